/*
 * The base for scene singletons: a page name and an action, both fixed at construction.
 */
package app.ui;

public abstract class PreviewScene {
    public final String pageName;
    public final String action;

    public PreviewScene(String page, String act) {
        this.pageName = page;
        this.action = act;
    }
}
