/*
 * Abstract click-listener base; subclasses supply onClick, it adds nothing.
 */
package app.ui;

import android.view.View;

public abstract class AbstractTabClickListener implements View.OnClickListener {
}
