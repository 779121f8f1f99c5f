/*
 * Provides the emoji/keyboard toggle button used in the bulletin input bar. createIconView builds
 * a TuxIconView sized in dp with the current emojiIcon, and both icon builders tint with iconColor
 * when it is set, otherwise with theme attribute a2a. refreshIcon launches UpdateIconJob on the
 * lifecycle scope, and onViewCreated hands the icon view and the click handler to the scope's
 * InputEmojiButtonAbility.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.button.emojibutton

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.ui.AbilityLocator
import app.ui.CoroutineLauncher
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.TuxIconParams
import app.ui.UpdateIconJob
import app.ui.ViewUtils
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.im.ability.InputEmojiButtonAbility
import com.ss.android.ugc.aweme.im.chatroom.input.components.stickerbtn.InputEmojiButtonUIAssem
import online.lihon.tiktok.R

class BulletinInputEmojiButtonUIAssem : InputEmojiButtonUIAssem() {
    /**
     * Read only when icon params are built, so setting it does not restyle an icon already shown;
     * it affects params built afterwards.
     */
    var iconColor: Int? = null

    override fun createIconView(): View {
        // Throws if the assem has no context when the view is created.
        return TuxIconView(requireNotNull(contextOrNull)).apply {
            ViewUtils.setLayoutParams(
                this,
                ViewGroup.LayoutParams(
                    DimenUtils.toPx(DpConverter.toDp(36)),
                    DimenUtils.toPx(DpConverter.toDp(36))
                )
            )
            // A 36dp square with 6dp padding on each side leaves a 24dp area for the glyph.
            val padding = DimenUtils.toPx(DpConverter.toDp(6))
            setPadding(padding, padding, padding, padding)
            setTuxIcon(emojiIcon())
            contentDescription = context.getString(R.string.emoji_btn)
        }
    }

    override fun emojiIcon(): TuxIconParams = TuxIconParams().apply {
        iconRes = R.raw.icon_emoji
        val color = iconColor
        if (color != null) {
            tintColor = color
        } else {
            colorAttr = R.attr.a2a
        }
    }

    override fun keyboardIcon(): TuxIconParams = TuxIconParams().apply {
        iconRes = R.raw.icon_keyboard_circle
        val color = iconColor
        if (color != null) {
            tintColor = color
        } else {
            colorAttr = R.attr.a2a
        }
    }

    override fun refreshIcon() {
        CoroutineLauncher.launch(lifecycleScope, block = UpdateIconJob(this, null))
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // Found twice in the same scope; if the ability is absent, both the view hand-off and the
        // click wiring are skipped without error.
        AbilityLocator.find(AbilityLocator.scopeOf(this), InputEmojiButtonAbility::class.java, null)
            ?.setEmojiIconView(iconView)
        AbilityLocator.find(AbilityLocator.scopeOf(this), InputEmojiButtonAbility::class.java, null)
            ?.setOnEmojiClickListener {
                onIconClick()
            }
    }
}
