/*
 * Container for the main feed info area that sets its padding and bottom margins once its view is
 * ready. It is backed by two delegated view models: ConstraintSizeVM for the layout helpers (entry
 * 0 of delegatedProperties) and FeedInfoAreaVM (entry 1), whose state onCreate subscribes to.
 * onCreate may also bind ConstraintSizeVM events, depending on the narrow-screen config.
 * onContainerReady calls applyLayout, whose body runs at most once per instance because of the
 * applied flag and the synchronized lock.
 */
package com.ss.android.ugc.feed.platform.container.info;

import helpers.AssemEventBinder;
import helpers.AssemScopes;
import app.ui.AssemVMFactory;
import helpers.ClassRefs;
import app.ui.ComponentType;
import helpers.ConstraintSizeConfig;
import helpers.ConstraintSizeKey;
import helpers.ContainerHooks;
import helpers.ContainerListener;
import helpers.DelegatedProperty;
import helpers.DelegatedPropertyRef;
import app.ui.DslBuilderHolder;
import helpers.EventFilter;
import helpers.EventHandler;
import helpers.InfoAreaConfig;
import helpers.InfoAreaKey;
import app.ui.KClassRef;
import helpers.MusicLayoutCheck;
import helpers.NarrowScreenOpt;
import app.ui.PaddingProvider;
import app.ui.PropertyDelegate;
import helpers.SelectFilter;
import helpers.SelectMapper;
import helpers.SelectObserver;
import app.ui.ViewModelLazyFactory;
import app.ui.ViewModelScope;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.assem.arch.viewModel.AssemViewModel;
import com.ss.android.ugc.feed.platform.ab.NarrowScreenOptConfig;
import com.ss.android.ugc.feed.platform.container.core.BaseContainer;
import com.ss.android.ugc.feed.platform.container.core.VContainerProtocol;

import online.lihon.tiktok.R;

public final class FeedInfoAreaContainer extends BaseContainer<VContainerProtocol, FeedInfoAreaContainer> {

    /**
     * Set at the end of applyLayout even when there is no container view, so a later call never
     * retries.
     */
    public boolean applied;
    public final PropertyDelegate constraintSizeVM$delegate;
    public final PropertyDelegate infoAreaVM$delegate;
    public final ComponentType componentType;
    
    public FeedInfoAreaContainer() {
        KClassRef constraintSizeClass = ClassRefs.kClassOf(ConstraintSizeVM.class);
        constraintSizeVM$delegate = ViewModelLazyFactory.create(
                this,
                AssemVMFactory.create(this, constraintSizeClass),
                ViewModelScope.instance,
                DslBuilderHolder.defaultBuilder,
                new ConstraintSizeKey(constraintSizeClass),
                null,
                ConstraintSizeConfig.INSTANCE
        );

        KClassRef infoAreaClass = ClassRefs.kClassOf(FeedInfoAreaVM.class);
        infoAreaVM$delegate = ViewModelLazyFactory.create(
                this,
                AssemVMFactory.create(this, infoAreaClass),
                ViewModelScope.instance,
                DslBuilderHolder.defaultBuilder,
                new InfoAreaKey(infoAreaClass),
                null,
                InfoAreaConfig.INSTANCE
        );

        componentType = ComponentType.FEED_INFO_AREA_CONTAINER;
    }
    
    @Override
    public final ComponentType getComponentType() {
        return componentType;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Subscribes to FeedInfoAreaVM state on the default scope, using the SelectFilter and
        // SelectMapper pair with a new SelectObserver.
        selectSubscribe(
                (AssemViewModel) infoAreaVM$delegate.getValue(this, delegatedProperties[1]),
                SelectFilter.INSTANCE,
                SelectMapper.INSTANCE,
                AssemScopes.getDefault(),
                null,
                new SelectObserver()
        );
        
        // A null config falls back to NarrowScreenOpt.defaultConfig before adaptionTarget is read.
        NarrowScreenOptConfig config = (NarrowScreenOptConfig) NarrowScreenOpt.config.getValue();
        int adaptionTarget = (config == null ? NarrowScreenOpt.defaultConfig : config).adaptionTarget;
        // Events from ConstraintSizeVM are bound only when the target is ONLY_NARROW; for any
        // other value no handler is attached.
        if (adaptionTarget == NarrowScreenOptConfig.ONLY_NARROW) {
            // the last argument is the default-argument mask of the binder
            AssemEventBinder.bind(
                    this,
                    getConstraintSizeVM(),
                    EventFilter.INSTANCE,
                    AssemScopes.getDefault(),
                    new EventHandler(),
                    4
            );
        }
    }
    
    @Override
    public final void onContainerReady() {
        super.onContainerReady();
        applyLayout();
    }

    /**
     * Synchronized together with the applied check, so two threads cannot both pass the guard and
     * apply the layout twice.
     */
    public final synchronized void applyLayout() {
        if (applied) {
            return;
        }
        // The listener is registered before the view check, so the first call registers it even
        // when there is no container view.
        ContainerHooks.register(this, new ContainerListener(this));
        if (hasContainerView()) {
            // Padding is applied before the bottom margins; the margin calls below do not depend
            // on it.
            getConstraintSizeVM().applyInfoAreaPadding((ViewGroup) getContainerView());

            ConstraintSizeVM constraintSizeVM = getConstraintSizeVM();
            View view = getContainerView();
            int bottomMargin;

            // Both branches target the same music title block: it gets the primary bottom margin
            // when MusicLayoutCheck is on and the alternate one otherwise.
            if (MusicLayoutCheck.isEnabled()) {
                bottomMargin = PaddingProvider.bottomMargin();
                constraintSizeVM.setBottomMarginById(R.id.videomusictitleblock, bottomMargin, view);
            } else {
                bottomMargin = PaddingProvider.altBottomMargin();
                constraintSizeVM.setBottomMarginById(R.id.videomusictitleblock, bottomMargin, view);
            }

            // The prh child gets the alternate bottom margin, the same value
            // FeedInfoBelowMusicTitleAreaContainer sets for that id.
            int altBottomMargin = PaddingProvider.altBottomMargin();
            getConstraintSizeVM().setBottomMarginById(R.id.prh, altBottomMargin, getContainerView());
        }

        applied = true;
    }
    
    /**
     * Resolves the view model through delegate entry 0; each call goes back to the delegate rather
     * than a cached field.
     */
    public final ConstraintSizeVM getConstraintSizeVM() {
        return (ConstraintSizeVM) constraintSizeVM$delegate.getValue(this, delegatedProperties[0]);
    }

    /**
     * The order must match the getValue calls: index 0 for constraintSizeVM and index 1 for
     * infoAreaVM.
     */
    public static final DelegatedProperty<Object>[] delegatedProperties = new DelegatedProperty[] {
        new DelegatedPropertyRef(FeedInfoAreaContainer.class, "constraintSizeVM", "getConstraintSizeVM()Lcom/ss/android/ugc/feed/platform/container/info/ConstraintSizeVM;", 0),
        new DelegatedPropertyRef(FeedInfoAreaContainer.class, "infoAreaVM", "getInfoAreaVM()Lcom/ss/android/ugc/feed/platform/container/info/FeedInfoAreaVM;", 0)
    };
}
