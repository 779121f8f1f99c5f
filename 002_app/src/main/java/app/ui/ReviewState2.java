/*
 * Serializable base type of the Idle, Loading, Error and Loaded review states.
 */
package app.ui;

import java.io.Serializable;

public abstract class ReviewState2 implements Serializable {
}
