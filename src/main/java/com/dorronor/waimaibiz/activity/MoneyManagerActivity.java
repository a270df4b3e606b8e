/*
 * Shows a shop's balance and a paged list of money log items, loaded from "biz/shop/money/log"
 * through requestData. Pull-to-refresh resets pageNum to 1 and load-more increments it. The
 * success callback replaces the adapter's list when pageNum is 1 and appends to it otherwise, and
 * sets the balance text from the same response. A RefreshEvent whose message is "withdraw_ok"
 * reloads page 1. The balance from the last response is passed on to WithdrawActivity.
 */
package com.dorronor.waimaibiz.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.biz.httputils.HttpRequestUtil;
import com.biz.httputils.listener.HttpRequestCallback;
import com.biz.httputils.mode.BizResponse;
import com.biz.httputils.mode.Item;
import com.dorronor.waimaibiz.R;
import com.dorronor.waimaibiz.adapter.MoneyDetailsAdapter;
import com.dorronor.waimaibiz.model.RefreshEvent;
import com.dorronor.waimaibiz.utils.ProgressDialogUtil;
import com.lcodecore.tkrefreshlayout.Footer.LoadingView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;

import java.util.ArrayList;
import java.util.List;

import me.xdj.view.MultiStateView;
import me.xdj.view.SimpleMultiStateView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class MoneyManagerActivity extends BaseActivity {


    TextView titleName;
    TextView tvBalance;
    ListView lvMessage;
    TwinklingRefreshLayout refreshLayout;
    SimpleMultiStateView multiStateView;
    /**
     * This is the current page of the log, starting at 1. onSuccess reads it again, so it must
     * already hold the requested page when the response arrives.
     */
    int pageNum = 1;

    MoneyDetailsAdapter adapter;
    /**
     * Holds only the items of the latest response; the adapter keeps the accumulated list.
     */
    private List<Item> datas = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_money_manager);
        ButterKnife.bind(this);
        initData();
    }

    /**
     * The balance string from the latest successful response. It is null until a response arrives,
     * and in that case a null "money" extra is passed to WithdrawActivity.
     */
    private String balanceMoney;

    private void initData() {
        // Registered here and unregistered in onDestroy, so onEventMainThread receives events for
        // the activity's whole lifetime.
        EventBus.getDefault().register(this);
        titleName.setText(R.string.资金管理);

        adapter = new MoneyDetailsAdapter(this);
        lvMessage.setAdapter(adapter);
        lvMessage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads from the adapter rather than from datas, because datas holds only the last
                // page while list positions cover every loaded page.
                Item item = adapter.getDatas().get(position);
                Intent intent = new Intent(MoneyManagerActivity.this, MoneyListDetailsActivity.class);
                intent.putExtra("log_id", item.log_id);
                startActivity(intent);
            }
        });

        SinaRefreshView headerView = new SinaRefreshView(this);
        headerView.setArrowResource(R.mipmap.arrow);
        headerView.setTextColor(0xFF745D5C);
        refreshLayout.setHeaderView(headerView);
        LoadingView bottom = new LoadingView(this);
        refreshLayout.setBottomView(bottom);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // For example, after two load-mores pageNum is 3. A pull resets it to 1, so
                // onSuccess replaces the list instead of appending.
                pageNum = 1;
                requestData("biz/shop/money/log", pageNum, false);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                pageNum++;
                requestData("biz/shop/money/log", pageNum, false);
            }
        });
        refreshLayout.setAutoLoadMore(true);

        // The first load passes true, so multiStateView is set to state 10002 instead of showing
        // the progress dialog.
        requestData("biz/shop/money/log", pageNum, true);

        multiStateView.setOnInflateListener(new MultiStateView.OnInflateListener() {
            @Override
            public void onInflate(final int state, View view) {
                // 10004: error state, offers a retry button
                if (state == 10004) {
                    view.findViewById(R.id.button).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The retry uses the current pageNum. That is 1 unless a load-more has
                            // failed after earlier pages loaded.
                            requestData("biz/shop/money/log", pageNum, true);
                        }
                    });
                }
            }
        });
    }


    /**
     * Posts {"page": page} to endurl. isShowViewState chooses between the multiStateView state and
     * the progress dialog while the request is pending.
     */
    public void requestData(String endurl, int page, boolean isShowViewState) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("page", page);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String payload = jsonObject.toString();
        if (isShowViewState) {
            multiStateView.setViewState(10002);
        } else {
            ProgressDialogUtil.showProgressDialog(this);
        }
        HttpRequestUtil.httpRequest(endurl, payload, new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse response) {
                // Both loading indicators are cleared, whichever one was shown.
                multiStateView.setViewState(10001);
                ProgressDialogUtil.dismiss();


                // Ends whichever refresh or load-more is in progress so the layout accepts the
                // next gesture.
                refreshLayout.finishRefreshing();
                refreshLayout.finishLoadmore();
                datas = response.data.items;
                balanceMoney = response.data.money;
                tvBalance.setText(balanceMoney);
                // The choice between replacing and appending reads the pageNum field, not the page
                // argument.
                if (pageNum == 1) {
                    adapter.setDatas(datas);
                    adapter.notifyDataSetChanged();
                } else {
                    adapter.appendDatas(datas);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                ProgressDialogUtil.dismiss();

                // Any failure sets state 10004, whose retry button is wired in the inflate
                // listener.
                multiStateView.setViewState(10004);
                refreshLayout.finishRefreshing();
                refreshLayout.finishLoadmore();
            }
        });
    }

    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.ll_withdraw_list:
                intent.setClass(this, WithdrawActivity.class);
                intent.putExtra("money", balanceMoney);
                startActivity(intent);
                break;
            case R.id.ll_bill_list:
                intent.setClass(this, MoneyDetailActivity.class);
                startActivity(intent);
                break;
        }
    }


    @Subscribe
    public void onEventMainThread(RefreshEvent event) {
        if ("withdraw_ok".equals(event.getmMsg())) {
            // pageNum is reset before the request so the response replaces the list rather than
            // being appended to it; other event messages are ignored.
            pageNum = 1;
            requestData("biz/shop/money/log", 1, false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
