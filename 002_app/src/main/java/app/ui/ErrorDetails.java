/*
 * Abstract holder for an error's title and action text, both fixed at construction.
 */
package app.ui;

public abstract class ErrorDetails {

    public final String actionText;
    public final String title;

    public ErrorDetails(ErrorScope errorScope, String title, String actionText) {
        this.title = title;
        this.actionText = actionText;
    }
}
