/*
 * Bundles eleven unrelated UI tasks behind one Runnable. The constructor stores three untyped
 * slots and an int kind, and run() switches on kind to a static wrapper that casts those slots to
 * the types its task needs. Each wrapper brackets its task with TraceLogger begin and end calls
 * under a fixed label. A throwable is swallowed only when ExceptionFilter.isIgnorable accepts it
 * and is rethrown otherwise. Callers must put objects of the matching types in the matching slots
 * for the chosen kind, or the casts fail with ClassCastException when run() executes.
 */
package Y;

import common.TraceLogger;
import common.ViewUtils;
import common.HostActivity;
import common.StringBuilderUtils;
import common.ResourceUtils;
import app.ui.ViewVisibility;
import common.ViewUtils2;
import common.ToastBuilder;
import common.ExceptionFilter;
import app.ui.RoomIdProvider;
import app.ui.CountryList;
import app.ui.AppConfig3;
import common.ColorUtils3;
import app.ui.AdjustablePlayer;
import app.ui.LinkMicController;
import app.ui.ChainBuilder;
import app.ui.CornerSettings;
import common.MarginLayoutHelper;
import common.PermissionCallback;
import app.ui.FeatureFlags80;
import common.FloatingLinkListener;
import common.OutlineSpacing;
import app.ui.LinkMicOutlineController;
import common.PreviewSurfaceHolder;
import common.BorderView;
import common.BorderBackground;
import app.ui.EventDispatchHost;
import app.ui.DismissReason3;
import common.AnimatorHolder;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentManager;

import com.bytedance.android.live.liveinteract.multiguestv3.main.common.channel.AvatarOpenCameraEvent;
import com.bytedance.android.live.liveinteract.multiguestv3.main.media.guest.avatar.MultiGuestAvatarPreviewFragment;
import com.bytedance.android.live.liveinteract.multiguestv3.main.media.guest.avatar.MultiGuestLearningAvatarFragment;
import com.bytedance.android.livesdk.livesetting.linkmic.LiveSdkMultiGuestSyncEffectRealtimeSetting;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.HashMap;
import java.util.Iterator;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import online.lihon.tiktok.R;

import webcast.data.multi_guest_social_data.AvatarImageSelectTips;

public class ARunnableS35S0300000_18_I1 implements Runnable {
   // Selects which body run() executes.
   public final int kind;
   /**
    * First slot, typed by kind: the container ViewGroup for 0, the BorderView for 1, a View for 2,
    * 3, 5 and 10, the FrameLayout panel for 4, the FloatingLinkListener for 6, the
    * PreviewSurfaceHolder for 7 and 8, and the Room for 9.
    */
   public Object primary;
   /**
    * Second slot: the floating ViewGroup for 0, a Rect for 1, the FragmentManager for 2, the toast
    * text for 3, the completion Function0 for 4, the LinkMicOutlineController for 5, the border
    * View for 6, the SurfaceView for 7 and 8, a Pair for 9, and the popup content View for 10.
    */
   public Object secondary;
   /**
    * Third slot: the host list for 0, a second Rect for 1, the avatar preview fragment for 2, the
    * HostActivity for 3, the AnimatorHolder for 4, the map key View for 5, the target ViewGroup
    * for 6, the destination container for 7 and 8, the PermissionCallback for 9, and the
    * PopupWindow for 10.
    */
   public Object tertiary;

   /**
    * Kind 2 does nothing if the view in primary has no parent or no FragmentManager was given.
    * When the preview fragment holds detection tips and the learning-avatar setting is on, it
    * shows a MultiGuestLearningAvatarFragment carrying those tips and returns. Otherwise it
    * dispatches AvatarOpenCameraEvent on the fragment's data channel, if that channel exists.
    */
   public final void openCustomizeFragment() {
      if (((View)this.primary).getParent() == null || (FragmentManager)this.secondary == null) {
         return;
      }

      AvatarImageSelectTips detectionTips = ((MultiGuestAvatarPreviewFragment)this.tertiary).debugMatcherView;
      if (detectionTips != null && AppConfig3.learningAvatarSetting.getValue().booleanValue()) {
         MultiGuestLearningAvatarFragment fragment = new MultiGuestLearningAvatarFragment();
         fragment.tips = detectionTips;
         fragment.show((FragmentManager)this.secondary, "MultiGuestLearningAvatarFragment");
         return;
      }

      DataChannel channel = ((MultiGuestAvatarPreviewFragment)this.tertiary).editExitApi;
      if (channel != null) {
         channel.dispatchEvent(AvatarOpenCameraEvent.class);
      }
   }

   /**
    * Kind 4 grows the view held by the AnimatorHolder from its current layout width to the panel's
    * width, over 250 ms with a linear interpolator. The completion callback is handed to the
    * animator's listener adapter. If the panel has not been laid out (width 0 or less), it skips
    * the animation and invokes the callback directly.
    */
   public final void animateToFullWidth() {
      int panelWidth = ((FrameLayout)this.primary).getWidth();
      if (panelWidth <= 0) {
         final Function0 onEnd = (Function0)this.secondary;
         if (onEnd != null) {
            onEnd.invoke();
         }

      } else {
         AnimatorHolder holder = (AnimatorHolder)this.tertiary;
         ValueAnimator current = holder.animator;
         if (current != null) {
            // Any animation still running from an earlier call is cancelled before a new one
            // starts on the same view.
            current.cancel();
         }

         ((AnimatorHolder)this.tertiary).animator = null;
         int startWidth = ((FrameLayout.LayoutParams)((AnimatorHolder)this.tertiary).editExitApi.getLayoutParams()).width;
         // A width below 1 is clamped to 1. This covers WRAP_CONTENT (-2), MATCH_PARENT (-1) and
         // 0; for example, a width of -2 makes the animation start at 1.
         if (startWidth < 1) {
            startWidth = 1;
         }

         AnimatorHolder completedHolder = (AnimatorHolder)this.tertiary;
         ValueAnimator animator = ValueAnimator.ofInt(startWidth, panelWidth);
         AnimatorHolder listenerHolder = (AnimatorHolder)this.tertiary;
         Function0 endCallback = (Function0)this.secondary;
         animator.setDuration(250L);
         animator.setInterpolator(new LinearInterpolator());
         // The update listener receives the target width and the holder; the end adapter receives
         // the callback.
         animator.addUpdateListener(new AUListenerS73S0101000_18_I1(panelWidth, listenerHolder, 2));
         animator.addListener(new ALAdapterS6S0100000_18_I1(endCallback, 2));
         animator.start();
         // The started animator is stored so that the next call can cancel it.
         completedHolder.animator = animator;
      }
   }

   /**
    * Kind 6 needs the target's parent and grandparent to be ViewGroups and otherwise does nothing.
    * It sizes borderView to the parent's bounds grown by OutlineSpacing.getSpacing() on every
    * side, places it in the grandparent at the same position, and strokes it with one of two theme
    * colours chosen by helper.darkMode. It then records the border, keyed by itself and mapped to
    * the target, in the helper's outline map.
    */
   public final void applyRoundCornerStyle() {
      FloatingLinkListener helper = (FloatingLinkListener)this.primary;
      View borderView = (View)this.secondary;
      ViewGroup target = (ViewGroup)this.tertiary;
      helper.getClass();
      ViewParent parentHolder = target.getParent();
      if (parentHolder instanceof ViewGroup) {
         View parent = (View)parentHolder;
         if (parent != null) {
            parentHolder = parent.getParent();
            if (parentHolder instanceof ViewGroup) {
               ViewGroup attachContainer = (ViewGroup)parentHolder;
               if (attachContainer != null) {
                  int borderSize = FloatingLinkListener.borderWidth;
                  // For example, a parent at left 100 and top 50 measuring 200x120, with spacing
                  // 4, gives a border of 208x128 at margins 96 and 46.
                  FrameLayout.LayoutParams borderLayoutParam = new FrameLayout.LayoutParams(parent.getWidth() + OutlineSpacing.getSpacing() * 2, parent.getHeight() + OutlineSpacing.getSpacing() * 2);
                  borderLayoutParam.leftMargin = parent.getLeft() - OutlineSpacing.getSpacing();
                  borderLayoutParam.topMargin = parent.getTop() - OutlineSpacing.getSpacing();
                  ViewUtils.applyLayoutParams(borderView, borderLayoutParam);
                  if (helper.darkMode) {
                     CornerSettings.applyStrokeStyle(borderView, ColorUtils3.resolveColor(R.attr.ezi, borderView.getContext()), FloatingLinkListener.borderWidth, helper.optimizeEnabled);
                  } else {
                     CornerSettings.applyStrokeStyle(borderView, ColorUtils3.resolveColor(R.attr.f1p, borderView.getContext()), FloatingLinkListener.borderWidth, helper.optimizeEnabled);
                  }

                  ViewVisibility.setVisibilityFlag(0, borderView);
                  RoomIdProvider.addViewAtIndex(-1, borderView, attachContainer);
                  ((HashMap)helper.getOutlineMap()).put(borderView, target);
               }
            }
         }
      }
   }

   /**
    * Kind 7 moves the SurfaceView into the tertiary container, filling it, and records it as the
    * holder's active surface. It returns at once when the holder is already attached, so a
    * repeated post has no effect.
    */
   public final void attachPreviewSurface() {
      if (((PreviewSurfaceHolder)this.primary).attached) {
         return;
      }

      // This path sets the surface format to -1 (PixelFormat.OPAQUE) only when the realtime
      // sync-effect setting is enabled.
      if (LiveSdkMultiGuestSyncEffectRealtimeSetting.isEnable()) {
         SurfaceHolder signature = ((SurfaceView)this.secondary).getHolder();
         if (signature != null) {
            signature.setFormat(-1);
         }

      }

      // The view is removed from any current parent first, because ViewGroup.addView throws
      // IllegalStateException for a view that already has a parent.
      ViewParent parent = ((SurfaceView)this.secondary).getParent();
      if (parent instanceof ViewGroup) {
         ViewGroup suiteHolder = (ViewGroup)parent;
         if (suiteHolder != null) {
            ViewUtils.removeFromParent((SurfaceView)this.secondary, suiteHolder);
         }
      }

      // MATCH_PARENT (-1) is used in both directions. The view is added at index 0, so it draws
      // behind the container's other children.
      ViewUtils.applyViewLayoutParams((SurfaceView)this.secondary, new ViewGroup.LayoutParams(-1, -1));
      ((SurfaceView)this.secondary).setZOrderMediaOverlay(true);
      ViewUtils.setDepth((SurfaceView)this.secondary, 0);
      ((ViewGroup)this.tertiary).addView((SurfaceView)this.secondary, 0);
      ((PreviewSurfaceHolder)this.primary).activeSurface = (SurfaceView)this.secondary;
      // Of the two attach paths, this one alone sets the static attached flag.
      PreviewSurfaceHolder.setAttached(true);
      ((PreviewSurfaceHolder)this.primary).attachTo((ViewGroup)this.tertiary);
      ((PreviewSurfaceHolder)this.primary).onSurfaceAttached((SurfaceView)this.secondary);
   }

   /**
    * Kind 8 performs the same move as kind 7, with three differences: it sets the format whatever
    * the setting, it stores the surface as both previewSurface and activeSurface, and it does not
    * call the static setAttached.
    */
   public final void attachPreviewSurfaceWithToken() {
      if (((PreviewSurfaceHolder)this.primary).attached) {
         return;
      }

      ViewParent parent = ((SurfaceView)this.secondary).getParent();
      if (parent instanceof ViewGroup) {
         ViewGroup svg = (ViewGroup)parent;
         if (svg != null) {
            ViewUtils.removeFromParent((SurfaceView)this.secondary, svg);
         }
      }

      SurfaceHolder holder = ((SurfaceView)this.secondary).getHolder();
      if (holder != null) {
         holder.setFormat(-1);
      }

      ((SurfaceView)this.secondary).setZOrderMediaOverlay(true);
      ViewUtils.setDepth((SurfaceView)this.secondary, 0);
      ViewUtils.applyViewLayoutParams((SurfaceView)this.secondary, new ViewGroup.LayoutParams(-1, -1));
      ((ViewGroup)this.tertiary).addView((SurfaceView)this.secondary, 0);
      ((PreviewSurfaceHolder)this.primary).previewSurface = ((PreviewSurfaceHolder)this.primary).activeSurface = (SurfaceView)this.secondary;
      ((PreviewSurfaceHolder)this.primary).attachTo((ViewGroup)this.tertiary);
      ((PreviewSurfaceHolder)this.primary).onSurfaceAttached((SurfaceView)this.secondary);
   }

   /**
    * Kind 10 shows the popup as a drop-down from the anchor in primary and aligns it to the child
    * R.id.oun, or to R.id.myg when oun is absent. It returns without showing anything if the
    * anchor is detached or neither child is found.
    */
   public final void showPopupAtMaxPos() {
      if (((View)this.primary).getParent() == null) {
         return;
      }

      View v = ((View)this.primary).findViewById(R.id.oun);
      if (v == null) {
         v = ((View)this.primary).findViewById(R.id.myg);
         if (v == null) {
            return;
         }
      }

      if (((View)this.primary).getParent() == null) {
         return;
      }

      ((View)this.secondary).measure(0, 0);
      int maxWidth = ((View)this.secondary).getMeasuredWidth();
      int maxHeight = ((View)this.secondary).getMeasuredHeight();
      ((PopupWindow)this.tertiary).setHeight(maxHeight);
      int[] anchorLocation = new int[2];
      ((View)this.primary).getLocationOnScreen(anchorLocation);
      int anchorX = anchorLocation[0];
      int[] targetLocation = new int[2];
      v.getLocationOnScreen(targetLocation);
      int targetX = targetLocation[0];
      int offsetX;
      // A layout direction of 1 means RTL. In LTR, the popup's right edge lines up with the
      // target's right edge. For example, anchor x 20, target x 300 with width 40, and popup width
      // 120 give an offset of 300 + 40 - 20 - 120 = 200, so the popup spans screen x 220 to 340.
      if (((View)this.primary).getLayoutDirection() == 1) {
         offsetX = targetX - ((View)this.primary).getWidth();
      } else {
         offsetX = targetX + v.getWidth() - anchorX - maxWidth;
      }

      // The 8 dp value is passed as a negative y offset, which lifts the popup by that amount.
      int offsetY = (int)ResourceUtils.dpToPx(8.0F);
      ViewUtils.showAsDropDown((PopupWindow)this.tertiary, (View)this.primary, offsetX, -offsetY);
   }

   /**
    * Kind 1 detaches the border, recomputes its margins from the two rects and the external
    * layout, re-adds it to the container and brings it to the front. The external layout is passed
    * only when it is a LinkMicController. Any Exception is logged with the tag instead of
    * propagating, so the outer wrapper sees only Errors.
    */
   public final void updateBorderView() {
      try {
         if (((BorderView)this.primary).border != null) {
            // The border is detached before it is re-added, because addView rejects a view that
            // already has a parent.
            RoomIdProvider.detachView(((BorderView)this.primary).border);
         }

         if (((BorderView)this.primary).border != null) {
            ((BorderView)this.primary).border.setCornerRadius(((BorderView)this.primary).getCornerRadius());
         }

         Context context = ((BorderView)this.primary).getContext();
         Rect mainRect = (Rect)this.secondary;
         Rect keepRect = (Rect)this.tertiary;
         AdjustablePlayer externalLayout = ((BorderView)this.primary).getExternalLayout();
         FrameLayout.LayoutParams borderLayoutParam = MarginLayoutHelper.computeMargins(context, mainRect, keepRect, externalLayout instanceof LinkMicController ? (LinkMicController)externalLayout : null);
         ChainBuilder.logInfo(((BorderView)this.primary).getRealTag(), StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("updateBorderViewV2 offsetLayoutParam leftMargin=").append(borderLayoutParam.leftMargin).append(" topMargin=").append(borderLayoutParam.topMargin)));
         View border = ((BorderView)this.primary).border;
         if (border != null) {
            ViewUtils2.resetLayout(border);
            border.setLayoutParams(borderLayoutParam);
         }

         if (((BorderView)this.primary).border != null) {
            ((BorderView)this.primary).container.addView(((BorderView)this.primary).border);
         }

         if (((BorderView)this.primary).border != null) {
            ((BorderView)this.primary).border.bringToFront();
         }

         if (((BorderView)this.primary).border != null) {
            ((BorderView)this.primary).border.invalidate();
         }

         if (((BorderView)this.primary).border == null) {
            return;
         }

         Boolean vis = ((BorderView)this.primary).visibility.getVisible();
         // The normal background is applied only for an explicit false; null and true both keep
         // the current background.
         if (vis != null) {
            if (!vis.booleanValue()) {
               ((BorderView)this.primary).setNormalBorderBg(((BorderView)this.primary).border);
            }
         }
      } catch (Exception e) {
         ChainBuilder.logError(((BorderView)this.primary).getRealTag(), StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("updateBorderViewV2 error=").append(e)));
      }
   }

   /**
    * Kind 0 removes the floating view in secondary from the container in primary. It then invokes,
    * with AUTO_DISMISS, the callback of every host in the list that has one.
    */
   public static final void runConfigFloatingView(ARunnableS35S0300000_18_I1 runnable) {
      TraceLogger.begin("ScreenShotFloatingViewProvider@87d9.configFloatingView$4");

      try {
         ViewUtils.removeFromParent((ViewGroup)runnable.secondary, (ViewGroup)runnable.primary);
         Iterator iterator = ((CountryList)runnable.tertiary).iterator();

         while(iterator.hasNext()) {
            Function1 callback = ((EventDispatchHost)iterator.next()).callback;
            if (callback != null) {
               callback.invoke(DismissReason3.AUTO_DISMISS);
            }
         }
      } catch (Throwable e) {
         // Throwables that ExceptionFilter does not class as ignorable are rethrown unchanged;
         // every wrapper below uses the same pattern.
         if (!ExceptionFilter.isIgnorable(e)) {
            throw e;
         }
      }

      TraceLogger.end("ScreenShotFloatingViewProvider@87d9.configFloatingView$4");
   }

   public static final void runUpdateBorderView(ARunnableS35S0300000_18_I1 runnable) {
      TraceLogger.begin("BorderBizViewElement@9067.updateBorderViewV2$1$runnable$1");

      try {
         runnable.updateBorderView();
      } catch (Throwable e) {
         if (!ExceptionFilter.isIgnorable(e)) {
            throw e;
         }
      }

      TraceLogger.end("BorderBizViewElement@9067.updateBorderViewV2$1$runnable$1");
   }

   public static final void runShowMaxPosPopup(ARunnableS35S0300000_18_I1 runnable) {
      TraceLogger.begin("MultiGuestPreviewLiveUtilKt@a517.showMaxPosPopup$2");

      try {
         runnable.showPopupAtMaxPos();
      } catch (Throwable e) {
         if (!ExceptionFilter.isIgnorable(e)) {
            throw e;
         }
      }

      TraceLogger.end("MultiGuestPreviewLiveUtilKt@a517.showMaxPosPopup$2");
   }

   public static final void runOpenCustomizeFragment(ARunnableS35S0300000_18_I1 runnable) {
      TraceLogger.begin("MultiGuestAvatarPreviewFragment@53ab.onCustomizeClick$1");

      try {
         runnable.openCustomizeFragment();
      } catch (Throwable e) {
         if (!ExceptionFilter.isIgnorable(e)) {
            throw e;
         }
      }

      TraceLogger.end("MultiGuestAvatarPreviewFragment@53ab.onCustomizeClick$1");
   }

   /**
    * Kind 3 builds the toast from the view while it is attached to a window, and from the host
    * activity otherwise. The text is the same either way.
    */
   public static final void runShowCopyLinkToast(ARunnableS35S0300000_18_I1 runnable) {
      TraceLogger.begin("ShareLinkServiceImpl@e626.showCopyLinkToast$1");

      try {
         if (((View)runnable.primary).isAttachedToWindow()) {
            ToastBuilder viewToast = new ToastBuilder((View)runnable.primary);
            viewToast.setText((CharSequence)runnable.secondary);
            viewToast.show();
         } else {
            ToastBuilder activityToast = new ToastBuilder((HostActivity)runnable.tertiary);
            activityToast.setText((CharSequence)runnable.secondary);
            activityToast.show();
         }
      } catch (Throwable e) {
         if (!ExceptionFilter.isIgnorable(e)) {
            throw e;
         }
      }

      TraceLogger.end("ShareLinkServiceImpl@e626.showCopyLinkToast$1");
   }

   public static final void runAnimateToFullWidth(ARunnableS35S0300000_18_I1 target) {
      TraceLogger.begin("AigeGameLoadingOverlayView@eb26.completeProgressQuickly$1$1");

      try {
         target.animateToFullWidth();
      } catch (Throwable e) {
         if (!ExceptionFilter.isIgnorable(e)) {
            throw e;
         }
      }

      TraceLogger.end("AigeGameLoadingOverlayView@eb26.completeProgressQuickly$1$1");
   }

   /**
    * Kind 5 detaches the view in primary and removes the entry keyed by the view in tertiary from
    * the controller's outline map.
    */
   public static final void runCancelStyle(ARunnableS35S0300000_18_I1 runnable) {
      TraceLogger.begin("RoundCornerStyle@1068.cancelStyle$1$1");

      try {
         RoomIdProvider.detachView((View)runnable.primary);
         ((LinkMicOutlineController)runnable.secondary).getOutlineMap().remove((View)runnable.tertiary);
      } catch (Throwable e) {
         if (!ExceptionFilter.isIgnorable(e)) {
            throw e;
         }
      }

      TraceLogger.end("RoundCornerStyle@1068.cancelStyle$1$1");
   }

   public static final void runApplyRoundCornerStyle(ARunnableS35S0300000_18_I1 target) {
      TraceLogger.begin("RoundCornerStyleV2@5fb3.handleStyle$1");

      try {
         target.applyRoundCornerStyle();
      } catch (Throwable e) {
         if (!ExceptionFilter.isIgnorable(e)) {
            throw e;
         }
      }

      TraceLogger.end("RoundCornerStyleV2@5fb3.handleStyle$1");
   }

   public static final void runAttachPreviewSurface(ARunnableS35S0300000_18_I1 runnable) {
      TraceLogger.begin("ReusablePreviewCameraSource@3666.attach$1");

      try {
         runnable.attachPreviewSurface();
      } catch (Throwable e) {
         if (!ExceptionFilter.isIgnorable(e)) {
            throw e;
         }
      }

      TraceLogger.end("ReusablePreviewCameraSource@3666.attach$1");
   }

   public static final void runAttachPreviewSurfaceWithToken(ARunnableS35S0300000_18_I1 runnable) {
      TraceLogger.begin("ReusablePreviewCameraSource@3666.attachWithToken$1");

      try {
         runnable.attachPreviewSurfaceWithToken();
      } catch (Throwable e) {
         if (!ExceptionFilter.isIgnorable(e)) {
            throw e;
         }
      }

      TraceLogger.end("ReusablePreviewCameraSource@3666.attachWithToken$1");
   }

   /**
    * Kind 9 forwards the room, pair and callback to FeatureFlags80.dispatchPermission, with 2 as
    * the first argument.
    */
   public static final void runScheduleAudiencePermission(ARunnableS35S0300000_18_I1 runnable) {
      TraceLogger.begin("VoiceChatPermissionManager@120.scheduleAudiencePermissionDelayCompensation$1");

      try {
         boolean enabled = FeatureFlags80.enabled;
         FeatureFlags80.dispatchPermission(2, (Room)runnable.primary, (Pair)runnable.secondary, (PermissionCallback)runnable.tertiary);
      } catch (Throwable e) {
         if (!ExceptionFilter.isIgnorable(e)) {
            throw e;
         }
      }

      TraceLogger.end("VoiceChatPermissionManager@120.scheduleAudiencePermissionDelayCompensation$1");
   }

   /**
    * The slots are stored as given, without checks. Casting happens only inside run().
    */
   public ARunnableS35S0300000_18_I1(Object first, Object second, Object third, int kind) {
      this.kind = kind;
      this.primary = first;
      this.secondary = second;
      this.tertiary = third;
   }

   @Override
   public final void run() {
      // Kinds 0 to 10 map to one wrapper each; any other value returns without doing anything.
      switch (this.kind) {
         case 0: {
            runConfigFloatingView(this);
            return;
         }
         case 1: {
            runUpdateBorderView(this);
            return;
         }
         case 2: {
            runOpenCustomizeFragment(this);
            return;
         }
         case 3: {
            runShowCopyLinkToast(this);
            return;
         }
         case 4: {
            runAnimateToFullWidth(this);
            return;
         }
         case 5: {
            runCancelStyle(this);
            return;
         }
         case 6: {
            runApplyRoundCornerStyle(this);
            return;
         }
         case 7: {
            runAttachPreviewSurface(this);
            return;
         }
         case 8: {
            runAttachPreviewSurfaceWithToken(this);
            return;
         }
         case 9: {
            runScheduleAudiencePermission(this);
            return;
         }
         case 10: {
            runShowMaxPosPopup(this);
            return;
         }
         default: {
            return;
         }
      }
   }

   @Override
   public String toString() {
      // The kind is prepended to the default Object string; for example, kind 4 yields "4_"
      // followed by that string.
      return this.kind + "_" + super.toString();
   }
}
