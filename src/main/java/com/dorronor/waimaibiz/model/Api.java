/*
 * Central registry of server endpoint paths and process-wide client settings for the merchant app.
 * Most constants are relative paths with no leading slash, grouped by family: takeout under
 * biz/waimai, dine-in under biz/dinein, third-party orders under biz/other, and shared product and
 * shop operations under biz/product and biz/shop. The non-final static fields (tokens, page URLs,
 * flags) are global state that any code can read or reassign at run time. appInfo fills five web
 * page links from one base URL. BASE_URL and jinJiansUrl are built once, when the class
 * initializes.
 */
package com.dorronor.waimaibiz.model;

public class Api {

    /**
     * Host with no scheme. During class initialization it is joined with SCHEME to build BASE_URL
     * and jinJiansUrl, so assigning a new value afterwards changes neither of those fields.
     */
    public static String BASE_URL_NOHTTP = "www.bizapp.example";
    public static String SCHEME = "https://";
    /**
     * Not final, unlike CLIENT_API and CLIENT_OS, so it can be replaced at run time.
     */
    public static String CLIENT_VER = "6.0";
    public static final String CLIENT_API = "BIZ";
    public static final String CITY_ID = "0551";
    public static final String BASE_PIC_URL = "";
    public static final String CLIENT_OS = "ANDROID";
    /**
     * Both tokens start as empty strings, not null. They are mutable globals shared by every
     * reader of this class.
     */
    public static String TOKEN = "";
    public static String UPLOAD_TOKEN = "";
    /**
     * This field and the privacy and wxAppId fields below have no initializer, so they read null
     * until some code assigns them.
     */
    public static String REGISTRATION_ID;
    public static boolean isTangshi = false;
    public static String privacy_policy;//隐私政策
    public static String privacy_protocol;//隐私协议
    public static String wxAppId;

    /**
     * Both are non-final strings whose value equals their own field name, so checks against them
     * compare by text.
     */
    public static String GAODE = "GAODE";
    public static String GOOGLE = "GOOGLE";

    /**
     * 获取商户基本信息
     */
    public static final String API_BASIC_SHOP_INFO = "biz/shop/shop/index";

    public static final String API_GET_TIME = "biz/common/getTime";

    public static final String api_get_protocol = "magic/privacy";//app隐私政策

    /**
     * 获取商家的营业状态
     */
    public static final String API_GET_BUSINESS = "biz/shop/shop/get_business";
    /**
     * 注册
     */
    public static final String API_REGIST = "biz/account/setmobile";
    /**
     * 获取订单列表
     */
    public static final String API_ORDER_LIST = "biz/waimai/order/items";
    /**
     * 三方
     */
    public static final String API_SAN_FANG_ORDER_LIST = "biz/other/order/items";
    /**
     * 历史订单
     */
    public static final String API_HISTORY_ORDER_LIST = "biz/order/items";
    /**
     * 获取商品列表
     */
    public static final String API_GOODS_LIST = "biz/product/product/items";
    /**
     * 修改商品上架或下架
     */
    public static final String API_CHANGE_GOODS_STATUS = "biz/product/product/batch_status";
    /**
     * 修改商品库存
     */
    public static final String API_SET_GOODS_STOCK = "biz/product/product/batch_stock";

    /**
     * 查询商品类目
     */
    public static final String API_GOODS_MANAGER_LIST = "biz/product/product/get_product_cate";
    /**
     * 查询商品分类详情
     */
    public static final String API_TANG_SHI_CATE_LIST = "biz/dinein/product/get_product_cate";


    /**
     * 分类列表
     */
    public static final String API_TANGSHI_CATE_ITEMS = "biz/dinein/cate/items";
    /**
     * Each category operation (items, create, edit, sort, delete) exists twice: once under
     * biz/dinein/cate for dine-in and once under biz/product/cate, as in this line.
     */
    public static final String API_CATE_ITEMS = "biz/product/cate/items";
    /**
     * 创建堂食分类
     */
    public static final String API_TANGSHICATE_CREATE = "biz/dinein/cate/create";
    public static final String API_CATE_CREATE = "biz/product/cate/create";
    /**
     * 编辑堂食分类
     */
    public static final String API_TANGSHI_CATE_EDIT = "biz/dinein/cate/edit";
    public static final String API_CATE_EDIT = "biz/product/cate/edit";

    /**
     * 堂食分类排序
     */
    public static final String API_TANGSHICATE_SORT = "biz/dinein/cate/sort";
    public static final String API_CATE_SORT = "biz/product/cate/sort";
    /**
     * 删除堂食分类
     */
    public static final String API_TANGSHICATE_DELETE = "biz/dinein/cate/delete";
    public static final String API_CATE_DELETE = "biz/product/cate/delete";


    /**
     * 堂食查询商品
     **/
    public static final String API_TANG_SHI_PRODUCT_SEARCH = "biz/dinein/product/items";
    /**
     * 创建堂食商品
     **/
    public static final String API_TANGSHIPRODUCT_CREATE = "biz/dinein/product/create";
    /**
     * Product creation has three paths: dine-in, biz/product (this one) and biz/waimai/product
     * (API_POST_PRODUCT_CREATE).
     */
    public static final String API_PRODUCT_CREATE = "biz/product/product/create";

    public static final String API_PRODUCT_DELETE = "biz/product/product/delete";

    /**
     * 堂食商品固清
     **/
    public static final String API_TANG_SHI_PRODUCT_GU_QING = "biz/dinein/product/batch_reset";
    /**
     * The takeout sellout path ends in "reset" under biz/waimai, while the dine-in path above ends
     * in "batch_reset".
     */
    public static final String API_GUQING_GOODS = "biz/waimai/product/product/reset";
    /**
     * 堂食修改商品或下架
     **/
    public static final String API_TANG_SHI_PRODUCT_STATUS_CHANGE = "biz/dinein/product/batch_status";

    /**
     * 堂食修改商品库存
     */
    public static final String API_TANG_SHI_PRODUCT_STOCK_CHANGE = "biz/dinein/product/batch_stock";

    /**
     * These four page URLs stay null until appInfo assigns them.
     */
    public static String IDENTIFY;
    public static String IDENTIFY2;
    public static String ACTIVITYCENTER;
    public static String RECONCILIATION;

    /**
     * 商户信息及公告
     */
    public static final String API_SHOP_INFO = "biz/shop/shop/info";

    /**
     * 商品详情
     */
    public static final String API_PRODUCT_DETAIL = "biz/product/product/detail";
    /**
     * Dine-in detail has its own path under biz/dinein; the line above points to biz/product.
     */
    public static final String API_TANG_SHI_PRODUCT_DETAIL = "biz/dinein/product/detail";

    /**
     * 修改堂食商品
     */
    public static final String API_PRODUCT_EDIT = "biz/product/product/edit";
    /**
     * The dine-in edit path is this one under biz/dinein; the field above, despite its comment,
     * points to biz/product.
     */
    public static final String API_TANG_SHI_PRODUCT_EDIT = "biz/dinein/product/edit";
    public static final String API_SORT_GOODS = "biz/product/product/sort";


    /**
     * This biz/waimai category family uses "all" and "update", where the biz/product family uses
     * "items" and "edit".
     */
    public static final String API_GET_CLASSIFY_LIST = "biz/waimai/product/cate/all";
    public static final String API_POST_CLASSIFY_CREATE = "biz/waimai/product/cate/create";
    public static final String API_POST_CLASSIFY_UPDATE = "biz/waimai/product/cate/update";
    public static final String API_POST_CLASSIFY_DELETE = "biz/waimai/product/cate/delete";
    public static final String API_PRODUCT_UNIT = "biz/common/get_unit_and_stetime";

    public static final String API_UPLOAD_PHOTO = "biz/product/product/upload_product_img";


    public static final String API_POST_PRODUCT_CREATE = "biz/waimai/product/product/create";
    public static final String API_POST_PRODUCT_UPDATE = "biz/waimai/product/product/update";
    public static final String API_POST_PRODUCT_DELETE = "biz/waimai/product/delete";


    /**
     * 订单列表
     **/
    public static final String API_WAI_MAI_ORDER_LIST = "biz/waimai/order/items";

    public static final String API_TANG_SHI_ORDER_LIST = "biz/dinein/order/items";

    public static final  String API_IMPRESS="biz/payment/deliver";

    /**
     * 堂食订单详情接口
     **/
    public static final String API_TANG_SHI_ORDER_DETAIL = "biz/dinein/order/detail";

    /**
     * 堂食订单确认支付接口
     **/
    public static final String API_TANG_SHI_ORDER_PAY = "biz/dinein/order/setpay";
    /**
     * 堂食订单取消接口
     **/
    public static final String API_TANG_SHI_ORDER_CANCEL = "biz/dinein/order/cancel";

    /**
     * 堂食订单接单
     **/
    public static final String API_TANG_SHI_ORDER_RECEIVE = "biz/dinein/order/jiedan";


    /**
     * 外卖订单接单
     **/
    public static final String API_WAI_MAI_ORDER_RECEIVE = "biz/waimai/order/jiedan";

    /**
     * 外卖订单取消
     **/
    public static final String API_WAI_MAI_ORDER_CANCEL = "biz/waimai/order/cancel";

    /**
     * 外卖订单预定
     **/
    public static final String API_WAI_MAI_ORDER_YU_DING = "biz/waimai/order/yuding";

    /**
     * 外卖订单开始配送
     **/
    public static final String API_WAI_MAI_ORDER_BEGIN_DELIVERY = "biz/waimai/order/pei";

    /**
     * 申请配送
     **/
    public static final String API_WAI_MAI_ORDER_APPLY_DELIVERY = "biz/waimai/order/apply_delivery";


    /**
     * 单个、批量退款
     **/
    public static final String api_single_refound = "biz/waimai/order/part_refund";

    /**
     * 确认送达
     **/
    public static final String API_WAI_MAI_ORDER_DELIVERED = "biz/waimai/order/delivered";

    /**
     * 拒绝退款
     */
    public static final String API_WAI_MAI_ORDER_REFUSE_REFUND = "biz/waimai/order/refund_refused";

    /**
     * 同意退款
     */
    public static final String API_WAI_MAI_ORDER_REFUND = "biz/waimai/order/refund";

    /**
     * 核销券码
     */
    public static final String API_WAI_MAI_ORDER_VERIFY_CODE = "biz/quan/get";

    /*                            三方获取订单及处理接口                          */
    public static final String API_SANFANG_ORDER_GENERATE = "biz/other/order/fadan";
    /**
     * Every third-party order action shares the biz/other/order prefix, and the last segment
     * selects the action.
     */
    public static final String API_SANFANG_ORDER_DETAIL = "biz/other/order/detail";
    public static final String API_SANFANG_ORDER_MARKS = "biz/other/order/intro";
    public static final String API_SANFANG_ORDER_ACCEPT = "biz/other/order/jiedan";
    public static final String API_SANFANG_ORDER_APPLY_DELIVERY = "biz/other/order/setpei";
    public static final String API_SANFANG_ORDER_CANCLE = "biz/other/order/cancel";
    public static final String API_SANFANG_ORDER_CANCLE_DELIVERY = "biz/other/order/cancelpei";
    public static final String API_SANFANG_ORDER_CONFIRM_DELIVERY_COMPLETE = "biz/other/order/setconfirm";
    public static final String API_SANFANG_ORDER_AGREE_REFUND = "biz/other/order/agree";
    public static final String API_SANFANG_ORDER_DISAGREE_REFUND = "biz/other/order/refuse";
    public static final String API_SANFANG_ORDER_GET_DELIVERY_AMOUNT = "biz/other/order/get_minpei";
    public static final String API_SANFANG_ORDER_ADD_TIP = "biz/other/order/addtip";
    /**
     * Third-party pickup addresses live under biz/shop/addr. This family is separate from the
     * biz/waimai/addr paths declared below, although both use "del" for deletion.
     */
    public static final String API_SANFANG_ADDRESS_LIST = "biz/shop/addr/items";
    public static final String API_SANFANG_CREATE_ADDRESS = "biz/shop/addr/create";
    public static final String API_SANFANG_DELETE_ADDRESS = "biz/shop/addr/del";
    public static final String API_SANFANG_EDIT_ADDRESS = "biz/shop/addr/edit";

    /**
     * 快递地址列表
     */
    public static final String API_ADDRESS_LIST = "biz/waimai/addr/items";
    /**
     * 添加三方地址
     */
    public static final String API_ADDRESS_CREATE = "biz/waimai/addr/create";
    /**
     * 删除三方地址
     */
    public static final String API_ADDRESS_DELETE = "biz/waimai/addr/del";
    /**
     * 更新三方地址
     */
    public static final String API_ADDRESS_EDIT = "biz/waimai/addr/edit";

    /**
     * Comment detail and reply share the biz/waimai/comment prefix.
     */
    public static final String API_COMMENT_DETAIL = "biz/waimai/comment/detail";
    public static final String API_COMMENT_REPLY = "biz/waimai/comment/reply";


    /**
     * 设置配送时间
     **/
    public static final String API_UPDATE_PS_TIME = "biz/shop/shop/update_ps_time";
    /**
     * Holds the same path as API_UPDATE_PS_TIME, so a request built from either constant reaches
     * the same endpoint.
     */
    public static final String API_YUE_CHONGZHI = "biz/shop/shop/update_ps_time";

    /**
     * 直播首页
     */
    public static final String GET_LIVE_DATA = "biz/live/index/index";

    /**
     * 获取消息列表
     **/
    public static final String GET_ORDER_MSG = "biz/waimai/msg/getmsgitems";
    /**
     * 获取用户信息
     **/
    public static final String GET_PERSONS_INFO = "biz/waimai/msg/getmsgdetail";
    /**
     * 发送文本消息
     **/
    public static final String SEND_TEXT_MSG = "biz/waimai/msg/sendtextmsg";
    /**
     * 发送图片消息
     **/
    public static final String SEND_IMG_MSG = "biz/waimai/msg/sendimgmsg";

    /**
     * 发送语音消息
     **/
    public static final String SEND_VOICE_MSG = "biz/waimai/msg/sendvoicemsg";

    /**
     * 获取快捷文本消息
     **/
    public static final String GET_QUICK_TEXTS = "biz/waimai/phrase/items";

    /**
     * 添加快捷文本消息
     **/
    public static final String ADD_QUICK_TEXTS = "biz/waimai/phrase/create";

    /**
     * 消息列表
     **/
    public static final String MSG_WECHAT_LIST = "biz/waimai/msg/getmsgstatic";

    // 开启预约
    public static final String API_UPDATE_YY_STATUS = "biz/shop/shop/update_yuyue_status";

    //修改预约配送日
    public static final String API_UPDATE_YY_DAY = "biz/shop/shop/update_yuyue_day";

    //修改预约配送时间
    public static final String API_UPDATE_YY_PEITIME = "biz/shop/shop/update_yy_peitime";

    public static String BASE_URL = Api.SCHEME + Api.BASE_URL_NOHTTP + "/api.php";


    /**
     * These page URLs have no initializer and read null until assigned.
     */
    public static String ymOrderUrl;
    public static String ymDuiZhangUrl;
    public static String ymProductUrl;

    /**
     * Holds a string, not a boolean, so any test of it must compare text.
     */
    public static String haveLive;


    public static String yxOrderUrl;
    public static String yxGoodsUrl;
    public static String yxBillsUrl;
    public static String maidanLogUrl;

    //获取protocal协议
    public static String protocol;

    public static String DISTRIBUTIONCOOPERATION;//分销协议
    /**
     * Built once, like BASE_URL, from the same scheme and host but with a different fixed path in
     * place of /api.php.
     */
    public static String jinJiansUrl = Api.SCHEME + Api.BASE_URL_NOHTTP + "/wmbiz/newreg/downhetong";

    public static void appInfo(String scheme, String baseUrl, String redirectHost) {

        // Unlike the other four, this path has no /webview segment.
        IDENTIFY2 = baseUrl + "/newreg/erpsign.html";
        IDENTIFY = baseUrl + "/webview/index";
        RECONCILIATION = baseUrl + "/webview/bills/bills";
        ACTIVITYCENTER = baseUrl + "/webview/huodong/index";
        DISTRIBUTIONCOOPERATION = baseUrl + "/webview/hezuo";
    }
}
