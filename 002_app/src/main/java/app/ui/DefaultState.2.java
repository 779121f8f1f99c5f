/*
 * Memberless default scene state exposed through one shared INSTANCE.
 */
package app.ui;

public final class DefaultState extends SceneStateBase {
    public static final DefaultState INSTANCE = new DefaultState();
}
