package app.ui

import com.bytedance.bddatefmt.BDDateFormat
import kotlin.jvm.internal.AFwS166S0000000_40_I1

val DATE_FORMAT_614: LazyValue<BDDateFormat> = LazyValues.create(AFwS166S0000000_40_I1.`get$arr$`(614))

val DATE_FORMAT_606: LazyValue<BDDateFormat> = LazyValues.create(AFwS166S0000000_40_I1.`get$arr$`(606))

val DATE_FORMAT_607: LazyValue<BDDateFormat> = LazyValues.create(AFwS166S0000000_40_I1.`get$arr$`(607))

val DATE_FORMAT_605: LazyValue<BDDateFormat> = LazyValues.create(AFwS166S0000000_40_I1.`get$arr$`(605))

val DATE_FORMAT_609: LazyValue<BDDateFormat> = LazyValues.create(AFwS166S0000000_40_I1.`get$arr$`(609))

val DATE_FORMAT_604: LazyValue<BDDateFormat> = LazyValues.create(AFwS166S0000000_40_I1.`get$arr$`(604))

val DATE_FORMAT_601: LazyValue<BDDateFormat> = LazyValues.create(AFwS166S0000000_40_I1.`get$arr$`(601))

val DATE_FORMAT_603: LazyValue<BDDateFormat> = LazyValues.create(AFwS166S0000000_40_I1.`get$arr$`(603))

val DATE_FORMAT_602: LazyValue<BDDateFormat> = LazyValues.create(AFwS166S0000000_40_I1.`get$arr$`(602))

val DATE_FORMAT_611: LazyValue<BDDateFormat> = LazyValues.create(AFwS166S0000000_40_I1.`get$arr$`(611))

val DATE_FORMAT_612: LazyValue<BDDateFormat> = LazyValues.create(AFwS166S0000000_40_I1.`get$arr$`(612))

val DATE_FORMAT_610: LazyValue<BDDateFormat> = LazyValues.create(AFwS166S0000000_40_I1.`get$arr$`(610))

val DATE_FORMAT_613: LazyValue<BDDateFormat> = LazyValues.create(AFwS166S0000000_40_I1.`get$arr$`(613))

val DATE_FORMAT_615: LazyValue<BDDateFormat> = LazyValues.create(AFwS166S0000000_40_I1.`get$arr$`(615))

val DATE_FORMAT_620: LazyValue<BDDateFormat> = LazyValues.create(AFwS166S0000000_40_I1.`get$arr$`(620))

val DATE_FORMAT_608: LazyValue<BDDateFormat> = LazyValues.create(AFwS166S0000000_40_I1.`get$arr$`(608))

val DATE_FORMAT_621: LazyValue<BDDateFormat> = LazyValues.create(AFwS166S0000000_40_I1.`get$arr$`(621))

val DATE_FORMAT_616: LazyValue<BDDateFormat> = LazyValues.create(AFwS166S0000000_40_I1.`get$arr$`(616))

val DATE_FORMAT_617: LazyValue<BDDateFormat> = LazyValues.create(AFwS166S0000000_40_I1.`get$arr$`(617))

val DATE_FORMAT_618: LazyValue<BDDateFormat> = LazyValues.create(AFwS166S0000000_40_I1.`get$arr$`(618))

val DATE_FORMAT_619: LazyValue<BDDateFormat> = LazyValues.create(AFwS166S0000000_40_I1.`get$arr$`(619))
