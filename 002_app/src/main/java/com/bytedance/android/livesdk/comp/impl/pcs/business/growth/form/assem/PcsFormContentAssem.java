/*
 * Builds the scrolling body of the form: it inflates a layout, finds a list, a container and an
 * icon, and sets the list up to show headline, fields-list and privacy-policy cells. A PcsFormVm
 * view model is reached through vmLazy, which the constructor builds with content-specific state
 * types. onViewCreated subscribes to that view model so content events reach a
 * ContentEventObserver bound to this assem. The view lookups and list setup come before that
 * subscription, which is the last step.
 */
package com.bytedance.android.livesdk.comp.impl.pcs.business.growth.form.assem;

import X._00HL;
import X._02qL;
import X._02qU;
import X._02qW;

import app.ui.AssemVMFactory;
import app.ui.ContentEventHandler;
import app.ui.ContentEventObserver;
import app.ui.ContentState;
import app.ui.ContentVmStateProvider;
import app.ui.CreativeToolHolder;
import app.ui.DisableChangeItemAnimator;
import app.ui.DrawableBuilder;
import app.ui.DslBuilderHolder;
import app.ui.GestureHandler;
import app.ui.InsetsListener;
import app.ui.KClassRef;
import app.ui.NoopComponentMarker;
import app.ui.PowerListView;
import app.ui.SubscribeHelper;
import app.ui.TouchInterceptor;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.android.live.design.view.icon.LiveIconView;
import com.bytedance.android.livesdk.comp.api.pcs.data.setting.form.LivePcsFormUxOptSetting;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.form.cell.PcsFormFieldsListCell;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.form.cell.PcsFormHeadlineCell;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.form.cell.PcsFormPrivacyPolicyCell;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.form.vm.PcsFormVm;
import com.bytedance.android.livesdkapi.host.IHostCreativeTool;
import com.bytedance.assem.arch.view.UISlotAssem;
import com.bytedance.assem.arch.viewModel.AssemVMLazy;

import online.lihon.tiktok.R;

import u4.AppConfig;

/**
 * Content Assembly of PCS Form
 */
public final class PcsFormContentAssem extends UISlotAssem {
    /**
     * Lazy handle to the form view model; onViewCreated reads its value to subscribe to content
     * events.
     */
    public final AssemVMLazy vmLazy;
    /**
     * One-entry array built from this class, the name vm and a getter signature that returns
     * PcsFormVm.
     */
    public static final _02qL<Object>[] PROPERTIES = new _02qL[]{
            new _02qU(PcsFormContentAssem.class, "vm", "getVm()Lcom/bytedance/android/livesdk/comp/impl/pcs/business/growth/form/vm/PcsFormVm;", 0)};

    public PcsFormContentAssem() {
        super();

        KClassRef vmClass = _02qW.LIZ(PcsFormVm.class);
        // The defaultKey for this assem and PcsFormVm, with ContentVmStateProvider and
        // ContentState, select what this lazy resolves to; the footer assem builds its lazy the
        // same way but with footer state types.
        this.vmLazy = AssemVMFactory
                .create(
                        this,
                        AssemVMFactory.defaultKey(this, vmClass),
                        NoopComponentMarker.INSTANCE,
                        DslBuilderHolder.DEFAULT,
                        new ContentVmStateProvider(vmClass),
                        ContentState.INSTANCE,
                        null,
                        true);
    }


    /**
     * These view fields are null until onViewCreated assigns them, and findViewById can leave them
     * null, so each use below checks for null first.
     */
    public ConstraintLayout container;
    public LiveIconView icon;

    public PowerListView recyclerView;

    @Override
    public final int getLayoutRes() {
        return R.layout.g6u;
    }

    @Override
    public final void onViewCreated(View view) {
        super.onViewCreated(view);

        this.recyclerView = view.findViewById(R.id.qyn);
        this.container = view.findViewById(R.id.xn7);
        this.icon = view.findViewById(R.id.xn9);
        
        PowerListView powerListView = this.recyclerView;
        if (powerListView != null) {
            IHostCreativeTool iHostCreativeTool = CreativeToolHolder.hostCreativeTool;
            // The list gets this assem as lifecycle owner only when a host creative tool exists
            // and asks for it; otherwise this code sets no lifecycle owner.
            if (iHostCreativeTool != null && iHostCreativeTool.shouldBindListLifecycle()) {
                powerListView.setLifecycleOwner(this);
            }
            
            // Change animations are switched off only when the list's animator is a
            // DisableChangeItemAnimator, so an updated cell is rebound without a change animation;
            // any other animator is left as it is.
            _00HL itemAnimator = powerListView.getItemAnimator();
            DisableChangeItemAnimator disableChangeItemAnimator = null;
            if (itemAnimator instanceof DisableChangeItemAnimator) {
                disableChangeItemAnimator = (DisableChangeItemAnimator) itemAnimator;
            }
            if (disableChangeItemAnimator != null) {
                disableChangeItemAnimator.changeAnimationsEnabled = false;
            }
        }
        
        PowerListView recyclerView = this.recyclerView;
        if (recyclerView != null) {
            // Registers the three cell classes this list uses: headline, fields list and privacy
            // policy.
            recyclerView.registerCells(PcsFormHeadlineCell.class, PcsFormFieldsListCell.class, PcsFormPrivacyPolicyCell.class);
        }

        DrawableBuilder drawableBuilder;
        Drawable drawable;
        Context context = getContext();
        // With no context, no drawable is built and the icon is given null.
        if (context != null) {
            drawableBuilder = new DrawableBuilder();
            drawableBuilder.drawableRes = R.drawable.my;
            drawable = drawableBuilder.build(context);
        } else {
            drawable = null;
        }
        LiveIconView liveIconView = this.icon;
        if (liveIconView != null) {
            liveIconView.setIcon(drawable);
        }

        if (recyclerView != null) {
            // With clip-to-padding off, items draw into the list's padding instead of being cut at
            // its edge; the InsetsListener is created with the same list and this assem.
            recyclerView.setClipToPadding(false);
            AppConfig.setInsetsListener(recyclerView, new InsetsListener(recyclerView, this));

            // Only when the UX option is on do touches on the list pass through a GestureDetector;
            // its handler gets the list, this assem and one Rect created here.
            if (LivePcsFormUxOptSetting.INSTANCE.isUxOptEnabled()) {
                Rect rect = new Rect();
                recyclerView.addOnItemTouchListener(
                        new TouchInterceptor(
                                new GestureDetector(
                                        recyclerView.getContext(),
                                        new GestureHandler(recyclerView, this, rect))));
            }
        }

        AssemVMLazy lazy = this.vmLazy;
        _02qL<Object>[] properties = PROPERTIES;
        
        // Reading the lazy value here makes this call resolve the view model if nothing has done
        // so yet; content events then go to a ContentEventObserver bound to this assem.
        SubscribeHelper.subscribe(this, lazy.getValue(), ContentEventHandler.INSTANCE, null, new ContentEventObserver(this), 6);
    }
}
