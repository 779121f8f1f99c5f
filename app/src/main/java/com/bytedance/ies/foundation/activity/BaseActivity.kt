// Stand-in for the maker's base activity (outside code that no registry serves). It stands in app/, not
// stubs/, because it extends AndroidX's AppCompatActivity, whose classes only the app's build has.
package com.bytedance.ies.foundation.activity

import androidx.appcompat.app.AppCompatActivity

open class BaseActivity : AppCompatActivity() {
    /** Runs the screen's configuration block on it, before its onCreate. */
    fun activityConfiguration(block: (BaseActivity) -> Unit) = block(this)
}
