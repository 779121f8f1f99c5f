/*
 * A ViewMatcher singleton that accepts any view that is a ClipFrameLayout instance, including
 * subclasses, and rejects every other view.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.commentv2.commentpage.ui.ClipFrameLayout;

public final class ClipFrameLayoutMatcher implements ViewMatcher {

    public static final ClipFrameLayoutMatcher INSTANCE = new ClipFrameLayoutMatcher();

    @Override
    public boolean matches(View view) {
        return view instanceof ClipFrameLayout;
    }
}
