/*
 * Abstract base of fetch outcomes; the code handles FetchSuccess and FetchFailure.
 */
package app.ui;

public abstract class ScriptFetchResult {
}
