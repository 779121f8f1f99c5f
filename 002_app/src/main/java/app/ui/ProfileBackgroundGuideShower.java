/*
 * Shows a one-time guide for setting a profile background when the component allows it and the
 * background setting is enabled. If the user has no background, it hides the background image,
 * mask and app background views and shows the guide container. Then, through the component's guide
 * helper, it shows a toast, starts a shader animation, notifies the shared listeners and schedules
 * a follow-up task after 8000 ms. A preference flag keyed by the helper's suffix is written last,
 * so later calls with the same key return early. A failure while starting the animation is caught
 * and logged, and it undoes the animation's visible state.
 */
package app.ui;

import app.runnables.ObjectArgRunnable;

import android.graphics.Color;
import android.opengl.GLSurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.mt.protector.impl.color.ColorProtector;
import com.ss.android.ugc.profile.platform.base.data.ProfileBgBizData;
import com.ss.android.ugc.profile.platform.base.data.ProfileBgInfo;
import com.ss.android.ugc.profile.platform.business.background.ProfileBackgroundComponent;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import online.lihon.tiktok.R;

public final class ProfileBackgroundGuideShower extends LambdaBase implements Function0 {
    public final ProfileBackgroundComponent component;
    public final ImageView imageView;

    public ProfileBackgroundGuideShower(ProfileBackgroundComponent profileBackgroundComponent, IconImageView imageView) {
        super(0);
        this.component = profileBackgroundComponent;
        this.imageView = imageView;
    }

    @Override
    public final Object invoke() {
        // When the guide may not be shown or the setting is off, nothing changes and Unit is
        // returned.
        if (this.component.canShowGuide && ProfileBackgroundSettings.isEnabled(true)) {
            ProfileBgBizData profileBgBizData = this.component.bgBizData;
            ProfileBgInfo profileBgInfo = profileBgBizData != null ? profileBgBizData.getProfileBgInfo() : null;
            // A user who already has a background gets no guide, and none of the views are
            // touched.
            if (profileBgInfo != null && profileBgInfo.hasBackground()) {
                return Unit.INSTANCE;
            }
            SmartImageView smartImageView = this.component.backgroundImageView;
            if (smartImageView != null) {
                // The visibility values 8 and 0 match the Android constants View.GONE and
                // View.VISIBLE.
                ViewUtils.setImageVisibility(8, smartImageView);
            }
            View view = this.component.backgroundMaskView;
            if (view != null) {
                ViewUtils.setViewVisibility(8, view);
            }
            View appBackgroundView = this.component.appBackgroundView;
            if (appBackgroundView != null) {
                ViewUtils.setViewVisibility(8, appBackgroundView);
            }
            FrameLayout frameLayout = this.component.guideContainer;
            if (frameLayout != null) {
                ViewUtils.setLayoutVisibility(0, frameLayout);
            }
            ProfileBackgroundComponent profileBackgroundComponent = this.component;
            ImageView imageView = this.imageView;
            ProfileBackgroundGuideHelper guideHelper = profileBackgroundComponent.guideHelper;
            // The views have already been switched by this point, so a missing helper or image
            // view, or a guide already showing, leaves the guide container visible with no toast,
            // no animation and no stored flag.
            if (guideHelper == null || imageView == null || guideHelper.isShowing) {
                return Unit.INSTANCE;
            }
            GuidePrefsHelper helper = new GuidePrefsHelper();
            // The guide is shown only once per stored key
            if (helper.storage.getBoolean("background_guide_show" + helper.keySuffix, false)) {
                return Unit.INSTANCE;
            }
            ErrorLogger4.info("ProfileBackgroundGuideHelper", "checkAndShowGuide: showing background guide toast and animation", LogCategory3.OTHERS, "");
            ToastBuilder builder = new ToastBuilder(imageView);
            builder.setText(2131846729);
            // The toast lasts 3000 ms, well before the follow-up task posted 8000 ms later.
            builder.setDuration(3000L);
            builder.show();
            ColorProtector.parseColor("#00000000");
            ColorProtector.parseColor("#00000000");
            AnimationPlayerView animationPlayerView = guideHelper.animationView;
            if (animationPlayerView != null) {
                ViewUtils.applyVisibility(animationPlayerView, 0);
                // isShowing is set before rendering starts and guards against re-entry at the
                // check above; it is reset if startup fails, so a later call can try again.
                guideHelper.isShowing = true;
                Object result;
                // Any throwable from the shader setup or resume becomes a failure result, checked
                // just below.
                try {
                    // Shaders and the animation config are applied only on the first show; later
                    // shows only resume the existing surface.
                    if (!guideHelper.isInitialized) {
                        Integer backgroundColor;
                        // If the theme attribute does not resolve to a color, -1 is passed as the
                        // background color.
                        animationPlayerView.setShaders(ProfileBackgroundGuideHelper.readRawResource(R.raw.profile_spin_vert, animationPlayerView.getContext()), ProfileBackgroundGuideHelper.readRawResource(R.raw.profile_loading_morph, animationPlayerView.getContext()), true, new ShaderAnimationConfig(1.4f, 0.0f, 0.0f, ListUtils.listOf(new Float[]{Float.valueOf(0.0f), Float.valueOf(0.3f)}), ListUtils.listOf(new Float[]{Float.valueOf(3.0f), Float.valueOf(2.0f)}), guideHelper.toColorVector(Color.rgb(138, 255, 208)), guideHelper.toColorVector(Color.rgb(160, 252, 155)), guideHelper.toColorVector(Color.rgb(98, 216, 255)), guideHelper.toColorVector(Color.rgb(159, 255, 226)), (backgroundColor = AttrResolver.resolveColor(R.attr.bx, guideHelper.context)) != null ? backgroundColor.intValue() : -1, 1.0f, 0.1f));
                        guideHelper.isInitialized = true;
                        animationPlayerView.startRendering();
                    }
                    GLSurfaceView gLSurfaceView = guideHelper.animationView;
                    if (gLSurfaceView != null) {
                        // GLSurfaceView.onResume resumes the surface's rendering thread each time
                        // the guide is shown.
                        gLSurfaceView.onResume();
                        result = Unit.INSTANCE;
                    } else {
                        result = null;
                    }
                    Result2.constructor_impl(result);
                } catch (Throwable th) {
                    result = new ResultFailure(th);
                    Result2.constructor_impl(result);
                }
                // Only a failure result carries an exception; the view is then hidden again and
                // isShowing reset.
                Throwable error = Result2.exceptionOrNull_impl(result);
                if (error != null) {
                    ErrorLogger4.error("ProfileBackgroundGuideHelper", "showShaderAnimation failed: " + error.getMessage(), LogCategory3.OTHERS, "");
                    ViewUtils.applyVisibility(animationPlayerView, 8);
                    guideHelper.isShowing = false;
                }
                // Listeners are notified whether or not the animation started successfully.
                Iterator it = ListUtils3.toList(ProfileBackgroundGuideHelper.listeners).iterator();
                while (it.hasNext()) {
                    ((GuideStateListener) it.next()).onGuideShown();
                }
            }
            AnimationPlayerView animationPlayerView2 = guideHelper.animationView;
            if (animationPlayerView2 != null) {
                // The follow-up task runs with the helper 8000 ms later, and only when an
                // animation view exists.
                HandlerHook.viewPostDelay(animationPlayerView2, new ObjectArgRunnable(guideHelper, 3), 8000L);
            }
            // The flag is written even if the animation failed, so each key gets a single attempt.
            helper.storage.storeBoolean("background_guide_show" + helper.keySuffix, true);
        }
        return Unit.INSTANCE;
    }
}
