/*
 * Renders one review row in a PowerList: rating, nickname, text, relative time, localized country,
 * like count and heart, publish status, and the retry and loading indicators. A full bind fills
 * every field and then calls bindState and bindDigg, while a payload bind refreshes only those
 * two. Only the payload bind passes hasColor true, so only it recolors the like count. User
 * actions travel as ReviewAction values through submitReview to the fragment's ReviewViewModel,
 * and a long press on an idle review opens a two-item sheet menu. View references are looked up
 * once in onItemViewCreated and reused across binds.
 */
package com.ss.android.ugc.aweme.ad.comment.reviewtab.ui.powerlist

import app.ui.ErrorState
import app.ui.FallbackLogger
import app.ui.FragmentFinder
import app.ui.IdleState
import app.ui.ItemStatus
import app.ui.LoadingState
import app.ui.LoadingView
import app.ui.LogConfig
import app.ui.Logger
import app.ui.MainThreadPoster
import app.ui.MenuPanelBuilder
import app.ui.NetworkUtils
import app.ui.RatingView
import app.ui.RelativeTimeFormatter
import app.ui.ReviewAction
import app.ui.ReviewItem
import app.ui.SentState
import app.ui.SheetItem
import app.ui.ToastBuilder
import app.ui.TuxIconParams
import app.ui.ViewUtils

import Y.ACListenerS114S0200000_33_I1
import Y.ACListenerS160S0100000_33_I1
import Y.ARunnableS84S0200000_33_I1

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.animation.PathInterpolator

import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.IAccountUserService
import com.ss.android.ugc.aweme.ad.comment.reviewtab.model.Review
import com.ss.android.ugc.aweme.ad.comment.reviewtab.vm.ReviewViewModel
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

import java.util.Locale

import kotlin.jvm.internal.AwS398S0200000_33_I1
import kotlin.jvm.internal.AwS549S0100000_15_I1

import online.lihon.tiktok.R

class ReviewCell : PowerCell<ReviewItem>(), View.OnLongClickListener {
    @JvmField
    var ratingView: RatingView? = null
    @JvmField
    var nicknameView: TuxTextView? = null
    @JvmField
    var reviewTextView: TuxTextView? = null
    @JvmField
    var likeIcon: TuxIconView? = null
    @JvmField
    var likeCountView: TuxTextView? = null
    @JvmField
    var createTimeView: TuxTextView? = null
    @JvmField
    var countryView: TuxTextView? = null
    @JvmField
    var statusView: View? = null
    @JvmField
    var retryView: View? = null
    @JvmField
    var loadingView: LoadingView? = null

    /**
     * Runs once per created item view; after it, the cell itself handles long presses and a
     * runnable built from the item view and this cell is posted to the main thread.
     */
    override fun onItemViewCreated() {
        if (LogConfig.isInitialized()) {
            val tag = "ReviewCell"
            val enabled = LogConfig.isTagEnabled(tag)
            if (Logger.isDebugEnabled() || enabled) {
                Logger.log(3, tag, "onItemViewCreated", enabled)
            }
        } else {
            FallbackLogger.debug("ReviewCell", "onItemViewCreated")
        }
        ratingView = itemView.findViewById(R.id.trm)
        nicknameView = itemView.findViewById(R.id.tv_nick_name)
        reviewTextView = itemView.findViewById(R.id.tv_review)
        likeIcon = itemView.findViewById(R.id.m_v)
        likeCountView = itemView.findViewById(R.id.tv_like_count)
        createTimeView = itemView.findViewById(R.id.tv_create_time)
        statusView = itemView.findViewById(R.id.hyu)
        retryView = itemView.findViewById(R.id.tv_retry)
        loadingView = itemView.findViewById(R.id.uk6)
        countryView = itemView.findViewById(R.id.tv_country)
        val moreBtn = itemView.findViewById<View>(R.id.ncj)
        ViewUtils.bindClickListener(ACListenerS160S0100000_33_I1(this, 18), moreBtn)
        this.itemView.setOnLongClickListener(this)
        MainThreadPoster.post(ARunnableS84S0200000_33_I1(itemView, this, 6))
    }

    /**
     * Shows the like count and heart for the review's userDiggStatus. A liked review uses
     * attribute a2k and the filled heart; otherwise it uses a2a and the outline heart. The same
     * attribute tints the icon.
     */
    fun bindDigg(review: Review, hasColor: Boolean) {
        likeCountView?.text = review.diggCount.toString()
        val isDigg = review.userDiggStatus
        val color = if (isDigg) R.attr.a2k else R.attr.a2a
        if (hasColor) {
            likeCountView?.setTextColorRes(color)
        }
        // Each call replays the pop-in: alpha jumps straight to 1, and both scales grow from 0 to
        // 1 together over 300 ms.
        likeIcon?.let { icon ->
            val animatorDigg = ObjectAnimator.ofFloat(icon, "alpha", 0f, 1f).apply {
                duration = 0
            }
            val animatorX = ObjectAnimator.ofFloat(icon, "scaleX", 0f, 1f).apply {
                duration = 300
                // The second control point has y 1.56, which takes the curve past 1, so the icon
                // briefly grows beyond full size before settling.
                interpolator = PathInterpolator(0.34f, 1.56f, 0.64f, 1f)
            }
            val animatorY = ObjectAnimator.ofFloat(icon, "scaleY", 0f, 1f).apply {
                duration = 300
                interpolator = PathInterpolator(0.34f, 1.56f, 0.64f, 1f)
            }

            AnimatorSet().apply {
                play(animatorY).with(animatorX).with(animatorDigg)
            }.start()
        }

        likeIcon?.setTuxIcon(TuxIconParams().apply {
            iconRes = if (isDigg) {
                R.raw.icon_heart_fill
            } else {
                R.raw.icon_heart
            }
            tintColorRes = color
        })
    }

    /**
     * Shared by both bind paths, so the status, country, retry, text and loading views always
     * follow the item's current status and state.
     */
    fun bindState(item: ReviewItem) {
        statusView?.let {
            // INVISIBLE rather than GONE keeps the status view's space in the row when the item is
            // not IDLE.
            ViewUtils.setVisibility(if (item.status == ItemStatus.IDLE) View.VISIBLE else View.INVISIBLE, it)
        }
        // country
        item.run {
            // The country name is looked up in order. First comes a string resource named country_
            // plus the lowercased code, so "US" gives country_us. Next comes the code's display
            // name in the device's first locale, and last its English name. A null country clears
            // the text.
            countryView?.text = review.country?.let { country ->
                val context = itemView.context
                val resId = ViewUtils.getIdentifier(
                    context.resources,
                    "country_${country.lowercase(Locale.ROOT)}",
                    "string",
                    context.packageName
                )
                if (resId != 0) {
                    context.getString(resId)
                } else {
                    val countryContext =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            context.resources.configuration.locales[0]
                        } else {
                            context.resources.configuration.locale
                        }
                    val localeCountryName = Locale("", country).getDisplayCountry(countryContext)
                    if (localeCountryName.isNotEmpty()) {
                        localeCountryName
                    } else {
                        Locale("", country).getDisplayCountry(Locale.ENGLISH)
                    }
                }
            }
        }

        retryView?.let {
            ViewUtils.setVisibility(if (item.status == ItemStatus.PUBLISH_FAILED) View.VISIBLE else View.GONE, it)
        }
        // The retry listener is rebound on every bind, so it captures the current item rather than
        // the one from an earlier bind of this recycled cell.
        retryView?.let {
            ViewUtils.bindClickListener(ACListenerS114S0200000_33_I1(this, item, 7), it)
        }
        val state = item.state
        // Idle and Sent show the review text, and Error shows its message. Loading leaves whatever
        // text the view already had.
        when (state) {
            IdleState -> {
                reviewTextView?.text = item.review.text
            }

            is SentState -> {
                reviewTextView?.text = item.review.text
            }

            is ErrorState -> {
                reviewTextView?.text = state.msg
            }

            LoadingState -> {
            }
        }

        // The loading view is shown and animated only while the state is LoadingState; in every
        // other state it is hidden with GONE.
        val loading = state == LoadingState
        loadingView?.let {
            ViewUtils.setVisibility(if (loading) View.VISIBLE else View.GONE, it)
        }
        loadingView?.setLoading(loading)
    }

    override fun onBindItemView(item: ReviewItem) {
        if (LogConfig.isInitialized()) {
            val tag = "ReviewCell"
            val enabled = LogConfig.isTagEnabled(tag)
            if (Logger.isDebugEnabled() || enabled) {
                Logger.log(3, tag, "onBindItemView", enabled)
            }
        } else {
            FallbackLogger.debug("ReviewCell", "onBindItemView")
        }
        super.onBindItemView(item)

        val review = item.review
        val rating = review.rating
        // A rating at or below 1e-7, such as 0.0 for an unrated review, hides the rating view and
        // skips setValue.
        val hasRating = rating > 1e-7
        ratingView?.let {
            ViewUtils.setVisibility(if (hasRating) View.VISIBLE else View.GONE, it)
        }
        if (hasRating) {
            ratingView?.setValue(rating)
        }

        nicknameView?.text = review.nickname
        reviewTextView?.text = review.text
        // createTime is multiplied by 1000 before formatting, so a stored 12 reaches the formatter
        // as 12000.
        createTimeView?.text = RelativeTimeFormatter.format(review.createTime * 1000)
        // This raw country code is replaced by the localized name when bindState runs next.
        countryView?.text = review.country

        bindState(item)
        // Passing false keeps the like count's current text color on a full bind; only payload
        // binds recolor it.
        bindDigg(item.review, false)
    }

    override fun onBindItemView(item: ReviewItem, payloads: MutableList<Any>?) {
        super.onBindItemView(item, payloads)
        bindState(item)
        bindDigg(item.review, true)
    }

    override fun onCreateItemView(parent: ViewGroup): View {
        return ViewUtils.inflate(ViewUtils.getLayoutInflater(parent.context), R.layout.cz4, parent, false)
    }

    /**
     * Retries are checked first. Without a context nothing happens, and without a network a toast
     * is shown and the action is dropped. First attempts go straight to the ViewModel, and nothing
     * is sent if no ReviewViewModel is found.
     */
    fun submitReview(action: ReviewAction, retry: Boolean) {
        if (retry) {
            val context = getContext() ?: return
            if (!NetworkUtils.isNetworkAvailable(context)) {
                val toast = ToastBuilder(itemView)
                toast.setMessage(2131839086)
                toast.show()
                return
            }
        }
        getFragmentViewModel(ReviewViewModel::class.java, null)?.handleAction(action)
    }

    /**
     * Always consumes the long press, even when no menu opens: that happens when there is no
     * owning fragment, no bound item, or an item whose status is not IDLE.
     */
    override fun onLongClick(v: View): Boolean {
        val fragment = FragmentFinder.find(itemView) ?: return true
        val childFragmentManager = fragment.childFragmentManager
        val item = getItem()
        if (item == null || item.status != ItemStatus.IDLE) {
            return true
        }
        val builder = MenuPanelBuilder()
        val authorUid = item.review.userId.toString()
        val service = pluggableSpi(IAccountUserService::class.java) as IAccountUserService?
        val firstItem: SheetItem
        // The author's own review gets a trash-bin item. The string form of the review's userId is
        // compared with the current user id, so a missing account service falls through to the
        // other branch.
        if (authorUid == service?.curUserId) {
            firstItem = SheetItem()
            firstItem.setIcon(R.raw.icon_trash_bin)
            firstItem.setText(R.string.h02)
            firstItem.setOnClick(AwS398S0200000_33_I1(this, item, 18))
        } else {
            val textRes: Int
            val iconRes: Int
            // On other users' reviews, the languages item shows the ticked icon and string tze
            // when the state is neither Idle nor Sent, for example Error or Loading.
            if (item.state != IdleState && item.state !is SentState) {
                textRes = R.string.tze
                iconRes = R.raw.icon_languages_tick
            } else {
                textRes = 2131852431
                iconRes = R.raw.icon_languages
            }
            firstItem = SheetItem()
            firstItem.setIcon(iconRes)
            firstItem.setText(textRes)
            firstItem.setOnClick(AwS398S0200000_33_I1(this, item, 19))
        }
        val copyItem = SheetItem()
        copyItem.setIcon(R.raw.icon_doc_on_doc)
        copyItem.setText(2131829911)
        copyItem.setOnClick(AwS549S0100000_15_I1(this, 120))
        builder.setItems(listOf(firstItem, copyItem))
        // The sheet is shown from the owning fragment's child fragment manager under the tag
        // ads_review_tab_menu.
        builder.build().show(childFragmentManager, "ads_review_tab_menu")
        return true
    }

    companion object {
        const val NO_VALUE = 0
    }
}
