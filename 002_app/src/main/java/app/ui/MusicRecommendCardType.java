/*
 * Picks how the commercial music card is shown for a music detail, checking conditions in a fixed
 * order.
 */
package app.ui;

import com.ss.android.ugc.aweme.commercialize.media.api.service.ICommerceMediaService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.music.model.Music;
import com.ss.android.ugc.aweme.music.model.MusicDetail;

import java.util.List;

public final class MusicRecommendCardType {
    public static final CommerceStatus getRecommendCardType(MusicDetail musicDetail) {
        // A null detail or non-commercial music always gives NOTHING, before any other field is
        // read.
        if (musicDetail == null) {
            return CommerceStatus.NOTHING;
        }
        if (!ServiceManager.get().getService(ICommerceMediaService.class).isCommercialMusic(musicDetail.music)) {
            return CommerceStatus.NOTHING;
        }
        // An explicit AI show type of 1 or 2 takes priority over the recommend flag and the
        // recommend list.
        int i = musicDetail.aiRecommendShowType;
        if (i == 1) {
            return CommerceStatus.NEW_AI_RECOMMENDED_MUSIC_SHEET_MUSIC_VIEW;
        }
        if (i == 2) {
            return CommerceStatus.NEW_AI_RECOMMENDED_MUSIC_SHEET_MV_VIEW;
        }
        // Example: commercial music with show type 0, showRecommendMusic true and two recommended
        // songs reaches the final return. A false flag or an empty list falls back to the
        // text-only view.
        if (!musicDetail.showRecommendMusic) {
            return CommerceStatus.ONLY_COMMERCIAL_MUSIC_TEXT_VIEW;
        }
        List<Music> list = musicDetail.recommendMusicList;
        if (list == null || list.isEmpty()) {
            return CommerceStatus.ONLY_COMMERCIAL_MUSIC_TEXT_VIEW;
        }
        return CommerceStatus.AI_RECOMMEND_MUSIC_CARD_LIST_VIEW;
    }
}
