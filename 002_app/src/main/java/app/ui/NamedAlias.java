/*
 * Annotation type with one required string element, name.
 */
package app.ui;

public @interface NamedAlias {
    String name();
}
