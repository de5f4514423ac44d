/*
 * Fetches category lists, home categories and paged on-sale goods for the screen behind NowView.
 * Each public method hands an apiServer call and a BaseObserver to addDisposable. On success the
 * observer unwraps getObj() into the matching NowView callback. On error it only logs under the
 * method's name and shows a toast, so the view callback is not reached on failure.
 */
package zb.com.randao.www.zhebao.service.presenter.now;

import android.text.TextUtils;
import android.util.Log;

import java.util.HashMap;
import java.util.List;

import zb.com.randao.www.zhebao.base.BaseObserver;
import zb.com.randao.www.zhebao.base.BasePresenter;
import zb.com.randao.www.zhebao.base.BaseResponse;
import zb.com.randao.www.zhebao.service.entity.CategoryResponse;
import zb.com.randao.www.zhebao.service.entity.CommodityResponse;

public class NowPresenter extends BasePresenter<NowView> {
    public NowPresenter(NowView baseView) {
        super(baseView);
    }

    public void getCategoryList(String token, Integer cityId) {
        addDisposable(apiServer.getCategoryList(token, cityId), new BaseObserver<BaseResponse<List<CategoryResponse>>>(baseView) {
            @Override
            public void onSuccess(BaseResponse<List<CategoryResponse>> o) {
                baseView.getCategoryList(o.getObj());
            }

            @Override
            public void onError(String msg) {
                Log.i("getCategoryList", msg);
                setToast(msg);
            }
        });
    }

    /**
     * Calls the same apiServer.getCategoryList endpoint as getCategoryList, passing parentId as
     * its second argument; only the view callback that receives the list differs.
     */
    public void getCategoryChildList(String token, Integer parentId) {
        addDisposable(apiServer.getCategoryList(token, parentId), new BaseObserver<BaseResponse<List<CategoryResponse>>>(baseView) {
            @Override
            public void onSuccess(BaseResponse<List<CategoryResponse>> o) {
                baseView.getCategoryChildList(o.getObj());
            }

            @Override
            public void onError(String msg) {
                Log.i("getCategoryChildList", msg);
                setToast(msg);
            }
        });
    }

    /**
     * 根据城市/父级分类/子分类/店铺 获取在售商品
     * 参数名	类型	说明
     * cityId	Integer	城市ID
     * pid	Integer	父分类ID（-1 时不传）
     * cid	Integer	子分类ID（-1 时不传）
     * keyword	String	搜索关键字（为空时不传）
     * sp	double	起始价格（-1 时不传）
     * ep	double	结束价格（-1 时不传）
     * shopId	Integer	商铺ID（-1 时不传）
     * pageNum	Integer	分页-第几页
     * pageSize	Integer	分页-每页多少条记录
     * st	String	为空时不传
     * et	String	为空时不传
     * sort	String	排序字段（为空时不传）
     * order	String	排序方式（为空时不传）
     */
    public void findCommodity(Integer cityId, String token, Integer pid, Integer cid, String keyword, Integer shopId,
                              double sp, double ep, String st, String et, Integer pageNum, Integer pageSize,
                              String sort, String order) {
        // Only the filters the caller set are added; cityId, pageNum and pageSize are put
        // unconditionally, even when null.
        HashMap<String, Object> map = new HashMap<>();
        map.put("cityId", cityId);
        // pid, cid and shopId are unboxed for the -1 comparison, so a null in any of them throws
        // NullPointerException before any request is made. Example: pid=-1, cid=5, shopId=-1 gives
        // a map holding cid=5 but no pid or shopId.
        if (pid != -1) map.put("pid", pid);
        if (cid != -1) map.put("cid", cid);
        // Doubles are compared exactly, so only -1.0 omits a price bound; a value such as -1.5 or
        // 0 is still sent.
        if (sp != -1) map.put("sp", sp);
        if (ep != -1) map.put("ep", ep);
        // TextUtils.isEmpty is true for both null and "", so either value leaves the key out.
        if (!TextUtils.isEmpty(keyword)) map.put("keyword", keyword);
        if (!TextUtils.isEmpty(st)) map.put("st", st);
        if (!TextUtils.isEmpty(et)) map.put("et", et);
        if (!TextUtils.isEmpty(sort)) map.put("sort", sort);
        if (!TextUtils.isEmpty(order)) map.put("order", order);
        if (shopId != -1) map.put("shopId", shopId);
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        addDisposable(apiServer.findCommodity(token, map), new BaseObserver<BaseResponse<CommodityResponse>>(baseView) {
            @Override
            public void onSuccess(BaseResponse<CommodityResponse> o) {
                baseView.findCommodity(o.getObj());
            }

            @Override
            public void onError(String msg) {
                Log.i("findCommodity", msg);
                setToast(msg);
            }
        });
    }

    /**
     * 查询首页分类
     */
    public void homeCategory() {
        // Unlike the other requests here, this call takes no token or city.
        addDisposable(apiServer.homeCategory(), new BaseObserver<BaseResponse<List<CategoryResponse>>>(baseView) {
            @Override
            public void onSuccess(BaseResponse<List<CategoryResponse>> o) {
                baseView.homeCategory(o.getObj());
            }

            @Override
            public void onError(String msg) {
                Log.i("homeCategory", msg);
                setToast(msg);
            }
        });
    }
}
