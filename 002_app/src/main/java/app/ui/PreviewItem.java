/*
 * Abstract base type whose instances PreviewKeyBuilder turns into string keys.
 */
package app.ui;

public abstract class PreviewItem {
}
