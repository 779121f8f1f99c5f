/*
 * Holds the context and detail page given at construction; the context field is the activity
 * itself, kept as a plain Context reference.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.blacklight.SeaPdpBlackLightActivity;

public final class PdpBlackLightParams {
    public final Context context;
    public final DetailPage2 detailPage;

    public PdpBlackLightParams(SeaPdpBlackLightActivity seaPdpBlackLightActivity, DetailPage2 detailPage2) {
        this.context = seaPdpBlackLightActivity;
        this.detailPage = detailPage2;
    }
}
