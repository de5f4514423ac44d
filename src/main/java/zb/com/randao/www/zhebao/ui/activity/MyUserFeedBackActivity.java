/*
 * Feedback form where the user picks one of three fixed types from a sliding panel, writes up to
 * 200 characters, attaches up to nine images and submits. Each image is uploaded as soon as it is
 * picked or shot. Only when the server returns its address is the image added to both list, which
 * the grid shows, and urlList, which submit sends. While uploadingUri is set, adding another image
 * and submitting are both refused. submitting blocks a second submit until feedbackAdd or
 * showError resets it.
 */
package zb.com.randao.www.zhebao.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import zb.com.randao.www.zhebao.R;
import zb.com.randao.www.zhebao.base.BaseResponse;
import zb.com.randao.www.zhebao.base.MyBaseActivity;
import zb.com.randao.www.zhebao.service.entity.FeeResponse;
import zb.com.randao.www.zhebao.service.presenter.feedback.FeedbackPresenter;
import zb.com.randao.www.zhebao.service.presenter.feedback.FeedbackView;
import zb.com.randao.www.zhebao.ui.adapter.RefundPictureAdapter;
import zb.com.randao.www.zhebao.ui.adapter.ReturnCauseAdapter;
import zb.com.randao.www.zhebao.ui.view.SpaceItemDecoration2;
import zb.com.randao.www.zhebao.util.EditUtils;
import zb.com.randao.www.zhebao.util.ImageUtil;

/**
 * @描述: 我的---》意见反馈：选择反馈类型、填写内容、上传最多 9 张图片后提交
 */
public class MyUserFeedBackActivity extends MyBaseActivity<FeedbackPresenter> implements View.OnClickListener, FeedbackView {
    @BindView(R.id.activity_my_user_feed_back_back)
    LinearLayout activityMyUserFeedBackBack;
    @BindView(R.id.activity_my_user_feed_back_content)
    EditText activityMyUserFeedBackContent;
    @BindView(R.id.activity_my_user_feed_back_num)
    TextView activityMyUserFeedBackNum;
    @BindView(R.id.activity_my_user_feed_back_submit)
    TextView activityMyUserFeedBackSubmit;
    @BindView(R.id.activity_my_user_feed_back_type_text)
    TextView activityMyUserFeedBackTypeText;
    @BindView(R.id.activity_my_user_feed_back_type)
    LinearLayout activityMyUserFeedBackType;
    @BindView(R.id.activity_my_user_feed_back_img_recycler)
    RecyclerView activityMyUserFeedBackImgRecycler;
    @BindView(R.id.activity_shopping_order_delivery_show_recycle)
    RecyclerView activityShoppingOrderDeliveryShowRecycle;
    @BindView(R.id.activity_shopping_order_delivery_show)
    LinearLayout activityShoppingOrderDeliveryShow;
    @BindView(R.id.activity_shopping_order_delivery_select)
    RelativeLayout activityShoppingOrderDeliverySelect;
    @BindView(R.id.my_refund_photograph)
    TextView myRefundPhotograph;
    @BindView(R.id.my_refund_album)
    TextView myRefundAlbum;
    @BindView(R.id.my_refund_camera)
    RelativeLayout myRefundCamera;

    private static final int ALBUM_REQUEST_CODE = 0xc9;
    private static final int CAMERA_REQUEST_CODE = 0xca;
    private static final int CAMERA_PERMISSION_CODE = 0xcc;
    /** 反馈图片的上传类型 */
    private static final int UPLOAD_TYPE = 50;
    /** 反馈内容的最大字数 */
    private static final String MAX_LENGTH = "200";

    /** 反馈类型，expressId 即提交的 feedType */
    private List<FeeResponse> typeList = new ArrayList<>();
    private ReturnCauseAdapter typeAdapter;
    /**
     * Stays null until a type is chosen, and submit refuses to send while it is null.
     */
    private FeeResponse feedType;

    /**
     * Shows list in the grid and reports add and delete taps back to this activity.
     */
    private RefundPictureAdapter refundPictureAdapter;
    /**
     * 已上传的图片，末尾的 null 是“添加”格，不足 9 张时一直在最后
     */
    private List<Uri> list = new ArrayList<>();
    /**
     * 与 list 中的图片一一对应的服务器地址。一次只上传一张，上传成功后图片和地址同时加入，
     * 所以两者下标一致。
     */
    private ArrayList<String> urlList = new ArrayList<>();
    /** 正在上传的图片 */
    private Uri uploadingUri;
    /**
     * Set just before feedbackAdd is requested, and cleared by the feedbackAdd callback or by
     * showError.
     */
    private boolean submitting = false;
    /**
     * The file the current camera shot is written to; onActivityResult reads the photo from this
     * path.
     */
    private File cameraSavePath;

    @Override
    protected FeedbackPresenter createPresenter() {
        return new FeedbackPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_user_feed_back;
    }

    @Override
    protected int getRootId() {
        return R.id.activity_my_user_feed_back;
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected boolean isBlack() {
        return true;
    }

    @Override
    public void initView() {
        new EditUtils().setEdit(activityMyUserFeedBackContent, activityMyUserFeedBackNum, MAX_LENGTH);

        //反馈类型
        setTypeList();
        // The adapter is built on typeList, and notifyDataSetChanged below redraws it after the
        // check flags change.
        typeAdapter = new ReturnCauseAdapter(this, typeList);
        activityShoppingOrderDeliveryShowRecycle.setLayoutManager(new LinearLayoutManager(this));
        activityShoppingOrderDeliveryShowRecycle.addItemDecoration(new SpaceItemDecoration2(0, 0, 0, 20, false));
        activityShoppingOrderDeliveryShowRecycle.setAdapter(typeAdapter);
        typeAdapter.setOnCheckClickListener(new ReturnCauseAdapter.OnCheckOnClickListener() {
            @Override
            public void onCheckClick(FeeResponse response) {
                feedType = response;
                for (FeeResponse item : typeList) {
                    // Matching by expressId leaves exactly one type checked. Choosing id 2 sets
                    // check on that entry and clears ids 1 and 3.
                    item.setCheck(item.getExpressId() == response.getExpressId());
                }
                typeAdapter.notifyDataSetChanged();
                activityMyUserFeedBackTypeText.setText(response.getName());
                hideTypeSelect();
            }
        });

        //图片
        list.add(null);
        // The three-column grid starts with only the null add cell appended just above.
        refundPictureAdapter = new RefundPictureAdapter(this, list);
        activityMyUserFeedBackImgRecycler.setLayoutManager(new GridLayoutManager(this, 3, LinearLayoutManager.VERTICAL, false));
        activityMyUserFeedBackImgRecycler.addItemDecoration(new SpaceItemDecoration2(10, 10, 10, 10, false));
        activityMyUserFeedBackImgRecycler.setAdapter(refundPictureAdapter);
        refundPictureAdapter.setOnAddClickListener(new RefundPictureAdapter.OnAddOnClickListener() {
            @Override
            public void onAddClick() {
                // No new image may be started while an upload is pending, because upload() ties
                // its reply to the single uploadingUri.
                if (uploadingUri != null) {
                    ToastMessage(R.mipmap.toast_x, 0, "图片上传中，请稍候");
                    return;
                }
                myRefundCamera.setVisibility(View.VISIBLE);
            }
        });
        refundPictureAdapter.setOnDelOnClickListener(new RefundPictureAdapter.OnDelOnClickListener() {
            @Override
            public void onDelClick(int position) {
                // Only a real image is removed, never the add cell. Its address is removed at the
                // same index because both lists grow together.
                if (position < list.size() && list.get(position) != null) {
                    list.remove(position);
                    if (position < urlList.size()) {
                        urlList.remove(position);
                    }
                }
                // 从 9 张删掉一张后补回“添加”格
                if (list.isEmpty() || list.get(list.size() - 1) != null) {
                    // The isEmpty test keeps the lookup of the last entry from failing on an empty
                    // list.
                    list.add(null);
                }
                refundPictureAdapter.add(list, true);
            }
        });

        // The photo-source sheet and the type panel both start hidden.
        myRefundCamera.setVisibility(View.GONE);
        activityShoppingOrderDeliverySelect.setVisibility(View.GONE);

        activityMyUserFeedBackBack.setOnClickListener(this);
        activityMyUserFeedBackType.setOnClickListener(this);
        activityMyUserFeedBackSubmit.setOnClickListener(this);
        activityShoppingOrderDeliverySelect.setOnClickListener(this);
        activityShoppingOrderDeliveryShow.setOnClickListener(this);
        myRefundCamera.setOnClickListener(this);
        myRefundPhotograph.setOnClickListener(this);
        myRefundAlbum.setOnClickListener(this);
    }

    /**
     * 反馈类型列表
     */
    private void setTypeList() {
        // Called once from initView. Ids 1 to 3 are what feedType.getExpressId() returns on
        // submit.
        typeList.add(new FeeResponse(1, "功能异常", null, null, false));
        typeList.add(new FeeResponse(2, "产品建议", null, null, false));
        typeList.add(new FeeResponse(3, "其他问题", null, null, false));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_my_user_feed_back_back://返回
                finishActivity();
                break;
            case R.id.activity_my_user_feed_back_type://选择反馈类型
                showTypeSelect();
                break;
            case R.id.activity_shopping_order_delivery_select://点背景收起
                hideTypeSelect();
                break;
            case R.id.activity_shopping_order_delivery_show:
                // 点在面板上不收起
                break;
            case R.id.my_refund_camera://点背景收起
                myRefundCamera.setVisibility(View.GONE);
                break;
            case R.id.my_refund_photograph://拍照
                myRefundCamera.setVisibility(View.GONE);
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSION_CODE);
                } else {
                    goCamera();
                }
                break;
            case R.id.my_refund_album://相册
                myRefundCamera.setVisibility(View.GONE);
                goPhotoAlbum();
                break;
            case R.id.activity_my_user_feed_back_submit://提交
                submit();
                break;
            default:
                break;
        }
    }

    private void submit() {
        // Checks run in this order: a type is chosen, the trimmed content is not blank, no upload
        // is pending, and no submit is in flight. Images are optional, so urlList may be empty.
        if (feedType == null) {
            ToastMessage(R.mipmap.toast_x, 0, "请选择反馈类型");
            return;
        }
        String content = activityMyUserFeedBackContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastMessage(R.mipmap.toast_x, 0, "请输入反馈内容");
            return;
        }
        if (uploadingUri != null) {
            ToastMessage(R.mipmap.toast_x, 0, "图片上传中，请稍候");
            return;
        }
        if (submitting) {
            return;
        }
        // Set before the request, so further taps are ignored until the reply arrives.
        submitting = true;
        // Sends the user's token and mobile together with the type id, the text and the address
        // list.
        presenter.feedbackAdd(user.getToken(), user.getMobile(), feedType.getExpressId(), content, urlList);
    }

    private void showTypeSelect() {
        activityShoppingOrderDeliverySelect.setVisibility(View.VISIBLE);
        // clearAnimation stops a hide animation that is still running. The panel then slides up
        // over 300 ms, from one own height below to its place.
        activityShoppingOrderDeliveryShow.clearAnimation();
        TranslateAnimation animation = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 1, TranslateAnimation.RELATIVE_TO_SELF, 0);
        animation.setDuration(300);
        // The panel is made visible before startAnimation so that the slide is drawn.
        activityShoppingOrderDeliveryShow.setVisibility(View.VISIBLE);
        activityShoppingOrderDeliveryShow.startAnimation(animation);
    }

    /**
     * The panel slides down by its own height over 300 ms. The background hides 350 ms later, 50
     * ms after the slide ends.
     */
    private void hideTypeSelect() {
        activityShoppingOrderDeliveryShow.clearAnimation();
        TranslateAnimation animation = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 1);
        animation.setDuration(300);
        activityShoppingOrderDeliveryShow.setVisibility(View.GONE);
        activityShoppingOrderDeliveryShow.startAnimation(animation);
        // 面板滑出后再收起半透明背景
        activityShoppingOrderDeliveryShow.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (activityShoppingOrderDeliverySelect != null) {
                    activityShoppingOrderDeliverySelect.setVisibility(View.GONE);
                }
            }
        }, 350);
    }

    private void goPhotoAlbum() {
        // The chosen image's content Uri comes back in data.getData() under ALBUM_REQUEST_CODE.
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, ALBUM_REQUEST_CODE);
    }

    private void goCamera() {
        // Each shot gets its own timestamped file in the external cache directory, e.g.
        // feedback_<millis>.jpg.
        cameraSavePath = new File(getExternalCacheDir(), "feedback_" + System.currentTimeMillis() + ".jpg");
        startActivityForResult(ImageUtil.cameraIntent(this, cameraSavePath), CAMERA_REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == CAMERA_PERMISSION_CODE) {
            // An empty grantResults counts as a refusal and only shows a toast.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                goCamera();
            } else {
                ToastMessage(R.mipmap.toast_x, 0, "请允许使用相机");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick ends here, and nothing is marked as uploading.
        if (resultCode != RESULT_OK) {
            return;
        }
        Uri uri = null;
        // An album result needs returned data, and a camera result needs the saved file; any other
        // code leaves uri null.
        if (requestCode == ALBUM_REQUEST_CODE && data != null) {
            uri = data.getData();
        } else if (requestCode == CAMERA_REQUEST_CODE && cameraSavePath != null && cameraSavePath.exists()) {
            // 照片在本应用的目录里，直接按文件读取
            uri = Uri.fromFile(cameraSavePath);
        }
        if (uri == null) {
            return;
        }
        // A null file means the image could not be read, and no upload is started.
        File file = ImageUtil.getBitmapFormUri(this, uri);
        if (file == null) {
            ToastMessage(R.mipmap.toast_x, 0, "图片读取失败");
            return;
        }
        // 图片在上传成功后才显示，保证 list 和 urlList 下标一致
        uploadingUri = uri;
        presenter.uploadImg(user.getToken(), UPLOAD_TYPE, file);
    }

    @Override
    public void upload(BaseResponse t) {
        // uploadingUri is read and cleared first, so every reply, success or failure, ends the
        // pending state and allows the next image.
        Uri uri = uploadingUri;
        uploadingUri = null;
        if (uri != null && t.getStatus() == 200 && t.getObj() != null
                && !TextUtils.isEmpty(t.getObj().toString().trim())) {
            urlList.add(t.getObj().toString().trim());
            // 插在“添加”格前面，满 9 张时去掉“添加”格
            list.add(list.size() - 1, uri);
            // For example, eight images plus the add cell make 9 entries. Inserting at index 8
            // makes 10, so the last entry, the add cell, is dropped and nine images remain. Two
            // images plus the add cell become 4 entries, and the add cell stays.
            if (list.size() >= 10) {
                list.remove(list.size() - 1);
            }
            refundPictureAdapter.add(list, true);
        } else {
            // A reply with no pending image, a non-200 status or a blank address is reported as a
            // failure, using the server message when there is one.
            ToastMessage(R.mipmap.toast_x, 0, TextUtils.isEmpty(t.getMsg()) ? "图片上传失败" : t.getMsg());
        }
    }

    @Override
    public void feedbackAdd(BaseResponse t) {
        // Reset first so that a failed submit can be retried. On success the screen closes; on
        // failure the filled-in form stays.
        submitting = false;
        if (t.getStatus() == 200) {
            ToastMessage(R.mipmap.toast_succee, 0, "感谢您的反馈");
            finishActivity();
        } else {
            ToastMessage(R.mipmap.toast_x, 0, TextUtils.isEmpty(t.getMsg()) ? "提交失败" : t.getMsg());
        }
    }

    /**
     * 上传或提交失败时 presenter 只经这里提示，要在这里解除等待状态
     */
    @Override
    public void showError(String msg) {
        // Clearing both flags lets the user add images and submit again after an error.
        uploadingUri = null;
        submitting = false;
        super.showError(msg);
    }
}
