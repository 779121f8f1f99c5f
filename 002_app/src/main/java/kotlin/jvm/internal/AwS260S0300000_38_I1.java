/*
 * Bundles many unrelated zero-argument callbacks into one Function0 class. Each constructor stores
 * three captured values in l0, l1 and l2 along with a selector $t, and invoke dispatches on $t to
 * one static invoke$N body that casts the slots back to the types it expects. The selector must be
 * paired with a constructor whose argument types match that body's casts, because a mismatch fails
 * only at call time with a ClassCastException. Most bodies perform a side effect such as
 * reporting, logging, view binding or navigation and return Unit.INSTANCE. The bodies for
 * selectors 1, 4 and 8 instead return a ButtonLayoutHelper, a configured view model and a
 * diagnostic string.
 */
package kotlin.jvm.internal;

import X.DiffResult;
import X.ViewUtils;
import X.StringBuilderUtils;
import X.LambdaBase;
import X.Disposable2;
import X.IntRef;
import X.ObjectRef;
import X.Logger4;
import X.ServiceLocator7;
import X.ResourceUtils;
import X.Logger11;
import X.PowerListView;
import X.EmptyExtras;
import X.ViewUtils4;
import X.EventReporter11;
import X.RankDataHolder;
import X.RankReporter;
import X.ExperimentLogger;
import X.TextHolder;
import X.HeightHelper;
import X.BannerItem;
import X.ActionEvent10;
import X.AVMusicConverter;
import X.EditPanelHelper;
import X.MusicAdapter;
import X.AnimationAction;
import X.PostTask;
import X.RankTabParams;
import X.RankInfo;
import X.RecentMusicState;
import X.Context3;
import X.MusicTab;
import X.MusicStatus;
import X.MusicPanel2;
import X.RankRuleParams;
import X.LogSink5;
import X.FrameTask3;
import X.MediaPickerAdapter;
import X.ButtonLayoutHelper;
import X.ButtonLayoutConfig;
import X.BannerHolder4;
import X.ButtonViewFactory;
import X.EmotesStyleProvider;
import X.ShareResult;
import X.ShareContext;

import Y.PostRunnable;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.bytedance.android.live.actionhandler.IActionHandlerService;
import com.bytedance.android.live.rank.impl.list.controller.OfflineRankRootController;
import com.bytedance.android.live.rank.impl.list.controller.RankListController;
import com.bytedance.android.live.rank.impl.list.controller.RankPageController;
import com.bytedance.android.live.rank.impl.list.controller.RankRootController;
import com.bytedance.android.live.rank.impl.list.controller.base.IBaseController;
import com.bytedance.android.live.rank.impl.list.viewmodel.OfflineRankRootViewModel;
import com.bytedance.android.live.rank.impl.list.viewmodel.RankListViewModel;
import com.bytedance.android.live.rank.impl.list.viewmodel.RankRootViewModel;
import com.bytedance.android.live.rank.impl.page.ui.CreatorRankingSubPageFragment;
import com.bytedance.android.livesdk.rank.list.model.RankListV2Response;
import com.bytedance.android.livesdk.rank.model.RankTabInfo;
import com.bytedance.android.livesdkapi.host.IHostSubscription;
import com.bytedance.android.livesdkapi.subscribe.emote.LiveSubMediaModel;
import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.effectcreatormobile.infrastructure.ve.impl.CameraRenderImpl;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.mt.protector.impl.UriProtector;
import com.ss.android.ugc.aweme.base.ui.bottom.banner.standard.StandardFeedBottomBannerView;
import com.ss.android.ugc.aweme.creative.model.music.AVMusic;
import com.ss.android.ugc.aweme.feed.model.banner.BannerCommonAction;
import com.ss.android.ugc.aweme.feed.model.banner.BannerCommonTailAction;
import com.ss.android.ugc.aweme.feed.model.bottom.banner.standard.StandardFeedBottomBannerConfig;
import com.ss.android.ugc.aweme.share.linkshare.OpenLinkShareMainActivity;
import com.ss.android.ugc.aweme.share.linkshare.model.DspMusicListResponse;
import com.ss.android.ugc.aweme.shortvideo.model.MultiChoose;
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;
import com.ss.android.ugc.aweme.tools.music.music.vertical.VerticalMusicViewV2;
import com.ss.android.ugc.feed.platform.cell.interact.bottom.banner.FeedCommonBannerProtocol;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

public class AwS260S0300000_38_I1 extends LambdaBase implements Function0 {
	/**
	 * Fixed at construction and read only by invoke; any value outside 0 to 18 matches no case, so
	 * invoke returns null.
	 */
	public final int $t;
	/**
	 * The three slots hold the constructor arguments in order and are typed Object so one class
	 * can carry every capture shape. They are public and not final, so a body sees whatever they
	 * hold when it is invoked, not necessarily what was passed in.
	 */
	public Object l0;
	public Object l1;
	public Object l2;
	/**
	 * The argument types match what invoke$5 casts: a shared counter, the render object that owns
	 * the task, and the task to drop when the counter runs out.
	 */
	public AwS260S0300000_38_I1(IntRef counter, CameraRenderImpl renderImpl, FrameTask3 task, int i) {
		super(0);
		this.$t = i;
		this.l0 = counter;
		this.l1 = renderImpl;
		this.l2 = task;
	}
	/**
	 * The argument types match invoke$2 and invoke$3, which read the ObjectRef's element at call
	 * time rather than when this object is built.
	 */
	public AwS260S0300000_38_I1(ObjectRef disposableRef, LogSink5 logSink, AnimationAction action, int i) {
		super(0);
		this.$t = i;
		this.l0 = disposableRef;
		this.l1 = logSink;
		this.l2 = action;
	}
	public AwS260S0300000_38_I1(PowerListView listView, CreatorRankingSubPageFragment fragment, PostTask task, int i) {
		super(0);
		this.$t = i;
		this.l0 = listView;
		this.l1 = fragment;
		this.l2 = task;
	}
	public AwS260S0300000_38_I1(MediaPickerAdapter adapter, DiffResult result, List list, int i) {
		super(0);
		this.$t = i;
		this.l0 = adapter;
		this.l1 = result;
		this.l2 = list;
	}
	public AwS260S0300000_38_I1(BannerHolder4 holder, View view, ButtonViewFactory factory, int i) {
		super(0);
		this.$t = i;
		this.l0 = holder;
		this.l1 = view;
		this.l2 = factory;
	}
	/**
	 * All three arguments share one type, so only their order tells them apart; invoke$8 prints l0
	 * as "from", l1 as "to" and l2 as "source".
	 */
	public AwS260S0300000_38_I1(ShareContext from, ShareContext to, ShareContext source, int i) {
		super(0);
		this.$t = i;
		this.l0 = from;
		this.l1 = to;
		this.l2 = source;
	}
	public AwS260S0300000_38_I1(View rootView, ViewGroup container, ButtonLayoutConfig config, int i) {
		super(0);
		this.$t = i;
		this.l0 = rootView;
		this.l1 = container;
		this.l2 = config;
	}
	public AwS260S0300000_38_I1(FrameLayout frameLayout, TextView textView, View view, int i) {
		super(0);
		this.$t = i;
		this.l0 = frameLayout;
		this.l1 = textView;
		this.l2 = view;
	}
	public AwS260S0300000_38_I1(Fragment fragment, RankTabParams tabParams, OfflineRankRootController controller, int i) {
		super(0);
		this.$t = i;
		this.l0 = fragment;
		this.l1 = tabParams;
		this.l2 = controller;
	}
	/**
	 * This overload and the next both take a RankListController first and differ only in the
	 * second argument's type. The RankInfo form feeds invoke$17 and invoke$18, while the Gap form
	 * feeds invoke$16.
	 */
	public AwS260S0300000_38_I1(RankListController controller, RankInfo rankInfo, DataChannel channel, int i) {
		super(0);
		this.$t = i;
		this.l0 = controller;
		this.l1 = rankInfo;
		this.l2 = channel;
	}
	public AwS260S0300000_38_I1(RankListController controller, RankListV2Response.Gap gap, Context context, int i) {
		super(0);
		this.$t = i;
		this.l0 = controller;
		this.l1 = gap;
		this.l2 = context;
	}
	public AwS260S0300000_38_I1(LiveSubMediaModel mediaModel, IHostSubscription.Result.PhotoFile photoFile, EmotesStyleProvider styleProvider, int i) {
		super(0);
		this.$t = i;
		this.l0 = mediaModel;
		this.l1 = photoFile;
		this.l2 = styleProvider;
	}
	public AwS260S0300000_38_I1(StandardFeedBottomBannerView bannerView, StandardFeedBottomBannerConfig.TitleConfig titleConfig, Function0 function, int i) {
		super(0);
		this.$t = i;
		this.l0 = bannerView;
		this.l1 = titleConfig;
		this.l2 = function;
	}
	public AwS260S0300000_38_I1(MusicModel musicModel, VerticalMusicViewV2 musicView, Map map, int i) {
		super(0);
		this.$t = i;
		this.l0 = musicModel;
		this.l1 = musicView;
		this.l2 = map;
	}
	public AwS260S0300000_38_I1(VerticalMusicViewV2 musicView, EditPanelHelper panelHelper, MusicModel musicModel, int i) {
		super(0);
		this.$t = i;
		this.l0 = musicView;
		this.l1 = panelHelper;
		this.l2 = musicModel;
	}
	public AwS260S0300000_38_I1(FeedCommonBannerProtocol protocol, BannerItem bannerItem, BannerCommonAction action, int i) {
		super(0);
		this.$t = i;
		this.l0 = protocol;
		this.l1 = bannerItem;
		this.l2 = action;
	}
	public AwS260S0300000_38_I1(Throwable error, DspMusicListResponse response, OpenLinkShareMainActivity activity, int i) {
		super(0);
		this.$t = i;
		this.l0 = error;
		this.l1 = response;
		this.l2 = activity;
	}
	// Runs the lambda body selected by $t.
	@Override
	public final Object invoke() {
		// Delegating to static methods keeps each body separate, and every body receives this
		// instance explicitly as self.
		switch($t) {
			case 0:return invoke$0(this);
			case 1:return invoke$1(this);
			case 2:return invoke$2(this);
			case 3:return invoke$3(this);
			case 4:return invoke$4(this);
			case 5:return invoke$5(this);
			case 6:return invoke$6(this);
			case 7:return invoke$7(this);
			case 8:return invoke$8(this);
			case 9:return invoke$9(this);
			case 10:return invoke$10(this);
			case 11:return invoke$11(this);
			case 12:return invoke$12(this);
			case 13:return invoke$13(this);
			case 14:return invoke$14(this);
			case 15:return invoke$15(this);
			case 16:return invoke$16(this);
			case 17:return invoke$17(this);
			case 18:return invoke$18(this);
		}
		return null;
	}
	/**
	 * Reports a ready event whose JSON carries the media model's id, the photo's base64 payload
	 * and the emote show style, stamped with the current wall-clock time.
	 */
	public static final Object invoke$0(AwS260S0300000_38_I1 self) {
		// JSONObject.put declares the checked JSONException, so the body is wrapped and any
		// Throwable is passed to rethrow$ to escape through invoke, which declares no checked
		// exceptions.
		try {
			JSONObject jSONObject = new JSONObject();
			LiveSubMediaModel liveSubMediaModel = (LiveSubMediaModel) self.l0;
			IHostSubscription.Result.PhotoFile photoFile = (IHostSubscription.Result.PhotoFile) self.l1;
			EmotesStyleProvider emotesStyleProvider = (EmotesStyleProvider) self.l2;
			jSONObject.put("id", liveSubMediaModel.getUuidStr());
			jSONObject.put("base64Data", photoFile.base64);
			jSONObject.put("with_text_sticker", emotesStyleProvider.getEmotesShowStyle());
			EventReporter11.report("chooseImageForSubReady", jSONObject, System.currentTimeMillis(), false);
			return Unit.INSTANCE;
		} catch (Throwable throwable) {
			throw rethrow$(throwable);
		}
	}

	/**
	 * Opens the edit panel for the captured music model only when the view has a lifecycle scope.
	 * With a null scope the call does nothing and still returns Unit.
	 */
	public static final Object invoke$6(AwS260S0300000_38_I1 self) {
		LifecycleCoroutineScope lifecycleCoroutineScope = ((VerticalMusicViewV2) self.l0).getLifecycleScope();
		if (lifecycleCoroutineScope != null) {
			((EditPanelHelper) self.l1).show((MusicModel) self.l2, lifecycleCoroutineScope);
		}
		return Unit.INSTANCE;
	}

	/**
	 * Opens a rank link whose URL is tagged with the current page height in dp. The height comes
	 * from the root fragment's view when the chain controller, page controller, root controller,
	 * fragment and view is complete, and from HeightHelper otherwise.
	 */
	public static final Object invoke$16(AwS260S0300000_38_I1 self) {
		RankListController rankListController = (RankListController) self.l0;
		RankPageController rankPageController;
		RankRootController rankRootController;
		Fragment fragment;
		View view;
		int height;
		if (rankListController != null && (rankPageController = rankListController.pageController) != null && (rankRootController = rankPageController.rootController) != null && (fragment = rankRootController.fragment) != null && (view = fragment.getView()) != null) {
			height = view.getHeight();
		} else {
			// Fallback path: the fragment may still be null here, and ready stays true unless a
			// root view model exists and reports otherwise.
			RankListController rankListController2 = (RankListController) self.l0;
			Fragment fragment2 = null;
			boolean ready = true;
			RankPageController rankPageController2;
			RankRootController rankRootController2;
			if (rankListController2 != null && (rankPageController2 = rankListController2.pageController) != null && (rankRootController2 = rankPageController2.rootController) != null) {
				fragment2 = rankRootController2.fragment;
			}
			if (rankListController2 != null) {
				RankRootViewModel rankRootViewModel = rankListController2.getRootViewModel();
				if (rankRootViewModel != null) {
					ready = rankRootViewModel.ready;
				}
			}
			height = HeightHelper.computeHeight(fragment2, ready);
		}
		// The height is converted to dp and then truncated to an int before becoming a string, so
		// the URL always carries a whole number.
		String heightValue = String.valueOf((int) ResourceUtils.toDp(height));
		RankListV2Response.Gap gap = (RankListV2Response.Gap) self.l1;
		RankListV2Response.GapExtra gapExtra;
		RankListV2Response.BottomBarAnchorSkipStruct skipInfo;
		String skipSchema;
		// Any missing link in the gap, gapExtra, skipInfo or skipSchema chain yields an empty
		// schema instead of a NullPointerException.
		if (gap == null || (gapExtra = gap.gapExtra) == null || (skipInfo = gapExtra.skipInfo) == null || (skipSchema = skipInfo.skipSchema) == null) {
			skipSchema = "";
		}
		Uri uri = UriProtector.parse(skipSchema);
		// The skip schema carries a nested URL in its "url" query parameter. That inner URL gets
		// its own height parameter and is written back in place of the old value, and the outer
		// URI also receives a height parameter. With a height of 300 dp, both the nested page and
		// the outer link see height=300.
		String innerUrl = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "url");
		Uri.Builder builder = UriProtector.parse(innerUrl != null ? innerUrl : "").buildUpon();
		builder.appendQueryParameter("height", heightValue);
		String targetUrl = ViewUtils4.replaceQueryParameter(uri, "url", builder.toString()).buildUpon().appendQueryParameter("height", heightValue).build().toString();
		// The final URL is passed to the action handler service with the captured Context, which
		// is l2 in the Gap constructor.
		ServiceLocator7.get(IActionHandlerService.class).handle((Context) self.l2, targetUrl);
		return Unit.INSTANCE;
	}

	/**
	 * The text view is added to the frame layout first and the third view second, so the two calls
	 * fix the order of the two children.
	 */
	public static Object invoke$13(AwS260S0300000_38_I1 self) {
		ViewUtils.addToContainer((TextView) self.l1, (FrameLayout) self.l0);
		ViewUtils.addToContainer((View) self.l2, (FrameLayout) self.l0);
		return Unit.INSTANCE;
	}

	/**
	 * Builds a ButtonLayoutHelper and returns it as the callback's result. l0 is used only when it
	 * is a ViewGroup, and l1 only when it is a ViewGroup; otherwise null is passed. When the root
	 * is not a ViewGroup, both child lookups are skipped and null is passed for them too.
	 */
	public static final Object invoke$1(AwS260S0300000_38_I1 self) {
		View rootView = self.l0 instanceof ViewGroup ? (View) self.l0 : null;
		ViewGroup container = self.l1 instanceof ViewGroup ? (ViewGroup) self.l1 : null;
		ButtonLayoutConfig buttonLayoutConfig = (ButtonLayoutConfig) self.l2;
		// The callback handed to the helper wraps the same config whose options are passed
		// alongside it.
		return new ButtonLayoutHelper(rootView != null ? (ViewGroup) rootView.findViewById(online.lihon.tiktok.R.id.def) : null, container, rootView != null ? (ViewGroup) rootView.findViewById(online.lihon.tiktok.R.id.hw_) : null, buttonLayoutConfig.options, new AwS603S0100000_38_I1(buttonLayoutConfig, 0));
	}

	/**
	 * Decrements a shared counter and removes the frame task from the renderer once the count
	 * drops to zero or below. For example, 1 becomes 0 and removes the task, while 3 becomes 2 and
	 * leaves it. Because the check uses the value before the decrement, exactly one call crosses
	 * from 1 to 0.
	 */
	public static final Object invoke$5(AwS260S0300000_38_I1 self) {
		IntRef intRef = (IntRef) self.l0;
		int previous = intRef.element;
		intRef.element = previous - 1;
		if (previous <= 1) {
			((CameraRenderImpl) self.l1).removeTask((FrameTask3) self.l2);
		}
		return Unit.INSTANCE;
	}

	public static final Object invoke$8(AwS260S0300000_38_I1 self) {
		// Compares references, not equals, so two distinct but equal contexts still count as
		// changed.
		boolean changed = (ShareContext) self.l0 != (ShareContext) self.l1;
		// Returns a message rather than Unit. When l0 and l1 are the same reference, the text ends
		// after "after copy;" with an empty tail. When they differ, it also prints all three
		// contexts.
		return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("context changed: ").append(changed).append(" after copy; \n ").append(changed ? StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("from [").append((ShareContext) self.l0).append("]\n to [").append((ShareContext) self.l1).append("], \n source: [").append((ShareContext) self.l2).append(']')) : ""));
	}

	/**
	 * Dispatches a button-selection action to the banner service, carrying the captured banner
	 * item and action in one event object.
	 */
	public static final Object invoke$12(AwS260S0300000_38_I1 self) {
		((FeedCommonBannerProtocol) self.l0).getBannerService().dispatchAction(BannerCommonTailAction.BannerActionType.BANNER_ACTION_TYPE_BUTTON_SELECTION, new ActionEvent10((BannerItem) self.l1, (BannerCommonAction) self.l2));
		return Unit.INSTANCE;
	}

	/**
	 * Binds the view, then sets hasText, then refreshes; refresh runs last so it sees the updated
	 * flag.
	 */
	public static final Object invoke$9(AwS260S0300000_38_I1 self) {
		((BannerHolder4) self.l0).bindView((View) self.l1);
		BannerHolder4 bannerHolder4 = (BannerHolder4) self.l0;
		ButtonViewFactory buttonViewFactory = (ButtonViewFactory) self.l2;
		TextHolder textHolder;
		// The factory counts as having text only when it is a TextHolder whose text is non-null
		// and at least one character long; every other case leaves hasText false.
		if (buttonViewFactory instanceof TextHolder) {
			textHolder = (TextHolder) buttonViewFactory;
		} else {
			textHolder = null;
		}
		boolean hasText = false;
		if (textHolder != null) {
			CharSequence charSequence = textHolder.text;
			if (charSequence != null && charSequence.length() > 0) {
				hasText = true;
			}
		}
		bannerHolder4.hasText = hasText;
		((BannerHolder4) self.l0).refresh();
		return Unit.INSTANCE;
	}

	/**
	 * Cancels a running animation: when the ref holds a disposable that is not yet disposed, it
	 * logs the action, disposes it and tells the log sink to cancel the action. A null or already
	 * disposed element makes the call do nothing.
	 */
	public static final Object invoke$3(AwS260S0300000_38_I1 self) {
		Map<String, Object> map = EmptyExtras.EMPTY;
		Disposable2 disposable = (Disposable2) ((ObjectRef) self.l0).element;
		if (disposable != null && !disposable.isDisposed()) {
			LogSink5 logSink5 = (LogSink5) self.l1;
			StringBuilder sb = StringBuilderUtils.newBuilder();
			sb.append("handleAnimation, PATH_ANIMATION_TYPE cancel action ");
			sb.append((AnimationAction) self.l2);
			logSink5.log(StringBuilderUtils.build(sb));
			// The element is read again from the shared ref right before dispose, so the
			// disposable current at that moment is the one that gets disposed.
			Disposable2 disposable2 = (Disposable2) ((ObjectRef) self.l0).element;
			if (disposable2 != null) {
				disposable2.dispose();
			}
			((LogSink5) self.l1).cancel((AnimationAction) self.l2);
		}
		return Unit.INSTANCE;
	}

	/**
	 * Applies a downloaded music choice, but only when the model's id equals
	 * MusicStatus.defaultMusicId. Intrinsics.areEqual compares null-safely, and any other id skips
	 * the whole body and just returns Unit.
	 */
	public static final Object invoke$7(AwS260S0300000_38_I1 self) {
		MusicModel musicModel = (MusicModel) self.l0;
		boolean isAiTab = false;
		if (musicModel != null && Intrinsics.areEqual(MusicStatus.defaultMusicId, musicModel.getMusicId())) {
			MusicModel musicModel1 = (MusicModel) self.l0;
			boolean isRecommendedFav = (musicModel1 != null ? musicModel1.getMusicItemType() : null) == MusicModel.MusicItemType.RECOMMENDED_FAV_MUSIC;
			VerticalMusicViewV2 verticalMusicViewV2 = (VerticalMusicViewV2) self.l1;
			boolean isAiMusic;
			// isAiMusic is checked only on the AI tab; on any other tab it stays false.
			if (verticalMusicViewV2.tab == MusicTab.TAB_AI) {
				isAiMusic = verticalMusicViewV2.isAiMusic((MusicModel) self.l0);
			} else {
				isAiMusic = false;
			}
			MusicAdapter musicAdapter = ((VerticalMusicViewV2) self.l1).getMusicAdapter();
			MusicModel musicModel2 = (MusicModel) self.l0;
			// When the model has an extended music list, the music panel is disabled before the
			// music is applied.
			if (musicModel2 != null && musicModel2.hasExtendMusicList()) {
				Context3 panelContext = ((VerticalMusicViewV2) self.l1).panelContext;
				panelContext.musicPanel.setEnabled(false);
			}
			Context3 panelContext2 = ((VerticalMusicViewV2) self.l1).panelContext;
			MusicPanel2 musicPanel2 = panelContext2.musicPanel;
			AVMusic aVMusic = new AVMusicConverter().apply((MusicModel) self.l0);
			MultiChoose multiChoose = new MultiChoose((MusicModel) self.l0, (Map) self.l2);
			Long l = ((VerticalMusicViewV2) self.l1).downloadId;
			MusicTab tab = ((VerticalMusicViewV2) self.l1).tab;
			if (tab == MusicTab.TAB_AI) {
				isAiTab = true;
			}
			String stringValue = tab.getStringValue();
			MusicModel musicModel3 = (MusicModel) self.l0;
			String musicId;
			String recentInfo;
			// Recent-music info is looked up by music id and becomes null when the id or the
			// recent state is missing.
			if (musicModel3 != null && (musicId = musicModel3.getMusicId()) != null) {
				RecentMusicState recentMusicState = ((VerticalMusicViewV2) self.l1).getRecentMusicState();
				recentInfo = recentMusicState != null ? recentMusicState.findByMusicId(musicId) : null;
			} else {
				recentInfo = null;
			}
			// The panel receives the converted AVMusic, a MultiChoose pairing the model with the
			// captured map, the view's download id, and the computed tab and music flags.
			musicPanel2.applyMusic(aVMusic, multiChoose, l, isAiTab, isRecommendedFav, false, isAiMusic, stringValue, recentInfo, false);
			Logger11.logInfo(ExperimentLogger.TAG, "VerticalMusicView", "onMultiMusicDownloadSuccess: onMusicChoose real success");
			// Setting the adapter position to -1 clears its current position after the choice is
			// applied. The view is then told about the choice, and the selection is reported last
			// with the same flags.
			if (musicAdapter != null) {
				musicAdapter.setCurrentPosition(-1);
			}
			((VerticalMusicViewV2) self.l1).onMusicChoose((MusicModel) self.l0);
			VerticalMusicViewV2 verticalMusicViewV25 = (VerticalMusicViewV2) self.l1;
			verticalMusicViewV25.panelContext.musicPanel.reportMusicSelected((MusicModel) self.l0, isAiMusic, verticalMusicViewV25.tab.getStringValue(), ((VerticalMusicViewV2) self.l1).downloadId);
		}
		return Unit.INSTANCE;
	}

	/**
	 * Installs the tail click listener, passing the title config's dismiss-on-click flag and the
	 * captured Function0 as the click action.
	 */
	public static final Object invoke$10(AwS260S0300000_38_I1 self) {
		((StandardFeedBottomBannerView) self.l0).setTailClickListener(((StandardFeedBottomBannerConfig.TitleConfig) self.l1).clickableTailDismissOnClick, (Function0) self.l2);
		return Unit.INSTANCE;
	}

	/**
	 * Same cancel sequence as invoke$3: it acts only when the ref holds a live disposable, and
	 * then logs, disposes and cancels in that order.
	 */
	public static final Object invoke$2(AwS260S0300000_38_I1 self) {
		Map<String, Object> map = EmptyExtras.EMPTY;
		Disposable2 disposable = (Disposable2) ((ObjectRef) self.l0).element;
		if (disposable != null && !disposable.isDisposed()) {
			LogSink5 logSink5 = (LogSink5) self.l1;
			StringBuilder sb = StringBuilderUtils.newBuilder();
			sb.append("handleAnimation, PATH_ANIMATION_TYPE cancel action ");
			sb.append((AnimationAction) self.l2);
			logSink5.log(StringBuilderUtils.build(sb));
			Disposable2 disposable2 = (Disposable2) ((ObjectRef) self.l0).element;
			if (disposable2 != null) {
				disposable2.dispose();
			}
			((LogSink5) self.l1).cancel((AnimationAction) self.l2);
		}
		return Unit.INSTANCE;
	}

	/**
	 * Passes the precomputed diff result and the new list to the adapter together so both describe
	 * the same update.
	 */
	public static final Object invoke$14(AwS260S0300000_38_I1 self) {
		((MediaPickerAdapter) self.l0).updateMediaList((DiffResult) self.l1, (List) self.l2);
		return Unit.INSTANCE;
	}

	/**
	 * Sends rule parameters and reports a rank click only when the controller, its list view model
	 * and that model's rank view are all present. The report location is the rank name plus
	 * "_unstable_location", so a rank named "weekly" yields "weekly_unstable_location".
	 */
	public static final Object invoke$17(AwS260S0300000_38_I1 self) {
		RankListController rankListController = (RankListController) self.l0;
		if (rankListController != null) {
			RankListViewModel rankListViewModel = rankListController.getListViewModel();
			if (rankListViewModel != null) {
				RankListV2Response.RankView rankView = rankListViewModel.rankView;
				if (rankView != null) {
					IBaseController baseController = (RankListController) self.l0;
					RankInfo rankInfo = (RankInfo) self.l1;
					DataChannel dataChannel = (DataChannel) self.l2;
					if (baseController != null) {
						// The controller, rank data and the rank view's rule URL are packed into
						// RankRuleParams before the click is reported.
						baseController.send(new RankRuleParams(rankInfo.data, rankView.ruleUrl));
					}
					RankDataHolder rankDataHolder = rankInfo.data;
					StringBuilder sb = StringBuilderUtils.newBuilder();
					sb.append(rankInfo.data.rankInfo.rankName);
					sb.append("_unstable_location");
					RankReporter.reportRankClick(rankDataHolder, rankView, dataChannel, StringBuilderUtils.build(sb));
				}
			}
		}
		return Unit.INSTANCE;
	}

	/**
	 * Same guard and send as invoke$17, but the click is reported under a fixed location label
	 * rather than one built from the rank name.
	 */
	public static final Object invoke$18(AwS260S0300000_38_I1 self) {
		RankListController rankListController = (RankListController) self.l0;
		if (rankListController != null) {
			RankListViewModel rankListViewModel = rankListController.getListViewModel();
			if (rankListViewModel != null) {
				RankListV2Response.RankView rankView = rankListViewModel.rankView;
				if (rankView != null) {
					IBaseController baseController = (RankListController) self.l0;
					RankInfo rankInfo = (RankInfo) self.l1;
					DataChannel dataChannel = (DataChannel) self.l2;
					if (baseController != null) {
						baseController.send(new RankRuleParams(rankInfo.data, rankView.ruleUrl));
					}
					RankDataHolder rankDataHolder = rankInfo.data;
					RankReporter.reportRankClick(rankDataHolder, rankView, dataChannel, "rookie_star_rank_bottom_bar");
				}
			}
		}
		return Unit.INSTANCE;
	}

	/**
	 * Fetches the OfflineRankRootViewModel scoped to the captured fragment, so repeated calls for
	 * the same fragment reach the same instance. It marks the model loaded and ready with the
	 * tab's rank id and copies in the controller's data channel. Unlike most bodies, it returns
	 * the view model itself.
	 */
	public static final Object invoke$4(AwS260S0300000_38_I1 self) {
		ViewModel viewModel = ViewModelProviders.of((Fragment) self.l0).get(OfflineRankRootViewModel.class);
		RankTabParams tabParams = (RankTabParams) self.l1;
		((OfflineRankRootViewModel) viewModel).rankId = tabParams.rankId;
		((OfflineRankRootViewModel) viewModel).hasLoaded = true;
		((OfflineRankRootViewModel) viewModel).ready = true;
		List<RankTabInfo> list = tabParams.tabInfos;
		// Tab params are applied only when tabInfos is non-null and non-empty; otherwise the model
		// keeps its existing tab state.
		if (list != null && !list.isEmpty()) {
			((OfflineRankRootViewModel) viewModel).applyTabParams(tabParams);
		}
		((OfflineRankRootViewModel) viewModel).dataChannel = ((OfflineRankRootController) self.l2).dataChannel;
		return viewModel;
	}

	/**
	 * Handles a failed music fetch by logging the error, storing a failure result and closing the
	 * activity.
	 */
	public static final Object invoke$11(AwS260S0300000_38_I1 self) {
		StringBuilder sb = StringBuilderUtils.newBuilder();
		sb.append("fetchMusic error: ");
		Throwable throwable = (Throwable) self.l0;
		sb.append(throwable != null ? throwable.getMessage() : null);
		Logger4.log("OpenLinkShareMainActivity", StringBuilderUtils.build(sb));
		Throwable throwable2 = (Throwable) self.l0;
		String message;
		// The message comes from the throwable, then from the response, then from the fixed
		// "Unknown error" text. For example, a null throwable and a response with a null message
		// yield "Unknown error".
		if (throwable2 == null || (message = throwable2.getMessage()) == null) {
			DspMusicListResponse dspMusicListResponse = (DspMusicListResponse) self.l1;
			if (dspMusicListResponse != null) {
				message = dspMusicListResponse.message;
				if (message == null) {
					message = "Unknown error";
				}
			} else {
				message = "Unknown error";
			}
		}
		((OpenLinkShareMainActivity) self.l2).setResult(new ShareResult(-1, -1, message));
		((OpenLinkShareMainActivity) self.l2).close();
		return Unit.INSTANCE;
	}

	/**
	 * Posts a PostRunnable onto the list view through HandlerHook, passing the task, the fragment
	 * and the constant 114 as given.
	 */
	public static final Object invoke$15(AwS260S0300000_38_I1 self) {
		HandlerHook.viewPost((PowerListView) self.l0, new PostRunnable((PostTask) self.l2, (CreatorRankingSubPageFragment) self.l1, 114));
		return Unit.INSTANCE;
	}

	// Rethrows a checked exception without declaring it.
	private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
		// Generic type erasure makes this cast unchecked at runtime, so any Throwable passes
		// through unchanged. The RuntimeException return type lets callers write throw
		// rethrow$(t), which satisfies the compiler's flow analysis.
		throw (T) thrown;
	}
}
