/*
 * Handles merchant signup with a mobile number, an SMS code and a password, gated by an agreement
 * toggle. Requesting a code posts the mobile, plus any image code entered earlier, to
 * magic/sendsms. If the reply's sms_code is "1", a popup asks for an image code, stores it and
 * requests again. Otherwise a 60-second countdown starts on the obtain button. Submit acts only
 * while the toggle is on: it validates the fields locally, then posts to biz/account/setmobile. On
 * success the returned token is saved both in Api.TOKEN and in the App singleton, and
 * IdentifyWebViewActivity opens on Api.IDENTIFY2.
 */
package com.dorronor.waimaibiz.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.biz.httputils.App;
import com.biz.httputils.HttpRequestUtil;
import com.biz.httputils.listener.HttpRequestCallback;
import com.biz.httputils.mode.BizResponse;
import com.dorronor.waimaibiz.R;
import com.dorronor.waimaibiz.model.Api;
import com.dorronor.waimaibiz.utils.ImageCodeUtils;
import com.dorronor.waimaibiz.utils.ProgressDialogUtil;
import com.dorronor.waimaibiz.utils.TimeCount;
import com.dorronor.waimaibiz.utils.ToastUtil;
import com.dorronor.waimaibiz.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * - 注册
 */
public class RegisterActivity extends BaseActivity {

    TextView titleName;
    EditText etMobile;
    EditText etVerifyCode;
    EditText etPassword;
    Button btObtainCode;
    ImageView ivRegister;
    TextView tvProtocol;
    Button btCommit;
    /**
     * Mirrors the agreement toggle on ll_register. It starts false, so commit does nothing until
     * the user ticks the box.
     */
    private boolean isChecked = false;
    private TimeCount time;

    /**
     * Stays null until the first image-code entry. Once set, it is sent with every later SMS
     * request from this activity instance.
     */
    private String imageCode;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        titleName.setText(R.string.外卖商家入驻);
        // Total of 60000 ms with a tick every 1000 ms, which is 60 ticks. The obtain-code button
        // is handed to the countdown.
        time = new TimeCount(60000, 1000,btObtainCode,this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown started by sendSMS when the screen is destroyed.
        time.cancel();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.bt_obtain_code:
                sendVerifyCode();
                break;
            case R.id.tv_protocol:
                Intent intent = new Intent();
                intent.setClass(RegisterActivity.this, IdentifyWebViewActivity.class);
                intent.putExtra("url", "http://"+Api.BASE_URL_NOHTTP+"/page/protocol");
                startActivity(intent);
                break;
            case R.id.bt_commit:
                // While the box is unticked the tap is ignored without a message. Only the gray
                // button background signals this.
                if (isChecked){
                    String mobile = etMobile.getText().toString().trim();
                    String verify_code = etVerifyCode.getText().toString().trim();
                    String passwd = etPassword.getText().toString().trim();
                    // The first failing check shows its toast. The checks run in order: empty
                    // mobile, then empty code, then a password that is empty or shorter than 6
                    // characters after trimming. For example, the password "12345" gives 密码不小于6位.
                    // The mobile format is not checked here, only when a code is requested.
                    if (TextUtils.isEmpty(mobile)) {
                        ToastUtil.show(this, getString(R.string.手机号为空));
                    } else if (TextUtils.isEmpty(verify_code)) {
                        ToastUtil.show(this, getString(R.string.验证码为空));
                    } else if (TextUtils.isEmpty(passwd) || passwd.length() < 6) {
                        ToastUtil.show(this, getString(R.string.密码不小于6位));
                    } else {
                        request("biz/account/setmobile", mobile, passwd, verify_code);
                    }
                }
                break;
            case R.id.ll_register:
                // The flag and both backgrounds change together, so the checkbox image and the
                // commit button colour always match isChecked.
                if (isChecked){
                    isChecked=false;
                    ivRegister.setBackgroundResource(R.mipmap.checkbox_off_bg);
                    btCommit.setBackgroundResource(R.drawable.bg_common_gray);
                }else {
                    isChecked=true;
                    ivRegister.setBackgroundResource(R.mipmap.checkbox_on_bg);
                    btCommit.setBackgroundResource(R.drawable.bg_common_blu);
                }
                break;
        }
    }

    /**
     * - 获取验证码
     */
    public void sendVerifyCode() {
        String mobile = etMobile.getText().toString().trim();
        // An empty number is reported before the format check in Utils.isMobileNumber.
        if (TextUtils.isEmpty(mobile)) {
            ToastUtil.show(this, getString(R.string.手机号为空));
        } else if (!Utils.isMobileNumber(mobile)) {
            ToastUtil.show(this, getString(R.string.手机号长度为11位));
        } else {
            sendSMS("magic/sendsms", mobile);
        }

    }

    //发送短信
    public void sendSMS(String url, String mobile) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mobile", mobile);
            // img_code is sent only after the image popup has supplied a code.
            if (imageCode!=null){
                jsonObject.put("img_code",imageCode);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String json = jsonObject.toString();
        HttpRequestUtil.httpRequest(url, json, new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse response) {
                // The error value "0" means success. Any other value shows the server's message.
                if (response.error.equals("0")) {
                    // An sms_code of "1" means an image code is required, and the countdown does
                    // not start. Any other value starts the countdown and shows a please-wait
                    // toast.
                    if (response.data.sms_code.equals("1")){
                        Message msg = Message.obtain();
                        msg.what = 1;
                        // Posting to mHandler makes showImagePopupWindow run on the thread the
                        // Handler was created on.
                        mHandler.sendMessage(msg);
                    }else {
                        time.start();
                        ToastUtil.show(RegisterActivity.this,getString(R.string.请稍等));
                    }
                } else {
                    ToastUtil.show(RegisterActivity.this, response.message);
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                ToastUtil.show(RegisterActivity.this, "网络异常！");
            }

            @Override
            public void goLogin() {
                Utils.goLogin(RegisterActivity.this);
            }
        });
    }


    //注册请求
    public void request(String url, String mobile, String passwd, String verify_code) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mobile", mobile);
            jsonObject.put("passwd", passwd);
            jsonObject.put("sms", verify_code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String json = jsonObject.toString();
        // Both onSuccess and onFailure dismiss this dialog before doing anything else.
        ProgressDialogUtil.showProgressDialog(this);
        HttpRequestUtil.httpRequest(url, json, new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse response) {
                ProgressDialogUtil.dismiss();
                if (response.error.equals("0")) {
                    ToastUtil.show(RegisterActivity.this, getString(R.string.注册成功));
                    // The token is kept in the static Api field and also handed to the App
                    // singleton.
                    Api.TOKEN = response.data.token;
                    App.getInstance().setTOKEN(Api.TOKEN);
                    Intent intent = new Intent();
                    intent.setClass(RegisterActivity.this,IdentifyWebViewActivity.class);
                    intent.putExtra("url",Api.IDENTIFY2);
                    startActivity(intent);
                    // Finishing means Back from the identity page does not return to registration.
                    finish();
                } else {
                    ToastUtil.show(RegisterActivity.this, response.message);
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                ProgressDialogUtil.dismiss();
                ToastUtil.show(RegisterActivity.this, "网络异常！");
            }

            @Override
            public void goLogin() {
                Utils.goLogin(RegisterActivity.this);
            }
        });
    }

    //############弹框输入图形验证码#################
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 1:
                    showImagePopupWindow();
                    break;
            }

        }
    };

    /**
     * The popup is anchored on the view with id layout. Its listener sends the code back into
     * sendVerifyCode, starting a new SMS request.
     */
    private void showImagePopupWindow(){
        ImageCodeUtils imageCodeUtils = new ImageCodeUtils(this, new ImageCodeUtils.SendSmsCodeListener() {
            @Override
            public void sendSmsCode(String code) {
                // The code is stored before the resend so that sendSMS adds it as img_code.
                imageCode=code;
                // The number is checked and trimmed again, as for the first request.
                sendVerifyCode();
            }
        });
        imageCodeUtils.showImageCodePopupWindow(findViewById(R.id.layout));
    }

}
