/*
 * Supplier that casts the owner's context to the host activity. It asks that activity's
 * AssemblerProvider for the assembler scoped to the activity itself, and repeats the lookup on
 * every invocation.
 */
package app.ui;

import owners.OwnerCasts;

import kotlin.jvm.functions.Function0;

public final class ActivityScopeLookup extends Lambda implements Function0 {
    public final ComponentOwner owner;

    public ActivityScopeLookup(ComponentOwner componentOwner) {
        super(0);
        this.owner = componentOwner;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        HostActivity locate = OwnerCasts.toActivity(this.owner.getContext());
        return AssemblerProvider.of(locate).assemblerFor(locate);
    }
}
