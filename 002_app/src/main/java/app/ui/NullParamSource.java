package app.ui;

/** A param source that holds no values. */
public final class NullParamSource implements ParamSource {
   public NullParamSource() {
   }

   @Override
   public final String get(String key) {
      // Every key resolves to null.
      return null;
   }
}
