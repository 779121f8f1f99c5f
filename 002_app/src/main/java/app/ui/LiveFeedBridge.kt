/*
 * Declares one wide contract covering event and parameter reporting, subscription state and
 * guides, room opening, binding of avatars, user cards, images and animations, creation of
 * sub-only and price-confirmation fragments, and yes/no checks on Aweme items. Almost every
 * parameter and return value is nullable, so implementations must tolerate null inputs and callers
 * must handle null results. Paired members such as observeLifecycle and releaseLifecycle take the
 * same owner type, so a caller can pass the owner it registered.
 */
package app.ui

import android.content.Context
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.livesdkapi.subscribe.subonlyvideo.SubOnlyVideoOpenParams
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.profile.model.User as ProfileUser
import kotlin.jvm.internal.AFwS143S0000000_22_I1
import kotlin.jvm.internal.AFwS189S0000000_22_I1
import org.json.JSONObject
import webcast.api.sub.SubPriceChangeConfirmRequest

interface LiveFeedBridge {
    fun reportEvent(type: Int, event: String?, params: HashMap<String, Any?>?)
    /**
     * The out projection lets an implementation return a flow of any SubscribeConfig subtype, and
     * callers can only read SubscribeConfig values from it.
     */
    fun getSubscribeConfig(): StateFlow3<out SubscribeConfig>?
    fun putCommonParams(params: HashMap<String, Any?>?)
    fun release()
    /**
     * milestone and resumeSource are star-projected function types: an implementation can call
     * milestone, but it cannot invoke resumeSource with a typed argument without a cast.
     */
    fun bindUserCard(
        views: View?,
        components: List<*>?,
        user: User?,
        milestone: Function0<*>?,
        resumeSource: Function1<*, *>?,
        isKtv: Boolean
    )
    fun isSubscribeEnabled(config: JSONObject?): Boolean
    fun isSubOnlyMode(): Boolean
    fun observeLifecycle(owner: LifecycleOwner?, onChanged: (() -> Unit)?)
    fun releaseLifecycle(owner: LifecycleOwner?)
    fun getEncodedUrl(url: String?): String?
    fun showSubscribeGuide(context: Context?, message: String?, isGuide: Boolean, delayMs: Int?): Boolean
    fun getColdCache(): ColdCache?
    fun openRoom(
        source: OpenRoomSource?,
        enterFrom: String?,
        enterMethod: String?,
        roomId: String?,
        anchorId: String?,
        requestId: String?,
        logPb: String?,
        action: String?,
        extra: String?,
        roomIds: List<*>?,
        roomIdsLabel: String?,
        anchorIds: List<*>?,
        anchorIdsLabel: String?,
        requestIds: List<*>?,
        requestIdsLabel: String?,
        extraList: List<*>?,
        extraListLabel: String?,
        callback: OpenRoomCallback?
    ): Boolean
    fun isVisibleToUser(): Boolean
    /**
     * The in projections let a caller pass a callback declared for wider types, such as one taking
     * Any for the strings. Its slots take two strings, a Boolean and a string map.
     */
    fun fetchWithCallback(
        request: Any?,
        callback: QuadCallback<in String, in String, in Boolean, in Map<String, String>, Unit>?
    )
    fun handleClick(view: View?, action: String?, callback: ClickCallback?, donate: Boolean): Boolean
    fun applyRoomParams(params: AFwS143S0000000_22_I1?)
    fun getLiveDataState(): MutableLiveData<*>?
    fun isAwemeDownloadable(aweme: Aweme?): Boolean
    fun updateBadge(count: Int, view: View?)
    fun onSubscribeChanged(type: String?)
    fun bindScaleImage(
        view: View?,
        imageUrl: String?,
        imageType: String?,
        scaleType: ImageView.ScaleType?,
        callback: ClickCallback?
    ): Boolean
    fun formatCount(count: Int?): String?
    fun create(context: Context?, attrs: AttributeSet?, style: Int): View?
    fun isAwemeLocked(aweme: Aweme?): Boolean
    fun putExtraParams(params: HashMap<String, Any?>?)
    fun isAwemePrivate(aweme: Aweme?): Boolean
    fun isLiveAllowed(): Boolean
    /**
     * anchorId is a non-null Long while isPreview is a nullable Boolean, so null there is a third
     * state an implementation receives.
     */
    fun createSubOnlyFragment(
        showHeader: Boolean,
        anchorId: Long,
        enterFrom: String?,
        enterMethod: String?,
        requestId: String?,
        isPreview: Boolean?,
        listener: AFwS189S0000000_22_I1?,
        config: SubOnlyVideoOpenParams?,
        onDismiss: Function0<*>?
    ): Fragment?
    fun isUserSubscribed(user: ProfileUser?): Boolean
    fun initSettings(params: AFwS143S0000000_22_I1?)
    fun setViewVisible(view: View?, visible: Boolean?)
    fun reportSubscribeStatus(scene: Int, roomId: Long, enterFrom: String?, action: String?)
    fun loadDrawable(asset: String?): Drawable?
    fun buildSignature(session: String?, body: ByteArray?): String?
    fun isAwemePlayable(aweme: Aweme?): Boolean
    fun onRoomChanged(roomId: Long)
    fun isAwemeLiveable(aweme: Aweme?): Boolean
    fun trackEvent(event: Any?)
    fun buildLiveUrl(url: String?, params: String?): String?
    fun reportRoomEnter(roomId: Long, enterFrom: String?)
    fun isValidRoomId(roomId: String?): Boolean
    fun setCallback(listener: SubscribeListener?)
    fun openSubOnlyPage(
        context: Context?,
        roomId: String?,
        anchorId: Long,
        enterFrom: String?,
        enterMethod: String?
    )
    fun hideView(view: View?)
    fun getRoomTitle(): String?
    fun playAnimation(
        view: View?,
        url: String?,
        key: String?,
        loop: Boolean,
        autoPlay: Boolean,
        repeatCount: Int,
        onAnimatable: ((Animatable) -> Unit)?
    ): Long
    /**
     * Prices arrive as strings, with a current and an original amount sharing one currency string,
     * so any parsing or formatting falls to the implementation.
     */
    fun createPriceConfirmFragment(
        context: Context?,
        showQuantity: Boolean,
        title: String?,
        message: String?,
        positiveText: String?,
        negativeText: String?,
        priceAmount: String?,
        priceCurrency: String?,
        originalPriceAmount: String?,
        onConfirm: (() -> Unit)?,
        onCancel: (() -> Unit)?,
        request: SubPriceChangeConfirmRequest?,
        fromScene: String?
    ): Fragment?
    fun reportError(url: String?)
    fun isAwemeEligible(aweme: Aweme?): Boolean
    fun canShowSubscribe(aweme: Aweme?): Boolean
    /**
     * isKt is the only non-null parameter; isKtv, onClick, width, height, config and the rest are
     * nullable, so each must handle null.
     */
    fun bindAvatar(
        view: View?,
        model: Any?,
        animators: List<*>?,
        width: Int?,
        height: Int?,
        scaleType: ImageView.ScaleType?,
        isKtv: Boolean?,
        onClick: Boolean?,
        config: Float?,
        isKt: Boolean,
        location: AvatarConfig?
    ): Boolean
    fun getLiveUrl(url: String?): String?
    fun isAwemeSubscribed(aweme: Aweme?): Boolean
    fun isTimeLimited(): Boolean
    fun getWebcastLanguage(): String?
    fun isLiteOrLiveMode(fragment: Fragment?, tag: String?): Boolean
}
