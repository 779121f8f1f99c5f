/*
 * Positions and animates the photo-mode content views inside one root view. The constructor looks
 * up the title, the container, the cover image, two icons and the ProgressBarView once.
 * updateLayout measures the feed layout through a chain of ability lookups, LayoutInfoCache and an
 * optional PhotoSlidesLayoutAdapter, then moves the interact view vertically; when
 * WeakNetworkConfig is on, it copies that offset to the icon and the title. currentTranslation is
 * both a progress value and a state marker: resetLayout restores it to 10, and revealInteract and
 * startScaleAnimation act only while it still equals 10. The reset and hide paths cancel
 * scaleAnimator before they change the views.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.ability.IPhotoSlidesAbility;
import com.ss.android.ugc.aweme.feed.assem.music.InteractInfoMusicTitleAbility;
import com.ss.android.ugc.aweme.feed.collection.common.ability.CommonCellAbility;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.aweme.ui.layout.FeedContentLayoutInfo;
import com.ss.android.ugc.feed.platform.cell.interact.InteractAreaCommonAbility;
import com.ss.android.ugc.feed.platform.container.protocol.priority.BottomBarPriorityAbility;

import java.util.ArrayList;

import online.lihon.tiktok.R;

/**
 * 图文内容布局控制器。
 *
 *
 * 负责：
 * - 图片内容区与信息区布局计算
 * - 各元素位移同步
 * - 元素显隐、进度与缩放动画
 * - 相关布局约束更新
 *
 */
public final class PhotoModeContentController {

    public final View rootView;
    public final boolean isFullscreen;
    public final VideoItemParams params;
    public final boolean showMusicTitle;
    public final SuppressCheck listener;
    public final TuxTextView titleView;
    public final ViewGroup contentContainer;
    public final CoverImageView2 coverImage;
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final ProgressBarView interactView;
    public final Context context;
    /**
     * Read once at construction; hideElements uses it to choose between fading out the interact
     * view and hiding only the right icon.
     */
    public final boolean isHeicEnabled;

    /**
     * Set from outside this class and passed, possibly null, into the measure and layout helpers
     * in updateLayout.
     */
    public Aweme aweme;
    /**
     * Holds the animator last started by startScaleAnimation; cancelScaleAnimator strips its
     * listeners and cancels it.
     */
    public ValueAnimator scaleAnimator;
    /**
     * Starts at 10, the same value resetLayout restores and the two reveal methods test for before
     * acting.
     */
    public float currentTranslation = 10.0f;
    /**
     * When true, updateLayout returns at once.
     */
    public boolean layoutSuppressed;

    /**
     * May be null, so any reader must check it before use.
     */
    public final LazyValue layoutConfig;

    public PhotoModeContentController(View rootView, boolean isFullscreen,
                                      VideoItemParams params, boolean showMusicTitle,
                                      SuppressCheck listener) {
        // Read before any field is assigned, and used only to decide whether layoutConfig is
        // built.
        int layoutVariant = PhotoLayoutSwitch.value;
        this.rootView = rootView;
        this.isFullscreen = isFullscreen;
        this.params = params;
        this.showMusicTitle = showMusicTitle;
        this.listener = listener;

        // titleView and contentContainer are null-checked where they are used; the other views are
        // used as found.
        this.titleView = rootView.findViewById(R.id.l13);
        this.contentContainer = rootView.findViewById(R.id.r8q);
        this.coverImage = rootView.findViewById(R.id.wr0);
        this.leftIcon = rootView.findViewById(R.id.l12);
        this.rightIcon = rootView.findViewById(R.id.od2);
        this.interactView = rootView.findViewById(R.id.od4);
        this.context = rootView.getContext();
        this.isHeicEnabled = HeicFeature.isEnabled();
        // 仅在变体值小于 0 时创建宽高比延迟值
        this.layoutConfig = layoutVariant < 0
                ? LazyFactory.lazyOf(new PhotoModeAspectRatioProvider())
                : null;
    }

    /**
     * 停止并释放缩放动画。
     */
    public final void cancelScaleAnimator() {
        // Update listeners are removed before cancel so the ScaleUpdateListener is detached before
        // the animator stops. With no animator set, the method does nothing.
        if (scaleAnimator != null) {
            scaleAnimator.removeAllUpdateListeners();
        }
        if (scaleAnimator != null) {
            scaleAnimator.cancel();
        }
    }

    /**
     * Picks one of three paths. With WeakNetworkConfig on, it hides the interact view at once.
     * Otherwise, with HEIC enabled, it fills progress to 100, calls fadeOut with 75 and cancels
     * the animator. Otherwise it hides only rightIcon and leaves any running animation alone.
     */
    public final void hideElements() {
        if (WeakNetworkConfig.isEnabled()) {
            ViewVisibility.hide(interactView);
            cancelScaleAnimator();
        } else if (isHeicEnabled) {
            interactView.setProgress(100.0f, false);
            PhotoModeUiExtKt.fadeOut(interactView, 75L, 2);
            cancelScaleAnimator();
        } else {
            ViewVisibility.hide(rightIcon);
        }
    }

    /**
     * Returns the views to their starting state. It cancels any animation; under WeakNetworkConfig
     * it also clears the translations and bottom margins of the interact view, the left icon and
     * the title. It then hides the elements and sets progress back to 10 without animating.
     */
    public final void resetLayout() {
        cancelScaleAnimator();
        if (WeakNetworkConfig.isEnabled()) {
            TuxTextView titleView2 = titleView;

            interactView.setTranslationX(0f);
            interactView.setTranslationY(0f);
            ViewOps.setTranslationXOn(leftIcon, 0f);
            ViewOps.setTranslationYOn(leftIcon, 0f);
            if (titleView2 != null) {
                ViewOps.setTextTranslationX(titleView2, 0f);
            }
            if (titleView2 != null) {
                ViewOps.setTextTranslationY(titleView2, 0f);
            }

            ArrayList<View> temp = (ArrayList<View>) (ArrayList) CollectionUtils.toList(
                    new View[]{interactView, leftIcon, titleView2});
            for (View v : temp) {
                ViewGroup.LayoutParams params = v.getLayoutParams();
                // Only margin layout params carry a bottom margin to clear; other param types are
                // left as they are.
                if (params instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams params2 = (ViewGroup.MarginLayoutParams) params;
                    if (params2 != null) {
                        params2.bottomMargin = 0;
                        ViewOps.applyLayoutParams(v, params2);
                    }
                }
            }
        }
        // On its first two paths hideElements cancels the animator again; the cancel at the top of
        // this method covers the rightIcon path.
        hideElements();
        ViewVisibility.hide(leftIcon);
        TuxTextView titleView2 = this.titleView;
        if (WeakNetworkConfig.isEnabled()) {
            if (titleView2 != null) {
                ViewVisibility.hide(titleView2);
            }
        }
        // 10 is both the reset progress and the marker that revealInteract and startScaleAnimation
        // check.
        currentTranslation = 10.0f;
        interactView.setProgress(currentTranslation, false);
    }

    /**
     * Copies the interact view's current translation to the left icon and the title so they move
     * together. updateLayout calls it after setting translationY when WeakNetworkConfig is on.
     */
    public final void syncTranslationToTexts() {
        float offsetX = interactView.getTranslationX();
        float offsetY = interactView.getTranslationY();
        ViewOps.setTranslationXOn(leftIcon, offsetX);
        ViewOps.setTranslationYOn(leftIcon, offsetY);
        if (titleView != null) {
            ViewOps.setTextTranslationX(titleView, offsetX);
        }
        if (titleView != null) {
            ViewOps.setTextTranslationY(titleView, offsetY);
        }
    }

    /**
     * Acts only while currentTranslation is 10. It fades the bar in and lets it draw outside its
     * bounds. It also turns off clipping on a ViewGroup parent so that overflow shows, then posts
     * a redraw.
     */
    public final void revealInteract(ProgressBarView progressBarView) {
        if (currentTranslation == 10.0f) {
            PhotoModeUiExtKt.fadeIn(progressBarView, 0L, 2);

            progressBarView.allowOverflow = true;
            progressBarView.clipContent = false;

            ViewParent viewParent = progressBarView.getParent();
            if (viewParent instanceof ViewGroup) {
                ((ViewGroup) viewParent).setClipChildren(false);
            }

            progressBarView.postInvalidate();
        }
    }

    /**
     * Starts a 1000 ms animation, but only from the reset state. Any previous animator is
     * cancelled first so that one runs at a time. With startValue 10 the target is max(10, 65) =
     * 65, so the value animates from 10 to 65, and ScaleUpdateListener receives each frame.
     */
    public final void startScaleAnimation(ProgressBarView progressBarView) {
        float startValue = currentTranslation;
        if (startValue == 10.0f) {
            ViewOps.setProgressAlpha(progressBarView, 1.0f);
            cancelScaleAnimator();
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(currentTranslation, Math.max(startValue, 65.0f));
            valueAnimator.setDuration(1000);
            valueAnimator.addUpdateListener(new ScaleUpdateListener(this, progressBarView));
            valueAnimator.start();
            scaleAnimator = valueAnimator;
        }
    }

    /**
     * Measures where the interact view should sit for an item of itemWidthPx by itemHeightPx at
     * position, and applies the result as translationY. It does nothing in fullscreen, when
     * suppressed, or before the root view has a size.
     */
    public final void updateLayout(int position, int itemWidthPx, int itemHeightPx) {
        if (isFullscreen || layoutSuppressed) return;
        int containerWidth = rootView.getWidth();
        int containerHeight = rootView.getHeight();
        if (containerWidth == 0 || containerHeight == 0) return;

        boolean hasMusicTitle = false;
        // Every ability lookup in this method takes this shape, and a missing params or component
        // leaves the result null. The music title counts only when the ability is found and its
        // title is not hidden.
        if (params != null && params.component != null) {
            FeedComponent component = params.component;
            Ability found = null;
            if (component instanceof CommonCellAbility) {
                AbilityHost host = ((CommonCellAbility) component).getAbilityHost();
                if (host != null) {
                    found = AbilityFinder.find(AbilityScopes.of(host), InteractInfoMusicTitleAbility.class, null);
                }
            }
            if (found == null) {
                // 当前组件上找不到时，回退到外层组件上查找
                NestedComponent outer = component instanceof NestedComponent
                        ? ((NestedComponent) component).getHostComponent() : null;
                if (outer instanceof CommonCellAbility) {
                    AbilityHost outerHost = ((CommonCellAbility) outer).getAbilityHost();
                    if (outerHost != null) {
                        found = AbilityFinder.find(AbilityScopes.of(outerHost), InteractInfoMusicTitleAbility.class, null);
                    }
                }
            }
            InteractInfoMusicTitleAbility ability = (InteractInfoMusicTitleAbility) found;
            if (ability == null || ability.isTitleHidden()) {
                hasMusicTitle = false;
            } else {
                hasMusicTitle = true;
            }
        }
        BottomBarPriorityAbility ability = null;
        // The same lookup runs again as ability3 below; this result feeds shouldHideBottomBar, and
        // ability3 feeds computeLayoutInfo.
        if (params != null && params.component != null) {
            FeedComponent component = params.component;
            Ability found = null;
            if (component instanceof CommonCellAbility) {
                AbilityHost host = ((CommonCellAbility) component).getAbilityHost();
                if (host != null) {
                    found = AbilityFinder.find(AbilityScopes.of(host), BottomBarPriorityAbility.class, null);
                }
            }
            if (found == null) {
                NestedComponent outer = component instanceof NestedComponent
                        ? ((NestedComponent) component).getHostComponent() : null;
                if (outer instanceof CommonCellAbility) {
                    AbilityHost outerHost = ((CommonCellAbility) outer).getAbilityHost();
                    if (outerHost != null) {
                        found = AbilityFinder.find(AbilityScopes.of(outerHost), BottomBarPriorityAbility.class, null);
                    }
                }
            }
            ability = (BottomBarPriorityAbility) found;
        }
        boolean hideBottomBar = FeedViewUtils.shouldHideBottomBar(params, ability);

        VideoItemParams params1 = this.params;
        boolean isMixPlaylist = FeedViewUtils.isMixPlaylistItem(aweme, params1);
        FeedInteractionAreaInfo info = new FeedInteractionAreaInfo(context, aweme, hasMusicTitle, hideBottomBar, isMixPlaylist);
        Context context = this.context;
        Aweme aweme2 = this.aweme;
        VideoItemParams params2 = this.params;
        // A null event type becomes the empty string before measuring; the same applies to
        // eventType2 below.
        String eventType = params2 != null ? params2.mEventType : null;
        if (eventType == null) eventType = "";

        VideoItemParams params3 = this.params;
        boolean isMyProfile = params3 != null ? params3.isMyProfile : false;
        MeasureParams measureParams = MeasureParamsFactory.create(aweme2, eventType, isMyProfile);

        boolean mixScene = showMusicTitle;
        InteractAreaCommonAbility ability2 = null;
        if (params != null && params.component != null) {
            FeedComponent component = params.component;
            Ability found = null;
            if (component instanceof CommonCellAbility) {
                AbilityHost host = ((CommonCellAbility) component).getAbilityHost();
                if (host != null) {
                    found = AbilityFinder.find(AbilityScopes.of(host), InteractAreaCommonAbility.class, null);
                }
            }
            if (found == null) {
                NestedComponent outer = component instanceof NestedComponent
                        ? ((NestedComponent) component).getHostComponent() : null;
                if (outer instanceof CommonCellAbility) {
                    AbilityHost outerHost = ((CommonCellAbility) outer).getAbilityHost();
                    if (outerHost != null) {
                        found = AbilityFinder.find(AbilityScopes.of(outerHost), InteractAreaCommonAbility.class, null);
                    }
                }
            }
            ability2 = (InteractAreaCommonAbility) found;
        }
        BottomBarPriorityAbility ability3 = null;
        if (params != null && params.component != null) {
            FeedComponent component = params.component;
            Ability found = null;
            if (component instanceof CommonCellAbility) {
                AbilityHost host = ((CommonCellAbility) component).getAbilityHost();
                if (host != null) {
                    found = AbilityFinder.find(AbilityScopes.of(host), BottomBarPriorityAbility.class, null);
                }
            }
            if (found == null) {
                NestedComponent outer = component instanceof NestedComponent
                        ? ((NestedComponent) component).getHostComponent() : null;
                if (outer instanceof CommonCellAbility) {
                    AbilityHost outerHost = ((CommonCellAbility) outer).getAbilityHost();
                    if (outerHost != null) {
                        found = AbilityFinder.find(AbilityScopes.of(outerHost), BottomBarPriorityAbility.class, null);
                    }
                }
            }
            ability3 = (BottomBarPriorityAbility) found;
        }
        // Only the container height is passed here; the width reaches the layout later through the
        // adapter and measurePhotoLayout.
        FeedContentLayoutInfo layoutInfo = LayoutInfoCache.computeLayoutInfo(context, measureParams, null, null, containerHeight, info, false, mixScene, ability2, ability3);
        PhotoSlidesLayoutAdapter runtimeInfo = null;
        IPhotoSlidesAbility ability4 = null;
        if (params != null && params.component != null) {
            FeedComponent component = params.component;
            Ability found = null;
            if (component instanceof CommonCellAbility) {
                AbilityHost host = ((CommonCellAbility) component).getAbilityHost();
                if (host != null) {
                    found = AbilityFinder.find(AbilityScopes.of(host), IPhotoSlidesAbility.class, null);
                }
            }
            if (found == null) {
                NestedComponent outer = component instanceof NestedComponent
                        ? ((NestedComponent) component).getHostComponent() : null;
                if (outer instanceof CommonCellAbility) {
                    AbilityHost outerHost = ((CommonCellAbility) outer).getAbilityHost();
                    if (outerHost != null) {
                        found = AbilityFinder.find(AbilityScopes.of(outerHost), IPhotoSlidesAbility.class, null);
                    }
                }
            }
            ability4 = (IPhotoSlidesAbility) found;
        }
        // When an adapter exists, it receives the container size and may replace layoutInfo; a
        // null result keeps the computed one. Otherwise runtimeInfo stays null, which skips the
        // top-offset branch below.
        if (ability4 != null && (runtimeInfo = ability4.getLayoutAdapter()) != null) {
            runtimeInfo.setContainerSize(containerWidth, containerHeight);
            String str = (aweme != null) ? aweme.getAid() : null;
            FeedContentLayoutInfo updated = runtimeInfo.adjustLayoutInfo(str, layoutInfo, null, null);
            if (updated != null) {
                layoutInfo = updated;
            }
        }

        // Checked only after the adapter call, so the adapter still receives the container size
        // for zero-sized items.
        if (itemWidthPx == 0 || itemHeightPx == 0) return;

        // A 58 dp interaction height feeds the minimum content height. Without a context, the
        // status bar height falls back to 0.
        int interactionHeightPx = DensityUtils.toPx(DimensionUtils.dp(58));
        int minContentHeight = FeedViewUtils.getMinContentHeight(interactionHeightPx, context);
        int statusBarHeight = (context != null) ? SceneUtils.getStatusBarHeight(context) : 0;
        Aweme aweme3 = aweme;
        VideoItemParams params4 = this.params;
        String eventType2 = params4 != null ? params4.mEventType : null;
        if (eventType2 == null) eventType2 = "";

        VideoItemParams params5 = this.params;
        boolean isMyProfile2 = params5 != null ? params5.isMyProfile : false;
        MeasureParams measureParams2 =
                MeasureParamsFactory.createForPosition(aweme3, position, eventType2, isMyProfile2, layoutInfo);

        PhotoLayout photoLayout = LayoutInfoCache.measurePhotoLayout(layoutInfo, itemWidthPx, itemHeightPx, containerWidth, containerHeight, minContentHeight, statusBarHeight, measureParams2);
        // Half of the height gained by scaling. For example, scale 1.2 on a 2000 px container
        // gives (2400 - 2000) / 2 = 200, to which the layout's own offsetY is added.
        float scaleOffset = (photoLayout.scale * containerHeight - containerHeight) / 2;
        float finalOffsetY = scaleOffset + photoLayout.offsetY;

        if (runtimeInfo != null && runtimeInfo.isEnable()) {
            // topOffset is truncated to int before it is added, so 12.7 adds 12; the horizontal
            // translation is also reset to 0.
            finalOffsetY += (int) photoLayout.topOffset;
            interactView.setTranslationX(0f);
            LazyValue<AutoScrollConfig> autoScrollHolder = AutoScrollConfig.lazyInstance;
            // When auto-scroll is not enabled for this event type, the container's top margin, the
            // cover's scale types and the constraint offset follow the measured layout. Otherwise
            // only the translation changes.
            if (!AutoScrollConfigProvider.get().isEnabledFor(params != null ? params.mEventType : null)) {
                if ((contentContainer != null ? contentContainer.getLayoutParams() : null) instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams params6 = (ViewGroup.MarginLayoutParams) contentContainer.getLayoutParams();
                    if (params6 != null) {
                        params6.topMargin = (int) photoLayout.topOffset;
                        if (contentContainer != null) {
                            ViewOps.applyGroupLayoutParams(params6, contentContainer);
                        }
                    }
                }
                ImageView.ScaleType scaleType = photoLayout.scaleType;
                coverImage.setScaleType(scaleType);
                coverImage.setActualImageScaleType(ScaleTypeMapper.toScalingUtil(scaleType));
                float offsetVertical = photoLayout.scale;
                View view = rootView;
                ConstraintLayout view2 = (view instanceof ConstraintLayout) ? (ConstraintLayout) view : null;
                FeedViewUtils.applyConstraintOffset(view2, offsetVertical);
            }
        }

        // Applied on every path that reaches this point, whether or not an adapter was found.
        interactView.setTranslationY(finalOffsetY);
        if (WeakNetworkConfig.isEnabled()) {
            syncTranslationToTexts();
        }
    }
}
