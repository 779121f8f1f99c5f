/*
 * Runs after a conversation is picked in the create-group panel. It records the group-shot effect,
 * navigates the host, and then opens the chat screen for that conversation.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.im.chatroom.api.model.EnterChatParams;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact;
import com.ss.android.ugc.aweme.im.contacts.api.service.IIMContactUtilService;
import com.ss.android.ugc.aweme.im.creative.common.api.analytics.GameMainFlowEventParameters;
import com.ss.android.ugc.aweme.im.service.service.IIMChatService;
import com.ss.android.ugc.aweme.interactive.task.game.invitation.ContactsPanelType;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CreateGroupChatAction extends LambdaBase implements Function2<Context, Conversation, Unit> {
    public final CreateGroupPanel host;
    public final ContactsPanelType.CreateGroupChat groupChat;

    @Override
    public final Unit invoke(Context context, Conversation conversation) {
        this.selectAction(this.host, this.groupChat, context, conversation);
        return Unit.INSTANCE;
    }

    /**
     * A null conversation ends the call before anything else runs. Otherwise the effect job is
     * dispatched only when both the panel type and its config exist. Host navigation and entering
     * the chat run whatever the panel type is.
     */
    private void selectAction(CreateGroupPanel q, ContactsPanelType.CreateGroupChat c, Context context, Conversation bp) {
        if (bp == null) {
            return;
        } else {
            if (c != null) {
                EffectInfo config = c.config;
                if (config != null) {
                    int groupType = ConversationTypes.GROUP;
                    // The second and ninth arguments depend on whether the conversation is a
                    // group. A group conversation with 5 members gives type code 3 and member
                    // count 5. Any other type gives 0 and null.
                    GameMainFlowEventParameters gameMainFlowEventParameters = new GameMainFlowEventParameters(
                            bp.getConversationId(),
                            bp.getConversationType() == groupType ? 3 : 0,
                            config.effect.getResource_id(),
                            config.effect.getEffectId(),
                            config.mainFlowParams.getEnterFrom(),
                            config.mainFlowParams.getEnterFrom(),
                            Boolean.TRUE,
                            null,
                            bp.getConversationType() == groupType ? Integer.valueOf(bp.getMemberCount()) : null,
                            null, null, null, null);
                    EffectInfo effectInfo = new EffectInfo(bp.getConversationId(), config.mainFlowParams.getEnterFrom(),
                            groupType == bp.getConversationType(), null, config.thumbnail, config.effect, config.score,
                            config.rankingType, config.order, gameMainFlowEventParameters);
                    // EffectInfo reuses the config's thumbnail, effect, score, ranking and order,
                    // and gains the conversation id, a group flag and the event parameters built
                    // above.
                    Dispatcher.dispatch(new DoWhenCreateQrGroupSuccessJob(effectInfo, null));
                }
            }

            // The host is navigated to NavigationTarget.INSTANCE before the chat is entered, and
            // this step is skipped when no host is attached.
            ConvSearchHost host = q.editExitApi.host;
            if (host != null) {
                host.navigateTo(NavigationTarget.INSTANCE, null);
            }

            IIMChatService imChatService = IMProxyProvider.get().getImChatService();
            IIMContactUtilService service = ContactUtilServiceProvider.get();
            // The contact is null when no contact util service is available, and EnterChatParams
            // is still built with it.
            IMContact contact = service != null ? service.convertToContact(bp) : null;
            EnterChatParams params = new EnterChatParams(context, contact);
            params.setNewGroupChat(true);
            params.setChatType(3);
            params.setEnterMethodForMob("group_shot");
            params.setSessionId(bp.getConversationId());
            params.setEnterFromForMob("group_shot");
            Pair[] pairs = new Pair[1];
            String templateId;
            // The extras map always carries the "ai_group_shot_extras" key. The value falls back
            // to an empty string when the panel type or its templateId is null.
            if (c == null || (templateId = c.templateId) == null) {
                templateId = "";
            }
            pairs[0] = new Pair("ai_group_shot_extras", templateId);
            params.setExtras(MapUtils2.mapOf(pairs));
            ChatNavigator.enterChat(imChatService, params);
        }
    }

    public CreateGroupChatAction(CreateGroupPanel q, ContactsPanelType.CreateGroupChat c) {
        super(2);
        this.host = q;
        this.groupChat = c;
    }
}
