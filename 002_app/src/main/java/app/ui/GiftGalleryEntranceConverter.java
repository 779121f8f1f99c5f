/*
 * Converts a profile context into a ProfileCardPresenter item, creating a new presenter on each
 * call and keeping no state.
 */
package app.ui;

import com.bytedance.android.livesdk.gift.model.GiftGalleryEntranceResponse;

public final class GiftGalleryEntranceConverter implements Converter<GiftGalleryEntranceResponse.Data> {

    @Override
    public final ProfileViewItem convert(ProfileContext source) {
        return new ProfileCardPresenter(source);
    }
}
