/*
 * Wraps a PdpBridgeBaseCell as a one-argument function that looks up the item at a position
 * through the cell's getItemAt.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.desc.PdpBridgeVideoCell;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.body.module.PdpBridgeBaseCell;

import kotlin.jvm.functions.Function1;

public final class DescVideoCellItemFunction extends FunctionReferenceBase implements Function1 {
   public DescVideoCellItemFunction(PdpBridgeBaseCell cell) {
      // Passes 1, the cell as receiver, PdpBridgeVideoCell as owner, and the getItem name with its
      // JVM signature to FunctionReferenceBase.
      super(1, cell, PdpBridgeVideoCell.class, "getItem", "getItem(I)Lcom/bytedance/ies/powerlist/data/PowerItem;", 0);
   }

   @Override
   public final Object invoke(Object position) {
      // The boxed position is truncated by intValue before the lookup, so 1.5 selects index 1; a
      // non-Number argument fails the cast.
      int index = ((Number)position).intValue();
      return ((PdpBridgeBaseCell)this.receiver).getItemAt(index);
   }
}
