/*
 * Answers two photo-related queries: the photo mode of a host, through its located
 * IPhotoModeAbility, and which photo config singleton to use, chosen by a boolean setting.
 */
package com.ss.android.ugc.aweme.ecommerce.photo;

import common.AbilityHost;
import common.AbilityLocator;
import app.ui.DefaultECommercePhotoConfig;
import app.ui.DynamicPhotoStickerManager;
import app.ui.ECommercePhotoConfig;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.ability.IPhotoModeAbility;
import com.ss.android.ugc.aweme.ecommerce.service.IECommercePhotoService;

public final class ECPhotoService implements IECommercePhotoService {
    @Override
    public final int getPhotoModeCode(AbilityHost abilityHost) {
        IPhotoModeAbility ability;
        // Returns -1 when the host is null or no IPhotoModeAbility is located. The assignment
        // inside the condition runs only for a non-null host.
        if (abilityHost == null || (ability = AbilityLocator.locate(abilityHost, IPhotoModeAbility.class, null)) == null) {
            return -1;
        }
        return ability.getPhotoMode();
    }

    @Override
    public final ECommercePhotoConfig getPhotoConfig() {
        SettingsManager.getInstance();
        // When the setting is absent, the default false selects DefaultECommercePhotoConfig.
        if (SettingsManager.getBooleanValue("ec_sv_should_enable_dynamic_photo_sticker", false)) {
            return DynamicPhotoStickerManager.INSTANCE;
        }
        return DefaultECommercePhotoConfig.INSTANCE;
    }
}
