/*
 * Deferred lookup that searches the cell's lazily created interaction view for the view with id
 * ver. It returns null when that view has no such child.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.search.pages.result.pov.landingpage.ui.SearchPovInteractionPowerCell;

import kotlin.jvm.functions.Function0;

import online.lihon.tiktok.R;

public final class PovCellVerFinder extends ArityLambda implements Function0 {
    public final SearchPovInteractionPowerCell cell;

    public PovCellVerFinder(SearchPovInteractionPowerCell searchPovInteractionPowerCell) {
        super(0);
        this.cell = searchPovInteractionPowerCell;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Reading the lazy value creates the interaction view on the first call, so invoking this
        // can trigger that creation.
        return ((View) this.cell.interactionViewLazy.getValue()).findViewById(R.id.ver);
    }
}
