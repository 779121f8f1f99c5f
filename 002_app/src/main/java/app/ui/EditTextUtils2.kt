package app.ui

import android.text.InputFilter
import kotlin.jvm.internal.AFwS203S0000000_30_I1

object EditTextUtils2 {

        const val ZERO = 0

        @JvmStatic
        fun applyMaxLength(editText: IdentityInfoView?, maxLength: Int) {
            if (editText == null || maxLength < ZERO) return

            editText.setEditTextFilters(
                if (editText.editTextFilters.isEmpty()) {
                    arrayOf(InputFilter.LengthFilter(maxLength))
                } else {
                    FlowOps.toList(
                        FlowOps.plus(
                            FlowOps.filter(
                                ArrayUtils2.asSequence(editText.editTextFilters),
                                AFwS203S0000000_30_I1.`get$arr$`(443)
                            ),
                            InputFilter.LengthFilter(maxLength)
                        ))
                        .toTypedArray()
                }
            )
        }
    }
