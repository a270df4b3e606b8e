/*
 * Tests the Mine tab hosted in a bare BaseActivity after logging in, plus MainActivity's tab
 * restore and version check. Header fields and the unread marker follow the stub shop's info map.
 * The work-status sheet closes the shop on the server, and an expired token leads to login. The
 * toggles persist to ValueStoreUtil, Hawk, MyApplication and the push state, and logout asks
 * before ending the server session. Static client version and stub latest version changed by the
 * last test are set to 6.0 and 6.1 at its end.
 */
package com.dorronor.waimaibiz.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.fragment.app.Fragment;

import com.common.bleutils.ValueStoreUtil;
import com.dorronor.waimaibiz.AppTestCase;
import com.dorronor.waimaibiz.MyApplication;
import com.dorronor.waimaibiz.R;
import com.dorronor.waimaibiz.activity.BaseActivity;
import com.dorronor.waimaibiz.activity.MainActivity;
import com.dorronor.waimaibiz.activity.MessageManagerActivity;
import com.dorronor.waimaibiz.activity.NewLoginActivity;
import com.dorronor.waimaibiz.fragment.MineFragment;
import com.dorronor.waimaibiz.model.Api;
import com.orhanobut.hawk.Hawk;

import cn.jpush.android.api.JPushInterface;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The Mine tab hosted in a plain screen, logged in against the stub server. */
public class MineFragmentTest extends AppTestCase {

    /**
     * Kept so a test can pause and resume the host to make the tab reload.
     */
    private ActivityController<BaseActivity> host;
    private BaseActivity activity;

    @Before
    public void openTab() {
        // Reset before each test so the long-light toggle starts off and its assertion below means
        // the tap turned it on.
        MyApplication.keepScreenLongLight = false;
        logIn();
        host = Robolectric.buildActivity(BaseActivity.class).setup();
        activity = host.get();
        // commitNow attaches the fragment at once under the activity's content root, so its views
        // can be found right away.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MineFragment()).commitNow();
        // A non-empty shop name marks the shop info as loaded.
        waitFor(() -> text(R.id.tv_shop_name).length() > 0);
    }

    @Test
    public void headerShowsShopAndUnreadMarkerRule() {
        assertEquals("示例店", text(R.id.tv_shop_name));
        assertEquals("营业中", text(R.id.tv_status));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_message_show).getVisibility());

        server.shop().info.put("msg", "0");
        server.shop().info.put("yy_status", "0");
        // Pausing and resuming makes the tab fetch the info again, picking up the changed msg and
        // yy_status.
        host.pause().resume();
        waitFor(() -> "打烊中".equals(text(R.id.tv_status)));
        // With msg "0" the unread marker is gone.
        assertEquals(View.GONE, activity.findViewById(R.id.iv_message_show).getVisibility());
    }

    @Test
    public void workStatusSheetClosesShopOnServer() {
        click(R.id.ll_work_status);
        // Item 2 of the status sheet closes the shop, sending yy_status "0" and storing work as
        // false in Hawk.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        waitFor(() -> "打烊中".equals(text(R.id.tv_status)));
        assertEquals("0", server.last("biz/shop/shop/close_shop").get("yy_status"));
        assertEquals("0", server.shop().info.get("yy_status"));
        assertFalse(Hawk.get("work", true));

        // An expired session: the progress closes and the login screen opens.
        server.tokens.remove(Api.TOKEN);
        // With the token removed, item 1 is sent with a session the server no longer accepts.
        click(R.id.ll_work_status);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        // The progress dialog is captured before the wait so its closing can be checked.
        Dialog progress = ShadowDialog.getLatestDialog();
        waitFor(() -> !progress.isShowing());
        assertEquals(NewLoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void togglesStoreTheirValues() {
        // Three toggles tapped together; the lines below check the value each one stored.
        click(R.id.tb_set);
        click(R.id.tb_auto_receive);
        click(R.id.tb_sereen_long_light);
        assertEquals(true, ValueStoreUtil.getInstance().getValue("autoPrint"));
        assertTrue(Hawk.get("auto", false));
        assertEquals(true, ValueStoreUtil.getInstance().getValue("autoReceiveOrder"));
        assertTrue(MyApplication.keepScreenLongLight);
        // The long-light toggle also sets the window's keep-screen-on flag bit.
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);

        ToggleButton pushOff = activity.findViewById(R.id.tb_push_off);
        click(R.id.tb_push_off);
        // Declining the confirm leaves push on: toggle unchecked, push_off false, push not
        // stopped.
        pushDialogButton(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(pushOff.isChecked());
        assertFalse(Hawk.get("push_off", true));
        assertFalse(JPushInterface.isPushStopped(activity));

        click(R.id.tb_push_off);
        // Confirming stops push and stores push_off as true.
        pushDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertTrue(pushOff.isChecked());
        assertTrue(Hawk.get("push_off", false));
        assertTrue(JPushInterface.isPushStopped(activity));
    }

    @Test
    public void logoutAsksThenEndsSessionAndOpensLogin() {
        // The token is saved before logout so its removal from the server can be checked.
        String token = Api.TOKEN;
        Hawk.put("is_first_enter", false);
        RuntimeEnvironment.getApplication().onCreate(); // a start after consent registers push
        click(R.id.bt_back);
        Dialog tip = ShadowDialog.getLatestDialog();
        // The negative button closes the tip without any logout request.
        click(tip.findViewById(R.id.tip_negative));
        assertFalse(tip.isShowing());
        assertNull(server.last("biz/account/logout"));

        click(R.id.bt_back);
        tip = ShadowDialog.getLatestDialog();
        click(tip.findViewById(R.id.tip_positive));
        // peek leaves the started intent in place so getNextStartedActivity below still finds it.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertFalse(tip.isShowing());
        assertFalse(server.tokens.containsKey(token));
        assertFalse(JPushInterface.getRegistrationID(activity).isEmpty());
        // The logout request carries the push registration id.
        assertEquals(JPushInterface.getRegistrationID(activity), server.last("biz/account/logout").get("register_id"));
        assertEquals(NewLoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void linksOpenTheirScreens() {
        click(R.id.ll_my_message);
        assertEquals(MessageManagerActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        click(R.id.ll_service);
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The service row opens the dialer with the fixed number rather than calling directly.
        assertEquals("tel:4000000000", dial.getDataString());
    }

    @Test
    public void mainScreenKeepsOneTabWhenRecreatedAndOffersOnlyNewerVersions() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.get().findViewById(R.id.tab_mine).performClick();
        // After recreate exactly one fragment is shown, the Mine tab, and its tab button stays
        // selected.
        controller.recreate();
        MainActivity main = controller.get();
        List<Fragment> shown = new ArrayList<>();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (!f.isHidden()) shown.add(f);
        }
        assertEquals(1, shown.size());
        assertTrue(shown.get(0) instanceof MineFragment);
        assertTrue(main.findViewById(R.id.tab_mine).isSelected());

        // A server version older than the client's yields only the up-to-date toast with the
        // client version, and no update dialog.
        server.latestVersion = "5.9";
        main.findViewById(R.id.ll_version).performClick();
        waitFor(() -> "已是最新版本 6.0".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog);
        // 6.10 beats 6.9 when parts are compared as numbers (10 > 9), so the update dialog
        // appears; as decimals 6.10 would read lower.
        Api.CLIENT_VER = "6.9";
        server.latestVersion = "6.10";
        main.findViewById(R.id.ll_version).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog);
        // Sets the static client version to 6.0, the value the toast showed, and the stub latest
        // to 6.1.
        Api.CLIENT_VER = "6.0";
        server.latestVersion = "6.1";
    }

    private void pushDialogButton(int which) {
        // The cast requires the latest dialog to be an appcompat AlertDialog, the push confirm.
        androidx.appcompat.app.AlertDialog ask = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        click(ask.getButton(which));
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void click(int id) {
        click(activity.findViewById(id));
    }

    /** Clicks and lets the main thread run (ButterKnife's click debouncing re-arms on it). */
    private static void click(View view) {
        // No assertion on the result, unlike ProductTest's helper, so a view without a listener
        // passes silently.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
