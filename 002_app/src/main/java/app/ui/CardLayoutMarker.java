/*
 * Empty marker interface; a type joins the group by implementing it, as ConstraintCardLayout does.
 */
package app.ui;

public interface CardLayoutMarker {
}
