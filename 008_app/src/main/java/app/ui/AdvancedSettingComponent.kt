/*
 * Mirrors a native AIGC property list as a settings panel. bindPropertyState stores the list and
 * the effect, then pushes the derived visibility to listeners. toPanelItem turns each property
 * into a typed panel item. Entries in pendingValues, keyed by list index, are written back to the
 * native properties only when notifyPendingValues runs, and refreshProperties discards them before
 * relaunching the panel. reportAdvancedSettingClick logs an analytics event from the current
 * values, from any prompt params set beforehand and from view-model fallbacks, then clears those
 * prompt params.
 */
package app.ui

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.bytedance.als.ui.UIPanelComponent
import com.bytedance.effectcreatormobile.creatortiktok.aieffect.component.preview.AIEffectPreviewViewModel
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.ies.effectcreator.swig.EEAIGCProperty
import com.bytedance.ies.effectcreator.swig.EEStdAIGCPropertyList
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.google.gson.JsonObject
import com.ss.android.ugc.effectmanager.effect.model.Effect
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

class AdvancedSettingComponent(
    scene: SceneHost,
    override val diContainer: DiContainer
) : UIPanelComponent<AdvancedSettingView, AdvancedSettingArgs, AdvancedSettingState, SecondaryState>(scene),
    AdvancedSettingView,
    DiContainerOwner {

    private val activity by DiProvider(diContainer, AppCompatActivity::class.java, null)
    private val viewModel by lazyViewModel(this, AIEffectPreviewViewModel::class.java)
    /**
     * Listeners receive null when visibility is unknown, and each listener is called at once with
     * lastVisible when it is added.
     */
    private val visibilityListeners = mutableListOf<(Boolean?) -> Unit>()
    /**
     * Maps a property's position in propertyList to its edited value; nothing reaches the native
     * properties until notifyPendingValues runs.
     */
    private val pendingValues = mutableMapOf<Int, Any>()
    private var propertyList: EEStdAIGCPropertyList? = null
    private var effect: Effect? = null
    /**
     * Starts null, so a first null result from resolveVisibility is not broadcast to listeners.
     */
    private var lastVisible: Boolean? = null
    /**
     * Overrides the view-model's preset, prompt and style for one analytics report only, because
     * reportAdvancedSettingClick clears it afterwards.
     */
    private var promptParams: PromptParams? = null
    private var dismissCallback: (() -> Unit)? = null

    override val stateProvider: () -> AdvancedSettingState = {
        AdvancedSettingState()
    }
    override val secondaryProvider: () -> SecondaryState = {
        SecondaryState(this)
    }
    override val config: NavigationConfig = SafSceneConfigBuilder().apply {
        transparent = true
    }.build()

    override fun refreshProperties() {
        // With no bound list there is nothing to rebuild, so existing edits are kept.
        val list = propertyList ?: return
        // Unsaved edits are dropped before the panel is rebuilt from the native values.
        pendingValues.clear()
        lifecycleScope.launch { showSettingsPanel(list) }
    }

    override fun onResume() {
        super.onResume()
        val list = propertyList ?: return
        // A null result is skipped instead of being broadcast, so listeners keep the last known
        // visibility after a resume.
        val visible = list.resolveVisibility()
        if (visible != null) {
            notifyVisibilityChanged(visible)
        }
    }

    // Serializes every property as {"title", "value"} for the click event.
    private fun buildAdvancedSettingsJson(): String {
        val list = propertyList ?: return JSONArray().toString()
        val items = list.map { property ->
            val value = when {
                property.isBool -> property.b?.value
                property.isString -> property.str?.value
                property.isInt64 -> property.i64?.value
                property.isFloat -> property.f?.value
                else -> null
            }
            JSONObject().apply {
                put("title", property.name ?: "")
                if (value != null) {
                    put("value", value.toString())
                }
            }
        }
        // With no bound list, the result is the empty array "[]".
        return JSONArray(items).toString()
    }

    // Writes the values edited in the panel back into the native property list.
    fun notifyPendingValues() {
        // An index outside the property list is skipped by applyValueToProperty.
        pendingValues.forEach { (index, value) ->
            applyValueToProperty(index, value)
        }
    }

    override fun setDismissCallback(callback: () -> Unit) {
        dismissCallback = callback
    }

    fun reportAdvancedSettingClick(isModified: Boolean?) {
        val intentParams = PassThroughParamsReader.read(activity)
        val promptParams = promptParams
        // Preset, prompt and style each fall back on their own to the view-model value when the
        // prompt params or that field are null.
        val presetId = promptParams?.presetId ?: viewModel.presetId
        val promptText = promptParams?.promptText ?: viewModel.promptText
        val styleId = promptParams?.styleId ?: viewModel.styleId
        mapOf(
            "ame_enter_from" to (intentParams?.ameEnterFrom ?: ""),
            "enter_from" to (intentParams?.enterFrom ?: ""),
            "ame_aigc_enter_from" to (intentParams?.ameAigcEnterFrom ?: ""),
            "aigc_model_id" to viewModel.modelId,
            "preset_id" to presetId,
            "prompt_text" to promptText,
            "ame_aigc_style_id" to styleId,
            "advanced_setting_value" to buildAdvancedSettingsJson(),
            "advanced_setting_is_modified" to when (isModified) {
                true -> "1"
                false -> "0"
                // An unknown modification state is sent as an empty string, not as "0".
                null -> ""
            }
        ).also { params ->
            AnalyticsHolder4.logger()?.onEvent("ame_aigc_advanced_setting_click", params)
        }
        // A later report without freshly set prompt params therefore uses the view-model values.
        this.promptParams = null
    }

    override fun setPromptParams(params: PromptParams?) {
        promptParams = params
    }

    override fun bindPropertyState(state: PropertyListHolder?) {
        // When this setting is off, no list is bound and visibility stays as it was.
        if (!SettingsManager.getBooleanValue("ame_aigc_enable_sub_item", true)) return
        val holder = state ?: return
        propertyList = holder.propertyList
        effect = holder.effect
        notifyVisibilityChanged(holder.propertyList.resolveVisibility())
    }

    fun notifyVisibilityChanged(visible: Boolean?) {
        // Repeated binds with the same visibility do not notify listeners again.
        if (lastVisible == visible) return
        lastVisible = visible
        visibilityListeners.forEach { it(visible) }
    }

    override fun addVisibilityListener(listener: (Boolean?) -> Unit) {
        visibilityListeners.add(listener)
        // Replays the current value so a listener added after a change still sees it.
        listener(lastVisible)
    }

    private fun applyValueToProperty(index: Int, value: Any) {
        val list = propertyList ?: return
        val indexed = list.getOrNull(index) ?: return
        when {
            // Boolean and numeric properties ignore a value of the wrong type, while string
            // properties accept any value through toString.
            indexed.isBool -> indexed.b?.also { bool ->
                if (value is Boolean) {
                    bool.value = value
                    indexed.b = bool
                }
            }

            indexed.isString -> indexed.str?.also { str ->
                str.value = value.toString()
                indexed.str = str
            }

            indexed.isInt64 -> indexed.i64?.also { int64 ->
                if (value is Number) {
                    // The number is narrowed, so a Double 2.7 is stored as 2.
                    int64.value = value.toLong()
                    indexed.i64 = int64
                }
            }

            indexed.isFloat -> indexed.f?.also { real ->
                if (value is Number) {
                    real.value = value.toFloat()
                    indexed.f = real
                }
            }
        }
    }

    // Title and tooltip are looked up in the translation map; a failed lookup leaves both null.
    fun toPanelItem(property: EEAIGCProperty, translationMap: JsonObject?): PanelItem2? {
        // A missing key gives null for that field only, but any exception during the lookup, such
        // as asString on a non-string element, nulls both fields even if one had resolved.
        val (mappedTitle, mappedDesc) = runCatching {
            val title = translationMap?.get(property.name)?.asString
            val desc = translationMap?.get(property.tooltip)?.asString
            title to desc
        }.getOrElse { null to null }

        return when {
            property.isBool -> {
                // A bool property without its holder yields no item, whereas a string property
                // without its holder shows an empty string.
                val value = property.b?.value ?: return null
                PanelItem2(
                    title = mappedTitle,
                    description = mappedDesc,
                    itemType = ItemType7.BOOLEAN,
                    boolValue = value
                )
            }

            property.isString -> {
                val value = property.str?.value ?: ""
                PanelItem2(
                    title = mappedTitle,
                    description = mappedDesc,
                    itemType = ItemType7.STRING,
                    stringValue = value
                )
            }

            property.isInt64 -> {
                val int64 = property.i64 ?: return null
                // Int64 and float properties both become NUMBER items with values widened to
                // Double; isIntegerNumber is the only thing that tells them apart.
                PanelItem2(
                    title = mappedTitle,
                    description = mappedDesc,
                    itemType = ItemType7.NUMBER,
                    isIntegerNumber = true,
                    numberValue = int64.value.toDouble(),
                    minValue = int64.minValue.toDouble(),
                    maxValue = int64.maxValue.toDouble(),
                    unit = int64.unit,
                    showRightTag = int64.uiType == "slider_with_strong_weak"
                )
            }

            property.isFloat -> {
                val floatValue = property.f ?: return null
                PanelItem2(
                    title = mappedTitle,
                    description = mappedDesc,
                    itemType = ItemType7.NUMBER,
                    isIntegerNumber = false,
                    numberValue = floatValue.value.toDouble(),
                    minValue = floatValue.minValue.toDouble(),
                    maxValue = floatValue.maxValue.toDouble(),
                    unit = floatValue.unit,
                    showRightTag = floatValue.uiType == "slider_with_strong_weak"
                )
            }

            else -> null
        }
    }

    // Replaces the item at [index] in a copy of the current item list and publishes the copy.
    fun updateItemAt(index: Int, transform: (PanelItem2) -> PanelItem2) {
        // An index outside the current items leaves the state untouched.
        val current = currentState().items.getOrNull(index) ?: return
        val updated = ArrayList(currentState().items)
        // transform receives the old item, and every other position keeps its existing item.
        ListProtector.set(updated, index, transform(current))
        stateStore().setState({ copy(items = updated) }, false)
    }
}
