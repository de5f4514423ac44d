/*
 * Builds the home screen's requests, sends each through apiServer and routes the result back to a
 * HomeView. Every public method follows the same path: it gathers the arguments, often into a
 * HashMap where -1 or an empty string means the key is left out. It then hands the call and a
 * BaseObserver to addDisposable, and onSuccess passes the response's getObj() payload to the
 * HomeView method of the same name. Failures are logged with Log.i, and in every method except
 * homeCategory they are also shown through setToast. The presenter keeps no state of its own
 * beyond what BasePresenter supplies.
 */
package zb.com.randao.www.zhebao.service.presenter.home;

import android.text.TextUtils;
import android.util.Log;

import java.util.HashMap;
import java.util.List;

import zb.com.randao.www.zhebao.base.BaseObserver;
import zb.com.randao.www.zhebao.base.BasePresenter;
import zb.com.randao.www.zhebao.base.BaseResponse;
import zb.com.randao.www.zhebao.service.entity.BannerResponse;
import zb.com.randao.www.zhebao.service.entity.CategoryResponse;
import zb.com.randao.www.zhebao.service.entity.CityResponse;
import zb.com.randao.www.zhebao.service.entity.CommodityResponse;
import zb.com.randao.www.zhebao.service.entity.NavResponse;
import zb.com.randao.www.zhebao.service.entity.RecommendStoreResponse;

public class HomePresenter extends BasePresenter<HomeView> {
    public HomePresenter(HomeView baseView) {
        super(baseView);
    }

    /**
     * A location of -1 drops that key, so the server sees only cityId, pid and platform, which are
     * always sent, even when null. location must not be null, because comparing it with -1 unboxes
     * it.
     */
    public void homeBanner(Integer cityId, Integer pid, Integer platform, Integer location) {
        HashMap<String,Object> map=new HashMap<>();
        if(location!=-1) {
            map.put("location", location);
        }
        map.put("cityId", cityId);
        map.put("pid", pid);
        map.put("platform", platform);
        addDisposable(apiServer.homeBanner(map), new BaseObserver<BaseResponse<List<BannerResponse>>>(baseView) {
            @Override
            public void onSuccess(BaseResponse<List<BannerResponse>> baseResponse) {
                baseView.homeBanner(baseResponse.getObj());
            }

            @Override
            public void onError(String msg) {
                Log.i("homeBanner", msg);
                setToast(msg);
            }
        });
    }

    /**
     * Sends token and cityId as separate arguments rather than a map. The result goes to
     * getCategoryList, while homeCategory delivers the same element type to a different view
     * callback.
     */
    public void getCategoryList(String token, Integer cityId) {
        addDisposable(apiServer.getCategoryList(token,cityId), new BaseObserver<BaseResponse<List<CategoryResponse>>>(baseView) {
            @Override
            public void onSuccess(BaseResponse<List<CategoryResponse>> baseResponse) {
                baseView.getCategoryList(baseResponse.getObj());
            }

            @Override
            public void onError(String msg) {
                Log.i("getCategoryList", msg);
                setToast(msg);

            }
        });
    }

    public void homeCategory() {
        addDisposable(apiServer.homeCategory(), new BaseObserver<BaseResponse<List<CategoryResponse>>>(baseView) {
            @Override
            public void onSuccess(BaseResponse<List<CategoryResponse>> baseResponse) {
                baseView.homeCategory(baseResponse.getObj());

            }

            // Errors here are only logged, so nothing reaches the user, unlike the other calls.
            @Override
            public void onError(String msg) {
                Log.i("homeCategory", msg);
            }
        });
    }

    /**
     * pid, cid and shopId use -1 to mean absent, and they must be non-null because the comparison
     * unboxes them. startPrice and endPrice are doubles compared with -1.0, so 0.0 is sent as
     * sp=0.0 while -1 omits the bound. The string filters are skipped when they are null or empty.
     * cityId, pageNum and pageSize are always included, and token travels outside the map.
     */
    public void findCommodity(Integer cityId, String token, Integer pid, Integer cid, String keyword,
                              Integer shopId, double startPrice, double endPrice, String st, String et,
                              Integer pageNum, Integer pageSize, String sort, String order) {
        HashMap<String ,Object> map=new HashMap<>();
        map.put("cityId", cityId);
        if(pid!=-1) {
            map.put("pid", pid);
        }
        if(cid!=-1) {
            map.put("cid", cid);
        }
        // Example: startPrice -1 and endPrice 200 yield only ep=200.0 among the price keys.
        if(startPrice!=-1) {
            map.put("sp", startPrice);
        }
        if(endPrice!=-1) {
            map.put("ep", endPrice);
        }
        if(!TextUtils.isEmpty(keyword)) {
            map.put("keyword", keyword);
        }
        if(!TextUtils.isEmpty(st)) {
            map.put("st", st);
        }
        if(!TextUtils.isEmpty(et)) {
            map.put("et", et);
        }
        if(!TextUtils.isEmpty(sort)) {
            map.put("sort", sort);
        }
        if(!TextUtils.isEmpty(order)) {
            map.put("order", order);
        }
        if(shopId!=-1) {
            map.put("shopId", shopId);
        }
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        addDisposable(apiServer.findCommodity(token, map), new BaseObserver<BaseResponse<CommodityResponse>>(baseView) {
            @Override
            public void onSuccess(BaseResponse<CommodityResponse> baseResponse) {
                baseView.findCommodity(baseResponse.getObj());
            }

            @Override
            public void onError(String msg) {
                Log.i("findCommodity", msg);
                setToast(msg);
            }
        });
    }

    /**
     * Unlike the other map builders, this one puts every argument unconditionally, with no -1
     * sentinel.
     */
    public void recommendStore(Integer cityId, Integer pid, Integer platform, Integer type) {
        HashMap<String,Object> map=new HashMap<>();
        map.put("cityId", cityId);
        map.put("pid", pid);
        map.put("platform", platform);
        map.put("type", type);
        addDisposable(apiServer.recommendStore(map), new BaseObserver<BaseResponse<List<RecommendStoreResponse>>>(baseView) {
            @Override
            public void onSuccess(BaseResponse<List<RecommendStoreResponse>> baseResponse) {
                baseView.recommendStore(baseResponse.getObj());
            }

            @Override
            public void onError(String msg) {
                Log.i("recommendStore", msg);
                setToast(msg);
            }
        });
    }

    public void getCityList() {
        addDisposable(apiServer.getCityList(), new BaseObserver<BaseResponse<List<CityResponse>>>(baseView) {
            @Override
            public void onSuccess(BaseResponse<List<CityResponse>> baseResponse) {
                baseView.getCityList(baseResponse.getObj());
            }

            @Override
            public void onError(String msg) {
                Log.i("storeCollectAdd", msg);
                setToast(msg);
            }
        });
    }

    /**
     * token is passed straight to apiServer, and the nav list is handed to getNavList unchanged.
     */
    public void getNavList(String token) {
        addDisposable(apiServer.getNavList(token), new BaseObserver<BaseResponse<List<NavResponse>>>(baseView) {
            @Override
            public void onSuccess(BaseResponse<List<NavResponse>> baseResponse) {
                baseView.getNavList(baseResponse.getObj());
            }

            @Override
            public void onError(String msg) {
                Log.i("homeCategory", msg);
                setToast(msg);
            }
        });
    }
}
