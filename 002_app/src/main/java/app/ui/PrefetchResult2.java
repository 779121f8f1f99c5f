/*
 * Abstract base for the result that PrefetchFetcher.fetch produces; it declares no members.
 */
package app.ui;

public abstract class PrefetchResult2 {
}
