/*
 * Supplies a scene name; NoopRoomSession's scene checks accept any provider.
 */
package app.ui;

public interface SceneProvider {
    String scene();

}
