/*
 * Exercises the order-management tab inside a bare host activity, using the stub server's seeded
 * orders. Before each test, the server is reset, a session is opened, and the fragment is added
 * synchronously. After each test, the host is driven through pause, stop and destroy. The tests
 * cover four things: the tab strip switching the view pager, per-status counts arriving through
 * EventBus, each page's list loading and paging from the server, and the pre-order screen. Helpers
 * read label text and build list rows. They also count how many order-list requests were sent with
 * a given status, so a test can tell which lists reloaded.
 */
package com.dorronor.waimaibiz.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dorronor.stubserver.StubServer;
import com.dorronor.waimaibiz.AppTestCase;
import com.dorronor.waimaibiz.R;
import com.dorronor.waimaibiz.activity.AdvanceOrderActivity;
import com.dorronor.waimaibiz.activity.BaseActivity;
import com.dorronor.waimaibiz.activity.ScanOrderActivity;
import com.dorronor.waimaibiz.fragment.OrderMangerFragment;
import com.dorronor.waimaibiz.fragment.WaiMaiOrderListFragment;
import com.google.android.material.tabs.TabLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/** The order tab hosted in a plain screen, logged in against the stub server's seeded orders. */
public class OrderManagerTest extends AppTestCase {

    /**
     * Tab containers in pager order: index i selects page i. `NUMS[i]` is the count label for the
     * same tab.
     */
    private static final int[] TABS = {R.id.ll_receive_order, R.id.ll_send_order, R.id.ll_take_order,
            R.id.ll_reminder_order, R.id.ll_back_order};
    private static final int[] NUMS = {R.id.tv_receive_num, R.id.tv_send_order_num, R.id.tv_take_order_num,
            R.id.tv_reminder_order_num, R.id.tv_back_order_num};

    private ActivityController<BaseActivity> host;
    private OrderMangerFragment fragment;

    /**
     * The server is reset and the session opened before the fragment exists, so its first loads
     * see the seeded orders and a valid token.
     */
    @Before
    public void openTab() {
        server.reset();
        logIn();
        host = Robolectric.buildActivity(BaseActivity.class).setup();
        fragment = new OrderMangerFragment();
        // `commitNow` attaches the fragment synchronously, so its views can be found as soon as
        // `setUp` returns.
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
    }

    @After
    public void closeTab() {
        // Drives the host to destroyed, so the fragment's lifecycle ends before the next test
        // builds a new one.
        host.pause().stop().destroy();
    }

    @Test
    public void tabsSwitchPagesAndSelectionAndScanOpens() {
        // Tabs are visited out of order, 3 then 1 then 0. Each click must move the pager to that
        // index and leave exactly that one tab selected.
        for (int tab : new int[]{3, 1, 0}) {
            click(host.get().findViewById(TABS[tab]));
            assertEquals(tab, fragment.getViewPage().getCurrentItem());
            for (int i = 0; i < TABS.length; i++) {
                assertEquals(i == tab, host.get().findViewById(TABS[i]).isSelected());
            }
        }
        // On this screen the title's left button opens the scanner rather than going back.
        click(host.get().findViewById(R.id.title_back));
        assertEquals(ScanOrderActivity.class.getName(), shadowOf(host.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void countsPostedByTheListsShowOnTheTabs() {
        // seeded: 2 new, 2 to deliver, 1 pick-up, 1 urged, 1 refund asked, 1 pre-order
        waitFor(() -> "2".equals(text(NUMS[0])) && "1".equals(text(NUMS[4])));
        // The pre-order is not counted on any tab, so the five labels read 2, 2, 1, 1, 1.
        String[] expected = {"2", "2", "1", "1", "1"};
        for (int i = 0; i < NUMS.length; i++) assertEquals(expected[i], text(NUMS[i]));
        assertEquals(View.VISIBLE, host.get().findViewById(R.id.iv_read_point).getVisibility());

        // A posted map updates the labels. Keys missing from it read as "0": only `wait_pei` is 3
        // here, so the labels become 0, 3, 0, 0, 0.
        HashMap<String, String> counts = new HashMap<>();
        counts.put("wait_pei", "3");
        counts.put("yuding", "0");
        EventBus.getDefault().post(counts);
        expected = new String[]{"0", "3", "0", "0", "0"};
        for (int i = 0; i < NUMS.length; i++) assertEquals(expected[i], text(NUMS[i]));
        assertEquals(View.GONE, host.get().findViewById(R.id.iv_read_point).getVisibility());
    }

    @Test
    public void aListShowsItsOrdersAndReloadsWhenItsPageIsShownAgain() {
        // Page fragments create their views later than the parent, so the test waits until page 1
        // has one.
        waitFor(() -> fragment.getmFragmentList().get(1).getView() != null);
        ListView list = fragment.getmFragmentList().get(1).getView().findViewById(R.id.lv_order);
        // Page 1 holds the two orders awaiting delivery, #1003 and #1005, in that order.
        waitFor(() -> list.getAdapter().getCount() == 2);
        assertTrue(row(list, 0).startsWith("#1003"));
        assertTrue(row(list, 1).startsWith("#1005"));

        click(host.get().findViewById(TABS[1]));
        // Request counts are taken after the tab switch, so only requests caused by the hide and
        // show below are measured.
        int before19 = requests(19), before18 = requests(18);
        host.get().getSupportFragmentManager().beginTransaction().hide(fragment).commitNow();
        host.get().getSupportFragmentManager().beginTransaction().show(fragment).commitNow();
        // Showing the tab again reloads only the current page: one more request with status 19 and
        // none with status 18.
        waitFor(() -> requests(19) == before19 + 1);
        assertEquals(before18, requests(18));
    }

    @Test
    public void aListOfMoreThanOnePageShowsAllOfThem() {
        // Adds 11 copies of the first seeded order with ids 2000 to 2010. With the 2 seeded new
        // orders, that makes 13.
        for (int k = 0; k < 11; k++) {
            Map<String, Object> order = new LinkedHashMap<>(server.shop().orders.get(0));
            order.put("order_id", String.valueOf(2000 + k));
            server.shop().orders.add(order);
        }
        waitFor(() -> fragment.getmFragmentList().get(0).getView() != null);
        ((WaiMaiOrderListFragment) fragment.getmFragmentList().get(0)).refreshNewOrder();
        ListView list = fragment.getmFragmentList().get(0).getView().findViewById(R.id.lv_order);
        // The first page holds at least 10 rows.
        waitFor(() -> list.getAdapter().getCount() >= 10);
        // Selecting the last row scrolls to the end, which is what asks for the next page.
        list.setSelection(list.getAdapter().getCount() - 1);
        // Both pages together hold all 13 orders.
        waitFor(() -> list.getAdapter().getCount() == 13);
        assertEquals("13", text(NUMS[0]));
        // Row 12 is the last one added, k = 10, which gives id 2010.
        assertTrue(row(list, 12).startsWith("#2010"));
    }

    @Test
    public void advanceOrdersOpenWithThePreOrdersAndClose() {
        // The second title action opens the pre-order screen. That screen is built from the intent
        // the host started.
        click(host.get().findViewById(R.id.right_second_tv));
        Intent next = shadowOf(host.get()).getNextStartedActivity();
        AdvanceOrderActivity advance = Robolectric.buildActivity(AdvanceOrderActivity.class, next).setup().get();
        assertEquals("预订单", ((TextView) advance.findViewById(R.id.title_name)).getText().toString());
        TabLayout tabs = advance.findViewById(R.id.tabLayout);
        // Only one tab is shown on this screen.
        assertEquals(1, tabs.getTabCount());
        waitFor(() -> advance.findViewById(R.id.lv_order) != null);
        ListView list = advance.findViewById(R.id.lv_order);
        waitFor(() -> list.getAdapter().getCount() == 1);
        // The single seeded pre-order, #1007.
        assertTrue(row(list, 0).startsWith("#1007"));

        // The title's back button finishes the pre-order screen.
        advance.findViewById(R.id.title_back).performClick();
        assertTrue(advance.isFinishing());
    }

    private String text(int id) {
        return ((TextView) host.get().findViewById(id)).getText().toString();
    }

    /**
     * Builds a fresh row view for the position from the adapter, so no layout pass of the list is
     * needed.
     */
    private static String row(ListView list, int position) {
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(android.R.id.text1)).getText().toString();
    }

    /**
     * Counts order-list requests sent with this status. Both values go through `String.valueOf`
     * because the stub parses the JSON number as a `Long`, while `status` is an `int`.
     */
    private static int requests(int status) {
        int n = 0;
        for (StubServer.Request r : server.requests()) {
            if ("biz/waimai/order/items".equals(r.api) && String.valueOf(status).equals(String.valueOf(r.get("status")))) n++;
        }
        return n;
    }

    /** Butter Knife's debounce lets the next click through once the main thread has run. */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
