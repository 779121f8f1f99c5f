/*
 * Forwards long clicks to the onLongClick function of the owner's scope, cast to LongClickHolder,
 * and returns its Boolean as the consumed flag.
 */
package app.ui;

import android.view.View;

public final class ItemLongClickListener5 implements View.OnLongClickListener {
    public final DialogHandle1 owner;

    public ItemLongClickListener5(DialogHandle1 owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onLongClick(View view) {
        return ((Boolean) ((LongClickHolder) ((BaseFragment2) this.owner).getScope()).onLongClick.invoke()).booleanValue();
    }
}
