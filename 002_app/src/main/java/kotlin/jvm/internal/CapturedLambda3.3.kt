/*
 * Holds two captured values and a set of static bodies that each cast those values to the types
 * they need and act on one argument. Most bodies serve the address edit screen: view-type tests
 * that pass fixed codes to a strategy service, state copies that swap a few fields, delete-address
 * dialog buttons and tracking parameter filling. The rest show a conversation info dialog, a
 * tooltip over an image, a button click, a map write or a call chain through a selector. Every
 * body reads only `primary`, `secondary` and its argument, so both fields must already hold the
 * right types. A wrong type throws ClassCastException at the first cast.
 */
package kotlin.jvm.internal

import android.graphics.Rect
import android.widget.EditText
import android.widget.FrameLayout
import app.ui.ActionButton5
import app.ui.AdapterContext
import app.ui.AdapterSource
import app.ui.AddressEditBaseBinder
import app.ui.AddressInputHelper
import app.ui.AddressInputTracker
import app.ui.AlertDialogBuilder2
import app.ui.AlertDialogShower
import app.ui.AsyncValue2
import shared.AttrResolver
import app.ui.AwemeRef
import shared.CoroutineLauncher2
import shared.DefaultCallback
import app.ui.DeleteAddressContinuation
import shared.DialogBuilder4
import shared.EditTextReader
import shared.EncodedText
import shared.ImServiceHolder
import app.ui.InputItemState
import app.ui.JsonUtils3
import shared.LambdaBase
import app.ui.ListUtils3
import shared.MapUtils
import app.ui.MatchedFriendViewHolder
import app.ui.PopupBuilder3
import app.ui.PopupPosition
import app.ui.PudoInfoModel
import shared.StringBuilderUtils
import shared.TooltipShower
import app.ui.TucComponent
import app.ui.TucEventTracker
import shared.UiStyleChecker
import app.ui.ValueHolder9
import shared.ValueProvider
import addressdetail.FieldHostView
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.CandInputDataOptions
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.InputItemData
import com.ss.android.ugc.aweme.ecommerce.base.address.edit.AddressEditFragment
import com.ss.android.ugc.aweme.ecommerce.base.address.edit.AddressEditState
import com.ss.android.ugc.aweme.ecommerce.base.address.edit.AddressEditViewModel
import com.ss.android.ugc.aweme.ecommerce.base.address.edit.DefaultAddressEditStrategyService
import com.ss.android.ugc.aweme.ecommerce.slark.api.data.LaneParams
import com.ss.android.ugc.aweme.ecommerce.tts.addressedit.us.PUDOAddressEditStrategyService
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.im.sdk.chat.feature.actionbar.sharevideopanel.fragment.ShareVideoPanelFragment
import com.ss.android.ugc.aweme.im.service.service.IIMBulletinBoardService
import com.ss.android.ugc.aweme.tako.botpage.cards.answer.image.list.TakoAnswerImageListItemAssem
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.text.b0
import online.lihon.tiktok.R

/**
 * Carries two captured values for the companion bodies below and acts as a one-argument function
 * over untyped values.
 */
open class CapturedLambda3 : LambdaBase, kotlin.jvm.functions.Function1<Any?, Any?> {
    /**
     * First captured value. Each body casts it to what it needs: a host view, view model, strategy
     * service, map, function, tracker or state.
     */
    @JvmField
    var primary: Any? = null

    /**
     * Second captured value. It is cast like `primary`, most often to an adapter source or
     * context, a binder, a view or an input item. invoke205 allows it to be null.
     */
    @JvmField
    var secondary: Any? = null

    /**
     * Each body takes the instance and the call argument. It returns Unit, a Boolean test result,
     * a new state copy, or the result of a captured function.
     */
    companion object {
        /**
         * Reads the EditText through EditTextReader, passes a non-null result through `b0.LJLJI`,
         * and stores the text on the view model before pushing a state change built from the
         * chosen option.
         */
        @JvmStatic
        fun invoke17(lambda: CapturedLambda3, arg: Any?): Any = run {
            val info = arg as CandInputDataOptions
            val viewModel = (lambda.primary as FieldHostView).viewModel
            // If bindText gives null, the safe call skips the transform and `toString()` on null
            // yields the four letters "null", so `inputText` is never null.
            viewModel.inputText =
                (EditTextReader.bindText(lambda.secondary as EditText, EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KO+rbJLD2SDodnumb/RY5KIch+E5zrpsHbqVmM6d4ROH8MmREOXM5f7Oj4qLY+inFG2vDjgovgPHoBJUeYlknPgoaLCKxReq8vnQMdg+vxNNxF632v0FzTsB4NQAZU06VciBIvaSNB8fPzl9+S8Bxqsctc2IOrQMGuXT2WjCeXzkNNepQUNXcj2vDJEE+jCSqHWx", null)))?.let { b0.LJLJI(it) }.toString()
            (lambda.primary as FieldHostView).viewModel.setState(AddressEditLambda(info, 745))
            Unit
        }

        @JvmStatic
        fun invoke170(lambda: CapturedLambda3, arg: Any?): Any = run {
            // The message embeds the IM service's `isMaf` result for the captured user's uid
            // between newline-and-space padding.
            val s = StringBuilderUtils.build(StringBuilderUtils.newBuilder().apply {
                append("\n                                    ");
                append("isMaf:");
                append(ImServiceHolder.get().getImMafService().isMaf((lambda.primary as AwemeRef).uid));
                append("\n                                ")
            })
            // A cancelable dialog with one button and no listener, so tapping the button only
            // closes the dialog.
            AlertDialogShower(AlertDialogBuilder2((lambda.secondary as MatchedFriendViewHolder).itemView.context).apply {
                title = "Conversation info";
                message = s;
                cancelable = true;
                setButton(2131839836, null, false)
            }).show()
            Unit
        }

        /**
         * Shows a five-second tip above the captured image frame and returns true whether or not
         * the tip was shown.
         */
        @JvmStatic
        fun invoke171(lambda: CapturedLambda3, arg: Any?): Any = run {
            val bindLongPress = lambda.secondary as FrameLayout
            // The tip is only shown while the image is actually visible on screen.
            if (bindLongPress.isShown) {
                val rect = Rect()
                // getGlobalVisibleRect returns false when the view is fully clipped. The size
                // checks also skip a visible rect of zero width or height, so no tip is anchored
                // to an invisible area.
                if (bindLongPress.getGlobalVisibleRect(rect) && rect.height() > 0 && rect.width() > 0) {
                    val fl = PopupBuilder3((lambda.secondary as FrameLayout).context)
                    val anchor = lambda.secondary as FrameLayout
                    val itemAssem = lambda.primary as TakoAnswerImageListItemAssem
                    val message = anchor.context.getString(2131822557)
                    val config = fl.config
                    config.anchorView = anchor
                    config.position = PopupPosition.TOP
                    // If the attribute cannot be resolved the colour falls back to 0.
                    fl.setColor(AttrResolver.resolve(R.attr.a11, anchor.context)?.toInt() ?: 0)
                    fl.text = message
                    fl.config.duration = 5000L
                    // The callback gets the item assem and the message text, so it can act on that
                    // message once the tooltip reports back.
                    fl.setCallback(ImageTipLambda(itemAssem, message, 6))
                    // The key is handed to TooltipShower together with the builder.
                    TooltipShower.show(fl, "image_generate_video_tips")
                }
            }
            true
        }

        /**
         * Handles a button click in a fixed order: track the click, notify the component's
         * callback if one is found, then call the button's own `onClick` with its id. A null
         * callback or null `onClick` is skipped.
         */
        @JvmStatic
        fun invoke172(lambda: CapturedLambda3, arg: Any?): Any = run {
            val buttonId = (lambda.primary as ActionButton5).buttonId
            TucEventTracker.trackClick(buttonId, lambda.secondary as TucComponent)
            (lambda.secondary as TucComponent).findCallback()?.notifyClick()
            ((lambda.primary as ActionButton5).onClick)?.invoke(buttonId)
            Unit
        }

        /**
         * Stores the argument in the captured map under the captured key. A duplicate key replaces
         * the old value, and a null argument is stored as null.
         */
        @JvmStatic
        fun invoke173(lambda: CapturedLambda3, arg: Any?): Any = run {
            (lambda.primary as MutableMap<Any?, Any?>).put(lambda.secondary, arg)
            Unit
        }

        /**
         * Unlike most bodies here, this one returns the captured two-argument function's result,
         * calling it with the argument and the captured async value.
         */
        @JvmStatic
        fun invoke174(lambda: CapturedLambda3, arg: Any?): Any? = run {
            (lambda.primary as Function2<Any?, AsyncValue2<*>, Any?>).invoke(arg, lambda.secondary as AsyncValue2<*>)
        }

        /**
         * Calls the captured function with the argument and the selector's value for that
         * argument. For example, arg x gives f(x, selector(x)), and the result is dropped.
         */
        @JvmStatic
        fun invoke175(lambda: CapturedLambda3, arg: Any?): Any = run {
            (lambda.primary as Function2<Any?, Any?, Any?>).invoke(arg, (lambda.secondary as ValueProvider<Any?, Any?>).selector().invoke(arg))
            Unit
        }

        /**
         * One-argument form of the chain above: f(selector(arg)), result dropped.
         */
        @JvmStatic
        fun invoke176(lambda: CapturedLambda3, arg: Any?): Any = run {
            (lambda.primary as Function1<Any?, Any?>).invoke((lambda.secondary as ValueProvider<Any?, Any?>).selector().invoke(arg))
            Unit
        }

        /**
         * Adapter view-type test. It is true when the default strategy service matches the view
         * type for code 0 or for code 5 against the captured source.
         */
        @JvmStatic
        fun invoke177(lambda: CapturedLambda3, arg: Any?): Any = run {
            // The argument is taken as any Number, so a Long or Int both reach the service as an
            // Int.
            val viewType = (arg as Number).toInt()
            (lambda.primary as DefaultAddressEditStrategyService).matchesViewType(viewType, 0, lambda.secondary as AdapterSource) || (lambda.primary as DefaultAddressEditStrategyService).matchesViewType(viewType, 5, lambda.secondary as AdapterSource)
        }

        /**
         * The view-type tests below follow the same pattern: one fixed code passed with the
         * captured source, giving one Boolean.
         */
        @JvmStatic
        fun invoke178(lambda: CapturedLambda3, arg: Any?): Any = run {
            val viewType = (arg as Number).toInt()
            (lambda.primary as DefaultAddressEditStrategyService).matchesViewType(viewType, 7, lambda.secondary as AdapterSource)
        }

        @JvmStatic
        fun invoke179(lambda: CapturedLambda3, arg: Any?): Any = run {
            val viewType = (arg as Number).toInt()
            (lambda.primary as DefaultAddressEditStrategyService).matchesViewType(viewType, 19, lambda.secondary as AdapterSource)
        }

        /**
         * Same steps as invoke17: the EditText text is read and transformed, stored on the view
         * model, then a state change is built from the chosen option.
         */
        @JvmStatic
        fun invoke18(lambda: CapturedLambda3, arg: Any?): Any = run {
            val info = arg as CandInputDataOptions
            val viewModel = (lambda.primary as FieldHostView).viewModel
            viewModel.inputText =
                (EditTextReader.bindText(lambda.secondary as EditText, EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KO+rbJLD2SDodnumb/RY5KIch+E5zrpsHbqVmM6d4ROH8MmREOXM5f7Oj4qLY+inFG2vDjgovgPHoBJUeYlknPgoaLCKxReq8vnQMdg+vxNNxF632v0FzTsB4NQAZU06VciBIvaSNB8fPzl9+S8Bxqsctc2IOrQMGuXT2WjCeXzkNNepQUNXcj2vDJEE+jCSqHWx", null)))?.let { b0.LJLJI(it) }.toString()
            (lambda.primary as FieldHostView).viewModel.setState(AddressEditLambda(info, 745))
            Unit
        }

        @JvmStatic
        fun invoke180(lambda: CapturedLambda3, arg: Any?): Any = run {
            val viewType = (arg as Number).toInt()
            (lambda.primary as DefaultAddressEditStrategyService).matchesViewType(viewType, 8, lambda.secondary as AdapterSource)
        }

        @JvmStatic
        fun invoke181(lambda: CapturedLambda3, arg: Any?): Any = run {
            val viewType = (arg as Number).toInt()
            (lambda.primary as DefaultAddressEditStrategyService).matchesViewType(viewType, 20, lambda.secondary as AdapterSource)
        }

        /**
         * Context-based test with code 6 that also needs the view type to be exactly 0. For
         * example, view type 0 can pass here while 3 cannot.
         */
        @JvmStatic
        fun invoke182(lambda: CapturedLambda3, arg: Any?): Any = run {
            val viewType = (arg as Number).toInt()
            (lambda.primary as DefaultAddressEditStrategyService).matchesContextViewType(viewType, 6, lambda.secondary as AdapterContext) && viewType == 0
        }

        @JvmStatic
        fun invoke183(lambda: CapturedLambda3, arg: Any?): Any = run {
            val viewType = (arg as Number).toInt()
            (lambda.primary as DefaultAddressEditStrategyService).matchesViewType(viewType, 21, lambda.secondary as AdapterSource)
        }

        /**
         * Same code 6 test as invoke182 but for view types above 0. Negative view types fail both,
         * and a positive type like 3 can only pass here.
         */
        @JvmStatic
        fun invoke184(lambda: CapturedLambda3, arg: Any?): Any = run {
            val viewType = (arg as Number).toInt()
            (lambda.primary as DefaultAddressEditStrategyService).matchesContextViewType(viewType, 6, lambda.secondary as AdapterContext) && viewType > 0
        }

        /**
         * Returns a new edit state built from the captured input data. The preview list comes from
         * the view model, and the privacy statement, address right, top benefits and top text come
         * from the input data. Every other field is copied unchanged.
         */
        @JvmStatic
        fun invoke185(lambda: CapturedLambda3, arg: Any?): Any = run {
            val state = arg as AddressEditState
            // Built before the copy so the new state carries previews derived from the same input
            // data as its other new fields.
            val list = (lambda.primary as AddressEditViewModel).buildPreviewItems(lambda.secondary as InputItemData)
            val inputItemData = lambda.secondary as InputItemData
            // The arguments are positional, so they must stay in the constructor's field order. A
            // new state field needs adding here too.
            state.copy(state.inputItemFirstTimeLoadingStatus, state.changeRegionLoadingStatus, state.deleteLoadingStatus, state.saveLoadingStatus, state.previewLoadingStatus, state.pudoAddressVO, state.inputItemVOList, list, state.emailHintVisible, ValueHolder9(inputItemData.privacyPolicyStatement), state.showExceptionUX, inputItemData.addressRight, inputItemData.addressTopBenefits, state.isAllKeyItemFilled, state.editDeliveryInstruction, state.scrollerPos, state.noticeBubbles, inputItemData.topText, state.changeOrderData, state.clientConfig, state.toastMessage, state.locationPermissionStatus, state.recommendCandInputData, state.currentLocation, state.isClickUseLocation, state.hasFineLocationPermission, state.autoFillLocation, state.needToastGetLocationError, state.isUseMyLocationLoading, state.isDontKnowZipCode)
        }

        /**
         * Positive action of the delete-address dialog. It tracks "delete_address" with "yes" and
         * the binder's track parameters, then starts the delete coroutine on the view model.
         */
        @JvmStatic
        fun invoke186(lambda: CapturedLambda3, arg: Any?): Any = run {
            val addressEditViewModel = lambda.primary as AddressEditViewModel
            val addressInputTracker = addressEditViewModel.reporter
            val addressEditBaseBinder = lambda.secondary as AddressEditBaseBinder
            val map = addressEditBaseBinder.buildTrackParams(addressEditViewModel)
            addressInputTracker.trackEvent("delete_address", "yes", null, null, map)
            val viewModel = lambda.primary as AddressEditViewModel
            // Tracking is sent first, so the event is recorded even if the deletion later fails.
            CoroutineLauncher2.launch(viewModel, DefaultCallback, DeleteAddressContinuation(viewModel, null))
            Unit
        }

        /**
         * Context-based test with code 1.
         */
        @JvmStatic
        fun invoke187(lambda: CapturedLambda3, arg: Any?): Any = run {
            val viewType = (arg as Number).toInt()
            (lambda.primary as DefaultAddressEditStrategyService).matchesContextViewType(viewType, 1, lambda.secondary as AdapterContext)
        }

        /**
         * Returns a copy of the captured state with only the PUDO address swapped for the captured
         * model. The argument is ignored.
         */
        @JvmStatic
        fun invoke188(lambda: CapturedLambda3, arg: Any?): Any = run {
            val state = lambda.primary as AddressEditState
            val pudoInfoModel = lambda.secondary as PudoInfoModel
            state.copy(state.inputItemFirstTimeLoadingStatus, state.changeRegionLoadingStatus, state.deleteLoadingStatus, state.saveLoadingStatus, state.previewLoadingStatus, pudoInfoModel, state.inputItemVOList, state.inputItemPreviewVOList, state.emailHintVisible, state.privacyPolicyStatement, state.showExceptionUX, state.addressRightStatement, state.addressTopBenefits, state.isAllKeyItemFilled, state.editDeliveryInstruction, state.scrollerPos, state.noticeBubbles, state.topText, state.changeOrderData, state.clientConfig, state.toastMessage, state.locationPermissionStatus, state.recommendCandInputData, state.currentLocation, state.isClickUseLocation, state.hasFineLocationPermission, state.autoFillLocation, state.needToastGetLocationError, state.isUseMyLocationLoading, state.isDontKnowZipCode)
        }

        /**
         * Negative action of the delete dialog. It only tracks "delete_address" with "no" and
         * starts no deletion.
         */
        @JvmStatic
        fun invoke189(lambda: CapturedLambda3, arg: Any?): Any = run {
            val addressEditViewModel = lambda.primary as AddressEditViewModel
            val addressInputTracker = addressEditViewModel.reporter
            val addressEditBaseBinder = lambda.secondary as AddressEditBaseBinder
            val map = addressEditBaseBinder.buildTrackParams(addressEditViewModel)
            addressInputTracker.trackEvent("delete_address", "no", null, null, map)
            Unit
        }

        /**
         * Posts the captured video to the bulletin board with the fragment's unique key. Only
         * afterwards does it mark the panel view model as confirmed.
         */
        @JvmStatic
        fun invoke19(lambda: CapturedLambda3, arg: Any?): Any = run {
            IIMBulletinBoardService.Companion.getService().postAweme(lambda.primary as Aweme, MapUtils.toMap(Pair("unique_key", (lambda.secondary as ShareVideoPanelFragment).uniqueKey)))
            (lambda.secondary as ShareVideoPanelFragment).panelViewModel().confirmed.setValue(true)
            Unit
        }

        @JvmStatic
        fun invoke190(lambda: CapturedLambda3, arg: Any?): Any = run {
            // Buttons of the delete-address confirmation dialog.
            val dialog = arg as DialogBuilder4
            // Both buttons get new instances carrying the same view model and binder, created with
            // the numbers 186 and 189, matching the delete handlers above.
            dialog.setPositiveButton(2131849678, CapturedLambda3(lambda.primary as AddressEditViewModel, lambda.secondary as AddressEditBaseBinder, 186))
            dialog.setNegativeButton(2131849677, CapturedLambda3(lambda.primary as AddressEditViewModel, lambda.secondary as AddressEditBaseBinder, 189))
            Unit
        }

        @JvmStatic
        fun invoke191(lambda: CapturedLambda3, arg: Any?): Any = run {
            val viewType = (arg as Number).toInt()
            (lambda.primary as DefaultAddressEditStrategyService).matchesContextViewType(viewType, 3, lambda.secondary as AdapterContext)
        }

        /**
         * Runs the view model's confirm handling with the fragment only when the Boolean argument
         * is true. False does nothing.
         */
        @JvmStatic
        fun invoke192(lambda: CapturedLambda3, arg: Any?): Any = run {
            if (arg as Boolean) {
                (lambda.primary as AddressEditViewModel).handleConfirm(lambda.secondary as AddressEditFragment)
            }
            Unit
        }

        /**
         * True for code 15 or the negative code -104.
         */
        @JvmStatic
        fun invoke193(lambda: CapturedLambda3, arg: Any?): Any = run {
            val viewType = (arg as Number).toInt()
            (lambda.primary as DefaultAddressEditStrategyService).matchesViewType(viewType, 15, lambda.secondary as AdapterSource) || (lambda.primary as DefaultAddressEditStrategyService).matchesViewType(viewType, -104, lambda.secondary as AdapterSource)
        }

        /**
         * Same check as invoke192: confirm handling runs only for a true argument.
         */
        @JvmStatic
        fun invoke194(lambda: CapturedLambda3, arg: Any?): Any = run {
            if (arg as Boolean) {
                (lambda.primary as AddressEditViewModel).handleConfirm(lambda.secondary as AddressEditFragment)
            }
            Unit
        }

        @JvmStatic
        fun invoke195(lambda: CapturedLambda3, arg: Any?): Any = run {
            val viewType = (arg as Number).toInt()
            (lambda.primary as DefaultAddressEditStrategyService).matchesViewType(viewType, 4, lambda.secondary as AdapterSource)
        }

        @JvmStatic
        fun invoke196(lambda: CapturedLambda3, arg: Any?): Any = run {
            val viewType = (arg as Number).toInt()
            (lambda.primary as DefaultAddressEditStrategyService).matchesViewType(viewType, 16, lambda.secondary as AdapterSource)
        }

        @JvmStatic
        fun invoke197(lambda: CapturedLambda3, arg: Any?): Any = run {
            val viewType = (arg as Number).toInt()
            (lambda.primary as DefaultAddressEditStrategyService).matchesViewType(viewType, 9, lambda.secondary as AdapterSource)
        }

        @JvmStatic
        fun invoke198(lambda: CapturedLambda3, arg: Any?): Any = run {
            val viewType = (arg as Number).toInt()
            (lambda.primary as DefaultAddressEditStrategyService).matchesViewType(viewType, 18, lambda.secondary as AdapterSource)
        }

        @JvmStatic
        fun invoke199(lambda: CapturedLambda3, arg: Any?): Any = run {
            val viewType = (arg as Number).toInt()
            (lambda.primary as DefaultAddressEditStrategyService).matchesViewType(viewType, 12, lambda.secondary as AdapterSource)
        }

        /**
         * The PUDO strategy service's test with code -102 against the captured context.
         */
        @JvmStatic
        fun invoke2(lambda: CapturedLambda3, arg: Any?): Any = run {
            val viewType = (arg as Number).toInt()
            (lambda.primary as PUDOAddressEditStrategyService).matchesPudoViewType(viewType, -102, lambda.secondary as AdapterContext)
        }

        /**
         * Sets up the share confirmation dialog. The positive button carries the video and
         * fragment with the number 19, as invoke19 uses. The negative button gets a null listener.
         */
        @JvmStatic
        fun invoke20(lambda: CapturedLambda3, arg: Any?): Any = run {
            val dialog = arg as DialogBuilder4
            dialog.setPositiveButton(2131828328, CapturedLambda3(lambda.primary as Aweme, lambda.secondary as ShareVideoPanelFragment, 19))
            dialog.setNegativeButton(2131828327, null)
            Unit
        }

        @JvmStatic
        fun invoke200(lambda: CapturedLambda3, arg: Any?): Any = run {
            val viewType = (arg as Number).toInt()
            (lambda.primary as DefaultAddressEditStrategyService).matchesViewType(viewType, 10, lambda.secondary as AdapterSource)
        }

        /**
         * Negative code -100 passed to the same matcher.
         */
        @JvmStatic
        fun invoke201(lambda: CapturedLambda3, arg: Any?): Any = run {
            val viewType = (arg as Number).toInt()
            (lambda.primary as DefaultAddressEditStrategyService).matchesViewType(viewType, -100, lambda.secondary as AdapterSource)
        }

        @JvmStatic
        fun invoke202(lambda: CapturedLambda3, arg: Any?): Any = run {
            val viewType = (arg as Number).toInt()
            (lambda.primary as DefaultAddressEditStrategyService).matchesViewType(viewType, 13, lambda.secondary as AdapterSource)
        }

        @JvmStatic
        fun invoke203(lambda: CapturedLambda3, arg: Any?): Any = run {
            val viewType = (arg as Number).toInt()
            (lambda.primary as DefaultAddressEditStrategyService).matchesViewType(viewType, 17, lambda.secondary as AdapterSource)
        }

        @JvmStatic
        fun invoke204(lambda: CapturedLambda3, arg: Any?): Any = run {
            val viewType = (arg as Number).toInt()
            (lambda.primary as DefaultAddressEditStrategyService).matchesViewType(viewType, 22, lambda.secondary as AdapterSource)
        }

        /**
         * Fills tracking parameters from the tracker's page model and the optional input item
         * state. Missing values are passed through as null, or as "" where a default is given.
         */
        @JvmStatic
        fun invoke205(lambda: CapturedLambda3, arg: Any?): Any = run {
            val laneParams = arg as LaneParams
            // A null `enterExtras` gives a null "previous_page" value instead of skipping the key.
            laneParams.plusAssign("previous_page", (lambda.primary as AddressInputTracker).pageModel.enterExtras?.get("previous_page"))
            // The full-screen flag is sent as 1 or 0 here and as a text label in "page_show_type"
            // below.
            laneParams.plusAssign("is_fullscreen", if ((lambda.primary as AddressInputTracker).pageModel.isFullScreen) 1 else 0)
            laneParams.plusAssign("fill_type", (lambda.primary as AddressInputTracker).pageModel.fillType.type())
            laneParams.plusAssign("page_name", (lambda.primary as AddressInputTracker).pageModel.getPageName())
            laneParams.plusAssign("entrance_info", (lambda.primary as AddressInputTracker).pageModel.enterExtras?.get("entrance_info"))
            // An empty string is sent when the state, its item or its key is null.
            laneParams.plusAssign("input_box_name", (lambda.secondary as InputItemState?)?.item?.key ?: "")
            val s = if ((lambda.primary as AddressInputTracker).pageModel.isFullScreen) "full_screen" else "seven_screen"
            laneParams.plusAssign("page_show_type", s)
            val trackParams = (lambda.primary as AddressInputTracker).pageModel.enterParams?.trackParams
            // "source_previous_page" comes from parsing the JSON track params. It is null if the
            // params are absent or lack the key.
            var str = if (trackParams == null) null else JsonUtils3.parseMap(trackParams)?.get("previous_page")
            laneParams.plusAssign("source_previous_page", str)
            laneParams.plusAssign("trigger_event", (lambda.primary as AddressInputTracker).pageModel.enterParams?.triggerEvent)
            // For the address field in the supported UI style the input method is left empty.
            val str2 = if (UiStyleChecker.isSupported((lambda.primary as AddressInputTracker).pageModel.clientConfig?.uiStyle)) {
                val input = lambda.secondary as InputItemState?
                val key = input?.item?.key
                if (key == "address") "" else "normal"
            } else "normal"
            // The only case that sends "" is a supported UI style together with the "address" key.
            // Every other combination sends "normal".
            laneParams.plusAssign("input_method", str2)
            val input = lambda.secondary as InputItemState?
            val key = input?.item?.key
            // Sends 1 when the item key is in the auto-input key list and 0 otherwise, including
            // when the key is null.
            laneParams.plusAssign("has_auto_input", if (ListUtils3.contains(key, AddressInputHelper.autoInputKeys)) 1 else 0)
            Unit
        }
    }
}
