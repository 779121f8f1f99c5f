package app.ui

import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.creative.model.forward.ForwardMedia
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.sticker.StickerContainerService
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel
import kotlin.jvm.internal.AFwS211S0000000_35_I1
import kotlin.jvm.internal.AFwS213S0000000_36_I1
import kotlin.jvm.internal.AwS539S0100000_36_I1
import kotlin.jvm.internal.AwS548S0100000_14_I1
import online.lihon.tiktok.R

class OnThisDayStickerController(
    private val rootView: View,
    private val lifecycleOwner: LifecycleOwner,
    private val media: ForwardMedia,
    private val viewportWidth: Int,
    private val viewportHeight: Int,
    override val diContainer: DiContainer,
    private val actionHandlers: Map<String, List<Function1<EventParams3, Unit>>>,
    private val onDismiss: Function0<Unit>,
    private val stickerIds: List<Int>
) : DiContainerOwner {
    private val model by DiProvider.provide(diContainer, VideoPublishEditModel::class.java, null)
    private val onThisDayStickerStateGlobal by DiProvider.provide(diContainer, OnThisDayStickerStateGlobal::class.java, null)
    private val stickerContainer = StickerContainerService.get().createStickerContainer()
    private val previewContainer: FrameLayout = rootView.findViewById(R.id.x9u)

    private val placeholderText = rootView.context.getString(2131839859)
    private val fallbackText = rootView.context.getString(2131839858)
    private val dateText = OnThisDayStickerUtils.formatDate(media.createTime * 1000)
    private val stickerSelector =
        MediaScopedStates.obtain(media, ForwardService::class.java, AwS539S0100000_36_I1(this, 1661)) as ForwardService

    private var textStickers: List<TextStickerModel> = ArrayList()


    fun bindPreview() {
        val activity = ContextUtils.findActivity(rootView.context)
        if (activity != null) {
            stickerContainer.attach(
                InteractStickerCommonParam(
                    InteractContainerType.PREVIEW,
                    previewContainer,
                    StickerSizeParams(viewportWidth, viewportHeight, 28),
                    activity,
                    null,
                    null,
                    null,
                    null,
                    AFwS213S0000000_36_I1.`get$arr$`(585),
                    AFwS211S0000000_35_I1.`get$arr$`(406),
                    false,
                    lifecycleOwner,
                    null,
                    null,
                    13552
                )
            )
        }
        previewContainer.setOnTouchListener(StickerTouchListener(this))
        stickerSelector.stateStore.liveState(StateKeys.styleState)
            .observe(lifecycleOwner, Lifecycle.State.CREATED, AwS548S0100000_14_I1(this, 641))
    }

    fun syncTextStickers() {
        for (view in stickerContainer.views()) {
            if (view !is StickerTextView2) continue
            for ((index, existing) in textStickers.withIndex()) {
                val text: Any? = AuthorInfo4.let(view, EncodedText("dzBzEhEpEiaYCZEuAVoIs3LrL126eKmsM1IcK7yd1lF0CE0xzAdEdL0dLd8SFLsvKBfFnwkLJrLAeHwhfOZ4YiBGcx6XrqBqQBb4Duyudz9K3a+o/wZpiaKJFaPMIwbZuqHA/1AW+eyYbyaDffyO+ppB3pcHO5+r64YV+kYI6R84gB+bGFRXhC3=", null))
                if (text.toString() == existing.textStr) {
                    val updated = textStickers.getOrNull(index) ?: break
                    ListProtector.set(
                        textStickers,
                        index,
                        updated.copy(
                            baseStickerModel = updated.baseStickerModel.copy(
                                width = view.width,
                                height = view.height,
                                left = view.left,
                                top = view.top,
                                containerWidth = viewportWidth,
                                containerHeight = viewportHeight,
                                rotate = view.rotation
                            )
                        )
                    )
                    break
                }
            }
        }

        model.creativeModel.onThisDayData.textStyle =
            (stickerSelector.stateStore.current as OnThisDayStickerState).textStyle
        model.creativeModel.stickerModel.textStickerModels.clear()
        model.creativeModel.stickerModel.textStickerModels.addAll(textStickers)
    }

    fun loadStickers(type: Int) {
        val payoutText = when (type) {
            0, 3 -> placeholderText
            else -> fallbackText
        }
        textStickers = StyleRegistry.STYLES.get(type)?.provideStickers(
            viewportWidth,
            viewportHeight,
            payoutText,
            dateText
        ) ?: arrayListOf<TextStickerModel>()
        stickerContainer.update(
            textStickers.map { it.interactStickerStruct },
            textStickers,
            null,
            null
        )
    }
}
