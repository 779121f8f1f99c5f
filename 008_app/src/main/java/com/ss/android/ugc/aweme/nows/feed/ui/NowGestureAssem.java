/*
 * Handles touch gestures on a feed post: double tap to like with a flying heart, pinch to scale
 * and move the post view, and restoring the view when a gesture ends. onViewCreated finds the
 * gesture view, its container and the heart layer, clears hearts when the hosting fragment stops,
 * and registers this assembly for cell state. onBubbleStateChanged then installs or removes a
 * GestureTouchListener that is given this assembly. Cancelling or ending a gesture and hide
 * changes toggle a boolean in the cell view model through setGestureEnabled. A double tap on a
 * non-private post asks the like view model to like the item held in the shared hierarchy data.
 */
package com.ss.android.ugc.aweme.nows.feed.ui;

import common.AnimationEndListener;
import common.AssemBindable;
import common.AssemComponent;
import common.AssemEventConfig;
import app.ui.AssemHolder2;
import common.AssemHost;
import common.AssemItemHolder;
import common.AssemLazyConfig;
import common.AssemLazyValue;
import common.AssemScopes;
import common.AssemViewModelFactory;
import app.ui.AssemblyNameSupplier6;
import app.ui.AssemblyNameSupplier7;
import app.ui.BubbleItem;
import app.ui.BubbleViewState;
import common.ClassRef;
import common.DensityUtils;
import common.DimensionUtils;
import common.FragmentFinder;
import common.GestureBinder;
import common.GestureListener;
import common.GestureTouchListener;
import common.HeartLayer;
import common.HierarchyData;
import common.HostActivity;
import app.ui.IdentityMapper102;
import app.ui.IdentityMapper92;
import common.InteractiveState;
import common.LazyDelegate;
import common.NowGestureAssemCompanion;
import app.ui.NowLikeState;
import common.PowerItemHolder;
import common.PropertyRef;
import common.PropertyRefImpl;
import common.ReflectionBridge;
import app.ui.SetBoolStateReducer;
import common.StateProviderFactory;
import common.ToastBuilder;
import common.TouchCallback;
import app.ui.ViewModelLazyFactory;
import app.ui.ViewModelScope;
import common.ViewUtils;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.GenericLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.bytedance.assem.arch.reused.ReusedAssem;
import com.bytedance.assem.arch.reused.ReusedUIContentAssem;
import com.bytedance.assem.arch.viewModel.AssemViewModel;
import com.bytedance.tt.reliability.monitor.viewchecker.RemoveViewCausedNPEChecker;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.now.NowInteractionControl;
import com.ss.android.ugc.aweme.now.NowPostInfo;
import com.ss.android.ugc.aweme.nows.feed.viewmodel.NowPostCellViewModel;
import com.ss.android.ugc.aweme.nows.interaction.viewmodel.NowLikeViewModel;

import java.util.LinkedList;
import java.util.List;

import kotlin.jvm.functions.Function0;

public final class NowGestureAssem extends ReusedUIContentAssem implements AssemBindable, GestureListener, TouchCallback, GenericLifecycleObserver {
   /**
    * Descriptors for the view-model delegates: index 0 is the cell view model and index 1 is the
    * like view model.
    */
   public static final PropertyRef<Object>[] delegatedProperties;
   public static final NowGestureAssemCompanion Companion;
   public View gestureView;
   public ConstraintLayout containerLayout;
   public HeartLayer heartLayer;
   public final LazyDelegate nowCellVMDelegate;
   public final LazyDelegate nowLikeVMDelegate;
   public final AssemLazyValue hierarchyDataDelegate;

   public NowGestureAssem() {
      ClassRef cellClass = ReflectionBridge.getClassRef(NowPostCellViewModel.class);
      AssemEventConfig config = AssemLazyConfig.DEFAULT;
      AssemblyNameSupplier6 cellNameSupplier = new AssemblyNameSupplier6(cellClass);
      IdentityMapper92 cellMapper = IdentityMapper92.INSTANCE;
      this.nowCellVMDelegate = ViewModelLazyFactory.viewModel(this, AssemViewModelFactory.viewModelKey(this, (AssemComponent) cellClass), null, config, cellNameSupplier, null, cellMapper);
      ViewModelScope scope = ViewModelScope.DEFAULT;
      ClassRef likeClass = ReflectionBridge.getClassRef(NowLikeViewModel.class);
      AssemblyNameSupplier7 likeNameSupplier = new AssemblyNameSupplier7(likeClass);
      IdentityMapper102 likeMapper = IdentityMapper102.INSTANCE;
      // The like view model is scoped with ViewModelScope.DEFAULT, while the cell view model above
      // passes no scope.
      this.nowLikeVMDelegate = ViewModelLazyFactory.viewModel(this, AssemViewModelFactory.viewModelKey(this, (AssemComponent) likeClass), scope, config, likeNameSupplier, null, likeMapper);
      // Uses the same now_feed_hierarchy_data_key state as the exposure assembly, so the item
      // liked on double tap comes from that shared record.
      this.hierarchyDataDelegate = new AssemLazyValue(((AssemHost) this).checkSupervisorPrepared(), (Function0) (new StateProviderFactory(this, HierarchyData.class, "now_feed_hierarchy_data_key")));
   }

   @Override
   public final void onGestureCancel() {
      // A cancelled gesture marks gestures disabled in the cell state. Only onGestureEnd or a hide
      // change turns them back on.
      this.setGestureEnabled(false);
   }

   @Override
   public final void onDoubleTap(float x, float y, View view) {
      AssemHolder2 holder = ((ReusedAssem) this).contentHolder;
      // Private posts only show a hint instead of the like animation
      if (AwemeExtKt.isPrivate(((BubbleItem) (holder != null ? ((AssemItemHolder) (Object) holder).item : null)).getAweme())) {
         HostActivity activity = FragmentFinder.findActivity(this);
         if (activity != null) {
            ToastBuilder toast = new ToastBuilder(activity);
            toast.setText(2131839498);
            toast.show();
         }
         // Returning here skips both the heart animation and the performLike call.
         return;
      }

      HeartLayer layer = this.heartLayer;
      ImageView heart;
      // Hearts are taken from the layer's recycle queue when one is available, so a new ImageView
      // is allocated only when the queue is empty.
      if (layer.recycledHearts.isEmpty()) {
         heart = new ImageView(layer.getContext());
      } else {
         heart = (ImageView) ((LinkedList) layer.recycledHearts).poll();
      }

      FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(layer.heartWidth, layer.heartHeight);
      // The heart is placed so its bottom fifth sits below the tap point. For example, y = 500 and
      // heartHeight = 100 give a top margin of 500 - 80 = 420.
      params.topMargin = (int) (y - layer.heartHeight * 4 / 5.0F);
      // Layout direction 1 is right-to-left, where the start edge is the right side, so x is
      // mirrored. With layerWidth 1080, x 300 and heartWidth 100, RTL gives 1080 - 300 - 50 = 730
      // and LTR gives 300 - 50 = 250.
      params.setMarginStart((int) ((layer.getLayoutDirection() == 1 ? layer.layerWidth - x : x) - layer.heartWidth / 2));
      ViewUtils.setLayoutParams(heart, params);
      // A recycled heart may still be attached to the layer, and adding a view that already has a
      // parent throws. The heart is therefore added only when it is detached.
      if (heart.getParent() == null) {
         layer.addView(heart);
      }

      // Random tilt in whole degrees from -20 to 19.
      float rotation = layer.random.nextInt(40) - 20;
      ViewUtils.setRotation(heart, rotation);
      AnimationSet animationSet = new AnimationSet(false);
      // Pivot type 1 is relative to the view itself, so the heart shrinks from 1.6x to normal size
      // around its center over 300 ms, with overshoot.
      Animation popIn = new ScaleAnimation(1.6F, 1.0F, 1.6F, 1.0F, 1, 0.5F, 1, 0.5F);
      popIn.setFillAfter(true);
      popIn.setInterpolator(new OvershootInterpolator());
      popIn.setFillBefore(true);
      popIn.setDuration(300L);
      // The second phase shares its decelerate interpolator with all of its children. It starts
      // 500 ms in, after the pop-in has settled, and runs for 500 ms.
      AnimationSet flyAway = new AnimationSet(true);
      flyAway.setDuration(500L);
      flyAway.setStartOffset(500L);
      flyAway.setFillAfter(true);
      flyAway.setInterpolator(new DecelerateInterpolator());
      // The end scale ranges from 2.0 to 2.9 in steps of 0.1. For example, nextInt returning 5
      // gives 25 / 10 = 2.5.
      float endScale = ((float) layer.random.nextInt(10) + 20) / 10;
      // The pivot sits at the horizontal center and the bottom edge, so the heart grows upward
      // from its base.
      ScaleAnimation grow = new ScaleAnimation(1.6F, endScale, 1.6F, endScale, 1, 0.5F, 1, 1.0F);
      AlphaAnimation fadeOut = new AlphaAnimation(1.0F, 0.0F);
      int distance = DensityUtils.round(DimensionUtils.dpToPx(50));
      // Upward travel is between one and just under two times 50 dp, in pixels. For example, with
      // distance 150 px, dy lies between -150 and -299.
      float dy = -(float) (layer.random.nextInt(distance) + distance);
      // Move along the heart's tilt so it drifts in the direction it is rotated
      float dx = (float) (dy * Math.tan(rotation * Math.PI / 360));
      // The tangent is taken of half the applied tilt. For example, rotation 10 gives tan(10π/360)
      // ≈ 0.087, so dy = -200 yields dx ≈ -17.5.
      TranslateAnimation move = new TranslateAnimation(0.0F, dx, 0.0F, dy);
      flyAway.addAnimation(grow);
      flyAway.addAnimation(fadeOut);
      flyAway.addAnimation(move);
      animationSet.addAnimation(popIn);
      animationSet.addAnimation(flyAway);
      heart.startAnimation(animationSet);
      // performLike is called right after the animation starts. It receives the tapped view and
      // the item from the shared hierarchy data.
      animationSet.setAnimationListener(new AnimationEndListener(heart, layer));
      ((NowLikeViewModel) this.nowLikeVMDelegate.getValue(this, delegatedProperties[1]))
              .performLike(view, true, ((HierarchyData) this.hierarchyDataDelegate.getValue()).item, (HierarchyData) this.hierarchyDataDelegate.getValue(), 1);
   }

   public final void onViewRecycled() {
   }

   public final void onItemUpdated(Object data) {
   }

   public final boolean shouldBind(Object data) {
      return true;
   }

   public final void onBindWithPayloads(PowerItemHolder data, List payloads) {
      // A payload update is handled as a full bind.
      this.onBind(data);
   }

   @Override
   public final void onBubbleStateChanged(NowLikeState likeState, BubbleViewState state) {
      View view = this.gestureView;
      // A touch listener is kept only while the bubble state is interactive. Any other state
      // removes it, so the view stops reacting to touches.
      if (state.state instanceof InteractiveState) {
         BubbleItem item = state.item;
         Aweme aweme;
         NowPostInfo nowPostInfo;
         NowInteractionControl nowInteractionControl;
         int touchMode;
         // Touch mode 6 is used only when the post's interaction control disables likes. Mode 7
         // covers every other case, including a null item, aweme, post info or control.
         if (item != null && (aweme = item.getAweme()) != null && (nowPostInfo = aweme.nowPostInfo) != null
                 && (nowInteractionControl = nowPostInfo.nowInteractionControl) != null
                 && nowInteractionControl.disableLike) {
            touchMode = 6;
         } else {
            touchMode = 7;
         }
         view.setOnTouchListener(new GestureTouchListener(touchMode, view, this));
         return;
      }
      view.setOnTouchListener(null);
   }

   @Override
   public final void onHideChanged(boolean isHide) {
      // Gestures are disabled while hidden and re-enabled when shown again.
      this.setGestureEnabled(!isHide);
   }

   @Override
   public final void onGestureEnd() {
      this.setGestureEnabled(true);
      // The scale targets are the container size divided by the gesture view's layout size. For
      // example, a 1080 px container over a 540 px view gives scaleX 2.0. The view animates back
      // to that scale, with translations returning to zero, over 150 ms.
      float containerWidth = this.containerLayout.getWidth();
      float scaleX = containerWidth / this.gestureView.getWidth();
      float containerHeight = this.containerLayout.getHeight();
      float scaleY = containerHeight / this.gestureView.getHeight();
      this.gestureView.animate().translationX(0.0F).translationY(0.0F).scaleX(scaleX).scaleY(scaleY)
              .setDuration(150L).start();
   }

   @Override
   public final void onBind(Object data) {
      // Gesture binding is redone on every bind, using the cell view model from descriptor index
      // 0.
      GestureBinder.bind(this, (NowPostCellViewModel) this.nowCellVMDelegate.getValue(this, delegatedProperties[0]));
   }

   public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
   }

   public final void onViewCreated(View view) {
      // These fields are set only here, so the gesture, scale, double-tap and stop callbacks
      // depend on onViewCreated having run first.
      this.gestureView = view.findViewById(1678115390);
      this.containerLayout = (ConstraintLayout) view.findViewById(1678115289);
      this.heartLayer = (HeartLayer) view.findViewById(1678115126);
      Fragment fragment = FragmentFinder.findFragment(this);
      // Without a hosting fragment or its lifecycle, no stop observer is added and hearts are not
      // cleared when the page stops.
      if (fragment != null) {
         Lifecycle lifecycle = fragment.getLifecycle();
         if (lifecycle != null) {
            // Clear pending heart views when the page stops
            lifecycle.addObserver(new GenericLifecycleObserver() {
               public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                  // The generic observer receives every lifecycle event through this method, so
                  // ON_STOP is filtered out explicitly before clearing.
                  if (event == Lifecycle.Event.ON_STOP) {
                     onStop();
                  }
               }

               @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
               public final void onStop() {
                  ViewGroup layer = NowGestureAssem.this.heartLayer;
                  RemoveViewCausedNPEChecker.recordViewRemovedPoint(layer, null);
                  layer.removeAllViews();
               }
            });
         }
      }

      ((NowPostCellViewModel) this.nowCellVMDelegate.getValue(this, delegatedProperties[0])).addStateListener(this, AssemScopes.mainScope());
   }

   public final void unBind() {
   }

   public final void setGestureEnabled(boolean enabled) {
      AssemViewModel viewModel = (AssemViewModel) this.nowCellVMDelegate.getValue(this, delegatedProperties[0]);
      // The reducer receives the inverse of enabled, so enabling stores false and disabling stores
      // true.
      viewModel.setState(new SetBoolStateReducer(!enabled));
   }

   @Override
   public final void onScale(float dx, float dy, float factor) {
      View view = this.gestureView;
      // The scale is set outright to the factor, while the translation adds dx and dy to the
      // current offset. The deltas therefore accumulate across scale events until onGestureEnd
      // resets them.
      ViewUtils.setScaleX(view, factor);
      ViewUtils.setScaleY(this.gestureView, factor);
      View translated = this.gestureView;
      ViewUtils.setTranslationX(translated, translated.getTranslationX() + dx);
      View lifted = this.gestureView;
      ViewUtils.setTranslationY(lifted, lifted.getTranslationY() + dy);
   }

   static {
      PropertyRef[] properties = new PropertyRef[2];
      properties[0] = new PropertyRefImpl(NowGestureAssem.class, "nowCellVM", "getNowCellVM()Lcom/ss/android/ugc/aweme/nows/feed/viewmodel/NowPostCellViewModel;", 0);
      properties[1] = new PropertyRefImpl(NowGestureAssem.class, "nowLikeViewModel", "getNowLikeViewModel()Lcom/ss/android/ugc/aweme/nows/interaction/viewmodel/NowLikeViewModel;", 0);
      delegatedProperties = properties;
      Companion = new NowGestureAssemCompanion();
   }
}
