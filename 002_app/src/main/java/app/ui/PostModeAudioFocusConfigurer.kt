/*
 * Configures the SubmitHost with a block returning the activity, then configures it again with an
 * empty block when detailParams sets ignoreAudioFocus.
 */
package app.ui

import com.ss.android.ugc.aweme.ui.activity.PostModeDetailActivity

class PostModeAudioFocusConfigurer(val activity: PostModeDetailActivity) : Function1<SubmitHost, Unit> {
    override fun invoke(host: SubmitHost) {
        host.configure { activity }
        val params = activity.detailParams
        if (params != null && params.ignoreAudioFocus) {
            host.configure { }
        }
    }
}
