/*
 * Wraps a captured Board in a no-argument function whose Boolean answer is recomputed on every
 * invoke.
 */
package app.ui;

import com.bytedance.android.livesdk.model.Board;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

/**
 * 检查 Board 的条目是否非空
 */
public final class BoardNotEmptyCheck extends Lambda implements Function0<Boolean> {
    public final Board board;
    
    public BoardNotEmptyCheck(Board board) {
        super(0);
        this.board = board;
    }
    
    @Override
    public final Boolean invoke() {
        // The cast needs getItems to return an ArrayList. Another list type throws
        // ClassCastException, and null throws NullPointerException.
        return !((ArrayList<?>) BoardItemUtils.getItems(board)).isEmpty();
    }
}
