/*
 * Bundles twelve chat-detail actions into one two-argument function object, chosen by the variant
 * integer fixed at construction and all bound to one conversation id. invoke switches on that
 * variant and casts receiver and arg to whatever that action needs: a Context or Activity for the
 * navigation actions, or a view model plus host for the coroutine and mute actions. Navigation
 * variants pass the id with a fixed source label to a navigator or router. The wallpaper variants
 * log an entry event first and close the activity only when the launch reports success. The mute
 * variants flip the view model's switch and bump its version counter before handing the request to
 * a callback or coroutine. Any variant outside 0 to 11 returns null instead of Unit.
 */
package kotlin.jvm.internal;

import app.ui.AccountService2;
import app.ui.ActionHost3;
import app.ui.ActionViewModelCoroutine;
import app.ui.AddMemberScene;
import app.ui.AnalyticsLazy;
import app.ui.ChatType3;
import app.ui.ChatroomWallpaperRepositoryFactory;
import app.ui.ChatSettingsNavigator;
import app.ui.ConversationModel;
import app.ui.CoroutineLauncher;
import app.ui.EntryPoint2;
import app.ui.ErrorReporter5;
import app.ui.GroupInfoHelper;
import app.ui.GroupMemberNavigator;
import app.ui.GroupSettingRouter;
import app.ui.GroupTypeUtils;
import app.ui.IMAnalyticsUtilFactory;
import app.ui.ImRuntimeBridge;
import app.ui.LambdaBase;
import app.ui.LoggerHolder2;
import app.ui.ManageGroupNavigator;
import app.ui.MuteCallBindLambda;
import app.ui.MuteCallback;
import app.ui.MuteCoroutine;
import app.ui.StringResolver3;
import app.ui.ToastPosition2;
import app.ui.ToastPresenter;
import app.ui.WallpaperSettingsCallback;
import app.ui.WallpaperSettingsLauncher;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.ViewModelKt;

import com.bytedance.router.SmartRoute;
import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.aweme.IToastHelper;
import com.ss.android.ugc.aweme.chatdetail.redesign.operation.manage.fragment.ManageGroupFragment;
import com.ss.android.ugc.aweme.framework.services.PluggableExtentionKt;
import com.ss.android.ugc.aweme.im.customize.api.wallpaper.conv.IChatroomWallpaperRepository;
import com.ss.android.ugc.aweme.im.customize.api.wallpaper.mob.IChatWallpaperEntryAnalytics;
import com.ss.android.ugc.aweme.im.saas.host.api.feature.push.PushFeature;
import com.ss.android.ugc.aweme.im.sdk.chatdetail.analytics.IMGroupChatDetailAnalytics;
import com.ss.android.ugc.aweme.im.sdk.chatdetail.privacy.AiChatPrivacyFragment;
import com.ss.android.ugc.aweme.im.sdk.chatdetail.refactor.viewmodel.BaseActionViewModel;
import com.ss.android.ugc.aweme.im.sdk.chatdetail.refactor.viewmodel.BaseSwitchActionViewModel;
import com.ss.android.ugc.aweme.im.service.analytics.IIMAnalyticsUtil;
import com.ss.android.ugc.aweme.im.service.analytics.ILogger;
import com.ss.android.ugc.aweme.share.invitelink.InviteLinkFragment;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class ChatDetailActionLambda extends LambdaBase implements Function2 {
    /**
     * Selects which case of invoke runs; it is final, so one instance always performs the same
     * action.
     */
    public final int variant;
    /**
     * Mutable and public; every case reads it at call time, so reassigning it between calls
     * retargets later calls to another conversation.
     */
    public String conversationId;

    public ChatDetailActionLambda(String conversationId, int variant) {
        super(2);
        this.variant = variant;
        this.conversationId = conversationId;
    }

    @Override
    public final Object invoke(Object receiver, Object arg) {
        // Each case casts receiver and arg without checking, so the caller must pass the types
        // that match the variant or a ClassCastException is thrown.
        switch (variant) {
            case 0: {
                // 变体0: 打开聊天设置
                Context ctx = (Context) arg;
                String pageId = AiChatPrivacyFragment._pnsPageId;
                ChatSettingsNavigator.open(ctx, conversationId, "chat_settings");
                return Unit.INSTANCE;
            }
            case 1: {
                // 变体1: 更新推送设置
                String conversationId = this.conversationId;
                Activity activity = (Activity) arg;
                String source = "";
                // The source falls back to the empty string both when the analytics util is absent
                // and when it returns null, so the push feature is never handed a null source.
                IIMAnalyticsUtil analytics = IMAnalyticsUtilFactory.get();
                if (analytics != null) {
                    source = analytics.getConversationSource(conversationId);
                    if (source == null) {
                        source = "";
                    }
                }
                // The source update runs before the settings page is opened; each PushFeature
                // lookup is null-checked on its own, so a missing feature skips that step without
                // failing.
                PushFeature pushFeature = PushFeature.Companion.get();
                if (pushFeature != null) {
                    pushFeature.updateConversationSource(conversationId, source);
                }
                PushFeature feature = PushFeature.Companion.get();
                if (feature != null) {
                    feature.openPushSettings(activity, conversationId);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                // 变体2: 打开添加群成员页
                Context ctx = (Context) arg;
                String conversationId = this.conversationId;
                GroupMemberNavigator.openAddMember(ctx, conversationId, "group_setting", "group_add_member",
                        AddMemberScene.ADD_MEMBER_GROUP_SETTING);
                return Unit.INSTANCE;
            }
            case 3: {
                // 变体3: 打开群管理页
                String conversationId = this.conversationId;
                Context ctx = (Context) arg;
                // A null context makes this variant a no-op that still returns Unit.
                if (ctx != null) {
                    String pageId = ManageGroupFragment._pnsPageId;
                    ManageGroupNavigator.open(ctx, conversationId, "group_setting");
                }
                return Unit.INSTANCE;
            }
            case 4: {
                // 变体4: 通过群设置路由打开页面
                Context ctx = (Context) arg;
                String conversationId = this.conversationId;
                // The router comes from a lazy held by ErrorReporter5, created on first getValue;
                // the cast result is used without a null check.
                GroupSettingRouter router = (GroupSettingRouter) ErrorReporter5.groupSettingRouter.getValue();
                router.open(ctx, conversationId, "group_setting");
                return Unit.INSTANCE;
            }
            case 5: {
                // 变体5: 在 ViewModel 作用域内启动操作协程
                String conversationId = this.conversationId;
                BaseActionViewModel viewModel = (BaseActionViewModel) receiver;
                ActionHost3 host = (ActionHost3) arg;
                // The coroutine is bound to the view model's scope, so it is cancelled when that
                // view model is cleared.
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new ActionViewModelCoroutine(host, conversationId, viewModel, null), 3);
                return Unit.INSTANCE;
            }
            case 6: {
                // 变体6: 从群设置打开聊天壁纸,启动成功后关闭当前页面
                Activity activity = (Activity) arg;
                Lazy<IChatWallpaperEntryAnalytics> analyticsLazy = AnalyticsLazy.entryAnalytics;
                IChatWallpaperEntryAnalytics impl = analyticsLazy.getValue();
                // Analytics runs only when the lazy yields an implementation; the wallpaper launch
                // below happens either way.
                if (impl != null) {
                    GroupTypeUtils groupTypeUtils = GroupTypeUtils.INSTANCE;
                    String conversationId = this.conversationId;
                    // A conversation counts as public if it is either a public group or a fan
                    // group, so a fan group is logged with ChatType3.PUBLIC_GROUP.
                    boolean isPublic = groupTypeUtils.isPublicGroupById(conversationId) || GroupTypeUtils.isFanGroupById(conversationId);
                    String groupId = this.conversationId;
                    impl.trackEntry(EntryPoint2.GROUP_SETTING, isPublic ? ChatType3.PUBLIC_GROUP : ChatType3.GROUP, groupId, AccountService2.getLogContext());
                }
                String conversationId = this.conversationId;
                WallpaperSettingsCallback callback = WallpaperSettingsCallback.CHAT_DETAIL;
                IChatroomWallpaperRepository repository = ChatroomWallpaperRepositoryFactory.get();
                // Passes true here and false in variant 8, the only difference between the two
                // launch calls; the current wallpaper is looked up when a repository exists and
                // null is passed otherwise.
                boolean launched = WallpaperSettingsLauncher.launch(activity, conversationId, true, callback,
                        repository != null ? repository.getConversationWallpaper(this.conversationId) : null);
                // Finishing only on success keeps the user on the current page when the launch
                // fails.
                if (launched) {
                    activity.finish();
                }
                return Unit.INSTANCE;
            }
            case 7: {
                // 变体7: 打开邀请链接;不允许链接邀请时显示提示
                Context ctx = (Context) arg;
                String conversationId = this.conversationId;
                // Returns before any logging, so a null context produces neither an event nor a
                // toast.
                if (ctx == null) {
                    return Unit.INSTANCE;
                }
                // Both branches log click_invite_link with the same keys; only allow_link_invite
                // differs, "1" here and "0" in the else branch.
                if (GroupInfoHelper.INSTANCE.isInviteLinkAllowed(conversationId)) {
                    IMGroupChatDetailAnalytics analyticsTool = IMGroupChatDetailAnalytics.INSTANCE;
                    Pair<String, String>[] analyticsParams = new Pair[3];
                    analyticsParams[0] = new Pair<>("enter_from", "group_setting");

                    analyticsParams[1] = new Pair<>("allow_link_invite", "1");
                    analyticsParams[2] = new Pair<>("conversation_id", conversationId);
                    String currentUserId = AccountService2.getLogContext();
                    analyticsTool.logEvent("click_invite_link", analyticsParams, currentUserId);

                    String pageId = InviteLinkFragment._pnsPageId;
                    // The route carries the conversation id and the group_setting source as
                    // parameters.
                    SmartRoute route = SmartRouter.buildRoute(ctx, "//im/new/detail/invite_link");
                    route.withParam("key_conversation_id", conversationId);
                    route.withParam("enter_from", "group_setting");
                    route.open();
                    // These static fields are set after the route opens and are shared by every
                    // user of IMGroupChatDetailAnalytics, so they overwrite whatever earlier
                    // values were stored there.
                    IMGroupChatDetailAnalytics.enterFrom = "group_setting";
                    IMGroupChatDetailAnalytics.pageName = "invite_link_page";
                } else {

                    IMGroupChatDetailAnalytics.INSTANCE.logEvent("click_invite_link", new Pair[]{
                            new Pair<>("enter_from", "group_setting"),
                            new Pair<>("allow_link_invite", "0"),
                            new Pair<>("conversation_id", conversationId)
                    }, AccountService2.getLogContext());
                    // The toast is shown only when an IToastHelper implementation is plugged in;
                    // otherwise the denial is only logged.
                    IToastHelper pluggedService = (IToastHelper) PluggableExtentionKt.pluggableSpiForReal(IToastHelper.class);
                    if (pluggedService != null) {
                        ToastPosition2 position = ToastPosition2.TOP;
                        String text = StringResolver3.getString(2131832005);
                        ToastPresenter.show(pluggedService, position, text, 0L, null, false, 0, false, null, null, 508);
                    }
                }
                return Unit.INSTANCE;
            }
            case 8: {
                // 变体8: 从单聊打开聊天壁纸,启动成功后关闭当前页面
                Activity activity = (Activity) arg;
                Lazy<IChatWallpaperEntryAnalytics> analyticsLazy = AnalyticsLazy.entryAnalytics;
                IChatWallpaperEntryAnalytics impl = analyticsLazy.getValue();
                if (impl != null) {
                    // The private-chat entry is logged with fixed CHAT_DETAIL and PRIVATE values,
                    // unlike variant 6, which derives the chat type from the group id.
                    EntryPoint2 entryPoint = EntryPoint2.CHAT_DETAIL;
                    ChatType3 chatType = ChatType3.PRIVATE;
                    String pageId = this.conversationId;
                    String extra = AccountService2.getLogContext();
                    impl.trackEntry(entryPoint, chatType, pageId, extra);
                }
                String conversationId = this.conversationId;
                WallpaperSettingsCallback callback = WallpaperSettingsCallback.CHAT_DETAIL;
                IChatroomWallpaperRepository repository = ChatroomWallpaperRepositoryFactory.get();
                boolean launched = WallpaperSettingsLauncher.launch(activity, conversationId, false, callback,
                        repository != null ? repository.getConversationWallpaper(this.conversationId) : null);
                if (launched) {
                    activity.finish();
                }
                return Unit.INSTANCE;
            }
            case 9: {
                // 变体9: 切换免打扰(回调版本),序号用于丢弃过期的回调结果
                BaseSwitchActionViewModel vm = (BaseSwitchActionViewModel) receiver;
                // The new state is the inverse of the current one, so a switch that is on yields
                // false and is logged as "off".
                boolean newState = !vm.isSwitchOn();
                String conversationId = this.conversationId;
                // Example: with switchVersion at 4 a tap stores 5 and passes 5 on; a second tap
                // before the first result arrives stores 6, so the first callback holds 5 while
                // the view model holds 6.
                int seq = vm.switchVersion + 1;
                vm.switchVersion = seq;
                // The switch is updated before the mute request is made, so the UI reflects the
                // new state before any result comes back.
                vm.setSwitchOn(newState);
                ILogger logImpl = LoggerHolder2.getLogger();
                if (logImpl != null) {
                    String paramStr = newState ? "on" : "off";
                    String source = "chat_mute_click";
                    String extra = AccountService2.getLogContext();
                    logImpl.logSwitchClick(conversationId, paramStr, source, extra);
                }
                ConversationModel conversationModel = ImRuntimeBridge.getConversationModel(conversationId);
                // When no conversation model is found, the switch stays at the new state and no
                // mute request is sent.
                if (conversationModel != null) {
                    conversationModel.setMuted(newState, new MuteCallback(vm, conversationModel, seq, newState));
                }
                return Unit.INSTANCE;
            }
            case 10: {
                // 变体10: 切换免打扰(协程版本),开启时传 2,关闭时传 1
                BaseSwitchActionViewModel vm = (BaseSwitchActionViewModel) receiver;
                boolean newState = !vm.isSwitchOn();
                String conversationId = this.conversationId;
                int seq = vm.switchVersion + 1;
                vm.switchVersion = seq;
                vm.setSwitchOn(newState);
                ILogger logImpl = LoggerHolder2.getLogger();
                if (logImpl != null) {
                    String paramStr = newState ? "on" : "off";
                    String source = "chat_mute_click";
                    String extra = AccountService2.getLogContext();
                    logImpl.logSwitchClick(conversationId, paramStr, source, extra);
                }
                int muteState = newState ? 2 : 1;
                // The coroutine receives the same seq and newState that variant 9 gives its
                // callback, so both versions can compare against switchVersion in the same way.
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(vm), null, null, new MuteCoroutine(conversationId, muteState, vm, seq, newState, null), 3);
                return Unit.INSTANCE;
            }
            case 11: {
                // 变体11: 在开关 ViewModel 作用域内启动操作协程
                BaseSwitchActionViewModel vm = (BaseSwitchActionViewModel) receiver;
                ActionHost3 host = (ActionHost3) arg;
                String conversationId = this.conversationId;
                // Follows the same pattern as variant 5, but on the switch view model's scope and
                // with MuteCallBindLambda as the body.
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(vm), null, null, new MuteCallBindLambda(host, conversationId, vm, null), 3);
                return Unit.INSTANCE;
            }
            // Unknown variants return null rather than Unit.
            default:
                return null;
        }
    }
}
