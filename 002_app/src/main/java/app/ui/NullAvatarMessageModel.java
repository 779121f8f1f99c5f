/*
 * Message model that never supplies an avatar thumbnail.
 */
package app.ui;

import com.bytedance.android.live.base.model.ImageModel;

public final class NullAvatarMessageModel extends BaseAvatarMessageModel {
    
    @Override
    public final ImageModel getAvatarThumb() {
        // Callers get null here, so avatar loading must handle a missing image.
        return null;
    }
}
