/*
 * Contract that computes a pair of floats for a board item and its item view.
 */
package app.ui;

import com.bytedance.android.livesdk.model.BoardItem;

import kotlin.Pair;

public interface BoardItemPositionCalculator {
    Pair<Float, Float> calculatePosition(BoardItemView itemView, BoardItem boardItem);
}
