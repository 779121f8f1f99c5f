/*
 * Abstract NodeArtifact base with no members of its own; AiCreationIdField extends it.
 */
package app.ui;

public abstract class AiCreationParamBase implements NodeArtifact {

}
