/*
 * Answers the donation vendor service's percent-service query by reading one boolean from the
 * SettingsManager2 singleton under a fixed id and key.
 */
package com.ss.android.ugc.gamora.editor.sticker.donation;

import app.ui.SettingsManager2;

import com.ss.android.ugc.aweme.services.external.IDonationVendorService;

public final class DonationUtils implements IDonationVendorService {
    @Override
    public final boolean enableDonationPercentService() {
        return SettingsManager2.getInstance().getBooleanValue(31744, "enable_tiktok_percent_migration", true, false);
    }
}
