/*
 * Shows a quick-send sticker popup in response to sticker items from the MixStudio status stream.
 * Nothing happens if StickerTaskPolicy reports the task as fusion-owned. Otherwise the banner and
 * emoji states are logged. The popup is built only when all of these hold: the launcher's sticker
 * flow is not showing true, the banner is off, the emoji status is on, the emoji button state is
 * EmojiVisibleState, and a first image URL, a host context, a sticker id and a launcher all exist.
 * The popup goes into the shared AtomicReference and is then shown from it.
 */
package app.ui

import android.view.View
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.im.chatroom.api.popupmanager.IMManagePopupAbility
import com.ss.android.ugc.aweme.im.chatroom.input.components.stickerbtn.IEmojiBtnAbility
import com.ss.android.ugc.aweme.im.common.model.StickerItem
import com.ss.android.ugc.aweme.im.sticker.api.viewmodel.IMStickerPanelEventViewModel
import com.ss.android.ugc.aweme.socialavatar.saas.mixstudio.MixStudioLauncher
import com.ss.android.ugc.aweme.socialavatar.saas.mixstudio.MixStudioStatusRepository
import java.util.concurrent.atomic.AtomicReference
import kotlin.jvm.internal.AwS417S0200000_21_I1
import online.lihon.tiktok.R

class QuickSendCollector<T>(
    private val statusRepository: MixStudioStatusRepository,
    private val logger: BleLogger,
    private val logTag: String,
    private val bannerStatus: StateFlow2<Boolean>,
    private val emojiStatus: StateFlow2<Boolean>,
    private val emojiBtnAbility: IEmojiBtnAbility,
    private val host: AssemHost,
    private val fallbackView: View,
    private val quickSendPopupRef: AtomicReference<PopupDialog>,
    private val launcherHolder: LazyValue<out MixStudioLauncher>,
    private val sendStateHolder: LazyValue3<ChatContext>,
    private val stickerViewModel: ViewModelLazy2<IdentityState, IMStickerPanelEventViewModel>,
) : FlowCollector<Any?> {
    /**
     * If any check fails, emit returns quietly and the popup reference keeps its old value. Only
     * the launcher branch below writes to the reference.
     */
    override suspend fun emit(value: Any?) {
        // This cast is unchecked, so a value that is not a StickerItem throws ClassCastException
        // out of emit.
        val stickerItem = value as StickerItem
        if (!StickerTaskPolicy.isFusionOwned(statusRepository.taskStatus.value)) {
            val starter0 = logger
            val msg0 = StringBuilders.finish(
                StringBuilders.create()
                    .append("[quick send] banner status: ")
                    .append(bannerStatus.value)
                    .append(", emoji status: ")
                    .append(emojiStatus.value)
            )
            starter0.log(logTag, msg0)
            // A missing launcher or sticker flow gives null, which counts as not showing. Only a
            // definite true stops the flow here.
            val showing = launcherHolder.value?.stickerFlow()?.value
            if (showing != true) {
                val bs = bannerStatus
                // Goes on only when the banner status is false and the emoji status is true. For
                // example, banner false and emoji true passes, but both true does not.
                if (!bs.value && emojiStatus.value) {
                    val es = emojiBtnAbility.getEmojiState().value
                    if (es is EmojiVisibleState) {
                        val starter1 = logger
                        val msg1 = "[quick send] try showing quick send sticker"
                        starter1.log(logTag, msg1)
                        val fragment = FragmentStarters.findFragment(host)
                        // Anchor inside the fragment's view, or the given view when it is missing.
                        val hostView = fragment?.view?.findViewById<View>(R.id.kux) ?: fallbackView
                        // Only the first URL of the sticker image is used. A null at any step of
                        // this chain skips the popup.
                        val url = stickerItem.stickerBase?.image?.urlList?.let { ListProtector.get(it, 0) }
                        if (url != null) {
                            val context = host.context
                            if (context != null) {
                                val stickerId = stickerItem.stickerBase?.id
                                if (stickerId != null) {
                                    // The launcher is read again here instead of reusing the
                                    // earlier check, so a null result clears any stored popup
                                    // rather than showing it.
                                    val launcher = launcherHolder.value
                                    if (launcher != null) {
                                        val uri = UriProtector.parse(url)
                                        val stickerIdStr = stickerId.toString()
                                        // The container is null when the popup ability or its
                                        // container is absent, and it is passed on as is.
                                        val popupContainer = AbilityLocator.find(
                                            AbilityLocator.contextOf(host),
                                            IMManagePopupAbility::class.java,
                                            null,
                                        )?.getPopupContainer()
                                        // This is null when the chat context holder is empty, and
                                        // it is passed through unchanged.
                                        val enabled = sendStateHolder.value?.isEnabled
                                        quickSendPopupRef.set(
                                            launcher.showQuickSend(
                                                context,
                                                hostView,
                                                uri,
                                                stickerIdStr,
                                                popupContainer,
                                                enabled,
                                                AwS417S0200000_21_I1(
                                                    stickerItem,
                                                    stickerViewModel,
                                                    55,
                                                )
                                            )
                                        )
                                    } else {
                                        quickSendPopupRef.set(null)
                                    }
                                    // Shows whatever the reference holds now, so nothing appears
                                    // right after the reference was cleared.
                                    quickSendPopupRef.get()?.show()
                                }
                            }
                        }
                    }
                }
            }
        } else {
            logger.log(logTag, "[quick send] skip \u2014 fusion-owned task")
        }
    }
}
