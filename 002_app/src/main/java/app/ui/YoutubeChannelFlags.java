/*
 * Holds a lazily computed value built from YoutubeEnabledProvider's setting lookup.
 */
package app.ui;

public final class YoutubeChannelFlags {
   public static final LazyValue enabledLazy;

   static {
      enabledLazy = LazyFactory.create(new YoutubeEnabledProvider());
   }
}
