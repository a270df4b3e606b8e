/*
 * Runs registration with an SMS code against the stub server, which records SMS codes, image codes
 * and send times by mobile number. A first code request disables the button, and the code read
 * back from smsCodes completes registration into the identity-check web screen. A repeat request
 * within the server's window needs an image code in a popup before the SMS goes out, and then the
 * button counts down. A sequence of invalid inputs is refused without any request.
 */
package com.dorronor.waimaibiz.login;

import static com.dorronor.waimaibiz.login.ConsentTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.biz.httputils.App;
import com.dorronor.waimaibiz.AppTestCase;
import com.dorronor.waimaibiz.R;
import com.dorronor.waimaibiz.activity.IdentifyWebViewActivity;
import com.dorronor.waimaibiz.activity.RegisterActivity;
import com.dorronor.waimaibiz.model.Api;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Registration with an SMS code. */
public class RegisterTest extends AppTestCase {

    private RegisterActivity a;

    /**
     * Keeps the screen in the field a for type() and the clicks, and returns the code button every
     * test taps.
     */
    private Button open() {
        a = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        return a.findViewById(R.id.bt_obtain_code);
    }

    private void type(int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static PopupWindow popup() {
        // Robolectric tracks the latest popup window shown in the application.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void codeFromServerThenRegisterOpensVerification() {
        Button code = open();
        type(R.id.et_mobile, "13911110001");
        click(code);
        // A disabled button marks the code as sent and the countdown as started.
        waitFor(() -> !code.isEnabled());
        assertEquals("请稍等", ShadowToast.getTextOfLatestToast());
        // Uses the very code the stub issued for this number.
        type(R.id.et_verify_code, server.smsCodes.get("13911110001"));
        type(R.id.et_password, "abcdef");
        // Ticks the agreement first; without it the commit tap is ignored, as the refusals test
        // shows.
        click(a.findViewById(R.id.ll_register));
        click(a.findViewById(R.id.bt_commit));
        waitFor(a::isFinishing);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(IdentifyWebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Api.IDENTIFY2, next.getStringExtra("url"));
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        // assertSame: the token the app now holds maps in the stub to the same account object
        // created for this number.
        assertSame(server.accounts.get("13911110001"), server.tokens.get(App.getInstance().getTOKEN()));
    }

    @Test
    public void repeatedCodeNeedsImageCodeThenCountsDown() {
        synchronized (server) {
            // A send time of just now makes the next code request a repeat, which is what brings
            // up the image-code popup.
            server.smsSentAt.put("13911110002", System.currentTimeMillis()); // a code went out a moment ago
        }
        Button code = open();
        type(R.id.et_mobile, "13911110002");
        click(code);
        waitFor(() -> popup() != null && popup().isShowing());
        // The button stays enabled while the popup is up, because no SMS has been sent yet.
        assertTrue(code.isEnabled());
        View pop = popup().getContentView();
        // The image code loads asynchronously into the popup, so the test waits for the drawable.
        waitFor(() -> ((ImageView) pop.findViewById(R.id.iv_image_code)).getDrawable() != null);
        String img = server.imgCodes.get("13911110002");
        ((EditText) pop.findViewById(R.id.et_image_code)).setText(img);
        pop.findViewById(R.id.bt_image_code_confirm).performClick();
        waitFor(() -> !code.isEnabled());
        assertFalse(popup().isShowing());
        // The typed image code goes out with the SMS request, and the server then records an SMS
        // code.
        assertEquals(img, server.last("magic/sendsms").get("img_code"));
        assertTrue(server.smsCodes.containsKey("13911110002"));
        // Advancing the main looper 61 seconds runs the whole countdown, after which the button is
        // enabled again with its initial label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(code.isEnabled());
        assertEquals("获取验证码", code.getText().toString());
    }

    @Test
    public void refusals() {
        Button code = open();
        int sent = server.requests().size();
        click(code);
        assertEquals("手机号为空", ShadowToast.getTextOfLatestToast());
        type(R.id.et_mobile, "12345");
        click(code);
        // "12345" has five digits, so the length rule is hit after the empty check.
        assertEquals("手机号长度为11位", ShadowToast.getTextOfLatestToast());

        type(R.id.et_mobile, "13911110003");
        type(R.id.et_password, "12345");
        int toasts = ShadowToast.shownToastCount();
        // Agreement not ticked yet, so no new toast is shown and the count stays equal.
        click(a.findViewById(R.id.bt_commit)); // agreement not ticked: ignored
        assertEquals(toasts, ShadowToast.shownToastCount());
        click(a.findViewById(R.id.ll_register));
        click(a.findViewById(R.id.bt_commit));
        assertEquals("验证码为空", ShadowToast.getTextOfLatestToast());
        type(R.id.et_verify_code, "123456");
        click(a.findViewById(R.id.bt_commit));
        // Five characters fall below the six-character minimum.
        assertEquals("密码不小于6位", ShadowToast.getTextOfLatestToast());
        type(R.id.et_mobile, "");
        // With the password still too short, the empty mobile is reported, so the mobile is
        // checked before the password.
        click(a.findViewById(R.id.bt_commit));
        assertEquals("手机号为空", ShadowToast.getTextOfLatestToast());
        assertEquals(sent, server.requests().size());
    }
}
