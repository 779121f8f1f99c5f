/*
 * Provides a clickable option item that opens an AI dubbing bottom sheet on click and shows a hint
 * toast on long click. The activity, edit model and anchor-listener receiver are pulled from the
 * DI container through delegated properties. When onReleaseResources runs, it registers a listener
 * on the root scene, so each later add-anchor event calls onPrimaryAction. onPrimaryAction resets
 * the item to a fresh state built by contentFactory. getMenuItem and getDefaultAction return the
 * same menuItem instance.
 */
package app.ui

import androidx.fragment.app.FragmentActivity
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.ecommerce.publish.aidubbing.AiDubbingHelper
import com.ss.android.ugc.aweme.shortvideo.component.option.item.OptionItemComponent
import com.ss.android.ugc.aweme.shortvideo.component.option.more.MoreOptionApiComponent
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import kotlin.jvm.functions.Function0
import optionui.ClickOptionItem
import optionui.ClickOptionState

class AiDubbingEntranceComponent(container: DiContainer) : OptionItemComponent(container), AiDubbingEntranceApi {
    val fragmentActivity: FragmentActivity by
        ComponentInjector.inject(getDiContainer(), FragmentActivity::class.java, null)
    val model: VideoPublishEditModel by
        ComponentInjector.inject(getDiContainer(), VideoPublishEditModel::class.java, null)
    private val rootScene: OnAddAnchorListenerReceiver by
        ComponentInjector.inject(getDiContainer(), OnAddAnchorListenerReceiver::class.java, null)
    private val moreOptionApiComponent: MoreOptionApiComponent by
        ComponentInjector.injectOptional(getDiContainer(), MoreOptionApiComponent::class.java, null)

    /**
     * Serves both as the state provider and as the source of the reset in onPrimaryAction, so
     * every call yields a new default ClickOptionState.
     */
    private val contentFactory: Function0<ClickOptionState> = { ClickOptionState() }
    private val menuItem = ClickOptionItem(
        clickAction = { openAiDubbingSheet() },
        longClickAction = { showHintSheet() },
    )
    private val itemKey: OptionItemKey = AiDubbingEntranceKey()

    fun getMenuItem(): ClickOptionItem = menuItem
    override fun createRenderer(): OptionItemKey = itemKey
    override fun createStateProvider(): Function0<ClickOptionState> = contentFactory
    override fun createLayoutConfig(): OptionStrategy = OptionStrategyFallback.DEFAULT
    /**
     * Ignores the current state and replaces it with a new default; the anchor listener registered
     * in onReleaseResources triggers it.
     */
    override fun onPrimaryAction() {
        updateItemState { _: ClickOptionState -> contentFactory() }
    }

    /**
     * Anchor events reach onPrimaryAction only after this callback has run, because the listener
     * is registered here.
     */
    override fun onReleaseResources() {
        registerAnchorListener()
    }

    override fun getDefaultAction(): Any = menuItem

    /**
     * Logs the entrance click with entry and content attributes taken from the model, then builds
     * and shows the sheet.
     */
    fun openAiDubbingSheet() {
        val params = EventParams().apply {
            put("enter_from", model.getEnterFrom())
            put("content_type", ContentSourceUtils.getContentType(model))
            put("content_source", ContentSourceUtils.getContentSource(model))
        }
        EventLogger.logEvent("click_ai_dubbing_entrance", params.params)
        val activity = fragmentActivity
        val sheetContent = AiDubbingSheetContent(activity, model)
        val builder = TuxSheetBuilder(false)
        builder.sheet.sheetContent = sheetContent
        // A peek height of 0 is set before the defaults are applied.
        builder.setPeekHeight(0)
        TuxSheetBuilder.applyDefaults(builder, false)
        val sheet: TuxSheet = builder.sheet
        // The content gets the finished sheet before show is called, so the sheet is already
        // attached when the content first appears.
        sheetContent.setSheet(sheet)
        // The sheet is added to the activity's support fragment manager under the tag
        // "AIDubbingSheet".
        sheet.show(activity.supportFragmentManager, "AIDubbingSheet")
    }

    fun showHintSheet() {
        // If getHintText returns null, nothing is shown; otherwise the hint appears as an
        // auto-dismissing toast.
        AiDubbingHelper.getHintText(fragmentActivity, model)?.let { hint ->
            ToastBuilder(fragmentActivity)
                .let {
                    it.setAutoDismiss(true)
                    it.setText(hint)
                    it
                }
                .show()
        }
    }

    private fun registerAnchorListener() {
        rootScene.registerOnAddAnchorListener { onPrimaryAction() }
    }

    private fun setupAnchorListener() {
        registerAnchorListener()
    }
}
