/*
 * Upload state for failure, with one shared DEFAULT. Mask 32 sets none of the bits UploadState
 * checks, so every argument is kept.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class ErrorState extends UploadState {
    public static final ErrorState DEFAULT = new ErrorState();

    public ErrorState() {
        super(2131850761, true, R.raw.icon_exclamation_mark_circle_fill, true, true, R.attr.a0f, 32);
    }
}
