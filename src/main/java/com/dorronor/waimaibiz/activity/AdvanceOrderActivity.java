/*
 * Shows pre-orders in a single tab, which holds a WaiMaiOrderListFragment for status 23 and is
 * paged through OrderFragmentAdapter.
 */
package com.dorronor.waimaibiz.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.dorronor.waimaibiz.R;
import com.dorronor.waimaibiz.adapter.OrderFragmentAdapter;
import com.dorronor.waimaibiz.fragment.WaiMaiOrderListFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Pre-orders: the pre-order list (status 23, the kind counted as "yuding") under its tab.
 */
public class AdvanceOrderActivity extends BaseActivity {

    TextView titleName;
    TabLayout tabLayout;
    ViewPager viewPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advance_order);
        ButterKnife.bind(this);
        titleName.setText("预订单");
        List<Fragment> fragments = new ArrayList<>();
        // Status 23 selects the pre-orders; the other two arguments are passed as null.
        fragments.add(WaiMaiOrderListFragment.newInstance(23, null, null));
        viewPage.setAdapter(new OrderFragmentAdapter(getSupportFragmentManager(), fragments));
        tabLayout.setupWithViewPager(viewPage);
        // The tab text is set after setupWithViewPager because that call rebuilds the tabs from
        // the adapter, which would overwrite text set earlier.
        tabLayout.getTabAt(0).setText("预订单");
    }

    /**
     * Closes the screen.
     */
    public void onClick() {
        finish();
    }
}
