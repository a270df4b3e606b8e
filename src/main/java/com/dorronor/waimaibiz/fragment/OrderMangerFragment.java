/*
 * Shows five order-list pages in a pager with a matching row of selectable tabs, updates the
 * per-tab count badges from EventBus events, and opens the scan and advance-order screens from the
 * title bar. onCreateView binds the views and registers for events, onActivityCreated fills the
 * pager, and onDestroyView undoes both. The view fields are usable only between those calls. Tab
 * index 0–4 is the shared key: it is the position in mFragmentList, the pager item, the argument
 * to checked and the value held in currentPage.
 */
package com.dorronor.waimaibiz.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorronor.waimaibiz.R;
import com.dorronor.waimaibiz.activity.AdvanceOrderActivity;
import com.dorronor.waimaibiz.activity.ScanOrderActivity;
import com.dorronor.waimaibiz.adapter.OrderFragmentAdapter;
import com.dorronor.waimaibiz.model.RefreshEvent;
import com.dorronor.waimaibiz.utils.Utils;
import com.dorronor.waimaibiz.widget.NoSlideViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class OrderMangerFragment extends BaseFragment {

    TextView titleName;
    LinearLayout llReceiveOrder;
    LinearLayout llSendOrder;
    LinearLayout llTakeOrder;
    LinearLayout llReminderOrder;
    LinearLayout llBackOrder;

    NoSlideViewPager viewPage;
    ImageView ivScan;
    TextView rightTv;
    TextView tvReceiveNum;
    TextView tvSendOrderNum;
    TextView tvTakeOrderNum;
    TextView tvReminderOrderNum;
    TextView tvBackOrderNum;
    private OrderFragmentAdapter mFragmentAdapter;

    /**
     * Set in onPageSelected and sent as text in the RefreshEvent posted when the fragment is shown
     * again; it starts at 0 to match the first page.
     */
    int currentPage = 0;
    TextView rightSecondTv;
    ImageView ivReadPoint;
    private List<Fragment> mFragmentList = new ArrayList<>();

    public List<Fragment> getmFragmentList() {
        return mFragmentList;
    }

    public NoSlideViewPager getViewPage() {
        return viewPage;
    }

    public void setViewPage(NoSlideViewPager viewPage) {
        this.viewPage = viewPage;
    }

    private Unbinder bind;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_manager, null);
        // Must run before any use of the view fields; the Unbinder is kept for onDestroyView.
        bind = ButterKnife.bind(this, view);
        // Paired with the unregister in onDestroyView; EventBus throws if the same subscriber
        // registers twice.
        EventBus.getDefault().register(this);
        return view;
    }

    /**
     * A missing or empty entry shows as "0", so {"wait_pei":"7"} with no "cui" key puts 7 on the
     * second badge and 0 on the fourth.
     */
    @Subscribe
    public void onOrderCountChange(HashMap<String, String> list) {

        tvReceiveNum.setText(validateOrderCount(list.get("wait_jiedan")));
        tvSendOrderNum.setText(validateOrderCount(list.get("wait_pei")));
        tvTakeOrderNum.setText(validateOrderCount(list.get("wait_ziti")));
        tvReminderOrderNum.setText(validateOrderCount(list.get("cui")));
        tvBackOrderNum.setText(validateOrderCount(list.get("refund")));

        // The dot is shown only when Utils.parseInt of the "yuding" entry is above 0; any other
        // result removes it from the layout.
        if (Utils.parseInt(list.get("yuding")) > 0) {
            ivReadPoint.setVisibility(View.VISIBLE);
        } else {
            ivReadPoint.setVisibility(View.GONE);
        }
    }

    /**
     * TextUtils.isEmpty is true for null as well as "", so both give "0".
     */
    private String validateOrderCount(String num) {
        return TextUtils.isEmpty(num) ? "0" : num;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
    }

    private void initData() {

        ivScan.setImageResource(R.mipmap.ic_scan);
        rightTv.setText(R.string.录单);
        titleName.setText(R.string.订单管理);
        rightSecondTv.setText("预订单");
        rightSecondTv.setVisibility(View.VISIBLE);
        // Added in tab order, so the indexes used by checked and onClick line up with these pages.
        mFragmentList.add(WaiMaiOrderListFragment.newInstance(18, null, null));
        mFragmentList.add(WaiMaiOrderListFragment.newInstance(19, null, null));
        mFragmentList.add(WaiMaiOrderListFragment.newInstance(20, null, null));
        mFragmentList.add(WaiMaiOrderListFragment.newInstance(21, null, null));
        mFragmentList.add(WaiMaiOrderListFragment.newInstance(22, null, null));

        mFragmentAdapter = new OrderFragmentAdapter(getChildFragmentManager(), mFragmentList);
        viewPage.setAdapter(mFragmentAdapter);

        // With five pages, a limit of 4 on each side keeps every page alive, so switching tabs
        // does not recreate the list fragments.
        viewPage.setOffscreenPageLimit(4);
        viewPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Tab clicks arrive here too when setCurrentItem changes the page, which keeps
                // currentPage in step.
                currentPage = position;

                checked(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        viewPage.setCurrentItem(0, false);
        checked(0);
    }

    /**
     * Exactly one tab is selected for ids 0–4; any other value clears all five.
     */
    public void checked(int id) {

        llReceiveOrder.setSelected(id == 0);
        llSendOrder.setSelected(id == 1);
        llTakeOrder.setSelected(id == 2);
        llReminderOrder.setSelected(id == 3);
        llBackOrder.setSelected(id == 4);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Page 3 posts "3", so subscribers can refresh that list.
            EventBus.getDefault().post(new RefreshEvent(currentPage + ""));
        }
    }


    /**
     * Receives clicks from all seven listeners set by the binder; the tab cases call checked
     * themselves as well as moving the pager.
     */
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.right_second_tv:
                intent.setClass(getActivity(), AdvanceOrderActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_receive_order:
                viewPage.setCurrentItem(0, false);
                checked(0);
                break;
            case R.id.ll_send_order:
                viewPage.setCurrentItem(1, false);
                checked(1);
                break;
            case R.id.ll_take_order:
                viewPage.setCurrentItem(2, false);
                checked(2);
                break;
            case R.id.ll_reminder_order:
                viewPage.setCurrentItem(3, false);
                checked(3);
                break;
            case R.id.ll_back_order:
                viewPage.setCurrentItem(4, false);
                checked(4);
                break;
            case R.id.title_back:
                // 找到ScanOrderActivity 并启动
                intent.setClass(getActivity(), ScanOrderActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering before unbind stops count events from reaching fields that unbind is about
        // to null.
        EventBus.getDefault().unregister(this);
        bind.unbind();
    }

    public void refreshNewOrder() {
        // Needs initData to have run first, since get(0) on an empty list throws
        // IndexOutOfBoundsException; only the first tab's list is refreshed.
        Fragment fragment = mFragmentList.get(0);
        if (fragment != null && fragment instanceof WaiMaiOrderListFragment) {
            ((WaiMaiOrderListFragment) fragment).refreshNewOrder();
        }
    }
}
