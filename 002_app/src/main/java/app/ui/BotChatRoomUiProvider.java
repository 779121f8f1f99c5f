/*
 * Supplies the chat room shell assem and a per-session feature list for AI bot conversations.
 * getFeatureConf classifies the conversation by its id and checks that locally stored bot info
 * exists for the number parsed from that id. It builds a fixed list of component switches only for
 * smart-reply conversations; other cases give null or an exception. INSTANCE is a shared instance,
 * and the class holds no state.
 */
package app.ui;

import com.bytedance.assem.arch.view.UIContentAssem;
import com.ss.android.ugc.aweme.im.ai.api.bot.chat.IMAIBotChatRoomUIServiceAPI;
import com.ss.android.ugc.aweme.im.bot.impl.chat.BotChatShellAssem;
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo;
import com.ss.android.ugc.aweme.im.strategy.businessconfig.ChatComponentConfig;
import com.ss.android.ugc.aweme.im.strategy.businessconfig.ChatFeatureListConf;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class BotChatRoomUiProvider implements IMAIBotChatRoomUIServiceAPI {
    public static final BotChatRoomUiProvider INSTANCE = new BotChatRoomUiProvider();

    public BotChatRoomUiProvider() {
    }

    @Override
    public AssemClass<? extends UIContentAssem> getUiAssem() {
        // The same class reference is returned on every call, because the method takes no session.
        return Reflection.getOrCreateKotlinClass(BotChatShellAssem.class);
    }

    @Override
    public ChatFeatureListConf getFeatureConf(SessionInfo sessionInfo) {
        try {
            ConversationType type = ConversationTypeResolver.resolve(sessionInfo.getConversationId());
            // The same conversation id is parsed into a long, which becomes the string key for the
            // bot lookup below.
            long uid = ImRuntimeBridge.parseTimestamp(sessionInfo.getConversationId());

            // When there is no local entry for this id, null is returned before the conversation
            // type is even considered.
            if (IMAIBotService.service.queryString(String.valueOf(uid), app.ui.BotInfoSource.LOCAL) == null) return null;

            switch (type) {
                // Nine components are added as disabled and only the typing indicator as enabled.
                // An enabled SOCIAL_AVATAR entry with extra JSON is appended below, giving eleven
                // entries in this order.
                case SMART_REPLY:
                    ArrayList<ChatComponentConfig> componentConfigs = new ArrayList<>();
                    componentConfigs.add(new ChatComponentConfig(false, ChatComponentKey.REPLY_TO_STICKER.getStrRep(), null));
                    componentConfigs.add(new ChatComponentConfig(false, ChatComponentKey.SUGGEST_REPLY_NOTICE.getStrRep(), null));
                    componentConfigs.add(new ChatComponentConfig(false, ChatComponentKey.PRE_SHOWN_STICKER.getStrRep(), null));
                    componentConfigs.add(new ChatComponentConfig(false, ChatComponentKey.SOCIAL_PHOTO_SWAP.getStrRep(), null));
                    componentConfigs.add(new ChatComponentConfig(false, ChatComponentKey.SOCIAL_AI_GROUP_SHOT.getStrRep(), null));
                    componentConfigs.add(new ChatComponentConfig(false, ChatComponentKey.SOCIAL_GAME_CHALLENGE.getStrRep(), null));
                    componentConfigs.add(new ChatComponentConfig(false, ChatComponentKey.SOCIAL_ACTION_BAR.getStrRep(), null));
                    componentConfigs.add(new ChatComponentConfig(false, ChatComponentKey.STREAK.getStrRep(), null));
                    componentConfigs.add(new ChatComponentConfig(false, ChatComponentKey.CHAT_NOTICE.getStrRep(), null));
                    componentConfigs.add(new ChatComponentConfig(true, ChatComponentKey.TYPING_INDICATOR.getStrRep(), null));
                    ChatFeatureListConf defaultConf = new ChatFeatureListConf(13, componentConfigs);
                    JSONObject socialAvatarConfig = new JSONObject();
                    // Both avatar sub-features are stored as 0 under SOCIAL_AVATAR. These are the
                    // same keys ChatComponentSwitches queries through specificSubComponentEnable.
                    socialAvatarConfig.put(ChatComponentKey.CREATE_AI_AVATAR_ENTRANCE.getStrRep(), 0);
                    socialAvatarConfig.put(ChatComponentKey.AI_AVATAR_INLINE_MESSAGE.getStrRep(), 0);
                    List<ChatComponentConfig> componentsCopy = defaultConf.getComponents();
                    ArrayList<ChatComponentConfig> updatedComponents;
                    // A fresh list is built, so the conf's own list is left untouched; a null
                    // component list counts as empty.
                    if (componentsCopy != null) {
                        updatedComponents = new ArrayList<>(componentsCopy);
                    } else {
                        updatedComponents = new ArrayList<>();
                    }
                    updatedComponents.add(new ChatComponentConfig(true, ChatComponentKey.SOCIAL_AVATAR.getStrRep(), ViewUtils.toJsonString(socialAvatarConfig)));
                    // copy keeps the chat type value 13 and swaps in the extended list.
                    return defaultConf.copy(defaultConf.chatType, updatedComponents);
                case UNKNOWN:
                    return null;
                default:
                    // Any type other than SMART_REPLY or UNKNOWN is rejected.
                    throw new UnknownStateException();
            }
        } catch (Throwable e) {
            // The catch covers a JSONException from put, the UnknownStateException above and a
            // NullPointerException from a null sessionInfo. Each one reaches the caller as the
            // same object.
            throw sneakyThrow(e);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
