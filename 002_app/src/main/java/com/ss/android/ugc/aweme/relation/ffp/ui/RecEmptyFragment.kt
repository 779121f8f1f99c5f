/*
 * Builds the invite page shown when there are no friend recommendations: a pair-list holder's root
 * view becomes the fragment view, and an inflated empty-state header with status text and share
 * channels is inserted above its items. onCreateView creates friendsListVM and emptyView, which
 * setupViews then fills, so that order is required. sharePackage is created in setupViews and
 * released in onDestroyView. An observer on atmFriends scrolls to the end once a list exists, and
 * "invite" events are logged unless arriving by going back.
 */
package com.ss.android.ugc.aweme.relation.ffp.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView
import app.ui.ActivityBinder
import app.ui.AuthInfo
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.FFPState
import app.ui.FfpEventLogger
import app.ui.HostActivity
import app.ui.HotTabType
import app.ui.PairListConfig
import app.ui.PairListHolder
import app.ui.RelationServices
import app.ui.RichText
import app.ui.RtlUtils
import app.ui.SharePackageBuilder
import app.ui.ShareChannelListener
import app.ui.ShareChannelView
import app.ui.StatusModel
import app.ui.StatusView
import app.ui.SubscribeHelper
import app.ui.ViewUtils
import com.ss.android.ugc.aweme.relation.share.InviteFriendsPageSharePackage
import com.ss.android.ugc.aweme.views.WrapLinearLayoutManager
import kotlin.reflect.KClass
import online.lihon.tiktok.R

class RecEmptyFragment : FFPBaseFragment() {
    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjcpJSHELIOS4nISoiZyk1OGs5IGEBLSYJJD8nMQM+KCg+LSs4"
    }

    /**
     * Created in onCreateView and used by setupViews afterwards.
     */
    lateinit var friendsListVM: PairListHolder
    lateinit var emptyView: View
    /**
     * onCreateView is overridden and returns the list's root view, so no layout resource is used.
     */
    override val layoutId: Int
        get() = -1

    /**
     * Set in setupViews; onDestroyView releases it, so if setupViews never ran that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var sharePackage: InviteFriendsPageSharePackage

    override fun bindStateObservers() {
        // Runs on each atmFriends change, but scrolls only when it reports a list.
        SubscribeHelper.selectSubscribe(this, ffpVM(), FFPState::atmFriends) { atmFriends ->
            if (atmFriends.hasList) {
                ffpVM().scrollToEnd()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        sharePackage.release()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The cast throws ClassCastException if createPairList returns another type.
        friendsListVM = (RelationServices.createPairList() as PairListHolder).apply {
            setup(
                PairListConfig(
                    requireActivity(),
                    HotTabType.FIND_FRIENDS,
                    AuthInfo(ffpVM().state.authState.enterFrom),
                    false,
                    false,
                    false,
                    false,
                    null,
                    2131849488,
                    false,
                    null,
                    null,
                )
            )
            // Description the list shows when it has no entries.
            emptyStatusProvider = {
                StatusModel().apply {
                    desc = getString(R.string.i18n_9lkl)
                }
            }
        }
        emptyView = ViewUtils.inflate(context, R.layout.cbq, null)
        // as? yields null when the root is not a View, and onCreateView then returns null.
        val itemView = friendsListVM.rootViewLazy.value as? View
        // Registers this fragment as lifecycle, ViewModel store and saved-state owner on the list
        // root so views inside it can find them; runCatching lets the view still be returned if
        // this fails.
        runCatching {
            if (itemView != null) {
                ViewTreeLifecycleOwner.set(itemView, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(itemView, this)
                itemView.setTag(R.id.view_tree_saved_state_registry_owner, this)
                ActivityBinder.bind(activity as? HostActivity)
            }
        }
        return itemView
    }

    override fun onShowAgain(fragmentClass: KClass<out Fragment>) {
        // 不记录返回事件
        if (!ffpVM().state.isFromBack) {
            FfpEventLogger("invite", pageInfo().previousPage, pageInfo().newMafCount).report(null)
        }
    }

    override fun setupViews(view: View) {
        // run on emptyView, so every findViewById below searches the header, not the list.
        emptyView.run {
            val ssb =  findViewById<StatusView>(R.id.x73)

            val content = RichText(getString(R.string.i18n_vf1S)).apply {
                setStyle(51)
            }

            val statusModel = StatusModel().apply {
                title = getString(R.string.i18n_to_Zf)
                desc = content
            }

            ssb.setStatus(statusModel)

            findViewById<TextView>(R.id.lls).setText(R.string.i18n_0x1i)
            RtlUtils.setPaddingRelative(
                findViewById<View>(R.id.llr),
                DimenUtils.round(DpConverter.dp2px(16)),
                null,
                DimenUtils.round(DpConverter.dp2px(16)),
            )

            val shareIv = findViewById<ShareChannelView>(R.id.o81)
            val context = shareIv.context
            sharePackage = InviteFriendsPageSharePackage(SharePackageBuilder().apply {
                impId = "text"
            }).also {
                // prepare runs before buildChannels, whose result fills the share row.
                it.prepare()
                shareIv.setChannels(it.buildChannels(requireActivity()), false)
                shareIv.clickListener = ShareChannelListener(this@RecEmptyFragment, context)
            }
        }

        // Position 0 puts the header above all list items.
        friendsListVM.listView().addHeader(0, emptyView)
        friendsListVM.listView().layoutManager = WrapLinearLayoutManager(context, RecyclerView.VERTICAL)

        // 不记录返回事件
        if (!ffpVM().state.isFromBack) {
            FfpEventLogger("invite", pageInfo().previousPage, pageInfo().newMafCount).report(null)
        }
    }
}
