package app.ui;

/**
 * 状态机状态类型
 */
public interface StateType {
}
