/*
 * Builds a MusicDetailState2 from a music detail that must not be null, because its music field is
 * read without a check.
 */
package app.ui;

import com.ss.android.ugc.aweme.music.model.Music;
import com.ss.android.ugc.aweme.music.model.MusicDetail;

public final class MusicDetailStateFactory {
    public static MusicDetailState2 create(MusicDetail musicDetail) {
        Music music = musicDetail.music;
        if (music == null) {
            return MusicDetailState2.NONE;
        }
        // The card type comes from MusicRecommendCardType, and disableCollect is its negated
        // enableNormalUiElements value, so a card without normal elements disables collecting.
        boolean enableNormalUiElements = MusicRecommendCardType.getRecommendCardType(musicDetail).getEnableNormalUiElements();
        return new MusicDetailState2(music.isPgc(), music.getPreviewPageShowMode(), !enableNormalUiElements);
    }
}
