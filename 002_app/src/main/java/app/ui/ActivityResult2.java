package app.ui;

import android.content.Intent;

/**
 * Plain data holder that bundles an Activity result code with its accompanying Intent.
 */
public final class ActivityResult2 {
   /**
    * Both fields are final, so a result never changes after it is built.
    */
   public final int resultCode;
   public final Intent data;

   public ActivityResult2(int resultCode, Intent data) {
      this.resultCode = resultCode;
      this.data = data;
   }
}
