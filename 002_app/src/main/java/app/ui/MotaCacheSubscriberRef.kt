/*
 * Adapts a bound PostModeFavoriteViewModel method to a three-argument cache subscriber that
 * receives a key, a value and an operation. Only a Boolean mutation for the current aweme updates
 * view-model state.
 */
package app.ui

import app.ui.StorageOperation
import com.ss.android.ugc.aweme.viewmodel.PostModeFavoriteViewModel
import kotlin.jvm.internal.AwS24S0010000_26_I1

class MotaCacheSubscriberRef(receiver: Any?) :
    FunctionReferenceBase(
        3,
        receiver,
        PostModeFavoriteViewModel::class.java,
        "motaCacheSubscriber",
        "motaCacheSubscriber(Ljava/lang/String;Ljava/lang/Object;Lcom/bytedance/mota/storage/motacache/StorageOperation;)V",
        0
    ),
    CacheChangeSubscriber {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        val viewModel = receiver as PostModeFavoriteViewModel
        // Any other key, a non-Boolean value or any other operation is ignored.
        if (p1 == viewModel.currentAweme?.aid) {
            (p2 as? Boolean)?.let { boolValue ->
                if (p3 == StorageOperation.Mutation) {
                    viewModel.setState(AwS24S0010000_26_I1(boolValue, 15))
                }
            }
        }
        return Unit
    }
}
