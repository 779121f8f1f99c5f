/*
 * Contract a button host fulfils: exposing the assem, its button container, a style name and
 * context, refreshing itself, and registering callbacks.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.feed.platform.cell.interact.next.standardized.template.button.template.FcpStandardButtonAssem
import kotlin.jvm.internal.AwS434S0200000_38_I1

interface ButtonHost {
    fun getAssem(): FcpStandardButtonAssem
    fun getContainer(): ButtonContainer<ButtonData2>
    fun getStyleName(): String
    fun context(): Context
    fun update()

    fun addListener(callback: AwS434S0200000_38_I1)
}
