/*
 * Annotation with one isDefault flag, which is false unless set.
 */
package app.ui;

public @interface DefaultMarker {
    boolean isDefault() default false;
}
