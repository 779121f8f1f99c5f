/*
 * A video list fragment that passes a voice name on in the routes it builds for opening videos.
 */
package com.ss.android.ugc.aweme.ttsvoice.ui;

import app.ui.RouteContext;

import com.bytedance.router.SmartRoute;
import com.ss.android.ugc.aweme.challenge.ui.DetailAwemeListFragment;
import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class TTSVoiceDetailAwemeListFragment extends DetailAwemeListFragment {
	public String ttsVoiceName;
	public static final String _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjE4Ojk8ISYpZzHELIOSo6ZhEYGhk8ISYpDSonKSwgCDg2JSAAIDwnDjctLiI2JjE=";

	@Override
	public final SmartRoute buildRoute(RouteContext route, Aweme aweme) {
		// Starts from the parent's route and adds feed_data_tts_voice_name only when ttsVoiceName
		// is set.
		SmartRoute smartRoute = super.buildRoute(route, aweme);
		if (ttsVoiceName != null) {
			smartRoute.withParam("feed_data_tts_voice_name", ttsVoiceName);
		}

		return smartRoute;
	}
}
