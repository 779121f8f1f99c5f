/*
 * Implements ViewModelState and carries only a final int type set by its constructor.
 */
package app.ui;

public class IndexedSubscriber implements ViewModelState {
    public final int type;

    public IndexedSubscriber(int type) {
        this.type = type;
    }
}
