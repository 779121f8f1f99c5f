package app.ui;

/**
 * Marker type with no members; EmptyEventMarker is the implementation shown here.
 */
public interface SearchEventMarker extends SafTypeMarker {
}
