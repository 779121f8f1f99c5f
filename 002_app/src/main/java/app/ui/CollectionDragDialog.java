/*
 * Abstract dialog base, built with theme argument 0, that subclasses complete with collection-drag
 * handling.
 */
package app.ui;

import android.content.Context;

public abstract class CollectionDragDialog extends BaseDialog implements CollectionDragListener {
    public CollectionDragDialog(Context context) {
        super(context, 0);
    }
}
