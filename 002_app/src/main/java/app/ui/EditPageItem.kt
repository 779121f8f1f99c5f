/*
 * Option item for the publish page that takes the edit model and host activity from its DI
 * container. It supplies the option framework with a CommerceToolsBinder, a PublishPageViewState,
 * an empty scheduler and a fixed renderer.
 */
package app.ui

import androidx.fragment.app.FragmentActivity
import com.ss.android.ugc.aweme.shortvideo.component.option.item.OptionItem
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import scene.AppContextHolder6

/**
 * 发布页 Cell
 */
class EditPageItem(container: DiContainer) : OptionItem(container) {
    /**
     * Resolved through DiProvider from the item's container; CommerceToolsBinder reads this and
     * fragmentActivity only while binding.
     */
    val model: VideoPublishEditModel by DiProvider.inject(diContainer, VideoPublishEditModel::class.java, null)
    val fragmentActivity: FragmentActivity by DiProvider.inject(diContainer, FragmentActivity::class.java, null)
    val stateFactory: () -> PublishPageState = ::PublishPageState
    override fun createStateProvider() = stateFactory
    val viewState = PublishPageViewState()
    val tcmPage = AppContextHolder6.EDIT_PAGE_TCM
    val scheduler = EmptyScheduler
    
    /**
     * Each call creates a new binder, so the bound flag is not shared between returned
     * controllers.
     */
    override fun getController() = CommerceToolsBinder(this)
    override fun getDefaultAction() = viewState
    override fun createLayoutConfig() = scheduler
    override fun createRenderer() = tcmPage

    override fun onReleaseResources() {
    }
}
