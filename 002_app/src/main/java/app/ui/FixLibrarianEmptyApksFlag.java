/*
 * Exposes the "fix_librarian_empty_apks" setting through a LazyValue built around
 * FixLibrarianEmptyApksLoader.
 */
package app.ui;

public final class FixLibrarianEmptyApksFlag {
	public static final LazyValue lazyValue = LazyFactory.create(new FixLibrarianEmptyApksLoader());
}
