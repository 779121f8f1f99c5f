/*
 * Reads a tag from the host arguments of the playback tool's current fragment.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.agent.tools.business.PlaybackAgentToolImpl;

import kotlin.jvm.functions.Function0;

public final class FragmentTagProvider extends _02pH implements Function0<String> {
    public final PlaybackAgentToolImpl tool;

    @Override
    public final String invoke() {
        Fragment cur = this.tool.fragmentRef.get();
        // A cleared fragment reference still calls FragmentUtils5.getTag, passing null, so getTag
        // decides the result for that case.
        MainPageFragment hostArgs = cur != null ? BundleUtils.getHostArgs(cur) : null;
        return FragmentUtils5.getTag(hostArgs);
    }

    public FragmentTagProvider(PlaybackAgentToolImpl playbackAgentToolImpl) {
        this.tool = playbackAgentToolImpl;
        super(0);
    }
}
