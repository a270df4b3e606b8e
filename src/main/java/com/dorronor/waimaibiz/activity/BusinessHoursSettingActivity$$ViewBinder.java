/*
 * Connects the views of BusinessHoursSettingActivity's layout to its fields and click handling for
 * ButterKnife. bind finds each required view in the source and casts it into a target field. For
 * five clickable views it installs a DebouncingOnClickListener that forwards to
 * target.onViewClicked. Those clickable views are recorded on the InnerUnbinder that bind returns,
 * so a later unbind can clear the target's view fields and remove the listeners without searching
 * the source again.
 */
package com.dorronor.waimaibiz.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorronor.waimaibiz.R;

import me.xdj.view.SimpleMultiStateView;

public class BusinessHoursSettingActivity$$ViewBinder<T extends BusinessHoursSettingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded on it as soon as it is
    // found; createUnbinder is the point where a subclass can supply its own unbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.title_name, "field 'titleName'");
    target.titleName = finder.castView(view, R.id.title_name, "field 'titleName'");
    view = finder.findRequiredView(source, R.id.tv_time_set, "field 'tvTimeSet'");
    target.tvTimeSet = finder.castView(view, R.id.tv_time_set, "field 'tvTimeSet'");
    view = finder.findRequiredView(source, R.id.tv_delivery_time, "field 'tvDeliveryTime'");
    target.tvDeliveryTime = finder.castView(view, R.id.tv_delivery_time, "field 'tvDeliveryTime'");
    view = finder.findRequiredView(source, R.id.tv_order_time, "field 'tvOrderTime'");
    target.tvOrderTime = finder.castView(view, R.id.tv_order_time, "field 'tvOrderTime'");
    view = finder.findRequiredView(source, R.id.tv_book, "field 'tvBook'");
    target.tvBook = finder.castView(view, R.id.tv_book, "field 'tvBook'");
    view = finder.findRequiredView(source, R.id.multi_state_view, "field 'multiStateView'");
    target.multiStateView = finder.castView(view, R.id.multi_state_view, "field 'multiStateView'");
    // These five views are never stored on the target; they only get listeners. The description
    // names the method so that a missing view reports which binding needed it.
    view = finder.findRequiredView(source, R.id.title_back, "method 'onViewClicked'");
    unbinder.titleBackView = view;
    // Every listener calls the same onViewClicked, which tells the views apart by id; the
    // debouncing base class suppresses rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_time_set, "method 'onViewClicked'");
    unbinder.llTimeSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_delivery_time, "method 'onViewClicked'");
    unbinder.llDeliveryTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_order_time, "method 'onViewClicked'");
    unbinder.llOrderTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_book, "method 'onViewClicked'");
    unbinder.llBookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and the clickable views found by bind; bind writes these package-private
   * fields directly.
   */
  protected static class InnerUnbinder<T extends BusinessHoursSettingActivity> implements Unbinder {
    private T target;

    View titleBackView;

    View llTimeSetView;

    View llDeliveryTimeView;

    View llOrderTimeView;

    View llBookView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the bound flag: it is nulled after the first unbind, so a second call
      // throws instead of clearing twice.
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(this.target);
      this.target = null;
    }

    /**
     * Each of the five view fields is dereferenced without a check, so this relies on bind having
     * completed and set all of them.
     */
    protected void unbind(T target) {
      target.titleName = null;
      target.tvTimeSet = null;
      target.tvDeliveryTime = null;
      target.tvOrderTime = null;
      target.tvBook = null;
      target.multiStateView = null;

      // Removing the listeners drops the anonymous listeners, which capture target, from the
      // views.
      titleBackView.setOnClickListener(null);
      llTimeSetView.setOnClickListener(null);
      llDeliveryTimeView.setOnClickListener(null);
      llOrderTimeView.setOnClickListener(null);
      llBookView.setOnClickListener(null);
    }
  }
}
