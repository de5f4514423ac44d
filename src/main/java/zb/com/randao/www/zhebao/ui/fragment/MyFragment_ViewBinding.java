/*
 * ButterKnife binding for MyFragment: the constructor looks up nine views in the inflated layout
 * by id and assigns them to the fragment's fields, and unbind sets those same fields back to null.
 * The binding can be unbound once; after that target is null and a second call throws.
 */
package zb.com.randao.www.zhebao.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zb.com.randao.www.zhebao.R;
import zb.com.randao.www.zhebao.ui.view.AvatarImageView;
import zb.com.randao.www.zhebao.ui.view.HeaderRecyclerView;

public class MyFragment_ViewBinding<T extends MyFragment> implements Unbinder {
  /**
   * Held so unbind can clear the fragment's fields; null afterwards marks the binding as cleared.
   */
  protected T target;

  @UiThread
  public MyFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type, naming the
    // field in its message.
    target.myHeadIcon = Utils.findRequiredViewAsType(source, R.id.my_head_icon, "field 'myHeadIcon'", AvatarImageView.class);
    target.myHeadSet = Utils.findRequiredViewAsType(source, R.id.my_head_set, "field 'myHeadSet'", ImageView.class);
    target.myHeadPhone = Utils.findRequiredViewAsType(source, R.id.my_head_phone, "field 'myHeadPhone'", ImageView.class);
    target.fragmentMyWrap = Utils.findRequiredViewAsType(source, R.id.fragment_my_wrap, "field 'fragmentMyWrap'", HeaderRecyclerView.class);
    target.myUserNickname = Utils.findRequiredViewAsType(source, R.id.my_user_nickname, "field 'myUserNickname'", TextView.class);
    target.myCollectCommodityNum = Utils.findRequiredViewAsType(source, R.id.my_collect_commodity_num, "field 'myCollectCommodityNum'", TextView.class);
    target.myCollectCommodity = Utils.findRequiredViewAsType(source, R.id.my_collect_commodity, "field 'myCollectCommodity'", LinearLayout.class);
    target.myCollectStallNum = Utils.findRequiredViewAsType(source, R.id.my_collect_stall_num, "field 'myCollectStallNum'", TextView.class);
    target.myCollectStall = Utils.findRequiredViewAsType(source, R.id.my_collect_stall, "field 'myCollectStall'", LinearLayout.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise clear an already detached target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the fragment's references to views of a destroyed layout.
    target.myHeadIcon = null;
    target.myHeadSet = null;
    target.myHeadPhone = null;
    target.fragmentMyWrap = null;
    target.myUserNickname = null;
    target.myCollectCommodityNum = null;
    target.myCollectCommodity = null;
    target.myCollectStallNum = null;
    target.myCollectStall = null;

    this.target = null;
  }
}
