/*
 * Receives the raw BaseResponse after FeedbackPresenter's feedback post or image upload succeeds.
 */
package zb.com.randao.www.zhebao.service.presenter.feedback;

import zb.com.randao.www.zhebao.base.BaseResponse;
import zb.com.randao.www.zhebao.base.BaseView;

public interface FeedbackView extends BaseView{
    void feedbackAdd(BaseResponse t);
    void upload(BaseResponse t);

}
