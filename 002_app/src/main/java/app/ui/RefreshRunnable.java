/*
 * Stateless singleton Action whose run calls the static ShortDramaPayHandler.refresh.
 */
package app.ui;

public final class RefreshRunnable implements Action {
    public static final RefreshRunnable INSTANCE = new RefreshRunnable();

    @Override
    public final void run() {
        ShortDramaPayHandler.INSTANCE.getClass();
        ShortDramaPayHandler.refresh();
    }
}
