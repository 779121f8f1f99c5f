/*
 * Handles a switch change on the traffic-from-posts setting sheet. Each change first logs a click
 * event with the user id, the sheet's anchorType, the new state as 1 or 0 and the button name. It
 * shows a toast only when the switch is turned off, then launches the onToggle sync work in the
 * sheet's lifecycle scope, so that work is cancelled with the scope.
 */
package app.ui;

import android.widget.CompoundButton;

import androidx.lifecycle.LifecycleOwnerKt;

import com.bytedance.android.livesdk.broadcast.preview.widget.setting.LiveTrafficFromPostsSettingSheet;
import com.bytedance.android.livesdk.userservice.UserService;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import online.lihon.tiktok.R;

public final class TrafficToggleListener implements CompoundButton.OnCheckedChangeListener {

    public final LiveTrafficFromPostsSettingSheet sheet;
    public final SwitchView2 holder;
    public final String buttonName;
    public final Function2<Boolean, Continuation<? super Unit>, Object> onToggle;
    public final ObjectRef<CompoundButton.OnCheckedChangeListener> listenerRef;

    public TrafficToggleListener(
            LiveTrafficFromPostsSettingSheet sheet,
            String buttonName,
            Function2<? super Boolean, ? super Continuation<? super Unit>, ? extends Object> onToggle,
            SwitchView2 holder,
            ObjectRef<CompoundButton.OnCheckedChangeListener> listenerRef
    ) {
        this.sheet = sheet;
        this.buttonName = buttonName;
        this.onToggle = (Function2<Boolean, Continuation<? super Unit>, Object>) onToggle;
        this.holder = holder;
        this.listenerRef = listenerRef;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean checked) {
        LiveEvent event = LiveEventLogger.newEvent("livesdk_music_live_traffic_sub_setting_toggle_click");
        event.put(UserService.getInstance().user().getCurrentUserId(), "anchor_id");
        event.put(sheet.anchorType, "anchor_type");
        event.put(checked ? 1 : 0, "post_switch_status");
        event.put(buttonName, "button_name");
        event.send();

        if (!checked) {
            ToastUtils.showToast(R.string.peg);
        }

        // The lambda receives holder and listenerRef, and the trailing 3 sets the two low default
        // bits, so both null arguments take their default context and start mode.
        CoroutineBuilders.launch(
                LifecycleOwnerKt.getLifecycleScope(sheet),
                null,
                null,
                new TrafficToggleSyncLambda(onToggle, checked, buttonName, holder, listenerRef, null),
                3
        );
    }
}
