/*
 * Lets a merchant create a product specification or edit an existing one: name, photo, stock mode,
 * stock count, price and package price. The launching intent's "type" extra picks the mode. "add"
 * reads a product_id, and any other value reads a serialized Item and prefills the form. onClick
 * checks the inputs and calls request, which posts a JSON "data" field plus an optional photo file
 * to the create or update endpoint. The chosen stock mode is stored only as the enabled state of
 * the two stock buttons; processTextViewState writes it and getStoreType reads it.
 */
package com.dorronor.waimaibiz.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import cn.finalteam.okhttpfinal.RequestParams;

import com.biz.httputils.HttpRequestUtil;
import com.biz.httputils.listener.HttpRequestCallback;
import com.biz.httputils.mode.BizResponse;
import com.biz.httputils.mode.Item;
import com.dorronor.waimaibiz.R;
import com.dorronor.waimaibiz.model.RefreshEvent;
import com.dorronor.waimaibiz.utils.PhotoUtilsKt;
import com.dorronor.waimaibiz.utils.ProgressDialogUtil;
import com.dorronor.waimaibiz.utils.ToastUtil;
import com.dorronor.waimaibiz.utils.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

@Deprecated
public class AddSpecificationActivity extends BaseActivity {

    /**
     * Filled by ButterKnife.bind in onCreate, so these fields are null until then.
     */
    TextView titleName;
    TextView titleRight;
    ImageView ivAddPhoto;
    EditText etProductName;
    EditText etKuNum;
    EditText etPrice;
    EditText etGroupPrice;
    TextView tvCustomerStore;
    TextView tvInfinityStore;

    /**
     * Request codes for the photo picker and camera; onActivityResult keeps the picked photo.
     */
    static int REQUEST_IMAGE = 0x111;
    static int CAPTURE_IMAGE = 0x123;
    /**
     * Holds the paths from the last non-empty photo pick. request uploads only the first entry,
     * and an empty list means no photo part is sent.
     */
    List<String> myPhotopath = new ArrayList<>();
    private String productId;
    /**
     * Read from the intent in initData. Every branch in this class treats "add" as create mode and
     * any other value, including a missing one, as edit mode.
     */
    private String speType;
    /**
     * The specification being edited; the code reads it only when speType is not "add".
     */
    private Item items;
    /**
     * Values sent as sale_type and compared with the parsed Item.sale_type. Only CUSTOM_STORE
     * makes the stock-count field visible and sends it.
     */
    private static final int INFINITY_STORE = 0;
    private static final int CUSTOM_STORE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_specification);
        // Binding must come before initData, because initData writes to the bound views.
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        titleName.setText(R.string.添加新规格);
        titleRight.setVisibility(View.VISIBLE);
        titleRight.setText(R.string.完成);
        titleRight.setTextColor(ContextCompat.getColor(this, R.color.bg_orange));
        Intent intent = getIntent();
        speType = intent.getStringExtra("type");
        if ("add".equals(speType)) {
            productId = intent.getStringExtra("product_id");
        } else {
            items = (Item) intent.getSerializableExtra("item");
            Utils.setImg(this, ivAddPhoto, "" + items.spec_photo);
            etProductName.setText(items.spec_name);
            // sale_type arrives as a string, and an unparsable or null value leaves saleType at 0.
            // For example, "1" selects custom stock and fills etKuNum, while "x" falls back to
            // INFINITY_STORE.
            int saleType = 0;
            try {
                saleType = Integer.parseInt(items.sale_type);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A throwaway View carrying the button id drives processTextViewState just as a real
            // tap would. This way the button states and the stock field's visibility match the
            // saved mode.
            View tempView = new View(this);
            if (saleType == INFINITY_STORE) {
                tempView.setId(R.id.tv_infinity_store);
                processTextViewState(tempView);
            } else {
                etKuNum.setText(items.sale_sku);
                tempView.setId(R.id.tv_customer_store);
                processTextViewState(tempView);
            }
            etPrice.setText(items.price);
            etGroupPrice.setText(items.package_price);
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.right_tv:
                //添加规格
                String productName = etProductName.getText().toString().trim();
                String kuNum = etKuNum.getText().toString().trim();
                String price = etPrice.getText().toString().trim();
                String groupPrice = etGroupPrice.getText().toString().trim();
                // A stock count is required only in custom mode; in the other mode etKuNum is
                // hidden and its text is not sent.
                if (getStoreType() == CUSTOM_STORE) {
                    if (TextUtils.isEmpty(kuNum)) {
                        ToastUtil.show(this, getString(R.string.请将信息补充完整));
                        return;
                    }
                }
                // For example, name "Large", price "12" and an empty package price stop here with
                // the same toast, and no request is made.
                if (TextUtils.isEmpty(productName) || TextUtils.isEmpty(price)
                        || TextUtils.isEmpty(groupPrice)) {
                    ToastUtil.show(this, getString(R.string.请将信息补充完整));
                    return;
                }
                request(productName, groupPrice, kuNum, price);
                break;
            case R.id.tv_infinity_store:
            case R.id.tv_customer_store:
                processTextViewState(view);
                break;
            case R.id.iv_add_photo:
                PhotoUtilsKt.selectPhoto(this, REQUEST_IMAGE, 1, 90);
                break;
            default:
                break;
        }
    }

    /**
     * Marks the chosen stock button by disabling it and enabling the other, and shows the stock
     * field only for custom stock. Any other id changes nothing.
     */
    private void processTextViewState(View view) {
        if (view.getId() == R.id.tv_customer_store) {
            tvCustomerStore.setEnabled(false);
            tvInfinityStore.setEnabled(true);
            etKuNum.setVisibility(View.VISIBLE);
        } else if (view.getId() == R.id.tv_infinity_store) {
            tvInfinityStore.setEnabled(false);
            tvCustomerStore.setEnabled(true);
            etKuNum.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only photo-picker results are handled here. An empty path list keeps the earlier photo
        // and its preview.
        if (requestCode == REQUEST_IMAGE) {
            List<String> paths = PhotoUtilsKt.parseResult(data, resultCode);
            if (!paths.isEmpty()) {
                myPhotopath = paths;
                ivAddPhoto.setImageBitmap(BitmapFactory.decodeFile(paths.get(0)));
            }
        }
    }

    /**
     * An enabled customer-stock button means the infinity button was the last one chosen, which
     * gives INFINITY_STORE. Before either button is chosen, the result follows the enabled state
     * tvCustomerStore has in the layout.
     */
    private int getStoreType() {
        return tvCustomerStore.isEnabled() ? INFINITY_STORE : CUSTOM_STORE;
    }

    public void request(String productName, String groupPrice, String kuNum, String price) {
        RequestParams params = new RequestParams();
        JSONObject obj = new JSONObject();
        try {
            // Create needs the parent product_id and update needs the existing spec_id; the rest
            // of the payload is the same for both.
            if ("add".equals(speType)) {
                obj.put("product_id", productId);
            } else {
                obj.put("spec_id", items.spec_id);
            }
            obj.put("package_price", groupPrice);
            obj.put("spec_name", productName);
            obj.put("sale_type", getStoreType());
            // sale_sku is left out of the payload entirely in infinity mode.
            if (getStoreType() == CUSTOM_STORE) {
                obj.put("sale_sku", etKuNum.getText().toString());
            }
            obj.put("price", price);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The JSON text is added to the form as "data" and is also passed separately to
        // requestFileData.
        String data = obj.toString();
        params.addFormDataPart("data", data);
        // Only the first picked path is uploaded, as the spec_photo file part.
        if (myPhotopath.size() != 0) {
            String photoPath = myPhotopath.get(0);
            Log.e("myPhotopath", "request: " + myPhotopath);
            params.addFormDataPart("spec_photo", new File(photoPath));
        }
        String url;
        if ("add".equals(speType)) {
            url = "biz/waimai/product/product/spec/create";
        } else {
            url = "biz/waimai/product/product/spec/update";
        }
        // onSuccess and onFailure both dismiss this dialog.
        ProgressDialogUtil.showProgressDialog(this);
        HttpRequestUtil.requestFileData(url, params, data, new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse response) {
                ProgressDialogUtil.dismiss();
                // Any error value other than "0" shows the server's message and leaves the screen
                // open with its inputs, so the user can submit again.
                if (!"0".equals(response.error)) {
                    ToastUtil.show(AddSpecificationActivity.this, response.message);
                    return;
                }
                // RefreshEvent("spe_ok") reaches every EventBus subscriber before the success
                // toast and finish.
                EventBus.getDefault().post(new RefreshEvent("spe_ok"));
                if (speType.equals("add")) {
                    ToastUtil.show(AddSpecificationActivity.this, getString(R.string.添加成功));
                } else {
                    ToastUtil.show(AddSpecificationActivity.this, getString(R.string.修改成功));
                }
                finish();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                ProgressDialogUtil.dismiss();
                ToastUtil.show(AddSpecificationActivity.this, "网络异常！");
            }

            @Override
            public void goLogin() {
                Utils.goLogin(AddSpecificationActivity.this);
            }
        });
    }

}
