/*
 * Widget task for short touch. When either LiveShortTouchApiRequest setting is enabled, preload
 * calls H00 on IShortTouchService with the stored owner and channel. load has the target host
 * ensure its content is loaded and then returns null.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.android.live.shorttouch.service.IShortTouchService;
import com.bytedance.android.livesdk.livesetting.roomfunction.LiveShortTouchApiRequestOptSetting;
import com.bytedance.android.livesdk.livesetting.roomfunction.LiveShortTouchApiRequestTimeSetting;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class ShortTouchLoadTask extends AsyncWidgetTask<Object> {

    public final ShortTouchWidgetHost target;

    public final DataChannel channel;

    public final LifecycleOwner owner;

    public ShortTouchLoadTask(ShortTouchWidgetHost target, DataChannel channel, LifecycleOwner owner) {
        this.target = target;
        this.channel = channel;
        this.owner = owner;
    }

    @Override
    public final Object load() {
        this.target.ensureLoaded();
        return null;
    }

    @Override
    public final void preload() {
        // With both settings off, preload does nothing and all the work is left to load.
        if (LiveShortTouchApiRequestTimeSetting.INSTANCE.enableRequestWhenWidgetLoad() || LiveShortTouchApiRequestOptSetting.INSTANCE.enable()) {
            ServiceLocator.get(IShortTouchService.class).H00(this.owner, this.channel);
        }
    }
}
