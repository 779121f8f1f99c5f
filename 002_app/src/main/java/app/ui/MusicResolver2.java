/*
 * Supplies the image-edit music observable and either reuses the cached one or opens a new one
 * through ImageEditRouter.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

public final class MusicResolver2 {

    public static final int MODE_DEFAULT = 0;

    public static Observable2 resolveMusic(VideoPublishEditModel model, boolean fromScratch) {
        Observable2<String> cached = ImageEditCache.getCached();

        // With fromScratch set, music stops and the panel is shown whether or not a cache exists;
        // with no cache and fromScratch false, it opens directly without stopping.
        if (cached != null) {
            if (!fromScratch) {
                return cached;
            }
            MusicServiceHolder.INSTANCE.getMusicService().stopMusic();

            MusicPanel.setVisible(true);
        } else if (fromScratch) {
            MusicServiceHolder.INSTANCE.getMusicService().stopMusic();

            MusicPanel.setVisible(true);
        }

        cached = ImageEditRouter.INSTANCE.open(model);
        return cached;
    }
}
