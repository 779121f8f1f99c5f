/*
 * Reads a code from the host arguments of the playback tool's current fragment and boxes it as an
 * Integer.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.agent.tools.business.PlaybackAgentToolImpl;

import kotlin.jvm.functions.Function0;

public final class FragmentCodeProvider extends _02pH implements Function0<Integer> {
    public final PlaybackAgentToolImpl tool;

    @Override
    public final Integer invoke() {
        Fragment cur = this.tool.fragmentRef.get();
        // A cleared fragment reference still calls FragmentUtils5.getCode, passing null, so
        // getCode decides that case.
        MainPageFragment hostArgs = cur != null ? BundleUtils.getHostArgs(cur) : null;
        return Integer.valueOf(FragmentUtils5.getCode(hostArgs));
    }

    public FragmentCodeProvider(PlaybackAgentToolImpl playbackAgentToolImpl) {
        this.tool = playbackAgentToolImpl;
        super(0);
    }
}
