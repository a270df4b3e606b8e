// Stand-in for the unserved library me.xdj.view (MultiStateView): a container that shows either its content
// (the children given in the layout) or one state view (loading, fail) in their place.
package me.xdj.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.LinearLayout;

public class MultiStateView extends LinearLayout {

    /** Told each time a state view is made (the first time its state is set). */
    public interface OnInflateListener {
        void onInflate(int state, View view);
    }

    static final int STATE_CONTENT = 10001;
    static final int STATE_LOADING = 10002;
    static final int STATE_FAIL = 10004;

    private final SparseArray<View> stateViews = new SparseArray<>();
    private LinearLayout content;
    private OnInflateListener onInflateListener;

    public MultiStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The layout's children (with their own layout params) become the content state.
        content = new LinearLayout(getContext());
        content.setOrientation(VERTICAL);
        while (getChildCount() > 0) {
            View child = getChildAt(0);
            removeViewAt(0);
            content.addView(child);
        }
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
    }

    public void setOnInflateListener(OnInflateListener listener) {
        onInflateListener = listener;
    }

    public void setViewState(int state) {
        if (state != STATE_CONTENT && stateViews.get(state) == null) {
            View view = createStateView(state);
            if (view != null) {
                stateViews.put(state, view);
                addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
                if (onInflateListener != null) {
                    onInflateListener.onInflate(state, view);
                }
            }
        }
        content.setVisibility(state == STATE_CONTENT ? VISIBLE : GONE);
        for (int i = 0; i < stateViews.size(); i++) {
            stateViews.valueAt(i).setVisibility(stateViews.keyAt(i) == state ? VISIBLE : GONE);
        }
    }

    /** The view shown for a state other than content; null shows nothing in place of the content. */
    protected View createStateView(int state) {
        return null;
    }
}
