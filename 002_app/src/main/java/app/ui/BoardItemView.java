/*
 * Contract for a board item view: it exposes its ids, config, layout id, view and status callback,
 * and it receives drag, rotation, scale, position and selection updates plus refresh and reset
 * calls.
 */
package app.ui;

import android.view.View;

public interface BoardItemView {
    BoardConfig getConfig();

    int getLayoutId();

    void onBoardRefresh();

    void onDragStatusChange(boolean z);

    void onPositionChange(float f, float f2, float f3, float f4);

    void onRotationStatusChange(boolean z);

    void onScaleChange(float f);

    void onRotationChange(float f);

    void onSelectionChange(boolean z);

    void reset();

    boolean isReady();

    long getBoardId();

    BoardSeiInfo getBoardSeiInfo();

    long getGroupId();

    BoardItemStatusListener getStatusCallback();

    View getView();
}
