/*
 * Base class that holds one public, mutable RecorderEngine reference named view.
 */
package app.ui;

public class BaseHolder {

    public RecorderEngine view;
}
