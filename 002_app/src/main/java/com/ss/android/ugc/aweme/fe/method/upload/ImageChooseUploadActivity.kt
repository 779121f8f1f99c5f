/*
 * An activity that shows a four-column grid of images to choose from, using limits read from the
 * launching intent. onCreate builds the views, reads the extras, and creates the adapter with the
 * final limits. It then shows a loading dialog and submits a background task whose continuation
 * runs on the main executor. The shared static listener is told to cancel on back press, and is
 * released and cleared on destroy. setTheme layers overlay styles on top of the requested theme.
 */
package com.ss.android.ugc.aweme.fe.method.upload

import common.AttrResolver
import common.DisplayUtils
import common.EventTracker
import common.GridSpacingDecoration
import app.ui.ImageAdapter
import app.ui.ImageChooseCallback
import common.ImageItem
import common.LoadingDialog
import app.ui.MultiUploadListener
import app.ui.ParamBuilder
import app.ui.TaskExecutor
import app.ui.ThemeConfig
import app.ui.ThemeManager
import common.ThemeVersion
import common.ViewUtils
import lambdas.InitCallable
import lambdas.ViewClickListener
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.ies.foundation.activity.BaseActivity
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer
import com.ss.android.ugc.aweme.app.crash.resources.HonorActivityResourcesLancet
import com.ss.android.ugc.aweme.views.WrapGridLayoutManager
import kotlin.jvm.internal.AwS571S0100000_37_I1
import kotlin.jvm.internal.AwS602S0100000_37_I1
import online.lihon.tiktok.R

class ImageChooseUploadActivity : BaseActivity() {
    companion object {
        /**
         * Static, so it outlives any single activity instance. This class only calls into it and
         * nulls it in onDestroy, so a later instance sees null unless it is assigned again from
         * elsewhere.
         */
        @JvmField
        var uploadListener: MultiUploadListener? = null

        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiMpZyI2PC0jLWHELIOSEmOCkjKCt9ASgtLioQICojOioGOCkjKCsSKzElPyYnMQ=="
    }

    @JvmField
    var needBase64Response = false
    @JvmField
    var loadingDialog: LoadingDialog? = null
    @JvmField
    var recyclerView: RecyclerView? = null
    @JvmField
    var sureView: TextView? = null
    @JvmField
    var noImageHintView: TextView? = null
    @JvmField
    var imageAdapter: ImageAdapter? = null
    @JvmField
    var selectImages: List<ImageItem>? = null
    /**
     * Stays 1 when the intent has no maxSelectNum extra.
     */
    @JvmField
    var maxSelectNum = 1
    /**
     * Long.MAX_VALUE leaves file size effectively unbounded unless the intent supplies
     * maxFileSize.
     */
    @JvmField
    var maxFileSize = Long.MAX_VALUE
    /**
     * The layout manager, the spacing decoration and the adapter all receive this value, so they
     * always agree on the column count.
     */
    @JvmField
    val spanCount = 4
    /**
     * Sent as the enter_from parameter of the cancel event. Keeps "" unless the intent carries a
     * non-empty value.
     */
    @JvmField
    var enterFrom: String? = ""
    @JvmField
    val deferredValue = AwS602S0100000_37_I1(this, 58)
    @JvmField
    val deferredAction = AwS571S0100000_37_I1(this, 119)

    /**
     * Any Throwable from the resource refresh is swallowed, so attaching the context never fails
     * because of it.
     */
    override fun attachBaseContext(context: Context?) {
        super.attachBaseContext(context)
        try {
            HonorActivityResourcesLancet.refreshResources(this)
        } catch (e: Throwable) {
        }
    }

    /**
     * super runs first. The cancel event is logged and the listener is cancelled only after that,
     * and the listener call is skipped if it is null.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        val eventParams = ParamBuilder()
        eventParams.putData("enter_from", enterFrom)
        EventTracker.logEvent("cancel_image_choose", eventParams.params)
        uploadListener?.cancelMultiUpload()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.fe.method.upload.ImageChooseUploadActivity", "onCreate", true)
        super.onCreate(savedInstanceState)
        // The layout must be set before any findViewById call below, or every lookup returns null.
        setContentView(R.layout.bk0)
        val dialog = LoadingDialog(this)
        dialog.setTitleRes(R.string.byy)
        loadingDialog = dialog
        // The lookup may return null, so the code below only touches the list through safe calls.
        val listView: RecyclerView? = findViewById(R.id.uz0)
        recyclerView = listView
        listView?.layoutManager =
            WrapGridLayoutManager(
                null,
                spanCount
            )
        // One dp converted to pixels and truncated by toInt. For example, at a density of 2.75 it
        // becomes 2 px.
        recyclerView?.addItemDecoration(GridSpacingDecoration(spanCount, DisplayUtils.dpToPx(1.0f, this).toInt(), false))
        noImageHintView = findViewById(R.id.tv_no_image_hint)
        sureView = findViewById(R.id.tv_sure)
        val cancelView: TextView? = findViewById(R.id.tv_cancel)
        if (cancelView != null) {
            ViewUtils.setClickListener(cancelView, ViewClickListener(this, 75))
        }
        val sure = sureView
        if (sure != null) {
            ViewUtils.setClickListener(sure, ViewClickListener(this, 76))
        }
        if (intent.hasExtra("shouldWithCamera")) {
            intent.getBooleanExtra("shouldWithCamera", true)
        }
        if (intent.hasExtra("maxSelectNum")) {
            // The default of 9 applies only when the extra exists but is not an int.
            maxSelectNum = intent.getIntExtra("maxSelectNum", 9)
        }
        if (intent.hasExtra("maxFileSize")) {
            maxFileSize = intent.getLongExtra("maxFileSize", Long.MAX_VALUE)
        }
        if (intent.hasExtra("needBase64Response")) {
            needBase64Response = intent.getBooleanExtra("needBase64Response", false)
        }
        // enter_from is read twice, and each read has its exceptions swallowed. enterFrom is
        // overwritten only when the first read is non-empty, so an absent or empty extra keeps "".
        if (intent != null && intent.hasExtra("enter_from")) {
            var enterFromExtra: String? = null
            try {
                enterFromExtra = intent.getStringExtra("enter_from")
            } catch (e: Exception) {
            }

            if (!TextUtils.isEmpty(enterFromExtra)) {
                var enterFromValue: String? = null
                try {
                    enterFromValue = intent.getStringExtra("enter_from")
                } catch (e: Exception) {
                }

                enterFrom = enterFromValue
            }
        }
        // Built after every extra has been parsed, so the adapter gets the final selection count,
        // size limit and base64 flag.
        imageAdapter = ImageAdapter(this, spanCount, maxSelectNum, maxFileSize, needBase64Response)
        val shownDialog = loadingDialog
        if (shownDialog != null) {
            // The dialog is shown before the task is submitted, so it is already visible while the
            // background work runs.
            ViewUtils.showDialog(shownDialog)
        }
        // InitCallable runs on TaskExecutor. ImageChooseCallback is chained with MAIN_EXECUTOR, so
        // it runs on the main thread.
        TaskExecutor.submit(InitCallable(this, 8)).continueWith(ImageChooseCallback(this), TaskExecutor.MAIN_EXECUTOR, null)
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.fe.method.upload.ImageChooseUploadActivity", "onCreate", false)
    }

    override fun onDestroy() {
        super.onDestroy()
        uploadListener?.releaseListener()
        // Clearing the static reference stops a destroyed activity's listener from being called by
        // a later instance.
        uploadListener = null
    }

    override fun onResume() {
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.fe.method.upload.ImageChooseUploadActivity", "onResume", true)
        super.onResume()
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.fe.method.upload.ImageChooseUploadActivity", "onResume", false)
    }

    override fun onStart() {
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.fe.method.upload.ImageChooseUploadActivity", "onStart", true)
        super.onStart()
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.fe.method.upload.ImageChooseUploadActivity", "onStart", false)
    }

    override fun onStop() {
        super.onStop()
        // When the optimizer returns a context, pre-draw is dispatched here and again below, so it
        // runs twice. Every dispatch ignores any Throwable.
        val context = EnterTransitionCrashOptimizer.getContext()
        if (context != null) {
            try {
                window.decorView.viewTreeObserver.dispatchOnPreDraw()
            } catch (e: Throwable) {
                //ignore
            }
        }
        try {
            window.decorView.viewTreeObserver.dispatchOnPreDraw()
        } catch (e: Throwable) {
            //ignore
        }
    }

    override fun onWindowFocusChanged(z: Boolean) {
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.fe.method.upload.ImageChooseUploadActivity", "onWindowFocusChanged", true)
        super.onWindowFocusChanged(z)
    }

    override fun setTheme(styleResId: Int) {
        super.setTheme(styleResId)
        // Overlays are applied only when the mode is non-zero and the requested style is not
        // itself one of the four overlay styles.
        if (ThemeConfig.mode() != 0) {
            if (!listOf(
                    R.style.a_0, R.style.a_1,
                    R.style.a_2, R.style.a9z
                ).contains(styleResId)
            ) {
                val lightAttr = AttrResolver.resolve(R.attr.g5f, this)
                // True only when the attribute resolves to exactly -1. A null or any other value
                // selects a_0.
                val isLight = lightAttr != null && lightAttr == -1
                val iconLightAttr = AttrResolver.resolve(R.attr.g5g, this)
                // True when the attribute is unresolved or non-zero, so only a resolved 0 selects
                // a9z.
                val isIconLight = iconLightAttr == null || iconLightAttr != 0
                if (isLight) {
                    theme.applyStyle(R.style.a_1, true)
                } else {
                    theme.applyStyle(R.style.a_0, true)
                }
                if (isIconLight) {
                    theme.applyStyle(R.style.a_2, true)
                } else {
                    theme.applyStyle(R.style.a9z, true)
                }
            }
        }
        // Applied with force after any overlays, so a_4 or a_5 wins where attributes conflict.
        // Other versions add nothing.
        when (ThemeManager.current()) {
            ThemeVersion.V1 -> theme.applyStyle(R.style.a_4, true)
            ThemeVersion.V2 -> theme.applyStyle(R.style.a_5, true)
            else -> {}
        }
    }
}
