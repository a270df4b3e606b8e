/*
 * Tests the login screen against the stub server's seeded account. A correct login reaches the
 * main screen, stores a token the server knows and pre-fills both fields next time. A wrong
 * password stays on the screen, and empty fields or an unticked agreement send nothing. A later
 * start after consent carries the push registration id into the login request. login() fills the
 * form and taps once; for a complete form it waits for a new login request and for the progress
 * dialog to close, then returns that request.
 */
package com.dorronor.waimaibiz.login;

import static com.dorronor.waimaibiz.login.ConsentTest.click;
import static com.dorronor.waimaibiz.login.ConsentTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.text.InputType;
import android.widget.CheckBox;
import android.widget.EditText;

import com.dorronor.stubserver.StubServer;
import com.dorronor.waimaibiz.AppTestCase;
import com.dorronor.waimaibiz.R;
import com.dorronor.waimaibiz.activity.ForgetPasswordActivity;
import com.dorronor.waimaibiz.activity.MainActivity;
import com.dorronor.waimaibiz.activity.NewLoginActivity;
import com.dorronor.waimaibiz.activity.RegisterActivity;
import com.dorronor.waimaibiz.model.Api;
import com.orhanobut.hawk.Hawk;

import cn.jpush.android.api.JPushInterface;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The login screen. */
public class LoginTest extends AppTestCase {

    private NewLoginActivity open() {
        return Robolectric.buildActivity(NewLoginActivity.class).setup().get();
    }

    private StubServer.Request login(NewLoginActivity a, String mobile, String passwd, boolean agree) {
        // The earlier request is kept so the wait can spot a new one by identity rather than by
        // content.
        StubServer.Request before = server.last("biz/account/login");
        ((EditText) a.findViewById(R.id.cet_phone)).setText(mobile);
        ((EditText) a.findViewById(R.id.cet_passwd)).setText(passwd);
        ((CheckBox) a.findViewById(R.id.cb_check)).setChecked(agree);
        click(a.findViewById(R.id.btn_login));
        // Incomplete input never reaches the server, so waiting would never end; the earlier
        // request, possibly null, is returned unchanged.
        if (mobile.isEmpty() || passwd.isEmpty() || !agree) return before;
        waitFor(() -> server.last("biz/account/login") != before && !ShadowDialog.getLatestDialog().isShowing());
        return server.last("biz/account/login");
    }

    @Test
    public void seededAccountReachesMainScreenAndIsPrefilledLater() {
        NewLoginActivity a = open();
        StubServer.Request sent = login(a, "13800000000", "123456", true);
        // The password is sent as typed.
        assertEquals("123456", sent.get("passwd"));
        waitFor(a::isFinishing);
        assertEquals(MainActivity.class.getName(), next(a));
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        // The token saved in Hawk must be a key in the server's token table, the session the
        // server issued.
        assertTrue(server.tokens.containsKey((String) Hawk.get("token")));

        // A second open of the screen must show the account and password saved by the successful
        // login.
        NewLoginActivity again = open();
        assertEquals("13800000000", ((EditText) again.findViewById(R.id.cet_phone)).getText().toString());
        assertEquals("123456", ((EditText) again.findViewById(R.id.cet_passwd)).getText().toString());
    }

    @Test
    public void laterStartAfterConsentCarriesPushIdIntoLogin() {
        Application app = RuntimeEnvironment.getApplication();
        // Cleared first so the assertNull proves the first onCreate did not register push.
        Api.REGISTRATION_ID = null;
        app.onCreate(); // no consent yet: push is not started
        assertNull(Api.REGISTRATION_ID);
        Hawk.put("is_first_enter", false);
        // With consent stored, this second onCreate starts push and sets a registration id.
        app.onCreate();
        StubServer.Request sent = login(open(), "13800000000", "123456", true);
        assertFalse(JPushInterface.getRegistrationID(app).isEmpty());
        // The login request carries that registration id as register_id.
        assertEquals(JPushInterface.getRegistrationID(app), sent.get("register_id"));
    }

    @Test
    public void wrongPasswordStays() {
        NewLoginActivity a = open();
        // 654321 is not the seeded password, so the server refuses and no token is saved.
        login(a, "13800000000", "654321", true);
        assertNull(next(a));
        assertFalse(a.isFinishing());
        assertNull(Hawk.get("token"));
    }

    @Test
    public void emptyFieldsAndUntickedAgreementAreRefused() {
        NewLoginActivity a = open();
        // Requests counted before; an equal count at the end proves neither refused attempt was
        // sent.
        int sent = server.requests().size();
        login(a, "13800000000", "", true);
        assertEquals("账号和密码不能为空", ShadowToast.getTextOfLatestToast());
        login(a, "13800000000", "123456", false);
        assertEquals("请先同意协议", ShadowToast.getTextOfLatestToast());
        assertEquals(sent, server.requests().size());
    }

    @Test
    public void linksAndPasswordToggle() {
        NewLoginActivity a = open();
        click(a.findViewById(R.id.tv_forget_pwd));
        assertEquals(ForgetPasswordActivity.class.getName(), next(a));
        click(a.findViewById(R.id.tv_enter));
        assertEquals(RegisterActivity.class.getName(), next(a));
        EditText passwd = a.findViewById(R.id.cet_passwd);
        click(a.findViewById(R.id.iv_express));
        // Masking with TYPE_MASK_VARIATION compares only the variation bits; the first tap shows
        // the password and the second hides it again.
        assertEquals(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, passwd.getInputType() & InputType.TYPE_MASK_VARIATION);
        click(a.findViewById(R.id.iv_express));
        assertEquals(InputType.TYPE_TEXT_VARIATION_PASSWORD, passwd.getInputType() & InputType.TYPE_MASK_VARIATION);
    }
}
