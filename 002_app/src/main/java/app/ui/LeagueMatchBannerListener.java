/*
 * Callback for receiving league match banner data together with a full-screen flag.
 */
package app.ui;

import webcast.api.ranklist_class.LeagueMatchBannerInfo;

public interface LeagueMatchBannerListener {
    void onMatchBannerUpdated(LeagueMatchBannerInfo leagueMatchBannerInfo, boolean isFullScreen);
}
