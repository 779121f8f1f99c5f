/*
 * Immutable value holder for one flag, with equality, hashing and text form all derived only from
 * that flag.
 */
package app.ui;

public final class PdpTriggerServiceConfig {
    public final boolean distanceTriggerNeedCheckScroll;

    public final boolean equals(Object obj) {
        // Equal exactly when the flags match, so two instances with the same flag act as the same
        // map key.
        return this == obj || ((obj instanceof PdpTriggerServiceConfig) && this.distanceTriggerNeedCheckScroll == ((PdpTriggerServiceConfig) obj).distanceTriggerNeedCheckScroll);
    }

    public final int hashCode() {
        return ViewUtils.hashCodeOf(this.distanceTriggerNeedCheckScroll);
    }

    /**
     * For a true flag the text is PdpTriggerServiceConfig(distanceTriggerNeedCheckScroll=true).
     */
    public final String toString() {
        StringBuilder sbNewBuilder = StringBuilderUtils.newBuilder();
        sbNewBuilder.append("PdpTriggerServiceConfig(");
        sbNewBuilder.append("distanceTriggerNeedCheckScroll");
        sbNewBuilder.append('=');
        sbNewBuilder.append(this.distanceTriggerNeedCheckScroll);
        sbNewBuilder.append(')');
        return StringBuilderUtils.toStr(sbNewBuilder);
    }

    public PdpTriggerServiceConfig(boolean z) {
        this.distanceTriggerNeedCheckScroll = z;
    }
}
