/*
 * Container that, once its view is ready, gives the child with id prh the alternate bottom margin
 * from PaddingProvider, using ConstraintSizeVM's setBottomMarginById. The view model comes from a
 * property delegate built in the constructor and is read through entry 0 of delegatedProperties.
 */
package com.ss.android.ugc.feed.platform.container.info;

import app.ui.AssemVMFactory;
import helpers.BelowTitleConfig;
import helpers.ClassRefs;
import app.ui.ComponentType;
import helpers.DelegatedProperty;
import helpers.DelegatedPropertyRef;
import app.ui.DslBuilderHolder;
import app.ui.KClassRef;
import app.ui.PaddingProvider;
import app.ui.PropertyDelegate;
import app.ui.ViewModelLazyFactory;
import app.ui.ViewModelScope;

import adapters.BelowTitleKey;

import android.view.View;

import com.ss.android.ugc.feed.platform.container.core.BaseContainer;
import com.ss.android.ugc.feed.platform.container.core.VContainerProtocol;

import online.lihon.tiktok.R;

public final class FeedInfoBelowMusicTitleAreaContainer
        extends BaseContainer<VContainerProtocol, FeedInfoBelowMusicTitleAreaContainer> {

    public final PropertyDelegate constraintSizeVM$delegate;
    public final ComponentType componentType;

    public FeedInfoBelowMusicTitleAreaContainer() {
        KClassRef vmClass = ClassRefs.kClassOf(ConstraintSizeVM.class);
        // Unlike the keys in the other info containers, this BelowTitleKey is given 250 along with
        // the class reference.
        constraintSizeVM$delegate = ViewModelLazyFactory.create(
                this,
                AssemVMFactory.create(this, vmClass),
                ViewModelScope.instance,
                DslBuilderHolder.defaultBuilder,
                new BelowTitleKey(vmClass, 250),
                null,
                BelowTitleConfig.INSTANCE
        );
        componentType = ComponentType.FEED_INFO_BELOW_MUSIC_TITLE_CONTAINER;
    }

    @Override
    public final ComponentType getComponentType() {
        return componentType;
    }

    @Override
    public final void onContainerReady() {
        super.onContainerReady();
        // With no container view, the margin step is skipped.
        if (hasContainerView()) {
            ConstraintSizeVM constraintSizeVM = (ConstraintSizeVM) constraintSizeVM$delegate.getValue(this, delegatedProperties[0]);
            View view = getContainerView();
            int altBottomMargin;

            // The alternate margin is read fresh each time the container becomes ready, so this
            // method never caches it.
            altBottomMargin = PaddingProvider.altBottomMargin();

            // A missing prh child, or one whose params carry no margins, is left unchanged.
            constraintSizeVM.setBottomMarginById(R.id.prh, altBottomMargin, view);
        }
    }

    /**
     * Entry 0 is the descriptor passed to the delegate's getValue in onContainerReady.
     */
    public static final DelegatedProperty<Object>[] delegatedProperties = new DelegatedProperty[] {
        new DelegatedPropertyRef(FeedInfoBelowMusicTitleAreaContainer.class, "constraintSizeVM", "getConstraintSizeVM()Lcom/ss/android/ugc/feed/platform/container/info/ConstraintSizeVM;", 0)
    };
}
