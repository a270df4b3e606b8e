/*
 * Tests the business-hours screen against the stub server after logging in. Each test opens the
 * screen and waits until the pre-order day and pre-order switch labels have been filled from the
 * fetched shop info. Changes are made by clicking a row and choosing an item in the resulting list
 * dialog. The test then checks both the label and what the server received and stored. A refused
 * change must leave the server's value and the label as they were.
 */
package com.dorronor.waimaibiz.shop;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.dorronor.waimaibiz.AppTestCase;
import com.dorronor.waimaibiz.R;
import com.dorronor.waimaibiz.activity.BusinessHoursActivity;
import com.dorronor.waimaibiz.activity.BusinessHoursSettingActivity;
import com.dorronor.waimaibiz.model.Api;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The business hours screen, logged in against the stub server. */
public class BusinessHoursSettingTest extends AppTestCase {

    private BusinessHoursSettingActivity activity;

    /**
     * Both labels are filled asynchronously, so the test waits for them before any assertion reads
     * the screen.
     */
    @Before
    public void open() {
        logIn();
        activity = Robolectric.buildActivity(BusinessHoursSettingActivity.class).setup().get();
        waitFor(() -> text(R.id.tv_order_time).length() > 0 && text(R.id.tv_book).length() > 0);
    }

    @Test
    public void showsFetchedTimesAndSetsPreOrderDays() {
        assertEquals("营业时间设置", text(R.id.title_name));
        assertEquals("周一,周二,周三,周四,周五,周六", text(R.id.tv_time_set));
        assertEquals("10:00-13:59,17:00-20:59", text(R.id.tv_delivery_time));
        assertEquals("2天", text(R.id.tv_order_time));
        assertEquals("是", text(R.id.tv_book));

        // Item index 4 is 5 days: the label becomes "5天", and "5" is sent as a string and stored
        // by the server.
        click(R.id.ll_order_time);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(4);
        waitFor(() -> "5天".equals(text(R.id.tv_order_time)));
        assertEquals("5", server.last("biz/shop/shop/update_yuyue_day").get("yuyue_day"));
        assertEquals("5", server.shop().info.get("yuyue_day"));
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());

        // The opening hours screen returns OK: the times are read again.
        click(R.id.ll_time_set);
        // The hours screen is started for a result, so the test can answer it below.
        Intent hours = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(BusinessHoursActivity.class.getName(), hours.getComponent().getClassName());
        // The server value is changed before the result arrives, so the reload is visible as "3天"
        // instead of the earlier "5天".
        server.shop().info.put("yuyue_day", "3");
        shadowOf(activity).receiveResult(hours, Activity.RESULT_OK, null);
        waitFor(() -> "3天".equals(text(R.id.tv_order_time)));
        click(R.id.ll_order_time);
        // After the reload, the day picker offers 7 choices.
        assertEquals(7, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems().length);
    }

    @Test
    public void preOrderSwitchUpdatesServerAndRefusalKeepsLabel() {
        click(R.id.ll_book);
        // Item 1 is the "否" choice, which the server receives as `yuyue_status` "0".
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        waitFor(() -> "否".equals(text(R.id.tv_book)));
        assertEquals("0", server.last("biz/shop/shop/update_yuyue_status").get("yuyue_status"));
        assertEquals("0", server.shop().info.get("yuyue_status"));

        // The server no longer takes the session: the change is refused and the label stays.
        server.tokens.remove(Api.TOKEN);
        // Item 0 asks for "1", which the server will refuse now that the token has been removed.
        click(R.id.ll_book);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        // The progress dialog is captured right after the choice. It hiding is the sign that the
        // refused request has finished.
        Dialog progress = ShadowDialog.getLatestDialog();
        waitFor(() -> !progress.isShowing());
        // The request did go out with "1". The server kept "0", and the label still shows "否".
        assertEquals("1", server.last("biz/shop/shop/update_yuyue_status").get("yuyue_status"));
        assertEquals("0", server.shop().info.get("yuyue_status"));
        assertEquals("否", text(R.id.tv_book));
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Clicks and lets the main thread run (ButterKnife's click debouncing re-arms on it). */
    private void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
