/*
 * Wraps ArchivePageViewModel.changeSelectStatusForItem as a one-argument function object bound to
 * a model. Invoking it casts the argument to an IInboxMultiSelectRule, applies that rule's
 * changeSelectStatus to the current ArchivePageState through setState, and returns Unit.
 */
package app.ui

import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.ss.android.ugc.aweme.im.chatlist.impl.feature.archive.ArchivePageViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

class ChangeSelectStatusReference(model: ArchivePageViewModel) : FunctionReferenceImpl(
    1,
    model,
    ArchivePageViewModel::class.java,
    "changeSelectStatusForItem",
    "changeSelectStatusForItem(Lcom/ss/android/ugc/aweme/inbox/widget/v2/rule/IInboxMultiSelectRule;)V",
    0,
), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        val rule = p1 as IInboxMultiSelectRule
        val viewModel = receiver as AssemViewModel<ArchivePageState>
        viewModel.setState { rule.changeSelectStatus(this) }
        return Unit
    }
}
