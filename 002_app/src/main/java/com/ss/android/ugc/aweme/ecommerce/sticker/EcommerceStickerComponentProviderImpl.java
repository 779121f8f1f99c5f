/*
 * Picks the sticker component class from a boolean setting: the dynamic photo sticker component
 * when the setting is on, otherwise null.
 */
package com.ss.android.ugc.aweme.ecommerce.sticker;

import app.ui.ComponentBase;
import app.ui.DynamicPhotoStickerComponent;

import com.bytedance.ies.abmock.SettingsManager;

public final class EcommerceStickerComponentProviderImpl implements IEcommerceStickerComponentProvider {
    @Override
    public final Class<? extends ComponentBase<?>> getStickerComponent() {
        // The setting falls back to false, so callers get null whenever the flag is unset or off
        // and must handle that.
        return SettingsManager.getInstance().getBooleanValue("ec_sv_should_enable_dynamic_photo_sticker", false) ? DynamicPhotoStickerComponent.class : null;
    }

}
