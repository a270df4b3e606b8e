/*
 * Wires a ShopManagerFragment to its layout through ButterKnife. bind looks up each required view
 * by id in the source, casts it to the field's declared type and stores it on the target. For the
 * clickable image entries it also attaches a debouncing click listener that forwards to the
 * fragment's single onViewClicked handler, and keeps the view on an InnerUnbinder, which bind
 * returns. Calling that unbinder's unbind later detaches those listeners and nulls the fragment's
 * fields, so bind must run before any field is used and unbind at most once afterwards.
 */
package com.dorronor.waimaibiz.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorronor.waimaibiz.R;

/**
 * Generic over T so the same binder serves ShopManagerFragment and any subclass of it. It writes
 * the fragment's package-private fields directly, which works because it sits in the same package.
 */
public class ShopManagerFragment$$ViewBinder<T extends ShopManagerFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first so each clickable view can be recorded on it as soon as it is bound; unbind
    // needs those references later to clear the listeners.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Reused for each clickable view: it carries the looked-up view through the cast into the
    // field, the save on the unbinder and the listener attachment.
    View view;
    // Plain fields are found and cast in one expression. castView converts to the field's declared
    // type, and the description string only appears in the error message when the lookup or the
    // cast fails.
    target.tvTurnover = finder.castView(finder.findRequiredView(source, R.id.tv_turnover, "field 'tvTurnover'"), R.id.tv_turnover, "field 'tvTurnover'");
    target.tvOrderCount = finder.castView(finder.findRequiredView(source, R.id.tv_order_count, "field 'tvOrderCount'"), R.id.tv_order_count, "field 'tvOrderCount'");
    // The description names both a field and a method because this view feeds both; the uncast
    // view stays in view for the listener steps below.
    view = finder.findRequiredView(source, R.id.iv_waimai, "field 'ivWaimai' and method 'onViewClicked'");
    target.ivWaimai = finder.castView(view, R.id.iv_waimai, "field 'ivWaimai'");
    // Kept on the unbinder so unbind can reach the view through its own reference instead of
    // through the fragment's field.
    unbinder.ivWaimaiView = view;
    // DebouncingOnClickListener suppresses further clicks until the pending one has been handled,
    // so a quick double tap on an entry opens one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable entry forwards to the same handler, which tells them apart by the id of
        // the view passed in.
        target.onViewClicked(p0);
      }
    });
    // Same pattern for the next entry: find, cast into the field, keep on the unbinder, then
    // attach a listener that forwards to onViewClicked.
    view = finder.findRequiredView(source, R.id.iv_tangshi, "field 'ivTangshi' and method 'onViewClicked'");
    target.ivTangshi = finder.castView(view, R.id.iv_tangshi, "field 'ivTangshi'");
    unbinder.ivTangshiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_time, "field 'ivTime' and method 'onViewClicked'");
    target.ivTime = finder.castView(view, R.id.iv_time, "field 'ivTime'");
    unbinder.ivTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_activity, "field 'ivActivity' and method 'onViewClicked'");
    target.ivActivity = finder.castView(view, R.id.iv_activity, "field 'ivActivity'");
    unbinder.ivActivityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_evaluation, "field 'ivEvaluation' and method 'onViewClicked'");
    target.ivEvaluation = finder.castView(view, R.id.iv_evaluation, "field 'ivEvaluation'");
    unbinder.ivEvaluationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_delivery, "field 'ivDelivery' and method 'onViewClicked'");
    target.ivDelivery = finder.castView(view, R.id.iv_delivery, "field 'ivDelivery'");
    unbinder.ivDeliveryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_duizhang, "field 'ivDuizhang' and method 'onViewClicked'");
    target.ivDuizhang = finder.castView(view, R.id.iv_duizhang, "field 'ivDuizhang'");
    unbinder.ivDuizhangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_history, "field 'ivHistory' and method 'onViewClicked'");
    target.ivHistory = finder.castView(view, R.id.iv_history, "field 'ivHistory'");
    unbinder.ivHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_shop_setting, "field 'ivShopSetting' and method 'onViewClicked'");
    target.ivShopSetting = finder.castView(view, R.id.iv_shop_setting, "field 'ivShopSetting'");
    unbinder.ivShopSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // srlRefresh must resolve here because the fragment configures it right after bind returns.
    target.srlRefresh = finder.castView(finder.findRequiredView(source, R.id.srl_refresh, "field 'srlRefresh'"), R.id.srl_refresh, "field 'srlRefresh'");
    target.groupTangShi = finder.castView(finder.findRequiredView(source, R.id.group_tang_shi, "field 'groupTangShi'"), R.id.group_tang_shi, "field 'groupTangShi'");
    // bg1 is declared as a plain View on the fragment, so it is assigned without a cast.
    target.bg1 = finder.findRequiredView(source, R.id.bg1, "field 'bg1'");
    // The Guideline fields are cast like the rest; a different widget type under this id would
    // fail here with the field named in the message.
    target.guideline1 = finder.castView(finder.findRequiredView(source, R.id.guideline1, "field 'guideline1'"), R.id.guideline1, "field 'guideline1'");
    target.tag1 = finder.castView(finder.findRequiredView(source, R.id.tag1, "field 'tag1'"), R.id.tag1, "field 'tag1'");
    target.tag2 = finder.castView(finder.findRequiredView(source, R.id.tag2, "field 'tag2'"), R.id.tag2, "field 'tag2'");
    target.tag3 = finder.castView(finder.findRequiredView(source, R.id.tag3, "field 'tag3'"), R.id.tag3, "field 'tag3'");
    target.guideline2 = finder.castView(finder.findRequiredView(source, R.id.guideline2, "field 'guideline2'"), R.id.guideline2, "field 'guideline2'");
    target.guideline3 = finder.castView(finder.findRequiredView(source, R.id.guideline3, "field 'guideline3'"), R.id.guideline3, "field 'guideline3'");
    target.tag4 = finder.castView(finder.findRequiredView(source, R.id.tag4, "field 'tag4'"), R.id.tag4, "field 'tag4'");
    target.tag12 = finder.castView(finder.findRequiredView(source, R.id.tag12, "field 'tag12'"), R.id.tag12, "field 'tag12'");
    target.tag5 = finder.castView(finder.findRequiredView(source, R.id.tag5, "field 'tag5'"), R.id.tag5, "field 'tag5'");
    target.tag6 = finder.castView(finder.findRequiredView(source, R.id.tag6, "field 'tag6'"), R.id.tag6, "field 'tag6'");
    target.tag7 = finder.castView(finder.findRequiredView(source, R.id.tag7, "field 'tag7'"), R.id.tag7, "field 'tag7'");
    target.tag8 = finder.castView(finder.findRequiredView(source, R.id.tag8, "field 'tag8'"), R.id.tag8, "field 'tag8'");
    target.tag9 = finder.castView(finder.findRequiredView(source, R.id.tag9, "field 'tag9'"), R.id.tag9, "field 'tag9'");
    target.tag10 = finder.castView(finder.findRequiredView(source, R.id.tag10, "field 'tag10'"), R.id.tag10, "field 'tag10'");
    target.tag11 = finder.castView(finder.findRequiredView(source, R.id.tag11, "field 'tag11'"), R.id.tag11, "field 'tag11'");
    // The remaining image entries repeat the find, cast, keep, listen sequence, while their text
    // labels are bound as plain fields with no listener.
    view = finder.findRequiredView(source, R.id.iv_yOrder, "field 'ivYOrder' and method 'onViewClicked'");
    target.ivYOrder = finder.castView(view, R.id.iv_yOrder, "field 'ivYOrder'");
    unbinder.ivYOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvYOrder = finder.castView(finder.findRequiredView(source, R.id.tv_yOrder, "field 'tvYOrder'"), R.id.tv_yOrder, "field 'tvYOrder'");
    view = finder.findRequiredView(source, R.id.iv_yBills, "field 'ivYBills' and method 'onViewClicked'");
    target.ivYBills = finder.castView(view, R.id.iv_yBills, "field 'ivYBills'");
    unbinder.ivYBillsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvYBills = finder.castView(finder.findRequiredView(source, R.id.tv_yBills, "field 'tvYBills'"), R.id.tv_yBills, "field 'tvYBills'");
    view = finder.findRequiredView(source, R.id.iv_yGoods, "field 'ivYGoods' and method 'onViewClicked'");
    target.ivYGoods = finder.castView(view, R.id.iv_yGoods, "field 'ivYGoods'");
    unbinder.ivYGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_live, "field 'ivLive' and method 'onViewClicked'");
    target.ivLive = finder.castView(view, R.id.iv_live, "field 'ivLive'");
    unbinder.ivLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvYGoods = finder.castView(finder.findRequiredView(source, R.id.tv_yGoods, "field 'tvYGoods'"), R.id.tv_yGoods, "field 'tvYGoods'");
    target.tvLive = finder.castView(finder.findRequiredView(source, R.id.tv_live, "field 'tvLive'"), R.id.tv_live, "field 'tvLive'");
    // groupJinJian and ivJinJian are both plain View fields, so neither goes through castView. The
    // fragment only toggles the group's visibility and reads a tag off the image.
    target.groupJinJian = finder.findRequiredView(source, R.id.groupJinJian, "field 'groupJinJian'");
    view = finder.findRequiredView(source, R.id.iv_jinjian, "field 'ivJinJian' and method 'onViewClicked'");
    target.ivJinJian = view;
    unbinder.ivJinJianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_ymOrder, "field 'ivYmOrder' and method 'onViewClicked'");
    target.ivYmOrder = finder.castView(view, R.id.iv_ymOrder, "field 'ivYmOrder'");
    unbinder.ivYmOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_ymProduct, "field 'ivYmProduct' and method 'onViewClicked'");
    target.ivYmProduct = finder.castView(view, R.id.iv_ymProduct, "field 'ivYmProduct'");
    unbinder.ivYmProductView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_ymDz, "field 'ivYmDz' and method 'onViewClicked'");
    target.ivYmDz = finder.castView(view, R.id.iv_ymDz, "field 'ivYmDz'");
    unbinder.ivYmDzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_maidanLog, "field 'ivMaidanLog' and method 'onViewClicked'");
    target.ivMaidanLog = finder.castView(view, R.id.iv_maidanLog, "field 'ivMaidanLog'");
    unbinder.ivMaidanLogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The caller keeps this to undo the binding; the binder object itself stores nothing from this
    // call.
    return unbinder;
  }

  /**
   * Hook so a subclass binder can return its own InnerUnbinder subtype, which can override
   * unbind(T) to clear further fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target until unbinding, plus one reference per clickable view. Views without a
   * listener need no entry here, because unbind only nulls their fields on the target.
   */
  protected static class InnerUnbinder<T extends ShopManagerFragment> implements Unbinder {
    /**
     * Set to null after the first unbind; that null is how a second call is detected.
     */
    private T target;

    /**
     * One entry per clickable view whose listener unbind must remove; bind sets each right after
     * looking the view up.
     */
    View ivWaimaiView;

    View ivTangshiView;

    View ivTimeView;

    View ivActivityView;

    View ivEvaluationView;

    View ivDeliveryView;

    View ivDuizhangView;

    View ivHistoryView;

    View ivShopSettingView;

    View ivYOrderView;

    View ivYBillsView;

    View ivYGoodsView;

    View ivLiveView;

    View ivJinJianView;

    View ivYmOrderView;

    View ivYmProductView;

    View ivYmDzView;

    View ivMaidanLogView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final, so a subclass cannot skip the already-cleared check or the clearing of target;
     * subclasses customise through unbind(T) instead.
     */
    @Override
    public final void unbind() {
      T target = this.target;
      // A second call finds target null and throws, so unbinding happens once per bind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared only after unbind(target) returns; if that throws, target stays set and a later
      // call repeats the whole clear.
      this.target = null;
    }

    /**
     * Detaches each listener before nulling the matching field, then drops every view reference
     * from the fragment. Any bound field read after this is null.
     */
    protected void unbind(T target) {
      target.tvTurnover = null;
      target.tvOrderCount = null;
      // Removing the listener releases the anonymous listener object, which captured target;
      // otherwise the view would keep the fragment reachable.
      ivWaimaiView.setOnClickListener(null);
      target.ivWaimai = null;
      ivTangshiView.setOnClickListener(null);
      target.ivTangshi = null;
      ivTimeView.setOnClickListener(null);
      target.ivTime = null;
      ivActivityView.setOnClickListener(null);
      target.ivActivity = null;
      ivEvaluationView.setOnClickListener(null);
      target.ivEvaluation = null;
      ivDeliveryView.setOnClickListener(null);
      target.ivDelivery = null;
      ivDuizhangView.setOnClickListener(null);
      target.ivDuizhang = null;
      ivHistoryView.setOnClickListener(null);
      target.ivHistory = null;
      ivShopSettingView.setOnClickListener(null);
      target.ivShopSetting = null;
      target.srlRefresh = null;
      target.groupTangShi = null;
      target.bg1 = null;
      target.guideline1 = null;
      target.tag1 = null;
      target.tag2 = null;
      target.tag3 = null;
      target.guideline2 = null;
      target.guideline3 = null;
      target.tag4 = null;
      target.tag12 = null;
      target.tag5 = null;
      target.tag6 = null;
      target.tag7 = null;
      target.tag8 = null;
      target.tag9 = null;
      target.tag10 = null;
      target.tag11 = null;
      // The order mirrors bind. Each saved view is non-null here because bind only returns the
      // unbinder after every entry has been filled.
      ivYOrderView.setOnClickListener(null);
      target.ivYOrder = null;
      target.tvYOrder = null;
      ivYBillsView.setOnClickListener(null);
      target.ivYBills = null;
      target.tvYBills = null;
      ivYGoodsView.setOnClickListener(null);
      target.ivYGoods = null;
      ivLiveView.setOnClickListener(null);
      target.ivLive = null;
      target.tvYGoods = null;
      target.tvLive = null;
      target.groupJinJian = null;
      ivJinJianView.setOnClickListener(null);
      target.ivJinJian = null;
      ivYmOrderView.setOnClickListener(null);
      target.ivYmOrder = null;
      ivYmProductView.setOnClickListener(null);
      target.ivYmProduct = null;
      ivYmDzView.setOnClickListener(null);
      target.ivYmDz = null;
      ivMaidanLogView.setOnClickListener(null);
      // Last of the clickable entries; after this no field bound above points at a view, and
      // unbind() then drops target itself.
      target.ivMaidanLog = null;
    }
  }
}
