/*
 * Value action carrying one flag, whose reducer is registered with the app's ability holder when
 * the class is first initialized.
 */
package app.ui;

public final class UpdateSearchItemIsBindFromDataUpdateAction implements LoggableAction {
    public final boolean isBindFromDataUpdate;

    static {
        // The reducer is registered when the class is initialized, before any instance exists, so
        // an instance is never dispatched without it.
        AbilityHolder<CommentCardInfo> abilityHolder = AppContext2.getInstance().getAbilityHolder();
        UpdateSearchItemStateReducer reducer = new UpdateSearchItemStateReducer();
        abilityHolder.register(KClassFactory.create(UpdateSearchItemIsBindFromDataUpdateAction.class), reducer);
    }

    @Override
    final public boolean isLog() {
        // Logging of this action follows LogFlag rather than a value of its own.
        return LogFlag.isEnabled();
    }

    public UpdateSearchItemIsBindFromDataUpdateAction(boolean isBindFromDataUpdate) {
        this.isBindFromDataUpdate = isBindFromDataUpdate;
    }

    /**
     * Two actions are equal exactly when their flags match, in line with hashCode.
     */
    @Override
    final public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UpdateSearchItemIsBindFromDataUpdateAction)) {
            return false;
        }
        return this.isBindFromDataUpdate == ((UpdateSearchItemIsBindFromDataUpdateAction) other).isBindFromDataUpdate;
    }

    @Override
    final public int hashCode() {
        // Hashes only the flag, so equal actions always hash alike.
        return ViewUtils.hashBoolean(this.isBindFromDataUpdate);
    }

    @Override
    final public String toString() {
        // Gives the form UpdateSearchItemIsBindFromDataUpdateAction(isBindFromDataUpdate=true).
        StringBuilder builder = StringBuilderUtils.newBuilder();
        builder.append("UpdateSearchItemIsBindFromDataUpdateAction(isBindFromDataUpdate=");
        builder.append(this.isBindFromDataUpdate);
        builder.append(')');
        return StringBuilderUtils.finish(builder);
    }
}
