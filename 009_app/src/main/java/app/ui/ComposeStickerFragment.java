/*
 * Fragment over BottomBarState2 that inflates a layout resource as its root ViewGroup and fades
 * that root in step with the state's isVisible flag once the lifecycle reaches STARTED. It then
 * binds Compose content, built from this fragment, into a ComposeView that is looked up lazily.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.lifecycle.Lifecycle;

public final class ComposeStickerFragment extends BaseEditFragment<BottomBarState2, Photo2StickerCallbacks> {

    /**
     * Built lazily through ComposeViewLookup, so the lookup first runs in onViewCreated after the
     * layout exists.
     */
    public final LazyValue composeView = LazyFactory.lazy(new ComposeViewLookup(this));

    public final ViewGroup onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return (ViewGroup) ViewUtils.inflate(inflater, 2080702622, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // From STARTED on, each isVisible value is passed to a ViewFadeAnimator that wraps the
        // root view.
        subscribeProperty(getStateHolder(), IsVisibleAccessor2.INSTANCE, Lifecycle.State.STARTED, new ViewFadeAnimator(view));
        ComposeBinder.bind((ComposeView) composeView.getValue(), ComposeBindMode.Auto, new ComposableBlock(true, 1266846387, new ComposeContent(this)));
    }

}
