/*
 * Builds the fake message content for the AI group-shot banner card. It takes
 * AiGroupShotFakeMsgData from the wrapper and, depending on the preload level setting, warms the
 * dynamic-card template. It then builds logging parameters from the chat type and serializes a
 * DynamicCardServerData object to JSON inside AIGroupShotBannerFakeMsgContent. The
 * ChatMessageHandler callbacks are inert: canHandle returns false, and bind and recycle do
 * nothing. The coroutine scope used for preloading is kept on the instance, either through
 * scopeLazy or through the scope and dispatchers fields.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigroupshot.AIGroupShotBannerFakeMsgContent;
import com.ss.android.ugc.aweme.aigroupshot.AiGroupShotFakeMsgData;
import com.ss.android.ugc.aweme.groupshot.notice.BizData;
import com.ss.android.ugc.aweme.groupshot.notice.Button;
import com.ss.android.ugc.aweme.groupshot.notice.Card;
import com.ss.android.ugc.aweme.groupshot.notice.ContentItem;
import com.ss.android.ugc.aweme.groupshot.notice.CoverImages;
import com.ss.android.ugc.aweme.groupshot.notice.CustomCommonLogInfo;
import com.ss.android.ugc.aweme.groupshot.notice.CustomLogInfo;
import com.ss.android.ugc.aweme.groupshot.notice.DynamicCardServerData;
import com.ss.android.ugc.aweme.groupshot.notice.Extra;
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo;
import com.ss.android.ugc.aweme.im.message.content.FakeMsgContent;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;

public final class GroupShotBannerMessageHandler implements ChatMessageHandler {
    /**
     * Holds one delegated-property reference, for ttDispatchers, built in the static initializer
     * below.
     */
    public static final DelegatedProperty<Object>[] properties;
    public ContextCoroutineScope scope;
    /**
     * It is volatile so that the double-checked lookup sees a fully published value.
     */
    public volatile DispatcherConfig dispatchers;
    /**
     * The flag is read once per instance, which fixes the scope path used for that instance's
     * whole lifetime.
     */
    public final int lazyScopeFlag = LazyInitFlags.mode;
    public final int maxCount;
    public final int preloadCount;
    public final int priority;
    public final LazyValue scopeLazy;

    static {
        DelegatedProperty[] refs = new DelegatedProperty[1];
        DelegatedPropertyImpl ref = new DelegatedPropertyImpl(GroupShotBannerMessageHandler.class, "ttDispatchers",
                "getTtDispatchers()Lcom/ss/android/ugc/aweme/utils/dispatchers/TTDispatchers;", 0);
        refs[0] = ref;
        properties = refs;
    }

    public GroupShotBannerMessageHandler() {
        // These fixed values are what getMaxCount, getPreloadCount and getPriority return.
        maxCount = 2;
        preloadCount = 2;
        priority = 1;
        // a negative flag selects the lazily created scope instead of the one built on first use
        scopeLazy = lazyScopeFlag < 0 ? LazyFactory.lazy(new CoroutineScopeProvider(this)) : null;
    }

    @Override
    public boolean canHandle(MsgWrapper msgWrapper) {
        // Never claims a message.
        return false;
    }

    @Override
    public Set<Integer> getSkippedTypes() {
        // Returns null rather than an empty set.
        return null;
    }

    @Override
    public int getPriority() {
        return this.priority;
    }

    @Override
    public int getMaxCount() {
        return this.maxCount;
    }

    public int getPreloadCount() {
        return this.preloadCount;
    }

    @Override
    public void onBind(MsgWrapper msgWrapper, ChatMessageView chatMessageView) {
    }

    @Override
    public void onRecycle() {
    }

    public final FakeMsgContent buildGroupShotBannerMessage(MsgWrapper msgWrapper) {
        Object payload = msgWrapper.payload;
        Integer chatType = null;
        AiGroupShotFakeMsgData aiGroupShotFakeMsgData;
        if (payload instanceof AiGroupShotFakeMsgData) {
            aiGroupShotFakeMsgData = (AiGroupShotFakeMsgData) payload;
        } else {
            aiGroupShotFakeMsgData = null;
        }
        // A payload of any other type, or a null payload, produces no message.
        if (aiGroupShotFakeMsgData == null) {
            return null;
        }
        LazyValue preloadLevel = GroupShotPreloadSetting.level;
        // Level 2 or above preloads the template, and level 3 or above also prefetches it, so
        // level 3 does both.
        if (((Number) preloadLevel.getValue()).intValue() >= 2) {
            CardPreloader preloader = DynamicCardModule.get().getPreloader();
            int preloadSize = GroupShotSettings.get().preloadSize;
            Map templates = SingletonMaps.of(new Pair("aweme://lynxview?channel=tiktok_im_message_template_lynx&bundle=templates%2Fcommon%2Ftemplate.js&surl=https%3A%2F%2Fgecko-source.cdn.example%2Fobj%2Fgecko-resource%2F10%2Fgecko%2Fresource%2Fim_message_template_lynx%2Ftemplates%2Fcommon%2Ftemplate.js&gecko_url_redirection=1&use_forest=1&bdhm_bid=tiktok_dm_lynx&use_spark=1&spark_page=template_dynamic_card", 1));
            AppCoroutineScope coroutineScope;
            if (lazyScopeFlag < 0) {
                coroutineScope = (AppCoroutineScope) scopeLazy.getValue();
            } else {
                coroutineScope = this.scope;
                if (coroutineScope == null) {
                    // double-checked creation of the dispatcher configuration
                    DispatcherConfig dispatcherConfig = this.dispatchers;
                    if (dispatcherConfig == null) {
                        synchronized (this) {
                            dispatcherConfig = this.dispatchers;
                            if (dispatcherConfig == null) {
                                dispatcherConfig = (DispatcherConfig) ServiceLocator.obtain();
                                this.dispatchers = dispatcherConfig;
                            }
                        }
                    }
                    // The scope combines the default dispatcher with a new job, and it is stored
                    // in scope so that later calls reuse it.
                    ContextCoroutineScope created = CoroutineScopeFactory.create(((ContextElement) dispatcherConfig.defaultDispatcher).plus(JobFactory.create()));
                    coroutineScope = created;
                    this.scope = created;
                }
            }
            preloader.preload(preloadSize, templates, coroutineScope);
        }
        if (((Number) preloadLevel.getValue()).intValue() >= 3) {
            DynamicCardModule.get().getPreloader().prefetch(Collections.singletonList("aweme://lynxview?channel=tiktok_im_message_template_lynx&bundle=templates%2Fcommon%2Ftemplate.js&surl=https%3A%2F%2Fgecko-source.cdn.example%2Fobj%2Fgecko-resource%2F10%2Fgecko%2Fresource%2Fim_message_template_lynx%2Ftemplates%2Fcommon%2Ftemplate.js&gecko_url_redirection=1&use_forest=1&bdhm_bid=tiktok_dm_lynx&use_spark=1&spark_page=template_dynamic_card"));
        }
        Pair[] pairs = new Pair[5];
        pairs[0] = new Pair("enter_from", "chat");
        pairs[1] = new Pair("enter_method", BannerPlacement.GROUP_SHOT_CARD.getEntranceValue());
        pairs[2] = new Pair("scene", GroupShotScene.INITIATE.getScene());
        SessionInfo sessionInfo = SessionInfoResolver.resolve(msgWrapper);
        if (sessionInfo != null) {
            chatType = sessionInfo.getChatType();
        }
        // Chat type 0 logs as private and 3 as group. Any other type, or an unresolved session,
        // logs as an empty string.
        String chatTypeName = chatType != null && chatType.intValue() == 0 ? "private"
                : chatType != null && chatType.intValue() == 3 ? "group" : "";
        pairs[3] = new Pair("chat_type", chatTypeName);
        pairs[4] = new Pair("is_lynx", "1");
        // logParams holds the five entries shared by the show event and by the click event, which
        // adds action=add_photo.
        Map logParams = MapUtils.mapOf(pairs);
        Extra extra = new Extra(new CustomCommonLogInfo("initiate_group_shot"));
        // The card's show event carries the parameters after they pass through MapUtils.copyOf.
        Card card = new Card(new CustomLogInfo("show_ai_group_shot_entrance", MapUtils.copyOf(logParams), true));
        // The title and body text come from string resources, while the three cover URLs come
        // straight from the payload.
        ContentItem contentItem = new ContentItem(ResourceStrings.getString(2131831398));
        ContentItem contentItem2 = new ContentItem(ResourceStrings.getString(2131831396));
        CoverImages coverImages = new CoverImages(aiGroupShotFakeMsgData.leftUrl, aiGroupShotFakeMsgData.midUrl, aiGroupShotFakeMsgData.rightUrl);
        ContentItem contentItem3 = new ContentItem(ResourceStrings.getString(2131831397));
        Map clickParams = MapUtils.plus(logParams, new Pair("action", "add_photo"));
        // The button deep-links to the group-shot start page and logs its click with clickParams.
        Button button = new Button("aweme://im/ai-group-shot-get-start", contentItem3, new CustomLogInfo("click_ai_group_shot_entrance", clickParams, true));
        BizData bizData = new BizData(extra, card, contentItem, contentItem2, coverImages, button);
        DynamicCardServerData dynamicCardServerData = new DynamicCardServerData("notice-group-shot", bizData);
        // The returned content pairs this JSON card with the payload's effectId.
        String cardJson = JsonUtils.toJson(dynamicCardServerData);
        return new AIGroupShotBannerFakeMsgContent(cardJson, aiGroupShotFakeMsgData.effectId);
    }
}
