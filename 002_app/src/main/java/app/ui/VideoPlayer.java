/*
 * Player contract for video cells. VideoViewHolder gets its instances from
 * GameVideoTabPlugin.createView, and MuteClickListener toggles sound through isMute and setMute.
 */
package app.ui;

import android.view.View;

import com.bytedance.tux.icon.TuxIconView;

import java.util.Map;

public interface VideoPlayer {

    void setSource(Object source);

    void play();

    void pause();

    void release();

    void seekTo(long offsetMs);

    void setMute(boolean mute);

    boolean isMute();

    boolean isPlaying();

    float getVolume();

    void bindControls(TuxIconView tuxIconView, View view);

    View getVideoView();

    void setLogExtras(Map<String, String> map);
}
