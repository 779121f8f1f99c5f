/*
 * Extension helpers for the friends and collab UI. They tint a rounded layout for the current
 * theme and decide whether comment or photo text entries apply to an Aweme. They set the system
 * bar style, convert friend content into story insert info and copy base response fields. They
 * also hit-test touches, set view heights and open a user profile while sending a matching
 * analytics event.
 */
package app.ui

import android.content.Context
import android.view.MotionEvent
import android.view.View
import com.bytedance.immersionbar.ImmersionBar
import com.bytedance.router.SmartRouter
import com.bytedance.tux.system.TuxImmersionBar
import com.bytedance.tux.widget.RadiusLayout
import com.ss.android.ugc.aweme.base.api.BaseResponse
import com.ss.android.ugc.aweme.comment.services.CommentService
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.friendstab.model.UserNewContent
import com.ss.android.ugc.aweme.friendstab.repo.FriendsV3FeedResponse
import com.ss.android.ugc.aweme.story.inbox.InsertStory
import online.lihon.tiktok.R

object ResponseUtils2 {
    /**
     * Uses a different theme colour and alpha per mode: 255 × 0.2 (about 51) in dark mode and 255
     * × 0.08 (about 20) in light mode. A null context or an unresolved colour leaves the
     * background unchanged.
     */
    fun RadiusLayout.applyBackgroundTint() {
        val context = this.context ?: return
        val isDark = DarkModeChecker.isDarkMode(context)
        if(isDark) {
            AttrResolver.resolveColor(R.attr.a00, context)?.let {
                setBackgroundColor(it.withAlpha(DimenUtils.roundToInt(255 * 0.2f)))
            }
        } else {
            AttrResolver.resolveColor(R.attr.zr, context)?.let {
                setBackgroundColor(it.withAlpha(DimenUtils.roundToInt(255 * 0.08f)))
            }
        }
    }

    /**
     * Null gives false. Otherwise all four checks must pass: comments not hidden, commenting
     * allowed, not a photo feed and the author not restricted.
     */
    fun Aweme?.shouldShowCommentEntry(): Boolean {
        this ?: return false
        CommentService.getService().let {
            return !it.isCommentHidden(this) && it.canComment(this) &&
            !PhotoFeedChecker.isPhotoFeed(this) && !AuthorUtils.isRestricted()
        }
    }

    /**
     * Only awemeType 150 can return true, and only when photo mode text should not be shown.
     */
    fun Aweme?.isPhotoModeWithoutText(): Boolean {
        this ?: return false
        return if (this.getAwemeType() == 150) {
            !PhotoModeImageUtils.shouldShowPhotoModeText(this)
        } else {
            false
        }
    }

    /**
     * The flag decides between immersive setup, with extra ImmersionBar configuration in light
     * mode only, and plain light or dark status and navigation bars.
     */
    fun HostActivity.updateSystemBars() {
        if (CollabFeatureFlags.enabledFlag.value) {
            val isLightMode = !DarkModeChecker.isDarkMode(this)
            DisplayUtils2.enableImmersive(this)
            DisplayUtils2.setLightMode(this, isLightMode)
            if (isLightMode) {
                ImmersionBar.LJIIZILJ(this).let {
                    val tuxImmersionBar = TuxImmersionBar(this, it)
                    it.LJIIIIZZ(true)
                    tuxImmersionBar.LIZ(false)
                    tuxImmersionBar.LJFF(-0x1)
                    it.LJIILIIL(true)
                    tuxImmersionBar.LIZLLL()
                }
            }
        } else {
            val light = LightStatusBarHelper(window, window.decorView)
            if (DarkModeChecker.isDarkMode(this)) {
                light.setLightStatusBar(false)
                light.setLightNavigationBar(false)
            } else {
                light.setLightStatusBar(true)
                light.setLightNavigationBar(true)
            }
        }
    }

    /**
     * Only an explicit isStory of false stops the conversion, so a null isStory still goes on.
     * Both the user uid and itemId must parse as Long, otherwise the result is null.
     */
    fun UserNewContent?.toInsertStoryInfo(): InsertStory? {
        return this?.let {
            if (it.isStory == false) {
                FriendsLogger.log("InsertStory", "toInsertStoryInfo, current avatar is not story")
                return null
            }

            val authorUid = it.user?.uid?.toLongOrNull() ?: return null

            val cellId = it.itemId?.toLongOrNull() ?: return null

            return InsertStory(authorUid, cellId)
        }
    }



    /**
     * Null and false both map to 0.
     */
    fun Boolean?.toInt(): Int = if (this == true) 1 else 0

    /**
     * A null baseResponse leaves this response untouched.
     */
    fun FriendsV3FeedResponse.copyBaseFields(baseResponse: BaseResponse?) {
        baseResponse ?: return
        extra = baseResponse.extra
        error_code = baseResponse.error_code
        message = baseResponse.message
        status_code = baseResponse.status_code
        status_msg = baseResponse.status_msg
        prompts = baseResponse.prompts
    }

    /**
     * Compares raw screen coordinates with the view's on-screen bounds, edges included. For
     * example, a view at x 100 with width 50 accepts rawX from 100 to 150.
     */
    fun MotionEvent.isInsideView(view: View): Boolean {
        return with(IntArray(2)) {
            view.getLocationOnScreen(this)
            get(0) <= rawX && rawX <= get(0) + view.width &&
                    get(1) <= rawY && rawY <= get(1) + view.height
        }
    }

    /**
     * Writes the layout params back only when the height actually changes.
     */
    fun Int.applyHeight(view: View) {
        val layoutParams = view.layoutParams
        if (layoutParams.height != this) {
            layoutParams.height = this
            ViewUtils.setLayoutParams(view, layoutParams)
        }
    }

    /**
     * Does nothing without a context, item or user. Otherwise it opens the profile route first and
     * then fills and sends the profile enter event.
     */
    fun openUserProfile(item: FriendAwemeUserCell?, context: Context?, enterFrom: String, enterMethod: String, str: String) {
        if (context == null) {
            return
        }
        item ?: return

        val user = item.user ?: return

        SmartRouter.buildRoute(context, "aweme://user/profile/").let {
            it.withParam("uid", user.uid)
            it.withParam("sec_user_id", user.secUid)
            it.withParam("video_id", item.aweme.aid)
            it.withParam("enter_from", enterFrom)
            it.withParam("extra_from_pre_page", enterFrom)

            // Push parameters are added only when is_from_push is exactly "1". Missing push_id or
            // push_type become empty strings.
            item.aweme?.mobParams?.let { mobParams ->
                if (mobParams["is_from_push"].orEmpty() == "1") {
                    it.withParam("is_from_push", 1)
                    it.withParam("push_id", mobParams["push_id"].orEmpty())
                    it.withParam("push_type", mobParams["push_type"].orEmpty())
                }
            }

            it.withParam("enter_method", enterMethod)
            it.open()
        }

        ProfileEnterParams().also {
            it.enterFrom = enterFrom
            it.enterMethod = enterMethod
            it.bindAweme(item.aweme)
            it.contentType = if (AwemeUtils.isStory(item.aweme)) "story" else "post"
            it.extraType = AwemeUtils.getStoryType(item.aweme)
            it.userId = user.uid
            it.enterPosition = FollowStatusHelper.getFollowStatus(user)
            it.authorId = user.uid
            // Any non-empty str sets the tag to "feed", and str also names the tracked event.
            if (str.isNotEmpty()) {
                it.enterFromTag = "feed"
            }
            AnalyticsService.fillTrackParams(it, FriendsTrackEvent(str))
            it.send()
        }
    }


}
