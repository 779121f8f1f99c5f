/*
 * Empty base type for the mix search result variants: a value, a deferred task, or an invocation.
 */
package app.ui;

public abstract class MixSearchResult2<T> {
}
