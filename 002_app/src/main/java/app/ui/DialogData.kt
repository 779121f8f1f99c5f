package app.ui

import android.app.Dialog

/**
 * 携带一个 Dialog 的数据。
 */
data class DialogData(val dialog: Dialog) : DataMarker
