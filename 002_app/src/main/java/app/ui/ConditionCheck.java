package app.ui;

/**
 * 挂载在 View tag 上的前置条件。
 */
public interface ConditionCheck {
    /**
     * Return true when the precondition holds; ViewTagCondition reads it from tag R.id.vct.
     */
    boolean check();
}
