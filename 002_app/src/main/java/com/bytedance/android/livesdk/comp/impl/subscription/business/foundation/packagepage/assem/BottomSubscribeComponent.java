/*
 * Drives the bottom subscribe bar of the package page from SubPackagePageAssemVM state. The view
 * model is resolved lazily through AssemVMLazy. onViewCreated finds the card, checkbox, title and
 * containers, rounds the card, and binds handlers for page-state, source-change and price events.
 * The price handler reaches a pending-click handler and an updater that refer to each other
 * through two _02y2 holders. The page source is looked up once and cached, and onDestroy cancels
 * any animator.
 */
package com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.packagepage.assem;

import X.AbilityLocator;
import X.ActionClickHandler;
import X.AssemVMFactory;
import X.CheckableView;
import X.ComponentMarker;
import X.DslBuilder;
import X.DslBuilderHolder;
import X.PackagePageSource;
import X.PageInfo;
import X.PageStateEvent;
import X.PageStateHandler;
import X.PendingClickHandler;
import X.PendingUpdater;
import X.PriceEvent;
import X.PriceHandler;
import X.ResourceUtils;
import X.RoundedButton;
import X.SourceChangeEvent;
import X.SourceChangeHandler;
import X.SourceHolder;
import X.SourceRegistry;
import X.StyledTextView;
import X.SubPageVmProvider;
import X.SubscribeHelper;
import X.ViewUtils;
import X.VmStrategy;
import X._02qL;
import X._02qU;
import X._02qW;
import X._02qc;
import X._02y2;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.packagepage.viewmodel.SubPackagePageAssemVM;
import com.bytedance.assem.arch.view.UISlotAssem;
import com.bytedance.assem.arch.viewModel.AssemVMLazy;

import online.lihon.tiktok.R;

public final class BottomSubscribeComponent extends UISlotAssem {
    /**
     * Holds a single vm property descriptor, filled in the static initializer.
     */
    public static final _02qL<Object>[] delegatedProperties;
    public ViewGroup contentContainer;
    public PackagePageSource pageSource;
    public RoundedButton cardView;
    public CheckableView checkBox;
    public StyledTextView titleView;
    public ViewGroup container;
    public ObjectAnimator animator;
    public boolean pendingFlag;
    public Boolean pendingState;
    public long lastTimestamp;
    public long timestamp;
    public boolean hidden;
    /**
     * Created in the constructor. The SubPackagePageAssemVM is only produced on the first
     * getValue, here reached through getVm.
     */
    public final AssemVMLazy viewModelLazy;


    public BottomSubscribeComponent() {
        ComponentMarker componentType = ComponentMarker.INSTANCE;
        _02qc kClassRef = _02qW.LIZ(SubPackagePageAssemVM.class);
        DslBuilder dslBuilder = DslBuilderHolder.INSTANCE;
        SubPageVmProvider vmStrategy = new SubPageVmProvider(kClassRef);
        VmStrategy itemStrategy = VmStrategy.INSTANCE;
        AssemVMLazy assemVMLazy = AssemVMFactory.create(
                this,
                AssemVMFactory.viewModelOwner(this, kClassRef),
                componentType,
                dslBuilder,
                vmStrategy,
                itemStrategy,
                null,
                true
        );
        viewModelLazy = assemVMLazy;
    }


    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);

        // Each lookup gives null when the layout lacks the id. Only cardView is checked before use
        // in this method.
        container =
                view.findViewById(R.id.xnk);
        cardView =
                view.findViewById(R.id.xnl);
        checkBox =
                view.findViewById(R.id.xmi);
        titleView =
                view.findViewById(R.id.xmj);
        contentContainer =
                view.findViewById(R.id.yq_);


        RoundedButton card = cardView;
        if (card != null) {
            // Eight dp converted to pixels and truncated. For example, at density 3.0 it yields
            // 24.
            card.setRadius((int) ResourceUtils.dpToPx(8.0F));

            ActionClickHandler clickHandler = new ActionClickHandler(this, card);
            ViewUtils.setOnClickHandler(card, clickHandler);

        }

        // All three bindings go through getVm, so they observe the same lazily created view model.
        SubscribeHelper.bind(this, getVm(), PageStateEvent.INSTANCE, null, new PageStateHandler(this), 6);
        SubscribeHelper.bind(this, getVm(), SourceChangeEvent.INSTANCE, null, new SourceChangeHandler(this), 6);


        // These two holders let PendingClickHandler and PendingUpdater reach each other. The click
        // handler is built with the still-empty ref holder and the updater with pendingRef, and
        // only after both assignments can each reach the other.
        _02y2 ref =
                new _02y2<>();

        _02y2 pendingRef =
                new _02y2<>();

        pendingRef.element =
                new PendingClickHandler(this, ref);

        ref.element =
                new PendingUpdater(pendingRef);

        // PriceHandler gets pendingRef, so it reaches the click handler and, through ref, the
        // updater.
        SubscribeHelper.bind(
                this,
                getVm(),
                PriceEvent.INSTANCE,
                null,
                new PriceHandler(this, pendingRef),
                6
        );
    }

    public final SubPackagePageAssemVM getVm() {
        AssemVMLazy vmField = viewModelLazy;
        _02qL<Object>[] properties = delegatedProperties;
        // The first call creates the view model, and later calls return the same instance.
        return (SubPackagePageAssemVM) vmField.getValue();
    }

    @Override
    public int ur() {
        return R.layout.hwr;
    }

    /**
     * Cached after the first successful lookup under source_default_key. A null result is retried
     * on the next call.
     */
    public final PackagePageSource getPageSource() {
        if (pageSource == null) {
            SourceHolder holder = SourceRegistry.find(AbilityLocator.locate(BottomSubscribeComponent.this), "source_default_key", PackagePageSource.class, null);
            pageSource = holder != null ? (PackagePageSource) holder.getSource() : null;
        }
        return pageSource;
    }

    /**
     * Null when no PackagePageSource is registered for this component.
     */
    public final PageInfo getPageState() {
        PackagePageSource pageSource = BottomSubscribeComponent.this.getPageSource();
        return pageSource != null ? pageSource.pageInfo : null;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        ObjectAnimator mAnimator = animator;
        if (mAnimator != null) {
            // Cancelling and dropping listeners keeps a running animation from calling back into
            // this component after destroy.
            mAnimator.cancel();
            mAnimator.removeAllListeners();
        }
    }

    static {
        _02qL[] properties = new _02qL[1];

        // Records the vm property name and its getter signature for the lazy delegate.
        properties[0] = new _02qU(
                BottomSubscribeComponent.class,
                "vm",
                "getVm()Lcom/bytedance/android/livesdk/comp/impl/subscription/business/foundation/packagepage/viewmodel/SubPackagePageAssemVM;",
                0
        );
        delegatedProperties = properties;
    }
}
