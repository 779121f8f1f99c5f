/*
 * Field-less BaseEvent subtype exposed as one shared static INSTANCE.
 */
package app.ui;

public final class FavoriteEvent extends BaseEvent {
    public static final FavoriteEvent INSTANCE = new FavoriteEvent();
}
