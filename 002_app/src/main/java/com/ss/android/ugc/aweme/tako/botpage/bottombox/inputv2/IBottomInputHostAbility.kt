/*
 * Declares, as an Ability2, the contract a host implements so other components can drive the
 * bottom input box: reading its view and text, enabling or clearing it, and showing images, a
 * ratio picker or a list of ShortcutItem2 entries.
 */
package com.ss.android.ugc.aweme.tako.botpage.bottombox.inputv2

import android.view.View
import app.ui.Ability2
import app.ui.ShortcutItem2
import com.ss.android.ugc.aweme.tako.ccl.model.api.BaseImage
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoStandardRatio
import kotlin.jvm.internal.AwS536S0100000_33_I1
import kotlin.jvm.internal.AwS567S0100000_33_I1

interface IBottomInputHostAbility : Ability2 {
    fun setInputEnabled(enable: Boolean)
    fun getInputView(): View
    fun clearInput()
    fun setInputRange(range: IntArray)
    fun showImage(images: BaseImage, str: String)
    fun showRatioPicker(
        items: List<Any?>,
        selectedRatio: TakoStandardRatio,
        tabPosition: Int,
        onSelected: AwS567S0100000_33_I1,
        onDismiss: AwS536S0100000_33_I1
    )
    fun showList(items: List<ShortcutItem2>)
    fun getInputText(): String
}
