/*
 * Annotation listing the NodeArtifact classes that a type requires; the list is empty by default.
 */
package app.ui;

public @interface RequiresArtifacts {
    Class<? extends NodeArtifact>[] artifacts() default {};
}
