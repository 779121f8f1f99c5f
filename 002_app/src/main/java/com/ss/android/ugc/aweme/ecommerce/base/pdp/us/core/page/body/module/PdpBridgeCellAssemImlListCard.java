/*
 * Concrete list-card assem holding a layout id and a view-holder factory: getLayoutResId returns
 * the id, and createHolder invokes the factory on a view.
 */
package com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.body.module;

import app.ui.ListItem2;
import helpers.ViewHolderFactory;

import android.view.View;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.basicui.listitem.common.AbsFullSpanVH;

import kotlin.jvm.functions.Function1;

public final class PdpBridgeCellAssemImlListCard<ITEM extends ListItem2, VH extends AbsFullSpanVH<ITEM>> extends PdpBridgeCellAssemListCard<PdpBridgeCellAssemImlListCard<ITEM, VH>, ITEM> {
    public final int layoutId;
    public final Function1<View, VH> viewHolderFactory;

    @Override
    public final AbsFullSpanVH<ITEM> createHolder(View view) {
        return viewHolderFactory.invoke(view);
    }

    @Override
    public final int getLayoutResId() {
        return layoutId;
    }

    public PdpBridgeCellAssemImlListCard(int layoutId, ViewHolderFactory viewHolderFactory) {
        this.layoutId = layoutId;

        // The double cast lets the factory be stored as Function1<View, VH>, which createHolder
        // then calls with each new view.
        this.viewHolderFactory = (Function1<View, VH>) (Function1) viewHolderFactory;
    }
}
