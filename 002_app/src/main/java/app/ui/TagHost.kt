/*
 * Contract a tag host fulfils: exposing the tag assem, its container, style name, text and
 * context, refreshing itself, and registering callbacks.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.feed.platform.cell.interact.next.standardized.template.tag.template.FcpStandardTagAssem
import kotlin.jvm.internal.AwS541S0100000_38_I1

interface TagHost {
    fun getAssem(): FcpStandardTagAssem<*>
    fun getContainer(): ButtonContainer<TagModel>
    fun getStyleName(): String
    fun getText(): String
    fun context(): Context
    fun update()

    fun addListener(callback: AwS541S0100000_38_I1)
}
