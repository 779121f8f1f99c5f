/*
 * Empty GenericTypeToken subclass that pins its type argument to String.
 */
package app.ui;

public final class ArtifactStringTypeRef extends GenericTypeToken<String> {}
