/*
 * Album navigation API that adds no members to ApiComponent.
 */
package app.ui;

public interface AlbumNavigationApi extends ApiComponent {
}
