/*
 * Shows the result of a publish attempt. initView reads the "status" string extra and shows either
 * the success panel or the failure panel, changing the close button's background to match. The
 * base-class hooks supply the layout, the root id and no presenter. Clicking either the cancel
 * icon or the close text finishes the activity.
 */
package zb.com.randao.www.zhebao.ui.activity.news;

import android.app.Activity;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import zb.com.randao.www.zhebao.R;
import zb.com.randao.www.zhebao.base.BasePresenter;
import zb.com.randao.www.zhebao.base.MyBaseActivity;
import zb.com.randao.www.zhebao.util.ResourceManager;
import zb.com.randao.www.zhebao.util.StatusBarUtils;

public class PublisStatusActivity extends MyBaseActivity {
    @BindView(R.id.toptop)
    LinearLayout toptop;
    @BindView(R.id.toolbar_img_title)
    LinearLayout toolbarImgTitle;
    @BindView(R.id.toolbar_img)
    Toolbar toolbarImg;
    @BindView(R.id.iv_cancel)
    ImageView ivCancel;
    @BindView(R.id.con_head)
    ConstraintLayout conHead;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.con_head2)
    ConstraintLayout conHead2;
    @BindView(R.id.iv_status)
    ImageView ivStatus;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.con_success)
    ConstraintLayout conSuccess;
    @BindView(R.id.iv_status_fail)
    ImageView ivStatusFail;
    @BindView(R.id.tv_status_fail)
    TextView tvStatusFail;
    @BindView(R.id.con_fail)
    ConstraintLayout conFail;
    @BindView(R.id.tv_close)
    TextView tvClose;

    /**
     * Created lazily in initView, so repeated initView calls reuse one instance.
     */
    private StatusBarUtils statusBarUtils;
    /**
     * The empty start value is overwritten by the intent extra in initView before it is compared.
     */
    private String status = "";

    @Override
    protected int getRootId() {
        return R.id.con_root;
    }

    @Override
    protected boolean isBlack() {
        return true;
    }

    @Override
    protected BasePresenter createPresenter() {
        // Returning null makes this screen run without a presenter.
        return null;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_publis_status;
    }

    @Override
    protected Activity getActivity() {
        return this;
    }


    @Override
    public void initView() {
        if (statusBarUtils == null) {
            statusBarUtils = new StatusBarUtils(PublisStatusActivity.this, R.id.activity_status_head);
        }
        statusBarUtils.windowManager();
        // The caller has to put a "status" string in the intent, because equals is called on it
        // directly. A value that matches neither InfoPublishActivity.SUCCESS nor FAIL leaves both
        // panels as the layout declares them.
        status = getIntent().getStringExtra("status");
        if (status.equals(InfoPublishActivity.SUCCESS)) {
            conSuccess.setVisibility(View.VISIBLE);
            conFail.setVisibility(View.GONE);
            // The close button's drawable follows the result: shape_e21313_17 for success and
            // shape_c3c3c3_17 for failure.
            tvClose.setBackground(ResourceManager.getDrawableResource(R.drawable.shape_e21313_17));
        } else if (status.equals(InfoPublishActivity.FAIL)) {
            conSuccess.setVisibility(View.GONE);
            conFail.setVisibility(View.VISIBLE);
            tvClose.setBackground(ResourceManager.getDrawableResource(R.drawable.shape_c3c3c3_17));
        }
    }


    /**
     * Both cases call finish, so the two controls behave the same. An id not listed here does
     * nothing.
     */
    @OnClick({R.id.iv_cancel, R.id.tv_close})
    public void onClickedView(View view) {
        switch (view.getId()) {
            case R.id.iv_cancel:
                finish();
                break;
            case R.id.tv_close:
                finish();
                break;
        }
    }
}
