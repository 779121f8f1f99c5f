/*
 * Implements one Function1 whose behavior is fixed by the integer $t given at construction, and
 * invoke switches on it to run one of 296 small bodies. The bodies include copying UI state
 * objects with some fields replaced, binding a component class to a view id, reporting template
 * load stages with elapsed times, rewriting a link's tracking parameters, persisting a cache
 * record, and plain identity or Unit returns. Callers get instances through get$arr$, which fills
 * the static arr$ array lazily so each index maps to one shared instance. Many bodies read or
 * write static fields of other holders, so a body's result depends on what those holders contain
 * at call time.
 */
package kotlin.jvm.internal;

import app.AbConfig;
import app.ui.ActionDispatcher;
import app.ui.ActionFlags;
import app.ui.ActionState;
import app.ui.AssemBinding;
import app.ui.AuthorUtils;
import app.ui.BillboardState;
import app.BotListState;
import app.ui.BottomSheetConfig;
import app.CacheExtra;
import app.ui.CacheRecord;
import app.ui.ClassHolder;
import app.ClassRefs;
import app.ui.CoinTabViewModelHolder;
import app.CollectionEntry;
import app.ComponentBuilder;
import app.ComponentNode;
import app.ComponentSpec;
import app.ui.ConfigRetryState;
import app.ContactItem;
import app.ui.ContactKeyUtil;
import app.DecodeLogger;
import app.DetailBuilder;
import app.ui.DetailCache;
import app.DetailPageState;
import app.ui.DetailPayload;
import app.DetailResult;
import app.ui.DetailSource;
import app.ui.DetailStage;
import app.DeviceFlags;
import app.DialogBuilder;
import app.DialogFailureCallback;
import app.DialogOptions;
import app.DialogSuccessCallback;
import app.ui.DynamicDialogManager;
import app.EffectState;
import app.ui.EffectiveStateResolver;
import app.EmptyMarker;
import app.ui.EntranceProvider;
import app.EntryHolder;
import app.EnvState;
import app.ui.EnvironmentType;
import app.ErrorResult;
import app.ui.EventToken;
import app.FeatureSwitch;
import app.ui.FeedVisionSource;
import app.FlagStore;
import app.ui.GeckoLoadResult;
import app.HolderStore;
import app.HostActivity;
import app.ui.IdentityState;
import app.IdleState;
import app.ui.ImDebugLog;
import app.ui.JatoConfigHolder;
import app.ui.JatoConfigWriter;
import app.JsEvent;
import app.JsonCodec;
import app.ui.JsonGetter;
import app.JsonUtils;
import app.LambdaBase;
import app.LaneSection;
import app.LayoutRange;
import app.LayoutSection;
import app.LazyValue;
import app.ListPageState;
import app.ListState;
import app.LiveCardItem;
import app.LivePlayable;
import app.LiveState;
import app.LoadingResult;
import app.LogUtils;
import app.Loggers;
import app.ui.LongValueState;
import app.MallEntryChecker;
import app.MallHeaderItem;
import app.MallLogger;
import app.MapUtils;
import app.MessageEntry;
import app.MonitorLogger;
import app.NamedEntry;
import app.NotificationUtils;
import app.PanelEvent;
import app.PanelOptions;
import app.PanelSource;
import app.PendingTask;
import app.ui.PlaceholderItem;
import app.ui.PlanStateHolder;
import app.ui.PreErrorInfo;
import app.PreErrorReporter;
import app.PreErrorTracker;
import app.PrimaryViewHolder;
import app.ProductItem;
import app.ui.ProfileHolder;
import app.ui.ProfileWrapper;
import app.PromoItem;
import app.RecordPool;
import app.RecordQueue;
import app.ui.RelationResult;
import app.ui.RelationResultEmpty;
import app.ui.RelationResultError;
import app.ui.RelationResultLoading;
import app.ui.RelationResultSuccess;
import app.ui.ReminderType;
import app.ui.ResourceResult;
import app.ResourceType;
import app.ResponseData;
import app.ResultBox;
import app.ui.SafeExecutor;
import app.ScopeOptions;
import app.ui.SearchCache;
import app.ui.SearchCacheHolder;
import app.ui.SearchCacheListener;
import app.SearchEntryState;
import app.SearchKeyHolder;
import app.SearchToggle;
import app.SecondaryViewHolder;
import app.SelectionState;
import app.ui.ServiceCacheSnapshot;
import app.ui.ServiceCacheState;
import app.ServiceLocator;
import app.SharePanelConfig;
import app.SheetPosition;
import app.ui.ShopTabTracker;
import app.ui.ShoppingState;
import app.SpanSection;
import app.SparkStage;
import app.ui.SpecState;
import app.StageTracker;
import app.ui.StatusKey;
import app.StringBuilderUtils;
import app.SuccessResult;
import app.ui.TemplateItemInfo;
import app.ui.TemplateItemState;
import app.TemplateRequest;
import app.ui.TemplateRouteState;
import app.ui.TextStyleSpan;
import app.ui.TimestampState;
import app.TouchpointStore;
import app.TouchpointStores;
import app.ui.UnknownStateException;
import app.UriBuilderUtils;
import app.ValueHolder;
import app.VideoCardItem;
import app.ViewUtils;
import app.ui.WrappedResult;
import app.ui.ZeroRatingNotifier;

import android.content.Context;
import android.content.ContextWrapper;
import android.net.Uri;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.hybrid.spark.raven.component.BaseComponentData;
import com.bytedance.hybrid.spark.raven.component.builtin.background.RavenBackgroundLayerModel;
import com.bytedance.hybrid.spark.raven.data.Features;
import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.keva.Keva;
import com.bytedance.mt.protector.impl.UriProtector;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.bytedance.touchpoint.api.model.BottomTabBubble;
import com.bytedance.touchpoint.api.model.DynamicDialog;
import com.google.gson.n_2;
import com.ss.android.ugc.aweme.ad.feed.IFeedAdShoppingService;
import com.ss.android.ugc.aweme.compliance.sandbox.webview.WebViewAjaxHooker;
import com.ss.android.ugc.aweme.ecommerce.base.messagecenter.MessageCenterAssem;
import com.ss.android.ugc.aweme.ecommerce.mall.customdot.bean.RelationProductData;
import com.ss.android.ugc.aweme.ecommerce.mall.mixhome.MixMallTabRefreshAssem;
import com.ss.android.ugc.aweme.ecommerce.mall.mixhome.MixMallThemeAssem;
import com.ss.android.ugc.aweme.ecommerce.mall.mixhome.MixStatusViewAssem;
import com.ss.android.ugc.aweme.ecommerce.mall.mixhome.ShopMallMixAssem;
import com.ss.android.ugc.aweme.ecommerce.mall.mixhome.diversion.assem.EcMixMallDiversionAssem;
import com.ss.android.ugc.aweme.ecommerce.mall.pad.ShopMallPadAssem;
import com.ss.android.ugc.aweme.ecommerce.mall.service.video.VideoDetailRequestParams;
import com.ss.android.ugc.aweme.ecommerce.mix.model.TabBarItemData;
import com.ss.android.ugc.aweme.ecommerce.mixmall.settings.ECMixMallJatoConfigModel;
import com.ss.android.ugc.aweme.ecommerce.ug.pay.EcPayToMallExpandAB;
import com.ss.android.ugc.aweme.ecommerce.ug.trending.banner.EcTrendingBannerAssem;
import com.ss.android.ugc.aweme.ecommerce.ug.trending.list.card.common.ECTrendingCardTagAssem;
import com.ss.android.ugc.aweme.ecommerce.ug.trending.page.ECTrendingListAssem;
import com.ss.android.ugc.aweme.ecommerce.ug.trending.title.ECTrendingTitleAssem;
import com.ss.android.ugc.aweme.ecommercelive.common.biz.us.billboard.model.ECBillboard;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.home.WalletHomeViewAssem;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact;
import com.ss.android.ugc.aweme.im.debug.api.IIMDebugService;
import com.ss.android.ugc.aweme.im.service.impl.AutoMessageTooltipHelper;
import com.ss.android.ugc.aweme.inbox.filter.FilterTabType;
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.assem.BillboardImagesAssem;
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.assem.ImageListAssem;
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.assem.TemplateListAssem;
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.highlights.assem.HighlightsAssem;
import com.ss.android.ugc.aweme.launcher.service.launchershortcut.ILauncherShortcutService;
import com.ss.android.ugc.aweme.sidebar.profile.ProfileSidebarContainerAssem;
import com.ss.android.ugc.aweme.tako.botpage.components.botcenter.TakoBotCenterItemsAssem;
import com.ss.android.ugc.aweme.tako.botpage.components.botcenter.TakoBotCenterRecentlyChatAssem;
import com.ss.android.ugc.aweme.tako.botpage.components.botcenter.TakoBotCenterTitleAssem;
import com.ss.android.ugc.aweme.upvote.detail.panel.UpvotePanelListAssem;
import com.ss.android.ugc.aweme.zerorating.internal.state.State;
import com.ss.android.ugc.feed.platform.panel.share.ShareCoinIncentiveComponent;

import java.lang.ref.Reference;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReferenceArray;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.Charsets;
import kotlin.text.MatchResult;
import kotlin.text.b0;
import kotlin.text.v;

import online.lihon.tiktok.R;

import org.json.JSONObject;

// Many one-argument lambdas merged into one class; $t selects the body to run.
public class AFwS198S0000000_27_I1 extends LambdaBase implements Function1 {
    /**
     * Picks which branch of invoke runs. It is set once in the constructor and never reassigned,
     * so one instance always runs the same body. Values 0 to 295 have a branch; any other value
     * makes invoke return null.
     */
    public final int $t;

    /**
     * Passes 1 to the base class, matching the single argument invoke takes. Shared instances come
     * from get$arr$, but this constructor is public, so a caller can also build an unshared one,
     * including one with an index that has no branch.
     */
    public AFwS198S0000000_27_I1(int i) {
        super(1);
        this.$t = i;
    }


    /**
     * Each branch casts obj to the type it expects, so a wrong type raises ClassCastException, and
     * a null obj fails in branches that unbox, dereference or call getClass on it. Branches
     * without a value to produce mostly return Unit.INSTANCE, but some return null instead, so
     * callers must not treat the two as the same.
     */
    @Override
    public final Object invoke(Object obj) {
        switch ($t) {
            case 0:
                // The argument says whether the expiry reminder was already sent. The effective
                // state is resolved once for the log text and again for the check, so both reads
                // go through PlanStateHolder.current() at call time.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                StringBuilderUtils.build(StringBuilderUtils.builder().append("remindExpired, isNotified: ").append(booleanValue).append(", effective state: ").append(EffectiveStateResolver.resolve(PlanStateHolder.current())));
                boolean reminded = false;
                // Reminds only when no reminder was sent yet and the resolved state is EXPIRED.
                // For example, input false with state EXPIRED returns whatever notifyReminder
                // returns, while input true, or any other state, returns false without calling it.
                if (!booleanValue && EffectiveStateResolver.resolve(PlanStateHolder.current()) == State.EXPIRED) {
                    // Calling getClass on INSTANCE throws if the singleton is null; the reminder
                    // itself goes through the static notifyReminder. The same
                    // getClass-then-static-call pattern recurs in later branches for MallLogger,
                    // StageTracker, ShopTabTracker and others.
                    ZeroRatingNotifier.INSTANCE.getClass();
                    reminded = ZeroRatingNotifier.notifyReminder(ReminderType.EXPIRED);
                }
                return Boolean.valueOf(reminded);
            case 1:
                // Same shape as branch 0, but for the daily data limit: it reminds with EXHAUSTED
                // only when not yet notified and the resolved state is ACTIVE_USED_UP, and
                // otherwise returns false.
                boolean booleanValue2 = ((Boolean) obj).booleanValue();
                StringBuilderUtils.build(StringBuilderUtils.builder().append("remindDataDailyUsedUp, isNotified: ").append(booleanValue2).append(", effective state: ").append(EffectiveStateResolver.resolve(PlanStateHolder.current())));
                boolean reminded2 = false;
                if (!booleanValue2 && EffectiveStateResolver.resolve(PlanStateHolder.current()) == State.ACTIVE_USED_UP) {
                    ZeroRatingNotifier.INSTANCE.getClass();
                    reminded2 = ZeroRatingNotifier.notifyReminder(ReminderType.EXHAUSTED);
                }
                return Boolean.valueOf(reminded2);
            case 2:
                // Identity branch that returns the argument unchanged. Branches 18 to 24, 35, 78
                // to 80, 86 to 89 and several later ones do exactly the same, so any of them
                // accepts any type, including null.
                return obj;
            case 3:
                // Branches 3 and 4 read one accessor of the same EntranceProvider, info in one
                // case and data in the other. A null provider throws.
                return ((EntranceProvider) obj).getEntranceInfo();
            case 4:
                return ((EntranceProvider) obj).getEntranceData();
            // Sets the share panel's source to a new PanelSource named QuickSharePanel. The two
            // nulls and the trailing 14 go as they are to the PanelSource constructor, and any
            // earlier panelSource is replaced.
            case 5:
                ((SharePanelConfig) obj).panelSource = new PanelSource("QuickSharePanel", null, null, 14);
                return Unit.INSTANCE;
            case 6:
                // Unwraps one level of ContextWrapper and returns the wrapper's base context. Any
                // other Context gives null. Only one level is removed, so a wrapper around another
                // wrapper returns the inner wrapper, not the innermost context.
                Context context = (Context) obj;
                Context baseContext = null;
                if (context instanceof ContextWrapper) {
                    ContextWrapper contextWrapper = (ContextWrapper) context;
                    if (contextWrapper != null) {
                        baseContext = contextWrapper.getBaseContext();
                    }
                }
                return baseContext;
            case 7:
                // Maps 1 to enabling and 0 to disabling the config model read from
                // JatoConfigHolder.lazyConfig. Any other number, for example 2 or -1, changes
                // nothing and still returns Unit.
                int intValue = ((Number) obj).intValue();
                if (intValue == 1) {
                    JatoConfigHolder.INSTANCE.getClass();
                    JatoConfigWriter.enable((ECMixMallJatoConfigModel) JatoConfigHolder.lazyConfig.getValue());
                } else if (intValue == 0) {
                    JatoConfigHolder.INSTANCE.getClass();
                    JatoConfigWriter.disable((ECMixMallJatoConfigModel) JatoConfigHolder.lazyConfig.getValue());
                }
                return Unit.INSTANCE;
            // Unboxes the Boolean only so that a wrong type or null fails here. The value is
            // discarded and Unit returned; branches 28, 29, 53, 114, 115, 119, 121 and 122 do the
            // same but return null.
            case 8:
                ((Boolean) obj).booleanValue();
                return Unit.INSTANCE;
            // Constant branches that ignore their argument: 9 returns TRUE, 10 returns -1 and 11
            // returns 0, both boxed as Integer, and 12 returns Unit.
            case 9:
                return Boolean.TRUE;
            case 10:
                return -1;
            case 11:
                return 0;
            case 12:
                return Unit.INSTANCE;
            case 13:
                // Yields the layer index when the node's component data is a background layer
                // model, and 0 for any other data type or for null data. For example, a background
                // layer with index 2 gives 2, and a text component gives 0.
                BaseComponentData baseComponentData = ((ComponentNode) obj).componentData;
                RavenBackgroundLayerModel backgroundModel;
                int layerIndex;
                if (baseComponentData instanceof RavenBackgroundLayerModel && (backgroundModel = (RavenBackgroundLayerModel) baseComponentData) != null) {
                    layerIndex = backgroundModel.getIndex();
                } else {
                    layerIndex = 0;
                }
                return layerIndex;
            case 14:
                LayoutSection countedSection = (LayoutSection) obj;
                // Builds a label from the runtime class's simple name and count(). For example, a
                // section class named GridSection with count 3 gives GridSection(count=3). Branch
                // 142 adds more detail for lane and span sections.
                return StringBuilderUtils.build(StringBuilderUtils.builder().append(countedSection.getClass().getSimpleName()).append("(count=").append(countedSection.count()).append(')'));
            case 15:
                // Returns features.index, falling back to 0 when features or its index is null.
                // For example, features with index 4 gives 4, and features with a null index gives
                // 0, the same as a node without features.
                Features features = ((ComponentNode) obj).features;
                if (features != null) {
                    Integer featureIndex = features.index;
                    if (featureIndex != null) {
                        return featureIndex;
                    }
                }
                return 0;
            case 16:
                // Returns the node's id as stored. A null node throws.
                return ((ComponentNode) obj).nodeId;
            case 17:
                // Clears two shared statics in one step: the holder kept by HolderStore and the
                // pending bubble in CoinTabViewModelHolder. After this, any reader of either field
                // sees null until it is set again.
                HolderStore.INSTANCE.getClass();
                HolderStore.holder = null;
                CoinTabViewModelHolder.pendingBubble = null;
                return Unit.INSTANCE;
            case 18:
                return obj;
            case 19:
                return obj;
            case 20:
                return obj;
            case 21:
                return obj;
            case 22:
                return obj;
            case 23:
                return obj;
            case 24:
                return obj;
            // Submits the function returned by AFwS155S0000000_30_I1.get$arr$(114) to the
            // dispatcher. Branches 27, 52, 60, 62, 67, 69, 117 and 118 follow the same pattern
            // with other indices or classes.
            case 25:
                ((ActionDispatcher) obj).submit(AFwS155S0000000_30_I1.get$arr$(114));
                return Unit.INSTANCE;
            case 26:
                // When the value is true, it asks the shopping service from ServiceManager for a
                // coupon, passing two null arguments. The input is returned boxed either way, so
                // callers can chain on the flag while the service call happens only for true.
                boolean booleanValue3 = ((Boolean) obj).booleanValue();
                if (booleanValue3) {
                    ServiceManager.get().getService(IFeedAdShoppingService.class).getShoppingCoupon(null, null);
                }
                return Boolean.valueOf(booleanValue3);
            case 27:
                ((ActionDispatcher) obj).submit(AFwS155S0000000_30_I1.get$arr$(139));
                return Unit.INSTANCE;
            case 28:
                ((Boolean) obj).booleanValue();
                return null;
            case 29:
                ((Boolean) obj).booleanValue();
                return null;
            case 30:
                // Decodes the response bytes with the named charset, or with UTF-8 when no name is
                // given. The String constructor replaces malformed byte sequences rather than
                // throwing. Charset.forName does throw for an illegal or unsupported name, so a
                // bad charsetName leaves invoke with an exception. Null bytes leave the stored
                // text untouched.
                ResourceResult resourceResult = (ResourceResult) obj;
                byte[] bytes = resourceResult.getBytes();
                if (bytes != null) {
                    String charsetName = resourceResult.charsetName;
                    String str;
                    if (charsetName != null) {
                        Charset forName = Charset.forName(charsetName);
                        str = new String(bytes, forName);
                    } else {
                        str = new String(bytes, Charsets.UTF_8);
                    }
                    // The decoded text replaces WebViewAjaxHooker.lastResponseText only when
                    // b0.LJJJJIZL(str) is false; otherwise the earlier stored text stays.
                    if (!b0.LJJJJIZL(str)) {
                        WebViewAjaxHooker.lastResponseText = str;
                    }
                }
                return Unit.INSTANCE;
            case 31:
                // The pair's second element is the toggle key and its first element is the Boolean
                // state. They are handed to SearchToggle.set in the opposite order, key then
                // value.
                Pair pair = (Pair) obj;
                SearchToggle.set((String) pair.getSecond(), ((Boolean) pair.getFirst()).booleanValue());
                return Unit.INSTANCE;
            case 32:
                // Always submits action 75 first, then submits action 76 only when AbConfig
                // returns exactly 1 for the deeplink_activity_skip_immersive lookup. Any other
                // value, such as 0, leaves 76 out, and submission order is fixed as 75 before 76.
                ActionDispatcher actionDispatcher = (ActionDispatcher) obj;
                actionDispatcher.submit(AFwS150S0000000_27_I1.get$arr$(75));
                if (AbConfig.getInstance().getIntValue(31744, 0, "deeplink_activity_skip_immersive", true) == 1) {
                    actionDispatcher.submit(AFwS150S0000000_27_I1.get$arr$(76));
                }
                return Unit.INSTANCE;
            case 33:
                ((ActionState) obj).actionFlags = new ActionFlags(true, 1);
                return Unit.INSTANCE;
            case 34:
                return Unit.INSTANCE;
            case 35:
                return obj;
            case 36:
                // Binds MessageCenterAssem to view R.id.f16. The AssemBinding and ComponentBuilder
                // branches from here on each fill the same two fields, componentClass and viewId,
                // and differ only in the class and id they use.
                AssemBinding assemBinding = (AssemBinding) obj;
                assemBinding.componentClass = ClassRefs.of(MessageCenterAssem.class);
                assemBinding.viewId = R.id.f16;
                return Unit.INSTANCE;
            case 37:
                return Boolean.FALSE;
            case 38:
                return Unit.INSTANCE;
            case 39:
                AssemBinding assemBinding2 = (AssemBinding) obj;
                assemBinding2.componentClass = ClassRefs.of(EcMixMallDiversionAssem.class);
                assemBinding2.viewId = R.id.w_l;
                return Unit.INSTANCE;
            case 40:
                AssemBinding assemBinding3 = (AssemBinding) obj;
                assemBinding3.componentClass = ClassRefs.of(ShopMallMixAssem.class);
                assemBinding3.viewId = R.id.ok2;
                return Unit.INSTANCE;
            case 41:
                AssemBinding assemBinding4 = (AssemBinding) obj;
                assemBinding4.componentClass = ClassRefs.of(MixStatusViewAssem.class);
                assemBinding4.viewId = R.id.x5n;
                return Unit.INSTANCE;
            case 42:
                // String.valueOf gives the text null rather than throwing when product_id is a
                // null reference. Branch 59 treats tabName the same way.
                return String.valueOf(((RelationProductData) obj).product_id);
            // Branches 43 to 45 set only componentClass on a ComponentSpec, to the theme, pad and
            // tab-refresh components respectively, and leave every other field of the spec as it
            // was.
            case 43:
                ((ComponentSpec) obj).componentClass = ClassRefs.of(MixMallThemeAssem.class);
                return Unit.INSTANCE;
            case 44:
                ((ComponentSpec) obj).componentClass = ClassRefs.of(ShopMallPadAssem.class);
                return Unit.INSTANCE;
            case 45:
                ((ComponentSpec) obj).componentClass = ClassRefs.of(MixMallTabRefreshAssem.class);
                return Unit.INSTANCE;
            case 46:
                // True only when the request's resource type equals LYNX_TEMPLATE and b0.LJJIJIIJI
                // accepts its templateKey against the fixed template name with false as the flag.
                // Because of the short-circuit, the key test never runs for other resource types.
                TemplateRequest templateRequest = (TemplateRequest) obj;
                return Boolean.valueOf(templateRequest.resourceType == ResourceType.LYNX_TEMPLATE && b0.LJJIJIIJI(templateRequest.templateKey, "tiktok_live_ecommerce_ttmall_v3", false));
            case 47:
                // Reports the end of a template load. On success, the URL becomes the session id
                // before the finish stage is reported with true. On failure, the error text goes
                // into a one-entry error_msg map reported with false. Both paths use the same
                // stage name.
                ResourceResult resourceResult2 = (ResourceResult) obj;
                if (resourceResult2.success) {
                    MallLogger.INSTANCE.getClass();
                    MallLogger.log("ShopMainGeckoMonitor loadSuccess");
                    StageTracker stageTracker = StageTracker.INSTANCE;
                    String str2 = resourceResult2.url;
                    // A null URL is replaced by an empty string before setSessionId is called.
                    // Branch 50 passes its URL through without this fallback.
                    String str3 = str2 == null ? "" : str2;
                    stageTracker.getClass();
                    StageTracker.setSessionId(str3);
                    String stage = SparkStage.STAGE_SPARK_LOAD_TEMPLATE_FINISH.getStage();
                    long currentTimeMillis = System.currentTimeMillis();
                    ShopTabTracker.INSTANCE.getClass();
                    // The elapsed value is now minus the shared ShopTabTracker.startTime. For
                    // example, a start of 1000 and a now of 1450 report 450 ms. A startTime that
                    // was never set gives a very large elapsed value rather than an error.
                    long elapsed = currentTimeMillis - ShopTabTracker.startTime;
                    stageTracker.getClass();
                    StageTracker.reportStage(elapsed, stage, null, true, false);
                } else {
                    MallLogger.INSTANCE.getClass();
                    MallLogger.log("mixhome ShopMainGeckoMonitor  loadFailed");
                    StageTracker stageTracker2 = StageTracker.INSTANCE;
                    String stage2 = SparkStage.STAGE_SPARK_LOAD_TEMPLATE_FINISH.getStage();
                    long currentTimeMillis2 = System.currentTimeMillis();
                    ShopTabTracker.INSTANCE.getClass();
                    long elapsed2 = currentTimeMillis2 - ShopTabTracker.startTime;
                    // The error is dereferenced without a check, so a failed result must carry a
                    // non-null error, or this line throws before anything is reported.
                    String th = resourceResult2.error.toString();
                    if (th == null) {
                        th = "";
                    }
                    Map errorMap = MapUtils.mapOf(new Pair("error_msg", th));
                    stageTracker2.getClass();
                    StageTracker.reportStage(elapsed2, stage2, errorMap, false, false);
                }
                return Unit.INSTANCE;
            case 48:
                MallLogger.INSTANCE.getClass();
                MallLogger.log("mixhome ShopMainGeckoMonitor loadStart");
                // Reports the start stage with the same elapsed-time rule as branch 47's finish
                // report, with no error map. Branch 51 is an exact copy of this branch.
                StageTracker stageTracker3 = StageTracker.INSTANCE;
                String stage3 = SparkStage.STAGE_SPARK_LOAD_TEMPLATE_START.getStage();
                long currentTimeMillis3 = System.currentTimeMillis();
                ShopTabTracker.INSTANCE.getClass();
                long elapsed3 = currentTimeMillis3 - ShopTabTracker.startTime;
                stageTracker3.getClass();
                StageTracker.reportStage(elapsed3, stage3, null, true, false);
                return Unit.INSTANCE;
            case 49:
                // Same test as branch 46, but applied to the route state's request URL instead of
                // a template key.
                TemplateRouteState templateRouteState = (TemplateRouteState) obj;
                return Boolean.valueOf(templateRouteState.resourceType == ResourceType.LYNX_TEMPLATE && b0.LJJIJIIJI(templateRouteState.request.url, "tiktok_live_ecommerce_ttmall_v3", false));
            case 50:
                // Same finish reporting as branch 47, but for this load result type. The URL goes
                // to setSessionId exactly as stored, with no empty-string fallback, and the
                // failure text comes from error.describe() rather than toString.
                GeckoLoadResult geckoLoadResult = (GeckoLoadResult) obj;
                if (geckoLoadResult.isSuccess()) {
                    MallLogger.INSTANCE.getClass();
                    MallLogger.log("ShopMainGeckoMonitor loadSuccess");
                    StageTracker stageTracker4 = StageTracker.INSTANCE;
                    String str4 = geckoLoadResult.url;
                    stageTracker4.getClass();
                    StageTracker.setSessionId(str4);
                    String stage4 = SparkStage.STAGE_SPARK_LOAD_TEMPLATE_FINISH.getStage();
                    long currentTimeMillis4 = System.currentTimeMillis();
                    ShopTabTracker.INSTANCE.getClass();
                    long elapsed4 = currentTimeMillis4 - ShopTabTracker.startTime;
                    stageTracker4.getClass();
                    StageTracker.reportStage(elapsed4, stage4, null, true, false);
                } else {
                    MallLogger.INSTANCE.getClass();
                    MallLogger.log("mixhome ShopMainGeckoMonitor  loadFailed");
                    StageTracker stageTracker5 = StageTracker.INSTANCE;
                    String stage5 = SparkStage.STAGE_SPARK_LOAD_TEMPLATE_FINISH.getStage();
                    long currentTimeMillis5 = System.currentTimeMillis();
                    ShopTabTracker.INSTANCE.getClass();
                    long elapsed5 = currentTimeMillis5 - ShopTabTracker.startTime;
                    String msg = geckoLoadResult.error.describe();
                    Map errorMap2 = MapUtils.mapOf(new Pair("error_msg", msg));
                    stageTracker5.getClass();
                    StageTracker.reportStage(elapsed5, stage5, errorMap2, false, false);
                }
                return Unit.INSTANCE;
            case 51:
                MallLogger.INSTANCE.getClass();
                MallLogger.log("mixhome ShopMainGeckoMonitor loadStart");
                StageTracker stageTracker6 = StageTracker.INSTANCE;
                String stage6 = SparkStage.STAGE_SPARK_LOAD_TEMPLATE_START.getStage();
                long currentTimeMillis6 = System.currentTimeMillis();
                ShopTabTracker.INSTANCE.getClass();
                long elapsed6 = currentTimeMillis6 - ShopTabTracker.startTime;
                stageTracker6.getClass();
                StageTracker.reportStage(elapsed6, stage6, null, true, false);
                return Unit.INSTANCE;
            case 52:
                ((ActionDispatcher) obj).submit(AFwS150S0000000_27_I1.get$arr$(119));
                return Unit.INSTANCE;
            case 53:
                ((Boolean) obj).booleanValue();
                return null;
            case 54:
                // A null info is ignored. Otherwise its error code is turned into text and
                // reported under pre_error, with a null and a trailing 4 passed through to report.
                // Branch 141 does the same through PreErrorTracker.
                PreErrorInfo preErrorInfo = (PreErrorInfo) obj;
                if (preErrorInfo != null) {
                    PreErrorReporter.report("pre_error", String.valueOf(preErrorInfo.getErrorCode()), null, 4);
                }
                return Unit.INSTANCE;
            case 55:
                ((ScopeOptions) obj).enabled = true;
                return Unit.INSTANCE;
            case 56:
                // Type predicates that return false for null rather than throwing: 56 tests for
                // ProductItem and 57 for PromoItem. Later, 137 to 139 test for MallHeaderItem,
                // PlaceholderItem and TextStyleSpan, and 174 tests for either card type.
                return Boolean.valueOf(obj instanceof ProductItem);
            case 57:
                return Boolean.valueOf(obj instanceof PromoItem);
            case 58:
                // Submits action 135 and then action 136 to the same dispatcher, in that fixed
                // order.
                ActionDispatcher actionDispatcher2 = (ActionDispatcher) obj;
                actionDispatcher2.submit(AFwS150S0000000_27_I1.get$arr$(135));
                actionDispatcher2.submit(AFwS150S0000000_27_I1.get$arr$(136));
                return Unit.INSTANCE;
            case 59:
                return String.valueOf(((TabBarItemData) obj).tabName);
            case 60:
                ((ActionDispatcher) obj).submit(AFwS150S0000000_27_I1.get$arr$(137));
                return Unit.INSTANCE;
            case 61:
                // True only when the AB map exists and holds a non-null value for the argument
                // used as a key. A key that maps to null counts the same as a missing key, and a
                // null map gives false.
                Map<String, Integer> sourceToPTMMethod = EcPayToMallExpandAB.INSTANCE.sourceToPTMMethod;
                return Boolean.valueOf(sourceToPTMMethod != null && sourceToPTMMethod.get(obj) != null);
            case 62:
                ((ActionDispatcher) obj).submit(AFwS150S0000000_27_I1.get$arr$(142));
                return Unit.INSTANCE;
            case 63:
                ((PanelOptions) obj).enabled = true;
                return Unit.INSTANCE;
            case 64:
                // Branches 64 and 65 are identical: both set the view id before the class and
                // produce the same binding.
                AssemBinding assemBinding5 = (AssemBinding) obj;
                assemBinding5.viewId = R.id.zsv;
                assemBinding5.componentClass = ClassRefs.of(ECTrendingCardTagAssem.class);
                return Unit.INSTANCE;
            case 65:
                AssemBinding assemBinding6 = (AssemBinding) obj;
                assemBinding6.viewId = R.id.zsv;
                assemBinding6.componentClass = ClassRefs.of(ECTrendingCardTagAssem.class);
                return Unit.INSTANCE;
            // Tags a tracking map with page_name set to auction; branch 68 does the same with
            // trends. Because HashMap.put overwrites, any page_name already in the map is
            // replaced.
            case 66:
                ((HashMap) obj).put("page_name", "auction");
                return Unit.INSTANCE;
            case 67:
                ((ActionDispatcher) obj).submit(AFwS150S0000000_27_I1.get$arr$(145));
                return Unit.INSTANCE;
            case 68:
                ((HashMap) obj).put("page_name", "trends");
                return Unit.INSTANCE;
            case 69:
                ((ActionDispatcher) obj).submit(AFwS150S0000000_27_I1.get$arr$(146));
                return Unit.INSTANCE;
            case 70:
                AssemBinding assemBinding7 = (AssemBinding) obj;
                assemBinding7.componentClass = ClassRefs.of(ECTrendingTitleAssem.class);
                assemBinding7.viewId = R.id.zsk;
                return Unit.INSTANCE;
            case 71:
                AssemBinding assemBinding8 = (AssemBinding) obj;
                assemBinding8.componentClass = ClassRefs.of(ECTrendingListAssem.class);
                assemBinding8.viewId = R.id.gut;
                return Unit.INSTANCE;
            case 72:
                AssemBinding assemBinding9 = (AssemBinding) obj;
                assemBinding9.componentClass = ClassRefs.of(EcTrendingBannerAssem.class);
                assemBinding9.viewId = R.id.uvj;
                return Unit.INSTANCE;
            case 73:
                // copy$default applies only the arguments whose bit in the final mask is clear and
                // keeps the old value for the rest. Mask 6 is binary 110, so only the first field
                // becomes true, and the two nulls are ignored rather than stored.
                return ShoppingState.copy$default((ShoppingState) obj, true, null, null, 6);
            case 74:
                // Mask 2 is binary 010, so the first field becomes false and the third becomes a
                // holder of an empty string, while the second keeps its value. Branch 75 is
                // identical.
                return ShoppingState.copy$default((ShoppingState) obj, false, null, new ValueHolder<>(""), 2);
            case 75:
                return ShoppingState.copy$default((ShoppingState) obj, false, null, new ValueHolder<>(""), 2);
            case 76:
                AssemBinding assemBinding10 = (AssemBinding) obj;
                assemBinding10.componentClass = ClassRefs.of(WalletHomeViewAssem.class);
                assemBinding10.viewId = 2131402451;
                return Unit.INSTANCE;
            // Branch 76 above uses a literal numeric view id where the other bindings use R.id
            // fields. This branch sets the dialog text from a literal resource id with a null
            // second argument.
            case 77:
                ((DialogBuilder) obj).setText(2131841542, null);
                return Unit.INSTANCE;
            case 78:
                return obj;
            case 79:
                return obj;
            case 80:
                return obj;
            case 81:
                // Routes a log event by its level parameter: 0 logs at debug, 1 at info, and 2
                // dumps debug info when debugging is enabled and the service is available.
                // String.valueOf turns a missing level or message into the text null, so a missing
                // level takes the default path.
                Map<String, Object> params = ((JsEvent) obj).params;
                String level = String.valueOf(params.get("level"));
                String message = String.valueOf(params.get("message"));
                switch (level) {
                    case "0":
                        ImDebugLog.debug(message);
                        break;
                    case "1":
                        ImDebugLog.info(message);
                        break;
                    case "2":
                        if (ImDebugLog.debugEnabled) {
                            IIMDebugService debugService = (IIMDebugService) ImDebugLog.debugService.getValue();
                            if (debugService != null) {
                                debugService.dumpDebugInfo();
                            }
                        }
                        break;
                    // Any level other than 0, 1 or 2 builds an unknown-level message and then
                    // behaves like level 2, dumping debug info only when debugEnabled is set and
                    // the service is non-null.
                    default:
                        LazyValue debugServiceLazy = ImDebugLog.debugService;
                        StringBuilderUtils.build(StringBuilderUtils.builder().append("StreakPetJsEventLogHandler unknown level ").append(level));
                        if (ImDebugLog.debugEnabled) {
                            IIMDebugService debugService2 = (IIMDebugService) ImDebugLog.debugService.getValue();
                            if (debugService2 != null) {
                                debugService2.dumpDebugInfo();
                            }
                        }
                        break;
                }
                return Unit.INSTANCE;
            case 82:
                // Asks NotificationUtils whether the NOTIFICATION permission is granted for this
                // activity, and returns the answer boxed.
                return Boolean.valueOf(NotificationUtils.isGranted((HostActivity) obj, "NOTIFICATION"));
            case 83:
                AssemBinding assemBinding11 = (AssemBinding) obj;
                assemBinding11.componentClass = ClassRefs.of(BillboardImagesAssem.class);
                assemBinding11.viewId = R.id.nzd;
                return Unit.INSTANCE;
            case 84:
                AssemBinding assemBinding12 = (AssemBinding) obj;
                assemBinding12.componentClass = ClassRefs.of(ImageListAssem.class);
                assemBinding12.viewId = R.id.rda;
                return Unit.INSTANCE;
            case 85:
                AssemBinding assemBinding13 = (AssemBinding) obj;
                assemBinding13.componentClass = ClassRefs.of(TemplateListAssem.class);
                assemBinding13.viewId = R.id.rdc;
                return Unit.INSTANCE;
            case 86:
                return obj;
            case 87:
                return obj;
            case 88:
                return obj;
            case 89:
                return obj;
            case 90:
                // BillboardState takes twelve fields. Mask 2047 has bits 0 to 10 set and bit 11
                // clear, so only the last field changes, to EmptyMarker.INSTANCE.
                return BillboardState.copy$default((BillboardState) obj, null, false, false, null, null, null, null, 0, null, false, false, EmptyMarker.INSTANCE, 2047);
            case 91:
                // Mask 4093 is 4095 with bit 1 cleared, so only the second field is set to false.
                // Branches 225 and 226 use masks 3583 and 3071, which clear bit 9 and bit 10, and
                // set the tenth and eleventh fields to false.
                return BillboardState.copy$default((BillboardState) obj, null, false, false, null, null, null, null, 0, null, false, false, null, 4093);
            case 92:
                // EffectState takes eight fields. Mask 253 clears only bit 1, so the second field
                // becomes TRUE. Branch 234 uses mask 249, which clears bits 1 and 2 and also sets
                // the third field to 0.
                return EffectState.copy$default((EffectState) obj, null, Boolean.TRUE, 0, null, 0L, null, null, null, 253);
            case 93:
                // SpecState takes six fields. Mask 61 clears only bit 1, so the second field
                // becomes a new loading result. Branch 96 uses the same mask to set it to a
                // success holding TRUE.
                return SpecState.copy$default((SpecState) obj, null, new LoadingResult<>(), null, null, null, false, 61);
            case 94:
                // LiveState takes seven fields. Mask 110 is binary 1101110, so the first and fifth
                // fields become loading results. Branch 97 uses the same mask to set both to
                // success, and branches 95, 224 and 240 use mask 111 to change only the fifth.
                return LiveState.copy$default((LiveState) obj, new LoadingResult<>(), null, null, null, new LoadingResult<>(), null, null, 110);
            case 95:
                return LiveState.copy$default((LiveState) obj, null, null, null, null, new LoadingResult<>(), null, null, 111);
            case 96:
                return SpecState.copy$default((SpecState) obj, null, new SuccessResult<>(Boolean.TRUE), null, null, null, false, 61);
            case 97:
                return LiveState.copy$default((LiveState) obj, new SuccessResult<>(Boolean.TRUE), null, null, null, new SuccessResult<>(Boolean.TRUE), null, null, 110);
            case 98:
                AssemBinding assemBinding14 = (AssemBinding) obj;
                assemBinding14.componentClass = ClassRefs.of(HighlightsAssem.class);
                assemBinding14.viewId = R.id.j4i;
                return Unit.INSTANCE;
            case 99:
                return obj;
            case 100:
                return obj;
            case 101:
                return obj;
            case 102:
                return obj;
            case 103:
                // ListPageState takes five fields. Mask 30 is binary 11110, so only the first
                // field becomes a loading result.
                return ListPageState.copy$default((ListPageState) obj, new LoadingResult<>(), null, null, null, null, 30);
            case 104:
                return obj;
            case 105:
                return obj;
            case 106:
                return obj;
            case 107:
                // Locale.ROOT makes the lowercasing independent of the device locale. For example,
                // the Turkish dotless-i rule is never applied. Branch 272 is identical, and a null
                // string throws.
                return ((String) obj).toLowerCase(Locale.ROOT);
            case 108:
                ComponentBuilder componentBuilder = (ComponentBuilder) obj;
                componentBuilder.componentClass = ClassRefs.of(ProfileSidebarContainerAssem.class);
                componentBuilder.viewId = R.id.wf5;
                return Unit.INSTANCE;
            case 109:
                return obj;
            case 110:
                return obj;
            case 111:
                return Unit.INSTANCE;
            case 112:
                // BotListState takes five fields. Mask 30 replaces only the first field with a
                // loading result; branch 113 uses the same mask to put an error result there.
                return BotListState.copy$default((BotListState) obj, new LoadingResult<>(), false, 0L, null, null, 30);
            case 113:
                // The error wraps a plain Exception with the message error, and every other field
                // keeps its value because mask 30 leaves their bits set.
                return BotListState.copy$default((BotListState) obj, new ErrorResult<>(new Exception("error")), false, 0L, null, null, 30);
            case 114:
                ((Boolean) obj).booleanValue();
                return null;
            case 115:
                ((Boolean) obj).booleanValue();
                return null;
            case 116:
                ((Boolean) obj).booleanValue();
                return Boolean.FALSE;
            case 117:
                ((ActionDispatcher) obj).submit(AFwS150S0000000_27_I1.get$arr$(271));
                return Unit.INSTANCE;
            case 118:
                ((ActionDispatcher) obj).submit(AFwS156S0000000_31_I1.get$arr$(495));
                return Unit.INSTANCE;
            case 119:
                ((Boolean) obj).booleanValue();
                return null;
            case 120:
                return obj;
            case 121:
                ((Boolean) obj).booleanValue();
                return null;
            case 122:
                ((Boolean) obj).booleanValue();
                return null;
            case 123:
                ComponentBuilder componentBuilder2 = (ComponentBuilder) obj;
                componentBuilder2.componentClass = ClassRefs.of(TakoBotCenterTitleAssem.class);
                componentBuilder2.viewId = R.id.cff;
                return Unit.INSTANCE;
            case 124:
                ComponentBuilder componentBuilder3 = (ComponentBuilder) obj;
                componentBuilder3.componentClass = ClassRefs.of(TakoBotCenterRecentlyChatAssem.class);
                componentBuilder3.viewId = R.id.cf_;
                return Unit.INSTANCE;
            case 125:
                ComponentBuilder componentBuilder4 = (ComponentBuilder) obj;
                componentBuilder4.componentClass = ClassRefs.of(TakoBotCenterItemsAssem.class);
                componentBuilder4.viewId = R.id.cf8;
                return Unit.INSTANCE;
            case 126:
                ((Number) obj).intValue();
                return Unit.INSTANCE;
            case 127:
                return obj;
            case 128:
                return obj;
            case 129:
                return obj;
            case 130:
                return obj;
            case 131:
                AssemBinding assemBinding15 = (AssemBinding) obj;
                assemBinding15.viewId = R.id.upvote_list;
                assemBinding15.componentClass = ClassRefs.of(UpvotePanelListAssem.class);
                return Unit.INSTANCE;
            case 132:
                return Unit.INSTANCE;
            case 133:
                return Unit.INSTANCE;
            case 134:
                // True when v.LJJIIZI accepts the string against the lyrics_ text with false as
                // the flag. A null string throws at the cast or inside the call.
                return Boolean.valueOf(v.LJJIIZI((String) obj, "lyrics_", false));
            case 135:
                // Calling getClass is only a null check here: a null argument throws
                // NullPointerException, and any other value returns Unit. Branches 145, 156 to
                // 158, 185, 194, 252, 255, 256, 258, 259 and 266 behave the same way.
                obj.getClass();
                return Unit.INSTANCE;
            case 136:
                ((Boolean) obj).booleanValue();
                return Unit.INSTANCE;
            case 137:
                return Boolean.valueOf(obj instanceof MallHeaderItem);
            case 138:
                return Boolean.valueOf(obj instanceof PlaceholderItem);
            case 139:
                return Boolean.valueOf(obj instanceof TextStyleSpan);
            case 140:
                return Unit.INSTANCE;
            case 141:
                PreErrorInfo preErrorInfo2 = (PreErrorInfo) obj;
                if (preErrorInfo2 != null) {
                    PreErrorTracker.report("pre_error", String.valueOf(preErrorInfo2.getErrorCode()), null, 4);
                }
                return Unit.INSTANCE;
            case 142:
                // Lane and span sections print their subclass field alongside count, which is read
                // from the field rather than from count(). For example, a lane section with count
                // 4 and lane 2 gives LaneSection(count=4,lane=2). The lane check runs first, and
                // any other section falls back to the plain form of branch 14.
                LayoutSection layoutSection = (LayoutSection) obj;
                if (layoutSection instanceof LaneSection) {
                    StringBuilder append = StringBuilderUtils.builder().append(layoutSection.getClass().getSimpleName()).append("(count=");
                    LaneSection laneSection = (LaneSection) layoutSection;
                    return StringBuilderUtils.build(append.append(laneSection.count).append(",lane=").append(laneSection.lane).append(')'));
                }
                if (layoutSection instanceof SpanSection) {
                    StringBuilder append2 = StringBuilderUtils.builder().append(layoutSection.getClass().getSimpleName()).append("(count=");
                    SpanSection spanSection = (SpanSection) layoutSection;
                    return StringBuilderUtils.build(append2.append(spanSection.count).append(",span=").append(spanSection.span).append(')'));
                }
                return StringBuilderUtils.build(StringBuilderUtils.builder().append(layoutSection.getClass().getSimpleName()).append("(count=").append(layoutSection.count()).append(')'));
            case 143:
                LayoutRange layoutRange = (LayoutRange) obj;
                // Formats a range as name:start-end:span/c followed by count. For example, a range
                // named grid from 0 to 5 with span 2 and count 6 gives grid:0-5:2/c6. Branch 293
                // is identical.
                return StringBuilderUtils.build(StringBuilderUtils.builder().append(layoutRange.name).append(':').append(layoutRange.startIndex).append('-').append(layoutRange.endIndex).append(':').append(layoutRange.span).append("/c").append(layoutRange.count));
            case 144:
                return obj;
            case 145:
                obj.getClass();
                return Unit.INSTANCE;
            case 146:
                // On true it calls showBubble with null; on false it does nothing.
                if (((Boolean) obj).booleanValue()) {
                    CoinTabViewModelHolder.showBubble(null);
                }
                return Unit.INSTANCE;
            case 147:
                ValueHolder valueHolder = (ValueHolder) obj;
                // Shows a bubble only when both the holder and its value are non-null, so an empty
                // holder leaves the current bubble untouched instead of clearing it.
                if (valueHolder != null) {
                    BottomTabBubble bubble = (BottomTabBubble) valueHolder.value;
                    if (bubble != null) {
                        CoinTabViewModelHolder.showBubble(bubble);
                    }
                }
                return Unit.INSTANCE;
            case 148:
                return Unit.INSTANCE;
            case 149:
                // Index 0 of a match's group values is the whole match and index 1 is the first
                // capture group, so this returns the first group through ListProtector.get.
                return ListProtector.get(((MatchResult) obj).getGroupValues(), 1);
            case 150:
                return ((FilterTabType) obj).getSerializedName();
            case 151:
                ((HashMap) obj).put("is_success", 1);
                return Unit.INSTANCE;
            case 152:
                // ListState takes nine fields. Mask 383 has every bit set except bit 7, so only
                // the eighth field becomes true.
                return ListState.copy$default((ListState) obj, null, null, false, false, false, false, false, true, 0, 383);
            case 153:
                // DetailPageState takes five fields. Mask 29 is binary 11101, so only the second
                // field becomes a loading result.
                return DetailPageState.copy$default((DetailPageState) obj, null, new LoadingResult<>(), null, null, null, 29);
            case 154:
                // Logs the JSON under the resource-load error event name, with a null and a
                // trailing 12 passed through. Branch 155 is identical.
                MonitorLogger.logEvent$default(MonitorLogger.INSTANCE, "rd_pipo_container_load_resource_error", (JSONObject) obj, null, 12);
                return Unit.INSTANCE;
            case 155:
                MonitorLogger.logEvent$default(MonitorLogger.INSTANCE, "rd_pipo_container_load_resource_error", (JSONObject) obj, null, 12);
                return Unit.INSTANCE;
            case 156:
                obj.getClass();
                return Unit.INSTANCE;
            case 157:
                obj.getClass();
                return Unit.INSTANCE;
            case 158:
                obj.getClass();
                return Unit.INSTANCE;
            case 159:
                // Mask 27 is binary 11011, so only the third field changes, to the current epoch
                // millis, and the other four keep their values.
                return BotListState.copy$default((BotListState) obj, null, false, System.currentTimeMillis(), null, null, 27);
            case 160:
                return obj;
            case 161:
                // Branches 161 and 162 pick the value and the name of the same NamedEntry; a null
                // entry throws.
                return ((NamedEntry) obj).value;
            case 162:
                return ((NamedEntry) obj).name;
            case 163:
                if (((Boolean) obj).booleanValue()) {
                    // Both messages read the shared ConfigRetryState at call time. Success
                    // includes the retry count and the cache size. Failure includes the count and
                    // the fixed 30000 ms text. Nothing in this branch schedules or performs a
                    // retry itself.
                    StringBuilderUtils.build(StringBuilderUtils.builder().append("[Retry] Config successfully loaded on retry #").append(ConfigRetryState.retryCount).append(", cache size: ").append(ConfigRetryState.cache.size()));
                } else {
                    StringBuilderUtils.build(StringBuilderUtils.builder().append("[Retry] Retry #").append(ConfigRetryState.retryCount).append(" failed, will try again on next access after 30000ms"));
                }
                return Unit.INSTANCE;
            case 164:
                return Unit.INSTANCE;
            case 165:
                // Branches 165, 166, 168 and 169 turn a billboard's type into text through
                // String.valueOf, and branch 167 returns a comma whatever its input.
                return String.valueOf(((ECBillboard) obj).billboardType);
            case 166:
                return String.valueOf(((ECBillboard) obj).billboardType);
            case 167:
                return ",";
            case 168:
                return String.valueOf(((ECBillboard) obj).billboardType);
            case 169:
                return String.valueOf(((ECBillboard) obj).billboardType);
            case 170:
                try {
                    // Picks the reason from two shared flags. It writes first_enter only when both
                    // firstEnter and fullSearch are set, first_enter_half_search for a first entry
                    // without full search, and re_enter whenever firstEnter is false, whatever
                    // fullSearch holds.
                    JSONObject jSONObject = (JSONObject) obj;
                    if (SearchEntryState.firstEnter && SearchEntryState.fullSearch) {
                        jSONObject.put("reason", "first_enter");
                    } else if (SearchEntryState.firstEnter) {
                        jSONObject.put("reason", "first_enter_half_search");
                    } else {
                        jSONObject.put("reason", "re_enter");
                    }
                    return Unit.INSTANCE;
                } catch (Throwable th2) {
                    throw sneakyThrow(th2);
                }
            case 171:
                // Writes the current epoch millis under last_show_time in the given JSON element.
                // Branch 212 is identical.
                JsonGetter.putLong((n_2) obj, "last_show_time", System.currentTimeMillis());
                return Unit.INSTANCE;
            case 172:
                // Reads SearchCacheHolder.cache twice in two separate steps. The first step copies
                // the stored position for the key, if there is one, to the listener. The second
                // notifies the listener with the shared snapshot and the listener itself.
                String searchKey = ((SearchKeyHolder) obj).key;
                SearchCache searchCache = SearchCacheHolder.cache;
                if (searchCache != null) {
                    Integer position = searchCache.positions.get(searchKey);
                    // A key with no stored position leaves the listener's position unchanged, but
                    // the listener is still notified in the second step.
                    if (position != null) {
                        searchCache.listener.position = position;
                    }
                }
                SearchCache searchCache2 = SearchCacheHolder.cache;
                if (searchCache2 != null) {
                    SearchCacheListener searchCacheListener = searchCache2.listener;
                    if (searchCacheListener != null) {
                        searchCacheListener.onChanged(SearchCacheHolder.snapshot, searchCacheListener);
                    }
                }
                return Unit.INSTANCE;
            case 173:
                ((BottomSheetConfig) obj).setPosition(SheetPosition.INITIAL);
                return Unit.INSTANCE;
            case 174:
                return Boolean.valueOf((obj instanceof LiveCardItem) || (obj instanceof VideoCardItem));
            case 175:
                return obj;
            case 176:
                // True only when the author is not restricted and the security_center setting is a
                // non-empty string. A restricted author returns false without reading the setting,
                // and an empty or missing value gives false.
                boolean securityCenterEnabled = false;
                if (!AuthorUtils.isRestricted()) {
                    SettingsManager.getInstance().getClass();
                    securityCenterEnabled = !TextUtils.isEmpty(SettingsManager.getStringValue("security_center", ""));
                }
                return Boolean.valueOf(securityCenterEnabled);
            case 177:
                // True once the reference has been cleared, for example after the garbage
                // collector reclaimed a weakly held target or clear() was called.
                return Boolean.valueOf(((Reference) obj).get() == null);
            case 178:
                // The chained assignment gives start and enter time the same timestamp, so the two
                // are always equal here. The source is set to the feed mall button value. Branches
                // 179 and 180 stamp load and show time, and 181 to 183 repeat 178 to 180 exactly.
                TimestampState timestampState = (TimestampState) obj;
                timestampState.enterTime = timestampState.startTime = System.currentTimeMillis();
                timestampState.source = FeedVisionSource.FEED_MALL_BUTTON.getValue();
                return Unit.INSTANCE;
            case 179:
                ((TimestampState) obj).loadTime = System.currentTimeMillis();
                return Unit.INSTANCE;
            case 180:
                ((TimestampState) obj).showTime = System.currentTimeMillis();
                return Unit.INSTANCE;
            case 181:
                TimestampState timestampState2 = (TimestampState) obj;
                timestampState2.enterTime = timestampState2.startTime = System.currentTimeMillis();
                timestampState2.source = FeedVisionSource.FEED_MALL_BUTTON.getValue();
                return Unit.INSTANCE;
            case 182:
                ((TimestampState) obj).loadTime = System.currentTimeMillis();
                return Unit.INSTANCE;
            case 183:
                ((TimestampState) obj).showTime = System.currentTimeMillis();
                return Unit.INSTANCE;
            case 184:
                ((ComponentSpec) obj).componentClass = ClassRefs.of(ShareCoinIncentiveComponent.class);
                return Unit.INSTANCE;
            case 185:
                obj.getClass();
                return Unit.INSTANCE;
            case 186:
                return Unit.INSTANCE;
            case 187:
                return Unit.INSTANCE;
            case 188:
                return ((MessageEntry) obj).content;
            case 189:
                return obj;
            case 190:
                ((Number) obj).longValue();
                // The long argument is unboxed and then ignored; the work is posting the function
                // from AFwS150S0000000_27_I1.get$arr$(532) through SafeExecutor.runOnMain.
                SafeExecutor.runOnMain(AFwS150S0000000_27_I1.get$arr$(532));
                return Unit.INSTANCE;
            case 191:
                DecodeLogger.INSTANCE.getClass();
                // Builds the error message and flushes only when DecodeLogger is enabled. The
                // argument is appended through StringBuilder, so a null error shows as the text
                // null rather than throwing.
                if (DecodeLogger.isEnabled()) {
                    StringBuilderUtils.build(StringBuilderUtils.builder().append("preDecodeWithSchema, callback, error = ").append(obj));
                    DecodeLogger.flush();
                }
                return Unit.INSTANCE;
            case 192:
                return IdentityState.copy$default((IdentityState) obj, new ValueHolder<>(new KeyEvent(0, 67)), null, null, null, null, null, null, null, false, 1022);
            case 193:
                return IdentityState.copy$default((IdentityState) obj, null, null, null, null, null, null, null, new ValueHolder<>(Unit.INSTANCE), false, 767);
            case 194:
                obj.getClass();
                return Unit.INSTANCE;
            case 195:
                return obj;
            case 196:
                // Branches 196 to 199 move EnvState fields through loading and success: 196 and
                // 199 work on the second field, ending with a success holding Unit, and 197 and
                // 198 work on the first field, ending with ONLINE.
                return EnvState.copy$default((EnvState) obj, null, new LoadingResult<>(), null, null, 61);
            case 197:
                return EnvState.copy$default((EnvState) obj, new LoadingResult<>(), null, null, null, 62);
            case 198:
                return EnvState.copy$default((EnvState) obj, new SuccessResult<>(EnvironmentType.ONLINE), null, null, null, 62);
            case 199:
                return EnvState.copy$default((EnvState) obj, null, new SuccessResult<>(Unit.INSTANCE), null, null, 61);
            case 200:
                // Passes the result as the payload only when it is a DetailPayload. Any other
                // DetailResult, or null, builds the detail with a null payload but the same source
                // and stage.
                DetailResult detailResult = (DetailResult) obj;
                return DetailBuilder.build(DetailSource.LOAD_AWEME_DETAIL, DetailStage.LOAD_DATA, detailResult instanceof DetailPayload ? (DetailPayload) detailResult : null);
            case 201:
                // True only for a non-empty id: a null id and an empty string both give false.
                String id = ((VideoDetailRequestParams.Item) obj).id;
                return Boolean.valueOf(!(id == null || id.length() == 0));
            case 202:
                // Branches 202 and 203 are identical and return the raw id, which may be null.
                return ((VideoDetailRequestParams.Item) obj).id;
            case 203:
                return ((VideoDetailRequestParams.Item) obj).id;
            case 204:
                // True when the id is non-null and DetailCache has no entry for it. An empty id
                // passes the null check and is looked up as it is.
                String id3 = ((VideoDetailRequestParams.Item) obj).id;
                return Boolean.valueOf(id3 != null && DetailCache.INSTANCE.get(id3) == null);
            case 205:
                // Non-empty test for a string; branch 206 is identical. A null argument throws at
                // length().
                return Boolean.valueOf(((String) obj).length() > 0);
            case 206:
                return Boolean.valueOf(((String) obj).length() > 0);
            case 207:
                PanelEvent panelEvent = (PanelEvent) obj;
                return Unit.INSTANCE;
            case 208:
                return ((LivePlayable) obj).getStream();
            case 209:
                IdleState idleState = IdleState.INSTANCE;
                obj.getClass();
                // The value only gets a null check; the result wraps the shared IdleState
                // instance. Branch 210 instead wraps a new ErrorResult built around a Throwable
                // with a fixed message.
                return new WrappedResult(idleState);
            case 210:
                ErrorResult<ResponseData> errorResult = new ErrorResult<>(new Throwable("response error code match"));
                obj.getClass();
                return new WrappedResult(errorResult);
            case 211:
                TabBarItemData tabBarItemData = (TabBarItemData) obj;
                // Wraps the tab name in single quotes. For example, a tab named home gives 'home',
                // and a null name gives 'null'.
                return StringBuilderUtils.build(StringBuilderUtils.builder().append('\'').append(tabBarItemData.tabName).append('\''));
            case 212:
                JsonGetter.putLong((n_2) obj, "last_show_time", System.currentTimeMillis());
                return Unit.INSTANCE;
            case 213:
                return Unit.INSTANCE;
            case 214:
                // Branches 214 and 215 test whether the resource type equals LYNX_TEMPLATE, on a
                // template item and on its state respectively.
                return Boolean.valueOf(((TemplateItemInfo) obj).resourceType == ResourceType.LYNX_TEMPLATE);
            case 215:
                return Boolean.valueOf(((TemplateItemState) obj).resourceType == ResourceType.LYNX_TEMPLATE);
            case 216:
                return obj;
            case 217:
                ((Number) obj).longValue();
                // The long argument is ignored. The lookup result for id 67 always overwrites
                // DynamicDialogManager.dynamicDialog, even when the result is null, so a failed
                // lookup clears the earlier dialog.
                DynamicDialogManager.INSTANCE.getClass();
                LazyValue<TouchpointStore> storeLazy = TouchpointStore.lazyInstance;
                // Only a non-null lookup while dialogShown is false goes on to display.
                // dialogShown is set before the locator lookup and display, so it stays true even
                // when the ClassHolder is null or the display fails. While it is true, later calls
                // only refresh dynamicDialog.
                if ((DynamicDialogManager.dynamicDialog = (DynamicDialog) TouchpointStores.get().findById(67)) != null && !DynamicDialogManager.dialogShown) {
                    DynamicDialogManager.dialogShown = true;
                    ClassHolder classHolder = (ClassHolder) ServiceLocator.INSTANCE.get(0);
                    if (classHolder != null) {
                        classHolder.display(new DialogSuccessCallback(), new DialogFailureCallback());
                    }
                }
                return Unit.INSTANCE;
            case 218:
                // Clears the flag, the dialog and the cache together, but leaves dialogShown as it
                // is, so branch 217 still won't display again after this reset.
                DynamicDialogManager.INSTANCE.getClass();
                DynamicDialogManager.dynamicDialogFlag = false;
                DynamicDialogManager.dynamicDialog = null;
                DynamicDialogManager.dialogCache = null;
                return Unit.INSTANCE;
            case 219:
                // Returns a new state rather than changing the argument. It holds a snapshot of
                // the current time and the store's listByType(5) list, and keeps the old extra. A
                // null state throws when its extra is read.
                ServiceCacheState serviceCacheState = (ServiceCacheState) obj;
                long currentTimeMillis7 = System.currentTimeMillis();
                LazyValue<TouchpointStore> storeLazy2 = TouchpointStore.lazyInstance;
                List touchpoints = TouchpointStores.get().listByType(5);
                ServiceCacheSnapshot serviceCacheSnapshot = new ServiceCacheSnapshot(currentTimeMillis7, touchpoints);
                CacheExtra cacheExtra = serviceCacheState.extra;
                serviceCacheState.getClass();
                return new ServiceCacheState(serviceCacheSnapshot, cacheExtra);
            case 220:
                MallLogger.INSTANCE.getClass();
                MallLogger.log("Timer completed");
                return Unit.INSTANCE;
            case 221:
                return LiveState.copy$default((LiveState) obj, null, new LoadingResult<>(), null, null, new LoadingResult<>(), null, null, 109);
            case 222:
                return LiveState.copy$default((LiveState) obj, null, new SuccessResult<>(Boolean.TRUE), null, null, new SuccessResult<>(Boolean.TRUE), null, null, 109);
            case 223:
                return EffectState.copy$default((EffectState) obj, null, null, 0, new LoadingResult<>(), 0L, null, null, null, 231);
            case 224:
                return LiveState.copy$default((LiveState) obj, null, null, null, null, new LoadingResult<>(), null, null, 111);
            case 225:
                return BillboardState.copy$default((BillboardState) obj, null, false, false, null, null, null, null, 0, null, false, false, null, 3583);
            case 226:
                return BillboardState.copy$default((BillboardState) obj, null, false, false, null, null, null, null, 0, null, false, false, null, 3071);
            case 227:
                return LiveState.copy$default((LiveState) obj, null, IdleState.INSTANCE, null, null, null, null, null, 125);
            case 228:
                return SpecState.copy$default((SpecState) obj, new LoadingResult<>(), null, null, null, null, true, 30);
            case 229:
                return SpecState.copy$default((SpecState) obj, new LoadingResult<>(), null, null, null, null, false, 62);
            case 230:
                return EffectState.copy$default((EffectState) obj, null, null, 0, null, 0L, null, new LoadingResult<>(), null, 191);
            case 231:
                return EffectState.copy$default((EffectState) obj, null, null, 0, null, 0L, null, new ErrorResult<>(new Throwable("get live effect failed")), null, 191);
            case 232:
                return EffectState.copy$default((EffectState) obj, null, null, 0, null, 0L, null, new ErrorResult<>(new Throwable("cancel effect failed")), null, 191);
            case 233:
                return EffectState.copy$default((EffectState) obj, null, null, 0, null, 0L, null, new SuccessResult<>(Boolean.TRUE), null, 191);
            case 234:
                return EffectState.copy$default((EffectState) obj, null, Boolean.TRUE, 0, null, 0L, null, null, null, 249);
            case 235:
                return SpecState.copy$default((SpecState) obj, null, null, new LoadingResult<>(), null, null, false, 59);
            case 236:
                return EffectState.copy$default((EffectState) obj, null, null, 0, null, 0L, new LoadingResult<>(), null, null, 223);
            case 237:
                return EffectState.copy$default((EffectState) obj, null, null, 0, null, -1L, new SuccessResult<>(Boolean.TRUE), null, null, 207);
            case 238:
                return SpecState.copy$default((SpecState) obj, null, null, new SuccessResult<>(Boolean.TRUE), null, null, false, 59);
            case 239:
                return EffectState.copy$default((EffectState) obj, new LoadingResult<>(), null, 0, null, 0L, null, null, null, 254);
            case 240:
                return LiveState.copy$default((LiveState) obj, null, null, null, null, new LoadingResult<>(), null, null, 111);
            case 241:
                return EffectState.copy$default((EffectState) obj, null, null, 0, null, 0L, null, IdleState.INSTANCE, null, 191);
            case 242:
                // getAndSet(null) reads the runnable and empties the slot in one step, so a second
                // invocation on the same task finds null and runs nothing. Branch 243 is
                // identical.
                Runnable runnable = (Runnable) ((PendingTask) obj).runnable.getAndSet(null);
                if (runnable != null) {
                    runnable.run();
                }
                return Unit.INSTANCE;
            case 243:
                Runnable runnable2 = (Runnable) ((PendingTask) obj).runnable.getAndSet(null);
                if (runnable2 != null) {
                    runnable2.run();
                }
                return Unit.INSTANCE;
            case 244:
                // Branches 244 and 245 return the key of a map entry, and branch 264 does the same
                // through an EntryHolder.
                return ((Map.Entry) obj).getKey();
            case 245:
                return ((Map.Entry) obj).getKey();
            case 246:
                try {
                    ((JSONObject) obj).put("page_name", "photo_search_page_view");
                    return Unit.INSTANCE;
                } catch (Throwable th3) {
                    throw sneakyThrow(th3);
                }
            case 247:
                try {
                    ((JSONObject) obj).put("page_name", "photo_search_page_view");
                    return Unit.INSTANCE;
                } catch (Throwable th4) {
                    throw sneakyThrow(th4);
                }
            case 248:
                return Boolean.TRUE;
            case 249:
                return Unit.INSTANCE;
            case 250:
                // True only when the selection mode equals 2; any other mode gives false. Branch
                // 251 returns the current selection.
                return Boolean.valueOf(((SelectionState) obj).mode == 2);
            case 251:
                return ((SelectionState) obj).getSelected();
            case 252:
                obj.getClass();
                return Unit.INSTANCE;
            case 253:
                return Unit.INSTANCE;
            case 254:
                return Unit.INSTANCE;
            case 255:
                obj.getClass();
                return Unit.INSTANCE;
            case 256:
                obj.getClass();
                return Unit.INSTANCE;
            case 257:
                return Unit.INSTANCE;
            case 258:
                obj.getClass();
                return Unit.INSTANCE;
            case 259:
                obj.getClass();
                return Unit.INSTANCE;
            case 260:
                return obj;
            case 261:
                ((Number) obj).intValue();
                return Unit.INSTANCE;
            case 262:
                return Unit.INSTANCE;
            case 263:
                Uri uri2 = (Uri) obj;
                // Reads enter_from from the link. The outside-share value is kept as it is. Any
                // other value, including a missing one, becomes homepage_mall when
                // MallEntryChecker reports the homepage mall, and mall otherwise. For example,
                // enter_from=feed on the homepage mall becomes homepage_mall.
                String enterFrom = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri2, "enter_from");
                String newEnterFrom = "shoptab.video.share.outside";
                // Intrinsics.areEqual compares by equals and allows null, so a link without
                // enter_from reaches the mall check instead of throwing.
                if (!Intrinsics.areEqual(enterFrom, "shoptab.video.share.outside")) {
                    MallEntryChecker.INSTANCE.getClass();
                    if (MallEntryChecker.isHomepageMall()) {
                        newEnterFrom = "homepage_mall";
                    } else {
                        newEnterFrom = "mall";
                    }
                }
                Uri.Builder uriBuilder;
                // When the link already carries enter_from, the new value is passed directly as
                // that parameter. Otherwise it goes inside the trackParams JSON, which is parsed
                // from the link or started as an empty map, and the whole map is written back as
                // JSON under trackParams.
                if (enterFrom != null) {
                    uriBuilder = UriBuilderUtils.appendParams(uri2, new Pair<>("enter_from", newEnterFrom));
                } else {
                    HashMap<String, Object> trackParams = JsonUtils.parseParams(uri2, "trackParams");
                    if (trackParams == null) {
                        trackParams = new HashMap<>();
                    }
                    trackParams.put("enter_from", newEnterFrom);
                    Pair[] pairs = new Pair[1];
                    String trackParamsJson = JsonUtils.toJson(trackParams);
                    pairs[0] = new Pair<>("trackParams", trackParamsJson);
                    uriBuilder = UriBuilderUtils.appendParams(uri2, pairs);
                }
                // Both paths append mask_page_name=mall to the builder and return the whole URI as
                // a string, so the result is always text, never a Uri.
                return uriBuilder.appendQueryParameter("mask_page_name", "mall").toString();
            case 264:
                return ((EntryHolder) obj).entry.getKey();
            case 265:
                // Clears the tooltip pending flag; the argument is not used.
                AutoMessageTooltipHelper.tooltipPending = false;
                return Unit.INSTANCE;
            case 266:
                obj.getClass();
                return Unit.INSTANCE;
            case 267:
                obj.getClass();
                // The argument only gets a null check; the result is a new state holding
                // Long.MAX_VALUE.
                return new LongValueState(Long.MAX_VALUE);
            case 268:
                return ((EventToken) obj).toString();
            case 269:
                return obj;
            case 270:
                // Keeps a contact only when ContactKeyUtil gives it a non-empty key. Branch 271
                // wraps a contact in a ContactItem.
                return Boolean.valueOf(ContactKeyUtil.getKey((IMContact) obj).length() > 0);
            case 271:
                return new ContactItem((IMContact) obj);
            case 272:
                return ((String) obj).toLowerCase(Locale.ROOT);
            case 273:
                // Builds the inflater from the parent's context and wraps the view inflated from
                // layout e14, with the parent and false passed through, in a PrimaryViewHolder.
                // Branch 278 is the same with e15 and SecondaryViewHolder.
                ViewGroup parent = (ViewGroup) obj;
                View view = ViewUtils.inflate(ViewUtils.getInflater(parent.getContext()), R.layout.e14, parent, false);
                return new PrimaryViewHolder(view);
            case 274:
                return obj;
            case 275:
                ((DialogOptions) obj).enabled = true;
                return Unit.INSTANCE;
            case 276:
                // Always turns the switch on and marks it active, and calls setForced(true) only
                // when DeviceFlags reports it is not enabled.
                FeatureSwitch featureSwitch = (FeatureSwitch) obj;
                featureSwitch.enabled = true;
                featureSwitch.active = true;
                if (!DeviceFlags.isEnabled()) {
                    featureSwitch.setForced(true);
                }
                return Unit.INSTANCE;
            case 277:
                return obj;
            case 278:
                ViewGroup parent2 = (ViewGroup) obj;
                View view2 = ViewUtils.inflate(ViewUtils.getInflater(parent2.getContext()), R.layout.e15, parent2, false);
                return new SecondaryViewHolder(view2);
            case 279:
                return ((CollectionEntry) obj).value;
            case 280:
                // Persists a cache record to the key-value store under a fresh event id, or puts
                // it back on the shared queue when it can't finish yet. A record whose counter is
                // -1 is left alone and not requeued.
                CacheRecord cacheRecord = (CacheRecord) obj;
                // The reuse counter is treated as three states: -1 means nothing more to do, 0
                // means not yet persisted, and a positive value is the event id the record was
                // already stored under.
                int reuseState = cacheRecord.reuseCounter.get();
                if (reuseState != -1) {
                    // A record with a removal reason is flushed first. If that drives the counter
                    // to -1, it is done. If its removal time is missing or at least 180000 ms old,
                    // its pending cache is dropped instead of requeued. For example, a record
                    // removed 60000 ms ago goes back on the queue.
                    if (cacheRecord.removalReason != null) {
                        cacheRecord.flushPending();
                        if (cacheRecord.reuseCounter.get() == -1) {
                            return Unit.INSTANCE;
                        }
                        Long removalTime = cacheRecord.removalTime;
                        if (removalTime == null || System.currentTimeMillis() - removalTime >= 180000L) {
                            cacheRecord.pendingCache = null;
                            return Unit.INSTANCE;
                        }
                    } else {
                        // A positive counter means an event id was already assigned, so nothing is
                        // written again.
                        if (reuseState > 0) {
                            return Unit.INSTANCE;
                        }
                        // Without a start time the record can't be persisted: the error is logged
                        // and the record falls through to be requeued below. The same happens when
                        // buildJson returns null.
                        if (cacheRecord.cacheStartTime == null) {
                            LogUtils.logError(Loggers.DEFAULT, "StatisticsRecord", "persist", "cannot get start timestamp", null, null, 48);
                        } else {
                            JSONObject buildJson = cacheRecord.buildJson();
                            if (buildJson != null) {
                                // The id comes from a counter shared by the owning cache, so
                                // records of one cache get distinct ids. A value below 1 is logged
                                // as unexpected and the record is requeued without any writes.
                                int eventId = cacheRecord.cache.eventIdCounter.incrementAndGet();
                                if (eventId >= 1) {
                                    // All keys for this record share the buildKey(eventId) prefix,
                                    // with one suffix per value: _cat for the main JSON, _met for
                                    // the merged JSON, _last_access_time, _exp_expr_time and
                                    // _reuse_count. Only _cat and _reuse_count are written every
                                    // time.
                                    String buildKey = cacheRecord.buildKey(eventId);
                                    Keva keva = cacheRecord.cache.keva();
                                    String catKey = StringBuilderUtils.build(StringBuilderUtils.builder().append(buildKey).append("_cat"));
                                    JsonCodec.INSTANCE.getClass();
                                    keva.storeString(catKey, JsonCodec.serialize(buildJson));
                                    JSONObject mergedJson = cacheRecord.mergedJson;
                                    if (mergedJson != null) {
                                        cacheRecord.cache.keva().storeString(StringBuilderUtils.build(StringBuilderUtils.builder().append(buildKey).append("_met")), JsonCodec.serialize(mergedJson));
                                    }
                                    Long lastAccessTime = cacheRecord.lastAccessTime;
                                    if (lastAccessTime != null) {
                                        long lastAccessValue = lastAccessTime;
                                        cacheRecord.cache.keva().storeLong(StringBuilderUtils.build(StringBuilderUtils.builder().append(buildKey).append("_last_access_time")), lastAccessValue);
                                    }
                                    Long expireTime = cacheRecord.expireTime;
                                    if (expireTime != null) {
                                        expireTime.longValue();
                                        // The expire time is stored only when the cache's mode is
                                        // positive. With mode 0 it is skipped even though
                                        // expireTime is set.
                                        if (cacheRecord.cache.cacheMode > 0) {
                                            long expireValue = expireTime;
                                            cacheRecord.cache.keva().storeLong(StringBuilderUtils.build(StringBuilderUtils.builder().append(buildKey).append("_exp_expr_time")), expireValue);
                                        }
                                    }
                                    cacheRecord.cache.keva().storeInt(StringBuilderUtils.build(StringBuilderUtils.builder().append(buildKey).append("_reuse_count")), cacheRecord.reuseCount);
                                    // Stores the event id in the counter only if it is still 0. If
                                    // the counter changed in the meantime,
                                    // resetReuseCount(eventId) is called instead, so the written
                                    // keys and the counter end up tied to the same id.
                                    if (!cacheRecord.reuseCounter.compareAndSet(0, eventId)) {
                                        cacheRecord.resetReuseCount(eventId);
                                    }
                                    return Unit.INSTANCE;
                                }
                                LogUtils.logError(Loggers.DEFAULT, "StatisticsRecord", "persist", StringBuilderUtils.build(StringBuilderUtils.builder().append("get unexpected event id ").append(eventId)), null, null, 48);
                            }
                        }
                    }
                    // Reached when persisting could not finish (missing start time, null JSON or
                    // an unexpected event id) or when a removed record is still inside the 180000
                    // ms window. The record goes back on the shared queue.
                    RecordQueue<CacheRecord> recordQueue = RecordPool.QUEUE;
                    // Retry until the record is accepted.
                    while (!RecordPool.QUEUE.offer(cacheRecord)) {
                    }
                }
                return Unit.INSTANCE;
            case 281:
                return ((ResultBox) obj).value;
            case 282:
                return obj;
            case 283:
                // Sets the shared FlagStore flag to false; the argument is not used.
                FlagStore.INSTANCE.setFlag(false);
                return Unit.INSTANCE;
            case 284:
                return new ProfileWrapper((ProfileHolder) obj);
            case 285:
                // Mask 27 on the five ListPageState fields replaces only the third field: branch
                // 285 sets it to 0, branches 286 and 288 set it to -1, and branch 287 sets it to
                // null. Branches 289 and 290 use mask 15 to set the fifth field to loading and
                // then to success.
                return ListPageState.copy$default((ListPageState) obj, null, null, 0, null, null, 27);
            case 286:
                return ListPageState.copy$default((ListPageState) obj, null, null, -1, null, null, 27);
            case 287:
                return ListPageState.copy$default((ListPageState) obj, null, null, null, null, null, 27);
            case 288:
                return ListPageState.copy$default((ListPageState) obj, null, null, -1, null, null, 27);
            case 289:
                return ListPageState.copy$default((ListPageState) obj, null, null, null, null, new LoadingResult<>(), 15);
            case 290:
                return ListPageState.copy$default((ListPageState) obj, null, null, null, null, new SuccessResult<>(Boolean.TRUE), 15);
            case 291:
                ((Boolean) obj).booleanValue();
                return Boolean.TRUE;
            case 292:
                return obj;
            case 293:
                LayoutRange layoutRange2 = (LayoutRange) obj;
                return StringBuilderUtils.build(StringBuilderUtils.builder().append(layoutRange2.name).append(':').append(layoutRange2.startIndex).append('-').append(layoutRange2.endIndex).append(':').append(layoutRange2.span).append("/c").append(layoutRange2.count));
            case 294:
                // Only a success moving from CREATING to WORKING status returns the destination.
                // Any other success, and empty, loading or error results, give null. Any other
                // RelationResult subtype throws UnknownStateException, so a new subtype reaching
                // this branch fails until it is listed here.
                RelationResult r = (RelationResult) obj;
                if (r instanceof RelationResultSuccess) {
                    RelationResultSuccess rs = (RelationResultSuccess) r;
                    if (rs.from.getStatus() == StatusKey.CREATING.getValue() && rs.to.getStatus() == StatusKey.WORKING.getValue()) {
                        return rs.to;
                    }
                } else if (!(r instanceof RelationResultEmpty) && !(r instanceof RelationResultLoading) && !(r instanceof RelationResultError)) {
                    throw new UnknownStateException();
                }
                return null;
            case 295:
                // Disables the shop launcher shortcut only when the input is false; true leaves
                // the shortcut as it is.
                if (!((Boolean) obj).booleanValue()) {
                    ServiceManager.get().getService(ILauncherShortcutService.class).setShortcutEnabled("shop", false);
                }
                return Unit.INSTANCE;
        }
        // Reached only for a $t that matches no case, which needs the public constructor, since
        // get$arr$ can't create an index outside 0 to 295.
        return null;
    }


    /**
     * Returns the shared instance for index i, creating it on first use. compareAndSet installs
     * the new instance only if the slot is still null, and the slot is read again afterwards, so
     * threads racing on one index all return the instance that won. An index outside 0 to 295
     * throws IndexOutOfBoundsException.
     */
    public static AFwS198S0000000_27_I1 get$arr$(int i) {
        AFwS198S0000000_27_I1 instance = (AFwS198S0000000_27_I1) arr$.get(i);
        if (instance == null) {
            arr$.compareAndSet(i, null, new AFwS198S0000000_27_I1(i));
            return (AFwS198S0000000_27_I1) arr$.get(i);
        }
        return instance;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T has no effect at runtime, so the original throwable leaves unchanged. The
        // RuntimeException return type lets callers write throw sneakyThrow(...) so the branch
        // compiles as always throwing.
        throw (T) thrown;
    }

    /**
     * One slot per branch index, 0 to 295. Every slot starts as null and is filled at most once by
     * get$arr$; nothing here clears a slot once filled.
     */
    public static final AtomicReferenceArray arr$ = new AtomicReferenceArray<>(296);
}
