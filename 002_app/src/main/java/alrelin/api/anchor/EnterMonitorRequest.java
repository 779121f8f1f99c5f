/*
 * Request body carrying one integer monitor mode, zero by default.
 */
package alrelin.api.anchor;

import serialization.JsonKey;

public final class EnterMonitorRequest {
   @JsonKey("monitor_mode")
   public int monitorMode;
}
