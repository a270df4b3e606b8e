/*
 * Drives the money screen through the stub server. A logged-in open loads the balance and a first
 * page of ten log rows. A load-more fetches page two, and taps on a row and on the withdraw entry
 * start the detail and withdraw screens. A posted RefreshEvent reloads the list back to one page.
 * A second test opens with no session to reach the fail state, then logs in and retries through
 * its button; open() keeps the controller so the @After method can destroy the same screen.
 */
package com.dorronor.waimaibiz.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dorronor.waimaibiz.AppTestCase;
import com.dorronor.waimaibiz.R;
import com.dorronor.waimaibiz.activity.MoneyListDetailsActivity;
import com.dorronor.waimaibiz.activity.MoneyManagerActivity;
import com.dorronor.waimaibiz.activity.WithdrawActivity;
import com.dorronor.waimaibiz.model.RefreshEvent;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The money screen: balance and the money log from the stub server, paged. */
public class MoneyManagerTest extends AppTestCase {

    /**
     * Held past the test body so close() destroys the very instance that open() built.
     */
    private ActivityController<MoneyManagerActivity> screen;
    private MoneyManagerActivity activity;

    @Test
    public void showsBalanceAndPagesAndOpensDetails() {
        logIn();
        open();
        ListView list = activity.findViewById(R.id.lv_message);
        // waitFor polls until the asynchronous first load lands; ten rows make one page.
        waitFor(() -> list.getCount() == 10);
        assertEquals("1288.50", text(activity.findViewById(R.id.tv_balance)));
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("订单结算", text(first.findViewById(R.id.tv_intro)));
        assertEquals("+21.00", text(first.findViewById(R.id.tv_money)));

        ((TwinklingRefreshLayout) activity.findViewById(R.id.refresh_layout)).startLoadMore();
        // Twenty rows means a second page of ten was appended, and the last log request must have
        // asked for page 2.
        waitFor(() -> list.getCount() == 20);
        assertEquals("2", String.valueOf(server.last("biz/shop/money/log").get("page")));

        // Position 12 lies on the second page, so this also checks that appended rows keep their
        // own log ids (113 here).
        list.performItemClick(null, 12, 12);
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(MoneyListDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("113", details.getStringExtra("log_id"));
        activity.findViewById(R.id.ll_withdraw_list).performClick();
        Intent withdraw = shadowOf(activity).getNextStartedActivity();
        assertEquals(WithdrawActivity.class.getName(), withdraw.getComponent().getClassName());
        // The withdraw screen receives the balance as the same string the header shows.
        assertEquals("1288.50", withdraw.getStringExtra("money"));

        // The event makes the screen reload from the first page, so the count drops from 20 back
        // to 10.
        EventBus.getDefault().post(new RefreshEvent("withdraw_ok"));
        waitFor(() -> list.getCount() == 10);
    }

    @Test
    public void failStateRetries() {
        // No session yet: the server refuses the token, and the screen shows its fail state.
        open();
        // The retry button exists only once the fail layout is inflated, so the null check must
        // come before isShown().
        waitFor(() -> activity.findViewById(R.id.button) != null && activity.findViewById(R.id.button).isShown());
        assertFalse(activity.findViewById(R.id.refresh_layout).isShown());

        logIn();
        // The retry runs after logIn(), so this second request carries an accepted session.
        activity.findViewById(R.id.button).performClick();
        ListView list = activity.findViewById(R.id.lv_message);
        waitFor(() -> list.getCount() == 10 && list.isShown());
        assertFalse(activity.findViewById(R.id.button).isShown());
    }

    private void open() {
        screen = Robolectric.buildActivity(MoneyManagerActivity.class).setup();
        activity = screen.get();
    }

    @After
    public void close() {
        // The screen listens on EventBus until it is destroyed.
        screen.destroy();
    }

    /**
     * Casts without checking, so the view must be a TextView or the helper throws
     * ClassCastException.
     */
    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
