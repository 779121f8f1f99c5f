/*
 * Declares no members and serves as the common return type of SceneryItemMapper.toPresentation.
 */
package app.ui;

public interface BoardItemPresentation {
}
