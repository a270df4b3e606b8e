/*
 * Wires the identity web page activity's views to its fields and clicks. bind looks up each
 * required view by id and assigns the title, web view and close icon fields. It attaches debounced
 * click listeners to the close icon and the back button, and both call target.onClick. The
 * returned InnerUnbinder keeps the two clickable views so unbind can detach their listeners and
 * clear the fields, and it may be used only once.
 */
package com.dorronor.waimaibiz.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorronor.waimaibiz.R;

public class IdentifyWebViewActivity$$ViewBinder<T extends com.dorronor.waimaibiz.activity.IdentifyWebViewActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    target.titleName = finder.castView(finder.findRequiredView(source, R.id.title_name, "field 'titleName'"), R.id.title_name, "field 'titleName'");
    target.webView = finder.castView(finder.findRequiredView(source, R.id.web_view, "field 'webView'"), R.id.web_view, "field 'webView'");
    // One lookup serves both the leftIv field and its click listener, and the view is kept so
    // unbind can remove that listener.
    view = finder.findRequiredView(source, R.id.left_iv, "field 'leftIv' and method 'onClick'");
    target.leftIv = finder.castView(view, R.id.left_iv, "field 'leftIv'");
    unbinder.leftIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.title_back, "method 'onClick'");
    unbinder.titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.dorronor.waimaibiz.activity.IdentifyWebViewActivity> implements Unbinder {
    private T target;

    View leftIvView;

    View titleBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target already null and throws instead of touching cleared fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.titleName = null;
      target.webView = null;
      leftIvView.setOnClickListener(null);
      target.leftIv = null;
      titleBackView.setOnClickListener(null);
    }
  }
}
