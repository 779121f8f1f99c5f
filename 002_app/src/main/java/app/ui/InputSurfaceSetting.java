/*
 * Surface-typed BaseSetting subclass that declares no members of its own.
 */
package app.ui;

import android.view.Surface;

public final class InputSurfaceSetting extends BaseSetting<Surface> {

}
