/*
 * Lifecycle listener for a post-mode photos component. Resume and pause do nothing; only the
 * intercept decision has logic.
 */
package app.ui;

import com.ss.android.ugc.aweme.ui.view.photos.PostModePhotosComponent;
import com.ss.android.ugc.aweme.ui.view.photos.PostModePhotosFloatComponent;

public final class PostModeComponentCallback implements PhotoLifecycleListener {
    public final PostModePhotosComponent component;

    public PostModeComponentCallback(PostModePhotosComponent component) {
        this.component = component;
    }

    @Override
    public final void onResume() {
    }

    @Override
    public final void onPause() {
    }

    @Override
    public final boolean shouldIntercept() {
        // Intercepts only for a component that is not the float variant and cannot show the nest
        // header. A float component never intercepts.
        return !(component instanceof PostModePhotosFloatComponent) && !component.canShowNestHeader();
    }
}
