/*
 * Text field for choosing a district. Taps on the field, its content view or an added chevron icon
 * call showDistrictPanel with the payment data, and the selection comes back as a
 * "pipo_district_panel_changed" event. bindElement must run first, because it installs the text
 * watcher and registers this view for that event; unbind and onDetachedFromWindow unregister it.
 * The event handler joins region names with "/", passes the regions to onSelectFinish and the text
 * to onVerify, then writes the text into the edit text.
 */
package app.ui

import android.content.Context
import android.view.View
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.pipo.cashier.common.address.DistrictsDTO
import com.ss.android.ugc.aweme.pipo.cashier.common.address.Region
import com.ss.android.ugc.aweme.pipo.cashier.common.model.cbi.Element
import online.lihon.tiktok.R

internal class DistrictInputView(context: Context?) : BaseElementView(
    context, null, 0
), PipoEventListener {
    private var textWatcher: DistrictTextWatcher? = null
    var prefilledValue: String? = null
    var onValueChange: (String) -> Unit = {}
    var onSelectFinish: (List<Region>) -> Unit = {}
    var afterValueChanged: (String) -> Unit = {}

    override fun bindElement(
        element: Element,
        paymentData: PaymentData3,
        titleSuffix: String?,
        imeAction: Int
    ) {
        super.bindElement(element, paymentData, titleSuffix, imeAction)
        // The previous watcher is removed before rebinding so that watchers do not stack on the
        // same edit text. The new watcher is added only after the prefill, so that setText call
        // never reaches it.
        textWatcher?.let {
            editText.removeTextChangedListener(it)
        }
        editText.setText(prefilledValue ?: "")
        textWatcher = DistrictTextWatcher(this)
        editText.addTextChangedListener(textWatcher)
        EventCenter().unregister("pipo_district_panel_changed", this)
        val originAction = { showDistrictPanel(paymentData) }
        val contentView = contentView
        val iconView = TuxIconView(context)
        val tuxIconParams = TuxIconParams()
        tuxIconParams.width = DimenHelper.getDimension(20)
        tuxIconParams.height = DimenHelper.getDimension(20)
        tuxIconParams.iconRes = R.raw.icon_chevron_down_small_fill
        tuxIconParams.tintColorAttr = R.attr.a2d
        iconView.setTuxIcon(tuxIconParams)
        ViewClickHelper.bindClickListener(View.OnClickListener { originAction() }, iconView)
        contentView.addEndView(iconView)
        EventCenter().register("pipo_district_panel_changed", this)
        ViewClickHelper.bindClickListener(View.OnClickListener { originAction() }, this.contentView)
        val inputView = this.contentView.inputView
        // Touch does not focus the input, so a tap reaches the click listener rather than focusing
        // the field for typing.
        inputView.isFocusableInTouchMode = false
        ViewClickHelper.bindClickListener(View.OnClickListener { originAction() }, inputView)
    }

    override fun unbind() {
        textWatcher?.let {
            editText.removeTextChangedListener(it)
        }
        textWatcher = null
        EventCenter().unregister("pipo_district_panel_changed", this)
        val view: View = contentView
        if (AppContextHolder.current.isOffline()) {
            PipoAlignmentHelper.injectViewListener(view)
        }
        view.setOnClickListener(null)
        ViewClickHelper.setClickListener(contentView.inputView, null)
        super.unbind()
        // Callbacks are reset to no-ops after super.unbind so a reused view cannot call the
        // previous owner's handlers.
        onValueChange = {}
        onSelectFinish = {}
        afterValueChanged = {}
        prefilledValue = null
    }

    val value: String get() = EditTextUtils.getText(editText, EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPqhc5CA3zMRkEGe2F3/FRz8DHtueHA4i57+swHAT/GA9lW1CFXaxMPvdCxUsD3W3ojfhvyd9pCj3OfudZpgwxtxG6CaDP4hBVpTnCl0m/GRPVwbE9HGnH36QA==", null)).toString()

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventCenter().unregister("pipo_district_panel_changed", this)
    }

    override fun onEvent(event: String, data: String) {
        if (event == "pipo_district_panel_changed") {
            // Parsing or callback failures are swallowed by runCatching. Because setText runs
            // last, a failure partway through leaves the edit text unchanged.
            runCatching {
                val districtsDTO = JsonParser.fromJson(data, DistrictsDTO::class.java)
                // Region names joined with "/"
                val districtText = StringBuilder()
                // Regions A, B and C give "A/B/C". Null districts give an empty string, which is
                // still sent to onVerify and set on the edit text.
                districtsDTO.districts?.forEachIndexed { index, region ->
                    if (index != 0) {
                        districtText.append("/")
                    }
                    districtText.append(region.name)
                }
                districtsDTO.districts?.let {
                    onSelectFinish.invoke(it)
                }
                onVerify.invoke(districtText.toString())
                editText.setText(districtText)
            }
        }
    }
}
