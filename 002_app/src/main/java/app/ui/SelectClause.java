/*
 * Typed select clause whose value type is Q; all of its members come from SelectClauseSource.
 */
package app.ui;

public interface SelectClause<Q> extends SelectClauseSource {
}
