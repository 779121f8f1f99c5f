/*
 * Runs as a coroutine body that loads the AI group shot images into static fields of
 * AIGroupShotResources, calling AIGroupShotResources.load only for a field that is still null and
 * handing it a setter object for that image. The two share-panel images use fixed paths, while the
 * banner and popup file names come from AIGroupShotConfig and are skipped when empty. Nothing
 * suspends, so the body runs straight through between its TraceLogger begin and end calls and
 * returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.SuspendBody;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.groupshot.resources.AIGroupShotGeckoManager$fetchAIGroupShotRes$1", f = "AIGroupShotGeckoManager.kt", l = {}, m = "invokeSuspend")
public final class AIGroupShotResFetcher extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public AIGroupShotResFetcher(Continuation<? super AIGroupShotResFetcher> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        // The incoming argument is ignored because this body captures no state; only the
        // completion continuation is carried over.
        return new AIGroupShotResFetcher((Continuation) completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Builds a fresh instance directly rather than going through create, which gives the same
        // result here since there are no captured fields to copy.
        return ((SuspendBody) new AIGroupShotResFetcher((Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AIGroupShotGeckoManager@d9cb.fetchAIGroupShotRes$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        // load each image only if it isn't loaded yet
        if (AIGroupShotResources.darkSharePanelImage == null) {
            AIGroupShotResources.load("/group_shot/dm_aigroupshot_sharepanel_dark.png", new DarkSharePanelImageSetter());
        }
        if (AIGroupShotResources.lightSharePanelImage == null) {
            AIGroupShotResources.load("/group_shot/dm_aigroupshot_sharepanel_light.png", new LightSharePanelImageSetter());
        }
        if (AIGroupShotResources.bannerImage == null) {
            // An empty configured name leaves bannerImage null, so the next run checks the config
            // again instead of loading a blank path.
            String bannerFileName = AIGroupShotConfig.getInstance().bannerImageFileName;
            if (StringChecks.isNotEmpty(bannerFileName)) {
                AIGroupShotResources.load(bannerFileName, new BannerImageSetter());
            }
        }
        if (AIGroupShotResources.popupImage == null) {
            String popupFileName = AIGroupShotConfig.getInstance().popupImageFileName;
            if (StringChecks.isNotEmpty(popupFileName)) {
                AIGroupShotResources.load(popupFileName, new PopupImageSetter());
            }
        }
        Unit u = Unit.INSTANCE;
        TraceLogger.end("AIGroupShotGeckoManager@d9cb.fetchAIGroupShotRes$1");
        return u;
    }
}
