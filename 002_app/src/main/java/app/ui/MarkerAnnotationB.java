/*
 * Member-free annotation whose presence alone carries its meaning.
 */
package app.ui;

public @interface MarkerAnnotationB {
}
