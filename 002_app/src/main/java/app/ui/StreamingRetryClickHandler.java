/*
 * Handles a tap on a chat message's retry option. It always sends a retry-click event, then starts
 * a new streaming generation if it can. A retry needs a server message id above zero, an
 * IStreamingAbility found from the controller owner's host context, and no retry already running
 * for the same uuid, which the controller's inFlightUuids set tracks. When all three hold, it
 * stores a pending first-content record under a fresh random id and launches RetryGenerationJob in
 * the owner's lifecycle scope. FirstContentDisplayedReporter later removes and reports that record
 * by the same id.
 */
package app.ui;

import android.os.SystemClock;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import com.ss.android.ugc.aweme.im.streaming.sugar.IStreamingAbility;

import java.util.Map;
import java.util.Set;
import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StreamingRetryClickHandler extends LambdaBase implements Function1 {
    public final StreamingRetryController retryController;

    public StreamingRetryClickHandler(StreamingRetryController streamingRetryController) {
        super(1);
        this.retryController = streamingRetryController;
    }

    @Override
    public final Object invoke(Object o) {
        ChatMessage2 bag = (ChatMessage2) o;
        FirstContentTracker.INSTANCE.getClass();
        String conversationId = bag.getConversationId();
        Long requestId = MessageUtils3.getRequestId(bag);
        // The event is sent before any check, so taps that cannot retry are still counted.
        Map params = FirstContentTracker.buildEventParams(
                conversationId,
                requestId == null ? "" : requestId.toString(),
                bag.getUuid()
        );

        AccountService2.getInstance().sendEvent("ttsocial_streaming_message_retry_click", params);
        StreamingRetryController controller = this.retryController;

        controller.getClass();
        Long l = bag.getMsgId();
        // Only ids above zero are retried; zero or negative ids take the skipped branch at the
        // end.
        if (l > 0) {
            // The ability is looked up from the owner's host context each time; if none is found,
            // the retry is skipped.
            IStreamingAbility streamingAbility = (IStreamingAbility) AbilityLocator.find(FragmentUtils2.getHostContext(controller.owner, null), IStreamingAbility.class, null);
            if (streamingAbility == null) {
                StringBuilder sb = StringBuilderUtils.obtain();
                sb.append("retry skipped, no streaming ability, uuid=");
                sb.append(bag.getUuid());
                StringBuilderUtils.release(sb);
            } else {
                Set<String> inFlight = controller.inFlightUuids;
                String uuid = bag.getUuid();
                // Only one retry per message at a time
                if (!inFlight.add(uuid)) {
                    StringBuilder sb2 = StringBuilderUtils.obtain();
                    sb2.append("retry already in flight, uuid=");
                    sb2.append(bag.getUuid());
                    StringBuilderUtils.release(sb2);
                } else {
                    // The fresh random id keys the pending record and goes to the job; it is
                    // separate from the message uuid used for in-flight tracking.
                    String uuid2 = UUID.randomUUID().toString();
                    // elapsedRealtime is monotonic and counts through sleep, so later time
                    // differences against it are not affected by wall-clock changes.
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    Object obj3 = FirstContentTracker.lock;
                    // This is the same lock FirstContentDisplayedReporter takes when removing, so
                    // the put and the remove on pending cannot interleave.
                    synchronized(obj3) {
                        String conversationId2 = bag.getConversationId();
                        Long recordRequestId = MessageUtils3.getRequestId(bag);
                        PendingFirstContentRecord record = new PendingFirstContentRecord(uuid2, conversationId2, elapsedRealtime, true, recordRequestId);
                        FirstContentTracker.pending.put(uuid2, record);

                    }
                    // The lifecycle scope cancels the job when the owner is destroyed.
                    LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(controller.owner);

                    RetryGenerationJob block = new RetryGenerationJob(controller, bag, l, uuid2, streamingAbility, null);
                    // The uuid added to inFlightUuids above stays there while the job runs, so
                    // further taps on the same message take the in-flight branch until something
                    // removes it.
                    CoroutineLauncher.launchDefault(lifecycleScope, Dispatchers2.background, null, block, 2);
                    return Unit.INSTANCE;
                }
            }
        } else {
            StringBuilder sb3 = StringBuilderUtils.obtain();
            sb3.append("retry skipped, no server id, uuid=");
            sb3.append(bag.getUuid());
            StringBuilderUtils.release(sb3);
        }

        return Unit.INSTANCE;
    }
}
