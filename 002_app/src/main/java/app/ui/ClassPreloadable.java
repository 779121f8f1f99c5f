/*
 * Single-method contract; ClassPreloadTask calls it and ignores the returned array.
 */
package app.ui;

public interface ClassPreloadable {
    Class<?>[] doPreloadClasses();
}
