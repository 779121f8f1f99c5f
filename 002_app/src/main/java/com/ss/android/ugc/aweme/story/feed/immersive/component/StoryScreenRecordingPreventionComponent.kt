/*
 * Sets or clears FLAG_SECURE on the host activity's window, following the VideoViewModel
 * screen-recording property while a story cell is alive. onCreate subscribes to that property and
 * registers fragment lifecycle callbacks on the activity's fragment manager. When a fragment that
 * passes the SubPackagePageSheet check resumes, the flag is cleared. onBeforeDestroy clears the
 * flag and unregisters the callback, so registration and removal must use the same
 * fragmentLifecycleCallback instance.
 */
package com.ss.android.ugc.aweme.story.feed.immersive.component

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.ui.DispatcherProvider
import app.ui.FragmentUtils
import app.ui.LazyHolderFactory
import app.ui.ScreenRecordingHandler
import app.ui.SubscribeHelper
import app.ui.VideoViewModelOwner
import app.ui.ViewModelLazyFactory
import com.ss.android.ugc.aweme.feed.adapter.VideoViewModel
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.feed.platform.cell.BaseCellContentComponent
import kotlin.text.b0

class StoryScreenRecordingPreventionComponent : BaseCellContentComponent<VideoItemParams>() {

    companion object {
        /**
         * Passes the fragment's runtime class name, "SubPackagePageSheet" and false to
         * b0.LJJIJIIJI and returns its result.
         */
        @JvmStatic
        fun isSubPackageSheet(fragment: Fragment): Boolean =
            b0.LJJIJIIJI(fragment.javaClass.name, "SubPackagePageSheet", false)
    }

    private val screenRecordingCallback = LazyHolderFactory.create { Handler(Looper.getMainLooper()) }

    /**
     * Lazy, so one instance is created and reused; this lets onBeforeDestroy unregister exactly
     * the callback that onCreate registered.
     */
    private val fragmentLifecycleCallback by lazy {
        object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentResumed(fragmentManager: FragmentManager, fragment: Fragment) {
                super.onFragmentResumed(fragmentManager, fragment)
                if (isSubPackageSheet(fragment)) {
                    fragment.activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
                }
            }
        }
    }

    private val videoModel: VideoViewModel by ViewModelLazyFactory.viewModelLazy(
        this, VideoViewModel::class, VideoViewModelOwner.INSTANCE
    )

    /**
     * Clearing here stops the flag from staying on the activity window after this component goes
     * away; a missing fragment or activity turns both steps into no-ops.
     */
    override fun onBeforeDestroy() {
        FragmentUtils.findFragment(this)?.activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        FragmentUtils.findFragment(this)?.activity?.supportFragmentManager
            ?.unregisterFragmentLifecycleCallbacks(fragmentLifecycleCallback)
    }

    override fun onBind(item: VideoItemParams) {
    }

    override fun onCreate() {
        super.onCreate()
        // true adds FLAG_SECURE to the activity window and false clears it; if no window is found,
        // nothing happens.
        SubscribeHelper.selectSubscribe(
            this, videoModel, ScreenRecordingHandler.INSTANCE, DispatcherProvider.main(),
            { component: StoryScreenRecordingPreventionComponent, prevent: Boolean ->
                val window = FragmentUtils.findFragment(component)?.activity?.window
                if (prevent) {
                    window?.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
                } else {
                    window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
                }
            },
            4
        )
        // Registered as recursive, so the resumes of nested child fragments are reported too.
        FragmentUtils.findFragment(this)?.activity?.supportFragmentManager
            ?.registerFragmentLifecycleCallbacks(fragmentLifecycleCallback, true)
    }

    override fun onViewCreated(view: View) {
    }
}
