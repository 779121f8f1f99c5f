/*
 * Task callback that, when run, deactivates the lyric panel of its music panel host if that panel
 * exists.
 */
package app.ui;

public final class MusicPauseListener implements StickerTaskCallback {
    public final MusicPanelHost state;

    public MusicPauseListener(MusicPanelHost musicPanelHost) {
        this.state = musicPanelHost;
    }

    @Override
    public final void run() {
        MusicPanelHost musicPanelHost = this.state;
        // Reads the host's delegated lyric panel property, which can be null.
        LyricPanelApi lyricPanelApi = (LyricPanelApi) musicPanelHost.lyricPanel.getValue(musicPanelHost, MusicPanelHost.delegatedProperties[14]);
        if (lyricPanelApi != null) {
            lyricPanelApi.setActive(false);
        }
    }
}
