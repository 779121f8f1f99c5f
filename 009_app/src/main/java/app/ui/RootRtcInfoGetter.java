/*
 * Supplies the RtcInfo for a CallRoomRootFragment from its "rtc_info" serializable argument,
 * falling back to RtcInfoDefaults.create() when the bundle is missing, the key is absent or the
 * stored value is not an RtcInfo.
 */
package app.ui;

import android.os.Bundle;

import com.ss.android.ugc.aweme.im.callroom.api.model.RtcInfo;
import com.ss.android.ugc.aweme.im.callroom.ui.callroom.CallRoomRootFragment;

import kotlin.jvm.functions.Function0;

public final class RootRtcInfoGetter extends LambdaBase implements Function0<RtcInfo> {
    public final CallRoomRootFragment fragment;

    public RootRtcInfoGetter(CallRoomRootFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public RtcInfo invoke() {
        RtcInfo rtcInfo = null;
        Bundle args = fragment.getArguments();
        if (args != null) {
            Object serializable = args.getSerializable("rtc_info");
            if (serializable instanceof RtcInfo) {
                rtcInfo = (RtcInfo) serializable;
            }
        }
        // A new default is created on each call that falls back.
        return rtcInfo != null ? rtcInfo : RtcInfoDefaults.create();
    }
}
