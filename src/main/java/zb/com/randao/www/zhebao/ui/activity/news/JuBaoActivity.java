/*
 * Drives a report screen: the reported item arrives as one of two serializable intent extras and
 * fills the header, while the user types a description and a phone number and adds pictures from
 * the camera or the gallery. Each picked picture is turned into a file by ImageUtil and uploaded
 * through FeedbackPresenter; the reply comes back in upload() or showError(), and both clear
 * uploadingUri, which holds back the next pick until then. list feeds RefundPictureAdapter and
 * keeps one trailing null entry, while urlList collects the returned URLs. The submit click checks
 * the inputs and hands the item id and urlList to JuBaoPresenter, whose juBaoSucc closes the
 * screen on status 200.
 */
package zb.com.randao.www.zhebao.ui.activity.news;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

import zb.com.randao.www.zhebao.R;
import zb.com.randao.www.zhebao.base.BasePresenter;
import zb.com.randao.www.zhebao.base.BaseResponse;
import zb.com.randao.www.zhebao.base.MyBaseActivity;
import zb.com.randao.www.zhebao.service.entity.NewsDetailsResponse;
import zb.com.randao.www.zhebao.service.entity.NewsListResponse;
import zb.com.randao.www.zhebao.service.presenter.feedback.FeedbackPresenter;
import zb.com.randao.www.zhebao.service.presenter.feedback.FeedbackView;
import zb.com.randao.www.zhebao.service.presenter.news.JuBaoPresenter;
import zb.com.randao.www.zhebao.service.presenter.news.JuBaoView;
import zb.com.randao.www.zhebao.service.presenter.news.NewsPublishPresenter;
import zb.com.randao.www.zhebao.ui.adapter.RefundPictureAdapter;
import zb.com.randao.www.zhebao.ui.view.SpaceItemDecoration2;
import zb.com.randao.www.zhebao.util.EditUtils;
import zb.com.randao.www.zhebao.util.ImageUtil;
import zb.com.randao.www.zhebao.util.StatusBarUtils;

/**
 * Report screen: it shows the item being reported and collects a description, a phone number and
 * images, then submits them through JuBaoPresenter. Each image is uploaded as soon as it is
 * picked and shown once its URL returns, and submit sends only the URLs returned so far.
 */
public class JuBaoActivity extends MyBaseActivity implements JuBaoView, FeedbackView, EasyPermissions.PermissionCallbacks {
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
    @BindView(R.id.con_head2)
    ConstraintLayout conHead2;
    @BindView(R.id.iv_title)
    ImageView ivTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.limit_tv)
    TextView limitTv;
    @BindView(R.id.rv_info_publish_img)
    RecyclerView rvInfoPublishImg;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.con_jubao_root)
    ConstraintLayout conJubaoRoot;
    @BindView(R.id.my_refund_photograph)
    TextView myRefundPhotograph;
    @BindView(R.id.my_refund_album)
    TextView myRefundAlbum;
    @BindView(R.id.my_refund_camera)
    RelativeLayout myRefundCamera;
    @BindView(R.id.tv_content)
    TextView tvContent;
    /**
     * Requested together by getPermission whenever any one of them is still missing.
     */
    private String[] permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Request codes given to startActivityForResult and matched again in onActivityResult to tell
     * album results from camera results.
     */
    private static final int ALBUM_REQUEST_CODE = 0xc9;
    private static final int CAMERA_REQUEST_CODE = 0xca;
    private static final int CROP_REQUEST_CODE = 0xcb;
    private StatusBarUtils statusBarUtils;
    /**
     * uri holds the output target that goCamera hands to the camera intent.
     */
    private Uri uri, uritempFile;
    private File cameraSavePath;
    private RefundPictureAdapter refundPictureAdapter;
    /**
     * Slots shown by the adapter: the picked image URIs followed by one trailing null, so a screen
     * with no images holds just [null].
     */
    private List<Uri> list = new ArrayList<>();
    private NewsPublishPresenter presenter;
    private int count = 0;
    private EditUtils editUtils;
    private JuBaoPresenter juBaoPresenter;
    private FeedbackPresenter feedbackPresenter;
    /**
     * id gets the reported item's id only at submit time, read from whichever extras are present.
     */
    private int id, informationId;
    private NewsListResponse.RecordsBean recordsBean;
    private NewsDetailsResponse newsDetailsResponse;
    private String body, title;
    /**
     * Server URLs from finished uploads, in the order of the images in list. Submit sends this
     * list, not list.
     */
    ArrayList<String> urlList = new ArrayList<>();
    /**
     * The image whose upload is on its way. One goes at a time, so the reply is this image's.
     */
    private Uri uploadingUri;
    private int MAX_SIZE = 4;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ju_bao;
    }

    @Override
    protected boolean isBlack() {
        return true;
    }

    @Override
    protected int getRootId() {
        return R.id.con_jubao_root;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No base presenter is used; this screen builds its own two presenters in initView.
        return null;
    }

    @Override
    public void initView() {
        // goCamera renews the capture path before each capture. The camera result is read back
        // from this field, not from the returned intent's data.
        if (cameraSavePath == null) {
            cameraSavePath = new File(Environment.getExternalStorageDirectory().getPath(), System.currentTimeMillis() + ".jpg");
        }
        if (editUtils == null) {
            editUtils = new EditUtils();
        }
        editUtils.setEdit(etTitle, limitTv, "45");
        if (juBaoPresenter == null) {
            juBaoPresenter = new JuBaoPresenter(this);
        }
        if (feedbackPresenter == null) {
            feedbackPresenter = new FeedbackPresenter(this);
        }

        // Both extras are read. initData fills the header from each one that is non-null, the
        // details extra last.
        recordsBean = (NewsListResponse.RecordsBean) getIntent().getSerializableExtra("RecordsBean");
        newsDetailsResponse = (NewsDetailsResponse) getIntent().getSerializableExtra("newsDetail");
        // Emptied before the adapter is built from getList, so the two lists start aligned:
        // urlList empty and list holding only its trailing null.
        urlList.clear();
        if (refundPictureAdapter == null) {
            refundPictureAdapter = new RefundPictureAdapter(this, getList());
        }
        rvInfoPublishImg.setAdapter(refundPictureAdapter);
        // Three columns, scrolling vertically.
        GridLayoutManager manager = new GridLayoutManager(this, 3, LinearLayoutManager.VERTICAL, false);
        rvInfoPublishImg.addItemDecoration(new SpaceItemDecoration2(10, 10, 10, 10, false));
        rvInfoPublishImg.setLayoutManager(manager);
        refundPictureAdapter.setOnAddClickListener(new RefundPictureAdapter.OnAddOnClickListener() {
            @Override
            public void onAddClick() {
                // One upload at a time: while a reply is pending, a new pick is refused with a
                // toast, so the next reply cannot be matched to the wrong image.
                if (uploadingUri != null) {
                    ToastMessage(R.mipmap.toast_x, 0, "图片上传中，请稍候");
                    return;
                }
                // The permission request and the chooser panel appear together; the panel does not
                // wait for the user's answer.
                getPermission();
                myRefundCamera.setVisibility(View.VISIBLE);
                // Tapping the panel outside its buttons hides it again.
                myRefundCamera.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        myRefundCamera.setVisibility(View.GONE);
                    }
                });
            }
        });
        refundPictureAdapter.setOnDelOnClickListener(new RefundPictureAdapter.OnDelOnClickListener() {
            @Override
            public void onDelClick(int position) {
                // The same position is removed from both lists so they stay index-aligned (an
                // image is shown only once its URL is in urlList). The adapter is then refreshed
                // from list.
                if (list != null && list.size() > 0) {
                    list.remove(position);
                    // Puts the trailing null back when the list has none left. With nine images
                    // and no null, deleting one leaves eight images, the last one is not null, so
                    // null is appended to give nine entries.
                    if (list.size() == 0 || list.get(list.size() - 1) != null) {
                        list.add(null);
                    }
                }
                if (urlList != null && urlList.size() > 0) {
                    urlList.remove(position);
                }
                refundPictureAdapter.add(list, true);
            }
        });
    }

    @Override
    public void initData() {
        // An empty title or content is shown as an empty string; with no images the header picture
        // is hidden instead of being loaded.
        if (recordsBean != null) {
            tvTitle.setText(TextUtils.isEmpty(recordsBean.getTitle())?"":recordsBean.getTitle());
            tvContent.setText(TextUtils.isEmpty(recordsBean.getContent())?"":recordsBean.getContent());
            if (recordsBean.getImgStr() != null && recordsBean.getImgStr().size() > 0) {
                String s = recordsBean.getImgStr().get(0);
                // Only the first image URL is shown.
                Glide.with(this).load(s).into(ivTitle);
            } else {
                ivTitle.setVisibility(View.GONE);
            }
        }
        // Runs after the list extra, so when both extras are present these values overwrite it.
        if (newsDetailsResponse != null && newsDetailsResponse.getInformation() != null) {
            tvTitle.setText(TextUtils.isEmpty(newsDetailsResponse.getInformation().getTitle())?"":newsDetailsResponse.getInformation().getTitle());
            tvContent.setText(TextUtils.isEmpty(newsDetailsResponse.getInformation().getContent())?"":newsDetailsResponse.getInformation().getContent());
             if (newsDetailsResponse.getInformation().getImgStr() != null && newsDetailsResponse.getInformation().getImgStr().size() > 0) {
                String s = newsDetailsResponse.getInformation().getImgStr().get(0);
                Glide.with(this).load(s).into(ivTitle);
            } else {
                ivTitle.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void juBaoSucc(BaseResponse response) {
        if (response != null) {
            Log.e("举报-->", response.toString());
            // Only status 200 shows the success toast and closes the screen; any other reply is
            // just logged.
            if (response.getStatus() == 200) {
                ToastMessage(R.mipmap.toast_succee, 0, "举报成功");
                finishActivity();
            }
        }
    }

    /**
     * Appends the trailing null slot and returns the field itself, which becomes the list the
     * adapter is built from.
     */
    public List<Uri> getList() {
        list.add(null);
        return list;
    }

    /**
     * Inserts uri just before the last entry, the trailing null, so list must not be empty or the
     * index -1 throws. Reaching 10 entries drops the last one, the null, which caps the list at
     * nine images: eight images plus null is 9 entries, a ninth image makes 10, and the null is
     * removed.
     */
    public List<Uri> addLst(Uri uri) {
        list.add(list.size() - 1, uri);
        if (list.size() >= 10) {
            list.remove(list.size() - 1);
        }
        return list;

    }

    //动态申请相机和存储权限
    private void getPermission() {
        // Asks only for what is missing; the answer comes back through onRequestPermissionsResult.
        if (!EasyPermissions.hasPermissions(this, permissions)) {
            EasyPermissions.requestPermissions(this, "需要获取您的相册、照相使用权限", 1, permissions);
        }
    }

    private void goPhotoAlbum() {
        Intent intent = new Intent();

        // The picked image's content URI comes back as the result intent's data.
        intent.setAction(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, ALBUM_REQUEST_CODE);
    }

    private void goCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // A new time-stamped file under the external storage root for each capture;
        // onActivityResult reads this same field, so it must still name the file the camera wrote
        // to.
        cameraSavePath = new File(Environment.getExternalStorageDirectory().getPath(), System.currentTimeMillis() + ".jpg");
        // From Android N the camera app gets a FileProvider content URI plus a read grant; older
        // versions get a plain file URI. The authority string must match the provider declared for
        // the app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(this, "zb.com.randao.www.zhebao.fileprovider", cameraSavePath);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        } else {
            //从文件中创建uri
            uri = Uri.fromFile(cameraSavePath);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(intent, CAMERA_REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passing the result to EasyPermissions makes it call onPermissionsGranted or
        // onPermissionsDenied below.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        Toast.makeText(this, "请同意相关权限，否则功能无法使用", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled result matches neither check, so no upload starts and the chooser panel
        // stays open.
        switch (requestCode) {
            case ALBUM_REQUEST_CODE:
                if (resultCode == Activity.RESULT_OK) {
                    Uri uri = data.getData();
                    //创建文件
                    File file1 = ImageUtil.getBitmapFormUri(this, uri);
                    // The upload starts here. Its URL joins urlList, and its thumbnail the list,
                    // only when upload() is called back.
                    feedbackPresenter.uploadImg(user.getToken(), 50, file1);
                    // Set right after the upload starts; from here until upload() or showError()
                    // runs, the add button is refused.
                    uploadingUri = uri;
                    myRefundCamera.setVisibility(View.GONE);
                }
                break;
            case CAMERA_REQUEST_CODE:
                if (resultCode == Activity.RESULT_OK) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        // The camera wrote into cameraSavePath, so its content URI is rebuilt from
                        // that file instead of being read from data.
                        Uri uriForFile = FileProvider.getUriForFile(this, "zb.com.randao.www.zhebao.fileprovider", cameraSavePath);
                        File file1 = ImageUtil.getBitmapFormUri(this, uriForFile);
                        feedbackPresenter.uploadImg(user.getToken(), 50, file1);
                        uploadingUri = uriForFile;
                        myRefundCamera.setVisibility(View.GONE);
                    } else {
                        //从文件中创建uri
                        File file2 = ImageUtil.getBitmapFormUri(this, Uri.fromFile(cameraSavePath));
                        // Below Android N the same file is addressed through a plain file URI.
                        Uri uri = Uri.fromFile(cameraSavePath);
                        feedbackPresenter.uploadImg(user.getToken(), 50, file2);
                        uploadingUri = uri;
                        myRefundCamera.setVisibility(View.GONE);
                    }

                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.my_refund_photograph, R.id.my_refund_album,R.id.iv_cancel, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.my_refund_photograph:
                goCamera();
                break;
            case R.id.my_refund_album:
                goPhotoAlbum();
                break;
            case R.id.iv_cancel:
                finish();
                break;
            case R.id.tv_submit:
                // The description is trimmed before its empty check; the phone text is checked as
                // typed.
                String s = etTitle.getText().toString().trim();
                if (TextUtils.isEmpty(s)) {
                    ToastMessage(R.mipmap.toast_x, 0, "请输入问题");
                    return;
                }
                String s1 = etPhone.getText().toString();
                if (TextUtils.isEmpty(s1)) {
                    ToastMessage(R.mipmap.toast_x, 0, "请填写您的手机号");
                    return;
                }
                // After initView, list always holds at least its null slot, so urlList decides
                // here: at least one finished upload is needed.
                if (list.size() == 0 || urlList.size() == 0) {
                    ToastMessage(R.mipmap.toast_x, 0, "请上传图片");
                    return;
                }
                // With both extras present the details id wins, since it is assigned last; with
                // neither, id keeps its earlier value, 0 at first.
                if (recordsBean != null) {
                    id = recordsBean.getId();
                }

                if (newsDetailsResponse != null) {
                    id = newsDetailsResponse.getInformation().getId();
                }
                // Sends the description, the phone number and the uploaded URLs; a reply is
                // handled in juBaoSucc.
                juBaoPresenter.juBao(id, s, s1, urlList, user.getToken());
                break;
        }
    }

    @Override
    public void upload(BaseResponse response) {
        // Blank upload results are skipped with their image, which is then not shown.
        if (uploadingUri != null && !TextUtils.isEmpty(response.getObj().toString().trim())) {
            urlList.add(response.getObj().toString().trim());
            // addLst places the image just ahead of the null slot, at the same index its URL has
            // just taken in urlList.
            refundPictureAdapter.add(addLst(uploadingUri), true);
        }
        // Cleared after every reply, whether or not it was stored, so a new picture can be picked.
        uploadingUri = null;
    }

    /**
     * A failed upload reaches the screen only here, so the next image may then be picked.
     */
    @Override
    public void showError(String msg) {
        uploadingUri = null;
        super.showError(msg);
    }

    @Override
    public void feedbackAdd(BaseResponse response) {

    }
}
