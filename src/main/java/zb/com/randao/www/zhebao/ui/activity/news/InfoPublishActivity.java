/*
 * Lets the user write a post with a title, a body, one category tag and pictures, then sends it
 * for publishing. Pictures come from the album or the camera through startActivityForResult, and
 * onActivityResult turns each into a file and starts its upload, one picture at a time. upload
 * then stores the returned URL in urlList and adds the picture's Uri to the grid list, which ends
 * in a null placeholder until nine pictures are held. Tags are requested in initData and arrive in
 * getInfoCategory. Publishing sends the tag id, text and URLs to the presenter, and its reply
 * opens a status screen and closes this one.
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

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

import zb.com.randao.www.zhebao.R;
import zb.com.randao.www.zhebao.base.BasePresenter;
import zb.com.randao.www.zhebao.base.BaseResponse;
import zb.com.randao.www.zhebao.base.MyBaseActivity;
import zb.com.randao.www.zhebao.service.entity.NewsClassifyResponse;
import zb.com.randao.www.zhebao.service.entity.NewsDetailsResponse;
import zb.com.randao.www.zhebao.service.entity.NewsListResponse;
import zb.com.randao.www.zhebao.service.presenter.feedback.FeedbackPresenter;
import zb.com.randao.www.zhebao.service.presenter.feedback.FeedbackView;
import zb.com.randao.www.zhebao.service.presenter.news.NewsPresenter;
import zb.com.randao.www.zhebao.service.presenter.news.NewsPublishPresenter;
import zb.com.randao.www.zhebao.service.presenter.news.NewsPublishView;
import zb.com.randao.www.zhebao.service.presenter.news.NewsView;
import zb.com.randao.www.zhebao.ui.adapter.RefundPictureAdapter;
import zb.com.randao.www.zhebao.ui.view.SpaceItemDecoration2;
import zb.com.randao.www.zhebao.util.EditUtils;
import zb.com.randao.www.zhebao.util.ImageUtil;
import zb.com.randao.www.zhebao.util.StatusBarUtils;

/**
 * 新闻发布界面
 */
public class InfoPublishActivity extends MyBaseActivity implements NewsPublishView, FeedbackView, NewsView, EasyPermissions.PermissionCallbacks {

    /**
     * These codes tell the album and camera results apart in onActivityResult.
     */
    private static final int ALBUM_REQUEST_CODE = 201;
    private static final int CAMERA_REQUEST_CODE = 202;
    private static final int CROP_REQUEST_CODE = 203;
    @BindView(R.id.toptop)
    LinearLayout toptop;
    @BindView(R.id.toolbar_img_title)
    LinearLayout toolbarImgTitle;
    @BindView(R.id.toolbar_img)
    Toolbar toolbarImg;
    @BindView(R.id.iv_cancel)
    ImageView ivCancel;
    @BindView(R.id.tv_publish)
    TextView tvPublish;
    @BindView(R.id.con_head)
    ConstraintLayout conHead;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.limit_tv)
    TextView limitTv;
    @BindView(R.id.tv_body)
    TextView tvBody;
    @BindView(R.id.et_body)
    EditText etBody;
    @BindView(R.id.limit_tv2)
    TextView limitTv2;
    @BindView(R.id.tv_sel_topic)
    TextView tvSelTopic;
    @BindView(R.id.rv_topic)
    RecyclerView rvTopic;
    @BindView(R.id.tv_sel_pic)
    TextView tvSelPic;
    @BindView(R.id.rv_info_publish_img)
    RecyclerView rvInfoPublishImg;
    @BindView(R.id.my_refund_photograph)
    TextView myRefundPhotograph;
    @BindView(R.id.my_refund_album)
    TextView myRefundAlbum;
    @BindView(R.id.my_refund_camera)
    RelativeLayout myRefundCamera;
    @BindView(R.id.tv_publish2)
    TextView tvPublish2;

    /**
     * These are the values of the status extra sent to PublisStatusActivity: SUCCESS for a reply
     * with status 200, FAIL for any other outcome.
     */
    public static String SUCCESS = "1";
    public static String FAIL    = "2";
    private EditUtils                 editUtils;
    /**
     * getPermission requests both of these together, with request code 1.
     */
    private String[]                  permissions      = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * onActivityResult reads the photo back from this file, so it must still name the file of the
     * last shot when the camera returns.
     */
    private File                      cameraSavePath;
    private Uri                       uri;
    private Uri                       uritempFile;
    private RefundPictureAdapter      refundPictureAdapter;
    private StatusBarUtils            statusBarUtils;
    /**
     * Holds the picture Uris for the grid, followed by a null placeholder. addLst drops the last
     * entry once the list reaches ten, so nine pictures leave no placeholder.
     */
    private List<Uri>                 list             = new ArrayList<>();
    private int                       count            = 0;
    private NewsPublishPresenter      presenter;
    private FeedbackPresenter feedbackPresenter;
    /**
     * Holds the uploaded picture URLs in the order the uploads finished. publishDymic receives
     * them unchanged, and initView empties the list.
     */
    ArrayList<String>           urlList = new ArrayList<>();
    /**
     * The picture whose upload is on its way. One goes at a time, so the reply is this picture's.
     */
    private Uri                       uploadingUri;
    private String                    title;
    private String                    body;
    private NewsPresenter             newsPresenter;
    private NewsClassifyResponse      newsClassifyResponse;
    private TagsAdapter               tagsAdapter;
    private List<NewsClassifyResponse> newsClassifyResponseList = new ArrayList<>();
    /**
     * Holds the index of the tapped tag, or -1 before any tap. It is passed back to
     * tagsAdapter.add when categories arrive.
     */
    private int onePosition = -1;
    /**
     * The id stays -1 until a tag with a non-null response is tapped, and publishing refuses any
     * value of 0 or less.
     */
    private int informationCategoryId = -1; //发布新闻的分类id


    /**
     * Handles the four views whose taps InfoPublishActivity_ViewBinding routes here.
     */
    @OnClick({R.id.iv_cancel, R.id.my_refund_album, R.id.my_refund_photograph, R.id.tv_publish2})
    public void onClickedView(View v) {
        switch (v.getId()) {
            case R.id.my_refund_album:
                goPhotoAlbum();
                break;
            case R.id.my_refund_photograph:
                goCamera();
                break;
            case R.id.iv_cancel:
                finish();
                break;
            case R.id.tv_publish2:
                // The checks run in the order title, body, pictures, tag. The first check that
                // fails shows a toast and returns, so one tap shows at most one message.
                title = etTitle.getText().toString().trim();
                if (TextUtils.isEmpty(title)){
                    ToastMessage(R.mipmap.toast_x,0,"请填写标题");
                    return;
                }
                body = etBody.getText().toString().trim();
                if (TextUtils.isEmpty(body)) {
                    ToastMessage(R.mipmap.toast_x,0,"请填写帖子内容");
                    return;
                }
                // An empty urlList means no upload has finished yet, even when a picked picture is
                // still uploading.
                if (list.size() == 0 || urlList.size() == 0) {
                    ToastMessage(R.mipmap.toast_x,0,"请上传图片");
                    return;
                }
                if (informationCategoryId <= 0) {
                    ToastMessage(R.mipmap.toast_x,0,"请选择帖子标签");
                    return;
                }
                // The reply arrives in publishDymic, or in publishDymicError on failure.
                presenter.publishDymic(informationCategoryId, body, 2, title, urlList, user.getToken());
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_info_publish;
    }

    @Override
    protected int getRootId() {
        return R.id.info_publish_news;
    }

    @Override
    protected boolean isBlack() {
        return true;
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    public void initData() {
        // presenter is created in initView, so initView has to have run before this call.
        presenter.getInfoCategory();
    }

    @Override
    public void initView() {
        // The file is first named here from the current time. goCamera names a new one for each
        // shot, so an earlier photo is not overwritten on disk.
        if (cameraSavePath == null) {
            cameraSavePath = new File(Environment.getExternalStorageDirectory().getPath(), System.currentTimeMillis() + ".jpg");
        }
        if (editUtils == null)
            editUtils = new EditUtils();
        editUtils.setEdit(etBody, limitTv2, "200");
        // Each presenter is created only once, so calling initView again keeps the same
        // presenters. urlList, however, is emptied on every call.
        if (presenter == null)
            presenter = new NewsPublishPresenter(this);
        if (feedbackPresenter == null)
            feedbackPresenter = new FeedbackPresenter(this);
        if (newsPresenter == null)
            newsPresenter = new NewsPresenter(this);
        urlList.clear();

        GridLayoutManager manager = new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false);
        rvInfoPublishImg.setLayoutManager(manager);
        rvInfoPublishImg.addItemDecoration(new SpaceItemDecoration2(10, 10, 10, 10, false));
        // getList appends the null placeholder before the adapter receives the list.
        refundPictureAdapter = new RefundPictureAdapter(this, getList());
        rvInfoPublishImg.setAdapter(refundPictureAdapter);
        refundPictureAdapter.setOnAddClickListener(new RefundPictureAdapter.OnAddOnClickListener() {
            @Override
            public void onAddClick() {
                // Only one upload is allowed at a time: while uploadingUri is set, a new pick is
                // refused with a toast.
                if (uploadingUri != null) {
                    ToastMessage(R.mipmap.toast_x, 0, "图片上传中，请稍候");
                    return;
                }
                getPermission();
                // The chooser panel is shown whether or not permission was already granted.
                // Tapping the panel itself hides it again.
                myRefundCamera.setVisibility(View.VISIBLE);
                myRefundCamera.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        myRefundCamera.setVisibility(View.GONE);
                    }
                });
            }
        });
        // The same position indexes both lists: a picture is shown only once its URL is in urlList,
        // so urlList holds each picture's URL at that picture's index. Re-adding the list with
        // isClean refreshes the grid.
        refundPictureAdapter.setOnDelOnClickListener(new RefundPictureAdapter.OnDelOnClickListener() {
            @Override
            public void onDelClick(int position) {
                if (list != null && list.size() > 0)
                    list.remove(position);

                if (urlList != null && urlList.size() > 0)
                    urlList.remove(position);
                // A list of nine pictures had no placeholder, so deleting one of them puts the
                // placeholder back: 9 pictures become 8 pictures plus null.
                if (!list.contains(null))
                    list.add(null);
                refundPictureAdapter.add(list, true);
            }
        });

        //标签适配
        GridLayoutManager manager1 = new GridLayoutManager(this, 4, RecyclerView.VERTICAL, false);
        // The tag grid starts with an empty list, which getInfoCategory fills later.
        rvTopic.setLayoutManager(manager1);
        rvTopic.addItemDecoration(new SpaceItemDecoration2(10, 10, 10, 10, false));
        tagsAdapter = new TagsAdapter(this, newsClassifyResponseList);
        rvTopic.setAdapter(tagsAdapter);
        //点击事件
        tagsAdapter.setOnCheckedClickListener(new TagsAdapter.OnCheckedOnClickListener() {
            @Override
            public void onCheckedClick(int position, NewsClassifyResponse response) {
                Log.e("选择事件-->",position+"  "+response);
                // The position is stored and refreshed even when response is null, but only a
                // non-null response sets the category id.
                onePosition = position;
                tagsAdapter.refresh(position);
                if (response != null)
                    informationCategoryId = response.getId();
            }
        });
    }

    /**
     * Appends the placeholder and returns the field itself rather than a new list.
     */
    public List<Uri> getList() {
        list.add(null);
        return list;
    }

    /**
     * Inserts before the last entry, so the placeholder stays at the end: [a, null] plus b gives
     * [a, b, null]. At ten entries the last one is dropped: 9 pictures plus null becomes 9
     * pictures.
     */
    public List<Uri> addLst(Uri uri) {
        list.add(list.size()-1,uri);
        if (list.size() >= 10)
            list.remove(list.size() - 1);
        return list;
    }

    /**
     * 申请相机、存储权限
     */
    private void getPermission() {
        // Both permissions are requested when at least one of them is missing. The answer returns
        // through onRequestPermissionsResult.
        if (!EasyPermissions.hasPermissions(this, permissions)) {
            EasyPermissions.requestPermissions(this, "需要获取您的相册、照相使用权限", 1, permissions);
        }
    }

    /**
     * 去相册
     */
    private void goPhotoAlbum() {
        // ACTION_PICK with an image type lets the user choose one image. Its content Uri comes
        // back under ALBUM_REQUEST_CODE.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, ALBUM_REQUEST_CODE);
    }

    /**
     * 去拍照
     */
    private void goCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // A new time-stamped file is named for each shot, and onActivityResult later reads this
        // same path.
        cameraSavePath = new File(Environment.getExternalStorageDirectory().getPath(), System.currentTimeMillis() + ".jpg");
        // 7.0 以上 兼容
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(this, "zb.com.randao.www.zhebao.fileprovider", cameraSavePath);
            //添加权限
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(cameraSavePath);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(intent, CAMERA_REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions receives the result and calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // A denial only shows this toast, and the chooser panel stays visible.
        Toast.makeText(this, "请同意相关权限，否则功能无法使用", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            //相册数据
            case ALBUM_REQUEST_CODE:
                // A cancelled pick leaves uploadingUri unchanged, so adding pictures stays
                // allowed.
                if (resultCode == RESULT_OK) {
                    // The picked image is turned into a file and uploaded. Its thumbnail is shown
                    // when its URL arrives in upload().
                    Uri uri = data.getData();
                    File bitmapFormUri = ImageUtil.getBitmapFormUri(this, uri);
                    feedbackPresenter.uploadImg(user.getToken(), 50, bitmapFormUri);
                    uploadingUri = uri;
                    myRefundCamera.setVisibility(View.GONE);
                }
                break;
            //相机数据
            case CAMERA_REQUEST_CODE:
                if (resultCode == RESULT_OK) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        Uri uri;
                        // The Uri is rebuilt from cameraSavePath rather than read from data,
                        // because with EXTRA_OUTPUT the camera writes the photo to that file.
                        uri = FileProvider.getUriForFile(this, "zb.com.randao.www.zhebao.fileprovider", cameraSavePath);
                        File bitmap = ImageUtil.getBitmapFormUri(this, uri);
                        feedbackPresenter.uploadImg(user.getToken(), 50, bitmap);
                        uploadingUri = uri;
                        myRefundCamera.setVisibility(View.GONE);
                    } else {
                        // Before Android N the plain file Uri is used for both the upload file and
                        // the picture.
                        File bitmap = ImageUtil.getBitmapFormUri(this, Uri.fromFile(cameraSavePath));
                        feedbackPresenter.uploadImg(user.getToken(), 50, bitmap);
                        uploadingUri = Uri.fromFile(cameraSavePath);
                        myRefundCamera.setVisibility(View.GONE);
                    }
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void publishDymic(BaseResponse response) {
        // Only status 200 counts as success. A null reply or any other status leads to FAIL.
        if (response != null) {
            Log.e("发布状态--》", response.toString());
            if (response.getStatus() == 200) {
                goToStatusAc(SUCCESS);
            } else {
                goToStatusAc(FAIL);
            }
        } else
            goToStatusAc(FAIL);
    }

    /**
     * This screen is finished after the status screen opens, so going back does not return to the
     * filled-in form.
     */
    private void goToStatusAc(String status) {
        Intent intent = new Intent(this, PublisStatusActivity.class);
        intent.putExtra("status", status);
        startActivity(intent);
        finish();
    }

    @Override
    public void publishDymicError() {
        goToStatusAc(FAIL);
    }

    @Override
    public void upload(BaseResponse response) {
        // Blank results are dropped with their picture, which is then not shown.
        if (uploadingUri != null && !TextUtils.isEmpty(response.getObj().toString().trim())) {
            urlList.add(response.getObj().toString().trim());
            refundPictureAdapter.add(addLst(uploadingUri), true);
        }
        // The field is cleared whether the result was kept or dropped, which lets onAddClick
        // accept the next pick.
        uploadingUri = null;

    }

    /**
     * A failed upload reaches the screen only here, so the next picture may then be picked.
     */
    @Override
    public void showError(String msg) {
        uploadingUri = null;
        super.showError(msg);
    }

    @Override
    public void addComents(BaseResponse response) {

    }

    /**
     * There is no base presenter: this activity creates its three presenters itself in initView.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void feedbackAdd(BaseResponse response) {

    }

    @Override
    public void getNewsClassify(List<NewsClassifyResponse> newsClassifyResponseList) {
        this.newsClassifyResponseList = newsClassifyResponseList;
        // The first category is kept in newsClassifyResponse, but informationCategoryId stays
        // unset until the user taps a tag. A null or empty reply leaves the grid as it was.
        if (newsClassifyResponseList != null && newsClassifyResponseList.size() > 0) {
            newsClassifyResponse = newsClassifyResponseList.get(0);
            tagsAdapter.add(newsClassifyResponseList,true,onePosition);
        }
    }

    @Override
    public void getInfoCategory(List<NewsClassifyResponse> newsClassifyResponseList) {
        this.newsClassifyResponseList = newsClassifyResponseList;
        // The category reply is handled exactly as in getNewsClassify.
        if (newsClassifyResponseList != null && newsClassifyResponseList.size() > 0) {
            newsClassifyResponse = newsClassifyResponseList.get(0);
            tagsAdapter.add(newsClassifyResponseList,true,onePosition);
        }
    }

    /**
     * This screen takes no action on these replies, so these callbacks are left empty.
     */
    @Override
    public void footprintAdd(BaseResponse response) {

    }

    @Override
    public void getNewsDetails(NewsDetailsResponse response) {

    }

    @Override
    public void getNewsList(NewsListResponse response) {

    }

    @Override
    public void getNewsListRule(NewsListResponse newsListResponse) {

    }

    @Override
    public void replayAddComments(BaseResponse response) {

    }
}
