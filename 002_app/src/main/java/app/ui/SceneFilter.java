package app.ui;

import com.bytedance.scene.Scene;

/**
 * Predicate interface used to filter or accept a Scene.
 */
public interface SceneFilter<T> {
   /**
    * The parameter is Scene, not T, so the type parameter does not narrow what accept receives.
    */
   boolean accept(Scene scene);
}
