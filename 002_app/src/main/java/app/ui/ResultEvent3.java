/*
 * Immutable pair of an int status code and an attached object.
 */
package app.ui;

public final class ResultEvent3 {
    public final Object obj;
    public final int status;

    public ResultEvent3(int i, Object obj) {
        this.status = i;
        this.obj = obj;
    }
}
