/*
 * Shows a screen with a horizontally scrolling row of category labels, a back control and an
 * add-image button. initView fills the row through WXFriendCircleAdapter from a fixed in-memory
 * label list, then registers this activity as the click listener for the back and add views.
 * onClick then routes each click by view id. The @BindView fields must be bound before initView
 * runs, because it uses them without null checks. The remaining overrides give the base activity
 * its layout, root id and settings, and supply no presenter.
 */
package zb.com.randao.www.zhebao.ui.activity;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import zb.com.randao.www.zhebao.R;
import zb.com.randao.www.zhebao.base.BasePresenter;
import zb.com.randao.www.zhebao.base.MyBaseActivity;
import zb.com.randao.www.zhebao.ui.adapter.WXFriendCircleAdapter;
import zb.com.randao.www.zhebao.ui.view.SpaceItemDecoration2;

public class WXFriendCircleActivity extends MyBaseActivity implements View.OnClickListener {

    /**
     * These fields are filled by WXFriendCircleActivity_ViewBinding; they are null before binding
     * and again after unbind.
     */
    @BindView(R.id.activity_wxfriend_circle_back)
    LinearLayout activityWxfriendCircleBack;
    @BindView(R.id.activity_wxfriend_circle_master_view)
    View activityWxfriendCircleMasterView;
    @BindView(R.id.activity_wxfriend_circle_details_view)
    View activityWxfriendCircleDetailsView;
    @BindView(R.id.activity_wxfriend_circle_color_view)
    View activityWxfriendCircleColorView;
    @BindView(R.id.activity_wxfriend_circle_master)
    LinearLayout activityWxfriendCircleMaster;
    @BindView(R.id.activity_wxfriend_circle_details)
    LinearLayout activityWxfriendCircleDetails;
    @BindView(R.id.activity_wxfriend_circle_color)
    LinearLayout activityWxfriendCircleColor;
    @BindView(R.id.activity_wxfriend_circle_recycler)
    RecyclerView activityWxfriendCircleRecycler;
    @BindView(R.id.activity_wxfriend_circle_title)
    TextView activityWxfriendCircleTitle;
    @BindView(R.id.activity_wxfriend_circle_img_recycler)
    RecyclerView activityWxfriendCircleImgRecycler;
    @BindView(R.id.activity_wxfriend_circle_img_add)
    ImageView activityWxfriendCircleImgAdd;

    @Override
    public void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL); //横向滑动
        activityWxfriendCircleRecycler.setLayoutManager(linearLayoutManager);
        activityWxfriendCircleRecycler.addItemDecoration(new SpaceItemDecoration2(5,0,5,0,false));
        // Each time initView runs, the adapter receives a freshly built list; the labels come only
        // from getRecommendStallList.
        WXFriendCircleAdapter adapter = new WXFriendCircleAdapter(this, getRecommendStallList());
        activityWxfriendCircleRecycler.setAdapter(adapter);

        // Only the back and add views get this listener, so onClick handles just those two ids.
        activityWxfriendCircleBack.setOnClickListener(this);
        activityWxfriendCircleImgAdd.setOnClickListener(this);
    }




    @Override
    protected int getLayoutId() {
        return R.layout.activity_wxfriend_circle;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used on this screen, so the base class receives null.
        return null;
    }

    @Override
    protected boolean isBlack() {
        return true;
    }

    @Override
    protected int getRootId() {
        return R.id.activity_wxfriend_circle;
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    /**
     * Returns a new list of twelve labels in display order. One label occurs eight times, so the
     * list holds only five distinct texts.
     */
    public List<String> getRecommendStallList() {
        List<String> list = new ArrayList<>();
        list.add("全部");
        list.add("网站公告");
        list.add("电商经验");
        list.add("杭州杂谈");
        list.add("泉州杂谈");
        list.add("电商经验");
        list.add("电商经验");
        list.add("电商经验");
        list.add("电商经验");
        list.add("电商经验");
        list.add("电商经验");
        list.add("电商经验");
        return list;
    }


    @Override
    public void onClick(View v) {
        // Clicks from any view other than the two handled ids fall through and do nothing.
        switch (v.getId()) {
            case R.id.activity_wxfriend_circle_back:
                finishActivity();
                break;
            case R.id.activity_wxfriend_circle_img_add:
                // The add button only shows a short hint asking the user to choose an image from
                // above; it opens nothing itself.
                Toast.makeText(this,"请从上方选择您要分享的图片",Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
