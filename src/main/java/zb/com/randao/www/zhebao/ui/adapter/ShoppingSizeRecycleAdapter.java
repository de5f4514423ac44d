/*
 * Shows the lines of one cart goods entry, each with a checkbox, color, size, price and an
 * editable quantity with plus and minus buttons. Check and quantity changes go out through two
 * listener interfaces, along with twoPosition, which is set at construction and passed back
 * unchanged. Checking is limited to items of one city through the shared MyApp.CheckCityId, and
 * isClick decides whether plus and minus respond at all. Rows are recycled, so each bind detaches
 * the previous row's checkbox listener and text watcher before setting values and attaching new
 * ones.
 */
package zb.com.randao.www.zhebao.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import zb.com.randao.www.zhebao.R;
import zb.com.randao.www.zhebao.service.entity.ShoppingResponse;
import zb.com.randao.www.zhebao.ui.MyApp;

public class ShoppingSizeRecycleAdapter extends RecyclerView.Adapter<ShoppingSizeRecycleAdapter.ViewHolder> {

    private Activity mContext;

    private int twoPosition;

    /**
     * Must be set before any checkbox changes, because the check listener calls it without a null
     * check.
     */
    private OnCheckedOnClickListener onCheckedOnClickListener;

    /**
     * Must be set before plus or minus is tapped while isClick is true, because the click handlers
     * call it without a null check.
     */
    private OnNumOnClickListener onNumOnClickListener;

    private List<ShoppingResponse.ShopCartVoListBean.CartGoodsVoListBean.CartVoListBean> list = new ArrayList<>();

    /**
     * When false, plus and minus get no click listeners, so they cannot change the quantity.
     */
    private Boolean isClick = false;

    private int num;

    public ShoppingSizeRecycleAdapter(Activity context,List<ShoppingResponse.ShopCartVoListBean.CartGoodsVoListBean.CartVoListBean> listss,int twoPositions,Boolean isClicks){
        mContext = context;
        list = listss;
        twoPosition = twoPositions;
        isClick = isClicks;
    }

    public void setOnCheckedClickListener(OnCheckedOnClickListener onCheckedOnClickListener) {
        this.onCheckedOnClickListener = onCheckedOnClickListener;
    }

    public void setOnNumClickListener(OnNumOnClickListener onNumOnClickListener) {
        this.onNumOnClickListener = onNumOnClickListener;
    }

    /**
     * With clean true, the list is replaced before appending. Otherwise the items are appended to
     * the held list, which may be the caller's, and all rows are rebound.
     */
    public void add(List<ShoppingResponse.ShopCartVoListBean.CartGoodsVoListBean.CartVoListBean> listss,boolean clean) {
        if (clean) {
            list = new ArrayList<>();
        }
        list.addAll(listss);
        notifyDataSetChanged();
    }

    /**
     * Sets every bean's check flag and rebinds. Binding detaches the checkbox listener before
     * setChecked, so no onCheckedClick callbacks fire and MyApp.CheckCityId is left untouched.
     */
    public void setAllCheck(Boolean isAll){
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setCheck(isAll);
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_shopping_size_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final ShoppingResponse.ShopCartVoListBean.CartGoodsVoListBean.CartVoListBean bean = list.get(position);

        // Removing the old listener first keeps setChecked below from firing the previous row's
        // handler with this row's state.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(bean.getCheck());
        holder.color.setText("颜色：" + bean.getColor());
        holder.size.setText("尺码：" + bean.getSize());
        holder.price.setText("￥" + bean.getPrice());

        holder.num.setText(bean.getNumber() + "");

        // Both handlers compute the new value from bean.getNumber(), not from the shown text, and
        // leave the bean unchanged. With a number of 3, plus shows and reports 4. With a number of
        // 1, minus writes "0", the watcher at once rewrites it to "1", and the listener receives
        // 1.
        if (isClick) {
            holder.jia.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.num.setText("" + (bean.getNumber() + 1));
                    onNumOnClickListener.onNumClick(position, twoPosition, list.get(position), list.get(position).getId(), Integer.parseInt(holder.num.getText().toString()));
                }
            });
            holder.jian.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.num.setText("" + (bean.getNumber() - 1));
                    onNumOnClickListener.onNumClick(position, twoPosition, list.get(position), list.get(position).getId(), Integer.parseInt(holder.num.getText().toString()));
                }
            });
        } else {
            holder.jia.setOnClickListener(null);
            holder.jian.setOnClickListener(null);
        }

        // When MyApp.CheckCityId is -1, the first checked item sets it to that item's city. Later
        // checks pass only if their city id matches; otherwise the box is unchecked and a toast is
        // shown. Unchecking keeps the stored city, since this adapter never sets it back to -1.
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean check) {
                boolean isCheck = false;
                if (check) {
                    if(MyApp.CheckCityId==-1){
                        MyApp.CheckCityId = bean.getCityId();
                        isCheck = check;
                    }else{
                        if(MyApp.CheckCityId == bean.getCityId()){
                            isCheck = check;
                        }else {
                            holder.checkBox.setChecked(false);
                            isCheck = false;
                            ToastMessage(R.mipmap.toast_x, Toast.LENGTH_SHORT,"不同发货地的商品不能下单到同一订单中哦!");
                        }
                    }
                } else {
                    isCheck = check;
                }
                // Writes the outcome back to the bean before reporting it, so later binds and
                // setAllCheck start from this state.
                list.get(position).setCheck(isCheck);
                onCheckedOnClickListener.onCheckedClick(position, isCheck, twoPosition, list.get(position));
            }
        });

        // The watcher is kept in the view's tag so the next bind of this recycled holder can
        // remove it. Without this, watchers from earlier rows would pile up and all run on each
        // edit.
        if (holder.num.getTag() instanceof TextWatcher) {
            holder.num.removeTextChangedListener((TextWatcher) holder.num.getTag());
        }
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String inputStr = charSequence.toString();
                // Empty text or "0" is replaced with "1", so neither input leaves the field below
                // one. Setting "1" runs the watcher again, but it then matches neither check and
                // stops.
                if (TextUtils.isEmpty(inputStr) || "0".equals(inputStr)) {
                    inputStr = "1";
                    holder.num.setText(inputStr);
                }
                // A leading zero is dropped from longer input; for example, "05" is shown as "5".
                if (inputStr.startsWith("0") && inputStr.length() > 1) {
                    inputStr = inputStr.substring(1);
                    holder.num.setText(inputStr);
                    inputStr = inputStr.substring(1);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
        holder.num.addTextChangedListener(watcher);
        holder.num.setTag(watcher);
        holder.num.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean flag = false;
                switch (actionId) {
                    // On the Next action, the keyboard is hidden using the window token of the
                    // Activity's focused view, and returning true consumes the action. Any other
                    // action returns false, so default handling runs.
                    case EditorInfo.IME_ACTION_NEXT:
                        flag = true;
                        //隐藏当前软键盘
                        InputMethodManager imm = (InputMethodManager) holder.num.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(mContext.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        break;
                }
                return flag;
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        View view;

        CheckBox checkBox;

        TextView color;

        TextView size;

        TextView price;

        TextView num;

        LinearLayout jia;

        LinearLayout jian;

        ImageView jiaImg;

        ImageView jianImg;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.adapter_shopping_size_item_check);
            color = itemView.findViewById(R.id.adapter_shopping_size_item_color);
            size = itemView.findViewById(R.id.adapter_shopping_size_item_size);
            price = itemView.findViewById(R.id.adapter_shopping_size_item_price);
            num = itemView.findViewById(R.id.adapter_commodity_size_item_num);
            jia = itemView.findViewById(R.id.adapter_commodity_size_item_num_jia);
            jiaImg = itemView.findViewById(R.id.adapter_commodity_size_item_num_jia_img);
            jian = itemView.findViewById(R.id.adapter_commodity_size_item_num_jian);
            jianImg = itemView.findViewById(R.id.adapter_commodity_size_item_num_jian_img);
            view = itemView;
        }
    }

    /**
     * Receives the row position, the final check state (false when the city did not match),
     * twoPosition and the row's bean.
     */
    public interface OnCheckedOnClickListener{
        public void onCheckedClick(int position, Boolean isCheck, int twoPosition,ShoppingResponse.ShopCartVoListBean.CartGoodsVoListBean.CartVoListBean bean);
    }

    /**
     * Receives the row position, twoPosition, the bean, its id and the quantity parsed from the
     * field after the watcher has run.
     */
    public interface OnNumOnClickListener{
        public void onNumClick(int position, int twoPosition,ShoppingResponse.ShopCartVoListBean.CartGoodsVoListBean.CartVoListBean bean,Integer id,Integer num);
    }

    /**
     * Inflates the custom toast layout with the given icon and message and shows it centred with
     * fixed offsets. The LENGTH_SHORT argument is passed to setDuration as given, whatever its
     * value.
     */
    public void ToastMessage(int drawable, int LENGTH_SHORT, String message) {
        View toastLayout = mContext.getLayoutInflater().inflate(R.layout.toast_style, null);
        ((ImageView) toastLayout.findViewById(R.id.toast_img)).setImageResource(drawable);
        ((TextView) toastLayout.findViewById(R.id.toast_name)).setText(message);
        Toast mss = new Toast(mContext);
        mss.setGravity(Gravity.CENTER, 12, 20);
        mss.setDuration(LENGTH_SHORT);
        mss.setView(toastLayout);
        mss.show();
    }
}
