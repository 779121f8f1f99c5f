/*
 * Three stages of a load, start, success and failure, with no logic attached.
 */
package app.ui;

public enum LoadState29 {
    START,
    SUCCESS,
    FAIL,
}
