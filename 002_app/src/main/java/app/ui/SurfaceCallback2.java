/*
 * Interface that adds no members to SurfaceHolder.Callback.
 */
package app.ui;

import android.view.SurfaceHolder;

public interface SurfaceCallback2 extends SurfaceHolder.Callback {
}
