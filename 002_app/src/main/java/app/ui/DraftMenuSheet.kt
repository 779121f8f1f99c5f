/*
 * Fills a menu sheet with a delete item and then a cancel item. Each item's handler is built from
 * source, count, the matching callback and a tag of 0 or 1.
 */
package app.ui

import android.content.Context
import kotlin.jvm.internal.AwS17S1101000_17_I1
import kotlin.jvm.internal.AwS520S0100000_17_I1

/**
 * 草稿菜单 Sheet 内容：添加两个菜单项，分别执行 [onDeleteClick] 与 [onCancelClick]。
 */
class DraftMenuSheet(
    @JvmField val context: Context,
    @JvmField val count: Int,
    @JvmField val source: String,
    onDeleteClick: AwS520S0100000_17_I1,
    @JvmField val onCancelClick: Function0<Unit>,
) : Function1<DialogBuilder4, Unit> {

    @JvmField
    val onDeleteClick: Function0<Unit> = onDeleteClick

    override fun invoke(menuSheet: DialogBuilder4) {
        menuSheet.addItem(2, context.getString(2131833230), AwS17S1101000_17_I1(source, count, onDeleteClick, 0))
        // The cancel label follows the same DspExperimentFlag switch used by DraftHelper.
        menuSheet.addItem(1, context.getString(if (DspExperimentFlag.isEnabled()) 2131833232 else 2131833231), AwS17S1101000_17_I1(source, count, onCancelClick, 1))
    }
}
