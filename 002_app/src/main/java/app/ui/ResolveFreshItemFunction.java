/*
 * Bound reference to the preview view model's resolveFreshItem, which turns a message snapshot
 * into a preview item plus a timing and outcome record. It asks the registry in the view model
 * state how the snapshot's message resolves. Only a claimed registration goes on to
 * ResultPreviewResolver, whose duration is measured. Any other outcome returns a wrapper with
 * neither an item nor a record.
 */
package app.ui;

import android.os.SystemClock;

import com.ss.android.ugc.aweme.im.ai.canvas.api.model.AiCanvasMessageRef;
import com.ss.android.ugc.aweme.im.ai.canvas.api.scene.AiCanvasResultPreviewCapability;
import com.ss.android.ugc.aweme.im.ai.canvas.api.scene.IAiCanvasResultCardInterceptor;
import com.ss.android.ugc.aweme.im.ai.canvas.preview.AiCanvasResultPreviewVM;

import java.util.concurrent.CancellationException;

import kotlin.jvm.functions.Function2;

public final class ResolveFreshItemFunction extends BoundFunctionReference implements Function2, SuspendFunctionMarker {
    public ResolveFreshItemFunction(Object obj) {
        super(2, obj, AiCanvasResultPreviewVM.class, "resolveFreshItem", "resolveFreshItem(Lcom/ss/android/ugc/aweme/im/ai/canvas/preview/CanvasResultPreviewMessageSnapshot;)Lcom/ss/android/ugc/aweme/im/ai/canvas/preview/CachedPreviewResolution;", 4);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CanvasSnapshotResult snapshot = (CanvasSnapshotResult) obj;
        AiCanvasResultPreviewVM viewModel = (AiCanvasResultPreviewVM) this.receiver;
        ChatMessage2 bag = snapshot.message;
        // The registry is read from the current view model state on every call, not captured when
        // this reference is created.
        PreviewResolution resolution = viewModel.getState().registry.resolve(bag);
        if (resolution instanceof Claimed) {
            Registration registration = ((Claimed) resolution).registration;
            if (registration != null) {
                String key = snapshot.key;
                AiCanvasResultPreviewCapability capability = registration.capability;
                long msgId = bag.getMsgId();
                String scene = bag.getScene();
                String sceneOrEmpty = scene == null ? "" : scene;
                int msgType = bag.getMsgType();
                // The tracking info uses the claim's tracking type, which the factory only
                // registers when it is not blank.
                PreviewTrackInfo trackInfo = new PreviewTrackInfo(msgType, key, sceneOrEmpty, msgId, capability.trackingType);
                // elapsedRealtime is monotonic, so wall-clock changes do not skew the duration;
                // for example, a start of 1000 ms and an end of 1035 ms records 35.
                long startTime = SystemClock.elapsedRealtime();
                try {
                    Resolved resolved = ResultPreviewResolver.resolve(bag, true);
                    long duration = SystemClock.elapsedRealtime() - startTime;
                    // A null from the resolver is reported as a failure with reason
                    // "unresolvable", and no item is returned.
                    if (resolved == null) {
                        CanvasPreviewResult result = new CanvasPreviewResult(trackInfo, duration, "fail", "unresolvable", 16);
                        return new CanvasResultWrapper(null, result);
                    }
                    String itemKey = snapshot.key;
                    PreviewSessionContext sessionContext = viewModel.getState().config.sessionContext;
                    CanvasEntrance entrance = registration.capability.entrance;
                    AiCanvasMessageRef messageRef = resolved.messageRef;
                    String conversationId = bag.getConversationId();
                    // The item's session context copies the shared one and adds this claim's
                    // entrance, the resolved message reference and content, and the conversation
                    // id, which is empty when the message has none.
                    PreviewSessionContext itemContext = PreviewSessionContext.copy$default(sessionContext, null, null, entrance, null, messageRef, conversationId != null ? conversationId : "", null, null, null, resolved.content, null, 6091);
                    IAiCanvasResultCardInterceptor interceptor = registration.interceptor;
                    AiCanvasResultPreviewCapability itemCapability = registration.capability;
                    ItemEntry2 item = new ItemEntry2(itemKey, bag, itemContext, interceptor, itemCapability, trackInfo);
                    CanvasPreviewResult result = new CanvasPreviewResult(trackInfo, duration, "success", null, 24);
                    return new CanvasResultWrapper(item, result);
                } catch (CancellationException e) {
                    throw e;
                } catch (Exception e) {
                    long duration = SystemClock.elapsedRealtime() - startTime;
                    String simpleName = e.getClass().getSimpleName();
                    String message = StringBuilders.build(StringBuilders.create().append("resolve preview item failed key=")
                            .append(snapshot.key).append(", scene=").append(bag.getScene()).append(", msgType=")
                            .append(bag.getMsgType()).append(", error=").append(e.getClass().getSimpleName()));
                    CanvasPreviewResult result = new CanvasPreviewResult(trackInfo, duration, "fail", simpleName, message);
                    return new CanvasResultWrapper(null, result);
                }
            }
        }
        return new CanvasResultWrapper(null, null);
    }
}
