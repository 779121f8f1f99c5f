/*
 * Registers the incentive share card touch point with id 37 and the IncentiveShareCard model
 * class, and supplies no view model.
 */
package app.ui;

import com.bytedance.touchpoint.api.model.IncentiveShareCard;
import com.bytedance.touchpoint.api.viewmodel.BaseTouchPointDataVM;

public final class IncentiveShareCardProvider extends TouchPointDataProvider<IncentiveShareCard> {
    @Override
    public Class<IncentiveShareCard> getModelClass() {
        return IncentiveShareCard.class;
    }

    /**
     * Returns null, so this touch point has no view model to notify. Callers must handle the null.
     */
    @Override
    public BaseTouchPointDataVM createViewModel() {
        return null;
    }

    @Override
    public int getTouchPointId() {
        return 37;
    }
}
