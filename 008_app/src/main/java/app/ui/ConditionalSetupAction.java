/*
 * Callback that runs ActionRunner.setup on the owner and target only when runSetup was true at
 * construction, then always runs ActionRunner.finish with the state, panel and dismissible.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConditionalSetupAction implements Function0 {
    public final boolean runSetup;
    public final StateOwner2 owner;
    public final ArrayList2 target;
    public final Dismissible dismissible;
    public final CreationPanel panel;
    public final MutableState state;

    public ConditionalSetupAction(boolean runSetup, StateOwner2 stateOwner2, ArrayList2 arrayList2, Dismissible dismissible, CreationPanel creationPanel, MutableState mutableState) {
        this.runSetup = runSetup;
        this.owner = stateOwner2;
        this.target = arrayList2;
        this.dismissible = dismissible;
        this.panel = creationPanel;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        if (this.runSetup) {
            // setup must run before finish whenever both run.
            ActionRunner.setup(this.owner, this.target);
        }
        ActionRunner.finish(this.state, this.panel, this.dismissible);
        return Unit.INSTANCE;
    }
}
