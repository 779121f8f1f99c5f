/*
 * Fragment over CutoutState2 that builds a full-size FrameLayout holding one ComposeView, sized
 * and placed from the state's bounds, which are read once when the view is created. onViewCreated
 * then finds that child again, links its visibility to the state's isVisible flag from STARTED on,
 * and binds the cutout Compose content into it.
 */
package app.ui;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.lifecycle.Lifecycle;

import com.bytedance.scene.Scene;

public final class OutlineFragment extends BaseEditFragment<CutoutState2, CutoutListenerState> {

    public final ViewGroup onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Bounds are read only here, so later changes to them do not move or resize the view; null
        // falls back to wrap-content height and zero top margin.
        final Rect bound = ((CutoutState2) getStateHolder().state).bounds;

        FrameLayout frameLayout = new FrameLayout(((Scene) this).requireSceneContext());


        // -1 is MATCH_PARENT for both dimensions, so the frame fills its container.
        ViewUtils.setLayoutParams(frameLayout, new ViewGroup.LayoutParams(-1, -1));

        // 18dp in pixels, truncated: a density of 2.75 gives 49.5, stored as 49.
        int dp18 = (int)(requireSceneContext().getResources().getDisplayMetrics().density * 18);

        ComposeView composeView = new ComposeView(((Scene) this).requireSceneContext(), null, 6);
        // Width wraps its content; height matches the bounds, so a rect with top 120 and bottom
        // 420 gives 300.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(-2, (bound == null) ? -2 : bound.height());

        lp.gravity = 8388661;
        lp.setMarginEnd(dp18);
        // Together with the height, this makes the view span the same vertical range as the
        // bounds, taken relative to the frame.
        lp.topMargin = (bound == null) ? 0 : bound.top;
        ViewUtils.applyLayoutParams(composeView, lp);
        frameLayout.addView(composeView);

        return frameLayout;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        // Depends on onCreateView adding the ComposeView as the frame's first child; changing that
        // layout breaks this cast.
        ComposeView composeView = (ComposeView) ((ViewGroup) view).getChildAt(0);



        // Once STARTED, each isVisible value goes to a callback that wraps this ComposeView.
        subscribeProperty(getStateHolder(), IsVisibleAccessorB.INSTANCE, Lifecycle.State.STARTED, new ComposeViewVisibilityCallback(composeView));

        ComposableBlock cont = new ComposableBlock(true, -870412292, new CutoutContentComposable(this));

        ComposeBinder.bind(composeView, ComposeBindMode.Auto, cont);
    }
}
