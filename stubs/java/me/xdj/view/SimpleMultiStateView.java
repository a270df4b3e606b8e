// Stand-in for the unserved library me.xdj.view (SimpleMultiStateView): the MultiStateView with plain state views
// made in code: a spinner with a text while loading, a text with a retry button (id R.id.button) on failure.
package me.xdj.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class SimpleMultiStateView extends MultiStateView {

    public SimpleMultiStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected View createStateView(int state) {
        LinearLayout box = new LinearLayout(getContext());
        box.setOrientation(VERTICAL);
        box.setGravity(Gravity.CENTER);
        TextView text = new TextView(getContext());
        if (state == STATE_LOADING) {
            box.addView(new ProgressBar(getContext()));
            text.setText("加载中...");
            box.addView(text);
        } else if (state == STATE_FAIL) {
            text.setText("加载失败");
            box.addView(text);
            Button retry = new Button(getContext());
            retry.setId(com.dorronor.waimaibiz.R.id.button);
            retry.setText("重试");
            box.addView(retry);
        } else {
            return null;
        }
        return box;
    }
}
