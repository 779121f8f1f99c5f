/*
 * Deferred lookup that, on each invoke, searches the cell's item view for the view with id edn. It
 * returns that view, or null when none exists.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.pages.result.pov.landingpage.ui.SearchPovInteractionPowerCell;

import kotlin.jvm.functions.Function0;

import online.lihon.tiktok.R;

public final class PovCellEdnFinder extends ArityLambda implements Function0 {
    public final SearchPovInteractionPowerCell cell;

    public PovCellEdnFinder(SearchPovInteractionPowerCell searchPovInteractionPowerCell) {
        // An arity of 0 matches the no-argument invoke of Function0.
        super(0);
        this.cell = searchPovInteractionPowerCell;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return this.cell.itemView.findViewById(R.id.edn);
    }
}
