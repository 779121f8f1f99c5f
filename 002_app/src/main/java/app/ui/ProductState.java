/*
 * Serializable marker type for page product states, implemented by the empty and loading
 * singletons.
 */
package app.ui;

import java.io.Serializable;

public interface ProductState extends Serializable {
}
