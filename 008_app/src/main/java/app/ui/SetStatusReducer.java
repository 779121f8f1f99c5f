/*
 * Reducer that copies a finished task's image path, error message and state name into I2IState,
 * together with the stored flag, with final argument 573.
 */
package app.ui;

import X._02pH;

import kotlin.jvm.functions.Function1;

public final class SetStatusReducer extends _02pH implements Function1<I2IState, I2IState> {
    public final AigcTaskState status;
    public final boolean flag;

    public SetStatusReducer(AigcTaskState status, boolean flag) {
        super(1);
        this.status = status;
        this.flag = flag;
    }

    @Override
    public final I2IState invoke(I2IState state) {
        // status must be a CompleteState, or this cast throws ClassCastException; its state must
        // also be non-null for toString to work.
        CompleteState completeState = (CompleteState) (Object) status;
        return I2IState.copy(state, null, completeState.imagePath, false, false, false, false, completeState.errorMessage, ((Enum) ((CompleteState) (Object) status).state).toString(), flag, false, 573);
    }
}
