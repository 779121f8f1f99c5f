/*
 * Lazily builds one shared Gson; the volatile field and the locked second null check keep
 * concurrent first calls to a single instance.
 */
package app.ui;

import com.google.gson.Gson;

public final class GsonHolder9 {
   public static volatile Gson gson;

   public static Gson getGson() {
      if (gson == null) {
         synchronized (GsonHolder9.class) {
            if (gson == null) {
               gson = new Gson();
            }
         }
      }

      return gson;
   }
}
