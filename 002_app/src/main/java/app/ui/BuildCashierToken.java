/*
 * Immutable state value carrying one flag, isAcpScene; equality, hashing and the debug string
 * depend on that flag alone, so two instances with the same flag are interchangeable as keys.
 */
package app.ui;

public final class BuildCashierToken extends BaseState2 {
    public final boolean isAcpScene;

    public BuildCashierToken(boolean z) {
        this.isAcpScene = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BuildCashierToken)) {
            return false;
        }
        return this.isAcpScene == ((BuildCashierToken) obj).isAcpScene;
    }

    @Override
    public final int hashCode() {
        // hashBoolean keeps the hash consistent with equals.
        return ViewUtils.hashBoolean(this.isAcpScene);
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.buildAndRelease(StringBuilderUtils.obtainBuilder().append("BuildCashierToken(isAcpScene=").append(this.isAcpScene).append(')'));
    }
}
