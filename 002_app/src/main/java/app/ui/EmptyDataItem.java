/*
 * Chunk metadata subtype that declares no fields of its own.
 */
package app.ui;

public final class EmptyDataItem extends ChunkMetaInfo {
}
