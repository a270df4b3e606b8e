/*
 * Builds history-order list and partial-refund requests, sends them through a Retrofit service and
 * publishes the results to LiveData for a view to observe. Each request runs on the IO scheduler,
 * is delivered on the main thread and is registered with this view model. List requests post the
 * fetched page plus a flag saying the refresh or load-more has finished. Refunds share a helper
 * that posts whether the server accepted the operation and shows a toast.
 */
package com.dorronor.waimaibiz.viewmodel

import android.app.Application
import android.content.Context
import android.text.TextUtils
import android.widget.Toast

import androidx.lifecycle.MutableLiveData

import com.biz.httputils.mode.BaseItems
import com.biz.httputils.mode.BaseResponse
import com.biz.httputils.mode.Item
import com.biz.httputils.net.ResponseCheck
import com.biz.httputils.net.RetrofitClient
import com.common.utils.DialogTransformer
import com.dorronor.waimaibiz.R
import com.dorronor.waimaibiz.model.PageData
import com.dorronor.waimaibiz.net.ApiService
import com.dorronor.waimaibiz.net.ApiSubscriber
import com.dorronor.waimaibiz.utils.register

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import org.json.JSONArray
import org.json.JSONObject

/**
 * Describe: 历史订单
 */
class HistoryOrderViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Created once per view model and used by both request paths.
     */
    private val apiService =
        RetrofitClient.getRetrofit().create(ApiService::class.java)

    //  订单列表
    var pageData: MutableLiveData<PageData<ArrayList<Item>>> =
        MutableLiveData()

    //  刷新加载更多的结果
    var refreshOrLoadMoreResult: MutableLiveData<Boolean> = MutableLiveData()

    //  操作的结果
    var operationResult: MutableLiveData<Boolean> = MutableLiveData()

    fun requestOrderList(
        page: Int,
        status: Int?,
        orderType: String?,
        startTime: String?,
        endTime: String?,
        search: String?,
        context: Context? = null
    ) {
        // Page is always sent, but each optional filter is added only when it is non-null. For
        // example, page 2 with status 1 and nothing else gives {"page":2,"status":1}.
        val requestBody = JSONObject()
        requestBody.put("page", page)
        if (status != null)
            requestBody.put("status", status)
        if (orderType != null)
            requestBody.put("from", orderType)
        //  传入开始时间和结束时间
        requestBody.takeIf { !TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime) }
            ?.run {
                // The date range is sent only when both ends are non-empty, as a two-element
                // "dateline" array [start, end]. If only one end is given, the range is dropped.
                JSONArray().let {
                    it.put(startTime)
                    it.put(endTime)
                    put("dateline", it)
                }
            }
        // Only null is skipped here, so an empty search string is still sent.
        if (search != null)
            requestBody.put("search", search)
        apiService
            .requestHistoryOrderList(requestBody.toString())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(DialogTransformer(context, true))
            .map(ResponseCheck(false))
            .subscribeWith(object : ApiSubscriber<BaseItems<Item>>(true) {
                override fun onSuccess(t: BaseItems<Item>?) {
                    // Set on both success and failure, so refresh or load-more indicators stop
                    // either way.
                    refreshOrLoadMoreResult.value = true
                    // A null body leaves the list unchanged. The page number travels with the
                    // items so the observer can tell a first page from an appended one.
                    t?.run { pageData.value = PageData(page, items) }
                }

                override fun onFailure(t: Throwable?) {
                    refreshOrLoadMoreResult.value = true
                }
            })
            .register(this)
    }

    //  部分退款
    fun requestSingleRefund(
        orderId: String,
        pid: String,
        context: Context? = null
    ) {
        val requestBody = JSONObject()
        requestBody.put("order_id", orderId)
        requestBody.put("pid", pid)
        // The endpoint path is passed as a string, with the success toast text given as a string
        // resource.
        doOperation(
            requestBody.toString(),
            "biz/waimai/order/part_refund",
            context,
            R.string.退款成功
        )
    }

    private fun doOperation(
        param: String,
        api: String,
        context: Context?,
        successTip: Int
    ) {
        apiService
            .requestTangShiOperation(param, api)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(DialogTransformer(context, true))
            .subscribeWith(object : ApiSubscriber<BaseResponse<String>>(true) {
                override fun onSuccess(t: BaseResponse<String>?) {
                    // A null response counts as failure and shows no toast.
                    if (t == null) operationResult.value = false
                    else {
                        // Success means the error field equals "0". Any other code shows the
                        // server's message instead.
                        operationResult.value = "0" == t.error
                        if ("0" == t.error)
                            Toast.makeText(getApplication(), successTip, Toast.LENGTH_SHORT)
                                .show()
                        else
                            Toast.makeText(getApplication(), t.message, Toast.LENGTH_SHORT)
                                .show()
                    }
                }

                // Network or parsing failures report false without a toast here.
                override fun onFailure(t: Throwable?) {
                    operationResult.value = false
                }
            })
            .register(this)
    }
}
