/*
 * Calls openAlbum on its album component for each click and ignores which view was clicked.
 */
package app.ui;

import android.view.View;

public final class ReloadClickListener extends ClickAction {
    public final AiTheaterAlbumComponent component;

    public final void onClick(View v) {
        this.component.openAlbum();
    }

    public ReloadClickListener(AiTheaterAlbumComponent component) {
        super();
        this.component = component;
    }
}
