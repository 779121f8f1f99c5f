package app.ui;

/**
 * Callback that receives an {@link ActivityResult2}.
 */
public interface ResultListener {
   /**
    * A single abstract method, so a lambda can implement this interface.
    */
   void onResult(ActivityResult2 result);
}
