/*
 * Read-only queries about an info sticker: its position as an integer pair, its model, several
 * boolean states, and a location computed for a given View.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.editSticker.model.InfoStickerModel;

import kotlin.Pair;

public interface InfoStickerQuery {
    public Pair<Integer, Integer> getPosition();

    public InfoStickerModel getInfoStickerModel();

    public boolean isEnabled();

    public boolean isReady();

    public boolean isEmpty();

    public boolean isInfoVisible();

    public int[] getLocation(View view);
}
