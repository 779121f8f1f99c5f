/*
 * Streak pet listener that turns StreakEventTracker subscriptions on and off as the pet card and
 * the floating widget appear and disappear. onPetOpen subscribes the card events and
 * onPetCardShown unsubscribes them. onWidgetHidden subscribes the four widget events and
 * onWidgetMounted unsubscribes them. In offline or regression-test environments, the card pair
 * also handles "im_streak_pet_logger" and launches a matching JS event log subscribe or
 * unsubscribe task. The listener also forces the exposure limit when a pet is actually hidden. It
 * passes type-1 countdown ends to every registered widget callback, and it runs two permission
 * checks for updated pets that are not active.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.streak.api.pet.StreakPetData;
import com.ss.android.ugc.aweme.im.streak.impl.pet.fe.StreakJSEventLogHandler;

import java.util.Iterator;
import java.util.List;

public final class StreakPetTrackingListener implements StreakPetListener {
    @Override
    public final void onPetOpen(final StreakPetData streakPetData) {
        final StreakEventTracker tracker = StreakEventTracker.INSTANCE;
        StreakEventTracker.subscribe("streak_pet_open_card");
        StreakEventTracker.subscribe("edit_streak_pet_fe_data");
        // The same environment test guards the unsubscribe in onPetCardShown, so the logger event
        // and the JS task are added and removed together.
        if (AccountService2.getEnvironment().isOffline() || AccountService2.getEnvironment().isRegressionTest()) {
            StreakEventTracker.subscribe("im_streak_pet_logger");
            final StreakJSEventLogHandler handler = StreakJSEventLogHandler.INSTANCE;
            // The JS subscription runs as a coroutine on the tracker's scope, so onPetOpen returns
            // before it completes.
            CoroutineLauncher.launch(StreakEventTracker.scope, null, null, new JsEventLogSubscribeTask(handler, null), 3);
        }
    }

    @Override
    public final void onPetHidden(final StreakPetData streakPetData) {
        // An egg is judged hidden by isEggHidden and any other pet by isHidden. For example, an
        // egg with isHidden true but isEggHidden false launches nothing.
        final boolean isEgg = StreakPetDataUtils.isEgg(streakPetData);
        boolean b = false;
        if (isEgg) {
            if (streakPetData.isEggHidden) {
                b = true;
            }
        }
        else if (streakPetData.isHidden) {
            b = true;
        }
        if (b) {
            StreakPetConversationManager.Companion.getClass();
            final StreakPetConversationManager manager = StreakPetConversationManager.INSTANCE;
            // This is the same continuation StreakPetConversationListener launches when a pet is
            // dismissed.
            CoroutineLauncher.launch(manager.scope, null, null, new ForceHitExposedLimitContinuation(manager, streakPetData.conversationId, null), 3);
        }
    }

    @Override
    public final void onPetDismissed(final StreakPetData streakPetData) {
    }

    @Override
    public final void onWidgetMounted(final StreakPetData streakPetData) {
        final StreakEventTracker tracker = StreakEventTracker.INSTANCE;
        tracker.getClass();
        StreakEventTracker.unsubscribe("streak_floating_widget_mounted");
        StreakEventTracker.unsubscribe("streak_floating_widget_hidden_finished");
        StreakEventTracker.unsubscribe("streak_floating_widget_campaign_bubble_show");
        StreakEventTracker.unsubscribe("streak_widget_campaign_guide_finished");
    }

    @Override
    public final void onWidgetHidden(final StreakPetData streakPetData) {
        final StreakEventTracker tracker = StreakEventTracker.INSTANCE;
        StreakEventTracker.subscribe("streak_floating_widget_mounted");
        StreakEventTracker.subscribe("streak_floating_widget_hidden_finished");
        StreakEventTracker.subscribe("streak_floating_widget_campaign_bubble_show");
        StreakEventTracker.subscribe("streak_widget_campaign_guide_finished");
    }

    @Override
    public final void onCountdownEnd(final SpWidgetCountdownInfo spWidgetCountdownInfo) {
        boolean enabled = LogUtil2.enabled;
        // Every countdown end is logged, whatever its type.
        LogUtil2.log(StringBuilderUtils.release(StringBuilderUtils.obtain().append("SPWidget onCountdownTimerEnd countdownInfo ").append(spWidgetCountdownInfo)));
        // Only type 1 reaches the widget callbacks. Any other type stops after the log line.
        if (spWidgetCountdownInfo.type == 1) {
            final Iterator<String> iterator = spWidgetCountdownInfo.conversationIds.iterator();
            while (iterator.hasNext()) {
                final String s = iterator.next();
                StreakPetManager.INSTANCE.getClass();
                final List<StreakWidgetCallback> callbacks = StreakPetManager.widgetCallbacks;
                // The callbacks run while the list's lock is held, so code that changes the list
                // under that lock waits until all calls finish. For example, 2 conversation ids
                // and 3 callbacks make 6 calls, with all three callbacks called for the first id
                // before the second id.
                synchronized (callbacks) {
                    final Iterator<StreakWidgetCallback> iterator2 = callbacks.iterator();
                    while (iterator2.hasNext()) {
                        iterator2.next().onCountdownFinished(s);
                    }
                }
            }
        }
    }

    @Override
    public final void onPetCardShown(final StreakPetData streakPetData) {
        final StreakEventTracker tracker = StreakEventTracker.INSTANCE;
        tracker.getClass();
        StreakEventTracker.unsubscribe("streak_pet_open_card");
        StreakEventTracker.unsubscribe("edit_streak_pet_fe_data");
        if (AccountService2.getEnvironment().isOffline() || AccountService2.getEnvironment().isRegressionTest()) {
            StreakEventTracker.unsubscribe("im_streak_pet_logger");
            final StreakJSEventLogHandler handler = StreakJSEventLogHandler.INSTANCE;
            CoroutineLauncher.launch(StreakEventTracker.scope, null, null, new JsEventLogUnsubscribeTask(handler, null), 3);
        }
    }

    @Override
    public final void onAction(final StreakPetData streakPetData, final String s, final List<StreakPetActionData> list) {
    }

    @Override
    public final void onConversationSet(final String s) {
    }

    @Override
    public final void onConversationReset(final String s) {
    }

    @Override
    public final void onActionTriggered(final String s, final String s2, final List list) {
    }

    @Override
    public final void onPetUpdated(final StreakPetData streakPetData, final StreakPetData streakPetData2, final long n, final boolean b, final StreakPetChange streakPetChange, final String s) {
        // All three conditions must hold: the new data is present, its conversation id is non-null
        // and the flag is true. The checks also run only when the status differs from the Active
        // value.
        if (streakPetData2 != null) {
            final String conversationId = streakPetData2.conversationId;
            if (conversationId != null && b) {
                if (streakPetData2.status != StreakPetStatus.StreakPetStatus_Active.getValue()) {
                    // Two checks run for the conversation, one per margin key, each with an empty
                    // third argument.
                    ImRuntimeBridge.checkPermission(conversationId, "streak_widget_margin_top", "");
                    ImRuntimeBridge.checkPermission(conversationId, "streak_widget_margin_left", "");
                }
            }
        }
    }

    @Override
    public final void reportAcceptLatency(final String s, final String s2, final String s3, final boolean b, final long n, final long n2) {
    }

    @Override
    public final void init() {
    }
}
