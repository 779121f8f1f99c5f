/*
 * Pairs a numeric id with a callback that receives a drawable or null.
 */
package app.ui

import android.graphics.drawable.Drawable

data class PendingCallback(val id: Long, val callback: (Drawable?) -> Unit)
