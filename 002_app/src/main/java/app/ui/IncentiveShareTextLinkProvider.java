/*
 * Registers the incentive share text link touch point with id 40 and the IncentiveShareTextLink
 * model class, and builds no view model for it.
 */
package app.ui;

import com.bytedance.touchpoint.api.model.IncentiveShareTextLink;
import com.bytedance.touchpoint.api.viewmodel.BaseTouchPointDataVM;

public final class IncentiveShareTextLinkProvider extends TouchPointDataProvider<IncentiveShareTextLink> {
    @Override
    public Class<IncentiveShareTextLink> getModelClass() {
        return IncentiveShareTextLink.class;
    }

    /**
     * A null view model means there is nothing to notify when data for id 40 arrives. Callers must
     * check for it.
     */
    @Override
    public BaseTouchPointDataVM createViewModel() {
        return null;
    }

    @Override
    public int getTouchPointId() {
        return 40;
    }
}
