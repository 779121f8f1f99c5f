/*
 * Packs 413 one-argument functions into one class: each instance keeps a case index in $t, and
 * invoke switches on that index to call the static invoke$N with the same number, passing the
 * instance and the argument. Callers get shared instances from get$arr$, which fills the slot for
 * an index in arr$ on first use. Most bodies are small: reducers that return a changed copy of a
 * UI state, builders that point a component or slot at a class and container id, getters used as
 * keys or labels, JSON parameter writers, timing stamps and constant suppliers. invoke$410 is the
 * one long body; it merges cleared ids into stored id lists, then trims and regroups them using
 * elimination counts. No body uses its self argument, so an instance's behaviour depends only on
 * $t.
 */
package kotlin.jvm.internal;

import app.ui.ActionDispatcher;
import app.ui.ActionResult4;
import app.ui.AddAnchorLinkInvalid;
import app.ui.AddAnchorState;
import shared.AnchorLinkChecking;
import shared.AnchorLinkForbidden;
import shared.AnchorLinkForbiddenHandled;
import shared.AnchorLinkValid;
import app.ui.AnchorType4;
import shared.AnonymousUser;
import app.ui.ArrayUtils;
import app.ui.AssemBinding;
import shared.AssemSlotBuilder;
import shared.BannerSlot;
import shared.CacheInvalidator;
import app.ui.CacheItem2;
import shared.CacheListAction;
import app.ui.CacheOperation;
import app.ui.CachePoolBSDecision;
import shared.CachePoolConfig;
import shared.CardPosition;
import shared.ClassReferences;
import shared.ClearCacheAction;
import shared.ColdEliminateTracker;
import shared.CombineApiTrace;
import shared.CombineApiTracer;
import app.ui.CommentListState;
import shared.CompactDisplayMode;
import shared.ComponentBuilder;
import shared.ConfigItemState;
import shared.ConfigState;
import shared.ContainerType;
import app.ui.DialogBuilder4;
import shared.DialogHost;
import shared.DisplayModeState;
import app.ui.EcSimpleTabBffFilteredItem;
import app.ui.EcSimpleTabBffItemData;
import app.ui.EcSimpleTabItemType;
import app.ui.EffectPanelState3;
import shared.EmptyItemList;
import app.ui.Event9;
import shared.EventHandler;
import shared.EventHandlerRegistry;
import app.ui.EventParams16;
import shared.EventReporter;
import app.ui.EventTracker40;
import shared.ExecutorProvider;
import app.ui.ExperimentHolder;
import shared.ExposureEntry;
import shared.ExtField;
import app.ui.FcpReporter;
import app.ui.FeatureGate4;
import app.ui.FeedPageState3;
import app.ui.FlagNode;
import app.ui.FontIdentity;
import app.ui.FontManager;
import shared.FullDisplayMode;
import shared.GoldenCacheGate;
import shared.GoldenCacheRegistry;
import shared.GoldenCacheRunner;
import shared.HandlerRequest;
import shared.HomeState;
import app.ui.IdCacheEditor;
import shared.ImReportFlow;
import shared.IntHolder;
import shared.KeyFormatter;
import shared.KeyedEntry;
import app.ui.KeywordMessageModel;
import shared.LambdaBase;
import shared.LazyValue;
import shared.ListPageState;
import app.ui.ListSequence2;
import app.ui.ListUtils3;
import app.ui.LiveCardCallbacks;
import shared.LiveSingleFeedComponentState;
import app.ui.LoadingState2;
import shared.LogCategory;
import shared.LogUtils;
import app.ui.LookupValue121;
import shared.MapUtils;
import shared.MapUtils2;
import shared.MeasurementProviders;
import app.ui.MotionGroup;
import shared.MotionItem;
import app.ui.MufAppendState;
import app.ui.MufInitState;
import app.ui.MufListSource;
import app.ui.MufListState;
import shared.MufPageState;
import app.ui.MufUserItem;
import shared.MusicSccCallback;
import shared.MusicSccClient;
import shared.MusicSccDefaults;
import shared.MusicSccListener;
import shared.NavAction;
import shared.Observable2;
import shared.PageEntry;
import shared.PageStatus;
import shared.PageStatusType;
import shared.PageUiState;
import app.ui.PanelMode;
import shared.PanelState;
import app.ui.ParamDispatcher;
import app.ui.PasskeyState;
import app.ui.PasskeyStatus;
import shared.PayloadConverter;
import app.ui.PlaceholderItem;
import app.ui.ProfileViewerItem;
import shared.RecoveryOption;
import shared.RecoveryState;
import shared.RefreshState;
import app.ui.RelationSearchState;
import shared.ReminderSource;
import shared.ReportGate;
import shared.RequestHandler;
import shared.Result2;
import shared.ResultFailure;
import shared.SearchChainEventTracker;
import app.ui.SearchResultPageType;
import app.ui.SentinelValue;
import shared.SettingsManager2;
import app.ui.SettingsStore;
import app.ui.ShimmerHolder;
import shared.SizeSpec;
import app.ui.SoundType;
import shared.StemFeedComponentState;
import shared.StringBuilderUtils;
import shared.TabCost;
import shared.TabCostReporter;
import app.ui.TabType2;
import app.ui.TaskExecutor;
import shared.TextExtraConfig;
import shared.TextExtraHolder;
import app.ui.TextExtraWrapper;
import shared.TimingRecord;
import shared.TimingRecords;
import shared.TipViews;
import shared.ToastState;
import shared.TopicFeedComponentState;
import shared.TrackedEvent;
import app.ui.TrackingFlags;
import shared.TransitionHelper;
import app.ui.UnknownStateException;
import app.ui.ValueHolder2;
import app.ui.ValueHolder5;
import shared.ValuedOption;
import shared.VideoCommentReportFlow;
import shared.ViewUtils;
import app.ui.VisibilityState;

import lambdas.IndexedCallable;
import lambdas.IndexedRunnable;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.android.live.network.combine.exp.LiveCombineApiReqeustSubBizSimpleLogData;
import com.bytedance.android.live.network.combine.exp.LiveCombineApiRequestSubBizLogData;
import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.mt.protector.impl.string2number.CastLongProtector;
import com.google.gson.n_2;
import com.ss.android.agilelogger.ALog;
import com.ss.android.ugc.aweme.commercialize.ams.adapter.search.IGeneralSearchMeasurementProvider;
import com.ss.android.ugc.aweme.commercialize.ba.impl.automessage.data.model.AutoReplyStatusStruct;
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider;
import com.ss.android.ugc.aweme.compliance.protection.timelock.ui.assem.WhiteNoiseAssem;
import com.ss.android.ugc.aweme.ecommerce.arch.SearchBffItem;
import com.ss.android.ugc.aweme.ecommerce.search.cart.SearchCartAssem;
import com.ss.android.ugc.aweme.ecommerce.search.middle.aifloating.EcSearchAIFloatingButtonAssem;
import com.ss.android.ugc.aweme.ecommerce.search.pendant.coin.ui.EcSearchCoinAssem;
import com.ss.android.ugc.aweme.ecommerce.search.result.skin.GeneralVerticalSkinAssem;
import com.ss.android.ugc.aweme.ecommerce.search.result.vertical.assem.CommonParamsAssem;
import com.ss.android.ugc.aweme.editSticker.text.font.TextFontStyleData;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.FeedItemList;
import com.ss.android.ugc.aweme.feed.model.survey.SurveyInfo;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.localcache.DBUidExtBundle;
import com.ss.android.ugc.aweme.localcache.database.HistoryVideoInfoStruct;
import com.ss.android.ugc.aweme.model.TextExtraStruct;
import com.ss.android.ugc.aweme.notification.bean.DiggInfo;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.repostfeed.feed.RepostFeedComponent;
import com.ss.android.ugc.aweme.search.pages.result.verticalsearch.dynamictab.assem.SearchDynamicFilterAssem;
import com.ss.android.ugc.aweme.search.pages.result.verticalsearch.dynamictab.assem.SearchDynamicMusicAssem;
import com.ss.android.ugc.aweme.search.pages.result.verticalsearch.dynamictab.assem.SearchDynamicParamsHandleAssem;
import com.ss.android.ugc.aweme.search.pages.result.verticalsearch.dynamictab.assem.SearchDynamicSurveyAssem;
import com.ss.android.ugc.aweme.search.pages.result.verticalsearch.dynamictab.assem.SearchDynamicVideoAssem;
import com.ss.android.ugc.aweme.search.pages.sevensplitscreen.assem.SearchSevenSplitScreenBehaviorAssem;
import com.ss.android.ugc.aweme.stemfeed.component.StemFeedComponent;
import com.ss.android.ugc.aweme.stemfeed.ui.StemFeedContentAssem;
import com.ss.android.ugc.aweme.stemfeed.ui.StemFeedEmptyAssem;
import com.ss.android.ugc.aweme.stemfeed.ui.StemFeedToFYPAssem;
import com.ss.android.ugc.aweme.topicfeed.component.TopicFeedComponent;
import com.ss.android.ugc.aweme.topicfeed.ui.TopicFeedContentAssem;
import com.ss.android.ugc.aweme.topicfeed.ui.TopicFeedEmptyAssem;
import com.ss.android.ugc.aweme.topicfeed.ui.TopicFeedToFYPAssem;
import com.ss.android.ugc.aweme.toptab.component.LiveSingleFeedComponent;
import com.ss.android.ugc.effectmanager.common.model.MaterialResource;
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryResponse;
import com.ss.android.ugc.effectmanager.effect.model.EffectChannelResponse;
import com.ss.android.ugc.effectmanager.knadapt.ListenerAdaptExtKt;
import com.ss.android.ugc.playerkit.simapicommon.model.SimBitRate;
import com.ss.android.ugc.profile.business.ur.following.ui.managefollow.SimpleUser;
import com.ss.android.ugc.profile.business.ur.following.ui.viewmodel.states.FollowingRelationState;
import com.ss.android.ugc.tiktok.location_api.service.ILocationService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReferenceArray;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.MatchResult;

import online.lihon.tiktok.R;

import org.json.JSONObject;

import unnamed.ColdCachePoolManager;
import unnamed.FeedCacheCounter;

import webcast.data.multi_guest_play.NoticeboardTemplate;

/**
 * Each instance behaves as exactly one function, chosen by $t, so the single invoke override can
 * stand in for any of the 413 bodies below without a separate class per function.
 */
public class AFwS211S0000000_35_I1 extends LambdaBase implements Function1 {

    /**
     * Holds one lazily created instance per case index, 0 to 412, so all callers asking for the
     * same index share one object; the length 413 must match the number of cases in invoke.
     */
    public static final AtomicReferenceArray arr$ = new AtomicReferenceArray<AFwS211S0000000_35_I1>(413);

    /**
     * The case number that invoke switches on; it is final, so an instance never changes which
     * body it runs.
     */
    public final int $t;

    /**
     * The argument passed to super is the arity 1, matching the single argument invoke takes; the
     * index is stored without a range check, so a directly built instance with an index outside 0
     * to 412 gets a function whose invoke returns null.
     */
    public AFwS211S0000000_35_I1(int index) {
        super(1);
        this.$t = index;
    }

    /**
     * String.valueOf turns the option's value into text; if the value is an object reference that
     * is null, the result is the four-letter text null, not an exception.
     */
    public static final Object invoke$0(AFwS211S0000000_35_I1 self, Object option) {
        return String.valueOf(((ValuedOption) option).getValue());
    }

    /**
     * Returns its argument unchanged; invoke$50, 52, 63 to 66, 95 to 97, 110, 111, 143, 221, 222,
     * 248, 270, 271, 286, 287, 313 to 316, 327, 328 and 405 are the same identity function under
     * other indexes.
     */
    public static Object invoke$1(AFwS211S0000000_35_I1 self, Object value) {
        return value;
    }

    /**
     * Moves the passkey page to PAGE_LOADED by copying the state with only the status argument
     * given; invoke$11 to invoke$14 are identical, and every status reducer here passes the same
     * trailing 27.
     */
    public static final Object invoke$10(AFwS211S0000000_35_I1 self, Object state) {
        return PasskeyState.copy((PasskeyState) state, null, PasskeyStatus.PAGE_LOADED, null, null, 27);
    }

    /**
     * Ignores its argument and returns a fixed boxed value; invoke$100 to 104, 57, 58, 60 and 99
     * are such suppliers, and a caller that casts the result must expect the exact box, Integer
     * for -1, 0 and 1 but Long for 0L in invoke$104.
     */
    public static final Object invoke$100(AFwS211S0000000_35_I1 self, Object active) {
        return -1;
    }

    public static final Object invoke$101(AFwS211S0000000_35_I1 self, Object active) {
        return null;
    }

    public static final Object invoke$102(AFwS211S0000000_35_I1 self, Object active) {
        return 1;
    }

    public static final Object invoke$103(AFwS211S0000000_35_I1 self, Object active) {
        return 0;
    }

    public static final Object invoke$104(AFwS211S0000000_35_I1 self, Object active) {
        return 0L;
    }

    /**
     * Hands the request to RequestHandler and returns Unit so it can serve where a consumer is
     * expected; invoke$107 does the same.
     */
    public static final Object invoke$105(AFwS211S0000000_35_I1 self, Object request) {
        RequestHandler.handle((HandlerRequest) request);
        return Unit.INSTANCE;
    }

    /**
     * Null-tolerant: a null DiggInfo yields null instead of throwing; unlike invoke$4 it returns
     * the whole user object and does not filter out anonymous users.
     */
    public static Object invoke$106(AFwS211S0000000_35_I1 self, Object digg) {
        DiggInfo info = (DiggInfo) digg;
        if (info != null) {
            return info.user;
        }
        return null;
    }

    public static final Object invoke$107(AFwS211S0000000_35_I1 self, Object request) {
        RequestHandler.handle((HandlerRequest) request);
        return Unit.INSTANCE;
    }

    /**
     * Registers one action in the dispatcher, the shared instance at index 119 of another
     * container of this kind; invoke$146, 217, 227, 49, 59, 91 and 92 follow the same pattern with
     * other indexes.
     */
    public static final Object invoke$108(AFwS211S0000000_35_I1 self, Object reduceAction) {
        ((ActionDispatcher) reduceAction).addAction(AFwS161S0000000_36_I1.get$arr$(119));
        return Unit.INSTANCE;
    }

    /**
     * Resets the follow-suggestion list to its first-loading phase with nothing appended. Counting
     * the arguments after the state from zero, each argument given clears bit 2 to the power k
     * from 1023: here the third and fourth are given, so 1023 - 4 - 8 = 1011, a rule every
     * MufListState reducer in this class follows.
     */
    public static final Object invoke$109(AFwS211S0000000_35_I1 self, Object state) {
        MufListState listState = (MufListState) state;
        MufInitState initState = MufInitState.MUF_LIST_FIRST_LOADING;
        return MufListState.copy(listState, 0, null, MufAppendState.NOT_APPENDED, initState, null, null, null, null, null, 0, 1011);
    }

    public static final Object invoke$11(AFwS211S0000000_35_I1 self, Object state) {
        return PasskeyState.copy((PasskeyState) state, null, PasskeyStatus.PAGE_LOADED, null, null, 27);
    }

    public static Object invoke$110(AFwS211S0000000_35_I1 self, Object value) {
        return value;
    }

    public static Object invoke$111(AFwS211S0000000_35_I1 self, Object value) {
        return value;
    }

    /**
     * Same change as invoke$114 and 132 except that the append state becomes APPENDED rather than
     * NOT_APPENDED.
     */
    public static final Object invoke$112(AFwS211S0000000_35_I1 self, Object state) {
        MufListState listState = (MufListState) state;
        MufListSource source = MufListSource.MUF_COMPLETE;
        return MufListState.copy(listState, 0, null, MufAppendState.APPENDED, null, null, null, null, null, source, 0, 763);
    }

    /**
     * Changes only the append state, so only bit 4 is cleared: 1023 - 4 = 1019.
     */
    public static final Object invoke$113(AFwS211S0000000_35_I1 self, Object state) {
        return MufListState.copy((MufListState) state, 0, null, MufAppendState.APPENDED, null, null, null, null, null, null, 0, 1019);
    }

    /**
     * Records a completed source with nothing appended; identical to invoke$132.
     */
    public static final Object invoke$114(AFwS211S0000000_35_I1 self, Object state) {
        MufListState listState = (MufListState) state;
        MufListSource source = MufListSource.MUF_COMPLETE;
        return MufListState.copy(listState, 0, null, MufAppendState.NOT_APPENDED, null, null, null, null, null, source, 0, 763);
    }

    /**
     * Switches only the source, to the full-screen auth page; 767 is 1023 - 256 for the ninth
     * argument, the value every source-only reducer here uses.
     */
    public static final Object invoke$115(AFwS211S0000000_35_I1 self, Object state) {
        return MufListState.copy((MufListState) state, 0, null, null, null, null, null, null, null, MufListSource.FULL_SCREEN_AUTH_PAGE, 0, 767);
    }

    /**
     * Produces the user id used to key list items; it expects a non-null user, since a null user
     * field throws NullPointerException; invoke$121 and 357 are the same.
     */
    public static final Object invoke$116(AFwS211S0000000_35_I1 self, Object muf) {
        return ((MufUserItem) muf).user.getUid();
    }

    /**
     * Sets only the init state, to MUF_LIST_COMPLETE; 1015 is 1023 - 8 for the fourth argument.
     * invoke$118 and 123 are identical.
     */
    public static final Object invoke$117(AFwS211S0000000_35_I1 self, Object state) {
        return MufListState.copy((MufListState) state, 0, null, null, MufInitState.MUF_LIST_COMPLETE, null, null, null, null, null, 0, 1015);
    }

    public static final Object invoke$118(AFwS211S0000000_35_I1 self, Object state) {
        return MufListState.copy((MufListState) state, 0, null, null, MufInitState.MUF_LIST_COMPLETE, null, null, null, null, null, 0, 1015);
    }

    /**
     * Marks a load-more request as in progress; invoke$124 is the same.
     */
    public static final Object invoke$119(AFwS211S0000000_35_I1 self, Object state) {
        return MufListState.copy((MufListState) state, 0, null, null, MufInitState.MUF_LIST_LOADING_MORE, null, null, null, null, null, 0, 1015);
    }

    public static final Object invoke$12(AFwS211S0000000_35_I1 self, Object state) {
        return PasskeyState.copy((PasskeyState) state, null, PasskeyStatus.PAGE_LOADED, null, null, 27);
    }

    /**
     * Records that loading more failed; the earlier pages stay in the state because only the init
     * state argument is given.
     */
    public static final Object invoke$120(AFwS211S0000000_35_I1 self, Object state) {
        return MufListState.copy((MufListState) state, 0, null, null, MufInitState.LOAD_MORE_ERROR, null, null, null, null, null, 0, 1015);
    }

    public static final Object invoke$121(AFwS211S0000000_35_I1 self, Object muf) {
        return ((MufUserItem) muf).user.getUid();
    }

    /**
     * Records an empty result for the list's init state.
     */
    public static final Object invoke$122(AFwS211S0000000_35_I1 self, Object state) {
        return MufListState.copy((MufListState) state, 0, null, null, MufInitState.MUF_LIST_EMPTY, null, null, null, null, null, 0, 1015);
    }

    public static final Object invoke$123(AFwS211S0000000_35_I1 self, Object state) {
        return MufListState.copy((MufListState) state, 0, null, null, MufInitState.MUF_LIST_COMPLETE, null, null, null, null, null, 0, 1015);
    }

    public static final Object invoke$124(AFwS211S0000000_35_I1 self, Object state) {
        return MufListState.copy((MufListState) state, 0, null, null, MufInitState.MUF_LIST_LOADING_MORE, null, null, null, null, null, 0, 1015);
    }

    /**
     * Records that the first refresh failed, as opposed to invoke$120, which covers a later page.
     */
    public static final Object invoke$125(AFwS211S0000000_35_I1 self, Object state) {
        return MufListState.copy((MufListState) state, 0, null, null, MufInitState.FIRST_REFRESH_ERROR, null, null, null, null, null, 0, 1015);
    }

    /**
     * Clears two fields at once, the sixth argument to an empty string and the seventh to the
     * shared empty list; 927 is 1023 - 32 - 64 for those two positions.
     */
    public static final Object invoke$126(AFwS211S0000000_35_I1 self, Object state) {
        return MufListState.copy((MufListState) state, 0, null, null, null, null, "", EmptyItemList.INSTANCE, null, null, 0, 927);
    }

    /**
     * Switches the source to the full-screen loading view.
     */
    public static final Object invoke$127(AFwS211S0000000_35_I1 self, Object state) {
        return MufListState.copy((MufListState) state, 0, null, null, null, null, null, null, null, MufListSource.FULL_SCREEN_LOADING, 0, 767);
    }

    /**
     * Switches the source to MUF_INCOMPLETE.
     */
    public static final Object invoke$128(AFwS211S0000000_35_I1 self, Object state) {
        return MufListState.copy((MufListState) state, 0, null, null, null, null, null, null, null, MufListSource.MUF_INCOMPLETE, 0, 767);
    }

    public static final Object invoke$129(AFwS211S0000000_35_I1 self, Object state) {
        MufListState listState = (MufListState) state;
        MufListSource source = MufListSource.MUF_COMPLETE;
        return MufListState.copy(listState, 0, null, MufAppendState.APPENDED, null, null, null, null, null, source, 0, 763);
    }

    public static final Object invoke$13(AFwS211S0000000_35_I1 self, Object state) {
        return PasskeyState.copy((PasskeyState) state, null, PasskeyStatus.PAGE_LOADED, null, null, 27);
    }

    public static final Object invoke$130(AFwS211S0000000_35_I1 self, Object state) {
        MufListState listState = (MufListState) state;
        MufListSource source = MufListSource.MUF_COMPLETE;
        return MufListState.copy(listState, 0, null, MufAppendState.APPENDED, null, null, null, null, null, source, 0, 763);
    }

    /**
     * Changes only the source to MUF_COMPLETE and leaves the append state as it was, unlike
     * invoke$112, which also sets APPENDED.
     */
    public static final Object invoke$131(AFwS211S0000000_35_I1 self, Object state) {
        return MufListState.copy((MufListState) state, 0, null, null, null, null, null, null, null, MufListSource.MUF_COMPLETE, 0, 767);
    }

    public static final Object invoke$132(AFwS211S0000000_35_I1 self, Object state) {
        MufListState listState = (MufListState) state;
        MufListSource source = MufListSource.MUF_COMPLETE;
        return MufListState.copy(listState, 0, null, MufAppendState.NOT_APPENDED, null, null, null, null, null, source, 0, 763);
    }

    /**
     * Identical to invoke$115.
     */
    public static final Object invoke$133(AFwS211S0000000_35_I1 self, Object state) {
        return MufListState.copy((MufListState) state, 0, null, null, null, null, null, null, null, MufListSource.FULL_SCREEN_AUTH_PAGE, 0, 767);
    }

    public static final Object invoke$134(AFwS211S0000000_35_I1 self, Object state) {
        MufListState listState = (MufListState) state;
        MufListSource source = MufListSource.MUF_COMPLETE;
        return MufListState.copy(listState, 0, null, MufAppendState.APPENDED, null, null, null, null, null, source, 0, 763);
    }

    /**
     * Switches the source to the full-screen retry view.
     */
    public static final Object invoke$135(AFwS211S0000000_35_I1 self, Object state) {
        return MufListState.copy((MufListState) state, 0, null, null, null, null, null, null, null, MufListSource.FULL_SCREEN_RETRY, 0, 767);
    }

    /**
     * Points a component builder at the repost feed component class; builders that set only type,
     * such as invoke$147 to 151, 161, 193, 198 and 83 to 86, leave the container to the caller.
     */
    public static final Object invoke$136(AFwS211S0000000_35_I1 self, Object builder) {
        ((ComponentBuilder) builder).type = ClassReferences.of(RepostFeedComponent.class);
        return Unit.INSTANCE;
    }

    /**
     * Accepts and ignores its argument; invoke$138, 141, 142 and the other bodies that only return
     * Unit act as empty callbacks.
     */
    public static final Object invoke$137(AFwS211S0000000_35_I1 self, Object feed) {
        return Unit.INSTANCE;
    }

    public static final Object invoke$138(AFwS211S0000000_35_I1 self, Object feedEntity) {
        return Unit.INSTANCE;
    }

    /**
     * Sets the refresh state's flag to true; invoke$140 sets it back to false, and both leave the
     * first field alone.
     */
    public static final Object invoke$139(AFwS211S0000000_35_I1 self, Object state) {
        return RefreshState.copy((RefreshState) state, null, true, 1);
    }

    public static final Object invoke$14(AFwS211S0000000_35_I1 self, Object state) {
        return PasskeyState.copy((PasskeyState) state, null, PasskeyStatus.PAGE_LOADED, null, null, 27);
    }

    public static final Object invoke$140(AFwS211S0000000_35_I1 self, Object state) {
        return RefreshState.copy((RefreshState) state, null, false, 1);
    }

    public static final Object invoke$141(AFwS211S0000000_35_I1 self, Object proxy) {
        return Unit.INSTANCE;
    }

    public static final Object invoke$142(AFwS211S0000000_35_I1 self, Object proxy) {
        return Unit.INSTANCE;
    }

    public static Object invoke$143(AFwS211S0000000_35_I1 self, Object value) {
        return value;
    }

    /**
     * Never returns null: a null item or a null aid both map to the empty string, which suits
     * callers that use it as a key; invoke$145 is identical, unlike invoke$332, 334 and 335.
     */
    public static final Object invoke$144(AFwS211S0000000_35_I1 self, Object item) {
        Aweme aweme = (Aweme) item;
        if (aweme != null) {
            String aid = aweme.getAid();
            if (aid != null) {
                return aid;
            }
        }
        return "";
    }

    public static final Object invoke$145(AFwS211S0000000_35_I1 self, Object item) {
        Aweme aweme = (Aweme) item;
        if (aweme != null) {
            String aid = aweme.getAid();
            if (aid != null) {
                return aid;
            }
        }
        return "";
    }

    /**
     * Adds the action at index 121 of another container.
     */
    public static final Object invoke$146(AFwS211S0000000_35_I1 self, Object reduceAction) {
        ((ActionDispatcher) reduceAction).addAction(AFwS161S0000000_36_I1.get$arr$(121));
        return Unit.INSTANCE;
    }

    /**
     * Names the dynamic-tab parameter handling class for a component builder.
     */
    public static final Object invoke$147(AFwS211S0000000_35_I1 self, Object builder) {
        ((ComponentBuilder) builder).type = ClassReferences.of(SearchDynamicParamsHandleAssem.class);
        return Unit.INSTANCE;
    }

    /**
     * Names the dynamic-tab survey class.
     */
    public static final Object invoke$148(AFwS211S0000000_35_I1 self, Object builder) {
        ((ComponentBuilder) builder).type = ClassReferences.of(SearchDynamicSurveyAssem.class);
        return Unit.INSTANCE;
    }

    /**
     * Names the dynamic-tab filter class.
     */
    public static final Object invoke$149(AFwS211S0000000_35_I1 self, Object builder) {
        ((ComponentBuilder) builder).type = ClassReferences.of(SearchDynamicFilterAssem.class);
        return Unit.INSTANCE;
    }

    /**
     * Moves the passkey page into LOADING with the same one-argument copy as the other status
     * reducers.
     */
    public static final Object invoke$15(AFwS211S0000000_35_I1 self, Object state) {
        return PasskeyState.copy((PasskeyState) state, null, PasskeyStatus.LOADING, null, null, 27);
    }

    /**
     * Names the dynamic-tab music class.
     */
    public static final Object invoke$150(AFwS211S0000000_35_I1 self, Object builder) {
        ((ComponentBuilder) builder).type = ClassReferences.of(SearchDynamicMusicAssem.class);
        return Unit.INSTANCE;
    }

    /**
     * Names the dynamic-tab video class.
     */
    public static final Object invoke$151(AFwS211S0000000_35_I1 self, Object builder) {
        ((ComponentBuilder) builder).type = ClassReferences.of(SearchDynamicVideoAssem.class);
        return Unit.INSTANCE;
    }

    /**
     * Logs the marker first and then records the status on the tracker, so the log line precedes
     * whatever markStatus does; the 0, -1 and text are passed through unchanged.
     */
    public static final Object invoke$152(AFwS211S0000000_35_I1 self, Object tracker) {
        SearchChainEventTracker chainTracker = (SearchChainEventTracker) tracker;
        ALog.com_ss_android_agilelogger_ALog_com_ss_android_ugc_aweme_lancet_AlogLancet_alogD("SearchChainEventTrackerV2",
                "markRealSuccessStatus");
        chainTracker.markStatus(0, -1, "success show");
        return Unit.INSTANCE;
    }

    /**
     * Unlike a component builder, a binding needs both the class and the container view id, so
     * both fields are set before the binding is used.
     */
    public static final Object invoke$153(AFwS211S0000000_35_I1 self, Object binding) {
        AssemBinding assemBinding = (AssemBinding) binding;
        assemBinding.type = ClassReferences.of(SearchSevenSplitScreenBehaviorAssem.class);
        assemBinding.containerId = R.id.vi4;
        return Unit.INSTANCE;
    }

    /**
     * Adds two actions in a fixed order, index 126 and then 127, so the dispatcher receives them
     * in that sequence.
     */
    public static final Object invoke$154(AFwS211S0000000_35_I1 self, Object reduceAction) {
        ActionDispatcher dispatcher = (ActionDispatcher) reduceAction;
        dispatcher.addAction(AFwS161S0000000_36_I1.get$arr$(126));
        dispatcher.addAction(AFwS161S0000000_36_I1.get$arr$(127));
        return Unit.INSTANCE;
    }

    /**
     * Ignores the enabled flag and does nothing.
     */
    public static final Object invoke$155(AFwS211S0000000_35_I1 self, Object enabled) {
        return Unit.INSTANCE;
    }

    /**
     * Returns true only when the global TextExtraConfig switch is on and the holder's data wraps a
     * struct of type 1 that is not commerce. For example, enabled with type 1 and isCommerce false
     * gives true; type 2, a null wrapper or a null struct all give false. holder.data is read
     * twice, and the result is boxed as Boolean.
     */
    public static final Object invoke$156(AFwS211S0000000_35_I1 self, Object it) {
        TextExtraHolder holder = (TextExtraHolder) it;
        boolean enabled = TextExtraConfig.enabled;
        boolean result = false;
        if (enabled) {
            TextExtraWrapper wrapper = (TextExtraWrapper) holder.data;
            if (wrapper != null) {
                TextExtraStruct struct = wrapper.struct;
                if (struct != null && struct.getType() == 1) {
                    TextExtraWrapper current = (TextExtraWrapper) holder.data;
                    if (current != null) {
                        TextExtraStruct currentStruct = current.struct;
                        if (currentStruct != null && !currentStruct.isCommerce()) {
                            result = true;
                        }
                    }
                }
            }
        }
        return result;
    }

    /**
     * Ignores its input and returns a full display mode state; invoke$158 and 159 return compact,
     * and invoke$160 full again.
     */
    public static final Object invoke$157(AFwS211S0000000_35_I1 self, Object it) {
        return new DisplayModeState(FullDisplayMode.INSTANCE);
    }

    public static final Object invoke$158(AFwS211S0000000_35_I1 self, Object it) {
        return new DisplayModeState(CompactDisplayMode.INSTANCE);
    }

    public static final Object invoke$159(AFwS211S0000000_35_I1 self, Object it) {
        return new DisplayModeState(CompactDisplayMode.INSTANCE);
    }

    /**
     * Moves the passkey page into the page-load error state.
     */
    public static final Object invoke$16(AFwS211S0000000_35_I1 self, Object state) {
        return PasskeyState.copy((PasskeyState) state, null, PasskeyStatus.ERROR_PAGE_LOAD, null, null, 27);
    }

    public static final Object invoke$160(AFwS211S0000000_35_I1 self, Object it) {
        return new DisplayModeState(FullDisplayMode.INSTANCE);
    }

    /**
     * Names the stem feed component class for the builder.
     */
    public static final Object invoke$161(AFwS211S0000000_35_I1 self, Object builder) {
        ((ComponentBuilder) builder).type = ClassReferences.of(StemFeedComponent.class);
        return Unit.INSTANCE;
    }

    /**
     * Allows another load-more only when the server reported more items and no load is already
     * running; for example, hasMore true with a LoadingState2 in progress gives false, so a second
     * request is not started. invoke$194 and 199 apply the same test to other feeds.
     */
    public static final Object invoke$162(AFwS211S0000000_35_I1 self, Object stemFeedComponentState) {
        StemFeedComponentState state = (StemFeedComponentState) stemFeedComponentState;
        return state.hasMore && !(state.getLoadMoreState() instanceof LoadingState2);
    }

    public static final Object invoke$163(AFwS211S0000000_35_I1 self, Object node) {
        return Unit.INSTANCE;
    }

    /**
     * Places the stem feed content assembly in its container view.
     */
    public static final Object invoke$164(AFwS211S0000000_35_I1 self, Object binding) {
        AssemBinding assemBinding = (AssemBinding) binding;
        assemBinding.type = ClassReferences.of(StemFeedContentAssem.class);
        assemBinding.containerId = R.id.iqr;
        return Unit.INSTANCE;
    }

    /**
     * Fills a slot with the stem feed's to-FYP assembly and its container id.
     */
    public static final Object invoke$165(AFwS211S0000000_35_I1 self, Object builder) {
        AssemSlotBuilder slotBuilder = (AssemSlotBuilder) builder;
        slotBuilder.type = ClassReferences.of(StemFeedToFYPAssem.class);
        slotBuilder.containerId = R.id.iqs;
        return Unit.INSTANCE;
    }

    /**
     * Fills a slot with the stem feed's empty-state assembly.
     */
    public static final Object invoke$166(AFwS211S0000000_35_I1 self, Object builder) {
        AssemSlotBuilder slotBuilder = (AssemSlotBuilder) builder;
        slotBuilder.type = ClassReferences.of(StemFeedEmptyAssem.class);
        slotBuilder.containerId = R.id.iqt;
        return Unit.INSTANCE;
    }

    /**
     * Sets the force-request flag to true and keeps the first field.
     */
    public static final Object invoke$167(AFwS211S0000000_35_I1 self, Object requestForce) {
        return StemFeedComponentState.copy((StemFeedComponentState) requestForce, null, true, 1);
    }

    /**
     * Places a fresh ValueHolder2 wrapping Unit in the ninth argument, so each call produces a new
     * holder object. Counting from zero, the trailing 3839 is 4095 - 256, the bit for that one
     * given argument; every EffectPanelState3 reducer here follows this rule.
     */
    public static final Object invoke$168(AFwS211S0000000_35_I1 self, Object updateOperaView) {
        return EffectPanelState3.copy((EffectPanelState3) updateOperaView, null, null, null, null, null, false, false, null,
                new ValueHolder2<>(Unit.INSTANCE), null, null, 0, 3839);
    }

    /**
     * Resets the current font to an identity with an empty name and null second part; 4079 is 4095
     * - 16, the bit for the fifth argument.
     */
    public static final Object invoke$169(AFwS211S0000000_35_I1 self, Object resetCurrentFont) {
        return EffectPanelState3.copy((EffectPanelState3) resetCurrentFont, null, null, null, null, new FontIdentity("", null),
                false, false, null, null, null, null, 0, 4079);
    }

    /**
     * Moves the passkey page into the deleting state.
     */
    public static final Object invoke$17(AFwS211S0000000_35_I1 self, Object state) {
        return PasskeyState.copy((PasskeyState) state, null, PasskeyStatus.DELETE_PASSKEY_LOADING, null, null, 27);
    }

    /**
     * Sets the error flag true and the retry flag false together; 3999 is 4095 - 32 - 64 for those
     * two arguments. invoke$183, 208 and 209 are identical.
     */
    public static final Object invoke$170(AFwS211S0000000_35_I1 self, Object updateError) {
        return EffectPanelState3.copy((EffectPanelState3) updateError, null, null, null, null, null, true, false, null, null, null, null, 0, 3999);
    }

    /**
     * The mirror of invoke$170: error false, retry true, with the same trailing 3999.
     */
    public static final Object invoke$171(AFwS211S0000000_35_I1 self, Object updateRetry) {
        return EffectPanelState3.copy((EffectPanelState3) updateRetry, null, null, null, null, null, false, true, null, null, null, null, 0, 3999);
    }

    /**
     * Hides the panel and raises a new event in the eighth argument; 3870 is 4095 - 1 - 32 - 64 -
     * 128 for the four given positions. invoke$185 and 210 are identical.
     */
    public static final Object invoke$172(AFwS211S0000000_35_I1 self, Object updateStateToTranslateOut) {
        return EffectPanelState3.copy((EffectPanelState3) updateStateToTranslateOut, VisibilityState.HIDE, null, null, null, null, false,
                false, new ValueHolder2<>(Unit.INSTANCE), null, null, null, 0, 3870);
    }

    /**
     * Only the sixth argument's bit is cleared, 4095 - 32 = 4063, unlike invoke$170, whose 3999
     * also clears the seventh.
     */
    public static final Object invoke$173(AFwS211S0000000_35_I1 self, Object clearUiEvent) {
        return EffectPanelState3.copy((EffectPanelState3) clearUiEvent, null, null, null, null, null, false, false, null, null, null, null, 0, 4063);
    }

    public static final Object invoke$174(AFwS211S0000000_35_I1 self, Object updateToTranslateInComplete) {
        // Shows the panel and raises a new event in the ninth argument; 3838 is 4095 - 1 - 256.
        // invoke$190 and 212 are identical.
        return EffectPanelState3.copy((EffectPanelState3) updateToTranslateInComplete, VisibilityState.SHOW, null, null, null, null, false,
                false, null, new ValueHolder2<>(Unit.INSTANCE), null, null, 0, 3838);
    }

    /**
     * Raises a new event in the eleventh argument; 3071 is 4095 - 1024. invoke$187 to 189, 191 and
     * 192 make the same change.
     */
    public static final Object invoke$175(AFwS211S0000000_35_I1 self, Object updateSure) {
        return EffectPanelState3.copy((EffectPanelState3) updateSure, null, null, null, null, null, false, false, null, null, null,
                new ValueHolder2<>(Unit.INSTANCE), 0, 3071);
    }

    /**
     * Raises a new event in the eighth argument; 3967 is 4095 - 128. invoke$177 to 179, 213 and
     * 214 are identical.
     */
    public static final Object invoke$176(AFwS211S0000000_35_I1 self, Object updateShowSubPanelHint) {
        return EffectPanelState3.copy((EffectPanelState3) updateShowSubPanelHint, null, null, null, null, null, false, false,
                new ValueHolder2<>(Unit.INSTANCE), null, null, null, 0, 3967);
    }

    public static final Object invoke$177(AFwS211S0000000_35_I1 self, Object updateHideSubPanelHint) {
        return EffectPanelState3.copy((EffectPanelState3) updateHideSubPanelHint, null, null, null, null, null, false, false,
                new ValueHolder2<>(Unit.INSTANCE), null, null, null, 0, 3967);
    }

    public static final Object invoke$178(AFwS211S0000000_35_I1 self, Object updateToGoldFinger) {
        return EffectPanelState3.copy((EffectPanelState3) updateToGoldFinger, null, null, null, null, null, false, false,
                new ValueHolder2<>(Unit.INSTANCE), null, null, null, 0, 3967);
    }

    public static final Object invoke$179(AFwS211S0000000_35_I1 self, Object updateToShaking) {
        return EffectPanelState3.copy((EffectPanelState3) updateToShaking, null, null, null, null, null, false, false,
                new ValueHolder2<>(Unit.INSTANCE), null, null, null, 0, 3967);
    }

    /**
     * Reads the decision's value; invoke$21 reads the same field, while invoke$19 and 20 read
     * extra.
     */
    public static final Object invoke$18(AFwS211S0000000_35_I1 self, Object init) {
        return ((CachePoolBSDecision) init).value;
    }

    public static final Object invoke$180(AFwS211S0000000_35_I1 self, Object selectTab) {
        return EffectPanelState3.copy((EffectPanelState3) selectTab, null, null, null, null, null, false, false, null,
                new ValueHolder2<>(Unit.INSTANCE), null, null, 0, 3839);
    }

    /**
     * Resets the font exactly as invoke$169 does.
     */
    public static final Object invoke$181(AFwS211S0000000_35_I1 self, Object resetDefaultFont) {
        return EffectPanelState3.copy((EffectPanelState3) resetDefaultFont, null, null, null, null, new FontIdentity("", null),
                false, false, null, null, null, null, 0, 4079);
    }

    /**
     * Wraps the group's motion list in a ListSequence2, so the caller can iterate it as a
     * sequence.
     */
    public static final Object invoke$182(AFwS211S0000000_35_I1 self, Object motionGroup) {
        List<MotionItem> motions = ((MotionGroup) motionGroup).motions;
        return new ListSequence2(motions);
    }

    public static final Object invoke$183(AFwS211S0000000_35_I1 self, Object updateError) {
        return EffectPanelState3.copy((EffectPanelState3) updateError, null, null, null, null, null, true, false, null, null, null, null, 0, 3999);
    }

    public static final Object invoke$184(AFwS211S0000000_35_I1 self, Object updateRetry) {
        return EffectPanelState3.copy((EffectPanelState3) updateRetry, null, null, null, null, null, false, true, null, null, null, null, 0, 3999);
    }

    public static final Object invoke$185(AFwS211S0000000_35_I1 self, Object updateStateToTranslateOut) {
        return EffectPanelState3.copy((EffectPanelState3) updateStateToTranslateOut, VisibilityState.HIDE, null, null, null, null, false,
                false, new ValueHolder2<>(Unit.INSTANCE), null, null, null, 0, 3870);
    }

    public static final Object invoke$186(AFwS211S0000000_35_I1 self, Object clearUiEvent) {
        return EffectPanelState3.copy((EffectPanelState3) clearUiEvent, null, null, null, null, null, false, false, null, null, null, null, 0, 4063);
    }

    public static final Object invoke$187(AFwS211S0000000_35_I1 self, Object updateShaking) {
        return EffectPanelState3.copy((EffectPanelState3) updateShaking, null, null, null, null, null, false, false, null, null, null,
                new ValueHolder2<>(Unit.INSTANCE), 0, 3071);
    }

    public static final Object invoke$188(AFwS211S0000000_35_I1 self, Object updateCitySticker) {
        return EffectPanelState3.copy((EffectPanelState3) updateCitySticker, null, null, null, null, null, false, false, null, null, null,
                new ValueHolder2<>(Unit.INSTANCE), 0, 3071);
    }

    public static final Object invoke$189(AFwS211S0000000_35_I1 self, Object updateCitySticker) {
        return EffectPanelState3.copy((EffectPanelState3) updateCitySticker, null, null, null, null, null, false, false, null, null, null,
                new ValueHolder2<>(Unit.INSTANCE), 0, 3071);
    }

    public static final Object invoke$19(AFwS211S0000000_35_I1 self, Object init) {
        return ((CachePoolBSDecision) init).extra;
    }

    public static final Object invoke$190(AFwS211S0000000_35_I1 self, Object updateToTranslateInComplete) {
        return EffectPanelState3.copy((EffectPanelState3) updateToTranslateInComplete, VisibilityState.SHOW, null, null, null, null, false,
                false, null, new ValueHolder2<>(Unit.INSTANCE), null, null, 0, 3838);
    }

    public static final Object invoke$191(AFwS211S0000000_35_I1 self, Object updateCitySticker) {
        return EffectPanelState3.copy((EffectPanelState3) updateCitySticker, null, null, null, null, null, false, false, null, null, null,
                new ValueHolder2<>(Unit.INSTANCE), 0, 3071);
    }

    public static final Object invoke$192(AFwS211S0000000_35_I1 self, Object updateToTimeSticker) {
        return EffectPanelState3.copy((EffectPanelState3) updateToTimeSticker, null, null, null, null, null, false, false, null, null, null,
                new ValueHolder2<>(Unit.INSTANCE), 0, 3071);
    }

    /**
     * Names the topic feed component class for the builder.
     */
    public static final Object invoke$193(AFwS211S0000000_35_I1 self, Object builder) {
        ((ComponentBuilder) builder).type = ClassReferences.of(TopicFeedComponent.class);
        return Unit.INSTANCE;
    }

    public static final Object invoke$194(AFwS211S0000000_35_I1 self, Object topicFeedComponentState) {
        TopicFeedComponentState state = (TopicFeedComponentState) topicFeedComponentState;
        return state.hasMore && !(state.getLoadMoreState() instanceof LoadingState2);
    }

    public static final Object invoke$195(AFwS211S0000000_35_I1 self, Object node) {
        return Unit.INSTANCE;
    }

    /**
     * Clears the force-request flag; invoke$197 sets it, and invoke$411 and 412 repeat the pair.
     */
    public static final Object invoke$196(AFwS211S0000000_35_I1 self, Object requestForce) {
        return TopicFeedComponentState.copy((TopicFeedComponentState) requestForce, null, false, 1);
    }

    public static final Object invoke$197(AFwS211S0000000_35_I1 self, Object requestForce) {
        return TopicFeedComponentState.copy((TopicFeedComponentState) requestForce, null, true, 1);
    }

    /**
     * Names the live single feed component class for the builder.
     */
    public static final Object invoke$198(AFwS211S0000000_35_I1 self, Object builder) {
        ((ComponentBuilder) builder).type = ClassReferences.of(LiveSingleFeedComponent.class);
        return Unit.INSTANCE;
    }

    public static final Object invoke$199(AFwS211S0000000_35_I1 self, Object liveSingleFeedComponentState) {
        LiveSingleFeedComponentState state = (LiveSingleFeedComponentState) liveSingleFeedComponentState;
        return state.hasMore && !(state.getLoadMoreState() instanceof LoadingState2);
    }

    /**
     * Discards the incoming state and returns a new page state with both leading fields null and
     * the flag false; invoke$3 is identical.
     */
    public static final Object invoke$2(AFwS211S0000000_35_I1 self, Object state) {
        return new FeedPageState3(null, null, Boolean.FALSE);
    }

    public static final Object invoke$20(AFwS211S0000000_35_I1 self, Object init) {
        return ((CachePoolBSDecision) init).extra;
    }

    /**
     * Sets the force-request flag on the live single feed state; invoke$338 is identical.
     */
    public static final Object invoke$200(AFwS211S0000000_35_I1 self, Object requestForce) {
        return LiveSingleFeedComponentState.copy((LiveSingleFeedComponentState) requestForce, null, true, 1);
    }

    /**
     * Same eligibility test as invoke$156: the global switch, a type 1 struct and not commerce
     * must all hold.
     */
    public static final Object invoke$201(AFwS211S0000000_35_I1 self, Object it) {
        TextExtraHolder holder = (TextExtraHolder) it;
        boolean enabled = TextExtraConfig.enabled;
        boolean result = false;
        if (enabled) {
            TextExtraWrapper wrapper = (TextExtraWrapper) holder.data;
            if (wrapper != null) {
                TextExtraStruct struct = wrapper.struct;
                if (struct != null && struct.getType() == 1) {
                    TextExtraWrapper current = (TextExtraWrapper) holder.data;
                    if (current != null) {
                        TextExtraStruct currentStruct = current.struct;
                        if (currentStruct != null && !currentStruct.isCommerce()) {
                            result = true;
                        }
                    }
                }
            }
        }
        return result;
    }

    /**
     * Same eligibility test as invoke$156.
     */
    public static final Object invoke$202(AFwS211S0000000_35_I1 self, Object it) {
        TextExtraHolder holder = (TextExtraHolder) it;
        boolean enabled = TextExtraConfig.enabled;
        boolean result = false;
        if (enabled) {
            TextExtraWrapper wrapper = (TextExtraWrapper) holder.data;
            if (wrapper != null) {
                TextExtraStruct struct = wrapper.struct;
                if (struct != null && struct.getType() == 1) {
                    TextExtraWrapper current = (TextExtraWrapper) holder.data;
                    if (current != null) {
                        TextExtraStruct currentStruct = current.struct;
                        if (currentStruct != null && !currentStruct.isCommerce()) {
                            result = true;
                        }
                    }
                }
            }
        }
        return result;
    }

    /**
     * Pre-processes every effect list in the response before anyone reads it: first the
     * all-category list and collections, then, for each category, its collection effect and total
     * effects. It returns the same response object, so callers can use it in a mapping chain; a
     * null category list would make the loop throw.
     */
    public static Object invoke$203(AFwS211S0000000_35_I1 self, Object effectChannelResponse) {
        EffectChannelResponse response = (EffectChannelResponse) effectChannelResponse;
        ListenerAdaptExtKt.preProcess(response.getAllCategoryEffects());
        ListenerAdaptExtKt.preProcess(response.getCollections());
        for (EffectCategoryResponse effectCategory : response.getCategoryResponseList()) {
            ListenerAdaptExtKt.preProcess(effectCategory.getCollectionEffect());
            ListenerAdaptExtKt.preProcess(effectCategory.getTotalEffects());
        }
        return response;
    }

    public static final Object invoke$204(AFwS211S0000000_35_I1 self, Object n) {
        return Unit.INSTANCE;
    }

    /**
     * Reads the motion group's id.
     */
    public static final Object invoke$205(AFwS211S0000000_35_I1 self, Object motionGroup) {
        return ((MotionGroup) motionGroup).id;
    }

    /**
     * Same as invoke$180: a new event holder in the ninth argument with 3839.
     */
    public static final Object invoke$206(AFwS211S0000000_35_I1 self, Object selectTab) {
        return EffectPanelState3.copy((EffectPanelState3) selectTab, null, null, null, null, null, false, false, null,
                new ValueHolder2<>(Unit.INSTANCE), null, null, 0, 3839);
    }

    /**
     * Same as invoke$171: retry true, error false.
     */
    public static final Object invoke$207(AFwS211S0000000_35_I1 self, Object updateRetry) {
        return EffectPanelState3.copy((EffectPanelState3) updateRetry, null, null, null, null, null, false, true, null, null, null, null, 0, 3999);
    }

    public static final Object invoke$208(AFwS211S0000000_35_I1 self, Object updateError) {
        return EffectPanelState3.copy((EffectPanelState3) updateError, null, null, null, null, null, true, false, null, null, null, null, 0, 3999);
    }

    public static final Object invoke$209(AFwS211S0000000_35_I1 self, Object updateError) {
        return EffectPanelState3.copy((EffectPanelState3) updateError, null, null, null, null, null, true, false, null, null, null, null, 0, 3999);
    }

    public static final Object invoke$21(AFwS211S0000000_35_I1 self, Object init) {
        return ((CachePoolBSDecision) init).value;
    }

    public static final Object invoke$210(AFwS211S0000000_35_I1 self, Object updateStateToTranslateOut) {
        return EffectPanelState3.copy((EffectPanelState3) updateStateToTranslateOut, VisibilityState.HIDE, null, null, null, null, false,
                false, new ValueHolder2<>(Unit.INSTANCE), null, null, null, 0, 3870);
    }

    public static final Object invoke$211(AFwS211S0000000_35_I1 self, Object clearUiEvent) {
        return EffectPanelState3.copy((EffectPanelState3) clearUiEvent, null, null, null, null, null, false, false, null, null, null, null, 0, 4063);
    }

    public static final Object invoke$212(AFwS211S0000000_35_I1 self, Object updateToTranslateInComplete) {
        return EffectPanelState3.copy((EffectPanelState3) updateToTranslateInComplete, VisibilityState.SHOW, null, null, null, null, false,
                false, null, new ValueHolder2<>(Unit.INSTANCE), null, null, 0, 3838);
    }

    public static final Object invoke$213(AFwS211S0000000_35_I1 self, Object updateToGoldFinger) {
        return EffectPanelState3.copy((EffectPanelState3) updateToGoldFinger, null, null, null, null, null, false, false,
                new ValueHolder2<>(Unit.INSTANCE), null, null, null, 0, 3967);
    }

    public static final Object invoke$214(AFwS211S0000000_35_I1 self, Object updateToShaking) {
        return EffectPanelState3.copy((EffectPanelState3) updateToShaking, null, null, null, null, null, false, false,
                new ValueHolder2<>(Unit.INSTANCE), null, null, null, 0, 3967);
    }

    /**
     * Unboxes the size when it is present and discards the result, so the only outcome is Unit.
     */
    public static final Object invoke$215(AFwS211S0000000_35_I1 self, Object size) {
        Integer value = (Integer) size;
        if (value != null) {
            value.intValue();
        }
        return Unit.INSTANCE;
    }

    /**
     * Always returns null, whatever the login flag says.
     */
    public static final Object invoke$216(AFwS211S0000000_35_I1 self, Object isPsmReloginSuccess) {
        return null;
    }

    public static final Object invoke$217(AFwS211S0000000_35_I1 self, Object reduceAction) {
        ((ActionDispatcher) reduceAction).addAction(AFwS161S0000000_36_I1.get$arr$(306));
        return Unit.INSTANCE;
    }

    /**
     * Reads the viewer's user id through three references; any null link throws
     * NullPointerException. invoke$399 is identical.
     */
    public static final Object invoke$218(AFwS211S0000000_35_I1 self, Object item) {
        return ((ProfileViewerItem) item).viewer.user.getUid();
    }

    /**
     * Builds a file-and-line label from a stack frame with a pooled StringBuilder, which release
     * returns to the pool as a String, for example Foo.java:42. A frame without a file name gives
     * null:42, and the line number is negative when unavailable. invoke$224 is identical.
     */
    public static final Object invoke$219(AFwS211S0000000_35_I1 self, Object it) {
        StackTraceElement element = (StackTraceElement) it;
        return StringBuilderUtils.release(StringBuilderUtils.obtain().append(element.getFileName()).append(':').append(element.getLineNumber()));
    }

    /**
     * Reads the cache item's key; unlike invoke$333 it does not accept a null item.
     */
    public static final Object invoke$22(AFwS211S0000000_35_I1 self, Object it) {
        return ((CacheItem2) it).key;
    }

    /**
     * Like invoke$219 but with the method name, for example load:42.
     */
    public static final Object invoke$220(AFwS211S0000000_35_I1 self, Object it) {
        StackTraceElement element = (StackTraceElement) it;
        return StringBuilderUtils.release(StringBuilderUtils.obtain().append(element.getMethodName()).append(':').append(element.getLineNumber()));
    }

    public static Object invoke$221(AFwS211S0000000_35_I1 self, Object response) {
        return response;
    }

    public static Object invoke$222(AFwS211S0000000_35_I1 self, Object response) {
        return response;
    }

    /**
     * Puts a banner slot showing the SKYLIGHT shimmer into the page state and sets the first
     * argument to false.
     */
    public static final Object invoke$223(AFwS211S0000000_35_I1 self, Object reduce) {
        return PageUiState.copy((PageUiState) reduce, false, null, null, null, null, new BannerSlot(ShimmerHolder.SKYLIGHT), null, 0, 223);
    }

    public static final Object invoke$224(AFwS211S0000000_35_I1 self, Object it) {
        StackTraceElement element = (StackTraceElement) it;
        return StringBuilderUtils.release(StringBuilderUtils.obtain().append(element.getFileName()).append(':').append(element.getLineNumber()));
    }

    /**
     * FollowingRelationState is copied by passing every field through, with only the event
     * replaced by a new ValueHolder5 holding true; a field added to the state must also be added
     * to this call, or it will not carry over.
     */
    public static final Object invoke$225(AFwS211S0000000_35_I1 self, Object relationState) {
        FollowingRelationState state = (FollowingRelationState) relationState;
        ValueHolder5 event = new ValueHolder5<>(Boolean.TRUE);
        return state.copy(state.userId, state.secUserId, state.isSelf, state.recommendList, state.jediListState,
                state.isHotsoonHasMore, state.vcdCount, state.hotsoonText, state.unreadCountMap, state.unreadUidList,
                state.pageToken, state.liveSortBy, state.listState, state.payload, event, state.removeUid,
                state.followingListOwner, state.previousPage);
    }

    /**
     * Puts the search into a loading state with a new LoadingState2; invoke$324 is identical.
     */
    public static final Object invoke$226(AFwS211S0000000_35_I1 self, Object searchState) {
        return RelationSearchState.copy((RelationSearchState) searchState, new LoadingState2<>(), null, null, 6);
    }

    public static final Object invoke$227(AFwS211S0000000_35_I1 self, Object reduceAction) {
        ((ActionDispatcher) reduceAction).addAction(AFwS167S0000000_41_I1.get$arr$(181));
        return Unit.INSTANCE;
    }

    /**
     * Fills a slot with the search cart assembly and its container id.
     */
    public static final Object invoke$228(AFwS211S0000000_35_I1 self, Object builder) {
        AssemSlotBuilder slotBuilder = (AssemSlotBuilder) builder;
        slotBuilder.type = ClassReferences.of(SearchCartAssem.class);
        slotBuilder.containerId = R.id.vci;
        return Unit.INSTANCE;
    }

    /**
     * Sets the clipboard-selection flag to true and keeps the first field.
     */
    public static final Object invoke$229(AFwS211S0000000_35_I1 self, Object selectFromClipboard) {
        return AddAnchorState.copy((AddAnchorState) selectFromClipboard, null, true, 1);
    }

    /**
     * Writes the SIMPLE container type into the event parameters. JSONObject.put declares a
     * checked JSONException, so any throwable is passed to rethrow$, which rethrows it unchanged;
     * the throw keyword only tells the compiler that the catch block ends here.
     */
    public static final Object invoke$23(AFwS211S0000000_35_I1 self, Object params) {
        try {
            ((JSONObject) params).put("container_type", ContainerType.SIMPLE.getValue());
            return Unit.INSTANCE;
        } catch (Throwable e) {
            throw rethrow$(e);
        }
    }

    /**
     * Marks a forbidden link as handled; this and invoke$231 to 235 each set the anchor link
     * status and pass false for the flag.
     */
    public static final Object invoke$230(AFwS211S0000000_35_I1 self, Object finishForbiddenHandle) {
        return AddAnchorState.copy((AddAnchorState) finishForbiddenHandle, AnchorLinkForbiddenHandled.INSTANCE, false, 2);
    }

    /**
     * Sets the link status to forbidden.
     */
    public static final Object invoke$231(AFwS211S0000000_35_I1 self, Object finishForbiddenHandle) {
        return AddAnchorState.copy((AddAnchorState) finishForbiddenHandle, AnchorLinkForbidden.INSTANCE, false, 2);
    }

    /**
     * Sets the link status to checking while validation runs.
     */
    public static final Object invoke$232(AFwS211S0000000_35_I1 self, Object updateSaveBtnClickable) {
        return AddAnchorState.copy((AddAnchorState) updateSaveBtnClickable, AnchorLinkChecking.INSTANCE, false, 2);
    }

    /**
     * Sets the link status to valid.
     */
    public static final Object invoke$233(AFwS211S0000000_35_I1 self, Object updateSaveBtnClickable) {
        return AddAnchorState.copy((AddAnchorState) updateSaveBtnClickable, AnchorLinkValid.INSTANCE, false, 2);
    }

    /**
     * Sets the link status to invalid with an empty message.
     */
    public static final Object invoke$234(AFwS211S0000000_35_I1 self, Object updateSaveBtnClickable) {
        return AddAnchorState.copy((AddAnchorState) updateSaveBtnClickable, new AddAnchorLinkInvalid(""), false, 2);
    }

    /**
     * Sets the link status to the AnchorType4 singleton.
     */
    public static final Object invoke$235(AFwS211S0000000_35_I1 self, Object updateSaveBtnClickable) {
        return AddAnchorState.copy((AddAnchorState) updateSaveBtnClickable, AnchorType4.INSTANCE, false, 2);
    }

    public static final Object invoke$236(AFwS211S0000000_35_I1 self, Object n) {
        return Unit.INSTANCE;
    }

    /**
     * Asks this view group and its ancestors not to intercept the current touch gesture, so its
     * children keep receiving the events; invoke$274 is identical.
     */
    public static final Object invoke$237(AFwS211S0000000_35_I1 self, Object parent) {
        ((ViewGroup) parent).requestDisallowInterceptTouchEvent(true);
        return Unit.INSTANCE;
    }

    /**
     * Reads the secure user id; invoke$239 reads the plain uid.
     */
    public static final Object invoke$238(AFwS211S0000000_35_I1 self, Object user) {
        return ((SimpleUser) user).secUid;
    }

    public static final Object invoke$239(AFwS211S0000000_35_I1 self, Object user) {
        return ((SimpleUser) user).uid;
    }

    /**
     * Writes the HALF_NEW container type, with the same checked-exception handling as invoke$23.
     */
    public static final Object invoke$24(AFwS211S0000000_35_I1 self, Object params) {
        try {
            ((JSONObject) params).put("container_type", ContainerType.HALF_NEW.getValue());
            return Unit.INSTANCE;
        } catch (Throwable e) {
            throw rethrow$(e);
        }
    }

    public static final Object invoke$240(AFwS211S0000000_35_I1 self, Object it) {
        return Unit.INSTANCE;
    }

    public static final Object invoke$241(AFwS211S0000000_35_I1 self, Object it) {
        return Unit.INSTANCE;
    }

    public static final Object invoke$242(AFwS211S0000000_35_I1 self, Object it) {
        return Unit.INSTANCE;
    }

    /**
     * Reads the template id; invoke$244 to 247 read the media node, material info, review status
     * and author fields of the same template.
     */
    public static final Object invoke$243(AFwS211S0000000_35_I1 self, Object template) {
        return ((NoticeboardTemplate) template).noticeboardTemplateId;
    }

    public static final Object invoke$244(AFwS211S0000000_35_I1 self, Object template) {
        return ((NoticeboardTemplate) template).mediaNodeId;
    }

    public static final Object invoke$245(AFwS211S0000000_35_I1 self, Object template) {
        return ((NoticeboardTemplate) template).convertNoticeboardMaterialInfo;
    }

    public static final Object invoke$246(AFwS211S0000000_35_I1 self, Object template) {
        return ((NoticeboardTemplate) template).reviewStatus;
    }

    public static final Object invoke$247(AFwS211S0000000_35_I1 self, Object template) {
        return ((NoticeboardTemplate) template).authorInfo;
    }

    public static Object invoke$248(AFwS211S0000000_35_I1 self, Object value) {
        return value;
    }

    /**
     * Converts the second element of a pair; invoke$317 is identical.
     */
    public static final Object invoke$249(AFwS211S0000000_35_I1 self, Object pair) {
        return PayloadConverter.convert(((Pair) pair).getSecond());
    }

    /**
     * Writes the HALF_OLD container type.
     */
    public static final Object invoke$25(AFwS211S0000000_35_I1 self, Object params) {
        try {
            ((JSONObject) params).put("container_type", ContainerType.HALF_OLD.getValue());
            return Unit.INSTANCE;
        } catch (Throwable e) {
            throw rethrow$(e);
        }
    }

    /**
     * Extracts the event payload; invoke$251 and 318 are identical.
     */
    public static final Object invoke$250(AFwS211S0000000_35_I1 self, Object it) {
        return ((Event9) it).payload();
    }

    public static final Object invoke$251(AFwS211S0000000_35_I1 self, Object it) {
        return ((Event9) it).payload();
    }

    /**
     * Reads the category key; invoke$253 and 392 are identical.
     */
    public static final Object invoke$252(AFwS211S0000000_35_I1 self, Object state) {
        return ((EffectCategoryResponse) state).getKey();
    }

    public static final Object invoke$253(AFwS211S0000000_35_I1 self, Object state) {
        return ((EffectCategoryResponse) state).getKey();
    }

    /**
     * Reads the font id from the style data.
     */
    public static final Object invoke$254(AFwS211S0000000_35_I1 self, Object reduce) {
        return ((TextFontStyleData) reduce).fontId;
    }

    /**
     * Tests whether the report type is one of five message or sticker sources, for example sticker
     * gives true and comment gives false; a new set is built on every call. invoke$256 builds the
     * report flow used when this test passes.
     */
    public static final Object invoke$255(AFwS211S0000000_35_I1 self, Object params) {
        EventParams16 eventParams = (EventParams16) params;
        return ArrayUtils.setOf(new String[]{"im", "im_group_chat", "im_typing_recommendation", "text_to_sticker",
                "sticker"}).contains(eventParams.getReportType());
    }

    public static final Object invoke$256(AFwS211S0000000_35_I1 self, Object params) {
        EventParams16 eventParams = (EventParams16) params;
        return new ImReportFlow(eventParams);
    }

    /**
     * Checks that enter_from is video_comment; Intrinsics.areEqual also accepts null, so a missing
     * key gives false rather than an exception. invoke$258 builds the matching report flow.
     */
    public static final Object invoke$257(AFwS211S0000000_35_I1 self, Object params) {
        return Intrinsics.areEqual(((EventParams16) params).getCommonParams().get("enter_from"), "video_comment");
    }

    public static final Object invoke$258(AFwS211S0000000_35_I1 self, Object params) {
        EventParams16 eventParams = (EventParams16) params;
        return new VideoCommentReportFlow(eventParams);
    }

    /**
     * Reads the live card's debug id; invoke$261 to 263 are identical.
     */
    public static final Object invoke$259(AFwS211S0000000_35_I1 self, Object it) {
        return ((LiveCardCallbacks) it).getDebugId();
    }

    /**
     * Sets both dimensions to -2, the Android WRAP_CONTENT value, so the view sizes to its
     * content; invoke$29 is identical.
     */
    public static final Object invoke$26(AFwS211S0000000_35_I1 self, Object layoutParams) {
        ViewGroup.LayoutParams params = (ViewGroup.LayoutParams) layoutParams;
        params.width = -2;
        params.height = -2;
        return Unit.INSTANCE;
    }

    /**
     * Formats a card position for logs, for example (X r:2 c:3) for a card whose debug id is X in
     * row 2 and column 3.
     */
    public static final Object invoke$260(AFwS211S0000000_35_I1 self, Object it) {
        CardPosition position = (CardPosition) it;
        return StringBuilderUtils.release(StringBuilderUtils.obtain().append('(').append(position.card.getDebugId()).append(" r:")
                .append(position.row).append(" c:").append(position.column).append(')'));
    }

    public static final Object invoke$261(AFwS211S0000000_35_I1 self, Object it) {
        return ((LiveCardCallbacks) it).getDebugId();
    }

    public static final Object invoke$262(AFwS211S0000000_35_I1 self, Object it) {
        return ((LiveCardCallbacks) it).getDebugId();
    }

    public static final Object invoke$263(AFwS211S0000000_35_I1 self, Object it) {
        return ((LiveCardCallbacks) it).getDebugId();
    }

    /**
     * Matches only the entrance-type settings key; the result is boxed as Boolean.
     */
    public static final Object invoke$264(AFwS211S0000000_35_I1 self, Object key) {
        return Intrinsics.areEqual(key, "multi_anchor_search_entrance_type");
    }

    /**
     * A compliance restriction wins first and gives NONE. Otherwise the entrance type is read from
     * the settings, defaulting to 0, where 1 maps to WORD, 2 to BLANK and anything else to NONE. A
     * read that throws is wrapped as a failure and treated like the default.
     */
    public static final Object invoke$265(AFwS211S0000000_35_I1 self, Object it) {
        if (ComplianceServiceProvider.getService().isRestricted()) {
            return SearchResultPageType.NONE;
        }
        int entranceType = 0;
        Object result;
        try {
            result = SettingsManager2.getInstance().getIntValue(31744, 0, "multi_anchor_search_entrance_type", true);
            Result2.constructor_impl(result);
        } catch (Throwable e) {
            result = new ResultFailure(e);
            Result2.constructor_impl(result);
        }
        // A failed read yields null here, which leaves entranceType at 0, so the method returns
        // NONE instead of propagating the error.
        Integer value = (Integer) (Result2.isFailure_impl(result) ? null : result);
        if (value != null) {
            entranceType = value;
        }
        if (entranceType == 1) {
            return SearchResultPageType.WORD;
        }
        if (entranceType == 2) {
            return SearchResultPageType.BLANK;
        }
        return SearchResultPageType.NONE;
    }

    /**
     * Always answers true, ignoring its argument; invoke$381 is the same.
     */
    public static final Object invoke$266(AFwS211S0000000_35_I1 self, Object n) {
        return Boolean.TRUE;
    }

    public static final Object invoke$267(AFwS211S0000000_35_I1 self, Object it) {
        return SearchResultPageType.NONE;
    }

    /**
     * Only a positive duration counts, so 0 and negative values give false.
     */
    public static final Object invoke$268(AFwS211S0000000_35_I1 self, Object info) {
        return ((HistoryVideoInfoStruct) info).videoDuration > 0;
    }

    /**
     * Rebuilds the item with its fourth constructor argument forced to false and every other field
     * kept; the constructor takes index before checked and enabled, so keep that order when
     * editing.
     */
    public static final Object invoke$269(AFwS211S0000000_35_I1 self, Object state) {
        ConfigItemState item = (ConfigItemState) state;
        String key = item.key;
        String title = item.title;
        String subtitle = item.subtitle;
        boolean checked = item.checked;
        boolean enabled = item.enabled;
        int index = item.index;
        return new ConfigItemState(key, title, subtitle, false, index, checked, enabled);
    }

    /**
     * Only the width becomes WRAP_CONTENT (-2); the height is left as it was.
     */
    public static final Object invoke$27(AFwS211S0000000_35_I1 self, Object layoutParams) {
        ((ViewGroup.LayoutParams) layoutParams).width = -2;
        return Unit.INSTANCE;
    }

    /**
     * True when the sentinel currently holds a value.
     */
    public static final Object invoke$272(AFwS211S0000000_35_I1 self, Object value) {
        return ((SentinelValue) value).get() != null;
    }

    /**
     * Returns 0L while the search measurement provider is enabled and 1L otherwise; the provider
     * is fetched through a lazy value on each call.
     */
    public static final Object invoke$273(AFwS211S0000000_35_I1 self, Object n) {
        return ((IGeneralSearchMeasurementProvider) MeasurementProviders.provider.getValue()).isEnabled() ? 0L : 1L;
    }

    public static final Object invoke$274(AFwS211S0000000_35_I1 self, Object parent) {
        ((ViewGroup) parent).requestDisallowInterceptTouchEvent(true);
        return Unit.INSTANCE;
    }

    /**
     * Turns recovery support on and keeps the other fields.
     */
    public static final Object invoke$275(AFwS211S0000000_35_I1 self, Object supportRecovery) {
        return RecoveryState.copy((RecoveryState) supportRecovery, null, null, true, 7);
    }

    /**
     * Discards the incoming state and starts from a new one with false, two nulls and false.
     */
    public static final Object invoke$276(AFwS211S0000000_35_I1 self, Object reduce) {
        Boolean initial = Boolean.FALSE;
        return new RecoveryState(initial, null, null, false);
    }

    /**
     * Selects the first option: if one exists it is replaced by a new option built with true and
     * false, and the second, if present, is copied with its flag false. For example, with both
     * options present only the first ends up selected; an absent option stays null. invoke$278 is
     * the mirror image.
     */
    public static final Object invoke$277(AFwS211S0000000_35_I1 self, Object it) {
        RecoveryState state = (RecoveryState) it;
        RecoveryOption first = state.firstOption != null ? new RecoveryOption(true, false) : null;
        RecoveryOption second = state.secondOption;
        return RecoveryState.copy(state, first, second != null ? RecoveryOption.copy(second, false, 2) : null, false, 9);
    }

    public static final Object invoke$278(AFwS211S0000000_35_I1 self, Object it) {
        RecoveryState state = (RecoveryState) it;
        RecoveryOption second = state.secondOption != null ? new RecoveryOption(true, false) : null;
        RecoveryOption first = state.firstOption;
        return RecoveryState.copy(state, first != null ? RecoveryOption.copy(first, false, 2) : null, second, false, 9);
    }

    public static final Object invoke$279(AFwS211S0000000_35_I1 self, Object n) {
        return Unit.INSTANCE;
    }

    /**
     * Width wraps its content (-2) and height fills the parent (-1); invoke$30 is identical.
     */
    public static final Object invoke$28(AFwS211S0000000_35_I1 self, Object layoutParams) {
        ViewGroup.LayoutParams params = (ViewGroup.LayoutParams) layoutParams;
        params.width = -2;
        params.height = -1;
        return Unit.INSTANCE;
    }

    public static final Object invoke$280(AFwS211S0000000_35_I1 self, Object n) {
        return Unit.INSTANCE;
    }

    /**
     * Returns the first element of the pair.
     */
    public static final Object invoke$281(AFwS211S0000000_35_I1 self, Object pair) {
        return ((Pair) pair).getFirst();
    }

    /**
     * Limits the stream to at most one item per 100 milliseconds by applying its throttle.
     */
    public static final Object invoke$282(AFwS211S0000000_35_I1 self, Object source) {
        return ((Observable2) source).throttle(100L, TimeUnit.MILLISECONDS);
    }

    public static final Object invoke$283(AFwS211S0000000_35_I1 self, Object feed) {
        return Unit.INSTANCE;
    }

    /**
     * Stamps the end time first, so the submitted task sees it, then hands the record to the task
     * executor and clears TimingRecords.current so the next measurement starts fresh.
     */
    public static final Object invoke$284(AFwS211S0000000_35_I1 self, Object reduce) {
        TimingRecord record = (TimingRecord) reduce;
        record.endUptime = SystemClock.uptimeMillis();
        TaskExecutor.submit(new IndexedCallable(record, 6));
        TimingRecords.current = null;
        return Unit.INSTANCE;
    }

    /**
     * Uses the uptime clock, which counts milliseconds since boot without deep sleep, to match the
     * end stamp set by invoke$284; the difference between the two is the elapsed time.
     */
    public static final Object invoke$285(AFwS211S0000000_35_I1 self, Object reduce) {
        ((TimingRecord) reduce).startUptime = SystemClock.uptimeMillis();
        return Unit.INSTANCE;
    }

    public static Object invoke$286(AFwS211S0000000_35_I1 self, Object value) {
        return value;
    }

    public static Object invoke$287(AFwS211S0000000_35_I1 self, Object value) {
        return value;
    }

    /**
     * Reads the start of the action's range; invoke$67, 69 and 372 do the same, and invoke$76
     * reads the end.
     */
    public static final Object invoke$288(AFwS211S0000000_35_I1 self, Object cacheFlightModeReduce) {
        return ((CacheListAction) cacheFlightModeReduce).range.getFirst();
    }

    /**
     * Reads the action's items; invoke$291, 295, 68 and 70 are the same getter.
     */
    public static final Object invoke$289(AFwS211S0000000_35_I1 self, Object remove) {
        return ((CacheListAction) remove).items;
    }

    public static final Object invoke$29(AFwS211S0000000_35_I1 self, Object layoutParams) {
        ViewGroup.LayoutParams params = (ViewGroup.LayoutParams) layoutParams;
        params.width = -2;
        params.height = -2;
        return Unit.INSTANCE;
    }

    /**
     * Reads the action's source; invoke$292 to 294, 71, 74 and 75 are the same getter.
     */
    public static final Object invoke$290(AFwS211S0000000_35_I1 self, Object remove) {
        return ((CacheListAction) remove).source;
    }

    public static final Object invoke$291(AFwS211S0000000_35_I1 self, Object insert) {
        return ((CacheListAction) insert).items;
    }

    public static final Object invoke$292(AFwS211S0000000_35_I1 self, Object insert) {
        return ((CacheListAction) insert).source;
    }

    public static final Object invoke$293(AFwS211S0000000_35_I1 self, Object clear) {
        return ((CacheListAction) clear).source;
    }

    public static final Object invoke$294(AFwS211S0000000_35_I1 self, Object cacheFlightModeReduce) {
        return ((CacheListAction) cacheFlightModeReduce).source;
    }

    public static final Object invoke$295(AFwS211S0000000_35_I1 self, Object cacheFlightModeReduce) {
        return ((CacheListAction) cacheFlightModeReduce).items;
    }

    /**
     * Builds a label of the form urlKey:gearName;, for example k:720p; for key k and gear 720p. A
     * null rate gives nullnull;, and a null key gives null followed by the gear name, because
     * appending a null String reference writes the text null. The inner builder is released before
     * the outer one.
     */
    public static final Object invoke$296(AFwS211S0000000_35_I1 self, Object bitRate) {
        SimBitRate rate = (SimBitRate) bitRate;
        StringBuilder builder = StringBuilderUtils.obtain();
        String urlKey;
        String prefix;
        if (rate != null && (urlKey = rate.getUrlKey()) != null) {
            prefix = StringBuilderUtils.release(StringBuilderUtils.obtain().append(urlKey).append(':'));
        } else {
            prefix = null;
        }
        return StringBuilderUtils.release(builder.append(prefix).append(rate != null ? rate.getGearName() : null).append(';'));
    }

    /**
     * Besides the class and container, the slot's tag is set to the decimal text of the builder's
     * hashCode.
     */
    public static final Object invoke$297(AFwS211S0000000_35_I1 self, Object builder) {
        AssemSlotBuilder slotBuilder = (AssemSlotBuilder) builder;
        slotBuilder.type = ClassReferences.of(EcSearchCoinAssem.class);
        slotBuilder.containerId = R.id.usj;
        slotBuilder.tag = String.valueOf(slotBuilder.hashCode());
        return Unit.INSTANCE;
    }

    /**
     * Places the vertical skin assembly in its container view.
     */
    public static final Object invoke$298(AFwS211S0000000_35_I1 self, Object binding) {
        AssemBinding assemBinding = (AssemBinding) binding;
        assemBinding.type = ClassReferences.of(GeneralVerticalSkinAssem.class);
        assemBinding.containerId = R.id.ugb;
        return Unit.INSTANCE;
    }

    /**
     * Places the floating button assembly in its container; invoke$79 is identical.
     */
    public static final Object invoke$299(AFwS211S0000000_35_I1 self, Object binding) {
        AssemBinding assemBinding = (AssemBinding) binding;
        assemBinding.type = ClassReferences.of(EcSearchAIFloatingButtonAssem.class);
        assemBinding.containerId = R.id.p2r;
        return Unit.INSTANCE;
    }

    public static final Object invoke$3(AFwS211S0000000_35_I1 self, Object state) {
        return new FeedPageState3(null, null, Boolean.FALSE);
    }

    public static final Object invoke$30(AFwS211S0000000_35_I1 self, Object layoutParams) {
        ViewGroup.LayoutParams params = (ViewGroup.LayoutParams) layoutParams;
        params.width = -2;
        params.height = -1;
        return Unit.INSTANCE;
    }

    public static final Object invoke$300(AFwS211S0000000_35_I1 self, Object enabled) {
        return Unit.INSTANCE;
    }

    /**
     * Parses the text as epoch milliseconds and formats it as yyyy-MM-dd in the default locale and
     * time zone, so 0 gives 1970-01-01 only where the zone is UTC. A new formatter is built per
     * call because SimpleDateFormat is not thread-safe.
     */
    public static final Object invoke$301(AFwS211S0000000_35_I1 self, Object timestamp) {
        String text = (String) timestamp;
        long millis = CastLongProtector.parseLong(text);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(millis));
    }

    /**
     * Turns the survey key into text; invoke$303 is identical.
     */
    public static final Object invoke$302(AFwS211S0000000_35_I1 self, Object survey) {
        return String.valueOf(((SurveyInfo) survey).surveyKey);
    }

    public static final Object invoke$303(AFwS211S0000000_35_I1 self, Object survey) {
        return String.valueOf(((SurveyInfo) survey).surveyKey);
    }

    /**
     * Hides the panel but keeps its pending event holder.
     */
    public static final Object invoke$304(AFwS211S0000000_35_I1 self, Object initState) {
        PanelState state = (PanelState) initState;
        PanelMode mode = PanelMode.HIDDEN;
        ValueHolder2<Unit> event = state.event;
        return new PanelState(mode, event);
    }

    /**
     * Logs a model download failure with its throwable and returns Unit.
     */
    public static final Object invoke$305(AFwS211S0000000_35_I1 self, Object error) {
        Throwable e = (Throwable) error;
        LogUtils.error(LogCategory.DEFAULT, "AutoPickRootSlotComponent", "ILA model download failed", e);
        return Unit.INSTANCE;
    }

    /**
     * Shows the panel and keeps its event holder.
     */
    public static final Object invoke$306(AFwS211S0000000_35_I1 self, Object showPanel) {
        PanelState state = (PanelState) showPanel;
        PanelMode mode = PanelMode.PANEL;
        ValueHolder2<Unit> event = state.event;
        return new PanelState(mode, event);
    }

    /**
     * Switches to ALPHA mode with a new event holder and ignores the previous state entirely;
     * invoke$309 and 311 are identical.
     */
    public static final Object invoke$307(AFwS211S0000000_35_I1 self, Object updateToSeemingHide) {
        PanelMode mode = PanelMode.ALPHA;
        ValueHolder2 event = new ValueHolder2<>(Unit.INSTANCE);
        return new PanelState(mode, event);
    }

    /**
     * Returns a PANEL state with no event, dropping any pending one; invoke$310 and 312 are
     * identical.
     */
    public static final Object invoke$308(AFwS211S0000000_35_I1 self, Object updateToSeemingShow) {
        PanelMode mode = PanelMode.PANEL;
        return new PanelState(mode, null);
    }

    public static final Object invoke$309(AFwS211S0000000_35_I1 self, Object updateToSeemingHide) {
        PanelMode mode = PanelMode.ALPHA;
        ValueHolder2 event = new ValueHolder2<>(Unit.INSTANCE);
        return new PanelState(mode, event);
    }

    /**
     * Sets the list page's third argument to a new event holder containing true.
     */
    public static final Object invoke$31(AFwS211S0000000_35_I1 self, Object state) {
        return ListPageState.copy((ListPageState) state, null, null, new ValueHolder5<>(Boolean.TRUE), null, 11);
    }

    public static final Object invoke$310(AFwS211S0000000_35_I1 self, Object updateToSeemingShow) {
        PanelMode mode = PanelMode.PANEL;
        return new PanelState(mode, null);
    }

    public static final Object invoke$311(AFwS211S0000000_35_I1 self, Object updateToSeemingHide) {
        PanelMode mode = PanelMode.ALPHA;
        ValueHolder2 event = new ValueHolder2<>(Unit.INSTANCE);
        return new PanelState(mode, event);
    }

    public static final Object invoke$312(AFwS211S0000000_35_I1 self, Object updateToSeemingShow) {
        PanelMode mode = PanelMode.PANEL;
        return new PanelState(mode, null);
    }

    public static final Object invoke$313(AFwS211S0000000_35_I1 self, Object value) {
        return value;
    }

    public static final Object invoke$314(AFwS211S0000000_35_I1 self, Object value) {
        return value;
    }

    public static final Object invoke$315(AFwS211S0000000_35_I1 self, Object value) {
        return value;
    }

    public static final Object invoke$316(AFwS211S0000000_35_I1 self, Object value) {
        return value;
    }

    public static final Object invoke$317(AFwS211S0000000_35_I1 self, Object pair) {
        return PayloadConverter.convert(((Pair) pair).getSecond());
    }

    public static final Object invoke$318(AFwS211S0000000_35_I1 self, Object it) {
        return ((Event9) it).payload();
    }

    public static final Object invoke$319(AFwS211S0000000_35_I1 self, Object it) {
        return Unit.INSTANCE;
    }

    /**
     * Shows the network error status and a new event holder containing false; the status is built
     * with its remaining arguments null, null and false.
     */
    public static final Object invoke$32(AFwS211S0000000_35_I1 self, Object setFirstPageError) {
        ListPageState state = (ListPageState) setFirstPageError;
        ValueHolder5 event = new ValueHolder5<>(Boolean.FALSE);
        return ListPageState.copy(state, new PageStatus(PageStatusType.NETWORK_ERROR, null, null, false, 14), null, event, null, 10);
    }

    /**
     * Looks up a handler registered for the event's key and passes the event to it; when none is
     * registered the event is dropped without error.
     */
    public static final Object invoke$320(AFwS211S0000000_35_I1 self, Object it) {
        TrackedEvent event = (TrackedEvent) it;
        EventHandler handler = (EventHandler) EventHandlerRegistry.handlers().get(event.getKey());
        if (handler != null) {
            handler.handle(event);
        }
        return Unit.INSTANCE;
    }

    public static final Object invoke$321(AFwS211S0000000_35_I1 self, Object enabled) {
        return Unit.INSTANCE;
    }

    /**
     * Reads the user id from the card state's user; a null user throws.
     */
    public static final Object invoke$322(AFwS211S0000000_35_I1 self, Object respState) {
        return ((UserCardState) respState).user.getUid();
    }

    public static final Object invoke$323(AFwS211S0000000_35_I1 self, Object enable) {
        return Unit.INSTANCE;
    }

    public static final Object invoke$324(AFwS211S0000000_35_I1 self, Object searchState) {
        return RelationSearchState.copy((RelationSearchState) searchState, new LoadingState2<>(), null, null, 6);
    }

    /**
     * Returns the text of the regex match; invoke$326 is identical.
     */
    public static final Object invoke$325(AFwS211S0000000_35_I1 self, Object it) {
        return ((MatchResult) it).getValue();
    }

    public static final Object invoke$326(AFwS211S0000000_35_I1 self, Object it) {
        return ((MatchResult) it).getValue();
    }

    public static Object invoke$327(AFwS211S0000000_35_I1 self, Object value) {
        return value;
    }

    public static Object invoke$328(AFwS211S0000000_35_I1 self, Object value) {
        return value;
    }

    /**
     * Makes the view visible (Android View.VISIBLE is 0); the value is passed before the view.
     */
    public static Object invoke$329(AFwS211S0000000_35_I1 self, Object view) {
        ViewUtils.setVisibility(0, (View) view);
        return Unit.INSTANCE;
    }

    /**
     * Sets the page status to EMPTY and leaves the other fields.
     */
    public static final Object invoke$33(AFwS211S0000000_35_I1 self, Object setEmpty) {
        return ListPageState.copy((ListPageState) setEmpty, new PageStatus(PageStatusType.EMPTY, null, null, false, 14), null, null, null, 14);
    }

    /**
     * Hides the view without keeping its space (View.GONE is 8); invoke$331 is identical.
     */
    public static Object invoke$330(AFwS211S0000000_35_I1 self, Object view) {
        ViewUtils.setVisibility(8, (View) view);
        return Unit.INSTANCE;
    }

    public static Object invoke$331(AFwS211S0000000_35_I1 self, Object view) {
        ViewUtils.setVisibility(8, (View) view);
        return Unit.INSTANCE;
    }

    /**
     * Unlike invoke$144, this throws on a null item and returns null when the aid is null;
     * invoke$334 and 335 are the same.
     */
    public static final Object invoke$332(AFwS211S0000000_35_I1 self, Object aweme) {
        String aid = ((Aweme) aweme).getAid();
        return aid;
    }

    /**
     * Always returns text: a null item or a null key both give the text null.
     */
    public static final Object invoke$333(AFwS211S0000000_35_I1 self, Object item) {
        CacheItem2 cacheItem = (CacheItem2) item;
        return String.valueOf(cacheItem != null ? cacheItem.key : null);
    }

    public static final Object invoke$334(AFwS211S0000000_35_I1 self, Object aweme) {
        return ((Aweme) aweme).getAid();
    }

    public static final Object invoke$335(AFwS211S0000000_35_I1 self, Object aweme) {
        return ((Aweme) aweme).getAid();
    }

    public static final Object invoke$336(AFwS211S0000000_35_I1 self, Object nullable) {
        return Unit.INSTANCE;
    }

    /**
     * Keeps the key and config but replaces the item with a new ConfigItemState built from 0.
     */
    public static final Object invoke$337(AFwS211S0000000_35_I1 self, Object state) {
        ConfigState configState = (ConfigState) state;
        ConfigItemState item = new ConfigItemState(0);
        String key = configState.key;
        n_2 config = configState.config;
        return new ConfigState(key, config, item);
    }

    public static final Object invoke$338(AFwS211S0000000_35_I1 self, Object it) {
        return LiveSingleFeedComponentState.copy((LiveSingleFeedComponentState) it, null, true, 1);
    }

    /**
     * Returns null at once when tracing is off. Otherwise it removes the trace for this id, so a
     * second call with the same id gets null, and turns each sub-business log entry into a simple
     * record holding its duration, request state and fetch state. The LinkedHashMap is sized with
     * MapUtils.capacityFor for the entry count; a trace without log data gets null simple data.
     */
    public static final Object invoke$339(AFwS211S0000000_35_I1 self, Object transactionId) {
        boolean enabled = CombineApiTracer.isEnabled();
        HashMap simpleLogData = null;
        if (enabled) {
            CombineApiTrace trace = CombineApiTracer.traces.remove(transactionId);
            if (trace != null) {
                ConcurrentHashMap<String, LiveCombineApiRequestSubBizLogData> logData = trace.subBizLogData;
                if (logData != null) {
                    simpleLogData = new LinkedHashMap<>(MapUtils.capacityFor(logData.size()));
                    for (Map.Entry<String, LiveCombineApiRequestSubBizLogData> entry : logData.entrySet()) {
                        Object key = entry.getKey();
                        LiveCombineApiRequestSubBizLogData value = entry.getValue();
                        simpleLogData.put(key,
                                new LiveCombineApiReqeustSubBizSimpleLogData(value.combineApiSubBizRequestDur,
                                value.requestState, value.bizFetchState));
                    }
                }
                trace.simpleSubBizLogData = simpleLogData;
            }
            return trace;
        }
        return null;
    }

    /**
     * Tests the key against the included set; invoke$35 to 38 test the excluded, report, filter
     * and allowed sets, each a lazy value resolved on first use.
     */
    public static final Object invoke$34(AFwS211S0000000_35_I1 self, Object key) {
        return ParamDispatcher.includedKeys.getValue().contains(key);
    }

    /**
     * Sets the dialog message from a string resource id with no format arguments.
     */
    public static final Object invoke$340(AFwS211S0000000_35_I1 self, Object init) {
        ((DialogBuilder4) init).setMessage(2131830361, null);
        return Unit.INSTANCE;
    }

    public static final Object invoke$341(AFwS211S0000000_35_I1 self, Object n) {
        return Unit.INSTANCE;
    }

    public static final Object invoke$342(AFwS211S0000000_35_I1 self, Object n) {
        return Unit.INSTANCE;
    }

    /**
     * Formats an entry as its key, a space and its type.
     */
    public static final Object invoke$343(AFwS211S0000000_35_I1 self, Object it) {
        KeyedEntry entry = (KeyedEntry) it;
        return StringBuilderUtils.release(StringBuilderUtils.obtain().append(entry.getKey()).append(' ').append(entry.getType()));
    }

    /**
     * Reports the reminder click before dismissing the dialog, so the event is sent even if
     * dismissing tears down the host.
     */
    public static final Object invoke$344(AFwS211S0000000_35_I1 self, Object dialogHost) {
        DialogHost host = (DialogHost) dialogHost;
        EventReporter.report(ReminderSource.getEnterFrom(), "sleepstreak_reminder", "back_to_mission", "sleep_meditation");
        host.getDialog().dismiss(null);
        return Unit.INSTANCE;
    }

    /**
     * Keeps the selected tab and sets the second field to false.
     */
    public static final Object invoke$345(AFwS211S0000000_35_I1 self, Object homeState) {
        HomeState state = (HomeState) homeState;
        return HomeState.copy(state, state.selectedTab, false, null, 4);
    }

    /**
     * Wraps an exposure entry's value in square brackets, for example [3].
     */
    public static final Object invoke$346(AFwS211S0000000_35_I1 self, Object it) {
        Map.Entry entry = (Map.Entry) it;
        return StringBuilderUtils.release(StringBuilderUtils.obtain().append('[').append(((ExposureEntry) entry.getValue()).value).append(']'));
    }

    public static final Object invoke$347(AFwS211S0000000_35_I1 self, Object it) {
        // Formats the map entry's key with KeyFormatter.
        return KeyFormatter.format((String) ((Map.Entry) it).getKey());
    }

    /**
     * Constant defaults boxed as Long: this and invoke$349 to 352 return 0, 1, 2000, 6000 and
     * 15000.
     */
    public static final Object invoke$348(AFwS211S0000000_35_I1 self, Object defaultValue) {
        return 0L;
    }

    public static final Object invoke$349(AFwS211S0000000_35_I1 self, Object defaultValue) {
        return 1L;
    }

    public static final Object invoke$35(AFwS211S0000000_35_I1 self, Object key) {
        return ParamDispatcher.excludedKeys.getValue().contains(key);
    }

    public static final Object invoke$350(AFwS211S0000000_35_I1 self, Object defaultValue) {
        return 2000L;
    }

    public static final Object invoke$351(AFwS211S0000000_35_I1 self, Object defaultValue) {
        return 6000L;
    }

    public static final Object invoke$352(AFwS211S0000000_35_I1 self, Object defaultValue) {
        return 15000L;
    }

    /**
     * Scales by a quarter in float arithmetic and truncates toward zero, so 2000 gives 500 and 3
     * gives 0; inputs above 2 to the power 24 can lose precision before the cast. invoke$354 and
     * 355 use halves and three quarters, for example 15000 gives 7500 and 2000 gives 1500.
     */
    public static final Object invoke$353(AFwS211S0000000_35_I1 self, Object it) {
        return (long) (((Number) it).longValue() * 0.25F);
    }

    public static final Object invoke$354(AFwS211S0000000_35_I1 self, Object it) {
        return (long) (((Number) it).longValue() * 0.5F);
    }

    public static final Object invoke$355(AFwS211S0000000_35_I1 self, Object it) {
        return (long) (((Number) it).longValue() * 0.75F);
    }

    /**
     * Returns the number unscaled as a long, the full-size counterpart of invoke$353 to 355.
     */
    public static final Object invoke$356(AFwS211S0000000_35_I1 self, Object it) {
        return ((Number) it).longValue();
    }

    public static final Object invoke$357(AFwS211S0000000_35_I1 self, Object muf) {
        return ((MufUserItem) muf).user.getUid();
    }

    /**
     * Reads the resource key of the material.
     */
    public static final Object invoke$358(AFwS211S0000000_35_I1 self, Object resource) {
        return ((MaterialResource) resource).getResourceKey();
    }

    /**
     * Reads the tab name; invoke$360, 364, 366 and 367 are identical.
     */
    public static final Object invoke$359(AFwS211S0000000_35_I1 self, Object tab) {
        return ((TabType2) tab).getTabName();
    }

    public static final Object invoke$36(AFwS211S0000000_35_I1 self, Object key) {
        return ParamDispatcher.reportKeys.getValue().contains(key);
    }

    public static final Object invoke$360(AFwS211S0000000_35_I1 self, Object tab) {
        return ((TabType2) tab).getTabName();
    }

    /**
     * Formats a filtered item as type:id:reason.
     */
    public static final Object invoke$361(AFwS211S0000000_35_I1 self, Object it) {
        EcSimpleTabBffFilteredItem item = (EcSimpleTabBffFilteredItem) it;
        return StringBuilderUtils.release(StringBuilderUtils.obtain().append(item.type).append(':').append(item.id).append(':').append(item.reason));
    }

    /**
     * Reads the item type's value; invoke$365 is identical.
     */
    public static final Object invoke$362(AFwS211S0000000_35_I1 self, Object itemType) {
        return ((EcSimpleTabItemType) itemType).getValue();
    }

    /**
     * Formats item data as typeValue:id.
     */
    public static final Object invoke$363(AFwS211S0000000_35_I1 self, Object it) {
        EcSimpleTabBffItemData data = (EcSimpleTabBffItemData) it;
        return StringBuilderUtils.release(StringBuilderUtils.obtain().append(data.type.getValue()).append(':').append(data.id));
    }

    public static final Object invoke$364(AFwS211S0000000_35_I1 self, Object tab) {
        return ((TabType2) tab).getTabName();
    }

    public static final Object invoke$365(AFwS211S0000000_35_I1 self, Object itemType) {
        return ((EcSimpleTabItemType) itemType).getValue();
    }

    public static final Object invoke$366(AFwS211S0000000_35_I1 self, Object tab) {
        return ((TabType2) tab).getTabName();
    }

    public static final Object invoke$367(AFwS211S0000000_35_I1 self, Object tab) {
        return ((TabType2) tab).getTabName();
    }

    /**
     * Stamps the request time with the wall clock; this clock can jump when the device time
     * changes, unlike the uptime stamps in invoke$284 and 285.
     */
    public static final Object invoke$368(AFwS211S0000000_35_I1 self, Object tabCost) {
        ((TabCost) tabCost).requestTime = System.currentTimeMillis();
        return Unit.INSTANCE;
    }

    /**
     * Stamps the response time; invoke$370 is identical.
     */
    public static final Object invoke$369(AFwS211S0000000_35_I1 self, Object tabCost) {
        ((TabCost) tabCost).responseTime = System.currentTimeMillis();
        return Unit.INSTANCE;
    }

    public static final Object invoke$37(AFwS211S0000000_35_I1 self, Object key) {
        return ParamDispatcher.filterKeys.getValue().contains(key);
    }

    public static final Object invoke$370(AFwS211S0000000_35_I1 self, Object tabCost) {
        ((TabCost) tabCost).responseTime = System.currentTimeMillis();
        return Unit.INSTANCE;
    }

    /**
     * Stamps the render time, the last of the tab cost stamps after the start, request and
     * response times.
     */
    public static final Object invoke$371(AFwS211S0000000_35_I1 self, Object tabCost) {
        ((TabCost) tabCost).renderTime = System.currentTimeMillis();
        return Unit.INSTANCE;
    }

    public static final Object invoke$372(AFwS211S0000000_35_I1 self, Object cacheFlightModeReduce) {
        return ((CacheListAction) cacheFlightModeReduce).range.getFirst();
    }

    public static final Object invoke$373(AFwS211S0000000_35_I1 self, Object c) {
        return Unit.INSTANCE;
    }

    /**
     * Runs the report on the background executor only while the gate is on; the map is handed over
     * by reference, so later changes by the caller are visible to the task.
     */
    public static final Object invoke$374(AFwS211S0000000_35_I1 self, Object params) {
        Map map = (Map) params;
        if (ReportGate.isEnabled()) {
            ExecutorProvider.backgroundExecutor().execute(new IndexedRunnable(map, 104));
        }
        return Unit.INSTANCE;
    }

    /**
     * Records a back-press close of the old half container.
     */
    public static final Object invoke$375(AFwS211S0000000_35_I1 self, Object params) {
        try {
            JSONObject object = (JSONObject) params;
            object.put("container_type", ContainerType.HALF_OLD.getValue());
            object.put("action", "back_press");
            return Unit.INSTANCE;
        } catch (Throwable e) {
            throw rethrow$(e);
        }
    }

    /**
     * Records a close-button close of the old half container.
     */
    public static final Object invoke$376(AFwS211S0000000_35_I1 self, Object params) {
        try {
            JSONObject object = (JSONObject) params;
            object.put("container_type", ContainerType.HALF_OLD.getValue());
            object.put("action", "close_button");
            return Unit.INSTANCE;
        } catch (Throwable e) {
            throw rethrow$(e);
        }
    }

    /**
     * Returns the second element of the login result; invoke$379 tests only whether it is
     * non-null.
     */
    public static final Object invoke$377(AFwS211S0000000_35_I1 self, Object loginResult) {
        return ((Pair) loginResult).getSecond();
    }

    /**
     * Prints the stack trace when an error is present and ignores null.
     */
    public static final Object invoke$378(AFwS211S0000000_35_I1 self, Object error) {
        Throwable e = (Throwable) error;
        if (e != null) {
            e.printStackTrace();
        }
        return Unit.INSTANCE;
    }

    public static final Object invoke$379(AFwS211S0000000_35_I1 self, Object loginResult) {
        return ((Pair) loginResult).getSecond() != null;
    }

    public static final Object invoke$38(AFwS211S0000000_35_I1 self, Object key) {
        return ParamDispatcher.allowedKeys.getValue().contains(key);
    }

    /**
     * Sets the continued flag before reporting, so the flag is already true when the event is
     * sent.
     */
    public static final Object invoke$380(AFwS211S0000000_35_I1 self, Object it) {
        TrackingFlags.continued = true;
        EventTracker40.report("continue");
        return Unit.INSTANCE;
    }

    public static final Object invoke$381(AFwS211S0000000_35_I1 self, Object n) {
        return Boolean.TRUE;
    }

    /**
     * Sets the stem feed's force flag, like invoke$167.
     */
    public static final Object invoke$382(AFwS211S0000000_35_I1 self, Object state) {
        return StemFeedComponentState.copy((StemFeedComponentState) state, null, true, 1);
    }

    /**
     * Only FlagNode actions get their flag set to true; any other action passes through unchanged.
     * invoke$384 sets it to false.
     */
    public static final Object invoke$383(AFwS211S0000000_35_I1 self, Object it) {
        NavAction action = (NavAction) it;
        if (action instanceof FlagNode) {
            ((FlagNode) action).flag = true;
        }
        return Unit.INSTANCE;
    }

    public static final Object invoke$384(AFwS211S0000000_35_I1 self, Object it) {
        NavAction action = (NavAction) it;
        if (action instanceof FlagNode) {
            ((FlagNode) action).flag = false;
        }
        return Unit.INSTANCE;
    }

    /**
     * Configures only MusicSccClient results: the config is read from the settings with a default,
     * a null result falls back to that default, a new listener is installed and the callback is
     * bound to this result; other result types are ignored.
     */
    public static final Object invoke$385(AFwS211S0000000_35_I1 self, Object actionResult) {
        ActionResult4 result = (ActionResult4) actionResult;
        if (result instanceof MusicSccClient) {
            MusicSccClient client = (MusicSccClient) result;
            SettingsManager manager = SettingsManager.getInstance();
            Class<n_2> configClass = n_2.class;
            n_2 defaultConfig = MusicSccDefaults.CONFIG;
            n_2 config = (n_2) manager.getValueSafely("music_scc_sdk", configClass, defaultConfig);
            client.setConfig(config != null ? config : defaultConfig);
            MusicSccClient.setListener(new MusicSccListener());
            client.callback = new MusicSccCallback(result);
        }
        return Unit.INSTANCE;
    }

    /**
     * Formats a page entry as mobKey/pageTitle padded with a space on each side; invoke$387 is
     * identical.
     */
    public static final Object invoke$386(AFwS211S0000000_35_I1 self, Object it) {
        PageEntry entry = (PageEntry) it;
        return StringBuilderUtils.release(StringBuilderUtils.obtain().append(' ').append(entry.getPage().mobKey).append('/')
                .append(entry.getPage().pageTitle).append(' '));
    }

    public static final Object invoke$387(AFwS211S0000000_35_I1 self, Object it) {
        PageEntry entry = (PageEntry) it;
        return StringBuilderUtils.release(StringBuilderUtils.obtain().append(' ').append(entry.getPage().mobKey).append('/')
                .append(entry.getPage().pageTitle).append(' '));
    }

    /**
     * Returns the feed's item list.
     */
    public static final Object invoke$388(AFwS211S0000000_35_I1 self, Object it) {
        return ((FeedItemList) it).getItems();
    }

    /**
     * Returns the author or null for a null item.
     */
    public static final Object invoke$389(AFwS211S0000000_35_I1 self, Object item) {
        Aweme aweme = (Aweme) item;
        if (aweme != null) {
            return aweme.getAuthor();
        }
        return null;
    }

    public static final Object invoke$39(AFwS211S0000000_35_I1 self, Object n) {
        return Unit.INSTANCE;
    }

    /**
     * True only for placeholder items; a null argument gives false.
     */
    public static final Object invoke$390(AFwS211S0000000_35_I1 self, Object it) {
        return it instanceof PlaceholderItem;
    }

    public static final Object invoke$391(AFwS211S0000000_35_I1 self, Object nullable) {
        return Unit.INSTANCE;
    }

    public static final Object invoke$392(AFwS211S0000000_35_I1 self, Object state) {
        return ((EffectCategoryResponse) state).getKey();
    }

    public static final Object invoke$393(AFwS211S0000000_35_I1 self, Object index) {
        return Unit.INSTANCE;
    }

    /**
     * Reads the user's id.
     */
    public static final Object invoke$394(AFwS211S0000000_35_I1 self, Object user) {
        return ((User) user).getUid();
    }

    /**
     * Does nothing; invoke$396 uses its shared instance as the button callback.
     */
    public static final Object invoke$395(AFwS211S0000000_35_I1 self, Object dialog) {
        return Unit.INSTANCE;
    }

    /**
     * Adds an Okay button at position 0 whose callback is the shared no-op at index 395, so
     * pressing it runs nothing beyond what the dialog does itself.
     */
    public static final Object invoke$396(AFwS211S0000000_35_I1 self, Object init) {
        ((DialogBuilder4) init).addButton(0, "Okay", get$arr$(395));
        return Unit.INSTANCE;
    }

    /**
     * Reports a tab switch only when the data has not yet come back.
     */
    public static final Object invoke$397(AFwS211S0000000_35_I1 self, Object tabCost) {
        if (!((TabCost) tabCost).dataReturned) {
            TabCostReporter.report("switch_entity_before_data_return");
        }
        return Unit.INSTANCE;
    }

    public static final Object invoke$398(AFwS211S0000000_35_I1 self, Object n) {
        return Unit.INSTANCE;
    }

    public static final Object invoke$399(AFwS211S0000000_35_I1 self, Object item) {
        return ((ProfileViewerItem) item).viewer.user.getUid();
    }

    /**
     * Returns the uid only for a real, non-null user; anonymous users and a null user give null. A
     * null DiggInfo throws.
     */
    public static final Object invoke$4(AFwS211S0000000_35_I1 self, Object digg) {
        User user = ((DiggInfo) digg).user;
        if (!(user instanceof AnonymousUser) && user != null) {
            return user.getUid();
        }
        return null;
    }

    public static final Object invoke$40(AFwS211S0000000_35_I1 self, Object n) {
        return Unit.INSTANCE;
    }

    public static final Object invoke$400(AFwS211S0000000_35_I1 self, Object n) {
        return Unit.INSTANCE;
    }

    public static final Object invoke$401(AFwS211S0000000_35_I1 self, Object n) {
        return Unit.INSTANCE;
    }

    /**
     * Places the topic feed content assembly in its container.
     */
    public static final Object invoke$402(AFwS211S0000000_35_I1 self, Object binding) {
        AssemBinding assemBinding = (AssemBinding) binding;
        assemBinding.type = ClassReferences.of(TopicFeedContentAssem.class);
        assemBinding.containerId = R.id.iru;
        return Unit.INSTANCE;
    }

    /**
     * Fills a slot with the topic feed's to-FYP assembly.
     */
    public static final Object invoke$403(AFwS211S0000000_35_I1 self, Object builder) {
        AssemSlotBuilder slotBuilder = (AssemSlotBuilder) builder;
        slotBuilder.type = ClassReferences.of(TopicFeedToFYPAssem.class);
        slotBuilder.containerId = R.id.irv;
        return Unit.INSTANCE;
    }

    /**
     * Fills a slot with the topic feed's empty-state assembly.
     */
    public static final Object invoke$404(AFwS211S0000000_35_I1 self, Object builder) {
        AssemSlotBuilder slotBuilder = (AssemSlotBuilder) builder;
        slotBuilder.type = ClassReferences.of(TopicFeedEmptyAssem.class);
        slotBuilder.containerId = R.id.irw;
        return Unit.INSTANCE;
    }

    public static final Object invoke$405(AFwS211S0000000_35_I1 self, Object value) {
        return value;
    }

    /**
     * Looks the name up in the textfont font group and falls back to a bundled font file when it
     * is not found, so the result is not null unless the fallback load fails.
     */
    public static final Object invoke$406(AFwS211S0000000_35_I1 self, Object name) {
        String fontName = (String) name;
        Typeface typeface = FontManager.of("textfont").findTypeface(fontName);
        return typeface == null ? FontManager.loadTypeface("Proxima-Nova-Semibold.otf") : typeface;
    }

    public static final Object invoke$407(AFwS211S0000000_35_I1 self, Object n) {
        return Unit.INSTANCE;
    }

    public static final Object invoke$408(AFwS211S0000000_35_I1 self, Object n) {
        return Unit.INSTANCE;
    }

    public static final Object invoke$409(AFwS211S0000000_35_I1 self, Object enable) {
        return Unit.INSTANCE;
    }

    public static final Object invoke$41(AFwS211S0000000_35_I1 self, Object n) {
        return Unit.INSTANCE;
    }

    public static final Object invoke$410(AFwS211S0000000_35_I1 self, Object reduceAction) {
        // Joins the ids to clear with commas, for example a,b,c; an empty id list gives the empty
        // string.
        String clearCacheId = ListUtils3.joinToString(((ClearCacheAction) reduceAction).ids, ",", null, null, 0, null, null, 62);
        // When this lookup value is true, the merge below receives an empty string instead of the
        // cleared ids.
        if ((Boolean) LookupValue121.value.getValue()) {
            clearCacheId = "";
        }
        List aids;
        // Picks one of three stores: with the feature gate on, either the cold aid pool or the
        // eliminate aids, depending on the experiment; with it off, the video group aids in the
        // settings. Each merged list is written back joined by commas.
        if (FeatureGate4.isEnabled()) {
            if ((Boolean) ExperimentHolder.useColdAidsPool.getValue()) {
                aids = ColdCachePoolManager.mergeIds(IdCacheEditor.getColdAids(), clearCacheId);
                IdCacheEditor.updateColdAids(ListUtils3.joinToString(aids, ",", null, null, 0, null, null, 62), CacheOperation.REPLACE);
            } else {
                aids = ColdCachePoolManager.mergeIds(IdCacheEditor.getEliminateAids(), clearCacheId);
                IdCacheEditor.updateEliminateAids(ListUtils3.joinToString(aids, ",", null, null, 0, null, null, 62), CacheOperation.REPLACE);
            }
        } else {
            aids = ColdCachePoolManager.mergeIds(SettingsStore.getVideoGroupAids(), clearCacheId);
            SettingsStore.setVideoGroupAids(ListUtils3.joinToString(aids, ",", null, null, 0, null, null, 62));
        }
        // A limit of 0 or less skips all trimming and grouping; only the golden cache step and the
        // invalidation below run.
        if (ExperimentHolder.getColdEliminateLimit() > 0) {
            int size = aids.size();
            // Trimming starts once the list reaches the pool size less the offset: with a pool of
            // 50 and an offset of 5, it starts at 45 aids. An empty list never trims.
            if (size > 0 && size
                    >= ((Number) CachePoolConfig.maxSize.getValue()).intValue() - ((Number) ExperimentHolder.sizeOffset.getValue()).intValue()) {
                if (FcpReporter.isEnabled()) {
                    Map detail = ColdEliminateTracker.countEliminations(aids);
                    StringBuilderUtils.release(StringBuilderUtils.obtain().append("dealColdEliminateListOptimized ")
                            .append(ListUtils3.joinToString(detail.entrySet(), ",", null, null, 0, null,
                            AFwS170S0000000_11_I1.get$arr$(54), 30)));
                }
                // Keeps the first limit + 1 aids, capped at the list size: with a limit of 3 and
                // 10 aids, 4 are kept and 6 are eliminated.
                List keptAids = ListUtils3.take(Math.min(ExperimentHolder.getColdEliminateLimit() + 1, size), aids);
                ArrayList eliminatedAids = new ArrayList<>();
                // An aid is eliminated only if it is not among the kept ones, so a repeat of a
                // kept aid later in the list is not eliminated.
                for (Object aid : aids) {
                    if (!keptAids.contains(aid)) {
                        eliminatedAids.add(aid);
                    }
                }
                Map eliminateCounts;
                // Counts are computed from the kept aids only; a null or empty result becomes an
                // empty map, so the loop below simply does nothing.
                if (!keptAids.isEmpty()) {
                    eliminateCounts = ColdEliminateTracker.countEliminations(keptAids);
                    if (eliminateCounts == null) {
                        eliminateCounts = MapUtils2.emptyMap();
                    }
                } else {
                    eliminateCounts = MapUtils2.emptyMap();
                }
                // Starts asynchronous tracking of the kept aids with a counter starting at -1,
                // only when the tracker is enabled.
                if (!keptAids.isEmpty()) {
                    IntHolder counter = new IntHolder();
                    counter.element = -1;
                    if (!keptAids.isEmpty() && ColdEliminateTracker.isEnabled()) {
                        ColdEliminateTracker.runAsync(new AwS431S0200000_35_I1(keptAids, counter, 7));
                    }
                }
                // Does the same for the eliminated aids with their own counter.
                if (!eliminatedAids.isEmpty()) {
                    IntHolder counter = new IntHolder();
                    counter.element = -1;
                    if (!eliminatedAids.isEmpty() && ColdEliminateTracker.isEnabled()) {
                        ColdEliminateTracker.runAsync(new AwS431S0200000_35_I1(eliminatedAids, counter, 9));
                    }
                }
                // Sorts each counted aid: it is dropped from both stores when the degrade
                // threshold is positive and count + 1 reaches it, and grouped when count + 1
                // reaches the group threshold. With degrade 5 and group 3, a count of 4 is
                // dropped, 2 is grouped and 1 is left alone. A degrade threshold of 0 disables
                // dropping.
                ArrayList groupAids = new ArrayList<>();
                for (Map.Entry entry : (Set<Map.Entry>) eliminateCounts.entrySet()) {
                    String key = (String) entry.getKey();
                    int count = ((Number) entry.getValue()).intValue();
                    LazyValue degradeThreshold = ExperimentHolder.degradeThreshold;
                    if (((Number) degradeThreshold.getValue()).intValue() > 0 && count + 1 >= ((Number) degradeThreshold.getValue()).intValue()) {
                        String videoGroupAids = SettingsStore.getVideoGroupAids();
                        SettingsStore.setVideoGroupAids(FeedCacheCounter.remove(videoGroupAids, key));
                        IdCacheEditor.updateEliminateAids(key, CacheOperation.REMOVE);
                        continue;
                    }
                    // Only aids that were not dropped reach this check, so one aid is never both
                    // removed and grouped.
                    if (count + 1 >= ((Number) ExperimentHolder.groupThreshold.getValue()).intValue()) {
                        groupAids.add(key);
                    }
                }
                // Grouped aids are written only when there is at least one: into the eliminate ids
                // of the stored bundle when the gate is on, or otherwise as one comma-joined
                // string under key_video_group_ctg.
                if (!groupAids.isEmpty()) {
                    if (FeatureGate4.isEnabled()) {
                        String joined = ListUtils3.joinToString(groupAids, ",", null, null, 0, null, null, 62);
                        CacheOperation operation = CacheOperation.REPLACE;
                        if (FeatureGate4.isEnabled()) {
                            // Update the stored eliminate ids under the editor lock
                            synchronized (IdCacheEditor.LOCK) {
                                // A missing bundle is replaced by a new one with empty id strings,
                                // so the REPLACE below still has a target.
                                DBUidExtBundle bundle = IdCacheEditor.loadBundle();
                                if (bundle == null) {
                                    bundle = new DBUidExtBundle(1, "", "", "", "", "", "");
                                }
                                // The default pair reports no change, so branches that do not set
                                // it, such as IN, write nothing; because the operation is fixed to
                                // REPLACE here, only the replace branch runs.
                                Pair pair = new Pair<>(Boolean.FALSE, "");
                                switch (operation) {
                                    case ADD:
                                        pair = IdCacheEditor.addIds(joined, bundle.eliminateAids, false);
                                        break;
                                    case REMOVE:
                                        pair = IdCacheEditor.removeIds(joined, bundle.eliminateAids);
                                        break;
                                    case REPLACE:
                                        pair = IdCacheEditor.replaceIds(joined, bundle.eliminateAids);
                                        break;
                                    case CLEAR:
                                        pair = IdCacheEditor.clearIds(bundle.eliminateAids);
                                        break;
                                    case IN:
                                        break;
                                    default:
                                        throw new UnknownStateException();
                                }
                                // The bundle is updated, listeners are notified and only then is
                                // it saved, and all of this happens only when the operation
                                // reports a change.
                                if ((Boolean) pair.getFirst()) {
                                    bundle.eliminateAids = (String) pair.getSecond();
                                    IdCacheEditor.notifyChanged(bundle, ExtField.ELIMINATE_AIDS, operation);
                                    IdCacheEditor.saveBundle(IdCacheEditor.store, bundle);
                                }
                            }
                        }
                    } else {
                        String joined = ListUtils3.joinToString(groupAids, ",", null, null, 0, null, null, 62);
                        SettingsStore.getStorage().storeString("key_video_group_ctg", joined);
                    }
                }
            }
        }
        // Runs the golden cache task only when its gate is on and at least one entry is
        // registered.
        if (GoldenCacheGate.isEnabled() && !GoldenCacheRegistry.entries.isEmpty()) {
            GoldenCacheRunner.run(AFwS160S0000000_35_I1.get$arr$(570));
        }
        // Invalidation runs on every call, whether or not the earlier stores changed.
        TransitionHelper scene = TransitionHelper.GOLDEN_CACHE;
        CacheInvalidator.invalidate(scene);
        return Unit.INSTANCE;
    }

    /**
     * Clears the topic feed's force flag; invoke$412 sets it.
     */
    public static final Object invoke$411(AFwS211S0000000_35_I1 self, Object requestForce) {
        return TopicFeedComponentState.copy((TopicFeedComponentState) requestForce, null, false, 1);
    }

    public static final Object invoke$412(AFwS211S0000000_35_I1 self, Object requestForce) {
        return TopicFeedComponentState.copy((TopicFeedComponentState) requestForce, null, true, 1);
    }

    /**
     * Unwraps a single layer of ContextWrapper; any other context gives null, so a caller can
     * repeat it to walk down the wrapper chain until null.
     */
    public static final Object invoke$42(AFwS211S0000000_35_I1 self, Object context) {
        Context current = (Context) context;
        if (current instanceof ContextWrapper) {
            return ((ContextWrapper) current).getBaseContext();
        }
        return null;
    }

    /**
     * Does nothing; invoke$44, 45, 39 to 41 and the other bodies that only return Unit serve as
     * empty callbacks.
     */
    public static final Object invoke$43(AFwS211S0000000_35_I1 self, Object state) {
        return Unit.INSTANCE;
    }

    public static final Object invoke$44(AFwS211S0000000_35_I1 self, Object state) {
        return Unit.INSTANCE;
    }

    public static final Object invoke$45(AFwS211S0000000_35_I1 self, Object n) {
        return Unit.INSTANCE;
    }

    /**
     * Fixes the size at 40 wide and 48 high; invoke$47 is identical.
     */
    public static final Object invoke$46(AFwS211S0000000_35_I1 self, Object spec) {
        SizeSpec sizeSpec = (SizeSpec) spec;
        sizeSpec.width = 40;
        sizeSpec.height = 48;
        return Unit.INSTANCE;
    }

    public static final Object invoke$47(AFwS211S0000000_35_I1 self, Object spec) {
        SizeSpec sizeSpec = (SizeSpec) spec;
        sizeSpec.width = 40;
        sizeSpec.height = 48;
        return Unit.INSTANCE;
    }

    /**
     * Raises a toast event whose holder carries a string resource id, and sets the first argument
     * to false.
     */
    public static final Object invoke$48(AFwS211S0000000_35_I1 self, Object state) {
        return ToastState.copy((ToastState) state, false, null, null, 0, new ValueHolder5<>(2131838205), false, 47);
    }

    public static final Object invoke$49(AFwS211S0000000_35_I1 self, Object reduceAction) {
        ((ActionDispatcher) reduceAction).addAction(AFwS167S0000000_41_I1.get$arr$(35));
        return Unit.INSTANCE;
    }

    /**
     * Sets the page's fourth argument to a new event holder containing true.
     */
    public static final Object invoke$5(AFwS211S0000000_35_I1 self, Object state) {
        return MufPageState.copy((MufPageState) state, null, null, null, new ValueHolder5<>(Boolean.TRUE), 0, null, 0, 119);
    }

    public static Object invoke$50(AFwS211S0000000_35_I1 self, Object value) {
        return value;
    }

    /**
     * Unlike the copy reducers, this changes the given state object in place and returns that same
     * object, so anyone holding a reference sees drag state 3.
     */
    public static final Object invoke$51(AFwS211S0000000_35_I1 self, Object state) {
        CommentListState listState = (CommentListState) state;
        listState.setDragState(3);
        return listState;
    }

    public static Object invoke$52(AFwS211S0000000_35_I1 self, Object value) {
        return value;
    }

    /**
     * Maps review statuses 1 to 4 to the same numbers in the message model and returns null for
     * any other value, for example 5 or 0. The nested ifs amount to a range check.
     */
    public static final Object invoke$53(AFwS211S0000000_35_I1 self, Object it) {
        AutoReplyStatusStruct struct = (AutoReplyStatusStruct) it;
        long replyId = struct.replyId;
        int reviewStatus = struct.reviewStatus;
        int status = 1;
        if (reviewStatus != 1) {
            status = 2;
            if (reviewStatus != 2) {
                status = 3;
                if (reviewStatus != 3) {
                    status = 4;
                    if (reviewStatus != 4) {
                        return null;
                    }
                }
            }
        }
        String keyword = struct.keyword;
        String content = struct.content;
        String reviewReason = struct.reviewReason;
        return new KeywordMessageModel(replyId, status, keyword, content, reviewReason);
    }

    /**
     * Creates a tip view from a string resource using the given context; invoke$55 and 56 are
     * identical.
     */
    public static final Object invoke$54(AFwS211S0000000_35_I1 self, Object context) {
        Context current = (Context) context;
        return TipViews.create(current.getString(2131829627), false, current, null, null, "", false);
    }

    public static final Object invoke$55(AFwS211S0000000_35_I1 self, Object context) {
        Context current = (Context) context;
        return TipViews.create(current.getString(2131829627), false, current, null, null, "", false);
    }

    public static final Object invoke$56(AFwS211S0000000_35_I1 self, Object context) {
        Context current = (Context) context;
        return TipViews.create(current.getString(2131829627), false, current, null, null, "", false);
    }

    public static final Object invoke$57(AFwS211S0000000_35_I1 self, Object active) {
        return 0;
    }

    public static final Object invoke$58(AFwS211S0000000_35_I1 self, Object active) {
        return "";
    }

    public static final Object invoke$59(AFwS211S0000000_35_I1 self, Object reduceAction) {
        ((ActionDispatcher) reduceAction).addAction(AFwS161S0000000_36_I1.get$arr$(46));
        return Unit.INSTANCE;
    }

    public static final Object invoke$6(AFwS211S0000000_35_I1 self, Object state) {
        return PasskeyState.copy((PasskeyState) state, null, PasskeyStatus.SHOW_DELETE_DIALOG, null, null, 27);
    }

    /**
     * Supplies the default sound type's value, whatever the flag.
     */
    public static final Object invoke$60(AFwS211S0000000_35_I1 self, Object active) {
        return SoundType.DEFAULT.getValue();
    }

    /**
     * Places the white noise assembly in its container view.
     */
    public static final Object invoke$61(AFwS211S0000000_35_I1 self, Object binding) {
        AssemBinding assemBinding = (AssemBinding) binding;
        assemBinding.type = ClassReferences.of(WhiteNoiseAssem.class);
        assemBinding.containerId = R.id.qpo;
        return Unit.INSTANCE;
    }

    /**
     * Adds two actions in order, the first from a third container and then index 47 from another.
     */
    public static final Object invoke$62(AFwS211S0000000_35_I1 self, Object reduceAction) {
        ActionDispatcher dispatcher = (ActionDispatcher) reduceAction;
        dispatcher.addAction(AFwS158S0000000_33_I1.get$arr$(137));
        dispatcher.addAction(AFwS161S0000000_36_I1.get$arr$(47));
        return Unit.INSTANCE;
    }

    public static Object invoke$63(AFwS211S0000000_35_I1 self, Object value) {
        return value;
    }

    public static Object invoke$64(AFwS211S0000000_35_I1 self, Object value) {
        return value;
    }

    public static Object invoke$65(AFwS211S0000000_35_I1 self, Object value) {
        return value;
    }

    public static Object invoke$66(AFwS211S0000000_35_I1 self, Object value) {
        return value;
    }

    /**
     * Range-start getter for the cache list init action; invoke$72 reads its index and invoke$73
     * the clear count.
     */
    public static final Object invoke$67(AFwS211S0000000_35_I1 self, Object cacheListInitReduce) {
        return ((CacheListAction) cacheListInitReduce).range.getFirst();
    }

    public static final Object invoke$68(AFwS211S0000000_35_I1 self, Object append) {
        return ((CacheListAction) append).items;
    }

    public static final Object invoke$69(AFwS211S0000000_35_I1 self, Object replace) {
        return ((CacheListAction) replace).range.getFirst();
    }

    public static final Object invoke$7(AFwS211S0000000_35_I1 self, Object state) {
        return PasskeyState.copy((PasskeyState) state, null, PasskeyStatus.SHOW_DELETE_DIALOG, null, null, 27);
    }

    public static final Object invoke$70(AFwS211S0000000_35_I1 self, Object replace) {
        return ((CacheListAction) replace).items;
    }

    public static final Object invoke$71(AFwS211S0000000_35_I1 self, Object replace) {
        return ((CacheListAction) replace).source;
    }

    public static final Object invoke$72(AFwS211S0000000_35_I1 self, Object cacheListInitReduce) {
        return ((CacheListAction) cacheListInitReduce).index;
    }

    public static final Object invoke$73(AFwS211S0000000_35_I1 self, Object clear) {
        return ((CacheListAction) clear).count;
    }

    public static final Object invoke$74(AFwS211S0000000_35_I1 self, Object init) {
        return ((CacheListAction) init).source;
    }

    public static final Object invoke$75(AFwS211S0000000_35_I1 self, Object append) {
        return ((CacheListAction) append).source;
    }

    public static final Object invoke$76(AFwS211S0000000_35_I1 self, Object append) {
        return ((CacheListAction) append).range.getSecond();
    }

    /**
     * Records a slide-down close of the new half container; invoke$82 does the same for the old
     * half container.
     */
    public static final Object invoke$77(AFwS211S0000000_35_I1 self, Object params) {
        try {
            JSONObject object = (JSONObject) params;
            object.put("container_type", ContainerType.HALF_NEW.getValue());
            object.put("action", "slide_down");
            return Unit.INSTANCE;
        } catch (Throwable e) {
            throw rethrow$(e);
        }
    }

    /**
     * Writes only the HALF_NEW container type, like invoke$24.
     */
    public static final Object invoke$78(AFwS211S0000000_35_I1 self, Object params) {
        try {
            ((JSONObject) params).put("container_type", ContainerType.HALF_NEW.getValue());
            return Unit.INSTANCE;
        } catch (Throwable e) {
            throw rethrow$(e);
        }
    }

    public static final Object invoke$79(AFwS211S0000000_35_I1 self, Object binding) {
        AssemBinding assemBinding = (AssemBinding) binding;
        assemBinding.type = ClassReferences.of(EcSearchAIFloatingButtonAssem.class);
        assemBinding.containerId = R.id.p2r;
        return Unit.INSTANCE;
    }

    /**
     * Gives no new values; its trailing 29 differs from the 27 the status reducers use, so the
     * change depends entirely on that value.
     */
    public static final Object invoke$8(AFwS211S0000000_35_I1 self, Object state) {
        return PasskeyState.copy((PasskeyState) state, null, null, null, null, 29);
    }

    /**
     * Formats a search item as biz_type=X, item_id=Y for logs; invoke$81 is identical.
     */
    public static final Object invoke$80(AFwS211S0000000_35_I1 self, Object it) {
        SearchBffItem item = (SearchBffItem) it;
        return StringBuilderUtils.release(StringBuilderUtils.obtain().append("biz_type=").append(item.type).append(", item_id=").append(item.id));
    }

    public static final Object invoke$81(AFwS211S0000000_35_I1 self, Object it) {
        SearchBffItem item = (SearchBffItem) it;
        return StringBuilderUtils.release(StringBuilderUtils.obtain().append("biz_type=").append(item.type).append(", item_id=").append(item.id));
    }

    public static final Object invoke$82(AFwS211S0000000_35_I1 self, Object params) {
        try {
            JSONObject object = (JSONObject) params;
            object.put("container_type", ContainerType.HALF_OLD.getValue());
            object.put("action", "slide_down");
            return Unit.INSTANCE;
        } catch (Throwable e) {
            throw rethrow$(e);
        }
    }

    /**
     * Names the common-params assembly class; invoke$84 to 86 are identical.
     */
    public static final Object invoke$83(AFwS211S0000000_35_I1 self, Object builder) {
        ((ComponentBuilder) builder).type = ClassReferences.of(CommonParamsAssem.class);
        return Unit.INSTANCE;
    }

    public static final Object invoke$84(AFwS211S0000000_35_I1 self, Object builder) {
        ((ComponentBuilder) builder).type = ClassReferences.of(CommonParamsAssem.class);
        return Unit.INSTANCE;
    }

    public static final Object invoke$85(AFwS211S0000000_35_I1 self, Object builder) {
        ((ComponentBuilder) builder).type = ClassReferences.of(CommonParamsAssem.class);
        return Unit.INSTANCE;
    }

    public static final Object invoke$86(AFwS211S0000000_35_I1 self, Object builder) {
        ((ComponentBuilder) builder).type = ClassReferences.of(CommonParamsAssem.class);
        return Unit.INSTANCE;
    }

    /**
     * Records a tap-on-mask or slide-down close of the new half container; invoke$88 covers the
     * old half container.
     */
    public static final Object invoke$87(AFwS211S0000000_35_I1 self, Object params) {
        try {
            JSONObject object = (JSONObject) params;
            object.put("container_type", ContainerType.HALF_NEW.getValue());
            object.put("action", "tap_mask_or_slide_down");
            return Unit.INSTANCE;
        } catch (Throwable e) {
            throw rethrow$(e);
        }
    }

    public static final Object invoke$88(AFwS211S0000000_35_I1 self, Object params) {
        try {
            JSONObject object = (JSONObject) params;
            object.put("container_type", ContainerType.HALF_OLD.getValue());
            object.put("action", "tap_mask_or_slide_down");
            return Unit.INSTANCE;
        } catch (Throwable e) {
            throw rethrow$(e);
        }
    }

    public static final Object invoke$89(AFwS211S0000000_35_I1 self, Object action) {
        return Unit.INSTANCE;
    }

    /**
     * Moves the passkey page into the add-passkey state.
     */
    public static final Object invoke$9(AFwS211S0000000_35_I1 self, Object state) {
        return PasskeyState.copy((PasskeyState) state, null, PasskeyStatus.ADD_PASSKEY, null, null, 27);
    }

    /**
     * Stamps the start time of a tab cost measurement with the wall clock.
     */
    public static final Object invoke$90(AFwS211S0000000_35_I1 self, Object tabCost) {
        ((TabCost) tabCost).startTime = System.currentTimeMillis();
        return Unit.INSTANCE;
    }

    /**
     * Adds the action at index 66 of another container.
     */
    public static final Object invoke$91(AFwS211S0000000_35_I1 self, Object reduceAction) {
        ((ActionDispatcher) reduceAction).addAction(AFwS161S0000000_36_I1.get$arr$(66));
        return Unit.INSTANCE;
    }

    /**
     * Adds the action at index 103 of a different container.
     */
    public static final Object invoke$92(AFwS211S0000000_35_I1 self, Object reduceAction) {
        ((ActionDispatcher) reduceAction).addAction(AFwS167S0000000_41_I1.get$arr$(103));
        return Unit.INSTANCE;
    }

    /**
     * Resolves the location assembly class through the service manager each time it runs, so the
     * builder gets whatever class the location service reports at that moment.
     */
    public static final Object invoke$93(AFwS211S0000000_35_I1 self, Object builder) {
        ((ComponentBuilder) builder).type = ServiceManager.get().getService(ILocationService.class).getLocationAssemClass();
        return Unit.INSTANCE;
    }

    public static final Object invoke$94(AFwS211S0000000_35_I1 self, Object start) {
        return Unit.INSTANCE;
    }

    public static Object invoke$95(AFwS211S0000000_35_I1 self, Object value) {
        return value;
    }

    public static Object invoke$96(AFwS211S0000000_35_I1 self, Object value) {
        return value;
    }

    public static Object invoke$97(AFwS211S0000000_35_I1 self, Object value) {
        return value;
    }

    public static final Object invoke$98(AFwS211S0000000_35_I1 self, Object enabled) {
        return Unit.INSTANCE;
    }

    public static final Object invoke$99(AFwS211S0000000_35_I1 self, Object active) {
        return 0;
    }

    /**
     * Returns the shared instance for an index, creating it on first use. An index outside 0 to
     * 412 throws IndexOutOfBoundsException from the array, so this path never reaches invoke's
     * default case.
     */
    public static AFwS211S0000000_35_I1 get$arr$(int index) {
        AFwS211S0000000_35_I1 container = (AFwS211S0000000_35_I1) arr$.get(index);
        if (container == null) {
            // compareAndSet installs the new instance only if the slot is still empty; when two
            // threads race, one object wins and the other is discarded.
            arr$.compareAndSet(index, null, new AFwS211S0000000_35_I1(index));
            // The slot is read again instead of returning the local instance, so every caller gets
            // the winning object even after losing the race.
            return (AFwS211S0000000_35_I1) arr$.get(index);
        }
        return container;
    }

    /**
     * Identity functions like invoke$1; they sit after get$arr$ but are still reached through
     * cases 270 and 271.
     */
    public static final Object invoke$270(AFwS211S0000000_35_I1 self, Object value) {
        return value;
    }

    public static final Object invoke$271(AFwS211S0000000_35_I1 self, Object value) {
        return value;
    }

    /**
     * Function1's single entry point; the argument is passed straight to the body picked by $t.
     */
    @Override
    public final Object invoke(Object arg) {
        // Each case calls the body with the same number, so adding a body means adding a case here
        // and raising the size of arr$ to match.
        switch ($t) {
            case 0:
                return invoke$0(this, arg);
            case 1:
                return invoke$1(this, arg);
            case 2:
                return invoke$2(this, arg);
            case 3:
                return invoke$3(this, arg);
            case 4:
                return invoke$4(this, arg);
            case 5:
                return invoke$5(this, arg);
            case 6:
                return invoke$6(this, arg);
            case 7:
                return invoke$7(this, arg);
            case 8:
                return invoke$8(this, arg);
            case 9:
                return invoke$9(this, arg);
            case 10:
                return invoke$10(this, arg);
            case 11:
                return invoke$11(this, arg);
            case 12:
                return invoke$12(this, arg);
            case 13:
                return invoke$13(this, arg);
            case 14:
                return invoke$14(this, arg);
            case 15:
                return invoke$15(this, arg);
            case 16:
                return invoke$16(this, arg);
            case 17:
                return invoke$17(this, arg);
            case 18:
                return invoke$18(this, arg);
            case 19:
                return invoke$19(this, arg);
            case 20:
                return invoke$20(this, arg);
            case 21:
                return invoke$21(this, arg);
            case 22:
                return invoke$22(this, arg);
            case 23:
                return invoke$23(this, arg);
            case 24:
                return invoke$24(this, arg);
            case 25:
                return invoke$25(this, arg);
            case 26:
                return invoke$26(this, arg);
            case 27:
                return invoke$27(this, arg);
            case 28:
                return invoke$28(this, arg);
            case 29:
                return invoke$29(this, arg);
            case 30:
                return invoke$30(this, arg);
            case 31:
                return invoke$31(this, arg);
            case 32:
                return invoke$32(this, arg);
            case 33:
                return invoke$33(this, arg);
            case 34:
                return invoke$34(this, arg);
            case 35:
                return invoke$35(this, arg);
            case 36:
                return invoke$36(this, arg);
            case 37:
                return invoke$37(this, arg);
            case 38:
                return invoke$38(this, arg);
            case 39:
                return invoke$39(this, arg);
            case 40:
                return invoke$40(this, arg);
            case 41:
                return invoke$41(this, arg);
            case 42:
                return invoke$42(this, arg);
            case 43:
                return invoke$43(this, arg);
            case 44:
                return invoke$44(this, arg);
            case 45:
                return invoke$45(this, arg);
            case 46:
                return invoke$46(this, arg);
            case 47:
                return invoke$47(this, arg);
            case 48:
                return invoke$48(this, arg);
            case 49:
                return invoke$49(this, arg);
            case 50:
                return invoke$50(this, arg);
            case 51:
                return invoke$51(this, arg);
            case 52:
                return invoke$52(this, arg);
            case 53:
                return invoke$53(this, arg);
            case 54:
                return invoke$54(this, arg);
            case 55:
                return invoke$55(this, arg);
            case 56:
                return invoke$56(this, arg);
            case 57:
                return invoke$57(this, arg);
            case 58:
                return invoke$58(this, arg);
            case 59:
                return invoke$59(this, arg);
            case 60:
                return invoke$60(this, arg);
            case 61:
                return invoke$61(this, arg);
            case 62:
                return invoke$62(this, arg);
            case 63:
                return invoke$63(this, arg);
            case 64:
                return invoke$64(this, arg);
            case 65:
                return invoke$65(this, arg);
            case 66:
                return invoke$66(this, arg);
            case 67:
                return invoke$67(this, arg);
            case 68:
                return invoke$68(this, arg);
            case 69:
                return invoke$69(this, arg);
            case 70:
                return invoke$70(this, arg);
            case 71:
                return invoke$71(this, arg);
            case 72:
                return invoke$72(this, arg);
            case 73:
                return invoke$73(this, arg);
            case 74:
                return invoke$74(this, arg);
            case 75:
                return invoke$75(this, arg);
            case 76:
                return invoke$76(this, arg);
            case 77:
                return invoke$77(this, arg);
            case 78:
                return invoke$78(this, arg);
            case 79:
                return invoke$79(this, arg);
            case 80:
                return invoke$80(this, arg);
            case 81:
                return invoke$81(this, arg);
            case 82:
                return invoke$82(this, arg);
            case 83:
                return invoke$83(this, arg);
            case 84:
                return invoke$84(this, arg);
            case 85:
                return invoke$85(this, arg);
            case 86:
                return invoke$86(this, arg);
            case 87:
                return invoke$87(this, arg);
            case 88:
                return invoke$88(this, arg);
            case 89:
                return invoke$89(this, arg);
            case 90:
                return invoke$90(this, arg);
            case 91:
                return invoke$91(this, arg);
            case 92:
                return invoke$92(this, arg);
            case 93:
                return invoke$93(this, arg);
            case 94:
                return invoke$94(this, arg);
            case 95:
                return invoke$95(this, arg);
            case 96:
                return invoke$96(this, arg);
            case 97:
                return invoke$97(this, arg);
            case 98:
                return invoke$98(this, arg);
            case 99:
                return invoke$99(this, arg);
            case 100:
                return invoke$100(this, arg);
            case 101:
                return invoke$101(this, arg);
            case 102:
                return invoke$102(this, arg);
            case 103:
                return invoke$103(this, arg);
            case 104:
                return invoke$104(this, arg);
            case 105:
                return invoke$105(this, arg);
            case 106:
                return invoke$106(this, arg);
            case 107:
                return invoke$107(this, arg);
            case 108:
                return invoke$108(this, arg);
            case 109:
                return invoke$109(this, arg);
            case 110:
                return invoke$110(this, arg);
            case 111:
                return invoke$111(this, arg);
            case 112:
                return invoke$112(this, arg);
            case 113:
                return invoke$113(this, arg);
            case 114:
                return invoke$114(this, arg);
            case 115:
                return invoke$115(this, arg);
            case 116:
                return invoke$116(this, arg);
            case 117:
                return invoke$117(this, arg);
            case 118:
                return invoke$118(this, arg);
            case 119:
                return invoke$119(this, arg);
            case 120:
                return invoke$120(this, arg);
            case 121:
                return invoke$121(this, arg);
            case 122:
                return invoke$122(this, arg);
            case 123:
                return invoke$123(this, arg);
            case 124:
                return invoke$124(this, arg);
            case 125:
                return invoke$125(this, arg);
            case 126:
                return invoke$126(this, arg);
            case 127:
                return invoke$127(this, arg);
            case 128:
                return invoke$128(this, arg);
            case 129:
                return invoke$129(this, arg);
            case 130:
                return invoke$130(this, arg);
            case 131:
                return invoke$131(this, arg);
            case 132:
                return invoke$132(this, arg);
            case 133:
                return invoke$133(this, arg);
            case 134:
                return invoke$134(this, arg);
            case 135:
                return invoke$135(this, arg);
            case 136:
                return invoke$136(this, arg);
            case 137:
                return invoke$137(this, arg);
            case 138:
                return invoke$138(this, arg);
            case 139:
                return invoke$139(this, arg);
            case 140:
                return invoke$140(this, arg);
            case 141:
                return invoke$141(this, arg);
            case 142:
                return invoke$142(this, arg);
            case 143:
                return invoke$143(this, arg);
            case 144:
                return invoke$144(this, arg);
            case 145:
                return invoke$145(this, arg);
            case 146:
                return invoke$146(this, arg);
            case 147:
                return invoke$147(this, arg);
            case 148:
                return invoke$148(this, arg);
            case 149:
                return invoke$149(this, arg);
            case 150:
                return invoke$150(this, arg);
            case 151:
                return invoke$151(this, arg);
            case 152:
                return invoke$152(this, arg);
            case 153:
                return invoke$153(this, arg);
            case 154:
                return invoke$154(this, arg);
            case 155:
                return invoke$155(this, arg);
            case 156:
                return invoke$156(this, arg);
            case 157:
                return invoke$157(this, arg);
            case 158:
                return invoke$158(this, arg);
            case 159:
                return invoke$159(this, arg);
            case 160:
                return invoke$160(this, arg);
            case 161:
                return invoke$161(this, arg);
            case 162:
                return invoke$162(this, arg);
            case 163:
                return invoke$163(this, arg);
            case 164:
                return invoke$164(this, arg);
            case 165:
                return invoke$165(this, arg);
            case 166:
                return invoke$166(this, arg);
            case 167:
                return invoke$167(this, arg);
            case 168:
                return invoke$168(this, arg);
            case 169:
                return invoke$169(this, arg);
            case 170:
                return invoke$170(this, arg);
            case 171:
                return invoke$171(this, arg);
            case 172:
                return invoke$172(this, arg);
            case 173:
                return invoke$173(this, arg);
            case 174:
                return invoke$174(this, arg);
            case 175:
                return invoke$175(this, arg);
            case 176:
                return invoke$176(this, arg);
            case 177:
                return invoke$177(this, arg);
            case 178:
                return invoke$178(this, arg);
            case 179:
                return invoke$179(this, arg);
            case 180:
                return invoke$180(this, arg);
            case 181:
                return invoke$181(this, arg);
            case 182:
                return invoke$182(this, arg);
            case 183:
                return invoke$183(this, arg);
            case 184:
                return invoke$184(this, arg);
            case 185:
                return invoke$185(this, arg);
            case 186:
                return invoke$186(this, arg);
            case 187:
                return invoke$187(this, arg);
            case 188:
                return invoke$188(this, arg);
            case 189:
                return invoke$189(this, arg);
            case 190:
                return invoke$190(this, arg);
            case 191:
                return invoke$191(this, arg);
            case 192:
                return invoke$192(this, arg);
            case 193:
                return invoke$193(this, arg);
            case 194:
                return invoke$194(this, arg);
            case 195:
                return invoke$195(this, arg);
            case 196:
                return invoke$196(this, arg);
            case 197:
                return invoke$197(this, arg);
            case 198:
                return invoke$198(this, arg);
            case 199:
                return invoke$199(this, arg);
            case 200:
                return invoke$200(this, arg);
            case 201:
                return invoke$201(this, arg);
            case 202:
                return invoke$202(this, arg);
            case 203:
                return invoke$203(this, arg);
            case 204:
                return invoke$204(this, arg);
            case 205:
                return invoke$205(this, arg);
            case 206:
                return invoke$206(this, arg);
            case 207:
                return invoke$207(this, arg);
            case 208:
                return invoke$208(this, arg);
            case 209:
                return invoke$209(this, arg);
            case 210:
                return invoke$210(this, arg);
            case 211:
                return invoke$211(this, arg);
            case 212:
                return invoke$212(this, arg);
            case 213:
                return invoke$213(this, arg);
            case 214:
                return invoke$214(this, arg);
            case 215:
                return invoke$215(this, arg);
            case 216:
                return invoke$216(this, arg);
            case 217:
                return invoke$217(this, arg);
            case 218:
                return invoke$218(this, arg);
            case 219:
                return invoke$219(this, arg);
            case 220:
                return invoke$220(this, arg);
            case 221:
                return invoke$221(this, arg);
            case 222:
                return invoke$222(this, arg);
            case 223:
                return invoke$223(this, arg);
            case 224:
                return invoke$224(this, arg);
            case 225:
                return invoke$225(this, arg);
            case 226:
                return invoke$226(this, arg);
            case 227:
                return invoke$227(this, arg);
            case 228:
                return invoke$228(this, arg);
            case 229:
                return invoke$229(this, arg);
            case 230:
                return invoke$230(this, arg);
            case 231:
                return invoke$231(this, arg);
            case 232:
                return invoke$232(this, arg);
            case 233:
                return invoke$233(this, arg);
            case 234:
                return invoke$234(this, arg);
            case 235:
                return invoke$235(this, arg);
            case 236:
                return invoke$236(this, arg);
            case 237:
                return invoke$237(this, arg);
            case 238:
                return invoke$238(this, arg);
            case 239:
                return invoke$239(this, arg);
            case 240:
                return invoke$240(this, arg);
            case 241:
                return invoke$241(this, arg);
            case 242:
                return invoke$242(this, arg);
            case 243:
                return invoke$243(this, arg);
            case 244:
                return invoke$244(this, arg);
            case 245:
                return invoke$245(this, arg);
            case 246:
                return invoke$246(this, arg);
            case 247:
                return invoke$247(this, arg);
            case 248:
                return invoke$248(this, arg);
            case 249:
                return invoke$249(this, arg);
            case 250:
                return invoke$250(this, arg);
            case 251:
                return invoke$251(this, arg);
            case 252:
                return invoke$252(this, arg);
            case 253:
                return invoke$253(this, arg);
            case 254:
                return invoke$254(this, arg);
            case 255:
                return invoke$255(this, arg);
            case 256:
                return invoke$256(this, arg);
            case 257:
                return invoke$257(this, arg);
            case 258:
                return invoke$258(this, arg);
            case 259:
                return invoke$259(this, arg);
            case 260:
                return invoke$260(this, arg);
            case 261:
                return invoke$261(this, arg);
            case 262:
                return invoke$262(this, arg);
            case 263:
                return invoke$263(this, arg);
            case 264:
                return invoke$264(this, arg);
            case 265:
                return invoke$265(this, arg);
            case 266:
                return invoke$266(this, arg);
            case 267:
                return invoke$267(this, arg);
            case 268:
                return invoke$268(this, arg);
            case 269:
                return invoke$269(this, arg);
            // Cases 270 and 271 call the bodies declared after get$arr$; the numbering, not the
            // position in the file, decides which body runs.
            case 270:
                return invoke$270(this, arg);
            case 271:
                return invoke$271(this, arg);
            case 272:
                return invoke$272(this, arg);
            case 273:
                return invoke$273(this, arg);
            case 274:
                return invoke$274(this, arg);
            case 275:
                return invoke$275(this, arg);
            case 276:
                return invoke$276(this, arg);
            case 277:
                return invoke$277(this, arg);
            case 278:
                return invoke$278(this, arg);
            case 279:
                return invoke$279(this, arg);
            case 280:
                return invoke$280(this, arg);
            case 281:
                return invoke$281(this, arg);
            case 282:
                return invoke$282(this, arg);
            case 283:
                return invoke$283(this, arg);
            case 284:
                return invoke$284(this, arg);
            case 285:
                return invoke$285(this, arg);
            case 286:
                return invoke$286(this, arg);
            case 287:
                return invoke$287(this, arg);
            case 288:
                return invoke$288(this, arg);
            case 289:
                return invoke$289(this, arg);
            case 290:
                return invoke$290(this, arg);
            case 291:
                return invoke$291(this, arg);
            case 292:
                return invoke$292(this, arg);
            case 293:
                return invoke$293(this, arg);
            case 294:
                return invoke$294(this, arg);
            case 295:
                return invoke$295(this, arg);
            case 296:
                return invoke$296(this, arg);
            case 297:
                return invoke$297(this, arg);
            case 298:
                return invoke$298(this, arg);
            case 299:
                return invoke$299(this, arg);
            case 300:
                return invoke$300(this, arg);
            case 301:
                return invoke$301(this, arg);
            case 302:
                return invoke$302(this, arg);
            case 303:
                return invoke$303(this, arg);
            case 304:
                return invoke$304(this, arg);
            case 305:
                return invoke$305(this, arg);
            case 306:
                return invoke$306(this, arg);
            case 307:
                return invoke$307(this, arg);
            case 308:
                return invoke$308(this, arg);
            case 309:
                return invoke$309(this, arg);
            case 310:
                return invoke$310(this, arg);
            case 311:
                return invoke$311(this, arg);
            case 312:
                return invoke$312(this, arg);
            case 313:
                return invoke$313(this, arg);
            case 314:
                return invoke$314(this, arg);
            case 315:
                return invoke$315(this, arg);
            case 316:
                return invoke$316(this, arg);
            case 317:
                return invoke$317(this, arg);
            case 318:
                return invoke$318(this, arg);
            case 319:
                return invoke$319(this, arg);
            case 320:
                return invoke$320(this, arg);
            case 321:
                return invoke$321(this, arg);
            case 322:
                return invoke$322(this, arg);
            case 323:
                return invoke$323(this, arg);
            case 324:
                return invoke$324(this, arg);
            case 325:
                return invoke$325(this, arg);
            case 326:
                return invoke$326(this, arg);
            case 327:
                return invoke$327(this, arg);
            case 328:
                return invoke$328(this, arg);
            case 329:
                return invoke$329(this, arg);
            case 330:
                return invoke$330(this, arg);
            case 331:
                return invoke$331(this, arg);
            case 332:
                return invoke$332(this, arg);
            case 333:
                return invoke$333(this, arg);
            case 334:
                return invoke$334(this, arg);
            case 335:
                return invoke$335(this, arg);
            case 336:
                return invoke$336(this, arg);
            case 337:
                return invoke$337(this, arg);
            case 338:
                return invoke$338(this, arg);
            case 339:
                return invoke$339(this, arg);
            case 340:
                return invoke$340(this, arg);
            case 341:
                return invoke$341(this, arg);
            case 342:
                return invoke$342(this, arg);
            case 343:
                return invoke$343(this, arg);
            case 344:
                return invoke$344(this, arg);
            case 345:
                return invoke$345(this, arg);
            case 346:
                return invoke$346(this, arg);
            case 347:
                return invoke$347(this, arg);
            case 348:
                return invoke$348(this, arg);
            case 349:
                return invoke$349(this, arg);
            case 350:
                return invoke$350(this, arg);
            case 351:
                return invoke$351(this, arg);
            case 352:
                return invoke$352(this, arg);
            case 353:
                return invoke$353(this, arg);
            case 354:
                return invoke$354(this, arg);
            case 355:
                return invoke$355(this, arg);
            case 356:
                return invoke$356(this, arg);
            case 357:
                return invoke$357(this, arg);
            case 358:
                return invoke$358(this, arg);
            case 359:
                return invoke$359(this, arg);
            case 360:
                return invoke$360(this, arg);
            case 361:
                return invoke$361(this, arg);
            case 362:
                return invoke$362(this, arg);
            case 363:
                return invoke$363(this, arg);
            case 364:
                return invoke$364(this, arg);
            case 365:
                return invoke$365(this, arg);
            case 366:
                return invoke$366(this, arg);
            case 367:
                return invoke$367(this, arg);
            case 368:
                return invoke$368(this, arg);
            case 369:
                return invoke$369(this, arg);
            case 370:
                return invoke$370(this, arg);
            case 371:
                return invoke$371(this, arg);
            case 372:
                return invoke$372(this, arg);
            case 373:
                return invoke$373(this, arg);
            case 374:
                return invoke$374(this, arg);
            case 375:
                return invoke$375(this, arg);
            case 376:
                return invoke$376(this, arg);
            case 377:
                return invoke$377(this, arg);
            case 378:
                return invoke$378(this, arg);
            case 379:
                return invoke$379(this, arg);
            case 380:
                return invoke$380(this, arg);
            case 381:
                return invoke$381(this, arg);
            case 382:
                return invoke$382(this, arg);
            case 383:
                return invoke$383(this, arg);
            case 384:
                return invoke$384(this, arg);
            case 385:
                return invoke$385(this, arg);
            case 386:
                return invoke$386(this, arg);
            case 387:
                return invoke$387(this, arg);
            case 388:
                return invoke$388(this, arg);
            case 389:
                return invoke$389(this, arg);
            case 390:
                return invoke$390(this, arg);
            case 391:
                return invoke$391(this, arg);
            case 392:
                return invoke$392(this, arg);
            case 393:
                return invoke$393(this, arg);
            case 394:
                return invoke$394(this, arg);
            case 395:
                return invoke$395(this, arg);
            case 396:
                return invoke$396(this, arg);
            case 397:
                return invoke$397(this, arg);
            case 398:
                return invoke$398(this, arg);
            case 399:
                return invoke$399(this, arg);
            case 400:
                return invoke$400(this, arg);
            case 401:
                return invoke$401(this, arg);
            case 402:
                return invoke$402(this, arg);
            case 403:
                return invoke$403(this, arg);
            case 404:
                return invoke$404(this, arg);
            case 405:
                return invoke$405(this, arg);
            case 406:
                return invoke$406(this, arg);
            case 407:
                return invoke$407(this, arg);
            case 408:
                return invoke$408(this, arg);
            case 409:
                return invoke$409(this, arg);
            case 410:
                return invoke$410(this, arg);
            case 411:
                return invoke$411(this, arg);
            case 412:
                return invoke$412(this, arg);
            // Reached only by an instance built directly with an index outside 0 to 412, since
            // get$arr$ throws before creating one.
            default:
                return null;
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // At call sites T is inferred as RuntimeException, so Java's checked-exception rule is
        // satisfied, while the erased cast does nothing at run time and the original throwable,
        // such as a JSONException, propagates unchanged.
        throw (T) thrown;
    }
}
