/*
 * Switches the POI anchor's width between two layouts when a holder reports state 0 or 1. The
 * assem's measureState field acts as a guard, so each layout is applied once per change instead of
 * on every repeated state.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.assem.SearchPOIAnchorAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AnchorWidthUpdater extends LambdaBase implements Function2<SearchPOIAnchorAssem, ValueHolder<Integer>, Unit> {
    public AnchorWidthUpdater() {
        super(2);
    }

    @Override
    public Unit invoke(SearchPOIAnchorAssem assem, ValueHolder<Integer> holder) {
        // A null holder, a null value, or any state other than 0 or 1 leaves the layout untouched.
        if (holder == null) return Unit.INSTANCE;
        Integer state = holder.value;
        if (state == null) return Unit.INSTANCE;

        if (state.intValue() == 0) {
            return updateToVideoWidth(assem);
        } else if (state.intValue() == 1) {
            return updateToPoiWidth(assem);
        }
        return Unit.INSTANCE;
    }

    private Unit updateToVideoWidth(SearchPOIAnchorAssem assem) {
        // Runs only when measureState is 1, which the POI branch sets. Resetting it to 0
        // afterwards makes repeated 0 states no-ops.
        if (assem.measureState == 1) {
            AnchorPositionController controller = assem.getPositionController();
            int margin = DimenUtils.toPx(DpConverter.toDp(8));
            CardBindData data = ((SearchVideoState) assem.getViewModel().getState()).itemData;
            int poiWidth = data != null ? ItemWidthMeasurer.measure(data, assem.getContainerView()) : 0;
            View containerView = assem.getContainerView();
            // The anchor gets the container width minus the POI item width minus a 3 dp gap,
            // floored at zero. For example, a 300 px container, a 120 px item and a 9 px gap give
            // 171 px; with no item data the item width counts as 0.
            int videoWidth = containerView.getMeasuredWidth() - poiWidth;
            int gap = DimenUtils.toPx(DpConverter.toDp(3));
            int finalWidth = videoWidth - gap;
            if (finalWidth < 0) finalWidth = 0;
            controller.updateWidth(margin, finalWidth, true);
            assem.measureState = 0;
        }
        return Unit.INSTANCE;
    }

    private Unit updateToPoiWidth(SearchPOIAnchorAssem assem) {
        if (assem.measureState == 0) {
            AnchorPositionController controller = assem.getPositionController();
            int margin = DimenUtils.toPx(DpConverter.toDp(4));
            controller.updateWidth(margin, Integer.MAX_VALUE, false);
            assem.measureState = 1;
        }
        return Unit.INSTANCE;
    }
}
