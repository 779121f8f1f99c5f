/*
 * KycDialogBuilder preset with the primary theme style in an instance initializer.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class KycPrimaryDialogBuilder extends KycDialogBuilder<KycPrimaryDialogBuilder> {
    {
        this.themeRes = R.style.a7h;
    }
}
