/*
 * Hosts the emoji panel container for the share input and answers as a ChatSessionState. Its
 * getters return fixed values (zero timestamp, zero state, null count), and its setters and
 * onDismiss have empty bodies. onViewCreated passes the panel container to
 * StickerActionHost.setupObserver, along with a lambda that returns this assem.
 */
package com.ss.android.ugc.aweme.internalshare.impl.ui.iminput

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.ss.android.ugc.aweme.im.assem.BasePanelContainerAssem
import ui.Ability
import app.ui.AbilityProvider
import app.ui.ChatSessionState
import app.ui.StickerActionHost

class InternalShareEmojiPanelAssem :
    BasePanelContainerAssem(),
    ChatSessionState,
    AbilityProvider {

    override fun getTimestamp(): Long {
        return 0L
    }

    override fun setTimestamp(j: Long) {
    }

    override fun getState(): Int {
        return 0
    }

    override fun setState2(i: Int) {
    }

    override fun getCount(): Int? {
        return null
    }

    override fun setMode(i: Int) {
    }

    override fun setFlags(i: Int) {
    }

    override fun onDismiss() {
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // This cast throws if getPanelContainer returns null or a view that is not a ViewGroup.
        val group = getPanelContainer() as ViewGroup
        lifecycleScope
        StickerActionHost.setupObserver(group) { this }
    }

    // Answers only for the ability key with this hash
    override fun provideAbility(s: String): Ability? {
        if (s.hashCode() != 1313643522) {
            return null
        }
        return this
    }
}
