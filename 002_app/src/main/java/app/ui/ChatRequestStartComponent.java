/*
 * Notice card for single and business chats that reacts to the chat-request-start notice by
 * showing a message-request prompt. checkVisibility uses keyboard state, a debug flag and the
 * chat-request repository to decide whether the card qualifies. loadAndShowBanner then fills the
 * prompt with the sender's nickname and logs an impression event, and sendBannerMessage hides the
 * prompt. All three read the card's inflated container and the host's session.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo;
import com.ss.android.ugc.aweme.im.chatroom.api.repo.IChatRequestRepository;
import com.ss.android.ugc.aweme.im.common.model.BaseContact;

import java.util.Collections;
import java.util.Set;

import kotlin.Pair;
import kotlin.Unit;

import online.lihon.tiktok.R;

public final class ChatRequestStartComponent extends BaseCard<CardContext2> {

    public final CardHost provider;
    /**
     * Shared notice state taken from the host; checkVisibility reads its current panel state.
     */
    public final NoticeState stateHolder;
    public final LayoutSpec3 layoutHolder;
    public final Set<ChatMode> allowedSessionTypes;
    public final Set<NoticeType> triggerTypes;

    public ChatRequestStartComponent(final CardHost host) {
        super(host);
        provider = host;
        stateHolder = host.noticeState;
        layoutHolder = new LayoutSpec3(R.layout.cjk);
        // getChatModes returns only these two chat modes.
        allowedSessionTypes = ArrayUtils.toSet(new ChatMode[]{ChatMode.SINGLE, ChatMode.BUSINESS});
        triggerTypes = Collections.singleton(NoticeType.CHAT_REQUEST_START);
    }

    @Override
    public final Set<NoticeType> getTriggerTypes() {
        return triggerTypes;
    }

    @Override
    public final boolean isVisibleAlways() {
        return true;
    }

    @Override
    public final CardLayout4 getLayoutSpec() {
        return layoutHolder;
    }

    @Override
    public final Set<ChatMode> getChatModes() {
        return allowedSessionTypes;
    }

    @Override
    public final Object checkVisibility(final CardContext2 ctx, final Continuation<? super EligibilityResult> continuation) {
        // A null panel state skips the keyboard check and moves on to the debug check.
        final PanelStateValue value = (PanelStateValue) stateHolder.getPanelState().getValue();
        if (value != null && value.isKeyboardShowing()) {
            return new EligibleResult("Keyboard is showing");
        }
        if (ctx.session.isDebugMode()) {
            return IneligibleResult.INSTANCE;
        }
        IChatRequestRepository.Companion.getClass();
        final IChatRequestRepository chatRequestRepository = ChatRepositoryHolder.get();
        return (chatRequestRepository == null || !((ChatRequestRepositoryImpl) chatRequestRepository).isStartingChatRequest(provider.sessionInfo.getConversationId())) ? new EligibleResult("Not starting chat request") : IneligibleResult.INSTANCE;
    }

    @Override
    public final void sendBannerMessage(CardContext2 ctx) {
        // Does nothing unless the container is a MessageRequestPromptView.
        final View container = diContainer;
        if (container instanceof MessageRequestPromptView && container != null) {
            ViewVisibility3.hide(container);
        }
    }

    @Override
    public final Object loadAndShowBanner(final CardContext2 ctx, final Continuation<? super Unit> continuation) {
        final View container = diContainer;
        if (container instanceof MessageRequestPromptView) {
            final MessageRequestPromptView viewGroup = (MessageRequestPromptView) container;
            if (viewGroup != null) {
                final SessionInfo sessionInfo = provider.sessionInfo;
                // Only a B2CRequestBody session carries a sender; with any other session the
                // username is set to null.
                final B2CRequestBody b2CRequestBody = (sessionInfo instanceof B2CRequestBody) ? ((B2CRequestBody) sessionInfo) : null;
                BaseContact baseContact;
                if (b2CRequestBody != null) {
                    baseContact = b2CRequestBody.getFromUser();
                } else {
                    baseContact = null;
                }
                viewGroup.setUsername(baseContact != null ? baseContact.getNickName() : null);
                ActivityAttachedChecker.checkAttached(viewGroup);
                // Sent each time the prompt is filled, with fixed enter_from and chat_type values.
                EventTrackingHolder.tracker.sendEvent("show_message_request_prompt", MapUtils2.mapOf(new Pair<String, String>("enter_from", "chat"), new Pair<String, String>("chat_type", "private")));
            }
        }
        return Unit.INSTANCE;
    }
}
