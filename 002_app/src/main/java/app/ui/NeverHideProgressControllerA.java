/*
 * Singleton publish progress controller whose initHide answers false on every call.
 */
package app.ui;

import com.ss.android.ugc.aweme.services.video.IAVPublishService;

public final class NeverHideProgressControllerA implements IAVPublishService.PublishProgressController {
    public static final NeverHideProgressControllerA INSTANCE = new NeverHideProgressControllerA();

    @Override // com.ss.android.ugc.aweme.services.video.IAVPublishService.PublishProgressController
    public final boolean initHide() {
        return false;
    }
}
