/*
 * Serves the add-to-story and open-story requests by passing each one to one of two launchers that
 * live as long as this service does.
 */
package com.ss.android.ugc.aweme.social.creation.openstory

import app.ui.AddToStoryLauncher
import app.ui.OpenStoryLauncher

import android.content.Context

import com.ss.android.ugc.aweme.social.creation.api.addtostory.IOpenStoryService

import kotlin.jvm.internal.AwS110S1100000_14_I1
import kotlin.jvm.internal.AwS38S1000000_14_I1

class OpenStoryServiceNewImpl : IOpenStoryService {
    @JvmField
    val openStoryLauncher = OpenStoryLauncher()

    @JvmField
    val addToStoryLauncher = AddToStoryLauncher()

    override fun showAddToStory(context: Context?, callback: AwS110S1100000_14_I1?) {
        // The context and callback are passed on as they arrive, nulls included.
        addToStoryLauncher.show(context, callback)
    }

    override fun showOpenStory(context: Context?, callback: AwS38S1000000_14_I1?) {
        openStoryLauncher.start(context, callback)
    }
}
