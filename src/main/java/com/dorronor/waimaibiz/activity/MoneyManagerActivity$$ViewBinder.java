/*
 * Connects MoneyManagerActivity to its layout. bind finds five views by id and stores them in the
 * activity's fields. It then gives three more views click listeners that all forward to the
 * activity's one onClick. The returned InnerUnbinder keeps those three clickable views so that
 * unbind can detach their listeners and null the activity's fields. unbind can run only once.
 */
package com.dorronor.waimaibiz.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorronor.waimaibiz.R;

public class MoneyManagerActivity$$ViewBinder<T extends com.dorronor.waimaibiz.activity.MoneyManagerActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each click view found below can be stored on it for
    // unbinding later.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails at bind time if the id is absent from source, and the description
    // string is what that error names.
    target.titleName = finder.castView(finder.findRequiredView(source, R.id.title_name, "field 'titleName'"), R.id.title_name, "field 'titleName'");
    target.tvBalance = finder.castView(finder.findRequiredView(source, R.id.tv_balance, "field 'tvBalance'"), R.id.tv_balance, "field 'tvBalance'");
    target.lvMessage = finder.castView(finder.findRequiredView(source, R.id.lv_message, "field 'lvMessage'"), R.id.lv_message, "field 'lvMessage'");
    target.refreshLayout = finder.castView(finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'"), R.id.refresh_layout, "field 'refreshLayout'");
    target.multiStateView = finder.castView(finder.findRequiredView(source, R.id.multi_state_view, "field 'multiStateView'"), R.id.multi_state_view, "field 'multiStateView'");
    // These click views are not kept on the activity, so the unbinder's fields are the only
    // references used to clear their listeners.
    unbinder.titleBackView = finder.findRequiredView(source, R.id.title_back, "method 'onClick'");
    unbinder.titleBackView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    unbinder.llWithdrawListView = finder.findRequiredView(source, R.id.ll_withdraw_list, "method 'onClick'");
    unbinder.llWithdrawListView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    unbinder.llBillListView = finder.findRequiredView(source, R.id.ll_bill_list, "method 'onClick'");
    unbinder.llBillListView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * This protected factory lets a subclass binder return its own InnerUnbinder subtype.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.dorronor.waimaibiz.activity.MoneyManagerActivity> implements Unbinder {
    private T target;

    View titleBackView;

    View llWithdrawListView;

    View llBillListView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second call finds target already null and throws, so each unbinder can be used once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * This undoes exactly what bind set: the five view fields and the three click listeners.
     */
    protected void unbind(T target) {
      target.titleName = null;
      target.tvBalance = null;
      target.lvMessage = null;
      target.refreshLayout = null;
      target.multiStateView = null;

      titleBackView.setOnClickListener(null);
      llWithdrawListView.setOnClickListener(null);
      llBillListView.setOnClickListener(null);
    }
  }
}
