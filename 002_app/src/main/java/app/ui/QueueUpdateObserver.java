/*
 * A one-argument callback that stops its QueueEntity when it receives true; a false value leaves
 * the entity untouched.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.data.playentity.QueueEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class QueueUpdateObserver extends Lambda implements Function1 {
    public final QueueEntity entity;

    public QueueUpdateObserver(QueueEntity queueEntity) {
        super(1);
        entity = queueEntity;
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
