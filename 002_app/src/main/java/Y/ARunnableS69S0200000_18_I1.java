/*
 * Packs many small UI tasks into one Runnable: the integer kind, fixed at construction, chooses
 * which task run() performs, and the two untyped slots target and extra carry that task's inputs.
 * Each run$N helper casts the slots to the types its task needs. Most helpers open a named
 * TraceLogger section, do the work inside a try block, rethrow any Throwable that
 * ExceptionFilter.isHandled does not accept, and then close the section. Callers must pair each
 * kind with objects of matching types, because a mismatch only shows up as a ClassCastException
 * when the task runs. Kind 10 posts a new kind 9 task, and kind 6 can post a follow-up scroll
 * task.
 */
package Y;

import app.ui.AbilityFinder;
import common.AbilityLocator;
import app.ui.ActionButton3;
import common.AlertDialogBuilder;
import app.ui.AnchorPanelConfig;
import app.ui.AnchorPanelData;
import app.ui.BasePopupWindow;
import common.BitmapResult;
import common.BitmapSubscriber;
import common.BorderViewElement;
import common.BorderViewV2;
import common.CacheConfig;
import common.CacheEntry;
import app.ui.CancellableContinuation2;
import app.ui.ChainBuilder;
import common.CollectionUtils;
import app.ui.ContextHolderView;
import app.ui.CountDownLayout2;
import app.ui.CreateChannelCallback;
import app.ui.DebugLogger2;
import app.ui.DialogHelper7;
import common.DiskCacheStore;
import common.EffectPreviewItem;
import common.EffectStrip;
import common.EmptyItemList;
import common.EmptyMaskHost;
import common.ExceptionFilter;
import app.ui.FileUtils2;
import common.FlashViewHolder;
import app.ui.GamePhase;
import common.GiftSelectAnimatorListener;
import common.GuestLinkInfo;
import app.ui.GuestMaskDelegate;
import common.GuestWindowView;
import common.ImageLoader2;
import app.ui.ItemEntry;
import app.ui.LetsDanceMainSpotBizViewElement;
import app.ui.LetsDanceState;
import app.ui.LetsDanceStateHolder;
import app.ui.ListItem2;
import common.ListState2;
import app.ui.LiveEngineContext;
import common.LoadingOverlayView;
import app.ui.Logger13;
import common.LottieRenderMode;
import app.ui.MonitorReporter6;
import app.ui.OutlineClipHelper;
import common.PanelHeightEvent;
import app.ui.PopupShowTracker;
import common.PoseGuideAnimationView;
import common.PoseGuideLoadListener;
import app.ui.PowerListView;
import common.PurchaseOptionHolder;
import common.ReservationPanelEvent;
import common.ReservedUserHelper;
import common.ResourceCallback;
import common.ResourceUtils;
import app.ui.Result2;
import app.ui.RoomIdProvider;
import app.ui.ScreenUtils6;
import app.ui.SettingOption;
import app.ui.SettingPanelAdapter;
import app.ui.SheetBehaviorController;
import common.StringBuilderUtils;
import app.ui.StringResolver2;
import common.TapAnimationView;
import app.ui.TextFormatter;
import common.TraceLogger;
import common.ViewUtils;
import common.ViewUtils2;
import app.ui.ViewUtils4;
import app.ui.VisibilityAnimator;
import app.ui.WallpaperEndState;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.PathInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.live.liveinteract.multiguestv3.main.anchor.setting.LayoutSettingContract;
import com.bytedance.android.live.liveinteract.multiguestv3.main.mask.WindowMaskAssem;
import com.bytedance.android.live.liveinteract.multiguestv3.main.media.guest.previewv1.MultiGuestPreviewFragment;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.countdownforallv2.common.ui.settings.CountDownForAllV2EffectPreviewDialog;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.wallpaper.view.widget.AigcAnchorWidget;
import com.bytedance.android.live.liveinteract.multiguestv3.main.socialgame.letsdance.LetsDancePreviewFragment;
import com.bytedance.android.live.liveinteract.multilive.model.ListByTypeResponse;
import com.bytedance.android.livesdk.GiftDialogSizeChanged;
import com.bytedance.android.livesdk.gift.base.platform.business.panel.anchor.GiftAnchorPanelAssem;
import com.bytedance.android.livesdk.gift.base.platform.business.panel.anchor.center.IGiftAnchorPanelCenterAbility;
import com.bytedance.android.livesdk.gift.base.platform.business.panel.anchor.center.gift.center.GiftAnchorPanelGiftPageCenterAssem;
import com.bytedance.android.livesdk.gift.base.platform.business.panel.anchor.top.IGiftAnchorPanelTopAbility;
import com.bytedance.android.livesdk.model.message.common.Text;
import com.bytedance.android.livesdkapi.depend.model.LiveEffect;
import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.android.ugc.aweme.PopupMonitorServiceImpl;
import com.ss.android.ugc.effectmanager.disklrucache.DiskLruCache;

import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import online.lihon.tiktok.R;

public class ARunnableS69S0200000_18_I1 implements Runnable {
    /**
     * Selects the task. Values 0 to 31 map to run$0 through run$31, and any other value makes
     * run() do nothing.
     */
    public final int kind;
    /**
     * First input of the task. Its type depends on kind: for example a View for kind 0, a
     * BitmapSubscriber for kinds 21 and 22, and a List of LiveEffect for kind 30.
     */
    public Object target;
    /**
     * Second input of the task. For several kinds this is a callback: a Function0 for kinds 12, 13
     * and 27, and a Function1 for kind 4. For kind 28 it is the raw value handed to the callback,
     * and kinds 1 and 13 accept null here.
     */
    public Object extra;

    // Kind 9 keeps the holder view as target and the layout as extra.
    public ARunnableS69S0200000_18_I1(LinearLayout layout, ContextHolderView holderView, int kind) {
        this.kind = kind;
        // 9 - kind != 0 simply means kind != 9. Every other kind gets the layout in target and the
        // holder view in extra, the same order as the general constructor.
        if (9 - kind != 0) {
            target = layout;
            extra = holderView;
        } else {
            target = holderView;
            extra = layout;
        }
    }

    /**
     * Stores both slots exactly as given, with no checks. A null here only fails later, if the
     * selected task dereferences it.
     */
    public ARunnableS69S0200000_18_I1(Object target, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    /**
     * Kind 0 wraps notifyPanelHeightChange in a trace section named after the panel-height
     * notification.
     */
    public static final void run$0(ARunnableS69S0200000_18_I1 runnable) {
        TraceLogger.beginSection("GiftAnchorPanelAssem@7db7.notifyPanelTotalHeightChange$1");
        try {
            runnable.notifyPanelHeightChange();
        } catch (Throwable th) {
            // Only throwables that ExceptionFilter.isHandled accepts are swallowed here. Any other
            // throwable propagates out of run(). The same pattern repeats in every wrapped helper
            // below.
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("GiftAnchorPanelAssem@7db7.notifyPanelTotalHeightChange$1");
    }

    /**
     * target is the panel's root View and extra is the GiftAnchorPanelAssem that owns the center
     * and top abilities. The method publishes the combined panel height only when the view is
     * non-null and still has a parent.
     */
    public final void notifyPanelHeightChange() {
        View view = (View) this.target;
        if (view != null && view.getParent() != null) {
            // The abilities are looked up through the assem's owner on every call, so a panel part
            // that is not registered simply counts as height 0.
            IGiftAnchorPanelCenterAbility centerAbility = AbilityLocator.findAbility(AbilityLocator.getOwner((GiftAnchorPanelAssem) this.extra), IGiftAnchorPanelCenterAbility.class, null);
            int centerHeight = centerAbility != null ? centerAbility.getCenterPanelHeight() : 0;
            IGiftAnchorPanelTopAbility topAbility = AbilityLocator.findAbility(AbilityLocator.getOwner((GiftAnchorPanelAssem) this.extra), IGiftAnchorPanelTopAbility.class, null);
            // If the center ability reports 400 and no top ability is found, the total is 400 + 0
            // = 400. If both report values, for example 400 and 120, the total is 520.
            int totalHeight = centerHeight + (topAbility != null ? topAbility.getTopPanelHeight() : 0);
            AnchorPanelData panelData = (AnchorPanelData) ((GiftAnchorPanelAssem) this.extra).viewModelLazy.getValue();
            // The event is dropped silently when the view model or its data channel is missing.
            if (panelData != null) {
                DataChannel channel = panelData.dataChannel;
                if (channel != null) {
                    // Subscribers keyed on GiftDialogSizeChanged receive the summed height wrapped
                    // in a PanelHeightEvent.
                    channel.putEvent(GiftDialogSizeChanged.class, new PanelHeightEvent(totalHeight));
                }
            }
        }
    }

    /**
     * Kind 1: target is a BorderViewElement and extra is an optional BorderViewV2. The V2 view is
     * detached only while the element's own borderView still has a parent.
     */
    public static final void run$1(ARunnableS69S0200000_18_I1 runnable) {
        TraceLogger.beginSection("BorderBizViewElement@9067.onDetachedFromWindow$2");
        try {
            if (((BorderViewElement) runnable.target).borderView.getParent() != null) {
                // The inner catch turns an Exception from the removal into an error log under the
                // element's tag, so the outer filter only sees Errors and other non-Exception
                // throwables.
                try {
                    BorderViewV2 borderView = (BorderViewV2) runnable.extra;
                    if (borderView != null) {
                        RoomIdProvider.removeFromParent(borderView);
                    }
                } catch (Exception e) {
                    ChainBuilder.error(((BorderViewElement) runnable.target).getRealTag(),
                            StringBuilderUtils.release(StringBuilderUtils.acquire().append("borderViewV2 removeFromParent error=").append(e)));
                }
            }
        } catch (Throwable th) {
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("BorderBizViewElement@9067.onDetachedFromWindow$2");
    }

    /**
     * Used by kind 2. It behaves like kind 1, but a failed removal also writes a warning under the
     * "debug_test" tag before the error log. It returns at once when the element's borderView is
     * already detached.
     */
    public final void removeBorderFromParent() {
        StringBuilder sb;
        if (((BorderViewElement) this.target).borderView.getParent() == null) {
            return;
        }
        try {
            BorderViewV2 borderView = (BorderViewV2) this.extra;
            if (borderView != null) {
                RoomIdProvider.removeFromParent(borderView);
            }
        } catch (Exception e) {
            sb = StringBuilderUtils.acquire();
            sb.append("Handler post ERROR. Hash:");
            // The identity hash of borderView in the warning tells apart which element instance
            // hit the failure.
            sb.append(((BorderViewElement) this.target).borderView.hashCode());
            ChainBuilder.warn("debug_test", StringBuilderUtils.release(sb));
            ChainBuilder.error(((BorderViewElement) this.target).getRealTag(),
                    StringBuilderUtils.release(StringBuilderUtils.acquire().append("borderViewV2 removeFromParent error=").append(e)));
        }
    }

    /**
     * Kind 10: target is the LinearLayout and extra is the ContextHolderView. Instead of resizing
     * directly, it passes a kind 9 task to HandlerHook.viewPost on that layout, so the width
     * adjustment in run$9 runs as a separate, later task.
     */
    public static final void run$10(ARunnableS69S0200000_18_I1 runnable) {
        TraceLogger.beginSection("NoticeboardMask@5687.initEmptyView$2");
        try {
            final LinearLayout linearLayout = (LinearLayout) runnable.target;
            if (linearLayout != null) {
                // The LinearLayout constructor swaps the slots for kind 9, so the new task sees
                // the holder view as target and the layout as extra, which is what run$9 casts.
                HandlerHook.viewPost(linearLayout, new ARunnableS69S0200000_18_I1(linearLayout, (ContextHolderView) runnable.extra, 9));
            }
        } catch (Throwable th) {
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("NoticeboardMask@5687.initEmptyView$2");
    }

    /**
     * Kind 11 shows the confirmation dialog built by showAigcConfirmDialog.
     */
    public static final void run$11(ARunnableS69S0200000_18_I1 runnable) {
        TraceLogger.beginSection("AigcAnchorWidget@9546.onCreate$2$1$2");
        try {
            runnable.showAigcConfirmDialog();
        } catch (Throwable th) {
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("AigcAnchorWidget@9546.onCreate$2$1$2");
    }

    /**
     * target is the AigcAnchorWidget, whose context builds the dialog, and extra is the
     * WallpaperEndState supplying the wallpaper id. Title, message and button labels are passed as
     * integer string resource ids.
     */
    public final void showAigcConfirmDialog() {
        AigcAnchorWidget aigcAnchorWidget = (AigcAnchorWidget) this.target;
        String wallpaperId = ((WallpaperEndState) this.extra).wallpaperId;
        AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(aigcAnchorWidget.context);
        alertDialogBuilder.owner = aigcAnchorWidget;
        alertDialogBuilder.setTitle(2131843777);
        alertDialogBuilder.setMessage(2131843775);
        // Both buttons get a listener holding the same widget and wallpaper id. Kind 0 on the
        // positive button and kind 1 on the negative button tell them apart.
        alertDialogBuilder.setPositiveButton(2131843776, new AcS99S1100000_18_I1(aigcAnchorWidget, wallpaperId, 0));
        alertDialogBuilder.setNegativeButton(2131843774, new AcS99S1100000_18_I1(aigcAnchorWidget, wallpaperId, 1));
        // Both cancel flags are cleared on the builder, leaving the two buttons as the configured
        // ways to close the dialog.
        alertDialogBuilder.cancelable = false;
        alertDialogBuilder.canceledOnTouchOutside = false;
        ViewUtils.showDialog(alertDialogBuilder.create());
    }

    /**
     * Kind 12 reports visible gift items after a scroll, then runs the follow-up callback.
     */
    public static final void run$12(ARunnableS69S0200000_18_I1 runnable) {
        TraceLogger.beginSection("GiftAnchorPanelGiftPageCenterAssem@5f3d.scrollToPosition$1$1");
        try {
            runnable.reportVisibleGiftItems();
        } catch (Throwable th) {
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("GiftAnchorPanelGiftPageCenterAssem@5f3d.scrollToPosition$1$1");
    }

    /**
     * target is the GiftAnchorPanelGiftPageCenterAssem and extra is a Function0. Visibility is
     * reported only when the gift list uses a GridLayoutManager. The Function0 in extra is invoked
     * at the end in every non-throwing case, including when nothing was reported, so extra must
     * not be null.
     */
    public final void reportVisibleGiftItems() {
        RecyclerView.LayoutManager layoutManager;
        RecyclerView recyclerView = ((GiftAnchorPanelGiftPageCenterAssem) this.target).giftRecyclerView;
        if (recyclerView != null) {
            layoutManager = recyclerView.getLayoutManager();
        } else {
            layoutManager = null;
        }
        // GridLayoutManager extends LinearLayoutManager, which is why the cast below is valid and
        // gives access to the first and last visible positions.
        if (layoutManager instanceof GridLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            if (linearLayoutManager != null) {
                GiftAnchorPanelGiftPageCenterAssem assem = (GiftAnchorPanelGiftPageCenterAssem) this.target;
                AnchorPanelConfig visibilityReporter = assem.getPanelStateVM().itemVisibilityReporter;
                String tabName = assem.getPanelStateVM().tabName;
                // RecyclerView returns NO_POSITION (-1) for these when no item is visible, and
                // those values are passed on unchanged.
                int findFirstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                int findLastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                PowerListView listView = assem.giftRecyclerView;
                ListState2<ListItem2> state;
                List list;
                // Falls back to EmptyItemList.INSTANCE when the list view or its state is missing,
                // so the reporter always receives a non-null list.
                if (listView != null && (state = listView.getState()) != null) {
                    list = state.getItems();
                } else {
                    list = EmptyItemList.INSTANCE;
                }
                visibilityReporter.reportVisibleItems(findFirstVisibleItemPosition, findLastVisibleItemPosition, tabName, list);
            }
        }
        ((Function0) this.extra).invoke();
    }

    /**
     * Kind 13 hides a LoadingOverlayView. The previous visibility is read before setting GONE (8),
     * so VisibilityAnimator receives both the old and new values, for example VISIBLE (0) to 8.
     */
    public static final void run$13(ARunnableS69S0200000_18_I1 runnable) {
        TraceLogger.beginSection("AigeGameLoadingOverlayView@eb26.hide$1");
        try {
            View overlay = (LoadingOverlayView) runnable.target;
            int visibility = overlay.getVisibility();
            overlay.setVisibility(8);
            VisibilityAnimator.onVisibilityChanged(visibility, 8, overlay);
            // The loading animator is cancelled and its field cleared, so a later hide finds null
            // and skips the cancel.
            LoadingOverlayView overlayView = (LoadingOverlayView) runnable.target;
            ValueAnimator valueAnimator = overlayView.loadingAnimator;
            if (valueAnimator != null) {
                valueAnimator.cancel();
            }
            overlayView.loadingAnimator = null;
            // The optional Function0 in extra runs last, after the overlay is hidden and its
            // animator stopped.
            Function0 onHidden = (Function0) runnable.extra;
            if (onHidden != null) {
                onHidden.invoke();
            }
        } catch (Throwable th) {
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("AigeGameLoadingOverlayView@eb26.hide$1");
    }

    /**
     * Kind 14 binds the ItemEntry in extra into the PurchaseOptionHolder in target.
     */
    public static final void run$14(ARunnableS69S0200000_18_I1 runnable) {
        TraceLogger.beginSection("PaidContentPurchaseOptionAdapter$PaidContentPurchaseOptionHolder@3e67.bindData$1");
        try {
            ((PurchaseOptionHolder) runnable.target).bindOption((ItemEntry) runnable.extra);
        } catch (Throwable th) {
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("PaidContentPurchaseOptionAdapter$PaidContentPurchaseOptionHolder@3e67.bindData$1");
    }

    /**
     * Kind 19 body. target is the SurfaceView and extra is the LetsDancePreviewFragment. The
     * method sets up the surface to fill its container, stacks a pose-guide animation view over it
     * with the same rounded corners, starts loading the animation asset, and finally stores the
     * guide view on the fragment.
     */
    public final void createAndAttachSurfaceView() {
        SurfaceHolder holder = ((SurfaceView) this.target).getHolder();
        if (holder != null) {
            // -1 is PixelFormat.OPAQUE. The holder is null-checked before the format is set.
            holder.setFormat(-1);
        }
        ViewUtils4.prepareSurface((SurfaceView) this.target);
        // -1 for both dimensions is MATCH_PARENT, so the surface fills the container.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);
        ViewUtils.applyLayoutParams((SurfaceView) this.target, layoutParams);
        ViewUtils4.finishSurfaceSetup((SurfaceView) this.target);
        ViewGroup viewGroup = ((LetsDancePreviewFragment) this.extra).surfaceContainer;
        // If the fragment has no surfaceContainer, neither view is attached, but the guide view is
        // still created and stored on the fragment.
        if (viewGroup != null) {
            viewGroup.addView((SurfaceView) this.target);
        }
        // dpToPx returns a float that is truncated to int. The same 22dp radius is used for both
        // views so their corners line up.
        OutlineClipHelper.clipRoundCorners((int) ResourceUtils.dpToPx(22.0f), (SurfaceView) this.target);
        PoseGuideAnimationView poseGuideView = new PoseGuideAnimationView(((LetsDancePreviewFragment) this.extra).requireContext());
        // The guide view is made non-clickable and non-focusable, so it does not take touches or
        // focus away from what lies beneath it.
        poseGuideView.setClickable(false);
        poseGuideView.setFocusable(false);
        poseGuideView.setRepeatCount(-1);
        FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(-1, -1);
        ViewUtils2.initView(poseGuideView);
        poseGuideView.setLayoutParams(layoutParams2);
        OutlineClipHelper.clipRoundCorners((int) ResourceUtils.dpToPx(22.0f), poseGuideView);
        // The guide view is added after the surface, so it comes later in the container's child
        // order.
        ViewGroup viewGroup2 = ((LetsDancePreviewFragment) this.extra).surfaceContainer;
        if (viewGroup2 != null) {
            viewGroup2.addView(poseGuideView);
        }
        poseGuideView.setRenderMode(LottieRenderMode.HARDWARE);
        poseGuideView.setRepeatCount(-1);
        poseGuideView.setScaleType(ImageView.ScaleType.FIT_XY);
        // The asset is identified only by the literal group, file and folder strings shown. Load
        // completion is reported to a PoseGuideLoadListener bound to this guide view.
        ImageLoader2.loadLottieAsset(poseGuideView, "tiktok_live_interaction_normal_4", "live_lets_dance_pose_guide.zip", "images", false, new PoseGuideLoadListener(poseGuideView), Boolean.FALSE, null);
        ((LetsDancePreviewFragment) this.extra).poseGuideView = poseGuideView;
    }

    /**
     * Kind 15: target is a CancellableContinuation2 and extra is the View being awaited. A
     * continuation that is no longer active, for example because it was cancelled, is left
     * untouched.
     */
    public static final void run$15(ARunnableS69S0200000_18_I1 runnable) {
        TraceLogger.beginSection("GiftAnchorPanelGiftPageGiftPageBottomAssem@c42.awaitPostThenNextLayout$2$posted$1");
        try {
            if (((CancellableContinuation2) runnable.target).isActive()) {
                View view = (View) runnable.extra;
                CancellableContinuation2 continuation = (CancellableContinuation2) runnable.target;
                // Resume right away if the view is already laid out, otherwise wait for the next layout pass.
                if (view.isLaidOut() && !view.isLayoutRequested()) {
                    // isActive is checked a second time just before resuming, and resumeWith
                    // receives Unit.INSTANCE. The value built by Result2.constructor_impl is not
                    // used.
                    if (continuation.isActive()) {
                        Unit unit = Unit.INSTANCE;
                        Result2.constructor_impl(unit);
                        continuation.resumeWith(unit);
                    }
                } else {
                    // If the view is not yet laid out or has a pending layout request, the
                    // continuation is handed to a kind 4 ACListenerS404S0100000_18_I1
                    // layout-change listener instead of being resumed here.
                    view.addOnLayoutChangeListener(new ACListenerS404S0100000_18_I1(continuation, 4));
                }
            }
        } catch (Throwable th) {
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("GiftAnchorPanelGiftPageGiftPageBottomAssem@c42.awaitPostThenNextLayout$2$posted$1");
    }

    /**
     * Kind 16: target is the FlashViewHolder and extra is the FrameLayout it was added to. The
     * root view is removed only when it is a ViewGroup, but flashLayout is cleared whether or not
     * a removal happened.
     */
    public static final void run$16(ARunnableS69S0200000_18_I1 runnable) {
        TraceLogger.beginSection("FakeFlashView@57d9.removeFakeFlashLayout$1$1");
        try {
            View rootView = ((FlashViewHolder) runnable.target).rootView;
            if (rootView instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) rootView;
                if (group != null) {
                    ViewUtils.removeChildView((FrameLayout) runnable.extra, group);
                }
            }
            ((FlashViewHolder) runnable.target).flashLayout = null;
        } catch (Throwable th) {
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("FakeFlashView@57d9.removeFakeFlashLayout$1$1");
    }

    /**
     * Kind 17: both guest info and guest border are updated from the same user info. A null
     * GuestLinkInfo in extra makes both calls receive null.
     */
    public static final void run$17(ARunnableS69S0200000_18_I1 runnable) {
        TraceLogger.beginSection("MultiHostGuestWindowView@bdd0.updateGuestUI$1");
        try {
            ((GuestWindowView) runnable.target).updateGuestInfo(((GuestLinkInfo) runnable.extra) != null ? ((GuestLinkInfo) runnable.extra).userInfo : null);
            ((GuestWindowView) runnable.target).updateGuestBorder(((GuestLinkInfo) runnable.extra) != null ? ((GuestLinkInfo) runnable.extra).userInfo : null);
        } catch (Throwable th) {
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("MultiHostGuestWindowView@bdd0.updateGuestUI$1");
    }

    /**
     * Kind 18 attaches the FrameLayout in extra to the GuestWindowView in target as its external
     * border.
     */
    public static final void run$18(ARunnableS69S0200000_18_I1 runnable) {
        TraceLogger.beginSection("MultiHostGuestWindowView@bdd0.initExternalBorderView$1$2");
        try {
            ((GuestWindowView) runnable.target).attachExternalBorder((FrameLayout) runnable.extra);
        } catch (Throwable th) {
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("MultiHostGuestWindowView@bdd0.initExternalBorderView$1$2");
    }

    /**
     * Kind 19 wraps createAndAttachSurfaceView in a trace section.
     */
    public static final void run$19(ARunnableS69S0200000_18_I1 runnable) {
        TraceLogger.beginSection("LetsDancePreviewFragment@b80f.createAndAttachSurfaceView$1");
        try {
            runnable.createAndAttachSurfaceView();
        } catch (Throwable th) {
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("LetsDancePreviewFragment@b80f.createAndAttachSurfaceView$1");
    }

    /**
     * Kind 2 wraps removeBorderFromParent. Unlike kind 1, its failure path also writes the
     * "debug_test" warning.
     */
    public static final void run$2(ARunnableS69S0200000_18_I1 runnable) {
        TraceLogger.beginSection("BorderBizViewElement@9067.onDetachedFromWindow$3");
        try {
            runnable.removeBorderFromParent();
        } catch (Throwable th) {
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("BorderBizViewElement@9067.onDetachedFromWindow$3");
    }

    /**
     * Kind 20 removes the TapAnimationView in extra from the FrameLayout in target once the tap
     * animation finishes.
     */
    public static final void run$20(ARunnableS69S0200000_18_I1 runnable) {
        TraceLogger.beginSection("ThoughtLikeUiKt@717c.runThoughtHandTapAnim$onFinish$1");
        try {
            FrameLayout container = (FrameLayout) runnable.target;
            ViewUtils.removeTapAnimationView((TapAnimationView) runnable.extra, container);
        } catch (Throwable th) {
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("ThoughtLikeUiKt@717c.runThoughtHandTapAnim$onFinish$1");
    }

    /**
     * Kind 21 delivers a load failure to the subscriber's callback on whatever thread runs this
     * task. There is no filter wrapper, so an exception thrown by the callback reaches the caller
     * of run().
     */
    public static final void run$21(ARunnableS69S0200000_18_I1 runnable) {
        BitmapSubscriber subscriber = (BitmapSubscriber) runnable.target;
        Throwable th = (Throwable) runnable.extra;
        TraceLogger.beginSection("FrescoBitmapSubscribe@1d9.onFailureImpl$1L");
        subscriber.callback.onFailed(th);
        TraceLogger.endSection("FrescoBitmapSubscribe@1d9.onFailureImpl$1L");
    }

    /**
     * Kind 22 is the success counterpart of kind 21. It wraps the Bitmap in extra in a
     * BitmapResult before handing it to the same callback, again without the filter wrapper.
     */
    public static final void run$22(ARunnableS69S0200000_18_I1 runnable) {
        BitmapSubscriber subscriber = (BitmapSubscriber) runnable.target;
        Bitmap bitmap = (Bitmap) runnable.extra;
        TraceLogger.beginSection("FrescoBitmapSubscribe@1d9.onNewResultImpl$1L");
        subscriber.callback.onLoaded(new BitmapResult(bitmap));
        TraceLogger.endSection("FrescoBitmapSubscribe@1d9.onNewResultImpl$1L");
    }

    /**
     * Kind 23 wraps showKeyboardPopup in a trace section.
     */
    public static final void run$23(ARunnableS69S0200000_18_I1 runnable) {
        TraceLogger.beginSection("KeyboardHeightProviderPopup@8c45.onResume$1");
        try {
            runnable.showKeyboardPopup();
        } catch (Throwable th) {
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("KeyboardHeightProviderPopup@8c45.onResume$1");
    }

    /**
     * Kind 24 runs without tracing or the filter wrapper. When the owner's data channel exists, it
     * dispatches the reserved user first and then stores FALSE under ReservationPanelEvent. With
     * no channel it does nothing.
     */
    public static final void run$24(ARunnableS69S0200000_18_I1 runnable) {
        CreateChannelCallback callback = (CreateChannelCallback) runnable.target;
        ListByTypeResponse.ReservedUser reservedUser = (ListByTypeResponse.ReservedUser) runnable.extra;
        DataChannel dataChannel = callback.owner.dataChannel;
        if (dataChannel != null) {
            ReservedUserHelper.dispatch(dataChannel, reservedUser);
            callback.owner.dataChannel.putValue(ReservationPanelEvent.class, Boolean.FALSE);
        }
    }

    /**
     * target is the view the popup is shown on and extra is the SheetBehaviorController, which is
     * also the popup window. Nothing happens unless target still has a parent.
     */
    public final void showKeyboardPopup() {
        if (((View) this.target).getParent() != null) {
            // The controller is registered as a global layout listener on the anchor view's tree
            // observer on every run where target is attached, before the showing check.
            ViewUtils.addGlobalLayoutListener(((SheetBehaviorController) this.extra).anchorView.getViewTreeObserver(), (SheetBehaviorController) this.extra);
            // Showing a popup requires a window token, so the popup is shown only when it is not
            // already showing and target is attached to a window.
            if (!((SheetBehaviorController) this.extra).isShowing() && ((View) this.target).getWindowToken() != null) {
                BasePopupWindow popup = (SheetBehaviorController) this.extra;
                // Gravity 0 (NO_GRAVITY) with offsets 0, 0 places the popup at the top-left of the
                // window holding target. The show is then recorded with both trackers.
                popup.showAtLocation((View) this.target, 0, 0, 0);
                PopupMonitorServiceImpl.recordPopupShow(popup);
                PopupShowTracker.onPopupShown();
            }
        }
    }

    /**
     * Kind 25 runs without tracing or the filter wrapper and passes the fragment and engine
     * context straight to MultiGuestPreviewFragment.applyEngineContext.
     */
    public static final void run$25(ARunnableS69S0200000_18_I1 runnable) {
        MultiGuestPreviewFragment.applyEngineContext((MultiGuestPreviewFragment) runnable.target, (LiveEngineContext) runnable.extra);
    }

    /**
     * Kind 26 wraps applyEmptyViewImageSize in a trace section.
     */
    public static final void run$26(ARunnableS69S0200000_18_I1 runnable) {
        TraceLogger.beginSection("VoiceChatFeedEmptyMask@649f.initView$2");
        try {
            runnable.applyEmptyViewImageSize();
        } catch (Throwable th) {
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("VoiceChatFeedEmptyMask@649f.initView$2");
    }

    /**
     * Image side = container width × width ratio for the host's display mode, truncated to int.
     * The icon side is 37.5% of that. For example, width 800 and ratio 0.5 give 400 and 150. A
     * container that has not been laid out has width 0, so both sizes come out as 0.
     */
    public final void applyEmptyViewImageSize() {
        int imageSize = (int) (((ViewGroup) this.target).getWidth() * AbilityFinder.getWidthRatio(((EmptyMaskHost) this.extra).displayMode));
        int iconSize = (int) (imageSize * 0.375f);
        // The R.id.hfs lookup is done twice: once cast to ImageView to set the drawable, and again
        // as a plain View to size it. Each result is null-checked separately.
        ImageView imageView = (ImageView) ((ViewGroup) this.target).findViewById(R.id.hfs);
        if (imageView != null) {
            imageView.setImageResource(R.drawable.fke);
        }
        View imageContainer = ((ViewGroup) this.target).findViewById(R.id.hfs);
        if (imageContainer != null) {
            AbilityFinder.setViewSize(imageSize, imageSize, imageContainer);
        }
        // The R.id.hgt view gets the smaller icon size, for example 150 × 150 when the image is
        // 400 × 400.
        View iconView = ((ViewGroup) this.target).findViewById(R.id.hgt);
        if (iconView != null) {
            AbilityFinder.setViewSize(iconSize, iconSize, iconView);
        }
    }

    /**
     * Kind 27 runs the Function0 in extra only while the EffectStrip in target has not been
     * released, so callbacks queued before a release are ignored afterwards.
     */
    public static final void run$27(ARunnableS69S0200000_18_I1 runnable) {
        TraceLogger.beginSection("EffectStripView@fa22.runOnMain$1");
        try {
            if (!((EffectStrip) runnable.target).released) {
                ((Function0) runnable.extra).invoke();
            }
        } catch (Throwable th) {
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("EffectStripView@fa22.runOnMain$1");
    }

    /**
     * Kind 28 passes extra unchanged, whatever its type and even if it is null, to the
     * ResourceCallback in target.
     */
    public static final void run$28(ARunnableS69S0200000_18_I1 runnable) {
        TraceLogger.beginSection("DynamicResourceLoader@9eab.getDynamicResource$2$onPreloadDone$1");
        try {
            ((ResourceCallback) runnable.target).onResult(runnable.extra);
        } catch (Throwable th) {
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("DynamicResourceLoader@9eab.getDynamicResource$2$onPreloadDone$1");
    }

    /**
     * Kind 29 wraps saveToDiskCache in a trace section.
     */
    public static final void run$29(ARunnableS69S0200000_18_I1 runnable) {
        TraceLogger.beginSection("CSPCache@1930.put$1");
        try {
            runnable.saveToDiskCache();
        } catch (Throwable th) {
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("CSPCache@1930.put$1");
    }

    /**
     * target is the DiskCacheStore and extra is the value to store. Nothing is written when the
     * store has no disk cache. Every Exception during the write makes the method return silently,
     * so a failed save leaves no trace in the caller.
     */
    public final void saveToDiskCache() {
        DiskCacheStore cacheStore = (DiskCacheStore) this.target;
        Object value = this.extra;
        if (cacheStore.diskCache != null) {
            // The entry records the current wall-clock time in milliseconds and the configured
            // cache version alongside the value.
            CacheEntry cacheEntry = new CacheEntry<>(System.currentTimeMillis(), CacheConfig.settings.cacheVersion, value);
            ObjectOutputStream objectOutputStream = null;
            try {
                String key = cacheStore.getCacheKey();
                DiskLruCache diskLruCache = cacheStore.diskCache;
                DiskLruCache.Editor editor;
                OutputStream outputStream;
                if (diskLruCache != null) {
                    // Only stream index 0 of the entry for the store's cache key is written.
                    editor = diskLruCache.edit(key);
                    if (editor != null) {
                        outputStream = editor.newOutputStream(0);
                    } else {
                        outputStream = null;
                    }
                } else {
                    editor = null;
                    outputStream = null;
                }
                objectOutputStream = new ObjectOutputStream(outputStream);
                // Java serialization is used, so the entry and the value it holds must be
                // Serializable. A NotSerializableException lands in the catch and the write is
                // dropped.
                objectOutputStream.writeObject(cacheEntry);
                // The entry becomes visible in the cache only through commit, and commit is
                // reached only after writeObject succeeds.
                if (editor != null) {
                    editor.commit();
                }
            } catch (Exception e) {
                return;
            } finally {
                // closeQuietly runs on both success and failure, and receives null if the stream
                // was never constructed.
                FileUtils2.closeQuietly(objectOutputStream);
            }
            return;
        }
    }

    /**
     * Kind 3 wraps refreshMainButton in a trace section.
     */
    public static final void run$3(ARunnableS69S0200000_18_I1 runnable) {
        TraceLogger.beginSection("LetsDanceMainSpotBizViewElement@4462.refreshMainButton$1");
        try {
            runnable.refreshMainButton();
        } catch (Throwable th) {
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("LetsDanceMainSpotBizViewElement@4462.refreshMainButton$1");
    }

    /**
     * target is the LetsDanceMainSpotBizViewElement and extra is its ActionButton3. The button is
     * hidden while the phase is PLAYING or while the view model reports it cannot start. Otherwise
     * it is shown and relabelled.
     */
    public final void refreshMainButton() {
        LetsDanceMainSpotBizViewElement element = (LetsDanceMainSpotBizViewElement) this.target;
        if (element.phase == GamePhase.PLAYING) {
            ((ActionButton3) this.extra).hide();
            return;
        }
        if (!element.getViewModel().canStart()) {
            ((ActionButton3) this.extra).hide();
            return;
        }
        ((ActionButton3) this.extra).show();
        // Label choice: when RoomIdProvider.isFlagEnabled() is true, one fixed string is used via
        // ResourceUtils. Otherwise state READY picks one StringResolver2 string, and any other
        // state, or a missing state holder, picks the other.
        ActionButton3 mainButton = (ActionButton3) this.extra;
        LetsDanceStateHolder stateHolder = ((LetsDanceMainSpotBizViewElement) this.target).getViewModel().stateData.getValue();
        LetsDanceState state = stateHolder != null ? stateHolder.state : null;
        mainButton.setText(RoomIdProvider.isFlagEnabled() ? ResourceUtils.getString(2131856565)
                : state == LetsDanceState.READY ? StringResolver2.getString(2131856564) : StringResolver2.getString(2131856563));
    }

    /**
     * Kind 30: target is the List of LiveEffect and extra is the preview dialog. Each effect
     * becomes one EffectPreviewItem in the same order, and the whole list is handed to the dialog
     * in one call.
     */
    public static final void run$30(ARunnableS69S0200000_18_I1 runnable) {
        TraceLogger.beginSection("CountDownForAllV2EffectPreviewDialog@2736.initStickerRecyclerView$1$onSuccess$1");
        try {
            List<LiveEffect> effects = (List) runnable.target;
            // The initial capacity comes from CollectionUtils.collectionSizeOrDefault, with 10 as
            // the fallback argument.
            ArrayList<EffectPreviewItem> items = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(effects, 10));
            for (LiveEffect liveEffect : effects) {
                items.add(new EffectPreviewItem(liveEffect));
            }
            ((CountDownForAllV2EffectPreviewDialog) runnable.extra).setEffectItems(items);
        } catch (Throwable th) {
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("CountDownForAllV2EffectPreviewDialog@2736.initStickerRecyclerView$1$onSuccess$1");
    }

    /**
     * Kind 31 wraps showGiftSelectAnimator in a trace section.
     */
    public static final void run$31(ARunnableS69S0200000_18_I1 runnable) {
        TraceLogger.beginSection("GiftOnlySelectUtils@aa22.showGiftSelected$5$1");
        try {
            runnable.showGiftSelectAnimator();
        } catch (Throwable th) {
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("GiftOnlySelectUtils@aa22.showGiftSelected$5$1");
    }

    /**
     * target is the DialogHelper7 holding both selection layouts and extra is the Text to display.
     * The method does nothing unless pendingShow is set, and clears the flag first, so only the
     * first of several queued runs starts an animation.
     */
    public final void showGiftSelectAnimator() {
        final DialogHelper7 helper = (DialogHelper7) this.target;
        final Text text = (Text) this.extra;
        if (helper.pendingShow) {
            Logger13.info("GiftOnlySelectUtils", StringBuilderUtils.release(StringBuilderUtils.acquire()
                    .append("showGiftSelectAnimator, animatorSetShowRoll = ").append(helper.rollAnimatorSet)));
            helper.pendingShow = false;
            // Any previous roll sequence is cancelled, stripped of listeners and forgotten before
            // a new one is built.
            AnimatorSet previousSet = helper.rollAnimatorSet;
            if (previousSet != null) {
                previousSet.cancel();
            }
            Animator animator = helper.rollAnimatorSet;
            if (animator != null) {
                animator.removeAllListeners();
            }
            helper.rollAnimatorSet = null;
            // The new layout is made VISIBLE (0) at alpha 0, so it takes up space but stays
            // invisible until its fade-in starts.
            LinearLayout linearLayout = helper.newGiftSelectLayout;
            if (linearLayout != null) {
                ViewUtils.setVisibility(0, linearLayout);
            }
            LinearLayout linearLayout2 = helper.newGiftSelectLayout;
            if (linearLayout2 != null) {
                ViewUtils.setAlpha(linearLayout2, 0.0f);
            }
            TextView textView = helper.giftSelectText;
            if (textView != null) {
                textView.setText(TextFormatter.format(text, ""));
            }
            Logger13.info("GiftOnlySelectUtils", StringBuilderUtils.release(StringBuilderUtils.acquire()
                    .append("showGiftSelectAnimator, giftSelectLl is null = ").append(helper.giftSelectLayout == null)));
            Logger13.info("GiftOnlySelectUtils", StringBuilderUtils.release(StringBuilderUtils.acquire()
                    .append("showGiftSelectAnimator, newGiftSelectLl is null = ").append(helper.newGiftSelectLayout == null)));
            View view = helper.giftSelectLayout;
            // The timeline is built only when both the old and new layouts exist. Their current
            // margins are read now, before anything animates, and passed to the update listeners
            // and the end listener.
            if (!(view == null || helper.newGiftSelectLayout == null)) {
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                int bottomMargin = 0;
                if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                    if (marginLayoutParams != null) {
                        bottomMargin = marginLayoutParams.bottomMargin;
                    } else {
                        bottomMargin = 0;
                    }
                }
                // Every margin animator runs an int from 0 to 6dp in pixels, for example 0 to 18
                // at density 3. The listener, built with the captured base margin and kind 5,
                // receives these values.
                ValueAnimator hideOldMarginAnimator = ValueAnimator.ofInt(0, (int) ResourceUtils.dpToPx(6.0f));
                hideOldMarginAnimator.setDuration(180L);
                hideOldMarginAnimator.addUpdateListener(new AUListenerS73S0101000_18_I1(bottomMargin, helper, 5));
                hideOldMarginAnimator.setInterpolator(new PathInterpolator(0.66f, 0.1f, 0.1f, 0.0f));
                // Alpha animators carry their value only to their AUListenerS251S0100000_18_I1
                // listener, which is distinguished by kinds 11 to 14.
                ValueAnimator hideOldAlphaAnimator = ObjectAnimator.ofFloat(1.0f, 0.0f);
                hideOldAlphaAnimator.setDuration(180L);
                hideOldAlphaAnimator.addUpdateListener(new AUListenerS251S0100000_18_I1(helper, 13));
                View view2 = helper.newGiftSelectLayout;
                int topMargin = 0;
                if (view2 != null) {
                    ViewGroup.LayoutParams layoutParams2 = view2.getLayoutParams();
                    if (layoutParams2 instanceof ViewGroup.MarginLayoutParams) {
                        ViewGroup.MarginLayoutParams marginLayoutParams2 = (ViewGroup.MarginLayoutParams) layoutParams2;
                        if (marginLayoutParams2 != null) {
                            topMargin = marginLayoutParams2.topMargin;
                        } else {
                            topMargin = 0;
                        }
                    }
                }
                ValueAnimator showNewMarginAnimator = ValueAnimator.ofInt(0, (int) ResourceUtils.dpToPx(6.0f));
                showNewMarginAnimator.setDuration(360L);
                showNewMarginAnimator.addUpdateListener(new AUListenerS73S0101000_18_I1(topMargin, helper, 6));
                showNewMarginAnimator.setInterpolator(new PathInterpolator(0.33f, 0.0f, 0.34f, 1.0f));
                ValueAnimator showNewAlphaAnimator = ObjectAnimator.ofFloat(0.0f, 1.0f);
                showNewAlphaAnimator.setDuration(360L);
                showNewAlphaAnimator.addUpdateListener(new AUListenerS251S0100000_18_I1(helper, 14));
                // holdAnimator and gapAnimator have no listeners. They only occupy time in the
                // set, 3000ms and 160ms, to space out the later steps.
                ValueAnimator holdAnimator = ValueAnimator.ofInt(0, 10);
                holdAnimator.setDuration(3000L);
                ValueAnimator gapAnimator = ValueAnimator.ofInt(0, 10);
                gapAnimator.setDuration(160L);
                View view3 = helper.newGiftSelectLayout;
                int secondTopMargin = 0;
                if (view3 != null) {
                    ViewGroup.LayoutParams layoutParams3 = view3.getLayoutParams();
                    if (layoutParams3 instanceof ViewGroup.MarginLayoutParams) {
                        ViewGroup.MarginLayoutParams marginLayoutParams3 = (ViewGroup.MarginLayoutParams) layoutParams3;
                        if (marginLayoutParams3 != null) {
                            secondTopMargin = marginLayoutParams3.topMargin;
                        } else {
                            secondTopMargin = 0;
                        }
                    }
                }
                ValueAnimator hideNewMarginAnimator = ValueAnimator.ofInt(0, (int) ResourceUtils.dpToPx(6.0f));
                hideNewMarginAnimator.setDuration(180L);
                hideNewMarginAnimator.addUpdateListener(new AUListenerS73S0101000_18_I1(secondTopMargin, helper, 3));
                hideNewMarginAnimator.setInterpolator(new PathInterpolator(0.42f, 0.0f, 0.58f, 1.0f));
                ValueAnimator hideNewAlphaAnimator = ObjectAnimator.ofFloat(1.0f, 0.0f);
                hideNewAlphaAnimator.setDuration(180L);
                hideNewAlphaAnimator.addUpdateListener(new AUListenerS251S0100000_18_I1(helper, 11));
                View view4 = helper.giftSelectLayout;
                int secondBottomMargin = 0;
                if (view4 != null) {
                    ViewGroup.LayoutParams layoutParams4 = view4.getLayoutParams();
                    if (layoutParams4 instanceof ViewGroup.MarginLayoutParams) {
                        ViewGroup.MarginLayoutParams marginLayoutParams4 = (ViewGroup.MarginLayoutParams) layoutParams4;
                        if (marginLayoutParams4 != null) {
                            secondBottomMargin = marginLayoutParams4.bottomMargin;
                        } else {
                            secondBottomMargin = 0;
                        }
                    }
                }
                ValueAnimator showOldMarginAnimator = ValueAnimator.ofInt(0, (int) ResourceUtils.dpToPx(6.0f));
                showOldMarginAnimator.setDuration(360L);
                showOldMarginAnimator.addUpdateListener(new AUListenerS73S0101000_18_I1(secondBottomMargin, helper, 4));
                showOldMarginAnimator.setInterpolator(new PathInterpolator(0.28f, 0.0f, 0.75f, 1.0f));
                ValueAnimator showOldAlphaAnimator = ObjectAnimator.ofFloat(0.0f, 1.0f);
                showOldAlphaAnimator.setDuration(360L);
                showOldAlphaAnimator.addUpdateListener(new AUListenerS251S0100000_18_I1(helper, 12));
                // The layouts are checked again here, and the sequence also starts if rootView is
                // null. Only a rootView that is GONE (8) stops it.
                if (helper.giftSelectLayout != null && helper.newGiftSelectLayout != null) {
                    View rootView = helper.rootView;
                    if (rootView == null || rootView.getVisibility() != 8) {
                        AnimatorSet animatorSet = new AnimatorSet();
                        animatorSet.play(hideOldMarginAnimator).with(hideOldAlphaAnimator);
                        // after(160L) delays the show-new pair 160ms from the start of the set.
                        // Timeline: hide old 0–180ms, show new 160–520ms, hold 520–3520ms, hide
                        // new 3520–3700ms, gap 3520–3680ms, show old 3680–4040ms.
                        animatorSet.play(showNewMarginAnimator).with(showNewAlphaAnimator).after(160L);
                        animatorSet.play(holdAnimator).after(showNewMarginAnimator);
                        animatorSet.play(hideNewMarginAnimator).with(hideNewAlphaAnimator).after(holdAnimator);
                        animatorSet.play(gapAnimator).after(holdAnimator);
                        animatorSet.play(showOldMarginAnimator).with(showOldAlphaAnimator).after(gapAnimator);
                        // The end listener receives the new layout's captured top margin and the
                        // old layout's bottom margin.
                        animatorSet.addListener(new GiftSelectAnimatorListener(helper, topMargin, bottomMargin));
                        animatorSet.start();
                        // The running set is stored so a later call can cancel it.
                        helper.rollAnimatorSet = animatorSet;
                    }
                }
            }
        }
    }

    /**
     * Kind 4 clears the element's stored countdownRunnable before invoking the Function1 in extra
     * with null, so the callback already sees no pending countdown runnable.
     */
    public static final void run$4(ARunnableS69S0200000_18_I1 runnable) {
        TraceLogger.beginSection("LetsDanceMainSpotBizViewElement@4462.startCountdownLottieAt$startRunnable$1");
        try {
            ((LetsDanceMainSpotBizViewElement) runnable.target).countdownRunnable = null;
            ((Function1) runnable.extra).invoke(null);
        } catch (Throwable th) {
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("LetsDanceMainSpotBizViewElement@4462.startCountdownLottieAt$startRunnable$1");
    }

    /**
     * Kind 5 logs and reports only while monitoring is enabled on the WindowMaskAssem. The
     * Throwable in extra is attached to report code 40011 as is, and a null cast is accepted.
     */
    public static final void run$5(ARunnableS69S0200000_18_I1 runnable) {
        TraceLogger.beginSection("WindowMaskAssem@cbd6.addOnAttachStateChangeListener$1$onViewDetachedFromWindow$1");
        try {
            if (((WindowMaskAssem) runnable.target).monitorEnabled) {
                DebugLogger2.error("WindowMaskAssem", "onViewCreated, monitored anchorContainer's parent is removed", null, null);
                MonitorReporter6.INSTANCE.report(40011, "onViewCreated, monitored anchorContainer's parent is removed", (Throwable) runnable.extra,
                        null);
            }
        } catch (Throwable th) {
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("WindowMaskAssem@cbd6.addOnAttachStateChangeListener$1$onViewDetachedFromWindow$1");
    }

    /**
     * Kind 6 wraps refreshV3ForPlaybook in a trace section.
     */
    public static final void run$6(ARunnableS69S0200000_18_I1 runnable) {
        TraceLogger.beginSection("LayoutSettingContract@8586.refreshV3ForPlaybook$1");
        try {
            runnable.refreshV3ForPlaybook();
        } catch (Throwable th) {
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("LayoutSettingContract@8586.refreshV3ForPlaybook$1");
    }

    /**
     * target is the LayoutSettingContract and extra is a List of SettingOption. The method marks
     * the current panel layout type in the adapter, finds that type's position in the options,
     * and, if found, posts a scroll-style follow-up to the layout chooser list.
     */
    public final void refreshV3ForPlaybook() {
        SettingPanelAdapter panelAdapter = ((LayoutSettingContract) this.target).getSettingPanelAdapter();
        if (panelAdapter != null) {
            panelAdapter.setSelectedLayoutType(((LayoutSettingContract) this.target).simpleLayoutDataSourceForV3.getPanelLayoutType());
        }
        List options = (List) this.extra;
        LayoutSettingContract contract = (LayoutSettingContract) this.target;
        Iterator iterator = options.iterator();
        // selectedIndex counts non-matching options until the first match. For layout types [A, B,
        // C] and current type C, the loop stops at 2. With no match the iterator runs out and the
        // index becomes -1.
        int selectedIndex = 0;
        while (true) {
            if (!iterator.hasNext()) {
                selectedIndex = -1;
                break;
            }
            if (((SettingOption) iterator.next()).layoutType == contract.simpleLayoutDataSourceForV3.getPanelLayoutType()) {
                break;
            }
            selectedIndex++;
        }
        RecyclerView layoutChooseV3Rv = ((LayoutSettingContract) this.target).layoutChooseV3Rv;
        LinearLayoutManager linearLayoutManager = null;
        RecyclerView.LayoutManager layoutManager;
        if (layoutChooseV3Rv != null) {
            layoutManager = layoutChooseV3Rv.getLayoutManager();
        } else {
            layoutManager = null;
        }
        // Any LinearLayoutManager subclass, including GridLayoutManager, qualifies. Any other
        // manager leaves this null and no task is posted.
        if (layoutManager instanceof LinearLayoutManager) {
            linearLayoutManager = (LinearLayoutManager) layoutManager;
        }
        if (selectedIndex >= 0 && linearLayoutManager != null) {
            LayoutSettingContract settingContract = (LayoutSettingContract) this.target;
            RecyclerView chooseRecyclerView = settingContract.layoutChooseV3Rv;
            if (chooseRecyclerView != null) {
                // The follow-up is an ARunnableS14S0201000_18_I1 of kind 0 carrying the index, the
                // layout manager and the contract.
                HandlerHook.viewPost(chooseRecyclerView, new ARunnableS14S0201000_18_I1(selectedIndex, linearLayoutManager, settingContract, 0));
            }
        }
    }

    /**
     * Kind 7 wraps limitHeightToScreen in a trace section.
     */
    public static final void run$7(ARunnableS69S0200000_18_I1 runnable) {
        TraceLogger.beginSection("MultiGuestConnectDistributeQAFragment@36c3.onViewCreated$2$1");
        try {
            runnable.limitHeightToScreen();
        } catch (Throwable th) {
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("MultiGuestConnectDistributeQAFragment@36c3.onViewCreated$2$1");
    }

    /**
     * Caps target's height at 60% of the screen height, truncated to int. The measured height and
     * the cap are logged first. With a screen of 2400px the cap is 1440: a measured height of 1600
     * is cut to 1440, while 1200 is left as is. The height is never raised.
     */
    public final void limitHeightToScreen() {
        StringBuilder builder = StringBuilderUtils.acquire();
        builder.append("measureHeight = ");
        builder.append(((View) this.target).getMeasuredHeight());
        builder.append(" maxheight = ");
        Logger13.debug("ConnectStatusDistribute_MultiGuestConnectDistributeQAFragment", StringBuilderUtils.release(builder.append((int) (((float) ScreenUtils6.getScreenHeight()) * 0.6f))));
        // The comparison uses the measured height, so a view that has not been measured yet
        // reports 0 and is never capped.
        if (((View) this.target).getMeasuredHeight() > (int) (((float) ScreenUtils6.getScreenHeight()) * 0.6f)) {
            View view = (View) this.target;
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.height = (int) (((float) ScreenUtils6.getScreenHeight()) * 0.6f);
            ViewUtils.setLayoutParams(view, layoutParams);
        }
    }

    /**
     * Kind 8 passes the width from the mask window content view's layout params, or 0 if there are
     * none. This width can be a MATCH_PARENT (-1) or WRAP_CONTENT (-2) sentinel rather than
     * pixels.
     */
    public static final void run$8(ARunnableS69S0200000_18_I1 runnable) {
        TraceLogger.beginSection("BaseMultiGuestV3Mask@1640.updateCountDownLayoutSize$1$1");
        try {
            ViewGroup.LayoutParams layoutParams = ((GuestMaskDelegate) runnable.target).getWindow_2().getContentView().getLayoutParams();
            ((CountDownLayout2) runnable.extra).updateWidth(layoutParams != null ? layoutParams.width : 0);
        } catch (Throwable th) {
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("BaseMultiGuestV3Mask@1640.updateCountDownLayoutSize$1$1");
    }

    /**
     * Kind 9: target is the ContextHolderView and extra is the LinearLayout. The layout is
     * narrowed to the anchor width minus 8 only when the anchor has a positive width and the
     * layout is at least that wide. An anchor of 300 and a layout of 320 give 292, and a layout of
     * 250 is left unchanged.
     */
    public static final void run$9(ARunnableS69S0200000_18_I1 runnable) {
        TraceLogger.beginSection("NoticeboardMask@5687.initEmptyView$2$1");
        try {
            View view = ((ContextHolderView) runnable.target).anchorView;
            if (view != null) {
                int width = view.getWidth();
                if (width > 0 && ((LinearLayout) runnable.extra).getWidth() >= width) {
                    ViewUtils4.setWidth(width - 8, (LinearLayout) runnable.extra);
                }
            }
        } catch (Throwable th) {
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("NoticeboardMask@5687.initEmptyView$2$1");
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                run$0(this);
                return;
            case 1:
                run$1(this);
                return;
            case 2:
                run$2(this);
                return;
            case 3:
                run$3(this);
                return;
            case 4:
                run$4(this);
                return;
            case 5:
                run$5(this);
                return;
            case 6:
                run$6(this);
                return;
            case 7:
                run$7(this);
                return;
            case 8:
                run$8(this);
                return;
            case 9:
                run$9(this);
                return;
            case 10:
                run$10(this);
                return;
            case 11:
                run$11(this);
                return;
            case 12:
                run$12(this);
                return;
            case 13:
                run$13(this);
                return;
            case 14:
                run$14(this);
                return;
            case 15:
                run$15(this);
                return;
            case 16:
                run$16(this);
                return;
            case 17:
                run$17(this);
                return;
            case 18:
                run$18(this);
                return;
            case 19:
                run$19(this);
                return;
            case 20:
                run$20(this);
                return;
            case 21:
                run$21(this);
                return;
            case 22:
                run$22(this);
                return;
            case 23:
                run$23(this);
                return;
            case 24:
                run$24(this);
                return;
            case 25:
                run$25(this);
                return;
            case 26:
                run$26(this);
                return;
            case 27:
                run$27(this);
                return;
            case 28:
                run$28(this);
                return;
            case 29:
                run$29(this);
                return;
            case 30:
                run$30(this);
                return;
            case 31:
                run$31(this);
                return;
            default:
                return;
        }
    }

    @Override
    public String toString() {
        // Prefixes the kind to Object's class-and-hash text, for example "12_" followed by that
        // text, so queued tasks of this one class can be told apart by kind in logs.
        return this.kind + "_" + super.toString();
    }
}
