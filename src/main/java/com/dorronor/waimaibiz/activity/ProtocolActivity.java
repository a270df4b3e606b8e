/*
 * Shows a consent screen with a fixed notice and a paragraph in which two character ranges are
 * clickable links. The links open the user agreement and the privacy policy in
 * IdentifyWebViewActivity. The screen observes MyProtocolViewModel and copies the three URLs it
 * delivers into static fields on Api. The link spans read those fields only when tapped, so a tap
 * before the data arrives passes whatever Api held at that moment. Confirm stores is_first_enter
 * as false in Hawk, initialises third-party libraries and moves on to NewLoginActivity. Cancel
 * only finishes the activity and writes nothing.
 */
package com.dorronor.waimaibiz.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.ButterKnife;

import com.dorronor.waimaibiz.R;
import com.dorronor.waimaibiz.model.Api;
import com.dorronor.waimaibiz.model.MyProtocolViewModel;
import com.dorronor.waimaibiz.model.ProtocolModel;
import com.dorronor.waimaibiz.utils.CommonUtilsKt;
import com.orhanobut.hawk.Hawk;

/**
 * - Protocol
 */
public class ProtocolActivity extends BaseActivity {

    private static final String TAG = "jyw";
    /**
     * These fields are filled by the generated binder, which assigns them directly, so they must
     * stay non-private. They are null before bind and after unbind.
     */
    TextView pTitle;
    TextView tvContentTitle;
    TextView tvContent;
    TextView bConfirm;
    TextView bCancel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_protocol);
        // Binding has to follow setContentView, because the finder searches the content view, and
        // it has to precede any use of the fields.
        ButterKnife.bind(this);
        pTitle.setText("温馨提示");
        initData();
    }

    private void initData() {
        MyProtocolViewModel myProtocolViewModel = ViewModelProviders.of(this).get(MyProtocolViewModel.class);
        // With this activity as the lifecycle owner, the observer receives updates only while the
        // activity is at least started and is removed when the activity is destroyed.
        myProtocolViewModel.getContent().observe(this, new Observer<ProtocolModel>() {
            @Override
            public void onChanged(@Nullable ProtocolModel protocolModel) {
                Log.d(TAG, "initData: 数据发生变化了1... "+protocolModel.getPrivacy_protocol());
                Log.d(TAG, "initData: 数据发生变化了2... "+protocolModel.getProtocol());
                Log.d(TAG, "initData: 数据发生变化了3... "+protocolModel.getPrivacy_policy());
                Log.d(TAG, "initData: 数据发生变化了4... "+protocolModel.getPrivacy_protocol_content());
                Api.privacy_protocol = protocolModel.getPrivacy_protocol();
                Api.privacy_policy = protocolModel.getPrivacy_policy();
                Api.protocol = protocolModel.getProtocol();
            }
        });
        // setContent runs at once instead of waiting for the data, since the spans look up the Api
        // URLs at tap time.
        setContent();
    }

    private void setContent() {
        tvContent.setText("基于您的明示授权，我们会在必要范围内获取您的设备信息，相机等权限或信息，您有权拒绝授权。更多详情敬请参阅上述条款。如您同意，请点击“同意”开始接受我们的服务。");

        SpannableStringBuilder builder =
                new SpannableStringBuilder("我们非常重视您的个人信息和隐私保护，为了更好的保障您的个人权益，在使用我们产品前，请务必审慎阅读，充分理解示例店《用户协议》、《隐私政策》各条款，我们会按照上述政策收集、存储、保护和使用您的信息。");
        //创建可点击的文本
        ClickableSpan agreementClick = new TextAgreementClick();
        ClickableSpan privacyClick = new TextPrivacyClick();
        //设置高亮文本
        builder.setSpan(agreementClick, 57, 62, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(privacyClick, 64, 69, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView does not pass touches to ClickableSpan.onClick.
        tvContentTitle.setMovementMethod(LinkMovementMethod.getInstance());        //使链接可点击
        // A transparent highlight hides the background a link normally shows while it is pressed.
        tvContentTitle.setHighlightColor(getResources().getColor(R.color.transparent)); //背景色
        tvContentTitle.setText(builder);
    }

    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.b_cancel:
                finish();
                break;
            case R.id.b_confirm:
                // Consent is recorded before the libraries are initialised and before navigation.
                // Cancel never writes this key.
                Hawk.put("is_first_enter", false);
                // On this path, third-party libraries start only after the user confirms.
                CommonUtilsKt.initThirdLibrary(getApplication()); // 初始化三方库
                intent.setClass(this, NewLoginActivity.class);
                startActivity(intent);
                // Finishing here means Back from the login screen does not return to this screen.
                finish();
                break;
        }
    }

    // 用户协议
    private class TextAgreementClick extends ClickableSpan {
        @Override
        public void updateDrawState(TextPaint ds) {
            // The super call applies the default link colour and underline, and the two calls
            // after it override both.
            super.updateDrawState(ds);
            ds.setColor(Color.RED);   //设置文字颜色
            ds.setUnderlineText(false); //设置下划线
        }

        @Override
        public void onClick(@NonNull View widget) {
            Intent intent = new Intent();
            intent.setClass(ProtocolActivity.this, IdentifyWebViewActivity.class);
            // This value is read at tap time, so it is the one the last onChanged stored, or Api's
            // earlier value if no data has arrived yet.
            intent.putExtra("url", Api.protocol);
            intent.putExtra("showPermissions", false);
            startActivity(intent);
        }
    }

    // 隐私政策
    private class TextPrivacyClick extends ClickableSpan {
        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(Color.RED);   //设置文字颜色
            ds.setUnderlineText(false); //设置下划线
        }

        @Override
        public void onClick(@NonNull View widget) {
            Intent intent = new Intent();
            intent.setClass(ProtocolActivity.this, IdentifyWebViewActivity.class);
            // Only privacy_policy is opened here. The privacy_protocol value stored by the
            // observer is not used by either span.
            intent.putExtra("url", Api.privacy_policy);
            intent.putExtra("showPermissions", false);
            startActivity(intent);
        }
    }
}
