/*
 * Contract for any object that can hand back its current Board.
 */
package app.ui;

import com.bytedance.android.livesdk.model.Board;

public interface BoardHolder {
    Board getBoard();
}
