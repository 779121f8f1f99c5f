/*
 * Immutable settings holder for delayed story publishing: an enable switch, a landing switch,
 * three millisecond delays and a memory-report flag, all final and set once in the constructor.
 */
package com.ss.android.ugc.aweme.story;

import helpers.SerializedKey;

public final class StoryDelayPublishData {
   /**
    * Each SerializedKey gives the external key name for its field; keys and field names differ, so
    * renaming a field leaves its key unchanged.
    */
   @SerializedKey(
      value = "enable"
   )
   public final boolean enable;
   @SerializedKey(
      value = "enable_delay_publish_landing"
   )
   public final boolean enableDelayPublishLanding;
   @SerializedKey(
      value = "delay_after_publish_activity_destroy"
   )
   public final long delayAfterPublishActivityDestoryMs;
   @SerializedKey(
      value = "delay_after_click_publish_ms"
   )
   public final long delayAfterClickPublishMs;
   @SerializedKey(
      value = "delay_after_resume_publish_ms"
   )
   public final long delayAfterResumePublishMs;
   @SerializedKey(
      value = "is_report_mem"
   )
   public final boolean isReportMem;

   /**
    * Defaults: both switches and the report flag are off, the destroy and resume delays are 0 ms,
    * and only the click delay is set, to 1500 ms.
    */
   public StoryDelayPublishData() {
      this(false, false, 0L, 1500L, 0L, false);
   }

   public StoryDelayPublishData(
      boolean enable,
      boolean enableDelayPublishLanding,
      long delayAfterPublishActivityDestoryMs,
      long delayAfterClickPublishMs,
      long delayAfterResumePublishMs,
      boolean isReportMem
   ) {
      super();
      this.enable = enable;
      this.enableDelayPublishLanding = enableDelayPublishLanding;
      this.delayAfterPublishActivityDestoryMs = delayAfterPublishActivityDestoryMs;
      this.delayAfterClickPublishMs = delayAfterClickPublishMs;
      this.delayAfterResumePublishMs = delayAfterResumePublishMs;
      this.isReportMem = isReportMem;
   }
}
