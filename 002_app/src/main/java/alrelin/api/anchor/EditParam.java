/*
 * Gives a range as long start and end values, plus an EditRenderElements object that is null by
 * default.
 */
package alrelin.api.anchor;

import serialization.JsonKey;

public final class EditParam {
   @JsonKey("start_time")
   public long startTime;
   @JsonKey("end_time")
   public long endTime;
   @JsonKey("render_elements")
   public EditRenderElements renderElements;
}
