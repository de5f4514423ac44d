/*
 * Builds the signed-in user's profile screen: avatar, nickname, order-status badges, wallet total
 * and collection counts, plus shortcuts into order, wallet, collection, settings, phone, feedback
 * and agreement screens. initView attaches a header layout to the grid and looks up the badge and
 * wallet views, so it must run before any presenter reply arrives. onResume, and onHiddenChanged
 * when the fragment is shown again, send four requests through UserPresenter with the current
 * user's token. The presenter answers through the UserView callbacks below, and each callback
 * fills only its own views. getUserInfo also writes the merged user back to SharedPreferences
 * through SPUtil.
 */
package zb.com.randao.www.zhebao.ui.fragment;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import zb.com.randao.www.zhebao.R;
import zb.com.randao.www.zhebao.base.BaseFragment;
import zb.com.randao.www.zhebao.base.BaseResponse;
import zb.com.randao.www.zhebao.service.entity.CollectCountResponse;
import zb.com.randao.www.zhebao.service.entity.DingdanCountResponse;
import zb.com.randao.www.zhebao.service.entity.UserInfoResponse;
import zb.com.randao.www.zhebao.service.entity.WalletResponse;
import zb.com.randao.www.zhebao.service.entity.sp.User;
import zb.com.randao.www.zhebao.service.presenter.user.UserPresenter;
import zb.com.randao.www.zhebao.service.presenter.user.UserView;
import zb.com.randao.www.zhebao.ui.MyApp;
import zb.com.randao.www.zhebao.ui.activity.H5Activity;
import zb.com.randao.www.zhebao.ui.activity.MyCollectActivity;
import zb.com.randao.www.zhebao.ui.activity.MyDingdanActivity;
import zb.com.randao.www.zhebao.ui.activity.MySaleDingdanActivity;
import zb.com.randao.www.zhebao.ui.activity.MySetActivity;
import zb.com.randao.www.zhebao.ui.activity.MySetPhoneActivity;
import zb.com.randao.www.zhebao.ui.activity.MyUserFeedBackActivity;
import zb.com.randao.www.zhebao.ui.activity.MyWalletActivity;
import zb.com.randao.www.zhebao.ui.view.AvatarImageView;
import zb.com.randao.www.zhebao.ui.view.HeaderRecyclerView;
import zb.com.randao.www.zhebao.ui.view.SpaceItemDecoration;
import zb.com.randao.www.zhebao.util.AriUtil;
import zb.com.randao.www.zhebao.util.SPUtil;

public class MyFragment extends BaseFragment<UserPresenter> implements View.OnClickListener, UserView {

    @BindView(R.id.my_head_icon)
    AvatarImageView myHeadIcon;
    @BindView(R.id.my_head_set)
    ImageView myHeadSet;
    @BindView(R.id.my_head_phone)
    ImageView myHeadPhone;
    @BindView(R.id.fragment_my_wrap)
    HeaderRecyclerView fragmentMyWrap;
    @BindView(R.id.my_user_nickname)
    TextView myUserNickname;
    @BindView(R.id.my_collect_commodity_num)
    TextView myCollectCommodityNum;
    @BindView(R.id.my_collect_commodity)
    LinearLayout myCollectCommodity;
    @BindView(R.id.my_collect_stall_num)
    TextView myCollectStallNum;
    @BindView(R.id.my_collect_stall)
    LinearLayout myCollectStall;
    Unbinder unbinder;

    /**
     * Header inflated in initView; the order rows, wallet, link and settings entries live inside
     * it rather than in the fragment's own layout.
     */
    private View listHeaderIcons;
    /**
     * Reused by every click branch; each branch builds a fresh Intent before starting it.
     */
    private Intent intent;
    private TextView dfkNum;
    private TextView pszNum;
    private TextView yfhNum;
    private TextView myWalletPrice;
    private LinearLayout mMyLink;
    private LinearLayout mMySet;
    /**
     * Starts as an empty instance so it is never null, and walletDetails replaces it only with a
     * non-null reply.
     */
    private WalletResponse walletResponse = new WalletResponse();

    @Override
    protected UserPresenter createPresenter() {
        return new UserPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    public void initView(View view) {
        // Two-column vertical grid; the header added below sits above the grid items.
        final GridLayoutManager manager = new GridLayoutManager(getActivity(), 2, GridLayoutManager
                .VERTICAL, false);
        fragmentMyWrap.setLayoutManager(manager);
        fragmentMyWrap.addItemDecoration(new SpaceItemDecoration(2, 20, false, true, false));
        // Inflated with attachToRoot false so it takes layout params from the recycler without
        // being added twice; addHeaderView attaches it.
        listHeaderIcons = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_my_recycle, fragmentMyWrap, false);
        fragmentMyWrap.addHeaderView(listHeaderIcons);
        myHeadSet.setOnClickListener(this);
        myHeadPhone.setOnClickListener(this);
        // Every header entry routes to onClick, which switches on the clicked view's id.
        listHeaderIcons.findViewById(R.id.my_dingdan).setOnClickListener(this);
        listHeaderIcons.findViewById(R.id.my_dingdan_dfk).setOnClickListener(this);
        listHeaderIcons.findViewById(R.id.my_dingdan_phz).setOnClickListener(this);
        listHeaderIcons.findViewById(R.id.my_dingdan_yfh).setOnClickListener(this);
        listHeaderIcons.findViewById(R.id.my_dingdan_ywc).setOnClickListener(this);
        listHeaderIcons.findViewById(R.id.my_dingdan_yqx).setOnClickListener(this);
        listHeaderIcons.findViewById(R.id.my_sale_dingdan).setOnClickListener(this);
        listHeaderIcons.findViewById(R.id.my_agreement).setOnClickListener(this);
        listHeaderIcons.findViewById(R.id.my_feedback).setOnClickListener(this);
        listHeaderIcons.findViewById(R.id.my_wallet).setOnClickListener(this);
        // Badge and wallet views are cached here because the UserView callbacks write to them; a
        // callback running before initView would find them null.
        dfkNum = (TextView) listHeaderIcons.findViewById(R.id.my_dingdan_dfk_num);
        pszNum = (TextView) listHeaderIcons.findViewById(R.id.my_dingdan_phz_num);
        yfhNum = (TextView) listHeaderIcons.findViewById(R.id.my_dingdan_yfh_num);
        myWalletPrice = (TextView) listHeaderIcons.findViewById(R.id.my_wallet_price);
        mMyLink = (LinearLayout) listHeaderIcons.findViewById(R.id.my_link);
        mMySet = (LinearLayout) listHeaderIcons.findViewById(R.id.my_set);
        mMyLink.setOnClickListener(this);
        mMySet.setOnClickListener(this);
        myCollectCommodity.setOnClickListener(this);
        myCollectStall.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume re-fetches all four data sets, so returning from an order or wallet screen
        // shows fresh counts.
        presenter.getUserInfo(user.getToken());
        presenter.dingdanCount(user.getToken());
        presenter.walletDetails(user.getToken());
        presenter.collectCount(user.getToken());
    }

    //fragment关闭后在打开时调用
    @Override
    public void onHiddenChanged(boolean hidden) {
        // On show, the stored login is read again from preferences so the four requests use the
        // latest saved token rather than the one held since the fragment was created.
        super.onHiddenChanged(hidden);
        if (!hidden) {
            //展现处理好的内容
            spUtil = new SPUtil(MyApp.getMyApplication());
            String loginUser = spUtil.getLoginUser();
            user = new Gson().fromJson(loginUser, User.class);
            // Gson returns null for a missing stored string, so an empty User is used to keep
            // getToken from failing.
            if (user == null) {
                user = new User();
            }
            presenter.getUserInfo(user.getToken());
            presenter.dingdanCount(user.getToken());
            presenter.walletDetails(user.getToken());
            presenter.collectCount(user.getToken());
            Log.i("MyFragment", "MyFragment");
        }
    }

    @Override
    public void onClick(View v) {
        // Order entries all open MyDingdanActivity and differ only in the "source" extra:
        // my_dingdan sends 0, dfk 1, phz 2, yfh 3, ywc 4, yqx 5.
        switch (v.getId()) {
            case R.id.my_dingdan:
                intent = new Intent(getActivity(), MyDingdanActivity.class);
                intent.putExtra("source", 0);
                startActivity(intent);
                break;
            case R.id.my_dingdan_dfk:
                intent = new Intent(getActivity(), MyDingdanActivity.class);
                intent.putExtra("source", 1);
                startActivity(intent);
                break;
            case R.id.my_dingdan_phz:
                intent = new Intent(getActivity(), MyDingdanActivity.class);
                intent.putExtra("source", 2);
                startActivity(intent);
                break;
            case R.id.my_dingdan_yfh:
                intent = new Intent(getActivity(), MyDingdanActivity.class);
                intent.putExtra("source", 3);
                startActivity(intent);
                break;
            case R.id.my_dingdan_ywc:
                intent = new Intent(getActivity(), MyDingdanActivity.class);
                intent.putExtra("source", 4);
                startActivity(intent);
                break;
            case R.id.my_dingdan_yqx:
                intent = new Intent(getActivity(), MyDingdanActivity.class);
                intent.putExtra("source", 5);
                startActivity(intent);
                break;
            case R.id.my_sale_dingdan:
                startActivity(new Intent(getActivity(), MySaleDingdanActivity.class));
                break;
            case R.id.my_agreement:
                // H5Activity receives the page address in "url" and its screen title in "title".
                intent = new Intent(getActivity(), H5Activity.class);
                intent.putExtra("url", "http://203.0.113.10/h5/userAgreement.html");
                intent.putExtra("title", "用户协议");
                startActivity(intent);
                break;
            case R.id.my_feedback:
                startActivity(new Intent(getActivity(), MyUserFeedBackActivity.class));
                break;
            // The header phone icon and the link row fall through to the same screen, as do the
            // header settings icon and the settings row.
            case R.id.my_head_phone:
            case R.id.my_link:
                startActivity(new Intent(getActivity(), MySetPhoneActivity.class));
                break;
            case R.id.my_head_set:
            case R.id.my_set:
                startActivity(new Intent(getActivity(), MySetActivity.class));
                break;
            case R.id.my_wallet:
                startActivity(new Intent(getActivity(), MyWalletActivity.class));
                break;
            case R.id.my_collect_commodity:
                // MyCollectActivity gets "type" 0 from the commodity entry and 1 from the stall
                // entry.
                intent = new Intent(getActivity(), MyCollectActivity.class);
                intent.putExtra("type", 0);
                startActivity(intent);
                break;
            case R.id.my_collect_stall:
                intent = new Intent(getActivity(), MyCollectActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
        }

    }

    @Override
    public void getUserInfo(UserInfoResponse response) {
        // Reloads the stored user and overwrites only mobile, nickname, username, avatar and
        // payment flag, so fields absent from the reply, such as the token, keep their stored
        // values when saved back.
        spUtil = new SPUtil(MyApp.getMyApplication());
        String loginUser = spUtil.getLoginUser();
        user = new Gson().fromJson(loginUser, User.class);
        if (user == null) {
            user = new User();
        }
        user.setMobile(response.getMobile());
        user.setNickName(response.getNickname());
        user.setUsername(response.getUserName());
        user.setAvatar(response.getHeadUrl());
        user.setIsPayment(response.getIsPayment());
        spUtil.setLoginUser(user);
        // An empty avatar clears the image so a previously loaded picture does not stay on screen.
        if (!TextUtils.isEmpty(user.getAvatar())) {
            Picasso.with(getActivity()).load(user.getAvatar()).into(myHeadIcon);
        } else {
            myHeadIcon.setImageDrawable(null);
        }
        myUserNickname.setText(response.getNickname());
    }

    @Override
    public void getDingdanCount(DingdanCountResponse response) {
        // A badge shows its count only when it is above zero; zero or a negative count makes it
        // INVISIBLE, which keeps its layout space. For example, an unpaid count of 3 shows "3",
        // and 0 hides the badge.
        if (response.getUnpaidCount() > 0) {
            // Concatenating with "" passes a String; setText(int) would treat the count as a
            // string resource id.
            dfkNum.setText("" + response.getUnpaidCount());
            dfkNum.setVisibility(View.VISIBLE);
        } else {
            dfkNum.setVisibility(View.INVISIBLE);
        }
        if (response.getWaitCount() > 0) {
            pszNum.setText("" + response.getWaitCount());
            pszNum.setVisibility(View.VISIBLE);
        } else {
            pszNum.setVisibility(View.INVISIBLE);
        }
        if (response.getShipCount() > 0) {
            yfhNum.setText("" + response.getShipCount());
            yfhNum.setVisibility(View.VISIBLE);
        } else {
            yfhNum.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public void walletDetails(WalletResponse walletResponse) {
        // A null reply is ignored, leaving the previous total on screen.
        if (walletResponse == null) return;
        this.walletResponse = walletResponse;
        // The value AriUtil.add2 returns for money and giveMoney is what gets shown after the ￥
        // sign.
        double add2 = AriUtil.add2(walletResponse.getMoney(), walletResponse.getGiveMoney());
        myWalletPrice.setText("￥" + add2);
    }

    @Override
    public void collectCount(BaseResponse<CollectCountResponse> response) {
        // Counts change only for status 200; any other status leaves the previous text in place.
        if (response.getStatus() == 200) {
            myCollectCommodityNum.setText("" + response.getObj().getGoodsCount());
            myCollectStallNum.setText("" + response.getObj().getShopCount());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
