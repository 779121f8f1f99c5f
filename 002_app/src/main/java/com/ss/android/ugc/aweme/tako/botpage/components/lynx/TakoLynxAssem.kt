/*
 * Hosts a Lynx card inside a reusable assem and feeds it data on each bind. onBind turns the
 * bind's raw string into TemplateData and adds context ability params, the screen type, the search
 * keyword, entrance passthrough params and merged extras. It then either creates and attaches the
 * kit view on the first bind or pushes the new data into the existing view. Whether a bind counts
 * as an update depends only on the root view already having children. lastRawData and lastData let
 * identical rebinds return early, and onBeforeDestroy clears them along with the view and the
 * container.
 */
package com.ss.android.ugc.aweme.tako.botpage.components.lynx

import app.ui.AbilityHost
import app.ui.AbilityLocator
import app.ui.AssemBindable
import app.ui.AttachStateListener
import app.ui.CleanupTask
import app.ui.ContainerRegistry
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.EventRegistry
import app.ui.ExperimentHelper5
import app.ui.ExtraDataVm
import app.ui.HybridCallback
import app.ui.KitFactory
import app.ui.KitView
import app.ui.LayoutExperiment
import app.ui.LongClickExempt
import app.ui.LongClickListener
import app.ui.LynxBindData
import app.ui.LynxEventBridge
import app.ui.LynxHostCallback
import app.ui.MainThread
import app.ui.MapUtils2
import app.ui.RenderOptions
import app.ui.RtlUtils
import app.ui.SchemaHybridParams
import app.ui.SparkLauncher
import app.ui.StringUtils4
import app.ui.TemplateDataUtils
import app.ui.ThreadStrategy
import app.ui.TimeTracker
import app.ui.ValueHolder15
import app.ui.ViewModelFactory
import app.ui.ViewUtils

import app.task.SchemaRunnable

import android.view.View
import android.view.ViewGroup

import com.bytedance.assem.arch.reused.ReusedUIContentAssem
import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector
import com.lynx.tasm.TemplateData
import com.ss.android.ugc.aweme.tako.botpage.vm.ability.ITakoScreenTypeAbility
import com.ss.android.ugc.aweme.tako.signal.ITakoContextAbility

import org.json.JSONObject

class TakoLynxAssem : ReusedUIContentAssem<TakoLynxAssem>(),
    AssemBindable<TakoLynxAssem, LynxBindData> {

    /**
     * Set only on the first-bind path. It stays null if the created kit view is not a
     * LynxEventBridge, and then update binds skip updateData and the cardShow event.
     */
    var lynxView: LynxEventBridge? = null
    /**
     * Kept so that onBeforeDestroy can detach the cleanup callback and release the container by
     * its id.
     */
    var sparkContext: SparkContext? = null

    /** Keys driven by TemplateDataUtils.applyExtras() */
    var extraKeys: List<String>? = null

    /** Keys driven by TemplateDataUtils.applyKeys() */
    var passthroughKeys: List<String>? = null

    /**
     * Previous rawData and extras, compared by onBind to skip identical binds. Both are reset to
     * null in onBeforeDestroy, so the next bind is never skipped.
     */
    var lastRawData: String? = null
    var lastData: Map<String, Any>? = null
    /**
     * Any nonzero value makes an update bind also fire cardShow.
     */
    var cardShowFlag = 0
    /**
     * Its value is read as ExtraDataVm in onBind, and its extraData is merged with the bind's
     * extras into the template.
     */
    val extraDataHolder = ValueHolder15(
        checkSupervisorPrepared(),
        ViewModelFactory(this, ExtraDataVm::class.java, "LYNX_EXTRA_DATA")
    )
    val lynxCallback = LynxHostCallback(this)

    /**
     * The container id is read before sparkContext is cleared, and the view is detached and
     * released before its container is released.
     */
    override fun onBeforeDestroy() {
        val spark = sparkContext
        (spark?.hybridParams as? SchemaHybridParams)?.cleanupCallback = null
        val containerId = spark?.containerId
        lynxView?.let { lv ->
            (lv.parent as? ViewGroup)?.let { ViewUtils.removeFromParent(lv, it) }
            lv.releaseView(true)
        }
        lynxView = null
        containerId?.let { ContainerRegistry.releaseContainer(it) }
        sparkContext = null
        lastRawData = null
        lastData = null
    }

    override fun clear() {
    }

    override fun onPreBind(data: Any?) {
    }

    /**
     * Accepts every data object, so onBind itself filters out empty input.
     */
    override fun canBind(data: Any?): Boolean = true

    /**
     * Payloads are ignored; a partial update runs the full bind, including the unchanged-data
     * check.
     */
    override fun onBindPayloads(data: LynxBindData, payloads: List<Any?>) {
        onBind(data)
    }

    override fun onBind(data: LynxBindData) {
        val schema = data.schema
        val rawData = data.rawData
        // Empty input returns before the cache is touched, so the previous data stays the
        // comparison baseline.
        if (schema.isEmpty() || rawData.isEmpty()) return

        // Skip if data hasn't changed
        val previousRawData = lastRawData
        if (previousRawData != null && previousRawData == rawData) {
            // Counts as unchanged when both extras maps are null, or when both are non-null, have
            // the same size and every entry matches. For example, last {a=1} with incoming {a=1}
            // returns early, while {a=2}, or null against {a=1}, rebuilds.
            val unchanged = if (lastData == null && data.extras == null) {
                true
            } else {
                val last = lastData
                val incoming = data.extras
                if (last != null && incoming != null && last.size == incoming.size) {
                    last.all { (k, v) -> incoming[k] == v }
                } else {
                    false
                }
            }
            if (unchanged) return
        }
        // The cache is updated before any building, so the next identical bind is skipped even on
        // the update path.
        lastRawData = rawData
        lastData = data.extras

        val view = getView()
        // The first bind adds the kit view to the root view, so every later bind on the same view
        // takes the update branch.
        val hasChildren = view is ViewGroup && view.childCount > 0
        val isUpdate = hasChildren
        if (isUpdate) {
            TimeTracker.lastTime = System.currentTimeMillis()
        }

        // Build TemplateData
        val templateData = TemplateData.fromString(rawData)

        // Apply passthrough keys
        TemplateDataUtils.applyKeys(templateData, passthroughKeys)

        // Apply common params and screen type from the context abilities
        val host = AbilityLocator.hostOf(this@TakoLynxAssem)
        val ctxAbility: ITakoContextAbility? = host.find<ITakoContextAbility>(null)
        val screenAbility: ITakoScreenTypeAbility? = host.find<ITakoScreenTypeAbility>(null)
        // Each underscore plus the following word character becomes that character in upper case.
        // For example, "enter_from" becomes "enterFrom", and "page_id_x" becomes "pageIdX".
        ctxAbility?.commonParams?.forEach { (k, v) ->
            // snake_case keys become camelCase
            templateData.put(
                Regex("_(\\w)", RegexOption.IGNORE_CASE).replace(k) { it.groupValues[1].uppercase() },
                v
            )
        }
        // Falls back to "full_screen" when the ability is missing or returns null or an empty
        // string.
        templateData.put("screenType", screenAbility?.screenType()?.takeIf { it.isNotEmpty() } ?: "full_screen")
        // Search keyword, if present
        ctxAbility?.loadFlow?.value?.searchKeyword?.takeIf { StringUtils4.hasText(it) }?.let { kw ->
            templateData.put("searchKeyword", kw)
        }
        // Apply entrance passthrough params
        ctxAbility?.loadFlow?.value?.interactGuide?.entrancePassthroughParams?.forEach { (k, v) ->
            templateData.put(k, v)
        }

        // Apply extras from the view model and the bind data
        val vmExtras = (extraDataHolder.value as ExtraDataVm?)?.extraData.orEmpty()
        val bindExtras = data.extras.orEmpty()
        MapUtils2.merge(vmExtras, bindExtras).forEach { (k, v) -> templateData.put(k, v) }

        // Runs after every other key has been written into the template.
        TemplateDataUtils.applyExtras(templateData, extraKeys, AbilityLocator.hostOf(this))

        if (isUpdate) {
            lynxView?.updateData(templateData)
            // When attached, cardShow is sent at once; otherwise an attach listener is registered
            // so the event can follow once the view is attached.
            if (cardShowFlag != 0) {
                val currentView = getView()
                if (currentView.isAttachedToWindow) {
                    lynxView?.sendEvent("cardShow", JSONObject())
                } else {
                    currentView.addOnAttachStateChangeListener(
                        AttachStateListener(currentView, this@TakoLynxAssem)
                    )
                }
            }
            // Both branches post a SchemaRunnable for the schema after the data has been handed
            // over.
            MainThread.post(SchemaRunnable(schema))
        } else {
            // First-bind path: a fresh context is built from the schema, prepared, and stored for
            // teardown.
            val spark = SparkContext()
            spark.LJJLIIJ(schema)
            SparkLauncher.prepare(spark)
            sparkContext = spark

            // Registers this assem's ability host on the context under AbilityHost.
            spark.LJJ(AbilityHost::class.java, AbilityLocator.hostOf(this))

            // Bind the container to the tako scene
            val eventRegistry = EventRegistry.instance()
            val sid = spark.containerId
            // Tags the new container id with scene "tako" in the event registry.
            eventRegistry.bindScene(sid, MapUtils2.ofPairs(Pair("scene", "tako")))

            val sparkParams = spark.hybridParams
            // If the params are not SchemaHybridParams, no view is created and lynxView stays
            // null.
            if (sparkParams is SchemaHybridParams) {
                sparkParams.templateData = templateData

                sparkParams
                    .apply {
                        renderOptions = RenderOptions().apply {
                            // A flag value of 1 selects PART_ON_LAYOUT; any other value selects
                            // ALL_ON_UI.
                            strategyId = when (LayoutExperiment.flag.value) {
                                1 -> ThreadStrategy.PART_ON_LAYOUT.id()
                                else -> ThreadStrategy.ALL_ON_UI.id()
                            }
                            enabled = true
                        }
                        // The first lambda returns true only for reason 8. The second argument is
                        // true only when the schema's visibility_downgrade query value parses to
                        // 1, so "=1" gives true, while "=0", an absent value or a
                        // NullPointerException gives false.
                        addCallback(
                            HybridCallback(
                                { reason ->
                                    reason == 8
                                },
                                try {
                                    val downgrade = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(
                                        UriProtector.parse(data.schema),
                                        "visibility_downgrade"
                                    )
                                    downgrade != null && CastIntegerProtector.parseInt(downgrade) == 1
                                } catch (e: NullPointerException) {
                                    false
                                },
                                false
                            )
                        )
                        // Cleared again in onBeforeDestroy before the container is released.
                        cleanupCallback = CleanupTask(this@TakoLynxAssem, this, templateData)
                    }
                    .schemaParam
                    ?.let { param ->
                        val kitView: KitView<*>? =
                            KitFactory.create(param, spark, getView().context, lynxCallback)

                        lynxView = kitView as? LynxEventBridge
                        lynxView?.load()

                        // Adding the view to the root is what makes later binds take the update
                        // branch.
                        lynxView?.let { (getView() as? ViewGroup)?.addView(it) }
                        // Listeners are set on the descendants present right now; children added
                        // later get none.
                        setLongClickListeners(lynxView)
                    }
            }

            // Shift the Lynx view up to offset the header.
            val ensureLynxView = lynxView
            // Moves the view up by 10dp rounded to pixels; if 10dp converts to 30px, top becomes
            // -30.
            if (ExperimentHelper5.isEnabled() && data.hasHeaderOffset() && ensureLynxView != null) {
                RtlUtils.applyLayout(
                    view = ensureLynxView,
                    top = -DimenUtils.roundToInt(DpConverter.toPx(10))
                )
            }

            MainThread.post(SchemaRunnable(schema))
        }
    }

    override fun onViewCreated(rootView: View) {
    }

    override fun unBind() {
    }

    /**
     * Recurses depth-first. The view passed in never gets a listener itself, and a non-ViewGroup
     * does nothing. Children implementing LongClickExempt are skipped, but their own descendants
     * are still visited.
     */
    fun setLongClickListeners(view: View?) {
        if (view is ViewGroup) {
            val childCount = view.childCount
            for (i in 0 until childCount) {
                val child = view.getChildAt(i)
                setLongClickListeners(child)
                if (child !is LongClickExempt) {
                    child.setOnLongClickListener(LongClickListener(this))
                }
            }
        }
    }
}
