/*
 * Returns the id of the cell component's current Aweme as a string, asking the component for its
 * current item at every call.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.feed.platform.cell.component.adaption.CellAdaptionComponentV2;

import kotlin.jvm.functions.Function0;

public final class AwemeIdGetter extends LambdaBase implements Function0 {
   public final CellAdaptionComponentV2 cellComponent;

   public AwemeIdGetter(CellAdaptionComponentV2 cellComponent) {
      super(0);
      this.cellComponent = cellComponent;
   }

   @Override
   public final Object invoke() {
      Aweme aweme = cellComponent.getCurrentAweme();
      String aid;
      // With no current item, aid stays null and String.valueOf turns it into the text "null", so
      // the result is never a null reference.
      if (aweme != null) {
         aid = aweme.getAid();
      } else {
         aid = null;
      }

      return String.valueOf(aid);
   }
}
