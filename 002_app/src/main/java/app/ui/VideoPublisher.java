/*
 * Empty interface; shown callers cast it to TextureVideoClient.
 */
package app.ui;

public interface VideoPublisher {
}
