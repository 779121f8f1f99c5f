/*
 * Registers the music-collection banner assem class together with its data provider. Each
 * getDataProvider call builds a fresh MusicCollectionBannerInfoProvider.
 */
package app.ui;

import com.bytedance.hybrid.spark.raven.component.BaseComponentData;
import com.ss.android.ugc.aweme.favorites.business.music.raven.banner.MusicCollectionBannerAssem;

public final class MusicCollectionBannerRegistration implements ComponentProvider4 {
    @Override
    public final KClassRef getAssem() {
        return Reflection.getOrCreateKotlinClass(MusicCollectionBannerAssem.class);
    }

    @Override
    public final ComponentClassHolder<?> getDataProvider() {
        return new MusicCollectionBannerInfoProvider();
    }

    @Override
    public final boolean isSupportedId(String componentId) {
        // Accepts every component id and every data object without inspecting them. The onCreate
        // and service hooks below are empty.
        return true;
    }

    @Override
    public final boolean isSupported(BaseComponentData componentData) {
        return true;
    }

    @Override
    public final void onCreate() {
    }

    @Override
    public final void service() {
    }
}
