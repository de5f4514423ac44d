/*
 * Settings screen reached from the personal page. It shows the avatar and password states of the
 * locally saved user, refreshes the profile from the server, and offers avatar change, password
 * and contact pages, cache clearing, address switching and logout. Changing the avatar is a chain:
 * onActivityResult turns the album or camera result into a file and uploads it, upload() sends the
 * returned address to the presenter's setUserInfo, and only the setUserInfo() callback writes the
 * address into the user and the local store. getUserInfo() and onResume both replace the user data
 * before calling showUser.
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
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.Locale;

import zb.com.randao.www.zhebao.R;
import zb.com.randao.www.zhebao.base.BaseResponse;
import zb.com.randao.www.zhebao.base.MyBaseActivity;
import zb.com.randao.www.zhebao.service.entity.UserInfoResponse;
import zb.com.randao.www.zhebao.service.entity.sp.User;
import zb.com.randao.www.zhebao.service.presenter.user.UserInfoPresenter;
import zb.com.randao.www.zhebao.service.presenter.user.UserInfoView;
import zb.com.randao.www.zhebao.test.BaseUrlDilaogFragment;
import zb.com.randao.www.zhebao.ui.view.AvatarImageView;
import zb.com.randao.www.zhebao.util.AppUtils;
import zb.com.randao.www.zhebao.util.ImageUtil;

/**
 * @描述: 我的---》设置：头像、登录密码、支付密码、清除缓存、联系方式、版本、退出登录
 */
public class MySetActivity extends MyBaseActivity<UserInfoPresenter> implements View.OnClickListener, UserInfoView {
    @BindView(R.id.activity_my_set_back)
    LinearLayout activityMySetBack;
    @BindView(R.id.login_back)
    RelativeLayout loginBack;
    @BindView(R.id.activity_my_set_icon_img)
    AvatarImageView activityMySetIconImg;
    @BindView(R.id.activity_my_set_icon)
    RelativeLayout activityMySetIcon;
    @BindView(R.id.activity_my_set_login_password_text)
    TextView activityMySetLoginPasswordText;
    @BindView(R.id.activity_my_set_login_password)
    RelativeLayout activityMySetLoginPassword;
    @BindView(R.id.activity_my_set_pay_password_text)
    TextView activityMySetPayPasswordText;
    @BindView(R.id.activity_my_set_pay_password)
    RelativeLayout activityMySetPayPassword;
    @BindView(R.id.activity_my_set_clean_cache_text)
    TextView activityMySetCleanCacheText;
    @BindView(R.id.activity_my_set_clean_cache)
    RelativeLayout activityMySetCleanCache;
    @BindView(R.id.activity_my_set_version)
    TextView activityMySetVersion;
    @BindView(R.id.activity_my_set_regard)
    RelativeLayout activityMySetRegard;
    @BindView(R.id.my_set_icon_album)
    TextView mySetIconAlbum;
    @BindView(R.id.my_set_icon_photo)
    TextView mySetIconPhoto;
    @BindView(R.id.my_set_icon_cancel)
    TextView mySetIconCancel;
    @BindView(R.id.my_set_icon_select_show)
    LinearLayout mySetIconSelectShow;
    @BindView(R.id.my_set_icon_select)
    RelativeLayout mySetIconSelect;
    @BindView(R.id.my_set_out)
    TextView mySetOut;
    @BindView(R.id.activity_my_set_phone)
    TextView activityMySetPhone;
    @BindView(R.id.rl_set_url)
    RelativeLayout rlSetUrl;

    private static final int ALBUM_REQUEST_CODE = 0xc9;
    private static final int CAMERA_REQUEST_CODE = 0xca;
    /**
     * These three codes let onActivityResult and onRequestPermissionsResult tell the album pick,
     * the camera shot and the camera permission apart, so they must stay distinct.
     */
    private static final int CAMERA_PERMISSION_CODE = 0xcc;
    /** 头像上传用的文件类型，与反馈、举报图片相同 */
    private static final int UPLOAD_TYPE = 50;

    /** 相机拍照的保存位置 */
    private File cameraSavePath;
    /** 刚上传成功、还没写进资料的头像地址 */
    private String uploadedUrl;

    /**
     * This activity is the UserInfoView, and getUserInfo, upload and setUserInfo below are its
     * callbacks.
     */
    @Override
    protected UserInfoPresenter createPresenter() {
        return new UserInfoPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_set;
    }

    @Override
    protected int getRootId() {
        return R.id.activity_my_set;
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
        // rl_set_url gets no listener here; ButterKnife routes its taps to onViewClicked through
        // @OnClick.
        activityMySetBack.setOnClickListener(this);
        activityMySetIcon.setOnClickListener(this);
        activityMySetLoginPassword.setOnClickListener(this);
        activityMySetPayPassword.setOnClickListener(this);
        activityMySetCleanCache.setOnClickListener(this);
        activityMySetPhone.setOnClickListener(this);
        mySetOut.setOnClickListener(this);
        mySetIconAlbum.setOnClickListener(this);
        mySetIconPhoto.setOnClickListener(this);
        mySetIconCancel.setOnClickListener(this);
        // 点半透明背景也收起头像选择框
        mySetIconSelect.setOnClickListener(this);
        // The avatar source sheet starts hidden. The avatar row shows it, and each option inside
        // hides it again.
        mySetIconSelect.setVisibility(View.GONE);

        activityMySetVersion.setText("V" + AppUtils.getAppVersionName(this));
        // The size is measured synchronously by walking both cache directories. For example, 1000
        // bytes show as 0.98KB.
        activityMySetCleanCacheText.setText(formatSize(getCacheSize()));
        // Draws the stored user straight away; initData then refreshes it from the server.
        showUser();
    }

    @Override
    public void initData() {
        // Requests the profile with the saved token; the reply lands in getUserInfo, which saves
        // it and redraws.
        presenter.getUserInfo(user.getToken());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 设置支付密码等页面会改写本地用户，回来时重新读取
        User saved = new Gson().fromJson(spUtil.getLoginUser(), User.class);
        // Gson gives null when nothing is stored, and in that case the in-memory user is kept.
        if (saved != null) {
            user = saved;
        }
        showUser();
    }

    /**
     * 头像和两种密码的状态
     */
    private void showUser() {
        // With no avatar address nothing is loaded, so the view keeps whatever it already shows.
        if (!TextUtils.isEmpty(user.getAvatar())) {
            Picasso.with(this).load(user.getAvatar()).into(activityMySetIconImg);
        }
        activityMySetLoginPasswordText.setText("修改");
        // isPayment 0 means no payment password has been set, and any other value counts as set.
        // onClick uses the same test to pick the target page.
        activityMySetPayPasswordText.setText(user.getIsPayment() == 0 ? "未设置" : "修改");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_my_set_back://返回
                finishActivity();
                break;
            case R.id.activity_my_set_icon://头像
                // The avatar row only shows the sheet; the album, camera and cancel cases each
                // hide it first.
                mySetIconSelect.setVisibility(View.VISIBLE);
                break;
            case R.id.my_set_icon_album://相册
                mySetIconSelect.setVisibility(View.GONE);
                goPhotoAlbum();
                break;
            case R.id.my_set_icon_photo://拍照
                mySetIconSelect.setVisibility(View.GONE);
                // Without camera permission, the permission is requested and
                // onRequestPermissionsResult calls goCamera once it is granted; otherwise the
                // camera opens directly.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSION_CODE);
                } else {
                    goCamera();
                }
                break;
            case R.id.my_set_icon_cancel:
            case R.id.my_set_icon_select:
                mySetIconSelect.setVisibility(View.GONE);
                break;
            case R.id.activity_my_set_login_password://登录密码
                startActivity(new Intent(this, MySetPasswordActivity.class));
                break;
            case R.id.activity_my_set_pay_password://支付密码
                // 未设置过时直接设置；已设置过要先验证手机号，验证页会带 phone 和 code 进入设置页
                if (user.getIsPayment() == 0) {
                    startActivity(new Intent(this, MySetPayPasswordByPasswordActivity.class));
                } else {
                    startActivity(new Intent(this, MySetPayPasswordByPhoneActivity.class));
                }
                break;
            case R.id.activity_my_set_clean_cache://清除缓存
                cleanCache();
                break;
            case R.id.activity_my_set_phone://联系方式
                startActivity(new Intent(this, MySetPhoneActivity.class));
                break;
            case R.id.my_set_out://退出登录
                // Logout clears the login flag and overwrites the saved user with an empty User.
                // It then opens the login page and calls finishAllActivity.
                spUtil.isLogin(false);
                spUtil.setLoginUser(new User());
                startActivity(new Intent(this, LoginActivity.class));
                finishAllActivity();
                break;
            default:
                break;
        }
    }

    /**
     * 切换接口地址（测试用）
     */
    @OnClick(R.id.rl_set_url)
    public void onViewClicked(View view) {
        // Shows the dialog for a new server address. MyApp loads the stored value into
        // Urlconfig.BaseUrl at startup, and ApiRetrofit reads that field when it is built.
        switch (view.getId()) {
            case R.id.rl_set_url:
                BaseUrlDilaogFragment.newInstance().show(getFragmentManager(), "BaseUrlDilaogFragment");
                break;
        }
    }

    private void goPhotoAlbum() {
        // ACTION_PICK with an image type lets the user choose a picture, whose content Uri comes
        // back in data.getData() under ALBUM_REQUEST_CODE.
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, ALBUM_REQUEST_CODE);
    }

    private void goCamera() {
        // A timestamped name, e.g. avatar_<millis>.jpg, gives each shot its own file. The path is
        // kept in a field because onActivityResult reads the photo from it, and cleanCache also
        // empties the directory that holds it.
        cameraSavePath = new File(getExternalCacheDir(), "avatar_" + System.currentTimeMillis() + ".jpg");
        startActivityForResult(ImageUtil.cameraIntent(this, cameraSavePath), CAMERA_REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == CAMERA_PERMISSION_CODE) {
            // An empty grantResults, as when the request is interrupted, counts as a refusal.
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
        // A cancelled or failed pick ends here, and the avatar is left untouched.
        if (resultCode != RESULT_OK) {
            return;
        }
        Uri uri = null;
        // An album result needs returned data, and a camera result needs the saved file to exist.
        // Any other code leaves uri null, so the method stops below.
        if (requestCode == ALBUM_REQUEST_CODE && data != null) {
            uri = data.getData();
        } else if (requestCode == CAMERA_REQUEST_CODE && cameraSavePath != null && cameraSavePath.exists()) {
            // 照片在本应用的目录里，直接按文件读取
            uri = Uri.fromFile(cameraSavePath);
        }
        if (uri == null) {
            return;
        }
        // Turns the chosen image into a file to upload; null means the image could not be read.
        File file = ImageUtil.getBitmapFormUri(this, uri);
        if (file == null) {
            ToastMessage(R.mipmap.toast_x, 0, "图片读取失败");
            return;
        }
        // 先上传图片拿到地址，upload 回调里再把地址写进个人资料
        presenter.uploadImg(user.getToken(), UPLOAD_TYPE, file);
    }

    @Override
    public void getUserInfo(UserInfoResponse response) {
        if (response == null) {
            return;
        }
        // Copies the server profile into the shared user and saves it, so that onResume reads the
        // same data, then redraws.
        user.setMobile(response.getMobile());
        user.setNickName(response.getNickname());
        user.setUsername(response.getUserName());
        user.setAvatar(response.getHeadUrl());
        user.setIsPayment(response.getIsPayment());
        spUtil.setLoginUser(user);
        showUser();
    }

    @Override
    public void upload(BaseResponse baseResponse) {
        // Success needs status 200 and a non-blank obj, and the trimmed obj is the image address.
        // The address is kept in uploadedUrl because the setUserInfo callback receives only a
        // BaseResponse.
        if (baseResponse.getStatus() == 200 && baseResponse.getObj() != null
                && !TextUtils.isEmpty(baseResponse.getObj().toString().trim())) {
            uploadedUrl = baseResponse.getObj().toString().trim();
            // Only the avatar address is sent; the other three profile arguments are null.
            presenter.setUserInfo(user.getToken(), uploadedUrl, null, null, null);
        } else {
            // Shows the server message when there is one, and otherwise a fixed upload-failed
            // text.
            ToastMessage(R.mipmap.toast_x, 0, TextUtils.isEmpty(baseResponse.getMsg()) ? "头像上传失败" : baseResponse.getMsg());
        }
    }

    @Override
    public void setUserInfo(BaseResponse baseResponse) {
        if (baseResponse.getStatus() == 200) {
            // The address from upload() is applied only after the server accepts it, so a failed
            // update leaves the old avatar in the user and the store.
            if (!TextUtils.isEmpty(uploadedUrl)) {
                user.setAvatar(uploadedUrl);
                spUtil.setLoginUser(user);
                Picasso.with(this).load(uploadedUrl).into(activityMySetIconImg);
            }
            ToastMessage(R.mipmap.toast_succee, 0, "头像修改成功");
        } else {
            ToastMessage(R.mipmap.toast_x, 0, TextUtils.isEmpty(baseResponse.getMsg()) ? "头像修改失败" : baseResponse.getMsg());
        }
    }

    /**
     * 删除内部和外部缓存目录里的全部内容，完成后显示 0KB
     */
    private void cleanCache() {
        // The row stays disabled until the worker finishes, so repeated taps do not start more
        // deleting threads.
        activityMySetCleanCache.setEnabled(false);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Deletion runs off the UI thread. Both the internal and the external cache
                // directories are emptied, and the directories themselves are kept.
                deleteContents(getCacheDir());
                deleteContents(getExternalCacheDir());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // If the screen is already closing, the UI updates are skipped.
                        if (isFinishing()) {
                            return;
                        }
                        activityMySetCleanCache.setEnabled(true);
                        // Shows 0KB directly instead of measuring again.
                        activityMySetCleanCacheText.setText(formatSize(0));
                        ToastMessage(R.mipmap.toast_succee, 0, "缓存已清除");
                    }
                });
            }
        }).start();
    }

    private long getCacheSize() {
        // Adds up both cache directories; a missing external directory adds 0 through sizeOf's
        // null check.
        return sizeOf(getCacheDir()) + sizeOf(getExternalCacheDir());
    }

    /**
     * A file gives its length, a directory gives the sum of its children, and null, missing or
     * unlistable entries give 0. For example, a directory holding files of 1000 and 1048 bytes
     * totals 2048.
     */
    private static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    /**
     * 删除目录里的内容，目录本身保留
     */
    private static void deleteContents(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        // Subdirectories are emptied first so that their own delete call can succeed. A failed
        // delete is not reported, and that file stays.
        for (File child : children) {
            if (child.isDirectory()) {
                deleteContents(child);
            }
            child.delete();
        }
    }

    /**
     * 例如 0 -> "0KB"，2048 -> "2.00KB"，3145728 -> "3.00MB"
     */
    private static String formatSize(long bytes) {
        // Zero and negative sizes both show as 0KB.
        if (bytes <= 0) {
            return "0KB";
        }
        double kb = bytes / 1024.0;
        // Sizes below 1024 KB stay in KB, so 1536 bytes give 1.50KB. 1048576 bytes are exactly
        // 1024 KB and switch to 1.00MB. Locale.CHINA keeps the decimal separator a dot.
        if (kb < 1024) {
            return String.format(Locale.CHINA, "%.2fKB", kb);
        }
        return String.format(Locale.CHINA, "%.2fMB", kb / 1024.0);
    }
}
