/*
 * Reports a click to the owner's onItemClick function as the item's position, boxed to an Integer,
 * together with its tag.
 */
package app.ui;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {
    public final ItemClickHost owner;
    public final int position;
    public final String tag;

    @Override
    public final void onClick(View view) {
        owner.onItemClick.invoke((Object) position, (Object) tag);
    }

    public PositionClickListener(ItemClickHost owner, int position, String tag) {
        this.owner = owner;
        this.position = position;
        this.tag = tag;
    }
}
