/*
 * Routes a SKU property button press to a handler when the button's action is 0: type 1 shows a
 * size guide, type 2 opens try-on, and any other or missing type is reported as unsupported. A
 * passed-in schema takes precedence over the button's own unless it is null or b0.LJJJJIZL returns
 * true for it.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.aitryon.utils.IAiTryOnAbility;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.sku.assem.selection.PropButton;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.sku.assem.selection.PropButtonExtraInfo;
import com.ss.android.ugc.aweme.ecommerce.common.ECBaseFragment;

import kotlin.text.b0;

public final class PropButtonDispatcher {
   public static final int DEFAULT_ACTION_TYPE = 0;

   public static void dispatchButtonAction(ECBaseFragment fragment, Context context, PropButton button, String schema, IAiTryOnAbility ability, SizeGuideCallback sizeGuideCallback) {
      if (schema == null || b0.LJJJJIZL(schema)) {
         schema = button.schema;
      }

      // A null or non-zero buttonAction ends the call with no effect and no report; the comparison
      // with 0 unboxes the Integer, so the null check must come first.
      if (button.buttonAction != null && button.buttonAction == 0) {
         if (button.buttonType != null) {
            if (button.buttonType.intValue() == 1) {
               if (sizeGuideCallback != null) {
                  PropButtonExtraInfo extraInfo = button.extraInfo;
                  // A missing extraInfo sends a null size guide rather than skipping the call.
                  sizeGuideCallback.showSizeGuide(fragment, extraInfo != null ? extraInfo.sizeGuide : null, schema);
               }
               // Returning here keeps type 1 out of the error report even when sizeGuideCallback
               // is null, in which case the press does nothing.
               return;
            } else if (button.buttonType.intValue() == 2) {
               if (ability != null) {
                  ability.openTryOn(fragment, context, schema, null);
               }
               // Same early return for type 2: a null ability means nothing is opened and nothing
               // is reported.
               return;
            }
         }
         // Unknown or missing button type
         ErrorReporter11.report(ErrorCode.ERR_SKU_PROP_SELECTION_BUTTON_UNSUPPORTED_TYPE, null, null);
      }

   }
}
