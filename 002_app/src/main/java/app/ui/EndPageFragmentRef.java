/*
 * Empty marker interface; EndPageFragmentHolder is its shown implementation.
 */
package app.ui;

public interface EndPageFragmentRef {
}
