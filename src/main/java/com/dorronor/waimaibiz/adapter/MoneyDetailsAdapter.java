/*
 * Feeds a ListView from a list of Item: setDatas replaces the list, appendDatas adds to it, and
 * getView fills one recycled row per entry with intro, money and a formatted dateline. Neither
 * setter notifies the list, so the caller must call notifyDataSetChanged afterwards.
 */
package com.dorronor.waimaibiz.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.biz.httputils.mode.Item;
import com.dorronor.waimaibiz.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Rows of the shop's money log: what it was, the amount and when (dateline in seconds).
 */
public class MoneyDetailsAdapter extends BaseAdapter {

    private final Context context;
    /**
     * Never null, because setDatas turns a null argument into an empty list.
     */
    private List<Item> datas = new ArrayList<>();

    public MoneyDetailsAdapter(Context context) {
        this.context = context;
    }

    public List<Item> getDatas() {
        return datas;
    }

    public void setDatas(List<Item> datas) {
        // The given list is kept, not copied, so appendDatas later adds to the caller's own list.
        this.datas = datas == null ? new ArrayList<>() : datas;
    }

    public void appendDatas(List<Item> datas) {
        if (datas != null) {
            this.datas.addAll(datas);
        }
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused, and every text is set again below, so no old value survives.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_money_details_layout, parent, false);
        }
        Item item = datas.get(position);
        ((TextView) convertView.findViewById(R.id.tv_intro)).setText(item.intro);
        ((TextView) convertView.findViewById(R.id.tv_money)).setText(item.money);
        ((TextView) convertView.findViewById(R.id.tv_dateline)).setText(formatDateline(item.dateline));
        return convertView;
    }

    /**
     * Seconds become milliseconds, so "60" gives 60000 ms, shown in the default locale and time
     * zone. Null or non-numeric text such as "abc" is shown unchanged.
     */
    private static String formatDateline(String dateline) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
                    .format(new Date(Long.parseLong(dateline) * 1000));
        } catch (NumberFormatException e) {
            return dateline;
        }
    }
}
