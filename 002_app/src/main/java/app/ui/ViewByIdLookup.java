/*
 * Looks up the view with id R.id.n2k on the captured host view each time it is invoked and returns
 * whatever findViewById gives back.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

import online.lihon.tiktok.R;

public final class ViewByIdLookup extends LambdaBase implements Function0 {
    public final HostView $this_hostViewById;

    public ViewByIdLookup(HostView hostView) {
        super(0);
        this.$this_hostViewById = hostView;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return this.$this_hostViewById.findViewById(R.id.n2k);
    }
}
