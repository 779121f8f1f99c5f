/*
 * Shows a cached screenshot as a placeholder while the mall middle page opens, then closes itself.
 * onCreateView reads the shared SnapShotCache. If the bitmap is usable, it displays it, reports
 * render timing, opens the middle page and schedules a timed finish. Otherwise it opens the middle
 * page, clears the cache and finishes at once. onDestroyView cancels the pending finish, recycles
 * the cached bitmap and resets every cache field.
 */
package com.ss.android.ugc.aweme.ecommerce.search.snapshot

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.SAFTikTokFragment
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import app.ui.ActivityBinder
import app.ActivityHost
import app.EventReporter
import app.LazyValue
import app.SnapShotCache
import app.SnapShotConfigHolder
import app.ViewInflater
import app.ViewUtils
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.router.arg.RouteArgExtension
import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker
import com.ss.android.ugc.aweme.ecommerce.mall.service.IECommerceMallService
import com.ss.android.ugc.aweme.ecommerce.mall.service.searchentrance.ECMiddleEntranceData
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import online.lihon.tiktok.R
import org.json.JSONObject

/**
 * 搜索中页反转场快照
 */
internal class ECSearchMiddleSnapShotSAFFragment : SAFTikTokFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; it is also the view that the timeout
     * runnable is posted to and removed from.
     */
    private var snapShotView: ImageView? = null

    /**
     * The pending timeout that finishes the page; it is kept so it can be removed before a new one
     * is posted and again in onDestroyView.
     */
    private var timeoutRunnable: Runnable? = null
    /**
     * Route argument read lazily; its value is passed to openMiddlePage in both branches.
     */
    private val entranceData: LazyValue<ECMiddleEntranceData> = RouteArgExtension.optionalArg(
        this,
        { null },
        "ecMiddleEntranceData",
        ECMiddleEntranceData::class.java
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = ViewInflater.inflate(
            R.layout.bqx,
            requireActivity(),
            container,
            false
        )
        snapShotView = root.findViewById(R.id.kyx)

        snapShotView?.run {
            // Tapping the snapshot closes the page before the timeout fires.
            ViewUtils.setOnClickListener(this, View.OnClickListener {
                finish()
            })
            // Info is read before either branch clears it, so both openMiddlePage calls receive
            // it.
            val currentSnapShotInfo = SnapShotCache.info
            val inputBitmap = SnapShotCache.bitmap
            // The bitmap must be non-null, not recycled and have a nonzero size; any other case
            // takes the fallback branch without showing an image.
            if (inputBitmap != null && !inputBitmap.isRecycled && inputBitmap.width != 0 && inputBitmap.height != 0) {
                setImageBitmap(inputBitmap)

                // Errors in timing or reporting are swallowed so they cannot stop the middle page
                // from opening.
                runCatching {
                    val cur = System.currentTimeMillis()
                    val cacheBefore = SnapShotCache.startTime // 开启页面窗口的快照标记时间
                    // Elapsed time since startTime, clamped at zero; for example, cur 1500 and
                    // startTime 1200 give 300, and a startTime of 0 or less reports 0.
                    val start: Long = if (cacheBefore > 0) {
                        maxOf(0L, cur - cacheBefore)
                    } else {
                        0L
                    }
                    EventReporter.report(
                        "rd_tiktokec_meaningful_rendered",
                        JSONObject().apply {
                            put(
                                "page_name",
                                "search_transfer_snap_shot" // 埋点
                            )
                            put(
                                "start_to_now",
                                start
                            )
                            put(
                                "previous_page",
                                "ecom_search_8"
                            )
                        }
                    )

                }

                pluggableSpi(IECommerceMallService::class.java)?.openMiddlePage(context, entranceData.value, currentSnapShotInfo)
                // Only info is cleared here; the bitmap stays on screen, so it and startTime are
                // reset in onDestroyView.
                SnapShotCache.info = null

                // timeOutShowImage 后图片没有展示就关闭
                timeoutRunnable?.let {
                    // Any earlier timeout is removed first so that only one finish is pending.
                    HandlerHook.viewRemoveCallbacks(this, it)
                }
                val runnable = Runnable {
                    finish()
                }
                timeoutRunnable = runnable
                // After timeOutShowImage the page finishes even if the user never taps it.
                HandlerHook.viewPostDelay(
                    this,
                    runnable,
                    SnapShotConfigHolder.lazyConfig.value.timeOutShowImage
                )
            } else {
                // With no usable bitmap, no view will own the cache, so every field is reset here
                // before finishing.
                pluggableSpi(IECommerceMallService::class.java)?.openMiddlePage(context, entranceData.value, currentSnapShotInfo)
                SnapShotCache.bitmap = null
                SnapShotCache.info = null
                SnapShotCache.startTime = 0
                finish()
            }
        }

        // 绑定视图树的 owner
        runCatching {
            // Wrapped in runCatching so a failure while binding owners still returns root.
            ViewTreeLifecycleOwner.set(root, viewLifecycleOwner)
            ViewTreeViewModelStoreOwner.set(root, this)
            root.setTag(R.id.view_tree_saved_state_registry_owner, this)
            ActivityBinder.bind(activity as? ActivityHost)
        }

        return root
    }

    override fun onDestroyView() {
        snapShotView?.run {
            // Removes the pending finish so it cannot run after the view is gone.
            timeoutRunnable?.let {
                HandlerHook.viewRemoveCallbacks(this, it)
            }
        }
        timeoutRunnable = null
        snapShotView = null
        try {
            val bitmap = SnapShotCache.bitmap
            if (bitmap != null && !bitmap.isRecycled) {
                // The bitmap is recycled before it is recorded with the crash checker, and the
                // cache reference is dropped afterwards.
                bitmap.recycle()
                BitmapCrashChecker.recordBitmapRecyclePoint(bitmap)
            }
            SnapShotCache.bitmap = null
            SnapShotCache.info = null
            SnapShotCache.startTime = 0
        } catch (e: Throwable) {
            // 清理失败时忽略
        }
        // The superclass runs only after the cleanup, even if the cleanup throws.
        super.onDestroyView()
    }

    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiAvJiI+LTcvLGEgLSQ+Kid9HELIOSOystOTw7JzFiDAwALSQ+KiceISEoJSoAJiQ8Gic8PBYNDwkhKSIhLCEn"
    }
}
