/*
 * Navigation state that carries a board item together with a boolean flag, both fixed at
 * construction.
 */
package app.ui;

import com.bytedance.android.livesdk.model.BoardItem;

public final class BoardItemNavigationSource implements NavigationState {
    public final BoardItem item;
    public final boolean flag;

    public BoardItemNavigationSource(BoardItem item, boolean z) {
        this.item = item;
        this.flag = z;
    }
}
