/*
 * Source that supplies a chunk provider when asked.
 */
package app.ui;

public interface ProviderSource2 {
    ChunkProvider getProvider();
}
