/*
 * Binds the fields and click or check handlers of a MineFragment to views found by resource id,
 * and returns an object that later undoes that binding. bind creates the unbinder first, then
 * looks up each required view through the Finder and casts it into the matching target field. For
 * each view that carries a handler, it records the view in the unbinder and installs a listener
 * that forwards to target.onCheckChanged or target.onClick. The unbinder keeps the target until
 * unbind, which nulls the same fields and detaches the same listeners. bind must run before
 * unbind, because unbind dereferences the views recorded during bind.
 */
package com.dorronor.waimaibiz.fragment;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorronor.waimaibiz.R;

public class MineFragment$$ViewBinder<T extends MineFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created before any lookup so that each view with a listener can be
        // recorded on it as soon as it is found.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // The quoted description names the field in the error raised when the id is missing from
        // the source or the view has the wrong type, so a layout without tv_connect fails here
        // instead of leaving a null field.
        target.tvConnect = finder.castView(finder.findRequiredView(source, R.id.tv_connect, "field 'tvConnect'"), R.id.tv_connect, "field 'tvConnect'");
        target.tbSet = finder.castView(finder.findRequiredView(source, R.id.tb_set, "field 'tbSet'"), R.id.tb_set, "field 'tbSet'");
        target.ivHead = finder.castView(finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'"), R.id.iv_head, "field 'ivHead'");
        target.tvShopName = finder.castView(finder.findRequiredView(source, R.id.tv_shop_name, "field 'tvShopName'"), R.id.tv_shop_name, "field 'tvShopName'");
        target.ivMessageShow = finder.castView(finder.findRequiredView(source, R.id.iv_message_show, "field 'ivMessageShow'"), R.id.iv_message_show, "field 'ivMessageShow'");
        target.tvStatus = finder.castView(finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'"), R.id.tv_status, "field 'tvStatus'");
        target.tbAutoReceive = finder.castView(finder.findRequiredView(source, R.id.tb_auto_receive, "field 'tbAutoReceive'"), R.id.tb_auto_receive, "field 'tbAutoReceive'");
        // This view backs both a field and a handler, so the description names both; the same View
        // object is passed to castView, to the unbinder and to the listener setup.
        View view = finder.findRequiredView(source, R.id.tb_sereen_long_light, "field 'tbScreenLongLight' and method 'onCheckChanged'");
        target.tbScreenLongLight = finder.castView(view, R.id.tb_sereen_long_light, "field 'tbScreenLongLight'");
        // Recording the view is what lets unbind detach the listener later, even after the target
        // field has been nulled.
        unbinder.screenLongLightView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                target.onCheckChanged(button, isChecked);
            }
        });
        target.tvVersion = finder.castView(finder.findRequiredView(source, R.id.tv_version, "field 'tvVersion'"), R.id.tv_version, "field 'tvVersion'");
        View view2 = finder.findRequiredView(source, R.id.l_protocol, "field 'lProtocol' and method 'onClick'");
        target.lProtocol = finder.castView(view2, R.id.l_protocol, "field 'lProtocol'");
        unbinder.protocolView = view2;
        // DebouncingOnClickListener filters rapid repeated clicks before calling doClick; every
        // click view in this method forwards to the same target.onClick, which tells the views
        // apart by id.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        View view3 = finder.findRequiredView(source, R.id.l_yinsi, "field 'lYinsi' and method 'onClick'");
        target.lYinsi = finder.castView(view3, R.id.l_yinsi, "field 'lYinsi'");
        unbinder.yinsiView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        View view4 = finder.findRequiredView(source, R.id.ll_live, "field 'llLive' and method 'onClick'");
        target.llLive = finder.castView(view4, R.id.ll_live, "field 'llLive'");
        unbinder.liveView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        View view5 = finder.findRequiredView(source, R.id.ll_service, "field 'llService' and method 'onClick'");
        target.llService = finder.castView(view5, R.id.ll_service, "field 'llService'");
        unbinder.serviceView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.tbPushOff = finder.castView(finder.findRequiredView(source, R.id.tb_push_off, "field 'tbPushOff'"), R.id.tb_push_off, "field 'tbPushOff'");
        // Views bound only for a method get no field on the target; the unbinder's reference is
        // the only one kept here.
        View view6 = finder.findRequiredView(source, R.id.ll_base_info, "method 'onClick'");
        unbinder.baseInfoView = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        View view7 = finder.findRequiredView(source, R.id.ll_print_set, "method 'onClick'");
        unbinder.printSetView = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        View view8 = finder.findRequiredView(source, R.id.ll_message_set, "method 'onClick'");
        unbinder.messageSetView = view8;
        view8.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        View view9 = finder.findRequiredView(source, R.id.ll_my_message, "method 'onClick'");
        unbinder.myMessageView = view9;
        view9.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        View view10 = finder.findRequiredView(source, R.id.ll_use_desc, "method 'onClick'");
        unbinder.useDescView = view10;
        view10.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        View view11 = finder.findRequiredView(source, R.id.ll_version, "method 'onClick'");
        unbinder.versionView = view11;
        view11.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        View view12 = finder.findRequiredView(source, R.id.bt_back, "method 'onClick'");
        unbinder.backView = view12;
        view12.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        View view13 = finder.findRequiredView(source, R.id.ll_work_status, "method 'onClick'");
        unbinder.workStatusView = view13;
        view13.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // The returned unbinder is the caller's only handle for clearing these bindings.
        return unbinder;
    }

    /**
     * Overridable hook, so a subclass binder can supply its own InnerUnbinder subclass while bind
     * stays unchanged.
     */
    protected MineFragment$$ViewBinder.InnerUnbinder<T> createUnbinder(T fragment) {
        return new MineFragment$$ViewBinder.InnerUnbinder<T>(fragment);
    }

    /**
     * Holds the bound target plus each view that received a listener in bind, so that the listener
     * can be removed on unbind.
     */
    protected static class InnerUnbinder<T extends MineFragment> implements Unbinder {
        /**
         * Non-null from construction until the first unbind; null afterwards marks the bindings as
         * cleared.
         */
        private T target;
        View screenLongLightView;
        View protocolView;
        View yinsiView;
        View liveView;
        View serviceView;
        View baseInfoView;
        View printSetView;
        View messageSetView;
        View myMessageView;
        View useDescView;
        View versionView;
        View backView;
        View workStatusView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Final, so the double-unbind check cannot be skipped; subclasses extend the protected
         * unbind(T) instead.
         */
        public final void unbind() {
            T target = this.target;
            if(target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            else {
                // The fields are cleared while the target is still held; only then is the
                // reference dropped, so a failure inside unbind(T) leaves the target set.
                this.unbind(target);
                this.target = null;
                return;
            }
        }

        /**
         * Nulls every target field that bind assigned and detaches every listener that bind
         * installed, following the same order as bind.
         */
        protected void unbind(T target) {
            target.tvConnect = null;
            target.tbSet = null;
            target.ivHead = null;
            target.tvShopName = null;
            target.ivMessageShow = null;
            target.tvStatus = null;
            target.tbAutoReceive = null;
            ((CompoundButton)this.screenLongLightView).setOnCheckedChangeListener(null);
            target.tbScreenLongLight = null;
            target.tvVersion = null;
            this.protocolView.setOnClickListener(null);
            target.lProtocol = null;
            this.yinsiView.setOnClickListener(null);
            target.lYinsi = null;
            this.liveView.setOnClickListener(null);
            target.llLive = null;
            this.serviceView.setOnClickListener(null);
            target.llService = null;
            target.tbPushOff = null;
            // From here on the views had only a click handler and no target field, so clearing the
            // listener is all that is needed.
            this.baseInfoView.setOnClickListener(null);
            this.printSetView.setOnClickListener(null);
            this.messageSetView.setOnClickListener(null);
            this.myMessageView.setOnClickListener(null);
            this.useDescView.setOnClickListener(null);
            this.versionView.setOnClickListener(null);
            this.backView.setOnClickListener(null);
            this.workStatusView.setOnClickListener(null);
        }
    }

}
