/*
 * A zero-argument Kotlin function that, when invoked, tears down a ChannelItem's Symphony engine
 * and detail container and then notifies the item. Each step reads the item's fields fresh rather
 * than using a cached copy.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.PlaybookUtilKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PlaybookForceDestroyAction extends LambdaBase implements Function0 {
    public final ChannelItem detailHandler;

    public PlaybookForceDestroyAction(ChannelItem channelItem) {
        super(0);
        this.detailHandler = channelItem;
    }

    @Override
    public final Object invoke() {
        Logger.info("PlaybookDetailHandlerV2", "forceDestroy");
        // Stop runs before destroy, and each call is skipped if no engine is attached.
        SymphonyEngineInstance symphonyEngineInstance = this.detailHandler.engine;
        if (symphonyEngineInstance != null) {
            symphonyEngineInstance.stop();
        }
        SymphonyEngineInstance symphonyEngineInstance2 = this.detailHandler.engine;
        if (symphonyEngineInstance2 != null) {
            symphonyEngineInstance2.destroy();
        }
        ChannelItem channelItem = this.detailHandler;
        // With the field cleared, a second invocation finds no engine and skips both the stop and
        // the destroy calls.
        channelItem.engine = null;
        PlaybookUtilKt.releaseContainer(channelItem.detailContainer);
        this.detailHandler.detailContainer.content = null;
        // Runs last, after the engine and the container content are already reset.
        this.detailHandler.onForceDestroyed();
        return Unit.INSTANCE;
    }
}
