/*
 * Exposes the transformer's getBackgroundRectOnScreen as a no-argument CropRect supplier, calling
 * it on the bound receiver at every invoke.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class BackgroundRectRef extends FunctionReferenceBase implements Function0<CropRect> {
   public BackgroundRectRef(Object transformer) {
      // Arity 0; the transformer passed in becomes the receiver and is cast back on each call.
      super(0, transformer, BackgroundRectTransformer.class, "getBackgroundRectOnScreen", "getBackgroundRectOnScreen$df_search_visualsearch_release()Lcom/ss/android/ugc/aweme/search/pages/visualsearch/core/widget/Rectangle;", 0);
   }

   @Override
   public final Object invoke() {
      return ((BackgroundRectTransformer)this.receiver).getBackgroundRectOnScreen$df_search_visualsearch_release();
   }
}
