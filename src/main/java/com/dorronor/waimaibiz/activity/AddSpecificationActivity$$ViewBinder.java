/*
 * Connects the add-specification screen's views to the target's fields and sends clicks on five
 * views to the target's onClick(View). bind looks up each view by id through the Finder and casts
 * it into the matching field. For each clickable view, it also keeps the view in the returned
 * InnerUnbinder and attaches a debouncing listener. A later call to unbind on that unbinder
 * removes those listeners and nulls the fields, and it can be called only once.
 */
package com.dorronor.waimaibiz.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorronor.waimaibiz.R;

public class AddSpecificationActivity$$ViewBinder<T extends com.dorronor.waimaibiz.activity.AddSpecificationActivity>
    implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    // The description string goes into the error that findRequiredView raises when the id is
    // missing, so every id bound here must exist in activity_add_specification.
    target.titleName = finder.castView(finder.findRequiredView(source, R.id.title_name, "field 'titleName'"), R.id.title_name, "field 'titleName'");
    View view;
    // A view that has both a field and a click handler is looked up once. The same reference is
    // cast into the field and kept in the unbinder, so unbind can later remove the listener
    // without reading the target's fields.
    view = finder.findRequiredView(source, R.id.right_tv, "field 'titleRight' and method 'onClick'");
    target.titleRight = finder.castView(view, R.id.right_tv, "field 'titleRight'");
    unbinder.titleRightView = view;
    // DebouncingOnClickListener drops clicks that follow too closely on one another, so a quick
    // double tap on the title's right button does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_add_photo clicks reach onClick, which picks the photo.
    view = finder.findRequiredView(source, R.id.iv_add_photo, "field 'ivAddPhoto' and method 'onClick'");
    target.ivAddPhoto = finder.castView(view, R.id.iv_add_photo, "field 'ivAddPhoto'");
    unbinder.ivAddPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etProductName = finder.castView(finder.findRequiredView(source, R.id.ed_product_name, "field 'etProductName'"), R.id.ed_product_name, "field 'etProductName'");
    target.etKuNum = finder.castView(finder.findRequiredView(source, R.id.et_ku_num, "field 'etKuNum'"), R.id.et_ku_num, "field 'etKuNum'");
    target.etPrice = finder.castView(finder.findRequiredView(source, R.id.et_price, "field 'etPrice'"), R.id.et_price, "field 'etPrice'");
    target.etGroupPrice = finder.castView(finder.findRequiredView(source, R.id.et_group_price, "field 'etGroupPrice'"), R.id.et_group_price, "field 'etGroupPrice'");
    view = finder.findRequiredView(source, R.id.tv_customer_store, "field 'tvCustomerStore' and method 'onClick'");
    target.tvCustomerStore = finder.castView(view, R.id.tv_customer_store, "field 'tvCustomerStore'");
    unbinder.tvCustomerStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_infinity_store, "field 'tvInfinityStore' and method 'onClick'");
    target.tvInfinityStore = finder.castView(view, R.id.tv_infinity_store, "field 'tvInfinityStore'");
    unbinder.tvInfinityStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // title_back has no field on the target, so the view is kept only in the unbinder, where
    // unbind uses it to clear the listener.
    view = finder.findRequiredView(source, R.id.title_back, "method 'onClick'");
    unbinder.titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Overridable hook that lets a subclass supply its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the target and every view that got a listener in bind; the target becomes null after the
   * first unbind.
   */
  protected static class InnerUnbinder<T extends com.dorronor.waimaibiz.activity.AddSpecificationActivity> implements Unbinder {
    private T target;

    View titleRightView;

    View ivAddPhotoView;

    View tvCustomerStoreView;

    View tvInfinityStoreView;

    View titleBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is null after the first unbind, so a second call fails loudly instead of clearing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Mirrors bind step for step: it removes each listener bind attached and nulls each field bind
     * assigned. Change this method together with bind whenever a binding is added or removed.
     */
    protected void unbind(T target) {
      target.titleName = null;
      titleRightView.setOnClickListener(null);
      target.titleRight = null;
      ivAddPhotoView.setOnClickListener(null);
      target.ivAddPhoto = null;
      target.etProductName = null;
      target.etKuNum = null;
      target.etPrice = null;
      target.etGroupPrice = null;
      tvCustomerStoreView.setOnClickListener(null);
      target.tvCustomerStore = null;
      tvInfinityStoreView.setOnClickListener(null);
      target.tvInfinityStore = null;
      titleBackView.setOnClickListener(null);
    }
  }
}
