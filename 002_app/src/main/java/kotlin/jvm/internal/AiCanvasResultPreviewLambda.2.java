/*
 * Holds the bodies of many small one-argument lambdas, each written as a static method that takes
 * the lambda instance and the call argument. Every method casts captured0 and captured1 to the
 * types it needs, so the two captured values must match the method that runs. The bodies cover
 * several jobs: wiring dialog buttons, building localized labels from contact lookups, forwarding
 * calls to bridges and registries, resolving or registering provider entries, reporting
 * share-panel events, building a collaboration request, completing a bridge sheet call and
 * queueing a send task. Most bodies return Unit.INSTANCE. The label builders return strings,
 * resolveProviderState returns a result object and enqueueTaskAction returns a Boolean.
 */
package kotlin.jvm.internal;

import app.ui.AccountService2;
import app.ui.ActiveStatusRequest;
import app.ui.ArgFormatter;
import app.ui.BridgeCallbacks;
import app.ui.BridgeContext;
import app.ui.CanvasCardInfo;
import app.ui.CanvasProcessStatus;
import app.ui.ChatMessage2;
import app.ui.ChatRuntime;
import app.ui.ChatSubtitleFormatter;
import app.ui.ChatTitleFormatter;
import app.ui.CollaborationRequest;
import app.ui.ComponentListener;
import app.ui.ComponentRegistry2;
import app.ui.ComponentRequest;
import app.ui.ContactApiProvider;
import app.ui.ContactRepository2;
import app.ui.ContextProvider5;
import app.ui.ContextStack;
import app.ui.ContextState;
import app.ui.Conversation;
import app.ui.ConversationBridge;
import app.ui.ConversationQuery3;
import app.ui.ConversationResult;
import app.ui.DefaultConversationMemberManager;
import app.ui.DialogBuilder4;
import app.ui.ImRuntimeBridge;
import app.ui.ItemList3;
import app.ui.LambdaBase;
import app.ui.ListUtils3;
import app.ui.LiveChannelType;
import app.ui.LoadState;
import app.ui.ModelFactory;
import app.ui.PendingTaskMarker;
import app.ui.ProviderEntry;
import app.ui.ProviderKey;
import app.ui.ProviderRegistry;
import app.ui.ProviderRequest;
import app.ui.ProviderSession;
import app.ui.ProviderStatus;
import app.ui.RepostTextChecker;
import app.ui.ReportHelper;
import app.ui.ResponseCallback;
import app.ui.ResultById;
import app.ui.ResultByKey;
import app.ui.ResultCreated;
import app.ui.ResultEmpty;
import app.ui.ResultFailure;
import app.ui.ResultFound;
import app.ui.ResultHolder;
import app.ui.ResultIdle;
import app.ui.SendEvent;
import app.ui.SendTask;
import app.ui.ShareActionHandler;
import app.ui.ShareEventTracker;
import app.ui.ShareIdResolver;
import app.ui.ShareItemAction;
import app.ui.ShareItemCollector;
import app.ui.ShareSession;
import app.ui.ShareToUserView;
import app.ui.SheetHost;
import app.ui.SheetResultModel;
import app.ui.StringBuilderUtils;
import app.ui.TaskEvents;
import app.ui.ViewPostRunnable;

import android.content.Context;
import android.os.BaseBundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.bytedance.assem.arch.core.Assembler;
import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.favorites.business.collaboration.CollaborativeUserInfo;
import com.ss.android.ugc.aweme.im.ai.canvas.composer.mention.invite.SaInvitePanelFragment;
import com.ss.android.ugc.aweme.im.common.model.BaseContact;
import com.ss.android.ugc.aweme.im.contacts.api.IMContactApi;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMConversation;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser;
import com.ss.android.ugc.aweme.im.sdk.chat.data.dto.QuotedMessageInfo;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.setting.page.authmanager.AuthAppInfoFragment;
import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage;

import detailpage.ui.DetailMediaGridSharedCollectionsPageCellAssem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.b0;

/**
 * Implements Function1 so a single instance with its two captured values can be passed wherever a
 * one-argument callback is expected.
 */
public class AiCanvasResultPreviewLambda extends LambdaBase implements Function1 {
    // Values captured by the lambda; their types depend on the variant being invoked.
    public Object captured0;
    public Object captured1;

    /**
     * Sets both dialog buttons from the captured values: the primary action gets an adapter built
     * from the captured Context and fragment, and the secondary action gets an adapter built from
     * the fragment alone.
     */
    public static final Object buildAuthAppDialog(AiCanvasResultPreviewLambda i, Object o) {
        DialogBuilder4 dialog = (DialogBuilder4) o;
        dialog.setPrimaryButton(online.lihon.tiktok.R.string.auth_app_primary_action,
                new LambdaAdapter4((Context) i.captured0, (AuthAppInfoFragment) i.captured1, 171));
        dialog.setSecondaryButton(online.lihon.tiktok.R.string.auth_app_secondary_action,
                new LambdaAdapter4((AuthAppInfoFragment) i.captured1, 172));
        return Unit.INSTANCE;
    }

    /**
     * Returns the repost label: the fixed string resource alone, or, when
     * RepostTextChecker.hasText accepts the repost text, that string, a space and the text. For
     * example, resource text "A" and repost text "hi" give "A hi".
     */
    public static final Object repostTextLabel(AiCanvasResultPreviewLambda i, Object o) {
        Context context = (Context) o;
        RepostTextChecker l0 = (RepostTextChecker) i.captured0;
        String repostText = ((QuotedMessageInfo.QuotedRepostTemplateInfo) i.captured1).repostText;
        // getClass() on the captured checker throws NullPointerException if it is null, before the
        // static check runs.
        l0.getClass();
        if (RepostTextChecker.hasText(repostText)) {
            return StringBuilderUtils.release(StringBuilderUtils.acquire().append(context.getString(2131832666)).append(' ').append(((QuotedMessageInfo.QuotedRepostTemplateInfo) i.captured1).repostText));
        }
        return context.getString(2131832666);
    }

    /**
     * Fills a string resource with the contact's display name. The conversation id goes through
     * ImRuntimeBridge.parseTimestamp, and the resulting number, turned back into a string, is the
     * key for the local contact lookup tagged "im_local_db".
     */
    public static final Object displayNameSubtitle(AiCanvasResultPreviewLambda i, Object o) {
        Context context = (Context) o;
        Object[] os = new Object[1];
        ChatSubtitleFormatter l0 = (ChatSubtitleFormatter) i.captured0;
        ChatMessage2 l1 = (ChatMessage2) i.captured1;
        l0.getClass();
        String s = String.valueOf(ImRuntimeBridge.parseTimestamp(l1.getConversationId()));
        IMContactApi.Companion.getClass();
        IMContactApi api = ContactApiProvider.getInstance();
        // s1 stays null when the contact API, its repository or the contact is missing, and that
        // null is still passed to ArgFormatter.format, so a string is always returned.
        String s1 = null;
        if (api != null) {
            ContactRepository2 b = api.getContactRepository();
            if (b != null) {
                BaseContact contact = b.getContactLocal(s, null, "im_local_db");
                if (contact != null) {
                    s1 = contact.getDisplayName();
                }
            }
        }
        os[0] = ArgFormatter.format(s1);
        return context.getString(2131832771, os);
    }

    /**
     * Works like displayNameSubtitle, but looks the contact up with getContactByThought, passing
     * the parsed id as both key arguments with the tag "thought", and uses the nickname.
     */
    public static final Object thoughtNicknameLabel(AiCanvasResultPreviewLambda i, Object o) {
        Context context = (Context) o;
        Object[] os = new Object[1];
        ChatTitleFormatter l0 = (ChatTitleFormatter) i.captured0;
        ChatMessage2 l1 = (ChatMessage2) i.captured1;
        l0.getClass();
        long l = ImRuntimeBridge.parseTimestamp(l1.getConversationId());
        IMContactApi.Companion.getClass();
        IMContactApi api = ContactApiProvider.getInstance();
        ContactRepository2 b;
        BaseContact contact;
        String nickName;
        // The short-circuit chain stops at the first null, whether that is the API, the repository
        // or the contact, and leaves nickName null.
        if (api == null || (b = api.getContactRepository()) == null || (contact = b.getContactByThought(String.valueOf(l), String.valueOf(l), "thought")) == null) {
            nickName = null;
        } else {
            nickName = contact.getNickName();
        }
        os[0] = ArgFormatter.format(nickName);
        return context.getString(2131851881, os);
    }

    /**
     * Passes the captured list and the incoming callback straight to the bridge delegate's
     * fetchList. The delegate decides when the callback fires.
     */
    public static final Object fetchConversationList(AiCanvasResultPreviewLambda i, Object o) {
        ResponseCallback callback = (ResponseCallback) o;
        ((ConversationBridge) i.captured0).delegate.fetchList((List) i.captured1, callback);
        return Unit.INSTANCE;
    }

    /**
     * Same forwarding as fetchConversationList, but through the delegate's fetchListAlt.
     */
    public static final Object fetchConversationListAlt(AiCanvasResultPreviewLambda i, Object o) {
        ResponseCallback callback = (ResponseCallback) o;
        ((ConversationBridge) i.captured0).delegate.fetchListAlt((List) i.captured1, callback);
        return Unit.INSTANCE;
    }

    /**
     * Asks handlerProvider for the handler registered under the query's key, then gives that
     * handler both the query and the incoming result.
     */
    public static final Object updateConversationResult(AiCanvasResultPreviewLambda i, Object o) {
        ConversationResult e = (ConversationResult) o;
        ((DefaultConversationMemberManager) i.captured0).handlerProvider.invoke(((ConversationQuery3) i.captured1).key).onResult((ConversationQuery3) i.captured1, e);
        return Unit.INSTANCE;
    }

    /**
     * Hands a ViewPostRunnable to HandlerHook.viewPost instead of running it inline. The runnable
     * carries the view, the fragment and the boolean argument.
     */
    public static final Object postViewCallback(AiCanvasResultPreviewLambda i, Object o) {
        boolean booleanValue = (Boolean) o;
        Fragment l0 = (Fragment) i.captured0;
        View l1 = (View) i.captured1;
        HandlerHook.viewPost(l1, new ViewPostRunnable(l1, l0, booleanValue));
        return Unit.INSTANCE;
    }

    /**
     * Resolves a provider entry for the captured request against the captured registry. It returns
     * ResultIdle while the context is not ready, and ResultEmpty when the request's stack is not
     * the context's current stack or the stack's current provider is not the request's context. It
     * returns ResultFailure when the binding no longer matches the given state. Otherwise it tries
     * three lookups and, if all miss, creates and registers a new entry.
     */
    public static final Object resolveProviderState(AiCanvasResultPreviewLambda i, Object o) {
        ContextState jl = (ContextState) o;
        if (!((ProviderRequest) i.captured0).context.isReady()) {
            return ResultIdle.INSTANCE;
        }
        ProviderRequest l0 = (ProviderRequest) i.captured0;
        ContextStack jw = l0.stack;
        // Both checks here compare object identity, not equality.
        if (jw == l0.context.currentStack) {
            ContextProvider5 jb = jw.current();
            ProviderRequest l01 = (ProviderRequest) i.captured0;
            if (jb == l01.context) {
                ProviderRegistry l1 = (ProviderRegistry) i.captured1;
                ContextState jl1 = l01.binding;
                l1.getClass();
                // Names the first part of the binding that no longer matches the given state.
                boolean z1 = Intrinsics.areEqual(jl1.instance, jl.instance);
                // l is never reassigned. It supplies the null expiry for entries created while
                // still loading.
                Long l = null;
                String s;
                if (!z1) {
                    s = "instance";
                } else if (!Intrinsics.areEqual(jl1.attempt, jl.attempt)) {
                    s = "attempt";
                } else {
                    if (Intrinsics.areEqual(jl1.generation, jl.generation)) {
                        // First lookup uses the bound instance as the key into byProvider. A hit
                        // returns ResultFound.
                        ProviderEntry ma = (ProviderEntry) ((ProviderRegistry) i.captured1).byProvider.get(((ProviderRequest) i.captured0).binding.instance);
                        if (ma != null) {
                            return new ResultFound(ma.snapshot());
                        }
                        // The session id becomes the byInstance key. It is also stored with any
                        // new entry, so later lookups by session id can reach that entry.
                        String s1 = ((ProviderRequest) i.captured0).context.getCurrentSession().id;
                        // When b0.LJJJJIZL(s1) is true or the session id is null, the request's
                        // instanceId is used as the key instead.
                        if (!!b0.LJJJJIZL(s1) || s1 == null) {
                            s1 = ((ProviderRequest) i.captured0).instanceId;
                        }
                        Object o1 = ((ProviderRegistry) i.captured1).byInstance.get(s1);
                        if (o1 != null) {
                            ProviderEntry ma1 = (ProviderEntry) ((ProviderRegistry) i.captured1).byProvider.get(o1);
                            if (ma1 != null) {
                                return new ResultById(ma1.snapshot());
                            }
                        }
                        // Third lookup wraps instanceId in a fresh ProviderKey and maps it through
                        // byKey, then through byProvider. A hit returns ResultByKey.
                        LinkedHashMap map = ((ProviderRegistry) i.captured1).byKey;
                        String s2 = ((ProviderRequest) i.captured0).instanceId;
                        Object o2 = map.get(new ProviderKey(s2));
                        if (o2 != null) {
                            ProviderEntry ma1 = (ProviderEntry) ((ProviderRegistry) i.captured1).byProvider.get(o2);
                            if (ma1 != null) {
                                return new ResultByKey(ma1.snapshot());
                            }
                        }
                        ProviderRequest l02 = (ProviderRequest) i.captured0;
                        LoadState si = l02.loadState;
                        ProviderStatus mi;
                        // AVAILABLE needs all three load flags. For example, created and attached
                        // but not yet loaded gives LOADING.
                        if (si.created && si.attached && si.loaded) {
                            mi = ProviderStatus.AVAILABLE;
                        } else {
                            mi = ProviderStatus.LOADING;
                        }
                        ContextState jl2;
                        ProviderSession session;
                        String s3;
                        ProviderStatus mi1;
                        // Only AVAILABLE entries bump the registry's generation counter and get an
                        // expiry from expiryFor. LOADING entries store null for both, so they use
                        // up no generation numbers.
                        ProviderEntry ma1 = new ProviderEntry<>(session = (jl2 = l02.binding).instance, s3 = l02.instanceId, l02.context, l02.config, s1,
                                jl2.attempt, jl2.generation, mi,
                                mi == (mi1 = ProviderStatus.AVAILABLE) ? Long.valueOf(((ProviderRegistry) i.captured1).generation.incrementAndGet()) : null,
                                mi == mi1 ? ((ProviderRegistry) i.captured1).expiryFor(((ProviderRequest) i.captured0).lifetime) : l);
                        ((ProviderRegistry) i.captured1).byProvider.put(session, ma1);
                        ((ProviderRegistry) i.captured1).byInstance.put(s1, session);
                        ((ProviderRegistry) i.captured1).byKey.put(new ProviderKey(s3), session);
                        // Before this return, the new entry is indexed in byProvider under the
                        // session, in byInstance under s1 and in byKey under instanceId. A later
                        // call with the same bound instance can then be answered by the first
                        // lookup.
                        return new ResultCreated(ma1.snapshot());
                    }
                    // Reached only when instance and attempt match but generation differs.
                    s = "generation";
                }
                return new ResultFailure(s);
            }
        }
        return ResultEmpty.INSTANCE;
    }

    /**
     * Runs the share action for the captured view and then reports the long press. When the
     * session has a share package, the action is wrapped and given to runBeforeShare, and that
     * method controls when it runs. Without a package, the action is invoked at once. The report
     * is built in either case.
     */
    public static final Object onSharePanelLongPress(AiCanvasResultPreviewLambda i, Object o) {
        ShareSession d = ((ShareItemCollector) i.captured0).session;
        Context context = ((View) i.captured1).getContext();
        View l1 = (View) i.captured1;
        ShareItemAction cz = new ShareItemAction((ShareItemCollector) i.captured0, l1);
        BaseSharePackage bsp = d.shareEvents.sharePackage;
        if (bsp != null) {
            bsp.runBeforeShare(context, null, l1, new ActivityStateLambda(cz, 989));
        } else {
            cz.invoke();
        }
        ShareItemCollector l0 = (ShareItemCollector) i.captured0;
        l0.getClass();
        HashMap<String, String> map = new HashMap<>();
        String s = ShareIdResolver.resolve(l0.contact);
        // o1 defaults to "", so every contact that is not an IMUser reports an empty follow
        // status.
        Object o1 = "";
        map.put("to_user_id", s == null ? "" : s);
        map.put("rank_index", String.valueOf(l0.rankIndex));
        IMContact contact = l0.contact;
        // icon_type is "private" for a single user, "group" for a conversation and "" for any
        // other contact kind.
        map.put("icon_type", contact instanceof IMUser ? "private" : contact instanceof IMConversation ? "group" : "");
        IMContact contact1 = l0.contact;
        String s1;
        if (contact1 instanceof IMUser) {
            ShareEventTracker.instance.getClass();
            // Relation type is looked up only for users and stays "" otherwise.
            s1 = ShareEventTracker.getRelationType(contact1, "");
        } else {
            s1 = "";
        }
        map.put("share_relation_type", s1);
        map.put("panel_source", "long_press");
        IMContact contact2 = l0.contact;
        if (contact2 instanceof IMUser) {
            IMUser user = (IMUser) contact2;
            if (user != null) {
                o1 = user.getFollowStatus();
            }
        }
        // For users this is the boxed follow status turned into text.
        map.put("share_follow_status", o1.toString());
        map.put("is_chosen", "1");
        ShareActionHandler handler = l0.shareHandler;
        // With no share handler the filled map is simply dropped and nothing is reported.
        if (handler != null) {
            handler.report(map);
        }
        return Unit.INSTANCE;
    }

    /**
     * Reports the chosen contact for result code 0 with panel source "long_press_panel", and for
     * code 2 with "chat_room". Any other code reports nothing. Afterwards, whatever the code, it
     * records a click_send event when the share package's aweme_type extra is one of the two
     * values checked below.
     */
    public static final Object onShareClickResult(AiCanvasResultPreviewLambda i, Object o) {
        int intValue = ((Number) o).intValue();
        if (intValue != 0) {
            if (intValue == 2) {
                IMContact l0 = (IMContact) i.captured0;
                ShareItemCollector l1 = (ShareItemCollector) i.captured1;
                // The collector's ActiveStatusRequest is changed in place, so its rankIndex and
                // panelSource stay overwritten for anyone else holding it. When it is null,
                // reportContact receives null.
                ActiveStatusRequest tt = l1.activeStatusRequest;
                if (tt != null) {
                    tt.rankIndex = l1.rankIndex;
                    tt.panelSource = "chat_room";
                } else {
                    tt = null;
                }
                ReportHelper.reportContact(l0, tt);
            }
        } else {
            IMContact l0 = (IMContact) i.captured0;
            ShareItemCollector l1 = (ShareItemCollector) i.captured1;
            ActiveStatusRequest tt = l1.activeStatusRequest;
            if (tt != null) {
                tt.rankIndex = l1.rankIndex;
                tt.panelSource = "long_press_panel";
            } else {
                tt = null;
            }
            ReportHelper.reportContact(l0, tt);
        }
        BaseSharePackage bsp = ((ShareItemCollector) i.captured1).sessionHolder.sharePackage;
        if (bsp != null) {
            BaseBundle extras = bsp.extras;
            if (extras != null) {
                // BaseBundle.getInt returns 0 for a missing key, which matches neither branch, so
                // no event is tracked.
                Integer integer = extras.getInt("aweme_type");
                if (integer != null) {
                    if (integer.intValue() == 502) {
                        // Here 502 is tracked as "video" and 501 as "image", both for the current
                        // user.
                        ChatRuntime.service.getTracker().trackEvent(AccountService2.getCurrentUserId(), "video", "click_send", "1", true);
                    } else if (integer.intValue() == 501) {
                        ChatRuntime.service.getTracker().trackEvent(AccountService2.getCurrentUserId(), "image", "click_send", "1", true);
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Same contact reporting as onShareClickResult for codes 0 and 2, without the aweme_type event
     * tracking.
     */
    public static final Object onShareClickResultNoBundle(AiCanvasResultPreviewLambda i, Object o) {
        int intValue = ((Number) o).intValue();
        // tt starts null, so reportContact gets null whenever the collector has no
        // ActiveStatusRequest.
        ActiveStatusRequest tt = null;
        if (intValue != 0) {
            if (intValue == 2) {
                IMContact l0 = (IMContact) i.captured0;
                ShareItemCollector l1 = (ShareItemCollector) i.captured1;
                ActiveStatusRequest tt1 = l1.activeStatusRequest;
                if (tt1 != null) {
                    tt1.rankIndex = l1.rankIndex;
                    tt1.panelSource = "chat_room";
                    tt = tt1;
                }
                ReportHelper.reportContact(l0, tt);
            }
        } else {
            IMContact l0 = (IMContact) i.captured0;
            ShareItemCollector l1 = (ShareItemCollector) i.captured1;
            ActiveStatusRequest tt1 = l1.activeStatusRequest;
            if (tt1 != null) {
                tt1.rankIndex = l1.rankIndex;
                tt1.panelSource = "long_press_panel";
                tt = tt1;
            }
            ReportHelper.reportContact(l0, tt);
        }
        return Unit.INSTANCE;
    }

    /**
     * Configures the assembler for the captured cell assem in two steps. The first passes a new
     * instance of this class that captures the User and then the assem, the same layout
     * buildCollaborativeInfo reads. The second passes a shared AssemActionLambda instance.
     */
    public static final Object bindShareCellAssem(AiCanvasResultPreviewLambda i, Object o) {
        Assembler assembler = (Assembler) o;
        DetailMediaGridSharedCollectionsPageCellAssem l0 = (DetailMediaGridSharedCollectionsPageCellAssem) i.captured0;
        assembler.configure(l0, new AiCanvasResultPreviewLambda((User) i.captured1, l0, 63));
        assembler.configureWith((DetailMediaGridSharedCollectionsPageCellAssem) i.captured0, AssemActionLambda.getInstance(357));
        return Unit.INSTANCE;
    }

    /**
     * Stores a CollaborationRequest in the holder. It carries the captured user's nickname and uid
     * (both null when there is no user), collaborator info from the view model's current contact,
     * the conversation id, the source "chat_settings" and a callback adapter on the assem.
     */
    public static final Object buildCollaborativeInfo(AiCanvasResultPreviewLambda i, Object o) {
        ResultHolder holder = (ResultHolder) o;
        User l0 = (User) i.captured0;
        String s = null;
        String s1 = l0 != null ? l0.getNickname() : null;
        User l01 = (User) i.captured0;
        if (l01 != null) {
            s = l01.getUid();
        }
        // The current contact is fetched again for each field, and each read is null-checked on
        // its own, so a missing contact yields "" or 0 for each field.
        BaseContact contact = ((DetailMediaGridSharedCollectionsPageCellAssem) i.captured1).getMediaGridVM3().getCurrentContact();
        String s2 = "";
        String uid;
        if (contact == null || (uid = contact.getUid()) == null) {
            uid = "";
        }
        BaseContact contact1 = ((DetailMediaGridSharedCollectionsPageCellAssem) i.captured1).getMediaGridVM3().getCurrentContact();
        String nickName;
        if (contact1 == null || (nickName = contact1.getNickName()) == null) {
            nickName = "";
        }
        BaseContact contact2 = ((DetailMediaGridSharedCollectionsPageCellAssem) i.captured1).getMediaGridVM3().getCurrentContact();
        int i1 = 0;
        UrlModel avatarThumb;
        List<String> urlList;
        String s3;
        // Uses the first avatar URL. A null anywhere in the chain, including a null from
        // ListUtils3.getOrNull, gives "".
        if (contact2 == null || (avatarThumb = contact2.getAvatarThumb()) == null || (urlList = avatarThumb.getUrlList()) == null || (s3 = (String) ListUtils3.getOrNull(0, urlList)) == null) {
            s3 = "";
        }
        IMUser user = ((DetailMediaGridSharedCollectionsPageCellAssem) i.captured1).getMediaGridVM3().getCurrentContact();
        // Follow status falls back to 0 when there is no current contact.
        int i2 = user != null ? user.getFollowStatus() : i1;
        CollaborativeUserInfo info = new CollaborativeUserInfo(uid, nickName, s3, i2);
        Conversation bp = ((DetailMediaGridSharedCollectionsPageCellAssem) i.captured1).getMediaGridVM3().getConversation();
        // The conversation id stays "" when there is no conversation or it has no id.
        if (bp != null) {
            String conversationId = bp.getConversationId();
            if (conversationId != null) {
                s2 = conversationId;
            }
        }
        Integer integer = 60;
        DetailMediaGridSharedCollectionsPageCellAssem l1 = (DetailMediaGridSharedCollectionsPageCellAssem) i.captured1;
        LambdaAdapter4 i3 = new LambdaAdapter4(l1, 192);
        holder.value = new CollaborationRequest(s1, s, "chat_settings", info, s2, integer, i3);
        return Unit.INSTANCE;
    }

    /**
     * Sends "close" to the sheet host's close callback first, then closes the invite panel itself.
     */
    public static final Object closeInvitePanel(AiCanvasResultPreviewLambda i, Object o) {
        ((SheetHost) i.captured0).closeCallback.invoke("close");
        ((SaInvitePanelFragment) i.captured1).closePanel();
        return Unit.INSTANCE;
    }

    /**
     * Registers the listener under the request's key. The matching removal must use the same key
     * and listener.
     */
    public static final Object addComponentWithCallback(AiCanvasResultPreviewLambda i, Object o) {
        ComponentListener a = (ComponentListener) o;
        ((ComponentRegistry2) i.captured0).addComponent(((ComponentRequest) i.captured1).key, a);
        return Unit.INSTANCE;
    }

    /**
     * Undoes addComponentWithCallback by removing the same listener under the same request key.
     */
    public static final Object removeComponentWithCallback(AiCanvasResultPreviewLambda i, Object o) {
        ComponentListener a = (ComponentListener) o;
        ((ComponentRegistry2) i.captured0).removeComponent(((ComponentRequest) i.captured1).key, a);
        return Unit.INSTANCE;
    }

    /**
     * On true, completes the bridge call with a SheetResultModel built for the container id, or
     * for "" when the bridge context or its id is missing. On false, fails the call with code 0
     * and the message "sheet close".
     */
    public static final Object completeSheetResult(AiCanvasResultPreviewLambda i, Object o) {
        if ((Boolean) o) {
            BridgeContext bridgeContext = ((ShareToUserView) i.captured0).IBridgeSdkContext;
            String containerID;
            if (bridgeContext == null || (containerID = bridgeContext.getContainerID()) == null) {
                containerID = "";
            }
            XBaseResultModel model = (XBaseResultModel) ModelFactory.createModel(SheetResultModel.class, containerID);
            ((CompletionBlock) i.captured1).onSuccess(model, "success");
        } else {
            BridgeCallbacks.fail((CompletionBlock) i.captured1, 0, "sheet close", null, 4);
        }
        return Unit.INSTANCE;
    }

    /**
     * Adds a send task for the captured card and returns TRUE, or returns FALSE without changing
     * anything. It refuses when a task already has this card's id, or when an active task already
     * uses the card's event key. The numeric argument is stored in the new task.
     */
    public static final Object enqueueTaskAction(AiCanvasResultPreviewLambda i, Object o) {
        long longValue = ((Number) o).longValue();
        List<SendTask> list = ((TaskEvents) i.captured0).store.tasks;
        CanvasCardInfo l1 = (CanvasCardInfo) i.captured1;
        // The scan runs only on a non-empty list. An empty list passes straight to the next check.
        if (!(list instanceof Collection) || !((ArrayList) list).isEmpty()) {
            for (SendTask task : (ArrayList<SendTask>) (ArrayList) list) {
                if (Intrinsics.areEqual(task.marker.getId(), l1.id)) {
                    return Boolean.FALSE;
                }
            }
        }
        List<SendTask> list1 = ((TaskEvents) i.captured0).store.tasks;
        CanvasCardInfo l11 = (CanvasCardInfo) i.captured1;
        if (!(list1 instanceof Collection) || !((ArrayList) list1).isEmpty()) {
            for (SendTask task : (ArrayList<SendTask>) (ArrayList) list1) {
                // Inactive tasks with the same event key do not block. For example, a finished
                // task for key k still lets a new card with key k through.
                if (Intrinsics.areEqual(task.event.key, l11.event.key) && task.isActive()) {
                    return Boolean.FALSE;
                }
            }
        }
        ItemList3 store = ((TaskEvents) i.captured0).store;
        SendEvent d = ((CanvasCardInfo) i.captured1).event;
        // The pending key is cleared only after both checks pass, so a rejected card keeps its
        // pending entry.
        store.pendingKeys.remove(d.key);
        CanvasCardInfo l12 = (CanvasCardInfo) i.captured1;
        // In RETRY mode the card's retry id is recorded, but only when b0.LJJJJIZL(s) is false.
        if (l12.mode == LiveChannelType.RETRY) {
            ItemList3 retryStore = ((TaskEvents) i.captured0).store;
            String s = l12.retryId;
            retryStore.getClass();
            if (!b0.LJJJJIZL(s)) {
                ItemList3.appendAll(retryStore.retryIds, Collections.singletonList(s));
            }
        }
        List<SendTask> list2 = ((TaskEvents) i.captured0).store.tasks;
        CanvasCardInfo card;
        // The task id is "task:action:" plus the card id, for example "task:action:c1". The marker
        // copies the card id, so a repeat call with the same card hits the first check and returns
        // FALSE.
        SendTask task = new SendTask("task:action:" + ((CanvasCardInfo) i.captured1).id, new PendingTaskMarker((card = (CanvasCardInfo) i.captured1).id, card.mode, card.retryId, card.payload), card.event, CanvasProcessStatus.WAITING_FOR_BOT, longValue, true, 6112);
        ((ArrayList) list2).add(task);
        // TRUE tells the caller a new task was appended.
        return Boolean.TRUE;
    }

}
