/*
 * Wraps a PdpBridgeBaseCell as a one-argument function that maps a list position to the item the
 * cell holds at that position.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.desc.PdpBridgeDescImageCell;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.body.module.PdpBridgeBaseCell;

import kotlin.jvm.functions.Function1;

public final class DescImageCellItemFunction extends FunctionReferenceBase implements Function1 {
   public DescImageCellItemFunction(PdpBridgeBaseCell cell) {
      // Passes 1, the cell as receiver, PdpBridgeDescImageCell as owner, and the getItem name with
      // its JVM signature to FunctionReferenceBase.
      super(1, cell, PdpBridgeDescImageCell.class, "getItem", "getItem(I)Lcom/bytedance/ies/powerlist/data/PowerItem;", 0);
   }

   @Override
   public final Object invoke(Object position) {
      // The position arrives boxed; any Number is accepted and truncated by intValue, so 2.7 gives
      // index 2, while a non-Number fails the cast.
      int index = ((Number)position).intValue();
      return ((PdpBridgeBaseCell)this.receiver).getItemAt(index);
   }
}
