/*
 * Supplies the on-screen background rectangle by calling getBackgroundRectOnScreen on the bound
 * transformer each time invoke runs.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class BackgroundRectScreenRef extends FunctionReferenceBase implements Function0<CropRect> {
   public BackgroundRectScreenRef(Object transformer) {
      // No arguments are taken; the receiver stored here is the only input to invoke.
      super(0, transformer, BackgroundRectTransformer.class, "getBackgroundRectOnScreen", "getBackgroundRectOnScreen$df_search_visualsearch_release()Lcom/ss/android/ugc/aweme/search/pages/visualsearch/core/widget/Rectangle;", 0);
   }

   @Override
   public final Object invoke() {
      return ((BackgroundRectTransformer)this.receiver).getBackgroundRectOnScreen$df_search_visualsearch_release();
   }
}
