/*
 * Runs as a coroutine block that warms up the gift panel's banner classes. invoke creates a fresh
 * instance bound to the given continuation and calls invokeSuspend at once. invokeSuspend then
 * forces each listed class through Class.forName inside a named trace section and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(
        c = "com.bytedance.android.livesdk.gift.base.platform.business.panel.portrait.leaf.GiftPanelTopLeafV2$onRegister$1",
        f = "GiftPanelTopLeafV2.kt",
        l = {},
        m = "invokeSuspend")
public final class BannerClassPreloader extends SuspendBlock implements Function2 {
    public BannerClassPreloader(ContinuationRef<? super BannerClassPreloader> continuation) {
        super(2, (ContinuationRef) continuation);
    }

    @Override
    public final ContinuationRef<Unit> create(Object obj, ContinuationRef<?> continuation) {
        // Builds a new block bound to the given continuation and ignores the first argument.
        return (ContinuationRef<Unit>) (ContinuationRef) new BannerClassPreloader((ContinuationRef) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Ignores the first argument and treats the second as the continuation, then runs the body
        // at once with Unit as input.
        return new BannerClassPreloader((ContinuationRef) obj2).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = 0;
        TraceLogger.begin("GiftPanelTopLeafV2@a3e3.onRegister$1");
        SuspendMarkers.suspendedMarker();
        ResultUtils.throwOnFailure(obj);
        // Class.forName with one argument also runs each class's static initializer, which a
        // .class literal alone does not, so the initialization cost is paid here.
        Class[] classes = new Class[]{PadBanner.class, PanelBanner.class, GiftColorBanner.class, CollaborativeGiftBanner.class, GiftTopBanner.class, BackpackRechargeBanner.class, TopGiftBanner.class, VaultGlovesBanner.class, TopLeafBanner.class, HammerBanner.class, TrackHolderA.class, CampaignBanner.class, ChallengeBanner.class, RandomGiftBannerPresenter.class, MatchGiftBanner.class, InfoBanner.class, FirstRechargeBanner.class, UserLevelBannerPresenter.class, TopBanner.class, TextBanner.class, SubscribeIconBanner.class, GameplayOptOutBannerPresenter.class, IconBanner.class, MatchItemBackpackBanner.class, LynxBanner.class, FansClubBanner2.class, ImageBanner.class, DefaultBanner.class, BatchGiftBanner.class};
        int length = classes.length;
        // Loads each banner class ahead of use; a failed load is kept as a failure result.
        while (i < length) {
            Class cls = classes[i];
            try {
                Result2.constructor_impl(Class.forName(cls.getName()));
            } catch (Throwable e) {
                Result2.constructor_impl(new ResultFailure(e));
            }
            i++;
        }
        Unit unit = Unit.INSTANCE;
        // Ends the trace section begun above under the same label, so the two label strings must
        // match.
        TraceLogger.end("GiftPanelTopLeafV2@a3e3.onRegister$1");
        return unit;
    }
}
