/*
 * Option item that places the post button in an option list. It supplies PostButtonStrategy as the
 * layout and VISIBILITY_POST_BUTTON as the renderer type. Every getController call returns a new
 * PostButtonAdapter built on the injected ComponentApiTen. The content provider is fixed once, at
 * construction. Both APIs are resolved lazily through DiProvider from the inherited diContainer.
 */
package app.ui

import androidx.lifecycle.Lifecycle

import com.ss.android.ugc.aweme.shortvideo.component.option.item.OptionItem
import com.ss.android.ugc.aweme.shortvideo.component.option.manager.OptionController

import kotlin.jvm.internal.AwS539S0100000_36_I1
import kotlin.jvm.internal.AwS570S0100000_36_I1

import options.AppContextHolder6

class PostButtonOptionPanel(diContainer: DiContainer) : OptionItem(diContainer) {
    /**
     * The default action wraps a callback bound to this item.
     */
    override val defaultAction: PostButtonAction = PostButtonAction(AwS539S0100000_36_I1(this, 433))
    private val postButtonStyle: OptionStrategy = PostButtonStrategy

    private val postButtonType: TcmPageType = AppContextHolder6.VISIBILITY_POST_BUTTON

    private val postStateApiDelegate by DiProvider.inject(this.diContainer, PermissionComponentApi::class.java, null)

    private val visibilityPanelApiDelegate by DiProvider.inject(this.diContainer, ComponentApiTen::class.java, null)

    private val contentProvider: () -> OptionUiState = AwS539S0100000_36_I1(this, 434)

    fun getPostStateApi(): PermissionComponentApi = postStateApiDelegate

    override fun getLayoutConfig(): OptionStrategy = postButtonStyle

    fun getVisibilityPanelApi(): ComponentApiTen = visibilityPanelApiDelegate

    override fun createRenderer(): TcmPageType = postButtonType

    /**
     * Subscribes this item to the permission API's post state, active only while the lifecycle is
     * at least STARTED.
     */
    override fun onReleaseResources() {
        val postState = getPostStateApi().getPostState()
        val observer = AwS570S0100000_36_I1(this, 249)
        postState.observe(this, Lifecycle.State.STARTED, observer)
    }

    /**
     * Nothing is cached, so each call builds a separate adapter.
     */
    override fun getController(): OptionController<*, OptionUiState, PostButtonAction> {
        return PostButtonAdapter(getVisibilityPanelApi())
    }

    override fun getContentProvider(): () -> OptionUiState = contentProvider
}
