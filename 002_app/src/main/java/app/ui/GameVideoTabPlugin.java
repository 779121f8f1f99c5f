/*
 * Provider of video tab behavior, looked up per card key in VideoProviderRegistry. It creates
 * player views, attaches to a fragment, sends video requests, exposes its data source, and accepts
 * observers and listeners.
 */
package app.ui;

import android.content.Context;

import androidx.fragment.app.Fragment;

import webcast.api.game_station.GameDetailVideosRequest;

public interface GameVideoTabPlugin {
    VideoTabView createView(Context context);
    void attachToFragment(Fragment fragment, ListState listState);
    void requestVideos(GameDetailVideosRequest request);
    ChunkLayout<?> getDataSource();
    void addObserver(VideoObserver observer);
    void setErrorListener(ErrorListener listener);
    void setDataListener(VideoDataListener listener);
    void setPlaybackListener(PlaybackListener listener);
}
