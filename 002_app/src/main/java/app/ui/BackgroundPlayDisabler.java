/*
 * Stops registered players that are playing while their background play is off.
 * disableBackgroundPlayers walks the references in PlayerRegistry.INSTANCE.playerRefs and skips
 * cleared ones. For each player that is playing without background play, it either releases or
 * pauses it, depending on BackgroundPlaySettings.config.releasePlayer, and builds a status line
 * before and after. run wraps that walk in a trace section so the shared instance can be posted as
 * a task, and it drops throwables that ExceptionFilter.isHandled accepts.
 */
package app.ui;

import java.lang.ref.Reference;
import java.util.concurrent.CopyOnWriteArrayList;

public final class BackgroundPlayDisabler implements Runnable {
    /**
     * A single shared Runnable created in the static block; it holds no state, so posting it again
     * just repeats disableBackgroundPlayers.
     */
    public static final BackgroundPlayDisabler instance;

    static {
        instance = new BackgroundPlayDisabler();
    }

    public static void disableBackgroundPlayers() {
        // The raw double cast lets the registry list be iterated as references; a
        // CopyOnWriteArrayList is iterated over a snapshot, so players added or removed meanwhile
        // do not disturb the loop.
        for (Reference reference : (CopyOnWriteArrayList<Reference>) (CopyOnWriteArrayList) PlayerRegistry.INSTANCE.playerRefs) {
            // A cleared reference yields null, and that entry is skipped.
            PlayerHost bp = (PlayerHost) reference.get();
            if (bp != null) {
                // Builds a status line from a pooled builder; the flag shows as null when the host
                // currently has no player.
                StringBuilder append = StringBuilderUtils.obtain().append("background player: ").append(bp).append(", enableBackgroundPlay : ");
                PlayerEventSink player = bp.getPlayer();
                StringBuilderUtils.release(append.append(player == null ? null : Boolean.valueOf(player.isBackgroundPlayEnabled())));
                // getPlayer is read again before each use rather than cached, and every read is
                // null-checked on its own.
                PlayerEventSink player2 = bp.getPlayer();
                if (player2 != null && player2.isPlaying()) {
                    PlayerEventSink player3 = bp.getPlayer();
                    if (player3 != null && !player3.isBackgroundPlayEnabled()) {
                        // The choice between release and pause comes from a global setting, read
                        // once per player that needs stopping.
                        boolean releasePlayer = BackgroundPlaySettings.config.releasePlayer;
                        Boolean valueOf = null;
                        if (releasePlayer) {
                            PlayerEventSink player4 = bp.getPlayer();
                            if (player4 != null) {
                                player4.release();
                            }
                        } else {
                            PlayerEventSink player5 = bp.getPlayer();
                            if (player5 != null) {
                                player5.pause();
                            }
                        }
                        // The second status line shows the flag after the stop; valueOf stays null
                        // if the host has no player by then.
                        StringBuilder append2 = StringBuilderUtils.obtain().append("background player disabled: ").append(bp).append(", enableBackgroundPlay : ");
                        PlayerEventSink player6 = bp.getPlayer();
                        if (player6 != null) {
                            valueOf = Boolean.valueOf(player6.isBackgroundPlayEnabled());
                        }
                        StringBuilderUtils.release(append2.append(valueOf));
                    }
                }
            }
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        TraceLogger.beginSection("DisableBackgroundPlayStrategy@3296.start$s$1$1");
        try {
            disableBackgroundPlayers();
        } catch (Throwable e) {
            if (!ExceptionFilter.isHandled(e)) {
                throw e;
            }
        }
        TraceLogger.endSection("DisableBackgroundPlayStrategy@3296.start$s$1$1");
    }
}
