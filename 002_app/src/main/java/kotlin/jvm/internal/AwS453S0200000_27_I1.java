/*
 * Runs one of fourteen two-argument callbacks, chosen by typeId: invoke switches on that value and
 * passes this instance and both arguments to a static handler. Each constructor stores two
 * captured objects in first and second. Each handler casts them back to the exact types it
 * expects, so the pair given at construction must match the chosen typeId or a ClassCastException
 * follows. The handlers drive the store skeleton and status views through load states, bind the
 * trending title and cart banner, bind bot lists and style choices, finish router and bridge
 * calls, report alerts for two network calls, report scroll and jump events, swap two values,
 * forward a switch toggle and complete a reward claim. Every handler returns Unit.INSTANCE, and an
 * unrecognised typeId makes invoke return null.
 */
package kotlin.jvm.internal;

import app.ui.StringBuilderUtils;
import app.ui.MapUtils2;
import app.ui.LambdaBase;
import app.ui.CollectionUtils;
import app.ui.EmptyList;
import app.ui.ObjectRef;
import app.ui.AssemHost;
import app.ui.BooleanRef;
import app.ui.AbilityLocator;
import app.ui.ViewVisibility;
import app.ui.StatusView;
import app.ui.LongRef;
import app.ui.ResponseWrapper;
import app.ui.DensityUtils2;
import app.ui.PowerListView;
import app.ui.ListState2;
import app.ui.ViewHider;
import app.ui.BaseBridgeMethod;
import app.ui.ActionButton2;
import app.ui.BridgeContext;
import app.ui.ContainerBridgeMethod;
import app.ui.ListResultModel;
import app.ui.ModelFactory;
import app.ui.DrawableBuilder;
import app.ui.BridgeCallbacks;
import app.ui.ViewBinder6;
import app.ui.ViewTrackerEvent;
import app.ui.StyleType;
import app.ui.ErrorMapper;
import app.ui.BotItem;
import app.ui.BotSessionArgs;
import app.ui.FailedResult5;
import app.ui.ApiResult;
import app.ui.ResultStatus7;
import app.ui.AlertCategory;
import app.ui.AlertReporter;
import app.ui.LoadState26;
import app.ui.TitleDelegate;
import app.ui.CartStyleData;
import app.ui.AlertType;
import app.ui.NetLog;
import app.ui.PlanStateHolder;
import app.ui.ActionParams2;
import app.ui.ContainerHolder2;
import app.ui.BattleScrollDispatcher;
import app.ui.BattleDispatcher;
import app.ui.CartBannerView;
import app.ui.SkeletonView;
import app.ui.AdRequestClient;

import android.content.Context;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.router.OpenResultCallback;
import com.bytedance.router.RouteIntent;
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;
import com.ss.android.ugc.aweme.base.api.BaseResponse;
import com.ss.android.ugc.aweme.ecommerce.showcase.mix.ability.StoreHeaderAbility;
import com.ss.android.ugc.aweme.ecommerce.showcase.mix.assem.JumpLynxPageResult;
import com.ss.android.ugc.aweme.ecommerce.showcase.mix.assem.StoreOverlayAssem;
import com.ss.android.ugc.aweme.ecommerce.showcase.mix.assem.StoreSkeletonAssem;
import com.ss.android.ugc.aweme.ecommerce.ug.trending.idl.dto.BannerData;
import com.ss.android.ugc.aweme.ecommerce.ug.trending.idl.dto.BannerFrame;
import com.ss.android.ugc.aweme.ecommerce.ug.trending.idl.dto.CartEntry;
import com.ss.android.ugc.aweme.ecommerce.ug.trending.idl.dto.ServerConfigStyle;
import com.ss.android.ugc.aweme.ecommerce.ug.trending.title.ECTrendingTitleAssem;
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.highlights.powerlist.HighlightAutoPostSwitchCell;
import com.ss.android.ugc.aweme.rich.reward.api.GmtRewardClaimResult;
import com.ss.android.ugc.aweme.rich.reward.ui.GmtRewardAdContainer;
import com.ss.android.ugc.aweme.tako.botpage.components.botcenter.TakoBotCenterItemsAssem;
import com.ss.android.ugc.aweme.tako.botpage.components.image.TakoAIImageConvertStyleFragment;
import com.ss.android.ugc.aweme.tako.ccl.model.api.ConvertStyleItem;
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoBotInfo;
import com.ss.android.ugc.aweme.zerorating.internal.manager.request.ZeroRatingApi;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import online.lihon.tiktok.R;

/**
 * typeId is final, so one instance always runs the same handler, but first and second are public
 * and non-final, so any code holding the instance can replace the captured objects between calls.
 */
public class AwS453S0200000_27_I1 extends LambdaBase implements Function2 {
    /**
     * Selects the handler in invoke. Only 0 to 13 are mapped; any other value turns every call
     * into a no-op that returns null.
     */
    public final int typeId;

    /**
     * First captured object. Its runtime type depends on typeId, for example the
     * StoreSkeletonAssem for handleLoadState or the LongRef start time for the two alert
     * reporters.
     */
    public Object first;

    /**
     * Second captured object, cast by the handler to its expected type. For routeCallback and
     * reportScroll it is also read without a null check, so it must be set.
     */
    public Object second;

    /**
     * Shape used by swapValues, which writes into both holders.
     */
    public AwS453S0200000_27_I1(ObjectRef first, ObjectRef second, int typeId) { super(2); this.typeId = typeId; this.first = first; this.second = second; }

    /**
     * Shape used by updateBannerFlag: the BooleanRef records that a banner result arrived, and the
     * assem receives hasBanner.
     */
    public AwS453S0200000_27_I1(BooleanRef first, ECTrendingTitleAssem second, int typeId) { super(2); this.typeId = typeId; this.first = first; this.second = second; }

    /**
     * Shape used by the two alert reporters. The LongRef must hold a SystemClock.elapsedRealtime
     * value, because the duration is measured against that clock.
     */
    public AwS453S0200000_27_I1(LongRef first, AlertType second, int typeId) { super(2); this.typeId = typeId; this.first = first; this.second = second; }

    /**
     * Shape used by bindBotItems: the list view to fill and the assem that owns its layout
     * managers and session args.
     */
    public AwS453S0200000_27_I1(PowerListView first, TakoBotCenterItemsAssem second, int typeId) { super(2); this.typeId = typeId; this.first = first; this.second = second; }

    /**
     * Shape used by completeBridge: the bridge method supplies the container id, and the block
     * receives success or failure.
     */
    public AwS453S0200000_27_I1(ContainerBridgeMethod first, CompletionBlock second, int typeId) { super(2); this.typeId = typeId; this.first = first; this.second = second; }

    public AwS453S0200000_27_I1(BattleScrollDispatcher first, ActionParams2 second, int typeId) { super(2); this.typeId = typeId; this.first = first; this.second = second; }

    /**
     * Shape used by bindTitle: the inflated title root view and the assem whose banner and tracker
     * flag it updates.
     */
    public AwS453S0200000_27_I1(View first, ECTrendingTitleAssem second, int typeId) { super(2); this.typeId = typeId; this.first = first; this.second = second; }

    public AwS453S0200000_27_I1(OpenResultCallback first, RouteIntent second, int typeId) { super(2); this.typeId = typeId; this.first = first; this.second = second; }

    public AwS453S0200000_27_I1(JumpLynxPageResult first, StoreOverlayAssem second, int typeId) { super(2); this.typeId = typeId; this.first = first; this.second = second; }

    /**
     * Shape used by handleLoadState: the assem owns the skeletons, the status view and the cached
     * stub, and the view is searched for the age-limit image and title.
     */
    public AwS453S0200000_27_I1(StoreSkeletonAssem first, View second, int typeId) { super(2); this.typeId = typeId; this.first = first; this.second = second; }

    public AwS453S0200000_27_I1(HighlightAutoPostSwitchCell first, Function2 second, int typeId) { super(2); this.typeId = typeId; this.first = first; this.second = second; }

    public AwS453S0200000_27_I1(GmtRewardAdContainer first, AdRequestClient second, int typeId) { super(2); this.typeId = typeId; this.first = first; this.second = second; }

    public AwS453S0200000_27_I1(TakoAIImageConvertStyleFragment first, ActionButton2 second, int typeId) { super(2); this.typeId = typeId; this.first = first; this.second = second; }

    // Runs the lambda body selected by typeId.
    @Override
    public final Object invoke(Object p1, Object p2) {
        // Each case casts first, second and the arguments itself; invoke does no type checks of
        // its own.
        switch (typeId) {
            case 0:
                return handleLoadState(this, p1, p2);
            case 1:
                return bindTitle(this, p1, p2);
            case 2:
                return updateBannerFlag(this, p1, p2);
            case 3:
                return bindBotItems(this, p1, p2);
            case 4:
                return bindStyleItem(this, p1, p2);
            case 5:
                return routeCallback(this, p1, p2);
            case 6:
                return reportConditionCheck(this, p1, p2);
            case 7:
                return reportFetchMsisdn(this, p1, p2);
            case 8:
                return reportJumpResult(this, p1, p2);
            case 9:
                return swapValues(this, p1, p2);
            case 10:
                return completeBridge(this, p1, p2);
            case 11:
                return reportScroll(this, p1, p2);
            case 12:
                return completeClaim(this, p1, p2);
            case 13:
                return toggleAutoPost(this, p1, p2);
            default:
                return null;
        }
    }

    /**
     * Sets the visibility and margins of the two skeletons and the status view for the given load
     * state. Each view is fetched through its getter and skipped when null, so a state that
     * arrives before the views exist changes nothing. A null state makes the switch on the enum
     * throw.
     */
    public static final Object handleLoadState(AwS453S0200000_27_I1 lambda, Object host, Object state) {
        AssemHost assemHost = (AssemHost) host;
        LoadState26 loadState = (LoadState26) state;
        // Fallback top margin used only by TAB_ERROR when no header ability is found.
        int defaultTopMargin = 0;
        switch (loadState) {
            // Full-page loading: both skeletons are shown (0 is View.VISIBLE) and the status view
            // is hidden.
            case WHOLE_PAGE_LOADING: {
                SkeletonView primarySkeleton = ((StoreSkeletonAssem) lambda.first).getPrimarySkeleton();
                if (primarySkeleton != null) {
                    ViewVisibility.setVisibility(0, primarySkeleton);
                }
                SkeletonView secondarySkeleton = ((StoreSkeletonAssem) lambda.first).getSecondarySkeleton();
                if (secondarySkeleton != null) {
                    ViewVisibility.setVisibility(0, secondarySkeleton);
                }
                StatusView statusView = ((StoreSkeletonAssem) lambda.first).getStatusView();
                if (statusView != null) {
                    ViewHider.hide(statusView);
                }
                break;
            }
            // Full-page error hides both skeletons and pins the status view to the top with a zero
            // margin. Unlike TAB_ERROR, it does not leave room for a header. The status view's
            // visibility is not changed here.
            case WHOLE_PAGE_ERROR: {
                SkeletonView primarySkeleton = ((StoreSkeletonAssem) lambda.first).getPrimarySkeleton();
                if (primarySkeleton != null) {
                    ViewHider.hide(primarySkeleton);
                }
                SkeletonView secondarySkeleton = ((StoreSkeletonAssem) lambda.first).getSecondarySkeleton();
                if (secondarySkeleton != null) {
                    ViewHider.hide(secondarySkeleton);
                }
                StatusView statusView = ((StoreSkeletonAssem) lambda.first).getStatusView();
                if (statusView != null) {
                    StoreSkeletonAssem.setTopMargin(0, statusView);
                }
                break;
            }
            // Age limit hides all three views. The age-limit content is filled in only when the
            // host has a context, so with a null context the page is left with nothing visible
            // from this handler.
            case AGE_LIMITED: {
                SkeletonView primarySkeleton = ((StoreSkeletonAssem) lambda.first).getPrimarySkeleton();
                if (primarySkeleton != null) {
                    ViewHider.hide(primarySkeleton);
                }
                SkeletonView secondarySkeleton = ((StoreSkeletonAssem) lambda.first).getSecondarySkeleton();
                if (secondarySkeleton != null) {
                    ViewHider.hide(secondarySkeleton);
                }
                StatusView statusView = ((StoreSkeletonAssem) lambda.first).getStatusView();
                if (statusView != null) {
                    ViewHider.hide(statusView);
                }
                Context context = assemHost.getContext();
                if (context != null) {
                    StoreSkeletonAssem assem = (StoreSkeletonAssem) lambda.first;
                    View rootView = (View) lambda.second;
                    View stubView = assem.viewStub;
                    // The stub is cached on the assem. On the first call it is looked up in the
                    // content view. If the content view or the lookup yields null, the cache stays
                    // null and the next AGE_LIMITED call tries again.
                    if (stubView == null) {
                        // Inflate the age-limit stub lazily on first use.
                        View foundView = null;
                        View contentView = assem.getContentView();
                        if (contentView != null) {
                            foundView = contentView.findViewById(2131402383);
                        }
                        // The found view must be a ViewStub or this cast throws. A null result is
                        // cast without error and simply stored.
                        assem.viewStub = (ViewStub) foundView;
                        stubView = foundView;
                        if (foundView != null) {
                            ViewVisibility.setVisibility(0, stubView);
                        }
                    } else {
                        ViewVisibility.setVisibility(0, stubView);
                    }
                    // The image and title are looked up on the captured root view, not on the
                    // stub, and each is skipped when that layout lacks the id.
                    ImageView mjd = (ImageView) rootView.findViewById(R.id.mjd);
                    if (mjd != null) {
                        // The drawable is built against the host context, so it follows the
                        // current theme and density of that context.
                        DrawableBuilder that = new DrawableBuilder();
                        that.drawableRes = R.drawable.tk;
                        mjd.setImageDrawable(that.build(context));
                    }
                    TextView tvTitle = (TextView) rootView.findViewById(R.id.tv_title);
                    if (tvTitle != null) {
                        tvTitle.setText(context.getString(2131836372));
                    }
                }
                break;
            }
            // Success hides every placeholder view and leaves the real content to show through.
            case SUCCESS: {
                SkeletonView primarySkeleton = ((StoreSkeletonAssem) lambda.first).getPrimarySkeleton();
                if (primarySkeleton != null) {
                    ViewHider.hide(primarySkeleton);
                }
                SkeletonView secondarySkeleton = ((StoreSkeletonAssem) lambda.first).getSecondarySkeleton();
                if (secondarySkeleton != null) {
                    ViewHider.hide(secondarySkeleton);
                }
                StatusView statusView = ((StoreSkeletonAssem) lambda.first).getStatusView();
                if (statusView != null) {
                    ViewHider.hide(statusView);
                }
                break;
            }
            // Tab loading hides the primary skeleton and moves the secondary skeleton down by the
            // header height, so the header stays visible above it. The secondary skeleton's
            // visibility is not changed here.
            case TAB_LOADING: {
                SkeletonView primarySkeleton = ((StoreSkeletonAssem) lambda.first).getPrimarySkeleton();
                if (primarySkeleton != null) {
                    ViewHider.hide(primarySkeleton);
                }
                SkeletonView secondarySkeleton = ((StoreSkeletonAssem) lambda.first).getSecondarySkeleton();
                if (secondarySkeleton != null) {
                    StoreSkeletonAssem assem = (StoreSkeletonAssem) lambda.first;
                    StoreHeaderAbility headerAbility = AbilityLocator.findAbility(AbilityLocator.getAbilityScope(assemHost), StoreHeaderAbility.class, null);
                    // Without a StoreHeaderAbility in the host's scope, the margin falls back to
                    // 320 dp converted to pixels rather than to zero.
                    int topMargin = headerAbility != null ? headerAbility.getHeaderHeight() : DensityUtils2.dpToPx(320);
                    StoreSkeletonAssem.setTopMargin(topMargin, secondarySkeleton);
                }
                StatusView statusView = ((StoreSkeletonAssem) lambda.first).getStatusView();
                if (statusView != null) {
                    ViewHider.hide(statusView);
                }
                break;
            }
            // Tab error hides both skeletons and pushes the status view below the header. If no
            // header ability is found, the margin is defaultTopMargin, which is 0, so the status
            // view sits at the top as in WHOLE_PAGE_ERROR.
            case TAB_ERROR: {
                SkeletonView primarySkeleton = ((StoreSkeletonAssem) lambda.first).getPrimarySkeleton();
                if (primarySkeleton != null) {
                    ViewHider.hide(primarySkeleton);
                }
                SkeletonView secondarySkeleton = ((StoreSkeletonAssem) lambda.first).getSecondarySkeleton();
                if (secondarySkeleton != null) {
                    ViewHider.hide(secondarySkeleton);
                }
                StatusView statusView = ((StoreSkeletonAssem) lambda.first).getStatusView();
                if (statusView != null) {
                    StoreSkeletonAssem assem = (StoreSkeletonAssem) lambda.first;
                    StoreHeaderAbility headerAbility = AbilityLocator.findAbility(AbilityLocator.getAbilityScope(assemHost), StoreHeaderAbility.class, null);
                    int topMargin = headerAbility != null ? headerAbility.getHeaderHeight() : defaultTopMargin;
                    StoreSkeletonAssem.setTopMargin(topMargin, statusView);
                }
                break;
            }
            // Any other state leaves all views as they are.
            default:
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Binds the trending title root view (first) with the server style (p2). A null style still
     * clears the title, installs a delegate and binds the cart with null count and link. The two
     * findViewById results are used without null checks, so the layout must contain both ids.
     */
    public static final Object bindTitle(AwS453S0200000_27_I1 lambda, Object p1, Object p2) {
        ServerConfigStyle styles = (ServerConfigStyle) p2;
        TextView titleView = (TextView) ((View) lambda.first).findViewById(R.id.zsl);
        String link = null;
        // A null style or a null title clears the text instead of keeping the old one.
        titleView.setText(styles != null ? styles.title : null);
        ECTrendingTitleAssem this$0 = (ECTrendingTitleAssem) lambda.second;
        CartBannerView cartBannerView = this$0.bannerView;
        if (cartBannerView != null) {
            // A new delegate is built on every call, so the banner always refers to the latest
            // style object.
            cartBannerView.setDelegate(new TitleDelegate(this$0, styles));
        }
        CartBannerView cartView = (CartBannerView) ((View) lambda.first).findViewById(R.id.zsi);
        CartEntry cartEntry;
        Integer itemCount;
        // The item count and the link both come from cartEntry, and each stays null when the style
        // or cartEntry is missing. The style type is always STYLE_DEFAULT here.
        if (styles != null && (cartEntry = styles.cartEntry) != null) {
            itemCount = cartEntry.itemCount;
        } else {
            itemCount = null;
        }
        StyleType styleType = StyleType.STYLE_DEFAULT;
        if (styles != null) {
            CartEntry entry = styles.cartEntry;
            if (entry != null) {
                link = entry.link;
            }
        }
        cartView.bind(new CartStyleData(itemCount, styleType, link), true);
        // Attach the view tracker only once.
        if (!((ECTrendingTitleAssem) lambda.second).bound) {
            View it = (View) lambda.first;
            ViewTrackerEvent trackerEvent = new ViewTrackerEvent();
            ECTrendingTitleAssem assem = (ECTrendingTitleAssem) lambda.second;
            ViewBinder6.bind(it, trackerEvent, new AwS561S0100000_27_I1(assem, 119));
            ((ECTrendingTitleAssem) lambda.second).bound = true;
        }
        return Unit.INSTANCE;
    }

    /**
     * Marks that a banner result has arrived, then stores whether it has any frames. The
     * BooleanRef is only ever set to true here, never reset.
     */
    public static final Object updateBannerFlag(AwS453S0200000_27_I1 lambda, Object p1, Object p2) {
        BannerData it = (BannerData) p2;
        BooleanRef gotResult = (BooleanRef) lambda.first;
        boolean hasBanner = true;
        if (!gotResult.element) {
            gotResult.element = true;
        }
        ECTrendingTitleAssem this$0 = (ECTrendingTitleAssem) lambda.second;
        List<BannerFrame> bannerFrameList;
        // hasBanner is false for null data, a null frame list or an empty list. For example, a
        // BannerData with an empty bannerFrameList yields false, and one frame yields true.
        if (it == null || (bannerFrameList = it.bannerFrameList) == null || bannerFrameList.isEmpty()) {
            hasBanner = false;
        }
        this$0.hasBanner = hasBanner;
        return Unit.INSTANCE;
    }

    /**
     * Fills the bot list from a pair of a String and a list of TakoBotInfo. A null pair or a null
     * list leaves the view untouched, while an empty list replaces the content with nothing.
     */
    public static final Object bindBotItems(AwS453S0200000_27_I1 lambda, Object p1, Object p2) {
        Pair pair = (Pair) p2;
        if (pair != null) {
            List items = (List) pair.getSecond();
            if (items != null) {
                PowerListView powerListView = (PowerListView) lambda.first;
                TakoBotCenterItemsAssem this$0 = (TakoBotCenterItemsAssem) lambda.second;
                // Exactly one item uses the grid layout manager, and any other count, including
                // zero, uses the staggered one. So 1 item gives the grid, and 0 or 3 give
                // staggered.
                powerListView.setLayoutManager(items.size() == 1 ? this$0.gridLayoutManager : this$0.staggeredLayoutManager);
                ListState2 powerListState = powerListView.getState();
                ArrayList destination = new ArrayList<>(CollectionUtils.sizeOrDefault(items, 10));
                for (TakoBotInfo info : (List<TakoBotInfo>) items) {
                    // Every row gets the same pair key and the same session args, taken from the
                    // assem's lazy value. The first row forces that value to be created.
                    destination.add(new BotItem((String) pair.getFirst(), info, (BotSessionArgs) this$0.sessionLazy.getValue()));
                }
                // The list content is replaced before scrolling, so position 0 refers to the new
                // first row.
                powerListState.update(destination, null);
                powerListView.scrollToPosition(0);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Records the chosen style on the fragment and enables the action button only when a style is
     * chosen. A null button still lets the selection be stored.
     */
    public static final Object bindStyleItem(AwS453S0200000_27_I1 lambda, Object p1, Object p2) {
        ConvertStyleItem convertStyleItem = (ConvertStyleItem) p2;
        ((TakoAIImageConvertStyleFragment) lambda.first).selectedStyleItem = convertStyleItem;
        ActionButton2 actionButton2 = (ActionButton2) lambda.second;
        if (actionButton2 != null) {
            actionButton2.setEnabled(convertStyleItem != null);
        }
        return Unit.INSTANCE;
    }

    /**
     * Reports a route open to the optional callback. p1 is unboxed to a boolean, so a null p1
     * throws. On failure the intent's URL is sent along with the error message, or null when there
     * is no error.
     */
    public static final Object routeCallback(AwS453S0200000_27_I1 lambda, Object p1, Object p2) {
        boolean success = (Boolean) p1;
        Throwable error = (Throwable) p2;
        if (success) {
            OpenResultCallback openResultCallback = (OpenResultCallback) lambda.first;
            if (openResultCallback != null) {
                openResultCallback.onSuccess(null);
            }
        } else {
            OpenResultCallback openResultCallback = (OpenResultCallback) lambda.first;
            if (openResultCallback != null) {
                openResultCallback.onFail(((RouteIntent) lambda.second).getUrl(), error != null ? error.getMessage() : null);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Builds and sends an alert for a condition-check call. p1 is the result and p2 the segment
     * id, and the captured pair holds the start time and alert type.
     */
    public static final Object reportConditionCheck(AwS453S0200000_27_I1 lambda, Object p1, Object p2) {
        ApiResult result = (ApiResult) p1;
        int segmentId = ((Number) p2).intValue();
        ResponseWrapper response = result.getResponse();
        Object data;
        if (response != null) {
            data = response.data;
        } else {
            data = null;
        }
        BaseResponse intermediateResponse;
        // Only a ConditionCheckResponse payload is used. Any other payload type is treated like a
        // missing response.
        if (data instanceof ZeroRatingApi.ConditionCheckResponse) {
            intermediateResponse = (BaseResponse) data;
        } else {
            intermediateResponse = null;
        }
        NetLog.log("ApiService",
                StringBuilderUtils.release(StringBuilderUtils.acquire().append("conditionCheck. intermediateResponse: ").append(intermediateResponse)));
        boolean failed = result instanceof FailedResult5;
        int code = -112;
        // Code chosen when there is no error: -111 for a FailedResult5, else the response
        // status_code, else -112. For example, a non-failed result carrying no
        // ConditionCheckResponse gives -112.
        int responseCode = failed ? -111 : intermediateResponse != null ? intermediateResponse.status_code : -112;
        String msg = "";
        String status_msg;
        if (intermediateResponse == null || (status_msg = intermediateResponse.status_msg) == null) {
            status_msg = "";
        }
        // An error takes its code and message from the error mapper; otherwise the response status is used.
        Throwable error = result.getError();
        // When there is an error but no mapper, or the mapper returns null, the code stays -112
        // and the message stays empty, and responseCode is ignored.
        if (error != null) {
            ErrorMapper errorMapper = PlanStateHolder.errorMapper;
            if (errorMapper != null) {
                Pair<Integer, String> mapped = errorMapper.mapError(error);
                if (mapped != null) {
                    code = ((Number) mapped.getFirst()).intValue();
                    String second = mapped.getSecond();
                    if (second != null) {
                        msg = second;
                    }
                }
            }
        } else {
            msg = status_msg;
            code = responseCode;
        }
        // Elapsed milliseconds since the captured start. It is only meaningful if the LongRef was
        // filled from SystemClock.elapsedRealtime.
        long duration = SystemClock.elapsedRealtime() - ((LongRef) lambda.first).element;
        AlertCategory category = AlertCategory.CONDITION_CHECK;
        // The status is SUCCESS only for code 0. An error that the mapper turns into (0, msg) is
        // therefore reported as SUCCESS.
        AlertReporter.report(category, code == 0 ? ResultStatus7.SUCCESS : ResultStatus7.FAILED, code, msg, segmentId, duration, (AlertType) lambda.second);
        return Unit.INSTANCE;
    }

    /**
     * Same code and message rules as reportConditionCheck, applied to fetchMsisdn results and
     * reported under FETCH_MSISDN.
     */
    public static final Object reportFetchMsisdn(AwS453S0200000_27_I1 lambda, Object p1, Object p2) {
        ApiResult result = (ApiResult) p1;
        int segmentId = ((Number) p2).intValue();
        ResponseWrapper response = result.getResponse();
        Object data;
        if (response != null) {
            data = response.data;
        } else {
            data = null;
        }
        BaseResponse intermediateResponse;
        // Only a FetchMsisdnResponse payload is used. A payload of any other type falls through to
        // the -112 code.
        if (data instanceof ZeroRatingApi.FetchMsisdnResponse) {
            intermediateResponse = (BaseResponse) data;
        } else {
            intermediateResponse = null;
        }
        NetLog.log("ApiService",
                StringBuilderUtils.release(StringBuilderUtils.acquire().append("fetchMsisdn. intermediateResponse: ").append(intermediateResponse)));
        boolean failed = result instanceof FailedResult5;
        int code = -112;
        int responseCode = failed ? -111 : intermediateResponse != null ? intermediateResponse.status_code : -112;
        String msg = "";
        String status_msg;
        if (intermediateResponse == null || (status_msg = intermediateResponse.status_msg) == null) {
            status_msg = "";
        }
        // An error takes its code and message from the error mapper; otherwise the response status is used.
        Throwable error = result.getError();
        if (error != null) {
            ErrorMapper errorMapper = PlanStateHolder.errorMapper;
            if (errorMapper != null) {
                Pair<Integer, String> mapped = errorMapper.mapError(error);
                if (mapped != null) {
                    code = ((Number) mapped.getFirst()).intValue();
                    String second = mapped.getSecond();
                    if (second != null) {
                        msg = second;
                    }
                }
            }
        } else {
            msg = status_msg;
            code = responseCode;
        }
        // The duration counts from the same captured start time, so reusing the LongRef for a
        // later call measures from the original start.
        long duration = SystemClock.elapsedRealtime() - ((LongRef) lambda.first).element;
        AlertCategory category = AlertCategory.FETCH_MSISDN;
        AlertReporter.report(category, code == 0 ? ResultStatus7.SUCCESS : ResultStatus7.FAILED, code, msg, segmentId, duration, (AlertType) lambda.second);
        return Unit.INSTANCE;
    }

    /**
     * Writes the jump outcome, as 1 for success and 0 otherwise, plus the error message into the
     * captured result object, then reports that object. The object is changed in place, so each
     * call overwrites the previous outcome.
     */
    public static final Object reportJumpResult(AwS453S0200000_27_I1 lambda, Object p1, Object p2) {
        int success = ((Boolean) p1).booleanValue() ? 1 : 0;
        String errorMsg = (String) p2;
        ((JumpLynxPageResult) lambda.first).isSuccess = success;
        ((JumpLynxPageResult) lambda.first).errorMessage = errorMsg;
        ((StoreOverlayAssem) lambda.second).getEventReporter().report((JumpLynxPageResult) lambda.first, "ecMixTabJumpLynxPageRes");
        return Unit.INSTANCE;
    }

    /**
     * Crosses the arguments: invoke(a, b) leaves first holding b and second holding a.
     */
    public static final Object swapValues(AwS453S0200000_27_I1 lambda, Object value1, Object value2) {
        ((ObjectRef) lambda.first).element = value2;
        ((ObjectRef) lambda.second).element = value1;
        return Unit.INSTANCE;
    }

    /**
     * Answers a bridge call with a list result. p1 is the item list, which becomes an empty list
     * when null, and p2 is the hasMore value.
     */
    public static final Object completeBridge(AwS453S0200000_27_I1 lambda, Object p1, Object p2) {
        List items = (List) p1;
        int hasMore = ((Number) p2).intValue();
        BaseBridgeMethod this$0 = (ContainerBridgeMethod) lambda.first;
        if (items == null) {
            items = EmptyList.INSTANCE;
        }
        CompletionBlock callback = (CompletionBlock) lambda.second;
        try {
            BridgeContext bridgeContext = this$0.IBridgeSdkContext;
            // With no bridge context the model is created with a null container id.
            String containerId = bridgeContext != null ? bridgeContext.getContainerID() : null;
            XBaseModel model = ModelFactory.createModel(ListResultModel.class, containerId);
            ListResultModel listResultModel = (ListResultModel) model;
            // The status code is always 0 on this path. Failure is signalled only through
            // onFailure.
            listResultModel.setStatusCode(0);
            listResultModel.setHasMore(hasMore);
            listResultModel.setItems(items);
            BridgeCallbacks.onSuccess(callback, listResultModel);
        } catch (Exception e) {
            // Any exception in the try, including one thrown inside onSuccess, goes to onFailure.
            // A null message is sent as the text "null".
            BridgeCallbacks.onFailure(callback, 0, String.valueOf(e.getMessage()), null, 4);
        }
        return Unit.INSTANCE;
    }

    /**
     * Forwards the switch state to the cell's own handler first, then to the optional extra
     * listener, with the same two flags.
     */
    public static final Object toggleAutoPost(AwS453S0200000_27_I1 lambda, Object p1, Object p2) {
        boolean active = (Boolean) p1;
        boolean isUserChanged = (Boolean) p2;
        ((HighlightAutoPostSwitchCell) lambda.first).toggleHandler.invoke(active, isUserChanged);
        Function2 cancelListener = (Function2) lambda.second;
        if (cancelListener != null) {
            cancelListener.invoke(active, isUserChanged);
        }
        return Unit.INSTANCE;
    }

    /**
     * Reports one scroll event with a four-entry map: the configured throttle time and grounding
     * threshold, the measured interval from p1, and whether the scroll counted as grounding from
     * p2.
     */
    public static final Object reportScroll(AwS453S0200000_27_I1 lambda, Object p1, Object p2) {
        long elapsedMs = ((Number) p1).longValue();
        boolean isGrounding = (Boolean) p2;
        BattleDispatcher this$0 = (BattleScrollDispatcher) lambda.first;
        ActionParams2 param = (ActionParams2) lambda.second;
        View view = this$0.getView();
        // The map keys are fixed strings, so any consumer of this event must read exactly these
        // four names.
        Pair[] pairs = new Pair[4];
        Integer scrollThrottleTime = ((BattleScrollDispatcher) lambda.first).getConfig().scrollThrottleTime;
        pairs[0] = new Pair<>("scroll_throttle_time", scrollThrottleTime);
        Long interval = elapsedMs;
        pairs[1] = new Pair<>("scroll_interval", interval);
        Integer groundingThreshold = ((BattleScrollDispatcher) lambda.first).getConfig().groundingThreshold;
        pairs[2] = new Pair<>("scroll_grounding_threshold", groundingThreshold);
        Boolean grounding = isGrounding;
        pairs[3] = new Pair<>("is_scroll_grounding", grounding);
        Map map = MapUtils2.mapOf(pairs);
        this$0.getReporter().report(param, view, this$0.getEventName(), map);
        return Unit.INSTANCE;
    }

    /**
     * Applies a reward claim outcome. The re-alert flag comes from the claim result and defaults
     * to false when that result is null, and then the task is marked complete.
     */
    public static final Object completeClaim(AwS453S0200000_27_I1 lambda, Object p1, Object p2) {
        boolean result = (Boolean) p1;
        GmtRewardClaimResult claimResult = (GmtRewardClaimResult) p2;
        GmtRewardAdContainer this$0 = (GmtRewardAdContainer) lambda.first;
        this$0.showReceiveAgainAlert = claimResult != null ? claimResult.showReceiveAgainAlert : false;
        ((AdRequestClient) lambda.second).taskCompleted(result, null, new ContainerHolder2(result));
        return Unit.INSTANCE;
    }
}
