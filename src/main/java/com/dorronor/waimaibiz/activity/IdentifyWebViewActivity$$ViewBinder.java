package com.dorronor.waimaibiz.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorronor.waimaibiz.R;
import com.dorronor.waimaibiz.widget.ProgressWebView;

public class IdentifyWebViewActivity$$ViewBinder<T extends com.dorronor.waimaibiz.activity.IdentifyWebViewActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    target.titleName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.title_name, "field 'titleName'"), R.id.title_name, "field 'titleName'");
    target.webView = (ProgressWebView) finder.castView((View) finder.findRequiredView(source, com.dorronor.waimaibiz.R.id.web_view, "field 'webView'"), com.dorronor.waimaibiz.R.id.web_view, "field 'webView'");
    view = (View) finder.findRequiredView(source, com.dorronor.waimaibiz.R.id.left_iv, "field 'leftIv' and method 'onClick'");
    target.leftIv = (ImageView) finder.castView(view, com.dorronor.waimaibiz.R.id.left_iv, "field 'leftIv'");
    unbinder.leftIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.title_back, "method 'onClick'");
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
