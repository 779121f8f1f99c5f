/*
 * Shows a slot's badge image from each observed drawable, after hiding the other badges.
 */
package app.ui;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.lifecycle.Observer;

public final class IconDrawableObserver implements Observer {
    public final SlotContext slotContext;

    public IconDrawableObserver(SlotContext slotContext) {
        this.slotContext = slotContext;
    }

    @Override
    public final void onChanged(Object it) {
        Drawable drawable = (Drawable) it;

        slotContext.hideBadges();
        // Null hides the image view and also clears its drawable below; non-null makes it visible.
        int visibility = (drawable == null) ? View.GONE : View.VISIBLE;
        ViewUtils.setImageVisibility(visibility, slotContext.badgeImageView);
        slotContext.badgeImageView.setImageDrawable(drawable);
    }
}
