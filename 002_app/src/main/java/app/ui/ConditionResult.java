/*
 * Carries the three decisions a bucket-queue condition callback returns for each item: remove it,
 * keep scanning, and return it as the result.
 */
package app.ui;

public final class ConditionResult {
    public boolean isContinueLoop = false;
    public boolean isRemoveItem = false;
    public boolean isTargetItem = false;

    public ConditionResult() {
        this(0);
    }

    /**
     * The int argument is ignored; both constructors leave all three flags false.
     */
    public ConditionResult(int i) {
    }

    /**
     * The argument order is remove, continue, target, which differs from the order the fields are
     * declared in.
     */
    public final void assign(boolean z, boolean z2, boolean z3) {
        this.isRemoveItem = z;
        this.isContinueLoop = z2;
        this.isTargetItem = z3;
    }

    @Override
    public final String toString() {
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("ConditionResult(isRemoveItem=");
        newBuilder.append(this.isRemoveItem);
        newBuilder.append(", isContinueLoop=");
        newBuilder.append(this.isContinueLoop);
        newBuilder.append(", isTargetItem=");
        newBuilder.append(this.isTargetItem);
        newBuilder.append(')');
        return StringBuilderUtils.build(newBuilder);
    }
}
