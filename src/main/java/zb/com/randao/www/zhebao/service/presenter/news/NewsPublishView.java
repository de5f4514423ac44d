/*
 * Callbacks for the publish screen: the whole publish reply, a no-argument failure signal sent
 * after the error toast, and the unwrapped category list.
 */
package zb.com.randao.www.zhebao.service.presenter.news;

import java.util.List;

import zb.com.randao.www.zhebao.base.BaseResponse;
import zb.com.randao.www.zhebao.base.BaseView;
import zb.com.randao.www.zhebao.service.entity.NewsClassifyResponse;

public interface NewsPublishView extends BaseView {

    // 发布动态接口
    void publishDymic(BaseResponse returnData);

    // 处理发布失败状态效果
    void publishDymicError();

    //  获取资讯发布分类
    void getInfoCategory(List<NewsClassifyResponse> response);
}
