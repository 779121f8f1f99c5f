/*
 * Abstract NodeArtifact base with no members; the creation-level keys extend it.
 */
package app.ui;

public abstract class CreationParamBase implements NodeArtifact {

}
