/*
 * Shows a focusable popup with an image code the server draws and an input, then passes the
 * trimmed input to the listener when confirm is tapped. The constructor fixes the context used to
 * inflate the layout and the listener. Each call to showImageCodePopupWindow builds and shows a
 * new popup.
 */
package com.dorronor.waimaibiz.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.dorronor.waimaibiz.R;
import com.dorronor.waimaibiz.model.Api;

/**
 * The popup the server asks for before it sends another SMS code: the image code drawn by the
 * server and an input; confirm hands the typed code to the listener.
 */
public class ImageCodeUtils {

    /**
     * Receives the text typed in the popup, already trimmed. It can be empty, because confirm
     * performs no check.
     */
    public interface SendSmsCodeListener {
        void sendSmsCode(String code);
    }

    private final Context context;
    private final SendSmsCodeListener listener;

    public ImageCodeUtils(Context context, SendSmsCodeListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void showImageCodePopupWindow(View parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.popup_image_code, null);
        final EditText etCode = view.findViewById(R.id.et_image_code);
        // The last argument makes the popup focusable, so its EditText can take focus and the
        // keyboard.
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // setImg loads the image asynchronously and ignores any URL that does not start with http.
        // SCHEME must therefore give an http or https prefix, or the image stays blank.
        Utils.setImg(context, (ImageView) view.findViewById(R.id.iv_image_code),
                Api.SCHEME + Api.BASE_URL_NOHTTP + "/magic/imgcode");
        view.findViewById(R.id.bt_image_code_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup closes first, and only then does the listener get the trimmed text. An
                // empty input still reaches the listener.
                popupWindow.dismiss();
                listener.sendSmsCode(etCode.getText().toString().trim());
            }
        });
        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
    }
}
