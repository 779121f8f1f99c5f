/*
 * Holds static lambda bodies that each take one untyped argument, cast it to the type they expect,
 * and then do one of four things: set fields on a builder and return Unit, return the argument
 * unchanged, pull one field out of it, or return a modified copy made through a copyDefault call.
 * None of the bodies reads self. A shared 790-slot AtomicReferenceArray caches one
 * LambdaDispatcher2 per index, and getArr creates each one lazily. Some bodies pass a cached
 * instance from this class, from LambdaDispatcher or from IndexedLambdaFunction into another
 * builder, which is how nested configuration gets chained.
 */
package kotlin.jvm.internal

import helpers.StringBuilderUtils
import helpers.LambdaBase
import helpers.ClassRefs
import helpers.TextClipper
import helpers.ServiceLocator
import helpers.UserService
import app.ui.AssemBinder
import app.ui.ActionDispatcher
import app.ui.AssemBinding
import app.ui.SearchServiceProxy
import helpers.ValueHolder
import app.ui.ChatState
import app.ui.PlaceholderItem
import helpers.FeatureFlags
import app.ui.BottomSheetConfig
import app.ui.CurrentUserHolder
import app.ui.AuthHandler
import app.ui.DialogConfig
import helpers.EventParams
import helpers.DialogBuilder
import helpers.ActionFlag
import app.ui.HotTabType
import app.ui.CollectionFavoriteParams
import helpers.UserItem
import app.ui.PreloadStageHolder
import helpers.PreloadStageSource
import app.ui.CollectionCardState
import helpers.AssemHelper
import app.ui.MovieAssemBinding
import app.ui.DiggDetailState
import helpers.LoadStatus
import helpers.ConfigState
import app.ui.MixPageEvent
import helpers.ContactListState
import app.ui.ListDisplayState
import helpers.ContentState
import helpers.AssemConfig
import helpers.DefaultViewState
import app.ui.IdleOverlayState
import app.ui.DescSpec
import helpers.CompileResult
import app.ui.CompileResultType
import app.ui.CompileError
import helpers.CardState
import app.ui.ActivityTypeState
import app.ui.DefaultActivityType
import app.ui.BindingParams
import app.ui.AnchorTypeMapper
import com.ss.android.ugc.aweme.aime.assem.AIMELoadingBackBtnAssem
import com.ss.android.ugc.aweme.aime.assem.AIMEShootAssem
import com.ss.android.ugc.aweme.aime.assem.AimeBottomCreationAssem
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.feed.model.AnchorCommonStruct
import com.ss.android.ugc.aweme.im.common.model.BaseContact
import com.ss.android.ugc.aweme.im.sdk.chat.feature.read.ui.ReadUserListAssem
import com.ss.android.ugc.aweme.inbox.bulletin.view.BulletinBoardBottomComponent
import com.ss.android.ugc.aweme.minidrama.common.preload.MiniDramaPreloadMonitor
import com.ss.android.ugc.aweme.minidrama.tab.v2.DramaCategoryContentListAssem
import com.ss.android.ugc.aweme.minidrama.tab.v2.guest.DramaU18BlockAssem
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.series.feed.model.SeriesCenterCenterScene
import com.ss.android.ugc.aweme.series.feed.seriescenter.assme.opt.MiniDramaCenterNewStyleAssem
import com.ss.android.ugc.aweme.series.feed.seriescenter.assme.opt.SeriesCenterMainPageAssem
import com.ss.android.ugc.aweme.series.feed.seriescenter.assme.opt.SeriesCenterMainPageAssemWithBanner
import com.ss.android.ugc.aweme.vibefeed.viewmodel.VibeFeedUser
import java.util.ArrayList
import java.util.Locale
import java.util.concurrent.atomic.AtomicReferenceArray
import online.lihon.tiktok.R
import org.json.JSONException
import org.json.JSONObject

// Lambda bodies that fill in builders, copy state objects and map values;
// each instance is picked by its index through getArr.
class LambdaDispatcher2(i: Int) : LambdaBase(i), Function1<Any?, Any?> {

    companion object {
        /**
         * Cache of instances by index, starting with every slot null. Valid indexes are 0 to 789,
         * and AtomicReferenceArray throws IndexOutOfBoundsException for any index outside that
         * range. Slots are filled only through getArr.
         */
        @JvmField
        val arr = AtomicReferenceArray<LambdaDispatcher2>(790)

        @JvmStatic
        fun invoke736(self: LambdaDispatcher2, p: Any?): Any? {
            // The unchecked cast throws ClassCastException when p is any other type. Because the
            // target type is non-null, a null p also throws. The same holds for every non-null
            // cast below.
            val binding = p as MovieAssemBinding
            binding.tag = "2"
            binding.assemClass = ClassRefs.of(AIMEShootAssem::class.java)
            return Unit
        }

        @JvmStatic
        fun invoke737(self: LambdaDispatcher2, p: Any?): Any? {
            val yd = p as AssemConfig
            yd.assemClass = ClassRefs.of(AimeBottomCreationAssem::class.java)
            yd.setParam(0, "orientation")
            // Hands the cached lambda at index 736 to AssemHelper.apply, so this config receives
            // the nested binding that invoke736 fills in (tag "2" and AIMEShootAssem). That
            // happens after this config's own class and orientation param are set.
            AssemHelper.apply(yd, getArr(736))
            return Unit
        }

        @JvmStatic
        fun invoke738(self: LambdaDispatcher2, p: Any?): Any? {
            (p as AssemBinder).assemClass = ClassRefs.of(AIMELoadingBackBtnAssem::class.java)
            return Unit
        }

        @JvmStatic
        fun invoke739(self: LambdaDispatcher2, p: Any?): Any? {
            (p as AssemBinder).assemClass = ClassRefs.of(AIMELoadingBackBtnAssem::class.java)
            return Unit
        }

        @JvmStatic
        fun invoke74(self: LambdaDispatcher2, p: Any?): Any? {
            // There is no cast here, so p may be anything, including null, and it is ignored.
            return Unit
        }

        @JvmStatic
        fun invoke740(self: LambdaDispatcher2, p: Any?): Any? {
            val binding = p as AssemBinding
            // The target class is read from the search service proxy each time this runs, unlike
            // the bindings below that use a fixed class reference.
            binding.target = SearchServiceProxy.instance.assemClass()
            binding.viewId = R.id.bqh
            return Unit
        }

        @JvmStatic
        fun invoke741(self: LambdaDispatcher2, p: Any?): Any? {
            // An identity mapping: p is returned as-is, including null. The many other bodies that
            // only return p behave the same way.
            return p
        }

        @JvmStatic
        fun invoke742(self: LambdaDispatcher2, p: Any?): Any? {
            return p
        }

        @JvmStatic
        fun invoke743(self: LambdaDispatcher2, p: Any?): Any? {
            return p
        }

        @JvmStatic
        fun invoke744(self: LambdaDispatcher2, p: Any?): Any? {
            val hq = p as CompileResult
            // Builds a new CompileResult that keeps the input's file and error but sets the type
            // to RESOURCE_COMPOSED. The input object is not changed.
            return CompileResult(CompileResultType.RESOURCE_COMPOSED, hq.file, hq.error)
        }

        @JvmStatic
        fun invoke745(self: LambdaDispatcher2, p: Any?): Any? {
            // p is ignored. Every call returns a fresh FAILED result with a null file and a new
            // CompileError.
            return CompileResult(CompileResultType.FAILED, null, CompileError("On compile error"))
        }

        @JvmStatic
        fun invoke746(self: LambdaDispatcher2, p: Any?): Any? {
            (p as ActionFlag).holder().dismiss("cancel")
            return Unit
        }

        @JvmStatic
        fun invoke747(self: LambdaDispatcher2, p: Any?): Any? {
            val binding = p as AssemBinding
            binding.target = ClassRefs.of(MiniDramaCenterNewStyleAssem::class.java)
            binding.viewId = R.id.p4a
            return Unit
        }

        @JvmStatic
        fun invoke748(self: LambdaDispatcher2, p: Any?): Any? {
            val binding = p as AssemBinding
            binding.target = ClassRefs.of(SeriesCenterMainPageAssem::class.java)
            // invoke748 and invoke749 bind to the same view id R.id.vun and differ only in which
            // assem class is used.
            binding.viewId = R.id.vun
            return Unit
        }

        @JvmStatic
        fun invoke749(self: LambdaDispatcher2, p: Any?): Any? {
            val binding = p as AssemBinding
            binding.target = ClassRefs.of(SeriesCenterMainPageAssemWithBanner::class.java)
            binding.viewId = R.id.vun
            return Unit
        }

        @JvmStatic
        fun invoke75(self: LambdaDispatcher2, p: Any?): Any? {
            return p
        }

        @JvmStatic
        fun invoke750(self: LambdaDispatcher2, p: Any?): Any? {
            return p
        }

        @JvmStatic
        fun invoke751(self: LambdaDispatcher2, p: Any?): Any? {
            // Gives the user's id as the result, so the caller receives an id rather than the
            // object.
            return (p as VibeFeedUser).userId
        }

        // The current user's own avatar is not shown.
        @JvmStatic
        fun invoke752(self: LambdaDispatcher2, p: Any?): Any? {
            val user = p as VibeFeedUser
            val avatarThumb: UrlModel? = user.avatarThumb
            val userId = user.userId
            val currentUser: User? = CurrentUserHolder.getCurrentUser()
            // If there is no current user, currentUser?.uid is null. A feed user with id "42" is
            // then compared against null, which is not equal, so the avatar is returned. Only a
            // feed user whose userId is also null yields null in that case.
            if (userId == currentUser?.uid) {
                return null
            }
            return avatarThumb
        }

        @JvmStatic
        fun invoke753(self: LambdaDispatcher2, p: Any?): Any? {
            return p
        }

        @JvmStatic
        fun invoke754(self: LambdaDispatcher2, p: Any?): Any? {
            // invoke754 and invoke755 differ only in the ValueHolder flag, true here and false
            // there, and pass the same trailing value 479.
            return CollectionFavoriteParams.copyDefault(p as CollectionFavoriteParams, null, null, null, null, null, ValueHolder(true), false, false, 479)
        }

        @JvmStatic
        fun invoke755(self: LambdaDispatcher2, p: Any?): Any? {
            return CollectionFavoriteParams.copyDefault(p as CollectionFavoriteParams, null, null, null, null, null, ValueHolder(false), false, false, 479)
        }

        @JvmStatic
        fun invoke756(self: LambdaDispatcher2, p: Any?): Any? {
            // Unlike invoke754 and invoke755, this passes a null holder and true in the ninth
            // slot, with trailing value 383.
            return CollectionFavoriteParams.copyDefault(p as CollectionFavoriteParams, null, null, null, null, null, null, false, true, 383)
        }

        @JvmStatic
        fun invoke757(self: LambdaDispatcher2, p: Any?): Any? {
            (p as DialogConfig).method = AuthHandler.EMAIL
            return Unit
        }

        @JvmStatic
        fun invoke758(self: LambdaDispatcher2, p: Any?): Any? {
            (p as EventParams).enterFrom = "find_friends_page"
            return Unit
        }

        @JvmStatic
        fun invoke759(self: LambdaDispatcher2, p: Any?): Any? {
            return p
        }

        @JvmStatic
        fun invoke76(self: LambdaDispatcher2, p: Any?): Any? {
            val binding = p as AssemBinding
            binding.target = ClassRefs.of(ReadUserListAssem::class.java)
            binding.viewId = R.id.tuq
            return Unit
        }

        @JvmStatic
        fun invoke760(self: LambdaDispatcher2, p: Any?): Any? {
            (p as DialogConfig).method = AuthHandler.EMAIL
            return Unit
        }

        @JvmStatic
        fun invoke761(self: LambdaDispatcher2, p: Any?): Any? {
            (p as EventParams).enterFrom = "find_friends_page"
            return Unit
        }

        @JvmStatic
        fun invoke762(self: LambdaDispatcher2, p: Any?): Any? {
            // Maps a contact to its uid, for example to use as a key or for comparison.
            return (p as BaseContact).uid
        }

        @JvmStatic
        fun invoke763(self: LambdaDispatcher2, p: Any?): Any? {
            // invoke763 and invoke768 are a pair that differ only in the fourth argument, true
            // here and false there, with the same trailing value 55.
            return ContactListState.copyDefault(p as ContactListState, null, null, null, true, null, null, 55)
        }

        @JvmStatic
        fun invoke764(self: LambdaDispatcher2, p: Any?): Any? {
            return ConfigState.copyDefault(p as ConfigState, null, null, null, null, ValueHolder(true), null, null, 111)
        }

        @JvmStatic
        fun invoke765(self: LambdaDispatcher2, p: Any?): Any? {
            // invoke765, invoke766 and invoke767 vary only the fifth slot, the sixth slot and the
            // trailing value: 765 passes false, 0 and 1007; 766 passes false, 4 and 991; 767
            // passes true, 0 and 1007.
            return MixPageEvent.copyDefault(p as MixPageEvent, null, null, null, 0, false, 0, null, null, null, 1007)
        }

        @JvmStatic
        fun invoke766(self: LambdaDispatcher2, p: Any?): Any? {
            return MixPageEvent.copyDefault(p as MixPageEvent, null, null, null, 0, false, 4, null, null, null, 991)
        }

        @JvmStatic
        fun invoke767(self: LambdaDispatcher2, p: Any?): Any? {
            return MixPageEvent.copyDefault(p as MixPageEvent, null, null, null, 0, true, 0, null, null, null, 1007)
        }

        @JvmStatic
        fun invoke768(self: LambdaDispatcher2, p: Any?): Any? {
            return ContactListState.copyDefault(p as ContactListState, null, null, null, false, null, null, 55)
        }

        @JvmStatic
        fun invoke769(self: LambdaDispatcher2, p: Any?): Any? {
            return p
        }

        @JvmStatic
        fun invoke77(self: LambdaDispatcher2, p: Any?): Any? {
            return (p as UserItem).user.uid
        }

        @JvmStatic
        fun invoke770(self: LambdaDispatcher2, p: Any?): Any? {
            return p
        }

        @JvmStatic
        fun invoke771(self: LambdaDispatcher2, p: Any?): Any? {
            // Works on the DescSpec in place and returns the same object rather than a copy.
            val lazy = p as DescSpec
            val k = lazy.items
            val placeholderItems = ArrayList<Any?>()
            // Matching items are gathered into a separate list first, so items is not modified
            // while the loop is iterating over it.
            for (item in k) {
                if (item is PlaceholderItem) {
                    placeholderItems.add(item)
                }
            }
            if (!placeholderItems.isEmpty()) {
                // removeAll takes out every element equal to a collected placeholder. The guard
                // skips the call when nothing matched.
                lazy.items.removeAll(placeholderItems)
            }
            return lazy
        }

        @JvmStatic
        fun invoke772(self: LambdaDispatcher2, p: Any?): Any? {
            (p as DialogConfig).method = AuthHandler.EMAIL
            return Unit
        }

        @JvmStatic
        fun invoke773(self: LambdaDispatcher2, p: Any?): Any? {
            (p as EventParams).enterFrom = HotTabType.HOMEPAGE_HOT.toString().lowercase(Locale.ROOT)
            return Unit
        }

        @JvmStatic
        fun invoke774(self: LambdaDispatcher2, p: Any?): Any? {
            // The sixth argument is true when the feature flag is on or the current user has
            // proAccountTcmRedDot set. Because || short-circuits, the service is never looked up
            // while the flag is enabled. If that lookup returns something other than a
            // UserService, the cast throws.
            return BindingParams.copyDefault(p as BindingParams, null, null, false, null, null,
                FeatureFlags.isEnabled() || (ServiceLocator.getService() as UserService).curUser.proAccountTcmRedDot, null, false, false, null, false,
                false, 16776703)
        }

        @JvmStatic
        fun invoke775(self: LambdaDispatcher2, p: Any?): Any? {
            val categoryId = (p as SeriesCenterCenterScene).categoryId
            // A null categoryId becomes the empty string, so the result is never null. invoke788
            // has the same body.
            return categoryId ?: ""
        }

        @JvmStatic
        fun invoke776(self: LambdaDispatcher2, p: Any?): Any? {
            // Returns a ChatState copy. The positional booleans are false in slot four and true in
            // slot six, with trailing value 524255.
            return ChatState.copyDefault(p as ChatState, 0.0, 0, null, false, 0, true, false, null, null, null, null, null, null, null, null,
                null, false, null, null, 524255)
        }

        @JvmStatic
        fun invoke777(self: LambdaDispatcher2, p: Any?): Any? {
            // The first two slots get ValueHolder instances wrapping null, and the fourth gets one
            // wrapping false, rather than bare nulls.
            return IdleOverlayState.copyDefault(p as IdleOverlayState, ValueHolder(null), ValueHolder(null), null, ValueHolder(false), null, false,
                20)
        }

        @JvmStatic
        fun invoke778(self: LambdaDispatcher2, p: Any?): Any? {
            // invoke778 puts ValueHolder(true) in the seventh slot with trailing value 4031.
            // invoke779 instead passes true in the ninth slot with trailing value 3839.
            return ListDisplayState.copyDefault(p as ListDisplayState, null, false, null, false, null, null, ValueHolder(true), null, null, null,
                null, null, 4031)
        }

        @JvmStatic
        fun invoke779(self: LambdaDispatcher2, p: Any?): Any? {
            return ListDisplayState.copyDefault(p as ListDisplayState, null, false, null, false, null, null, null, null, true, null, null, null,
                3839)
        }

        @JvmStatic
        fun invoke78(self: LambdaDispatcher2, p: Any?): Any? {
            (p as AssemBinder).assemClass = ClassRefs.of(BulletinBoardBottomComponent::class.java)
            return Unit
        }

        @JvmStatic
        fun invoke780(self: LambdaDispatcher2, p: Any?): Any? {
            // Returns a DiggDetailState copy with the status set to LoadStatus.LOADING.
            return DiggDetailState.copyDefault(p as DiggDetailState, null, null, LoadStatus.LOADING, null, 23)
        }

        @JvmStatic
        fun invoke781(self: LambdaDispatcher2, p: Any?): Any? {
            return ContentState.copyDefault(p as ContentState, null, 0, null, 13)
        }

        @JvmStatic
        fun invoke782(self: LambdaDispatcher2, p: Any?): Any? {
            return p
        }

        // Malformed extra JSON falls back to an empty id.
        @JvmStatic
        fun invoke783(self: LambdaDispatcher2, p: Any?): Any? {
            val struct = p as AnchorCommonStruct
            try {
                val extra = struct.extra
                if (extra != null) {
                    // The JSONObject constructor throws JSONException on malformed text, which the
                    // catch turns into "". optString also gives "" when "third_id" is absent, so
                    // extra "{}" yields "". A null extra skips parsing and also returns "".
                    return JSONObject(extra).optString("third_id")
                }
            } catch (e: JSONException) {
            }
            return ""
        }

        @JvmStatic
        fun invoke784(self: LambdaDispatcher2, p: Any?): Any? {
            // The nullable cast lets a null struct through without throwing. Both a null struct
            // and a null keyword end up as "".
            val struct = p as AnchorCommonStruct?
            if (struct != null) {
                val keyword = struct.keyword
                if (keyword != null) {
                    return keyword
                }
            }
            return ""
        }

        @JvmStatic
        fun invoke785(self: LambdaDispatcher2, p: Any?): Any? {
            // Passes the struct's raw type to AnchorTypeMapper.fromType, and whatever that returns
            // is the result.
            return AnchorTypeMapper.fromType((p as AnchorCommonStruct).type)
        }

        @JvmStatic
        fun invoke786(self: LambdaDispatcher2, p: Any?): Any? {
            return p
        }

        @JvmStatic
        fun invoke787(self: LambdaDispatcher2, p: Any?): Any? {
            // Returns a CardState copy with false in slot two and 0 in slot three, with trailing
            // value 1019.
            return CardState.copyDefault(p as CardState, null, false, 0, null, null, null, null, null, null, 1019)
        }

        @JvmStatic
        fun invoke788(self: LambdaDispatcher2, p: Any?): Any? {
            val categoryId = (p as SeriesCenterCenterScene).categoryId
            return categoryId ?: ""
        }

        @JvmStatic
        fun invoke789(self: LambdaDispatcher2, p: Any?): Any? {
            (p as DialogBuilder).setMessage(2131831156, null)
            return Unit
        }

        @JvmStatic
        fun invoke79(self: LambdaDispatcher2, p: Any?): Any? {
            (p as ActionDispatcher).dispatch(LambdaDispatcher.getArr(124))
            return Unit
        }

        @JvmStatic
        fun invoke8(self: LambdaDispatcher2, p: Any?): Any? {
            // invoke8 and invoke9 differ only in the eighth argument, false here and true there.
            return DefaultViewState.copyDefault(p as DefaultViewState, null, null, null, null, null, null, null, false, null, null, 1791)
        }

        @JvmStatic
        fun invoke80(self: LambdaDispatcher2, p: Any?): Any? {
            (p as ActionDispatcher).dispatch(LambdaDispatcher.getArr(125))
            return Unit
        }

        @JvmStatic
        fun invoke81(self: LambdaDispatcher2, p: Any?): Any? {
            return p
        }

        @JvmStatic
        fun invoke82(self: LambdaDispatcher2, p: Any?): Any? {
            (p as BottomSheetConfig).configure(IndexedLambdaFunction.getArr(38))
            return Unit
        }

        @JvmStatic
        fun invoke83(self: LambdaDispatcher2, p: Any?): Any? {
            (p as BottomSheetConfig).configure(IndexedLambdaFunction.getArr(39))
            return Unit
        }

        @JvmStatic
        fun invoke84(self: LambdaDispatcher2, p: Any?): Any? {
            return p
        }

        @JvmStatic
        fun invoke85(self: LambdaDispatcher2, p: Any?): Any? {
            return p
        }

        @JvmStatic
        fun invoke86(self: LambdaDispatcher2, p: Any?): Any? {
            (p as BottomSheetConfig).configure(IndexedLambdaFunction.getArr(40))
            return Unit
        }

        @JvmStatic
        fun invoke87(self: LambdaDispatcher2, p: Any?): Any? {
            (p as BottomSheetConfig).configure(IndexedLambdaFunction.getArr(41))
            return Unit
        }

        @JvmStatic
        fun invoke88(self: LambdaDispatcher2, p: Any?): Any? {
            (p as BottomSheetConfig).configure(IndexedLambdaFunction.getArr(42))
            return Unit
        }

        @JvmStatic
        fun invoke89(self: LambdaDispatcher2, p: Any?): Any? {
            return p
        }

        @JvmStatic
        fun invoke9(self: LambdaDispatcher2, p: Any?): Any? {
            return DefaultViewState.copyDefault(p as DefaultViewState, null, null, null, null, null, null, null, true, null, null, 1791)
        }

        @JvmStatic
        fun invoke90(self: LambdaDispatcher2, p: Any?): Any? {
            val done = p as MiniDramaPreloadMonitor.MiniDramaPreloadEvent
            // Records the stage from PreloadStageHolder along with error code -1 and a fixed
            // message.
            done.stage = PreloadStageHolder.stage
            done.errorCode = -1
            done.errorMsg = "MiniDramaHostService unavailable"
            return Unit
        }

        @JvmStatic
        fun invoke91(self: LambdaDispatcher2, p: Any?): Any? {
            val done = p as MiniDramaPreloadMonitor.MiniDramaPreloadEvent
            // Unlike invoke90, this sets only the stage, read from PreloadStageSource, and leaves
            // the error fields as they were.
            done.stage = PreloadStageSource.stage
            return Unit
        }

        @JvmStatic
        fun invoke92(self: LambdaDispatcher2, p: Any?): Any? {
            return p
        }

        @JvmStatic
        fun invoke93(self: LambdaDispatcher2, p: Any?): Any? {
            return p
        }

        @JvmStatic
        fun invoke94(self: LambdaDispatcher2, p: Any?): Any? {
            return p
        }

        @JvmStatic
        fun invoke95(self: LambdaDispatcher2, p: Any?): Any? {
            // Returns the result of withType with the shared DefaultActivityType.instance.
            return ActivityTypeState.withType(p as ActivityTypeState, DefaultActivityType.instance)
        }

        @JvmStatic
        fun invoke96(self: LambdaDispatcher2, p: Any?): Any? {
            val binding = p as AssemBinding
            binding.target = ClassRefs.of(DramaCategoryContentListAssem::class.java)
            // invoke96 and invoke98 bind different assem classes to the separate view ids gm0 and
            // gm2.
            binding.viewId = R.id.gm0
            return Unit
        }

        @JvmStatic
        fun invoke97(self: LambdaDispatcher2, p: Any?): Any? {
            return p
        }

        @JvmStatic
        fun invoke98(self: LambdaDispatcher2, p: Any?): Any? {
            val binding = p as AssemBinding
            binding.target = ClassRefs.of(DramaU18BlockAssem::class.java)
            binding.viewId = R.id.gm2
            return Unit
        }

        @JvmStatic
        fun invoke99(self: LambdaDispatcher2, p: Any?): Any? {
            val uz = p as CollectionCardState
            // The builder is obtained from StringBuilderUtils and handed back through release,
            // whose return value is the result. Obtain and release therefore have to stay paired
            // around the appends.
            val builder = StringBuilderUtils.obtain().append(uz.data.collectionId)
            val title = uz.data.title
            // A non-null title is shortened through TextClipper.clip with 5 before it is appended
            // after the collection id.
            return StringBuilderUtils.release(builder.append(if (title != null) TextClipper.clip(5, title) else null))
        }

        @JvmStatic
        fun getArr(i: Int): LambdaDispatcher2 {
            // The check, then compareAndSet, then re-read sequence means concurrent callers all
            // get one shared instance. If two threads ask for 736 at once, both construct an
            // instance, one compareAndSet succeeds, and both re-read and return the winner. The
            // losing instance is dropped.
            var r = arr[i]
            if (r == null) {
                arr.compareAndSet(i, null, LambdaDispatcher2(i))
                // The re-read is needed because the compareAndSet may have lost to another thread.
                // This code never clears a slot once it is set, so the value read here is
                // non-null.
                r = arr[i]
            }
            return r
        }
    }
}
