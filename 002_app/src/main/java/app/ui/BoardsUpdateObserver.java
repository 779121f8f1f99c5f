/*
 * A one-argument callback that stops its BoardsEntity when it receives true; a false value leaves
 * the entity untouched.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.control.base.BoardsEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BoardsUpdateObserver extends Lambda implements Function1 {
    public final BoardsEntity entity;

    public BoardsUpdateObserver(BoardsEntity boardsEntity) {
        super(1);
        entity = boardsEntity;
    }

    @Override
    public Object invoke(Object obj) {
        // Expects a non-null Boolean, because unboxing null would throw.
        if (((Boolean) obj)) {
            entity.stop();
        }
        return Unit.INSTANCE;
    }
}
