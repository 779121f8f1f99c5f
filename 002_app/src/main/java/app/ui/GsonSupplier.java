/*
 * Zero-argument factory that builds a new Gson with default settings on every invoke rather than
 * reusing one.
 */
package app.ui;

import com.google.gson.Gson;

import kotlin.jvm.functions.Function0;

public final class GsonSupplier extends Lambda implements Function0 {
   public GsonSupplier() {
      super(0);
   }

   @Override
   public final Gson invoke() {
      return new Gson();
   }
}
