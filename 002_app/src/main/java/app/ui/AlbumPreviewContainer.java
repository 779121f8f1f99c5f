/*
 * Contract for the album preview area: background colour, its preview view and bottom bar, show
 * and hide, and a suspending wait until it is ready.
 */
package app.ui;

import kotlin.Unit;

public interface AlbumPreviewContainer extends ApiComponent {
    void setBackgroundColor(int p0);

    LivePhotoPreviewView getPreviewView();

    PreviewToolbar getBottomBar();

    void show();

    void hide();

    Object awaitReady(Continuation<? super Unit> p0);
}
