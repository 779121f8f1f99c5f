/*
 * Widget that wires up avatar features for a multi-guest live session. onCreate does this only
 * when the activity is a HostActivity: it registers a business ability in the hosting fragment's
 * link mic scope and subscribes to camera-open, create-avatar and avatar-report events on the data
 * channel. It may also schedule a delayed task. onDestroy announces leaving the room and tears
 * down what onCreate and the event handlers left behind: the camera launcher, the ability's
 * generating flow, the disposables and the pending task.
 */
package com.bytedance.android.live.liveinteract.multiguestv3.main.play.avatar;

import X._012f;

import app.AbilityResolver;
import app.AppConfig;
import app.ui.AvatarCameraOpener;
import app.ui.AvatarCameraState;
import app.ui.AvatarRemovedHandler;
import app.ui.CrashReporter;
import app.DelayedExecutor;
import app.DelayedTask;
import app.DisposableBag;
import app.FlowEmitter;
import app.ui.FragmentFinder;
import app.FragmentUtils;
import app.HostActivity;
import app.LiveLogger;
import app.ui.MultiGuestHolderProvider;
import app.ui.StartCreateAvatarAction;
import app.StringBuilderUtils;
import app.WidgetCallback;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.bytedance.android.live.liveinteract.multiguestv3.main.common.MultiGuestDataHolder;
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.channel.AvatarOpenCameraEvent;
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.channel.MultiGuestAvatarLeaveRoomActionEvent;
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.channel.MultiGuestAvatarReportEvent;
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.channel.MultiGuestCreateAvatarEvent;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.avatar.common.AvatarBusinessAbilityImpl;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.avatar.common.IAvatarBusinessAbility;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.ies.sdk.widgets.LiveWidget;

public final class AvatarGuestWidget extends LiveWidget {

    /**
     * Passed to the camera-open handler; its type decides whether onCreate does any setup.
     */
    public final Activity activity;
    public AvatarCameraState cameraState;
    /**
     * Created with the widget and disposed in onDestroy.
     */
    public final DisposableBag compositeDisposable;
    /**
     * Null when no fragment was found in onCreate; onDestroy then skips completing its flow.
     */
    public AvatarBusinessAbilityImpl businessAbility;
    /**
     * Kept so onDestroy can cancel the delayed post.
     */
    public DelayedTask pendingTask;

    public AvatarGuestWidget(Activity activity) {
        this.activity = activity;
        this.compositeDisposable = new DisposableBag();
    }

    @Override
    public final void onCreate() {
        LiveLogger.debug(
                "AvatarGuestWidget",
                StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                        .append("onCreate isFragmentActivity:")
                        .append(activity instanceof HostActivity))
        );
        Activity activity = this.activity;
        if (!(activity instanceof HostActivity)) {
            return;
        }
        Fragment fragment;
        WidgetCallback widgetCallback = this.widgetCallback;
        // Prefers the fragment from the widget callback and falls back to searching from the
        // widget's view.
        if (widgetCallback == null || (fragment = widgetCallback.getFragment()) == null) {
            fragment = FragmentFinder.find(getView());
        }
        if (fragment != null) {
            AbilityResolver.register(FragmentUtils.getScope(fragment, "linkMicScope"),
                    this.businessAbility = new AvatarBusinessAbilityImpl(this), IAvatarBusinessAbility.class, null);
        }
        DataChannel dataChannel2 = this.dataChannel;
        if (dataChannel2 != null) {
            dataChannel2.observe(this, AvatarOpenCameraEvent.class, new AvatarCameraOpener(this, activity));
            dataChannel2.observe(this, MultiGuestCreateAvatarEvent.class, new StartCreateAvatarAction(this));
            dataChannel2.observe(this, MultiGuestAvatarReportEvent.class, new AvatarRemovedHandler(this));
        }
        CrashReporter crashReporter = CrashReporter.INSTANCE;
        if (!CrashReporter.isEnabled()) {
            MultiGuestDataHolder holder = MultiGuestHolderProvider.getHolder();
            // The delayed task is posted 3000 ms later only when crash reporting is off, a holder
            // exists with liveStatus 2, and the avatar setting reads false.
            if (holder != null && holder.liveStatus == 2 && !AppConfig.avatarSetting.getValue().booleanValue()) {
                DelayedExecutor.post(this.pendingTask = new DelayedTask(this), 3000L);
            }
        }
    }

    @Override
    public final void onDestroy() {
        LiveLogger.debug("AvatarGuestWidget", "onDestroy");
        DataChannel dataChannel = this.dataChannel;
        // The leave-room event is emitted before any teardown, while the ability and camera state
        // still exist.
        dataChannel.emit(MultiGuestAvatarLeaveRoomActionEvent.class);
        AvatarCameraState avatarCameraState = this.cameraState;
        if (avatarCameraState != null) {
            _012f launcher = avatarCameraState.launcher;
            if (launcher != null) {
                launcher.LIZIZ();
            }
            // Launcher and flow references are cleared after release, so a repeated onDestroy does
            // not act on them again.
            avatarCameraState.launcher = null;
        }
        AvatarBusinessAbilityImpl avatarBusinessAbilityImpl = this.businessAbility;
        if (avatarBusinessAbilityImpl != null) {
            FlowEmitter flowEmitter = avatarBusinessAbilityImpl.generatingFlow;
            if (flowEmitter != null) {
                flowEmitter.onComplete();
            }
            avatarBusinessAbilityImpl.generatingFlow = null;
        }
        this.compositeDisposable.dispose();
        DelayedTask delayedTask = this.pendingTask;
        if (delayedTask != null) {
            DelayedExecutor.cancel(delayedTask);
        }
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        // Only forwards to the base widget; there is no extra handling of lifecycle events.
        super.onStateChanged(lifecycleOwner, event);
    }
}
