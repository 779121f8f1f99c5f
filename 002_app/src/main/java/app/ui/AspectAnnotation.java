/*
 * Annotation type that declares no elements.
 */
package app.ui;

public @interface AspectAnnotation {

}
