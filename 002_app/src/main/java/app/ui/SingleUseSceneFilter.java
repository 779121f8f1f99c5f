package app.ui;

/**
 * SceneFilter that accepts exactly one scene and rejects all subsequent scenes.
 */
public final class SingleUseSceneFilter extends CountedSceneFilter {
   public SingleUseSceneFilter() {
      // With a count of 1, the first call returns true and every later call returns false.
      super(1);
   }
}
