/*
 * Builds the content view of a dialog from a context, a parent ViewGroup and the dialog itself.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

public interface DialogViewFactory {

    View createView(Context context, ViewGroup viewGroup, DialogInterface dialogInterface);
}
