/*
 * Gathers small conversion bodies for the assembly UI. Each companion method receives the owning
 * AssemBindingLambdas plus one untyped argument and casts that argument to the shape it expects.
 * It then either returns a derived value or fills in the argument and returns Unit. The avatar
 * methods read Pair or Triplet inputs: they build the list of offered avatar types, keep a
 * selection inside that list, and pick between default and custom values. Other methods bind an
 * assem class to a container id, send fixed action arrays to an ActionDispatcher, extract ids, or
 * hand their input back. Where a method casts, an argument of another type throws
 * ClassCastException before anything else runs.
 */
package kotlin.jvm.internal

import app.ui.ActionDispatcher
import app.AbilityLocator
import app.ui.AnimUtil
import app.ui.ArrayHolder
import app.ui.AltStrategy
import app.ui.AssemBinding
import app.ui.AssemBuilder
import app.ui.AssemCopier
import app.ui.AssemDefaultPolicy
import app.ui.AvatarTextRequest
import app.ui.AvatarType
import app.ClassRefs
import app.ui.CollectionSelectionEvent
import app.CommentCache
import app.ComponentBuilder
import app.ui.ContainerUtils
import app.DataSource
import app.DimenUtils
import app.ui.DpConverter
import app.EmptyState
import app.FeedItem
import app.ui.FollowerItem
import app.LambdaBase
import app.ui.ListFactory
import app.ListItem
import kotlin.jvm.internal.ListUtils
import app.ServiceLocator
import app.ui.ThumbnailSize
import app.Triplet
import app.UploadStatus
import app.UserCardItem
import app.ValueHolder
import app.VisibilityState
import android.view.View
import com.bytedance.ext_power_list.AssemReusedContainer
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.base.ui.assem.FYPSkylightDrawerAssem
import com.ss.android.ugc.aweme.base.ui.assem.FeedRecommendBottomAssem
import com.ss.android.ugc.aweme.comment.keyboard.keyboardv2.refactor.DetailBottomFakeInput
import com.ss.android.ugc.aweme.comment.model.Comment
import com.ss.android.ugc.aweme.feed.adapter.VideoBaseCell
import com.ss.android.ugc.aweme.feed.model.story.BackgroundModel
import com.ss.android.ugc.aweme.shortvideo.publish.PublishModel
import com.ss.android.ugc.aweme.sticker.AddYoursModelCheckService
import com.ss.android.ugc.aweme.sticker.AddYoursModelCheckServiceApi
import com.ss.android.ugc.aweme.tako.aivideo.rtc.ability.ITakoRTCAbility
import com.ss.android.ugc.aweme.topic.trendingtopic.ui.VideoTrendingTopicHeaderAssem
import com.ss.android.ugc.aweme.ui.assem.publish.CollabEditPageHeaderAssem
import com.ss.android.ugc.aweme.ui.assem.publish.CollabEditPageListAssem
import com.ss.android.ugc.aweme.ui.assem.publish.CollabEditPageSelectedListAssem
import com.ss.android.ugc.aweme.ui.assem.publish.CollabEditPageStatusAssem
import com.ss.android.ugc.aweme.verify.ocr.OCRScannedAssem
import com.ss.android.ugc.feed.platform.tablet.TabletFakeLandscapeInteractAssem
import kotlin.Pair
import kotlin.Unit
import kotlin.text.MatchResult
import kotlin.text.b0

/*
 * A group of lambda bodies that bind, map and filter values for the assembly UI.
 */
class AssemBindingLambdas : LambdaBase(), Function1<Any?, Any?> {

    /**
     * The bodies live in the companion, so the lambda instance arrives as the explicit
     * baseDelegate parameter, and none of the bodies shown reads it. Every result is typed Any?,
     * so callers must cast it back.
     */
    companion object {

        /**
         * Keeps a chosen value valid against its list; the Pair holds the candidates first and the
         * current choice second. A null choice, or one not in the list, is replaced by whatever
         * ListUtils.firstOrNull returns for the list, and if that is null too the result is
         * AvatarType.DEFAULT. Example: with items [DEFAULT, SOCIAL_AVATAR], a choice of
         * SOCIAL_AVATAR is kept as is, while GENERATED_AVATAR is not contained and so takes the
         * fallback path.
         */
        fun invoke366(baseDelegate: AssemBindingLambdas, statusCallback: Any?): Any? {
            val metadata = statusCallback as Pair<*, *>
            val items = metadata.first as List<Any?>
            var result: Any? = metadata.second
            if (result == null || !items.contains(result)) result = ListUtils.firstOrNull(items)
            if (result == null) result = AvatarType.DEFAULT
            return result
        }

        /**
         * Builds the offered avatar types in a fixed order from (hasConfig, showBackup, upload
         * status). Examples: (false, any, any) gives [DEFAULT]; (true, false, FINISHED) gives
         * [DEFAULT, SOCIAL_AVATAR, GENERATED_AVATAR]; (true, true, a status outside the three
         * listed) gives [SOCIAL_AVATAR]. When hasConfig is false, GENERATED_AVATAR is left out
         * even if the upload is FINISHED.
         */
        fun invoke367(baseDelegate: AssemBindingLambdas, statusCallback: Any?): Any? {
            val params = statusCallback as Triplet
            val hasConfig = params.first as Boolean
            val showBackup = params.second as Boolean
            val enabled = params.third

            val types = ListFactory.newBuilder()
            // The condition reduces to !hasConfig || !showBackup, so DEFAULT is dropped only when
            // both flags are true. It is added first, so whenever it is present it heads the list.
            if (!hasConfig || (hasConfig && !showBackup)) types.add(AvatarType.DEFAULT)
            if (hasConfig) types.add(AvatarType.SOCIAL_AVATAR)
            if (hasConfig && (enabled == UploadStatus.IN_PROGRESS || enabled == UploadStatus.UPLOADING || enabled == UploadStatus.FINISHED)) {
                types.add(AvatarType.GENERATED_AVATAR)
            }
            return ListFactory.build(types)
        }

        /**
         * Chooses a background from a (list, index) Pair. An index within bounds reads that
         * element through ListProtector.get. Otherwise the first element, cast to BackgroundModel,
         * is used, and a null there falls back to a fresh BackgroundModel(1, null, null, null,
         * null). Example: for a list of three, an index of 5 or -1 takes the fallback path.
         */
        fun invoke368(baseDelegate: AssemBindingLambdas, statusCallback: Any?): Any? {
            val params = statusCallback as Pair<*, *>
            val thumbnails = params.first as List<*>
            // The index may arrive as any Number and is truncated with toInt, so a Long 2 or a
            // Double 2.7 both select index 2.
            val index = (params.second as Number).toInt()
            return if (index in thumbnails.indices) ListProtector.get(thumbnails, index)
            else ListUtils.firstOrNull(thumbnails) as BackgroundModel? ?: BackgroundModel(1, null, null, null, null)
        }

        /**
         * Returns the third Triplet element for any type other than AvatarType.DEFAULT, a null
         * type included, and the second element only for DEFAULT.
         */
        fun invoke369(baseDelegate: AssemBindingLambdas, statusCallback: Any?): Any? {
            val params = statusCallback as Triplet
            val type = params.first
            val defaultValue = params.second
            val customValue = params.third
            return if (type != AvatarType.DEFAULT) customValue else defaultValue
        }

        /**
         * Sends the array from DispatchLambdas.getArr(125) to the dispatcher and returns Unit;
         * invoke412, invoke414 and invoke431 follow the same pattern with other indices.
         */
        fun invoke37(baseDelegate: AssemBindingLambdas, statusCallback: Any?): Any? {
            val dispatcher = statusCallback as ActionDispatcher
            dispatcher.dispatch(DispatchLambdas.getArr(125))
            return Unit
        }

        /**
         * Same selection as invoke369: non-DEFAULT types, null included, get the third element,
         * and DEFAULT gets the second.
         */
        fun invoke370(baseDelegate: AssemBindingLambdas, statusCallback: Any?): Any? {
            val params = statusCallback as Triplet
            val type = params.first
            val defaultValue = params.second
            val customValue = params.third
            return if (type != AvatarType.DEFAULT) customValue else defaultValue
        }

        /**
         * True only for SOCIAL_AVATAR when the flag is false; any other type, or a true flag,
         * gives false.
         */
        fun invoke371(baseDelegate: AssemBindingLambdas, statusCallback: Any?): Any? {
            val params = statusCallback as Pair<*, *>
            val type = params.first
            val hasConfig = params.second as Boolean
            return type == AvatarType.SOCIAL_AVATAR && !hasConfig
        }

        /**
         * No cast is made, so any argument is accepted; every non-null value gives true and null
         * gives false.
         */
        fun invoke372(baseDelegate: AssemBindingLambdas, statusCallback: Any?): Any? {
            val userId = statusCallback
            return userId != null
        }

        /**
         * Combines (url, avatar type, upload status) into one Boolean. The URL must be non-null
         * because of the !! below, and it must fail the b0.LJJJJIZL test. Past that check, any
         * type other than GENERATED_AVATAR passes, and GENERATED_AVATAR passes only with status
         * FINISHED. Example: GENERATED_AVATAR with UPLOADING gives false.
         */
        fun invoke373(baseDelegate: AssemBindingLambdas, statusCallback: Any?): Any? {
            val params = statusCallback as Triplet
            val defaultUrl = params.first as String?
            val avatarType = params.second
            val uploadStatus = params.third

            val hasDefaultUrl = !b0.LJJJJIZL(defaultUrl!!)
            val isGeneratedAvatarAvailable = avatarType == AvatarType.GENERATED_AVATAR && uploadStatus == UploadStatus.FINISHED
            // The inner disjunction simplifies to avatarType != GENERATED_AVATAR || uploadStatus
            // == FINISHED.
            return hasDefaultUrl && (isGeneratedAvatarAvailable || avatarType != AvatarType.GENERATED_AVATAR)
        }

        /**
         * The Boolean-argument bodies from here through invoke388, apart from invoke38, each cast
         * the argument, so a non-Boolean throws. Each then returns the constant written in it
         * (null, false or an empty string), whatever the flag's value.
         */
        fun invoke374(baseDelegate: AssemBindingLambdas, statusCallback: Any?): Any? {
            val visible = statusCallback as Boolean
            return null
        }

        fun invoke375(baseDelegate: AssemBindingLambdas, statusCallback: Any?): Any? {
            val showStarAtlas = statusCallback as Boolean
            return null
        }

        fun invoke376(baseDelegate: AssemBindingLambdas, statusCallback: Any?): Any? {
            val nid = statusCallback as Boolean
            return false
        }

        fun invoke377(baseDelegate: AssemBindingLambdas, statusCallback: Any?): Any? {
            val theme = statusCallback as Boolean
            return null
        }

        fun invoke378(baseDelegate: AssemBindingLambdas, statusCallback: Any?): Any? {
            val nid = statusCallback as Boolean
            return null
        }

        fun invoke379(baseDelegate: AssemBindingLambdas, statusCallback: Any?): Any? {
            val hasCamera = statusCallback as Boolean
            return ""
        }

        /**
         * Binds FYPSkylightDrawerAssem to its container id by writing both fields of the
         * AssemBinding. The same two-field pattern recurs in invoke39, invoke398, invoke415 to
         * invoke418 and invoke423, each with a different class and id.
         */
        fun invoke38(baseDelegate: AssemBindingLambdas, statusCallback: Any?): Any? {
            val binding = statusCallback as AssemBinding
            binding.assemClass = ClassRefs.of(FYPSkylightDrawerAssem::class.java)
            binding.containerId = online.lihon.tiktok.R.id.i_q
            return Unit
        }

        fun invoke380(baseDelegate: AssemBindingLambdas, statusCallback: Any?): Any? {
            val canUseCamera = statusCallback as Boolean
            return ""
        }

        fun invoke381(baseDelegate: AssemBindingLambdas, statusCallback: Any?): Any? {
            val show = statusCallback as Boolean
            return false
        }

        fun invoke382(baseDelegate: AssemBindingLambdas, statusCallback: Any?): Any? {
            val show = statusCallback as Boolean
            return false
        }

        fun invoke383(baseDelegate: AssemBindingLambdas, statusCallback: Any?): Any? {
            val hide = statusCallback as Boolean
            return false
        }

        fun invoke384(baseDelegate: AssemBindingLambdas, statusCallback: Any?): Any? {
            val expand = statusCallback as Boolean
            return false
        }

        fun invoke385(baseDelegate: AssemBindingLambdas, statusCallback: Any?): Any? {
            val root = statusCallback as Boolean
            return ""
        }

        fun invoke386(baseDelegate: AssemBindingLambdas, statusCallback: Any?): Any? {
            val isNeedResetAtStart = statusCallback as Boolean
            return null
        }

        fun invoke387(baseDelegate: AssemBindingLambdas, statusCallback: Any?): Any? {
            val resetStatus = statusCallback as Boolean
            return null
        }

        fun invoke388(baseDelegate: AssemBindingLambdas, statusCallback: Any?): Any? {
            val removeReactCache = statusCallback as Boolean
            return null
        }

        /**
         * Returns the LL field of the object that LIZIZ() gives for the match.
         */
        fun invoke389(baseDelegate: AssemBindingLambdas, statusCallback: Any?): Any? {
            val matchResult = statusCallback as MatchResult
            val matchGroup = matchResult.LIZIZ()
            return matchGroup.LL
        }

        fun invoke39(baseDelegate: AssemBindingLambdas, statusCallback: Any?): Any? {
            val binding = statusCallback as AssemBinding
            binding.assemClass = ClassRefs.of(FeedRecommendBottomAssem::class.java)
            binding.containerId = online.lihon.tiktok.R.id.wmr
            return Unit
        }

        /**
         * Returns LLJILLL of that same object negated, so 3 becomes -3 and 0 stays 0.
         */
        fun invoke390(baseDelegate: AssemBindingLambdas, statusCallback: Any?): Any? {
            val matchResult = statusCallback as MatchResult
            val matchGroup = matchResult.LIZIZ()
            val matchedIndex = matchGroup.LLJILLL
            return -matchedIndex
        }

        /**
         * The Pair's second element is read and discarded. The result is true when the first
         * element fails the b0.LJJJJIZL test, and a null first element throws at the !!.
         */
        fun invoke391(baseDelegate: AssemBindingLambdas, statusCallback: Any?): Any? {
            val metadata = statusCallback as Pair<*, *>
            val text = metadata.first as String?
            metadata.second
            return !b0.LJJJJIZL(text!!)
        }

        /**
         * Maps true to 4 and false to 0; invoke393 has the same body.
         */
        fun invoke392(baseDelegate: AssemBindingLambdas, statusCallback: Any?): Any? {
            val show = statusCallback as Boolean
            return if (show) 4 else 0
        }

        fun invoke393(baseDelegate: AssemBindingLambdas, statusCallback: Any?): Any? {
            val show = statusCallback as Boolean
            return if (show) 4 else 0
        }

        /**
         * Looks up the ITakoRTCAbility for the container's owner, as given by
         * ContainerUtils.ownerOf, passing null as the third argument to AbilityLocator.find and
         * returning what it yields.
         */
        fun invoke394(baseDelegate: AssemBindingLambdas, statusCallback: Any?): Any? {
            val it = statusCallback as AssemReusedContainer
            return AbilityLocator.find(ContainerUtils.ownerOf(it), ITakoRTCAbility::class.java, null)
        }

        /**
         * Yields the aid of the cell's aweme, and the safe call gives null when aweme is null.
         */
        fun invoke395(baseDelegate: AssemBindingLambdas, statusCallback: Any?): Any? {
            val data = statusCallback as VideoBaseCell
            return data.aweme?.aid
        }

        /**
         * invoke396 and invoke397 only consume the value and return Unit; only invoke396 casts, so
         * only it requires a Boolean.
         */
        fun invoke396(baseDelegate: AssemBindingLambdas, statusCallback: Any?): Any? {
            val it = statusCallback as Boolean
            return Unit
        }

        fun invoke397(baseDelegate: AssemBindingLambdas, statusCallback: Any?): Any? {
            val it = statusCallback
            return Unit
        }

        fun invoke398(baseDelegate: AssemBindingLambdas, statusCallback: Any?): Any? {
            val binding = statusCallback as AssemBinding
            binding.assemClass = ClassRefs.of(VideoTrendingTopicHeaderAssem::class.java)
            binding.containerId = online.lihon.tiktok.R.id.uu5
            return Unit
        }

        /**
         * Returns its argument unchanged. invoke40, invoke41, invoke400 to invoke410, invoke413,
         * invoke419 to invoke422 and invoke445 do the same and differ only in the local name.
         */
        fun invoke399(baseDelegate: AssemBindingLambdas, statusCallback: Any?): Any? {
            val it = statusCallback
            return it
        }

        /**
         * Returns the result of CollectionSelectionEvent.copy on the event. ValueHolder(Unit) is
         * the only non-null value among the field arguments, and the two trailing integers are
         * handed over as written.
         */
        fun invoke4(baseDelegate: AssemBindingLambdas, statusCallback: Any?): Any? {
            val action = statusCallback as CollectionSelectionEvent
            return CollectionSelectionEvent.copy(action, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, ValueHolder(Unit), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, -131073, 1)
        }

        fun invoke40(baseDelegate: AssemBindingLambdas, statusCallback: Any?): Any? {
            val listState = statusCallback
            return listState
        }

        fun invoke400(baseDelegate: AssemBindingLambdas, statusCallback: Any?): Any? {
            val listState = statusCallback
            return listState
        }

        fun invoke401(baseDelegate: AssemBindingLambdas, statusCallback: Any?): Any? {
            val listState = statusCallback
            return listState
        }

        fun invoke402(baseDelegate: AssemBindingLambdas, statusCallback: Any?): Any? {
            val listState = statusCallback
            return listState
        }

        fun invoke403(baseDelegate: AssemBindingLambdas, statusCallback: Any?): Any? {
            val listState = statusCallback
            return listState
        }

        fun invoke404(baseDelegate: AssemBindingLambdas, statusCallback: Any?): Any? {
            val player = statusCallback
            return player
        }

        fun invoke405(baseDelegate: AssemBindingLambdas, statusCallback: Any?): Any? {
            val listState = statusCallback
            return listState
        }

        fun invoke406(baseDelegate: AssemBindingLambdas, statusCallback: Any?): Any? {
            val listState = statusCallback
            return listState
        }

        fun invoke407(baseDelegate: AssemBindingLambdas, statusCallback: Any?): Any? {
            val listState = statusCallback
            return listState
        }

        fun invoke408(baseDelegate: AssemBindingLambdas, statusCallback: Any?): Any? {
            val listState = statusCallback
            return listState
        }

        fun invoke409(baseDelegate: AssemBindingLambdas, statusCallback: Any?): Any? {
            val listState = statusCallback
            return listState
        }

        fun invoke41(baseDelegate: AssemBindingLambdas, statusCallback: Any?): Any? {
            val listState = statusCallback
            return listState
        }

        fun invoke410(baseDelegate: AssemBindingLambdas, statusCallback: Any?): Any? {
            val it = statusCallback
            return it
        }

        /**
         * Ignores the Boolean's value and builds a new EmptyState(null, null, 3, null) on every
         * call, so each caller receives its own instance.
         */
        fun invoke411(baseDelegate: AssemBindingLambdas, statusCallback: Any?): Any? {
            val listState = statusCallback as Boolean
            return EmptyState(null, null, 3, null)
        }

        /**
         * Sends DispatchLambdas.getArr(491); invoke414 sends index 492 in the same way.
         */
        fun invoke412(baseDelegate: AssemBindingLambdas, statusCallback: Any?): Any? {
            val spipeHotPlayerController = statusCallback as ActionDispatcher
            spipeHotPlayerController.dispatch(DispatchLambdas.getArr(491))
            return Unit
        }

        fun invoke413(baseDelegate: AssemBindingLambdas, statusCallback: Any?): Any? {
            val playerName = statusCallback
            return playerName
        }

        fun invoke414(baseDelegate: AssemBindingLambdas, statusCallback: Any?): Any? {
            val spipeHotPlayerController = statusCallback as ActionDispatcher
            spipeHotPlayerController.dispatch(DispatchLambdas.getArr(492))
            return Unit
        }

        /**
         * Binds CollabEditPageHeaderAssem. invoke416 to invoke418 bind the list, selected-list and
         * status assems, each to its own container id.
         */
        fun invoke415(baseDelegate: AssemBindingLambdas, statusCallback: Any?): Any? {
            val binding = statusCallback as AssemBinding
            binding.assemClass = ClassRefs.of(CollabEditPageHeaderAssem::class.java)
            binding.containerId = online.lihon.tiktok.R.id.ebp
            return Unit
        }

        fun invoke416(baseDelegate: AssemBindingLambdas, statusCallback: Any?): Any? {
            val binding = statusCallback as AssemBinding
            binding.assemClass = ClassRefs.of(CollabEditPageListAssem::class.java)
            binding.containerId = online.lihon.tiktok.R.id.ebr
            return Unit
        }

        fun invoke417(baseDelegate: AssemBindingLambdas, statusCallback: Any?): Any? {
            val binding = statusCallback as AssemBinding
            binding.assemClass = ClassRefs.of(CollabEditPageSelectedListAssem::class.java)
            binding.containerId = online.lihon.tiktok.R.id.ec6
            return Unit
        }

        fun invoke418(baseDelegate: AssemBindingLambdas, statusCallback: Any?): Any? {
            val binding = statusCallback as AssemBinding
            binding.assemClass = ClassRefs.of(CollabEditPageStatusAssem::class.java)
            binding.containerId = online.lihon.tiktok.R.id.ec7
            return Unit
        }

        fun invoke419(baseDelegate: AssemBindingLambdas, statusCallback: Any?): Any? {
            val listState = statusCallback
            return listState
        }

        /**
         * Calls AnimUtil.run(6) without reading the argument, so any value, null included, is
         * accepted.
         */
        fun invoke42(baseDelegate: AssemBindingLambdas, statusCallback: Any?): Any? {
            AnimUtil.run(6)
            return Unit
        }

        fun invoke420(baseDelegate: AssemBindingLambdas, statusCallback: Any?): Any? {
            val listState = statusCallback
            return listState
        }

        fun invoke421(baseDelegate: AssemBindingLambdas, statusCallback: Any?): Any? {
            val it = statusCallback
            return it
        }

        fun invoke422(baseDelegate: AssemBindingLambdas, statusCallback: Any?): Any? {
            val it = statusCallback
            return it
        }

        fun invoke423(baseDelegate: AssemBindingLambdas, statusCallback: Any?): Any? {
            val binding = statusCallback as AssemBinding
            binding.assemClass = ClassRefs.of(OCRScannedAssem::class.java)
            binding.containerId = online.lihon.tiktok.R.id.verify_center_ocr_scanned_root
            return Unit
        }

        /**
         * Fills an AssemBuilder with a layout id, TabletFakeLandscapeInteractAssem as the assem
         * type, the PRESET policy and VisibilityState.INSTANCE as state.
         */
        fun invoke424(baseDelegate: AssemBindingLambdas, statusCallback: Any?): Any? {
            val builder = statusCallback as AssemBuilder
            builder.layoutId = online.lihon.tiktok.R.id.wpu
            builder.assemType = ClassRefs.of(TabletFakeLandscapeInteractAssem::class.java)
            builder.policy = AssemDefaultPolicy.PRESET
            builder.state = VisibilityState.INSTANCE
            return Unit
        }

        /**
         * Tags the request with a fixed source string and returns Unit; no other field of the
         * request is written here.
         */
        fun invoke425(baseDelegate: AssemBindingLambdas, statusCallback: Any?): Any? {
            val request = statusCallback as AvatarTextRequest
            request.source = "school_community_page"
            return Unit
        }

        /**
         * Unlike the other dispatch bodies, this one takes its array from ActionLambdas rather
         * than DispatchLambdas.
         */
        fun invoke426(baseDelegate: AssemBindingLambdas, statusCallback: Any?): Any? {
            val binding = statusCallback as ActionDispatcher
            binding.dispatch(ActionLambdas.getArr(473))
            return Unit
        }

        /**
         * invoke427 to invoke429 each return an empty string for either Boolean value.
         */
        fun invoke427(baseDelegate: AssemBindingLambdas, statusCallback: Any?): Any? {
            val day = statusCallback as Boolean
            return ""
        }

        fun invoke428(baseDelegate: AssemBindingLambdas, statusCallback: Any?): Any? {
            val day = statusCallback as Boolean
            return ""
        }

        fun invoke429(baseDelegate: AssemBindingLambdas, statusCallback: Any?): Any? {
            val day = statusCallback as Boolean
            return ""
        }

        /**
         * Configures a ComponentBuilder rather than an AssemBinding, setting
         * DetailBottomFakeInput, its container id and AltStrategy.INSTANCE as the strategy.
         */
        fun invoke43(baseDelegate: AssemBindingLambdas, statusCallback: Any?): Any? {
            val builder = statusCallback as ComponentBuilder
            builder.assemClass = ClassRefs.of(DetailBottomFakeInput::class.java)
            builder.containerId = online.lihon.tiktok.R.id.mqv
            builder.strategy = AltStrategy.INSTANCE
            return Unit
        }

        /**
         * invoke430, invoke432, invoke433 and invoke434 return fixed values of different types:
         * false, the Int 0, the Long -1L and an empty string. Callers that cast the result must
         * expect exactly that type, since a Long will not cast to Int.
         */
        fun invoke430(baseDelegate: AssemBindingLambdas, statusCallback: Any?): Any? {
            val radio = statusCallback as Boolean
            return false
        }

        /**
         * Sends the array from DispatchLambdas.getArr(549) to the dispatcher.
         */
        fun invoke431(baseDelegate: AssemBindingLambdas, statusCallback: Any?): Any? {
            val binding = statusCallback as ActionDispatcher
            binding.dispatch(DispatchLambdas.getArr(549))
            return Unit
        }

        fun invoke432(baseDelegate: AssemBindingLambdas, statusCallback: Any?): Any? {
            val success = statusCallback as Boolean
            return 0
        }

        fun invoke433(baseDelegate: AssemBindingLambdas, statusCallback: Any?): Any? {
            val isEmpty = statusCallback as Boolean
            return -1L
        }

        fun invoke434(baseDelegate: AssemBindingLambdas, statusCallback: Any?): Any? {
            val loadMoreState = statusCallback as Boolean
            return ""
        }

        /**
         * Triggers a click on the view through performClick, which runs its click listener if one
         * is set. The Boolean it returns is dropped, and the body returns Unit.
         */
        fun invoke435(baseDelegate: AssemBindingLambdas, statusCallback: Any?): Any? {
            val record = (statusCallback as View).performClick()
            return Unit
        }

        /**
         * Sets the holder's label from getArr(435), which is called here without the
         * DispatchLambdas or ActionLambdas qualifier that the dispatch bodies use.
         */
        fun invoke436(baseDelegate: AssemBindingLambdas, statusCallback: Any?): Any? {
            val cell = statusCallback as ArrayHolder
            cell.label = getArr(435)
            return Unit
        }

        /**
         * Returns AssemCopier.copy applied to the argument, with ValueHolder(true) as the only
         * non-null field argument and 55 as the trailing integer.
         */
        fun invoke437(baseDelegate: AssemBindingLambdas, statusCallback: Any?): Any? {
            val copier = statusCallback as AssemCopier
            return AssemCopier.copy(copier, null, null, ValueHolder(true), null, null, 55)
        }

        /**
         * True only when feedType equals 112 exactly.
         */
        fun invoke438(baseDelegate: AssemBindingLambdas, statusCallback: Any?): Any? {
            val cell = statusCallback as FeedItem
            return cell.feedType == 112
        }

        /**
         * Sets the holder up for a bordered LARGE_MEDIUM_THUMB thumbnail with no placeholder. The
         * pixel size is 96 dp passed through DpConverter.dpToPx and then turned into an Int by
         * DimenUtils.roundToInt.
         */
        fun invoke439(baseDelegate: AssemBindingLambdas, statusCallback: Any?): Any? {
            val binding = statusCallback as ArrayHolder
            binding.showBorder = true
            binding.thumbnailSize = ThumbnailSize.LARGE_MEDIUM_THUMB
            binding.sizePx = DimenUtils.roundToInt(DpConverter.dpToPx(96))
            binding.showPlaceholder = false
            return Unit
        }

        /**
         * Returns the uid of a UserCardItem's user. It returns null for any other ListItem and
         * when that user is null, and a null argument fails the non-null cast.
         */
        fun invoke44(baseDelegate: AssemBindingLambdas, statusCallback: Any?): Any? {
            val data = statusCallback as ListItem
            return if (data is UserCardItem) {
                (data as? UserCardItem)?.user?.uid
            } else {
                null
            }
        }

        /**
         * Checks a PublishModel with the add-yours check service, and a null model returns false
         * without any lookup. A service found through ServiceLocator.getService is used first.
         * Only when that lookup returns null does the shared fallback in
         * ServiceLocator.addYoursModelCheckService come into play. api.check(model) gives the
         * result.
         */
        fun invoke440(baseDelegate: AssemBindingLambdas, statusCallback: Any?): Any? {
            val model = statusCallback as PublishModel?
            if (model == null) {
                return false
            }
            val service = ServiceLocator.getService(AddYoursModelCheckServiceApi::class.java, false)
            val api: AddYoursModelCheckServiceApi
            if (service != null) {
                api = service as AddYoursModelCheckServiceApi
            } else {
                // Lazily create the fallback service once, guarded by double-checked locking
                if (ServiceLocator.addYoursModelCheckService == null) {
                    synchronized(AddYoursModelCheckServiceApi::class.java) {
                        // The second null test runs under the lock on the
                        // AddYoursModelCheckServiceApi class object. This way, two threads that
                        // both saw null before locking still create only one instance.
                        if (ServiceLocator.addYoursModelCheckService == null) {
                            ServiceLocator.addYoursModelCheckService = AddYoursModelCheckService()
                        }
                    }
                }
                // The shared field is read after the locked block, so a thread that lost the race
                // uses the instance the other thread stored.
                api = ServiceLocator.addYoursModelCheckService
            }
            return api.check(model)
        }

        /**
         * Adds a non-null comment to CommentCache and ignores null, returning Unit either way.
         */
        fun invoke441(baseDelegate: AssemBindingLambdas, statusCallback: Any?): Any? {
            val comment = statusCallback as Comment?
            if (comment != null) CommentCache.addComment(comment)
            return Unit
        }

        /**
         * Returns the source's current value; invoke443 calls initialValue instead, and that
         * accessor is the only difference between the two bodies.
         */
        fun invoke442(baseDelegate: AssemBindingLambdas, statusCallback: Any?): Any? {
            val viewModel = statusCallback as DataSource
            return viewModel.currentValue()
        }

        fun invoke443(baseDelegate: AssemBindingLambdas, statusCallback: Any?): Any? {
            val viewModel = statusCallback as DataSource
            return viewModel.initialValue()
        }

        /**
         * Returns the uid of a FollowerItem, or null for any other ListItem; a null argument fails
         * the non-null cast.
         */
        fun invoke444(baseDelegate: AssemBindingLambdas, statusCallback: Any?): Any? {
            val userModel = statusCallback as ListItem
            return if (userModel is FollowerItem) (userModel as FollowerItem?)?.uid else null
        }

        fun invoke445(baseDelegate: AssemBindingLambdas, statusCallback: Any?): Any? {
            val tabState = statusCallback
            return tabState
        }

        /**
         * Same body as invoke444: a FollowerItem gives its uid, and any other list item gives
         * null.
         */
        fun invoke446(baseDelegate: AssemBindingLambdas, statusCallback: Any?): Any? {
            val userModel = statusCallback as ListItem
            return if (userModel is FollowerItem) (userModel as FollowerItem?)?.uid else null
        }
    }
}
