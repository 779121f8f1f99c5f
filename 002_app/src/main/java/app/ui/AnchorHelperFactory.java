/*
 * Lazily builds the position controller for a POI anchor assem from the assem's context, its
 * container view and the view model's search context ability.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.assem.SearchPOIAnchorAssem;

import kotlin.jvm.functions.Function0;

public final class AnchorHelperFactory extends LambdaBase implements Function0<AnchorPositionController> {
    public final SearchPOIAnchorAssem assem;

    public AnchorHelperFactory(SearchPOIAnchorAssem assem) {
        super(0);
        this.assem = assem;
    }

    @Override
    public AnchorPositionController invoke() {
        // Reads all three values from the assem when invoked, not when the factory is constructed.
        return new AnchorPositionController(
                assem.getContext(),
                assem.getContainerView(),
                assem.getViewModel().contextAbility);
    }
}
