/*
 * Looks up a child view by id inside the AlertDotHolder owner when invoked; findViewById yields
 * null if no such child exists.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

import online.lihon.tiktok.R;

public final class OwnerViewLookup extends LambdaBase implements Function0 {
    public final AlertDotHolder owner;

    @Override
    public final Object invoke() {
        return owner.findViewById(R.id.azb);
    }

    public OwnerViewLookup(AlertDotHolder owner) {
        super(0);
        this.owner = owner;
    }
}
