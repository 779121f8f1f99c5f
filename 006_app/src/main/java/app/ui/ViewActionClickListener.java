/*
 * Click listener that runs the owner holder's onClick action, fetched on each click so later
 * changes apply; a null action does nothing.
 */
package app.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ViewActionClickListener extends DebouncedClickListener2 {
    public final ClickOwner2 owner;

    public ViewActionClickListener(ClickOwner2 owner) {
        this.owner = owner;
    }

    @Override
    public final void onViewClick(View view) {
        Function0<Unit> action = owner.holder.getOnClick();
        if (action != null) {
            action.invoke();
        }
    }
}
