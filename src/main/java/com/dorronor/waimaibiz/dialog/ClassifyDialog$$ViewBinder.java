/*
 * Binds a ClassifyDialog's cancel and confirm views and its RecyclerView to the dialog's fields,
 * and sends taps on both buttons to the dialog's onViewClicked with the tapped view. The two
 * clickable views are also held by the InnerUnbinder so their listeners can be removed on unbind.
 * unbind clears every field set here and may run only once.
 */
package com.dorronor.waimaibiz.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorronor.waimaibiz.R;

public class ClassifyDialog$$ViewBinder<T extends ClassifyDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The layout id and field are spelled tv_cancle and tvCancle, and both must match the layout
    // and the dialog as written. findRequiredView throws an exception naming the field and method
    // if the id is missing.
    view = finder.findRequiredView(source, R.id.tv_cancle, "field 'tvCancle' and method 'onViewClicked'");
    target.tvCancle = finder.castView(view, R.id.tv_cancle, "field 'tvCancle'");
    unbinder.cancleView = view;
    // Both listeners debounce through ButterKnife's shared flag, so a second tap that lands before
    // the main thread re-enables clicks is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = finder.castView(view, R.id.tv_confirm, "field 'tvConfirm'");
    unbinder.confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list has no click binding and is only cast to RecyclerView. castView throws, naming the
    // field, if the view at rv_list is of another type.
    target.rvList = finder.castView(finder.findRequiredView(source, R.id.rv_list, "field 'rvList'"), R.id.rv_list, "field 'rvList'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ClassifyDialog> implements Unbinder {
    private T target;

    View cancleView;

    View confirmView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Throws if called a second time, because target is nulled after the first run.
     */
    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      cancleView.setOnClickListener(null);
      target.tvCancle = null;
      confirmView.setOnClickListener(null);
      target.tvConfirm = null;
      target.rvList = null;
    }
  }
}
