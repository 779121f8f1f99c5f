/*
 * Switches a live room's toolbar between normal and multi-guest button sets, driven by
 * stateListener. Both directions go through fadeInPanel and fadeOutPanel, which either act at once
 * when the animation optimization setting is on, or run alpha animators on the panel's view and
 * keep them in animators. The static multiGuestActive flag is shared by every instance: it picks
 * the interpolator curve and decides whether leaving multi-guest mode triggers resetState.
 */
package app.ui;

import Y.AAListenerS122S0300000_18_I1;
import Y.AAListenerS263S0200000_18_I1;
import Y.ARunnableS114S0100000_18_I1;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.PathInterpolator;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.android.live.MultiGuestStatusEvent;
import com.bytedance.android.live.function.IRoomFunctionService;
import com.bytedance.android.live.setting.LiveToolbarLoadOptimizeSetting;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.ArrayList;
import java.util.List;

/**
 * 多人连麦工具栏面板管理类。
 * <p>
 * 根据多人连麦状态控制连麦相关工具栏按钮的展示与隐藏。
 */
public final class MultiGuestToolbar {
    /**
     * Every panel lookup, show, hide and status event goes through this channel.
     */
    public final DataChannel dataChannel;
    public final Room room;
    public final LifecycleOwner owner;
    public final ToolbarHost toolbarCallbacks;
    /**
     * 已启动的透明度动画列表。
     */
    public final List<ObjectAnimator> animators = new ArrayList<>();

    /** 当前是否处于多人连麦会话中，用于动画插值器选择 */
    public static boolean multiGuestActive = false;

    /**
     * 连麦状态监听，根据连麦状态切换工具栏按钮的显示状态。
     */
    public final MultiGuestLinkListener stateListener = new MultiGuestLinkListener(this);

    /**
     * room may be null; resetState then skips restoring the custom poll button.
     */
    public MultiGuestToolbar(LifecycleOwner owner, ToolbarHost toolbarCallbacks, Room room, DataChannel dataChannel) {
        this.dataChannel = dataChannel;
        this.toolbarCallbacks = toolbarCallbacks;
        this.owner = owner;
        this.room = room;

    }

    /**
     * 重置工具栏到普通状态。
     */
    public void resetState() {
        // The flag is cleared first, so the fades below use the normal (0.25, 0.1, 0.25, 1) curve
        // instead of the multi-guest one.
        multiGuestActive = false;

        // 当前连麦栏按钮隐藏动画
        fadeOutPanel(RedDotType2.MULTI_GUEST_MIC, new ARunnableS114S0100000_18_I1(this, 105));

        // 当前连麦管理按钮隐藏动画
        fadeOutPanel(RedDotType2.MULTI_GUEST_MANAGE, new ARunnableS114S0100000_18_I1(this, 106));
        /*
         * MULTIGUEST 按钮显示动画
         * */
        fadeInPanel(RedDotType2.MULTIGUEST);
        // The poll button comes back only if custom poll is not available through
        // RoomFeatureChecks, the room is known, the LK config is enabled for its id, and the
        // button is not already showing.
        if (!RoomFeatureChecks.isCustomPollAvailable()) {
            if (room != null) {
                LiveGoalSwitch config = ServiceLocator7.getService(IRoomFunctionService.class).LK(); // 自定义投票配置
                if (config != null && config.isEnabledForRoom(room.getId())) {
                    RedDotType2 customPollDot = RedDotType2.CUSTOM_POLL;
                    // 自定义投票按钮未展示时才重新展示
                    if (!customPollDot.isShowing(dataChannel) && !customPollDot.isShowingInInteractionDialog(dataChannel)) {
                        ServiceLocator7.getService(IRoomFunctionService.class).A11(dataChannel);
                        fadeInPanel(RedDotType2.CUSTOM_POLL);
                    }
                }
            }
        }

        // 通知多人连麦状态
        dataChannel.wI0(MultiGuestStatusEvent.class, false);

    }

    /**
     * 将指定面板的透明度从 0 渐变到 1 以展示面板；开启动画优化时直接展示。
     */
    public void fadeInPanel(RedDotType2 toolbarView) {
        if (LiveToolbarLoadOptimizeSetting.INSTANCE.enableAnimationOptimize(dataChannel)) {
            // In optimized mode the MULTIGUEST entry is not shown directly. It goes through
            // PermissionUtils2, entering direct mode when that is enabled and otherwise opening
            // the permission dialog.
            if (toolbarView == RedDotType2.MULTIGUEST) {
                DataChannel richChannel = dataChannel;
                if (PermissionUtils2.isDirectModeEnabled()) {
                    PermissionUtils2.enterDirectMode(richChannel);
                } else {
                    PermissionUtils2.showPermissionDialog(richChannel);
                }
            } else {
                toolbarView.show(dataChannel);
            }
            return;
        }

        // If the panel has no view, nothing is animated or shown.
        View rootView = toolbarView.getView(dataChannel);
        if (rootView != null) {
            final ObjectAnimator animator = ObjectAnimator.ofFloat(rootView, View.ALPHA, 0.0f, 1.0f);
            animator.setInterpolator(multiGuestActive ? new PathInterpolator(0f, 0f, 0.58f, 1f) : new PathInterpolator(0.25f, 0.1f, 0.25f, 1f));
            animator.setDuration(400L);
            animator.addListener(new AAListenerS122S0300000_18_I1(this, toolbarView, rootView, 2));
            // With a 100 ms delay and 400 ms duration, a fade-in finishes 500 ms after it is
            // started. A 250 ms fade-out started at the same moment is done by 250 ms.
            animator.setStartDelay(100L);
            ViewUtils.start(animator);
            animators.add(animator);
        }
    }

    /**
     * 将指定面板的透明度从 1 渐变到 0 后执行回调；开启动画优化时直接执行回调。
     */
    public void fadeOutPanel(RedDotType2 toolbarView, Runnable runnable) {
        if (LiveToolbarLoadOptimizeSetting.INSTANCE.enableAnimationOptimize(dataChannel)) {
            runnable.run();
            return;
        }
        // With no view, neither the animation nor the runnable runs, so the runnable's work is
        // skipped as well.
        View rootView = toolbarView.getView(dataChannel);
        if (rootView != null) {
            final ObjectAnimator animator = ObjectAnimator.ofFloat(rootView, View.ALPHA, 1.0f, 0.0f);
            animator.setInterpolator(multiGuestActive ? new PathInterpolator(0f, 0f, 0.58f, 1f) : new PathInterpolator(0.25f, 0.1f, 0.25f, 1f));
            animator.setDuration(250L);
            animator.addListener(new AAListenerS263S0200000_18_I1(runnable, rootView, 4));
            ViewUtils.start(animator);
            animators.add(animator);
        }
    }
}
