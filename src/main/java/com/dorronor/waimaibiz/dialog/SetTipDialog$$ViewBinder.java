/*
 * Binds a SetTipDialog's title, delivery amount text, tip input and its negative and positive
 * buttons to the dialog's fields. Taps on either button go to onViewClicked with the tapped view.
 * The buttons are stored on the InnerUnbinder as they are bound, so unbind can remove their
 * listeners even though it also clears the fields. unbind may run once; after that the target
 * reference is gone and a second call throws.
 */
package com.dorronor.waimaibiz.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorronor.waimaibiz.R;

public class SetTipDialog$$ViewBinder<T extends SetTipDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // The field named title holds the view at R.id.title. Each lookup throws, naming the field, if
    // the id is missing or the view has the wrong type.
    target.title = finder.castView(finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
    target.tvDeliveryAmount = finder.castView(finder.findRequiredView(source, R.id.tv_delivery_amount, "field 'tvDeliveryAmount'"), R.id.tv_delivery_amount, "field 'tvDeliveryAmount'");
    target.etAddTip = finder.castView(finder.findRequiredView(source, R.id.et_add_tip, "field 'etAddTip'"), R.id.et_add_tip, "field 'etAddTip'");
    View view;
    // One onViewClicked handles both buttons, so it has to tell them apart by the passed view.
    view = finder.findRequiredView(source, R.id.tv_negative, "field 'tvNegative' and method 'onViewClicked'");
    target.tvNegative = finder.castView(view, R.id.tv_negative, "field 'tvNegative'");
    unbinder.negativeView = view;
    // The debouncing listener's enabled flag is shared with every other such listener. Tapping
    // negative and then positive within the same main-thread pass therefore delivers only the
    // first tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_positive, "field 'tvPositive' and method 'onViewClicked'");
    target.tvPositive = finder.castView(view, R.id.tv_positive, "field 'tvPositive'");
    unbinder.positiveView = view;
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

  protected static class InnerUnbinder<T extends SetTipDialog> implements Unbinder {
    private T target;

    View negativeView;

    View positiveView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Each listener is cleared through the unbinder's stored view before the matching field is
     * nulled, in the same order the views were bound.
     */
    protected void unbind(T target) {
      target.title = null;
      target.tvDeliveryAmount = null;
      target.etAddTip = null;
      negativeView.setOnClickListener(null);
      target.tvNegative = null;
      positiveView.setOnClickListener(null);
      target.tvPositive = null;
    }
  }
}
