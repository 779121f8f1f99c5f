/*
 * A shared ItemConsumer that ignores every accepted item; accept only opens and closes a trace
 * section.
 */
package app.ui;

public final class ProfileBadgeRefreshConsumer<T> implements ItemConsumer {

   public static final ProfileBadgeRefreshConsumer INSTANCE;

  @Override
  public final void accept(Object obj) {
    TraceLogger.begin("ProfileBadgeServiceImpl@6c54.refresh$2");
    TraceLogger.end("ProfileBadgeServiceImpl@6c54.refresh$2");
  }

  static {
    INSTANCE = new ProfileBadgeRefreshConsumer<>();
  }
}
