/*
 * Handles a favorite state change for VideoFavoriteAssem: it logs the boolean in the ValueHolder
 * and, when it is true, animates the icon found by id in the content view. Feature flags choose
 * among a tap animation, an icon-swap path (clear, three-phase spring, or crossfade of mutated
 * drawable copies) and a JSON animation played forward or backward by selection. Any non-null
 * holder then resets the view model state with a new FavoriteState.
 */
package app.ui;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.drawable.Drawable;

import com.bytedance.assem.arch.viewModel.AssemViewModel;
import com.ss.android.ugc.aweme.feed.favorite.VideoFavoriteAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FavoriteClickHandler extends LambdaBase implements Function2 {
   @Override
   public final Object invoke(Object collectAssem, Object holder) {
      VideoFavoriteAssem collect = (VideoFavoriteAssem) collectAssem;
      ValueHolder current = (ValueHolder) holder;
      // A null holder returns before the state reset.
      if (current == null) return Unit.INSTANCE;
      collect.getLogger().log("VideoFavoriteAssem handleClickEvent: " + ((Boolean) current.value).booleanValue());
      if ((Boolean) current.value) {
         BaseScaleImageView icon = (BaseScaleImageView) collect.getContentView()
               .findViewById(online.lihon.tiktok.R.id.i5u);
         // The tap animation takes priority; the swap path runs only when it is off and
         // IconSwapFlag is on.
         if (TapAnimationFlag.isEnabled()) {
            IconSwapAnimator.playTapAnimation(icon);
         } else if (IconSwapFlag.isEnabled()) {
            icon.cancelAnimation();
            icon.setProgress(0.0f);
            ScaleHelper scale = collect.getScaleHelper();
            // digged is false when the view model state has no DiggState.
            DiggState diggState = ((GuideEventBus) collect.getViewModel().getState()).diggState;
            boolean digged = diggState != null && diggState.digged;
            // With the new-animation flag the icon is just cleared; otherwise digged selects the
            // spring and its absence selects the crossfade.
            if (AnimationFlags.isNewAnimation()) {
               IconSwapAnimator.clearIconState(icon);
            } else if (digged) {
               // Tablets keep their current drawable; other devices show the scale helper's
               // placeholder first.
               if (!DeviceUtils.isTablet(collect.getContext())) {
                  icon.setImageDrawable(scale.getPlaceholderDrawable());
               }
               IconSwapAnimator.clearIconState(icon);
               icon.setPivotX(icon.getWidth() / 2.0f);
               // The 5 and 3 dp amounts set how far the icon rises in phase 1 and how far it dips
               // past rest in phase 2.
               float liftUp = ScreenUtils.dpToPx(5.0f, icon.getContext());
               float bounce = ScreenUtils.dpToPx(3.0f, icon.getContext());

               // Phase 1: lift up and grow to 1.15
               AnimatorSet phase1 = new AnimatorSet();
               phase1.playTogether(
                     ObjectAnimator.ofFloat(icon, "translationY", 0.0f, -liftUp),
                     ObjectAnimator.ofFloat(icon, "scaleX", 1.0f, 1.15f),
                     ObjectAnimator.ofFloat(icon, "scaleY", 1.0f, 1.15f)
               );
               phase1.setDuration(100L);
               phase1.setInterpolator(InterpolatorFactory.createInterpolator());

               // Phase 2: drop below the rest position and shrink to 0.88
               AnimatorSet phase2 = new AnimatorSet();
               phase2.playTogether(
                     ObjectAnimator.ofFloat(icon, "translationY", -liftUp, bounce),
                     ObjectAnimator.ofFloat(icon, "scaleX", 1.15f, 0.88f),
                     ObjectAnimator.ofFloat(icon, "scaleY", 1.15f, 0.88f)
               );
               phase2.setDuration(200L);
               phase2.setInterpolator(InterpolatorFactory.createInterpolator());

               // Phase 3: settle to rest (translateY bounce→0, scale 0.88→1.0)
               AnimatorSet phase3 = new AnimatorSet();
               phase3.playTogether(
                     ObjectAnimator.ofFloat(icon, "translationY", bounce, 0.0f),
                     ObjectAnimator.ofFloat(icon, "scaleX", 0.88f, 1.0f),
                     ObjectAnimator.ofFloat(icon, "scaleY", 0.88f, 1.0f)
               );
               phase3.setDuration(100L);
               phase3.setInterpolator(InterpolatorFactory.createInterpolator());

               // Chain all three phases
               AnimatorSet spring = new AnimatorSet();
               // The spring runs 100 + 200 + 100 = 400 ms in total, and each phase starts from the
               // values where the previous one ended.
               spring.playSequentially(phase1, phase2, phase3);

               // The animator is registered in animatingViews under the icon before it starts, and
               // IconSwapListener receives that same state object.
               IconSwapState state = new IconSwapState();
               state.animator = spring;

               IconSwapAnimator.animatingViews.put(icon, state);
               spring.addListener(new IconSwapListener(icon, state));
               spring.start();
            } else {
               // Crossfade: mutate selected + normal drawables then swap
               Drawable selectedDrawable = (Drawable) scale.selectedDrawable.getValue();
               Drawable.ConstantState cs;
               Drawable clone;
               // Each drawable is cloned through its ConstantState and mutated, so later changes
               // to the copy don't alter other users of that constant state. If any step yields
               // null, the original drawable is used.
               if (selectedDrawable == null || (cs = selectedDrawable.getConstantState()) == null
                     || (clone = cs.newDrawable()) == null
                     || (selectedDrawable = clone.mutate()) == null) {
                  selectedDrawable = (Drawable) scale.selectedDrawable.getValue();
               }

               Drawable normalDrawable = (Drawable) scale.normalDrawable.getValue();
               if (normalDrawable == null || (cs = normalDrawable.getConstantState()) == null
                     || (clone = cs.newDrawable()) == null
                     || (normalDrawable = clone.mutate()) == null) {
                  normalDrawable = (Drawable) scale.normalDrawable.getValue();
               }

               IconSwapAnimator.crossfadeIcon(icon, selectedDrawable, normalDrawable);
            }
         } else {
            // With neither the tap flag nor the swap flag, the icon is stopped and cleared only
            // when both the legacy and the new animation flags are on; otherwise the JSON
            // animation is loaded.
            if (AnimationFlags.isLegacyAnimation() && AnimationFlags.isNewAnimation()) {
               icon.cancelAnimation();
               icon.setProgress(0.0f);
               IconSwapAnimator.clearIconState(icon);
            } else {
               // Lottie path
               icon.setAnimation("tt_feed_favorite_old_tux_lottie.json");
               if (icon.isSelected()) {
                  icon.playForward();
               } else {
                  icon.playBackward();
               }
            }
         }
      }
      // Runs for every non-null holder, true or false, after any animation has started.
      AssemViewModel model = collect.getViewModel();
      model.setState(new FavoriteState());

      return Unit.INSTANCE;
   }

   public FavoriteClickHandler() {
      super(2);
   }
}
