/*
 * Camera external-info callback that pauses or resumes the host's stickers, depending on the
 * reported state.
 */
package app.ui;

import panel.core.StickerApiComponent;

public final class StickerStateListener implements ExternalInfoCallback {
    public final UnidAssemImpl host;

    public StickerStateListener(UnidAssemImpl host2) {
        this.host = host2;
    }

    @Override
    public final void onStateChanged(int state) {
        // Only 108 and 120 act: 108 resumes stickers, 120 pauses them and then registers this
        // listener with the camera controller, and other states are ignored. A null sticker
        // component skips only the pause or resume.
        if (state != 108) {
            if (state == 120) {
                StickerApiComponent stickerApi = this.host.getStickerApiComponent();
                if (stickerApi != null) {
                    stickerApi.pauseStickers();
                }
                this.host.getCameraApiComponent().getCameraModule().getCameraController().addCameraListener(this);
                return;
            }
            return;
        }
        StickerApiComponent stickerApi2 = this.host.getStickerApiComponent();
        if (stickerApi2 != null) {
            stickerApi2.resumeStickers();
        }
    }
}
