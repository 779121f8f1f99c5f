package app.ui

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View

import be.BaseComponent

import com.ss.android.ugc.aweme.aigc.asynctask.Source

import kotlin.jvm.internal.AFwS156S0000000_31_I1
import kotlin.jvm.internal.AwS534S0100000_31_I1
import kotlin.jvm.internal.AwS565S0100000_31_I1

import online.lihon.tiktok.R

class AiLivePhotoTipPresenter(
    private val diContainer: DiContainer,
    private val parentScene: ParentScene
) : BaseComponent<PromptListener, CreationPanelFragment, CreationPanelState, ViewClickHolder2>(
    parentScene
), PromptListener, DiContainerOwner {

    companion object

    private var cachedSource: String? = null

    // A negative mode resolves the source through a lazy holder instead of the caching field
    val featureFlag: Int = LazyInitConfig.mode

    var sourceLazy = if (featureFlag < 0) LazyFactory.create(AFwS156S0000000_31_I1.`get$arr$`(564)) else null

    val tipFactory = AFwS156S0000000_31_I1.`get$arr$`(563) as () -> CreationPanelFragment

    val promptFactory = AwS534S0100000_31_I1(this, 230) as () -> CreationPanelState

    val guideFactory = AwS534S0100000_31_I1(this, 231) as () -> ViewClickHolder2

    val source: String
        get() = if (featureFlag < 0) {
            sourceLazy!!.value as String
        } else {
            cachedSource ?: realResolve()
        }

    override fun getPromptProvider(): () -> CreationPanelState = promptFactory

    override fun getGuideProvider(): () -> ViewClickHolder2 = guideFactory

    override fun getTipProvider(): () -> CreationPanelFragment = tipFactory

    override fun getDiContainer(): DiContainer {
        return diContainer
    }

    override fun onStart() {
        super.onStart()
        loadQuota()
    }

    fun loadQuota() {
        val quota = CacheQuotaProvider.getCacheQuota(source, true)
        setState(AwS565S0100000_31_I1(quota, 158))
    }

    override fun show() {
        super.show()
    }

    fun showTooltip(target: View) {
        val tooltipText = TextResolver.resolve(TextKeyEnum.POST_TOOLTIP_TRIES)
        val spannable: SpannableString = SpannableString(tooltipText)

        val color = AttrResolver.resolve(R.attr.zr, ActivityResolver.resolveContext(this))
        val colorSpan = ForegroundColorSpan(color ?: 0)
        val length = spannable.length
        try {
            spannable.setSpan(
                colorSpan,
                0,
                length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } catch (e: Throwable) {
            // the tooltip is shown without coloring if the span cannot be applied
        }
        PopupBuilder3(ActivityResolver.resolveContext(this)).apply {
            config.anchor = target
            config.position = PopupPosition.BOTTOM
            content = spannable
            setColorAttr(R.attr.adj)
            config.duration = 3000L
        }.build().show()
    }

    private fun realResolve(): String {
        val source = Source.EDIT_AI_LIVE_PHOTO.getSource()
        cachedSource = source
        return source
    }
}
