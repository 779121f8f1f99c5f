/*
 * Fallback business chat service in which every hook does nothing or returns an empty value, null
 * or a shared singleton. Most getters return the static singletons held in the fields below, so
 * repeated calls yield the same object. getSessionObserver instead builds a new
 * SessionObserverImpl on each call. PreloadImResourceTask falls back to INSTANCE when the service
 * holder is empty, so its preload request reaches the empty preloader here.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.bytedance.assem.arch.core.Assembler;
import com.bytedance.assem.arch.view.UIContentAssem;
import com.bytedance.im.core.common.statusmsg.BusinessCommandMessage;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.im.b2c.api.IIMBusinessChatService;
import com.ss.android.ugc.aweme.im.b2c.api.model.ClickToChatItemResponse;
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.singlechat.SingleChatAssem;
import com.ss.android.ugc.aweme.im.strategy.businessconfig.ChatFeatureListConf;

import java.util.List;
import java.util.Map;

public final class BusinessChatServiceImpl implements IIMBusinessChatService {

    /**
     * Shared instance. The class holds only static final references, so one object serves every
     * caller.
     */
    public static final BusinessChatServiceImpl INSTANCE = new BusinessChatServiceImpl();
    /**
     * Each field caches another singleton's INSTANCE so the getters below can return it directly.
     * The no-op singletons return empty or null results.
     */
    public static final DefaultChatUiProvider chatUi = DefaultChatUiProvider.INSTANCE;
    public static final ChatNotifier chatNotifier = ChatNotifier.INSTANCE;
    public static final NoOpResourcePreloader resourcePreloader = NoOpResourcePreloader.INSTANCE;
    public static final NoOpLabelResolver labelResolver = NoOpLabelResolver.INSTANCE;
    public static final NoOpLabelProvider labelProvider = NoOpLabelProvider.INSTANCE;
    public static final ConversationRoleProvider roleProvider = ConversationRoleProvider.INSTANCE;
    public static final FeedbackServiceImpl feedbackServiceImpl = FeedbackServiceImpl.INSTANCE;
    public static final StatusCenter statusCenter = StatusCenter.INSTANCE;
    public static final EmptyUserLabelProvider userLabelSource = EmptyUserLabelProvider.INSTANCE;
    public static final NoOpPreloadCallback preloadCallback = NoOpPreloadCallback.INSTANCE;
    public static final NoOpLabelUpdateCallback labelUpdateCallback = NoOpLabelUpdateCallback.INSTANCE;

    /**
     * Nothing is added to the assembler, so the chat screen gets no business-specific assem from
     * this implementation.
     */
    @Override
    public final void attachChatAssem(ChatFeatureListConf chatFeatureListConf, Assembler assembler, Fragment fragment, B2CRequestBody request2, SingleChatAssem singleChatAssem) {}

    @Override
    public final ChatFeatureListConf buildFeatureConf(SessionInfo sessionInfo, IMUser iMUser, IMUser iMUser2) {
        // Null means there is no feature configuration, and callers must handle that case.
        return null;
    }

    @Override
    public final Map<String, List<Integer>> buildTierMap(IMUser user) {
        // An empty map: no user gets any tier entries, whatever is passed in.
        return MapsKt.emptyMap();
    }

    @Override
    public final Object fetchClickToChat(ClickToChatRequest request, Continuation<? super ClickToChatItemResponse> continuation) {
        // A response object is returned directly instead of a suspension marker, so the caller
        // gets it at once. Neither the request nor the continuation is used.
        return new ClickToChatItemResponse(0L, 5, null);
    }

    @Override
    public final AwemeChatInfo getAwemeChatInfo(Aweme aweme, Long l, String str, String str2) {
        return null;
    }

    @Override
    public final AssemClass<? extends UIContentAssem> getAssem() {
        return null;
    }

    @Override
    public final BusinessChatService getBusinessChatService() {
        // This role is filled by the ChatNotifier singleton rather than by a no-op.
        return chatNotifier;
    }

    @Override
    public final ChatActions getChatActions() {
        // Chat actions are served by the StatusCenter singleton.
        return statusCenter;
    }

    @Override
    public final ChatUiProvider getChatUiProvider() {
        return chatUi;
    }

    @Override
    public final LabelProvider getLabelProvider() {
        return labelProvider;
    }

    @Override
    public final LabelResolver2 getLabelResolver() {
        return labelResolver;
    }

    @Override
    public final LabelUpdateCallback getLabelUpdateCallback() {
        return labelUpdateCallback;
    }

    @Override
    public final Object loadActionBarItems(String str, LoadActionBarItemsContinuation loadActionBarItemsContinuation) {
        // Returning null, not a suspension marker, makes null the loaded result that the caller
        // sees.
        return null;
    }

    @Override
    public final void onCommandMessage(BusinessCommandMessage businessCommandMessage) {}

    @Override
    public final void onSessionClosed(String str) {}

    @Override
    public final void onUserChanged(IMUser user) {}

    @Override
    public final PreloadCallback getPreloadCallback() {
        return preloadCallback;
    }

    @Override
    public final ConversationRoleSource getRoleProvider() {
        return roleProvider;
    }

    @Override
    public final SessionObserver getSessionObserver() {
        // A new observer is made on each call, so two calls never return the same instance.
        return new SessionObserverImpl();
    }

    @Override
    public final void init() {}

    @Override
    public final KClass getServiceKClass() {
        // Reports AssemHost as the service's class, looked up through Kotlin reflection.
        return Reflection.getOrCreateKotlinClass(AssemHost.class);
    }

    @Override
    public final LandingPolicy getLandingPolicy() {
        return LandingPolicyImpl.INSTANCE;
    }

    @Override
    public final UserLabelSource getUserLabelSource() {
        return userLabelSource;
    }

    @Override
    public final List<Class<? extends BaseBridgeMethod<?, ?>>> getBridgeMethods() {
        // No bridge methods are registered.
        return EmptyList.INSTANCE;
    }

    @Override
    public final ResourcePreloader getResourcePreloader() {
        return resourcePreloader;
    }

    @Override
    public final FeedbackService getFeedbackService() {
        return feedbackServiceImpl;
    }

    /**
     * Both lifecycle hooks are empty, because the class holds no state to release or reset.
     */
    @Override
    public final void release() {}

    @Override
    public final void reset() {}
}
