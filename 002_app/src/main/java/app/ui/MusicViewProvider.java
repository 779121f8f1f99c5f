/*
 * Serializable factory that gives the music page for an integer index.
 */
package app.ui;

import java.io.Serializable;

public interface MusicViewProvider extends Serializable {
    MusicPage provider(int i);
}
