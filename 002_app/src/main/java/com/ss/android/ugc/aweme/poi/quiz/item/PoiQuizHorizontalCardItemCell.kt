/*
 * Renders one POI quiz card inside a horizontally paged list and keeps it in step with the map and
 * the page view model. onCreateItemView inflates the layout, and onItemViewCreated then caches the
 * child views, styles them and wires the button and retry handlers. onBindItemView runs on those
 * cached views: it switches visibility by load state and fills in the text and the cover image.
 * onPageSelected reports the card to the ability found through the hosting fragment. It selects
 * the POI through pageVM only once the map and its markers are ready.
 */
package com.ss.android.ugc.aweme.poi.quiz.item

import app.ui.AbilityLocator
import app.ui.BackgroundBuilder
import app.ui.ButtonView
import app.ui.DimensionUtils
import app.ui.DrawableUtils
import app.ui.IconDrawableBuilder
import app.ui.ImageRequestBuilder
import app.ui.PoiLoadState
import app.ui.PoiMapModeCardInfo
import app.ui.PreviewCellContract
import app.ui.QuizCardType
import app.ui.QuizCellItem
import app.ui.QuizReporter
import app.ui.QuizStatus
import app.ui.QuizTracker
import app.ui.StatusModel
import app.ui.StatusView
import app.ui.StrokeBuilder
import app.ui.ViewUtils
import app.ui.dp
import app.ui.findFragment
import app.ui.hideView
import app.ui.requireParentAbilityScope
import app.ui.showView

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup

import com.bytedance.assem.arch.viewModel.assemViewModel
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.poi.quiz.assem.PoiQuizHorizontalCardAssem
import com.ss.android.ugc.aweme.poi.quiz.vm.PoiQuizPageVM

class PoiQuizHorizontalCardItemCell : PowerCell<QuizCellItem>(), PreviewCellContract {
    /**
     * Shared page view model; the retry handler and onPageSelected both send requests through it.
     */
    val pageVM: PoiQuizPageVM by assemViewModel()
    /**
     * Each view field stays null until onItemViewCreated finds it, and safe calls skip any field
     * whose id was not found.
     */
    private var bgView: View? = null
    private var loadingView: View? = null
    private var coverImage: SmartImageView? = null
    private var poiNameView: TuxTextView? = null
    private var categoryPlaceholder: View? = null
    private var categoryView: TuxTextView? = null
    private var addressView: TuxTextView? = null
    private var actionButton: ButtonView? = null
    private var errorView: View? = null
    private var statusView: StatusView? = null

    /**
     * No work is done when the card is paged away.
     */
    override fun onPageUnselected() {
    }

    /**
     * LOADING and ERROR only switch views. Every other state, SUCCESS included, also fills
     * content, but only when poiItem is non-null.
     */
    override fun onBindItemView(item: QuizCellItem) {
        when (item.loadState) {
            PoiLoadState.LOADING -> {
                errorView?.let { it.hideView() }
                statusView?.showView()
                loadingView?.showView()
            }
            PoiLoadState.ERROR -> {
                val status = QuizStatus.SHOW
                // The monitor event fires on every bind in the ERROR state, before the views are
                // switched.
                QuizReporter.monitor.report("poi_quiz_error_status_view") {
                    it.status = status
                    it.enterFrom = "poi_pick"
                }
                statusView?.hideView()
                errorView?.showView()
                loadingView?.showView()
            }
            else -> {
                loadingView?.hideView()
                errorView?.showView()
                statusView?.showView()

                item.poiItem?.let { poiItem ->
                    poiNameView?.setText(poiItem.poiName.orEmpty())
                    // A null or empty category shows the placeholder block instead of setting
                    // text.
                    if (!poiItem.categoryName.isNullOrEmpty()) {
                        categoryView?.setText(poiItem.categoryName)
                    } else {
                        categoryPlaceholder.showView()
                    }
                    addressView?.setText(poiItem.formattedAddress.orEmpty())
                    actionButton?.let {
                        it.setSupportClickWhenDisable(true)
                        // Comparing with true treats a null result as unfinished, so the button
                        // stays enabled with initialText. A missing bottomBtnModel leaves the
                        // button with empty text.
                        if (poiItem.isFinishPoiQuiz() == true) {
                            it.setText(item.bottomBtnModel?.finishText.orEmpty())
                            it.isEnabled = false
                        } else {
                            it.setText(item.bottomBtnModel?.initialText.orEmpty())
                            it.isEnabled = true
                        }
                    }
                    // A null header URL is passed as an empty string, so a request is still built
                    // and loaded.
                    val request = ImageRequestBuilder("poi_quiz", "poi_quiz_cover", null)
                            .url(poiItem.poiHeaderImg.orEmpty())
                    // ARGB_8888 keeps full colour, at four bytes per pixel.
                    request.options.bitmapConfig = Bitmap.Config.ARGB_8888
                    // The placeholder is a 26dp pin icon layered over a 102dp square with 8dp
                    // rounded corners. It is shown until the cover arrives.
                    val icon = IconDrawableBuilder().apply {
                        this.icon = online.lihon.tiktok.R.raw.icon_map_pin_fill
                        colorInt = online.lihon.tiktok.R.attr.a0q
                        width = DimensionUtils.round(26.dp)
                        height = DimensionUtils.round(26.dp)
                    }.build(itemView.context)
                    val background = BackgroundBuilder().apply {
                        colorInt = online.lihon.tiktok.R.attr.a0d
                        cornerRadius = 8.dp
                        height = DimensionUtils.round(102.dp)
                        width = DimensionUtils.round(102.dp)
                    }.build(itemView.context)
                    request.options.setPlaceholder(DrawableUtils.layer(icon, background))
                    // The target view is attached before load() starts the request.
                    request.into(coverImage)
                    request.load()
                }
            }
        }
    }

    override fun onCreateItemView(parent: ViewGroup): View {
        // attachToRoot is false, so the list attaches the view itself.
        return ViewUtils.inflate(ViewUtils.from(parent.context), online.lihon.tiktok.R.layout.ecb, parent, false)
    }

    override fun onItemViewCreated() {
        super.onItemViewCreated()
        bgView = itemView.findViewById(online.lihon.tiktok.R.id.s5x)
        loadingView = itemView.findViewById(online.lihon.tiktok.R.id.s5s)
        coverImage = itemView.findViewById(online.lihon.tiktok.R.id.s5t)
        poiNameView = itemView.findViewById(online.lihon.tiktok.R.id.s5y)
        categoryPlaceholder = itemView.findViewById(online.lihon.tiktok.R.id.s62)
        categoryView = itemView.findViewById(online.lihon.tiktok.R.id.s61)
        addressView = itemView.findViewById(online.lihon.tiktok.R.id.s5q)
        actionButton = itemView.findViewById(online.lihon.tiktok.R.id.s5r)
        errorView = itemView.findViewById(online.lihon.tiktok.R.id.s60)
        statusView = itemView.findViewById(online.lihon.tiktok.R.id.s5u)

        // The rounded fill and the stroke share a 14dp corner radius so their outlines line up.
        // The stroke is inset by 12dp padding.
        bgView?.background = DrawableUtils.layer(
                BackgroundBuilder().apply {
                    cornerRadius = 14.dp
                    colorInt = online.lihon.tiktok.R.attr.a0b
                }.build(itemView.context),
                StrokeBuilder().apply {
                    width = 2.dp
                    padding = 12.dp
                    colorInt = online.lihon.tiktok.R.attr.pf
                    cornerRadius = 14.dp
                }.build(itemView.context)
        )

        // The click is debounced. A confirmed ability moves the card to recommendations; otherwise
        // the quiz card for the bound poiId is opened. With no ability, or no item or poiItem,
        // nothing happens.
        actionButton?.let { button ->
            ViewUtils.clickWithDebounce({
                if (findAbility()?.isConfirmed() == true) {
                    findAbility()?.card2Recommend()
                } else {
                    item?.poiItem?.also {
                        findAbility()?.showPoiQuizCard(it.poiId)
                    }
                }
            }, button)
        }

        categoryPlaceholder?.background = BackgroundBuilder().apply {
            colorInt = online.lihon.tiktok.R.attr.a0q
            cornerRadius = 4.dp
        }.build(itemView.context)

        // Retry shows the loading status first, then requests again with a null poiId and
        // gotoListEnd false.
        statusView?.setStatus(
                StatusModel().apply {
                    desc = itemView.context.resources.getString(2131846138)
                    onRetry = {
                        pageVM.showLoadingStatus(true)
                        pageVM.requestCash(poiId = null, gotoListEnd = false)
                    }
                }
        )
    }

    override fun onPageSelected(position: Int) {
        // If no ability is found, both flags come out false because null is neither equal to false
        // nor to true. In that case the unready card is tracked and no POI is selected.
        val isInitBatchPoiMarker = findAbility()?.isBatchPoiMarkerPending() == false
        val isInitPoiMapView = findAbility()?.isPoiMapViewInitialized() == true
        val isCurrentPoiCardValid = item?.loadState == PoiLoadState.SUCCESS
        if (!isInitPoiMapView) {
            QuizTracker.trackCard(QuizCardType.CARD, false)
        }
        // All three conditions must hold. For example, a SUCCESS card with markers still pending
        // is not selected on the map.
        if (isCurrentPoiCardValid && isInitBatchPoiMarker && isInitPoiMapView) {
            // POI 数据下发完毕后背景状态准备完毕后才能经由 cell position 选择点位
            QuizTracker.trackCard(QuizCardType.CARD, true)
            pageVM.selectPoi(item?.poiItem?.poiId, true)
        }
        // The ability hears about every selected page, loaded or not, with a null poiId when there
        // is no poiItem.
        findAbility()?.onCardSelected(PoiMapModeCardInfo(position, item?.poiItem?.poiId, item?.poiItem?.collectInfo))
    }

    /**
     * Looks the ability up afresh on every call from the hosting fragment's parent ability scope.
     * It returns null when the cell has no fragment.
     */
    fun findAbility(): PoiQuizHorizontalCardAssem.PoiQuizHorizontalCardAbility? {
        return this.findFragment()?.let {
            AbilityLocator.find(
                    it.requireParentAbilityScope(null),
                    PoiQuizHorizontalCardAssem.PoiQuizHorizontalCardAbility::class.java,
                    null
            )
        }
    }

}
