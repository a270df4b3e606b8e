/*
 * Exercises the add and edit screen for delivery products end to end. Adding picks two categories
 * in a dialog, a unit from a list, custom stock, the text fields and a photo, then checks the
 * create request and the product the stub shop stored. Editing passes an Item parsed from JSON and
 * checks the update request. A partly filled form must send nothing. Every click helper idles the
 * main looper so dialogs and posted work settle before the next assertion; pickPhoto is static so
 * SpecificationTest reuses it.
 */
package com.dorronor.waimaibiz.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.biz.httputils.mode.Item;
import com.dorronor.stubserver.StubServer;
import com.dorronor.waimaibiz.AppTestCase;
import com.dorronor.waimaibiz.R;
import com.dorronor.waimaibiz.activity.AddOutDeliverProductActivity;
import com.dorronor.waimaibiz.dialog.ClassifyDialog;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

/** Adding and editing a delivery product against the stub server. */
public class ProductTest extends AppTestCase {

    private AddOutDeliverProductActivity activity;

    @Before
    public void logInFirst() {
        logIn();
    }

    @Test
    public void addWithCategoriesUnitStockAndPhotoReachesServer() throws Exception {
        open(new Intent().putExtra("types", "add"));
        // Waits for the dialog the add screen shows on open to close before touching the form.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());

        click(R.id.rl_product_select);
        ClassifyDialog classify = (ClassifyDialog) ShadowDialog.getLatestDialog();
        RecyclerView list = classify.findViewById(R.id.rv_list);
        // The category dialog lists three rows; ticking rows 0 and 2 is what yields the cate_id
        // "1,3" checked after the create.
        assertEquals(3, list.getChildCount());
        click(list.getChildAt(0));
        click(list.getChildAt(2));
        click(classify.findViewById(R.id.tv_confirm));
        assertFalse(classify.isShowing());
        assertEquals("已选2个分类", text(R.id.tv_selected_classify));

        click(R.id.ll_sale_type);
        // ProgressDialog is a subclass of AlertDialog, so it is excluded to wait for the unit list
        // rather than a progress box.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        AlertDialog units = ShadowAlertDialog.getLatestAlertDialog();
        // Item 1 of the unit list is expected to become the unit shown and sent.
        shadowOf(units).clickOnItem(1);
        assertEquals("个", text(R.id.tv_sale_type));

        // Choosing custom stock pre-fills the count with 999; the next line overwrites it with 50,
        // which must reach the server as sale_sku.
        click(R.id.tv_customer_store);
        assertEquals("999", text(R.id.et_ku_cun));
        type(R.id.et_ku_cun, "50");
        type(R.id.et_product_name, "酸梅汤");
        type(R.id.et_line_num, "3");
        type(R.id.et_sale_price, "6.50");
        type(R.id.et_group_price, "0.50");
        pickPhoto(activity);

        // The screen finishes only after the create succeeds, so waiting for finishing also waits
        // for the request.
        click(R.id.bt_confirm);
        waitFor(activity::isFinishing);
        StubServer.Request request = server.last("biz/waimai/product/product/create");
        assertEquals("1,3", request.get("cate_id"));
        assertEquals("个", request.get("unit"));
        // sale_type 1 follows from the custom-stock choice; an add sends no product_id.
        assertEquals("1", String.valueOf(request.get("sale_type")));
        assertEquals("50", request.get("sale_sku"));
        assertNull(request.get("product_id"));
        // files maps each uploaded part name to a number that must be positive, so the photo part
        // was sent with content.
        assertTrue(request.files.get("photo") > 0);
        assertEquals("添加商品成功", ShadowToast.getTextOfLatestToast());
        // The newest product in the stub shop is the one just created; its photo path is built
        // from the id it was given.
        Map<String, Object> saved = server.shop().products.get(server.shop().products.size() - 1);
        assertEquals("酸梅汤", saved.get("title"));
        assertEquals("/attachs/product_" + saved.get("product_id"), saved.get("photo"));
    }

    @Test
    public void editSendsProductIdToUpdate() {
        // Only category 1 is marked checked in this JSON, so the screen shows one selected
        // category and the update sends cate_id "1".
        Item item = new Gson().fromJson("{\"product_id\":\"101\",\"title\":\"红烧牛肉饭\",\"price\":\"22.00\","
                + "\"package_price\":\"1.00\",\"unit\":\"份\",\"orderby\":\"1\",\"sale_type\":\"0\",\"is_must\":\"0\","
                + "\"cate_list\":[{\"cate_id\":\"1\",\"title\":\"热销\",\"checked\":true},{\"cate_id\":\"3\",\"title\":\"饮品\"}]}",
                Item.class);
        // The "repair" type puts the screen into edit mode with the passed item.
        open(new Intent().putExtra("types", "repair").putExtra("item", item));
        assertEquals("修改外送商品", text(R.id.title_name));
        assertEquals("已选1个分类", text(R.id.tv_selected_classify));
        assertEquals("22.00", text(R.id.et_sale_price));

        type(R.id.et_sale_price, "23.00");
        click(R.id.bt_confirm);
        waitFor(activity::isFinishing);
        StubServer.Request request = server.last("biz/waimai/product/product/update");
        assertEquals("101", request.get("product_id"));
        assertEquals("1", request.get("cate_id"));
        // sale_type and is_must stay "0" as in the item, and the stub's first product is expected
        // to be the edited one with the new price.
        assertEquals("0", String.valueOf(request.get("sale_type")));
        assertEquals("23.00", server.shop().products.get(0).get("price"));
        assertEquals("0", server.shop().products.get(0).get("is_must"));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void incompleteFormIsRefused() {
        open(new Intent().putExtra("types", "add"));
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        type(R.id.et_product_name, "酸梅汤");
        // Requests counted before the tap; an equal count afterwards proves the refused form sent
        // nothing.
        int sent = server.requests().size();

        click(R.id.bt_confirm);
        assertEquals("请填写完资料", ShadowToast.getTextOfLatestToast());
        assertEquals(sent, server.requests().size());
        assertFalse(activity.isFinishing());
    }

    private void open(Intent intent) {
        // The intent gets its target component before the controller builds the screen from it.
        intent.setClass(org.robolectric.RuntimeEnvironment.getApplication(), AddOutDeliverProductActivity.class);
        activity = Robolectric.buildActivity(AddOutDeliverProductActivity.class, intent).setup().get();
    }

    /** Taps the photo view and answers the album with a picture, as the user picking one. */
    static void pickPhoto(Activity activity) throws Exception {
        click(activity.findViewById(R.id.iv_add_photo));
        // The photo tap must start an activity for result with GET_CONTENT, the album chooser.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // A real 4x4 PNG is written to the cache so the screen has an actual file to load from the
        // returned Uri.
        File photo = new File(activity.getCacheDir(), "album.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Answers the same pending request intent with RESULT_OK and the file Uri, as if the user
        // chose that picture.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // A drawable on the photo view shows the picked picture was loaded.
        assertTrue(((ImageView) activity.findViewById(R.id.iv_add_photo)).getDrawable() != null);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void type(int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }

    private void click(int id) {
        click(activity.findViewById(id));
    }

    private static void click(View view) {
        // performClick() returns true only when a click listener ran, so this catches a view with
        // nothing bound.
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
