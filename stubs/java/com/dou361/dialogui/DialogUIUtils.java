// Stand-in for the unserved library com.dou361.dialogui (DialogUIUtils): a sheet as a list dialog placed by the
// given gravity, with the bottom text as its button. Tapping an entry closes it and tells the listener the entry's
// text and position; the button closes it and calls onBottomBtnClick.
package com.dou361.dialogui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

import com.dou361.dialogui.bean.TieBean;
import com.dou361.dialogui.listener.DialogUIItemListener;

import java.util.List;

public class DialogUIUtils {

    /** The sheet, not yet shown. */
    public static Dialog showSheet(Context context, List<TieBean> datas, CharSequence bottomTxt, int gravity,
                                   boolean cancleable, boolean outsideTouchable, final DialogUIItemListener listener) {
        final CharSequence[] texts = new CharSequence[datas.size()];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = datas.get(i).getTitle();
        }
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setItems(texts, (d, which) -> listener.onItemClick(texts[which], which))
                .setNegativeButton(bottomTxt, (d, which) -> listener.onBottomBtnClick())
                .create();
        dialog.setCanceledOnTouchOutside(outsideTouchable);
        dialog.setCancelable(cancleable);
        dialog.getWindow().setGravity(gravity);
        return dialog;
    }
}
