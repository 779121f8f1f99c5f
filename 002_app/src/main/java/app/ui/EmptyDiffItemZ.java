/*
 * A further chunk list item subtype with no fields or overrides.
 */
package app.ui;

public final class EmptyDiffItemZ extends ChunkListItem {
}
