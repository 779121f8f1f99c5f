/*
 * Marker interface for board item keys, implemented here by BoardItemId and ItemTypeKey.
 */
package app.ui;

public interface BoardKey {
}
