/*
 * Options for opening a board in the editor; animation stays null unless set, as updateQueueCount
 * sets FADE.
 */
package app.ui;

public final class BoardShowOptions {

    public BoardAnimation animation = null;
}
