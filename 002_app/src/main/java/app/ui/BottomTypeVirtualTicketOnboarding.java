/*
 * Bottom type carrying a left icon resource id, with value semantics based on that id. Two
 * instances are equal exactly when their leftIconRes values match, hashCode returns that int
 * itself, and toString prints it, for example BottomTypeVirtualTicketOnboarding(leftIconRes=5).
 */
package app.ui;

public final class BottomTypeVirtualTicketOnboarding
        extends TicketStateBase {

    public final int leftIconRes;

    public BottomTypeVirtualTicketOnboarding(int leftIconRes) {
        this.leftIconRes = leftIconRes;
    }

    @Override
    public final int hashCode() {
        return leftIconRes;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof BottomTypeVirtualTicketOnboarding)) {
            return false;
        } else {
            BottomTypeVirtualTicketOnboarding other = (BottomTypeVirtualTicketOnboarding) o;
            return leftIconRes == other.leftIconRes;
        }
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("BottomTypeVirtualTicketOnboarding(leftIconRes=");
        sb.append(leftIconRes);
        sb.append(')');
        return StringBuilderUtils.build(sb);
    }
}
