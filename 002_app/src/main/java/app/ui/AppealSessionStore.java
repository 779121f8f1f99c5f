/*
 * Holds insertion-ordered session handlers by string key and one replaceable response handler.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 按键保存的会话处理器，以及当前的弹窗处理器。
 */
public final class AppealSessionStore {
    public final Map<String, AppealSessionHandler> sessions = new LinkedHashMap<>();
    public AppealResponseHandler handler;
}
