/*
 * Holds no members or state; only the type itself is available.
 */
package app.ui;

public final class DownloadNodeDefaults {
}
