package app.ui;

/**
 * 状态机动作类型
 */
public interface ActionType13 {
}
