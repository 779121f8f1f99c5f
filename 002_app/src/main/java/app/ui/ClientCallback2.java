/*
 * Empty interface implemented by VideoSizeCallback and used as the type of client.mixCallback.
 */
package app.ui;

public interface ClientCallback2 {
}
