/*
 * Layout source that stores a size rectangle and a fallback resolution, but answers resolution
 * queries from the live player's current video size when one is available. setSize and getSize
 * only share the size field; init and reset do nothing.
 */
package app.ui;

import android.graphics.Rect;

import com.bytedance.android.live.livepullstream.api.IPullStreamService;

import kotlin.Pair;

public final class PlayerSizeHolder implements LayoutSourceConfig {
    public Pair<Integer, Integer> resolution;

    public Rect size;

    @Override
    public final void init() {
    }

    @Override
    public final void reset() {
    }

    @Override
    public final void setSize(int left, int top, int right, int bottom) {
        this.size = new Rect(left, top, right, bottom);
    }

    @Override
    public final void setResolution(int width, int height) {
        this.resolution = new Pair<>(width, height);
    }

    @Override
    public final Pair<Integer, Integer> getResolution() {
        LivePlayerController currentPlayerController = ServiceLocator7.getService(IPullStreamService.class).getPlayerListener().currentPlayerController;
        if (currentPlayerController == null) {
            // With no current controller, an error is logged and the stored resolution is
            // returned, which is null until setResolution runs.
            Logger13.error("LinkMicAnchorPlayer", "getPlayerController, current player is null");
        } else {
            int currentResolution = currentPlayerController.getVideoSize();
            // A packed value of zero falls back to the stored pair. Otherwise, for example,
            // 0x02D00500 gives (0x0500, 0x02D0), that is (1280, 720).
            if (currentResolution != 0) {
                // Both dimensions are packed into one int: the low 16 bits and the high bits
                return new Pair<>(Integer.valueOf(currentResolution & 65535), Integer.valueOf(currentResolution >> 16));
            }
        }
        return this.resolution;
    }

    @Override
    public final Rect getSize() {
        return this.size;
    }
}
