/*
 * Builds a ComposeView overlay inside the given container and returns a controller for it. The
 * view is scaled to 1.5 on both axes, and its content reads a boolean state that starts false. The
 * returned ComposeVisibilityController flips that same state, so start and stop drive the overlay
 * without touching the view.
 */
package app.ui;

import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;

public final class ComposeOverlayFactory implements CoverAnimatorFactory {
    public static final ComposeOverlayFactory INSTANCE = new ComposeOverlayFactory();

    public final CoverAnimator create(ViewGroup viewGroup) {
        MutableState mutableStateOf = ComposeStates.mutableStateOf(Boolean.FALSE);
        ComposeView composeView = new ComposeView(viewGroup.getContext(), null, 6);
        // Both sizes are -1, MATCH_PARENT, so the overlay covers the whole container.
        ViewUtils.applyLayoutParams(composeView, new ViewGroup.LayoutParams(-1, -1));
        ViewTransformHelper.prepare(composeView);
        composeView.setScaleX(1.5f);
        ViewTransformHelper.prepare(composeView);
        composeView.setScaleY(1.5f);
        ComposeContent composeContent = new ComposeContent(mutableStateOf);
        ComposableContentLambda content = new ComposableContentLambda(true, 1374353058, composeContent);
        ComposeViewBinder.bind(composeView, CompositionMode.Auto, content);
        ViewUtils.prepareParent(viewGroup);
        viewGroup.addView(composeView);
        return new ComposeVisibilityController(mutableStateOf);
    }
}
