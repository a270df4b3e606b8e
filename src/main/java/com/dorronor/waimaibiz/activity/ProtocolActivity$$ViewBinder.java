/*
 * Binds views from a ProtocolActivity layout to its fields and sends taps on the confirm and
 * cancel buttons to its onClick. bind looks up each id through the Finder, casts the view into the
 * matching field, and records both clickable views in an InnerUnbinder. Calling unbind later
 * clears those fields and listeners. unbind works once, because the first call drops the target
 * reference.
 */
package com.dorronor.waimaibiz.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorronor.waimaibiz.R;

public class ProtocolActivity$$ViewBinder<T extends com.dorronor.waimaibiz.activity.ProtocolActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    target.pTitle = finder.castView(finder.findRequiredView(source, R.id.p_title, "field 'pTitle'"), R.id.p_title, "field 'pTitle'");
    target.tvContentTitle = finder.castView(finder.findRequiredView(source, R.id.tv_content_title, "field 'tvContentTitle'"), R.id.tv_content_title, "field 'tvContentTitle'");
    target.tvContent = finder.castView(finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'"), R.id.tv_content, "field 'tvContent'");
    View view;
    // findRequiredView fails when the id is absent from the layout, so the layout and these ids
    // must change together.
    view = finder.findRequiredView(source, R.id.b_confirm, "field 'bConfirm' and method 'onClick'");
    target.bConfirm = finder.castView(view, R.id.b_confirm, "field 'bConfirm'");
    // The view is also kept on the unbinder so its listener can still be removed after the
    // target's field has been nulled.
    unbinder.bConfirmView = view;
    // ButterKnife's debouncing listener ignores a second tap that arrives before the first has
    // been handled, so onClick does not run twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.b_cancel, "field 'bCancel' and method 'onClick'");
    target.bCancel = finder.castView(view, R.id.b_cancel, "field 'bCancel'");
    unbinder.bCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.dorronor.waimaibiz.activity.ProtocolActivity> implements Unbinder {
    private T target;

    View bConfirmView;

    View bCancelView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind fails fast here instead of passing a null target on to unbind(target).
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.pTitle = null;
      target.tvContentTitle = null;
      target.tvContent = null;
      // The listener is removed through the view the unbinder kept, so the anonymous listener no
      // longer refers to the activity.
      bConfirmView.setOnClickListener(null);
      target.bConfirm = null;
      bCancelView.setOnClickListener(null);
      target.bCancel = null;
    }
  }
}
