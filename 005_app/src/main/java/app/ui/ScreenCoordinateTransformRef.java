/*
 * Exposes the transformer's transformToScreenCoordinate as a one-argument function from CropRect
 * to CropRect, passing the given rectangle to the bound transformer and returning its result as
 * is.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class ScreenCoordinateTransformRef extends FunctionReferenceBase implements Function1<CropRect, CropRect> {
   public ScreenCoordinateTransformRef(Object transformer) {
      super(1, transformer, BackgroundRectTransformer.class, "transformToScreenCoordinate", "transformToScreenCoordinate(Lcom/ss/android/ugc/aweme/search/pages/visualsearch/core/widget/Rectangle;)Lcom/ss/android/ugc/aweme/search/pages/visualsearch/core/widget/Rectangle;", 0);
   }

   @Override
   public final Object invoke(Object o) {
      CropRect rect = (CropRect)o;
      return ((BackgroundRectTransformer)this.receiver).transformToScreenCoordinate(rect);
   }
}
