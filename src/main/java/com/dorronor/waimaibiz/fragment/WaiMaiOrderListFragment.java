/*
 * Arguments fix the query in onCreate; onCreateView attaches the adapter, starts listening on
 * EventBus and loads page 1. Each request sends status, page and the optional from and dateline. A
 * good answer replaces the rows on page 1 or appends them on later pages, records the page and
 * decides whether paging may go on. A matching RefreshEvent or refreshNewOrder reloads from page
 * 1.
 */
package com.dorronor.waimaibiz.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.biz.httputils.HttpRequestUtil;
import com.biz.httputils.listener.HttpRequestCallback;
import com.biz.httputils.mode.BizResponse;
import com.biz.httputils.mode.Data;
import com.biz.httputils.mode.Item;
import com.dorronor.waimaibiz.R;
import com.dorronor.waimaibiz.model.Api;
import com.dorronor.waimaibiz.model.RefreshEvent;
import com.dorronor.waimaibiz.utils.ToastUtil;
import com.dorronor.waimaibiz.utils.Utils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;

/**
 * The delivery orders of one kind (status 18 new, 19 to deliver, 20 to pick up, 21 urged, 22 refund
 * asked, 23 pre-orders). Each answer also carries the counts of every kind, posted on EventBus for
 * the tabs of OrderMangerFragment. Reaching the end of the list loads the next page while the last
 * answer was a full one.
 */
public class WaiMaiOrderListFragment extends BaseFragment {

    private int status;
    private String from;
    private String dateline;
    private OrderAdapter adapter;
    private static final int PAGE_SIZE = 10;
    /**
     * The last page that loaded. It is set only on a good answer, so a failed request leaves it
     * unchanged.
     */
    private int page;
    /**
     * Gate for paging. It is true only after a full page and is cleared before the next request,
     * so scrolling asks once per page.
     */
    private boolean more;

    public static WaiMaiOrderListFragment newInstance(int status, String from, String dateline) {
        WaiMaiOrderListFragment fragment = new WaiMaiOrderListFragment();
        Bundle args = new Bundle();
        args.putInt("status", status);
        args.putString("from", from);
        args.putString("dateline", dateline);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        status = getArguments().getInt("status");
        from = getArguments().getString("from");
        dateline = getArguments().getString("dateline");
        adapter = new OrderAdapter(getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wai_mai_order_list, container, false);
        ListView listView = view.findViewById(R.id.lv_order);
        listView.setAdapter(adapter);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // onScroll fires on every scroll step and on layout, so the gate stops repeats.
                // For example, 10 rows with rows 0 to 9 visible gives 0 + 10 >= 10 and asks for
                // page 2. If that request fails, more stays false until page 1 loads again.
                if (more && firstVisibleItem + visibleItemCount >= totalItemCount) {
                    more = false;
                    requestData(page + 1);
                }
            }
        });
        // Registered here and unregistered in onDestroyView, so the pair follows the view, which
        // may be created more than once for the same fragment.
        EventBus.getDefault().register(this);
        requestData(1);
        return view;
    }

    /**
     * OrderMangerFragment names the page to reload by its index, which is the status less 18.
     */
    @Subscribe
    public void onEventMainThread(RefreshEvent event) {
        // For example, status 20 answers the message "2", and other indexes are ignored.
        if (String.valueOf(status - 18).equals(event.getmMsg())) {
            requestData(1);
        }
    }

    public void refreshNewOrder() {
        requestData(1);
    }

    /**
     * The parameter shadows the field; the field takes its value only in onSuccess.
     */
    private void requestData(final int page) {
        JSONObject object = new JSONObject();
        try {
            object.put("status", status);
            object.put("page", page);
            // These keys are left out when null, so the server sees no from or dateline at all.
            if (from != null)
                object.put("from", from);
            if (dateline != null)
                object.put("dateline", dateline);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpRequestUtil.httpRequest(Api.API_WAI_MAI_ORDER_LIST, object.toString(), new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse response) {
                if (!"0".equals(response.error)) {
                    // getContext is null once the fragment is detached, which a late answer can
                    // find.
                    if (getContext() != null) ToastUtil.show(getContext(), response.message);
                    return;
                }
                Data data = response.data;
                // Page 1 clears the rows first, so a reload replaces the rows rather than
                // duplicating them.
                if (page == 1) adapter.clear();
                if (data.items != null) adapter.addAll(data.items);
                WaiMaiOrderListFragment.this.page = page;
                // A full page of at least PAGE_SIZE rows allows another: 10 rows gives true, while
                // 7 rows or no items gives false.
                more = data.items != null && data.items.size() >= PAGE_SIZE;
                HashMap<String, String> counts = new HashMap<>();
                counts.put("wait_jiedan", data.wait_jiedan);
                counts.put("wait_pei", data.wait_pei);
                counts.put("wait_ziti", data.wait_ziti);
                counts.put("cui", data.cui);
                counts.put("refund", data.refund);
                counts.put("yuding", data.yuding);
                // Posted as a plain HashMap keyed by count name, so subscribers match on that
                // type.
                EventBus.getDefault().post(counts);
            }

            @Override
            public void goLogin() {
                if (getContext() == null) return;
                Utils.goLogin(getActivity());
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /** A row per order: number and amount, then who ordered it and where it goes. */
    private static class OrderAdapter extends ArrayAdapter<Item> {

        OrderAdapter(Context context) {
            // text1 is the view ArrayAdapter fills with the item's toString; getView overwrites it
            // and text2 right after.
            super(context, android.R.layout.simple_list_item_2, android.R.id.text1);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = super.getView(position, convertView, parent);
            Item item = getItem(position);
            ((TextView) view.findViewById(android.R.id.text1)).setText("#" + item.order_id + "  ¥" + item.amount);
            ((TextView) view.findViewById(android.R.id.text2)).setText(item.contact + "  " + item.addr);
            return view;
        }
    }
}
