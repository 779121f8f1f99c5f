/*
 * Shows a guide overlay whose dependencies come lazily from a DI container. On creation it hooks
 * the optional text sticker view and observes the optional preview API's flag. Whether to show the
 * guide is persisted in a Keva repository, under one boolean key that is read and written here.
 */
package app.ui

import be.BaseComponent
import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import kotlin.jvm.internal.AwS21S0010000_23_I1
import kotlin.jvm.internal.AwS526S0100000_23_I1
import kotlin.jvm.internal.AwS557S0100000_23_I1
import Y.LiveDataObserver

class RecommendEffectGuideScene(parentScene:ParentScene,private val textStickerView:TextStickerView?,override val diContainer:DiContainer,override val stateFactory:()->RecommendEffectState,override val onDismiss:()->RecommendEffectResult):BaseComponent<RecommendEffectGuideApi,PreviewOverlayScene,RecommendEffectState,RecommendEffectResult>(parentScene),DiContainerOwner,RecommendEffectGuideApi{
    companion object
    private val editModelDelegate:LazyDelegate=DiProvider.lazyInstance(diContainer,VideoPublishEditModel::class.java,null)
    /**
     * The OrNull lookups may give null when the API is absent, hence the safe calls on these
     * properties.
     */
    private val editPreviewApiDelegate:LazyDelegate=DiProvider.lazyInstanceOrNull(diContainer,EditPreviewApi::class.java,null)
    private val recommendEffectApiDelegate:LazyDelegate=DiProvider.lazyInstanceOrNull(diContainer,RecommendEffectApi::class.java,null)
    var firstShow:Boolean=true
    override val previewFactory:()->PreviewOverlayScene=AwS526S0100000_23_I1(this,578)
    private val editPreviewApi:EditPreviewApi? by editPreviewApiDelegate
    val recommendEffectApi:RecommendEffectApi? by recommendEffectApiDelegate
    val editModel:VideoPublishEditModel by editModelDelegate
    override fun onCreate():Unit{super.onCreate();textStickerView?.setInterceptListener(AwS557S0100000_23_I1(this,445));editPreviewApi?.flagLiveData?.observe(this,LiveDataObserver(this,166))}
    /**
     * State changes only while firstShow is true, so once a caller clears it, later changes are
     * ignored.
     */
    override fun onFirstShowChanged(enabled:Boolean):Unit{if(firstShow)setState(AwS21S0010000_23_I1(enabled,19))}
    /**
     * A missing key means the guide was never marked, so it returns true. After markGuideShown the
     * stored true makes it return false.
     */
    override fun shouldShowGuide():Boolean{val repo=Keva.getRepo("recommend_effect_guide_keva");return if(repo.contains("recommend_effect_guide_count"))!repo.getBoolean("recommend_effect_guide_count",false)else true}
    /**
     * Uses the same repository and key that shouldShowGuide reads, so every later check returns
     * false.
     */
    override fun markGuideShown():Unit{Keva.getRepo("recommend_effect_guide_keva").storeBoolean("recommend_effect_guide_count",true)}
}
