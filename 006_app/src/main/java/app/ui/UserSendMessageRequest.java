/*
 * Describes a user-sent message in an AI chat editor conversation as lists of template pipeline
 * steps. The constructor builds one ChatCardTemplateBuilder that all template suppliers share. The
 * primary list produces the user's template. The secondary list produces an empty template when
 * there are no cards, and otherwise runs a ContentUnderstandingStep over the cards with a fallback
 * template. When a template-ready signal is given, an AwaitBarrierStep goes ahead of the secondary
 * step.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.ICreationAsyncTaskManager;
import com.ss.android.ugc.aweme.im.message.persistentext.adapter.PersistentExtraData;

import X._06vW;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class UserSendMessageRequest implements ChatMessageBody {

    public final String scene;
    public final String conversationId;
    public final MessageContent content;
    public final List<PipelineStep<?, ?>> primaryTemplates;
    public final List<PipelineStep<?, ?>> templates;

    @Override
    public List<PipelineStep<?, ?>> getPrimaryTemplates() {
        return primaryTemplates;
    }

    @Override
    public MessageContent getContent() {
        return content;
    }

    @Override
    public List<PipelineStep<?, ?>> getTemplates() {
        return templates;
    }

    @Override
    public PersistentExtraData getExtraData() {
        return null;
    }

    @Override
    public String getConversationId() {
        return conversationId;
    }

    @Override
    public Map<String, String> getExt() {
        // A new map is built on every call with a single entry: a:bot_type set to the AI chat
        // editor bot type value.
        ParamMap2 params = new ParamMap2();
        params.put("a:bot_type", BotType.AI_CHAT_EDITOR.getValue());
        return MapUtils.toStringMap(params);
    }

    @Override
    public Map<String, String> getLocalExt() {
        return MapUtils2.localExt();
    }

    @Override
    public String getScene() {
        return scene;
    }

    public UserSendMessageRequest(
            String userId,
            MessageContent content,
            CardInput cardInput,
            Long messageIndex,
            _06vW userMessageCommittedSignal,
            _06vW userMessageTemplateReadySignal,
            Function0 onMessageCommitted,
            String sessionId,
            Function0 onSessionStarted
    ) {
        this.scene = "ic_ai_chat_editor_user_send";
        // The userId argument becomes the conversation id. It is also passed to the builder, the
        // understanding step and the barrier.
        this.conversationId = userId;
        this.content = content;

        // One task manager is fetched and shared by the builder and the understanding step.
        ICreationAsyncTaskManager taskManager = AsyncTaskManagerProvider.get();

        ChatCardTemplateBuilder builder = new ChatCardTemplateBuilder(
                cardInput,
                taskManager,
                userId,
                messageIndex,
                userMessageCommittedSignal,
                userMessageTemplateReadySignal,
                onMessageCommitted,
                sessionId,
                onSessionStarted
        );

        // Primary template
        this.primaryTemplates = Collections.singletonList(
                new SingleTemplateRequest(
                        new UserTemplateSupplier(builder)
                )
        );

        // Secondary templates
        List<PipelineStep<?, ?>> secondaryTemplates;
        // cardInput and its cards must be non-null. An empty card list selects the empty-template
        // supplier instead of content understanding.
        if (cardInput.cards.isEmpty()) {
            secondaryTemplates = Collections.singletonList(
                    new SingleTemplateRequest(
                            new EmptyTemplateSupplier(builder)
                    )
            );
        } else {
            List deferredUris = cardInput.cards;

            // A null message index makes the step start at 0.
            long startIndex = messageIndex != null ? messageIndex : 0L;

            ContentUnderstandingStep step = new ContentUnderstandingStep(
                    taskManager,
                    deferredUris,
                    userId,
                    cardInput.resultType,
                    startIndex,
                    userMessageCommittedSignal,
                    new FallbackTemplateSupplier(builder)
            );

            secondaryTemplates = Collections.singletonList(step);
        }

        // Handle barrier
        if (userMessageTemplateReadySignal == null) {
            // With no ready signal, templates holds only the secondary step.
            this.templates = secondaryTemplates;
        } else {
            // With a signal, the order is barrier first, then the secondary step, for example
            // [AwaitBarrierStep, ContentUnderstandingStep] when there are cards.
            AwaitBarrierStep barrier = new AwaitBarrierStep(
                    userId,
                    userMessageTemplateReadySignal
            );

            this.templates = ListUtils3.concat(
                    Collections.singletonList(barrier),
                    secondaryTemplates
            );
        }
    }
}
