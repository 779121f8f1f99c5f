/*
 * Immutable wrapper that holds one BoardLayoutEngine given at construction.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.pcs.decoration.BoardLayoutEngine;

public final class BoardLayoutEngineHolder {
    public final BoardLayoutEngine engine;

    public BoardLayoutEngineHolder(BoardLayoutEngine engine) {
        this.engine = engine;
    }
}
