/*
 * Connects AddOutDeliverProductActivity's widget fields to the views in its layout and routes
 * their clicks to its onClick(View). bind looks up each id through the Finder and casts the view
 * into the matching field. For clickable views it also installs a DebouncingOnClickListener and
 * records that view in an InnerUnbinder. The returned unbinder later reverses both steps: it
 * detaches each listener through the recorded views and nulls the fields. bind must run after the
 * layout is in place, and each returned unbinder accepts a single unbind call.
 */
package com.dorronor.waimaibiz.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorronor.waimaibiz.R;

/**
 * The type parameter lets a subclass of the activity reuse these bindings; the fields written here
 * must be reachable from this package.
 */
public class AddOutDeliverProductActivity$$ViewBinder<T extends AddOutDeliverProductActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be recorded in it
    // as binding proceeds; if a lookup throws partway, the partly filled unbinder is never
    // returned.
    InnerUnbinder<T> inner = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted description in its message when the id is missing
    // from source, so a layout that lacks any of these ids makes the whole bind fail.
    view = finder.findRequiredView(source, R.id.title_name, "field 'titleName'");
    target.titleName = finder.castView(view, R.id.title_name, "field 'titleName'");
    // Views that carry both a field and a click handler are also kept in the unbinder as plain
    // Views, so their listeners can be removed later without reading the target's field.
    view = finder.findRequiredView(source, R.id.iv_add_photo, "field 'ivAddPhoto' and method 'onClick'");
    target.ivAddPhoto = finder.castView(view, R.id.iv_add_photo, "field 'ivAddPhoto'");
    inner.ivAddPhotoView = view;
    // The debouncing listener lets a rapid double tap reach onClick once instead of twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view shares this one handler, and target.onClick tells them apart by
        // view id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_product_name, "field 'etProductName'");
    target.etProductName = finder.castView(view, R.id.et_product_name, "field 'etProductName'");
    view = finder.findRequiredView(source, R.id.tv_selected_classify, "field 'tvSelectedClassify'");
    target.tvSelectedClassify = finder.castView(view, R.id.tv_selected_classify, "field 'tvSelectedClassify'");
    view = finder.findRequiredView(source, R.id.rl_product_select, "field 'rlProductSelect' and method 'onClick'");
    target.rlProductSelect = finder.castView(view, R.id.rl_product_select, "field 'rlProductSelect'");
    inner.rlProductSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tb_onsale_select, "field 'tbOnsaleSelect'");
    target.tbOnsaleSelect = finder.castView(view, R.id.tb_onsale_select, "field 'tbOnsaleSelect'");
    view = finder.findRequiredView(source, R.id.et_ku_cun, "field 'etKuCun'");
    target.etKuCun = finder.castView(view, R.id.et_ku_cun, "field 'etKuCun'");
    view = finder.findRequiredView(source, R.id.et_line_num, "field 'etLineNum'");
    target.etLineNum = finder.castView(view, R.id.et_line_num, "field 'etLineNum'");
    view = finder.findRequiredView(source, R.id.et_sale_price, "field 'etSalePrice'");
    target.etSalePrice = finder.castView(view, R.id.et_sale_price, "field 'etSalePrice'");
    view = finder.findRequiredView(source, R.id.et_group_price, "field 'etGroupPrice'");
    target.etGroupPrice = finder.castView(view, R.id.et_group_price, "field 'etGroupPrice'");
    view = finder.findRequiredView(source, R.id.right_tv, "field 'titleRight' and method 'onClick'");
    target.titleRight = finder.castView(view, R.id.right_tv, "field 'titleRight'");
    inner.titleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_ku, "field 'llKu'");
    target.llKu = finder.castView(view, R.id.ll_ku, "field 'llKu'");
    view = finder.findRequiredView(source, R.id.tv_sale_type, "field 'tvSaleType'");
    target.tvSaleType = finder.castView(view, R.id.tv_sale_type, "field 'tvSaleType'");
    view = finder.findRequiredView(source, R.id.ll_sale_type, "field 'llSaleType' and method 'onClick'");
    target.llSaleType = finder.castView(view, R.id.ll_sale_type, "field 'llSaleType'");
    inner.llSaleTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_system_name, "field 'tvSystemName'");
    target.tvSystemName = finder.castView(view, R.id.tv_system_name, "field 'tvSystemName'");
    view = finder.findRequiredView(source, R.id.et_goods_desc, "field 'etGoodsDesc'");
    target.etGoodsDesc = finder.castView(view, R.id.et_goods_desc, "field 'etGoodsDesc'");
    view = finder.findRequiredView(source, R.id.tv_customer_store, "field 'tvCustomerStore' and method 'onClick'");
    target.tvCustomerStore = finder.castView(view, R.id.tv_customer_store, "field 'tvCustomerStore'");
    inner.tvCustomerStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_infinity_store, "field 'tvInfinityStore' and method 'onClick'");
    target.tvInfinityStore = finder.castView(view, R.id.tv_infinity_store, "field 'tvInfinityStore'");
    inner.tvInfinityStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_confirm, "field 'btConfirm' and method 'onClick'");
    target.btConfirm = finder.castView(view, R.id.bt_confirm, "field 'btConfirm'");
    inner.btConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tb_must_select, "field 'tbMustSelect'");
    target.tbMustSelect = finder.castView(view, R.id.tb_must_select, "field 'tbMustSelect'");
    view = finder.findRequiredView(source, R.id.tb_hot_select, "field 'tbHotSelect'");
    target.tbHotSelect = finder.castView(view, R.id.tb_hot_select, "field 'tbHotSelect'");
    view = finder.findRequiredView(source, R.id.tb_recommend, "field 'tbRecommend'");
    target.tbRecommend = finder.castView(view, R.id.tb_recommend, "field 'tbRecommend'");
    view = finder.findRequiredView(source, R.id.ll_price, "field 'llPrice' and method 'onClick'");
    target.llPrice = finder.castView(view, R.id.ll_price, "field 'llPrice'");
    inner.llPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_package_price, "field 'llPackagePrice' and method 'onClick'");
    target.llPackagePrice = finder.castView(view, R.id.ll_package_price, "field 'llPackagePrice'");
    inner.llPackagePriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // title_back and rl_system_select have no field on the target; the unbinder's stored views are
    // the only reference kept to them, and that reference is what allows their listeners to be
    // cleared.
    view = finder.findRequiredView(source, R.id.title_back, "method 'onClick'");
    inner.titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_system_select, "method 'onClick'");
    inner.rlSystemSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The caller keeps this unbinder to release the views; bind itself holds no reference after
    // returning.
    return inner;
  }

  /**
   * Hook that a subclass binder can override to return an InnerUnbinder subclass which also clears
   * its own bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target until unbind, plus each view whose click listener has to be removed.
   */
  protected static class InnerUnbinder<T extends AddOutDeliverProductActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind(); null afterwards marks the bindings as already
     * cleared.
     */
    private T target;

    View ivAddPhotoView;

    View rlProductSelectView;

    View titleRightView;

    View llSaleTypeView;

    View tvCustomerStoreView;

    View tvInfinityStoreView;

    View btConfirmView;

    View llPriceView;

    View llPackagePriceView;

    View titleBackView;

    View rlSystemSelectView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws instead of touching the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Clearing runs before the reference is dropped, because the protected overload needs the
      // target.
      unbind(target);
      target = null;
    }

    /**
     * Removing the listeners stops the anonymous click handlers, which capture the target, from
     * calling onClick after unbinding; each removal sits next to the nulling of its matching
     * field.
     */
    protected void unbind(T target) {
      target.titleName = null;
      ivAddPhotoView.setOnClickListener(null);
      target.ivAddPhoto = null;
      target.etProductName = null;
      target.tvSelectedClassify = null;
      rlProductSelectView.setOnClickListener(null);
      target.rlProductSelect = null;
      target.tbOnsaleSelect = null;
      target.etKuCun = null;
      target.etLineNum = null;
      target.etSalePrice = null;
      target.etGroupPrice = null;
      titleRightView.setOnClickListener(null);
      target.titleRight = null;
      target.llKu = null;
      target.tvSaleType = null;
      llSaleTypeView.setOnClickListener(null);
      target.llSaleType = null;
      target.tvSystemName = null;
      target.etGoodsDesc = null;
      tvCustomerStoreView.setOnClickListener(null);
      target.tvCustomerStore = null;
      tvInfinityStoreView.setOnClickListener(null);
      target.tvInfinityStore = null;
      btConfirmView.setOnClickListener(null);
      target.btConfirm = null;
      target.tbMustSelect = null;
      target.tbHotSelect = null;
      target.tbRecommend = null;
      llPriceView.setOnClickListener(null);
      target.llPrice = null;
      llPackagePriceView.setOnClickListener(null);
      target.llPackagePrice = null;
      // These last two views have only listeners and no target field, so there is nothing to null
      // for them.
      titleBackView.setOnClickListener(null);
      rlSystemSelectView.setOnClickListener(null);
    }
  }
}
