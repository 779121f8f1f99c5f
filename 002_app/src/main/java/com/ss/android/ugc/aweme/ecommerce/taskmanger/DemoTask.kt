/*
 * A demo-group task whose execute does no work and reports success at once.
 */
package com.ss.android.ugc.aweme.ecommerce.taskmanger

import app.ui.EventToken
import app.ui.TaskGroup3

class DemoTask : EventToken(TaskGroup3.DEMO_TASK_GROUP, 1, true, 0L, false, arrayListOf()) {
    override fun execute(callback: (Boolean) -> Unit) {
        callback(true)
    }
}
