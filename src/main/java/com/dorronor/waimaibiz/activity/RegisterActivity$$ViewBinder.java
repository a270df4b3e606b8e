/*
 * Binds RegisterActivity's title, three input fields, image and buttons by id, and wires five
 * views' clicks to the activity's single onClick. Two of those views, title_back and ll_register,
 * have no field on the activity, so the InnerUnbinder is the only holder of them. The unbinder
 * keeps a reference to all five clickable views so that unbind can remove their listeners. Each
 * lookup uses findRequiredView, so every id must exist in the layout. Unbinding nulls the fields
 * and clears the listeners once, and a second call throws IllegalStateException.
 */
package com.dorronor.waimaibiz.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorronor.waimaibiz.R;

public class RegisterActivity$$ViewBinder<T extends com.dorronor.waimaibiz.activity.RegisterActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    target.titleName = finder.castView(finder.findRequiredView(source, R.id.title_name, "field 'titleName'"), R.id.title_name, "field 'titleName'");
    target.etMobile = finder.castView(finder.findRequiredView(source, R.id.et_mobile, "field 'etMobile'"), R.id.et_mobile, "field 'etMobile'");
    target.etVerifyCode = finder.castView(finder.findRequiredView(source, R.id.et_verify_code, "field 'etVerifyCode'"), R.id.et_verify_code, "field 'etVerifyCode'");
    target.etPassword = finder.castView(finder.findRequiredView(source, R.id.et_password, "field 'etPassword'"), R.id.et_password, "field 'etPassword'");
    View view;
    // One lookup serves both the field cast and the listener. The view variable is reused for each
    // clickable view that follows.
    view = finder.findRequiredView(source, R.id.bt_obtain_code, "field 'btObtainCode' and method 'onClick'");
    target.btObtainCode = finder.castView(view, R.id.bt_obtain_code, "field 'btObtainCode'");
    unbinder.btObtainCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivRegister = finder.castView(finder.findRequiredView(source, R.id.iv_register, "field 'ivRegister'"), R.id.iv_register, "field 'ivRegister'");
    view = finder.findRequiredView(source, R.id.tv_protocol, "field 'tvProtocol' and method 'onClick'");
    target.tvProtocol = finder.castView(view, R.id.tv_protocol, "field 'tvProtocol'");
    unbinder.tvProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_commit, "field 'btCommit' and method 'onClick'");
    target.btCommit = finder.castView(view, R.id.bt_commit, "field 'btCommit'");
    unbinder.btCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // No field receives this view. Only the unbinder's reference lets its listener be removed
    // later.
    view = finder.findRequiredView(source, R.id.title_back, "method 'onClick'");
    unbinder.titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_register, "method 'onClick'");
    unbinder.llRegisterView = view;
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

  /**
   * Holds the target until unbind, plus one View per clickable id, so that listeners can be
   * detached independently of the target's fields.
   */
  protected static class InnerUnbinder<T extends com.dorronor.waimaibiz.activity.RegisterActivity> implements Unbinder {
    private T target;

    View btObtainCodeView;

    View tvProtocolView;

    View btCommitView;

    View titleBackView;

    View llRegisterView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // Guards against a second unbind, because target is set to null after the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * This method mirrors bind: it nulls every field that bind assigned and clears every listener
     * that bind attached. Any binding added to bind needs a matching line here.
     */
    protected void unbind(T target) {
      target.titleName = null;
      target.etMobile = null;
      target.etVerifyCode = null;
      target.etPassword = null;
      btObtainCodeView.setOnClickListener(null);
      target.btObtainCode = null;
      target.ivRegister = null;
      tvProtocolView.setOnClickListener(null);
      target.tvProtocol = null;
      btCommitView.setOnClickListener(null);
      target.btCommit = null;
      // The back and agreement-row views have no target field, so only their listeners are
      // cleared.
      titleBackView.setOnClickListener(null);
      llRegisterView.setOnClickListener(null);
    }
  }
}
