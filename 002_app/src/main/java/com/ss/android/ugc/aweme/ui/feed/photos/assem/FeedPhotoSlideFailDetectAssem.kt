/*
 * Tracks touches on a photo pager to notice failed horizontal slides, and offers this as an
 * activity-scoped ability while an item with more than one image is shown. onViewCreated connects
 * the PhotoScrollView's cannot-scroll-horizontally callback to the runnable stored on ACTION_DOWN.
 * That runnable records the touched view and sets detectFlag at most once per gesture. ACTION_UP
 * or ACTION_CANCEL drops the runnable and the target, and onDetach unbinds the ability. The
 * companion holds a reflection helper that unwraps click listeners and a formatter for a view's
 * screen bounds.
 */
package com.ss.android.ugc.aweme.ui.feed.photos.assem

import android.view.MotionEvent
import android.view.View
import X.AbilityLocator
import X.AbilityScopes
import X.FragmentFinder
import X.PhotoCountUtils
import X.PhotoScrollView
import X.ViewUtils
import com.ss.android.ugc.aweme.ability.IPhotoSlideFailDetectAbility
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.feed.platform.cell.BaseCellContentComponent
import java.lang.ref.WeakReference

/**
 * 封装处理图集左滑失败
 */
class FeedPhotoSlideFailDetectAssem: BaseCellContentComponent(), IPhotoSlideFailDetectAbility {
    var scrollView: PhotoScrollView? = null
    var touchTargetRef: WeakReference<View>? = null
    var longPressRunnable: Runnable? = null
    var detectFlag = false

    override fun onViewCreated(view: View) {
        // The root view must be a PhotoScrollView; any other view type fails this cast.
        val pager = view as PhotoScrollView
        scrollView = pager
        // Runs the current runnable only while a gesture is in progress; after UP or CANCEL the
        // field is null and nothing happens.
        pager.setOnCannotScrollHorizontallyListener {
            longPressRunnable?.run()
        }
    }

    override fun onBind(params: Any?) {
    }

    override fun onTouch(event: MotionEvent?) {
        if (event == null) return
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Reset on every new press so this gesture can record its target again.
                detectFlag = false
                val runnable = Runnable {
                    if (!detectFlag) {
                        touchTargetRef = WeakReference(view)
                        detectFlag = true
                    }
                }
                longPressRunnable = runnable
                // The runnable is also posted, so it runs once after the current message even
                // without the cannot-scroll callback. detectFlag makes only the first run record
                // the target. With no handler, only the callback can run it.
                view.handler?.let { handler ->
                    ViewUtils.post(handler, runnable)
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Removes the pending post so that it cannot record a target after the gesture has
                // ended.
                longPressRunnable?.let { runnable -> view.handler?.removeCallbacks(runnable) }
                longPressRunnable = null
                touchTargetRef = null
            }
        }
    }

    override fun onDetach() {
        FragmentFinder.findFragment(this)?.let { parentFragment ->
            parentFragment.activity?.let { currentActivity ->
                AbilityLocator.unbindAbility(
                    AbilityScopes.ofActivity(currentActivity, null),
                    IPhotoSlideFailDetectAbility::class.java,
                    null
                )
            }
        }
        detectFlag = false
    }

    /**
     * Binds the ability only for items with more than one image. A null or single-image item binds
     * nothing here and leaves any earlier binding in place.
     */
    override fun onAwemeChanged(position: Int, current: Aweme?) {
        if (current != null && PhotoCountUtils.getImageCount(current) > 1) {
            FragmentFinder.findFragment(this)?.let { parentFragment ->
                parentFragment.activity?.let { currentActivity ->
                    AbilityLocator.bindAbility(
                        AbilityScopes.ofActivity(currentActivity, null),
                        this,
                        IPhotoSlideFailDetectAbility::class.java,
                        null,
                        null
                    )
                }
            }
        }
    }

    companion object {
        @Throws(ClassNotFoundException::class, IllegalAccessException::class, NoSuchFieldException::class)
        @JvmStatic
        fun unwrapClickListener(listener: View.OnClickListener?): View.OnClickListener? {
            var inputListener = listener
            val kfClsA = Class.forName("kf.a")
            val kfClsB = Class.forName("dnh.f")
            if (kfClsA.isInstance(inputListener)) {
                kfClsA.getDeclaredField("listener").let { kfListenerFromA ->
                    kfListenerFromA.isAccessible = true
                    inputListener = kfListenerFromA.get(inputListener) as? View.OnClickListener
                    inputListener?.let { unwrappedListener ->
                        if (kfClsB.isInstance(unwrappedListener)) {
                            kfClsB.getDeclaredField("originalListener").let {
                                it.isAccessible = true
                                return it.get(unwrappedListener) as? View.OnClickListener
                            }
                        }
                    }
                }
            }
            return inputListener
        }

        // 获取某个view绝对的位置区域
        @JvmStatic
        fun getViewBounds(view: View): String {
            // 获取 View 的绝对坐标
            val location = IntArray(2)
            view.getLocationOnScreen(location)
            // Example: a 100x50 view at screen position (10, 200) gives "l:10,r:110,t:200,b:250".
            return StringBuilder()
                .append("l:").append(location[0])
                .append(",r:").append(location[0] + view.width)
                .append(",t:").append(location[1])
                .append(",b:").append(location[1] + view.height)
            .toString()
        }
    }
}
