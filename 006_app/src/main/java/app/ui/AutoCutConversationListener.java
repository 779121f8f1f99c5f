/*
 * Bridges conversation events into the auto-cut feature: when a deleted conversation passes
 * AIChatEditorAutoCutFeatureProvider.isDeleteSignal, a Unit is pushed into the emitter.
 * onConversationDeleted and onConversationDeleteSignal run the same check, but only
 * onConversationDeleted also logs the conversation id. Every other callback does nothing, and
 * getPriority reports 0. ClearConversationObserverAction unregisters an instance from
 * ImMessageStore, which ends these callbacks.
 */
package app.ui;

import com.ss.android.ugc.tools.aichateditor.history.AIChatEditorAutoCutFeatureProvider;

import java.util.List;
import java.util.Map;

import kotlin.Unit;

public final class AutoCutConversationListener implements ConversationObserver {
    public final AIChatEditorAutoCutFeatureProvider provider;
    /**
     * Receives Unit.INSTANCE once for each matching deletion. At runtime it must be a
     * CapabilityEmitter, or the casts before resume throw ClassCastException.
     */
    public final Emitter<Unit> emitter;

    public AutoCutConversationListener(AIChatEditorAutoCutFeatureProvider provider, Emitter<? super Unit> emitter) {
        this.provider = provider;
        this.emitter = (Emitter<Unit>) emitter;
    }

    public void onConversationAdded(Conversation conversation) {
    }

    public void onConversationDeleted(Conversation conversation) {
        // A null conversation is ignored, and nothing is emitted for it.
        if (conversation != null) {
            // getClass throws NullPointerException if provider is null, so a missing provider
            // fails here even though isDeleteSignal is static.
            this.provider.getClass();
            if (AIChatEditorAutoCutFeatureProvider.isDeleteSignal(conversation)) {
                AiChatLogger logger = AiChatLogger.instance;
                StringBuilder builder = StringBuilderUtils.newStringBuilder();
                builder.append("observeChanges: conversation delete signal, id=")
                        .append(conversation.getConversationId());
                logger.getClass();
                AiChatLogger.info("AIChatEditorAutoCutProvider", StringBuilderUtils.toStringAndRelease(builder));
                ((CapabilityEmitter) emitter).resume(Unit.INSTANCE);
            }
        }
    }

    /**
     * The action code is not consulted: only the conversation decides whether a Unit is emitted,
     * and no log line is written.
     */
    public void onConversationDeleteSignal(int action, Conversation conversation) {
        if (conversation != null) {
            this.provider.getClass();
            if (AIChatEditorAutoCutFeatureProvider.isDeleteSignal(conversation)) {
                ((CapabilityEmitter) emitter).resume(Unit.INSTANCE);
            }
        }
    }

    public void onConversationMapChanged(Map<String, Conversation> conversations) {
    }

    public void onConversationRead(Conversation conversation) {
    }

    public void onConversationUpdated(Conversation conversation) {
    }

    public void onConversationsChanged(List<ConversationMember> changed) {
    }

    public void onConversationsGrouped(String groupId, List<ConversationMember> members) {
    }

    public void onConversationsLoaded(List<ConversationMember> loaded) {
    }

    public void onConversationsRemoved(List<ConversationMember> removed) {
    }

    @Override
    public int getPriority() {
        return 0;
    }

    @Override
    public void onStateChanged(ConvInfo state) {
    }

    @Override
    public void onTaskError(int code, String message) {
    }

    @Override
    public void onBatchResult(int code, String message, List results) {
    }
}
