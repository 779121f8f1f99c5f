package app.ui

import android.icu.text.SimpleDateFormat
import java.util.Locale
import kotlin.jvm.internal.AFwS138S0000000_17_I1

object DraftDateFormats {
    @JvmField
    var locale: Locale = Locale.getDefault()

    @JvmField
    val monthNamesLazy = LazyFactory.create(DraftDateFormatsInitializer())

    @JvmField
    val dayNamesLazy = LazyFactory.create(AFwS138S0000000_17_I1.`get$arr$`(273))

    @JvmField
    val shortMonthNamesLazy = LazyFactory.create(AFwS138S0000000_17_I1.`get$arr$`(274))

    @JvmField
    var monthFormat: SimpleDateFormat = SimpleDateFormat("MMMM", Locale.getDefault())
}
