/*
 * Host-side live service contract; the fragment here calls only initHost, once per onCreate and
 * before super.onCreate, while the other methods cover entering the host, opening a feed, anchor
 * selection and playback status.
 */
package com.ss.android.ugc.aweme.live;

import app.ui.ActivityHost;

import android.content.Context;
import android.os.Bundle;

import java.util.Map;

import org.json.JSONObject;

public interface ILiveHostOuterService {

    void enterHost(ActivityHost activity, boolean finishSelf, boolean isLoadingPage);

    boolean isPartnershipNewAttrPointEnable();

    void anchorAutoSelection(Context context, JSONObject params);

    void tryOpenFeedWithExtra(Context context, String awemeId, Bundle pageBundle, Map<String, String> map);

    String getLiveId();

    void initHost();

    boolean tryChangeShortVideoPlayingStatus(Boolean isPlaying);
}
