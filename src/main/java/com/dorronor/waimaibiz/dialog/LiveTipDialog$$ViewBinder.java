/*
 * Binds a LiveTipDialog's message views and its two buttons to fields, but sets a click listener
 * only on the positive button and forwards its taps to the dialog's onClick. The InnerUnbinder
 * therefore records only the positive view. On unbind it clears that listener and nulls all four
 * fields, and a second unbind throws.
 */
package com.dorronor.waimaibiz.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorronor.waimaibiz.R;

public class LiveTipDialog$$ViewBinder<T extends LiveTipDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.tipMessage = finder.castView(finder.findRequiredView(source, R.id.tip_message, "field 'tipMessage'"), R.id.tip_message, "field 'tipMessage'");
    target.tipTipMessage = finder.castView(finder.findRequiredView(source, R.id.ll_tip_message, "field 'tipTipMessage'"), R.id.ll_tip_message, "field 'tipTipMessage'");
    // The negative button is only bound as a field here; the dialog gives it its click handler.
    target.tipNegative = finder.castView(finder.findRequiredView(source, R.id.tip_negative, "field 'tipNegative'"), R.id.tip_negative, "field 'tipNegative'");
    View view;
    // findRequiredView throws when tip_positive is absent, naming both the field and onClick in
    // the message.
    view = finder.findRequiredView(source, R.id.tip_positive, "field 'tipPositive' and method 'onClick'");
    target.tipPositive = finder.castView(view, R.id.tip_positive, "field 'tipPositive'");
    unbinder.positiveView = view;
    // Debounced, so a second tap before the main thread re-enables clicks does not reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends LiveTipDialog> implements Unbinder {
    private T target;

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
     * Only the positive listener is removed here; the negative button's listener is left as the
     * dialog set it.
     */
    protected void unbind(T target) {
      target.tipMessage = null;
      target.tipTipMessage = null;
      target.tipNegative = null;
      positiveView.setOnClickListener(null);
      target.tipPositive = null;
    }
  }
}
