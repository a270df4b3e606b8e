// Stand-in for the unserved library com.bigkoo.pickerview (OptionsPickerView): the options are offered in a list
// dialog in place of the wheels; one column lists its options, two columns are listed as "first second" pairs.
// Choosing an entry closes the dialog and tells the listener the positions (option3 is always 0).
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3);
    }

    private final Context context;
    private String title;
    private boolean cancelable = true;
    private int selectOption1;
    private ArrayList<T> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<T>> options2Items;
    private boolean linkage;
    private OnOptionsSelectListener listener;

    public OptionsPickerView(Context context) {
        this.context = context;
    }

    public void setPicker(ArrayList<T> optionsItems) {
        setPicker(optionsItems, null, false);
    }

    /** With linkage, options2Items.get(i) are the second column of the first column's i; without, get(0) for all. */
    public void setPicker(ArrayList<T> options1Items, ArrayList<ArrayList<T>> options2Items, boolean linkage) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.linkage = linkage;
    }

    /** A list has no wheel to wrap around, so there is nothing to set. */
    public void setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
    }

    public void setSelectOptions(int option1) {
        selectOption1 = option1;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener listener) {
        this.listener = listener;
    }

    public void show() {
        final List<int[]> positions = new ArrayList<>();
        List<String> labels = new ArrayList<>();
        int checked = -1;
        for (int i = 0; i < options1Items.size(); i++) {
            String first = String.valueOf(options1Items.get(i));
            List<T> seconds = options2Items == null || options2Items.isEmpty() ? null
                    : options2Items.get(linkage ? i : 0);
            if (checked < 0 && i == selectOption1) {
                checked = labels.size();
            }
            if (seconds == null || seconds.isEmpty()) {
                positions.add(new int[]{i, 0});
                labels.add(first);
            } else {
                for (int j = 0; j < seconds.size(); j++) {
                    String second = String.valueOf(seconds.get(j));
                    positions.add(new int[]{i, j});
                    labels.add(TextUtils.isEmpty(second) ? first : first + " " + second);
                }
            }
        }
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setCancelable(cancelable)
                .setSingleChoiceItems(labels.toArray(new CharSequence[0]), checked, (dialog, which) -> {
                    dialog.dismiss();
                    if (listener != null) {
                        listener.onOptionsSelect(positions.get(which)[0], positions.get(which)[1], 0);
                    }
                })
                .show();
    }
}
