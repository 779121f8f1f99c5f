/*
 * A loading footer for a power list that inflates its own layout, finds an icon, spinner and text
 * view, and subscribes to the avatar view model's selection property. Each selection update calls
 * applyEnabledAlpha, which sets the icon and text opacity.
 */
package com.ss.android.ugc.profile.business.ur.aigc

import common.AvatarSelectionProperty
import common.ViewUtils
import common.assemViewModel

import android.view.View
import android.view.ViewGroup

import com.bytedance.ies.powerlist.footer.PowerLoadingCell
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.status.loading.TuxSpinner

import online.lihon.tiktok.R

class ProfileAigcChooseAvatarFooterCell : PowerLoadingCell() {

    val vm: ProfileAigcAvatarViewModel by assemViewModel()

    var iconView: TuxIconView? = null
    /**
     * Found with the other views, but applyEnabledAlpha never changes its opacity.
     */
    var spinner: TuxSpinner? = null
    var textView: TuxTextView? = null

    public override fun onItemViewCreated() {
        super.onItemViewCreated()

        iconView = itemView.findViewById(R.id.oa5)
        spinner = itemView.findViewById(R.id.wzb)
        textView = itemView.findViewById(R.id.text)

        // The views are found before subscribing, so applyEnabledAlpha can reach them on its first
        // call.
        ProfileAigcAvatarViewModel.observeSelection(vm, AvatarSelectionProperty.INSTANCE, this, ::applyEnabledAlpha)
    }

    // Shows the footer at full opacity when enabled, dimmed otherwise.
    fun applyEnabledAlpha(enabled: Boolean) {
        if (enabled) {
            ViewUtils.setIconAlpha(iconView, 1f)
            ViewUtils.setTextAlpha(textView, 1f)
            return
        }
        // Disabled state: the icon and text are both set to 0.5.
        ViewUtils.setIconAlpha(iconView, 0.5f)
        ViewUtils.setTextAlpha(textView, 0.5f)
    }

    public override fun onCreateItemView(parent: ViewGroup): View {
        // Passes the parent with false, so the list, not this call, attaches the view.
        return ViewUtils.inflate(ViewUtils.layoutInflaterOf(parent.context), R.layout.eiw, parent, false)
    }
}
