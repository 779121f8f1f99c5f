/*
 * Wraps an AbilityHost through HostWrapperBase and also keeps its own reference to that host.
 */
package app.ui;

public final class ScopeWrapper extends HostWrapperBase {
    public final AbilityHost source;

    public ScopeWrapper(AbilityHost abilityHost) {
        super(abilityHost);
        this.source = abilityHost;
    }
}
