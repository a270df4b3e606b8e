/*
 * Adds a horizontal ProgressBar as a child at the top of a WebView. setProgress expects values
 * from 0 to 100, as onProgressChanged delivers them.
 */
package com.dorronor.waimaibiz.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.widget.ProgressBar;

/**
 * A WebView with a thin progress bar over the top of the page.
 */
public class ProgressWebView extends WebView {

    private ProgressBar progressBar;

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // Converts 3 dp to pixels: at density 2.0 the bar is 6 px tall.
        int height = (int) (3 * context.getResources().getDisplayMetrics().density);
        // WebView's absolute LayoutParams with x 0 and y 0 pin the bar to the top-left.
        progressBar.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, height, 0, 0));
        progressBar.setMax(100);
        addView(progressBar);
    }

    public void setProgressVisibility(int visibility) {
        // Visibility changes only here. Reaching 100 does not hide the bar.
        progressBar.setVisibility(visibility);
    }

    public void setProgress(int progress) {
        progressBar.setProgress(progress);
    }
}
