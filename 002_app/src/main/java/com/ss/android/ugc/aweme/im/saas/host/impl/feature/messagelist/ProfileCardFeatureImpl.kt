/*
 * Adds profile details to a message-list card: it inflates the card layout, fills in a relation
 * label for a user id and sets up a follow button. The label needs a contact source, which is
 * loaded in one of two ways depending on lookupMode. Either the lazy holder or the contactSource
 * field caches the source across calls. The follow button is shown only for users whose follow
 * status is neither 1 nor 2. When it is shown, a "show_follow_button" event is sent.
 */
package com.ss.android.ugc.aweme.im.saas.host.impl.feature.messagelist

import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner

import app.ui.AccountService
import app.ui.AwemeIdUtils
import app.ui.ButtonStyle
import app.ui.ContactApiProvider
import app.ui.ContactSource
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.FeatureFlags
import app.ui.FollowClickInterceptor
import app.ui.FollowTracker
import app.ui.LabelStyle
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.ParamMap
import app.ui.RelationButtonParams
import app.ui.ScreenUtils
import app.ui.ViewUtils

import com.ss.android.ugc.aweme.im.saas.host.api.feature.messagelist.ProfileCardFeature
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.relation.follow.ui.RelationButton
import com.ss.android.ugc.aweme.relation.label.RelationLabelTextView

import online.lihon.tiktok.R

class ProfileCardFeatureImpl : ProfileCardFeature {

    // A negative mode resolves the contact source lazily; otherwise it is cached on first use.
    val lookupMode: Int = FeatureFlags.flag

    /**
     * Only created when lookupMode is negative; in that case bindLabel reads the source through it
     * and never touches contactSource.
     */
    val lazyContacts: LazyValue<ContactSource?>? = if (lookupMode < 0) {
        LazyFactory.create { ContactApiProvider.provide()?.loadSource() }
    } else null

    /**
     * The cache used when lookupMode is zero or positive. It stays null, and the load is retried
     * on the next bindLabel, while loadSource returns null or no provider exists.
     */
    var contactSource: ContactSource? = null

    override fun hideButton(button: RelationButton?) {
        button?.apply { ViewUtils.setGone(8, this) }
    }

    override fun inflateCard(parent: ViewGroup): View {
        // Inflates without attaching and then adds the view by hand. The returned value is the
        // card itself, not the parent.
        val layout = ViewUtils.inflate(
            ViewUtils.layoutInflater(parent.context),
            R.layout.cvl,
            parent,
            /* attachToRoot = */ false
        )
        parent.addView(layout)
        return layout
    }

    override fun bindLabel(label: View, uid: String) {
        // If no source can be obtained, or the uid has no match, the label is left exactly as it
        // was.
        val parsedContactSource = if (lookupMode < 0) {
            lazyContacts?.value
        } else {
            contactSource ?: ContactApiProvider.provide()?.loadSource().also {
                contactSource = it
            }
        } ?: return

        val labelInfo = parsedContactSource.findMatch(uid) ?: return

        (label as? RelationLabelTextView)?.run {
            // Caps the width at the full screen width minus a scaled 32 dp margin, so a long label
            // cannot run past the screen edge.
            maxWidth =
                ScreenUtils.screenWidth(context) - DimenUtils.scale(DpConverter.dp(32))
            RelationLabelTextView.bindLabel(this, labelInfo, LabelStyle.DETAIL_OUTLINE_SHADOW_STYLE)
            ViewUtils.showView(this, 0)
        }
    }

    override fun bindFollowButton(user: User, button: RelationButton?, owner: LifecycleOwner?) {
        if (button !is RelationButton || button == null) return
        if (user.followStatus == 1 ||
            user.followStatus == 2
        ) {
            hideButton(button)
            return
        }
        // A button that is already visible is treated as bound. This stops a repeat bind from
        // rebuilding the model and sending the show event again.
        if (button.visibility == View.VISIBLE) {
            return
        }
        button.bindModel(
            RelationButtonParams(user).apply {
                relationButtonStyle = ButtonStyle.FRIENDS
                lifecycleOwner = owner
                showIcon = false
            }.build()
        )
        // A followerStatus of 1 selects the follow-back variant, both for this tracker tag and for
        // follow_type below.
        val tag = if (user.followerStatus == 1) {
            "follow_back_button"
        } else {
            "follow_button"
        }
        // Stores a factory rather than a tracker, so a FollowTracker is only built when the button
        // asks for one.
        button.tracker = {
            FollowTracker(user, tag)
        }
        button.followClickInterceptor = FollowClickInterceptor(
            button,
            user,
            null
        )
        ViewUtils.showButton(button, 0)
        val followType = if (user.followerStatus == 1)
            "follow_back" else "follow"
        val userType = AwemeIdUtils.userType(user)
        // Null ids, rec types and user types are sent as empty strings, so every key is always
        // present in the event.
        val toUserId = user.uid ?: ""
        val recType = user.accurateRecType
        AccountService.eventSender().sendEvent(
            "show_follow_button",
            ParamMap<String, String>().apply {
                put("enter_from", "chat")
                put("to_user_id", toUserId)
                put("follow_type", followType)
                put("rec_type", recType ?: "")
                put("to_user_type", userType ?: "")
            }
        )
    }
}
