/*
 * Callbacks for a list of music items: item binding, selection and drag switches, music selection,
 * and removal, move and change notifications.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;

public interface ViewListener {
    void onItemBound(int i, View view);

    boolean isSelectionEnabled();

    boolean isDragEnabled();

    void onMusicSelected(MusicModel musicModel, int i);

    void onItemRemoved(int i);

    void onItemMoved(int i);

    void onItemChanged(int i);
}
