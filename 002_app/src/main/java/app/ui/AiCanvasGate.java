/*
 * Gates the AI canvas feature. startMessageSource hooks message-added and message-updated
 * listeners into the messaging core, then attaches the share item and starts a canvas session.
 * checkCanvasAvailable and canOpenCanvas decide whether a requested action may go ahead, and log a
 * warning naming the action when it may not. The navigator is built on the first getNavigator call
 * and reused after that. Subscription state lives in the static CanvasMessageSource.subscriptions
 * list, guarded by the lock of the CanvasMessageSource instance.
 */
package app.ui;

import com.bytedance.ies.im.core.api.proxy.IIMCoreProxyService;

public final class AiCanvasGate {

    public static final AiCanvasGate INSTANCE = new AiCanvasGate();
    public static final LazyValue navigatorLazy = LazyFactory.create(new CanvasServiceProvider());

    /**
     * When the task controller yields no share item, nothing is subscribed or attached, but the
     * canvas session is still started at the end.
     */
    public static void startMessageSource() {
        ShareChannelItem shareItem = DmCanvasTaskLocator.getTaskController();
        if (shareItem != null) {
            CanvasMessageSource canvasMessageSource = CanvasMessageSource.instance;
            synchronized (canvasMessageSource) {
                // Subscribing only while the list is empty keeps repeated calls from registering
                // duplicate listeners, and the check and the assignment sit inside the same lock.
                if (CanvasMessageSource.subscriptions.isEmpty()) {
                    IIMCoreProxyService coreProxyService = CoreProxyServiceLocator.get();
                    // Each lookup in this chain may yield null, and any null skips the rest, so
                    // events ends up null and the failure branch runs.
                    IMCoreSession session = coreProxyService != null ? coreProxyService.getSession(ImBizType.TIKTOK_SOCIAL_IM) : null;
                    IMConversationHolder holder = session != null ? session.getProcessorHolder() : null;
                    MessageOperator operator = holder != null ? holder.getMessageOperator() : null;
                    OperationEvents events = operator != null ? operator.getEvents() : null;
                    if (events == null) {
                        CanvasMessageSource.logError("start failed: messageManager unavailable");
                        CanvasPerfTracker.reportFailure(CanvasPerfTracker.INSTANCE, CanvasFailureReason.MESSAGE_SOURCE_UNAVAILABLE, null, null, null, null, null, 62);
                    } else {
                        // The same timestamp goes to the scope check and to both listeners, so
                        // they share one start time.
                        long timestamp = CanvasMessageSource.clock.now();
                        if (canvasMessageSource.getScope(timestamp) != null) {
                            CanvasMessageSource.subscriptions = ListUtils.listOf(new EventSubscription[]{
                                    events.subscribe(new PropertyItem[]{CanvasMessageProperties.MESSAGE_ADDED}, new CanvasMessageAddedListener<>(shareItem, timestamp)),
                                    events.subscribe(new PropertyItem[]{CanvasMessageProperties.MESSAGE_UPDATED}, new CanvasMessageUpdatedListener<>(shareItem, timestamp))});
                            CanvasMessageSource.logInfo("started");
                        }
                    }
                }
            }
            // Runs on every call with a non-null item, even when subscriptions already existed or
            // the start failed.
            ConversationManager4.INSTANCE.attach(shareItem);
        }
        CanvasSessionManager.INSTANCE.startSession();
    }

    public static ComposerNavigator getNavigator() {
        return (ComposerNavigator) navigatorLazy.getValue();
    }

    public static boolean checkCanvasAvailable(String action) {
        if (AiCanvasAvailability.isAvailable()) {
            return true;
        }
        String message = StringBuilderUtils.release(StringBuilderUtils.obtain().append(action).append(" ignored: canvas unavailable"));
        CanvasLogger.warn("AiCanvasService", message);
        return false;
    }

    public static boolean canOpenCanvas(String action, ComposerConfig config) {
        if (!checkCanvasAvailable(action)) {
            return false;
        }
        PreviewOrigin origin = config.previewOrigin;
        // A missing preview origin counts as no sheet being open, so the action is allowed.
        if (origin == null || !origin.isSheetOpen()) {
            return true;
        }
        String message = StringBuilderUtils.release(StringBuilderUtils.obtain().append(action).append(" ignored: canvas sheet already open"));
        CanvasLogger.warn("AiCanvasService", message);
        return false;
    }
}
