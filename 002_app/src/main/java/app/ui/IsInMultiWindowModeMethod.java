/*
 * Abstract bridge method that declares the isInMultiWindowMode call. It fixes the call's name,
 * ties it to its parameter and result model interfaces, and sets its access level.
 * IsInMultiWindowModeHandler supplies the actual handling.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class IsInMultiWindowModeMethod extends BaseBridgeMethod<IsInMultiWindowModeParams, IsInMultiWindowModeResult> {
   public static final Map<String, Object> TICKET_EXTRAS = MapUtils.mapOf(new Pair<>("TicketID", "25443"));
   @BridgeMethod(name = "isInMultiWindowMode", params = "", results = "isInMultiWindowMode")
   public final String name = "isInMultiWindowMode";
   public final AccessLevel access;

   public IsInMultiWindowModeMethod() {
      // The access level is set once here to PRIVATE, and getAccess returns it unchanged.
      this.access = AccessLevel.PRIVATE;
   }

   @Override
   public final Class<? extends IsInMultiWindowModeParams> provideParamModel() {
      return IsInMultiWindowModeParams.class;
   }

   @Override
   public final Class<? extends IsInMultiWindowModeResult> provideResultModel() {
      return IsInMultiWindowModeResult.class;
   }

   @Override
   public final String getName() {
      return this.name;
   }

   @Override
   public final AccessLevel getAccess() {
      return this.access;
   }
}
