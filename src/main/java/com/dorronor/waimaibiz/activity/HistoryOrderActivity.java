/*
 * Lists past orders from HistoryOrderViewModel and lets each order line be refunded. The filter
 * fields are read again on every request, so a search, "more" and the reload after a refund all
 * use the filters as they are typed at that moment. A page-1 answer replaces the list and any
 * other page is added to it. page tracks the last page that arrived, and "more" asks for the one
 * after it. After each answer the whole list is rebuilt by hand into llOrders.
 */
package com.dorronor.waimaibiz.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import com.biz.httputils.mode.Item;
import com.dorronor.waimaibiz.R;
import com.dorronor.waimaibiz.viewmodel.HistoryOrderViewModel;

import java.util.ArrayList;

/**
 * History orders: the list from HistoryOrderViewModel with its filters (status, from, date range,
 * search), page 1 on load and on search, the next page on "more", and the refund of one order line.
 */
public class HistoryOrderActivity extends BaseActivity {

    private HistoryOrderViewModel viewModel;
    private EditText etStatus, etFrom, etStart, etEnd, etSearch;
    private LinearLayout llOrders;
    /**
     * Every order loaded so far across pages; it is cleared only when page 1 arrives.
     */
    private final ArrayList<Item> orders = new ArrayList<>();
    /**
     * The last page the view model delivered, not the last one asked for.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_order);
        ((TextView) findViewById(R.id.title_name)).setText("历史订单");
        findViewById(R.id.title_back).setOnClickListener(v -> finish());
        etStatus = findViewById(R.id.et_status);
        etFrom = findViewById(R.id.et_from);
        etStart = findViewById(R.id.et_start);
        etEnd = findViewById(R.id.et_end);
        etSearch = findViewById(R.id.et_search);
        llOrders = findViewById(R.id.ll_orders);
        findViewById(R.id.btn_search).setOnClickListener(v -> request(1));
        // After page 2 arrives, page is 2 and "more" asks for page 3.
        findViewById(R.id.btn_more).setOnClickListener(v -> request(page + 1));

        viewModel = ViewModelProviders.of(this).get(HistoryOrderViewModel.class);
        viewModel.getPageData().observe(this, pageData -> {
            // A page-1 answer starts over, e.g. after a search with new filters, so rows from
            // earlier filters don't stay in the list.
            if (pageData.getPage() == 1) {
                orders.clear();
            }
            if (pageData.getItems() != null) {
                orders.addAll(pageData.getItems());
            }
            page = pageData.getPage();
            showOrders();
        });
        // A refunded line changes its order, so the list is read again.
        viewModel.getOperationResult().observe(this, ok -> {
            if (ok) {
                request(1);
            }
        });
        request(1);
    }

    private void request(int page) {
        Integer status = null;
        try {
            // Empty or non-numeric text such as "" or "abc" throws NumberFormatException and
            // leaves status null, which means no status filter.
            status = Integer.valueOf(etStatus.getText().toString().trim());
        } catch (NumberFormatException e) {
            // no status filter
        }
        viewModel.requestOrderList(page, status, text(etFrom), text(etStart), text(etEnd), text(etSearch), this);
    }

    private static String text(EditText editText) {
        String s = editText.getText().toString().trim();
        // Blank fields become null, so the view model can tell an unset filter from a given value.
        return TextUtils.isEmpty(s) ? null : s;
    }

    private void showOrders() {
        // Every update rebuilds the views for all loaded orders, not just the new page.
        llOrders.removeAllViews();
        for (Item order : orders) {
            LinearLayout block = new LinearLayout(this);
            block.setOrientation(LinearLayout.VERTICAL);
            // Padding is given in pixels, not dp.
            block.setPadding(16, 16, 16, 16);
            TextView head = new TextView(this);
            // A null contact shows as empty text.
            head.setText("订单号 " + order.order_id + "  " + (order.contact == null ? "" : order.contact));
            block.addView(head);
            if (order.products != null) {
                for (Item line : order.products) {
                    LinearLayout row = new LinearLayout(this);
                    TextView text = new TextView(this);
                    text.setText(line.title + " x" + line.number + " ￥" + line.price);
                    // Zero width with weight 1 lets the text take the room left beside the button.
                    row.addView(text, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
                    Button refund = new Button(this);
                    // is_refund "1" marks a refunded line, whose button is disabled with no
                    // listener; any other value, null included, offers a refund.
                    if ("1".equals(line.is_refund)) {
                        refund.setText("已退款");
                        refund.setEnabled(false);
                    } else {
                        refund.setText("退款");
                        // The listener holds this order and line and refunds by order_id and the
                        // line's pid; the list is refreshed only when the operation-result
                        // observer sees success.
                        refund.setOnClickListener(v -> viewModel.requestSingleRefund(order.order_id, line.pid, this));
                    }
                    row.addView(refund);
                    block.addView(row);
                }
            }
            llOrders.addView(block);
        }
    }
}
