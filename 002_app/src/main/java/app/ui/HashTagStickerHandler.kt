package app.ui

import lambdas.StickerClickListener
import lambdas.StickerRunnable

import android.content.Context
import android.graphics.Point
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.lifecycle.LifecycleOwner

import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.hashtag.global.GlobalHashTagStickerModel

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.AFwS213S0000000_36_I1
import kotlin.jvm.internal.AwS570S0100000_36_I1

import online.lihon.tiktok.R

class HashTagStickerHandler(
    context: Context,
    layout: FrameLayout,
    layout1: FrameLayout,
    owner: LifecycleOwner,
    binding: StickerBinding3,
    abilityProvider: AbilityProvider4
) : StickerViewFactory2<GlobalHashTagStickerModel>(context, layout, layout1, owner, binding, abilityProvider) {

    val serviceLocator2: EditService2 = abilityProvider.getAbility(EditService2::class) as EditService2
    var hashTagView: HashTagStickerView? = null

    override fun stickerType(): StickerType = StickerType.PICTURE_HASHTAG_GLOBAL

    override fun withId(base: StickerModel?, id: Int): GlobalHashTagStickerModel {
        val hashTag = base as GlobalHashTagStickerModel
        if (!StickerUtils4.isAttached(hashTag.baseStickerModel)) {
            StickerUtils4.attach(hashTag.baseStickerModel, serviceLocator2.getEditor())
        }
        return hashTag.copy(
            baseStickerModel = hashTag.baseStickerModel.copy(id = id),
            visible = false
        )
    }

    override fun createStickerView(
        base: StickerModel?,
        callbacks: StickerCallbacks3?,
        owner: LifecycleOwner?
    ): BaseStickerView3<GlobalHashTagStickerModel> {
        val hashTag = base as GlobalHashTagStickerModel
        return HashTagStickerHolder(
            context,
            hashTag.copy(visible = true),
            layout,
            StickerCallbacks3.copyWith(callbacks!!, drag = true),
            owner!!,
            serviceLocator
        )
    }

    override fun bindStickerView(
        item: StickerItem7?,
        action: InspirationAction?,
        callback: StickerEditCallback2?,
        entrance: String?,
        onUpdate: Function1<*, *>?
    ) {
        val model = (item?.getStickerModel14() ?: GlobalHashTagStickerModel(
            baseStickerModel = BaseStickerModel(),
            hashtagId = 0L,
            contentText = "",
            editable = false,
            clickable = false,
            visible = true
        )) as GlobalHashTagStickerModel

        if (isStickerEntrance(entrance)) {
            model.baseStickerModel.stickerSource = "2"
        }

        // The sticker view is created on the first bind and reused afterwards
        if (hashTagView == null) {
            val view = HashTagStickerView(context)
            hashTagView = view
            layout1.addView(view, ViewGroup.LayoutParams(-1, -1))

            val centerPoint = Point(
                (layout.left + layout.right) / 2,
                (layout.top + layout.bottom) / 2
            )

            hashTagView!!.apply {
                hashTagSticker = model.copy(
                    baseStickerModel = model.baseStickerModel.copy()
                )
                textQueue = StateHolder(
                    model.copy(visible = true, editable = true, clickable = true)
                )
                animationQueue = StateHolder(
                    model.copy(visible = false, editable = false, clickable = false)
                )
                lifecycleOwner = owner
                ViewUtils.inflateInto(R.layout.cfe, ViewUtils.containerFor(context), this)
                alphaContainer = findViewById(R.id.k05)
                previewView = findViewById(R.id.z9g)
                containerFrame = findViewById(R.id.x9v)

                val editor = HashtagStickerView(
                    14,
                    context,
                    null as AttributeSet?
                )
                editor.observeViewModel(lifecycleOwner, textQueue)
                hashTagEditor = editor
                containerFrame!!.addView(
                    hashTagEditor,
                    FrameLayout.LayoutParams(-2, -2).apply {
                        gravity = Gravity.CENTER
                    }
                )

                val preview = HashtagStickerView(
                    14,
                    context,
                    null as AttributeSet?
                )
                preview.observeViewModel(lifecycleOwner, animationQueue)
                editorPreview = preview
                addView(
                    editorPreview,
                    FrameLayout.LayoutParams(-2, -2).apply {
                        gravity = Gravity.CENTER
                    }
                )
                ViewUtils.setOnClickListener(alphaContainer!!, StickerClickListener(this, 8))
            }
        } else {
            hashTagView!!.hashTagSticker = model.copy(
                baseStickerModel = model.baseStickerModel.copy()
            )
            hashTagView!!.textQueue!!.enqueue(
                AwS570S0100000_36_I1(model, 35),
                true
            )
            hashTagView!!.animationQueue!!.enqueue(
                AwS570S0100000_36_I1(model, 36),
                true
            )
        }

        hashTagView!!.setStickerEditListener(
            StickerEditListener2(
                StickerType.PICTURE_HASHTAG_GLOBAL,
                onUpdate,
                callback,
                item
            )
        )

        val view2 = hashTagView!!
        val visibility = view2.visibility
        view2.visibility = View.VISIBLE
        VisibilityHooks.onVisibilityChanged(visibility, View.VISIBLE, view2)
        // Without any text yet, both states are reset
        if (view2.hashTagSticker!!.contentText.isEmpty()) {
            view2.textQueue!!.enqueue(AFwS213S0000000_36_I1.`get$arr$`(24), true)
            view2.animationQueue!!.enqueue(AFwS213S0000000_36_I1.`get$arr$`(25), true)
        }
        HandlerHook.viewPostDelay(view2, StickerRunnable(view2, 7), 300L)
    }
}
