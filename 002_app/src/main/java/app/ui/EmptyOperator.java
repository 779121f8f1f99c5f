/*
 * An Operator implementation that adds no members of its own.
 */
package app.ui;

public final class EmptyOperator implements Operator {
}
