/*
 * Opens the album on the given album component for every click, whatever view was clicked.
 */
package app.ui;

import android.view.View;

public final class RefreshClickListener2 extends ClickAction {
    public final AiTheaterAlbumComponent component;

    public final void onClick(View v) {
        this.component.openAlbum();
    }

    public RefreshClickListener2(AiTheaterAlbumComponent argv) {
        super();
        this.component = argv;
    }
}
