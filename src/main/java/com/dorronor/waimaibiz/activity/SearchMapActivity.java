/*
 * Reads a place's name, address and coordinates from four text fields and returns them as the
 * activity result when confirm is pressed. The back button finishes without setting a result, so
 * the caller gets RESULT_CANCELED.
 */
package com.dorronor.waimaibiz.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import com.dorronor.waimaibiz.R;

/**
 * Picks a place for a web page: its name, address and GCJ-02 coordinates, typed in (no map here).
 * Answers RESULT_OK with the extras Title, Snippet, lat and lng.
 */
public class SearchMapActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_map);
        findViewById(R.id.title_back).setOnClickListener(v -> finish());
        final EditText title = findViewById(R.id.et_place_title);
        final EditText address = findViewById(R.id.et_place_address);
        final EditText lat = findViewById(R.id.et_place_lat);
        final EditText lng = findViewById(R.id.et_place_lng);
        findViewById(R.id.btn_place_confirm).setOnClickListener(v -> {
            Intent data = new Intent();
            try {
                // Both coordinates must parse as doubles. Empty or non-numeric text such as "abc"
                // throws, which shows a toast and keeps the screen open with nothing returned.
                data.putExtra("lat", Double.parseDouble(lat.getText().toString()));
                data.putExtra("lng", Double.parseDouble(lng.getText().toString()));
            } catch (NumberFormatException e) {
                Toast.makeText(this, "请输入经纬度", Toast.LENGTH_SHORT).show();
                return;
            }
            // Name and address are not checked and may be empty strings.
            data.putExtra("Title", title.getText().toString());
            data.putExtra("Snippet", address.getText().toString());
            setResult(RESULT_OK, data);
            finish();
        });
    }
}
