/*
 * Zero-argument function that, on each call, creates a scope through ScopeFactory for the owner
 * resolved from the host component's host.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class SceneAccessorLambda extends LambdaBase implements Function0 {
    public final HostComponent owner;

    public SceneAccessorLambda(HostComponent owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        return ScopeFactory.create(ViewUtils.resolveOwner(owner.host), null);
    }
}
