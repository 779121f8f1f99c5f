/*
 * Adds a DMRecordTitleScene to the parent scene under R.id.tzs when created, and binds itself to
 * the optional record adapter so the title's visibility can be toggled through DMRecordTitleApi.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.component.PlanCUIApiComponent
import online.lihon.tiktok.R

class DMRecordTitleComponent(
    private val scene: ParentScene,
    override val diContainer: DiContainer
) : BaseComponent(), DMRecordTitleApi, DiContainerOwner {

    private val recordAdapterApi: RecordAdapterApi? by DiProvider.provideLazy(diContainer, RecordAdapterApi::class.java, null)
    /**
     * Built on first use from the plan UI state and the receiver nickname, which falls back to an
     * empty string. onCreate forces creation when it adds the scene.
     */
    private val titleViewModel by lazy {
        DMRecordTitleScene(
            planCUIApiComponent.getUiState(),
            shortVideoContext.creativeModel.initialModel.dmCameraModel.receiverNickname ?: ""
        )
    }

    val shortVideoContext: ShortVideoContext by DiProvider.provide(diContainer, ShortVideoContext::class.java, null)
    val planCUIApiComponent: PlanCUIApiComponent by DiProvider.provide(diContainer, PlanCUIApiComponent::class.java, null)

    override fun getApiComponent(): ApiComponent {
        return asDMRecordTitleApi()
    }

    override fun setTitleVisible(visible: Boolean) {
        // 0 and 8 are View.VISIBLE and View.GONE, so a hidden title takes no layout space.
        setViewVisibility(if (visible) 0 else 8, titleViewModel.mView)
    }

    override fun onCreate() {
        super.onCreate()
        // The adapter may be absent. In that case the title is still added but not bound.
        recordAdapterApi?.bindTitleApi(this)
        scene.add(R.id.tzs, titleViewModel, "DMRecordTitleComponent")
    }

    fun asDMRecordTitleApi(): DMRecordTitleApi = this
}
