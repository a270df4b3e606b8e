/*
 * Shows and edits a shop's time and booking settings: the weekly hours summary, the delivery time
 * summary, how many days ahead orders may be booked, and whether booking is on. onCreate binds the
 * views and calls initData, which builds the two pickers, asks a TimePresenter built with this
 * view to fetch, and requests the shop info for the booking flag. The IBussTimeView callbacks
 * showLoading and showBussTime fill the labels, and only showBussTime gives the day picker its
 * options. Picker selections call updateYyTime or updateYyStatus, which post the change and update
 * the label only when the response error is "0".
 */
package com.dorronor.waimaibiz.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.biz.httputils.HttpRequestUtil;
import com.biz.httputils.listener.HttpRequestCallback;
import com.biz.httputils.listener.HttpRequestCallbackWithGenericity;
import com.biz.httputils.mode.BaseResponse;
import com.biz.httputils.mode.BizResponse;
import com.biz.httputils.mode.Data;
import com.dorronor.waimaibiz.R;
import com.dorronor.waimaibiz.model.BussTimeMode;
import com.dorronor.waimaibiz.model.IBussTimeView;
import com.dorronor.waimaibiz.presenter.TimePresenter;
import com.dorronor.waimaibiz.utils.ProgressDialogUtil;
import com.dorronor.waimaibiz.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import me.xdj.view.SimpleMultiStateView;

import org.json.JSONException;
import org.json.JSONObject;

public class BusinessHoursSettingActivity extends BaseActivity implements IBussTimeView {
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.tv_time_set)
    TextView tvTimeSet;
    @BindView(R.id.tv_delivery_time)
    TextView tvDeliveryTime;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_book)
    TextView tvBook;
    @BindView(R.id.multi_state_view)
    SimpleMultiStateView multiStateView;

    /**
     * pvOrderTime picks the number of days ahead that orders can be booked, and pvBook picks the
     * yes/no booking flag; initData builds both with cancel disabled.
     */
    private OptionsPickerView pvOrderTime, pvBook;
    private ArrayList<String> optionsOrderTime = new ArrayList<>();
    private ArrayList<String> optionsBook = new ArrayList<>();
    private TimePresenter timePresenter;
    /**
     * yuyue_day keeps the last picked day number.
     */
    private String yuyue_day;
    /**
     * days and optionsOrderTime are parallel lists of equal length: days holds the bare number
     * sent to the server, and optionsOrderTime holds the label shown for it.
     */
    private List<String> days = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_time_management);
        ButterKnife.bind(this);

        initData();
    }

    private void initData() {
        titleName.setText(R.string.营业时间设置);
        pvOrderTime = new OptionsPickerView(this);
        pvOrderTime.setCancelable(false);
        pvOrderTime.setTitle("预订单时间范围");

        pvBook = new OptionsPickerView(this);
        pvBook.setCancelable(false);
        pvBook.setTitle(getString(R.string.预订));

        timePresenter = new TimePresenter(this);
        timePresenter.fetch();

        // Index 0 is the first option, which the listener below treats as booking on, so the order
        // of these two entries matters.
        optionsBook.add("是");
        optionsBook.add("否");

        pvBook.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int position1, int position2, int position3) {
                // position1 0 gives book true and status "1"; position1 1 gives false and status
                // "0".
                updateYyStatus(position1 == 0);
            }
        });
        pvBook.setPicker(optionsBook);
        pvBook.setCyclic(false, false, false);

        requestShopInfo();
    }

    private void requestShopInfo() {
        // Posts an empty JSON object. On success the booking label shows the first option when
        // yuyue_status is "1", and the second otherwise; a failure leaves the label as it is.
        HttpRequestUtil.httpRequest("biz/shop/shop/info", new JSONObject().toString(), new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse bizResponse) {
                Data data = bizResponse.data;
                tvBook.setText("1".equals(data.yuyue_status) ? "是" : "否");
            }

            @Override
            public void onFailure(int bizErrorCode, String errorMessage) {

            }
        });
    }

    private void initOrderTime() {
        // Both lists are cleared first because showBussTime can run again after a re-fetch;
        // without this, the options would repeat.
        days.clear();
        optionsOrderTime.clear();
        // Builds seven entries. For i = 3, days gets "3" and the label is "3" followed by
        // R.string.天, the same form showBussTime writes to tvOrderTime.
        for (int i = 1; i <= 7; i++) {
            days.add(i + "");
            optionsOrderTime.add(i + getString(R.string.天));
        }
        pvOrderTime.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int position1, int position2, int position3) {

                // position1 indexes both lists: choosing the third entry sends yuyue_day "3" and,
                // on success, shows its label.
                yuyue_day = days.get(position1);

                updateYyTime(yuyue_day, optionsOrderTime.get(position1));
            }
        });
        pvOrderTime.setPicker(optionsOrderTime);
        pvOrderTime.setCyclic(false, false, false);
    }

    private void updateYyTime(final String yuyueDay, final String selectDay) {
        // Both callbacks dismiss the dialog, so it closes whichever way the request ends.
        ProgressDialogUtil.showProgressDialog(this);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("yuyue_day", yuyueDay);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpRequestUtil.httpRequestWithGenericity("biz/shop/shop/update_yuyue_day", jsonObject.toString(), new HttpRequestCallbackWithGenericity<BaseResponse<BizResponse>>() {
            @Override
            public void onSuccess(BaseResponse<BizResponse> bizResponseBaseResponse) {
                super.onSuccess(bizResponseBaseResponse);
                ProgressDialogUtil.dismiss();
                // The label changes only when the server error is "0". The server message is
                // toasted either way, so a rejected change keeps the old text and shows the
                // reason.
                if ("0".equals(bizResponseBaseResponse.getError())) {
                    tvOrderTime.setText(selectDay);
                }
                ToastUtil.show(BusinessHoursSettingActivity.this, bizResponseBaseResponse.getMessage());
            }

            @Override
            public void onFailure(int bizErrorCode, String errorMessage) {
                super.onFailure(bizErrorCode, errorMessage);
                ProgressDialogUtil.dismiss();
                Log.e("onFailure", "msg" + errorMessage);
            }
        });
    }

    private void updateYyStatus(final boolean book) {
        ProgressDialogUtil.showProgressDialog(this);
        JSONObject jsonObject = new JSONObject();
        try {
            // The flag is sent as the string "1" or "0", the same values requestShopInfo reads
            // back from yuyue_status.
            jsonObject.put("yuyue_status", book ? "1" : "0");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpRequestUtil.httpRequestWithGenericity("biz/shop/shop/update_yuyue_status", jsonObject.toString(), new HttpRequestCallbackWithGenericity<BaseResponse<BizResponse>>() {
            @Override
            public void onSuccess(BaseResponse<BizResponse> bizResponseBaseResponse) {
                super.onSuccess(bizResponseBaseResponse);
                ProgressDialogUtil.dismiss();
                if ("0".equals(bizResponseBaseResponse.getError())) {
                    tvBook.setText(book ? "是" : "否");
                }
                ToastUtil.show(BusinessHoursSettingActivity.this, bizResponseBaseResponse.getMessage());
            }

            @Override
            public void onFailure(int bizErrorCode, String errorMessage) {
                super.onFailure(bizErrorCode, errorMessage);
                ProgressDialogUtil.dismiss();
                Log.e("onFailure", "msg" + errorMessage);
            }
        });
    }

    @OnClick({R.id.title_back, R.id.ll_time_set, R.id.ll_delivery_time, R.id.ll_order_time, R.id.ll_book})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.ll_time_set:
                BusinessHoursActivity.startActivity(this);
                break;
            case R.id.ll_delivery_time:
                DeliveryTimeActivity.startActivity(this);
                break;
            case R.id.ll_order_time:
                int selectIndex = 0;
                // Preselects the current value by matching the label text against the options. A
                // tvOrderTime equal to the third label gives index 2; empty text, an empty list or
                // no match falls back to 0.
                if (optionsOrderTime != null && !optionsOrderTime.isEmpty() && !TextUtils.isEmpty(tvOrderTime.getText().toString())) {
                    selectIndex = optionsOrderTime.indexOf(tvOrderTime.getText().toString());
                    selectIndex = selectIndex == -1 ? 0 : selectIndex;
                }
                // The picker gets its options only in initOrderTime, which runs from showBussTime.
                pvOrderTime.setSelectOptions(selectIndex);
                pvOrderTime.show();
                break;
            case R.id.ll_book:
                pvBook.show();
                break;
        }
    }

    @Override
    public void showLoading() {
        ProgressDialogUtil.showProgressDialog(this);
    }

    @Override
    public void showBussTime(BussTimeMode bussTime) {
        // The options are rebuilt before the label is set, so the label text is one that indexOf
        // can find later.
        initOrderTime();
        tvOrderTime.setText(bussTime.getYuyue_day() + getString(R.string.天));
        String week_str = bussTime.getWeek_str();
        // A trailing comma is stripped, so "a,b," becomes "a,b". A string that is empty or does
        // not end in a comma leaves the label unchanged.
        if (!TextUtils.isEmpty(week_str) && week_str.endsWith(",")) {
            week_str = week_str.substring(0, week_str.length() - 1);
            tvTimeSet.setText(week_str);
        }

        String ps_str = bussTime.getPs_str();
        if (!TextUtils.isEmpty(ps_str) && ps_str.endsWith(",")) {
            ps_str = ps_str.substring(0, ps_str.length() - 1);
            tvDeliveryTime.setText(ps_str);
        }
        // Closes the dialog opened by showLoading.
        ProgressDialogUtil.dismiss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result of RESULT_OK re-fetches, whatever the requestCode, so changes made in the
        // other settings screens show here.
        if (Activity.RESULT_OK == resultCode) {
            if (timePresenter != null) {
                timePresenter.fetch();
            }
        }
    }
}
