package app.ui

import android.animation.ObjectAnimator
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import callbacks.ObserverCallback
import com.bytedance.tux.navigation.TuxNavBar
import com.ss.android.ugc.aweme.sharer.model.SharePackage
import kotlin.jvm.internal.AFwS134S0000000_14_I1
import kotlin.jvm.internal.AFwS154S0000000_29_I1
import kotlin.jvm.internal.AFwS201S0000000_29_I1
import kotlin.jvm.internal.AwS532S0100000_29_I1
import online.lihon.tiktok.R

class AvatarSaveFinishPage(hw: ThemedContext) : SharePanelPage(hw) {

    val animationDuration = 180L

    val featureValue = FeatureFlags.VALUE

    var emptyTitle: NavTitle? = null
    val emptyTitleLazy = if (featureValue < 0) LazyFactory.create(AFwS154S0000000_29_I1.`get$arr$`(553)) else null

    private fun getEmptyNavBarTitle(): NavTitle {
        return if (featureValue < 0) {
            emptyTitleLazy!!.getValue()
        } else {
            emptyTitle ?: NavTitle().apply { text = "" }.also { emptyTitle = it }
        }
    }

    var navBar: TuxNavBar? = null
    val navTitleLazy = LazyFactory.create(AwS532S0100000_29_I1(this, 1280))

    private fun getNavBarTitle(): NavTitle {
        return navTitleLazy.getValue()
    }

    var constraintGroup: ConstraintGroup? = null
    var avatarView: AvatarView3? = null
    var recyclerView: RecyclerView? = null
    var clipsAdjusted = false
    var hidden = false

    var verticalTransitionValue: Float? = null
    val verticalTransitionLazy = if (featureValue < 0) LazyFactory.create(AFwS134S0000000_14_I1.`get$arr$`(648)) else null

    private fun getVerticalTransition(): Float {
        return if (featureValue < 0) {
            verticalTransitionLazy!!.getValue()
        } else {
            verticalTransitionValue ?: DpConverter.dp(200).also { verticalTransitionValue = it }
        }
    }

    override fun bindSharePackage(
        sp: SharePackage,
        list: List<*>?,
        frag: Fragment,
        fz: ChannelLayoutParams?,
        hok: ShareItemClickListener?,
        hli: ShareItemCallback?,
        s: String?,
    ) {
        super.bindSharePackage(sp, list, frag, fz, hok, hli, s)

        navBar = frag.view?.findViewById<TuxNavBar>(R.id.zb5)?.apply {
            setNavTitle(getEmptyNavBarTitle())
        }
        constraintGroup = findViewById<ConstraintGroup>(R.id.aoa)

        val view3AvatarView = findViewById<AvatarView3>(R.id.au5)

        val bundle = sp.extras
        val avatarPath = bundle.getString("uncrop_avatar_path", "")
        if (avatarPath.length > 0) {
            val uri = Uri.fromFile(LocalFile(avatarPath))
            ImageLoader.instance().prefetch(uri)
            // The trailing int is the default-arguments mask: only the uri and the callback are passed.
            AvatarView3.load(view3AvatarView, uri, false, null, null, false, false, null, AvatarLoadCallback2(this, view3AvatarView, bundle), false, null, 894)
        } else {
            showAvatarFromBundle(view3AvatarView, bundle)
        }

        avatarView = view3AvatarView
        recyclerView = findViewById<RecyclerView>(R.id.v0c)

        val pd = AccountService2.eventSender()
        val params = ParamMap<String, String>()
        params.put("action_type", "show")
        pd.sendEvent("ai_avatar_save_finish_page", params)
    }

    override fun onViewCreated() {
        super.onViewCreated()
        val frag = hostFragment ?: return
        viewModel.detailData.observe(frag, ObserverCallback(this, 13))
    }

    fun animateShowPage() {
        ViewUtils.setVisibility(0, constraintGroup)
        navBar?.setNavTitle(getEmptyNavBarTitle())
        ViewUtils.start(ObjectAnimator.ofFloat(avatarView, "alpha", 0f, 1f).setDuration(animationDuration))
        ViewUtils.start(ObjectAnimator.ofFloat(recyclerView, "translationY", -getVerticalTransition(), 0f).setDuration(animationDuration))
    }

    fun animateHidePage() {
        if (!hidden) {
            if (!clipsAdjusted) {
                // Let the list animate outside its parents' bounds, up to the page root.
                val rv = recyclerView
                var vg: ViewGroup? = rv
                while (vg!!.parent != null && vg.parent is ViewGroup && vg.id != R.id.o16) {
                    val parentGroup = vg.parent as ViewGroup
                    parentGroup.clipChildren = false
                    parentGroup.clipToPadding = false
                    vg = parentGroup
                }
                clipsAdjusted = true
            }
            ViewUtils.start(ObjectAnimator.ofFloat(avatarView, "alpha", 1f, 0f).setDuration(animationDuration))
            ViewUtils.start(ObjectAnimator.ofFloat(recyclerView, "translationY", getVerticalTransition(), 0f).setDuration(animationDuration))
        }
        ViewUtils.setVisibility(8, constraintGroup)
        navBar?.run {
            setNavTitle(getNavBarTitle())
        }
    }

    override fun onStop() {
    }

    override fun inflateLayout(context: Context) {
        ViewUtils.inflate(context, R.layout.cwb, this)
    }

    override fun onDestroy() {
    }

    companion object {
        fun showAvatarFromBundle(view: AvatarView3, bundle: Bundle) {
            val avatarUrl = bundle.getString("image_url", "")
            if (avatarUrl.length > 0) {
                AvatarView3.load(view, avatarUrl, false, null, null, false, false, null, null, false, AFwS201S0000000_29_I1.`get$arr$`(113), 510)
            }
        }
    }
}
