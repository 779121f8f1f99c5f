/*
 * KycDialogBuilder preset with the secondary theme style in an instance initializer.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class KycSecondaryDialogBuilder extends KycDialogBuilder<KycSecondaryDialogBuilder> {
    {
        this.themeRes = R.style.a7j;
    }
}
