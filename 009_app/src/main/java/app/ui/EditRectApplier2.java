/*
 * Applies an edit rectangle and a show flag, carried as a Pair, to the host's corner view. For a
 * non-null pair the rectangle is always set. Only when the flag is true is drawMode reset to -1
 * and the view made visible or redrawn; with false, only the rectangle changes here.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import X._02pH;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EditRectApplier2 extends _02pH implements Function1<Pair<? extends Rect, ? extends Boolean>, Unit> {
    public final EditSceneHost host;

    public EditRectApplier2(EditSceneHost editSceneHost) {
        super(1);
        this.host = editSceneHost;
    }

    @Override
    public Object invoke(Object o) {
        Pair object = (Pair) o;
        if (object != null) {
            this.host.getCornerView().setEditRect((Rect)object.getFirst());
            if (((Boolean)object.getSecond()).booleanValue()) {
                this.host.getCornerView().drawMode = -1;
                // A GONE view is switched to VISIBLE and its old and new visibility are reported
                // to ViewVisibilityNotifier. A VISIBLE or INVISIBLE view is only invalidated, so
                // it redraws with the new mode.
                if (this.host.getCornerView().getVisibility() == View.GONE) {
                    View view = this.host.getCornerView();
                    int visibility = view.getVisibility();
                    view.setVisibility(View.VISIBLE);
                    ViewVisibilityNotifier.onVisibilityChanged(visibility, View.VISIBLE, view);
                } else {
                    this.host.getCornerView().invalidate();
                }
            }
        }
        return Unit.INSTANCE;
    }
}
