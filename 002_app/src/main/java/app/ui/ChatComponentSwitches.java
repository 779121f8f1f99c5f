/*
 * Turns a feature list conf into a map of component overrides, recording only the components the
 * conf reports as off. Two checks look at sub-features under SOCIAL_AVATAR and five look at
 * top-level components. The map is built once, in the constructor.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.strategy.businessconfig.ChatFeatureListConf;

import java.util.LinkedHashMap;
import java.util.Map;

// 聊天组件开关配置
public final class ChatComponentSwitches {
    /**
     * Holds only false values. An absent key carries no override, and ComponentSwitchChecker
     * answers such keys with the key's getDefaultEnable.
     */
    public final Map<ChatComponentKey, Boolean> switches;

    public ChatComponentSwitches(ChatFeatureListConf conf) {
        // Insertion order follows the check order below. For example, if conf reports only
        // REPLY_TO_STICKER and CHAT_NOTICE as off, the map is {REPLY_TO_STICKER=false,
        // CHAT_NOTICE=false}.
        Map switchMap = new LinkedHashMap();
        if (!conf.specificSubComponentEnable(ChatComponentKey.SOCIAL_AVATAR.getStrRep(), ChatComponentKey.CREATE_AI_AVATAR_ENTRANCE.getStrRep())) {
            switchMap.put(ChatComponentKey.CREATE_AI_AVATAR_ENTRANCE, false);
        }
        if (!conf.specificSubComponentEnable(ChatComponentKey.SOCIAL_AVATAR.getStrRep(), ChatComponentKey.AI_AVATAR_INLINE_MESSAGE.getStrRep())) {
            switchMap.put(ChatComponentKey.AI_AVATAR_INLINE_MESSAGE, false);
        }
        if (!conf.componentEnable(ChatComponentKey.SUGGEST_REPLY_NOTICE.getStrRep())) {
            switchMap.put(ChatComponentKey.SUGGEST_REPLY_NOTICE, false);
        }
        if (!conf.componentEnable(ChatComponentKey.REPLY_TO_STICKER.getStrRep())) {
            switchMap.put(ChatComponentKey.REPLY_TO_STICKER, false);
        }
        if (!conf.componentEnable(ChatComponentKey.PRE_SHOWN_STICKER.getStrRep())) {
            switchMap.put(ChatComponentKey.PRE_SHOWN_STICKER, false);
        }
        if (!conf.componentEnable(ChatComponentKey.TYPING_INDICATOR.getStrRep())) {
            switchMap.put(ChatComponentKey.TYPING_INDICATOR, false);
        }
        if (!conf.componentEnable(ChatComponentKey.CHAT_NOTICE.getStrRep())) {
            switchMap.put(ChatComponentKey.CHAT_NOTICE, false);
        }
        this.switches = switchMap;
    }
}
