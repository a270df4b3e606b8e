/*
 * Forwards WebView chrome events to the screen and drives the progress bar of a ProgressWebView.
 * File chooser requests and page titles go to the OpenFileChooserCallBack given at construction.
 * Progress updates go straight to the view when it is a ProgressWebView; for any other view they
 * reach only the base class.
 */
package com.dorronor.waimaibiz.utils;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.dorronor.waimaibiz.widget.ProgressWebView;

/**
 * Hands the page's file chooser and title to the screen, and its loading progress to the ProgressWebView.
 */
public class MyWebChomeClient extends WebChromeClient {

    /**
     * Must not be null, because both onShowFileChooser and onReceivedTitle dereference it.
     */
    private final OpenFileChooserCallBack mOpenFileChooserCallBack;

    public MyWebChomeClient(OpenFileChooserCallBack openFileChooserCallBack) {
        mOpenFileChooserCallBack = openFileChooserCallBack;
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                     FileChooserParams fileChooserParams) {
        // The callback's answer is returned unchanged. Under the WebChromeClient contract,
        // returning true means the callback now owns filePathCallback and must call onReceiveValue
        // on it.
        return mOpenFileChooserCallBack.openFileChooserCallBackAndroid5(webView, filePathCallback, fileChooserParams);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        mOpenFileChooserCallBack.onReceivedTitle(view, title);
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        // Progress arrives as 0 to 100, which matches the bar's maximum in ProgressWebView.
        if (view instanceof ProgressWebView) {
            ((ProgressWebView) view).setProgress(newProgress);
        }
    }

    public interface OpenFileChooserCallBack {
        void openFileChooserCallBack(ValueCallback<Uri> uploadMsg, String acceptType);

        boolean openFileChooserCallBackAndroid5(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                                WebChromeClient.FileChooserParams fileChooserParams);

        void onReceivedTitle(WebView webView, String title);
    }
}
