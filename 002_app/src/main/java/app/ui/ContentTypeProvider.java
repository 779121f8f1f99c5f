/*
 * A list item that also reports an integer content type.
 */
package app.ui;

public interface ContentTypeProvider extends ListItem2 {
    int getContentType();
}
