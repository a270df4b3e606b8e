/*
 * Runs the shop owner's settings screen: it shows shop details loaded from the server, keeps
 * several toggles in step with stored preferences, and routes taps to other screens, logout and an
 * open-or-closed status change. onCreateView inflates and binds the views, restores the screen-on
 * and push-off toggles, and observes MyProtocolViewModel, which writes the protocol and privacy
 * links into static fields on Api. onResume refreshes the printer label and, while the fragment is
 * shown, initData attaches the toggle listeners, restores their states and requests the shop info.
 * State is shared through Hawk keys, ValueStoreUtil keys, MyApplication.keepScreenLongLight and
 * the Api statics. Every network callback checks getContext() before it touches the views.
 */
package com.dorronor.waimaibiz.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.biz.httputils.App;
import com.biz.httputils.HttpRequestUtil;
import com.biz.httputils.listener.HttpRequestCallback;
import com.biz.httputils.mode.BizResponse;
import com.biz.httputils.mode.Data;
import com.common.activity.PrintSettingActivity;
import com.common.bleutils.ValueStoreUtil;
import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.bean.TieBean;
import com.dou361.dialogui.listener.DialogUIItemListener;
import com.dorronor.waimaibiz.MyApplication;
import com.dorronor.waimaibiz.R;
import com.dorronor.waimaibiz.activity.BaseActivity;
import com.dorronor.waimaibiz.activity.IdentifyWebViewActivity;
import com.dorronor.waimaibiz.activity.MainActivity;
import com.dorronor.waimaibiz.activity.MessageManagerActivity;
import com.dorronor.waimaibiz.activity.MessageSetActivity;
import com.dorronor.waimaibiz.activity.ShopBasicInfoActivity;
import com.dorronor.waimaibiz.activity.ShopLiveActivity;
import com.dorronor.waimaibiz.dialog.ExitTipDialog;
import com.dorronor.waimaibiz.model.Api;
import com.dorronor.waimaibiz.model.MyProtocolViewModel;
import com.dorronor.waimaibiz.model.ProtocolModel;
import com.dorronor.waimaibiz.utils.ProgressDialogUtil;
import com.dorronor.waimaibiz.utils.Utils;
import com.dorronor.waimaibiz.widget.RoundImageView;
import com.orhanobut.hawk.Hawk;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MineFragment extends BaseFragment {
    private static final String TAG = "jyw";
    @BindView(R.id.tb_set)
    ToggleButton tbSet;
    @BindView(R.id.tb_auto_receive)
    ToggleButton tbAutoReceive;
    @BindView(R.id.tb_sereen_long_light)
    ToggleButton tbScreenLongLight;
    @BindView(R.id.tb_push_off)
    ToggleButton tbPushOff;
    @BindView(R.id.tv_version)
    TextView tvVersion;

    /**
     * Starts true because onHiddenChanged runs only on show and hide transitions, not on the first
     * display; onResume skips initData while this is false.
     */
    boolean isVisible = true;
    private boolean bluSelected = false;
    private boolean cloudSelected = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine, null);
        // Must run before any @BindView field is used below; it also wires the @OnClick and
        // @OnCheckedChanged handlers.
        ButterKnife.bind(this, view);
        // The "is_first_enter" key defaults to true, so the push registration id is read here only
        // once that key has been stored as false; otherwise Api.REGISTRATION_ID keeps its previous
        // value.
        if (!Hawk.get("is_first_enter",true)) {
            Api.REGISTRATION_ID = JPushInterface.getRegistrationID(getContext());
            App.getInstance().setRegistrationID(Api.REGISTRATION_ID);
        }
        // onCheckChanged uses this application context for its Toast.
        application = (MyApplication) getContext().getApplicationContext();
        // The binding has already registered onCheckChanged, so this setChecked fires it whenever
        // the stored value is true.
        tbScreenLongLight.setChecked(MyApplication.keepScreenLongLight);
        // Restored before initData attaches the push-off listener in onResume, so restoring true
        // here does not open the stop-push dialog.
        tbPushOff.setChecked(Hawk.get("push_off", false));
        // The observer is tied to the view lifecycle; each new ProtocolModel overwrites the Api
        // static links that onClick later opens for l_protocol and l_yinsi.
        ViewModelProviders.of(this).get(MyProtocolViewModel.class).getContent().observe(getViewLifecycleOwner(), new Observer<ProtocolModel>() {
            @Override
            public void onChanged(ProtocolModel protocolModel) {
                Log.d(TAG, "initData: 数据发生变化了... " + protocolModel.getPrivacy_protocol());
                Api.privacy_protocol = protocolModel.getPrivacy_protocol();
                Api.privacy_policy = protocolModel.getPrivacy_policy();
                Api.protocol = protocolModel.getProtocol();
            }
        });
        return view;
    }

    @OnCheckedChanged(R.id.tb_sereen_long_light)
    public void onCheckChanged(CompoundButton buttonView, boolean isChecked) {
        // Stored in a static so the host activity can read it; the activity applies it only if it
        // is a BaseActivity.
        MyApplication.keepScreenLongLight = isChecked;
        if (getContext() instanceof BaseActivity) {
            ((BaseActivity) (getContext())).keepScreenLongLight();
        }
        if (!isChecked) {
            Toast.makeText(application, R.string.请开启屏幕常亮, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Set in onAttach; the logout success callback reads it to reach the application context
     * without holding the activity strongly.
     */
    private WeakReference<Context> contextWeakReference;
    @BindView(R.id.iv_head)
    RoundImageView ivHead;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.ll_service)
    LinearLayout llService;
    @BindView(R.id.ll_live)
    LinearLayout llLive;
    @BindView(R.id.iv_message_show)
    ImageView ivMessageShow;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.l_protocol)
    LinearLayout lProtocol;
    @BindView(R.id.l_yinsi)
    LinearLayout lYinsi;
    @BindView(R.id.tv_connect)
    TextView tvConnect;
    private String mVersion, mBizInfo, mDownUrl;
    private String registrationID;
    private MyApplication application;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        contextWeakReference = new WeakReference<>(context);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        isVisible = !hidden;
        // Runs on both hide and show, so the connection label is current whenever the fragment
        // next appears.
        printerStatus();
        if (!hidden) {
            // The null check covers a call that arrives while no view is bound to this field.
            if (tbAutoReceive != null) {
                Boolean autoReceiveOrder = (Boolean) ValueStoreUtil.getInstance().getValue("autoReceiveOrder");
                // A missing value counts as off; unboxing a null Boolean directly would throw.
                boolean auto = autoReceiveOrder == null ? false : autoReceiveOrder;
                tbAutoReceive.setChecked(auto);
            }
        }
    }

    private void printerStatus() {
        // Any non-null stored value counts as connected; only null shows the not-connected text.
        String connectedBluetooth = (String) ValueStoreUtil.getInstance().getValue("connectedBluetooth");
        if (connectedBluetooth == null){
            tvConnect.setText("未连接");
        }else {
            tvConnect.setText("已连接");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        printerStatus();
        // A hidden fragment skips initData, which also skips the shop-info request and its
        // progress dialog.
        if (isVisible) {
            initData();
        }
    }

    /**
     * Listeners are attached before the stored values are restored, so each restoring setChecked
     * that changes a toggle's state also writes that state back through its listener.
     */
    private void initData() {
        tbSet.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each change is written to both stores: ValueStoreUtil's "autoPrint" and Hawk's
                // "auto".
                ValueStoreUtil.getInstance().putValue("autoPrint", isChecked);
                if (isChecked) {

                    Hawk.put("auto", true);
                } else {

                    Hawk.put("auto", false);
                }
            }
        });
        tbAutoReceive.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                ValueStoreUtil.getInstance().putValue("autoReceiveOrder", isChecked);
            }
        });
        Boolean autoPrint = (Boolean) ValueStoreUtil.getInstance().getValue("autoPrint");
        boolean auto = autoPrint == null ? false : autoPrint;
        // With "autoPrint" stored true and "auto" stored false, this setChecked(true) fires the
        // listener, which writes "auto" true, so the Hawk read below returns true and the toggle
        // stays on.
        tbSet.setChecked(auto);
        try {
            // Hawk's value is applied last, so when the two stores disagree and the first
            // setChecked does not change the toggle, Hawk decides the final state.
            boolean auto2 = Hawk.get("auto", false);
            if (auto2) {
                tbSet.setChecked(true);
            } else {
                tbSet.setChecked(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        Boolean autoReceiveOrder = (Boolean) ValueStoreUtil.getInstance().getValue("autoReceiveOrder");
        boolean auto1 = autoReceiveOrder == null ? false : autoReceiveOrder;
        tbAutoReceive.setChecked(auto1);
        tvVersion.setText(Utils.getVersion());
        // The shop info is requested again on every resume while the fragment is shown.
        request("biz/shop/shop/info");
        // Checking the toggle only opens the confirmation dialog, so push_off is written on
        // confirm and not here; unchecking clears the flag at once and resumes push only if it is
        // stopped.
        tbPushOff.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {
                    showStopPushDialog();
                } else {
                    Hawk.put("push_off", false);
                    if (JPushInterface.isPushStopped(getContext())) {
                        JPushInterface.resumePush(getContext());
                    }

                }
            }
        });
    }

    private void showStopPushDialog() {
        // The dialog is not cancelable, so one of these two buttons always runs. Cancel unchecks
        // the toggle, which fires the listener's unchecked branch and writes push_off false.
        new AlertDialog.Builder(getContext()).setNegativeButton("取消", (dialog, which) -> {
            dialog.dismiss();
            tbPushOff.setChecked(false);
        }).setPositiveButton("确定", (dialog, which) -> {
            dialog.dismiss();
            Hawk.put("push_off", true);
            tbPushOff.setSelected(true);
            JPushInterface.stopPush(getActivity());
        }).setCancelable(false).setTitle("关闭推送").setMessage("关闭定向推送功能，将收不到所有的订单相关通知，确定关闭吗？").create().show();
    }

    @OnClick({R.id.bt_back, R.id.ll_my_message, R.id.ll_use_desc, R.id.ll_version, R.id.ll_message_set, R.id.l_protocol, R.id.l_yinsi, R.id.ll_base_info, R.id.ll_live, R.id.ll_service, R.id.ll_print_set, R.id.ll_work_status})
    public void onClick(View view) {
        // One Intent serves every case; the branches that do not start an activity leave it
        // unused.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.bt_back:
                // Only the positive button acts, by sending the logout request; the negative
                // callback does nothing.
                ExitTipDialog tipDialog = new ExitTipDialog(getContext(), new ExitTipDialog.setTipDialogCilck() {
                    @Override
                    public void setPositiveListener() {
                        requestData();
                    }

                    @Override
                    public void setNegativeListener() {

                    }
                });
                tipDialog.show();
                break;
            case R.id.ll_my_message:
                intent.setClass(getActivity(), MessageManagerActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_use_desc:
                intent.setClass(getActivity(), IdentifyWebViewActivity.class);
                // The page address is built from Api.BASE_URL_NOHTTP with an http scheme and a
                // fixed path.
                intent.putExtra("url", "http://" + Api.BASE_URL_NOHTTP + "/page/about.html ");
                startActivity(intent);
                break;
            case R.id.ll_version:
                // This relies on MainActivity.instance having been set by the main activity.
                MainActivity.instance.upData(true);
                break;
            case R.id.ll_base_info:
                intent.setClass(getActivity(), ShopBasicInfoActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_message_set:
                intent.setClass(getActivity(), MessageSetActivity.class);
                startActivity(intent);
                break;
            case R.id.l_yinsi:
                intent.setClass(getActivity(), IdentifyWebViewActivity.class);
                // The link comes from the protocol observer in onCreateView; until that observer
                // fires, this holds whatever Api.privacy_policy held before.
                intent.putExtra("url", Api.privacy_policy);
                startActivity(intent);
                break;
            case R.id.l_protocol:
                intent.setClass(getActivity(), IdentifyWebViewActivity.class);
                intent.putExtra("url", Api.protocol);
                startActivity(intent);
                break;
            case R.id.ll_live:
                intent.setClass(getActivity(), ShopLiveActivity.class);
                getActivity().startActivity(intent);
                break;
            case R.id.ll_service:
                // The tag is set by request's onSuccess; until the shop info has loaded it is
                // null, so the tap is ignored.
                String phone = (String) view.getTag();
                if (!TextUtils.isEmpty(phone)) {
                    Utils.dialPhone(getContext(), phone);
                }
                break;
            case R.id.ll_print_set:
                intent.setClass(getActivity(), PrintSettingActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_work_status:
                showWorkStatusDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Sends the push registration id to the logout endpoint; a JSONException is only printed, and
     * the request is still sent with whatever the object holds.
     */
    private void requestData() {
        JSONObject object = new JSONObject();
        try {
            object.put("register_id", Api.REGISTRATION_ID);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpRequestUtil.httpRequest("biz/account/logout", object.toString(), new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse response) {
                // Push is stopped and the login screen opened only while the attached context is
                // still referenced.
                if (contextWeakReference.get() != null) {
                    JPushInterface.stopPush(contextWeakReference.get().getApplicationContext());
                    Utils.goLogin(getActivity());
                }


            }

            @Override
            public void goLogin() {
                if (getContext() == null) return;
                Utils.goLogin(getActivity());
            }

            @Override
            public void onFailure(int code, String message) {
                if (getContext() == null) return;
                Toast.makeText(getContext(), "加载失败，请检查网络！", Toast.LENGTH_SHORT).show();
            }
        });
    }


    public void request(String url) {
        // Sends an empty JSON object. The progress dialog shown next is dismissed first thing in
        // every callback, so it closes even when the fragment has lost its context.
        String requestBody = new JSONObject().toString();
        ProgressDialogUtil.showProgressDialog(getActivity());
        HttpRequestUtil.httpRequest(url, requestBody, new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse response) {
                ProgressDialogUtil.dismiss();
                if (getContext() == null) return;
                try {
                    // A null data, or a failure in any step below, is caught and shown as a Toast
                    // instead of crashing.
                    Data data = response.data;
                    llService.setTag(data.kefu_phone);
                    tvShopName.setText(data.shop_title);
                    // Concatenating with "" turns a null face into the text "null" before it is
                    // handed to Utils.setImg.
                    Utils.setImg(getActivity(), ivHead, data.face + "");
                    // Only the exact string "0" hides the message indicator; any other value, null
                    // included, shows it.
                    if ("0".equals(data.msg)) {
                        ivMessageShow.setVisibility(View.GONE);
                    } else {
                        ivMessageShow.setVisibility(View.VISIBLE);
                    }
                    // Only "1" shows the open status text; any other value, null included, shows
                    // the closed text.
                    if ("1".equals(data.yy_status)) {
                        tvStatus.setText(getString(R.string.营业中));
                    } else {
                        tvStatus.setText(getString(R.string.打烊中));
                    }
                } catch (Exception e) {
                    Toast.makeText(getActivity(), "出现异常！", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(int code, String message) {
                ProgressDialogUtil.dismiss();
                if (getContext() == null) return;
                Toast.makeText(getContext(), "加载失败，请检查网络！", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void goLogin() {
                ProgressDialogUtil.dismiss();
                if (getContext() == null) return;
                Utils.goLogin(getActivity());
            }
        });
    }

    public void showWorkStatusDialog() {
        List<TieBean> datas = new ArrayList<>();
        // The three entries map to positions 0 to 2; position 0 is a heading, and tapping it sends
        // nothing.
        datas.add(new TieBean(getString(R.string.修改营业状态)));
        datas.add(new TieBean(getString(R.string.营业中)));
        datas.add(new TieBean(getString(R.string.已打烊)));
        DialogUIUtils.showSheet(getActivity(), datas, getString(R.string.取消), Gravity.BOTTOM, true, true, new DialogUIItemListener() {
            @Override
            public void onItemClick(CharSequence text, int position) {
                // Positions 1 and 2 both call the close_shop endpoint, with yy_status "1" and "0"
                // respectively; the bottom cancel button does nothing.
                switch (position) {
                    case 1:
                        requestWork("biz/shop/shop/close_shop", "1");
                        break;
                    case 2:
                        requestWork("biz/shop/shop/close_shop", "0");
                        break;
                }
            }

            @Override
            public void onBottomBtnClick() {

            }
        }).show();
    }

    /**
     * On success, the label and the Hawk "work" flag follow the requested value, not the response:
     * "0" gives the closed text and false, and any other value gives the open text and true.
     */
    public void requestWork(String url, String yy_status) {
        JSONObject object = new JSONObject();
        try {
            // A JSONException is only printed, and the request is still sent with whatever the
            // object holds.
            object.put("yy_status", yy_status);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String requestBody = object.toString();
        ProgressDialogUtil.showProgressDialog(getActivity());
        HttpRequestUtil.httpRequest(url, requestBody, new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse response) {
                ProgressDialogUtil.dismiss();
                if (getContext() == null) return;
                if ("0".equals(yy_status)) {
                    tvStatus.setText(getString(R.string.打烊中));
                    Hawk.put("work", false);
                } else {
                    tvStatus.setText(getString(R.string.营业中));
                    Hawk.put("work", true);
                }

            }

            @Override
            public void goLogin() {
                ProgressDialogUtil.dismiss();
                if (getContext() == null) return;
                Utils.goLogin(getActivity());
            }

            @Override
            public void onFailure(int code, String message) {
                ProgressDialogUtil.dismiss();
                if (getContext() == null) return;
                Toast.makeText(getContext(), "加载失败，请检查网络！", Toast.LENGTH_SHORT).show();
            }

        });
    }

}
