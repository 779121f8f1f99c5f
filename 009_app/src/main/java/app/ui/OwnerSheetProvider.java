/*
 * Lazily supplies the SheetService from the captured owner's primary component. The lookup repeats
 * on each invoke.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class OwnerSheetProvider extends Lambda implements Function0<SheetService> {
    public OwnerSheetProvider(ComponentOwner owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        return owner.primary.getSheetService();
    }

    public final ComponentOwner owner;
}
