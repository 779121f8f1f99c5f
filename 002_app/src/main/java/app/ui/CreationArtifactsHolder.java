/*
 * Declares a final type with no fields or methods.
 */
package app.ui;

public final class CreationArtifactsHolder {


}
