/*
 * Caps an EditText's length and keeps a counter TextView in sync, writing "typed/max" once right
 * away and again after every edit through a TextWatcher. The max string is shown verbatim in the
 * counter even when it is not a number.
 */
package zb.com.randao.www.zhebao.util;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

/**
 * 输入框字数限制与计数
 */
public class EditUtils {

    /**
     * 把 editText 限制为 max 个字符，并在 countView 里显示 "已输入/max"，例如 "12/200"。
     * max 不是数字时只计数不限制。
     */
    public void setEdit(EditText editText, final TextView countView, final String max) {
        // -1 stays when parsing fails, and the > 0 check also skips 0 and negatives, leaving the
        // field unlimited.
        int maxLength = -1;
        try {
            maxLength = Integer.parseInt(max);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        if (maxLength > 0) {
            // setFilters replaces any filters already on the field.
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        }
        countView.setText(editText.getText().length() + "/" + max);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                countView.setText(s.length() + "/" + max);
            }
        });
    }
}
