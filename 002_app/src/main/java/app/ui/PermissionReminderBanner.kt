/*
 * Notice card that shows a reminder banner in single, business and group chats when direct
 * messages are not turned off. The card framework asks for eligibility through checkCondition,
 * binds by refreshing the shared view model, and then calls run. Run fills in the banner's button,
 * close view and tip text on that same view model.
 */
package app.ui

import Y.BannerClickListener
import android.view.View
import com.ss.android.ugc.aweme.im.IMProxy
import com.ss.android.ugc.aweme.im.reminduser.api.IRemindUsersAnalytics
import com.ss.android.ugc.aweme.im.sdk.chat.data.model.toSystemContent
import java.util.Collections

class PermissionReminderBanner(context: CardHost, private val bannerView: SessionStateViewModel) : BaseCard(context) {

    // A negative mode keeps the component in a lazy holder; otherwise it is cached in a plain field.
    private val lazyMode: Int = LazyInitConfig.mode

    /**
     * Collections.singleton gives an immutable set despite the MutableSet type, so adding to it
     * throws.
     */
    private val noticeTypeSet: MutableSet<NoticeType> =
        Collections.singleton(NoticeType.PERMISSION_REMINDER_BANNER)

    private val chatTypeSet: MutableSet<ChatMode> =
        ArrayUtils.toSet(ChatMode.SINGLE, ChatMode.BUSINESS, ChatMode.GROUP)

    override fun getNoticeTypes(): MutableSet<NoticeType> {
        return noticeTypeSet
    }

    override fun isEnabled(): Boolean {
        return true
    }

    private var cachedComponent: ProcessorImpl? = null

    private val lazyComponent: LazyValue<CardLayout4>? = if (lazyMode < 0) {
        LazyFactory.create<CardLayout4> {
            ProcessorImpl(bannerView)
        }
    } else null

    /**
     * Builds the processor on first request and returns that one afterwards, either lazily or
     * through cachedComponent depending on lazyMode.
     */
    override fun getComponent(): CardLayout4 {
        if (lazyMode < 0) {
            return lazyComponent!!.value
        }
        var component = cachedComponent
        if (component == null) {
            component = ProcessorImpl(bannerView)
            cachedComponent = component
        }
        return component
    }

    override fun getChatTypes(): MutableSet<ChatMode> {
        return chatTypeSet
    }

    /**
     * Debug environments and users whose DM setting is off get no banner; everyone else is
     * eligible.
     */
    override suspend fun checkCondition(context: CardContext2): CardResponse2 {
        return if (context.environment.isDebugMode()) {
            IneligibleResult.instance
        } else {
            val imPrivacySettings = IMProxy.get().imPrivacySettings
            if (imPrivacySettings.isDmOff()) {
                IneligibleResult.instance
            } else {
                EligibleResult("DM is not off")
            }
        }
    }

    override fun onBind(context: CardContext2) {
        bannerView.refresh()
    }

    /**
     * Assumes the context is a NoticeTask; any other CardContext2 fails the cast.
     */
    override suspend fun run(context: CardContext2) {
        showBanner(context as NoticeTask)
    }

    suspend fun showBanner(task: NoticeTask) {
        val bannerView = this.bannerView
        val noticeStruct = task.msgStruct
        bannerView.setScene("perm_on_reminder_banner")

        ViewUtils.setBannerVisibility(bannerView, View.VISIBLE)
        // Each part is set up only when the view model exposes it, and the analytics call fires
        // only together with the set button.
        bannerView.getTopSetButton()?.also {
            ViewUtils.setButtonClickListener(it, BannerClickListener(bannerView, 178))
            ViewUtils.setButtonVisibility(it, View.VISIBLE)
            IRemindUsersAnalytics.get()?.track(
                "chat_page",
                "chat_room",
                AccountService2.eventTracking()
            )
        }
        bannerView.getTopCloseView()?.also {
            ViewUtils.setCloseClickListener(it, BannerClickListener(bannerView, 179))
            ViewUtils.setCloseVisibility(it, View.VISIBLE)
        }
        bannerView.getTopTipText()?.also {
            val systemContent = noticeStruct.toSystemContent()
            // A null tip gives empty text.
            it.text = systemContent.tips ?: ""
            it.setTuxFont(42)
            ViewUtils.setTipVisibility(it, View.VISIBLE)
        }
    }
}
