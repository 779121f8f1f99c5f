/*
 * Binds one row of the search list. It inflates the row layout and sets the name and a relation
 * button forced to the message style. Row, avatar and more-icon clicks are passed to
 * MufSearchActions, and the avatar loads as a circle with a default placeholder. The more icon
 * becomes visible only when the three-dot option is enabled.
 */
package com.ss.android.ugc.aweme.relation.fragment.muflist

import app.ui.ButtonStyle
import app.ui.CircleOptions
import app.ui.ImageDisplayOptions
import app.ui.ImageLoader
import app.ui.MufRelationConfig
import app.ui.MufSearchActions
import app.ui.MufSearchItem
import app.ui.RelationButtonParams
import app.ui.TuxIconParams
import app.ui.UrlModelConverter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.base.ui.SmartAvatarImageView
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.aweme.relation.follow.ui.RelationButton

import online.lihon.tiktok.R

/**
 * MUF-List页Cell
 */
class MufSearchCell : PowerCell<MufSearchItem>() {

    /**
     * Each view is looked up on first access, after itemView has been created by onCreateItemView.
     */
    val avatarView by lazy { itemView.findViewById<SmartAvatarImageView>(R.id.searchResultAvatar) }
    val nameView by lazy { itemView.findViewById<TextView>(R.id.searchResultName) }
    val relationButton by lazy { itemView.findViewById<RelationButton>(R.id.searchResultRelationBtn) }
    val moreIconView by lazy { itemView.findViewById<TuxIconView>(R.id.searchResultMoreBtn) }

    private val viewModel by mufListPageAssemVM()

    override fun onCreateItemView(parent: ViewGroup): View {
        // attachToRoot is false, so the inflated view takes its layout params from the parent
        // without being added to it here.
        return LayoutInflater.from(parent.context).inflate(R.layout.cc1, parent, false)
    }

    override fun onBindItemView(item: MufSearchItem) {
        super.onBindItemView(item)

        nameView.text = item.name

        relationButton.bindModel(
            RelationButtonParams(
                user = IMUser.toUser(item.user)
            ).apply {
                // The style must be set before build(), because the built params are what the
                // button receives.
                finalButtonStyle = ButtonStyle.MESSAGE
            }.build()
        )
        relationButton.setTracker { MufSearchActions.trackParams(item) }

        itemView.setOnClickListener { MufSearchActions.onItemClick(this, item) }

        avatarView.setOnClickListener { MufSearchActions.onAvatarClick(this) }

        // The request gets its placeholder, circle display and animation settings before display()
        // starts the load.
        val request = ImageLoader.load(UrlModelConverter.convert(item.user.avatarThumb))
        request.into(avatarView)
        val placeholderParams = TuxIconParams()
        placeholderParams.icon = R.raw.icon_color_default_avatar
        request.placeholder(placeholderParams.build(itemView.context))
        val circleOptions = CircleOptions()
        circleOptions.roundAsCircle = true
        request.displayOptions = ImageDisplayOptions(circleOptions)
        request.autoPlayAnimations = true
        request.display()

        // The converted user is created once per bind and captured by the more-icon click handler.
        val detailItem = IMUser.toUser(item.user)
        // Only the visibility depends on the option; the click listener below is attached in every
        // case.
        if (MufRelationConfig.instance.isMufThreeDotEnabled()) {
            moreIconView.visibility = View.VISIBLE
        }
        moreIconView.setOnClickListener { MufSearchActions.onMoreClick(detailItem, this) }
    }
}
