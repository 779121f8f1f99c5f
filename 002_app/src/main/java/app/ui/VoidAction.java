/*
 * Single-method callback interface, usable as a lambda target.
 */
package app.ui;

/**
 * 功能描述：无参数，空返回
 */
public interface VoidAction {
    void run();
}
