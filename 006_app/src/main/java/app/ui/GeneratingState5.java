/*
 * CameoState value for a generation in progress, holding a percentage and the task type. Equality,
 * hashing and the text form all depend on both fields, and the state index comes from
 * CameoStateUtils.
 */
package app.ui;

public final class GeneratingState5 implements CameoState {
    public final int percentage;
    public final CameoGenerateTaskType cameoGenerateTaskType;

    @Override
    public final int getStateIndex() {
        return CameoStateUtils.indexOf(this);
    }

    public GeneratingState5(int i, CameoGenerateTaskType cameoGenerateTaskType) {
        this.percentage = i;
        this.cameoGenerateTaskType = cameoGenerateTaskType;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GeneratingState5)) {
            return false;
        }
        GeneratingState5 other = (GeneratingState5) obj;
        // Percentages are compared first as ints, and task types are then compared by reference
        // identity.
        if (this.percentage != other.percentage) {
            return false;
        }
        return this.cameoGenerateTaskType == other.cameoGenerateTaskType;
    }

    @Override
    public final int hashCode() {
        // For example, percentage 40 gives 40 * 31 = 1240 plus the task type's hash, so states
        // that are equal also hash equally.
        return (this.percentage * 31) + this.cameoGenerateTaskType.hashCode();
    }

    @Override
    public final String toString() {
        // Produces text such as "Generating(percentage=40, cameoGenerateTaskType=...)"; the
        // builder comes from StringBuilderUtils.obtain and the final string from release.
        StringBuilder params = StringBuilderUtils.obtain();
        params.append("Generating(percentage=");
        params.append(this.percentage);
        params.append(", cameoGenerateTaskType=");
        params.append(this.cameoGenerateTaskType);
        params.append(')');
        return StringBuilderUtils.release(params);
    }
}
