/*
 * Declares an empty generic interface that has one type parameter and no members.
 */
package app.ui;

public interface ContentState11<T> {
}
