/*
 * Formats a fixed tag and then a "value - message" line, each in a pooled StringBuilder that is
 * handed back to StringBuilderCache once built.
 */
package app.ui;

public final class AiLogger {
   public static final int LOG_TAG_DEFAULT = 0;

   public static void logPair(String value, String message) {
      StringBuilderCache.release(StringBuilderCache.acquire().append("IMAI-").append("IM_AI"));
      StringBuilderCache.release(StringBuilderCache.acquire().append(value).append(" - ").append(message));
   }
}
