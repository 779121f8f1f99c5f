/*
 * Four scaling modes; only names are defined, with no attached values.
 */
package app.ui;

/**
 * 缩放模式
 */
public enum ScaleMode {
    SCALE_MODE_CENTER_CROP,
    SCALE_MODE_CENTER_INSIDE,
    SCALE_MODE_FIT_FULL,
    SCALE_MODE_USER_DEF;

    private ScaleMode() {
    }
}
