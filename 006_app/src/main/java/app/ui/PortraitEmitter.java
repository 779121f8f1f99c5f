/*
 * Implementation of _03Fx that forwards each emitted value, cast to WorkflowEvent, to the owner's
 * dispatchWorkflowEvent under a fixed workflowId. It returns Unit without using the continuation.
 */
package app.ui;

import kotlin.Unit;

import X._03Fx;
import X._03X3;

public final class PortraitEmitter<T> implements _03Fx {
    public final String workflowId;
    public final PortraitWorkflowComponent owner;
    public PortraitEmitter(PortraitWorkflowComponent cardComponent, String id) {
        this.owner = cardComponent;
        this.workflowId = id;
    }

    @Override
    public final Object emit(Object obj, _03X3 continuation) {
        this.owner.dispatchWorkflowEvent(this.workflowId, (WorkflowEvent) obj);
        return Unit.INSTANCE;
    }
}
