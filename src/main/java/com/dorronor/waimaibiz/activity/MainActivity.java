package com.dorronor.waimaibiz.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.biz.httputils.HttpRequestUtil;
import com.biz.httputils.listener.HttpRequestCallback;
import com.biz.httputils.mode.BizResponse;
import com.dorronor.waimaibiz.R;
import com.dorronor.waimaibiz.fragment.MineFragment;
import com.dorronor.waimaibiz.fragment.OrderMangerFragment;
import com.dorronor.waimaibiz.fragment.ShopManagerFragment;
import com.dorronor.waimaibiz.utils.ToastUtil;
import com.dorronor.waimaibiz.utils.Utils;

/**
 * The main screen: the shop, order and mine tabs, switched by the bar at the bottom.
 */
public class MainActivity extends BaseActivity {

    public static MainActivity instance;

    private final Fragment[] fragments = {new ShopManagerFragment(), new OrderMangerFragment(), new MineFragment()};
    private TextView[] tabs;
    private int current;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        setContentView(R.layout.activity_main);
        tabs = new TextView[]{findViewById(R.id.tab_shop), findViewById(R.id.tab_order), findViewById(R.id.tab_mine)};
        for (int i = 0; i < tabs.length; i++) {
            final int index = i;
            tabs[i].setOnClickListener(v -> showTab(index));
            // After re-creation the fragment manager holds the tabs again under their index.
            Fragment restored = getSupportFragmentManager().findFragmentByTag(String.valueOf(i));
            if (restored != null) {
                fragments[i] = restored;
            }
        }
        showTab(savedInstanceState == null ? 0 : savedInstanceState.getInt("tab"));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("tab", current);
    }

    /**
     * A tab is added the first time it is shown, so it is never hidden before its view exists.
     */
    private void showTab(int index) {
        current = index;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            if (i == index) {
                if (fragments[i].isAdded()) {
                    transaction.show(fragments[i]);
                } else {
                    transaction.add(R.id.fl_content, fragments[i], String.valueOf(i));
                }
            } else if (fragments[i].isAdded()) {
                transaction.hide(fragments[i]);
            }
            tabs[i].setSelected(i == index);
            tabs[i].setTextColor(getResources().getColor(i == index ? R.color.bg_orange : android.R.color.darker_gray));
        }
        transaction.commitNow();
    }

    /**
     * Asks the server for the newest version and offers it when it is newer than this one;
     * with showLatest the user is told when there is none.
     */
    public void upData(final boolean showLatest) {
        HttpRequestUtil.httpRequest("biz/common/version", "{}", new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse response) {
                if (!"0".equals(response.error)) {
                    ToastUtil.show(MainActivity.this, response.message);
                } else if (isNewer(response.data.version, Utils.getVersion())) {
                    final String url = response.data.download_url;
                    new AlertDialog.Builder(MainActivity.this)
                            .setTitle("发现新版本 " + response.data.version)
                            .setPositiveButton("更新", (dialog, which) -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url))))
                            .setNegativeButton(R.string.取消, null)
                            .show();
                } else if (showLatest) {
                    ToastUtil.show(MainActivity.this, "已是最新版本 " + Utils.getVersion());
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                ToastUtil.show(MainActivity.this, "网络异常！");
            }
        });
    }

    /**
     * Whether version is newer than current, comparing the numbers part by part (6.10 is newer than 6.9).
     */
    private static boolean isNewer(String version, String current) {
        String[] a = version.split("\\."), b = current.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? Utils.parseInt(a[i]) : 0;
            int y = i < b.length ? Utils.parseInt(b[i]) : 0;
            if (x != y) {
                return x > y;
            }
        }
        return false;
    }
}
