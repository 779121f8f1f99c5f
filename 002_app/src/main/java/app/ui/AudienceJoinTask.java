/*
 * Runnable that, when run, checks whether the plugin's data channel reports the audience link role
 * and only then calls the plugin's audience-attach handler, all inside a named trace section.
 */
package app.ui;

public final class AudienceJoinTask implements Runnable {
    public final MultiGuestShareBgPlugin plugin;

    public AudienceJoinTask(MultiGuestShareBgPlugin multiGuestShareBgPlugin) {
        this.plugin = multiGuestShareBgPlugin;
    }

    @Override
    public final void run() {
        TraceLogger.beginSection("MultiGuestShareBgPlugin@6853.onAttach$5$4");
        try {
            if (ChainBuilder.getLinkRole(this.plugin.dataChannel) == LinkRole2.AUDIENCE) {
                this.plugin.onAudienceAttached();
            }
        } catch (Throwable th) {
            // A Throwable that ExceptionGuard.tryConsume accepts is swallowed and run returns
            // normally; any other Throwable propagates to whoever runs this task.
            if (!ExceptionGuard.tryConsume(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("MultiGuestShareBgPlugin@6853.onAttach$5$4");
    }
}
