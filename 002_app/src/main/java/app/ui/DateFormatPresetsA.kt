package app.ui

import com.bytedance.bddatefmt.BDDateFormat
import kotlin.jvm.internal.AFwS166S0000000_40_I1

val DATE_FORMAT_27: LazyValue<BDDateFormat> = LazyValues.create(AFwS166S0000000_40_I1.`get$arr$`(27))

val DATE_FORMAT_29: LazyValue<BDDateFormat> = LazyValues.create(AFwS166S0000000_40_I1.`get$arr$`(29))

val DATE_FORMAT_28: LazyValue<BDDateFormat> = LazyValues.create(AFwS166S0000000_40_I1.`get$arr$`(28))
