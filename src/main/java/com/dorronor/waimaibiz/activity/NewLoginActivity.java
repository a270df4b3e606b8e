/*
 * Runs the login screen. onViewClicked switches on the clicked view's id to log in, toggle
 * password visibility, or open the forgot-password, register or protocol pages. Logging in posts
 * the mobile, password and push registration id to "biz/account/login". When error is "0", it
 * stores the user data, credentials and token in Hawk, Api and App, resumes push if it is stopped,
 * and calls requestStatus. requestStatus queries "biz/shop/shop/index" and opens MainActivity when
 * is_verify is "1", or the identity page otherwise. The protocol URLs come from a view model
 * observed in onCreate.
 */
package com.dorronor.waimaibiz.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProviders;

import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.biz.httputils.App;
import com.biz.httputils.HttpRequestUtil;
import com.biz.httputils.listener.HttpRequestCallback;
import com.biz.httputils.mode.BizResponse;
import com.biz.httputils.mode.Data;
import com.dorronor.waimaibiz.R;
import com.dorronor.waimaibiz.model.Api;
import com.dorronor.waimaibiz.model.MyProtocolViewModel;
import com.dorronor.waimaibiz.utils.ProgressDialogUtil;
import com.dorronor.waimaibiz.utils.ToastUtil;
import com.dorronor.waimaibiz.widget.ClearEditText;
import com.orhanobut.hawk.Hawk;

import org.json.JSONException;
import org.json.JSONObject;

public class NewLoginActivity extends BaseActivity {

    private static final String TAG = "NewLoginActivity";
    ClearEditText cetPhone;
    RelativeLayout rlPhone;
    EditText cetPasswd;
    ImageView ivExpress;
    RelativeLayout rlPasswd;
    Button btnLogin;
    TextView tvForgetPwd;
    TextView tvEnter;
    CheckBox cbCheck;
    TextView pProtocol;
    TextView pYinsi;
    /**
     * True while the password is shown as plain text; it is flipped together with ivExpress's
     * selected state.
     */
    private boolean isExpress = false;
    private Data data;
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_login);
        ButterKnife.bind(this);
        mContext = this;
        // The observer writes the three protocol URLs into static Api fields, so the p_protocol
        // and p_yinsi links open whatever values were set last.
        MyProtocolViewModel myViewModel = ViewModelProviders.of(this).get(MyProtocolViewModel.class);

        myViewModel.getContent().observe(this, model -> {
            Log.d(TAG, "initData: 数据发生变化了... " + model.getPrivacy_protocol());
            Api.privacy_protocol = model.getPrivacy_protocol();
            Api.privacy_policy = model.getPrivacy_policy();
            Api.protocol = model.getProtocol();
        });
        // Hands App a user agent built from a WebView's default string, set when the screen is
        // created.
        App.getInstance().setUseAgent(getUserAgent());
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Each time the screen resumes, refills the phone and password fields from the values a
        // successful login saved, skipping any that are empty.
        String mobile = Hawk.get("mobile");
        String password = Hawk.get("password");
        if (!TextUtils.isEmpty(mobile)) {
            cetPhone.setText(mobile);
        }
        if (!TextUtils.isEmpty(password)) {
            cetPasswd.setText(password);
        }
    }

    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.btn_login:
                final String mobile = cetPhone.getText().toString().trim();
                final String passwd = cetPasswd.getText().toString().trim();
                // Input is trimmed first, so an entry of only spaces counts as empty and stops the
                // login with a toast.
                if (TextUtils.isEmpty(mobile) || TextUtils.isEmpty(passwd)) {
                    Toast.makeText(mContext, "账号和密码不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Login is blocked until the agreement checkbox is ticked; this check runs after
                // the empty-field check.
                if (!cbCheck.isChecked()) {
                    Toast.makeText(mContext, "请先同意协议", Toast.LENGTH_SHORT).show();
                    return;
                }
                request("biz/account/login", mobile, passwd);
                break;
            case R.id.tv_forget_pwd:
                intent.setClass(NewLoginActivity.this, ForgetPasswordActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_express:
                // Switches between the masked password input type and the visible-password
                // variation, and keeps ivExpress selected only while the password is visible.
                if (isExpress) {
                    ivExpress.setSelected(false);
                    cetPasswd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    isExpress = false;
                } else {
                    ivExpress.setSelected(true);
                    isExpress = true;
                    cetPasswd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
                }
                break;
            case R.id.tv_enter:
                intent.setClass(this, RegisterActivity.class);
                startActivity(intent);
                break;
            case R.id.p_protocol:
                intent.setClass(this, IdentifyWebViewActivity.class);
                intent.putExtra("url", Api.protocol);
                // Both protocol links open IdentifyWebViewActivity with showPermissions set to
                // false.
                intent.putExtra("showPermissions", false);
                startActivity(intent);
                break;
            case R.id.p_yinsi:
                intent.setClass(this, IdentifyWebViewActivity.class);
                intent.putExtra("url", Api.privacy_policy);
                intent.putExtra("showPermissions", false);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * mobile and passwd are final because the success callback saves them to Hawk.
     */
    public void request(String url, final String mobile, final String passwd) {
        //请求登录
        JSONObject params = new JSONObject();
        try {
            params.put("mobile", mobile);
            params.put("passwd", passwd);
            params.put("register_id", Api.REGISTRATION_ID);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String payload = params.toString();
        ProgressDialogUtil.showProgressDialog(this);
        HttpRequestUtil.httpRequest(url, payload, new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse response) {
                ProgressDialogUtil.dismiss();
                // On any other error code only the dialog is dismissed, and the user stays on this
                // screen.
                if (response.error.equals("0")) {
                    Data data = response.data;
                    //保存用户信息
                    Hawk.put("user", data);
                    Hawk.put("mobile", mobile);
                    Hawk.put("password", passwd);
                    Hawk.put("token", data.token);
                    // The token is copied into Api and App before requestStatus is called.
                    Api.TOKEN = data.token;
                    App.getInstance().setTOKEN(Api.TOKEN);
                    //开启推送
                    if (JPushInterface.isPushStopped(getApplicationContext())) {
                        JPushInterface.resumePush(getApplicationContext());
                    }
                    //请求店铺状态
                    requestStatus("biz/shop/shop/index");
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                ProgressDialogUtil.dismiss();
            }
        });

    }

    public String getUserAgent() {
        // Creates a WebView only to read its default user agent, then appends "com.waimai.android"
        // directly, with no separator.
        StringBuilder defaultUserAgent = new StringBuilder(new WebView(this).getSettings().getUserAgentString());
        defaultUserAgent.append("com.waimai.android");
        return defaultUserAgent.toString();
    }

    public void requestStatus(String url) {
        JSONObject params = new JSONObject();
        // The status request sends an empty JSON object.
        String payload = params.toString();
        HttpRequestUtil.httpRequest(url, payload, new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse response) {
                if (response.error.equals("0")) {
                    Data data = response.data;
                    Hawk.put("is_verify", data.is_verify);
                    Hawk.put("tmpl_type", data.tmpl_type);
                    // Only the string "1" counts as verified. Any other value, including null,
                    // opens the identity page and leaves this screen open.
                    if ("1".equals(data.is_verify)) {
                        Intent intent = new Intent();
                        intent.setClass(mContext, MainActivity.class);
                        startActivity(intent);
                        ToastUtil.show(mContext, getString(R.string.登录成功));
                        finish();
                    } else {
                        Intent intent = new Intent();
                        intent.setClass(mContext, IdentifyWebViewActivity.class);
                        intent.putExtra("url", Api.IDENTIFY);
                        startActivity(intent);
                    }
                } else {
                    // On a non "0" error or a failure, the App token is set to an empty string,
                    // but the token and credentials saved in Hawk by the login remain.
                    App.getInstance().setTOKEN("");
                    ProgressDialogUtil.dismiss();
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                App.getInstance().setTOKEN("");
                ProgressDialogUtil.dismiss();
            }
        });
    }
}
