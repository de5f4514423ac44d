package zb.com.randao.www.zhebao.base;

public interface BaseView {

    /**
     * 显示加载中
     */
    void showLoading();

    /**
     * 隐藏加载中
     */
    void hideLoading();

    /**
     * 显示错误信息
     *
     * @param msg String
     */
    void showError(String msg);

    /**
     * 接口返回异常码
     *
     * @param response BaseResponse
     */
    void onErrorCode(BaseResponse response);
}
