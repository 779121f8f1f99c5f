/*
 * Creates the initial AigcState2 from the host's isEditMode, read at invoke time, with constructor
 * argument 479; each call returns a new object.
 */
package app.ui;

import X._02pH;

import kotlin.jvm.functions.Function0;

public final class StateInitializerFactory extends _02pH implements Function0<AigcState2> {
    public final PromptInputComponent host;

    public StateInitializerFactory(PromptInputComponent host) {
        super(0);
        this.host = host;
    }

    @Override
    public final AigcState2 invoke() {
        return new AigcState2(host.isEditMode, 479);
    }
}
