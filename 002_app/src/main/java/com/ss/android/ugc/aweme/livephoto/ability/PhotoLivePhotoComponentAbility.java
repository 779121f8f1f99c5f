/*
 * Component ability with two no-argument callbacks for starting and stopping live photo playback.
 */
package com.ss.android.ugc.aweme.livephoto.ability;

import app.ui.ComponentAbility;

public interface PhotoLivePhotoComponentAbility extends ComponentAbility {

    void onPhotoLivePhotoPlay();

    void onPhotoLivePhotoStop();
}
