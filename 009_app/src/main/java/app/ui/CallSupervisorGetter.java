/*
 * Reads the creation extras from the captured AssemHost's supervisor each time it is invoked, not
 * once at construction.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class CallSupervisorGetter extends Lambda implements Function0<CreationExtras2> {
    public final AssemHost owner;

    public CallSupervisorGetter(AssemHost owner) {
        super(0); this.owner = owner;
    }

    @Override
    public CreationExtras2 invoke() {
        return owner.getSupervisor().getCreationExtras();
    }
}
