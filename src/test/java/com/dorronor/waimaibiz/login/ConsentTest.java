/*
 * Checks the launcher's routing and the consent screen. The splash opens consent until the Hawk
 * flag is_first_enter is stored as false, then opens login. On the consent screen the two links
 * open server pages, agreeing stores the flag, starts push and opens login, and cancelling closes
 * without storing anything. The static click and next helpers are shared with the other login
 * tests.
 */
package com.dorronor.waimaibiz.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.biz.httputils.App;
import com.dorronor.waimaibiz.AppTestCase;
import com.dorronor.waimaibiz.R;
import com.dorronor.waimaibiz.activity.NewLoginActivity;
import com.dorronor.waimaibiz.activity.ProtocolActivity;
import com.dorronor.waimaibiz.activity.SplashActivity;
import com.dorronor.waimaibiz.model.Api;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The launcher and the consent screen. */
public class ConsentTest extends AppTestCase {

    static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle(); // lets ButterKnife's debounce take clicks again
    }

    static String next(Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        // Returns null when nothing was started, so callers can assert that no navigation
        // happened.
        return i == null ? null : i.getComponent().getClassName();
    }

    @Test
    public void launcherOpensConsentFirstThenLogin() {
        assertEquals(ProtocolActivity.class.getName(), next(Robolectric.buildActivity(SplashActivity.class).setup().get()));
        // The splash reads this flag to choose between consent and login.
        Hawk.put("is_first_enter", false);
        assertEquals(NewLoginActivity.class.getName(), next(Robolectric.buildActivity(SplashActivity.class).setup().get()));
    }

    @Test
    public void linksOpenServerPagesAndAgreeOpensLogin() {
        // Clearing the cached protocol lets waitFor tell when the screen's fetch has filled it.
        Api.protocol = null;
        ProtocolActivity a = Robolectric.buildActivity(ProtocolActivity.class).setup().get();
        waitFor(() -> Api.protocol != null);
        TextView title = a.findViewById(R.id.tv_content_title);
        // The title text carries clickable spans; span 0 is expected to open the protocol page and
        // span 1 the privacy page.
        ClickableSpan[] spans = ((Spanned) title.getText()).getSpans(0, title.length(), ClickableSpan.class);
        spans[0].onClick(title);
        // Each opened page receives its URL built on the stub server's base address.
        assertEquals(server.url() + "/page/protocol", shadowOf(a).getNextStartedActivity().getStringExtra("url"));
        spans[1].onClick(title);
        assertEquals(server.url() + "/page/privacy", shadowOf(a).getNextStartedActivity().getStringExtra("url"));

        click(a.findViewById(R.id.b_confirm));
        // The default true stands for "never agreed", so reading false proves agreeing stored the
        // flag.
        assertFalse(Hawk.get("is_first_enter", true));
        assertFalse(App.getInstance().getRegistrationID().isEmpty()); // push started
        assertEquals(NewLoginActivity.class.getName(), next(a));
        assertTrue(a.isFinishing());
    }

    @Test
    public void cancelCloses() {
        ProtocolActivity a = Robolectric.buildActivity(ProtocolActivity.class).setup().get();
        click(a.findViewById(R.id.b_cancel));
        assertTrue(a.isFinishing());
        assertEquals(null, next(a));
        // Cancel stored nothing, so the lookup falls back to the default true.
        assertTrue(Hawk.get("is_first_enter", true));
    }
}
