/*
 * Callback interface that receives an AVMusic together with a boolean reset flag.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.music.AVMusic;

public interface AVMusicSelectListener {
    void onSelect(AVMusic music, boolean reset);
}
