package app.ui;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Same shape as ChangeInfo2: an immutable holder plus start and end coordinates, all set once in
 * the constructor.
 */
public final class MoveInfo {
    public final RecyclerView.ViewHolder holder; // 关联的 ViewHolder
    public final int fromX;         // 起始 X 坐标
    public final int fromY;         // 起始 Y 坐标
    public final int toX;           // 目标 X 坐标
    public final int toY;           // 目标 Y 坐标

    public MoveInfo(RecyclerView.ViewHolder holder, int fromX, int fromY, int toX, int toY) {
        this.holder = holder;
        this.fromX = fromX;
        this.fromY = fromY;
        this.toX = toX;
        this.toY = toY;
    }
}
