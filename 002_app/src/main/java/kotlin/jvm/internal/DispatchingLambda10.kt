/*
 * Packs nineteen unrelated one-argument callbacks into one Function1 class. Each constructor
 * stores up to four captured values in capture0 to capture3, together with a caseIndex. invoke
 * passes its argument to the matching static caseN body, which casts the captures back to the
 * types it expects. Because the captures are untyped, a caller must pair each constructor with an
 * index whose body reads that capture layout; a mismatch throws ClassCastException when invoke
 * runs, not at construction. No state is shared between cases beyond each instance's own captures.
 */
package kotlin.jvm.internal

import app.ui.*
import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.android.live.effect.api.IEffectService
import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.sharedbg.anchor.MultiGuestSharedBgAnchorViewModel
import com.bytedance.android.live.network.response.BaseResponse
import com.bytedance.android.livesdk.chatroom.model.interact.LinkPlayerInfo
import com.bytedance.android.livesdk.gift.base.platform.business.panel.anchor.center.gift.center.GiftAnchorPanelGiftPageCenterViewModel
import com.bytedance.android.livesdkapi.depend.model.LiveEffect
import com.bytedance.assem.arch.core.Assembler
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.socialbase.downloader.model.DownloadInfo
import com.ss.android.ugc.aweme.account.org.permissions.InvitePageViewModel
import com.ss.android.ugc.aweme.account.pin.CreateOrResetPINFragment
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.model.PriceInfo
import com.ss.android.ugc.aweme.model.PurchaseOption
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import kotlin.text.b0
import kotlin.text.v
import online.lihon.tiktok.R
import alrelin.linkmic.controller.ChangeStateReq
import alrelin.linkmic.controller.ChangeStateResp

class DispatchingLambda10 : LambdaBase, Function1<Any?, Any?> {

    /**
     * Chooses which caseN body invoke runs. It is fixed at construction; values outside 0 to 18
     * make invoke return null.
     */
    @JvmField
    val caseIndex: Int
    /**
     * Holds the first captured value. Its runtime type depends on the constructor that built the
     * instance, and every case casts it without checking, so the other captures follow the same
     * rule.
     */
    @JvmField
    var capture0: Any? = null
    @JvmField
    var capture1: Any? = null
    @JvmField
    var capture2: Any? = null
    @JvmField
    var capture3: Any? = null

    /**
     * Sets the capture layout case1 reads: panel, a ref to a focusable view, a ref to an identity
     * view, and an optional dismissible.
     */
    constructor(panel: CreationPanel?, ref: ValueRef?, ref1: ValueRef?, dismissible: Dismissible?, i: Int) : super(1) {
        this.caseIndex = i
        this.capture0 = panel
        this.capture1 = ref
        this.capture2 = ref1
        this.capture3 = dismissible
    }

    /**
     * Sets the layout case6 reads: two refs wrapping progress sources (scale and packed offset), a
     * shape source, and the clip-flag holder.
     */
    constructor(ref: ValueRef?, ref1: ValueRef?, source: ProgressSource?, state: StateHolder?, i: Int) : super(1) {
        this.caseIndex = i
        this.capture0 = ref
        this.capture1 = ref1
        this.capture2 = source
        this.capture3 = state
    }

    /**
     * Sets the layout case9 reads: the option list, the item callback used only when a new adapter
     * is built, the selected option, and the iapId-to-label map.
     */
    constructor(purchases: PurchaseList?, function: Function1<Any?, Any?>?, option: PurchaseOption?, prices: ParamMap3?, i: Int) : super(1) {
        this.caseIndex = i
        this.capture0 = purchases
        this.capture1 = function
        this.capture2 = option
        this.capture3 = prices
    }

    /**
     * Sets the layout case18 reads: routing capability, a callback taking the user id, the invited
     * player, and the presenter whose onResult gets the check result.
     */
    constructor(capability: MultiGuestInviteRoutingCapability?, function: Function1<Any?, Any?>?, info: LinkPlayerInfo?, presenter: InvitePresenter?, i: Int) : super(1) {
        this.caseIndex = i
        this.capture0 = capability
        this.capture1 = function
        this.capture2 = info
        this.capture3 = presenter
    }

    /**
     * Sets the layout case11 and case12 read, all forwarded to LinkStateManager.onRequestFailed.
     */
    constructor(manager: LinkStateManager?, req: ChangeStateReq?, data: ExtraData2?, e: Throwable?, i: Int) : super(1) {
        this.caseIndex = i
        this.capture0 = manager
        this.capture1 = req
        this.capture2 = data
        this.capture3 = e
    }

    /**
     * Sets the layout case10 reads: manager, the original request, an optional Boolean callback,
     * and an optional response whose status code is reported.
     */
    constructor(manager: LinkStateManager?, req: ChangeStateReq?, function: Function1<Any?, Any?>?, response: StateChangeResponse?, i: Int) : super(1) {
        this.caseIndex = i
        this.capture0 = manager
        this.capture1 = req
        this.capture2 = function
        this.capture3 = response
    }

    /**
     * Sets the layout case5 reads; the card must also be a CardSpec, because case5 casts capture0
     * to both types.
     */
    constructor(card: CardState?, function: Function0<Any?>?, function1: Function1<Any?, Any?>?, function2: Function0<Any?>?, i: Int) : super(1) {
        this.caseIndex = i
        this.capture0 = card
        this.capture1 = function
        this.capture2 = function1
        this.capture3 = function2
    }

    /**
     * Sets the layout case0 reads: panel state, primary item, view model, and an optional
     * secondary item.
     */
    constructor(state: GiftPanelState4?, item: AnchorGiftItem?, model: GiftAnchorPanelGiftPageCenterViewModel?, item1: AnchorGiftItem?, i: Int) : super(1) {
        this.caseIndex = i
        this.capture0 = state
        this.capture1 = item
        this.capture2 = model
        this.capture3 = item1
    }

    /**
     * Sets the layout case13 reads: panel, view model callbacks, input carrying the token, and the
     * sheet controller.
     */
    constructor(panel: AutoPickPanel?, viewModel: AutocutViewModel?, input: AutoPickInput?, controller: AutoPickSheetController?, i: Int) : super(1) {
        this.caseIndex = i
        this.capture0 = panel
        this.capture1 = viewModel
        this.capture2 = input
        this.capture3 = controller
    }

    /**
     * Sets the layout case16 reads: overlay host, shared state, a no-arg callback, and a one-arg
     * callback.
     */
    constructor(host: OverlayHost?, state: StateHolder?, function: Function0<Any?>?, function1: Function1<Any?, Any?>?, i: Int) : super(1) {
        this.caseIndex = i
        this.capture0 = host
        this.capture1 = state
        this.capture2 = function
        this.capture3 = function1
    }

    /**
     * Sets the layout case14 reads; the dp result goes into the first StateHolder and true goes
     * into the second.
     */
    constructor(context: Context?, measure: MeasureState?, state: StateHolder?, state1: StateHolder?, i: Int) : super(1) {
        this.caseIndex = i
        this.capture0 = context
        this.capture1 = measure
        this.capture2 = state
        this.capture3 = state1
    }

    /**
     * Sets the layout case7 reads; both IntArrays are reused and overwritten on every call.
     */
    constructor(view: View?, screen: IntArray?, window: IntArray?, state: StateHolder?, i: Int) : super(1) {
        this.caseIndex = i
        this.capture0 = view
        this.capture1 = screen
        this.capture2 = window
        this.capture3 = state
    }

    /**
     * Sets the layout case15 reads: the fragment to bind, its data channel, the slot, and the
     * container group.
     */
    constructor(fragment: Fragment?, channel: DataChannel?, slot: FragmentSlot?, group: ViewGroup?, i: Int) : super(1) {
        this.caseIndex = i
        this.capture0 = fragment
        this.capture1 = channel
        this.capture2 = slot
        this.capture3 = group
    }

    /**
     * Sets the layout case17 reads: the effect that receives the downloaded file, the channel, the
     * view model, and the context for its callbacks.
     */
    constructor(effect: LiveEffect?, channel: DataChannel?, model: MultiGuestSharedBgAnchorViewModel?, context: Context?, i: Int) : super(1) {
        this.caseIndex = i
        this.capture0 = effect
        this.capture1 = channel
        this.capture2 = model
        this.capture3 = context
    }

    /**
     * Sets the layout case3 and case4 read; the three holders feed the LambdaSwitch text-change
     * handler.
     */
    constructor(fragment: CreateOrResetPINFragment?, state: StateHolder?, state1: StateHolder?, state2: StateHolder?, i: Int) : super(1) {
        this.caseIndex = i
        this.capture0 = fragment
        this.capture1 = state
        this.capture2 = state1
        this.capture3 = state2
    }

    /**
     * Sets the layout case2 reads: excluded countries, a ref cleared on build, a ref that receives
     * the edit text, and the view model for the watcher.
     */
    constructor(list: List<*>?, ref: ValueRef?, ref1: ValueRef?, model: InvitePageViewModel?, i: Int) : super(1) {
        this.caseIndex = i
        this.capture0 = list
        this.capture1 = ref
        this.capture2 = ref1
        this.capture3 = model
    }

    /**
     * Sets the layout case8 reads: a point supplier, a fallback rect, the reference view, and a
     * reused location array.
     */
    constructor(function: Function0<Any?>?, rect: Rect?, view: View?, location: IntArray?, i: Int) : super(1) {
        this.caseIndex = i
        this.capture0 = function
        this.capture1 = rect
        this.capture2 = view
        this.capture3 = location
    }

    companion object {
        /**
         * Toggles the primary gift against the panel state: it unselects the gift if isSelected is
         * true and selects it otherwise, tagging it with SpecialGiftState. It then feeds that
         * result into a second toggle for the optional secondary item, tagged with GiftSlotSource,
         * so both changes compose into one final state. It returns a copy of the argument cell
         * state that carries the final panel state.
         */
        @JvmStatic
        fun case0(i: DispatchingLambda10, o: Any?): Any? {
            val hr = o as CellViewModelState
            val l0 = i.capture0 as GiftPanelState4
            val l1 = i.capture1 as AnchorGiftItem
            var hf: GiftPanelState4 = if (l1.isSelected) {
                val l2 = i.capture2 as GiftAnchorPanelGiftPageCenterViewModel
                val ho = AnchorGiftItem.withSource(l1, SpecialGiftState.INSTANCE)
                val he = GiftSelectMode.SELECT
                l2.unselectGift(l0, ho, he)
            } else {
                val l2 = i.capture2 as GiftAnchorPanelGiftPageCenterViewModel
                val ho = AnchorGiftItem.withSource(l1, SpecialGiftState.INSTANCE)
                val he = GiftSelectMode.SELECT
                l2.selectGift(l0, ho, he)
            }
            // When capture3 is null, only the primary toggle applies and hf keeps its result.
            val l3 = i.capture3 as AnchorGiftItem?
            if (l3 != null) {
                hf = if (l3.isSelected) {
                    val l2 = i.capture2 as GiftAnchorPanelGiftPageCenterViewModel
                    val ho = AnchorGiftItem.withSource(l3, GiftSlotSource.INSTANCE)
                    val he = GiftSelectMode.SELECT
                    l2.unselectGift(hf, ho, he)
                } else {
                    val l2 = i.capture2 as GiftAnchorPanelGiftPageCenterViewModel
                    val ho = AnchorGiftItem.withSource(l3, GiftSlotSource.INSTANCE)
                    val he = GiftSelectMode.SELECT
                    l2.selectGift(hf, ho, he)
                }
            }
            return CellViewModelState.copyDefault(hr, null, hf, false, 13)
        }

        /**
         * Closes the creation panel, then clears focus and hides the keyboard on whatever views
         * the two refs hold at call time. It then hides the dismissible; each null ref element or
         * null dismissible is skipped. The argument is cast but not read.
         */
        @JvmStatic
        fun case1(i: DispatchingLambda10, o: Any?): Any? {
            val ho = o as DensityScope?
            (i.capture0 as CreationPanel).setClosed(true)
            val element = (i.capture1 as ValueRef).element as View?
            element?.clearFocus()
            val element1 = (i.capture2 as ValueRef).element as IdentityInfoView?
            element1?.hideKeyboard()
            val l3 = i.capture3 as Dismissible?
            l3?.hide()
            return Unit
        }

        /**
         * Builds a ToastHelper8 input for the given context: hint text, a text watcher bound to
         * the view model, an optional excluded-country list, then initialize and an IME option of
         * 6 (EditorInfo.IME_ACTION_DONE). The country list from capture0 is applied only when
         * v.LJIJJLI returns true for "US" and the region code from BlockstoreClientProvider.
         */
        @JvmStatic
        fun case2(i: DispatchingLambda10, o: Any?): Any? {
            val context = o as Context
            val zi = ToastHelper8(context, null, 0)
            val editText: TextView = zi.getEditText()
            val l3 = i.capture3 as InvitePageViewModel
            editText.setHint(context.getString(R.string.hpt))
            editText.addTextChangedListener(InviteTextWatcher(zi, l3))
            if (v.LJIJJLI("US", BlockstoreClientProvider.from(AppContextProvider.current()).config.regionCode, true)) {
                zi.setExcludedCountries(i.capture0 as List<String>)
            }
            zi.initialize()
            zi.setImeOptionForEditText(6)
            (i.capture1 as ValueRef).element = null
            (i.capture2 as ValueRef).element = zi.getEditText()
            // On return, capture1's ref is null and capture2's ref holds this view's edit text, so
            // any code holding those refs sees the newly built field.
            return zi
        }

        /**
         * Builds a PinInputView, styles its input box through
         * CreateOrResetPINFragment.styleInputBox, and sets the placeholder from the fragment's
         * string. It attaches a LambdaSwitch over the three holders with index 40 as the
         * text-change handler.
         */
        @JvmStatic
        fun case3(i: DispatchingLambda10, o: Any?): Any? {
            val context = o as Context
            val ad = PinInputView(context, null, 6, 0)
            val inputBox = ad.getInputBox()
            val l0 = i.capture0 as CreateOrResetPINFragment
            val l1 = i.capture1 as StateHolder
            val l2 = i.capture2 as StateHolder
            val l3 = i.capture3 as StateHolder
            CreateOrResetPINFragment.styleInputBox(inputBox)
            inputBox.setPlaceholderText(l0.getString(R.string.hox))
            IdentityInfoView.setOnTextChanged(inputBox, LambdaSwitch(l1, l2, l3, 40))
            return ad
        }

        /**
         * Same construction as case3; it differs only in the placeholder string and the
         * LambdaSwitch index, 41 instead of 40, so the two PIN fields update the holders
         * differently.
         */
        @JvmStatic
        fun case4(i: DispatchingLambda10, o: Any?): Any? {
            val context = o as Context
            val ad = PinInputView(context, null, 6, 0)
            val inputBox = ad.getInputBox()
            val l0 = i.capture0 as CreateOrResetPINFragment
            val l1 = i.capture1 as StateHolder
            val l2 = i.capture2 as StateHolder
            val l3 = i.capture3 as StateHolder
            CreateOrResetPINFragment.styleInputBox(inputBox)
            inputBox.setPlaceholderText(l0.getString(R.string.hoy))
            IdentityInfoView.setOnTextChanged(inputBox, LambdaSwitch(l1, l2, l3, 41))
            return ad
        }

        /**
         * Fills a lazy list scope from the card. An optional single "custom" item is added first
         * when the spec's kind is CustomKind; then one item per entry in spec.items follows, with
         * key and content-type lambdas built over arrays from ActionDispatcher.
         */
        @JvmStatic
        fun case5(i: DispatchingLambda10, o: Any?): Any? {
            val lazyScope = o as ListContentScope
            val l0 = i.capture0 as CardState
            // capture0 is cast to both CardState and CardSpec, so the captured object must
            // implement both.
            val spec = l0 as CardSpec

            val kind = spec.kind
            if (kind is CustomKind) {
                val i1 = ContextLambda2(l0, i.capture1 as Function0<Any?>, 1)
                lazyScope.item("custom", kind, ComposableBlock(true, 722568823, i1))
            }

            // The item count is list.size, so an empty list adds no rows and leaves only the
            // optional custom item.
            val list = (i.capture0 as CardSpec).items
            val keyFactory = ActionDispatcher.getArr(109)
            val l2 = i.capture2 as Function1<Any?, Any?>
            val l3 = i.capture3 as Function0<Any?>
            val typeFactory = ActionDispatcher.getArr(275)
            lazyScope.items(
                list.size,
                IndexedLambda(keyFactory, list, 57),
                IndexedLambda(typeFactory, list, 58),
                ComposableBlock(true, -632812321, CardItemsContent(list, l2, l3))
            )
            return Unit
        }

        /**
         * Configures a graphics layer from the current progress values and logs the values first.
         * Scale comes from capture0's source, translation from the packed offset in capture1's
         * source, clipping from capture3, and the shape from capture2. Each source is read again
         * at each use rather than once.
         */
        @JvmStatic
        fun case6(i: DispatchingLambda10, o: Any?): Any? {
            val i1 = o as ActionBuilder
            val sb = StringBuilderUtils.create()
                .append((((i.capture0 as ValueRef).element as ProgressSource).read() as Number).toFloat())
                .append(", ")
                .append(DensityScope.asString((((i.capture1 as ValueRef).element as ProgressSource).read() as DensityScope).packed))
                .append(", ")
                .append((i.capture3 as StateHolder).value as Boolean)
                .append(", ")
                .append((i.capture2 as ProgressSource).read())

            LayerLogger.INSTANCE.log(StringBuilderUtils.toText(sb))
            // A pivot of (0, 0) makes the scale grow from the top-left corner, so the translation
            // places that corner directly.
            i1.setTransformOrigin(PivotPoint.of(0.0f, 0.0f))
            i1.setScaleX((((i.capture0 as ValueRef).element as ProgressSource).read() as Number).toFloat())
            i1.setScaleY((((i.capture0 as ValueRef).element as ProgressSource).read() as Number).toFloat())
            // The packed size holds the x bits in the high half and the y bits in the low half.
            i1.setTranslationX(Float.fromBits(((((i.capture1 as ValueRef).element as ProgressSource).read() as DensityScope).packed shr 32).toInt()))
            // For example, a packed value whose high half holds the bits of 10f and whose low half
            // holds those of 20f gives translationX 10 and translationY 20.
            i1.setTranslationY(Float.fromBits(((((i.capture1 as ValueRef).element as ProgressSource).read() as DensityScope).packed and 0xffffffffL).toInt()))
            i1.setClip((i.capture3 as StateHolder).value as Boolean)
            // The shape is set only while clipping is on; otherwise the layer's shape is not
            // touched.
            if ((i.capture3 as StateHolder).value as Boolean) {
                i1.setShape(LayerShape((i.capture2 as ProgressSource).read() as CornerSpec))
            }
            return Unit
        }

        /**
         * Refreshes both reused location arrays from the view, then stores the window-relative top
         * plus the rounded y of the side's root position, which is taken from the low 32 bits as
         * float bits. For example, screen y 300, window y 100 and a root y of 12.0 give 200 + 12 =
         * 212.
         */
        @JvmStatic
        fun case7(i: DispatchingLambda10, o: Any?): Any? {
            val b = o as Side
            (i.capture0 as View).getLocationOnScreen(i.capture1 as IntArray)
            (i.capture0 as View).getLocationInWindow(i.capture2 as IntArray)
            (i.capture3 as StateHolder).value = (i.capture1 as IntArray)[1] - (i.capture2 as IntArray)[1] +
                RoundingUtils.roundToInt(Float.fromBits((SideUtils.rootPosition(b) and 0xffffffffL).toInt()))
            return Unit
        }

        /**
         * Turns a point into coordinates relative to the view's screen position. It uses the
         * supplied IntPoint, or the rect's left and top when the supplier returns null, and
         * subtracts the view's on-screen x and y.
         */
        @JvmStatic
        fun case8(i: DispatchingLambda10, o: Any?): Any? {
            val distance = (i.capture0 as Function0<Any?>).invoke() as IntPoint?
            // Packs x into the high 32 bits and y into the low 32 bits.
            val l: Long = if (distance != null) {
                distance.packed
            } else {
                val rect = i.capture1 as Rect
                (rect.left.toLong() shl 32) or (rect.top.toLong() and 0xffffffffL)
            }
            (i.capture2 as View).getLocationOnScreen(i.capture3 as IntArray)
            // For example, a rect at left 50 and top 80 with the view at screen (10, 30) gives x =
            // 40 here and y = 50 below.
            val x = (l shr 32).toInt() - (i.capture3 as IntArray)[0]
            // The y value is masked into the low half and x is shifted into the high half,
            // matching how the input was packed.
            val packed = ((IntPoint.yOf(l) - (i.capture3 as IntArray)[1]).toLong() and 0xffffffffL) or (x.toLong() shl 32)
            return IntPoint(packed)
        }

        /**
         * Binds the purchase options to the RecyclerView. It reuses the current adapter when it is
         * an ItemListHolder3, otherwise it installs a new one, and then replaces the adapter's
         * items wholesale. Because the ListLambda is created only with a new adapter, a later
         * call's capture1 callback is ignored while the old adapter stays.
         */
        @JvmStatic
        fun case9(i: DispatchingLambda10, o: Any?): Any? {
            val view = o as RecyclerView
            val q: ItemListHolder3 = view.getAdapter() as? ItemListHolder3 ?: ItemListHolder3(R.drawable.bgu, ListLambda(i.capture1 as Function1<Any?, Any?>, 164)).also {
                view.setAdapter(it)
            }
            val l0 = i.capture0 as PurchaseList
            val l2 = i.capture2 as PurchaseOption
            val l3 = i.capture3 as ParamMap3
            // Sizes the list from the option count when the source is a collection, otherwise from
            // 10.
            val collectionSizeOrDefault = CollectionUtils.collectionSizeOrDefault(l0, 10)
            val list = ArrayList<Any?>(collectionSizeOrDefault)
            // The running index is used only to detect Int overflow; it never selects an item.
            var i1 = 0
            val iterator = l0.iterator()
            while (iterator.hasNext()) {
                val element = iterator.next()
                val i2 = i1 + 1
                if (i1 < 0) {
                    ListUtils.throwIndexOverflow()
                    throw NullPointerException()
                }
                val option = element as PurchaseOption
                // Selection is by equals against the captured option, so at most one row is marked
                // when the options are distinct.
                val z = option == l2
                val discountedPrice: PriceInfo? = option.discountedPrice
                // The label prefers the map entry for the discounted price's iapId, then "$" plus
                // its USD price. Without a discount it uses the regular price the same way; a
                // mapped "4,99 €" wins over the "$" plus USD fallback.
                val s = if (discountedPrice != null) {
                    l3.get(discountedPrice.iapId) as String?
                        ?: StringBuilderUtils.toText(StringBuilderUtils.create().append('$').append(option.discountedPrice?.priceInUsd))
                } else {
                    val price: PriceInfo? = option.price
                    (if (price != null) l3.get(price.iapId) as String? else null)
                        ?: StringBuilderUtils.toText(StringBuilderUtils.create().append('$').append(option.price?.priceInUsd))
                }
                list.add(PurchaseOptionItem(option, z, s))
                i1 = i2
            }
            with(q.items as ArrayList<Any?>) {
                clear()
                addAll(list)
            }
            // A full refresh follows the wholesale clear and addAll, since no per-item change
            // ranges are tracked.
            q.notifyDataSetChanged()
            return Unit
        }

        /**
         * Handles a state-change response. The tracker gets a success flag that is true only when
         * the response is non-null and its result is 1, then the request with 2. The optional
         * callback gets true whatever the result was, and the report uses capture3's status code
         * or 0 when capture3 is null.
         */
        @JvmStatic
        fun case10(i: DispatchingLambda10, o: Any?): Any? {
            val resp = o as ChangeStateResp?
            val bk = i.capture0 as LinkStateManager
            val req = i.capture1 as ChangeStateReq
            val bm = bk.stateTracker
            bm.onStateResult(req.stateType, resp != null && resp.result == 1)
            bk.stateTracker.onStateRequest(2, req)
            (i.capture2 as Function1<Any?, Any?>?)?.invoke(true)
            val l3: BaseResponse? = i.capture3 as StateChangeResponse?
            LinkStateMonitor.reportResult(req.stateType, 1, l3?.statusCode ?: 0, null)
            return Unit
        }

        /**
         * Forwards the argument and all four captures to onRequestFailed and returns whatever it
         * returns.
         */
        @JvmStatic
        fun case11(i: DispatchingLambda10, o: Any?): Any? {
            val k = o as ExtraData2
            return (i.capture0 as LinkStateManager).onRequestFailed(k, i.capture1 as ChangeStateReq, i.capture2 as ExtraData2, i.capture3 as Throwable)
        }

        /**
         * Identical to case11; a separate index only lets another call site build its own
         * instance.
         */
        @JvmStatic
        fun case12(i: DispatchingLambda10, o: Any?): Any? {
            val k = o as ExtraData2
            return (i.capture0 as LinkStateManager).onRequestFailed(k, i.capture1 as ChangeStateReq, i.capture2 as ExtraData2, i.capture3 as Throwable)
        }

        /**
         * Dispatches a clip-rail action to the view model callbacks, logging most branches through
         * AutoPickPanel.logEvent. The when checks run top to bottom: singletons compare with ==,
         * data actions match with is, and any unmatched action other than
         * LoadingSubtitleIndexChanged throws UnknownStateException.
         */
        @JvmStatic
        fun case13(i: DispatchingLambda10, o: Any?): Any? {
            val mn = o as ClipRailAction
            val l0 = i.capture0 as AutoPickPanel
            val l1 = i.capture1 as AutocutViewModel
            val l2 = i.capture2 as AutoPickInput
            val l3 = i.capture3 as AutoPickSheetController
            when {
                mn == RepickClick.INSTANCE -> l1.onClose.invoke()
                mn == RepickAction.INSTANCE -> {
                    AutoPickPanel.logEvent(StringBuilderUtils.toText(StringBuilderUtils.create().append("event=repick_click token=").append(l2.token)))
                    // Clearing isLoading here re-arms the once-only rail-scroll branch below.
                    l0.isLoading = false
                    val m = l0.buildRepickState(true)
                    val l = l2.token
                    val mw = l0.buildToolbarState(l2)
                    // A new gate starts only when no job is stored; while one runs, a repeated
                    // repick just calls onRepick. The token, completed flag and pending result are
                    // reset before the sheet update so the new gate starts fresh.
                    if (l3.job == null) {
                        l3.token = l
                        l3.completed = false
                        l3.pendingResult = null
                        val list = (l3.contentState.value as SheetContent).items
                        // A leading loading or error item is replaced by the new loading state.
                        AutoPickSheetController.updateDefault(
                            l3,
                            ListOps.prepend(
                                m,
                                if (ListOps.firstOrNull(list) is AutoPickLoadingContent || ListOps.firstOrNull(list) is AutoPickErrorContent)
                                    ListOps.drop(1, list) else list
                            ),
                            AutoPickSheetChrome.forReload(mw), "repick_click", "repick_click", 0L, true, 16
                        )
                        l3.onEvent.invoke(l3.buildEvent(l, "gate_start", "repick_click"))
                        // Storing the launched job is what makes the null check above skip
                        // overlapping repicks.
                        l3.job = MainThreadExecutor.launch(l3.scope, null, null, RepickGateTask(l3, null), 3)
                    }
                    l1.onRepick.invoke()
                }
                mn is AiAutoCut -> {
                    AutoPickPanel.logEvent(StringBuilderUtils.toText(StringBuilderUtils.create().append("event=autocut_click stableKey=").append(mn.stableKey)))
                    l1.onAutocut.invoke(mn.stableKey)
                }
                mn is Next -> {
                    AutoPickPanel.logEvent(StringBuilderUtils.toText(StringBuilderUtils.create().append("event=next_click stableKey=").append(mn.stableKey)))
                    l1.onNext.invoke(mn.stableKey)
                }
                mn is AddClip -> {
                    AutoPickPanel.logEvent(StringBuilderUtils.toText(StringBuilderUtils.create().append("event=add_clip stableKey=").append(mn.stableKey)))
                    l1.onAddClip.invoke(mn.stableKey)
                }
                // Only shows a toast; the view model is not told.
                mn is AttemptRemoveLastClip -> {
                    val context = l0.requireSceneContext()
                    val builder = CreativeToastBuilder()
                    builder.messageRes(R.string.bi_)
                    ToastHelper7.show(context, 1062, builder)
                }
                mn == DismissAction.INSTANCE -> {
                    AutoPickPanel.logEvent("event=error_cta_click action=dismiss")
                    l1.onClose.invoke()
                }
                // Unlike repick, retry does not check l3.job: it always resets, logs the stage,
                // launches a RetryGateTask and overwrites the stored job. It builds the state with
                // false instead of true.
                mn == RetryAction.INSTANCE -> {
                    AutoPickPanel.logEvent(StringBuilderUtils.toText(StringBuilderUtils.create().append("event=error_cta_click action=retry token=").append(l2.token)))
                    l0.isLoading = false
                    val m = l0.buildRepickState(false)
                    val l = l2.token
                    val mw = l0.buildToolbarState(l2)
                    l3.logStage("error_retry_start", true)
                    l3.token = l
                    l3.completed = false
                    l3.pendingResult = null
                    val list = (l3.contentState.value as SheetContent).items
                    AutoPickSheetController.updateDefault(
                        l3,
                        ListOps.prepend(
                            m,
                            if (ListOps.firstOrNull(list) is AutoPickLoadingContent || ListOps.firstOrNull(list) is AutoPickErrorContent)
                                ListOps.drop(1, list) else list
                        ),
                        AutoPickSheetChrome.forReload(mw), "error_retry_start", "error_retry_start", 0L, true, 16
                    )
                    l3.onEvent.invoke(l3.buildEvent(l, "gate_start", "error_retry_start"))
                    l3.job = MainThreadExecutor.launch(l3.scope, null, null, RetryGateTask(l3, null), 3)
                    l1.onRepick.invoke()
                }
                mn == MockCycleAction.INSTANCE -> {
                    AutoPickPanel.logEvent("event=debug_mock_cycle")
                    l1.onDebugMockCycle.invoke()
                }
                // The export runs only when the panel's view, that view's context and the
                // AutoPickService all exist. The toast uses requireSceneContext, while the task
                // gets the view's context and runs on an io-dispatcher scope.
                mn == ExportBundleAction.INSTANCE -> {
                    AutoPickPanel.logEvent("event=debug_export_bundle")
                    val mView = l0.mView
                    if (mView != null) {
                        val context = mView.getContext()
                        if (context != null) {
                            val service = pluggableSpi(AutoPickService::class.java)
                            if (service != null) {
                                val context1 = l0.requireSceneContext()
                                val builder = CreativeToastBuilder()
                                builder.message("Exporting debug bundle...")
                                ToastHelper7.show(context1, 1062, builder)
                                MainThreadExecutor.launch(ScopeFactory.create(BackgroundDispatchers.io), null, null, DebugBundleExportTask(service, context, null), 3)
                            }
                        }
                    }
                }
                // isLoading acts as a guard, so onRailScrollFirst fires once until repick or retry
                // clears the flag.
                mn == RailScrollAction.INSTANCE -> {
                    if (!l0.isLoading) {
                        l0.isLoading = true
                        AutoPickPanel.logEvent("event=rail_scroll_first")
                        l1.onRailScrollFirst.invoke()
                    }
                }
                mn is ClipClick -> {
                    AutoPickPanel.logEvent(StringBuilderUtils.toText(StringBuilderUtils.create().append("event=clip_click stableKey=").append(mn.stableKey).append(" index=").append(mn.index)))
                    l1.onClipClick.invoke(mn.stableKey, mn.index)
                }
                mn is RemoveClip -> {
                    AutoPickPanel.logEvent(StringBuilderUtils.toText(StringBuilderUtils.create().append("event=clip_remove stableKey=").append(mn.stableKey).append(" index=").append(mn.index)))
                    l1.onClipRemove.invoke(mn.stableKey, mn.index)
                }
                // On a history change, a leading error item is dropped when its stableKey differs
                // from the new key and other items remain; the rest are snapshotted first. The
                // panel's stableKey is then replaced, and the loading card for the previous key
                // advances its subtitle.
                mn is HistoryCardActiveChanged -> {
                    AutoPickPanel.logEvent(StringBuilderUtils.toText(StringBuilderUtils.create().append("event=history_active stableKey=").append(mn.stableKey)))
                    val s = mn.stableKey
                    val mw = l0.buildToolbarState(l2)
                    val list = (l3.contentState.value as SheetContent).items
                    val o1 = ListOps.firstOrNull(list)
                    if (o1 is AutoPickErrorContent) {
                        val ls = o1
                        // An error that belongs to the newly active key stays visible.
                        if (s != ls.stableKey) {
                            val list1 = ListOps.drop(1, list)
                            if (list1.isNotEmpty()) {
                                l3.lastSnapshot = AutoPickSheetController.snapshotOf(list1)
                                AutoPickSheetController.updateDefault(l3, list1, mw, "history_active", "error_dismiss_transient", 0L, false, 48)
                            }
                        }
                    }
                    val s1 = l0.stableKey
                    l0.stableKey = s
                    if (s1 != null && s1 != s) {
                        val loadingItems = (l3.loadingState.value as SheetContent).items
                        val destination = ArrayList<AutoPickLoadingContent>()
                        for (element in loadingItems) {
                            if (element is AutoPickLoadingContent) {
                                destination.add(element)
                            }
                        }
                        // Only loading items are searched, and only the first one whose key
                        // matches the previous active key is used.
                        val m = destination.find { it.stableKey == s1 }
                        if (m != null) {
                            val subtitles = m.subtitles
                            // Counts the non-blank subtitles.
                            var i1 = 0
                            val iterator = subtitles.iterator()
                            while (iterator.hasNext()) {
                                val s2 = iterator.next()
                                if (!b0.LJJJJIZL(s2) && ++i1 < 0) {
                                    ListUtils.throwCountOverflow()
                                    throw NullPointerException()
                                }
                            }
                            // Subtitles rotate only with two or more non-blank entries. For
                            // example, index 2 with three entries gives (2 + 1) % 3 = 0.
                            if (i1 > 1) {
                                val i2 = (m.subtitleIndex + 1) % i1
                                AutoPickPanel.logEvent("event=loading_subtitle_leave_advance stableKey=$s1 nextIndex=$i2")
                                l0.advanceLoadingSubtitle(LoadingSubtitleIndexChanged(s1, i2), l3)
                            }
                        }
                    }
                    l1.onHistoryActive.invoke(mn.stableKey)
                }
                else -> {
                    // LoadingSubtitleIndexChanged is the only action left for this branch;
                    // anything else is treated as an unknown state.
                    if (mn !is LoadingSubtitleIndexChanged) throw UnknownStateException()
                    l0.advanceLoadingSubtitle(mn, l3)
                }
            }
            return Unit
        }

        /**
         * Converts the high 32 bits of the side's measured size from px to dp with the captured
         * context, stores the result as a DpValue, then sets the second holder to true so readers
         * know a measurement has arrived.
         */
        @JvmStatic
        fun case14(i: DispatchingLambda10, o: Any?): Any? {
            val b = o as Side
            val l2 = i.capture2 as StateHolder
            val l0 = i.capture0 as Context
            val f = DimenUtils.pxToDp((b.measuredSize() shr 32).toInt(), l0)
            l2.value = DpValue(f)
            (i.capture3 as StateHolder).value = true
            return Unit
        }

        /**
         * Binds the fragment first with a dispatcher over its data channel, then binds its views
         * through a lambda over the slot and container; the assembler receives both calls in that
         * order.
         */
        @JvmStatic
        fun case15(i: DispatchingLambda10, o: Any?): Any? {
            val assembler = o as Assembler
            assembler.bindFragment(i.capture0 as Fragment, CallbackDispatcher2(i.capture1 as DataChannel, 944))
            assembler.bindViews(i.capture0 as Fragment, CaptureLambda3(i.capture2 as FragmentSlot, i.capture3 as ViewGroup, 154))
            return Unit
        }

        /**
         * Adds exactly three items in fixed order: a block with index 9 over host, state and the
         * no-arg callback, a block with index 10 over host, the one-arg callback and state, and
         * the EmptySlot content. The argument order to SwitchLambda2 differs between the two
         * blocks.
         */
        @JvmStatic
        fun case16(i: DispatchingLambda10, o: Any?): Any? {
            with(o as ListContentScope) {
                item(null, null, ComposableBlock(true, 1095857810,
                    SwitchLambda2(
                        i.capture0 as OverlayHost,
                        i.capture1 as StateHolder,
                        i.capture2 as Function0<Any?>,
                        9,
                    ),
                ))
                item(null, null, ComposableBlock(true, 1747089417, SwitchLambda2(
                    i.capture0 as OverlayHost,
                    i.capture3 as Function1<Any?, Any?>,
                    i.capture1 as StateHolder,
                    10,
                )))
                item(null, null, EmptySlot.CONTENT)
            }
            return Unit
        }

        /**
         * Runs after the background image download. It sets the effect's file path to the
         * download's target path, which is null when the info is null, and removes the solo
         * background effect through IEffectService. It then applies the shared background with two
         * view model callbacks, indexes 70 and 71.
         */
        @JvmStatic
        fun case17(i: DispatchingLambda10, o: Any?): Any? {
            val downloadInfo = o as DownloadInfo?
            LogTracer.info("anchor_shared_bg_viewmodel", "show quick apply dialog, download image success")
            (i.capture0 as LiveEffect).setFilePath(downloadInfo?.getTargetFilePath())
            ServiceLocator.getService(IEffectService::class.java).removeSoloBgEffect(i.capture1 as DataChannel)
            val l2 = i.capture2 as MultiGuestSharedBgAnchorViewModel
            l2.applySharedBg(
                i.capture0 as LiveEffect,
                ViewModelLambda(l2, i.capture3 as Context, i.capture1 as DataChannel, 70),
                ViewModelLambda(i.capture2 as MultiGuestSharedBgAnchorViewModel, i.capture3 as Context, i.capture1 as DataChannel, 71),
                false,
            )
            return Unit
        }

        /**
         * Reacts to an invite check result. A FAILED status with FREQ_LIMITED shows a toast and
         * passes the user id to the callback; COHOST_INTERCEPTED passes the id without a toast.
         * Every result, failed or not, is then forwarded to the presenter's onResult when it is
         * set.
         */
        @JvmStatic
        fun case18(i: DispatchingLambda10, o: Any?): Any? {
            val r = o as CheckResult
            val l0 = i.capture0 as MultiGuestInviteRoutingCapability
            val l1 = i.capture1 as Function1<Any?, Any?>
            val id = (i.capture2 as LinkPlayerInfo).mUser.getId()
            if (r.status == CheckStatus.FAILED) {
                if (r.reason == InviteFailReason.FREQ_LIMITED) {
                    ToastUtils.show(R.string.jfb)
                    l1.invoke(id)
                }
                if (r.reason == InviteFailReason.COHOST_INTERCEPTED) {
                    l1.invoke(id)
                }
            }
            (i.capture3 as InvitePresenter).callbacks.onResult?.let {
                it.invoke(r)
            }
            return Unit
        }
    }

    // Runs the body selected by the index given at construction.
    override fun invoke(handler: Any?): Any? {
        // The handler argument is passed through unchanged and each case casts it to its own type;
        // an index outside 0 to 18 returns null without throwing.
        return when (caseIndex) {
            0 -> case0(this, handler)
            1 -> case1(this, handler)
            2 -> case2(this, handler)
            3 -> case3(this, handler)
            4 -> case4(this, handler)
            5 -> case5(this, handler)
            6 -> case6(this, handler)
            7 -> case7(this, handler)
            8 -> case8(this, handler)
            9 -> case9(this, handler)
            10 -> case10(this, handler)
            11 -> case11(this, handler)
            12 -> case12(this, handler)
            13 -> case13(this, handler)
            14 -> case14(this, handler)
            15 -> case15(this, handler)
            16 -> case16(this, handler)
            17 -> case17(this, handler)
            18 -> case18(this, handler)
            else -> null
        }
    }
}
