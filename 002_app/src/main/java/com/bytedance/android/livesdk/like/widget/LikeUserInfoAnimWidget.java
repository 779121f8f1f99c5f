/*
 * Animates like feedback on the room owner's avatar: as like counts arrive, it fills a progress
 * bar, scales the avatar, plays a bubble Lottie effect at full progress, and briefly expands a
 * badge showing the like count. onInit finds the views and builds the reusable animators once, and
 * onLoad resets view state, subscribes this widget to the room's barrage handle and, when enabled,
 * observes the auto-adaptive channel. onUnload unsubscribes and cancels the running animators.
 * onLikeProgress and onBarrageProgress share those animators and the last-index fields, and each
 * does nothing unless its source is ready and engagement counts may be shown.
 */
package com.bytedance.android.livesdk.like.widget;

import app.ui.BarrageHandle;
import app.ui.LottieLoader;
import app.ui.ViewWidthProperty;
import app.ui.LikeProgressListener;
import app.ui.LiveLottieView;
import app.ui.LiveLogger;
import app.ui.NinePatchUtils;
import app.ui.NumberFormatter;
import app.ui.ResourceConfig;
import app.ui.ResourceUtils;
import app.ui.ServiceLocator;
import app.ui.StatsCounter;
import app.ui.ViewUtils;

import Y.ACListenerS149S0100000_22_I1;
import Y.ALAdapterS9S0100000_22_I1;
import Y.AObjectS308S0100000_22_I1;
import Y.AUListenerS254S0100000_22_I1;

import android.animation.AnimatorSet;
import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.bytedance.android.livesdk.IBarrageService;
import com.bytedance.android.livesdk.dataChannel.LiveHostAutoAdaptiveChannel;
import com.bytedance.android.livesdk.dataChannel.RoomChannel;
import com.bytedance.android.livesdk.dataChannel.UserIsAnchorChannel;
import com.bytedance.android.livesdk.like.LikeHelper;
import com.bytedance.android.livesdk.livesetting.barrage.DiggParamsSetting;
import com.bytedance.android.livesdk.livesetting.other.LiveU18HiddenCountSetting;
import com.bytedance.android.livesdk.livesetting.performance.LiveHostAutoAdaptiveParams;
import com.bytedance.android.livesdk.livesetting.performance.LiveHostPerfAutoAdaptiveSetting;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.widgets.LiveRecyclableWidget;

import online.lihon.tiktok.R;

/**
 * Passed to the room's barrage handle in onLoad and removed from it in onUnload.
 */
public class LikeUserInfoAnimWidget extends LiveRecyclableWidget implements LikeProgressListener {

    /**
     * The tilt is mirrored in right-to-left layouts: 18 degrees clockwise normally, -18 when RTL.
     */
    public static final float LIKE_ROTATION_DEGREES = ResourceUtils.isRtl() ? -18F : 18F;

    public LiveLottieView lottieAnimationView;
    public View likeAvatarView;
    public ProgressBar progressBar;
    public View countContainer;
    public ImageView avatarImage;
    public TextView countText;
    public ValueAnimator progressAnimator;
    public ObjectAnimator rotationAnimator;
    public ObjectAnimator scaleAnimator;
    public Keyframe[] partialScaleKeyframes;
    public Keyframe[] fullScaleKeyframes;
    public AnimatorSet fullScaleAnimator;
    public AnimatorSet partialProgressSet;
    public AnimatorSet progressFadeAnimator;
    public AnimatorSet countAnimatorSet;
    public ViewWidthProperty widthProperty;
    /**
     * localProgress of the last round that started the partial progress animation, so repeated
     * callbacks in the same round don't restart it; reset to 0 in onLoad.
     */
    public int lastProgressIndex;
    /**
     * localProgress of the last round that reached full progress, so the snap-to-full and scale
     * cancel run once per round; reset to 0 in onLoad.
     */
    public int lastFullProgressIndex;
    /**
     * When true, onLikeProgress records a timestamp instead of animating; cleared in onUnload.
     */
    public boolean isLikeAnimationSuspended;
    /**
     * When true, onBarrageProgress records a timestamp instead of animating; cleared in onUnload.
     */
    public boolean isAnimationSuspended;

    /**
     * Read once at construction; when true, onBarrageProgress folds the like count into the
     * current round before comparing thresholds.
     */
    public final boolean isEasterEggDirectEnabled = DiggParamsSetting.INSTANCE.getValue().diggShowEastereggDirect != 0;

    /**
     * Starts true and is overwritten in onLoad; when false both progress callbacks only log.
     */
    public boolean showEngagementCount = true;

    @Override
    public final String getWidgetName() {
        return "LikeUserInfoAnimWidget";
    }

    @Override
    public final int getLayoutId() {
        return R.layout.h5o;
    }

    @Override
    public final void onInit(final Object[] array) {
        likeAvatarView = findViewById(R.id.k46);
        progressBar = findViewById(R.id.t7r);

        lottieAnimationView = findViewById(R.id.d4w);
        // Attached once here because the same Lottie view is reused for every full-progress round.
        lottieAnimationView.addAnimatorListener(new ALAdapterS9S0100000_22_I1(this, 5));

        // Yields integers 0 to 1200 over 1200 ms; the update listener receives each value as the
        // bar animation advances.
        progressAnimator = ValueAnimator.ofInt(0, 1200);
        progressAnimator.addUpdateListener(new AUListenerS254S0100000_22_I1(this, 20));
        progressAnimator.setDuration(1200L);
        // Tilts the avatar out to LIKE_ROTATION_DEGREES and back to 0 over 200 ms.
        rotationAnimator = ObjectAnimator.ofFloat(likeAvatarView, View.ROTATION, 0F, LIKE_ROTATION_DEGREES, 0F);
        rotationAnimator.setDuration(200L);
        // Over 200 ms the avatar grows to 1.7x at 60% (120 ms) and settles at 1.5x, which is where
        // fullScaleKeyframes begins.
        scaleAnimator = ObjectAnimator.ofPropertyValuesHolder(
                likeAvatarView,
                PropertyValuesHolder.ofKeyframe(
                        View.SCALE_X,
                        Keyframe.ofFloat(0F, 1F),
                        Keyframe.ofFloat(0.6F, 1.7F),
                        Keyframe.ofFloat(1F, 1.5F)
                ),
                PropertyValuesHolder.ofKeyframe(
                        View.SCALE_Y,
                        Keyframe.ofFloat(0F, 1F),
                        Keyframe.ofFloat(0.6F, 1.7F),
                        Keyframe.ofFloat(1F, 1.5F)
                )
        );
        scaleAnimator.setDuration(200L);
        // Inside the 400 ms partialProgressSet, the avatar peaks at 1.15x at 150 ms and then
        // shrinks to 0, so it ends hidden.
        partialScaleKeyframes = new Keyframe[] {
                Keyframe.ofFloat(0F, 1F),
                Keyframe.ofFloat(0.375F, 1.15F),
                Keyframe.ofFloat(1F, 0F)
        };
        // Shared by partialProgressSet and fullScaleAnimator; it fades the progress bar to 0 at
        // the halfway point of whichever set plays it.
        progressFadeAnimator = new AnimatorSet();
        progressFadeAnimator.playTogether(
                ObjectAnimator.ofPropertyValuesHolder(
                        progressBar,
                        PropertyValuesHolder.ofKeyframe(
                                View.ALPHA,
                                Keyframe.ofFloat(0F, likeAvatarView.getAlpha()),
                                Keyframe.ofFloat(0.5F, 0)
                        )
                )
        );
        partialProgressSet = new AnimatorSet();
        // An AnimatorSet duration applies to every child, so the scale keyframes and the bar fade
        // all run over these 400 ms.
        partialProgressSet.setDuration(400L);
        // Starts at 1.5x to match the end of scaleAnimator, peaks at 1.7x at 150 ms of 400, then
        // shrinks to 0.
        fullScaleKeyframes = new Keyframe[] {
                Keyframe.ofFloat(0F, 1.5F),
                Keyframe.ofFloat(0.375F, 1.7F),
                Keyframe.ofFloat(1F, 0F)
        };
        fullScaleAnimator = new AnimatorSet();
        fullScaleAnimator.setDuration(400L);
        countContainer = findViewById(R.id.xxn);
        avatarImage = findViewById(R.id.xxm);
        countText = findViewById(R.id.xxo);
        // Integer property used below to animate countContainer's width between 36dp and its
        // measured width.
        widthProperty = new ViewWidthProperty(Integer.class);
    }

    @Override
    public final void onLoad(Object[] objArr) {
        // Whether counts may be shown depends on the value in UserIsAnchorChannel.
        showEngagementCount = LiveU18HiddenCountSetting.INSTANCE.showEngagementCount(dataChannel.get(UserIsAnchorChannel.class));

        Room room = dataChannel.get(RoomChannel.class);
        if (room != null) {
            IBarrageService barrageService = ServiceLocator.getService(IBarrageService.class);
            BarrageHandle barrageHandle = barrageService.getBarrageHandle(room.getId());
            // Subscribes only when a handle exists for the room and it reports both enabled and
            // subscribed; onUnload checks the same three conditions.
            if (barrageHandle != null && barrageHandle.isEnabled() && barrageHandle.isSubscribed()) {
                barrageHandle.subscribe(this);
            }
        }

        // 8 is View.GONE; the count badge stays hidden until a full-progress like shows it.
        ViewUtils.setViewVisibility(8, countContainer);
        if (room != null && room.getOwner() != null) {
            NinePatchUtils.loadImage(avatarImage, room.getOwner().getAvatarThumb(), R.drawable.eqa);
            ViewUtils.setOnClickListener(avatarImage, new ACListenerS149S0100000_22_I1(room, 273));
        }
        // Clears any offset, tilt, bar alpha and progress left by an earlier load so the avatar
        // starts from rest; 4 below is View.INVISIBLE.
        ViewUtils.setTranslationX(likeAvatarView, 0F);
        ViewUtils.setTranslationY(likeAvatarView, 0F);
        ViewUtils.setRotation(likeAvatarView, 0F);
        ViewUtils.setAlpha(progressBar, 0F);
        progressBar.setProgress(0);
        ViewUtils.setVisibility(4, lottieAnimationView);
        // Zeroed so the first round seen after loading passes the index checks in
        // onBarrageProgress.
        lastProgressIndex = 0;
        lastFullProgressIndex = 0;

        if (LiveHostPerfAutoAdaptiveSetting.enable()) {
            // The observer is registered only when the host performance auto-adaptive setting is
            // on.
            dataChannel.observe(this, LiveHostAutoAdaptiveChannel.class, new AObjectS308S0100000_22_I1(this, 3));
        }
    }

    @Override
    public final void onResult(String resumeFlag) {
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        super.onStateChanged(source, event);
    }

    @Override
    public final void onUnload() {
        // Same room and handle conditions as onLoad, so unsubscribe only happens where subscribe
        // could have.
        Room room = dataChannel.get(RoomChannel.class);
        if (room != null) {
            IBarrageService barrageService = ServiceLocator.getService(IBarrageService.class);
            BarrageHandle barrageHandle = barrageService.getBarrageHandle(room.getId());
            if (barrageHandle != null && barrageHandle.isEnabled() && barrageHandle.isSubscribed()) {
                barrageHandle.unsubscribe(this);
            }
        }

        // countAnimatorSet is created lazily in onLikeProgress and stays null until the first
        // full-progress like.
        if (countAnimatorSet != null) {
            countAnimatorSet.cancel();
        }

        // fullScaleAnimator is not among the animators cancelled here.
        progressAnimator.cancel();
        rotationAnimator.cancel();
        scaleAnimator.cancel();
        partialProgressSet.cancel();
        progressFadeAnimator.cancel();
        lottieAnimationView.cancelAnimation();

        // Both suspension flags are cleared so the next load starts animating normally.
        isLikeAnimationSuspended = false;
        isAnimationSuspended = false;
    }

    @Override
    public final void onLikeProgress(LikeHelper instance, int likeCount) {
        // Only logs; the showEngagementCount check below is what suppresses the animation.
        if (!showEngagementCount) {
            LiveLogger.w("LikeUserInfoAnimWidget", "isProgressEffectEnabled() has invoked,and showEngagementCount is false");
        }

        if (instance.isReady() && showEngagementCount) {
            if (isLikeAnimationSuspended) {
                // While suspended, reaching either threshold stores the current uptime through
                // setDisableLikeAvatarLastTime, and nothing animates.
                if (likeCount >= instance.partialProgressThreshold || likeCount >= instance.fullProgressThreshold) {
                    LiveHostAutoAdaptiveParams.INSTANCE.setDisableLikeAvatarLastTime(SystemClock.uptimeMillis());
                }
                return;
            }

            // The full threshold is tested first, so a count at or above both thresholds takes
            // only the full branch.
            if (likeCount >= instance.fullProgressThreshold) {

                ObjectAnimator scaleAnimatorX;
                ObjectAnimator scaleAnimatorY;

                // If the grow animation is still running, it is cancelled and the avatar shrinks
                // from its current scale to 0; e.g. cancelled at 1.6x, it animates 1.6 to 0
                // instead of jumping to the 1.5x keyframe start.
                if (this.scaleAnimator.isRunning()) {
                    scaleAnimator.cancel();
                    scaleAnimatorX = ObjectAnimator.ofPropertyValuesHolder(
                            likeAvatarView,
                            PropertyValuesHolder.ofKeyframe(View.SCALE_X,
                                Keyframe.ofFloat(0, likeAvatarView.getScaleX()),
                                Keyframe.ofFloat(1, 0))
                    );
                    scaleAnimatorY = ObjectAnimator.ofPropertyValuesHolder(
                            likeAvatarView,
                            PropertyValuesHolder.ofKeyframe(View.SCALE_Y,
                                Keyframe.ofFloat(0, likeAvatarView.getScaleY()),
                                Keyframe.ofFloat(1, 0))
                    );
                } else {
                    scaleAnimatorX = ObjectAnimator.ofPropertyValuesHolder(likeAvatarView,
                                PropertyValuesHolder.ofKeyframe(View.SCALE_X, fullScaleKeyframes));

                    scaleAnimatorY = ObjectAnimator.ofPropertyValuesHolder(likeAvatarView,
                            PropertyValuesHolder.ofKeyframe(View.SCALE_Y, fullScaleKeyframes));
                }
                // The reused set receives the new scale animators plus the shared bar fade and
                // runs them together for 400 ms.
                fullScaleAnimator.playTogether(scaleAnimatorX, scaleAnimatorY, progressFadeAnimator);
                fullScaleAnimator.start();

                // The same set is reused: a previous run is cancelled before it is rebuilt;
                // otherwise the set is created here.
                if (countAnimatorSet != null) {
                    countAnimatorSet.cancel();
                } else {
                    countAnimatorSet = new AnimatorSet();
                }
                // The string resource receives the formatted like count as its argument.
                countText.setText(countText.getContext().getString(R.string.h59, NumberFormatter.format(likeCount)));
                // Measuring with UNSPECIFIED specs yields the badge's natural width for the new
                // text, which the width keyframes below animate toward.
                countContainer.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                // Show phase over 1300 ms: alpha rises 0 to 1 by 200 ms, the width holds at 36dp
                // until 100 ms, then widens to the measured width by the end.
                ObjectAnimator fadeAnimator = ObjectAnimator.ofPropertyValuesHolder(
                        countContainer,
                        PropertyValuesHolder.ofKeyframe(
                                View.ALPHA,
                                Keyframe.ofFloat(0F, 0F),
                                Keyframe.ofFloat(200F / 1300, 1F)
                        ),
                        PropertyValuesHolder.ofKeyframe(
                                widthProperty,
                                Keyframe.ofInt(0F, (int) ResourceUtils.dpToPx(36)),
                                Keyframe.ofInt(100F / 1300, (int) ResourceUtils.dpToPx(36)),
                                Keyframe.ofInt(1F, countContainer.getMeasuredWidth())
                        )
                );
                fadeAnimator.setInterpolator(new DecelerateInterpolator());
                fadeAnimator.setDuration(1300L);
                // The text gets the badge's full measured width up front so its width stays fixed
                // while the container width is animated.
                ViewGroup.LayoutParams layoutParams = countText.getLayoutParams();
                layoutParams.width = countContainer.getMeasuredWidth();
                ViewUtils.setLayoutParams(countText, layoutParams);
                // Hide phase after a 2000 ms delay: alpha stays 1 for 800 of 1000 ms then fades to
                // 0, while the width narrows back to 36dp.
                ObjectAnimator countFadeAnimator = ObjectAnimator.ofPropertyValuesHolder(
                        countContainer,
                        PropertyValuesHolder.ofKeyframe(
                                View.ALPHA,
                                Keyframe.ofFloat(0F, 1F),
                                Keyframe.ofFloat(800F / 1000, 1F),
                                Keyframe.ofFloat(1F, 0F)
                        ),
                        PropertyValuesHolder.ofKeyframe(
                                widthProperty,
                                Keyframe.ofInt(0F, countContainer.getMeasuredWidth()),
                                Keyframe.ofInt(1F, (int) ResourceUtils.dpToPx(36))
                        )
                );
                countFadeAnimator.setInterpolator(new DecelerateInterpolator());
                countFadeAnimator.setDuration(1000L);
                countFadeAnimator.setStartDelay(2000L);
                // Sequential play gives a badge cycle of 1300 + 2000 + 1000 = 4300 ms.
                countAnimatorSet.playSequentially(fadeAnimator, countFadeAnimator);
                countAnimatorSet.addListener(new ALAdapterS9S0100000_22_I1(this, 42));
                countAnimatorSet.start();

            } else if (likeCount >= instance.partialProgressThreshold) {

                ObjectAnimator scaleAnimatorX;
                ObjectAnimator scaleAnimatorY;

                // Unlike the full branch, this tests progressAnimator; if it is running it is
                // cancelled and the avatar shrinks from its current scale to 0 instead of using
                // partialScaleKeyframes.
                if (progressAnimator.isRunning()) {
                    progressAnimator.cancel();
                    scaleAnimatorX = ObjectAnimator.ofPropertyValuesHolder(
                            likeAvatarView,
                            PropertyValuesHolder.ofKeyframe(View.SCALE_X,
                                    Keyframe.ofFloat(0, likeAvatarView.getScaleX()),
                                    Keyframe.ofFloat(1, 0))
                    );
                    scaleAnimatorY = ObjectAnimator.ofPropertyValuesHolder(
                            likeAvatarView,
                            PropertyValuesHolder.ofKeyframe(View.SCALE_Y,
                                    Keyframe.ofFloat(0, likeAvatarView.getScaleY()),
                                    Keyframe.ofFloat(1, 0))
                    );
                } else {
                    scaleAnimatorX = ObjectAnimator.ofPropertyValuesHolder(likeAvatarView,
                                PropertyValuesHolder.ofKeyframe(View.SCALE_X, partialScaleKeyframes));

                    scaleAnimatorY = ObjectAnimator.ofPropertyValuesHolder(likeAvatarView,
                                PropertyValuesHolder.ofKeyframe(View.SCALE_Y, partialScaleKeyframes));
                }
                // Reuses the same 400 ms set and the same bar fade as the full branch.
                partialProgressSet.playTogether(scaleAnimatorX, scaleAnimatorY, progressFadeAnimator);
                partialProgressSet.start();

            }
        }
    }

    @Override
    public final void onBarrageProgress(BarrageHandle instance, int localProgress, int likeCount, float serverProgress, float increment, float total, float totalLikeNum) {
        // Only logs; the showEngagementCount check below is what stops the animation.
        if (!showEngagementCount) {
            LiveLogger.w("LikeUserInfoAnimWidget", "isProgressEffectEnabled() has invoked,and showEngagementCount is false");
        }

        if (instance.isReady() && showEngagementCount) {

            if (isAnimationSuspended) {
                // While suspended, reaching the handle's start or full progress records the
                // current uptime, and no animation runs.
                if (likeCount >= instance.getStartProgress() || likeCount >= instance.getFullProgress()) {
                    LiveHostAutoAdaptiveParams.INSTANCE.setDisableLikeAvatarLastTime(SystemClock.uptimeMillis());
                }
                return;
            }

            if (isEasterEggDirectEnabled) {
                // Count within the current round; an exact multiple counts as a full round
                int remainder = likeCount % instance.getFullProgress();
                // Example with full progress 100: 250 becomes 50, 200 becomes 100 (a completed
                // round), 0 stays 0; the result never exceeds full progress.
                if (remainder == 0 && likeCount > 0) {
                    likeCount = instance.getFullProgress();
                } else {
                    likeCount = remainder;
                }
            }

            // At or past full: the bar is finished, rotation stops and the bubble effect plays.
            if (likeCount >= instance.getFullProgress()) {
                // Runs once per round: if the bar animation is still going, the bar is forced to
                // 100 at full opacity before cancelling it, and the avatar scale animation is
                // stopped.
                if (lastFullProgressIndex != localProgress) {
                    lastFullProgressIndex = localProgress;
                    if (progressAnimator.isRunning()) {
                        progressBar.setProgress(100);
                        ViewUtils.setAlpha(progressBar, 1F);
                        progressAnimator.cancel();
                    }
                    ViewUtils.cancelAnimator(scaleAnimator);
                }
                // Rotation is cancelled on every full-progress callback, not only on a new round.
                ViewUtils.cancelAnimator(rotationAnimator);
                // Starts the effect only when none is playing, so rapid callbacks don't restart
                // it; 0 is View.VISIBLE.
                if (!lottieAnimationView.isAnimating()) {
                    ViewUtils.setVisibility(0, lottieAnimationView);
                    // Exactly full picks the full-progress asset, above full picks the after-full
                    // asset; with the easter-egg folding on, the count never exceeds full, so only
                    // the first asset is used.
                    if (likeCount == instance.getFullProgress()) {
                        LottieLoader.loadLottieAnimation(
                                lottieAnimationView,
                                ResourceConfig.getString("tiktok_live_lottie_resource", "tiktok_live_watch_resource_normal_1"),
                                "full_progress_bubbles_lottie.zip",
                                true
                        );
                    } else {
                        LottieLoader.loadLottieAnimation(
                                lottieAnimationView,
                                ResourceConfig.getString("tiktok_live_lottie_resource", "tiktok_live_watch_resource_normal_1"),
                                "like_after_full_progress_bubbles_lottie.zip",
                                true
                        );
                    }
                    lottieAnimationView.playAnimation();
                }
                // Counted on every full-progress callback that reaches this point, including ones
                // where the effect was already playing.
                StatsCounter.fullProgressHits++;
            } else if (likeCount >= instance.getStartProgress()) {
                // Starts the bar animation once per round; later callbacks in the same round only
                // update the bar value below.
                if (lastProgressIndex != localProgress) {
                    lastProgressIndex = localProgress;
                    progressAnimator.start();
                }
                ViewUtils.cancelAnimator(rotationAnimator);
                // Maps the count linearly from start..full onto 0..100; e.g. start 20, full 100,
                // count 60 gives (100 / 80) * 40 = 50, truncated by the int cast.
                progressBar.setProgress((int)((100F / (instance.getFullProgress() - instance.getStartProgress())) * (likeCount - instance.getStartProgress())));
                // Counted on every partial-progress callback that reaches this point.
                StatsCounter.progressHits++;
            }
        }
    }
}
