/*
 * Abstract base type with no members of its own that gives each subclass the NodeArtifact type.
 */
package app.ui;

public abstract class AbstractPanelHolder implements NodeArtifact {
}
