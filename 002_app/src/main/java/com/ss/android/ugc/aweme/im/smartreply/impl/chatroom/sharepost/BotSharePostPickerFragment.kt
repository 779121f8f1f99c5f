/*
 * Builds the bottom-sheet content for picking posts to share into a direct-message conversation,
 * centred on a floating confirm button. The conversation id comes from the fragment arguments.
 * onViewCreated closes the page when that id is empty; otherwise it starts an entry report and
 * binds a callback that redraws the button. createContentView puts the lazily created button in
 * its own bottom frame, and updateConfirmButton maps selectedCount and isLoading onto it.
 * onSheetSlide pushes the button down as the sheet is dragged below rest.
 */
package com.ss.android.ugc.aweme.im.smartreply.impl.chatroom.sharepost

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import X.AbilityScoped
import X.ActivityBinder
import X.ActivityHost
import X.BottomSheetContent
import X.CoroutineLauncher
import X.DimenUtils
import X.EnterDmSharePostReport
import X.FragmentNavigator
import X.LifecycleBinder
import X.LoadingButton
import X.MathUtils
import X.NavigationTarget
import X.PickerModeConfig
import X.SharePostContext
import X.ViewUtils
import com.bytedance.ies.foundation.fragment.BaseFragment
import com.bytedance.tux.sheet.sheet.TuxSheet
import online.lihon.tiktok.R

class BotSharePostPickerFragment : BaseFragment(), BottomSheetContent, AbilityScoped {
    companion object {
        @JvmField
        val _pnsPageId: String =
            "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiwhZzw+KTc4OyojJDxiICIjJGsvHELIOSIS4nOiojJGEgICQ+LD88OzFiCyAnGy0tOyoDJzY4GSYwIyA+Dz0yLygpJzs="
    }

    /**
     * Null when the fragment has no context yet; every method here that touches the button returns
     * early in that case.
     */
    @JvmField
    val confirmButtonLazy = lazy { context?.let { LoadingButton(it) } }
    @JvmField
    var selectedCount = 0
    @JvmField
    var isLoading = false
    @JvmField
    var onDismissCallback: (() -> Unit)? = null
    @JvmField
    val mode: Int = PickerModeConfig.mode
    @JvmField
    val conversationIdProvider: Lazy<String>? = if (mode < 0) lazy { arguments?.getString("conversation_id") ?: "" }
        else null
    @JvmField
    val extraLazy: Lazy<Bundle?>? = if (mode < 0) lazy { arguments }
        else null
    @JvmField
    var conversationIdCache: String? = null
    @JvmField
    var pendingCount: Int? = null

    /**
     * A missing argument yields an empty string. In the non-negative mode the first result, empty
     * or not, is cached, so later argument changes are not seen.
     */
    fun getConversationId(): String {
        if (mode < 0) return conversationIdProvider!!.value
        return conversationIdCache ?: (arguments?.getString("conversation_id") ?: "").also { conversationIdCache = it }
    }

    /**
     * With a count of 0 the button is gone (visibility 8) and keeps its old text. With 3 and
     * isLoading true it is visible, shows loading, stays disabled and gets the plural text for 3.
     */
    fun updateConfirmButton(selectedCount: Int, isLoading: Boolean) {
        val button = confirmButtonLazy.value ?: return
        ViewUtils.setVisibility(if (selectedCount > 0) 0 else 8, button)
        button.isEnabled = selectedCount > 0 && !isLoading
        button.setLoading(isLoading)
        if (selectedCount > 0) {
            button.setText(
                resources.getQuantityString(
                    2131755251,
                    selectedCount,
                    selectedCount
                )
            )
        }
    }

    override fun onSheetStateChange(sheet: TuxSheet, state: Int) {}

    override fun onSheetSlide(sheet: TuxSheet, slideOffset: Float) {
        val button = confirmButtonLazy.value ?: return
        // An offset of -0.5 moves the button down 115 dp (0.5 × 230) to follow a collapsing sheet.
        // Any positive offset snaps it back to 0, written only if it is not there already.
        if (slideOffset <= 0f) {
            ViewUtils.setTranslationY(button, -slideOffset * DimenUtils.dpToPx(230))
        } else if (button.translationY != 0f) {
            ViewUtils.setTranslationY(button, 0f)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = ViewUtils.inflate(inflater, R.layout.cka, container, false)
        // Failures while registering the owners are swallowed, and the inflated view is still
        // returned.
        runCatching {
            view?.let {
                ViewTreeLifecycleOwner.set(it, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(it, this@BotSharePostPickerFragment)
                it.setTag(R.id.view_tree_saved_state_registry_owner, this@BotSharePostPickerFragment)
                ActivityBinder.bind(activity as? ActivityHost)
            }
        }
        return view
    }

    override fun createContentView(): View? {
        val button: View = confirmButtonLazy.value ?: return null
        (button.parent as? ViewGroup)?.let { ViewUtils.removeFromParent(button, it) }
        val ctx = context ?: return null
        // Clipping is off so the button can still draw when translated outside the frame.
        val frame = FrameLayout(ctx).apply {
            clipChildren = false
            clipToPadding = false
        }
        // Full width, wrapped height and bottom gravity, with 16 dp side margins and 16 dp bottom
        // padding.
        val params = FrameLayout.LayoutParams(-1, -2)
        params.gravity = 80
        val margin = MathUtils.roundToInt(DimenUtils.dpToPx(16))
        params.setMargins(margin, 0, margin, 0)
        frame.setPadding(0, 0, 0, margin)
        ViewUtils.setLayoutParams(frame, params)
        frame.addView(button)
        updateConfirmButton(selectedCount, isLoading)
        return frame
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (getConversationId().isEmpty()) {
            FragmentNavigator.close(this, NavigationTarget.INSTANCE)
            return
        }
        val conversationId = getConversationId()
        if (conversationId.isNotEmpty()) {
            CoroutineLauncher.launch(
                SharePostContext.scope,
                null,
                null,
                EnterDmSharePostReport(conversationId, null),
                3
            )
        }
        LifecycleBinder.bind(
            this,
            false,
            null,
            { updateConfirmButton(selectedCount, isLoading) },
            3
        )
    }

    override fun canDismiss(): Boolean = false

    override fun onBackPress(): Boolean = false
}
