/*
 * Kotlin Function0 that hides the banner of the given AILiveInboxBannerAssem by calling
 * setBannerVisible(false), then returns Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.notification.banner.protocol.AILiveInboxBannerAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AILiveBannerDismissAction extends LambdaBase implements Function0 {
    public final AILiveInboxBannerAssem assem;

    @Override
    public final Object invoke() {
        this.assem.setBannerVisible(false);
        return Unit.INSTANCE;
    }

    public AILiveBannerDismissAction(AILiveInboxBannerAssem assem) {
        super(0);
        this.assem = assem;
    }
}
