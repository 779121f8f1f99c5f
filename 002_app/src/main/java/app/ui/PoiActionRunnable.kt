package app.ui

import Y.ARunnableS15S1200000_25_I1
import androidx.fragment.app.Fragment
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.poi.collect.collectassem.PoiCollectStatusBaseActivityAssem
import com.ss.android.ugc.aweme.poi.collect.collectassem.PoiCollectStatusBaseAssem
import com.ss.android.ugc.aweme.poi.detail.container.newarchi.abilities.ContainerEventDispatcher.RefreshActionCallBackAbility
import com.ss.android.ugc.aweme.poi.detail.container.newarchi.data.PoiDetailApi
import com.ss.android.ugc.aweme.poi.detail.dishes.PoiRecommendDishesNoPicAssem
import com.ss.android.ugc.aweme.poi.detail.dishes.PoiRecommendDishesVM
import com.ss.android.ugc.aweme.poi.detail.dishes.gallery.PoiRecommendDishesGalleryAssem
import com.ss.android.ugc.aweme.poi.reviews.PoiReviewsApi
import com.ss.android.ugc.aweme.poi.reviews.landing.cell.PoiDetailReviewListItemCell
import com.ss.android.ugc.aweme.poi.reviews.landing.cell.PoiDetailReviewListItemCellV0
import com.ss.android.ugc.aweme.poi.reviews.landing.cell.PoiReviewsFoldedReviewCell
import com.ss.android.ugc.aweme.poi.reviews.landing.cell.PoiReviewsListItemCell
import com.ss.android.ugc.aweme.poi.reviews.refactorv1.cell.RefactorTTReviewCell
import com.ss.android.ugc.aweme.poi.reviews.tab.adapter.PoiCommentReviewListItemCell
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.jvm.internal.AFwS194S0000000_25_I1
import kotlin.jvm.internal.AwS390S0200000_25_I1
import kotlin.jvm.internal.AwS559S0100000_25_I1

/**
 * Runs or cancels one of several deferred POI actions; [synthTag] selects which one.
 */
open class PoiActionRunnable(
    var target: Any?,
    var argument: Any?,
    val synthTag: Int,
) : ActionTask2 {

    override fun run() {
        when (synthTag) {
            0 -> {
                val activity = target as PoiCollectStatusBaseActivityAssem
                val args = activity.getFavoriteArgs()
                val collectId = args.collectId ?: return
                val fragment = argument as? Fragment
                val view = fragment?.getView() ?: return
                HandlerHook.viewPost(
                    view,
                    ARunnableS15S1200000_25_I1(
                        activity,
                        collectId,
                        args,
                        0
                    )
                )
            }

            1 -> {
                val assem = target as PoiCollectStatusBaseAssem
                val args = assem.getFavoriteArgs()
                val collectId = args.collectId ?: return
                FragmentFinder.findFragment(assem)?.let { fragment ->
                    AbilityLocator.locate(
                        FragmentUtils.findHost(fragment, null),
                        RefreshActionCallBackAbility::class.java,
                        null
                    )?.refresh("favorite_login")
                }
                val fragment = argument as? Fragment
                val view = fragment?.getView() ?: return
                HandlerHook.viewPost(
                    view,
                    ARunnableS15S1200000_25_I1(
                        assem,
                        collectId,
                        args,
                        1
                    )
                )
            }

            2 -> {
                (target as PoiDetailReviewListItemCell).presenter?.let { presenter ->
                    val reviewModel = argument as PoiReviewsApi.PoiReviewModel
                    presenter.updateTranslateUi(
                        reviewModel,
                        reviewModel.userStatus?.disliked ?: false
                    )
                }
            }

            3 -> {
                (target as PoiDetailReviewListItemCell).presenter?.let { presenter ->
                    val reviewModel = argument as PoiReviewsApi.PoiReviewModel
                    presenter.setTranslateState(
                        reviewModel,
                        reviewModel.userStatus?.liked ?: false
                    )
                }
            }

            4 -> {
                (target as PoiDetailReviewListItemCellV0).presenter?.let { presenter ->
                    val reviewModel = argument as PoiReviewsApi.PoiReviewModel
                    presenter.updateTranslateUi(
                        reviewModel,
                        reviewModel.userStatus?.disliked ?: false
                    )
                }
            }

            5 -> {
                (target as PoiDetailReviewListItemCellV0).presenter?.let { presenter ->
                    val reviewModel = argument as PoiReviewsApi.PoiReviewModel
                    presenter.setTranslateState(
                        reviewModel,
                        reviewModel.userStatus?.liked ?: false
                    )
                }
            }

            6 -> {
                val viewModel = (target as PoiReviewsListItemCell).getViewModel()
                val reviewModel = argument as PoiReviewsApi.PoiReviewModel
                viewModel.setTranslateState(
                    reviewModel,
                    reviewModel.userStatus?.liked ?: false
                )
            }

            7 -> {
                (target as PoiReviewsFoldedReviewCell).presenter?.let { presenter ->
                    val reviewModel = argument as PoiReviewsApi.PoiReviewModel
                    presenter.setTranslateState(
                        reviewModel,
                        reviewModel.userStatus?.liked ?: false
                    )
                }
            }

            8 -> {
                val assem = target as PoiRecommendDishesNoPicAssem
                val dish = argument as PoiDetailApi.RecommendedDish
                assem.getDishesVM2().setState(
                    AwS559S0100000_25_I1(
                        dish,
                        713
                    )
                )
                val vm: PoiRecommendDishesVM = assem.getDishesVM2()
                vm.setState(
                    AwS390S0200000_25_I1(
                        dish,
                        vm,
                        166
                    )
                )
                assem.getDishesVM2()
                    .setState(AFwS194S0000000_25_I1.`get$arr$`(711))
            }

            9 -> {
                val assem = target as PoiRecommendDishesGalleryAssem
                val dish = argument as PoiDetailApi.RecommendedDish
                assem.getDishesVM().setState(
                    AwS559S0100000_25_I1(
                        dish,
                        713
                    )
                )
                val vm: PoiRecommendDishesVM = assem.getDishesVM()
                vm.setState(
                    AwS390S0200000_25_I1(
                        dish,
                        vm,
                        166
                    )
                )
                assem.getDishesVM()
                    .setState(AFwS194S0000000_25_I1.`get$arr$`(711))
            }

            10 -> {
                (target as ReviewActionsBundle).getActions()?.let { actions ->
                    val reviewModel = argument as PoiReviewsApi.PoiReviewModel
                    actions.setTranslateState(
                        reviewModel,
                        reviewModel.userStatus?.liked ?: false
                    )
                }
            }

            11 -> {
                (target as RefactorTTReviewCell).callback?.let { callback ->
                    val reviewModel = argument as PoiReviewsApi.PoiReviewModel
                    callback.updateTranslateUi(
                        reviewModel,
                        reviewModel.userStatus?.disliked ?: false
                    )
                }
            }

            12 -> {
                (target as LoginOptimisticPlugin).onSuccess?.invoke()
                val cont = argument as Continuation<Any?>
                cont.resume(true)
            }

            13 -> {
                (target as PoiCommentReviewListItemCell).viewModel?.let { viewModel ->
                    val reviewModel = argument as PoiReviewsApi.PoiReviewModel
                    viewModel.setTranslateState(
                        reviewModel,
                        reviewModel.userStatus?.liked ?: false
                    )
                }
            }

            else -> {}
        }
    }

    override fun cancel() {
        when (synthTag) {
            12 -> {
                (target as LoginOptimisticPlugin).onFailure?.invoke(LoginFailure(102, "login cancelled", null))
                val cont = argument as Continuation<Any?>
                cont.resume(false)
            }

            else -> {}
        }
    }
}
