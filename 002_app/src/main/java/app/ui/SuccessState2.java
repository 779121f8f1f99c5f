/*
 * Upload success state with a message. Mask 120 forces spinner and glow off and picks the style
 * attribute by dark mode.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class SuccessState2 extends UploadState {
    public final String message;

    public SuccessState2(String str) {
        super(2131850764, true, R.raw.icon_tick_circle_fill, false, false, 0, 120);
        this.message = str;
    }
}
