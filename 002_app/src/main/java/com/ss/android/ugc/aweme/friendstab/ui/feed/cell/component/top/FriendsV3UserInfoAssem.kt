/*
 * Binds the top row of a friends feed cell: author name, verify badge, a photo count badge, post
 * time, a streak view and a relation label. onViewCreated runs first and styles the badge and
 * label, attaches click listeners and, behind FeatureGate, creates the streak view that onBind
 * later fills. onBind reads each item and sets text and visibility. One ExperimentHelper3 check
 * decides between the two: when it is on, the photo badge is hidden and the time is shown; when it
 * is off, the badge is computed and the time is hidden.
 */
package com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.top

import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import app.ui.AppContextHolder2
import app.ui.AttrResolver
import app.ui.AwemeCountChecker
import app.ui.AwemeFeedItem
import app.ui.AwemeUtils
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.ExperimentHelper3
import app.ui.FeatureFlags118
import app.ui.FeatureGate
import app.ui.FriendsFeedItem
import app.ui.FriendsV3PhotoItem
import app.ui.ListUtils11
import app.ui.PhotoModeImageUtils
import app.ui.RelativeTimeFormatter
import app.ui.StreakServiceHolder
import app.ui.StreakType
import app.ui.StreakView
import app.ui.TimeFormatter3
import app.ui.UserNameFormatter
import app.ui.VerifyBadgeBinder
import app.ui.VersionGate
import app.ui.ViewFactory6
import app.ui.ViewUtils
import app.ui.ViewUtils2
import app.ui.ViewUtils7

import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.widget.RadiusLayout
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.feed.model.isScheduleVideo
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.base.BaseFriendsV3CellUISlotAssem
import com.ss.android.ugc.aweme.profile.model.MatchedFriendStruct
import com.ss.android.ugc.aweme.relation.label.RelationLabelTextView
import com.ss.android.ugc.aweme.utils.UserVerify

import kotlin.jvm.internal.AwS138S0101000_26_I1
import kotlin.jvm.internal.AwS152S1100000_26_I1
import kotlin.jvm.internal.AwS529S0100000_26_I1
import kotlin.jvm.internal.AwS560S0100000_26_I1

import online.lihon.tiktok.R

import app.listeners.ClickDispatchListener
import app.listeners.FriendsBannerClickListener

class FriendsV3UserInfoAssem : BaseFriendsV3CellUISlotAssem() {
    /**
     * Stays null unless onViewCreated ran with FeatureGate on and a non-null context; onBind skips
     * the streak binding while it is null.
     */
    var streakView: StreakView? = null
    /**
     * Each view is resolved on first access by the shared initializer with its own number; NONE
     * mode adds no locking, so these must be read from a single thread.
     */
    val nameView by lazy(LazyThreadSafetyMode.NONE, AwS529S0100000_26_I1(this, 595))
    val verifyBadgeView by lazy(LazyThreadSafetyMode.NONE, AwS529S0100000_26_I1(this, 602))
    val radiusLayoutView by lazy(LazyThreadSafetyMode.NONE, AwS529S0100000_26_I1(this, 596))
    val extraView by lazy(LazyThreadSafetyMode.NONE, AwS529S0100000_26_I1(this, 597))
    val timeView by lazy(LazyThreadSafetyMode.NONE, AwS529S0100000_26_I1(this, 601))
    val extraLazyView by lazy(LazyThreadSafetyMode.NONE, AwS529S0100000_26_I1(this, 600))
    val relationLabel by lazy(LazyThreadSafetyMode.NONE, AwS529S0100000_26_I1(this, 599))

    /**
     * Reads the author from the holder's current item rather than from an onBind argument; it
     * returns null when the author or its matched friend struct is absent.
     */
    fun getMatchedFriend(): MatchedFriendStruct? {
        val holder = contentHolder
        val author = (holder?.item as AwemeFeedItem).getAuthor()
        return author?.matchedFriendStruct
    }

    fun getRelationLabelView(): RelationLabelTextView {
        return relationLabel as RelationLabelTextView
    }

    /**
     * Wraps the parent's inflation in a slot trace that uses the same layout getLayoutId returns.
     */
    override fun initLayout() {
        ViewFactory6.runInSlotTrace(this, R.layout.ce9) { super.initLayout() }
    }

    override fun getLayoutId(): Int {
        return R.layout.ce9
    }

    /**
     * Only a non-empty list counts as data.
     */
    override fun hasData(list: List<*>?): Boolean {
        return !ListUtils11.isEmpty(list)
    }

    override fun onBind(item: Any) {
        val awemeFeedItem = item as AwemeFeedItem
        val nameTextView = nameView as TextView
        val author = awemeFeedItem.getAuthor()
        // A missing author gives null, which clears the name text.
        val name: String? = if (author != null) {
            UserNameFormatter.format(author, true)
        } else {
            null
        }
        nameTextView.setText(name)
        val verifyUser = awemeFeedItem.getAuthor()
        // The badge decision uses only the author's custom verify text and enterprise reason;
        // without an author the badge is hidden.
        val showVerifyBadge = if (verifyUser != null) {
            VerifyBadgeBinder.shouldShowVerifyBadge(
                UserVerify(null, verifyUser.customVerify, verifyUser.enterpriseVerifyReason, -1)
            )
        } else {
            false
        }
        ViewUtils7.setVisible(verifyBadgeView as View, showVerifyBadge)
        if (ExperimentHelper3.isEnabled()) {
            ViewUtils7.setVisible(radiusLayoutView as View, false)
        } else {
            // Photo count badge, only for photo items of the friends feed
            var photoCount = 0
            // Both type checks must pass; otherwise, or when photo mode text is shown instead,
            // photoCount stays 0 and the badge is hidden.
            if (awemeFeedItem is FriendsFeedItem && awemeFeedItem is FriendsV3PhotoItem) {
                val params = awemeFeedItem as VideoItemParams
                if (!PhotoModeImageUtils.shouldShowPhotoModeText(params.aweme)) {
                    photoCount = AwemeCountChecker.count(params.aweme)
                }
            }
            // Example: a photo item with 3 images that isImageAweme rejects shows the badge, and
            // the count is passed along with this; the same item with isImageAweme true stays
            // hidden.
            ViewUtils7.setVisibleIf(
                radiusLayoutView as View,
                photoCount > 0 && !AwemeUtils.isImageAweme(awemeFeedItem.aweme),
                AwS138S0101000_26_I1(this, photoCount, 3)
            )
        }
        if (!ExperimentHelper3.isEnabled()) {
            // 8 is View.GONE; clearing the text also keeps a time from an earlier bound item from
            // lingering.
            ViewUtils.setVisibility(timeView as TuxTextView, 8)
            (timeView as TextView).setText("")
        } else {
            val aweme = awemeFeedItem.aweme
            var timeText: String? = null
            // createTime is in seconds; zero, negative or scheduled posts get no time text.
            if (aweme != null && aweme.createTime > 0L && !aweme.isScheduleVideo()) {
                // Example: createTime 1,000 gives 1,000,000 ms for the formatters.
                val createTimeMillis = aweme.createTime * 1000L
                // VersionGate picks the relative formatter; otherwise the context-based formatter
                // is used.
                timeText = if (VersionGate.isVersionNotZero()) {
                    RelativeTimeFormatter.formatRelative(createTimeMillis)
                } else {
                    TimeFormatter3.format(createTimeMillis, AppContextHolder2.getContext())
                }
                // An empty result is turned into null so the visibility check below treats both
                // alike.
                if (TextUtils.isEmpty(timeText)) {
                    timeText = null
                }
            }
            ViewUtils7.setVisibleIf(
                timeView as View,
                !(timeText == null || timeText.length == 0),
                AwS152S1100000_26_I1(this, timeText, 1)
            )
        }
        // The streak is bound only when the gate is on, the holder's author has a non-empty uid
        // and the view was created in onViewCreated.
        if (FeatureGate.isEnabled()) {
            val holder = contentHolder
            val streakUser = (holder?.item as AwemeFeedItem).getAuthor()
            if (streakUser != null) {
                val uid = streakUser.uid
                if (uid != null && uid.length != 0) {
                    val currentStreakView = streakView
                    if (currentStreakView != null) {
                        currentStreakView.bindUser(1, uid, null, true)
                    }
                }
            }
        }
        // The relation label shows exactly when the author has a matched friend.
        ViewUtils7.setVisibleIf(getRelationLabelView(), getMatchedFriend() != null, AwS529S0100000_26_I1(this, 1352))
    }

    override fun onViewCreated(view: View) {
        val radiusLayout = radiusLayoutView as RadiusLayout
        // Rounds the photo badge corners to 4dp converted to pixels.
        radiusLayout.setRadius(DimenUtils.toPx(DpConverter.toDp(4)).toFloat())
        val nameTextView = nameView as View
        // The name and the relation label each get their own click listener here, once per view,
        // not on every bind.
        ViewUtils.bindClickListener(ClickDispatchListener(this, 21), nameTextView)
        val relationLabelTextView = getRelationLabelView()
        ViewUtils.bindClickListener(FriendsBannerClickListener(this, 0), relationLabelTextView)
        if (FeatureGate.isEnabled()) {
            val context = getContext_2()
            if (context != null) {
                streakView = StreakServiceHolder.getService()
                    .createStreakView(context, StreakType.FRIENDS, AwS560S0100000_26_I1(this, 403))
            }
        }
        // Styles the relation label as a rounded pill with 4dp corners, 4dp horizontal and 2dp
        // vertical padding.
        if (FeatureFlags118.isEnabled()) {
            val labelContext = getRelationLabelView().context
            if (labelContext != null) {
                val labelView: View = getRelationLabelView()
                val background = GradientDrawable()
                background.cornerRadius = DimenUtils.toPx(DpConverter.toDp(4)).toFloat()
                val backgroundColor = AttrResolver.resolveColor(R.attr.a25, labelContext)
                // An unresolved theme color falls back to 0, which is a fully transparent color.
                background.setColor(backgroundColor ?: 0)
                labelView.background = background
                getRelationLabelView().setPaddingRelative(
                    DimenUtils.toPx(DpConverter.toDp(4)),
                    DimenUtils.toPx(DpConverter.toDp(2)),
                    DimenUtils.toPx(DpConverter.toDp(4)),
                    DimenUtils.toPx(DpConverter.toDp(2))
                )
                val sizedLabelView: View = getRelationLabelView()
                val layoutParams = getRelationLabelView().layoutParams
                if (layoutParams != null) {
                    // -2 is WRAP_CONTENT, so the label's height follows its padded text.
                    layoutParams.height = -2
                }
                ViewUtils2.refreshLayout(sizedLabelView)
                // Assigning the params back makes the view pick up the new height.
                sizedLabelView.layoutParams = layoutParams
            }
        }
    }
}
