/*
 * Annotation type declaring only a constant DEFAULT equal to EffectFlagValue.NONE.
 */
package app.ui;

public @interface EffectFlagAnnotation {
    EffectFlagValue DEFAULT = EffectFlagValue.NONE;
}
