/*
 * Chunk list item subtype that adds no fields or overrides.
 */
package app.ui;

public final class EmptyDiffItem extends ChunkListItem {
}
