/*
 * Bundles many unrelated two-argument callbacks into a single Function2 type. Each constructor
 * stores two captured objects in unwrapped_0 and unwrapped_1 and a selector in switching_field,
 * and invoke(obj, obj2) switches on that selector to run the matching body, casting the captured
 * objects back to the types that body expects. The bodies wire up UI assemblies, update status
 * views and nav bars, save cover images, send analytics events, merge a refreshed order snapshot
 * into cached lists and drive a preview countdown. Each instance holds only its selector and two
 * captured objects, but several bodies also write static holders such as BulletinInflaterCache and
 * ViewedAwemeIds. The selector passed at construction must name a body whose casts fit the
 * constructor's argument types, or invoke fails with a ClassCastException.
 */
package kotlin.jvm.internal;

import app.ui.ActionButton2;
import app.AnchorEventDispatcher;
import app.ui.AvatarImageView;
import app.BoardEventKeys;
import app.ui.BoardParamKey;
import app.BooleanRef;
import app.ui.BulletinAccountStatus;
import app.ui.BulletinChannelType;
import app.ui.BulletinEventTracker;
import app.BulletinFeatureFlag;
import app.BulletinInflaterCache;
import app.ui.BulletinNavigator;
import app.ChatEventKeys;
import app.ChatTouchListener;
import app.ChatroomState;
import app.CollectionUtils;
import app.ui.CollectionUtils3;
import app.ui.ComponentConfig;
import app.CoroutineLauncher;
import app.CoroutineScopeFactory;
import app.ui.CoverImageView;
import app.ui.CoverPathStore;
import app.CoverResult;
import app.CoverSaver;
import app.DebugCtaEvents;
import app.DimenUtils;
import app.ui.DispatcherProvider;
import app.ui.Dispatchers2;
import app.ui.DpConverter;
import app.EditorServices;
import app.EmptyList;
import app.EventBus4;
import app.EventMapBuilder;
import app.ui.EventTracker2;
import app.ui.FeatureToggles3;
import app.FollowStatusEvent;
import app.ui.HighlightGuidePopup;
import app.HostActivity;
import app.ui.IdentityType;
import app.ui.InboxSession;
import app.ui.KClassRef;
import app.LambdaBase;
import app.ui.LazyFactory4;
import app.LazyValue;
import app.ui.ListStatus;
import app.ListUtils;
import app.ListUtils2;
import app.ui.ListUtils3;
import app.MapUtils;
import app.MapUtils2;
import app.MentionRiskCallback;
import app.ui.MessageListAssemblyBinder;
import app.ui.MixAnalytics;
import app.MixPlaylistItem;
import app.ui.NavIconAction;
import app.ui.NavTitle;
import app.NumberFormatOptions;
import app.NumberFormatStyle;
import app.NumberFormatter;
import app.ObjectRef;
import app.OrderConfigHolder;
import app.ui.OrderSnapshotMerger;
import app.OrderStaleFilter;
import app.ui.OrdersLogger;
import app.ui.PanelTarget;
import app.ui.ParamBuilder;
import app.ui.PdpIdentity;
import app.PluralStrings;
import app.PopupRegistry;
import app.ui.PowerListView;
import app.PreloadSwitch;
import app.ProfileEventKeys;
import app.ProfileRecConfig;
import app.ui.ProfileRecPopupType;
import app.ProfileRecTask;
import app.PropertyRef;
import app.PushPermissionHost;
import app.ui.PushPermissionIntroContinuation;
import app.RawItem;
import app.ReceiverEvent;
import app.RelationActionHandler;
import app.RelationProvider;
import app.SensorEvent;
import app.SensorEvent2;
import app.ShowStateEvent;
import app.ShowStateSensor;
import app.ui.StandardStatusUi;
import app.StateHolder;
import app.StateValue;
import app.StatusBinder;
import app.StatusModel;
import app.StatusScene;
import app.StatusView;
import app.StringBuilderUtils;
import app.ui.SubscribeHelper;
import app.Subscription;
import app.ui.TaskExecutor;
import app.ui.TextProvider;
import app.ThumbnailSaver;
import app.ui.TimeUtils7;
import app.TtlConfig;
import app.TypeReference;
import app.ui.UcpTrackingLogger;
import app.UiThread;
import app.ui.ValueHolder5;
import app.ui.VideoCoverFeatureToggle;
import app.VideoSensorHost;
import app.ViewUtils;
import app.ui.ViewVisibility;
import app.ViewedAwemeIds;
import app.VisibilityController;
import app.ui.WorkBenchState;

import Y.ACListenerS97S0200000_15_I1;
import Y.ARunnableS2S0102000_15_I1;
import Y.ARunnableS66S0200000_15_I1;

import android.app.Activity;
import android.content.Context;
import android.content.MutableContextWrapper;
import android.graphics.Bitmap;
import android.os.BaseBundle;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import cover.CoverPreview;

import com.bytedance.assem.arch.core.Assembler;
import com.bytedance.assem.arch.core.UIAssem;
import com.bytedance.assem.arch.view.UIContentAssem;
import com.bytedance.assem.arch.viewModel.AssemVMLazy;
import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.ies.ugc.aweme.rich.model.CommonAdData;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.bytedance.poplayer.core.PopupManager;
import com.bytedance.router.SmartRoute;
import com.bytedance.router.SmartRouter;
import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.navigation.TuxNavBar;
import com.ss.android.ugc.aweme.chatroom.GroupChatAssem;
import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.ordersv2.LocalOrderWrapper;
import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.ordersv2.OrderSnapshotV2;
import com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.pdp.PdpFragment;
import com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.pdp.PdpViewModel;
import com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.sku.SkuBottomSheetFragment;
import com.ss.android.ugc.aweme.creative.model.publish.PublishPreviewModel;
import com.ss.android.ugc.aweme.fcpanchor.render.debug.DebugCtaAnchorProvider;
import com.ss.android.ugc.aweme.feed.hvr.FollowingHvrLabelInFypVM;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.CMPreviewInfo;
import com.ss.android.ugc.aweme.feed.model.ContentModel;
import com.ss.android.ugc.aweme.feed.model.StandardBusinessModel;
import com.ss.android.ugc.aweme.feed.model.SubOnlyVideo;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.aweme.feed.suggestfollowing.ProfileFollowingSuggestViewModel;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.panel.ChatroomEmojiPanelAssem;
import com.ss.android.ugc.aweme.im.ui.recyclerview.ChatLinearLayoutManager;
import com.ss.android.ugc.aweme.inbox.bulletin.BulletinPageFragment;
import com.ss.android.ugc.aweme.inbox.bulletin.assem.BulletinBoardPageHybridAssem;
import com.ss.android.ugc.aweme.inbox.bulletin.assem.memberlist.BulletinMemberNavBarAssem;
import com.ss.android.ugc.aweme.inbox.bulletin.assem.profile.BulletinBoardProfileInfoAssem;
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinProfileViewModel;
import com.ss.android.ugc.aweme.inbox.workbench.assem.WorkBenchMainNavBarAssem;
import com.ss.android.ugc.aweme.mention.ui.page.VideoCaptionMentionPanel;
import com.ss.android.ugc.aweme.mix.choose.PlaylistChoosePanelStatusViewAssem;
import com.ss.android.ugc.aweme.mix.services.IMixFeedService;
import com.ss.android.ugc.aweme.net.NetworkChangeObserver;
import com.ss.android.ugc.aweme.notice.repo.list.bean.EntranceSettings;
import com.ss.android.ugc.aweme.notice.repo.list.bean.InboxEntranceFunction;
import com.ss.android.ugc.aweme.notice.repo.list.bean.WorkBenchNoticeResponse;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.profilerec.ProfileRecommendationService;
import com.ss.android.ugc.aweme.relation.mutual.MutualRelationEmptyCell;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.aweme.socialgame.api.service.ISocialGameService;
import com.ss.android.ugc.profile.business.ur.popup.AvatarAndNicknamePopup;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Two-argument callback whose behaviour is fixed at construction by switching_field; super(2)
 * records the arity of 2 in LambdaBase.
 */
public class AwS442S0200000_15_I1 extends LambdaBase implements Function2 {
    /**
     * Selects the branch of invoke; set once per instance. Values 0 to 32 have bodies, and any
     * other value makes invoke return null instead of Unit.
     */
    public final int switching_field;
    /**
     * First captured object; its runtime type depends on which constructor ran and, for one
     * constructor, on the selector itself.
     */
    public Object unwrapped_0;
    /**
     * Second captured object, read by the same branch as unwrapped_0; some constructors store
     * their parameters in the opposite order to how they are declared.
     */
    public Object unwrapped_1;

    /**
     * Used by the branches that set a state value and then dispose the Subscription held in the
     * ObjectRef's element.
     */
    public AwS442S0200000_15_I1(StateHolder stateHolder, ObjectRef objectRef, int i) {
        super(2);
        this.switching_field = i;
        this.unwrapped_0 = stateHolder;
        this.unwrapped_1 = objectRef;
    }

    /**
     * Parameters are stored in swapped order: the edit model goes into unwrapped_0 and the image
     * view into unwrapped_1, which is the order the cover-preview branch reads them.
     */
    public AwS442S0200000_15_I1(AvatarImageView avatarImageView, VideoPublishEditModel videoPublishEditModel, int i) {
        super(2);
        this.switching_field = i;
        this.unwrapped_0 = videoPublishEditModel;
        this.unwrapped_1 = avatarImageView;
    }

    /**
     * Captures the countdown panel and the BooleanRef flag that the progress branch reads to
     * decide whether the countdown is forced hidden.
     */
    public AwS442S0200000_15_I1(PanelTarget panelTarget, BooleanRef booleanRef, int i) {
        super(2);
        this.switching_field = i;
        this.unwrapped_0 = panelTarget;
        this.unwrapped_1 = booleanRef;
    }

    /**
     * Captures the playlist item (its enterFrom is used for tracking and opening the feed) and a
     * view that supplies the Context.
     */
    public AwS442S0200000_15_I1(MixPlaylistItem mixPlaylistItem, View view, int i) {
        super(2);
        this.switching_field = i;
        this.unwrapped_0 = mixPlaylistItem;
        this.unwrapped_1 = view;
    }

    public AwS442S0200000_15_I1(HighlightGuidePopup highlightGuidePopup, HostActivity hostActivity, int i) {
        super(2);
        this.switching_field = i;
        this.unwrapped_0 = highlightGuidePopup;
        this.unwrapped_1 = hostActivity;
    }

    /**
     * Captures the host and Context that the push-permission branch hands to a background
     * coroutine.
     */
    public AwS442S0200000_15_I1(PushPermissionHost pushPermissionHost, Context context, int i) {
        super(2);
        this.switching_field = i;
        this.unwrapped_0 = pushPermissionHost;
        this.unwrapped_1 = context;
    }

    /**
     * Captures the Context used to read the title string and the nav bar assembly whose profile
     * view model receives the subscriber count.
     */
    public AwS442S0200000_15_I1(Context context, BulletinMemberNavBarAssem bulletinMemberNavBarAssem, int i) {
        super(2);
        this.switching_field = i;
        this.unwrapped_0 = context;
        this.unwrapped_1 = bulletinMemberNavBarAssem;
    }

    /**
     * Stores the button in unwrapped_0 and the view in unwrapped_1, the reverse of the parameter
     * order; the selection-count branch reads them that way.
     */
    public AwS442S0200000_15_I1(View view, ActionButton2 actionButton2, int i) {
        super(2);
        this.switching_field = i;
        this.unwrapped_0 = actionButton2;
        this.unwrapped_1 = view;
    }

    public AwS442S0200000_15_I1(View view, ChatroomEmojiPanelAssem chatroomEmojiPanelAssem, int i) {
        super(2);
        this.switching_field = i;
        this.unwrapped_0 = view;
        this.unwrapped_1 = chatroomEmojiPanelAssem;
    }

    public AwS442S0200000_15_I1(View view, AvatarAndNicknamePopup avatarAndNicknamePopup, int i) {
        super(2);
        this.switching_field = i;
        this.unwrapped_0 = view;
        this.unwrapped_1 = avatarAndNicknamePopup;
    }

    /**
     * Shared by the three subscription branches: the Fragment feeds a lazily built helper and the
     * AssemVMLazy supplies the view model to subscribe to.
     */
    public AwS442S0200000_15_I1(Fragment fragment, AssemVMLazy assemVMLazy, int i) {
        super(2);
        this.switching_field = i;
        this.unwrapped_0 = fragment;
        this.unwrapped_1 = assemVMLazy;
    }

    public AwS442S0200000_15_I1(GroupChatAssem groupChatAssem, KClassRef kClassRef, int i) {
        super(2);
        this.switching_field = i;
        this.unwrapped_0 = groupChatAssem;
        this.unwrapped_1 = kClassRef;
    }

    /**
     * Captures the freshly fetched snapshot and the merger that supplies the alignment, override
     * and staleness rules for the refresh merge.
     */
    public AwS442S0200000_15_I1(OrderSnapshotV2 orderSnapshotV2, OrderSnapshotMerger orderSnapshotMerger, int i) {
        super(2);
        this.switching_field = i;
        this.unwrapped_0 = orderSnapshotV2;
        this.unwrapped_1 = orderSnapshotMerger;
    }

    public AwS442S0200000_15_I1(PdpViewModel pdpViewModel, PdpFragment pdpFragment, int i) {
        super(2);
        this.switching_field = i;
        this.unwrapped_0 = pdpViewModel;
        this.unwrapped_1 = pdpFragment;
    }

    public AwS442S0200000_15_I1(SkuBottomSheetFragment skuBottomSheetFragment, PdpViewModel pdpViewModel, int i) {
        super(2);
        this.switching_field = i;
        this.unwrapped_0 = skuBottomSheetFragment;
        this.unwrapped_1 = pdpViewModel;
    }

    public AwS442S0200000_15_I1(VideoItemParams videoItemParams, ShowStateSensor showStateSensor, int i) {
        super(2);
        this.switching_field = i;
        this.unwrapped_0 = videoItemParams;
        this.unwrapped_1 = showStateSensor;
    }

    /**
     * Chooses slot order from the selector. Only selector 31 keeps the declared order, with params
     * in unwrapped_0 and host in unwrapped_1. Any other value, such as the 32 used by the
     * suggest-view branch, puts the host first, because that branch reads the host from
     * unwrapped_0.
     */
    public AwS442S0200000_15_I1(VideoItemParams videoItemParams, VideoSensorHost videoSensorHost, int i) {
        super(2);
        this.switching_field = i;
        if (i != 31) {
            this.unwrapped_0 = videoSensorHost;
            this.unwrapped_1 = videoItemParams;
        } else {
            this.unwrapped_0 = videoItemParams;
            this.unwrapped_1 = videoSensorHost;
        }
    }

    public AwS442S0200000_15_I1(VideoItemParams videoItemParams, VisibilityController visibilityController, int i) {
        super(2);
        this.switching_field = i;
        this.unwrapped_0 = videoItemParams;
        this.unwrapped_1 = visibilityController;
    }

    public AwS442S0200000_15_I1(BulletinPageFragment bulletinPageFragment, BoardParamKey boardParamKey, int i) {
        super(2);
        this.switching_field = i;
        this.unwrapped_0 = bulletinPageFragment;
        this.unwrapped_1 = boardParamKey;
    }

    public AwS442S0200000_15_I1(BulletinBoardProfileInfoAssem bulletinBoardProfileInfoAssem, View view, int i) {
        super(2);
        this.switching_field = i;
        this.unwrapped_0 = bulletinBoardProfileInfoAssem;
        this.unwrapped_1 = view;
    }

    public AwS442S0200000_15_I1(WorkBenchMainNavBarAssem workBenchMainNavBarAssem, View view, int i) {
        super(2);
        this.switching_field = i;
        this.unwrapped_0 = workBenchMainNavBarAssem;
        this.unwrapped_1 = view;
    }

    public AwS442S0200000_15_I1(VideoCaptionMentionPanel videoCaptionMentionPanel, View view, int i) {
        super(2);
        this.switching_field = i;
        this.unwrapped_0 = videoCaptionMentionPanel;
        this.unwrapped_1 = view;
    }

    public AwS442S0200000_15_I1(PlaylistChoosePanelStatusViewAssem playlistChoosePanelStatusViewAssem, View view, int i) {
        super(2);
        this.switching_field = i;
        this.unwrapped_0 = playlistChoosePanelStatusViewAssem;
        this.unwrapped_1 = view;
    }

    /**
     * Stores the map in unwrapped_0 and the user in unwrapped_1, the reverse of the parameter
     * order; the follow branch reads the entrance page from the map and the user for the follow
     * event.
     */
    public AwS442S0200000_15_I1(User user, Map map, int i) {
        super(2);
        this.switching_field = i;
        this.unwrapped_1 = user;
        this.unwrapped_0 = map;
    }

    public AwS442S0200000_15_I1(MutualRelationEmptyCell mutualRelationEmptyCell, RelationActionHandler relationActionHandler, int i) {
        super(2);
        this.switching_field = i;
        this.unwrapped_0 = mutualRelationEmptyCell;
        this.unwrapped_1 = relationActionHandler;
    }

    public AwS442S0200000_15_I1(VideoPublishEditModel videoPublishEditModel, Function0 function0, int i) {
        super(2);
        this.switching_field = i;
        this.unwrapped_0 = videoPublishEditModel;
        this.unwrapped_1 = function0;
    }

    public AwS442S0200000_15_I1(ISocialGameService iSocialGameService, SessionInfo sessionInfo, int i) {
        super(2);
        this.switching_field = i;
        this.unwrapped_0 = iSocialGameService;
        this.unwrapped_1 = sessionInfo;
    }

    /**
     * The WeakReference lets the debug CTA branch reach the component config without keeping it
     * alive; a cleared reference is treated like a missing item id.
     */
    public AwS442S0200000_15_I1(WeakReference weakReference, DebugCtaAnchorProvider debugCtaAnchorProvider, int i) {
        super(2);
        this.switching_field = i;
        this.unwrapped_0 = weakReference;
        this.unwrapped_1 = debugCtaAnchorProvider;
    }

    /**
     * Stores the service in unwrapped_0 and the activity in unwrapped_1, swapped relative to the
     * parameters, matching the profile recommendation branch.
     */
    public AwS442S0200000_15_I1(HostActivity hostActivity, ProfileRecommendationService profileRecommendationService, int i) {
        super(2);
        this.switching_field = i;
        this.unwrapped_1 = hostActivity;
        this.unwrapped_0 = profileRecommendationService;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each case casts unwrapped_0, unwrapped_1, obj and obj2 to the types its constructor and
        // caller supplied; the casts are not checked beforehand.
        switch (this.switching_field) {
            case 0: {
                ((Assembler) obj).install((GroupChatAssem) this.unwrapped_0, new AwS549S0100000_15_I1((TypeReference) this.unwrapped_1, 7));
                return Unit.INSTANCE;
            }
            case 1: {
                // obj is the produced bitmap and obj2 a Boolean flag that is passed on unchanged
                // with the result. A null bitmap does nothing at all.
                Bitmap bitmap = (Bitmap) obj;
                boolean booleanValue = (Boolean) obj2;
                if (bitmap != null) {
                    CoverPreview coverPreview = CoverPreview.INSTANCE;
                    VideoPublishEditModel videoPublishEditModel = (VideoPublishEditModel) this.unwrapped_0;
                    CoverImageView avatarImageView = (AvatarImageView) this.unwrapped_1;
                    coverPreview.getClass();
                    // A recycled bitmap can no longer be drawn, so it is neither shown nor saved.
                    // The result is still posted below with the same bitmap and flag.
                    if (!bitmap.isRecycled()) {
                        avatarImageView.setImageBitmap(bitmap);
                        CoverSaver.save(videoPublishEditModel);
                    }
                    // Posts the result on every non-null bitmap, whether or not it was shown, so
                    // whoever consumes CoverResult learns about recycled bitmaps too.
                    TaskExecutor.post(new CoverResult<>(bitmap, (VideoPublishEditModel) this.unwrapped_0, booleanValue));
                }
                return Unit.INSTANCE;
            }
            case 2: {
                // Reads the variant id from the view model's passThrough map; a missing key gives
                // null, which is passed on to the click log unchanged.
                String str2 = ((PdpViewModel) this.unwrapped_0).passThrough.get("shopify_variant_id");
                PdpIdentity pdpIdentity = ((PdpViewModel) this.unwrapped_0).identity;
                CommonAdData rawAdData;
                // Prefers the ad data from the view model's identity; when the identity or its
                // rawAdData is null, the fragment's default ad data is used.
                if (pdpIdentity == null || (rawAdData = pdpIdentity.rawAdData) == null) {
                    rawAdData = ((PdpFragment) this.unwrapped_1).getDefaultAdData();
                }
                UcpTrackingLogger ucpTrackingLogger = ((PdpFragment) this.unwrapped_1).analytics;
                // With no analytics logger on the fragment, the click is silently not logged; the
                // values above are still computed.
                if (ucpTrackingLogger != null) {
                    ucpTrackingLogger.logButtonClick(rawAdData, "sku_select", "product_detail", ((PdpViewModel) this.unwrapped_0).passThrough, str2, MapUtils2.emptyMap());
                }
                return Unit.INSTANCE;
            }
            case 3: {
                ((SkuBottomSheetFragment) this.unwrapped_0).reportSkuEvent("sku_select", ((PdpViewModel) this.unwrapped_1).passThrough.get("shopify_variant_id"));
                return Unit.INSTANCE;
            }
            case 4: {
                // obj is the event parameter map and obj2 a callback that runs last, after the
                // event has been emitted and dispatched.
                Map map = (Map) obj;
                Function0 function = (Function0) obj2;
                Reference reference = (WeakReference) this.unwrapped_0;
                String aid = null;
                // Walks reference, config, params provider, params and aweme; any null link leaves
                // aid null.
                if (reference != null) {
                    ComponentConfig config = (ComponentConfig) reference.get();
                    if (config != null) {
                        Function0<VideoItemParams> paramsProvider = config.itemParamsProvider;
                        if (paramsProvider != null) {
                            VideoItemParams params = paramsProvider.invoke();
                            if (params != null) {
                                Aweme aweme = params.getAweme();
                                if (aweme != null) {
                                    aid = aweme.getAid();
                                }
                            }
                        }
                    }
                }
                // Looks up the event name configured for this item id. The map field is cast to
                // LinkedHashMap, so it must hold that type.
                Object eventName = ((LinkedHashMap) ((DebugCtaAnchorProvider) this.unwrapped_1).mapOfCTAEventMap).get(aid);
                // Falls back to "register" when no name is set. The default is remembered for
                // later calls only when aid is non-null, so a null id never adds a null key.
                // Example: aid "123" unseen gives "register" and stores "123" mapped to
                // "register".
                if (eventName == null) {
                    eventName = "register";
                    if (aid != null) {
                        ((DebugCtaAnchorProvider) this.unwrapped_1).mapOfCTAEventMap.put(aid, "register");
                    }
                }
                DebugCtaAnchorProvider debugCtaAnchorProvider = (DebugCtaAnchorProvider) this.unwrapped_1;
                String event = (String) eventName;
                debugCtaAnchorProvider.getClass();
                // The event is emitted only when DebugCtaEvents accepts the map; the ReceiverEvent
                // dispatch and the callback below run either way.
                if (DebugCtaEvents.accepts(map)) {
                    DebugCtaEvents.emit(event, map);
                }
                EventBus4.dispatch(new ReceiverEvent());
                function.invoke();
                return Unit.INSTANCE;
            }
            case 5: {
                // Reacts only when the holder and its value are non-null, then sets the state to
                // true and disposes the captured subscription so this callback stops receiving
                // updates.
                ValueHolder5 holder = (ValueHolder5) obj2;
                if (holder != null && holder.value != null) {
                    ((StateValue) this.unwrapped_0).setValue(Boolean.TRUE);
                    // The ObjectRef is read at call time, not at construction, so a subscription
                    // stored into it after this object was built is still disposed.
                    Subscription subscription = (Subscription) ((ObjectRef) this.unwrapped_1).element;
                    if (subscription != null) {
                        subscription.dispose();
                    }
                }
                return Unit.INSTANCE;
            }
            case 6: {
                ValueHolder5 holder = (ValueHolder5) obj2;
                if (holder != null && holder.value != null) {
                    ((StateValue) this.unwrapped_0).setValue(Boolean.TRUE);
                    Subscription subscription = (Subscription) ((ObjectRef) this.unwrapped_1).element;
                    if (subscription != null) {
                        subscription.dispose();
                    }
                }
                return Unit.INSTANCE;
            }
            case 7: {
                UIAssem it = (UIAssem) obj;
                // The lazy value wraps a helper built from the Fragment; it is created only if the
                // subscribed callback first uses it.
                LazyValue lazyValue = LazyFactory4.lazy(new AwS518S0100000_15_I1((Fragment) this.unwrapped_0, 192));
                // Subscribes the assembly to board events from the view model on the main
                // dispatcher; the trailing 4 is passed through to SubscribeHelper as is.
                SubscribeHelper.subscribe(it, ((AssemVMLazy) this.unwrapped_1).getValue(), BoardEventKeys.INSTANCE, DispatcherProvider.main(), new AwS580S0100000_15_I1(lazyValue, 27), 4);
                return Unit.INSTANCE;
            }
            case 8: {
                UIAssem it = (UIAssem) obj;
                // obj2 is the message list; its layout manager is used only if it is a
                // ChatLinearLayoutManager, otherwise null is handed to the subscriber and the
                // touch listener.
                PowerListView recyclerView = (PowerListView) obj2;
                LazyValue lazyValue = LazyFactory4.lazy(new AwS518S0100000_15_I1((Fragment) this.unwrapped_0, 196));
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                ChatLinearLayoutManager chatLinearLayoutManager;
                if (layoutManager instanceof ChatLinearLayoutManager) {
                    chatLinearLayoutManager = (ChatLinearLayoutManager) layoutManager;
                } else {
                    chatLinearLayoutManager = null;
                }
                // Chat events are delivered on the immediate dispatcher, and the subscriber gets
                // the layout manager, the view model holder and the lazy helper.
                SubscribeHelper.subscribe(it, ((AssemVMLazy) this.unwrapped_1).getValue(), ChatEventKeys.INSTANCE, DispatcherProvider.immediate(), new AwS268S0300000_15_I1(chatLinearLayoutManager, (AssemVMLazy) this.unwrapped_1, lazyValue, 0), 4);
                // Adds a touch listener to the list on each invocation, sharing the same possibly
                // null layout manager.
                recyclerView.addOnItemTouchListener(new ChatTouchListener(chatLinearLayoutManager, recyclerView));
                return Unit.INSTANCE;
            }
            case 9: {
                UIAssem it = (UIAssem) obj;
                LazyValue lazyValue = LazyFactory4.lazy(new AwS518S0100000_15_I1((Fragment) this.unwrapped_0, 197));
                // Same pattern as the board subscription, but for profile events on the immediate
                // dispatcher.
                SubscribeHelper.subscribe(it, ((AssemVMLazy) this.unwrapped_1).getValue(), ProfileEventKeys.INSTANCE, DispatcherProvider.immediate(), new AwS580S0100000_15_I1(lazyValue, 29), 4);
                return Unit.INSTANCE;
            }
            case 10: {
                UIContentAssem it = (UIContentAssem) obj;
                ((ISocialGameService) this.unwrapped_0).registerSession((SessionInfo) this.unwrapped_1, new MessageListAssemblyBinder(it, (ISocialGameService) this.unwrapped_0, (SessionInfo) this.unwrapped_1));
                return Unit.INSTANCE;
            }
            case 11: {
                // obj2 is an integer mode. Zero makes the view fill its parent's height (-1 is the
                // platform's MATCH_PARENT); any other value sizes it from the chatroom state.
                if (((Number) obj2).intValue() == 0) {
                    ((View) this.unwrapped_0).getLayoutParams().height = -1;
                } else {
                    AssemVMLazy heightViewModel = ((ChatroomEmojiPanelAssem) this.unwrapped_1).heightViewModel;
                    PropertyRef<Object>[] properties = ChatroomEmojiPanelAssem.$$delegatedProperties;
                    // Takes 68 percent of the stored window height and truncates to int. Example:
                    // windowHeight 2001 gives 1360.68, stored as 1360.
                    int height = (int) (((ChatroomState) heightViewModel.getValue().getState()).windowHeight * 0.68);
                    ((View) this.unwrapped_0).getLayoutParams().height = height;
                }
                ViewGroup.LayoutParams layoutParams = ((View) this.unwrapped_0).getLayoutParams();
                // The top gravity (48 is the platform's Gravity.TOP) is applied only when the view
                // sits in a FrameLayout; other parent types keep their own layout params
                // untouched.
                if (layoutParams instanceof FrameLayout.LayoutParams) {
                    FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) layoutParams;
                    if (layoutParams2 != null) {
                        layoutParams2.gravity = 48;
                    }
                }
                ((View) this.unwrapped_0).requestLayout();
                return Unit.INSTANCE;
            }
            case 12: {
                // obj2 is the subscriber count. A null count does nothing; a count of zero or
                // below skips the title update but is still passed to the profile view model.
                UIAssem uIContentAssem = (UIAssem) obj;
                Long l = (Long) obj2;
                if (l != null) {
                    long longValue = l.longValue();
                    if (l > 0L) {
                        View view = uIContentAssem.getContainerView();
                        if (view != null) {
                            // The nav bar is looked up in the assembly's container; if the
                            // container or the bar is missing, only the view model update below
                            // happens.
                            TuxNavBar tuxNavBar = (TuxNavBar) view.findViewById(online.lihon.tiktok.R.id.d8t);
                            if (tuxNavBar != null) {
                                NavTitle navTitle = new NavTitle();
                                // Builds the title as the localized label, a space, then the count
                                // in compact form inside parentheses.
                                StringBuilder s = StringBuilderUtils.obtain();
                                s.append(((Context) this.unwrapped_0).getString(2131828446));
                                s.append(" (");

                                // Compact style is requested for the count; the remaining
                                // arguments are forwarded to NumberFormatOptions and
                                // NumberFormatter as is.
                                NumberFormatOptions options = new NumberFormatOptions(null, NumberFormatStyle.COMPACT, null, 13);
                                s.append((Object) NumberFormatter.format(l, options, 0, null, 28));
                                s.append(')');
                                navTitle.title = StringBuilderUtils.build(s);
                                tuxNavBar.setNavTitle(navTitle);
                            }
                        }
                    }
                    ((BulletinProfileViewModel) ((BulletinMemberNavBarAssem) this.unwrapped_1).profileViewModel.getValue()).updateSubscribeCount(l);
                }
                return Unit.INSTANCE;
            }
            case 13: {
                // obj2 is the channel type. The first non-uninitialized value is handled once per
                // fragment, because channelLoaded is set right after the guard.
                BulletinChannelType bulletinChannelType = (BulletinChannelType) obj2;
                // An UNINITIALIZED type returns without setting channelLoaded, so a later real
                // type can still run the preload and send the enter events.
                if (((BulletinPageFragment) this.unwrapped_0).channelLoaded || bulletinChannelType == BulletinChannelType.UNINITIALIZED) {
                    return Unit.INSTANCE;
                }
                ((BulletinPageFragment) this.unwrapped_0).channelLoaded = true;
                // Creator identity counts as author (1); every other identity is 0. This flag
                // picks the layout and fills is_author.
                int isAuthor = bulletinChannelType.getIdentityTpe() == IdentityType.IDENTITY_CREATOR ? 1 : 0;
                Context contextNullable = ((BulletinPageFragment) this.unwrapped_0).getContext();
                // Without a Context the preload step is skipped, but the analytics below still
                // run.
                if (contextNullable != null) {
                    BulletinBoardPageHybridAssem.Companion.getClass();
                    Executor executor = BulletinBoardPageHybridAssem.preloadExecutor.getValue();
                    if (FeatureToggles3.isPreloadEnabled()) {
                        // Writes shared static fields on BulletinInflaterCache, so the preload
                        // task and anything else reading the cache see this executor, inflater and
                        // layout.
                        BulletinInflaterCache.executor = executor;

                        // The inflater is cloned over a MutableContextWrapper, which lets the
                        // wrapper's base context be swapped later without re-creating the
                        // inflater.
                        MutableContextWrapper mutableWrapper = new MutableContextWrapper(contextNullable);
                        BulletinInflaterCache.inflater = ViewUtils.inflaterFrom(mutableWrapper).cloneInContext(mutableWrapper);

                        // Four layouts: the newer-layout toggle picks the pair, and the author
                        // flag picks within the pair.
                        int layoutId = FeatureToggles3.useNewLayout() ?
                                (isAuthor != 0 ? online.lihon.tiktok.R.layout.a7q : online.lihon.tiktok.R.layout.a7s) :
                                (isAuthor != 0 ? online.lihon.tiktok.R.layout.a7p : online.lihon.tiktok.R.layout.a7r);
                        BulletinInflaterCache.layoutId = layoutId;

                        // The background inflate runs only when the preload switch is on, the skip
                        // flag is off and preload is still enabled. It reads the cached inflater
                        // and executor back, so the assignments above must come first.
                        if (PreloadSwitch.isOn()) {
                            FeatureToggles3.INSTANCE.getClass();
                            if (!(Boolean) FeatureToggles3.skipPreinflate.getValue()) {
                                int i3 = BulletinInflaterCache.layoutId;
                                if (FeatureToggles3.isPreloadEnabled()) {
                                    LayoutInflater inflater = BulletinInflaterCache.inflater;
                                    if (inflater != null) {
                                        Executor e = BulletinInflaterCache.executor;
                                        if (e != null) {
                                            e.execute(new ARunnableS2S0102000_15_I1(i3, 5, inflater, 3));
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // A LinkedHashMap keeps insertion order; the same map feeds both the click event
                // and the enter event below.
                LinkedHashMap map = new LinkedHashMap<>();
                String enterFrom = ((BoardParamKey) this.unwrapped_1).enterFrom;
                // A missing enterFrom is sent as an empty string rather than null.
                if (enterFrom == null) enterFrom = "";
                map.put("enter_from", enterFrom);
                // The status is unboxed below without a null check, so a null status in the param
                // key fails with a NullPointerException.
                Integer num = ((BoardParamKey) this.unwrapped_1).status;

                String channelStatus;
                // When the status mode flag is 1 and the type is known, the status comes only from
                // the type's account statuses. Otherwise the status passed in the param key
                // decides.
                if (((Number) BulletinFeatureFlag.channelStatusMode.getValue()).intValue() != 1
                        || bulletinChannelType == BulletinChannelType.UNINITIALIZED) {
                    // An INVALID passed status defers to the type's account statuses: "open" if
                    // any is BULLETIN_OPEN_NORMAL. A status of 1 means "open", and any other value
                    // "close".
                    if (num.intValue() == BulletinAccountStatus.INVALID.getStatus()) {
                        channelStatus = "close";
                        for (BulletinAccountStatus accountStatus : bulletinChannelType.getBulletinAccountStatus()) {
                            if (accountStatus == BulletinAccountStatus.BULLETIN_OPEN_NORMAL) {
                                channelStatus = "open";
                                break;
                            }
                        }
                    } else if (num.intValue() == 1) {
                        channelStatus = "open";
                    } else {
                        channelStatus = "close";
                    }
                } else {
                    channelStatus = "close";
                    for (BulletinAccountStatus accountStatus : bulletinChannelType.getBulletinAccountStatus()) {
                        if (accountStatus == BulletinAccountStatus.BULLETIN_OPEN_NORMAL) {
                            channelStatus = "open";
                            break;
                        }
                    }
                }
                map.put("channel_status", channelStatus);

                // is_subscribed is "1" for subscribed or subscriber-closed types and "0" for
                // not-subscribed; any other type leaves the key absent, so the map lookup for it
                // returns null.
                if (bulletinChannelType == BulletinChannelType.SUBSCRIBED
                        || bulletinChannelType == BulletinChannelType.SUBSCRIBER_CLOSED) {
                    map.put("is_subscribed", "1");
                } else if (bulletinChannelType == BulletinChannelType.NOT_SUBSCRIBED) {
                    map.put("is_subscribed", "0");
                }

                // the click is reported when forced or when the source page is one of the listed ones
                clickReport:
                {
                    // A forced report skips the enter-from check; otherwise the click is dropped
                    // when enterFrom is not in the fragment's report list.
                    if (!((BoardParamKey) this.unwrapped_1).forceReport) {
                        BulletinPageFragment.Companion.getClass();
                        List<String> list = BulletinPageFragment.reportEnterFromList;
                        if (!ListUtils3.contains(((BoardParamKey) this.unwrapped_1).enterFrom, list)) {
                            break clickReport;
                        }
                    }
                    BulletinEventTracker bulletinEventTracker = BulletinEventTracker.INSTANCE;
                    String channelId = String.valueOf(((BulletinPageFragment) this.unwrapped_0).getProfileVm().bulletinId);
                    // Copies the shared map before adding the click-only keys, so action_type and
                    // click_type do not leak into the enter event below.
                    HashMap params = new LinkedHashMap<>(map);
                    params.put("action_type", "click");
                    params.put("click_type", "enter_cell");
                    Boolean isAuthorFlag = isAuthor != 0;
                    bulletinEventTracker.getClass();
                    BulletinEventTracker.trackClick(isAuthorFlag, channelId, params);
                }

                // The enter-page event is sent on every handled call, whether or not the click was
                // reported.
                BulletinEventTracker bulletinEventTracker = BulletinEventTracker.INSTANCE;
                String channelId = String.valueOf(((BulletinPageFragment) this.unwrapped_0).getProfileVm().bulletinId);
                bulletinEventTracker.getClass();
                ParamBuilder params = new ParamBuilder();
                params.putEncoded("enter_from", (String) map.get("enter_from"));
                params.putEncoded("channel_id", channelId);
                params.putEncoded("channel_status", (String) map.get("channel_status"));
                params.putFlag(isAuthor, "is_author");
                // Only non-authors get is_subscribed; for authors the key is omitted.
                if (isAuthor == 0) {
                    params.putString("is_subscribed", (String) map.get("is_subscribed"));
                }
                String sessionId = InboxSession.sessionId;
                // A null inbox session id is sent as an empty string.
                if (sessionId == null) sessionId = "";
                params.putString("inbox_session_id", sessionId);
                EventTracker2.track("enter_bulletin_board_page", params.values);

                return Unit.INSTANCE;
            }
            case 14: {
                UIAssem it = (UIAssem) obj;
                // obj2 is a Boolean; false does nothing. True adds a gear action to the nav bar,
                // but only when the work bench response has a non-empty function settings list.
                if ((Boolean) obj2) {
                    WorkBenchNoticeResponse workBenchResponse = ((WorkBenchState) ((WorkBenchMainNavBarAssem) this.unwrapped_0).workBenchVm.getValue().getState()).response;
                    if (workBenchResponse != null) {
                        EntranceSettings settings = workBenchResponse.getEntranceSettings();
                        if (settings != null) {
                            List<InboxEntranceFunction> functionSettings = settings.functionSettings;
                            if (functionSettings != null && CollectionUtils3.isNotEmpty(functionSettings)) {
                                TuxNavBar navbar = (TuxNavBar) ((View) this.unwrapped_1).findViewById(2131402643);
                                if (navbar != null) {
                                    NavIconAction iconAction = new NavIconAction();
                                    iconAction.applyDefaults();
                                    iconAction.iconRes = online.lihon.tiktok.R.raw.icon_gear;
                                    iconAction.enabled = true;
                                    // The click listener captures the assembly passed as obj and
                                    // the nav bar assembly; what it does lives in that listener's
                                    // own body.
                                    iconAction.setClickListener(new AwS411S0200000_15_I1(it, (WorkBenchMainNavBarAssem) this.unwrapped_0, 50));
                                    navbar.addAction(iconAction);
                                }
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 15: {
                ValueHolder5 holder = (ValueHolder5) obj2;
                // Acts only when the holder is non-null and its value is true; a null value inside
                // the holder fails the Boolean unboxing.
                if (holder != null && (Boolean) holder.value) {
                    BaseBundle args = ((VideoCaptionMentionPanel) this.unwrapped_0).getArguments();
                    // The activity is finished only when the panel was opened with
                    // finish_activity_when_mention_risk set; when the argument is absent it
                    // defaults to false.
                    if (args != null && args.getBoolean("finish_activity_when_mention_risk", false)) {
                        Activity activity = ((VideoCaptionMentionPanel) this.unwrapped_0).getActivity();
                        if (activity != null) {
                            // The risk callback is posted on the view with a 100 ms delay before
                            // finish() is called, so it runs after the finish has been requested.
                            HandlerHook.viewPostDelay((View) this.unwrapped_1, MentionRiskCallback.INSTANCE, 100L);
                            activity.finish();
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 16: {
                // obj2's value is a status name string. A null value fails the string switch;
                // unknown names fall to default and change nothing.
                String layout = (String) ((ValueHolder5) obj2).value;
                switch (layout) {
                    case "Loading": {
                        PlaylistChoosePanelStatusViewAssem playlistChoosePanelStatusViewAssem = (PlaylistChoosePanelStatusViewAssem) this.unwrapped_0;

                        // Loading, empty and generic error states clear isNetworkError; only the
                        // network error state sets it, so the flag reflects the last shown state.
                        playlistChoosePanelStatusViewAssem.isNetworkError = false;

                        StatusView statusView = playlistChoosePanelStatusViewAssem.statusView;
                        if (statusView != null) {
                            ViewUtils.setVisibility(statusView, 0);
                        }

                        StatusView loadingView = ((PlaylistChoosePanelStatusViewAssem) this.unwrapped_0).statusView;
                        if (loadingView != null) {
                            loadingView.showLoading();
                        }
                        break;
                    }
                    case "Dismiss": {
                        StatusView dismissedView = ((PlaylistChoosePanelStatusViewAssem) this.unwrapped_0).statusView;
                        if (dismissedView != null) {
                            // Dismiss hides the status view; it returns right away, with the same
                            // Unit result as the break path used when the view is null.
                            ViewUtils.setVisibility(dismissedView, 8);
                            return Unit.INSTANCE;
                        }
                        break;
                    }
                    case "Empty List": {
                        PlaylistChoosePanelStatusViewAssem playlistChoosePanelStatusViewAssem = (PlaylistChoosePanelStatusViewAssem) this.unwrapped_0;

                        playlistChoosePanelStatusViewAssem.isNetworkError = false;

                        StatusView statusView4 = playlistChoosePanelStatusViewAssem.statusView;
                        if (statusView4 != null) {
                            ViewUtils.setVisibility(statusView4, 0);
                        }

                        PlaylistChoosePanelStatusViewAssem emptyAssem = (PlaylistChoosePanelStatusViewAssem) this.unwrapped_0;
                        StatusView emptyView = emptyAssem.statusView;
                        if (emptyView != null) {
                            // The empty state uses the assembly's lazily built empty status model
                            // and then moves the view down by 86 dp.
                            emptyView.setStatus((StatusModel) emptyAssem.emptyStatus.getValue());
                        }

                        StatusView marginView = ((PlaylistChoosePanelStatusViewAssem) this.unwrapped_0).statusView;
                        if (marginView != null) {
                            marginView.setTopMargin(DpConverter.dp(86));
                        }
                        break;
                    }
                    case "Something Went Wrong": {
                        PlaylistChoosePanelStatusViewAssem playlistChoosePanelStatusViewAssem = (PlaylistChoosePanelStatusViewAssem) this.unwrapped_0;

                        playlistChoosePanelStatusViewAssem.isNetworkError = false;

                        StatusView statusView11 = playlistChoosePanelStatusViewAssem.statusView;
                        if (statusView11 != null) {
                            ViewUtils.setVisibility(statusView11, 0);
                        }

                        StatusView errorView = ((PlaylistChoosePanelStatusViewAssem) this.unwrapped_0).statusView;
                        if (errorView != null) {
                            StatusModel statusModel = new StatusModel();

                            // The generic error model gets a retry callback bound to the assembly;
                            // the callback's behaviour is chosen by its own selector.
                            StatusBinder.bindGenericError(statusModel, new AwS518S0100000_15_I1((PlaylistChoosePanelStatusViewAssem) this.unwrapped_0, 822));
                            errorView.setStatus(statusModel);
                        }
                        break;
                    }
                    case "Network Error": {
                        PlaylistChoosePanelStatusViewAssem playlistChoosePanelStatusViewAssem = (PlaylistChoosePanelStatusViewAssem) this.unwrapped_0;

                        playlistChoosePanelStatusViewAssem.isNetworkError = true;

                        StatusView statusView24 = playlistChoosePanelStatusViewAssem.statusView;
                        if (statusView24 != null) {
                            ViewUtils.setVisibility(statusView24, 0);
                        }

                        PlaylistChoosePanelStatusViewAssem playlistChoosePanelStatusViewAssem1 = (PlaylistChoosePanelStatusViewAssem) this.unwrapped_0;
                        // The error title and message are fetched from the captured view's Context
                        // as a pair: first is the title, second is the message.
                        Pair<String, String> error = TextProvider.networkErrorTexts(((View) this.unwrapped_1).getContext());
                        // The network observer is created once and reused. Later network errors
                        // only call start() on the existing observer, with callbacks bound to the
                        // same assembly.
                        if (playlistChoosePanelStatusViewAssem1.networkObserver == null) {
                            playlistChoosePanelStatusViewAssem1.networkObserver = new NetworkChangeObserver(
                                    new AwS518S0100000_15_I1(playlistChoosePanelStatusViewAssem1, 1328),
                                    new AwS518S0100000_15_I1(playlistChoosePanelStatusViewAssem1, 1329),
                                    true);
                        }
                        NetworkChangeObserver networkObserver = playlistChoosePanelStatusViewAssem1.networkObserver;
                        if (networkObserver != null) networkObserver.start();
                        StatusView statusView3 = playlistChoosePanelStatusViewAssem1.statusView;
                        if (statusView3 != null) {
                            StatusModel model = new StatusModel();
                            AwS518S0100000_15_I1 retry = new AwS518S0100000_15_I1(playlistChoosePanelStatusViewAssem1, 1330);
                            // The error icon is 72 dp in both width and height, converted to a
                            // size once for each dimension.
                            Double iconSize = 72.0;
                            StatusBinder.bindError(model, error.getFirst(), error.getSecond(), DimenUtils.toSize(DpConverter.dp(iconSize)), DimenUtils.toSize(DpConverter.dp(iconSize)), online.lihon.tiktok.R.raw.icon_large_refresh, retry);
                            statusView3.setStatus(model);
                        }
                        break;
                    }
                    default:
                        break;
                }
                return Unit.INSTANCE;
            }
            case 17: {
                Object status2 = obj2;
                // Only EMPTY and FAIL list statuses show the relation empty state; other statuses
                // leave the cell unchanged.
                if (status2 == ListStatus.EMPTY || status2 == ListStatus.FAIL) {
                    MutualRelationEmptyCell cell = (MutualRelationEmptyCell) this.unwrapped_0;
                    RelationActionHandler handler = (RelationActionHandler) this.unwrapped_1;
                    cell.getClass();
                    StandardStatusUi.INSTANCE.setStatusView((StatusView) cell.itemView.findViewById(online.lihon.tiktok.R.id.x73),
                            StatusScene.MUTUAL_RELATION_TAB, new AwS411S0200000_15_I1(cell, handler, 86), null);
                }
                return Unit.INSTANCE;
            }
            case 18: {
                Bitmap bitmap2 = (Bitmap) obj;
                // obj is the frame bitmap and obj2 a Boolean flag; a null bitmap does nothing, so
                // the captured callback is not invoked.
                boolean compressOrigin = (Boolean) obj2;
                if (bitmap2 != null) {
                    if (VideoCoverFeatureToggle.isEnabled()) {
                        // The flag chooses the local preference page passed to the path store: 5
                        // when true, 3 when false.
                        int localPreferencePage = compressOrigin ? 5 : 3;
                        VideoPublishEditModel editModel = (VideoPublishEditModel) this.unwrapped_0;
                        PublishPreviewModel publishPreviewModel = editModel.creativeModel.publishPreviewModel;
                        CoverPathStore coverPathStore = CoverPathStore.INSTANCE;
                        coverPathStore.getClass();
                        // A fresh cover path is created and written to both the preview model and
                        // the edit model, so both refer to the file saved below.
                        publishPreviewModel.firstFramePath = CoverPathStore.createCoverPath(editModel, localPreferencePage);
                        ((VideoPublishEditModel) this.unwrapped_0).setVideoCoverPath(((VideoPublishEditModel) this.unwrapped_0).creativeModel.publishPreviewModel.firstFramePath);
                        VideoPublishEditModel workspaceModel = (VideoPublishEditModel) this.unwrapped_0;
                        String firstFramePath = workspaceModel.creativeModel.publishPreviewModel.firstFramePath;
                        AwS549S0100000_15_I1 onSaved = new AwS549S0100000_15_I1((Function0) this.unwrapped_1, 496);
                        coverPathStore.getClass();
                        // Saves as PNG at quality 100 to that path; the captured callback is
                        // wrapped so it runs through the saved-callback object.
                        coverPathStore.saveCover(workspaceModel, bitmap2, CoverPathStore.getCoverSpec(workspaceModel), localPreferencePage, firstFramePath, 100, Bitmap.CompressFormat.PNG, onSaved);
                    } else {
                        // With the toggle off, an existing cover path is reused. Only when none
                        // exists is the editor's first-frame path derived and written back to the
                        // model.
                        String str = ((VideoPublishEditModel) this.unwrapped_0).getVideoCoverPath();
                        if (str != null) {
                            ((VideoPublishEditModel) this.unwrapped_0).creativeModel.publishPreviewModel.firstFramePath = str;
                        } else {
                            VideoPublishEditModel editModel = (VideoPublishEditModel) this.unwrapped_0;
                            editModel.creativeModel.publishPreviewModel.firstFramePath = EditorServices.get().getEditService().getPathAdapter()
                                    .getFirstFramePath(editModel.getCreativeInfo());
                            editModel.setVideoCoverPath(editModel.creativeModel.publishPreviewModel.firstFramePath);
                        }
                        // Saves the thumbnail to whichever path was chosen above and hands the
                        // captured callback to the saver.
                        ThumbnailSaver.save(bitmap2, ((VideoPublishEditModel) this.unwrapped_0).creativeModel.publishPreviewModel.firstFramePath, 100, (Function0) this.unwrapped_1);
                    }
                }
                return Unit.INSTANCE;
            }
            case 19: {
                // obj2's value is the current selection set; the button is enabled only when at
                // least one item is selected.
                Set value = (Set) ((ValueHolder5) obj2).value;

                ((ActionButton2) this.unwrapped_0).setEnabled(!value.isEmpty());

                // An empty set shows the plain label; otherwise the label is formatted with the
                // count. Example: three selected items pass "3" as the format argument.
                if (value.isEmpty())
                    ((ActionButton2) this.unwrapped_0).setText(((View) this.unwrapped_1).getResources().getString(2131827558));
                else
                    ((ActionButton2) this.unwrapped_0).setText(((View) this.unwrapped_1).getResources().getString(2131827559, String.valueOf(value.size())));

                return Unit.INSTANCE;
            }
            case 20: {
                // obj2 is the item whose close-mark flag controls the corner button; the view must
                // contain that button id, because the cast and listener calls assume it is
                // non-null.
                RawItem rawItem = (RawItem) obj2;
                View findViewById = ((View) this.unwrapped_0).findViewById(online.lihon.tiktok.R.id.m04);

                AvatarAndNicknamePopup popup = (AvatarAndNicknamePopup) this.unwrapped_1;

                TuxIconView closePinInCornerButton = (TuxIconView) findViewById;
                // Shows the corner button when the item asks for the close mark and hides it
                // otherwise; the click listener is set either way.
                ViewUtils.applyVisibility(closePinInCornerButton, rawItem.getShowCloseXMark() ? 0 : 8);

                ViewUtils.setOnClick(closePinInCornerButton, new ACListenerS97S0200000_15_I1(rawItem, popup, 20));
                return Unit.INSTANCE;
            }
            case 21: {
                // obj is the cached first page and obj2 the pending list; both are changed in
                // place, so the caller's lists hold the merged result when this returns.
                List firstPage = (List) obj;
                List pending = (List) obj2;
                StringBuilder entered = StringBuilderUtils.obtain()
                        .append("refresh lambda entered: firstPageBefore=")
                        .append(firstPage.size())
                        .append(", pendingBefore=")
                        .append(pending.size())
                        .append(", remoteCount=");
                List<LocalOrderWrapper> remoteItems = ((OrderSnapshotV2) this.unwrapped_0).items;
                OrdersLogger.log("OrdersV2Repo", StringBuilderUtils.build(entered.append((remoteItems == null ? EmptyList.INSTANCE : remoteItems).size())));

                // A null remote item list is treated as empty, so the merge, filter and log steps
                // still run with a remote count of 0.
                List remote = ((OrderSnapshotV2) this.unwrapped_0).items;
                if (remote == null) {
                    remote = EmptyList.INSTANCE;
                }
                OrderSnapshotMerger merger = (OrderSnapshotMerger) this.unwrapped_1;
                // Aligns the checkout state of each remote item before merging; the normalized
                // list keeps the remote order.
                ArrayList normalized = new ArrayList<>(CollectionUtils.sizeOrDefault(remote, 10));
                for (LocalOrderWrapper rawItem1 : (List<LocalOrderWrapper>) remote) {
                    merger.getClass();
                    normalized.add(OrderSnapshotMerger.alignCheckoutState(rawItem1));
                }

                OrdersLogger.log("OrdersV2Repo", StringBuilderUtils.build(StringBuilderUtils.obtain()
                        .append("refresh lambda normalized remote items: normalizedCount=")
                        .append(normalized.size())));

                OrderSnapshotMerger merger2 = (OrderSnapshotMerger) this.unwrapped_1;
                Iterator normalizedIterator = normalized.iterator();

                // merge remote items into the first page by stable display id
                mergeLoop:
                while (normalizedIterator.hasNext()) {
                    // For each remote item, the first page is searched for an entry with the same
                    // stable display id.
                    LocalOrderWrapper wrap = (LocalOrderWrapper) normalizedIterator.next();
                    merger2.getClass();
                    String stableId = wrap.getStableDisplayId();
                    int index = 0;
                    for (LocalOrderWrapper existing : (List<LocalOrderWrapper>) firstPage) {
                        if (!Intrinsics.areEqual(existing.getStableDisplayId(), stableId)) {
                            index++;
                            continue;
                        }
                        if (index >= 0) {
                            // A match is replaced only when the merger says the remote copy should
                            // override the local one; otherwise the local entry stays.
                            if (OrderSnapshotMerger.shouldOverrideLocal((LocalOrderWrapper) ListProtector.get(firstPage, index), wrap)) {
                                ListProtector.set(firstPage, index, wrap);
                            }
                            continue mergeLoop;
                        }
                        break;
                    }
                    // Items with no match are inserted at the front, one at a time, so new remote
                    // items end up in reverse order. Example: first page [C] and new remote [A, B]
                    // gives [A, C], then [B, A, C].
                    ListProtector.add(firstPage, 0, wrap);
                }

                OrdersLogger.log("OrdersV2Repo", "refresh lambda finished firstPage merge: firstPageAfterMerge=" + firstPage.size());
                OrderSnapshotMerger merger3 = (OrderSnapshotMerger) this.unwrapped_1;
                // Builds a lookup keyed by stable id over the merged first page, with a capacity
                // of at least 16; a later entry with a duplicate id replaces an earlier one.
                int capacity = MapUtils.mapCapacity(CollectionUtils.sizeOrDefault(firstPage, 10));
                HashMap firstPageByStable = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
                for (Object entry : firstPage) {
                    LocalOrderWrapper raw2 = (LocalOrderWrapper) entry;
                    merger3.getClass();
                    firstPageByStable.put(raw2.getStableDisplayId(), entry);
                }

                OrdersLogger.log(
                        "OrdersV2Repo",
                        StringBuilderUtils.build(
                                StringBuilderUtils.obtain()
                                        .append("refresh lambda pendingRemoval: firstPageKeys=")
                                        .append(firstPageByStable.size())));

                int pendingBefore = pending.size();
                // Removes pending entries that match the first-page lookup, using the merger's
                // rule, so an item is not kept in both lists.
                ListUtils2.removeIf(pending, true, new AwS380S0200000_15_I1((OrderSnapshotMerger) this.unwrapped_1, firstPageByStable, 122));
                OrdersLogger.log(
                        "OrdersV2Repo",
                        StringBuilderUtils.build(
                                StringBuilderUtils.obtain()
                                        .append("refresh lambda finished pending removeAll: pendingBefore=")
                                        .append(pendingBefore)
                                        .append(", pendingAfter=")
                                        .append(pending.size())));

                // Stale entries are judged against the current clock and the configured TTL; the
                // same filter is applied to both the pending list and the first page.
                long now = System.currentTimeMillis();
                long ttl = ((TtlConfig) OrderConfigHolder.ttlConfig.getValue()).ttlMillis;
                OrderStaleFilter staleFilter2 = new OrderStaleFilter((OrderSnapshotMerger) this.unwrapped_1, now, ttl);

                ListUtils2.removeIf(pending, true, staleFilter2);
                ListUtils2.removeIf(firstPage, true, staleFilter2);

                int pendingIndex = 0;
                for (Object pendingItem : pending) {
                    int next = pendingIndex + 1;
                    if (pendingIndex < 0) {
                        ListUtils.throwIndexOverflow();
                        throw null;
                    }
                    pendingIndex = next;
                }

                int firstIndex = 0;
                for (Object firstItem : firstPage) {
                    int next = firstIndex + 1;
                    if (firstIndex < 0) {
                        ListUtils.throwIndexOverflow();
                        throw null;
                    }
                    firstIndex = next;
                }

                return Unit.INSTANCE;
            }
            case 22: {
                // Nothing happens when the popup has no uid. Otherwise the profile-enter event is
                // tracked first, then the profile route is opened with matching enter parameters.
                HighlightGuidePopup popup = (HighlightGuidePopup) this.unwrapped_0;
                HostActivity activity = (HostActivity) this.unwrapped_1;
                String uid = popup.uid;
                if (uid != null) {
                    EventMapBuilder eventMap = new EventMapBuilder();
                    eventMap.put("story_type", "story");
                    eventMap.put("to_user_id", uid);
                    eventMap.put("enter_from", "notification_page");
                    eventMap.put("enter_method", "highlight_topcell_user_guide");
                    EventTracker2.track("enter_personal_detail", eventMap.map);
                    // The route is built from the captured activity, and the uid is passed as a
                    // route parameter.
                    SmartRoute route = SmartRouter.buildRoute(activity, "aweme://user/profile/");
                    route.withParam("enter_from", "notification_page");
                    route.withParam("enter_method", "highlight_topcell_user_guide");
                    route.withParam("uid", uid);
                    route.open();
                }
                return Unit.INSTANCE;
            }
            case 23: {
                // Tracks the playlist start with the item's enterFrom, then opens the mix feed
                // through the service lookup with an empty Bundle.
                MixAnalytics playPlaylistReason = MixAnalytics.INSTANCE;
                String str3 = ((MixPlaylistItem) this.unwrapped_0).enterFrom;
                playPlaylistReason.getClass();
                ParamBuilder paramBuilder = new ParamBuilder();
                paramBuilder.putEncoded("enter_from", str3);
                paramBuilder.putEncoded("enter_method", "profile_banner");
                EventTracker2.track("start_first_playlist", paramBuilder.values);

                MixPlaylistItem playlistItem = (MixPlaylistItem) this.unwrapped_0;
                Context context = ((View) this.unwrapped_1).getContext();
                playlistItem.getClass();
                ServiceManager.get().getService(IMixFeedService.class)
                        .openMixFeed(context, new Bundle(), 1, playlistItem.enterFrom, "profile_banner");
                return Unit.INSTANCE;
            }
            case 24: {
                // obj2 is the board id as a Number. It is used as the quantity for the plural
                // string and then stored on the assembly.
                long boardId = ((Number) obj2).longValue();
                BulletinBoardProfileInfoAssem bulletinBoardProfileInfoAssem = (BulletinBoardProfileInfoAssem) this.unwrapped_0;

                View bulletinProfileInfoView = (View) this.unwrapped_1;
                bulletinBoardProfileInfoAssem.getClass();

                // Looks up the view by id twice, once to set the text and once to show it; if the
                // id is missing, both steps are skipped but boardId is still stored.
                TextView tvChannelStrength = (TextView) bulletinProfileInfoView.findViewById(online.lihon.tiktok.R.id.dab);
                if (tvChannelStrength != null) {
                    tvChannelStrength.setText(PluralStrings.get(2131755142, boardId));
                }

                View channelStrengthView1 = bulletinProfileInfoView.findViewById(online.lihon.tiktok.R.id.dab);
                if (channelStrengthView1 != null) {
                    ViewVisibility.setVisibility(0, channelStrengthView1);
                }

                bulletinBoardProfileInfoAssem.boardId = boardId;
                return Unit.INSTANCE;
            }
            case 25: {
                ValueHolder5 holder = (ValueHolder5) obj2;
                String aid = null;
                // A null holder gives a null value; aid is null when params or the aweme is
                // missing.
                Object value = holder != null ? holder.value : null;
                VideoItemParams params = (VideoItemParams) this.unwrapped_0;
                if (params != null) {
                    Aweme aweme = params.getAweme();
                    if (aweme != null) {
                        aid = aweme.getAid();
                    }
                }

                // Shows the controller only when the value equals the current item id.
                // Intrinsics.areEqual treats two nulls as equal, so a null value with no current
                // item also shows it.
                if (Intrinsics.areEqual(value, aid)) {
                    ((VisibilityController) this.unwrapped_1).setVisible(true);
                }

                return Unit.INSTANCE;
            }
            case 26: {
                // Runs the push permission intro in a coroutine on a background scope, with the
                // captured host and Context; this callback returns without waiting for it.
                CoroutineLauncher.launch(CoroutineScopeFactory.create(Dispatchers2.BACKGROUND), null, null, new PushPermissionIntroContinuation((PushPermissionHost) this.unwrapped_0, (Context) this.unwrapped_1, null), 3);
                return Unit.INSTANCE;
            }
            case 27: {
                // obj is the force flag. The follow event is tracked on every call, and the follow
                // status event is posted only when the flag is true.
                boolean sendGenericEnterEventForce = (Boolean) obj;
                String entrance = (String) ((Map) this.unwrapped_0).get("entrance_page");

                // A missing entrance_page entry is sent as an empty enter_from.
                if (entrance == null)
                    entrance = "";

                BulletinEventTracker.INSTANCE.getClass();
                ParamBuilder followParams = new ParamBuilder();
                followParams.putEncoded("enter_from", entrance);
                followParams.putEncoded("enter_method", "bulletin_board");
                EventTracker2.track("follow", followParams.values);
                if (sendGenericEnterEventForce) {
                    BulletinNavigator navigator = BulletinNavigator.INSTANCE;
                    User user = (User) this.unwrapped_1;
                    navigator.getClass();

                    int followType;
                    // Derives the follow type: 0 for a null user, a null status or any non-zero
                    // status. A status of 0 with a private account keeps 4. A status of 0 on a
                    // public account gives 2 when followerStatus is 1, else 1. Example: status 0,
                    // public, followerStatus 1 gives 2.
                    if (user != null) {
                        Integer followStatus = user.getFollowStatus();
                        followType = 4;
                        if (followStatus != null) {
                            if (followStatus.intValue() == 0) {
                                if (user != null) {
                                    if (!user.isSecret()) {
                                        followType = user.getFollowerStatus() == 1 ? 2 : 1;
                                    }
                                } else {
                                    followType = 1;
                                }
                            } else {
                                if (followStatus.intValue() != 4 && followStatus.intValue() != 1) {
                                    followStatus.intValue();
                                }
                                followType = 0;
                            }
                        } else {
                            followType = 0;
                        }
                    } else {
                        followType = 0;
                    }

                    // Posts the follow type together with the same user object, which may be null.
                    EventBus4.post(new FollowStatusEvent(followType, (User) this.unwrapped_1));
                }
                return Unit.INSTANCE;
            }
            case 28: {
                // obj2's value is the show-state event; only events whose aid matches the bound
                // item's aid are handled.
                ShowStateEvent event = (ShowStateEvent) ((ValueHolder5) obj2).value;
                String eventAid = event.aid;
                Aweme aweme = ((VideoItemParams) this.unwrapped_0).getAweme();
                String missingAid = null;

                if (TextUtils.equals(eventAid, aweme != null ? aweme.getAid() : null)) {
                    boolean z = event.show;
                    FollowingHvrLabelInFypVM hvrLabelInFypVM = ((ShowStateSensor) this.unwrapped_1).getHvrLabelVm();

                    StringBuilder logBuilder = StringBuilderUtils.obtain();
                    logBuilder.append("sensor receive showState ");
                    logBuilder.append(z);
                    logBuilder.append(", aid ");
                    Aweme currentAweme = ((VideoItemParams) this.unwrapped_0).getAweme();
                    logBuilder.append(currentAweme != null ? currentAweme.getAid() : missingAid);
                    StringBuilderUtils.build(logBuilder);

                    hvrLabelInFypVM.getClass();
                    // The visibility change is handed to the UI thread with the show flag and the
                    // sensor, since this callback may run off the main thread.
                    UiThread.run(new AwS118S0110000_15_I1(z, (ShowStateSensor) this.unwrapped_1, 3));
                }

                return Unit.INSTANCE;
            }
            case 29: {
                ValueHolder5 valueHolder = (ValueHolder5) obj2;
                // obj2 holds the current play position. A null holder, config, params provider,
                // params or aweme ends the call without any change.
                if (valueHolder != null) {
                    long time = ((Number) valueHolder.value).longValue();
                    ComponentConfig config = ((PanelTarget) this.unwrapped_0).config;
                    if (config != null) {
                        Map<String, Object> abilities = config.params;
                        Function0<VideoItemParams> supplier = config.itemParamsProvider;
                        if (supplier != null) {
                            VideoItemParams params = supplier.invoke();
                            if (params != null) {
                                Aweme aweme1 = params.getAweme();
                                if (aweme1 != null) {
                                    ContentModel contentModel = aweme1.getContentModel();
                                    long duration = 0L;
                                    StandardBusinessModel standardBusinessModel;
                                    CMPreviewInfo cmPreviewInfo;
                                    Long generatedPreviewStartTime;
                                    long startTime;
                                    // The preview start time and duration come from the preview
                                    // info; each falls back to 0 when any link in the chain is
                                    // missing.
                                    if (contentModel != null
                                            && (standardBusinessModel = contentModel.standardBusinessModel) != null
                                            && (cmPreviewInfo = standardBusinessModel.getCmPreviewInfo()) != null
                                            && (generatedPreviewStartTime = cmPreviewInfo.getGeneratedPreviewStartTime()) != null) {
                                        startTime = generatedPreviewStartTime;
                                    } else {
                                        startTime = 0L;
                                    }
                                    ContentModel contentModel1 = aweme1.getContentModel();
                                    if (contentModel1 != null) {
                                        StandardBusinessModel businessModel = contentModel1.standardBusinessModel;
                                        if (businessModel != null) {
                                            CMPreviewInfo previewInfo = businessModel.getCmPreviewInfo();
                                            if (previewInfo != null) {
                                                Long generatedPreviewDuration = previewInfo.getGeneratedPreviewDuration();
                                                if (generatedPreviewDuration != null) {
                                                    duration = generatedPreviewDuration;
                                                }
                                            }
                                        }
                                    }

                                    // elapsed is the position relative to the preview start.
                                    // Example: position 12000 with start 2000 gives elapsed 10000.
                                    long elapsed = time - startTime;
                                    // countdownStart is the point in the preview at which the
                                    // countdown window begins, computed from the duration and
                                    // TimeUtils7.seconds of it; the window runs from there up to
                                    // the duration.
                                    long countdownStart = duration - TimeUtils7.seconds(duration) * 1000L;

                                    // The current position is written into the shared params map
                                    // on every call, before any visibility decision.
                                    abilities.put("cur_play_progress", time);
                                    Object temp = abilities.get("has_ended");

                                    // has_ended counts as true only when the map holds a Boolean
                                    // true; a missing or non-Boolean entry counts as false.
                                    Boolean hasEndedValue = (temp instanceof Boolean) ? (Boolean) temp : null;
                                    boolean hasEnded = hasEndedValue != null ? hasEndedValue : false;

                                    notifyCountdown:
                                    {
                                        // When the captured flag is set, the countdown is always
                                        // hidden. If the preview already ended, control jumps
                                        // straight to the dispatch; otherwise it falls through to
                                        // the window check.
                                        if (((BooleanRef) this.unwrapped_1).element) {
                                            ((PanelTarget) this.unwrapped_0).setCountdownVisible(false);
                                            if (hasEnded) {
                                                break notifyCountdown;
                                            }
                                        } else {
                                            // Once ended, the countdown stays visible only if the
                                            // end card can be shown. Either way the dispatch below
                                            // still fires, because the break skips the early
                                            // return.
                                            if (hasEnded) {
                                                if (PanelTarget.canShowEndCard(aweme1)) {
                                                    ((PanelTarget) this.unwrapped_0).setCountdownVisible(true);
                                                    break notifyCountdown;
                                                }
                                                ((PanelTarget) this.unwrapped_0).setCountdownVisible(false);
                                                break notifyCountdown;
                                            }
                                            // Reaching the duration with an end card allowed
                                            // records has_ended and adds the item id to the shared
                                            // viewed set, so later calls take the ended path.
                                            if (elapsed >= duration && PanelTarget.canShowEndCard(aweme1)) {
                                                abilities.put("has_ended", Boolean.TRUE);
                                                Set<String> aids = ViewedAwemeIds.ids;
                                                String aid = aweme1.getAid();
                                                ViewedAwemeIds.ids.add(aid);
                                                ((PanelTarget) this.unwrapped_0).setCountdownVisible(true);
                                            } else if (countdownStart <= elapsed && elapsed < duration) {
                                                ContentModel contentModel2 = aweme1.getContentModel();
                                                if (contentModel2 != null) {
                                                    StandardBusinessModel businessModel2 = contentModel2.standardBusinessModel;
                                                    if (businessModel2 != null) {
                                                        SubOnlyVideo subOnlyVideo2 = businessModel2.getSubOnlyVideo();
                                                        if (subOnlyVideo2 != null
                                                                && Intrinsics.areEqual(subOnlyVideo2.getShouldShowPaywall(), Boolean.TRUE)) {
                                                            ((PanelTarget) this.unwrapped_0).setCountdownVisible(true);
                                                        } else {
                                                            ((PanelTarget) this.unwrapped_0).setCountdownVisible(false);
                                                        }
                                                    } else {
                                                        ((PanelTarget) this.unwrapped_0).setCountdownVisible(false);
                                                    }
                                                } else {
                                                    ((PanelTarget) this.unwrapped_0).setCountdownVisible(false);
                                                }
                                            } else {
                                                ((PanelTarget) this.unwrapped_0).setCountdownVisible(false);
                                            }
                                        }
                                        // Before the countdown window no text change is
                                        // dispatched; the ended paths above break out past this
                                        // check.
                                        if (elapsed < countdownStart) {
                                            return Unit.INSTANCE;
                                        }
                                    }

                                    AnchorEventDispatcher dispatcher = config.dispatcher;
                                    if (dispatcher != null) {
                                        // Notifies the anchor that the countdown text should
                                        // refresh; with no dispatcher, nothing is sent.
                                        dispatcher.dispatch("preview_count_down_text_change");
                                    }
                                }
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 30: {
                Boolean showCTA = (Boolean) obj2;
                ((ProfileRecommendationService) this.unwrapped_0).getClass();
                // A toast-enabled config and obj equal to true clear the registry, dismiss
                // recommendation popups and start a background task with the activity. A null or
                // false obj skips all of this.
                if (ProfileRecConfig.current.showToast && Intrinsics.areEqual(obj, Boolean.TRUE)) {
                    ((ProfileRecommendationService) this.unwrapped_0).getClass();
                    PopupRegistry.getInstance().clear();
                    PopupManager.dismiss(ProfileRecPopupType.class);
                    CoroutineLauncher.launch(CoroutineScopeFactory.create(Dispatchers2.BACKGROUND), null, null, new ProfileRecTask((ProfileRecommendationService) this.unwrapped_0, (HostActivity) this.unwrapped_1, null), 3);
                }
                // Any non-null obj2, true or false, clears the registry and dismisses the
                // recommendation popups again.
                if (showCTA != null) {
                    ProfileRecommendationService service = (ProfileRecommendationService) this.unwrapped_0;
                    showCTA.booleanValue();
                    service.getClass();
                    PopupRegistry.getInstance().clear();
                    PopupManager.dismiss(ProfileRecPopupType.class);
                }
                return Unit.INSTANCE;
            }
            case 31: {
                // obj2's value is the sensor event; events for other items are ignored by the aid
                // comparison below.
                SensorEvent sensorEvent = (SensorEvent) ((ValueHolder5) obj2).value;

                String eventAid = sensorEvent.aid;
                Aweme aweme = ((VideoItemParams) this.unwrapped_0).getAweme();
                if (TextUtils.equals(eventAid, aweme != null ? aweme.getAid() : null)) {
                    ((VideoSensorHost) this.unwrapped_1).getViewModel();

                    StringBuilder sb = StringBuilderUtils.obtain();
                    sb.append("sensor receive showState ");
                    sb.append(sensorEvent.show);
                    sb.append(" in sensor ");
                    sb.append(obj.hashCode());
                    StringBuilderUtils.build(sb);

                    // Showing marks the host as showing and starts observing relation changes with
                    // the host as lifecycle owner; hiding only clears the flag.
                    if (sensorEvent.show) {
                        ((VideoSensorHost) this.unwrapped_1).setShowing(true);
                        VideoSensorHost videoSensorHost = (VideoSensorHost) this.unwrapped_1;
                        videoSensorHost.getClass();
                        // The relation observer comes from the host's lazy field, so each call
                        // that shows reuses the same observer instance.
                        RelationProvider.DEFAULT.service().getRelationObservable().observe(videoSensorHost, (Observer) videoSensorHost.relationObserver.getValue());
                    } else {
                        ((VideoSensorHost) this.unwrapped_1).setShowing(false);
                    }
                }
                return Unit.INSTANCE;
            }
            case 32: {
                SensorEvent2 sensorEvent2 = (SensorEvent2) ((ValueHolder5) obj2).value;
                // Unlike the aid-checked sensor branches, this one handles every event it
                // receives.
                ProfileFollowingSuggestViewModel getSuggestVM = ((VideoSensorHost) this.unwrapped_0).getSuggestViewModel();

                StringBuilder sb = StringBuilderUtils.obtain();
                sb.append("sensor receive showState ");
                sb.append(sensorEvent2.show);
                sb.append(" in sensor ");
                sb.append(obj.hashCode());
                StringBuilderUtils.build(sb);

                getSuggestVM.getClass();

                Fragment fragment = ((VideoItemParams) this.unwrapped_1).fragment;
                // The host update is posted to the fragment's view, so it runs on that view's
                // thread after the current frame; with no fragment or view it is dropped.
                if (fragment != null) {
                    View fragmentView = fragment.getView();
                    if (fragmentView != null) {
                        HandlerHook.viewPost(fragmentView, new ARunnableS66S0200000_15_I1((VideoSensorHost) this.unwrapped_0, sensorEvent2, 68));
                    }
                }
                return Unit.INSTANCE;
            }
            default:
                // Unknown selectors return null rather than Unit, and no body runs.
                return null;
        }
    }
}
