/*
 * Supplies the Activity that hosts the component's scene on demand. Any failure of requireActivity
 * becomes a null result instead of an exception reaching the caller.
 */
package app.ui;

import android.app.Activity;

import com.bytedance.scene.Scene;

import kotlin.jvm.functions.Function0;

public final class ActivityProvider extends Lambda implements Function0<Activity> {
   public final ImagePhotoAIAssistantComponent component;

   public ActivityProvider(ImagePhotoAIAssistantComponent component) {
      super(0);
      this.component = component;
   }

   @Override
   public final Activity invoke() {
      Object result;
      try {
         result = ((Scene) this.component.scene).requireActivity();
         Result.constructor_impl(result);
      } catch (Throwable e) {
         result = new ResultFailure(e);
         Result.constructor_impl(result);
      }

      // A caught Throwable leaves result holding a ResultFailure, so the caller gets null and
      // never sees the error itself.
      return Result.isFailure_impl(result) ? null : (Activity) result;
   }
}
