/*
 * Checks whether an AIEffectEvent holds enough to build an AIGC preview frame. If it does, it
 * starts that work as a coroutine in the component's lifecycle scope; if not, it logs the event as
 * invalid and does nothing else.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AigcPreviewFrameLauncher extends Lambda implements Function1<AIEffectEvent, Unit> {
    public final AIEffectDualFramePreviewComponent this$0;
    public final String $resourceId;

    public AigcPreviewFrameLauncher(String str, AIEffectDualFramePreviewComponent aIEffectDualFramePreviewComponent) {
        super(1);
        this.$resourceId = str;
        this.this$0 = aIEffectDualFramePreviewComponent;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(AIEffectEvent event) {
        String str = event.title;
        AIEffectState aIEffectState = event.aigcResult;
        // Generation needs either a resource id or both an AIGC result and a title
        if (this.$resourceId != null || (aIEffectState != null && str != null)) {
            // The coroutine is tied to the component's lifecycle scope, so it is cancelled with
            // it. The resource id, result and title are passed as read, and when the resource id
            // is set the other two may be null.
            CoroutineLauncher.launch$default(LifecycleOwnerKt.getLifecycleScope(this.this$0), null, null, new StartGenerateAigcPreviewFrameCoroutine(this.this$0, this.$resourceId, aIEffectState, str, null), 3);
            return Unit.INSTANCE;
        }
        // The whole event is appended to the log line so the missing field can be seen.
        Logger41.error("AIEffectDualFramePreviewComponent", StringBuilderPool.toStringAndRelease(StringBuilderPool.obtain().append("startGenerateAIGCPreviewFrame invalid state ").append(event)));
        return Unit.INSTANCE;
    }
}
