/*
 * Data provider that names MusicCollectionBannerInfo as its component data class and does nothing
 * on init.
 */
package app.ui;

import com.ss.android.ugc.aweme.favorites.business.music.raven.MusicCollectionBannerInfo;

public final class MusicCollectionBannerInfoProvider implements ComponentClassHolder<MusicCollectionBannerInfo> {
    @Override
    public final Class<MusicCollectionBannerInfo> getDataClass() {
        return MusicCollectionBannerInfo.class;
    }

    @Override
    public final void onInit() {
    }
}
