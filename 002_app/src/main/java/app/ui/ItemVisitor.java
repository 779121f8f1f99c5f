/*
 * One-method callback that takes a SpannedItem and answers with a boolean.
 */
package app.ui;

public interface ItemVisitor {
    boolean visit(SpannedItem visited);
}
