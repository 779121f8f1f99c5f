/*
 * Singleton publish progress controller; initHide returns false unconditionally, exactly as in
 * NeverHideProgressControllerA.
 */
package app.ui;

import com.ss.android.ugc.aweme.services.video.IAVPublishService;

public final class NeverHideProgressControllerB implements IAVPublishService.PublishProgressController {
    public static final NeverHideProgressControllerB INSTANCE = new NeverHideProgressControllerB();

    @Override // com.ss.android.ugc.aweme.services.video.IAVPublishService.PublishProgressController
    public final boolean initHide() {
        return false;
    }
}
