/*
 * Layout listener for the tablet fake-landscape assem. On every global layout it tells the
 * container ability that layout changed. While a fullscreen switch is pending, it also applies
 * that switch and marks the assem as fullscreen. When shouldReportEnter is set, it logs one
 * "enter_tablet_fullscreen" event. All state it reads and writes lives on the assem: the ability
 * cache, the fullscreen flags and the controller.
 */
package app.ui;

import android.view.ViewTreeObserver;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.FakeLandscapeInfo;
import com.ss.android.ugc.aweme.feed.model.Video;
import com.ss.android.ugc.aweme.tablet.api.helper.feed.fakelandscape.TabletFakeLandscapeContainerAbility;
import com.ss.android.ugc.feed.platform.tablet.TabletFakeLandscapeInteractAssem;

public final class FakeLandscapeLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final TabletFakeLandscapeInteractAssem assem;

    public FakeLandscapeLayoutListener(TabletFakeLandscapeInteractAssem receiver) {
        this.assem = receiver;
    }

    @Override
    public final void onGlobalLayout() {
        TabletFakeLandscapeContainerAbility ability;
        // A negative abilityIndex takes the ability from the lazy holder. Otherwise the cached
        // ability is used; when none is cached yet, it is looked up in the assem's scope and
        // stored so later layouts skip the lookup.
        if (this.assem.abilityIndex < 0) {
            ability = (TabletFakeLandscapeContainerAbility)this.assem.containerAbilityLazy.getValue();
        } else if ((ability = this.assem.cachedContainerAbility) == null) {
            assem.cachedContainerAbility = AbilityLocator.find(AbilityLocator.getScope(assem), TabletFakeLandscapeContainerAbility.class, null);
            ability = assem.cachedContainerAbility;
        }

        // The lookup may find nothing, in which case the notification is skipped rather than
        // failing.
        if (ability != null) {
            ability.notifyLayoutChanged();
        }

        // pendingFullscreen is not reset here, so every layout pass while it stays true repeats
        // apply and updateFullscreenState.
        if (assem.pendingFullscreen) {
            FullscreenController controller = assem.fullscreenController;
            if (controller != null) {
                controller.apply();
            }

            assem.inFullscreen = true;
            assem.updateFullscreenState();
            // The controller is read again after updateFullscreenState, so the ratio comes from
            // the controller present at that point. With no controller, the ratio is reported as
            // null.
            controller = assem.fullscreenController;
            Float aspectRatio;
            if (controller != null) {
                aspectRatio = Float.valueOf(controller.aspectRatioX100);
            } else {
                aspectRatio = null;
            }

            // Clearing shouldReportEnter after logging keeps later layout passes from sending the
            // same event again.
            if (assem.shouldReportEnter) {
                ParamBuilder builder = new ParamBuilder();
                // ParamBuilder takes the value first and the key second.
                builder.putInt(1, "did_rotate_landscape");
                builder.putValue(aspectRatio, "aspect_ratio_x100");
                FragmentHolder holder = assem.getFeedContext().pageParams;
                builder.put("enter_from", holder != null ? holder.enterFrom : null);
                Aweme aweme = assem.currentAweme;
                Video video;
                FakeLandscapeInfo fakeLandscapeInfo;
                Integer videoType;
                // Any of aweme, video or fake-landscape info may be null; if any link is missing,
                // the type is reported as null.
                if (aweme != null && (video = aweme.getVideo()) != null
                        && (fakeLandscapeInfo = video.getFakeLandscapeInfo()) != null) {
                    videoType = fakeLandscapeInfo.getFakeLandscapeVideoType();
                } else {
                    videoType = null;
                }

                builder.putValue(videoType, "fake_landscape_type");
                aweme = assem.currentAweme;
                builder.put("aweme_id", aweme != null ? aweme.getAid() : null);
                EventTracker2.logEvent("enter_tablet_fullscreen", builder.params);
                assem.shouldReportEnter = false;
            }
        }

    }
}
