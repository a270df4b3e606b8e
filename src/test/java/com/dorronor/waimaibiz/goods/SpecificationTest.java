/*
 * Covers the specification screen against the stub server. One test adds a spec to product 101
 * with custom stock and a photo, then edits the stub's first spec to unlimited stock, checking the
 * requests, the stored spec, the toasts and the RefreshEvent messages posted on success. A second
 * test leaves the custom count empty and expects a refusal. An Events subscriber, registered
 * before and unregistered after each test, collects every message in order.
 */
package com.dorronor.waimaibiz.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.biz.httputils.mode.Item;
import com.dorronor.stubserver.StubServer;
import com.dorronor.waimaibiz.AppTestCase;
import com.dorronor.waimaibiz.R;
import com.dorronor.waimaibiz.activity.AddSpecificationActivity;
import com.dorronor.waimaibiz.model.RefreshEvent;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Adding and editing a specification against the stub server. */
public class SpecificationTest extends AppTestCase {

    public static class Events {
        /**
         * Messages are kept in arrival order, so its toString() reads like "[spe_ok]" for the
         * comparisons below.
         */
        final List<String> received = new ArrayList<>();

        @Subscribe
        public void onEvent(RefreshEvent event) {
            received.add(event.getmMsg());
        }
    }

    private final Events events = new Events();
    private AddSpecificationActivity activity;

    @Before
    public void logInFirst() {
        logIn();
        EventBus.getDefault().register(events);
    }

    @After
    public void stopListening() {
        // Unregistering keeps EventBus from delivering later tests' events to this test's list.
        EventBus.getDefault().unregister(events);
    }

    @Test
    public void addAndEditReachServerAndPostSpeOk() throws Exception {
        open(new Intent().putExtra("type", "add").putExtra("product_id", "101"));
        type(R.id.ed_product_name, "小份");
        type(R.id.et_price, "18.00");
        type(R.id.et_group_price, "1.00");
        click(R.id.tv_customer_store);
        type(R.id.et_ku_num, "20");
        ProductTest.pickPhoto(activity);
        click(R.id.right_tv);
        waitFor(activity::isFinishing);
        StubServer.Request create = server.last("biz/waimai/product/product/spec/create");
        // A positive value for the spec_photo part shows the picked picture was uploaded.
        assertTrue(create.files.get("spec_photo") > 0);
        assertEquals("101", create.get("product_id"));
        assertEquals("1", String.valueOf(create.get("sale_type")));
        assertEquals("20", create.get("sale_sku"));
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        // Exactly one spe_ok after the add; a second arrives after the edit.
        assertEquals("[spe_ok]", events.received.toString());

        // Round-trips the stub's first spec map through Gson to build the Item that the edit
        // screen takes.
        Item spec = new Gson().fromJson(new Gson().toJson(specs().get(0)), Item.class);
        open(new Intent().putExtra("type", "edit").putExtra("item", spec));
        assertEquals("大份", ((EditText) activity.findViewById(R.id.ed_product_name)).getText().toString());
        // The stored spec has custom stock, so the count field shows on open.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.et_ku_num).getVisibility());
        // Switching to unlimited stock is what turns sale_type to "0" in the stored spec below.
        click(R.id.tv_infinity_store);
        click(R.id.right_tv);
        waitFor(activity::isFinishing);
        // The update names the edited spec by its id, 201 in the stub data.
        assertEquals("201", server.last("biz/waimai/product/product/spec/update").get("spec_id"));
        assertEquals("0", specs().get(0).get("sale_type"));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("[spe_ok, spe_ok]", events.received.toString());
        // Writes custom stock and a count of 30 back into the stub's spec after the edit changed
        // sale_type to "0".
        specs().get(0).put("sale_type", "1");
        specs().get(0).put("sale_sku", "30");
    }

    @Test
    public void customStockWithoutCountIsRefused() {
        open(new Intent().putExtra("type", "add").putExtra("product_id", "101"));
        type(R.id.ed_product_name, "小份");
        type(R.id.et_price, "18.00");
        type(R.id.et_group_price, "1.00");
        // Custom stock is chosen but no count is typed, which is the missing field the refusal is
        // about.
        click(R.id.tv_customer_store);
        int sent = server.requests().size();

        click(R.id.right_tv);
        assertEquals("请将信息补充完整", ShadowToast.getTextOfLatestToast());
        assertEquals(sent, server.requests().size());
        assertFalse(activity.isFinishing());
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> specs() {
        // Unchecked cast: the stub keeps each product's specs as a list of maps under "specs".
        return (List<Map<String, Object>>) server.shop().products.get(0).get("specs");
    }

    private void open(Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), AddSpecificationActivity.class);
        activity = Robolectric.buildActivity(AddSpecificationActivity.class, intent).setup().get();
    }

    private void type(int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }

    private void click(int id) {
        assertTrue(activity.findViewById(id).performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
