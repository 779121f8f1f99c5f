/*
 * Wraps an empty ResponseData type in data, which starts null.
 */
package alrelin.api.anchor;

import X._02u2;

public final class UpdateReplaySettingsResponse {

   @_02u2("data")
   public ResponseData data;

    public static final class ResponseData {}

}
