package app.ui;

/** 标记接口 —— 首块解析所需的上下文 */
public interface ContextMarker<T> {
}
