/*
 * Navigation state carrying the board item to open in the scenery editor fragment.
 */
package app.ui;

import com.bytedance.android.livesdk.model.BoardItem;

public final class SceneryBoardState implements NavigationState {
    public final BoardItem boardItem;

    public SceneryBoardState(BoardItem boardItem) {
        this.boardItem = boardItem;
    }
}
