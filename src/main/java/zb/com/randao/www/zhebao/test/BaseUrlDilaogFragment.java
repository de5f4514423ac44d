/*
 * Shows a dialog for switching the app's API base URL between two preset addresses, each in an
 * editable field paired with a checkbox. onCreateView inflates the layout and calls setData, which
 * fills both fields, ticks the box that matches the current Urlconfig.BaseUrl, and then attaches
 * listeners so that checking one box unchecks the other and records its URL. The commit button
 * writes the chosen URL to Urlconfig.BaseUrl and to shared preferences, clears the stored login,
 * and sends the user to LoginActivity while finishing the host activity.
 */
package zb.com.randao.www.zhebao.test;

import android.app.DialogFragment;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Toast;

import zb.com.randao.www.zhebao.R;
import zb.com.randao.www.zhebao.config.Urlconfig;
import zb.com.randao.www.zhebao.service.entity.sp.User;
import zb.com.randao.www.zhebao.ui.MyApp;
import zb.com.randao.www.zhebao.ui.activity.LoginActivity;
import zb.com.randao.www.zhebao.util.SPUtil;

public class BaseUrlDilaogFragment extends DialogFragment {
    private EditText editTestUrl;
    private CheckBox checkTestUrl;
    private EditText editProductUrl;
    private CheckBox checkProductUrl;
    private Button btnCommit;

    /**
     * Stays empty until the user ticks a box; commit treats an empty value as no change.
     */
    private String url="";

    public static BaseUrlDilaogFragment newInstance(){
        BaseUrlDilaogFragment fragment = new BaseUrlDilaogFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set in onCreate, before the dialog is built.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.NoTheme);
        setCancelable(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().setCanceledOnTouchOutside(true);
        View view = inflater.inflate(R.layout.dialog_swticher, container);
        editTestUrl = view.findViewById(R.id.edit_test_url);
        checkTestUrl = view.findViewById(R.id.check_test_url);
        editProductUrl = view.findViewById(R.id.edit_product_url);
        checkProductUrl = view.findViewById(R.id.check_product_url);
        btnCommit = view.findViewById(R.id.btn_commit);
        btnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                commit();
            }
        });
        setData();
        return view;
    }

    private void setData() {
        editTestUrl.setText("https://test.server.example/api/");
        editProductUrl.setText("https://203.0.113.10:8091/api/");
        // Pre-checking happens before the listeners are attached, so it leaves url empty, and
        // committing an untouched dialog changes nothing.
        if(Urlconfig.BaseUrl.equals("https://test.server.example/api/")){
            checkedTest();
        }else if(Urlconfig.BaseUrl.equals("https://203.0.113.10:8091/api/")){
            checkedProduct();
        }

        checkTestUrl.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Only a check counts, because checkedTest and checkedProduct untick the other
                // box, which fires that box's listener with false; that call must be ignored.
                if (b){
                    url = editTestUrl.getText().toString();
                    checkedTest();
                }
            }
        });

        checkProductUrl.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b){
                    url = editProductUrl.getText().toString();
                    checkedProduct();
                }
            }
        });

    }

    private void checkedTest(){
        checkTestUrl.setChecked(true);
        checkProductUrl.setChecked(false);
    }

    private void checkedProduct(){
        checkTestUrl.setChecked(false);
        checkProductUrl.setChecked(true);
    }

    private void commit(){
        if(!TextUtils.isEmpty(url)){
            // Re-reads the field of the ticked box so that edits made after ticking are kept; for
            // example, tick the test box, then edit the test field, and the edited text is what
            // gets saved.
            url = checkTestUrl.isChecked() ? editTestUrl.getText().toString()
                    : checkProductUrl.isChecked() ? editProductUrl.getText().toString() : url;
        }
        if(TextUtils.isEmpty(url)){
            Toast.makeText(getActivity(),"未做更改",Toast.LENGTH_SHORT).show();
            dismiss();
        }else {
            Urlconfig.BaseUrl = url;
            SPUtil.put(getActivity(),Urlconfig.BASE_URL_TAG,url);
            Toast.makeText(getActivity(),"更改成功请重启App",Toast.LENGTH_SHORT).show();
            dismiss();
            // Drops the old session: the login flag is turned off, an empty User is stored,
            // MyApp.isExit is set, and then LoginActivity is started and the host activity
            // finished.
            SPUtil spUtil = new SPUtil(MyApp.getMyApplication());
            spUtil.isLogin(false);
            spUtil.setLoginUser(new User());
            MyApp.isExit = true;
            startActivity(new Intent(getActivity(), LoginActivity.class));
            getActivity().finish();
        }
    }
}
