package com.bytedance.android.livesdk.adminsetting

import app.ui.AutoPostGuideRegistry
import app.ui.BlockWordPairTypeToken
import app.ui.BroadcastDialogPage
import app.ui.DataChannelAware
import app.ui.DataChannelProvider
import app.ui.DialogParams2
import app.ui.EndAdminSettingPageSwitcher
import app.ui.EventReporter11
import app.ui.LazyFactory2
import app.ui.ServiceLocator7
import app.ui.ViewUtils
import app.ui.WindowStyler
import listeners.ClickActionListener

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner

import com.bytedance.android.live.adminsetting.IAdminSettingService
import com.bytedance.android.live.common.keyboard.MeasureLinearLayout
import com.bytedance.android.livesdk.LiveDialogFragment
import com.bytedance.android.livesdk.dataChannel.BroadcastDialogPageChannel
import com.bytedance.android.livesdk.dataChannel.BroadcastDialogPageCloseInternal
import com.bytedance.android.livesdk.moderator.ModeratorPermissionEditFragment
import com.bytedance.ies.sdk.datachannel.DataChannel

import kotlin.jvm.internal.AFwS138S0000000_17_I1
import kotlin.jvm.internal.AwS520S0100000_17_I1
import kotlin.jvm.internal.AwS551S0100000_17_I1

import online.lihon.tiktok.R

import org.json.JSONObject

class LiveBroadcastEndAdminSettingDialog : LiveDialogFragment(), DataChannelAware {

    companion object {
        const val _pnsPageId = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiA/LSR9KSEhICEgLTE4HELIOSICE0ZgklPyoROiotLSwyOzEJJysSLCglJxw2PDElJygXISQgJig="
    }

    public val fromSource: String = "from_broadcast_end"

    val moderatorFragment = LazyFactory2.create(
        AwS520S0100000_17_I1(this, 109)
    )

    val filterCommentFragment = LazyFactory2.create(
        AFwS138S0000000_17_I1.`get$arr$`(41)
    )

    var contentLayout: MeasureLinearLayout? = null
    var dismissView: View? = null

    override fun createParams(): DialogParams2 {
        val bundle: Bundle? = this.arguments
        var dim: Any? = null
        if (bundle != null) {
            try {
                dim = bundle.get("argument_dim")
            } catch (e: Exception) {
            } catch (oom: OutOfMemoryError) {
            }
        }
        if (dim == null) {
            dim = false
        }
        val theme = if (dim as Boolean) R.style.ai1 else R.style.ai0
        val params = DialogParams2(R.layout.gfi)
        params.flags = 0
        params.theme = theme
        params.margin = 18
        params.gravity = 80
        params.width = -1
        params.height = -2
        return params
    }

    override fun dismiss() {
        val context: Context? = this.context
        val systemService: Any? = if (context != null) {
            ViewUtils.systemService(context, "input_method")
        } else {
            null
        }
        if (systemService is InputMethodManager) {
            val view: View? = this.view
            systemService.hideSoftInputFromWindow(view?.windowToken, 0)
        }
        val channel: DataChannel? = DataChannelProvider.getChannel(this)
        if (AutoPostGuideRegistry.isAutoPostEnabled(channel) && channel != null) {
            channel.d41(BlockWordPairTypeToken::class.java, null)
        }
        super.dismiss()
    }

    override fun isSheet(): Boolean {
        return true
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        DataChannelProvider.getChannel(this)?.u53(
            this,
            BroadcastDialogPageCloseInternal::class.java,
            AwS551S0100000_17_I1(this, 157)
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        this.contentLayout = null
        this.dismissView = null
        EventReporter11.report(
            "broadcast_end_update_tns_onboarding_sheet_info",
            JSONObject(),
            System.currentTimeMillis(),
            false
        )
    }

    override fun onGetLayoutInflater(bundle: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(bundle)
        this.activity
        return inflater
    }

    override fun onStart() {
        super.onStart()
        this.dialog?.window?.let { window ->
            window.decorView?.let { decorView ->
                ViewTreeLifecycleOwner.set(decorView, this)
                ViewTreeViewModelStoreOwner.set(decorView, this)
                decorView.setTag(R.id.view_tree_saved_state_registry_owner, this)
            }
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        val measureLinearLayout = contentLayout ?: this.view?.findViewById<MeasureLinearLayout>(R.id.ouv).also {
            contentLayout = it
        }
        measureLinearLayout!!.setWindowInsetsEnable(true)
        val view2 = dismissView ?: this.view?.findViewById<View>(R.id.vzq).also {
            dismissView = it
        }
        ViewUtils.bindClickListener(
            ClickActionListener(this, 57),
            view2
        )
        val args: Bundle? = this.arguments
        var initialPage: Any? = null
        if (args != null) {
            try {
                initialPage = args.get("argument_initial_page")
            } catch (e: Exception) {
            } catch (oom: OutOfMemoryError) {
            }
        }
        if (initialPage == null) {
            initialPage = BroadcastDialogPage.GUIDE
        }
        val page = initialPage as? BroadcastDialogPage ?: return
        val beginTransaction = childFragmentManager.beginTransaction()
        val fragment: Fragment = getPageFragment(page) ?: return
        beginTransaction.replace(R.id.akh, fragment)
        beginTransaction.commit()
        if (isAdded) {
            dataChannel?.u53(
                this,
                BroadcastDialogPageChannel::class.java,
                EndAdminSettingPageSwitcher(this)
            )
        }
        this.dialog?.window?.let { window ->
            WindowStyler.apply(window)
            window.addFlags(Int.MIN_VALUE)
            window.statusBarColor = 0
            window.navigationBarColor = -1
        }
    }

    override fun provideDataChannel(): DataChannel? {
        return dataChannel
    }

    // Returns the fragment for the given page; the DISMISS page closes the dialog instead.
    fun getPageFragment(page: BroadcastDialogPage): Fragment? {
        when (page) {
            BroadcastDialogPage.FILTER_COMMENT -> return filterCommentFragment.getValue() as Fragment
            BroadcastDialogPage.COMMUNITY_FLAGGED_FILTER -> return ServiceLocator7.get(IAdminSettingService::class.java).getFlaggedFilterFragment()
            BroadcastDialogPage.ADD_BLOCK_KEYWORDS -> return LiveCommentAddBlockKeywordsOptFragment(fromSource)
            BroadcastDialogPage.BLOCK_KEYWORDS_OPT -> return LiveCommentBlockKeywordsOptFragment(fromSource)
            BroadcastDialogPage.MANAGE_MODERATOR -> return moderatorFragment.getValue() as Fragment
            BroadcastDialogPage.EDIT_MODERATOR_PERMISSION -> return ModeratorPermissionEditFragment()
            BroadcastDialogPage.DISMISS -> dismiss()
            else -> {
            }
        }
        return null
    }
}
