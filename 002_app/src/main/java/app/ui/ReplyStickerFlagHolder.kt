/*
 * Lazily reads an A/B integer once and treats 1 as on.
 */
package app.ui

object ReplyStickerFlagHolder {
    val settingFlag: Lazy<Boolean> =
        lazy { AbTestManager.getInstance().getIntValue(1754148, 0, "did_emo_adjust_internal_510", true) == 1 }
}
