/*
 * Wraps a target object, a boolean and an integer selector as one zero-argument function, so many
 * small deferred actions share one class. The constructors store the three fields, and invoke()
 * switches on the selector to run one static body. Each body casts target to the type it expects
 * and reads that object's fields only when invoke() runs, while flag is fixed when the adapter is
 * built. The bodies do one of three things: look up an ability on a component host, build a
 * diagnostic string from target and flag, or perform a UI or tracking side effect and return Unit.
 * A caller must pair each selector with a target of the matching type, or invoke() fails with a
 * ClassCastException.
 */
package kotlin.jvm.internal;

import common.ViewUtils;
import common.StringBuilderUtils;
import common.LambdaBase;
import kotlin.jvm.internal.ListUtils;
import common.AssemHost;
import app.ui.ComponentHolder;
import common.AbilityLocator;
import common.FragmentUtils;
import app.ui.AutoScrollBinder;
import common.PaymentLogger;
import common.LynxItemKeys;
import kotlin.jvm.internal.ToastBuilder;
import common.CoinPendantView;
import app.ui.EcSimpleTabBffData;
import app.ui.EcSimpleTabBffValidateResult;
import app.ui.EcSimpleTabBffItemData;
import app.ui.EcSimpleTabLogger;
import app.ui.EcSimpleTabInitialTabHelper;
import app.ui.SearchTabController;
import app.ui.TabList;
import common.LcpState;
import common.ParsePriorityConfig;
import app.ui.DynamicPatchView;
import common.ListHolder;
import common.LynxCell;
import common.TaskState;
import app.ui.TextStylePresenter;
import app.ui.EffectDownloader;
import app.ui.GsonChunkConverter;

import animation.DismissListenerAdapter;

import android.animation.ObjectAnimator;
import android.graphics.Rect;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.ecommerce.search.page.mix.IMixVSearchAbility;
import com.ss.android.ugc.aweme.ecommerce.search.page.mix.MixFloatingLayerAssem;
import com.ss.android.ugc.aweme.ecommerce.search.page.mix.MixShopContainerVerticalAssem;
import com.ss.android.ugc.aweme.ecommerce.search.pendant.coin.model.EcSearchCoinData;
import com.ss.android.ugc.aweme.ecommerce.search.pendant.coin.ui.EcSearchCoinAssem;
import com.ss.android.ugc.aweme.ecommerce.search.result.EcSearchResultContainerAssem;
import com.ss.android.ugc.aweme.ecommerce.service.IEventCenter;
import com.ss.android.ugc.aweme.feed.assem.ability.IFeedPanelPlatformAbility;
import com.ss.android.ugc.aweme.feed.assem.ability.IPanelUIAbility;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.localservice.tracker.TrackerImplV2;
import com.ss.android.ugc.aweme.search.ecommerce.viewmodel.SearchContainerHeaderVM;
import com.ss.android.ugc.aweme.search.model.SearchResultParam;
import com.ss.android.ugc.aweme.tracker.TrackerImpl;
import com.ss.android.ugc.feed.platform.panel.pip.IPipAbility;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import online.lihon.tiktok.R;

import org.json.JSONObject;

/**
 * Function0 implementation whose behaviour is chosen by kind rather than by subclass. Any caller
 * that holds a Function0 can invoke it without knowing which body runs.
 */
public class BoundFunction0Adapter extends LambdaBase implements Function0 {

	/**
	 * Selector that invoke() switches on. Values 0 to 32 map to a body, and any other value makes
	 * invoke() return null.
	 */
	public final int kind;

	/**
	 * Object the chosen body casts and reads. It is stored by reference, so a body sees the
	 * target's state at the time invoke() runs, not at the time the adapter was built.
	 */
	public Object target;

	/**
	 * Boolean fixed at construction. Each body gives it its own role: the released-host guard, a
	 * logged value, a resume state, a manual-render marker, or success versus failure of the coin
	 * task.
	 */
	public boolean flag;

	/**
	 * Each constructor only stores kind, target and flag. The overloads differ only in parameter
	 * types, so the static type of the argument picks one, and all of them leave the same three
	 * fields set.
	 */
	public BoundFunction0Adapter(EcSimpleTabBffValidateResult ecSimpleTabBffValidateResult, boolean z, int i) {
		super(0);
		this.kind = i;
		this.target = ecSimpleTabBffValidateResult;
		this.flag = z;
	}

	public BoundFunction0Adapter(SearchTabController searchTabController, boolean z, int i) {
		super(0);
		this.kind = i;
		this.target = searchTabController;
		this.flag = z;
	}

	public BoundFunction0Adapter(LynxCell lynxCell, boolean z, int i) {
		super(0);
		this.kind = i;
		this.target = lynxCell;
		this.flag = z;
	}

	public BoundFunction0Adapter(TextStylePresenter textStylePresenter, boolean z, int i) {
		super(0);
		this.kind = i;
		this.target = textStylePresenter;
		this.flag = z;
	}

	public BoundFunction0Adapter(GsonChunkConverter gsonChunkConverter, boolean z, int i) {
		super(0);
		this.kind = i;
		this.target = gsonChunkConverter;
		this.flag = z;
	}

	/**
	 * Here target is the Rect that kind 4 prints, and flag is the visibility result logged beside
	 * it.
	 */
	public BoundFunction0Adapter(Rect rect, boolean z, int i) {
		super(0);
		this.kind = i;
		this.flag = z;
		this.target = rect;
	}

	public BoundFunction0Adapter(EcSearchCoinAssem ecSearchCoinAssem, boolean z, int i) {
		super(0);
		this.kind = i;
		this.target = ecSearchCoinAssem;
		this.flag = z;
	}

	public BoundFunction0Adapter(TrackerImplV2 trackerImplV2, boolean z, int i) {
		super(0);
		this.kind = i;
		this.target = trackerImplV2;
		this.flag = z;
	}

	public BoundFunction0Adapter(TrackerImpl trackerImpl, boolean z, int i) {
		super(0);
		this.kind = i;
		this.target = trackerImpl;
		this.flag = z;
	}

	/**
	 * These overloads take the boolean first; the field assignments match the target-first
	 * overloads.
	 */
	public BoundFunction0Adapter(boolean z, ComponentHolder componentHolder, int i) {
		super(0);
		this.kind = i;
		this.flag = z;
		this.target = componentHolder;
	}

	public BoundFunction0Adapter(boolean z, MixFloatingLayerAssem mixFloatingLayerAssem, int i) {
		super(0);
		this.kind = i;
		this.flag = z;
		this.target = mixFloatingLayerAssem;
	}

	public BoundFunction0Adapter(boolean z, MixShopContainerVerticalAssem mixShopContainerVerticalAssem, int i) {
		super(0);
		this.kind = i;
		this.flag = z;
		this.target = mixShopContainerVerticalAssem;
	}

	public BoundFunction0Adapter(boolean z, EcSearchResultContainerAssem ecSearchResultContainerAssem, int i) {
		super(0);
		this.kind = i;
		this.flag = z;
		this.target = ecSearchResultContainerAssem;
	}

	/**
	 * Dispatches to the body for kind. A kind that does not match a case returns null instead of
	 * throwing, so a wrong selector shows up as a null result, not an error.
	 */
	@Override // kotlin.jvm.functions.Function0
	public Object invoke() {
		switch (this.kind) {
			case 0:
				return feedPanelAbility$lambda$0(this);
			case 1:
				return panelUiAbility$lambda$1(this);
			case 2:
				return feedPanelAbility$lambda$2(this);
			case 3:
				return feedPanelAbility$lambda$3(this);
			case 4:
				return checkBannerVisible$lambda$8(this);
			case 5:
				return sparkPadding$lambda$9(this);
			case 6:
				return checkCellReady$lambda$10(this);
			case 7:
				return feedPanelAbility$lambda$11(this);
			case 8:
				return onReportRenderFinishAll$lambda$13(this);
			case 9:
				return onReportRenderFinishOnlyListenLcp$lambda$14(this);
			case 10:
				return feedPanelAbility$lambda$15(this);
			case 11:
				return feedPanelAbility$lambda$16(this);
			case 12:
				return panelUiAbility$lambda$17(this);
			case 13:
				return feedPanelAbility$lambda$18(this);
			case 14:
				return feedPanelAbility$lambda$19(this);
			case 15:
				return feedPanelAbility$lambda$20(this);
			case 16:
				return panelUiAbility$lambda$21(this);
			case 17:
				return showFloatCard$lambda$31(this);
			case 18:
				return onReportRenderFinishAll$lambda$32(this);
			case 19:
				return onReportRenderFinishOnlyListenLcp$lambda$33(this);
			case 20:
				return feedPanelAbility$lambda$34(this);
			case 21:
				return pipAbility$lambda$35(this);
			case 22:
				return feedPanelAbility$lambda$36(this);
			case 23:
				return checkLcpState$lambda$37(this);
			case 24:
				return showToast$lambda$39(this);
			case 25:
				return onBind$lambda$40(this);
			case 26:
				return init$lambda$41(this);
			case 27:
				return checkAndSetListPadding$lambda$42(this);
			case 28:
				return checkVoucherBannerData$lambda$46(this);
			case 29:
				return resetListPadding$lambda$48(this);
			case 30:
				return validate$lambda$49(this);
			case 31:
				return update$lambda$51(this);
			case 32:
				return update$lambda$53(this);
			// Unknown kinds yield null, the same value an ability lookup returns when the guard
			// stops it.
			default:
				return null;
		}
	}

	/**
	 * Ability lookup on a ComponentHolder target. It returns the host's IFeedPanelPlatformAbility,
	 * or null when flag asks for the released check and the host is released.
	 */
	public static Object feedPanelAbility$lambda$0(BoundFunction0Adapter boundFunction0Adapter) {
		// The && short-circuits, so isReleased is only called when flag is true. For example,
		// flag=false always goes on to the lookup even for a released host, while flag=true with a
		// released host returns null at once.
		if (boundFunction0Adapter.flag && AutoScrollBinder.isReleased((AssemHost) (ComponentHolder) boundFunction0Adapter.target)) {
			return null;
		}
		// The host is cast to AssemHost before forHost, so target must be both a ComponentHolder
		// and an AssemHost. Otherwise one of the two casts throws.
		return AbilityLocator.findAbility(AbilityLocator.forHost((AssemHost) (ComponentHolder) boundFunction0Adapter.target), IFeedPanelPlatformAbility.class, null);
	}

	/**
	 * Same guard as kind 0, but the lookup asks for IPanelUIAbility instead of the feed panel
	 * ability.
	 */
	public static Object panelUiAbility$lambda$1(BoundFunction0Adapter boundFunction0Adapter) {
		if (boundFunction0Adapter.flag && AutoScrollBinder.isReleased((AssemHost) (ComponentHolder) boundFunction0Adapter.target)) {
			return null;
		}
		return AbilityLocator.findAbility(AbilityLocator.forHost((AssemHost) (ComponentHolder) boundFunction0Adapter.target), IPanelUIAbility.class, null);
	}

	/**
	 * Same lookup and guard as kind 0, kept under its own selector.
	 */
	public static Object feedPanelAbility$lambda$2(BoundFunction0Adapter boundFunction0Adapter) {
		if (boundFunction0Adapter.flag && AutoScrollBinder.isReleased((AssemHost) (ComponentHolder) boundFunction0Adapter.target)) {
			return null;
		}
		return AbilityLocator.findAbility(AbilityLocator.forHost((AssemHost) (ComponentHolder) boundFunction0Adapter.target), IFeedPanelPlatformAbility.class, null);
	}

	/**
	 * Same lookup and guard as kind 0.
	 */
	public static Object feedPanelAbility$lambda$3(BoundFunction0Adapter boundFunction0Adapter) {
		if (boundFunction0Adapter.flag && AutoScrollBinder.isReleased((AssemHost) (ComponentHolder) boundFunction0Adapter.target)) {
			return null;
		}
		return AbilityLocator.findAbility(AbilityLocator.forHost((AssemHost) (ComponentHolder) boundFunction0Adapter.target), IFeedPanelPlatformAbility.class, null);
	}

	/**
	 * Builds the banner-visibility log line. flag is the visibility result and target is the Rect,
	 * printed through Rect.toString, for example "MixFloatingLayer: banner
	 * getGlobalVisibleRect=true, rect=Rect(0, 120 - 1080, 360)".
	 */
	public static final Object checkBannerVisible$lambda$8(BoundFunction0Adapter boundFunction0Adapter) {
		StringBuilder newBuilder = StringBuilderUtils.newBuilder();
		newBuilder.append("MixFloatingLayer: banner getGlobalVisibleRect=");
		newBuilder.append(boundFunction0Adapter.flag);
		newBuilder.append(", rect=");
		newBuilder.append((Rect) boundFunction0Adapter.target);
		return StringBuilderUtils.build(newBuilder);
	}

	/**
	 * Builds the spark padding log line for a MixShopContainerVerticalAssem. flag chooses the
	 * result label and the layoutMode label and is also printed as canCollapse.
	 */
	public static final Object sparkPadding$lambda$9(BoundFunction0Adapter boundFunction0Adapter) {
		StringBuilder newBuilder = StringBuilderUtils.newBuilder();
		newBuilder.append("result=");
		// The result label for true is InnerSparkPaddingForOverlay, while layoutMode below prints
		// InnerPaddingForOverlay. The two labels match only when flag is false.
		newBuilder.append(boundFunction0Adapter.flag ? "InnerSparkPaddingForOverlay" : "ProtectedByOuterPadding");
		newBuilder.append(" sparkPaddingTop=");
		MixShopContainerVerticalAssem mixShopContainerVerticalAssem = (MixShopContainerVerticalAssem) boundFunction0Adapter.target;
		DynamicPatchView dynamicPatchView = mixShopContainerVerticalAssem.lazyValue;
		View view;
		// Falls back to 0 when either the lazy view or its content view is absent. For example, a
		// content view with top padding 48 prints 48, and no content view prints 0.
		newBuilder.append((dynamicPatchView == null || (view = dynamicPatchView.contentView) == null) ? 0 : view.getPaddingTop());
		newBuilder.append(" headerHeight=");
		SearchContainerHeaderVM searchContainerHeaderVM = mixShopContainerVerticalAssem.headerVm;
		// A missing header view model prints headerHeight=0, which reads the same as a real
		// zero-height header.
		newBuilder.append(searchContainerHeaderVM != null ? searchContainerHeaderVM.getHeaderHeight() : 0);
		newBuilder.append(" source=MixShopContainer scene=SparkPadding canCollapse=");
		newBuilder.append(boundFunction0Adapter.flag);
		newBuilder.append(" layoutMode=");
		newBuilder.append(boundFunction0Adapter.flag ? "InnerPaddingForOverlay" : "ProtectedByOuterPadding");
		return StringBuilderUtils.build(newBuilder);
	}

	/**
	 * Builds the Lynx cell readiness log line from the cell and the update intent in flag. schema
	 * and rawData are read without null checks, so both must be non-null when this runs.
	 */
	public static final Object checkCellReady$lambda$10(BoundFunction0Adapter boundFunction0Adapter) {
		StringBuilder newBuilder = StringBuilderUtils.newBuilder();
		newBuilder.append("[LynxBind] check=cell_bound_schema_and_raw_data_ready item=");
		newBuilder.append(LynxItemKeys.describe((LynxCell) boundFunction0Adapter.target));
		newBuilder.append(" intent2update=");
		newBuilder.append(boundFunction0Adapter.flag);
		newBuilder.append(" schemaEmpty=");
		// Prints true only for an empty schema. A non-empty schema prints false, whatever its
		// content.
		newBuilder.append(((LynxCell) boundFunction0Adapter.target).schema.length() == 0);
		newBuilder.append(" rawDataLength=");
		newBuilder.append(((LynxCell) boundFunction0Adapter.target).rawData.length());
		newBuilder.append(" estimatedHeight=");
		newBuilder.append(((LynxCell) boundFunction0Adapter.target).estimatedHeight);
		return StringBuilderUtils.build(newBuilder);
	}

	/**
	 * Same lookup and guard as kind 0.
	 */
	public static Object feedPanelAbility$lambda$11(BoundFunction0Adapter boundFunction0Adapter) {
		if (boundFunction0Adapter.flag && AutoScrollBinder.isReleased((AssemHost) (ComponentHolder) boundFunction0Adapter.target)) {
			return null;
		}
		return AbilityLocator.findAbility(AbilityLocator.forHost((AssemHost) (ComponentHolder) boundFunction0Adapter.target), IFeedPanelPlatformAbility.class, null);
	}

	/**
	 * Log line for a render that ended after all LCP nodes finished, prefixed with the tracker's
	 * trace name. flag is printed as the manual marker.
	 */
	public static final Object onReportRenderFinishAll$lambda$13(BoundFunction0Adapter boundFunction0Adapter) {
		StringBuilder newBuilder = StringBuilderUtils.newBuilder();
		newBuilder.append(((TrackerImplV2) boundFunction0Adapter.target).traceName);
		newBuilder.append(" end render with all lcp node finish end, manual = ");
		newBuilder.append(boundFunction0Adapter.flag);
		return StringBuilderUtils.build(newBuilder);
	}

	/**
	 * Log line for a render that ended while LCP listening has only started. It has the same
	 * layout as kind 8, with a different middle phrase.
	 */
	public static final Object onReportRenderFinishOnlyListenLcp$lambda$14(BoundFunction0Adapter boundFunction0Adapter) {
		StringBuilder newBuilder = StringBuilderUtils.newBuilder();
		newBuilder.append(((TrackerImplV2) boundFunction0Adapter.target).traceName);
		newBuilder.append(" end render, start listen lcp, manual = ");
		newBuilder.append(boundFunction0Adapter.flag);
		return StringBuilderUtils.build(newBuilder);
	}

	/**
	 * Same lookup and guard as kind 0.
	 */
	public static Object feedPanelAbility$lambda$15(BoundFunction0Adapter boundFunction0Adapter) {
		if (boundFunction0Adapter.flag && AutoScrollBinder.isReleased((AssemHost) (ComponentHolder) boundFunction0Adapter.target)) {
			return null;
		}
		return AbilityLocator.findAbility(AbilityLocator.forHost((AssemHost) (ComponentHolder) boundFunction0Adapter.target), IFeedPanelPlatformAbility.class, null);
	}

	/**
	 * Same lookup and guard as kind 0.
	 */
	public static Object feedPanelAbility$lambda$16(BoundFunction0Adapter boundFunction0Adapter) {
		if (boundFunction0Adapter.flag && AutoScrollBinder.isReleased((AssemHost) (ComponentHolder) boundFunction0Adapter.target)) {
			return null;
		}
		return AbilityLocator.findAbility(AbilityLocator.forHost((AssemHost) (ComponentHolder) boundFunction0Adapter.target), IFeedPanelPlatformAbility.class, null);
	}

	/**
	 * Same lookup and guard as kind 1, returning IPanelUIAbility.
	 */
	public static Object panelUiAbility$lambda$17(BoundFunction0Adapter boundFunction0Adapter) {
		if (boundFunction0Adapter.flag && AutoScrollBinder.isReleased((AssemHost) (ComponentHolder) boundFunction0Adapter.target)) {
			return null;
		}
		return AbilityLocator.findAbility(AbilityLocator.forHost((AssemHost) (ComponentHolder) boundFunction0Adapter.target), IPanelUIAbility.class, null);
	}

	/**
	 * Same lookup and guard as kind 0.
	 */
	public static Object feedPanelAbility$lambda$18(BoundFunction0Adapter boundFunction0Adapter) {
		if (boundFunction0Adapter.flag && AutoScrollBinder.isReleased((AssemHost) (ComponentHolder) boundFunction0Adapter.target)) {
			return null;
		}
		return AbilityLocator.findAbility(AbilityLocator.forHost((AssemHost) (ComponentHolder) boundFunction0Adapter.target), IFeedPanelPlatformAbility.class, null);
	}

	/**
	 * Same lookup and guard as kind 0.
	 */
	public static Object feedPanelAbility$lambda$19(BoundFunction0Adapter boundFunction0Adapter) {
		if (boundFunction0Adapter.flag && AutoScrollBinder.isReleased((AssemHost) (ComponentHolder) boundFunction0Adapter.target)) {
			return null;
		}
		return AbilityLocator.findAbility(AbilityLocator.forHost((AssemHost) (ComponentHolder) boundFunction0Adapter.target), IFeedPanelPlatformAbility.class, null);
	}

	/**
	 * Same lookup and guard as kind 0.
	 */
	public static Object feedPanelAbility$lambda$20(BoundFunction0Adapter boundFunction0Adapter) {
		if (boundFunction0Adapter.flag && AutoScrollBinder.isReleased((AssemHost) (ComponentHolder) boundFunction0Adapter.target)) {
			return null;
		}
		return AbilityLocator.findAbility(AbilityLocator.forHost((AssemHost) (ComponentHolder) boundFunction0Adapter.target), IFeedPanelPlatformAbility.class, null);
	}

	/**
	 * Same lookup and guard as kind 1, returning IPanelUIAbility.
	 */
	public static Object panelUiAbility$lambda$21(BoundFunction0Adapter boundFunction0Adapter) {
		if (boundFunction0Adapter.flag && AutoScrollBinder.isReleased((AssemHost) (ComponentHolder) boundFunction0Adapter.target)) {
			return null;
		}
		return AbilityLocator.findAbility(AbilityLocator.forHost((AssemHost) (ComponentHolder) boundFunction0Adapter.target), IPanelUIAbility.class, null);
	}

	/**
	 * Passes flag to the presenter's effect downloader as its resumed state. When no downloader is
	 * set, nothing happens and the call still returns Unit.
	 */
	public static final Object showFloatCard$lambda$31(BoundFunction0Adapter boundFunction0Adapter) {
		EffectDownloader effectDownloader = ((TextStylePresenter) boundFunction0Adapter.target).effectDownloader;
		if (effectDownloader != null) {
			effectDownloader.setResumed(boundFunction0Adapter.flag);
		}
		return Unit.INSTANCE;
	}

	/**
	 * Same message as kind 8, but read from a TrackerImpl target instead of TrackerImplV2.
	 */
	public static final Object onReportRenderFinishAll$lambda$32(BoundFunction0Adapter boundFunction0Adapter) {
		StringBuilder newBuilder = StringBuilderUtils.newBuilder();
		newBuilder.append(((TrackerImpl) boundFunction0Adapter.target).traceName);
		newBuilder.append(" end render with all lcp node finish end, manual = ");
		newBuilder.append(boundFunction0Adapter.flag);
		return StringBuilderUtils.build(newBuilder);
	}

	/**
	 * Same message as kind 9, read from a TrackerImpl target.
	 */
	public static final Object onReportRenderFinishOnlyListenLcp$lambda$33(BoundFunction0Adapter boundFunction0Adapter) {
		StringBuilder newBuilder = StringBuilderUtils.newBuilder();
		newBuilder.append(((TrackerImpl) boundFunction0Adapter.target).traceName);
		newBuilder.append(" end render, start listen lcp, manual = ");
		newBuilder.append(boundFunction0Adapter.flag);
		return StringBuilderUtils.build(newBuilder);
	}

	/**
	 * Same lookup and guard as kind 0.
	 */
	public static Object feedPanelAbility$lambda$34(BoundFunction0Adapter boundFunction0Adapter) {
		if (boundFunction0Adapter.flag && AutoScrollBinder.isReleased((AssemHost) (ComponentHolder) boundFunction0Adapter.target)) {
			return null;
		}
		return AbilityLocator.findAbility(AbilityLocator.forHost((AssemHost) (ComponentHolder) boundFunction0Adapter.target), IFeedPanelPlatformAbility.class, null);
	}

	/**
	 * Same guard as kind 0, but the lookup asks for IPipAbility.
	 */
	public static Object pipAbility$lambda$35(BoundFunction0Adapter boundFunction0Adapter) {
		if (boundFunction0Adapter.flag && AutoScrollBinder.isReleased((AssemHost) (ComponentHolder) boundFunction0Adapter.target)) {
			return null;
		}
		return AbilityLocator.findAbility(AbilityLocator.forHost((AssemHost) (ComponentHolder) boundFunction0Adapter.target), IPipAbility.class, null);
	}

	/**
	 * Same lookup and guard as kind 0.
	 */
	public static Object feedPanelAbility$lambda$36(BoundFunction0Adapter boundFunction0Adapter) {
		if (boundFunction0Adapter.flag && AutoScrollBinder.isReleased((AssemHost) (ComponentHolder) boundFunction0Adapter.target)) {
			return null;
		}
		return AbilityLocator.findAbility(AbilityLocator.forHost((AssemHost) (ComponentHolder) boundFunction0Adapter.target), IFeedPanelPlatformAbility.class, null);
	}

	/**
	 * Reports render finish for a TrackerImplV2, but only while the report is still due. That
	 * means the LCP state is neither finished nor cancelled, the owner's lifecycle is not
	 * DESTROYED, and the API component is ready. Otherwise it does nothing and returns Unit.
	 */
	public static final Object checkLcpState$lambda$37(BoundFunction0Adapter boundFunction0Adapter) {
		TrackerImplV2 trackerImplV2 = (TrackerImplV2) boundFunction0Adapter.target;
		LcpState lcpState = trackerImplV2.lcpState;
		// The checks short-circuit left to right, so isReady() is never called once the state is
		// finished or cancelled or the owner is destroyed.
		if (!lcpState.finished && !lcpState.cancelled && trackerImplV2.owner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED && ((TrackerImplV2) boundFunction0Adapter.target).apiComponent.isReady()) {
			TrackerImplV2 trackerImplV21 = (TrackerImplV2) boundFunction0Adapter.target;
			new FollowAction(trackerImplV21, 939);
			trackerImplV21.getClass();
			TrackerImplV2 trackerImplV22 = (TrackerImplV2) boundFunction0Adapter.target;
			// Hands the tracker's current LCP node and flag to onRenderFinish, with flag as the
			// manual marker.
			trackerImplV22.onRenderFinish(trackerImplV22.lcpTracker.getNode(), boundFunction0Adapter.flag);
		}
		return Unit.INSTANCE;
	}

	/**
	 * Finishes the coin task on screen. It slides the coin pendant out, shows a success or failure
	 * toast chosen by flag, sends a finish event, and marks the mix search task COMPLETE. The last
	 * two steps run whatever flag is.
	 */
	public static final Object showToast$lambda$39(BoundFunction0Adapter boundFunction0Adapter) {
		try {
			PaymentLogger.logger.getClass();
			PaymentLogger.log("coin task complete in main thread");
			EcSearchCoinAssem ecSearchCoinAssem = (EcSearchCoinAssem) boundFunction0Adapter.target;
			// A missing coin view skips only the dismiss animation; the toast, event and task
			// update still run.
			CoinPendantView coinPendantView = ecSearchCoinAssem.coinView;
			if (coinPendantView != null) {
				// The dismiss animator is built once and kept on the view, so later calls reuse
				// it. Its end value is the view's width when it was built, for example a slide
				// from 0 to 200 pixels over 300 ms.
				if (coinPendantView.dismissAnimator == null) {
					ObjectAnimator ofFloat = ObjectAnimator.ofFloat(coinPendantView, "translationX", 0.0f, coinPendantView.getWidth());
					ofFloat.setDuration(300L);
					ofFloat.addListener(new DismissListenerAdapter(coinPendantView, 18));
					coinPendantView.dismissAnimator = ofFloat;
				}
				StringBuilder newBuilder = StringBuilderUtils.newBuilder();
				newBuilder.append("dismissWithAnim currentThread: ");
				newBuilder.append(ViewUtils.currentThread());
				String build = StringBuilderUtils.build(newBuilder);
				PaymentLogger.log(build);
				ObjectAnimator objectAnimator = coinPendantView.dismissAnimator;
				if (objectAnimator != null) {
					// Started through ViewUtils only when an animator is present, which after the
					// block above holds whenever the view exists.
					ViewUtils.startAnimator(objectAnimator);
				}
			}
			EcSearchCoinAssem ecSearchCoinAssem2 = (EcSearchCoinAssem) boundFunction0Adapter.target;
			boolean z = boundFunction0Adapter.flag;
			ecSearchCoinAssem2.getClass();
			// flag true means success: a persistent toast with the coin icon and the reward count.
			// flag false shows a plain failure toast. Either toast is skipped when the assem has
			// no fragment.
			if (z) {
				Fragment fragmentOf = FragmentUtils.fragmentOf(ecSearchCoinAssem2);
				if (fragmentOf != null) {
					ToastBuilder toastBuilder = new ToastBuilder(fragmentOf);
					StringBuilder newBuilder2 = StringBuilderUtils.newBuilder();
					EcSearchCoinData ecSearchCoinData = ecSearchCoinAssem2.coinData;
					// When coinData is null, StringBuilder appends the word null, so the toast
					// reads "null points reward".
					newBuilder2.append(ecSearchCoinData != null ? ecSearchCoinData.coinsCount : null);
					newBuilder2.append(" points reward");
					toastBuilder.setText(StringBuilderUtils.build(newBuilder2));
					toastBuilder.setIcon(R.raw.icon_color_coin);
					toastBuilder.setPersistent(true);
					toastBuilder.show();
				}
			} else {
				Fragment fragmentOf2 = FragmentUtils.fragmentOf(ecSearchCoinAssem2);
				if (fragmentOf2 != null) {
					ToastBuilder toastBuilder2 = new ToastBuilder(fragmentOf2);
					toastBuilder2.setText("Mission failed, please check your connection.");
					toastBuilder2.show();
				}
			}
			// The event service is used without a null check, so it must be registered before this
			// runs.
			IEventCenter iEventCenter = ServiceManager.get().getService(IEventCenter.class);
			JSONObject jSONObject = new JSONObject();
			// is_success mirrors flag, so the event tells success and failure apart even though
			// the task state below is always COMPLETE.
			jSONObject.put("is_success", z);
			iEventCenter.sendEvent("ec_search_coin_task_finish_toast_show", ViewUtils.toMap(jSONObject));
			IMixVSearchAbility iMixVSearchAbility = AbilityLocator.findAbility(AbilityLocator.forHost((EcSearchCoinAssem) boundFunction0Adapter.target), IMixVSearchAbility.class, null);
			if (iMixVSearchAbility != null) {
				// Runs only when the host provides IMixVSearchAbility. The state is COMPLETE on
				// both the success and failure paths.
				iMixVSearchAbility.updateTaskState(TaskState.COMPLETE.getValue());
			}
			return Unit.INSTANCE;
		} catch (Throwable th) {
			// Any throwable, including a JSONException from put, leaves through rethrow unchanged
			// instead of being wrapped.
			throw rethrow(th);
		}
	}

	/**
	 * Log line for binding the result tabs. flag is printed as filterLayout, and the tab types are
	 * rendered by EcSimpleTabLogger, which receives null when the container has no tab list.
	 */
	public static final Object onBind$lambda$40(BoundFunction0Adapter boundFunction0Adapter) {
		StringBuilder newBuilder = StringBuilderUtils.newBuilder();
		newBuilder.append("ui_bind_tab_view filterLayout=");
		newBuilder.append(boundFunction0Adapter.flag);
		newBuilder.append(" tabs=");
		EcSearchResultContainerAssem ecSearchResultContainerAssem = (EcSearchResultContainerAssem) boundFunction0Adapter.target;
		TabList tabList = ecSearchResultContainerAssem.tabList;
		newBuilder.append(EcSimpleTabLogger.typesToString(tabList != null ? tabList.getTabs() : null));
		return StringBuilderUtils.build(newBuilder);
	}

	/**
	 * Log line for the chunk converter's setup. It covers async flags, the parallel-parse switch
	 * from flag, parallelism, prefer rules and the parse priority settings, followed by the
	 * current thread name.
	 */
	public static Object init$lambda$41(BoundFunction0Adapter boundFunction0Adapter) {
		StringBuilder newBuilder = StringBuilderUtils.newBuilder();
		newBuilder.append(" [chunk_trace_route] stage=converter_init asyncParse=");
		newBuilder.append(((GsonChunkConverter) boundFunction0Adapter.target).asyncParse);
		newBuilder.append(" asyncDispatch=");
		newBuilder.append(((GsonChunkConverter) boundFunction0Adapter.target).asyncDispatch);
		newBuilder.append(" parallelParseEnabled=");
		newBuilder.append(boundFunction0Adapter.flag);
		newBuilder.append(" parallelism=");
		newBuilder.append(((GsonChunkConverter) boundFunction0Adapter.target).count);
		newBuilder.append(" preferReorderEnabled=");
		// preferReorderEnabled is derived, not stored: true exactly when preferModels is
		// non-empty.
		newBuilder.append(((GsonChunkConverter) boundFunction0Adapter.target).preferModels.isEmpty() ? false : true);
		newBuilder.append(" preferRules=");
		GsonChunkConverter gsonChunkConverter = (GsonChunkConverter) boundFunction0Adapter.target;
		// Joins the prefer models inside square brackets, formatting each element with a
		// one-argument adapter bound to this converter.
		newBuilder.append(ListUtils.joinToString(gsonChunkConverter.preferModels, null, "[", "]", 0, null, new BoundFunction1Adapter(gsonChunkConverter, 378), 25));
		newBuilder.append(" parsePriority={");
		ParsePriorityConfig parsePriorityConfig = ((GsonChunkConverter) boundFunction0Adapter.target).prefer;
		StringBuilder newBuilder2 = StringBuilderUtils.newBuilder();
		newBuilder2.append("enabled=");
		// enabled is true when either the prefer or the defer position list is non-empty. For
		// example, prefer=[] and defer=[3] gives true, and both empty gives false. Conflicting and
		// invalid positions do not affect it.
		newBuilder2.append(!parsePriorityConfig.preferPositions.isEmpty() || !parsePriorityConfig.deferPositions.isEmpty());
		newBuilder2.append(",preferPositions=");
		newBuilder2.append(ListUtils.formatPositions(parsePriorityConfig.preferPositions));
		newBuilder2.append(",deferPositions=");
		newBuilder2.append(ListUtils.formatPositions(parsePriorityConfig.deferPositions));
		newBuilder2.append(",configuredDeferNiceDelta=");
		// Both the configured and the effective defer nice delta are printed, so a log shows when
		// the effective value differs from the configured one.
		newBuilder2.append(parsePriorityConfig.configuredDeferNiceDelta);
		newBuilder2.append(",effectiveDeferNiceDelta=");
		newBuilder2.append(parsePriorityConfig.effectiveDeferNiceDelta);
		newBuilder2.append(",conflictingPositions=");
		newBuilder2.append(ListUtils.formatPositions(parsePriorityConfig.conflictingPositions));
		newBuilder2.append(",invalidPositions=");
		newBuilder2.append(ListUtils.formatPositions(parsePriorityConfig.invalidPositions));
		// The nested builder's text is placed between the braces opened before and closed after
		// it.
		newBuilder.append(StringBuilderUtils.build(newBuilder2));
		newBuilder.append("} thread=");
		newBuilder.append(ViewUtils.currentThread().getName());
		return StringBuilderUtils.build(newBuilder);
	}

	/**
	 * Log line for setting the list padding of a MixShopContainerVerticalAssem. flag chooses the
	 * result and layoutMode labels and is printed as canCollapse, together with the list's top
	 * padding, the header height and clipToPadding.
	 */
	public static final Object checkAndSetListPadding$lambda$42(BoundFunction0Adapter boundFunction0Adapter) {
		StringBuilder newBuilder = StringBuilderUtils.newBuilder();
		newBuilder.append("result=");
		newBuilder.append(boundFunction0Adapter.flag ? "InnerPaddingForOverlay" : "ProtectedByOuterPadding");
		newBuilder.append(" listPaddingTop=");
		MixShopContainerVerticalAssem mixShopContainerVerticalAssem = (MixShopContainerVerticalAssem) boundFunction0Adapter.target;
		ListHolder listHolder = mixShopContainerVerticalAssem.listHolder;
		RecyclerView recyclerView;
		// No list holder or no RecyclerView prints listPaddingTop=0, the same as a real zero
		// padding.
		newBuilder.append((listHolder == null || (recyclerView = listHolder.recyclerView) == null) ? 0 : recyclerView.getPaddingTop());
		newBuilder.append(" headerHeight=");
		SearchContainerHeaderVM searchContainerHeaderVM = mixShopContainerVerticalAssem.headerVm;
		newBuilder.append(searchContainerHeaderVM != null ? searchContainerHeaderVM.getHeaderHeight() : 0);
		newBuilder.append(" source=MixShopContainer scene=ListPadding canCollapse=");
		newBuilder.append(boundFunction0Adapter.flag);
		newBuilder.append(" clipToPadding=");
		ListHolder listHolder2 = ((MixShopContainerVerticalAssem) boundFunction0Adapter.target).listHolder;
		RecyclerView recyclerView2;
		// Here the fallback is null instead of false, so an absent list prints clipToPadding=null
		// and stays distinguishable from a list whose clipToPadding is false.
		newBuilder.append((listHolder2 == null || (recyclerView2 = listHolder2.recyclerView) == null) ? null : Boolean.valueOf(recyclerView2.getClipToPadding()));
		newBuilder.append(" layoutMode=");
		newBuilder.append(boundFunction0Adapter.flag ? "InnerPaddingForOverlay" : "ProtectedByOuterPadding");
		return StringBuilderUtils.build(newBuilder);
	}

	/**
	 * Log line for a voucher banner data change. flag carries the previous value, and the layer's
	 * isLayerShown field is printed as the current one.
	 */
	public static final Object checkVoucherBannerData$lambda$46(BoundFunction0Adapter boundFunction0Adapter) {
		StringBuilder newBuilder = StringBuilderUtils.newBuilder();
		newBuilder.append("MixFloatingLayer: Data change check: oldHasVoucherBannerData=");
		newBuilder.append(boundFunction0Adapter.flag);
		newBuilder.append(", hasVoucherBannerData=");
		newBuilder.append(((MixFloatingLayerAssem) boundFunction0Adapter.target).isLayerShown);
		return StringBuilderUtils.build(newBuilder);
	}

	/**
	 * Same fields and fallbacks as kind 27, tagged scene=ResetListPadding so the two padding paths
	 * can be told apart in logs.
	 */
	public static final Object resetListPadding$lambda$48(BoundFunction0Adapter boundFunction0Adapter) {
		StringBuilder newBuilder = StringBuilderUtils.newBuilder();
		newBuilder.append("result=");
		newBuilder.append(boundFunction0Adapter.flag ? "InnerPaddingForOverlay" : "ProtectedByOuterPadding");
		newBuilder.append(" listPaddingTop=");
		MixShopContainerVerticalAssem mixShopContainerVerticalAssem = (MixShopContainerVerticalAssem) boundFunction0Adapter.target;
		ListHolder listHolder = mixShopContainerVerticalAssem.listHolder;
		RecyclerView recyclerView;
		newBuilder.append((listHolder == null || (recyclerView = listHolder.recyclerView) == null) ? 0 : recyclerView.getPaddingTop());
		newBuilder.append(" headerHeight=");
		SearchContainerHeaderVM searchContainerHeaderVM = mixShopContainerVerticalAssem.headerVm;
		newBuilder.append(searchContainerHeaderVM != null ? searchContainerHeaderVM.getHeaderHeight() : 0);
		newBuilder.append(" source=MixShopContainer scene=ResetListPadding canCollapse=");
		newBuilder.append(boundFunction0Adapter.flag);
		newBuilder.append(" clipToPadding=");
		ListHolder listHolder2 = ((MixShopContainerVerticalAssem) boundFunction0Adapter.target).listHolder;
		RecyclerView recyclerView2;
		newBuilder.append((listHolder2 == null || (recyclerView2 = listHolder2.recyclerView) == null) ? null : Boolean.valueOf(recyclerView2.getClipToPadding()));
		newBuilder.append(" layoutMode=");
		newBuilder.append(boundFunction0Adapter.flag ? "InnerPaddingForOverlay" : "ProtectedByOuterPadding");
		return StringBuilderUtils.build(newBuilder);
	}

	/**
	 * Log line for validating the first response. It prints hasData() as valid, the fail field,
	 * flag as applied, and the item count.
	 */
	public static final Object validate$lambda$49(BoundFunction0Adapter boundFunction0Adapter) {
		StringBuilder newBuilder = StringBuilderUtils.newBuilder();
		newBuilder.append("ui_first_response valid=");
		newBuilder.append(((EcSimpleTabBffValidateResult) boundFunction0Adapter.target).hasData());
		newBuilder.append(" fail=");
		newBuilder.append(((EcSimpleTabBffValidateResult) boundFunction0Adapter.target).fail);
		newBuilder.append(" applied=");
		newBuilder.append(boundFunction0Adapter.flag);
		newBuilder.append(" items=");
		EcSimpleTabBffData ecSimpleTabBffData = ((EcSimpleTabBffValidateResult) boundFunction0Adapter.target).data;
		List<EcSimpleTabBffItemData> list;
		// The item count is 0 when either the data or its item list is null. For example, data
		// holding 5 items prints items=5.
		newBuilder.append((ecSimpleTabBffData == null || (list = ecSimpleTabBffData.items) == null) ? 0 : list.size());
		return StringBuilderUtils.build(newBuilder);
	}

	/**
	 * Log line for resetting the tab lock on a SearchTabController. It prints the controller's
	 * inputEnabledFlag as locked and flag as baseInput.
	 */
	public static final Object update$lambda$51(BoundFunction0Adapter boundFunction0Adapter) {
		StringBuilder newBuilder = StringBuilderUtils.newBuilder();
		newBuilder.append("ui_reset_lock locked=");
		newBuilder.append(((SearchTabController) boundFunction0Adapter.target).inputEnabledFlag);
		newBuilder.append(" baseInput=");
		newBuilder.append(boundFunction0Adapter.flag);
		newBuilder.append(" tabs=");
		// The tab list provider is a function called here, so the tabs logged are those current
		// when the message is built.
		TabList tabListProvider = ((SearchTabController) boundFunction0Adapter.target).tabListProvider.invoke();
		newBuilder.append(EcSimpleTabLogger.typesToString(tabListProvider != null ? tabListProvider.getTabs() : null));
		newBuilder.append(" singleTab=");
		SearchResultParam searchResultParam = ((SearchTabController) boundFunction0Adapter.target).paramProvider.invoke();
		// The result param comes from a provider called at log time. A null param or a null enter
		// param is passed to describeSingleTab as null.
		newBuilder.append(EcSimpleTabInitialTabHelper.describeSingleTab(searchResultParam != null ? searchResultParam.getSearchEnterParam() : null));
		return StringBuilderUtils.build(newBuilder);
	}

	/**
	 * Log line for switching the tab lock. final is computed as isEnabled && !flag. For example,
	 * isEnabled=true with flag=false prints final=true, and any true flag prints final=false.
	 */
	public static final Object update$lambda$53(BoundFunction0Adapter boundFunction0Adapter) {
		StringBuilder newBuilder = StringBuilderUtils.newBuilder();
		newBuilder.append("ui_switch_lock locked=");
		newBuilder.append(((SearchTabController) boundFunction0Adapter.target).inputEnabledFlag);
		newBuilder.append(" baseInput=");
		newBuilder.append(((SearchTabController) boundFunction0Adapter.target).isEnabled);
		newBuilder.append(" final=");
		newBuilder.append(((SearchTabController) boundFunction0Adapter.target).isEnabled && !boundFunction0Adapter.flag);
		return StringBuilderUtils.build(newBuilder);
	}

	// Rethrows a checked throwable without declaring it.
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The cast to T is erased, so the original throwable is thrown unchanged. The
		// RuntimeException return type only lets callers write throw rethrow(th) so the catch
		// block ends in a throw.
		throw (T) thrown;
	}
}
