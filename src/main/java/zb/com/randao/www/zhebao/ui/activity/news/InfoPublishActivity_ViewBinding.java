/*
 * Connects InfoPublishActivity's bound fields to the views under a given root, and sends taps on
 * the cancel, camera, album and second publish views to onClickedView through debouncing
 * listeners. The constructor looks up each id and throws if a required view is missing or has the
 * wrong type, naming the field in the message. unbind undoes all of this: it sets every field to
 * null, removes the four listeners and forgets the target, so a second call throws.
 */
package zb.com.randao.www.zhebao.ui.activity.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zb.com.randao.www.zhebao.R;

public class InfoPublishActivity_ViewBinding<T extends InfoPublishActivity> implements Unbinder {
	/**
	 * This reference is set to null by unbind, and unbind's guard checks it.
	 */
	protected T target;

	/**
	 * These four views are kept only so unbind can remove their listeners.
	 */
	private View ivCancelView;
	private View tvPublish2View;
	private View myRefundPhotographView;
	private View myRefundAlbumView;

	@UiThread
	public InfoPublishActivity_ViewBinding(final T target, View source) {
		this.target = target;

		// This variable is reused for each clickable view, so the view that was found can be both
		// cast into its field and given a listener.
		View view;
		target.toptop = Utils.findRequiredViewAsType(source, R.id.toptop, "field 'toptop'", LinearLayout.class);
		target.toolbarImgTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_img_title, "field 'toolbarImgTitle'", LinearLayout.class);
		target.toolbarImg = Utils.findRequiredViewAsType(source, R.id.toolbar_img, "field 'toolbarImg'", Toolbar.class);
		// The view is found untyped first and then cast. The description names both the field and
		// the method, so an error message shows what needed the view.
		view = Utils.findRequiredView(source, R.id.iv_cancel, "field 'ivCancel' and method 'onClickedView'");
		target.ivCancel = Utils.castView(view, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
		ivCancelView = view;
		// DebouncingOnClickListener drops a tap that comes before the previous tap's handling has
		// been released. This stops a quick double tap from calling onClickedView twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClickedView(v);
			}
		});
		target.tvPublish = Utils.findRequiredViewAsType(source, R.id.tv_publish, "field 'tvPublish'", TextView.class);
		target.conHead = Utils.findRequiredViewAsType(source, R.id.con_head, "field 'conHead'", ConstraintLayout.class);
		// viewLine is a plain View, so no cast is needed.
		target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
		target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
		target.limitTv = Utils.findRequiredViewAsType(source, R.id.limit_tv, "field 'limitTv'", TextView.class);
		target.tvBody = Utils.findRequiredViewAsType(source, R.id.tv_body, "field 'tvBody'", TextView.class);
		target.etBody = Utils.findRequiredViewAsType(source, R.id.et_body, "field 'etBody'", EditText.class);
		target.limitTv2 = Utils.findRequiredViewAsType(source, R.id.limit_tv2, "field 'limitTv2'", TextView.class);
		target.tvSelTopic = Utils.findRequiredViewAsType(source, R.id.tv_sel_topic, "field 'tvSelTopic'", TextView.class);
		target.rvTopic = Utils.findRequiredViewAsType(source, R.id.rv_topic, "field 'rvTopic'", RecyclerView.class);
		target.tvSelPic = Utils.findRequiredViewAsType(source, R.id.tv_sel_pic, "field 'tvSelPic'", TextView.class);
		target.rvInfoPublishImg = Utils.findRequiredViewAsType(source, R.id.rv_info_publish_img, "field 'rvInfoPublishImg'", RecyclerView.class);
		view = Utils.findRequiredView(source, R.id.my_refund_photograph, "field 'myRefundPhotograph' and method 'onClickedView'");
		target.myRefundPhotograph = Utils.castView(view, R.id.my_refund_photograph, "field 'myRefundPhotograph'", TextView.class);
		myRefundPhotographView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClickedView(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.my_refund_album, "field 'myRefundAlbum' and method 'onClickedView'");
		target.myRefundAlbum = Utils.castView(view, R.id.my_refund_album, "field 'myRefundAlbum'", TextView.class);
		myRefundAlbumView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClickedView(v);
			}
		});
		// No listener is set on this view here. onAddClick sets it at runtime.
		target.myRefundCamera = Utils.findRequiredViewAsType(source, R.id.my_refund_camera, "field 'myRefundCamera'", RelativeLayout.class);
		view = Utils.findRequiredView(source, R.id.tv_publish2, "field 'tvPublish2' and method 'onClickedView'");
		target.tvPublish2 = Utils.castView(view, R.id.tv_publish2, "field 'tvPublish2'", TextView.class);
		tvPublish2View = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClickedView(v);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// A second unbind fails here instead of calling setOnClickListener on views that are
		// already null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.toptop = null;
		target.toolbarImgTitle = null;
		target.toolbarImg = null;
		target.ivCancel = null;
		target.tvPublish = null;
		target.conHead = null;
		target.viewLine = null;
		target.tvTitle = null;
		target.etTitle = null;
		target.limitTv = null;
		target.tvBody = null;
		target.etBody = null;
		target.limitTv2 = null;
		target.tvSelTopic = null;
		target.rvTopic = null;
		target.tvSelPic = null;
		target.rvInfoPublishImg = null;
		target.myRefundPhotograph = null;
		target.myRefundAlbum = null;
		target.myRefundCamera = null;
		target.tvPublish2 = null;

		// The listeners are removed before the references are dropped, so these views no longer
		// call back into the activity.
		ivCancelView.setOnClickListener(null);
		ivCancelView = null;
		myRefundPhotographView.setOnClickListener(null);
		myRefundPhotographView = null;
		myRefundAlbumView.setOnClickListener(null);
		myRefundAlbumView = null;
		tvPublish2View.setOnClickListener(null);
		tvPublish2View = null;

		this.target = null;
	}
}
