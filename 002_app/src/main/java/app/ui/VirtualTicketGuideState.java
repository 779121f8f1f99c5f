/*
 * Ticket state for a virtual ticket guide, carrying an icon resource and an envelope id, with
 * value equality over both.
 */
package app.ui;

public final class VirtualTicketGuideState extends TicketStateBase {
    public final int leftIconRes;
    public final long envelopeId;

    public VirtualTicketGuideState(int i, long j) {
        this.leftIconRes = i;
        this.envelopeId = j;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof VirtualTicketGuideState)) return false;
        VirtualTicketGuideState other = (VirtualTicketGuideState) obj;
        if (this.leftIconRes != other.leftIconRes) return false;
        // Two instances are equal only when both fields match, which keeps equals consistent with
        // hashCode.
        return this.envelopeId == other.envelopeId;
    }

    @Override
    public final int hashCode() {
        // For leftIconRes 2 the first term is 62, to which the envelope id's hash is added.
        return (this.leftIconRes * 31) + HashUtils.hashLong(this.envelopeId);
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilderUtils.obtain();
        sb.append("BottomTypeVirtualTicketGuide(leftIconRes=");
        sb.append(this.leftIconRes);
        sb.append(", envelopeId=");
        sb.append(this.envelopeId);
        sb.append(')');
        return StringBuilderUtils.build(sb);
    }
}
