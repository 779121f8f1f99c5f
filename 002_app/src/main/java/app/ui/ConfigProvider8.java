/*
 * Supplies a chat configuration through a single getter.
 */
package app.ui;

public interface ConfigProvider8 {
    ChatConfig get();
}
