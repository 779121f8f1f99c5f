/*
 * Registers the feed bottom button touch point with id 39 and the FeedBottomButton model class,
 * and supplies no view model.
 */
package app.ui;

import com.bytedance.touchpoint.api.model.FeedBottomButton;
import com.bytedance.touchpoint.api.viewmodel.BaseTouchPointDataVM;

public final class FeedBottomButtonProvider extends TouchPointDataProvider<FeedBottomButton> {
    @Override
    public Class<FeedBottomButton> getModelClass() {
        return FeedBottomButton.class;
    }

    /**
     * Returns null, so no view model is built for this touch point. Callers must check for null
     * before notifying.
     */
    @Override
    public BaseTouchPointDataVM createViewModel() {
        return null;
    }

    @Override
    public int getTouchPointId() {
        return 39;
    }
}
