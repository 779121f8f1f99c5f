package app.ui;

/**
 * 标记接口，没有任何方法。
 */
public interface EventMarker {
}
