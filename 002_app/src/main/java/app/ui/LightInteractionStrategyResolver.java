/*
 * Resolves named strategy variables for a conversation. When the stat fields are
 * LightInteractionMetaData, many names are answered directly from its fields or from values
 * computed from them. Unknown names, any other kind of stat fields, and fields whose value is null
 * all fall through to a platform resolver. That resolver comes from fallbackLazy when strategyMode
 * is negative. Otherwise it comes from delegate, which is looked up once from the strategy
 * platform service, or set to DefaultStrategyResolver, and then cached.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.lightinteract.api.platform.exitcontrol.LightInteractionExitBean;
import com.ss.android.ugc.aweme.im.lightinteract.api.platform.strategybridge.LightInteractionMetaData;
import com.ss.android.ugc.aweme.im.strategy.IStrategyPlatformService;

public final class LightInteractionStrategyResolver implements ActionContext {
    /**
     * Cached platform resolver used when strategyMode is non-negative; it stays null until the
     * first fall-through lookup fills it.
     */
    public ActionContext delegate;
    /**
     * Read from FeatureFlags when the instance is built; its sign decides between fallbackLazy and
     * delegate in resolve.
     */
    public final int strategyMode = FeatureFlags.STRATEGY_MODE;
    /**
     * Created only for a negative mode; resolve reads it under the same condition, so it is never
     * dereferenced while null.
     */
    public final LazyValue fallbackLazy = strategyMode < 0 ? LazyFactory.create(new StrategyPlatformFallbackInit()) : null;

    @Override
    public final Object resolve(String name, ConversationMeta statFields) {
        Object o;
        lookup: {
            // Only metadata objects are answered locally; any other ConversationMeta goes straight
            // to the platform resolver.
            if (statFields instanceof LightInteractionMetaData) {
                LightInteractionMetaData data = (LightInteractionMetaData) statFields;
                switch (name) {
                    case "latest_message_create_time_gap":
                        {
                            LightInteractionExitBean lightInteractionExitBean = data.lightInteractionExitBean;
                            Long latestMessageCreateTime;
                            long longValue;
                            if (lightInteractionExitBean != null
                                    && (latestMessageCreateTime = lightInteractionExitBean.latestMessageCreateTime)
                                    != null) {
                                longValue = latestMessageCreateTime;
                            } else {
                                longValue = 0L;
                            }
                            // Seconds since the latest message, measured on the locale clock when
                            // the locale feature is on, else on the server clock. For example, a
                            // current time of 1000 and a create time of 940 gives 60. With no exit
                            // bean or no create time the subtrahend is 0, so the result is the
                            // current time itself.
                            o = (FeatureEnabledCache.INSTANCE.isLocaleEnabled() ? data.currentLocaleTimeSecond : data.currentServerTimeSecond)
                                    - longValue;
                            break;
                        }
                    case "has_streak_reminder_inline_msg":
                        o = data.hasStreakReminderInlineMsg;
                        break;
                    case "current_user_dm_permission":
                        o = data.currentUserDMPermission;
                        break;
                    case "latest_message_type":
                        o = data.latestMessageType;
                        break;
                    case "peer_user_can_messaged":
                        o = data.peerUserCanMessaged;
                        break;
                    case "push_type":
                        o = data.innerPushType;
                        break;
                    case "online_status":
                        o = data.onlineStatus;
                        break;
                    case "im_bulletin_board_type":
                        o = data.imBulletinBoardType;
                        break;
                    case "follower_status":
                        o = data.followerStatus;
                        break;
                    case "is_recommend":
                        o = data.isRecommend;
                        break;
                    case "inbox_say_hi_expiration":
                        {
                            // whole days since the say-hi entry was first shown, rounded up
                            Long firstShowSayHiTimeMs = data.firstShowSayHiTimeMs;
                            // A null or -1 first-show time gives 0. Otherwise, for example, a
                            // current time of 200000 s becomes 200000000 ms; subtracting a first
                            // show of 100000000 ms leaves 100000000, and 100000000 / 86400000 ≈
                            // 1.16 rounds up to 2.
                            o = firstShowSayHiTimeMs != null && firstShowSayHiTimeMs.longValue() != -1L
                                    ? (int) Math.ceil((double) ((FeatureEnabledCache.INSTANCE.isLocaleEnabled() ? data.currentLocaleTimeSecond
                                    : data.currentServerTimeSecond) * 1000 - firstShowSayHiTimeMs.longValue())
                                    / 86400000) : 0;
                            break;
                        }
                    case "peer_user_have_birthday":
                        o = data.peerUserHaveBirthday;
                        break;
                    case "entered_chat":
                        o = data.enteredChat;
                        break;
                    case "from_path":
                        o = data.fromPath;
                        break;
                    case "a_src":
                        o = data.lastShowMsgAsrc;
                        break;
                    case "is_block":
                        o = data.isBlock;
                        break;
                    case "conversation_type":
                        o = data.conversationType;
                        break;
                    case "latest_message_send_from_me":
                        o = data.latestMessageSendFromMe;
                        break;
                    case "follow_status":
                        o = data.followStatus;
                        break;
                    case "is_stranger":
                        o = data.isStranger;
                        break;
                    case "light_interaction_frequency_control":
                        {
                            LightInteractionExitBean lightInteractionExitBean = ((LightInteractionMetaData) statFields).lightInteractionExitBean;
                            if (lightInteractionExitBean != null) {
                                // Returns at once and bypasses the null check below; without an
                                // exit bean this name falls through to the platform resolver.
                                return new LightInteractionFrequencyResult(lightInteractionExitBean,
                                        FeatureEnabledCache.INSTANCE.isLocaleEnabled() ? data.currentLocaleTimeSecond
                                        : data.currentServerTimeSecond);
                            }
                            break lookup;
                        }
                    case "is_blocked":
                        o = data.isBlocked;
                        break;
                    case "have_message_today":
                        o = data.haveMessageToday;
                        break;
                    case "affinity_score_ranking":
                        o = data.affinityScoreRanking;
                        break;
                    case "unread_count":
                        o = data.unreadCount;
                        break;
                    case "latest_message_light_interaction_name":
                        o = data.latestMessageLightInteractionName;
                        break;
                    case "is_mute":
                        o = data.isMute;
                        break;
                    default:
                        // Names not listed leave the metadata branch with o unset and go to the
                        // platform resolver.
                        break lookup;
                }
                // A null field value counts as unknown here, so the platform resolver gets a
                // chance to answer.
                if (o != null) {
                    return o;
                }
            }
        }
        // not answered from the metadata: hand over to the platform's resolver
        ActionContext value;
        // A negative mode always uses the fallbackLazy resolver and never touches delegate.
        if (strategyMode < 0) {
            value = (ActionContext) fallbackLazy.getValue();
        } else {
            value = delegate;
            // On the first fall-through, ask the platform service for its action context, falling
            // back to DefaultStrategyResolver when either is null, and store the result in
            // delegate so later calls skip the lookup.
            if (value == null) {
                IStrategyPlatformService.Companion.getClass();
                IStrategyPlatformService service = StrategyServices.getService();
                if (service == null || (value = service.getActionContext()) == null) {
                    value = DefaultStrategyResolver.INSTANCE;
                }
                delegate = value;
            }
        }
        // The same name and stat fields are passed on unchanged to the chosen resolver.
        o = value.resolve(name, statFields);
        return o;
    }
}
