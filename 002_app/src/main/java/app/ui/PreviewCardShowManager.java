/*
 * Shows preview cards by logging the touch and asking the item binder to bind it, with a callback
 * that carries the event, the touch, this manager and the channel. The task cache keeps touches in
 * insertion order.
 */
package app.ui;

import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 多推展示卡片
 */
public final class PreviewCardShowManager {

    /**
     * 展示task的缓存
     */
    public final Map<ShortTouchModel, BaseNotifyTask> tasks = new LinkedHashMap<>();
    public final ShortTouchItemBinder touchManager;

    public PreviewCardShowManager(ShortTouchItemBinder itemBinder) {
        touchManager = itemBinder;
    }

    public final void showTouch(final DataChannel dataChannel,
                                final ShortTouchModel touch,
                                final TouchEvent eventData) {
        LiveLogger.info("PreviewCardShowManager", StringBuilderUtils.release(StringBuilderUtils.obtain()
                .append("show touch: ").append(touch.getLogInfo())));
        // With a null binder the touch is only logged and nothing is bound.
        if (touchManager != null) {
            touchManager.bindTouch(touch, new TouchEventCallback(eventData, touch, this, dataChannel));
        }
    }


}
