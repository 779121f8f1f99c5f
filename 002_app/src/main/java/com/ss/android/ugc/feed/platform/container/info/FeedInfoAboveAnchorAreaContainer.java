/*
 * Container that, once its view is ready, gives four children (looked up by id) the bottom margin
 * from PaddingProvider, with ConstraintSizeVM supplying the margin helper. The view model comes
 * from a property delegate built in the constructor with an AboveAnchorKey and AboveAnchorConfig,
 * and it is read through entry 0 of delegatedProperties.
 */
package com.ss.android.ugc.feed.platform.container.info;

import helpers.AboveAnchorConfig;
import helpers.AboveAnchorKey;
import app.ui.AssemVMFactory;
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

import android.view.View;

import com.ss.android.ugc.feed.platform.container.core.BaseContainer;
import com.ss.android.ugc.feed.platform.container.core.VContainerProtocol;

import online.lihon.tiktok.R;

public final class FeedInfoAboveAnchorAreaContainer
        extends BaseContainer<VContainerProtocol, FeedInfoAboveAnchorAreaContainer> {

    public final PropertyDelegate constraintSizeVM$delegate;
    public final ComponentType componentType;

    public FeedInfoAboveAnchorAreaContainer() {
        KClassRef vmClass = ClassRefs.kClassOf(ConstraintSizeVM.class);
        // The delegate built here is the only source of the ConstraintSizeVM that onContainerReady
        // uses; the key is built from the ConstraintSizeVM class reference.
        constraintSizeVM$delegate = ViewModelLazyFactory.create(
                this,
                AssemVMFactory.create(this, vmClass),
                ViewModelScope.instance,
                DslBuilderHolder.defaultBuilder,
                new AboveAnchorKey(vmClass),
                null,
                AboveAnchorConfig.INSTANCE
        );
        componentType = ComponentType.FEED_INFO_ABOVE_ANCHOR_AREA_CONTAINER;
    }

    @Override
    public final ComponentType getComponentType() {
        return componentType;
    }

    @Override
    public final void onContainerReady() {
        super.onContainerReady();
        // Without a container view there is nothing to search for children, so no margin is
        // touched.
        if (hasContainerView()) {
            ConstraintSizeVM constraintSizeVM = (ConstraintSizeVM) constraintSizeVM$delegate.getValue(this, delegatedProperties[0]);
            View view = getContainerView();

            // PaddingProvider.bottomMargin is read again for each child; an id that is not found,
            // or a child whose params carry no margins, is skipped.
            constraintSizeVM.setBottomMarginById(R.id.acx, PaddingProvider.bottomMargin(), view);
            constraintSizeVM.setBottomMarginById(R.id.nga, PaddingProvider.bottomMargin(), view);
            constraintSizeVM.setBottomMarginById(R.id.gfb, PaddingProvider.bottomMargin(), view);
            constraintSizeVM.setBottomMarginById(R.id.pnj, PaddingProvider.bottomMargin(), view);
        }
    }

    /**
     * Entry 0 is the descriptor handed to the delegate's getValue; its name and getter signature
     * describe the constraintSizeVM property.
     */
    public static final DelegatedProperty<Object>[] delegatedProperties = new DelegatedProperty[] {
        new DelegatedPropertyRef(FeedInfoAboveAnchorAreaContainer.class, "constraintSizeVM", "getConstraintSizeVM()Lcom/ss/android/ugc/feed/platform/container/info/ConstraintSizeVM;", 0)
    };
}
