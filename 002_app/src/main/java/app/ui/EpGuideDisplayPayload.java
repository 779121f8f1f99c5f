/*
 * Value object carrying a panel type to show a guide for, which GuideDisplayCallback pushes to the
 * filter API's LiveData. Equality, hashing and toString all cover both the type and the
 * showImmediately flag.
 */
package app.ui;

public final class EpGuideDisplayPayload {
    public final PanelType type;

    public EpGuideDisplayPayload(PanelType panelType) {
        this.type = panelType;
        // Every instance built here has showImmediately set to true, so two payloads are equal
        // exactly when their types match.
        this.showImmediately = true;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EpGuideDisplayPayload)) {
            return false;
        }
        EpGuideDisplayPayload epGuideDisplayPayload = (EpGuideDisplayPayload) obj;
        if (this.type != epGuideDisplayPayload.type) {
            return false;
        }
        boolean z = this.showImmediately;
        boolean z2 = epGuideDisplayPayload.showImmediately;
        if (z != z2) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // For example, a type hash h gives h times 31 plus the hash of the flag.
        return HashUtils.hashBoolean(this.showImmediately) + (this.type.hashCode() * 31);
    }

    @Override
    public String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.createString().append("EpGuideDisplayPayload(type=").append(this.type)
                .append(", showImmediately=").append(this.showImmediately).append(')'));
    }

    public final boolean showImmediately;
}
