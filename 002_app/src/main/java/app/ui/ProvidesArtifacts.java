/*
 * Annotation listing the NodeArtifact classes that a type provides; the list is empty by default.
 */
package app.ui;

public @interface ProvidesArtifacts {
    Class<? extends NodeArtifact>[] artifacts() default {};
}
