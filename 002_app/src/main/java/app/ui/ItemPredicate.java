/*
 * Single-method test over ItemModel, so a lambda can implement it.
 */
package app.ui;

public interface ItemPredicate {
  boolean test(ItemModel item);
}
