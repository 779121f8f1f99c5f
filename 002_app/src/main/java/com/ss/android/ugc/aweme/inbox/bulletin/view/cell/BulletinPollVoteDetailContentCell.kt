/*
 * Shows one voter in a poll vote detail list: the avatar and nickname of the item's user. Clicking
 * the avatar asks the detail list view model to open that user's profile. The view model comes
 * from a factory that is built once per cell and then cached; it maps
 * BulletinPollVoteDetailListViewModel to a no-argument creator and falls back to the default
 * factory. The click listener is attached once in onItemViewCreated, while onBindItemView reloads
 * the image and text for each item.
 */
package com.ss.android.ugc.aweme.inbox.bulletin.view.cell

import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.bytedance.ies.powerlist.PowerCell
import com.ss.android.ugc.aweme.base.ui.SmartAvatarImageView
import com.ss.android.ugc.aweme.inbox.bulletin.BulletinFragmentScope
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinPollVoteDetailListViewModel
import common.AbilityBinder
import common.AbilityBinding
import common.AbilityHost
import common.AvatarUrlMapper
import app.ui.BulletinPollVoteItem
import common.ImageLoader
import common.ImageViewTarget
import common.ParentScopes
import common.ViewHooks
import common.ViewModelCreatorFactory
import online.lihon.tiktok.R

class BulletinPollVoteDetailContentCell : PowerCell<BulletinPollVoteItem>(), AbilityBinder {
    private val vm: BulletinPollVoteDetailListViewModel by assemViewModel()
    private var cachedFactory: ViewModelProvider.Factory? = null
    var abilityHost: AbilityHost? = null
    var abilityBinding: AbilityBinding? = null

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        val defaultFactory = super.getDefaultViewModelProviderFactory()
        // Double-checked caching: the unlocked read returns an existing factory quickly, and the
        // second check inside the lock keeps two threads from each building one.
        cachedFactory?.let { return it }
        synchronized(this) {
            cachedFactory?.let { return it }
            // The array pairs the view model class with a lambda that constructs it.
            val creators = arrayOf<Any>(
                BulletinPollVoteDetailListViewModel::class.java,
                { BulletinPollVoteDetailListViewModel() }
            )
            return ViewModelCreatorFactory(creators, defaultFactory).also { cachedFactory = it }
        }
    }

    override fun onItemViewCreated() {
        super.onItemViewCreated()
        itemView.findViewById<SmartAvatarImageView>(
            R.id.d_l
        )?.let {
            ViewHooks.setAvatarClickListener(it, View.OnClickListener { v -> vm.openUserProfile(v) })
        }
    }

    override fun onBindItemView(item: BulletinPollVoteItem) {
        super.onBindItemView(item)
        // The nickname is also set only inside this block, so an item without an avatar thumbnail
        // leaves both the image and the text as they were.
        item.user.avatarThumb?.let {
            val request = ImageLoader.load(AvatarUrlMapper.map(it))
            request.into(itemView.findViewById<View>(R.id.d_l) as ImageViewTarget?)
            ViewHooks.submitImageRequest(request)
            itemView.findViewById<TextView>(
                R.id.d_m
            ).text = item.user.nickname ?: ""
        }
    }

    override fun checkParentScope() {
        ParentScopes.check(this, arrayOf<Class<*>>(BulletinFragmentScope::class.java))
    }

    override val layoutId: Int
        get() = R.layout.a84
    override val parentScopes: MutableList<Class<*>>
        get() = mutableListOf(
            BulletinFragmentScope::class.java
        )
}
