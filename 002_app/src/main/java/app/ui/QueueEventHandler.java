/*
 * A callback for page-action events on a QueueEntity. It starts play with mode 0 when a QUEUE
 * event arrives and the entity has both a play context and a play element.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.data.playentity.QueueEntity;
import com.bytedance.android.livesdk.util.PlayEntityUtilKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class QueueEventHandler extends Lambda implements Function1 {
    public final QueueEntity entity;

    public QueueEventHandler(QueueEntity entity) {
        super(1);
        this.entity = entity;
    }

    @Override
    public Object invoke(Object obj) {
        // The argument must be a BaseQueueEvent, or the cast throws.
        BaseQueueEvent event = (BaseQueueEvent) obj;
        if (event.type == QueueEventType.QUEUE) {
            QueueEntity entity = this.entity;
            CoHostSession playContext = entity.playContext;
            PlayElement playElement = entity.playElement;
            // Only the QueueEvent subclass triggers play: a QueueEventVariant of type QUEUE falls
            // through and does nothing.
            if (playContext != null && playElement != null && (event instanceof QueueEvent)) {
                PlayEntityUtilKt.play(entity, 0, playContext, playElement, true);
            }
        }
        return Unit.INSTANCE;
    }
}
