package app.ui

import be.BaseComponent
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import kotlin.jvm.internal.AFwS144S0000000_23_I1
import kotlin.jvm.internal.AwS526S0100000_23_I1

class VideoEditScene(parentScene:ParentScene,override val diContainer:DiContainer):BaseComponent<VideoEditApi,VideoEditDataProvider,ToolbarData,Unit>(parentScene),VideoEditApi,DiContainerOwner{
    private val editModelDelegate:LazyDelegate=DiProvider.lazyInstance(diContainer,VideoPublishEditModel::class.java,null)
    override val stateFactory:()->ToolbarData=AwS526S0100000_23_I1(this,115)
    override val onDismiss:()->Unit=AFwS144S0000000_23_I1.`get$arr$`(140)
    val editModel:VideoPublishEditModel by editModelDelegate
    override fun showScene(){show()}
    override fun hideScene(){hide()}
}
