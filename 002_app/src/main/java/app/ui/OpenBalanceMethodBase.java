/*
 * Fixes the bridge name and public access level for open-balance methods. The annotation on name
 * lists the single type param and the four result keys, and both getters return the stored fields.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class OpenBalanceMethodBase extends BaseBridgeMethod<OpenBalanceParams, OpenBalanceResult> {
  @BridgeMethodSpec(
      name = "minis.openBalance",
      params = {"type"},
      results = {"is_success", "error_code", "error_msg", "sub_error_code"}
  )
  public final String name = "minis.openBalance";

  public final AccessLevel access = AccessLevel.PUBLIC;

  public static final Map<String, Object> ticketExtras = MapUtils.mapOf((Pair<String, Object>[]) new Pair[] { new Pair("TicketID", "37235") });

  @Override
  public final AccessLevel getAccess() {
    return this.access;
  }

  @Override
  public final String getName() {
    return this.name;
  }
}
