package detailpage.ui

import app.ui.helpers.ActivityScope
import app.ui.helpers.AnalyticsParams
import app.ui.helpers.ApplicationScope
import app.ui.helpers.DefaultScope
import app.ui.helpers.DefaultVMExtras
import app.ui.helpers.FragmentScope
import app.ui.helpers.MediaGridChatType
import app.ui.helpers.MediaModuleType
import app.ui.PreviewCellContract

import app.ui.lambdas.CellObjectLambdas
import app.ui.lambdas.CellPairObjectLambdas

import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.ext_power_list.AssemPowerCell
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.sdk.chatdetail.redesign.detailpage.viewmodel.MediaGridViewModel
import com.ss.android.ugc.aweme.im.service.analytics.IIMMediaGridAnalytics

import kotlin.jvm.internal.AFwS163S0000000_37_I1
import kotlin.jvm.internal.AFwS215S0000000_37_I1
import kotlin.jvm.internal.AwS540S0100000_37_I1

class DetailMediaGridSharedCollectionsPageCell :
    AssemPowerCell(),
    PreviewCellContract {

    override fun createAssem(): ReusedUISlotAssem<*> = DetailMediaGridSharedCollectionsPageCellAssem()

    // The view model is resolved lazily, depending on the scope it is looked up in.
    val mediaGridVM: MediaGridViewModel by run {
        val scope: Any = DefaultScope
        val viewModelClass = MediaGridViewModel::class
        val classLambda = AwS540S0100000_37_I1(viewModelClass, 1181)
        val sharedLambda = AFwS215S0000000_37_I1.`get$arr$`(383)
        when {
            scope == ActivityScope -> AssemVMLazy<MediaGridViewModel>(
                AwS540S0100000_37_I1(viewModelClass, 1191), classLambda, AFwS163S0000000_37_I1.`get$arr$`(434),
                AwS540S0100000_37_I1(this, 1174), AwS540S0100000_37_I1(this, 1176),
                CellObjectLambdas(this, 277), sharedLambda, AwS540S0100000_37_I1(this, 1178), null,
                AwS540S0100000_37_I1(this, 1179)
            )
            scope is FragmentScope -> {
                val ownerLambda = AwS540S0100000_37_I1(this, 1175)
                val cellLambda = CellObjectLambdas(this, 276)
                val fragmentClassLambda = AwS540S0100000_37_I1(viewModelClass, 1177)
                val ownerLazy = lazy(CellPairObjectLambdas(scope, ownerLambda, 25))
                AssemVMLazy<MediaGridViewModel>(
                    fragmentClassLambda, classLambda, DefaultVMExtras(),
                    CellObjectLambdas(ownerLazy, 278), CellObjectLambdas(ownerLazy, 279), cellLambda, sharedLambda,
                    CellObjectLambdas(ownerLazy, 280), CellObjectLambdas(ownerLazy, 281),
                    CellObjectLambdas(ownerLazy, 282)
                )
            }
            scope == DefaultScope -> AssemVMLazy<MediaGridViewModel>(
                AwS540S0100000_37_I1(viewModelClass, 1180), classLambda, AFwS163S0000000_37_I1.`get$arr$`(432),
                AwS540S0100000_37_I1(this, 1182), AwS540S0100000_37_I1(this, 1183),
                CellObjectLambdas(this, 283), sharedLambda, AwS540S0100000_37_I1(this, 1184), null,
                AwS540S0100000_37_I1(this, 1185)
            )
            scope == ApplicationScope -> AssemVMLazy<MediaGridViewModel>(
                AwS540S0100000_37_I1(viewModelClass, 1186), classLambda, AFwS163S0000000_37_I1.`get$arr$`(433),
                AwS540S0100000_37_I1(this, 1187), AwS540S0100000_37_I1(this, 1188),
                AwS540S0100000_37_I1(this, 1189), sharedLambda, null, null,
                AwS540S0100000_37_I1(this, 1190)
            )
            else -> throw IllegalArgumentException("Don't support this VMScope: $scope there")
        }
    }

    override fun onPageSelected(pageIndex: Int) {
        // Do track
        pluggableSpi(IIMMediaGridAnalytics::class.java)?.let {
            val from = if (mediaGridVM.isGroupChat()) MediaGridChatType.GROUP else MediaGridChatType.PRIVATE
            val conversationId = mediaGridVM.conversationId

            val event = it.buildChatParams(from, conversationId)
            it.logEvent(
                "ttsocial_chat_collection_enter",
                event,
                AnalyticsParams.current()
            )
        }
    }

    override fun onPageUnselected() {
        pluggableSpi(IIMMediaGridAnalytics::class.java)?.let {
            val from = if (mediaGridVM.isGroupChat()) MediaGridChatType.GROUP else MediaGridChatType.PRIVATE
            val conversationId = mediaGridVM.conversationId
            val user = mediaGridVM.getContact()
            val userId = user?.uid

            val event = it.buildModuleParams(
                conversationId,
                userId,
                from,
                MediaModuleType.SHARED_COLLECTION,
                null
            )
            it.logEvent(
                "ttsocial_chat_setting_media_module_exit",
                event,
                AnalyticsParams.current()
            )
        }
    }
}
