package app.ui;

/** Something added that can be taken away again. */
public interface Removable {
    void remove();
}
