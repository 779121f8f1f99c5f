/*
 * Receives discovery results from the cast browser. Found devices are published on the mirror-cast
 * devices data channel and logged. Invalid-device and error callbacks go to shared default
 * handlers.
 */
package app.ui;

import com.byted.cast.common.api.IBrowseListener;
import com.byted.cast.common.source.ServiceInfo;
import com.bytedance.android.livesdk.comp.impl.gameanchor.mirror.GameCast;
import com.bytedance.android.livesdk.comp.impl.gameanchor.mirror.MirrorCastDevicesChannel;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;

import java.util.List;

public final class CastDeviceBrowseListener implements IBrowseListener {
    public static final CastDeviceBrowseListener instance = new CastDeviceBrowseListener();

    public final void onBrowse(int i, List<ServiceInfo> list) {
        // The cached device list is dropped on every browse result; the new list is posted to the
        // channel here, not cached.
        GameCast.lastDevices = null;
        DataChannelGlobal.INSTANCE.post(MirrorCastDevicesChannel.class, new CastDeviceList(list));
        GameCast.log(StringBuilderUtils.release(StringBuilderUtils.obtain().append("on devices founded, list[").append(list).append(']')));
    }

    public final void onBrowseInvalidDevice(int i, List list) {
        BrowseListenerDefaults.onBrowseInvalidDevice(this, i, list);
    }

    public final void onError(int i, String str) {
        BrowseListenerDefaults.onError(this, i, str);
    }
}
