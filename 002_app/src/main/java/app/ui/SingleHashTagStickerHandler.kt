package app.ui

import app.lambda.DelayedRunnable
import app.lambda.ViewCallbackListener
import android.content.Context
import android.graphics.Point
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.hashtag.single.SingleHashTagStickerModel
import kotlin.jvm.internal.AFwS213S0000000_36_I1
import kotlin.jvm.internal.AwS570S0100000_36_I1
import online.lihon.tiktok.R

class SingleHashTagStickerHandler(
    context: Context,
    previewLayout: FrameLayout,
    rootLayout: FrameLayout,
    lifecycleOwner: LifecycleOwner,
    callbacks: StickerBinding3,
    serviceLocator: AbilityProvider4
) : StickerViewFactory2<SingleHashTagStickerModel>(
    context,
    previewLayout,
    rootLayout,
    lifecycleOwner,
    callbacks,
    serviceLocator
) {
    var stickerView: SingleHashTagStickerView2? = null
    val stickerService = serviceLocator.getService(EditService2::class) as EditService2

    override val stickerType: StickerType
        get() = StickerType.PICTURE_HASHTAG_SINGLE

    override fun copyWithId(sticker: StickerModel, newId: Int): StickerModel {
        val model = sticker as SingleHashTagStickerModel
        if (!StickerUtils4.isReady(model.baseStickerModel)) {
            StickerUtils4.prepare(model.baseStickerModel, stickerService.getEditorConfig())
        }
        val baseModel = model.baseStickerModel
        return model.copy(
            baseStickerModel = baseModel.copy(
                id = newId,
                zIndex = baseModel.zIndex,
                type = baseModel.type,
                left = baseModel.left,
                top = baseModel.top,
                centerX = baseModel.centerX,
                centerY = baseModel.centerY,
                width = baseModel.width,
                height = baseModel.height,
                containerLeft = baseModel.containerLeft,
                containerTop = baseModel.containerTop,
                containerWidth = baseModel.containerWidth,
                containerHeight = baseModel.containerHeight,
                mediaWidth = baseModel.mediaWidth,
                mediaHeight = baseModel.mediaHeight,
                isEmbed = baseModel.isEmbed,
                compilePath = baseModel.compilePath,
                centerXInVideo = baseModel.centerXInVideo,
                centerYInVideo = baseModel.centerYInVideo,
                widthInVideo = baseModel.widthInVideo,
                heightInVideo = baseModel.heightInVideo,
                translateX = baseModel.translateX,
                translateY = baseModel.translateY,
                scale = baseModel.scale,
                rotation = baseModel.rotation,
                startTime = baseModel.startTime,
                endTime = baseModel.endTime,
                isManuallyClipped = baseModel.isManuallyClipped,
                uiStartTime = baseModel.uiStartTime,
                uiEndTime = baseModel.uiEndTime,
                visible = baseModel.visible,
                alpha = baseModel.alpha,
                highlightState = baseModel.highlightState,
                stickerSource = baseModel.stickerSource,
                keyframes = baseModel.keyframes,
                enableNLEChange = baseModel.enableNLEChange
            ),
            visible = false
        )
    }

    override fun createStickerView(
        sticker: StickerModel,
        callbacks: StickerCallbacks3,
        lifecycleOwner: LifecycleOwner
    ): BaseStickerView3<SingleHashTagStickerModel> {
        val model = sticker as SingleHashTagStickerModel
        return SingleHashTagStickerPresenter(
            context = context,
            stickerModel = model.copy(visible = true),
            previewLayout = previewLayout,
            stickerCallbacks = StickerCallbacks3.copyWithFlags(
                callbacks,
                false, false, false, false,
                true, false, null,
                false, false, 2097087
            ),
            lifecycleOwner = lifecycleOwner,
            serviceLocator = serviceLocator
        )
    }

    override fun bindStickerView(
        item: StickerItem7?,
        stickerAction: InspirationAction?,
        editCallback: StickerEditCallback2?,
        entrance: String?,
        extra: Function1<*, *>?
    ) {
        val model = (item?.stickerModel ?: SingleHashTagStickerModel(
            baseStickerModel = BaseStickerModel(),
            hashtagId = 0L,
            contentText = "",
            editable = false,
            clickable = false,
            visible = true
        )) as SingleHashTagStickerModel

        if (StickerEntranceKt.isStickerEntrance(entrance)) {
            model.baseStickerModel.stickerSource = "2"
        }

        if (stickerView == null) {
            stickerView = SingleHashTagStickerView2(context)
            rootLayout.addView(
                stickerView,
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            )
            val center = Point(
                (previewLayout.left + previewLayout.right) / 2,
                (previewLayout.top + previewLayout.bottom) / 2
            )

            stickerView!!.apply {
                stickerModel = model.copy(
                    baseStickerModel = model.baseStickerModel.copy(
                        id = model.baseStickerModel.id,
                        zIndex = model.baseStickerModel.zIndex,
                        type = model.baseStickerModel.type,
                        left = model.baseStickerModel.left,
                        top = model.baseStickerModel.top,
                        centerX = model.baseStickerModel.centerX,
                        centerY = model.baseStickerModel.centerY,
                        width = model.baseStickerModel.width,
                        height = model.baseStickerModel.height,
                        containerLeft = model.baseStickerModel.containerLeft,
                        containerTop = model.baseStickerModel.containerTop,
                        containerWidth = model.baseStickerModel.containerWidth,
                        containerHeight = model.baseStickerModel.containerHeight,
                        mediaWidth = model.baseStickerModel.mediaWidth,
                        mediaHeight = model.baseStickerModel.mediaHeight,
                        isEmbed = model.baseStickerModel.isEmbed,
                        compilePath = model.baseStickerModel.compilePath,
                        centerXInVideo = model.baseStickerModel.centerXInVideo,
                        centerYInVideo = model.baseStickerModel.centerYInVideo,
                        widthInVideo = model.baseStickerModel.widthInVideo,
                        heightInVideo = model.baseStickerModel.heightInVideo,
                        translateX = model.baseStickerModel.translateX,
                        translateY = model.baseStickerModel.translateY,
                        scale = model.baseStickerModel.scale,
                        rotation = model.baseStickerModel.rotation,
                        startTime = model.baseStickerModel.startTime,
                        endTime = model.baseStickerModel.endTime,
                        isManuallyClipped = model.baseStickerModel.isManuallyClipped,
                        uiStartTime = model.baseStickerModel.uiStartTime,
                        uiEndTime = model.baseStickerModel.uiEndTime,
                        visible = model.baseStickerModel.visible,
                        alpha = model.baseStickerModel.alpha,
                        highlightState = model.baseStickerModel.highlightState,
                        stickerSource = model.baseStickerModel.stickerSource,
                        keyframes = model.baseStickerModel.keyframes,
                        enableNLEChange = model.baseStickerModel.enableNLEChange
                    ),
                    hashtagId = model.hashtagId,
                    contentText = model.contentText,
                    editable = model.editable,
                    clickable = model.clickable,
                    visible = model.visible
                )
                textTrack = StateHolder(
                    state = model.copy(
                        baseStickerModel = model.baseStickerModel,
                        hashtagId = model.hashtagId,
                        contentText = model.contentText,
                        editable = true,
                        clickable = true,
                        visible = true
                    )
                )
                scaleTrack = StateHolder(
                    state = model.copy(
                        baseStickerModel = model.baseStickerModel,
                        hashtagId = model.hashtagId,
                        contentText = model.contentText,
                        editable = false,
                        clickable = false,
                        visible = false
                    )
                )
                lifecycleOwner = this@SingleHashTagStickerHandler.lifecycleOwner

                // Inflate the sticker layout into this view and look up its parts
                ViewHooks.inflate(R.layout.cfe, ViewHooks.layoutInflaterFrom(context), this)
                contentLayout = findViewById(R.id.k05)
                backgroundView = findViewById(R.id.z9g)
                hashTagContainer = findViewById(R.id.x9v)

                // Editable hash tag view, centered inside the container
                val textView = HashTagContentView(14, context, null)
                textView.bind(lifecycleOwner!!, textTrack!!)
                textTrackView = textView
                val textParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                textParams.gravity = Gravity.CENTER
                hashTagContainer!!.addView(textTrackView, textParams)

                // Second hash tag view bound to the non-editable state, centered in this view
                val scaleView = HashTagContentView(14, context, null)
                scaleView.bind(lifecycleOwner!!, scaleTrack!!)
                scaleTrackView = scaleView
                val scaleParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                scaleParams.gravity = Gravity.CENTER
                addView(scaleTrackView, scaleParams)

                ViewHooks.setOnClickListener(contentLayout!!, ViewCallbackListener(this, 134))
            }
        } else {
            stickerView!!.stickerModel = model.copy(
                baseStickerModel = model.baseStickerModel.copy(
                    id = model.baseStickerModel.id,
                    zIndex = model.baseStickerModel.zIndex,
                    type = model.baseStickerModel.type,
                    left = model.baseStickerModel.left,
                    top = model.baseStickerModel.top,
                    centerX = model.baseStickerModel.centerX,
                    centerY = model.baseStickerModel.centerY,
                    width = model.baseStickerModel.width,
                    height = model.baseStickerModel.height,
                    containerLeft = model.baseStickerModel.containerLeft,
                    containerTop = model.baseStickerModel.containerTop,
                    containerWidth = model.baseStickerModel.containerWidth,
                    containerHeight = model.baseStickerModel.containerHeight,
                    mediaWidth = model.baseStickerModel.mediaWidth,
                    mediaHeight = model.baseStickerModel.mediaHeight,
                    isEmbed = model.baseStickerModel.isEmbed,
                    compilePath = model.baseStickerModel.compilePath,
                    centerXInVideo = model.baseStickerModel.centerXInVideo,
                    centerYInVideo = model.baseStickerModel.centerYInVideo,
                    widthInVideo = model.baseStickerModel.widthInVideo,
                    heightInVideo = model.baseStickerModel.heightInVideo,
                    translateX = model.baseStickerModel.translateX,
                    translateY = model.baseStickerModel.translateY,
                    scale = model.baseStickerModel.scale,
                    rotation = model.baseStickerModel.rotation,
                    startTime = model.baseStickerModel.startTime,
                    endTime = model.baseStickerModel.endTime,
                    isManuallyClipped = model.baseStickerModel.isManuallyClipped,
                    uiStartTime = model.baseStickerModel.uiStartTime,
                    uiEndTime = model.baseStickerModel.uiEndTime,
                    visible = model.baseStickerModel.visible,
                    alpha = model.baseStickerModel.alpha,
                    highlightState = model.baseStickerModel.highlightState,
                    stickerSource = model.baseStickerModel.stickerSource,
                    keyframes = model.baseStickerModel.keyframes,
                    enableNLEChange = model.baseStickerModel.enableNLEChange
                ),
                hashtagId = model.hashtagId,
                contentText = model.contentText,
                editable = model.editable,
                clickable = model.clickable,
                visible = model.visible
            )
            stickerView!!.textTrack!!.enqueue(AwS570S0100000_36_I1(model, 759), true)
            stickerView!!.scaleTrack!!.enqueue(AwS570S0100000_36_I1(model, 760), true)
        }

        stickerView!!.setStickerEditListener(
            StickerEditListener2(
                StickerType.PICTURE_HASHTAG_SINGLE,
                extra as Function1<BaseStickerModel?, kotlin.Unit>?,
                editCallback,
                item
            )
        )

        val oldVisibility = stickerView!!.visibility
        stickerView!!.visibility = View.VISIBLE
        VisibilityHooks.onVisibilityChanged(oldVisibility, View.VISIBLE, stickerView!!)

        if (stickerView!!.stickerModel!!.contentText.isEmpty()) {
            stickerView!!.textTrack!!.enqueue(AFwS213S0000000_36_I1.`get$arr$`(355), true)
            stickerView!!.scaleTrack!!.enqueue(AFwS213S0000000_36_I1.`get$arr$`(356), true)
        }

        HandlerHook.viewPostDelay(stickerView!!, DelayedRunnable(stickerView!!, 126), 300L)
    }
}
