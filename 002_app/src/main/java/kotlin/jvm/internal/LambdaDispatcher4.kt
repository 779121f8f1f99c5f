/*
 * Routes many small one-argument function bodies through a single Function1 class, choosing the
 * body by the integer kind fixed at construction. Callers get shared instances from getInstance,
 * which caches one object per kind in an atomic array, so each kind acts as a stateless function
 * reused across threads. Most bodies cast the argument to an expected type. They then return a
 * modified copy of a state value, set fields on a builder or binding and return Unit, read a field
 * through a service locator, or return the argument unchanged. Kind 138 also reads and writes
 * DurationTracker.startTime, which is shared across calls.
 */
package kotlin.jvm.internal

import X._02qW
import app.ui.LambdaBase
import app.ui.NearbyParamsHelper
import app.ui.ChatManagerHolder
import app.ui.AssemBinder
import app.ui.AssemBinding
import app.ui.ComponentBuilder
import app.ui.SearchServiceProxy
import app.ui.ValueHolder5
import app.ui.ParamBuilder2
import app.ui.ServiceLocator13
import app.ui.LoadingState2
import app.ui.PrefetchEventParams
import app.ui.ConfigCopier
import app.ui.MissingServiceException
import app.ui.CommentListState
import app.ui.SizeState
import app.ui.LogMetadata
import app.ui.AdFeatureKeys
import app.ui.DurationTracker
import app.ui.SourceRecorder
import app.ui.DataFetchDone
import app.ui.ReviewAvailability
import app.ui.UiTypedItem
import app.ui.UiTypedNode
import app.ui.UiTypedModel
import app.ui.UiTypedEntry
import app.ui.UnreadIndicatorServiceHolder
import app.ui.PagedListState
import com.ss.android.ugc.aweme.comment.keyboard.keyboardv2.refactor.CommentPanelFakeInput
import com.ss.android.ugc.aweme.comment.translation.model.CommentTranslationResult
import com.ss.android.ugc.aweme.ecommerce.base.review.lynx.ReviewLynxAssem
import com.ss.android.ugc.aweme.ecommerce.base.review.lynx.ReviewState
import com.ss.android.ugc.aweme.ecommerce.base.review.lynx.ReviewStatusViewAssem
import com.ss.android.ugc.aweme.feed.component.FYPBacktrackMobComponent
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.isAdTraffic
import com.ss.android.ugc.aweme.im.creative.edit.impl.button.IMEditSendButtonAssem
import com.ss.android.ugc.aweme.im.creative.edit.impl.editor.IMEditorAssem
import com.ss.android.ugc.aweme.im.creative.edit.impl.exit.IMEditExitAssem
import com.ss.android.ugc.aweme.im.creative.edit.impl.gesture.IMEditGestureAssem
import com.ss.android.ugc.aweme.im.creative.edit.impl.quicklivereact.IMQuickLiveReactTnSNoticeAssem
import com.ss.android.ugc.aweme.im.message.template.component.StreamBlockContentComponent
import com.ss.android.ugc.aweme.im.streaming.api.BlockUIData
import com.ss.android.ugc.aweme.notice.api.services.BulletinArchiveTarget
import java.util.concurrent.atomic.AtomicReferenceArray
import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.text.b0
import unnamed.RepostFeedEntranceState
import unnamed.ButtonStyle2

/**
 * kind is read on every invoke and never reassigned, so an instance built for one kind always runs
 * the same body.
 */
open class LambdaDispatcher4(@JvmField val kind: Int) : LambdaBase(1), Function1<Any?, Any?> {

    /**
     * A value of the wrong type, or null where a body casts to a non-null type, fails the cast.
     * Kinds without a branch fall through to else and return value unchanged, so kind 5 or kind
     * 200 returns its argument as is.
     */
    override fun invoke(value: Any?): Any? {
        // Each kind selects the body of one of the lambdas merged into this class.
        return when (kind) {
            // Identity, like 103, 104, 108 to 110, 134, 135, 141 to 143, 150, 159 and 160. No cast
            // is made, so null passes straight through.
            0 -> {
                value
            }

            // Returns a copy whose buttonStyle is NONE; every other field is carried over by copy.
            1 -> {
                (value as RepostFeedEntranceState).copy(buttonStyle = ButtonStyle2.NONE)
            }

            // Kinds 10 to 16 share one pattern. Each looks up LogMetadata in the locator and
            // throws MissingServiceException naming LogMetadata when find returns null. Each then
            // returns one field of it; this kind returns extraValue unconverted.
            10 -> {
                val metadata = (value as ServiceLocator13).find(LogMetadata::class.java)
                    ?: throw MissingServiceException(LogMetadata::class.java)
                (metadata as LogMetadata).extraValue
            }

            // The safe call keeps a missing count as null rather than 0; a present count of 7
            // yields 7L.
            11 -> {
                val metadata = (value as ServiceLocator13).find(LogMetadata::class.java)
                    ?: throw MissingServiceException(LogMetadata::class.java)
                (metadata as LogMetadata).primaryCount?.toLong()
            }

            // Same widening as kind 11, applied to secondaryCount.
            12 -> {
                val metadata = (value as ServiceLocator13).find(LogMetadata::class.java)
                    ?: throw MissingServiceException(LogMetadata::class.java)
                (metadata as LogMetadata).secondaryCount?.toLong()
            }

            // Returns primaryValue without conversion; kind 14 does the same with secondaryValue.
            13 -> {
                val metadata = (value as ServiceLocator13).find(LogMetadata::class.java)
                    ?: throw MissingServiceException(LogMetadata::class.java)
                (metadata as LogMetadata).primaryValue
            }

            14 -> {
                val metadata = (value as ServiceLocator13).find(LogMetadata::class.java)
                    ?: throw MissingServiceException(LogMetadata::class.java)
                (metadata as LogMetadata).secondaryValue
            }

            // Because of the safe call, an absent primaryCode gives null, not the four-letter text
            // "null"; kind 16 treats secondaryCode the same way.
            15 -> {
                val metadata = (value as ServiceLocator13).find(LogMetadata::class.java)
                    ?: throw MissingServiceException(LogMetadata::class.java)
                (metadata as LogMetadata).primaryCode?.toString()
            }

            16 -> {
                val metadata = (value as ServiceLocator13).find(LogMetadata::class.java)
                    ?: throw MissingServiceException(LogMetadata::class.java)
                (metadata as LogMetadata).secondaryCode?.toString()
            }

            100 -> {
                // Sets drag state 3 on the passed state itself and returns that same object rather
                // than a copy; kind 102 is identical.
                val dragState = value as CommentListState
                dragState.setDragState(3)
                dragState
            }

            101 -> {
                // Configures the builder in place and yields Unit. The assem class comes from
                // _02qW.LIZ applied to CommentPanelFakeInput's class.
                val builder = value as ComponentBuilder
                builder.assemClass = _02qW.LIZ(CommentPanelFakeInput::class.java)
                builder.containerId = online.lihon.tiktok.R.id.ldx
                builder.label = "photo detail"
                Unit
            }

            102 -> {
                val dragState = value as CommentListState
                dragState.setDragState(3)
                dragState
            }

            103 -> {
                value
            }

            104 -> {
                value
            }

            105 -> {
                // True only when contentId is neither null nor empty; kind 107 applies the same
                // test.
                !(value as CommentTranslationResult).contentId.isNullOrEmpty()
            }

            106 -> {
                // Ignores the argument and returns Unit, as do kinds 129, 136 and 137.
                Unit
            }

            107 -> {
                !(value as CommentTranslationResult).contentId.isNullOrEmpty()
            }

            108 -> {
                value
            }

            109 -> {
                value
            }

            110 -> {
                value
            }

            111 -> {
                val params = value as ParamBuilder2
                // Adds two fixed entries, an action and a reason, under the PrefetchEventParams
                // keys.
                params.withParam(PrefetchEventParams.ACTION_KEY, "prefetchHTML")
                params.withParam(PrefetchEventParams.REASON_KEY, "exception-service-null")
                Unit
            }

            // Each call wraps Unit in a newly created ValueHolder5, so firing the refresh twice
            // stores two distinct holder objects.
            112 -> {
                (value as SizeState).copy(refreshEvent = ValueHolder5(Unit))
            }

            // Same pattern for closeEvent; kind 114 stores a holder of true in flagEvent.
            113 -> {
                (value as SizeState).copy(closeEvent = ValueHolder5(Unit))
            }

            114 -> {
                (value as SizeState).copy(flagEvent = ValueHolder5(true))
            }

            115 -> {
                // Looks up Aweme in the locator and throws MissingServiceException naming Aweme
                // when it is absent; kind 116 uses the same lookup and returns aid.
                val aweme = (value as ServiceLocator13).find(Aweme::class.java)
                    ?: throw MissingServiceException(Aweme::class.java)
                // Maps ad traffic to 1 and everything else to 2, so an Aweme whose isAdTraffic()
                // is false yields 2.
                if ((aweme as Aweme).isAdTraffic()) 1 else 2
            }

            116 -> {
                val aweme = (value as ServiceLocator13).find(Aweme::class.java)
                    ?: throw MissingServiceException(Aweme::class.java)
                (aweme as Aweme).aid
            }

            // Sets the binder's assem class unconditionally from the registry; kind 123 repeats
            // this body exactly.
            117 -> {
                (value as AssemBinder).assemClass = ChatManagerHolder.service.assemRegistry().binderAssemClass()
                Unit
            }

            118 -> {
                val binder = value as AssemBinder
                // When binderAssem() returns null the binder keeps whatever assem class it already
                // had; kind 124 is identical.
                val assemClass = NearbyParamsHelper.service.binderAssem()
                if (assemClass != null) {
                    binder.assemClass = assemClass
                }
                Unit
            }

            119 -> {
                val binder = value as AssemBinder
                // Same null-guarded assignment using secondaryBinderAssem(); kind 125 is
                // identical.
                val assemClass = NearbyParamsHelper.service.secondaryBinderAssem()
                if (assemClass != null) {
                    binder.assemClass = assemClass
                }
                Unit
            }

            120 -> {
                val binding = value as AssemBinding
                val assemClass = NearbyParamsHelper.service.bindingAssem()
                if (assemClass != null) {
                    binding.assemClass = assemClass
                }
                // containerId is set even when bindingAssem() returned null, so the binding can
                // end up with this container and its earlier class; kind 126 repeats this.
                binding.containerId = online.lihon.tiktok.R.id.g3a
                Unit
            }

            121 -> {
                val binding = value as AssemBinding
                // Assigns class and container without a null check; kind 127 is the same, and
                // kinds 122 and 128 differ only in taking the class from the chat registry.
                binding.assemClass = SearchServiceProxy.service.assemProvider().assemClass()
                binding.containerId = online.lihon.tiktok.R.id.vir
                Unit
            }

            122 -> {
                val binding = value as AssemBinding
                binding.assemClass = ChatManagerHolder.service.assemRegistry().bindingAssemClass()
                binding.containerId = online.lihon.tiktok.R.id.vir
                Unit
            }

            123 -> {
                (value as AssemBinder).assemClass = ChatManagerHolder.service.assemRegistry().binderAssemClass()
                Unit
            }

            124 -> {
                val binder = value as AssemBinder
                val assemClass = NearbyParamsHelper.service.binderAssem()
                if (assemClass != null) {
                    binder.assemClass = assemClass
                }
                Unit
            }

            125 -> {
                val binder = value as AssemBinder
                val assemClass = NearbyParamsHelper.service.secondaryBinderAssem()
                if (assemClass != null) {
                    binder.assemClass = assemClass
                }
                Unit
            }

            126 -> {
                val binding = value as AssemBinding
                val assemClass = NearbyParamsHelper.service.bindingAssem()
                if (assemClass != null) {
                    binding.assemClass = assemClass
                }
                binding.containerId = online.lihon.tiktok.R.id.g3a
                Unit
            }

            127 -> {
                val binding = value as AssemBinding
                binding.assemClass = SearchServiceProxy.service.assemProvider().assemClass()
                binding.containerId = online.lihon.tiktok.R.id.vir
                Unit
            }

            128 -> {
                val binding = value as AssemBinding
                binding.assemClass = ChatManagerHolder.service.assemRegistry().bindingAssemClass()
                binding.containerId = online.lihon.tiktok.R.id.vir
                Unit
            }

            129 -> {
                Unit
            }

            130 -> {
                val state = value as ReviewState
                // Fields are passed positionally, so their order must match copy's parameters.
                // Only the last one, availability, changes to UNAVAILABLE, and both fetch and Lynx
                // load statuses stay as they were.
                state.copy(state.productId, state.sellerId, state.data, state.dataFetchStatus, state.lynxLoadStatus, ReviewAvailability.UNAVAILABLE)
            }

            131 -> {
                val state = value as ReviewState
                // Marks the fetch as DataFetchDone and the review as AVAILABLE in one copy, so the
                // two change together.
                state.copy(state.productId, state.sellerId, state.data, DataFetchDone, state.lynxLoadStatus, ReviewAvailability.AVAILABLE)
            }

            132 -> {
                val binding = value as AssemBinding
                // Kinds 132 and 133 bind the two review assems, each to its own container id.
                binding.assemClass = _02qW.LIZ(ReviewLynxAssem::class.java)
                binding.containerId = online.lihon.tiktok.R.id.uj2
                Unit
            }

            133 -> {
                val binding = value as AssemBinding
                binding.assemClass = _02qW.LIZ(ReviewStatusViewAssem::class.java)
                binding.containerId = online.lihon.tiktok.R.id.uk0
                Unit
            }

            134 -> {
                value
            }

            135 -> {
                value
            }

            136 -> {
                Unit
            }

            137 -> {
                Unit
            }

            138 -> {
                // Any Number is accepted and toInt truncates, so 0.7 counts as 0 and starts
                // timing, while 1 or -1 stops it.
                if ((value as Number).toInt() == 0) {
                    // Stores wall-clock milliseconds in the shared tracker, overwriting any
                    // earlier start without recording it.
                    DurationTracker.startTime = System.currentTimeMillis()
                } else {
                    // recordDuration runs while startTime still holds the start value. Only then
                    // is startTime cleared, so a second nonzero value calls recordDuration with
                    // startTime null until another 0 arrives.
                    DurationTracker.recordDuration()
                    DurationTracker.startTime = null
                }
                Unit
            }

            139 -> {
                (value as AssemBinder).assemClass = _02qW.LIZ(FYPBacktrackMobComponent::class.java)
                Unit
            }

            140 -> {
                (value as ParamBuilder2).withParam(AdFeatureKeys.SOURCE_KEY, "history")
                Unit
            }

            141 -> {
                value
            }

            142 -> {
                value
            }

            143 -> {
                value
            }

            144 -> {
                // Ignores the argument entirely and records a fixed source string.
                SourceRecorder.record("im_bubble")
                Unit
            }

            145 -> {
                (value as AssemBinder).assemClass = _02qW.LIZ(IMEditorAssem::class.java)
                Unit
            }

            146 -> {
                val binding = value as AssemBinding
                binding.assemClass = _02qW.LIZ(IMEditGestureAssem::class.java)
                binding.containerId = online.lihon.tiktok.R.id.jas
                Unit
            }

            147 -> {
                val builder = value as ComponentBuilder
                builder.assemClass = _02qW.LIZ(IMEditExitAssem::class.java)
                builder.containerId = online.lihon.tiktok.R.id.zlg
                Unit
            }

            148 -> {
                val builder = value as ComponentBuilder
                builder.assemClass = _02qW.LIZ(IMEditSendButtonAssem::class.java)
                builder.containerId = online.lihon.tiktok.R.id.vt4
                Unit
            }

            149 -> {
                val builder = value as ComponentBuilder
                builder.assemClass = _02qW.LIZ(IMQuickLiveReactTnSNoticeAssem::class.java)
                builder.containerId = online.lihon.tiktok.R.id.tmp
                Unit
            }

            150 -> {
                value
            }

            151 -> {
                (value as UiTypedEntry).uiType == "sheet"
            }

            152 -> {
                (value as UiTypedItem).uiType == "sheet"
            }

            153 -> {
                (value as UiTypedModel).uiType == "sheet"
            }

            154 -> {
                (value as UiTypedNode).uiType == "sheet"
            }

            155 -> {
                val binding = value as AssemBinding
                // The service read from the holder may be null. Class and container are set
                // together only when both the service and its unreadIndicatorAssem() are non-null;
                // otherwise the binding is left as it was.
                val service = UnreadIndicatorServiceHolder.instance.value
                if (service != null) {
                    val assemClass = service.unreadIndicatorAssem()
                    if (assemClass != null) {
                        binding.assemClass = assemClass
                        binding.containerId = online.lihon.tiktok.R.id.dxs
                    }
                }
                Unit
            }

            156 -> {
                (value as ConfigCopier).copy(visible = false, selected = false)
            }

            157 -> {
                (value as ConfigCopier).copy(selected = false)
            }

            158 -> {
                (value as ConfigCopier).copy(enabled = false)
            }

            159 -> {
                value
            }

            160 -> {
                value
            }

            161 -> {
                // Always true, and the argument is never cast, so any value, null included, is
                // accepted.
                true
            }

            162 -> {
                val content = (value as BlockUIData).content
                // Markdown and Text content each hold their own block with a text field. Any other
                // content subtype yields an empty string rather than null.
                if (content is StreamBlockContentComponent.Markdown) {
                    content.markdownStreamBlock.text
                } else if (content is StreamBlockContentComponent.Text) {
                    content.textStreamBlock.text
                } else {
                    ""
                }
            }

            163 -> {
                (value as BulletinArchiveTarget).subEntranceKey
            }

            164 -> {
                (value as BulletinArchiveTarget).isArchived()
            }

            165 -> {
                (value as BulletinArchiveTarget).channelId
            }

            166 -> {
                // Returns the negation of b0.LJJJJIZL on the argument; a non-String argument fails
                // the cast before the call.
                !b0.LJJJJIZL(value as String)
            }

            167 -> {
                (value as BulletinArchiveTarget).channelId
            }

            // Replaces loadState with a newly constructed LoadingState2 on every call.
            168 -> {
                (value as PagedListState).copy(loadState = LoadingState2())
            }

            else -> value
        }
    }

    companion object {
        @JvmField
        val arr = AtomicReferenceArray<LambdaDispatcher4?>(580)

        @JvmStatic
        fun getInstance(index: Int): LambdaDispatcher4 {
            // Fast path: a filled slot returns its cached instance with no allocation.
            var instance = arr.get(index)
            if (instance == null) {
                // compareAndSet installs the new object only while the slot is still null. If
                // threads A and B both see null for index 12, A's swap succeeds, B's fails, and
                // B's spare instance is dropped.
                arr.compareAndSet(index, null, LambdaDispatcher4(index))
                // Both racing threads reread the slot here and return A's instance. The !! holds
                // because the slot is non-null after either outcome and nothing in this class
                // resets it.
                instance = arr.get(index)!!
            }
            return instance
        }
    }
}
