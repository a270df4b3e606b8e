/*
 * Binds the advance-order screen's title text, TabLayout and ViewPager to the activity's fields,
 * and sends title_back clicks to the target's no-argument onClick(). bind returns an InnerUnbinder
 * that keeps the back view. Its unbind clears that listener and nulls the three fields, and
 * calling it a second time throws.
 */
package com.dorronor.waimaibiz.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorronor.waimaibiz.R;
import com.google.android.material.tabs.TabLayout;

public class AdvanceOrderActivity$$ViewBinder<T extends com.dorronor.waimaibiz.activity.AdvanceOrderActivity>
    implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    target.titleName = finder.castView(finder.findRequiredView(source, R.id.title_name, "field 'titleName'"), R.id.title_name, "field 'titleName'");
    // The explicit type argument makes castView cast to TabLayout, and the next line to ViewPager,
    // to match the field types.
    target.tabLayout = finder.<TabLayout>castView(finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'"), R.id.tabLayout, "field 'tabLayout'");
    target.viewPage = finder.<ViewPager>castView(finder.findRequiredView(source, R.id.view_page, "field 'viewPage'"), R.id.view_page, "field 'viewPage'");
    View view;
    view = finder.findRequiredView(source, R.id.title_back, "method 'onClick'");
    unbinder.titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, because the target's handler takes no argument.
        target.onClick();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.dorronor.waimaibiz.activity.AdvanceOrderActivity> implements Unbinder {
    private T target;

    View titleBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is null after the first unbind, so a repeated call throws instead of doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.titleName = null;
      target.tabLayout = null;
      target.viewPage = null;
      titleBackView.setOnClickListener(null);
    }
  }
}
