/*
 * Loads category data: a paged list of category groups and the home page categories. Both calls
 * hand the request and a BaseObserver tied to baseView to addDisposable. On success they pass only
 * the getObj list to CategoryView, and on failure they log the message under the method name and
 * pass it to setToast.
 */
package zb.com.randao.www.zhebao.service.presenter.category;

import android.util.Log;

import java.util.List;

import zb.com.randao.www.zhebao.base.BaseObserver;
import zb.com.randao.www.zhebao.base.BasePresenter;
import zb.com.randao.www.zhebao.base.BaseResponse;
import zb.com.randao.www.zhebao.service.entity.CategoryGroupResponse;
import zb.com.randao.www.zhebao.service.entity.CategoryResponse;

public class CategoryPresenter extends BasePresenter<CategoryView> {

    public CategoryPresenter(CategoryView iView) {
        super(iView);
    }

    /**
     * 获取分类分组列表
     */
    public void getCategoryGroupList(Integer page, Integer size) {
        // The page and size values are passed to apiServer.getCategoryGroupList exactly as given,
        // with no defaults or range checks here.
        addDisposable(apiServer.getCategoryGroupList(page, size), new BaseObserver<BaseResponse<List<CategoryGroupResponse>>>(baseView) {
            @Override
            public void onSuccess(BaseResponse<List<CategoryGroupResponse>> response) {
                baseView.getCategoryGroupList(response.getObj());
            }

            @Override
            public void onError(String msg) {
                Log.i("getCategoryGroupList", msg);
                setToast(msg);
            }
        });
    }

    /**
     * 首页分类
     */
    public void homeCategory() {
        // Takes no arguments, token or paging values, so the whole home category list comes back
        // from one call.
        addDisposable(apiServer.homeCategory(), new BaseObserver<BaseResponse<List<CategoryResponse>>>(baseView) {
            @Override
            public void onSuccess(BaseResponse<List<CategoryResponse>> response) {
                baseView.homeCategory(response.getObj());
            }

            @Override
            public void onError(String msg) {
                Log.i("homeCategory", msg);
                setToast(msg);
            }
        });
    }
}
