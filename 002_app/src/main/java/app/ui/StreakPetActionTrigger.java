/*
 * Streak pet listener that keeps the current conversation id in a StreakPetState and acts on
 * triggered pet actions. Where that state lives depends on FeatureFlags52.level, read once at
 * construction. A negative level uses a lazy value built by StreakPetStateFactory, and any other
 * level uses a field that is filled on first use. getState hides this choice, so every method
 * reads and writes through it. The conversation set and reset callbacks also flip hasConversation.
 * onActionTriggered stores the given id and then, for each action, either launches a streak info
 * refresh or posts a sticker-refresh event. All other callbacks are empty.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.streak.api.pet.IStreakPetService;
import com.ss.android.ugc.aweme.im.streak.api.pet.StreakPetData;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class StreakPetActionTrigger implements StreakPetListener {
    /**
     * The level is captured once, so a later change to FeatureFlags52.level does not switch this
     * instance between lazy and field storage.
     */
    public final int featureLevel;
    /**
     * Null whenever featureLevel is zero or more. getState reads it only when the level is
     * negative, so the null is never dereferenced.
     */
    public final LazyValue lazyState;
    /**
     * True after onConversationSet and false after onConversationReset. onActionTriggered changes
     * the id but leaves this flag as it is.
     */
    public final AtomicBoolean hasConversation;
    /**
     * Backing state for non-negative levels. It stays null until the first getState call.
     */
    public StreakPetState state;
    
    public StreakPetActionTrigger() {
        this.featureLevel = FeatureFlags52.level;
        this.lazyState = ((this.featureLevel < 0) ? LazyFactory.lazy(new StreakPetStateFactory()) : null);
        this.hasConversation = new AtomicBoolean(false);
    }
    
    @Override
    public final void init() {
    }
    
    @Override
    public final void onPetOpen(final StreakPetData streakPetData) {
    }
    
    @Override
    public final void onPetHidden(final StreakPetData streakPetData) {
    }
    
    @Override
    public final void onPetDismissed(final StreakPetData streakPetData) {
    }
    
    @Override
    public final void onWidgetMounted(final StreakPetData streakPetData) {
    }

    @Override
    public final void onWidgetHidden(final StreakPetData streakPetData) {
    }

    @Override
    public final void onCountdownEnd(final SpWidgetCountdownInfo spWidgetCountdownInfo) {
    }

    @Override
    public final void onPetCardShown(final StreakPetData streakPetData) {
    }

    @Override
    public final void onAction(final StreakPetData streakPetData, final String s, final List<StreakPetActionData> list) {
    }

    @Override
    public final void onConversationSet(final String conversationId) {
        this.getState().conversationId = conversationId;
        this.hasConversation.set(true);
    }

    @Override
    public final void onConversationReset(final String s) {
        this.getState().conversationId = "";
        this.hasConversation.set(false);
    }

    @Override
    public final void onActionTriggered(String s, final String str, final List list) {
        // A null or empty id is only logged and processing goes on. A null id is then stored as
        // "", the same value onConversationReset writes.
        if (s == null || s.length() == 0) {
            DebugFlags8.logInfo("StreakPetActionTrigger conversation id is null");
        }
        final StreakPetState state = this.getState();
        if (s == null) {
            s = "";
        }
        state.conversationId = s;
        if (list != null) {
            // Unchecked cast, so any element that is not a StreakPetActionData throws
            // ClassCastException inside the loop.
            for (final StreakPetActionData streakPetActionData : (List<StreakPetActionData>) list) {
                final StreakPetActionType action_type = streakPetActionData.action_type;
                // Skipping a null type is required because a Java switch on a null enum throws
                // NullPointerException.
                if (action_type == null) {
                    continue;
                }
                switch (action_type) {
                    case StreakPetActionTypeRefreshStreakInfo: {
                        // getState returns the same object written at the start of this method, so
                        // conversationId here is the id just stored, or "" for a null argument.
                        final StreakPetState currentState = this.getState();
                        final StreakInfoRefreshCallback callback = new StreakInfoRefreshCallback();
                        currentState.getClass();
                        ClickStreakUseCase.Companion.getClass();
                        final ClickStreakUseCase useCase = ClickStreakUseCase.INSTANCE;
                        final String conversationId = currentState.conversationId;
                        // The refresh runs as a coroutine on the use case's own scope with the
                        // "pet_status_msg" tag, the conversation id and the second argument, so
                        // this method returns before the refresh finishes.
                        CoroutineLauncher.launch(useCase.scope, null, null, new RefreshStreakInfoTask("pet_status_msg", conversationId, useCase, str, callback, null), 3);
                        break;
                    }
                    case StreakPetActionTypeRefreshStickerSet: {
                        IStreakPetService.Companion.getClass();
                        // The sticker refresh is only announced on the service event bus. No
                        // conversation id goes with the event.
                        StreakConfig2.getService().getEventBus().post(new StreakPetEvent(StreakPetEventType.REFRESH_STREAK_STICKER, null, false, 28));
                        break;
                    }
                    // Any other action type is ignored and the loop moves on to the next element.
                    default: {
                        continue;
                    }
                }
            }
        }
    }
    
    @Override
    public final void onPetUpdated(final StreakPetData streakPetData, final StreakPetData streakPetData2, final long n, final boolean b, final StreakPetChange streakPetChange, final String s) {
    }

    @Override
    public final void reportAcceptLatency(final String s, final String s2, final String s3, final boolean b, final long n, final long n2) {
    }
    
    /**
     * Returns one stable object per instance. With level -1, every call returns the same lazily
     * built state. With level 0, the first call creates a state with an empty id and stores it in
     * the field, and later calls return that same object.
     */
    public final StreakPetState getState() {
        if (this.featureLevel < 0) {
            return (StreakPetState) this.lazyState.getValue();
        }
        if (this.state == null) {
            this.state = new StreakPetState("");
        }
        return this.state;
    }
}
