/*
 * Rebuilds the HSL color panel from the last saved edit. For each color type it reads the _h, _s
 * and _l parameters from the saved map into colorValues, and it builds an entry for each color
 * that is not entirely default. Those entries go to the adapter state, and the last one becomes
 * the selection. With no saved edit it returns early and changes nothing. With no non-default
 * colors it selects index 0, and selectColor then runs on whatever item the adapter reports as
 * selected.
 */
package app.ui

import androidx.recyclerview.widget.RecyclerView
import com.bytedance.effectcreatormobile.creatortiktok.filteradjust.hsl.HSLAdjustFragment
import com.bytedance.ies.nle.editor_jni.NLEHSLColorType

// Coroutine body of HSLAdjustFragment.recoverLastEdit: restores the saved HSL values per color
// and selects the last edited color.
internal suspend fun HSLAdjustFragment.handleRecoverLastEdit() {
    TraceLogger.begin("HSLAdjustFragment@cc19.recoverLastEdit\$1")
    val hueMap: HueMap? = this.loadLastEdit()
    // With no saved edit, it ends the trace and leaves the current values and selection as they
    // are.
    if (hueMap == null) {
        TraceLogger.end("HSLAdjustFragment@cc19.recoverLastEdit\$1")
        return Unit
    }
    val colorItems = ArrayList<HslColorEntry>()
    val colorList: MutableList<NLEHSLColorType> = this.colorTypes
    val colorIterator = colorList.iterator()
    while (colorIterator.hasNext()) {
        val ownerFrag = colorIterator.next()
        val name: String = HSLAdjustFragment.colorName(ownerFrag)
        val hKeyBuilder = StringBuilderUtils.obtain()
        // Keys are the text hsl, then the color name, then a suffix; for example, a name of Red
        // gives hslRed_h.
        hKeyBuilder.append("hsl").append(name).append("_h")
        val hKey = StringBuilderUtils.toStringAndRecycle(hKeyBuilder)
        val hParam = HslParamReader.readParam(hueMap, hKey)
        if (hParam != null) {
            // Values are stored before the default check below, so colors that are skipped still
            // get their saved values in colorValues.
            this.colorValues.put(hKey, hParam.value)
        }
        val sKeyBuilder = StringBuilderUtils.obtain()
        sKeyBuilder.append("hsl").append(name).append("_s")
        val sKey = StringBuilderUtils.toStringAndRecycle(sKeyBuilder)
        val sParam = HslParamReader.readParam(hueMap, sKey)
        if (sParam != null) {
            this.colorValues.put(sKey, sParam.value)
        }
        val lKeyBuilder = StringBuilderUtils.obtain()
        lKeyBuilder.append("hsl").append(name).append("_l")
        val lKey = StringBuilderUtils.toStringAndRecycle(lKeyBuilder)
        val lParam = HslParamReader.readParam(hueMap, lKey)
        if (lParam != null) {
            this.colorValues.put(lKey, lParam.value)
        }
        // Colors whose hue, saturation and lightness are all default are left out.
        if (hParam != null && hParam.isDefault) {
            if (sParam != null && sParam.isDefault) {
                if (lParam != null && lParam.isDefault) {
                    continue
                }
            }
        }
        // A missing parameter maps to 0, and toInt drops any fraction of a present one, so 12.7
        // becomes 12.
        val hInt = if (hParam == null) {
            0
        } else {
            HslParamReader.numberOf(hParam).toInt()
        }
        val sInt = if (sParam == null) {
            0
        } else {
            HslParamReader.numberOf(sParam).toInt()
        }
        val lInt = if (lParam == null) {
            0
        } else {
            HslParamReader.numberOf(lParam).toInt()
        }
        colorItems.add(HslColorEntry(ownerFrag, hInt, sInt, lInt))
    }
    if (!colorItems.isEmpty()) {
        val adapterState = this.colorAdapterState
        val colorMap = colorItems.associateBy { it.colorType }
        adapterState.setColorMap(colorMap)
        val lastItem: HslColorEntry = colorItems.last()
        val selectionState = this.colorAdapterState
        val target = lastItem.colorType
        // indexOfFirst gives -1 if the adapter has no item of that color, and that -1 is passed on
        // to the selection and the scroll.
        val index: Int = selectionState.items.indexOfFirst { it.colorType == target }
        selectionState.setSelectedIndex(index)
        val holder: HSLColorListPanelHolder? = this.panelHolder
        if (holder != null) {
            val recyclerView: RecyclerView? = holder.colorList
            if (recyclerView != null) {
                recyclerView.scrollToPosition(index)
            }
        }
    } else {
        // No non-default color was saved, so the first color is selected.
        this.colorAdapterState.setSelectedIndex(0)
    }
    // Reads the selection back from the adapter, so selectColor runs after either branch whenever
    // the selected index maps to an item.
    val selectedItem = this.colorAdapterState.selectedItem()
    if (selectedItem != null) {
        this.selectColor(selectedItem)
    }
    TraceLogger.end("HSLAdjustFragment@cc19.recoverLastEdit\$1")
    return Unit
}
