/*
 * Tests the shop tab hosted in a bare activity against the stub server. Each test first edits the
 * stub's shop info, then adds the fragment, waits for its load, and runs a manual layout pass.
 * Entry visibility depends on that pass, because constraint groups only apply their visibility to
 * member views during layout. The tests compare the shown figures with a direct fetch of the same
 * shop info. They check which entries hide for empty URLs or a missing dine-in option, and follow
 * each clicked entry to the intent it starts.
 */
package com.dorronor.waimaibiz.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.biz.httputils.HttpRequestUtil;
import com.biz.httputils.listener.HttpRequestCallback;
import com.biz.httputils.mode.BizResponse;
import com.dorronor.waimaibiz.AppTestCase;
import com.dorronor.waimaibiz.R;
import com.dorronor.waimaibiz.activity.BaseActivity;
import com.dorronor.waimaibiz.activity.BusinessHoursSettingActivity;
import com.dorronor.waimaibiz.activity.GoodsManagerActivity;
import com.dorronor.waimaibiz.activity.IdentifyWebViewActivity;
import com.dorronor.waimaibiz.fragment.ShopManagerFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.concurrent.atomic.AtomicReference;

/** The shop tab hosted in a plain screen, logged in against the stub server. */
public class ShopManagerFragmentTest extends AppTestCase {

    private BaseActivity activity;

    @Before
    public void setUp() {
        logIn();
        activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
    }

    @Test
    public void showsFiguresHidesEmptyEntriesAndOpensThem() {
        // Edited before the fragment is added, so its first load already sees an empty URL and no
        // dine-in.
        server.shop().info.put("qiang_order_url", "");
        server.shop().info.put("have_dinein", "0");
        open();
        // The turnover label filling in marks the end of the fragment's load.
        waitFor(() -> text(R.id.tv_turnover).length() > 0);
        layout();

        // Fetches the same shop info directly, so the figures are compared against the server's
        // answer rather than fixed numbers.
        AtomicReference<BizResponse> info = new AtomicReference<>();
        HttpRequestUtil.httpRequest("biz/shop/shop/info", "{}", new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse response) {
                info.set(response);
            }
        });
        waitFor(() -> info.get() != null);
        assertEquals(info.get().data.today_amount, text(R.id.tv_turnover));
        assertEquals(info.get().data.today_order, text(R.id.tv_order_count));
        // With an empty `qiang_order_url`, both of its entry views are hidden.
        assertEquals(View.GONE, visibility(R.id.iv_yOrder));
        assertEquals(View.GONE, visibility(R.id.tv_yOrder));
        assertEquals(View.GONE, visibility(R.id.iv_maidanLog));
        assertEquals(View.VISIBLE, visibility(R.id.iv_yBills));
        // `have_dinein` "0" hides the dine-in entry and its label.
        assertEquals(View.GONE, visibility(R.id.iv_tangshi));
        assertEquals(View.GONE, visibility(R.id.tag4));
        assertEquals(View.VISIBLE, visibility(R.id.iv_waimai));

        click(R.id.iv_waimai);
        Intent goods = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsManagerActivity.class.getName(), goods.getComponent().getClassName());
        // The extra's default passed here is `true`, so reading `false` proves the extra was set
        // to `false`.
        assertFalse(goods.getBooleanExtra(GoodsManagerActivity.EXTRA_IS_TANGSHI, true));
        click(R.id.iv_time);
        assertEquals(BusinessHoursSettingActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        click(R.id.iv_yBills);
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(IdentifyWebViewActivity.class.getName(), web.getComponent().getClassName());
        // The bills page URL is the server's base URL with the bills path appended.
        assertEquals(server.url() + "/wmbiz/webview/qiang/bills", web.getStringExtra("url"));
    }

    @Test
    public void onboardingEntryOnlyForNonEmptyUrl() {
        open();
        // The contract URL is non-empty by default, so the onboarding group becomes visible once
        // loaded.
        waitFor(() -> visibility(R.id.groupJinJian) == View.VISIBLE);
        layout();
        assertEquals(View.VISIBLE, visibility(R.id.iv_jinjian));
        click(R.id.iv_jinjian);
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The contract opens in an outside viewer through `ACTION_VIEW`, with the server's URL as
        // data.
        assertEquals(server.url() + "/wmbiz/newreg/hetong.html", view.getDataString());

        // A new tab whose entry is showing (as after an earlier load) hides it when the url is empty.
        server.shop().hetongUrl = "";
        // A new host, so the second fragment is not stacked on top of the first one.
        activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        open();
        // Forced visible after adding, so reaching `GONE` proves the fragment hid it after reading
        // the empty URL.
        activity.findViewById(R.id.groupJinJian).setVisibility(View.VISIBLE);
        waitFor(() -> visibility(R.id.groupJinJian) == View.GONE);
        layout();
        assertEquals(View.GONE, visibility(R.id.iv_jinjian));
    }

    /**
     * `commitNow` makes the fragment's views exist before the next line looks them up.
     */
    private void open() {
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ShopManagerFragment()).commitNow();
    }

    /** A layout pass, in which the constraint groups pass their visibility on to their views. */
    private void layout() {
        // Measures the window at exactly 1080 by 1920, then lays it out at that size.
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    private int visibility(int id) {
        return activity.findViewById(id).getVisibility();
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
