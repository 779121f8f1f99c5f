/*
 * Supplier that casts the owner's context to the host activity and returns the assembler that the
 * activity's AssemblerProvider keeps for that same activity. The lookup is repeated on each call.
 */
package app.ui;

import owners.OwnerCasts;

import kotlin.jvm.functions.Function0;

public final class ActivityScopeLookupSecond extends Lambda implements Function0 {
    public final ComponentOwner owner;

    public ActivityScopeLookupSecond(ComponentOwner componentOwner) {
        super(0);
        this.owner = componentOwner;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        HostActivity locate = OwnerCasts.toActivity(this.owner.getContext());
        return AssemblerProvider.of(locate).assemblerFor(locate);
    }
}
