/*
 * Shows an image post as a large image in frontImage with a small image in backImage that sits in
 * a top corner and can be dragged to the other corner. onViewCreated must run first: it finds the
 * views, sets their corner options, installs the touch listener and subscribes to view-model
 * events. bindImages reads two per-post entries from the shared feed extras Bundle, keyed by the
 * post aid: a corner bitmask and an optional ImageSlotInfo. These decide which URL goes into each
 * view, and the images not shown are only prefetched. A drag writes the new corner back into that
 * Bundle, so the next bind restores it.
 */
package com.ss.android.ugc.aweme.nows.feed.ui;

import X._00CZ;
import X._02pJ;
import X._02pL;
import X._02qL;
import X._02qU;
import X._02qW;
import X._02qa;
import X._02qc;
import helpers.AreaMonitorProvider;
import helpers.AssemEventBinder;
import helpers.AssemLazyConfig;
import helpers.AssemLazyValue;
import helpers.AssemScopes;
import helpers.AssemViewModelFactory;
import helpers.AvatarUrlMapper;
import app.ui.BlueVUtils;
import helpers.DensityUtils;
import helpers.DimensionUtils;
import helpers.DrawableUtils;
import helpers.ImageDisplayConfig;
import helpers.ImageLoader;
import helpers.ImageOptions;
import helpers.ImageRequest;
import helpers.ImageSlotInfo;
import helpers.ImageStateEvent;
import helpers.ImageTouchListener;
import helpers.ImageVisibilityEvent;
import helpers.InterpolatorFactory;
import helpers.ItemParams;
import helpers.LazyDelegate;
import app.ui.NowCellItem;
import helpers.NowDragLogEvent;
import app.ui.NowEventParams;
import helpers.NowFeedExperiment;
import helpers.NowFeedHierarchyData;
import helpers.NowFeedItem;
import helpers.NowImageEventHandler;
import helpers.NowImageInteraction;
import helpers.NowImageStateHandler;
import helpers.NowPostImageBinder;
import app.ui.NowPostImageFlipHandler;
import app.ui.NowPostImageHideIconAction;
import helpers.NowPostImageHideIconAidAction;
import app.ui.NowPostImageHideIconFallbackAction;
import helpers.NowPostImageHideIconFallbackAidAction;
import app.ui.NowPostImageHideIconRetryAction;
import helpers.NowPostImageHideIconRetryAidAction;
import helpers.NowPostImageIconClickAction;
import app.ui.NowPostImageRetryExposeHandler;
import app.ui.NowPostImageSmartViewHideAction;
import app.ui.NowPostImageSmartViewHideAltAction;
import app.ui.NowPostImageSmartViewHideSecondAction;
import app.ui.NowPostInfoBackFrontImageMapper;
import app.ui.NowPostInfoFrontBackImageMapper;
import app.ui.NowPostInfoThumbnailMapper;
import app.ui.NowPostInfoThumbnailSwapMapper;
import helpers.NowPostItem;
import app.ui.NowRetryLogger;
import helpers.StateIdentityMapper;
import helpers.StateProviderFactory;
import helpers.StringBuilderUtils;
import app.ui.TransformStateReducer;
import app.ui.ViewModelLazyFactory;
import helpers.ViewModelNameSupplier;
import helpers.ViewUtils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.animation.RotateAnimation;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.assem.arch.viewModel.AssemViewModel;
import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.now.NowPostInfo;
import com.ss.android.ugc.aweme.nows.feed.viewmodel.NowAreaMonitorViewModel;

import java.io.Serializable;

public final class NowPostImageAssem extends NowPostTypeAssem<NowPostImageAssem, NowPostItem> implements NowImageInteraction {
	/**
	 * Holds a single property reference, passed to viewModelDelegate.getValue to fetch the
	 * NowAreaMonitorViewModel.
	 */
	public static final _02qL<Object>[] propertyReferences = new _02qL[]{
			new _02qU(NowPostImageAssem.class, "areaMonitorVM", "getAreaMonitorVM()Lcom/ss/android/ugc/aweme/nows/feed/viewmodel/NowAreaMonitorViewModel;", 0)
	};
	public ConstraintLayout constraintLayout;
	public SmartImageView frontImage;
	public SmartImageView backImage;
	public TuxIconView loadingIcon;
	public TuxIconView retryIcon;
	/**
	 * Reset to false on every onBind; sendRetryClick logs nothing while it is false.
	 */
	public boolean retryEnabled;
	public RotateAnimation rotateAnimation;
	/**
	 * Read once per instance; the constructor creates lifecycleHelper only when this is negative.
	 */
	public final int featureFlag = NowFeedExperiment.VALUE;
	/**
	 * Resolved lazily from the key below; its extras Bundle is where the per-post flip state and
	 * corner position live, shared across binds.
	 */
	public final AssemLazyValue nowFeedDataLazy = new AssemLazyValue(checkSupervisorPrepared(), new StateProviderFactory(this, NowFeedHierarchyData.class, "now_feed_hierarchy_data_key"));
	public final LazyDelegate viewModelDelegate;
	public final _02pL lifecycleHelper;

	@Override
	public void flipImages() {
		AssemEventBinder.withState(getPostViewModel(), new NowPostImageFlipHandler(this));
	}

	@Override
	public void bindImages() {
		// Requires a bound item, since .aweme is read from it without a null check.
		NowPostInfo nowPostInfo = ((NowPostItem) (LLJJJIL != null ? ((ItemParams) LLJJJIL).item : null)).aweme.nowPostInfo;
		ViewUtils.applyVisibility(0, this.frontImage);
		ViewUtils.setVisibility(this.retryIcon, 8);
		Bundle bundle = this.getNowFeedData().extras;
		// The default 17 sets both bits (0x10 | 0x1), so a post with no saved entry puts the small
		// image at the start and top corner.
		int i = this.getNowFeedData().extras.getInt(this.getSmallWindowPositionKey(), 17);
		// Bit 0x10 pins the small image to the start edge, bit 0x1 to the top edge.
		boolean z = (i & 16) > 0;
		boolean z2 = (i & 1) > 0;
		_00CZ cz = new _00CZ();
		cz.LJII(this.constraintLayout);
		cz.LJFF(this.backImage.getId());
		// The horizontal side (6 or 7) follows the start bit and the vertical side (3 or 4)
		// follows the top bit, joining the same side of backImage and the layout, so 17 gives 6
		// and 3.
		int i2 = z ? 6 : 7;
		cz.LJIIIIZZ(this.backImage.getId(), i2, this.constraintLayout.getId(), i2);
		int i3 = z2 ? 3 : 4;
		cz.LJIIIIZZ(this.backImage.getId(), i3, this.constraintLayout.getId(), i3);
		cz.LJIILJJIL(0.382f, this.backImage.getId());
		cz.LJJ(this.backImage.getId(), "H,3:4");
		cz.LIZIZ(this.constraintLayout);
		DrawableUtils.setRoundedCorners(this.backImage, DensityUtils.roundToInt((float) DimensionUtils.dp(16)), DensityUtils.roundToInt((float) DimensionUtils.dp(16)), DensityUtils.roundToInt((float) DimensionUtils.dp(16)), DensityUtils.roundToInt((float) DimensionUtils.dp(16)), false, 16);
		// Entry is per post; if it is missing or not an ImageSlotInfo, the else branch below loads
		// the default arrangement.
		Serializable serializable2 = bundle.getSerializable(getFlipStateKey());
		ImageSlotInfo slotInfo;
		if ((serializable2 instanceof ImageSlotInfo) && (slotInfo = (ImageSlotInfo) serializable2) != null) {
			switch (slotInfo.largeImage) {
				// Large view shows the back image and the front image is only prefetched; this is
				// the same URL choice as the no-state branch, but it also pushes state to the post
				// view model.
				case BACK_IMAGE: {
					String aid = ((NowPostItem) (LLJJJIL != null ? ((ItemParams) LLJJJIL).item : null)).aweme.getAid();
					BlueVUtils.loadNowImage(this.frontImage, (NowFeedItem) (LLJJJIL != null ? ((ItemParams) LLJJJIL).item : null), 1, nowPostInfo != null ? nowPostInfo.backImage : null, new NowPostImageHideIconFallbackAction(this), new NowPostImageHideIconFallbackAidAction(aid, this), 8);
					loadImage(nowPostInfo != null ? nowPostInfo.frontImage : null);
					AssemViewModel model = getPostViewModel();
					NowPostInfoFrontBackImageMapper mapper = new NowPostInfoFrontBackImageMapper(nowPostInfo);
					model.setState(new TransformStateReducer(mapper));
					break;
				}
				// Opposite of BACK_IMAGE: the large view shows the front image and the back image
				// is prefetched.
				case FRONT_IMAGE: {
					String aid2 = ((NowPostItem) (LLJJJIL != null ? ((ItemParams) LLJJJIL).item : null)).aweme.getAid();
					BlueVUtils.loadNowImage(this.frontImage, (NowFeedItem) (LLJJJIL != null ? ((ItemParams) LLJJJIL).item : null), 1, nowPostInfo != null ? nowPostInfo.frontImage : null, new NowPostImageHideIconRetryAction(this), new NowPostImageHideIconRetryAidAction(aid2, this), 8);
					loadImage(nowPostInfo != null ? nowPostInfo.backImage : null);
					AssemViewModel model2 = getPostViewModel();
					NowPostInfoBackFrontImageMapper mapper2 = new NowPostInfoBackFrontImageMapper(nowPostInfo);
					model2.setState(new TransformStateReducer(mapper2));
					break;
				}
				default:
					break;
			}
			switch (slotInfo.smallImage) {
				// The small view shows the front thumbnail and the back thumbnail is prefetched,
				// the pair flipImages may switch to.
				case FRONT_THUMBNAIL: {
					BlueVUtils.loadNowImage(this.backImage, (NowFeedItem) (LLJJJIL != null ? ((ItemParams) LLJJJIL).item : null), 1, nowPostInfo != null ? nowPostInfo.frontImageThumbnail : null, null, new NowPostImageSmartViewHideAltAction(this), 16);
					loadImage(nowPostInfo != null ? nowPostInfo.backImageThumbnail : null);
					AssemViewModel model3 = getPostViewModel();
					NowPostInfoThumbnailMapper d = new NowPostInfoThumbnailMapper(nowPostInfo);
					model3.setState(new TransformStateReducer(d));
					break;
				}
				case BACK_THUMBNAIL: {
					BlueVUtils.loadNowImage(this.backImage, (NowFeedItem) (LLJJJIL != null ? ((ItemParams) LLJJJIL).item : null), 1, nowPostInfo != null ? nowPostInfo.backImageThumbnail : null, null, new NowPostImageSmartViewHideSecondAction(this), 16);
					loadImage(nowPostInfo != null ? nowPostInfo.frontImageThumbnail : null);
					AssemViewModel model4 = getPostViewModel();
					NowPostInfoThumbnailSwapMapper h = new NowPostInfoThumbnailSwapMapper(nowPostInfo);
					model4.setState(new TransformStateReducer(h));
					break;
				}
				default:
					break;
			}
		} else {
			// No saved flip state: same URLs as BACK_IMAGE plus FRONT_THUMBNAIL, but with the
			// plain hide-icon actions and no view-model state update.
			String aid3 = ((NowPostItem) (LLJJJIL != null ? ((ItemParams) LLJJJIL).item : null)).aweme.getAid();
			BlueVUtils.loadNowImage(this.frontImage, (NowFeedItem) (LLJJJIL != null ? ((ItemParams) LLJJJIL).item : null), 1, nowPostInfo != null ? nowPostInfo.backImage : null, new NowPostImageHideIconAction(this), new NowPostImageHideIconAidAction(aid3, this), 8);
			BlueVUtils.loadNowImage(this.backImage, (NowFeedItem) (LLJJJIL != null ? ((ItemParams) LLJJJIL).item : null), 1, nowPostInfo != null ? nowPostInfo.frontImageThumbnail : null, null, new NowPostImageSmartViewHideAction(this), 16);
			loadImage(nowPostInfo != null ? nowPostInfo.frontImage : null);
			loadImage(nowPostInfo != null ? nowPostInfo.backImageThumbnail : null);
		}
		SmartImageView smartImageView = this.backImage;
		if (smartImageView == null) {
			smartImageView = null;
		}
		BlueVUtils.bindImageInfo(smartImageView, nowPostInfo, 0);
	}

	@Override
	public void onSmallImageDragged(float f) {
		// Screen position of the layout, used to find its horizontal midpoint on screen.
		int[] is = new int[2];
		this.constraintLayout.getLocationOnScreen(is);
		int width = (this.constraintLayout.getWidth() / 2) + is[0];
		float x = this.constraintLayout.getX();
		// True when the drop x lies between the layout's x and that midpoint, that is, in the left
		// half; for example, a layout at screen x 0 with width 1080 gives midpoint 540, so a drop
		// at 300 is left.
		boolean z = f <= ((float) width) && ((float) x) <= f;
		Context context = getContext();
		boolean isRtl = context != null && DrawableUtils.isRtl(context);
		// The left half is the start side only in left-to-right layouts, so the RTL check flips
		// it; a right-half drop in RTL counts as start.
		boolean z2 = z ? !isRtl : isRtl;
		int margin = DensityUtils.roundToInt((float) DimensionUtils.dp(16));
		// Left corner sits at the margin; right corner at width minus margin minus the small image
		// width, for example 1080 - 48 - 400 = 632 px.
		int targetX = z ? margin : (this.constraintLayout.getWidth() - margin) - this.backImage.getWidth();
		this.backImage.animate().x((float) targetX).y((float) margin).setDuration(300).setInterpolator(InterpolatorFactory.defaultInterpolator()).start();
		Integer integer = this.getNowFeedData().extras.getInt(this.getSmallWindowPositionKey(), 17);
		// Written only when the start bit changes; the value written always sets the top bit, so a
		// drag from saved 17 to the right in LTR stores 1.
		if (((integer.intValue() & 16) > 0) != z2) {
			this.getNowFeedData().extras.putInt(this.getSmallWindowPositionKey(), (z2 ? 16 : 0) | 1);
		}
		// The corner label follows the screen half (z), not the start/end value stored above.
		NowEventParams.reportEvent("change_front_now_position", new NowDragLogEvent((NowCellItem) (LLJJJIL != null ? ((ItemParams) LLJJJIL).item : null), "drag", z ? "top_left_corner" : "top_right_corner", NowEventParams.enterFrom(this.getNowFeedData().pageSource, (NowFeedItem) (LLJJJIL != null ? ((ItemParams) LLJJJIL).item : null))));
	}

	@Override
	public void onBind(Object obj) {
		NowPostImageBinder.bind(this, getPostViewModel());
		// Each new bind starts with retry logging off.
		this.retryEnabled = false;
	}

	public void onViewCreated(View view) {
		this.constraintLayout = (ConstraintLayout) view.findViewById(1678115206);
		this.retryIcon = (TuxIconView) view.findViewById(1678114987);
		this.loadingIcon = (TuxIconView) view.findViewById(1678115425);
		this.frontImage = (SmartImageView) view.findViewById(1678115324);
		this.backImage = (SmartImageView) view.findViewById(1678115343);
		SmartImageView smartImageView = this.frontImage;
		if (smartImageView == null) {
			smartImageView = null;
		}
		ImageOptions ifo = new ImageOptions();
		ifo.cornerRadius = DimensionUtils.dp(28);
		smartImageView.setCircleOptions(new ImageDisplayConfig(ifo));
		SmartImageView smartImageView2 = this.backImage;
		if (smartImageView2 == null) {
			smartImageView2 = null;
		}
		ImageOptions ifo2 = new ImageOptions();
		ifo2.cornerRadius = DimensionUtils.dp(18);
		float f = DimensionUtils.dp(2);
		ifo2.borderColor = -16777216;
		ifo2.borderWidth = f;
		smartImageView2.setCircleOptions(new ImageDisplayConfig(ifo2));
		SmartImageView smartImageView3 = this.backImage;
		if (smartImageView3 == null) {
			smartImageView3 = null;
		}
		// The touch listener gets the small image, the layout and this assem as its
		// NowImageInteraction callback.
		smartImageView3.setOnTouchListener(new ImageTouchListener(smartImageView3, this.constraintLayout, this));
		getPostViewModel().p53(this, AssemScopes.defaultConfig());
		// Visibility events come from the area-monitor view model and image-state events from the
		// post view model.
		AssemEventBinder.selectSubscribe(this, (AssemViewModel) this.viewModelDelegate.getValue(this, propertyReferences[0]), ImageVisibilityEvent.INSTANCE, AssemScopes.defaultConfig(), new NowImageEventHandler(), 4);
		AssemEventBinder.selectSubscribe(this, getPostViewModel(), ImageStateEvent.INSTANCE, AssemScopes.defaultConfig(), new NowImageStateHandler(), 4);
	}

	@Override
	public void showLoadFailed() {
		// Stops the loading spinner's animation before hiding it, then shows the retry icon with
		// its click action.
		this.loadingIcon.clearAnimation();
		ViewUtils.setVisibility(this.loadingIcon, 8);
		ViewUtils.applyVisibility(0, this.frontImage);
		ViewUtils.setVisibility(this.retryIcon, 0);
		ViewUtils.setOnClick(this.retryIcon, new NowPostImageIconClickAction(this));
		// Reads the area-monitor view model state to report the retry icon exposure.
		AssemEventBinder.withState((AssemViewModel) this.viewModelDelegate.getValue(this, propertyReferences[0]), new NowPostImageRetryExposeHandler(this));
	}

	// Layout resource id of this assem.
	public int dr() {
		return 1678180492;
	}

	@Override
	public SmartImageView getLargeImageView() {
		return this.frontImage;
	}

	@Override
	public SmartImageView getSmallImageView() {
		return this.backImage;
	}

	public NowPostImageAssem() {
		_02qc kClass = _02qW.LIZ(NowAreaMonitorViewModel.class);
		// Creates the lazy delegate for NowAreaMonitorViewModel that propertyReferences[0]
		// resolves through.
		this.viewModelDelegate = ViewModelLazyFactory.assemViewModel(this, AssemViewModelFactory.defaultKey(this, (_02qa) kClass), null, AssemLazyConfig.DEFAULT, new ViewModelNameSupplier(kClass), null, StateIdentityMapper.INSTANCE);
		// Left null unless featureFlag is negative.
		this.lifecycleHelper = featureFlag < 0 ? _02pJ.LIZIZ(new AreaMonitorProvider()) : null;
	}

	public final String getFlipStateKey() {
		// Key is "FlipState-" plus the post aid, so each post keeps its own flip entry in the
		// shared Bundle.
		return StringBuilderUtils.release(StringBuilderUtils.obtain().append("FlipState-").append(((NowPostItem) (LLJJJIL != null ? ((ItemParams) LLJJJIL).item : null)).aweme.getAid()));
	}

	public final NowFeedHierarchyData getNowFeedData() {
		return (NowFeedHierarchyData) this.nowFeedDataLazy.getValue();
	}

	public final String getSmallWindowPositionKey() {
		// Key is "SmallWindowPosition-" plus the post aid, holding the 0x10/0x1 corner bitmask
		// read by bindImages and written by onSmallImageDragged.
		return StringBuilderUtils.release(StringBuilderUtils.obtain().append("SmallWindowPosition-").append(((NowPostItem) (LLJJJIL != null ? ((ItemParams) LLJJJIL).item : null)).aweme.getAid()));
	}

	/**
	 * Only prefetches the image into the loader; it does not display it in any view.
	 */
	public final void loadImage(UrlModel urlModel) {
		ImageRequest request = ImageLoader.load(AvatarUrlMapper.convert(urlModel));
		// RGB_565 takes 2 bytes per pixel instead of the 4 of ARGB_8888 and has no alpha channel.
		request.bitmapConfig = Bitmap.Config.RGB_565;
		request.withContext(getContext());
		request.prefetch();
	}

	public final void sendRetryClick(boolean z) {
		// Logs only after retryEnabled has been set; the flag passes through to the log payload
		// unchanged.
		if (this.retryEnabled) {
			NowCellItem fc = (NowCellItem) (LLJJJIL != null ? ((ItemParams) LLJJJIL).item : null);
			NowFeedHierarchyData s = this.getNowFeedData();
			NowEventParams.logEvent("click_now_retry", new NowRetryLogger(fc, s, z));
		}
	}
}
