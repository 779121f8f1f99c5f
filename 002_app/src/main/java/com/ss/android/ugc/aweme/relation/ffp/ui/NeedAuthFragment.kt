/*
 * Shows a page asking the user to grant contact or Facebook access, hiding each request row whose
 * channel is already granted. setupViews snapshots grant states, binds the avatar, the highlighted
 * title and the click handlers, and logs an "authorize" event unless the page was reached by going
 * back. onShowAgain takes a new snapshot and refreshes the rows. onResume compares live grants
 * with the snapshot and, for a channel that went from denied to granted, asks the main VM to
 * navigate to RecFriendsFragment.
 */
package com.ss.android.ugc.aweme.relation.ffp.ui

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.ui.ActionButton
import app.ui.AuthState
import app.ui.DarkModeChecker
import app.ui.DpConverter
import app.ui.FfpEventLogger
import app.ui.GradientDrawableBuilder
import app.ui.ImageLoader
import app.ui.Logger
import app.ui.MainVMSetting
import app.ui.PrivacySettingLauncher
import app.ui.ServiceLocator
import app.ui.ShareChannel
import app.ui.UrlModelConverter
import app.ui.UserService
import app.ui.ViewUtils
import com.bytedance.lighten.loader.SmartImageView
import com.ss.android.ugc.aweme.relation.ffp.vm.FFPMainFragmentVM
import kotlin.reflect.KClass
import online.lihon.tiktok.R

class NeedAuthFragment : FFPBaseFragment() {
    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjcpJSHELIOS4nISoiZyk1OGs5IGEdLSAoCDonIAM+KCg+LSs4"
    }

    /**
     * Cache used only when mainVMMode is zero or positive; getMainVM fills it on first use.
     */
    @JvmField
    var mainVM: FFPMainFragmentVM? = null

    /**
     * Assigned in setupViews, so updateLayoutVisibility and onResume must not run before
     * setupViews, or this throws UninitializedPropertyAccessException.
     */
    lateinit var contactLayout: LinearLayout

    lateinit var facebookLayout: LinearLayout

    /**
     * Read once at construction, so a later change to MainVMSetting.mode does not affect this
     * instance.
     */
    val mainVMMode = MainVMSetting.mode

    // A negative mode resolves the main VM lazily instead of caching it on first use
    val mainVMLazy: Lazy<FFPMainFragmentVM>? = if (mainVMMode < 0) lazy {
        ffpVM().mainFragmentVM()
    } else null

    /**
     * Snapshot of isGrant for each channel; a channel absent from the map reads as null, which is
     * not == false, so onResume never navigates for it.
     */
    val grantStates = mutableMapOf<ShareChannel, Boolean>()

    override val layoutId: Int
        get() = R.layout.cbp

    fun updateLayoutVisibility() {
        ViewUtils.setVisibility(if (ShareChannel.CONTACT.isGrant()) View.GONE else View.VISIBLE, contactLayout)
        ViewUtils.setVisibility(if (ShareChannel.FACEBOOK.isGrant()) View.GONE else View.VISIBLE, facebookLayout)
    }

    /**
     * Rebuilds the snapshot with one entry for every ShareChannel value.
     */
    fun refreshGrantStates() {
        grantStates.clear()
        grantStates += ShareChannel.values().associateWith {
            it.isGrant()
        }
    }

    override fun onResume() {
        super.onResume()
        // grantStates is not updated here, so the comparison is always against the snapshot from
        // setupViews or onShowAgain, e.g. contacts denied at setup and granted in a system dialog
        // while paused triggers navigation on return.
        ShareChannel.values().forEach {
            if (it.isGrant()) {
                if (grantStates[it] == false) {
                    getMainVM().navigateTo(RecFriendsFragment::class)
                }
            }
        }
        // Rows are refreshed even when no navigation happened, so a newly granted channel's row
        // disappears.
        updateLayoutVisibility()
    }

    override fun onShowAgain(fragmentClass: KClass<out Fragment>) {
        Logger.i("[ffp]", "Need Auth show again!")
        refreshGrantStates()
        updateLayoutVisibility()
        // 不记录返回事件
        if (!ffpVM().state.isFromBack) {
            FfpEventLogger("authorize", pageInfo().previousPage, pageInfo().newMafCount).report(null)
        }
    }

    override fun setupViews(view: View) {
        refreshGrantStates()

        // If curUser is null the avatar view is left without an image.
        val avatarView = view.findViewById<SmartImageView>(R.id.pqn)

        (ServiceLocator.getUserService() as UserService).curUser?.apply {
            ImageLoader.load(UrlModelConverter.convert(avatarThumb)).apply {
                into(avatarView)
                callerId("[ffp]")
                ViewUtils.submit(this)
            }
        }

        view.findViewById<View>(R.id.z37).apply {
            background = GradientDrawableBuilder().apply {
                color = context.getColor(R.color.fw)
                cornerRadius = DpConverter.dp2px(14)
            }.build(context)
        }

        view.findViewById<TextView>(R.id.title).apply {
            val a = getString(R.string.i18n_mBLp)
            val b = getString(R.string.i18n_DbWk)
            // Example: a = "Invite %s now", b = "friends" gives ind 7 and end 14, and the
            // formatted text "Invite friends now" gets the colour on "friends"; this assumes %s is
            // the first placeholder.
            val ind = a.indexOf("%s")
            val end = ind + b.length
            val ssb = SpannableStringBuilder(a.format(b))
            if (ind != -1 && ind <= end) {
                val span = ForegroundColorSpan(
                    DarkModeChecker.resolveColor(R.attr.a11, context)
                )
                // runCatching drops the span instead of crashing if the computed range does not
                // fit the formatted text.
                runCatching {
                    ssb.setSpan(
                        span,
                        ind,
                        end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
            setText(ssb)
        }

        // One AuthState shared by both request rows and the privacy settings button.
        val findFriendsAuth = AuthState(ffpVM().state.authState.enterFrom, "find_friends")

        // The local shadows the property; it is copied into the property below so
        // updateLayoutVisibility can reach it.
        val contactLayout =  view.findViewById<LinearLayout>(R.id.f0r).apply {
            ViewUtils.setVisibility(if (ShareChannel.CONTACT.isGrant()) View.GONE else View.VISIBLE, this)

            background = GradientDrawableBuilder().apply {
                cornerRadius = DpConverter.dp2px(10)
                color = context.getColor(R.color.mz)
            }.build(context)

            ViewUtils.setOnClick(this, View.OnClickListener {
                ffpVM().requestAuth(ShareChannel.CONTACT, findFriendsAuth)
            })
        }

        this.contactLayout = contactLayout


        val facebookLayout = view.findViewById<LinearLayout>(R.id.i75).apply {
            ViewUtils.setVisibility(if (ShareChannel.FACEBOOK.isGrant()) View.GONE else View.VISIBLE, this)

            background = GradientDrawableBuilder().apply {
                cornerRadius = DpConverter.dp2px(10)
                color = context.getColor(R.color.n0)
            }.build(context)

            ViewUtils.setOnClick(this, View.OnClickListener {
                ffpVM().requestAuth(ShareChannel.FACEBOOK, findFriendsAuth)
            })
        }

        this.facebookLayout = facebookLayout


        // Button opens privacy settings with the same auth context as the two rows.
        view.findViewById<ActionButton>(R.id.lll).apply {
            ViewUtils.setOnButtonClick(this, View.OnClickListener {
                PrivacySettingLauncher.open(context, findFriendsAuth)
            })
            setButtonVariant(1)
        }

        // 不记录返回事件
        if (!ffpVM().state.isFromBack) {
            FfpEventLogger("authorize", pageInfo().previousPage, pageInfo().newMafCount).report(null)
        }
    }

    /**
     * When mainVMMode is negative, mainVMLazy was created from the same value, so the !! cannot
     * fail; otherwise the VM is fetched once and kept in mainVM.
     */
    fun getMainVM(): FFPMainFragmentVM {
        if (mainVMMode < 0) {
            return mainVMLazy!!.value
        }
        var vm = mainVM
        if (vm == null) {
            vm = ffpVM().mainFragmentVM()
            mainVM = vm
        }
        return vm
    }
}
