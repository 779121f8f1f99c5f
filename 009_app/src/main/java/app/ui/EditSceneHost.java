/*
 * Fragment that shows the edit overlay: it inflates a layout, styles a corner view from the
 * current EditState, then subscribes to four EditState properties. Each subscription pairs a
 * property reference with an applier built around this fragment, and only runs while the lifecycle
 * is at least STARTED. The styling reads state once, so later changes to connected are not
 * reapplied here.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;

public final class EditSceneHost extends BaseEditFragment<EditState, EditStore> {
    /**
     * Resolved on first getCornerView call through EditViewFinder, so it must not be read before
     * the view exists.
     */
    public final LazyValue cornerViewLazy = LazyFactory.lazy(new EditViewFinder(this));

    public final EditView getCornerView() {
        return (EditView) this.cornerViewLazy.getValue();
    }

    public final ViewGroup onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // inflate the layout by its resource id
        return (ViewGroup) ViewUtils.inflate(layoutInflater, 2080702629, viewGroup, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Half-transparent from the start; the sticker visibility observer below may animate alpha
        // afterwards.
        ViewUtils.setViewAlpha(view, 0.5f);
        // connected is read once as a float and used directly as the radius.
        getCornerView().setCornerRadius(((EditState) getFlowState().state).connected);
        // Border only for a positive value: connected 0 gives radius 0 and no border, connected 8
        // gives radius 8 with a border.
        getCornerView().setShowBorder(((EditState) getFlowState().state).connected > 0.0f);
        // super.onViewCreated runs first so the flow state and view are ready before subscribing.
        observe(getFlowState(), EditRectStateRef.INSTANCE, Lifecycle.State.STARTED, new EditRectApplier2(this));
        observe(getFlowState(), CropRectRef.INSTANCE, Lifecycle.State.STARTED, new CropRectApplier2(this));
        observe(getFlowState(), OnCropAnimValueRef.INSTANCE, Lifecycle.State.STARTED, new ZoomApplier(this));
        observe(getFlowState(), PhotoStickerVisibilityRef.INSTANCE, Lifecycle.State.STARTED, new ViewAlphaAnimator3(this));
    }
}
