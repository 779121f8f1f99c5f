/*
 * Same lookup as PovCardViewLookup but for id veq: every invoke searches the cell's content view
 * again, with no caching, and yields null when the id is missing.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.search.pages.result.pov.landingpage.ui.SearchPovInteractionPowerCell;

import kotlin.jvm.functions.Function0;

public final class PovSecondaryViewLookup extends LambdaBase implements Function0<View> {
    public final SearchPovInteractionPowerCell cell;

    public PovSecondaryViewLookup(SearchPovInteractionPowerCell cell) {
        super(0);
        this.cell = cell;
    }

    @Override
    public final View invoke() {
        View view = cell.getContentView();
        return view.findViewById(online.lihon.tiktok.R.id.veq);
    }
}
