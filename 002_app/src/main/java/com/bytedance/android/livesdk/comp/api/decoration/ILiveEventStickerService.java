/*
 * Service contract exposing the live-event sticker wrapper widget, optionally taken from a pool,
 * and its component type.
 */
package com.bytedance.android.livesdk.comp.api.decoration;

import X.ComponentType;
import X.IBaseService;

import com.bytedance.android.livesdk.comp.impl.liveeventsticker.widget.LiveEventStickerWrapperWidget;

public interface ILiveEventStickerService extends IBaseService {

    LiveEventStickerWrapperWidget getLiveEventStickerWidget(boolean usePool);

    ComponentType getLiveEventStickerComponent();
}
