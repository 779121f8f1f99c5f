/*
 * Shows the share panel's tip in a primary and a secondary tip view, using the share package held
 * by the parent's ShareSession. onViewCreated finds the tip views by id, calls showTip once, then
 * subscribes a TipEventHandler to TipEventKey on ShareContactListViewModel. showTip builds TipInfo
 * from the package. It binds the primary view expanded and animates it into view only when the
 * enter-method check passes, and binds the secondary view collapsed whenever that view exists.
 */
package com.ss.android.ugc.aweme.internalshare.impl.refactor.assem;

import app.ui.AssemNameSupplier;
import app.ui.AssemVMFactory;
import app.ui.DslBuilder;
import app.ui.DslBuilderHolder;
import app.ui.EnterMethodChecker;
import app.ui.KClassRef;
import app.ui.KProperty;
import app.ui.NoopComponentMarker;
import app.ui.ParentVMFactory;
import app.ui.ParentVMLazy;
import app.ui.PassThroughFunction;
import app.ui.PrimaryTipView;
import app.ui.PropertyReference;
import app.ui.Reflection;
import app.ui.SecondaryTipView;
import app.ui.ShareSession;
import app.ui.SubscribeHelper;
import app.ui.TipEventHandler;
import app.ui.TipEventKey;
import app.ui.TipInfo;
import app.ui.TipInfoProvider;
import app.ui.VisibilityAnimator;

import android.os.BaseBundle;
import android.view.View;

import com.bytedance.assem.arch.view.UIContentAssem;
import com.bytedance.assem.arch.viewModel.AssemVMLazy;
import com.ss.android.ugc.aweme.internalshare.impl.refactor.vm.ShareContactListViewModel;
import com.ss.android.ugc.aweme.sharer.model.SharePackage;

public final class SharePanelTipLayoutAssem extends UIContentAssem {
    public static final KProperty<Object>[] $$delegatedProperties;
    public PrimaryTipView primaryTipView;
    public SecondaryTipView secondaryTipView;
    public View tipAnchorView;
    public boolean isTipShown;
    public boolean isLayoutReady;
    public int tipLayoutFlags;
    /**
     * ShareSession from the parent, resolved lazily; showTip returns early when it is null.
     */
    public final ParentVMLazy parentViewModel$delegate = new ParentVMLazy<>(checkSupervisorPrepared(), new ParentVMFactory(this, ShareSession.class, null));
    public final AssemVMLazy viewModel$delegate;

    static {
        KProperty[] properties = new KProperty[1];
        PropertyReference reference = new PropertyReference(SharePanelTipLayoutAssem.class, "viewModel",
                "getViewModel()Lcom/ss/android/ugc/aweme/internalshare/impl/refactor/vm/ShareContactListViewModel;", 0);
        properties[0] = reference;
        $$delegatedProperties = properties;
    }

    public SharePanelTipLayoutAssem() {
        NoopComponentMarker marker = NoopComponentMarker.INSTANCE;
        KClassRef vmClass = Reflection.getOrCreateKotlinClass(ShareContactListViewModel.class);
        DslBuilder builder = DslBuilderHolder.DEFAULT;
        AssemNameSupplier nameSupplier = new AssemNameSupplier(vmClass);
        PassThroughFunction passThrough = PassThroughFunction.INSTANCE;
        // Unlike the sibling assems, this delegate is built with a name supplier and a
        // pass-through function as its last factory arguments.
        viewModel$delegate = AssemVMFactory.create(this, AssemVMFactory.defaultKey(this, vmClass), marker, builder, nameSupplier, passThrough, null, true);
    }

    public final void showTip() {
        ShareSession parentViewModel = (ShareSession) parentViewModel$delegate.getValue();
        if (parentViewModel == null) {
            return;
        }
        SharePackage sharePackage = parentViewModel.sharePackage;
        // Tip info, extras and the enter method all come from this package, so nothing is shown
        // without it.
        if (sharePackage == null) return;

        TipInfo tipInfo = TipInfoProvider.from(sharePackage);
        if (tipInfo == null) return;

        BaseBundle extras = sharePackage.extras;
        // Missing extras give a null enter method, which is still passed to the checker.
        String enterMethod = extras != null ? extras.getString("enter_method") : null;

        if (EnterMethodChecker.check(sharePackage, enterMethod)) {
            PrimaryTipView primaryTip = primaryTipView;
            if (primaryTip != null) {
                primaryTip.setCollapsed(false);
                primaryTip.bind(tipInfo);

                // The previous visibility is captured before forcing VISIBLE, so the animator runs
                // from the old state to the new one.
                int visibility = primaryTip.getVisibility();
                primaryTip.setVisibility(View.VISIBLE);
                VisibilityAnimator.animate(visibility, View.VISIBLE, primaryTip);
            }
        }

        SecondaryTipView secondaryTip = secondaryTipView;
        if (secondaryTip != null) {
            // The secondary view is bound collapsed even when the primary one was skipped.
            secondaryTip.setCollapsed(true);
            secondaryTip.bind(tipInfo);
        }

        // Set once a tip was built, even if both views are null or the enter-method check failed.
        isTipShown = true;
    }

    @Override
    public final void onViewCreated(View view) {
        super.onViewCreated(view);
        primaryTipView = (PrimaryTipView) view.findViewById(online.lihon.tiktok.R.id.w4r);
        secondaryTipView = (SecondaryTipView) view.findViewById(online.lihon.tiktok.R.id.w4q);
        tipAnchorView = view.findViewById(online.lihon.tiktok.R.id.z67);
        // Runs after the lookups because showTip reads the view fields; a view missing from the
        // layout stays null and is skipped.
        showTip();
        SubscribeHelper.subscribe(this, viewModel$delegate.getValue(), TipEventKey.INSTANCE, null, new TipEventHandler(this), 6);
    }
}
