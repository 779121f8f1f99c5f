package app.ui

import android.content.Context
import android.widget.CheckBox

/** The verification pages' check box. */
class CheckBoxView(context: Context) : CheckBox(context)
