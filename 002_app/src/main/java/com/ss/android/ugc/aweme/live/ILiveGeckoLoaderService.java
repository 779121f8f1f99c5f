/*
 * Loads a Lottie animation by Gecko access key and channel into a target, optionally async, and
 * reports through a callback.
 */
package com.ss.android.ugc.aweme.live;

import app.ui.GeckoLoadCallback;
import app.ui.LottieTarget;

public interface ILiveGeckoLoaderService {
    void loadGeckoLottie(LottieTarget view, String accessKey, String channel, boolean runAsync, GeckoLoadCallback callback);

}
