/*
 * Binds the album-manager title to titleName and sends clicks on the back button and both album
 * rows to the target's onClick(View), which tells them apart by id. The three clickable views have
 * no fields on the target. The returned InnerUnbinder keeps them only so unbind can remove their
 * listeners. unbind nulls titleName and clears those listeners, and it throws if called again.
 */
package com.dorronor.waimaibiz.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorronor.waimaibiz.R;

public class AlbumManagerActivity$$ViewBinder<T extends com.dorronor.waimaibiz.activity.AlbumManagerActivity>
    implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    target.titleName = finder.castView(finder.findRequiredView(source, R.id.title_name, "field 'titleName'"), R.id.title_name, "field 'titleName'");
    View view;
    view = finder.findRequiredView(source, R.id.title_back, "method 'onClick'");
    unbinder.titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both album rows share one handler; the view id passed to onClick decides which album type is
    // opened.
    view = finder.findRequiredView(source, R.id.ll_evi_album, "method 'onClick'");
    unbinder.llEviAlbumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_product_album, "method 'onClick'");
    unbinder.llProductAlbumView = view;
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

  protected static class InnerUnbinder<T extends com.dorronor.waimaibiz.activity.AlbumManagerActivity> implements Unbinder {
    private T target;

    View titleBackView;

    View llEviAlbumView;

    View llProductAlbumView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws because target was set to null by the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly what bind set: the one field and the three listeners.
     */
    protected void unbind(T target) {
      target.titleName = null;
      titleBackView.setOnClickListener(null);
      llEviAlbumView.setOnClickListener(null);
      llProductAlbumView.setOnClickListener(null);
    }
  }
}
