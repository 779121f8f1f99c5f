/*
 * Provides the privacy option entry on the publish page and opens its settings as a bottom sheet.
 * createAndObservePageState must run first: it creates the page view model and starts mirroring
 * publish-page option entries into optionItems, and without it initPublishScene returns at once.
 * On each open the privacy page is created once and then reused. It is wrapped in a panel that is
 * cleared on dismiss, so the next open builds a new panel, and then shown. Observers kept in
 * observerList are attached to the page when it is a Scene. trackPrivacyClick reports the entrance
 * click with creation and commerce parameters.
 */
package app.ui

import androidx.lifecycle.LifecycleObserver
import com.bytedance.scene.Scene
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.adaptation.TikTokSAARootGroupScene
import com.ss.android.ugc.aweme.shortvideo.component.option.item.OptionItemBase
import com.ss.android.ugc.aweme.shortvideo.component.option.manager.OptionEntry
import com.ss.android.ugc.aweme.shortvideo.component.option.manager.PublishOptionsManagerApiComponent
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.ui.viewmodel.VideoPublishViewModel
import optionmodel.OptionAction
import optionmodel.OptionContent
import publishoption.PublishOptionKey
import settings.PanelStyleSetting

class ThirdPartyComponent(diContainer: DiContainer, val arguments: ExperimentConfig) :
    OptionItemBase(diContainer), ThirdPartyComponentApi {

    /**
     * This is non-null only while a panel exists, because the panel's onDismiss resets it.
     */
    var popupConfig: BottomSheetPanel? = null
    /**
     * Created on the first open and reused by every later panel.
     */
    var fragment: PrivacyPage? = null
    /**
     * Set by createAndObservePageState; until then it is null, which makes initPublishScene do
     * nothing.
     */
    var pageState: VideoPublishViewModel? = null

    private val publishOptionsManagerApi: PublishOptionsManagerApiComponent by
        DiProvider.inject(this.diContainer, PublishOptionsManagerApiComponent::class.java, null)
    val model: VideoPublishEditModel by
        DiProvider.inject(this.diContainer, VideoPublishEditModel::class.java, null)
    private val publishViewModel: VideoPublishViewModel by
        DiProvider.inject(this.diContainer, VideoPublishViewModel::class.java, null)
    private val optionsManagerApiComponent: PublishOptionsManagerApiComponent by
        DiProvider.inject(this.diContainer, PublishOptionsManagerApiComponent::class.java, null)
    private val rootScene: TikTokSAARootGroupScene by
        DiProvider.inject(this.diContainer, TikTokSAARootGroupScene::class.java, null)

    /**
     * Kept so that observers added before the page exists can be attached once it is created.
     */
    val observerList = mutableListOf<LifecycleObserver>()
    /**
     * Fully replaced on each emission handled in observeOptions.
     */
    val optionItems = mutableListOf<OptionEntry>()

    override val defaultAction: () -> OptionAction = { OptionAction.Default }
    override val tcmView: OptionContent = OptionContent({ initPublishScene() }, null)
    override val renderer: TcmPageType = PublishOptionKey.PRIVACY
    override val strategy: OptionStrategy = OptionStrategy.Default

    fun initPublishScene() {
        val vm = pageState ?: return
        if (fragment == null) {
            // 首次进入时创建隐私设置页
            vm.collectedItems = collectOptionItems()
            val editMode = model.creativeModel.transientPostPageModel.isEditMode
            val editModel = model
            val tcmModel = model.creativeModel.commerceModel.getTcmModel()
            val optionsApi = optionsManagerApiComponent
            val ctx = rootScene.context?.getString(R.string.editor_full_biz_name_en)
            fragment = PublishBridgeFactory.create(
                editMode, editModel, vm, tcmModel, optionsApi, ctx, true
            )
        }
        if (popupConfig == null) {
            // The panel is built only if the page is a SheetContentPage; otherwise nothing is
            // shown.
            val page = fragment as? SheetContentPage ?: return
            val builder = BottomSheetDialog3()
            builder.setContentProvider { page }
            val panel = builder.panel
            panel.cancelable = true
            panel.fullScreen = false
            panel.heightPercent = 100
            // Clearing the panel here makes the next initPublishScene build a fresh panel around
            // the same page.
            builder.panel.onDismiss = { popupConfig = null }
            if (PanelStyleSetting.isEnabled()) {
                builder.panel.cornerRadius = DpUtils.dpToPx(26)
                builder.panel.lightTheme = !ThemeHelper.isDarkTheme()
            }
            popupConfig = builder.panel
        }
        popupConfig?.show(SceneUtils.getActivity(rootScene))
        // Runs on every open, adding every stored observer to the page again.
        attachObservers()
    }

    fun collectOptionItems(): List<PanelItem> {
        return buildList {
            if (optionItems.isNotEmpty()) {
                addAll(OptionItemsHelper.buildItems(optionItems, true))
            }
        }
    }

    /**
     * Returns the same injected edit model that model exposes.
     */
    fun getModel28(): VideoPublishEditModel = model

    private fun attachObservers() {
        val owner = fragment
        if (owner !is Scene) return
        observerList.forEach { obs ->
            owner.lifecycle.addObserver(obs)
        }
    }

    override fun addLifecycleObserver(observer: LifecycleObserver) {
        // 同一个 observer 只登记一次
        if (observerList.none { it === observer }) {
            observerList.add(observer)
        }
        val owner = fragment
        // If the page already exists the observer is attached immediately; otherwise
        // attachObservers attaches it on the next open.
        if (owner is Scene) {
            owner.lifecycle?.addObserver(observer)
        }
    }

    private fun observeOptions() {
        publishOptionsManagerApi
            .observeItems(PublishPageState)
            .observe(this) { entries ->
                optionItems.clear()
                // Clearing first and then adding keeps only the latest entries, with no duplicates
                // from earlier emissions.
                optionItems.addAll(entries)
            }
    }

    override fun createAndObservePageState() {
        pageState = VideoPublishViewModel().apply {
            // The new view model shares publishContext with the injected one.
            publishContext = publishViewModel.publishContext
        }
        observeOptions()
    }

    fun trackPrivacyClick(model: VideoPublishEditModel) {
        val params = EventMapBuilder()
        params.appendParam("creation_id", model.creationId)
        // enter_from is fixed to the post page, whatever the model holds.
        params.appendParam("enter_from", "video_post_page")
        params.appendParam("shoot_way", model.mShootWay)
        params.appendParam("content_source", PublishEventHelper.getContentSource(model))
        params.appendParam("content_type", PublishEventHelper.getContentType(model))
        EditModelParams.appendCommerceParams(model, params, false)
        EventReporter.onEvent("click_privacy_settings_entrance", params.map)
    }
}
