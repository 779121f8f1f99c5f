/*
 * Wraps a PdpBridgeBaseCell as a one-argument function that returns the cell's item for a given
 * list position.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.desc.PdpBridgeDescTextCell;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.body.module.PdpBridgeBaseCell;

import kotlin.jvm.functions.Function1;

public final class DescTextCellItemFunction extends FunctionReferenceBase implements Function1 {
   public DescTextCellItemFunction(PdpBridgeBaseCell cell) {
      // Passes 1, the cell as receiver, PdpBridgeDescTextCell as owner, and the getItem name with
      // its JVM signature to FunctionReferenceBase.
      super(1, cell, PdpBridgeDescTextCell.class, "getItem", "getItem(I)Lcom/bytedance/ies/powerlist/data/PowerItem;", 0);
   }

   @Override
   public final Object invoke(Object position) {
      // The boxed position is narrowed with intValue, so a Long 3 or a Double 3.9 both look up
      // index 3; a non-Number fails the cast.
      int index = ((Number)position).intValue();
      return ((PdpBridgeBaseCell)this.receiver).getItemAt(index);
   }
}
