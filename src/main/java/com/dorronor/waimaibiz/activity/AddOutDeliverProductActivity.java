/*
 * Lets the user fill in a delivery product form and send it to the server, either as a new product
 * or as an edit of one passed in the launching Intent. onCreate binds the views, then
 * bindDataWithIntent reads the "types" extra: "add" loads the shop category list, while "repair"
 * fills the widgets from a serialized Item. All clicks pass through onClick, which opens the
 * category dialog, the unit picker, the stock-type switch or the photo picker; these update shared
 * fields such as cate_list, unit and myPhotopath. On confirm, getCreateOrModifyParams turns the
 * widgets into a JSON string, and requestCreate uploads it with an optional photo and finishes
 * with RESULT_OK on success.
 */
package com.dorronor.waimaibiz.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import butterknife.ButterKnife;

import cn.finalteam.okhttpfinal.RequestParams;

import com.bigkoo.pickerview.OptionsPickerView;
import com.biz.httputils.HttpRequestUtil;
import com.biz.httputils.listener.HttpRequestCallback;
import com.biz.httputils.listener.HttpRequestCallbackWithGenericity;
import com.biz.httputils.mode.BaseDataModel;
import com.biz.httputils.mode.BaseResponse;
import com.biz.httputils.mode.BizResponse;
import com.biz.httputils.mode.Childrens;
import com.biz.httputils.mode.ClassifyModel;
import com.biz.httputils.mode.Data;
import com.biz.httputils.mode.Item;
import com.dorronor.waimaibiz.R;
import com.dorronor.waimaibiz.dialog.ClassifyDialog;
import com.dorronor.waimaibiz.utils.PhotoUtilsKt;
import com.dorronor.waimaibiz.utils.ProgressDialogUtil;
import com.dorronor.waimaibiz.utils.ToastUtil;
import com.dorronor.waimaibiz.utils.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The widget fields below are package-private and unset here; the activity's ViewBinder assigns
 * them during ButterKnife.bind, so they must not be read before onCreate has bound them.
 */
@Deprecated
public class AddOutDeliverProductActivity extends BaseActivity {

    /**
     * Log tag used when the shop category request fails.
     */
    public static final String TAG = AddOutDeliverProductActivity.class.getSimpleName();

    TextView titleName;
    ImageView ivAddPhoto;
    EditText etProductName;
    TextView tvSelectedClassify;
    RelativeLayout rlProductSelect;
    ToggleButton tbOnsaleSelect;
    EditText etKuCun;
    EditText etLineNum;
    EditText etSalePrice;
    EditText etGroupPrice;
    TextView titleRight;
    LinearLayout llKu;
    TextView tvSaleType;
    LinearLayout llSaleType;
    TextView tvSystemName;
    EditText etGoodsDesc;
    TextView tvCustomerStore;
    TextView tvInfinityStore;
    Button btConfirm;
    ToggleButton tbMustSelect;
    ToggleButton tbHotSelect;
    ToggleButton tbRecommend;
    LinearLayout llPrice;
    LinearLayout llPackagePrice;
    /**
     * Server id of the edited product, copied from the Item in repair mode and sent as product_id;
     * it stays null when adding.
     */
    public String productId;

    // 自定义库存
    private final static int CUSTOM_STORE = 1;
    // 无限库存
    private final static int INFINITY_STORE = 0;
    /**
     * Request code that is passed to selectPhoto and matched again in onActivityResult, so both
     * places must read this same field.
     */
    static int REQUEST_IMAGE = 0x111;
    static int CAPTURE_IMAGE = 0x123;
    private String types;// add添加  repair修改
    /**
     * Parallel lists feeding pvOptions: options1Items holds group titles, and options2Items at the
     * same index holds that group's child titles.
     */
    private ArrayList<String> options1Items = new ArrayList<>();
    /**
     * Unit names from the server; once this list is non-empty, onClick reuses the filled picker
     * instead of asking again.
     */
    private ArrayList<String> options1ItemTwo = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    // 商品分类选择框
    private OptionsPickerView pvOptions;
    private OptionsPickerView pvOptionTwo;
    private Data data;
    /**
     * Shop categories shown in the classify dialog; each entry's checked flag decides whether its
     * id is sent.
     */
    private ArrayList<ClassifyModel> cate_list;
    private List<Item> cates = new ArrayList<Item>();
    private List<Item> sysCates = new ArrayList<Item>();
    private List<Childrens> childrenses = new ArrayList<Childrens>();
    private List<Childrens> sysChildrenses = new ArrayList<Childrens>();
    private String sale_sku;
    /**
     * 本地图片的路径
     */
    List<String> myPhotopath = new ArrayList<String>();
    private String title;// 商品标题
    private String cate_id;// 所属店内分类
    private String orderby;// 商品排序
    private String price;// 商品售价
    private String package_price;// 商品餐盒费
    private String is_onsale;// 是否上架
    private String unit;// 售卖单位
    // 商品系统分类
    private OptionsPickerView pvSystemOption;
    private ArrayList<String> sysOptions1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> sysOptions2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> sysOptions3Items = new
            ArrayList<ArrayList<ArrayList<String>>>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_out_deliver_product);
        // Binding must finish before initData, because bindDataWithIntent writes into the bound
        // views.
        ButterKnife.bind(this);
        // Created before initData because repair mode calls addAll on it inside
        // bindDataWithIntent.
        cate_list = new ArrayList<>();
        initData();

    }

    private void initData() {

        // 设置编辑框默认不获取焦点 开始处于不输入状态
        getWindow().setSoftInputMode(WindowManager.LayoutParams
                .SOFT_INPUT_STATE_HIDDEN);
        // 是添加还是修改
        bindDataWithIntent();
        // 商品店内分类弹窗
        pvOptions = new OptionsPickerView<>(this);
        pvOptions.setCancelable(true);

        // 商品售卖单位弹窗
        pvOptionTwo = new OptionsPickerView<>(this);
        pvOptionTwo.setCancelable(true);

        // 商品系统分类弹窗
        pvSystemOption = new OptionsPickerView<>(this);
        pvSystemOption.setCancelable(true);


    }

    /**
     * A missing or unknown "types" value leaves the form blank and loads no categories;
     * requestCreate would then use the update endpoint.
     */
    private void bindDataWithIntent() {
        Intent intent = getIntent();
        types = intent.getStringExtra("types");
        if ("add".equals(types)) {// 添加
            titleName.setText(R.string.添加新商品);
            // 获取商品分类筛选条件
            requestClassifyData();

        } else if ("repair".equals(types)) {// 修改

            titleName.setText(R.string.修改外送商品);
            btConfirm.setText(R.string.确认修改);
            // In repair mode, a missing "item" extra leaves everything but the title and button
            // text untouched.
            Item item = (Item) intent.getSerializableExtra("item");
            if (item != null) {
                // Concatenating with "" turns a null photo into the text "null" before it reaches
                // Utils.setImg.
                Utils.setImg(this, ivAddPhoto, item.photo + "");
                etProductName.setText(item.title);
                cate_id = item.cate_id;
                // Only an exact "0" unchecks a toggle; "1", any other text and null all leave it
                // checked.
                if ("0".equals(item.is_onsale)) {
                    tbOnsaleSelect.setChecked(false);
                } else {
                    tbOnsaleSelect.setChecked(true);
                }
                if ("0".equals(item.is_must)) {
                    tbMustSelect.setChecked(false);
                } else {
                    tbMustSelect.setChecked(true);
                }
                if ("0".equals(item.is_hot)) {
                    tbHotSelect.setChecked(false);
                } else {
                    tbHotSelect.setChecked(true);
                }
                if ("0".equals(item.is_tuijian)) {
                    tbRecommend.setChecked(false);
                } else {
                    tbRecommend.setChecked(true);
                }
                // Categories carried by the item bring their own checked flags, so the label can
                // show the checked count; the full list is fetched only when the item brings none.
                if (item.cate_list != null) {
                    cate_list.addAll(item.cate_list);
                }
                if (cate_list != null && cate_list.size() > 0) {
                    List<ClassifyModel> temp = getSelectedClassify();
                    if (temp.size() > 0) {
                        tvSelectedClassify.setText(getString(R.string.已选分类, temp
                                .size()));
                    }
                } else {
                    requestClassifyData();
                }

                etLineNum.setText(item.orderby);
                etSalePrice.setText(item.price);
                etGroupPrice.setText(item.package_price);
                unit = item.unit;
                tvSaleType.setText(item.unit);
                productId = item.product_id;
                // A missing or non-numeric sale_type falls back to 0, infinite stock; for example
                // "1" selects custom stock and fills the stock box from sale_sku.
                int sale_type = 0;
                try {
                    sale_type = Integer.parseInt(item.sale_type);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A bare View carrying the chosen id makes processTextViewState apply the same
                // enable and visibility rules that a real click on that label would.
                View tempView = new View(this);
                if (sale_type == 0) {
                    tempView.setId(R.id.tv_infinity_store);
                } else {
                    tempView.setId(R.id.tv_customer_store);
                    etKuCun.setText(item.sale_sku);
                }
                processTextViewState(tempView);
                if (!TextUtils.isEmpty(item.intro)) {
                    etGoodsDesc.setText(item.intro);
                }
                tvSystemName.setText(item.cat_name);
            }
        }
    }

    /**
     * 获取商品分类筛选条件
     */
    private void requestClassifyData() {
        // The request body is an empty JSON object "{}", so the endpoint receives no filters.
        JSONObject object = new JSONObject();
        String params = object.toString();
        ProgressDialogUtil.showProgressDialog(this);
        HttpRequestUtil.httpRequestWithGenericity("biz/waimai/product/cate/all",
                params, new HttpRequestCallbackWithGenericity<BaseResponse<BaseDataModel<ClassifyModel>>>() {
                    @Override
                    public void onSuccess(BaseResponse<BaseDataModel<ClassifyModel>> response) {
                        ProgressDialogUtil.dismiss();
                        super.onSuccess(response);
                        List<ClassifyModel> temp = response.getData().getItems();
                        // Clearing first keeps a repeated call from duplicating categories;
                        // checked flags then come only from the server's items.
                        cate_list.clear();
                        cate_list.addAll(temp);
                    }

                    @Override
                    public void onFailure(int errorCode, String msg) {
                        super.onFailure(errorCode, msg);
                        Log.e(TAG, "onFailure: " + msg);
                        ProgressDialogUtil.dismiss();
                    }
                });
    }

    /**
     * API: biz/waimai/product/cate/items 为店内分类
     * API：biz/waimai/cate/system 为系统分类
     * API：biz/waimai/product/product/get_unit 为售卖单位
     */
    public void requestCate(final String api) {
        JSONObject object = new JSONObject();
        String params = object.toString();
        ProgressDialogUtil.showProgressDialog(this);
        HttpRequestUtil.httpRequest(api, params,
                new HttpRequestCallback() {
                    @Override
                    public void onSuccess(BizResponse response) {
                        ProgressDialogUtil.dismiss();
                        // Handling is picked by the api string; an api with no matching case only
                        // dismisses the progress dialog.
                        switch (api) {
                            case "biz/waimai/product/cate/items":
                                data = response.data;
                                cates = data.items;
                                // For each group, its title goes into options1Items and its
                                // children's titles go into a new list in options2Items, which
                                // keeps both lists aligned by index.
                                for (int j = 0; j < cates.size(); j++) {
                                    options1Items.add(cates.get(j).title);
                                    childrenses = cates.get(j).childrens;
                                    ArrayList<String> childs = new ArrayList<String>();
                                    for (int j2 = 0; j2 < childrenses.size(); j2++) {
                                        childs.add(childrenses.get(j2).title);
                                    }
                                    // Only the first group gets a "" placeholder when it has no
                                    // children, so the second column has an entry for the initial
                                    // selection.
                                    if (j == 0 && childs.size() == 0) {
                                        childs.add("");
                                    }
                                    options2Items.add(childs);
                                }
                                // The picker data is set only when at least one group arrived, but
                                // the listener is attached and the picker shown either way.
                                if (options1Items.size() != 0) {
                                    pvOptions.setPicker(options1Items, options2Items, true);
                                    pvOptions.setCyclic(false, false, true);
                                }
                                pvOptions.setOnoptionsSelectListener(new OptionsPickerView
                                        .OnOptionsSelectListener() {
                                    @Override
                                    public void onOptionsSelect(int options1, int option2,
                                                                int options3) {
                                        // A group with children yields the chosen child's id and
                                        // "group-child" text; for groups A(a1, a2) and B() with
                                        // nothing under B, choosing (0, 1) sets a2's cate_id and
                                        // "A-a2", while choosing B uses B's own cate_id and title.
                                        if (cates.get(options1) != null && cates.get(options1)
                                                .childrens != null && cates.get(options1).childrens
                                                .size() != 0) {
                                            cate_id = cates.get(options1).childrens.get(option2)
                                                    .cate_id;
                                            tvSelectedClassify.setText(cates.get(options1).title +
                                                    "-" + cates.get(options1).childrens.get
                                                    (option2).title);
                                        } else {
                                            cate_id = cates.get(options1).cate_id;
                                            tvSelectedClassify.setText(cates.get(options1)
                                                    .title);
                                        }
                                    }
                                });
                                pvOptions.show();
                                break;
                            case "biz/waimai/product/product/get_unit":
                                // 售卖单位
                                options1ItemTwo = response.datas;
                                pvOptionTwo.setOnoptionsSelectListener(new OptionsPickerView
                                        .OnOptionsSelectListener() {
                                    @Override
                                    public void onOptionsSelect(int options1, int option2,
                                                                int options3) {
                                        // unit is kept in the field, but the request payload reads
                                        // the unit from tvSaleType's text.
                                        unit = options1ItemTwo.get(options1);
                                        tvSaleType.setText(options1ItemTwo.get(options1));
                                    }
                                });
                                pvOptionTwo.setPicker(options1ItemTwo);
                                pvOptionTwo.setCyclic(false, false, false);
                                pvOptionTwo.show();
                                break;

                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String msg) {
                        // A failure only dismisses the progress dialog and shows nothing to the
                        // user.
                        ProgressDialogUtil.dismiss();
                    }

                    @Override
                    public void goLogin() {
                        Utils.goLogin(AddOutDeliverProductActivity.this);
                    }
                });
    }

    /**
     * 创建或修改商品
     */
    public void requestCreate() {

        String content = getCreateOrModifyParams();
        // A null result means a required field was blank, so no request is made.
        if (content == null) {
            Toast.makeText(AddOutDeliverProductActivity.this, R.string.请填写完资料, Toast
                    .LENGTH_SHORT).show();
            return;
        }
        RequestParams params = new RequestParams();
        params.addFormDataPart("data", content);
        // Only the first selected path is uploaded; with no selection the request carries just the
        // data part.
        if (myPhotopath.size() > 0) {
            params.addFormDataPart("photo", new File(myPhotopath.get(0)));
        }
        ProgressDialogUtil.showProgressDialog(this);
        // Any value other than "add", a missing types extra included, goes to the update endpoint.
        String api = "add".equals(types) ? "biz/waimai/product/product/create" : "biz/waimai/product" +
                "/product/update";
        HttpRequestUtil.requestFileData(api, params, content, new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse response) {
                // The result is set before finish() so that the calling screen receives RESULT_OK.
                setResult(RESULT_OK);
                ProgressDialogUtil.dismiss();
                if ("add".equals(types)) {

                    ToastUtil.show(AddOutDeliverProductActivity.this, getString(R.string
                            .添加商品成功));
                } else {

                    ToastUtil.show(AddOutDeliverProductActivity.this, getString(R.string
                            .修改成功));
                }
                finish();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                ProgressDialogUtil.dismiss();
            }

            @Override
            public void goLogin() {
                Utils.goLogin(AddOutDeliverProductActivity.this);
            }
        });


    }

    /**
     * 创建或修改商品的所需字段
     */
    private String getCreateOrModifyParams() {
        // Name, sort order, category label, unit label, price and box fee are all required; the
        // category check tests the label's text, not whether any category is actually checked.
        if (TextUtils.isEmpty(etProductName.getText().toString()) || TextUtils.isEmpty(etLineNum
                .getText().toString())
                || TextUtils.isEmpty(tvSelectedClassify.getText().toString()) ||
                TextUtils.isEmpty
                        (tvSaleType.getText().toString()) || TextUtils.isEmpty(etSalePrice
                .getText().toString()) || TextUtils.isEmpty(etGroupPrice.getText().toString())) {
            return null;
        }
        // The stock count is required only when custom stock is selected.
        if (getStoreType() == CUSTOM_STORE) {
            if (TextUtils.isEmpty(etKuCun.getText().toString())) {
                return null;
            }
        }
        RequestParams requestParams = new RequestParams();
        JSONObject object = new JSONObject();
        try {
            // The ids sent come from the checked cate_list entries joined by commas, not from the
            // cate_id field that the picker or the repair item set.
            object.put("cate_id", getCateIdsStr(getSelectedClassify()));
            if ("repair".equals(types)) {
                object.put("product_id", productId);
            }
            object.put("title", etProductName.getText().toString());
            object.put("price", etSalePrice.getText().toString());
            object.put("package_price", etGroupPrice.getText().toString());
            // sale_type goes out as the int 0 or 1, whereas the four toggles go out as the strings
            // "1" or "0".
            object.put("sale_type", getStoreType());
            if (getStoreType() == CUSTOM_STORE) {
                object.put("sale_sku", etKuCun.getText().toString());
            }
            object.put("orderby", etLineNum.getText().toString());
            object.put("unit", tvSaleType.getText().toString());
            object.put("is_onsale", tbOnsaleSelect.isChecked() ? "1" : "0");
            object.put("is_must", tbMustSelect.isChecked() ? "1" : "0");
            object.put("is_hot", tbHotSelect.isChecked() ? "1" : "0");
            object.put("is_tuijian", tbRecommend.isChecked() ? "1" : "0");
            if (!TextUtils.isEmpty(etGoodsDesc.getText().toString())) {
                object.put("intro", etGoodsDesc.getText().toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return object.toString();
    }

    /**
     * A single handler for every bound click. The photo view picks the product's photo from the album.
     */
    public void onClick(View view) {
        // Ids not listed here, such as right_tv, fall through and do nothing.
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.iv_add_photo:
                PhotoUtilsKt.selectPhoto(this, REQUEST_IMAGE, 1, 90);
                break;
            case R.id.rl_product_select:// 商品分类选择
                showClassifyDialog();
                break;
            case R.id.ll_sale_type:// 售卖单位

                // Cached units reuse the filled picker; otherwise requestCate fetches them, and
                // its success handler fills and shows the picker.
                if (options1ItemTwo != null && options1ItemTwo.size() > 0) {
                    pvOptionTwo.show();
                } else {
                    requestCate("biz/waimai/product/product/get_unit");
                }
                break;
            case R.id.rl_system_select:// 商品系统分类选择
                if (sysCates != null && sysCates.size() > 0) {
                    pvSystemOption.show();
                } else {
                    requestCate("biz/waimai/cate/system");
                }
                break;
            // Both stock labels share one path; the clicked id decides which stock mode is
            // applied.
            case R.id.tv_customer_store:
            case R.id.tv_infinity_store:
                processTextViewState(view);
                break;
            case R.id.bt_confirm:
                requestCreate();
                break;
            case R.id.ll_price:
                showSoftInput(etSalePrice);
                break;
            case R.id.ll_package_price:
                showSoftInput(etGroupPrice);
                break;
        }
    }

    /**
     * Focuses the field, moves the cursor after any existing text (for "12.5", to position 4),
     * then asks the input method to show the keyboard for it.
     */
    private void showSoftInput(EditText editText) {
        editText.requestFocus();
        if (!TextUtils.isEmpty(editText.getText().toString())) {
            editText.setSelection(editText.getText().toString().length());
        }
        InputMethodManager imm = (InputMethodManager) editText.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, 0);
    }

    private void showClassifyDialog() {
        // With no category list there is nothing to edit, so no dialog is shown.
        if (cate_list == null) {
            return;
        }
        ArrayList<ClassifyModel> temp = new ArrayList<>();
        for (int i = 0; i < cate_list.size(); i++) {
            // The dialog receives clone() results instead of the list's own entries, and cate_list
            // is replaced only when the user confirms.
            temp.add(cate_list.get(i).clone());
        }
        final ClassifyDialog dialog = new ClassifyDialog(this);
        dialog.setClassifyDatas(temp);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        // Confirming swaps in the dialog's list and refreshes the checked count; cancelling leaves
        // cate_list and the label as they were.
        dialog.setOnConfirmClickListener(view -> {
            cate_list = dialog.getmData();
            tvSelectedClassify.setText(getString(R.string.已选分类, getSelectedClassify().size()));
        });
    }

    /**
     * The disabled label marks the current stock mode, which getStoreType reads back later; ids
     * other than the two stock labels change nothing.
     */
    private void processTextViewState(View v) {
        if (v.getId() == R.id.tv_customer_store) {
            tvCustomerStore.setEnabled(false);
            tvInfinityStore.setEnabled(true);
            etKuCun.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(etKuCun.getText().toString())) {
                // 999 is filled in only when the box is empty, so a sale_sku loaded in repair mode
                // survives.
                etKuCun.setText("999");
            }
        } else if (v.getId() == R.id.tv_infinity_store) {
            tvCustomerStore.setEnabled(true);
            tvInfinityStore.setEnabled(false);
            etKuCun.setVisibility(View.GONE);
        }
    }

    /**
     * 返回已经选择了的店内分类
     */
    private List<ClassifyModel> getSelectedClassify() {
        // Returns a new list, empty when cate_list is null or empty or when nothing is checked;
        // its entries are the same objects held in cate_list.
        List<ClassifyModel> temp = new ArrayList<>();
        if (cate_list == null || cate_list.size() == 0) {
            return temp;
        }
        for (ClassifyModel classifyModel : cate_list) {
            if (classifyModel.isChecked()) {
                temp.add(classifyModel);
            }
        }
        return temp;
    }


    /**
     * Joins the ids in list order: ids 3, 8 and 12 give "3,8,12", a single id gives no comma, and
     * a null or empty list gives "".
     */
    private String getCateIdsStr(List<ClassifyModel> tempList) {
        if (tempList == null || tempList.size() == 0) {
            return "";
        }
        StringBuilder stringBuilder = new StringBuilder("");
        for (int i = 0; i < tempList.size(); i++) {
            stringBuilder.append(tempList.get(i).getCate_id());
            if (i != tempList.size() - 1) {
                stringBuilder.append(",");
            }
        }
        return stringBuilder.toString();
    }

    private int getStoreType() {
        // An enabled custom-stock label means the infinite label was the one picked and disabled,
        // so this returns INFINITY_STORE; after choosing custom stock it returns CUSTOM_STORE.
        return tvCustomerStore.isEnabled() ? INFINITY_STORE : CUSTOM_STORE;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code is checked here; resultCode is handed to parseResult to interpret.
        if (requestCode == REQUEST_IMAGE) {
            List<String> paths = PhotoUtilsKt.parseResult(data, resultCode);
            // An empty result, for instance a cancelled pick, keeps the earlier photo path and
            // preview.
            if (!paths.isEmpty()) {
                myPhotopath = paths;
                // The preview decodes the first file at full size, and that same path is the one
                // requestCreate uploads.
                ivAddPhoto.setImageBitmap(BitmapFactory.decodeFile(paths.get(0)));
            }
        }
    }
}
