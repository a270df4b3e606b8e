/*
 * Tests the history-orders screen: paged listing, filter fields, and per-line refunds against the
 * stub server. `setUp` waits for the first page of 10 order views in `ll_orders`. Each order view
 * holds a header `TextView` first and its line rows after it. The helpers locate an order by its
 * header text and then the refund button in that order's first line. Refund outcomes are read from
 * the screen's `ViewModel`, which the test fetches with the activity as owner, and from the latest
 * toast.
 */
package com.dorronor.waimaibiz.shop;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import com.dorronor.stubserver.StubServer;
import com.dorronor.waimaibiz.AppTestCase;
import com.dorronor.waimaibiz.R;
import com.dorronor.waimaibiz.activity.HistoryOrderActivity;
import com.dorronor.waimaibiz.viewmodel.HistoryOrderViewModel;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

/** The history orders screen, logged in against the stub server (14 seeded orders, 10 a page). */
public class HistoryOrderTest extends AppTestCase {

    private HistoryOrderActivity activity;
    /**
     * Container with one child per shown order. Child 0 of each order is its header, and child 1
     * is its first line.
     */
    private ViewGroup orders;

    @Before
    public void open() {
        logIn();
        activity = Robolectric.buildActivity(HistoryOrderActivity.class).setup().get();
        orders = activity.findViewById(R.id.ll_orders);
        // The first page is 10 of the 14 seeded orders.
        waitFor(() -> orders.getChildCount() == 10);
    }

    @Test
    public void listsPagesAndSendsFilters() {
        assertEquals("订单号 1001  张三", head(0));
        // "More" appends the next page, 4 orders, and sends `page` 2.
        click(R.id.btn_more);
        waitFor(() -> orders.getChildCount() == 14);
        assertEquals(2L, server.last("biz/order/items").get("page"));

        // Today in the same yyyy-MM-dd form as the start field, so the range from 2000-01-01
        // covers the seeded orders.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        ((EditText) activity.findViewById(R.id.et_status)).setText("8");
        ((EditText) activity.findViewById(R.id.et_from)).setText("dinein");
        ((EditText) activity.findViewById(R.id.et_start)).setText("2000-01-01");
        ((EditText) activity.findViewById(R.id.et_end)).setText(today);
        ((EditText) activity.findViewById(R.id.et_search)).setText("1009");
        // Searching starts over from page 1. Only order 1009 matches, so one order view is left.
        click(R.id.btn_search);
        waitFor(() -> orders.getChildCount() == 1);
        assertEquals("订单号 1009  张三", head(0));
        StubServer.Request sent = server.last("biz/order/items");
        assertEquals(1L, sent.get("page"));
        // The status typed as text "8" is sent as a JSON number, which the stub parses as `8L`.
        assertEquals(8L, sent.get("status"));
        assertEquals("dinein", sent.get("from"));
        // Start and end dates are sent together as a two-element `dateline` list.
        assertEquals(Arrays.asList("2000-01-01", today), sent.get("dateline"));
        assertEquals("1009", sent.get("search"));
    }

    @Test
    public void refundsOneLineAndReportsRefusal() {
        // Fetched with the activity as owner, so this is the same `ViewModel` the screen posts
        // results to.
        HistoryOrderViewModel model = ViewModelProviders.of(activity).get(HistoryOrderViewModel.class);
        refundButton("1008").performClick();
        waitFor(() -> Boolean.TRUE.equals(model.getOperationResult().getValue()));
        assertEquals("退款成功", ShadowToast.getTextOfLatestToast());
        // The pid sent is that of the first line of order 1008.
        assertEquals("10081", server.last("biz/waimai/order/part_refund").get("pid"));
        // The button changes after the result is posted, so the test waits for it instead of
        // asserting at once.
        waitFor(() -> !refundButton("1008").isEnabled());
        assertEquals("已退款", refundButton("1008").getText().toString());

        refundButton("1010").performClick();
        // The server refuses this refund. The result is `FALSE`, and the server's message is shown
        // as the toast.
        waitFor(() -> Boolean.FALSE.equals(model.getOperationResult().getValue()));
        assertEquals("订单已取消，不能退款", ShadowToast.getTextOfLatestToast());
    }

    /** The refund button of the first line of the shown order. */
    private Button refundButton(String orderId) {
        // The trailing space in the prefix keeps an id from matching a longer one. For example,
        // "订单号 100 " does not match the header of order 1001.
        for (int i = 0; i < orders.getChildCount(); i++) {
            if (head(i).startsWith("订单号 " + orderId + " ")) {
                // Child 1 of an order is its first line row, and child 1 of that row is the refund
                // button.
                ViewGroup line = (ViewGroup) ((ViewGroup) orders.getChildAt(i)).getChildAt(1);
                return (Button) line.getChildAt(1);
            }
        }
        // Fails the test with the id when no shown order has it.
        throw new AssertionError("order " + orderId + " not shown");
    }

    private String head(int index) {
        return ((TextView) ((ViewGroup) orders.getChildAt(index)).getChildAt(0)).getText().toString();
    }

    private void click(int id) {
        View view = activity.findViewById(id);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
