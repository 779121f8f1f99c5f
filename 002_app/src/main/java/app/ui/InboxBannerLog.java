/*
 * Formats inbox banner messages as "[tag]message" with pooled StringBuilders; logBanner sends the
 * text to Logger4 under the "InboxBanner" tag, while buildTag only builds and recycles it.
 */
package app.ui;

public final class InboxBannerLog {
   public static final void logBanner(String tag, String message) {
      int level = LogConfig.level;
      StringBuilder builder = StringBuilderUtils.acquire();
      Logger4.info("InboxBanner", StringBuilderUtils.recycle(builder.append('[').append(tag).append(']').append(message)));
   }

   public static final void buildTag(String tag, String message) {
      int level = LogConfig.level;
      StringBuilder builder = StringBuilderUtils.acquire();
      StringBuilderUtils.recycle(builder.append('[').append(tag).append(']').append(message));
   }
}
