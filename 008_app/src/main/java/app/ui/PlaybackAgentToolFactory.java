/*
 * Supplies a new PlaybackAgentToolImpl on every invoke, so each caller gets its own tool and
 * nothing is cached here.
 */
package app.ui;

import com.ss.android.ugc.aweme.agent.tools.business.PlaybackAgentToolImpl;

import kotlin.jvm.functions.Function0;

public final class PlaybackAgentToolFactory extends Lambda implements Function0<PlaybackAgentToolImpl> {
    public PlaybackAgentToolFactory() {
        super(0);
    }

    @Override
    public final PlaybackAgentToolImpl invoke() {
        return new PlaybackAgentToolImpl();
    }
}
