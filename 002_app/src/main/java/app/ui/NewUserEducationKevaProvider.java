/*
 * Opens the Keva repository named "story_new_user_education" each time invoke runs.
 */
package app.ui;

import com.bytedance.keva.Keva;

import kotlin.jvm.functions.Function0;

public final class NewUserEducationKevaProvider extends Lambda implements Function0 {
   public NewUserEducationKevaProvider() {
      super(0);
   }

   @Override
   public final Object invoke() {
      return Keva.getRepo("story_new_user_education");
   }
}
