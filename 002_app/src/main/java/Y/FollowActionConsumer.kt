package Y

import X.AccountServiceLocator
import X.Consumer
import X.ContextUtils
import X.CoroutineLauncher
import X.DispatcherProvider
import X.ErrorReporter
import X.FollowerRemovedTask
import X.ProfileFollowUserAltFirstAction
import X.ProfileFollowUserAltSecondAction
import X.ProfileFollowUserFirstAction
import X.ProfileFollowUserSecondAction
import X.RelationSearchUserAltFirstAction
import X.RelationSearchUserAltSecondAction
import X.RelationSearchUserFirstAction
import X.RelationSearchUserSecondAction
import X.ScopeFactory
import X.StringBuilderCache
import X.ToastBuilder
import X.Tracing
import X.UserCondition
import X.UserService
import android.app.Activity
import android.content.Context
import com.ss.android.ugc.aweme.base.api.BaseResponse
import com.ss.android.ugc.profile.business.ur.follow.UserProfileFollowVM
import com.ss.android.ugc.profile.business.ur.following.vm.RelationSearchVM
import kotlin.jvm.internal.AFwS223S0000000_11_I1
import kotlin.jvm.internal.AwS545S0100000_11_I1
import kotlin.jvm.internal.AwS59S1000000_35_I1

class FollowActionConsumer(@JvmField var owner: Any, @JvmField var templateId: String, @JvmField val kind: Int) : Consumer<Any?> {

    override fun accept(value: Any?) {
        when (kind) {
            0 -> onRemoveFollower(value)
            1 -> onRemoveTemplateError(value)
            2 -> onRemoveSuccess(value)
        }
    }

    fun onRemoveFollower(value: Any?) {
        Tracing.beginSection("RelationSearchVM@d9b7.removeFollower\$1")
        val curUser = (AccountServiceLocator.getUserService() as UserService).getCurUser()
        val userUpdater = AFwS223S0000000_11_I1.`get$arr$`(7)
        if (UserCondition.matches(curUser)) {
            userUpdater.invoke(RelationSearchUserFirstAction(curUser), RelationSearchUserSecondAction(curUser))
        } else {
            userUpdater.invoke(RelationSearchUserAltFirstAction(curUser), RelationSearchUserAltSecondAction(curUser))
        }
        (owner as RelationSearchVM).setState(AwS59S1000000_35_I1(templateId, 13))
        Tracing.endSection("RelationSearchVM@d9b7.removeFollower\$1")
    }

    fun onRemoveTemplateError(value: Any?) {
        Tracing.beginSection("RemoveTemplateApi@60ba.requestRemoveTemplate\$2")
        value as Throwable
        ErrorReporter.report(
            "requestRemoveTemplate error",
            Throwable(StringBuilderCache.release(StringBuilderCache.obtain().append("templateId ").append(templateId).append(
                " remove anchor fail response ").append(value.message)))
        )
        val activity: Activity? = ContextUtils.findActivity(owner as Context)
        if (activity != null) {
            val toastBuilder = ToastBuilder(activity)
            toastBuilder.setText((owner as Context).getString(2131836600))
            toastBuilder.show()
        }
        Tracing.endSection("RemoveTemplateApi@60ba.requestRemoveTemplate\$2")
    }

    fun onRemoveSuccess(value: Any?) {
        Tracing.beginSection("UserProfileFollowVM@2122.remove\$1")
        value as BaseResponse
        val curUser = (AccountServiceLocator.getUserService() as UserService).getCurUser()
        val userUpdater = AFwS223S0000000_11_I1.`get$arr$`(14)
        if (UserCondition.matches(curUser)) {
            userUpdater.invoke(ProfileFollowUserFirstAction(curUser), ProfileFollowUserSecondAction(curUser))
        } else {
            userUpdater.invoke(ProfileFollowUserAltFirstAction(curUser), ProfileFollowUserAltSecondAction(curUser))
        }
        (owner as UserProfileFollowVM).setState(AwS545S0100000_11_I1(value, 160))
        CoroutineLauncher.launch(ScopeFactory.create(DispatcherProvider.background), null, null, FollowerRemovedTask(curUser, templateId, null), 3)
        Tracing.endSection("UserProfileFollowVM@2122.remove\$1")
    }
}
