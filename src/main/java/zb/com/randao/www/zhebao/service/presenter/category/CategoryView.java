/*
 * Success callbacks for CategoryPresenter. Each one receives only the unwrapped list from the
 * response, not its status.
 */
package zb.com.randao.www.zhebao.service.presenter.category;

import java.util.List;

import zb.com.randao.www.zhebao.base.BaseView;
import zb.com.randao.www.zhebao.service.entity.CategoryGroupResponse;
import zb.com.randao.www.zhebao.service.entity.CategoryResponse;

public interface CategoryView extends BaseView {
    /**
     * 首页分类
     */
    void homeCategory(List<CategoryResponse>list);

    /**
     * 获取分类分组列表
     */
    void getCategoryGroupList(List<CategoryGroupResponse>list);
}
