/*
 * Combines GestureDetectorHelper gesture callbacks with access to a content View.
 */
package app.ui;

import android.view.View;

public interface ContentViewProvider2 extends GestureDetectorHelper.OnGestureListener {

    View getContentView();
}
