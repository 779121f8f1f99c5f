/*
 * Reacts only to editor callback type 4101, dispatching a playback request to the crop panel
 * unless the current trim data is a single frame; all other callbacks are ignored.
 */
package app.ui;

public final class TrimCallbackListener implements EditorCallbackListener {
    public final VideoCropPanel2 host;

    public TrimCallbackListener(VideoCropPanel2 videoCropPanel) {
        this.host = videoCropPanel;
    }

    @Override
    public final void onCallback(int type, int extra, float value, String message) {
        if (type == 4101 && !this.host.getVideo2StickerModel2().videoTimeTrimData.isSingleFrame) {
            this.host.dispatchAction(new PlaybackRequest2(1, false));
        }
    }
}
