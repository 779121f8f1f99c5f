/*
 * Computes, for the bound feed item, an on-screen content rectangle, a list of interactive-area
 * rectangles and an optional sticker lock rectangle, then stores them together in a shared area
 * cache keyed by the item's id. The anchor setters and onVisibilityChanged supply views and a
 * height baseline to updateInteractRects. onAwemeChanged marks the data stale, and onRefresh runs
 * the computation and clears that flag. onBind drops any cached entry for the newly bound id so
 * that a later refresh replaces it. All of this work happens only while FeatureGate is enabled.
 */
package com.ss.android.ugc.feed.platform.cell.interact.mob;

import app.ui.AbilityHost;
import app.ui.AbilityHost2;
import app.ui.AbilityLocator;
import app.ui.AbilityProvider;
import app.ui.Ability2;
import app.ui.AreaCache;
import app.ui.AreaResult;
import app.ui.AreaSource;
import app.ui.BottomMarginConfig;
import app.ui.DensityUtils2;
import app.ui.FakeLandscapeGate;
import app.ui.FeatureGate;
import app.ui.InteractAreaInfo;
import app.ui.InteractAreaView;
import app.ui.KProperty;
import app.ui.LazyFactory;
import app.ui.LazyValue;
import app.ui.ListUtils3;
import app.ui.MobCaches;
import app.ui.ParamsHolder;
import app.ui.PropertyReference;
import app.ui.RectHelper;
import app.ui.SlidesImageView;
import app.ui.TrackTimeStamps;
import app.ui.ViewPagerAbilityFactory;
import app.ui.ViewPagerCallback;
import app.ui.ViewVisibility2;

import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.viewpager.widget.ViewPager;

import com.ss.android.ugc.aweme.ability.IPhotoSlidesAbility;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.feed.model.FakeLandscapeInfo;
import com.ss.android.ugc.aweme.feed.model.PhotoModeImageInfo;
import com.ss.android.ugc.aweme.feed.model.PhotoModeImageUrlModel;
import com.ss.android.ugc.aweme.feed.model.Video;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.aweme.feed.model.video.PillarBoxVideoInfo;
import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct;
import com.ss.android.ugc.aweme.sticker.data.NormalTrackTimeStamp;
import com.ss.android.ugc.aweme.videoadaption.adaptionparams.VideoAdaptionResult;
import com.ss.android.ugc.feed.platform.cell.BaseCellContentComponent;
import com.ss.android.ugc.feed.platform.cell.component.adaption.CellAdaptionComponentAbility;
import com.ss.android.ugc.feed.platform.componentmanager.protocol.ComponentPriorityProtocol;
import com.ss.android.ugc.feed.platform.panel.viewpager.IViewPagerComponentAbility;

import java.util.ArrayList;
import java.util.List;

import online.lihon.tiktok.R;

public final class InteractAreaHeightMobComponent
        extends BaseCellContentComponent
        implements InteractAreaHeightMobAbility, InteractAreaMobCommonAbility, AbilityProvider {

    /**
     * The view-pager ability is wrapped in a lazy value, so it is looked up on first use in
     * onViewCreated rather than during construction.
     */
    public InteractAreaHeightMobComponent() {
        super();
        this.viewPagerAbilityLazy = LazyFactory.lazy(
            new ViewPagerAbilityFactory(
                this, this
            )
        );
    }

    /**
     * Holds one property reference for the lazily resolved view-pager ability, filled in by the
     * static initializer.
     */
    public static final KProperty<Object>[] DELEGATED_PROPERTIES;

    // 互动区域关联的视图
    public InteractAreaView interactArea;

    // 是否需要更新互动区域
    public boolean needsRefresh;

    public Integer savedWidth;
    public Integer savedHeight;
    public Integer savedTop;
    public Integer savedBottom;

    /**
     * The top and bottom anchor views come from the anchor protocols, and their visible rects are
     * appended to the area list on every update without any clipping.
     */
    public View topAnchorView;
    public View bottomAnchorView;
    /**
     * The current height of this view is compared against cachedAnchorHeight to decide how far the
     * interact rects are pushed down.
     */
    public View heightAnchorView;
    /**
     * Height of the height anchor captured when the cell became visible and active; it is null
     * after an item change or when no height anchor exists, and a null value disables top
     * clipping.
     */
    public Integer cachedAnchorHeight;
    /**
     * Used as the current anchor height only when heightAnchorView is null.
     */
    public Integer fallbackHeight;
    /**
     * Holds the last reported visibility; interact rects are clipped only while this is true.
     */
    public boolean isVisible;

    public AbilityHost hostAbility;
    public AbilityHost2 adapterHolder;
    public boolean isDetached;

    public volatile IViewPagerComponentAbility viewPagerAbility;

    public final LazyValue viewPagerAbilityLazy;
    /**
     * Computed once at class load by converting BottomMarginConfig's value to pixels with
     * DensityUtils2.toPixels.
     */
    public static final int BOTTOM_MARGIN;

    @Override
    public void setTopAnchor(ComponentPriorityProtocol protoocl) {
        // Only the anchor view is kept, not the protocol, and a later call replaces the previous
        // view.
        this.topAnchorView = protoocl.getAnchorView();
    }

    @Override
    public void setBottomAnchor(ComponentPriorityProtocol protocol) {
        this.bottomAnchorView = protocol.getAnchorView();
    }

    @Override
    public void setHeightAnchor(ComponentPriorityProtocol protocol) {
        // The height of this view is measured against cachedAnchorHeight in updateInteractRects.
        this.heightAnchorView = protocol.getAnchorView();
    }

    @Override
    public void onBind(Object data) {
        // The data must be a VideoItemParams; any other type fails this cast.
        VideoItemParams params = (VideoItemParams) data;
        String contentId = params.getAweme().getAid();
        // Removing the entry for this id means the cache holds no rects from an earlier binding,
        // and the next successful update fills it again.
        if (FeatureGate.isEnabled() && contentId != null) {
            ((AreaCache) MobCaches.areaCache.getValue()).remove(contentId);
        }
    }

    @Override
    public void onParentSet() {
        super.onParentSet();
        // Runs after the base class has finished its parent setup, so the component is attached to
        // the locator only once that setup is in place.
        AbilityLocator.attach(this);
    }

    @Override
    public void onViewCreated(View view) {
        // If the layout lacks this id, the field stays null and updateInteractRects adds no
        // interact rects.
        this.interactArea = view.findViewById(R.id.bqn);
        // Reading the lazy value resolves the pager ability; when one exists, a ViewPagerCallback
        // bound to this component is registered on it.
        IViewPagerComponentAbility pager = (IViewPagerComponentAbility) this.viewPagerAbilityLazy.getValue();
        if (pager != null) pager.addCallback(new ViewPagerCallback(this));
    }

    @Override
    public void onRefresh() {
        // updateInteractRects does nothing unless needsRefresh is set, so the flag is cleared only
        // afterwards. It is cleared even when the update returned early because the view was not
        // created or not attached, so no new computation happens until the next onAwemeChanged.
        this.updateInteractRects();
        this.needsRefresh = false;
    }

    @Override
    public void onAwemeChanged(int position, Aweme aweme) {
        // Forces the next onRefresh to recompute and drops the height baseline that belonged to
        // the previous item; no top clipping applies until a visible-and-active callback captures
        // a new baseline.
        this.needsRefresh = true;
        this.cachedAnchorHeight = null;
    }

    @Override
    public void onVisibilityChanged(boolean visible, boolean active) {
        if (visible && active) {
            // The snapshot is taken only when both flags are true; a visible-but-inactive call
            // keeps the old baseline but still updates isVisible.
            this.cachedAnchorHeight = this.heightAnchorView != null
                ? Integer.valueOf(this.heightAnchorView.getHeight())
                : null;
        }
        this.isVisible = visible;
    }

    public final void updateInteractRects() {
        // Returns without touching the cache when the feature is off, when nothing has changed
        // since the last refresh, when the view is not created yet, or when the view is detached
        // from the window.
        if (!FeatureGate.isEnabled()) {
            return;
        }

        if (!this.needsRefresh || !this.viewCreated) {
            return;
        }
        View view = this.getView4();
        if (!view.isAttachedToWindow()) {
            return;
        }

        // The bound params supply the cache key; without an id nothing can be stored, so the pass
        // stops here.
        String contentId = ((VideoItemParams) (this.contentHolder != null ? this.contentHolder.params : null)).getAweme().getAid();
        if (contentId == null) return;

        // Both abilities are looked up from this component's host with a null default, so either
        // one may be absent, and each branch below checks for that before using it.
        final CellAdaptionComponentAbility adaptionAbility =
            AbilityLocator.find(AbilityLocator.hostOf(InteractAreaHeightMobComponent.this), CellAdaptionComponentAbility.class, null);
        final IPhotoSlidesAbility photoSlidesAbility =
            AbilityLocator.find(AbilityLocator.hostOf(InteractAreaHeightMobComponent.this), IPhotoSlidesAbility.class, null);
        final Aweme aweme = ((VideoItemParams) (this.contentHolder != null ? this.contentHolder.params : null)).getAweme();

        // 内容区域：适配后的视频区域，其次是当前图集图片区域，最后退回到根视图的可见区域
        AreaResult areaResult;
        // Produces exactly one AreaResult: each source that succeeds leaves with break
        // resolveContent, otherwise control falls through to the next source and finally to the
        // global visible rect.
        resolveContent: {
            // Items that are not in photo mode, and a missing Aweme, try the adapted video first,
            // while photo-mode items go straight to the slides source; a failed video attempt also
            // falls through to slides.
            if (aweme == null || !AwemeExtKt.isPhotoMode(aweme)) {
                VideoAdaptionResult adaptionResult = adaptionAbility != null ? adaptionAbility.getAdaptionResult() : null;
                // 向上查找视频适配容器，遇到 ViewPager 或根视图即停止
                View current = view;
                View wrapper;
                // findViewById matches the current view and its whole subtree, so each ancestor's
                // subtree is searched in turn. A ViewPager stops the search without being
                // searched, the root view is searched once before the walk stops, and a parent
                // that is not a View also ends the walk with null.
                while (true) {
                    if (!(current instanceof ViewPager)) {
                        wrapper = current.findViewById(R.id.video_adapted_wrapper_container);
                        if (wrapper != null) {
                            break;
                        }
                        if (current.getId() != R.id.view_rootview) {
                            ViewParent parent = current.getParent();
                            if (parent instanceof View) {
                                current = (View) parent;
                                continue;
                            }
                        }
                    }
                    wrapper = null;
                    break;
                }
                // The rect's origin is the wrapper's screen position, but its size comes from the
                // adaption result rather than from the wrapper; a wrapper with zero width or
                // height sends control to the slides source.
                if (adaptionResult != null && wrapper != null && wrapper.getWidth() > 0 && wrapper.getHeight() > 0) {
                    int[] location = new int[2];
                    wrapper.getLocationOnScreen(location);
                    Rect videoRect = new Rect(location[0], location[1],
                            adaptionResult.getWidth() + location[0], location[1] + adaptionResult.getHeight());
                    if (FakeLandscapeGate.isEnabled() && aweme != null) {
                        Video video = aweme.getVideo();
                        if (video != null) {
                            FakeLandscapeInfo fakeLandscapeInfo = video.getFakeLandscapeInfo();
                            PillarBoxVideoInfo pillarBoxVideoInfo = video.getPillarBoxVideoInfo();
                            Float fakeTop;
                            Float fakeBottom;
                            if (fakeLandscapeInfo != null) {
                                fakeTop = fakeLandscapeInfo.getTop();
                                fakeBottom = fakeLandscapeInfo.getBottom();
                            } else {
                                fakeTop = null;
                                fakeBottom = null;
                            }
                            Float pillarTop;
                            Float pillarBottom;
                            if (pillarBoxVideoInfo != null) {
                                pillarTop = pillarBoxVideoInfo.getTop();
                                pillarBottom = pillarBoxVideoInfo.getBottom();
                            } else {
                                pillarTop = null;
                                pillarBottom = null;
                            }
                            // 裁掉伪横屏和柱状黑边部分（柱状黑边为百分比）
                            float top = Math.max(fakeTop != null ? fakeTop.floatValue() : 0.0F,
                                    (pillarTop != null ? pillarTop.floatValue() : 0.0F) / 100.0F);
                            float bottom = Math.min(fakeBottom != null ? fakeBottom.floatValue() : 1.0F,
                                    1.0F - (pillarBottom != null ? pillarBottom.floatValue() : 0.0F) / 100.0F);
                            // Example: a rect with top 200 and height 1000, fakeTop 0.1, pillarTop
                            // 5, no fakeBottom and pillarBottom 20 gives top = max(0.1, 0.05) =
                            // 0.1 and bottom = min(1.0, 0.8) = 0.8, so the rect becomes top 300,
                            // bottom 1000. When the crop leaves no height, the uncropped rect is
                            // kept.
                            if (!(bottom <= top)) {
                                float height = videoRect.height();
                                videoRect = new Rect(videoRect.left, (int) (top * height) + videoRect.top,
                                        videoRect.right, videoRect.top + (int) (bottom * height));
                            }
                        }
                    }
                    areaResult = new AreaResult(videoRect, AreaSource.VIDEO);
                    break resolveContent;
                }
            }
            // Reached for photo mode or when the video source failed; the slides view's display
            // rect is tried first, then a fit-center estimate based on the current image's size.
            if (photoSlidesAbility != null) {
                SlidesImageView slidesView = photoSlidesAbility.getSlidesImageView();
                if (slidesView != null) {
                    View imageView = slidesView.getImageView();
                    if (imageView.isAttachedToWindow()) {
                        RectF displayRect = slidesView.getDisplayRect();
                        // Both sides must exceed one pixel, both before and after the shift, for
                        // the rect to count as usable.
                        if (displayRect.width() > 1.0F && displayRect.height() > 1.0F) {
                            int[] windowLocation = new int[2];
                            int[] screenLocation = new int[2];
                            imageView.getLocationInWindow(windowLocation);
                            imageView.getLocationOnScreen(screenLocation);
                            // Each edge is shifted by the gap between the image view's screen and
                            // window positions, so a window-relative display rect ends up in
                            // screen coordinates like the video rect; the gap is zero when the
                            // window sits at the screen origin.
                            float offsetX = screenLocation[0] - windowLocation[0];
                            float offsetY = screenLocation[1] - windowLocation[1];
                            Rect slideRect = new Rect((int) (displayRect.left + offsetX), (int) (displayRect.top + offsetY),
                                    (int) (displayRect.right + offsetX), (int) (displayRect.bottom + offsetY));
                            if (slideRect.width() > 1 && slideRect.height() > 1) {
                                areaResult = new AreaResult(slideRect, AreaSource.SLIDES);
                                break resolveContent;
                            }
                        }
                        // Used when the display rect is unusable; it needs a laid-out image view
                        // and the unwatermarked display image of the slide at getCurrentIndex.
                        if (imageView.getWidth() > 1 && imageView.getHeight() > 1 && aweme != null) {
                            PhotoModeImageInfo photoModeImageInfo = aweme.getPhotoModeImageInfo();
                            if (photoModeImageInfo != null) {
                                List<PhotoModeImageUrlModel> imageList = photoModeImageInfo.getImageList();
                                if (imageList != null) {
                                    PhotoModeImageUrlModel model = (PhotoModeImageUrlModel) ListUtils3.getOrNull(
                                            photoSlidesAbility.getCurrentIndex(), imageList);
                                    if (model != null) {
                                        UrlModel displayImageNoWatermark = model.displayImageNoWatermark;
                                        if (displayImageNoWatermark != null) {
                                            int imageWidth = displayImageNoWatermark.getWidth();
                                            int imageHeight = displayImageNoWatermark.getHeight();
                                            if (imageWidth > 0 && imageHeight > 0) {
                                                // 按等比缩放居中计算图片实际显示区域
                                                float viewWidth = imageView.getWidth();
                                                float viewHeight = imageView.getHeight();
                                                // Example: a 1080x1920 view and a 1000x1000 image
                                                // give scale min(1.08, 1.92) = 1.08 and a 1080x1080
                                                // image, offset 0 from the left and (1920 - 1080) /
                                                // 2 = 420 from the top of the view's screen
                                                // position.
                                                float scale = Math.min(viewWidth / imageWidth, viewHeight / imageHeight);
                                                float scaledWidth = imageWidth * scale;
                                                float scaledHeight = imageHeight * scale;
                                                int[] location = new int[2];
                                                imageView.getLocationOnScreen(location);
                                                int left = location[0] + (int) ((viewWidth - scaledWidth) / 2.0F);
                                                int top = location[1] + (int) ((viewHeight - scaledHeight) / 2.0F);
                                                Rect fitRect = new Rect(left, top, (int) scaledWidth + left, (int) scaledHeight + top);
                                                if (fitRect.width() > 1 && fitRect.height() > 1) {
                                                    areaResult = new AreaResult(fitRect, AreaSource.SLIDES);
                                                    break resolveContent;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Last resort: the global visible rect of the component's root view, which is used
            // even when it is empty.
            Rect visibleRect = new Rect();
            view.getGlobalVisibleRect(visibleRect);
            areaResult = new AreaResult(visibleRect, AreaSource.FALLBACK);
        }

        // Filled with the interact rects first, then the bottom anchor, top anchor and R.id.li3
        // rects in that order; only the interact rects are clipped.
        ArrayList<Rect> areaList = new ArrayList<>();

        // 收集互动区域
        View interactView = this.interactArea;
        collectInteract: {
            if (interactView != null) {
                // Stays null unless the cell is visible, a baseline was captured and the anchor
                // has grown since then; a null value means no clipping.
                Integer allowedHeightThirdParty;
                if (this.isVisible) {
                    Integer anchorHeight = this.cachedAnchorHeight;
                    if (anchorHeight != null) {
                        int anchorHeightValue = anchorHeight;
                        View heightView = this.heightAnchorView;
                        int height;
                        if (heightView != null) {
                            height = heightView.getHeight();
                        } else {
                            // Without a height anchor view the fallback height is used, and
                            // without that the baseline itself, which makes dh 0 and turns
                            // clipping off.
                            height = this.fallbackHeight != null ? this.fallbackHeight.intValue() : anchorHeightValue;
                        }
                        // Example: a baseline of 300 and a current height of 420 give dh 120; with
                        // the interact area's visible top at 1500, every interact rect is clipped
                        // to start at 1620. An anchor that shrank or stayed the same causes no
                        // clipping.
                        int dh = height - anchorHeightValue;
                        if (dh >= 0 && dh > 0) {
                            Rect anchorRect = RectHelper.visibleRectOf(interactView);
                            // If the interact area itself has no visible rect, no interact or
                            // child rects are added at all, though the anchor rects below are
                            // still collected.
                            if (anchorRect == null) {
                                break collectInteract;
                            }
                            allowedHeightThirdParty = anchorRect.top + dh;
                        } else {
                            allowedHeightThirdParty = null;
                        }
                    } else {
                        allowedHeightThirdParty = null;
                    }
                } else {
                    allowedHeightThirdParty = null;
                }
                // With a container, each child adds its own rect, so gaps between children are not
                // covered; without one, the whole interact area is added as a single rect.
                ViewGroup containerView = (ViewGroup) interactView.findViewById(R.id.lia);
                if (containerView == null) {
                    Rect interactRect = RectHelper.visibleRectOf(interactView);
                    if (interactRect != null) {
                        if (allowedHeightThirdParty != null && interactRect.top < allowedHeightThirdParty.intValue()) {
                            interactRect.top = allowedHeightThirdParty;
                        }
                        // A rect whose top was pushed to or past its bottom by clipping is
                        // dropped.
                        if (interactRect.top < interactRect.bottom) {
                            areaList.add(interactRect);
                        }
                    }
                } else {
                    int cc = containerView.getChildCount();
                    for (int ci = 0; ci < cc; ++ci) {
                        View childView = containerView.getChildAt(ci);
                        Rect childRect = RectHelper.visibleRectOf(childView);
                        if (childRect != null) {
                            if (allowedHeightThirdParty != null && childRect.top < allowedHeightThirdParty.intValue()) {
                                childRect.top = allowedHeightThirdParty;
                            }
                            if (childRect.top < childRect.bottom) {
                                areaList.add(childRect);
                            }
                        }
                    }
                }
            }
        }

        // 收集底部锚点区域
        Rect bottomRect = RectHelper.visibleRectOf(this.bottomAnchorView);
        if (bottomRect != null) {
            areaList.add(bottomRect);
        }

        // 收集顶部锚点区域
        Rect topRect = RectHelper.visibleRectOf(this.topAnchorView);
        if (topRect != null) {
            areaList.add(topRect);
        }

        // A third view, looked up by R.id.li3 in this component's root view, is added in the same
        // way as the anchors.
        Rect pikRect = RectHelper.visibleRectOf(this.getView4().findViewById(R.id.li3));
        if (pikRect != null) {
            areaList.add(pikRect);
        }

        // 视频内容时，根据类型为 20 的贴纸轨迹计算区域，并限制在视频区域内
        Rect lockRect;
        resolveLock: {
            // The lock rect is computed only when the content rect came from the video source,
            // because the sticker coordinates are mapped onto that rect; in every other case it
            // stays null.
            if (areaResult.source == AreaSource.VIDEO) {
                Aweme lockAweme = ((VideoItemParams) (this.contentHolder != null ? this.contentHolder.params : null)).getAweme();
                Rect targetVideoRect = areaResult.rect;
                if (lockAweme != null) {
                    List<InteractStickerStruct> stickerList = lockAweme.getInteractStickerStructs();
                    if (stickerList != null) {
                        InteractStickerStruct sticker2 = null;
                        // Only the first sticker of type 20 and its first non-null timestamp are
                        // used; any later ones are ignored.
                        for (InteractStickerStruct sticker : stickerList) {
                            if (sticker.getType() == 20) {
                                sticker2 = sticker;
                                break;
                            }
                        }
                        if (sticker2 != null) {
                            List<NormalTrackTimeStamp> stampList = TrackTimeStamps.timeStampsOf(sticker2);
                            if (stampList != null) {
                                NormalTrackTimeStamp stamp = null;
                                for (NormalTrackTimeStamp st : stampList) {
                                    if (st != null) {
                                        stamp = st;
                                        break;
                                    }
                                }
                                if (stamp != null) {
                                    // x and y give the sticker's center and width and height give
                                    // its size, all as fractions of the video rect.
                                    float centerX = stamp.getX();
                                    float centerY = stamp.getY();
                                    float nomW = stamp.getWidth();
                                    float nomH = stamp.getHeight();
                                    int padding = (int) ViewVisibility2.dpToPx(6);
                                    float w = nomW * targetVideoRect.width();
                                    float h = nomH * targetVideoRect.height();
                                    int wx = (int) (centerX * targetVideoRect.width() + targetVideoRect.left - w / 2.0F);
                                    int hy = (int) (centerY * targetVideoRect.height() + targetVideoRect.top - h / 2.0F);
                                    // Example: a video rect with left 0, top 200 and size
                                    // 1080x1920 and a stamp with x 0.5, y 0.5, width 0.2 and
                                    // height 0.1 give w 216 and h 192, left 540 - 108 = 432 and
                                    // top 960 + 200 - 96 = 1064, so the rect is (432, 1064, 648,
                                    // 1256) before padding.
                                    Rect stickerRect = new Rect(wx, hy, (int) w + wx, (int) h + hy);
                                    // The 6dp inset applies only when both sides exceed twice the
                                    // padding, so a small sticker keeps its size instead of being
                                    // inverted.
                                    if (padding > 0) {
                                        int doublePadding = padding * 2;
                                        if (stickerRect.width() > doublePadding && stickerRect.height() > doublePadding) {
                                            stickerRect.inset(padding, padding);
                                        }
                                    }
                                    lockRect = new Rect();
                                    // A sticker lying wholly outside the video rect yields an
                                    // empty but non-null rect, which differs from null, where no
                                    // lock sticker was found.
                                    if (!lockRect.setIntersect(stickerRect, targetVideoRect)) {
                                        lockRect = new Rect();
                                    }
                                    break resolveLock;
                                }
                            }
                        }
                    }
                }
            }
            lockRect = null;
        }

        // Bundles the content rect, the collected areas and the lock rect into one cache entry
        // keyed by contentId.
        InteractAreaInfo areaInfo = new InteractAreaInfo(areaResult.rect, areaList, lockRect);
        if (FeatureGate.isEnabled()) {
            // 之前缓存的区域不为空而本次未取到区域时，保留原先的缓存
            InteractAreaInfo cached = (InteractAreaInfo) ((AreaCache) MobCaches.areaCache.getValue()).get(contentId);
            if (cached != null && !cached.areas.isEmpty() && areaList.isEmpty()) {
                return;
            }
            ((AreaCache) MobCaches.areaCache.getValue()).put(contentId, areaInfo);
        }
    }

    @Override
    public Ability2 provideAbility(String name) {
        // Returns this component for either of two fixed ability-name hashes and null for any
        // other name; the match compares String.hashCode values only.
        return (name.hashCode() == -109404956 || name.hashCode() == 993373654) ? this : null;
    }

    static {
        // Runs once at class load: it builds the single property reference naming
        // viewPagerAbilityByDI and converts the bottom margin to pixels.
        KProperty<Object>[] delegatedProperties = new KProperty[1];
        PropertyReference property = new PropertyReference(
            InteractAreaHeightMobComponent.class,
            "viewPagerAbilityByDI",
            "getViewPagerAbilityByDI()Lcom/ss/android/ugc/feed/platform/panel/viewpager/IViewPagerComponentAbility;",
            0
        );
        delegatedProperties[0] = property;
        DELEGATED_PROPERTIES = delegatedProperties;

        BOTTOM_MARGIN = DensityUtils2.toPixels(BottomMarginConfig.BOTTOM_MARGIN);
    }

}
