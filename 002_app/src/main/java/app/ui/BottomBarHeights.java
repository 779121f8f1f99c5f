/*
 * Chooses a bottom padding dimension resource and converts it to whole pixels.
 */
package app.ui;

import android.view.View;

import online.lihon.tiktok.R;

public final class BottomBarHeights {
    public static final int DEFAULT_VALUE = 0;

    public static int getBottomPaddingPx(View view) {
        int resId;
        // Aligned avatars use kt on large screens and kk otherwise; without alignment kj applies
        // regardless of screen size.
        if (CommentReplyAvatarAlignFlag.isAvatarAligned()) {
            if (LargeScreenFlag.isLargeScreen()) {
                resId = R.dimen.kt;
            } else {
                resId = R.dimen.kk;
            }
        } else {
            resId = R.dimen.kj;
        }
        // The int cast truncates the pixel value, e.g. 12.7 becomes 12.
        return (int) view.getContext().getResources().getDimension(resId);
    }
}
