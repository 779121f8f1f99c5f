// Stand-in for the maker's base activity (outside code that no registry serves).
package com.bytedance.ies.foundation.activity

import androidx.appcompat.app.AppCompatActivity

open class BaseActivity : AppCompatActivity() {
    /** Runs the screen's configuration block on it, before its onCreate. */
    fun activityConfiguration(block: (BaseActivity) -> Unit) = block(this)
}
