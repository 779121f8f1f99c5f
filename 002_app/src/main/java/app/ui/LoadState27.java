/*
 * Lists four load states in order: not ready, prepare, ready, destroyed.
 */
package app.ui;

public enum LoadState27
{
    NotReady,
    Prepare,
    Ready,
    Destroyed
}
