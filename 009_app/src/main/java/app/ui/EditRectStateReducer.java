/*
 * Returns a copy of the given EditState4 with the edit rectangle and the show flag stored as one
 * Pair. That Pair has the same Rect-and-Boolean shape that EditRectApplier2 consumes.
 */
package app.ui;

import android.graphics.Rect;

import X._02pH;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class EditRectStateReducer extends _02pH implements Function1<EditState4, EditState4> {
    public final boolean forceShow;
    public final Rect editRect;

    public EditRectStateReducer(Rect rect, boolean z) {
        super(1);
        this.editRect = rect;
        this.forceShow = z;
    }

    @Override
    public final Object invoke(Object obj) {
        EditState4 editState4 = (EditState4) obj;
        return EditState4.copy(editState4, new Pair(this.editRect, Boolean.valueOf(this.forceShow)), null, 61);
    }
}
