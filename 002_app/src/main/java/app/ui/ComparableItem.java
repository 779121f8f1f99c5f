/*
 * Class declaring itself comparable to other ComparableItem instances.
 */
package app.ui;

public class ComparableItem implements Comparable<ComparableItem> {

}
