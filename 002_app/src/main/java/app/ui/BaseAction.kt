/*
 * Turns constructor lambdas into the ActionItemBase hooks for actions on a BaseActionViewModel.
 * Each getter returns a constructor value, so an action is set up by passing lambdas rather than
 * by overriding. By default an action is always enabled and its handlers do nothing.
 */
package app.ui

import android.app.Activity
import com.ss.android.ugc.aweme.im.sdk.chatdetail.refactor.viewmodel.BaseActionViewModel

abstract class BaseAction(
        private val model: ActionConfig,
        val enableCheck: () -> Boolean = { true },
        val activityActionProvider: (vm: BaseActionViewModel<*>, activity: Activity) -> Unit = { _, _ ->

        },
        val featureActionProvider: (vm: BaseActionViewModel<*>, featureView: FeatureHost) -> Unit = { _, _ -> },
        val onActionClick: (vm: BaseActionViewModel<*>) -> Unit = {},
        val onLongClick: ((vm: BaseActionViewModel<*>) -> Unit)? = {}
) : ActionItemBase<BaseActionViewModel<*>>(model, enableCheck, activityActionProvider, featureActionProvider, onActionClick, onLongClick) {
    // Final, so the enable check, activity action and model always come from the constructor. Only
    // the two click getters can still be overridden.
    final override fun getEnabledCheck(): () -> Boolean {
        return enableCheck
    }

    final override fun getActivityAction(): (viewModel: BaseActionViewModel<*>, activity: Activity) -> Unit {
        return activityActionProvider
    }

    // The primary click returns the nullable long-press lambda, and the secondary click returns
    // onActionClick.
    override fun getPrimaryClick(): ((viewModel: BaseActionViewModel<*>) -> Unit)? {
        return onLongClick
    }

    override fun getSecondaryClick(): (viewModel: BaseActionViewModel<*>) -> Unit {
        return onActionClick
    }

    final override fun getModel(): ActionConfig {
        return model
    }
}
