/*
 * Resizes the POI anchor in a photo result from a boolean holder. True fits the controller into
 * the space left beside the outreach anchor with an 8 dp margin. False passes Integer.MAX_VALUE as
 * the width with a 4 dp margin. Both branches do nothing when the assem has no POI controller.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.search.pages.result.common.searchphoto.core.bottomanchors.assem.SearchPhotoPOIAnchorAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PhotoAnchorWidthUpdater extends LambdaBase implements Function2<SearchPhotoPOIAnchorAssem, ValueHolder<Boolean>, Unit> {
    public PhotoAnchorWidthUpdater() {
        super(2);
    }

    @Override
    public Unit invoke(SearchPhotoPOIAnchorAssem assem, ValueHolder<Boolean> holder) {
        boolean isOnPage = holder.value;
        if (isOnPage) {
            AnchorPositionController controller = assem.poiController;
            if (controller != null) {
                int margin = DimenUtils.toPx(DpConverter.toDp(8));
                int anchorWidth = 0;
                if (assem.outreachHandler != null) {
                    anchorWidth = PhotoAnchorWidthMeasurer.measure(assem.outreachHandler, assem.getContainerView());
                }
                View containerView = assem.getContainerView();
                int videoWidth = containerView.getMeasuredWidth();
                int gap = DimenUtils.toPx(DpConverter.toDp(3));
                // Free width is the container width minus the measured outreach anchor (0 without
                // a handler) minus a 3 dp gap, floored at zero. For example, 200 px minus a 250 px
                // anchor and the gap gives 0.
                int finalWidth = videoWidth - anchorWidth - gap;
                if (finalWidth < 0) finalWidth = 0;
                controller.updateWidth(margin, finalWidth, true);
            }
        } else {
            AnchorPositionController controller = assem.poiController;
            if (controller != null) {
                int margin = DimenUtils.toPx(DpConverter.toDp(4));
                controller.updateWidth(margin, Integer.MAX_VALUE, false);
            }
        }
        return Unit.INSTANCE;
    }
}
