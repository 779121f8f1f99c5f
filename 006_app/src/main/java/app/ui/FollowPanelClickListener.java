/*
 * Starts AI theater creation from a follow entry, with clicks debounced to 300 ms. A click builds
 * enter parameters from the video item and dispatches a CREATION_ENTRY event with a callback tied
 * to the assem. It then launches the creation flow through the feature service's launcher.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.aweme.theater.consumption.entrance.AITheaterFollowUIAssem;
import com.ss.android.ugc.aweme.theater.service.IAITheaterCreationLauncher;
import com.ss.android.ugc.aweme.theater.service.IAITheaterFeatureService;

public final class FollowPanelClickListener extends DebouncedClickListener {
    public final AITheaterFollowUIAssem followUIAssem;
    public final VideoItemParams itemParams;

    public FollowPanelClickListener(AITheaterFollowUIAssem aITheaterFollowUIAssem, VideoItemParams videoItemParams) {
        super(300L);
        this.followUIAssem = aITheaterFollowUIAssem;
        this.itemParams = videoItemParams;
    }

    public final void onThrottledClick(View view) {
        if (view != null) {
            VideoItemParams video = this.itemParams;
            IAITheaterCreationLauncher.EnterParams enterParams = AITheaterFollowUIAssem.buildEnterParams(video);

            // The event is dispatched before any of the lookups below, so it fires even when the
            // launch is skipped.
            ActionDispatcher6.dispatch(CreationEventType.CREATION_ENTRY, CreationParamsBuilder.build(enterParams), new CreationCallback(enterParams, this.followUIAssem));

            // Any link in this chain (fragment, activity, service, launcher) may be absent, and a
            // null at any step ends the click without launching.
            Fragment fragment = FragmentUtils3.getFragment(this.followUIAssem);
            if (fragment != null) {
                HostActivity activity = fragment.getActivity();
                if (activity != null) {
                    IAITheaterFeatureService service = AITheaterServiceLocator.getService();
                    if (service != null) {
                        IAITheaterCreationLauncher launcher = service.getCreationLauncher();
                        if (launcher != null) {
                            launcher.launch(enterParams, activity, false);
                        }
                    }
                }
            }
        }
    }
}
