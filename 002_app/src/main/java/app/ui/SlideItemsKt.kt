/*
 * Extension helpers that register a per-feature item callback on toolbar or feature editors, built
 * from the given flag and a fixed integer selector per helper.
 */
package app.ui

import kotlin.jvm.internal.AwS39S0010000_41_I1

fun ToolbarItemEditor.bindItemVisibility(feature: EditFeature, visible: Boolean) {
    setItemCallback(feature, AwS39S0010000_41_I1(visible, 14))
}

fun ToolbarItemEditor.bindItemVisibilityAlt(feature: EditFeature, visible: Boolean) {
    setItemCallback(feature, AwS39S0010000_41_I1(visible, 12))
}

fun FeatureItemEditor.bindFeatureItemVisibility(feature: EditFeature, enabled: Boolean) {
    setItemCallback(feature, AwS39S0010000_41_I1(enabled, 13))
}
