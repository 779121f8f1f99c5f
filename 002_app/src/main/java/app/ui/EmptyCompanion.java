/*
 * Holds no state; AlbumDataProvider keeps one shared instance as Companion.
 */
package app.ui;

public final class EmptyCompanion {
}
