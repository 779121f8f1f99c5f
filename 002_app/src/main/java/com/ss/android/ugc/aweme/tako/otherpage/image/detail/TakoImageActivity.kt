/*
 * Full-screen activity that shows the image URLs passed as route arguments, optionally entering
 * through a shared-element transition. onCreate reads the arguments and finishes when the URL list
 * is missing or empty. Otherwise it adds one fragment into R.id.j03, copying the arguments into
 * that fragment's bundle under the same keys. The transition fragment is used only when a
 * transition name is present and LargeImageToggle is enabled; in every other case the plain image
 * fragment is used. With a transition name, enter and return shared-element transitions are
 * installed and the enter is postponed. The back press path then works through the image fragment.
 */
package com.ss.android.ugc.aweme.tako.otherpage.image.detail

import android.content.Context
import android.os.Bundle
import android.transition.TransitionSet
import app.ui.AttrResolver
import app.ui.CommonUtils
import app.ui.LargeImageToggle
import app.ui.SharedElementTransition
import app.ui.TakoTransitionListener
import app.ui.ThemeFlags
import app.ui.ThemeVersion
import app.ui.ThemeVersionProvider
import app.ui.ViewVisibilityHelper
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.ies.foundation.activity.BaseActivity
import com.bytedance.router.arg.RouteArgExtension
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer
import com.ss.android.ugc.aweme.app.crash.resources.HonorActivityResourcesLancet
import online.lihon.tiktok.R

class TakoImageActivity : BaseActivity() {

    companion object {
        const val _pnsPageId =
            "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjEtIiB9JzEkLD0jHELIOSKSIpZyY+KSIpZys2PCQlJWEHKS4jACIyLyANKjs6Piw4MA=="
    }

    /**
     * Each route argument is read through RouteArgExtension and is null when the caller did not
     * supply it.
     */
    private val imageUrls: Array<String>? by RouteArgExtension.optionalArg(
        this, { null }, "image_url", Array<String>::class.java
    )

    private val imageMobParams: HashMap<*, *>? by RouteArgExtension.optionalArg(
        this, { null }, "image_mob_params", HashMap::class.java
    )

    /**
     * javaObjectType keeps this a boxed, nullable Boolean; onCreate maps null to false.
     */
    private val aigcImage: Boolean? by RouteArgExtension.optionalArg(
        this, { null }, "aigc_image", Boolean::class.javaObjectType
    )

    private val postHashtags: ArrayList<*>? by RouteArgExtension.optionalArg(
        this, { null }, "post_hashtag", ArrayList::class.java
    )

    private val transitionName: String? by RouteArgExtension.optionalArg(
        this, { null }, "tako_transition_name", String::class.java
    )

    /**
     * At most one of these two fields is assigned per onCreate, depending on which fragment was
     * created.
     */
    private var transitionFragment: TakoImageTransitionFragment? = null

    private var imageFragment: TakoImageFragment? = null

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase)
        // Any failure while refreshing resources is swallowed so attaching the context still
        // completes.
        try {
            HonorActivityResourcesLancet.refreshResources(this)
        } catch (ignored: Throwable) {
        }
    }

    override fun onBackPressed() {
        // With a transition name, only imageFragment is consulted: it hides its action bar (4 is
        // View.INVISIBLE) and shared image, then finishes after the return transition. If
        // imageFragment is null, the back press does nothing.
        if (transitionName != null) {
            imageFragment?.apply {
                actionBar?.let { CommonUtils.setVisibility(4, it) }
                sharedImage?.let { ViewVisibilityHelper.hide(it) }
                activity?.finishAfterTransition()
            }
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityAgent.onTrace(
            "com.ss.android.ugc.aweme.tako.otherpage.image.detail.TakoImageActivity", "onCreate", true
        )
        // The theme is set before super.onCreate so it is in place when views are inflated.
        setTheme(R.style.y1)
        super.onCreate(savedInstanceState)
        activityConfiguration {
            fullscreen(true)
        }
        setContentView(R.layout.fq_)
        val images = this.imageUrls
        val mobParams = this.imageMobParams
        val aigcImage = this.aigcImage == true
        // finish() does not return, so the transition setup below still runs when a transition
        // name is present.
        if (images == null || images.isEmpty()) {
            finish()
        } else {
            if (transitionName != null && LargeImageToggle.isEnabled()) {
                createTransitionFragment(images, transitionName, mobParams, aigcImage)
            } else {
                createImageFragment(images, transitionName, mobParams, aigcImage)
            }
        }
        // Without a transition name, no window transitions are installed and the trace is closed
        // early.
        if (transitionName == null) {
            ActivityAgent.onTrace(
                "com.ss.android.ugc.aweme.tako.otherpage.image.detail.TakoImageActivity", "onCreate", false
            )
            return
        }
        window.apply {
            val enterTransition: TransitionSet = SharedElementTransition()
            // The listener receives this activity; only the enter transition carries it, and the
            // return transition is a fresh instance.
            enterTransition.addListener(TakoTransitionListener(this@TakoImageActivity))
            sharedElementEnterTransition = enterTransition
            sharedElementReturnTransition = SharedElementTransition()
        }
        // The enter animation stays paused until startPostponedEnterTransition is called for this
        // activity.
        postponeEnterTransition()
        ActivityAgent.onTrace(
            "com.ss.android.ugc.aweme.tako.otherpage.image.detail.TakoImageActivity", "onCreate", false
        )
    }

    override fun onResume() {
        ActivityAgent.onTrace(
            "com.ss.android.ugc.aweme.tako.otherpage.image.detail.TakoImageActivity", "onResume", true
        )
        super.onResume()
        ActivityAgent.onTrace(
            "com.ss.android.ugc.aweme.tako.otherpage.image.detail.TakoImageActivity", "onResume", false
        )
    }

    override fun onStart() {
        ActivityAgent.onTrace(
            "com.ss.android.ugc.aweme.tako.otherpage.image.detail.TakoImageActivity", "onStart", true
        )
        super.onStart()
        ActivityAgent.onTrace(
            "com.ss.android.ugc.aweme.tako.otherpage.image.detail.TakoImageActivity", "onStart", false
        )
    }

    override fun onStop() {
        super.onStop()
        // Forces the decor view's pre-draw listeners to run; any exception from them is swallowed.
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            try {
                window.decorView.viewTreeObserver.dispatchOnPreDraw()
            } catch (ignored: Throwable) {
            }
        }
        try {
            window.decorView.viewTreeObserver.dispatchOnPreDraw()
        } catch (ignored: Throwable) {
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace(
            "com.ss.android.ugc.aweme.tako.otherpage.image.detail.TakoImageActivity", "onWindowFocusChanged", true
        )
        super.onWindowFocusChanged(hasFocus)
    }

    /**
     * Builds the same bundle keys as the route arguments. Unlike createImageFragment, it also
     * forwards post_hashtag when that argument is present.
     */
    private fun createTransitionFragment(
        images: Array<String>,
        transitionName: String?,
        mobParams: HashMap<*, *>?,
        aigcImage: Boolean
    ) {
        val hashtags = postHashtags
        val fragment = TakoImageTransitionFragment()
        val args = Bundle()
        args.putStringArray("image_url", images)
        if (mobParams != null) {
            CommonUtils.putSerializable(args, "image_mob_params", mobParams)
        }
        args.putBoolean("aigc_image", aigcImage)
        if (transitionName != null) {
            CommonUtils.putString("tako_transition_name", transitionName, args)
        }
        if (hashtags != null) {
            CommonUtils.putArrayList(args, "post_hashtag", hashtags)
        }
        fragment.arguments = args
        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(R.id.j03, fragment, null)
        transaction.commit()
        transitionFragment = fragment
    }

    private fun createImageFragment(
        images: Array<String>,
        transitionName: String?,
        mobParams: HashMap<*, *>?,
        aigcImage: Boolean
    ) {
        val fragment = TakoImageFragment()
        val args = Bundle()
        args.putStringArray("image_url", images)
        if (mobParams != null) {
            CommonUtils.putSerializable(args, "image_mob_params", mobParams)
        }
        if (transitionName != null) {
            CommonUtils.putString("tako_transition_name", transitionName, args)
        }
        args.putBoolean("aigc_image", aigcImage)
        fragment.arguments = args
        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(R.id.j03, fragment, null)
        transaction.commit()
        imageFragment = fragment
    }

    /**
     * Layers extra styles on top of the requested theme. When ThemeFlags is non-zero, and the
     * requested resid is not itself one of the four bar styles, two bar styles are added. For
     * example, if attr g5f resolves to -1, a_1 is applied; any other value gives a_0. Likewise,
     * g5g resolving to a non-zero value gives a_2, and zero gives a9z.
     */
    override fun setTheme(resid: Int) {
        super.setTheme(resid)
        if (ThemeFlags.value() != 0) {
            val style = listOf(R.style.a_0, R.style.a_1, R.style.a_2, R.style.a9z)
            if (resid !in style) {
                val lightNavigationBarResid = R.attr.g5f
                val lightNavigationBar =
                    AttrResolver.resolve(lightNavigationBarResid, this) == -1
                val lightStatusBarResid = R.attr.g5g
                val lightStatusBar =
                    AttrResolver.resolve(lightStatusBarResid, this) != 0
                if (lightNavigationBar) {
                    theme.applyStyle(R.style.a_1, true)
                } else {
                    theme.applyStyle(R.style.a_0, true)
                }
                if (lightStatusBar) {
                    theme.applyStyle(R.style.a_2, true)
                } else {
                    theme.applyStyle(R.style.a9z, true)
                }
            }
        }
        // A version-specific style is applied last, so it overrides the bar styles; versions other
        // than V1 and V2 add nothing.
        val version = ThemeVersionProvider.current()
        if (version == ThemeVersion.V1) {
            theme.applyStyle(R.style.a_4, true)
        } else if (version == ThemeVersion.V2) {
            theme.applyStyle(R.style.a_5, true)
        }
    }
}
