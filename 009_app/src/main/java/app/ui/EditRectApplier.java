/*
 * Observer callback that applies a (rect, reveal) pair to the crop control scene's edit view. The
 * rect is set in every non-null case. When the flag is true, the draw mode is reset and the view
 * is either revealed with an animation or just redrawn. A null pair does nothing.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EditRectApplier extends LambdaBase implements Function1<Pair<? extends Rect, ? extends Boolean>, Unit> {
    public final CropControlScene owner;

    public EditRectApplier(CropControlScene scene) {
        super(1);
        this.owner = scene;
    }

    @Override
    public Object invoke(Object obj) {
        Pair<? extends Rect, Boolean> pair = (Pair) obj;
        if (pair != null) {
            this.owner.getEditView().setEditRect((Rect) pair.getFirst());
            if (((Boolean) pair.getSecond()).booleanValue()) {
                this.owner.getEditView().drawMode = -1;
                // 8 is View.GONE; a gone view is made VISIBLE (0), and its previous visibility is
                // captured first and passed to the animator with the new value.
                if (this.owner.getEditView().getVisibility() == 8) {
                    View editView = this.owner.getEditView();
                    int currentVisibility = editView.getVisibility();
                    editView.setVisibility(0);
                    ViewAnimator2.animateVisibility(currentVisibility, 0, editView);
                } else {
                    // A view that is not gone is only invalidated, so it redraws with the new rect
                    // and draw mode.
                    this.owner.getEditView().invalidate();
                }
            }
        }
        return Unit.INSTANCE;
    }
}
