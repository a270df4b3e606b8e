/*
 * Wires an order-management fragment's views into its fields and sends clicks on seven of them to
 * the fragment's onClick. bind looks up each required view by resource id in the source, casts it
 * into the matching target field, and records the clickable views in an InnerUnbinder created for
 * that call. The caller must keep the returned unbinder and call it once when the views go away.
 * It removes the click listeners through the recorded views and nulls every field that bind set.
 */
package com.dorronor.waimaibiz.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorronor.waimaibiz.R;
import com.dorronor.waimaibiz.widget.NoSlideViewPager;

public class OrderMangerFragment$$ViewBinder<T extends OrderMangerFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Created first so each clickable view can be recorded as soon as it is found; this same
    // object is what bind returns.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView throws an exception quoting the description text when the id is absent, and
    // castView throws when the view cannot be assigned to the field's type, so a layout mismatch
    // fails here rather than as a later null.
    target.titleName = finder.castView(finder.findRequiredView(source, R.id.title_name, "field 'titleName'"), R.id.title_name, "field 'titleName'");
    View view;
    view = finder.findRequiredView(source, R.id.ll_receive_order, "field 'llReceiveOrder' and method 'onClick'");
    target.llReceiveOrder = finder.castView(view, R.id.ll_receive_order, "field 'llReceiveOrder'");
    // Kept so unbind can still remove the listener after the target field has been nulled.
    unbinder.receiveOrderView = view;
    // Every listener forwards to the target's single onClick, which branches on the view id; the
    // debouncing base drops further clicks until the main thread re-enables it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_send_order, "field 'llSendOrder' and method 'onClick'");
    target.llSendOrder = finder.castView(view, R.id.ll_send_order, "field 'llSendOrder'");
    unbinder.sendOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_take_order, "field 'llTakeOrder' and method 'onClick'");
    target.llTakeOrder = finder.castView(view, R.id.ll_take_order, "field 'llTakeOrder'");
    unbinder.takeOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_reminder_order, "field 'llReminderOrder' and method 'onClick'");
    target.llReminderOrder = finder.castView(view, R.id.ll_reminder_order, "field 'llReminderOrder'");
    unbinder.reminderOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_back_order, "field 'llBackOrder' and method 'onClick'");
    target.llBackOrder = finder.castView(view, R.id.ll_back_order, "field 'llBackOrder'");
    unbinder.backOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.viewPage = finder.castView(finder.findRequiredView(source, R.id.view_page, "field 'viewPage'"), R.id.view_page, "field 'viewPage'");
    // The title_back view is stored in the ivScan field; in the fragment's onClick the title_back
    // case opens the scan screen.
    view = finder.findRequiredView(source, R.id.title_back, "field 'ivScan' and method 'onClick'");
    target.ivScan = finder.castView(view, R.id.title_back, "field 'ivScan'");
    unbinder.titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views bound without a listener need no entry in the unbinder; unbind only nulls their
    // fields.
    target.rightTv = finder.castView(finder.findRequiredView(source, R.id.right_tv, "field 'rightTv'"), R.id.right_tv, "field 'rightTv'");
    view = finder.findRequiredView(source, R.id.right_second_tv, "field 'rightSecondTv' and method 'onClick'");
    target.rightSecondTv = finder.castView(view, R.id.right_second_tv, "field 'rightSecondTv'");
    unbinder.rightSecondTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvReceiveNum = finder.castView(finder.findRequiredView(source, R.id.tv_receive_num, "field 'tvReceiveNum'"), R.id.tv_receive_num, "field 'tvReceiveNum'");
    target.tvSendOrderNum = finder.castView(finder.findRequiredView(source, R.id.tv_send_order_num, "field 'tvSendOrderNum'"), R.id.tv_send_order_num, "field 'tvSendOrderNum'");
    target.tvTakeOrderNum = finder.castView(finder.findRequiredView(source, R.id.tv_take_order_num, "field 'tvTakeOrderNum'"), R.id.tv_take_order_num, "field 'tvTakeOrderNum'");
    target.tvReminderOrderNum = finder.castView(finder.findRequiredView(source, R.id.tv_reminder_order_num, "field 'tvReminderOrderNum'"), R.id.tv_reminder_order_num, "field 'tvReminderOrderNum'");
    target.tvBackOrderNum = finder.castView(finder.findRequiredView(source, R.id.tv_back_order_num, "field 'tvBackOrderNum'"), R.id.tv_back_order_num, "field 'tvBackOrderNum'");
    target.ivReadPoint = finder.castView(finder.findRequiredView(source, R.id.iv_read_point, "field 'ivReadPoint'"), R.id.iv_read_point, "field 'ivReadPoint'");
    return unbinder;
  }

  /**
   * Hook for subclasses to supply their own InnerUnbinder; bind uses whatever this returns.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target until unbind, plus the seven views that got click listeners in bind.
   */
  protected static class InnerUnbinder<T extends OrderMangerFragment> implements Unbinder {
    private T target;

    View receiveOrderView;

    View sendOrderView;

    View takeOrderView;

    View reminderOrderView;

    View backOrderView;

    View titleBackView;

    View rightSecondTvView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a second call throws instead of touching the
      // views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared only after the field work, so the guard above rejects any later call.
      this.target = null;
    }

    /**
     * Mirrors bind field by field: each listener is removed from its recorded view before the
     * matching field is nulled, so the views stop holding listeners that reference the fragment.
     */
    protected void unbind(T target) {
      target.titleName = null;
      receiveOrderView.setOnClickListener(null);
      target.llReceiveOrder = null;
      sendOrderView.setOnClickListener(null);
      target.llSendOrder = null;
      takeOrderView.setOnClickListener(null);
      target.llTakeOrder = null;
      reminderOrderView.setOnClickListener(null);
      target.llReminderOrder = null;
      backOrderView.setOnClickListener(null);
      target.llBackOrder = null;
      target.viewPage = null;
      titleBackView.setOnClickListener(null);
      target.ivScan = null;
      target.rightTv = null;
      rightSecondTvView.setOnClickListener(null);
      target.rightSecondTv = null;
      target.tvReceiveNum = null;
      target.tvSendOrderNum = null;
      target.tvTakeOrderNum = null;
      target.tvReminderOrderNum = null;
      target.tvBackOrderNum = null;
      target.ivReadPoint = null;
    }
  }
}
