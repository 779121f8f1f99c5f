/*
 * Abstract base for scene actions, as a kind of DetectionResult2.
 */
package app.ui;

public abstract class BaseSceneAction extends DetectionResult2 {
    public BaseSceneAction(int transitionFlags) {}
}
