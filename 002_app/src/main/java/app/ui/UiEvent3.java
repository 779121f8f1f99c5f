/*
 * Empty marker interface that ShowToastEvent implements.
 */
package app.ui;

public interface UiEvent3 {
}
