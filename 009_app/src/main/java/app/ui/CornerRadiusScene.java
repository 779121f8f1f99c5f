/*
 * Scene that shows a TransparentHoleView whose corner radius comes from the model state. On view
 * creation it copies the current cornerRadius into that view and registers a callback through the
 * actions' interactive-view hook. It also stretches the hi view to screen height and then hides
 * the hole view.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class CornerRadiusScene extends BaseFragment2<AnimationState6, SimpleCropActions> {
    /**
     * Resolved lazily on first getValue, which first happens in onViewCreated, once the view
     * hierarchy exists.
     */
    public final LazyValue cornerRadiusView = LazyFactory.lazy(new ViewRequirer(this));
    public final CornerRadiusCallback cornerRadiusBinding = new CornerRadiusCallback(this);

    public final ViewGroup onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return (ViewGroup) ViewUtils.inflate(layoutInflater, 2080702626, viewGroup, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        TransparentHoleView transparentHoleView = (TransparentHoleView) this.cornerRadiusView.getValue();
        AnimationState6 value = (AnimationState6) getModelHolder().value;
        transparentHoleView.setCornerRadius(value.cornerRadius);
        SimpleCropActions viewModel = getViewModel();
        AddInteractiveViewAction addInteractiveViewAction = viewModel.addInteractiveViewAction;
        CornerRadiusCallback cornerRadiusCallback = this.cornerRadiusBinding;
        addInteractiveViewAction.invoke(cornerRadiusCallback);
        requireViewById(R.id.hi).getLayoutParams().height = ScreenUtils3.getScreenHeight(requireSceneContext());
        // Visibility 8 is Android's View.GONE.
        ViewUtils.setVisibility(8, (View) this.cornerRadiusView.getValue());
    }
}
