/*
 * Gives access to a LinkMicLayoutLayer and reports whether the holder is destroyed.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.linkcore.link_mic_sdk_android.LinkMicLayoutLayer;

public interface LinkLayerHolder {
    LinkMicLayoutLayer getLayoutLayer();

    boolean isDestroyed();
}
