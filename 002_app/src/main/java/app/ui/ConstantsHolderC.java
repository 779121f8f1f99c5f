/*
 * Annotated class holding nothing but a DEFAULT constant of 0.
 */
package app.ui;

@Annotation2
public final class ConstantsHolderC {
    public static final int DEFAULT = 0;
}
