/*
 * Wraps one click callback that receives the clicked View.
 */
package app.ui

import android.view.View

class ViewClickHolder2(val onClick: (View) -> Unit)
