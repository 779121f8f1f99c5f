/*
 * Relays translation events to a fixed list of four cell logic handlers built around this
 * component. Reading translationViewModel resolves ITranslationService through ServiceManager and
 * binds its view model to this component. onBind subscribes to TranslationState and forwards each
 * non-null translatingEvent to every handler in list order. The two ad callbacks fan out to the
 * same handlers. lazyMode picks whether services and handlers come from lazy delegates or from
 * cache fields filled on first read.
 */
package com.ss.android.ugc.aweme.api.component.translation

import X.AbilityLocator
import X.AdTranslationListener
import X.ITranslationCellLogic
import X.LazyFieldSwitch
import X.ReusedSceneConfig
import X.TranslationCellLogic1
import X.TranslationCellLogic2
import X.TranslationCellLogic3
import X.TranslationCellLogic4
import X.TranslationState
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.ss.android.ugc.aweme.feed.model.IAdTranslatableData
import com.ss.android.ugc.aweme.feed.model.IAdTranslationData
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.translation.service.ITranslationService
import com.ss.android.ugc.feed.platform.cell.BaseCellLogicComponent

class CommerceTranslationAssem : BaseCellLogicComponent(), AdTranslationListener {

    // Negative: values come from lazy delegates, otherwise from cached fields
    val lazyMode = LazyFieldSwitch.mode

    /**
     * Cache used only when lazyMode is not negative; the first lookup fills it.
     */
    var translationService: ITranslationService? = null
    /**
     * This must be declared above translationViewModel: properties initialize in textual order,
     * and the delegate expression below reads it with !!.
     */
    val translationServiceLazy: Lazy<ITranslationService>? = if (lazyMode < 0) {
        lazy { ServiceManager.get().getService(ITranslationService::class.java) }
    } else {
        null
    }

    /**
     * Kotlin evaluates a `by` expression while the object is built, so the service lookup and
     * bindViewModel run at construction in both modes.
     */
    val translationViewModel: AssemViewModel<*> by (if (lazyMode < 0) {
        translationServiceLazy!!.value
    } else {
        translationService ?: ServiceManager.get()
            .getService(ITranslationService::class.java)
            .also { translationService = it }
    }).bindViewModel(this)

    var cellLogicCache: List<ITranslationCellLogic>? = null
    val cellLogicLazy: Lazy<List<ITranslationCellLogic>>? = if (lazyMode < 0) {
        lazy {
            listOf(
                TranslationCellLogic1(this),
                TranslationCellLogic2(this),
                TranslationCellLogic3(this),
                TranslationCellLogic4(this)
            )
        }
    } else {
        null
    }
    /**
     * The handlers are created once per component and then reused, so any state they hold carries
     * across binds; list order is dispatch order.
     */
    val cellLogics: List<ITranslationCellLogic>
        get() {
            if (lazyMode < 0) {
                return cellLogicLazy!!.value
            }
            return cellLogicCache ?: listOf(
                TranslationCellLogic1(this),
                TranslationCellLogic2(this),
                TranslationCellLogic3(this),
                TranslationCellLogic4(this)
            ).also { cellLogicCache = it }
        }

    val optimizeHandler = TranslationOptimizeHandler(this)

    override fun onBind(payload: Any?) {
        val viewModel = translationViewModel
        // Both translatingEvent and translationEvent are watched, but only translatingEvent is
        // passed on; a null event is skipped.
        selectSubscribe(
            viewModel,
            TranslationState::translatingEvent,
            TranslationState::translationEvent,
            ReusedSceneConfig.create(viewModel.usedInReusedScene),
            null
        ) { translatingEvent, _ ->
            translatingEvent?.apply {
                cellLogics.forEach { logic ->
                    logic.onTranslatingEvent(this)
                }
            }
        }
    }

    override fun onParentSet() {
        super.onParentSet()
        // Attach runs after super.onParentSet so the parent is already set.
        AbilityLocator.attach(this)
    }

    override fun onAdTranslation(translationData: IAdTranslationData) {
        cellLogics.forEach {
            it.onAdTranslation(translationData)
        }
    }

    override fun onAdTranslatable(translatableData: IAdTranslatableData) {
        cellLogics.forEach {
            it.onAdData(translatableData)
        }
    }

    override fun bindContent() {

    }

    override fun onHolderUnselected() {
        // Unselect and destroy both clear message code 1 on optimizeHandler, whichever comes
        // first.
        optimizeHandler.removeMessages(1)
    }

    override fun onDestroy() {
        super.onDestroy()
        optimizeHandler.removeMessages(1)
    }
}
