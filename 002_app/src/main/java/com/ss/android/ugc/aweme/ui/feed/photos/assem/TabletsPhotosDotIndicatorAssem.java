/*
 * Tablet variant of the photo dot indicator. After the base view setup it marks the indicator
 * controller as a tablet carousel and binds it into the service-provided indicator config. On bind
 * it applies the configured dot size and config, and it hides both the content and container views
 * for ad-carousel items. It chooses its own layout mode for ad traffic, forwards slide progress
 * only in carousel mode, and publishes itself as the BottomSlideIndicatorAbility in the video-cell
 * scope.
 */
package com.ss.android.ugc.aweme.ui.feed.photos.assem;

import app.Ability;
import app.AbilityHost;
import app.AbilityLocator;
import app.ui.AbilityProvider;
import app.FeedItemAware;
import app.ui.ImageLevelController;
import app.IndicatorConfig;
import app.IndicatorMode;
import app.ui.ScopeChecker;
import app.ui.ServiceHub;
import app.ViewUtils;

import android.view.MotionEvent;
import android.view.View;

import com.ss.android.ugc.aweme.ability.BottomSlideIndicatorAbility;
import com.ss.android.ugc.aweme.ad.feed.carousel.IAdCarouselService;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.feed.platform.container.scope.VideoCellScope;

public final class TabletsPhotosDotIndicatorAssem extends AbsPhotosDotIndicatorAssem implements BottomSlideIndicatorAbility, AbilityProvider, FeedItemAware {

    public final TabletsPhotosDotIndicatorAssem dotIndicatorAbility = this;

    @Override
    public void clearIndicator() {
    }

    @Override
    public void onSlideProgress(float progress, int currentIndex) {
        // Progress is forwarded only in carousel mode and only when the controller exists.
        if (isDotIndicatorCarousel()) {
            ImageLevelController imageLevelController = dotIndicator;
            if (imageLevelController != null) {
                imageLevelController.setProgress(progress, currentIndex);
            }
        }
    }

    @Override
    public boolean dispatchTouch(MotionEvent ev, View view) {
        // The arguments are swapped into onTouch's (view, event) order.
        return onTouch(view, ev);
    }

    @Override
    public void onViewCreated(View contentView) {
        // dotIndicator is read only after the base setup has run.
        super.onViewCreated(contentView);
        ImageLevelController imageLevelController = dotIndicator;
        if (imageLevelController != null) {
            imageLevelController.setIsTabletCarousel(true);
        }

        IndicatorConfig config = ServiceHub.INSTANCE.getService().
                getPhotoConfig().getIndicatorConfig();
        ImageLevelController obj = dotIndicator;
        // Passes null when the controller is not a View, so the config only ever receives a real
        // view or null.
        config.bindIndicatorView(!(obj instanceof View) ? null : obj);
    }

    @Override
    public void onBind(VideoItemParams data) {
        ImageLevelController imageLevelController = dotIndicator;
        if (imageLevelController != null) {
            // The dot size is set before super.onBind, using getDotSize with two null arguments.
            imageLevelController.setDotSize(ServiceHub.INSTANCE.getService().
                    getPhotoConfig().getIndicatorConfig().getDotSize(null, null));
        }
        super.onBind(data);
        IAdCarouselService carouselService = getAdCarouselService();
        // For an ad-carousel item, both views are set to 8 (View.GONE), which matches isVisible
        // returning false for the same item.
        if (carouselService != null && carouselService.isAdCarousel(data.getAweme())) {
            View contentView = getContentView();
            ViewUtils.setVisibility(8, contentView);
            ViewUtils.setVisibility(8, getContainerView());
        }
        // applyConfig runs only when the indicator config is enabled and a controller exists.
        if (ServiceHub.INSTANCE.getService().getPhotoConfig().getIndicatorConfig().isEnabled() && dotIndicator != null) {
            dotIndicator.applyConfig();
        }
    }

    @Override
    public boolean isVisible() {
        IAdCarouselService carouselService = getAdCarouselService();
        // Visible when no carousel service is available, or when the current item is not an ad
        // carousel. Assumes contentHolder.value holds a VideoItemParams.
        return carouselService == null
                || !carouselService.isAdCarousel(((VideoItemParams) contentHolder.value).getAweme());
    }

    @Override
    public IndicatorMode createLayoutMode(boolean isShowing) {
        // Ad traffic picks its own mode; everything else uses the default choice.
        if (AwemeExtKt.isAdTraffic(((VideoItemParams) contentHolder.value).getAweme())) {
            // For ad traffic: carousel mode always gives PROGRESS_BAR. Otherwise, showing gives
            // SLIDE and not showing gives DEFAULT. Example: a non-carousel ad with isShowing false
            // returns DEFAULT.
            if (isShowing) {
                if (isDotIndicatorCarousel()) {
                    return IndicatorMode.PROGRESS_BAR;
                } else {
                    return IndicatorMode.SLIDE;
                }
            } else if (isDotIndicatorCarousel()) {
                return IndicatorMode.PROGRESS_BAR;
            } else {
                return IndicatorMode.DEFAULT;
            }
        } else {
            return super.createLayoutMode(isShowing);
        }
    }

    @Override
    public void onParentSet() {
        super.onParentSet();
        AbilityLocator.attach(this);
    }

    @Override
    public void bindAbilities(AbilityHost bind) {
        // Paired with unbindAbilities, which uses the same scope and interface.
        ScopeChecker.resolve(bind, new Class[]{VideoCellScope.class}).bindAbility(dotIndicatorAbility, BottomSlideIndicatorAbility.class);
    }

    @Override
    public void unbindAbilities(AbilityHost host) {
        ScopeChecker.resolve(host, new Class[]{VideoCellScope.class}).unbindAbility(dotIndicatorAbility, BottomSlideIndicatorAbility.class);
    }

    @Override
    public Ability provideAbility(String slotName) {
        // Matches on the slot name's hash alone. A single hash value returns this indicator, and
        // any other name returns null.
        switch (slotName.hashCode()) {
            case 144986585: return this.dotIndicatorAbility;
            default: return null;
        }
    }
}
