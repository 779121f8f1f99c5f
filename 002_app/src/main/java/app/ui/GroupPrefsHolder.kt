package app.ui

import kotlin.jvm.internal.AFwS141S0000000_20_I1

object GroupPrefsHolder {

    val prefs = LazyFactory.create(AFwS141S0000000_20_I1.`get$arr$`(832))
}
