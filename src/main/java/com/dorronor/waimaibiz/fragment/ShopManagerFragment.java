/*
 * Shows the shop dashboard: it inflates the layout, binds its views, then requests shop info and,
 * separately, an onboarding link, and redraws parts of the screen from each reply. request copies
 * the server's figures into text views and several URLs into static Api fields, and sets which
 * entries are visible. onViewClicked later reads those same static fields to decide where a tapped
 * entry leads. Shop info is fetched again whenever the fragment is shown after being hidden, and
 * the refresh control's listener runs the same request.
 */
package com.dorronor.waimaibiz.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import butterknife.ButterKnife;

import com.biz.httputils.HttpRequestUtil;
import com.biz.httputils.listener.HttpRequestCallback;
import com.biz.httputils.mode.BizResponse;
import com.biz.httputils.mode.Data;
import com.common.bleutils.ValueStoreUtil;
import com.dorronor.waimaibiz.R;
import com.dorronor.waimaibiz.activity.BusinessHoursSettingActivity;
import com.dorronor.waimaibiz.activity.EvalueManagerActivity;
import com.dorronor.waimaibiz.activity.GoodsManagerActivity;
import com.dorronor.waimaibiz.activity.HistoryOrderActivity;
import com.dorronor.waimaibiz.activity.IdentifyWebViewActivity;
import com.dorronor.waimaibiz.activity.ShopLiveActivity;
import com.dorronor.waimaibiz.activity.ShopSettingActivity;
import com.dorronor.waimaibiz.model.Api;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import org.json.JSONObject;

public class ShopManagerFragment extends BaseFragment {

    /**
     * Filled by ShopManagerFragment$$ViewBinder when onCreateView calls ButterKnife.bind, and null
     * before that, so code touching these fields must run after onCreateView.
     */
    TextView tvTurnover;
    TextView tvOrderCount;
    ImageView ivWaimai;
    ImageView ivTangshi;
    ImageView ivTime;
    ImageView ivActivity;
    ImageView ivEvaluation;
    ImageView ivDelivery;
    ImageView ivDuizhang;
    ImageView ivHistory;
    ImageView ivShopSetting;
    SmartRefreshLayout srlRefresh;
    Group groupTangShi;
    View bg1;
    Guideline guideline1;
    TextView tag1;
    TextView tag2;
    TextView tag3;
    Guideline guideline2;
    Guideline guideline3;
    TextView tag4;
    TextView tag12;
    TextView tag5;
    TextView tag6;
    TextView tag7;
    TextView tag8;
    TextView tag9;
    TextView tag10;
    TextView tag11;
    ImageView ivYOrder;
    TextView tvYOrder;
    ImageView ivYBills;
    TextView tvYBills;
    ImageView ivYGoods;
    ImageView ivLive;
    TextView tvYGoods;
    TextView tvLive;
    View groupJinJian;
    View ivJinJian;
    ImageView ivYmOrder;
    ImageView ivYmProduct;
    ImageView ivYmDz;
    ImageView ivMaidanLog;
    /**
     * Latest shop info reply, replaced on each successful request and read only inside that
     * success callback.
     */
    private Data data;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's XML layout parameters are not resolved
        // against container.
        View view = inflater.inflate(R.layout.fragment_new_shop_manager_layout, null);
        // Must come before the srlRefresh calls below, which would otherwise hit a null field.
        ButterKnife.bind(this, view);
        srlRefresh.setRefreshHeader(new ClassicsHeader(getContext()));
        srlRefresh.setEnableLoadMore(false);
        // Both pull-to-refresh and load-more are off, so dragging cannot start a refresh; the
        // listener below only runs for a refresh started some other way.
        srlRefresh.setEnableRefresh(false);
        srlRefresh.setOnRefreshListener(refreshLayout ->
                request("biz/shop/shop/info"));

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Runs after onCreateView, so every bound view exists when the replies arrive. The two
        // requests are independent, may finish in either order, and update different views.
        super.onActivityCreated(savedInstanceState);
        request("biz/shop/shop/info");
        requestUrl();
    }

    /**
     * Asks for the onboarding page address. A successful HTTP reply with error "0" and a non-empty
     * data.url stores the full address as ivJinJian's tag and shows the entry. Any other error
     * code, an empty url or a parse failure hides the entry, and an unsuccessful reply leaves
     * visibility unchanged.
     */
    private void requestUrl() {
        // The session token is sent as a cookie rather than a parameter, so Api.TOKEN must hold it
        // before this runs.
        OkGo.<String>get(Api.jinJiansUrl).headers("Cookie", "KT-BIZ_TOKEN=" + Api.TOKEN).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                if (response.isSuccessful()) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.body());
                        String error = jsonObject.getString("error");
                        // error is read as a string, and only the exact text 0 counts as success.
                        if ("0".equals(error)) {
                            String url = jsonObject.getJSONObject("data").getString("url");
                            if (!TextUtils.isEmpty(url)) {
                                // Joins scheme, host and the server's relative url into one
                                // address, which onViewClicked parses when the entry is tapped.
                                ivJinJian.setTag(Api.SCHEME + Api.BASE_URL_NOHTTP + url);
                                groupJinJian.setVisibility(View.VISIBLE);
                            } else {
                                groupJinJian.setVisibility(View.GONE);
                            }
                        } else {
                            groupJinJian.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        groupJinJian.setVisibility(View.GONE);
                    }


                }
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only on becoming visible. The null check skips the request before onCreateView has bound
        // the views, since the reply writes straight into them.
        if (!hidden) {
            if (srlRefresh != null) {
                request("biz/shop/shop/info");
            }
        }

    }

    /**
     * Sends an empty JSON object to the given path and applies the reply to the screen; here it is
     * only called with the shop info path. Both outcomes end the refresh animation, so the header
     * never stays spinning.
     */
    public void request(String url) {


        HttpRequestUtil.httpRequest(url, new JSONObject().toString(), new HttpRequestCallback() {

            @Override
            public void onSuccess(BizResponse response) {
                data = response.data;
                srlRefresh.finishRefresh();
                tvOrderCount.setText(data.today_order);
                tvTurnover.setText(data.today_amount);
                // Dine-in counts as enabled only when have_dinein is exactly "1"; any other value,
                // including null, hides the dine-in group.
                boolean haveDinein = "1".equals(data.have_dinein);
                groupTangShi.setVisibility(haveDinein ? View.VISIBLE : View.GONE);
                // Stored in memory under the key tangShiInstructionLink; this class does not read
                // it back.
                ValueStoreUtil.getInstance().putValueInMemory("tangShiInstructionLink", data.dine_intro_link);
                // These static Api fields outlive the fragment. onViewClicked passes them as the
                // url extra, so a tap before the first reply uses whatever values they already
                // held.
                Api.yxOrderUrl = data.qiang_order_url;
                Api.yxBillsUrl = data.qiang_bills_url;
                Api.yxGoodsUrl = data.qiang_product_url;
                Api.wxAppId = data.wxapp_appid;
                Api.haveLive = data.have_live;
                Api.ymDuiZhangUrl= data.yimei_bills_url;
                Api.ymProductUrl=data.yimei_product_url ;
                Api.ymOrderUrl=data.yimei_order_url;
                Api.maidanLogUrl=data.maidan_log_url;



                // The live entry is both shown and hidden here, so it follows every reply;
                // have_live must be exactly "1" to show it.
                if ("1".equals(Api.haveLive)) {
                    ivLive.setVisibility(View.VISIBLE);
                    tvLive.setVisibility(View.VISIBLE);
                } else {
                    ivLive.setVisibility(View.GONE);
                    tvLive.setVisibility(View.GONE);
                }





                // The entries below are only ever set to GONE in this method. An empty or null URL
                // hides the entry and its label, and a later reply with a URL does not show it
                // again here.
                if (TextUtils.isEmpty(Api.yxOrderUrl)) {
                    ivYOrder.setVisibility(View.GONE);
                    tvYOrder.setVisibility(View.GONE);
                }
                if (TextUtils.isEmpty(Api.yxBillsUrl)) {
                    ivYBills.setVisibility(View.GONE);
                    tvYBills.setVisibility(View.GONE);
                }
                if (TextUtils.isEmpty(Api.yxGoodsUrl)) {
                    ivYGoods.setVisibility(View.GONE);
                    tvYGoods.setVisibility(View.GONE);
                }

                // These entries have no label field, so only the image is hidden.
                if (TextUtils.isEmpty(Api.ymOrderUrl)) {
                    ivYmOrder.setVisibility(View.GONE);

                }
                if (TextUtils.isEmpty(Api.ymProductUrl)) {
                    ivYmProduct.setVisibility(View.GONE);

                }
                if (TextUtils.isEmpty(Api.ymDuiZhangUrl)) {
                    ivYmDz.setVisibility(View.GONE);

                }
                if (TextUtils.isEmpty(Api.maidanLogUrl)) {
                    ivMaidanLog.setVisibility(View.GONE);

                }
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                srlRefresh.finishRefresh();
            }
        });


    }


    /**
     * One handler for every clickable entry, told apart by view id. Native entries start their
     * screen directly, while web entries only put a url extra on the prepared intent, which the
     * final check starts. Example: tapping iv_delivery sets url to Api.DISTRIBUTIONCOOPERATION, so
     * IdentifyWebViewActivity opens; tapping iv_history starts HistoryOrderActivity and the
     * prepared intent is dropped.
     */
    public void onViewClicked(View view) {
        Intent intent = new Intent(getContext(), IdentifyWebViewActivity.class);
        switch (view.getId()) {
            case R.id.iv_waimai:
                // The flag is set globally and also passed in the intent, with the same value in
                // both places: false here, true for the dine-in entry below.
                Api.isTangshi = false;
                startActivity(GoodsManagerActivity.buildIntent(getContext(), false));
                break;
            case R.id.iv_tangshi:
                Api.isTangshi = true;
                startActivity(GoodsManagerActivity.buildIntent(getContext(), true));
                break;
            case R.id.iv_time:
                startActivity(new Intent(getContext(), BusinessHoursSettingActivity.class));
                break;
            case R.id.iv_activity:
                intent.putExtra("url", Api.ACTIVITYCENTER);
                break;
            case R.id.iv_evaluation:
                startActivity(new Intent(getContext(), EvalueManagerActivity.class));
                break;
            case R.id.iv_delivery:
                intent.putExtra("url", Api.DISTRIBUTIONCOOPERATION);
                break;
            case R.id.iv_duizhang:
                intent.putExtra("url", Api.RECONCILIATION);
                break;
            case R.id.iv_history:
                startActivity(new Intent(getContext(), HistoryOrderActivity.class));
                break;
            case R.id.iv_shop_setting:
                startActivity(new Intent(getContext(), ShopSettingActivity.class));
                break;
            case R.id.iv_yOrder:
                intent.putExtra("url", Api.yxOrderUrl);
                break;
            case R.id.iv_yBills:
                intent.putExtra("url", Api.yxBillsUrl);
                break;
            case R.id.iv_yGoods:
                intent.putExtra("url", Api.yxGoodsUrl);
                break;
            case R.id.iv_ymProduct:
                intent.putExtra("url", Api.ymProductUrl);
                break;
            case R.id.iv_ymOrder:
                intent.putExtra("url", Api.ymOrderUrl);
                break;
                case R.id.iv_maidanLog:
                intent.putExtra("url", Api.maidanLogUrl);
                break;
                case R.id.iv_ymDz:
                intent.putExtra("url", Api.ymDuiZhangUrl);
                break;

            case R.id.iv_live:
                Intent intent1 = new Intent();
                intent1.setClass(getActivity(), ShopLiveActivity.class);
                getActivity().startActivity(intent1);
                break;
            case R.id.iv_jinjian:
                // The tag holds the onboarding URL set in requestUrl()
                Intent intent2 = new Intent();

                // ACTION_VIEW hands the address to whichever app the system chooses, unlike the
                // other web entries, which open in IdentifyWebViewActivity.
                intent2.setAction(Intent.ACTION_VIEW);
                intent2.setData(Uri.parse((String) view.getTag()));
                startActivity(intent2);


                break;
        }
        // Only the web entries put url, so the native entries never start the web view, and an
        // unlisted id leaves the intent unused.
        if (intent.hasExtra("url")) {
            startActivity(intent);
        }
    }
}
