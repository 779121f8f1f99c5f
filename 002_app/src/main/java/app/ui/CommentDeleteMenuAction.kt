/*
 * Shows a confirmation dialog for deleting a comment. Its confirm button gets a listener that
 * carries the comment's position, fragment, context source, cell item and delete view model.
 */
package app.ui

import androidx.fragment.app.Fragment
import com.ss.android.ugc.aweme.comment.model.CommentContextSource
import com.ss.android.ugc.aweme.commentv2.commentlist.viewmodel.CommentDeleteVM
import kotlin.jvm.internal.AwS568S0100000_34_I1

class CommentDeleteMenuAction(
    val position: Int,
    val fragment: Fragment,
    val source: CommentContextSource,
    val handler: CellItem,
    val vm: CommentDeleteVM
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        // requireContext throws if the fragment is not attached, so this must run while it is.
        val context = fragment.requireContext()
        val contentBuilder = DialogBuilder4(context)
        contentBuilder.setPositive(
            2131829565,
            CommentDeleteClickListener(
                position,
                fragment,
                source,
                handler,
                vm
            )
        )
        contentBuilder.setNegative(
            2131829564,
            AwS568S0100000_34_I1(source, 437)
        )
        val builder = DialogBuilder3(fragment.requireContext())
        builder.setTitle(2131829567)
        builder.setMessage(2131829566)
        builder.contentBuilder = contentBuilder
        // With cancel turned off, only the two buttons can close the dialog.
        builder.cancelable = false
        DialogShower(builder).show()
    }
}
