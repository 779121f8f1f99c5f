/*
 * Holds the static bodies of two-argument callbacks that update the course detail page, a
 * picture-in-picture progress state, a product pop card and two auction countdown labels. Every
 * method takes the callback instance as self, casts its shared target field to the one view or
 * assem it drives, and reads the arguments p2 and p3 by cast. Several methods look a child view up
 * by resource id once and store it back on the assem, so later calls reuse that reference. Each
 * method returns Unit, so the Function2 result carries no data, and a target or argument of the
 * wrong type fails at the first cast.
 */
package kotlin.jvm.internal

import android.content.pm.PackageManager
import android.view.View
import android.widget.TextView
import com.bytedance.android.livesdk.util.GlobalContext
import com.bytedance.assem.arch.core.UIAssem
import com.ss.android.ugc.aweme.ecommerce.pictureinpicture.EcPiPAssem
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.Product
import com.ss.android.ugc.aweme.pcs.course.coursedetailpage.view.assem.CourseDetailContentAssem
import com.ss.android.ugc.aweme.pcs.course.coursedetailpage.view.assem.CourseDetailFailureAssem
import com.ss.android.ugc.aweme.pcs.course.coursedetailpage.view.assem.CourseDetailLoadingAssem
import com.ss.android.ugc.aweme.pcs.course.coursedetailpage.view.assem.CourseDetailPurchaseSectionAssem
import common.AbilityLocator
import common.ActionButton
import common.CollectionUtils
import app.ui.CountdownAuctionView
import app.ui.CourseDetailState
import app.ui.CoursePageState
import app.ui.DetailEmptyEvent
import common.DetailEvent
import app.ui.DetailLoadedEvent
import common.DisabledState
import common.ErrorReportEvent
import common.ErrorReporterProvider
import common.EventFactory
import common.EventType
import app.ui.ExpiredState
import common.LambdaBase
import kotlin.jvm.internal.ListUtils
import common.LoadFailedEvent
import common.LoadingEvent
import app.ui.LoadingView
import common.PendingState
import common.PopCardHost
import app.ui.ProgressToken
import app.ui.PurchasableState
import app.ui.PurchaseSectionState
import app.ui.PurchasedState
import common.ResourceUtils
import app.ui.SourceRegistry
import common.StringBuilderUtils
import common.StyledTextView
import app.ui.UnknownStateException
import common.ViewUtils
import common.VisibilityUtils
import app.ui.WinnerBidPanelView
import app.listeners.MultiActionClickListener
import online.lihon.tiktok.R
import app.listeners.DualCaptureClickListener

// Lambda bodies that update the course detail page: purchase state, failure and
// loading views, countdown labels, the product card callback and the PiP
// progress callback.
open class AwS599S0100000_34_I1 : LambdaBase(), Function2<Any?, Any?, Any?> {

    /**
     * Object the callbacks act on. Each method casts it to the single type it expects, so it has
     * to be set to a matching object before the callback runs, and null fails the cast.
     */
    @JvmField
    var target: Any? = null

    companion object {

        /**
         * Acts only when p3 is a PurchasedState, and p2 is never read. It marks the loaded course
         * as purchased, gathers the ids of its videos and rebuilds the list from them. Every path
         * ends with Unit.
         */
        @JvmStatic
        fun onPurchased(self: AwS599S0100000_34_I1, p2: Any?, p3: Any?): Any {
            if (p3 is PurchasedState) {
                val assem = self.target as CourseDetailContentAssem
                val state = assem.getStateHolder().getState() as CoursePageState
                // purchase succeeded — update the course and rebuild the list
                run {
                    // A null course data value leaves the run block through return@run, so the
                    // method still reaches its Unit return without touching the course or the
                    // list.
                    val data = state.courseData.value ?: return@run
                    val course = data.course

                    // A missing course and a missing video list both give an empty array, so
                    // buildItems always receives a non-null id array. For example, a course whose
                    // videos have ids 11 and 12 gives [11, 12], in list order.
                    val newVideoIDs = if (course != null) {
                        // mark the course as purchased
                        course.isPurchased = true

                        // collect the IDs of the course videos
                        val videoList = course.videoList
                        if (videoList != null) {
                            // The capacity comes from collectionSizeOrDefault with 10 as its
                            // default argument. It only affects allocation, and the loop copies
                            // each video's id in iteration order.
                            val list = ArrayList<Long>(CollectionUtils.collectionSizeOrDefault(videoList, 10))
                                .also { out -> for (element in videoList) { out.add(element.videoId) } }
                            ListUtils.toLongArray(list)
                        } else {
                            LongArray(0)
                        }
                    } else {
                        LongArray(0)
                    }

                    // refresh the list view with the new video IDs
                    val powerListView = assem.getListView()
                    // With no list view or no list state, the course is still flagged as
                    // purchased, but the visible items stay as they were.
                    if (powerListView != null) {
                        val listState = powerListView.getState()
                        if (listState != null) {
                            // rebuild the item list after the purchase
                            listState.setFooter(null)
                            // The footer is cleared before the new items are set, so the rebuilt
                            // list is shown without a footer.
                            val items = assem.buildItems(data, newVideoIDs)
                            listState.setItems(items, null)
                        }
                    }
                }
                return Unit
            }
            return Unit
        }

        @JvmStatic
        fun onFailure(self: AwS599S0100000_34_I1, p2: Any?, p3: Any?): Any {
            val contentAssem = p2 as UIAssem
            val event = p3 as DetailEvent
            if (event is LoadFailedEvent) {
                // show an error view

                val e = event.errorInfo
                // update the error message
                val failureAssem = self.target as CourseDetailFailureAssem
                // The title view is found by id once and cached on the failure assem. When the
                // assem has no view yet, null is cached and the lookup is repeated on the next
                // failure. A null error message falls back to a string resource.
                var titleView: View? = failureAssem.titleView
                if (titleView == null) {
                    val errorView = failureAssem.getAssemView()
                    val resId = R.id.qom
                    titleView = if (errorView != null) errorView.findViewById<View>(resId) else null
                    failureAssem.titleView = titleView as StyledTextView?
                }
                (titleView as? TextView)?.setText(e.message ?: ResourceUtils.getString(2131857182))

                // Google Play
                val errorCode = e.code
                val errorSubCode = e.subCode
                // Only code 301 together with sub-code 3 takes the store-button path. For example,
                // 301/2 or 500/3 hide the button and show the plain error view instead.
                if (errorCode == 301 && errorSubCode == 3) {
                    // error 301/3: offer the Google Play button
                    val installAssem = self.target as CourseDetailFailureAssem
                    // Both branches fill the same cached button field, so whichever branch runs
                    // first saves the lookup for the other.
                    var buttonView: View? = installAssem.retryButton
                    if (buttonView == null) {
                        val errorView = installAssem.getAssemView()
                        val resId = R.id.mp7
                        buttonView = if (errorView != null) errorView.findViewById<View>(resId) else null
                        installAssem.retryButton = buttonView as ActionButton?
                    }
                    val googlePlayButton = buttonView as ActionButton?
                    if (googlePlayButton != null) {
                        val buttonAssem = self.target as CourseDetailFailureAssem

                        // check whether Google Play is installed; without a context or
                        // package manager it is assumed to be present
                        var isGooglePlayInstalled = true
                        val context = GlobalContext.getApplicationContext()
                        if (context != null) {
                            context.packageManager?.let { pm ->
                                try {
                                    // Only a NameNotFoundException from this lookup clears the
                                    // flag. Any other exception thrown here is not caught and
                                    // leaves the callback.
                                    ViewUtils.getPackageInfo(pm, "com.android.vending", 0)
                                } catch (e: PackageManager.NameNotFoundException) {
                                    isGooglePlayInstalled = false
                                }
                            }
                        }
                        // The button and the plain error view are kept mutually exclusive: exactly
                        // one of them is shown, and the other is hidden.
                        if (!isGooglePlayInstalled) {
                            // Google Play is not installed — fall back to the plain error view
                            VisibilityUtils.hide(googlePlayButton)
                            val errView = buttonAssem.getErrorView()
                            if (errView != null) VisibilityUtils.show(errView)
                        } else {
                            // Google Play is installed — show the button
                            VisibilityUtils.show(googlePlayButton)
                            val errView = buttonAssem.getErrorView()
                            if (errView != null) VisibilityUtils.hide(errView)
                            googlePlayButton.setText(ResourceUtils.getString(2131837619))
                            // The label and the touch listener are set again on every failure that
                            // reaches this branch. The value 266 is passed to the listener as is.
                            ViewUtils.bindTouchListener(googlePlayButton, MultiActionClickListener(googlePlayButton, 266))
                        }
                    }
                } else {
                    // hide the Google Play button
                    val hideAssem = self.target as CourseDetailFailureAssem
                    // The button is looked up again here so that it can be hidden even if the
                    // store path has never run.
                    var buttonView: View? = hideAssem.retryButton
                    if (buttonView == null) {
                        val errorView = hideAssem.getAssemView()
                        val resId = R.id.mp7
                        buttonView = if (errorView != null) errorView.findViewById<View>(resId) else null
                        hideAssem.retryButton = buttonView as ActionButton?
                    }
                    if (buttonView != null) VisibilityUtils.hide(buttonView)
                    // show the plain error view
                    val errView = (self.target as CourseDetailFailureAssem).getErrorView()
                    if (errView != null) VisibilityUtils.show(errView)
                }

                // click handler on the error view
                val errView = (self.target as CourseDetailFailureAssem).getErrorView()
                if (errView != null) {
                    val retryAssem = self.target as CourseDetailFailureAssem
                    ViewUtils.protectedClick(DualCaptureClickListener(contentAssem, retryAssem, 6), errView)
                }

                // make the error view visible
                VisibilityUtils.show(contentAssem.getAssemView())
                // report the failure

                val logAssem = self.target as CourseDetailFailureAssem
                // A report is posted only when a reporter is available. The status code comes from
                // a CourseDetailState that is found once through the ability locator under the key
                // source_default_key and is then cached on the assem.
                val logger = ErrorReporterProvider.getReporter()
                if (logger != null) {
                    var sm = logAssem.cachedState
                    // If the source lookup finds nothing, null is cached, the lookup is tried
                    // again on the next failure, and the event carries -1 as the status code.
                    if (sm == null) {
                        // fetch the source state for the status code
                        val handle = AbilityLocator.locate(logAssem)
                        val token = "source_default_key"
                        val source = SourceRegistry.findSource(handle, token, CourseDetailState::class.java, null)
                        sm = if (source != null) source.getSource() as CourseDetailState? else null
                        logAssem.cachedState = sm
                    }
                    // build the event
                    val event = ErrorReportEvent(
                        sm?.statusCode ?: -1,
                        "${errorCode}",
                        Throwable(e.message),
                    )
                    // The event carries the status code or -1, the error code as text (for example
                    // "301"), and a new Throwable that only wraps the error message.
                    logger.post(event)
                }
            } else {
                // hide the error view
                VisibilityUtils.hide(contentAssem.getAssemView())
            }
            return Unit
        }

        @JvmStatic
        fun onLoading(self: AwS599S0100000_34_I1, p2: Any?, p3: Any?): Any {
            if (p3 !is LoadingEvent) {
                // 停止加载动画
                val assem = self.target as CourseDetailLoadingAssem
                // Both branches share the cached loadingView field, so the id lookup happens once
                // per assem view.
                var loadingView: View? = assem.loadingView
                if (loadingView == null) {
                    val contentView = assem.getAssemView()
                    val resId = R.id.oaq
                    loadingView = if (contentView != null) contentView.findViewById<View>(resId) else null
                    assem.loadingView = loadingView as LoadingView?
                }
                val loading = loadingView as LoadingView?
                if (loading != null) loading.stop()
                // The content view is fetched separately, so it is hidden even when no loading
                // view was found.
                VisibilityUtils.hide((self.target as CourseDetailLoadingAssem).getContentView())
            } else {
                // 开始加载动画
                val assem = self.target as CourseDetailLoadingAssem
                var loadingView: View? = assem.loadingView
                if (loadingView == null) {
                    val contentView = assem.getAssemView()
                    val resId = R.id.oaq
                    loadingView = if (contentView != null) contentView.findViewById<View>(resId) else null
                    assem.loadingView = loadingView as LoadingView?
                }
                val loading = loadingView as LoadingView?
                if (loading != null) loading.start()
                VisibilityUtils.show((self.target as CourseDetailLoadingAssem).getContentView())
            }
            return Unit
        }

        @JvmStatic
        fun onPurchaseSection(self: AwS599S0100000_34_I1, p2: Any?, p3: Any?): Any {
            val event = p3 as DetailEvent
            val contentAssem = self.target as CourseDetailPurchaseSectionAssem
            // These are the defaults. price is overwritten only on the empty-event path, and
            // isPaymentAvailable only when the tip is visible.
            var price = ""
            var isPaymentAvailable = true

            if (event is DetailLoadedEvent) {
                // data loaded — price comes from the course price info
                val purchaseState = (contentAssem.getPageViewModel().getState() as CoursePageState).purchaseState
                // Every value other than PurchasedState takes the not-purchased branch.
                if (purchaseState !is PurchasedState) {
                    // not purchased — show the purchase tip
                    val data = (contentAssem.getPageViewModel().getState() as CoursePageState).courseData.value
                    val course = data?.course
                    val priceInfo = course?.priceInfo
                    // Micros are divided by one million and printed to two decimals after the
                    // currency symbol; for example, symbol $ with 12990000 micros gives $12.99. If
                    // the data, the course or the price info is missing, null is passed to the
                    // label format.
                    val formatted = if (data != null && course != null && priceInfo != null) {
                        val currency = priceInfo.localCurrencySymbol
                        val micros = priceInfo.localPriceAmountMicros
                        val converted = micros / 1000000.0
                        StringBuilderUtils.build(
                            StringBuilderUtils.newBuilder()
                                .append(currency)
                                .append(ViewUtils.formatString("%.2f", converted))
                        )
                    } else {
                        null
                    }
                    val buttonView0 = contentAssem.getButtonView()
                    if (buttonView0 != null) {
                        // update the button label
                        buttonView0.setText(ResourceUtils.getStringFormat(2131857994, formatted))
                    }
                    val tipView = contentAssem.getTipView()
                    if (tipView != null) VisibilityUtils.show(tipView)
                } else {
                    // purchased — hide the purchase tip
                    val tipView = contentAssem.getTipView()
                    if (tipView != null) VisibilityUtils.hide(tipView)
                }
            } else if (event is DetailEmptyEvent) {
                // Each missing link in this chain returns early: data, template list, first
                // template, its IAP id, the product map, or that id's entry. In that case the
                // label is not changed, and the visibility step below is skipped entirely.
                val data = (contentAssem.getPageViewModel().getState() as CoursePageState).courseData.value
                if (data == null) return Unit
                val templateList = data.templateList
                if (templateList == null) return Unit
                val firstTemplate = ListUtils.firstOrNull(templateList)
                if (firstTemplate == null) return Unit
                val iapID = firstTemplate.iapId
                if (iapID == null) return Unit
                val productMap = event.productResult.productDetails
                if (productMap == null) return Unit
                val iapDetail = productMap.get(iapID)
                if (iapDetail == null) return Unit
                // A missing one-time purchase product gives an empty price, so the label is still
                // set, with an empty string.
                val template = iapDetail.oneTimePurchaseProduct
                // store the price string
                price = template?.price ?: ""
                val buttonView = contentAssem.getButtonView()
                if (buttonView != null) {
                    // update the button label
                    buttonView.setText(ResourceUtils.getStringFormat(2131857994, price))
                }
            } else {
                // hide the whole thing
                VisibilityUtils.hide(contentAssem.getTipView())
            }

            // The tip's current visibility decides what happens next, not the event type. After an
            // empty event, the tip keeps whatever an earlier event set, and that state still
            // drives logging.
            if (VisibilityUtils.isVisible(contentAssem.getTipView())) {
                // show the price container while the purchase tip is visible
                val priceContainer0 = contentAssem.getPriceContainer()
                // The visibility values 0 and 8 are the Android View.VISIBLE and View.GONE
                // constants.
                if (priceContainer0 != null) ViewUtils.setVisibility(0, priceContainer0)

                // log the exposure to Slardar
                val sourceState = contentAssem.getSourceState()
                // The string templates turn a missing source state into the text "null", whereas
                // showEntrance falls back to an empty string.
                val userId = "${if (sourceState != null) sourceState.userId else null}"
                val sourceState1 = contentAssem.getSourceState()
                val toUserId = "${if (sourceState1 != null) sourceState1.toUserId else null}"
                val sourceState2 = contentAssem.getSourceState()
                val showEntrance = if (sourceState2 != null) (if (sourceState2.showEntrance != null) sourceState2.showEntrance else "") else ""
                val sourceState3 = contentAssem.getSourceState()
                val roomId = "${if (sourceState3 != null) sourceState3.roomId else null}"
                // Payment counts as available only outside the compact layout, and only for
                // PurchasableState or ExpiredState. A compact layout reports false even when the
                // course is purchasable.
                if (!contentAssem.isCompactLayout()) {
                    // check the payment entrance
                    val purchaseState = (contentAssem.getPageViewModel().getState() as CoursePageState).purchaseState
                    isPaymentAvailable = purchaseState is PurchasableState || purchaseState is ExpiredState
                } else {
                    isPaymentAvailable = false
                }
                // Slardar payment exposure logging
                EventFactory.create("livesdk_pcs_payment_entrance_display").apply {
                    params.put("source", "course")
                    params.put("user_id", userId)
                    params.put("to_user_id", toUserId)
                    params.put("show_entrance", showEntrance)
                    addParam(System.currentTimeMillis() / 1000000, "timestamp")
                    params.put("room_id", roomId)
                    addFlag(isPaymentAvailable, "is_payment_available")
                }.report(EventType.EVENT_TYPE_TEA_AND_SLARDAR_LOG)
            } else {
                // hide the price container
                val priceContainer0 = contentAssem.getPriceContainer()
                if (priceContainer0 != null) ViewUtils.setVisibility(8, priceContainer0)
            }
            return Unit
        }

        @JvmStatic
        fun onPipState(self: AwS599S0100000_34_I1, p2: Any?, p3: Any?): Any {
            val token = p2 as ProgressToken
            val progress = (p3 as Number).toFloat()

            val vm = (self.target as EcPiPAssem).getViewModel()
            // Every progress update sets the same fixed state built from true and 12, whatever the
            // progress value.
            vm.setState(AwS32S0010000_34_I1(true, 12))

            val listener = (self.target as EcPiPAssem).progressListener
            if (listener != null) listener.onProgress(token, progress)
            return Unit
        }

        @JvmStatic
        fun onProductCard(self: AwS599S0100000_34_I1, p2: Any?, p3: Any?): Any {
            val product = p2 as Product?
            val productId = p3 as Int?
            val popCardCallback = (self.target as PopCardHost).getPopCardViewCallback()
            if (popCardCallback != null) {
                val type = if (product != null) "pic" else "other"
                popCardCallback.onSelected(type, product, productId)
            }
            return Unit
        }

        @JvmStatic
        fun onPurchaseState(self: AwS599S0100000_34_I1, p2: Any?, p3: Any?): Any {
            val state = p3 as PurchaseSectionState
            if (state is PurchasableState) {
                // can purchase — restore the button
                (self.target as CourseDetailPurchaseSectionAssem).getButtonView()?.let { ViewUtils.setAlpha(it, 1.0f) }
                (self.target as CourseDetailPurchaseSectionAssem).getButtonView()?.restoreState()
                // show TOS
                VisibilityUtils.show((self.target as CourseDetailPurchaseSectionAssem).getTosView())
                // hide the disable reason text
                val reasonView = self.target as CourseDetailPurchaseSectionAssem
                // The reason view lookup is cached in extraTextView and shared with the Disabled
                // branch, so either branch can fill it first.
                var tv: View? = reasonView.extraTextView
                if (tv == null) {
                    val cv = reasonView.getAssemView()
                    val resId = R.id.tv_purchase_disable_reason
                    tv = if (cv != null) cv.findViewById<View>(resId) else null
                    reasonView.extraTextView = tv as StyledTextView?
                }
                VisibilityUtils.hide(tv)
            } else if (state is DisabledState) {
                // cannot purchase — dim the button
                (self.target as CourseDetailPurchaseSectionAssem).getButtonView()?.let { ViewUtils.setAlpha(it, 0.4f) }
                // hide TOS
                (self.target as CourseDetailPurchaseSectionAssem).getTosView()?.let { VisibilityUtils.hide(it) }
                // show the disable reason
                val reasonView = self.target as CourseDetailPurchaseSectionAssem
                // The disabled branch sets alpha to 0.4, which the Purchasable branch resets to
                // 1.0. The reason text is taken from the state's message.
                var tv: View? = reasonView.extraTextView
                if (tv == null) {
                    val cv = reasonView.getAssemView()
                    val resId = R.id.tv_purchase_disable_reason
                    tv = if (cv != null) cv.findViewById<View>(resId) else null
                    reasonView.extraTextView = tv as StyledTextView?
                }
                val reasonText = tv as TextView?
                VisibilityUtils.show(reasonText)
                if (reasonText != null) reasonText.setText(state.message)
            } else if (state is PendingState) {
                // pending — show the loading spinner
                (self.target as CourseDetailPurchaseSectionAssem).getButtonView()?.showProgress()
            } else if (state is PurchasedState) {
                // purchased — hide the tip view
                (self.target as CourseDetailPurchaseSectionAssem).getTipView()?.let { VisibilityUtils.hide(it) }
                (self.target as CourseDetailPurchaseSectionAssem).getButtonView()?.restoreState()
            } else if (state is ExpiredState) {
                (self.target as CourseDetailPurchaseSectionAssem).getButtonView()?.restoreState()
            } else {
                // should not happen
                throw UnknownStateException()
            }
            return Unit
        }

        @JvmStatic
        fun onWinnerCountdown(self: AwS599S0100000_34_I1, p2: Any?, p3: Any?): Any {
            val expiresAt = (p2 as Number).toLong()
            val showTop = p3 as Boolean
            val controller = (self.target as WinnerBidPanelView).labelController
            if (controller != null) controller.updateCountdownDisplay(expiresAt, showTop)
            return Unit
        }

        @JvmStatic
        fun onCountdown(self: AwS599S0100000_34_I1, p2: Any?, p3: Any?): Any {
            val expiresAt = (p2 as Number).toLong()
            val showTop = p3 as Boolean
            val controller = (self.target as CountdownAuctionView).labelController
            if (controller != null) controller.updateCountdownDisplay(expiresAt, showTop)
            return Unit
        }
    }
}
