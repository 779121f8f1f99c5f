/*
 * Builds AIGC tracking data for a creative model by handing each request to registered components.
 * Every method picks the processor marker for its kind of data and looks up a binding for each
 * component that is a two-argument function. It then calls the matching components with the model
 * plus either the event params or the binding. The fill methods work on the params object they
 * receive and return that same object, and most also add an "ai_content_source" entry through
 * addContentSource, which runs a second pass over the components to collect source strings.
 * bindAwemeProcessors does the lookup in an explicit loop over AIResourceHolder's components
 * rather than through FunctionalDispatcher.
 */
package com.ss.android.ugc.aweme.aigc

import app.ui.AIResourceHolder
import app.ui.AudioInfoProcessor
import app.ui.AwemeProcessor
import app.ui.ClassWrapper
import app.ui.ComponentInstance
import app.ui.CoverInfoProcessor
import app.ui.EffectInfoProcessor
import app.ui.EventParams3
import app.ui.ExtendedEventParams
import app.ui.FilterInfoProcessor
import app.ui.FunctionalDispatcher
import app.ui.ImageInfoProcessor
import app.ui.LocationInfoProcessor
import app.ui.MusicInfoProcessor
import app.ui.ParamBuilder
import app.ui.ProcessorBinder
import app.ui.ProcessorBinding
import app.ui.ProcessorMarker
import app.ui.SourceListProcessor
import app.ui.SourceTagProcessor
import app.ui.StickerInfoProcessor
import app.ui.SummaryInfoProcessor
import app.ui.TagInfoProcessor
import app.ui.TextInfoProcessor
import app.ui.TopicInfoProcessor
import app.ui.VideoInfoProcessor

import com.ss.android.ugc.aweme.aikit.api.camera.ability.MobService
import com.ss.android.ugc.aweme.creative.model.CreativeModel
import com.ss.android.ugc.aweme.feed.model.Aweme

// Every method resolves, for each registered component, the processor bound to the given
// marker and lets the matching components handle the model.
class MobServiceImpl : MobService {
    /**
     * The label comes from FunctionalDispatcher.firstResult, given a selector and an action; a
     * null result becomes an empty string, so callers never receive null. Unlike the fill methods,
     * the handler here receives the binding itself as its second argument.
     */
    override fun getAigcLabel(model: CreativeModel): String {
        // Components that are not a Function2 map to null, so the selector finds no binding for
        // them.
        val handlerOf = { component: ComponentInstance -> component as? Function2<*, *, *> }
        val label = FunctionalDispatcher.firstResult(
            model,
            { component: ComponentInstance ->
                handlerOf(component)?.let {
                    // Looks up this handler's binding for the source-tag marker; the action then
                    // casts the same component to take (model, binding) and return a nullable
                    // string.
                    ProcessorBinder.findProcessor(ClassWrapper.wrap(ProcessorMarker::class.java, SourceTagProcessor), it)
                }
            },
            { component: ComponentInstance, binding: ProcessorBinding ->
                (component as Function2<CreativeModel, ProcessorBinding, String?>).invoke(model, binding)
            }
        ) as String?
        return label ?: ""
    }

    /**
     * Collects source strings from every matching component into one list, in the order the
     * dispatcher runs the action; duplicates returned by different components are kept, and with
     * no matches the list is empty.
     */
    override fun getAigcSources(model: CreativeModel): List<String> {
        return ArrayList<String>().apply {
            val handlerOf = { component: ComponentInstance -> component as? Function2<*, *, *> }
            FunctionalDispatcher.forEachMatch(
                model,
                { component: ComponentInstance ->
                    handlerOf(component)?.let {
                        // Uses the source-list marker; each matching handler is called with
                        // (model, binding) and its whole returned List<String> is appended via
                        // addAll to the list being built.
                        ProcessorBinder.findProcessor(ClassWrapper.wrap(ProcessorMarker::class.java, SourceListProcessor), it)
                    }
                },
                { component: ComponentInstance, binding: ProcessorBinding ->
                    addAll((component as Function2<CreativeModel, ProcessorBinding, List<String>>).invoke(model, binding))
                }
            )
        }
    }

    /**
     * ExtendedEventParams is passed where EventParams3 is expected, so it is a subtype; the same
     * object goes to every handler and to addContentSource and is then returned, so all additions
     * land in the caller's params.
     */
    override fun fillTextInfo(model: CreativeModel, params: ExtendedEventParams): EventParams3 {
        val handlerOf = { component: ComponentInstance -> component as? Function2<*, *, *> }
        FunctionalDispatcher.forEachMatch(
            model,
            { component: ComponentInstance ->
                handlerOf(component)?.let {
                    ProcessorBinder.findProcessor(ClassWrapper.wrap(ProcessorMarker::class.java, TextInfoProcessor), it)
                }
            },
            { component: ComponentInstance, _: ProcessorBinding ->
                (component as Function2<CreativeModel, EventParams3, Any?>).invoke(model, params)
            }
        )
        // Runs after the text handlers, so the content source is added last; it triggers a full
        // getAigcSources pass over the components.
        addContentSource(model, params)
        return params
    }

    /**
     * Same flow as fillTextInfo with the video marker: handlers get (model, params) and the
     * binding is ignored.
     */
    override fun fillVideoInfo(model: CreativeModel, params: EventParams3): EventParams3 {
        val handlerOf = { component: ComponentInstance -> component as? Function2<*, *, *> }
        FunctionalDispatcher.forEachMatch(
            model,
            { component: ComponentInstance ->
                handlerOf(component)?.let {
                    ProcessorBinder.findProcessor(ClassWrapper.wrap(ProcessorMarker::class.java, VideoInfoProcessor), it)
                }
            },
            { component: ComponentInstance, _: ProcessorBinding ->
                (component as Function2<CreativeModel, EventParams3, Any?>).invoke(model, params)
            }
        )
        addContentSource(model, params)
        return params
    }

    /**
     * Same flow with the cover marker, taking ExtendedEventParams like fillTextInfo.
     */
    override fun fillCoverInfo(model: CreativeModel, params: ExtendedEventParams): EventParams3 {
        val handlerOf = { component: ComponentInstance -> component as? Function2<*, *, *> }
        FunctionalDispatcher.forEachMatch(
            model,
            { component: ComponentInstance ->
                handlerOf(component)?.let {
                    ProcessorBinder.findProcessor(ClassWrapper.wrap(ProcessorMarker::class.java, CoverInfoProcessor), it)
                }
            },
            { component: ComponentInstance, _: ProcessorBinding ->
                (component as Function2<CreativeModel, EventParams3, Any?>).invoke(model, params)
            }
        )
        addContentSource(model, params)
        return params
    }

    /**
     * For each component that is a Function2, finds its binding for the Aweme marker. It calls the
     * component with (builder, aweme) only when FunctionalDispatcher.matches accepts the binding's
     * scope. No creative model exists here, so matches receives null as its first argument.
     * Nothing is returned; any effect goes through the builder.
     */
    override fun bindAwemeProcessors(builder: ParamBuilder, aweme: Aweme) {
        val handlerOf = { component: ComponentInstance -> component as? Function2<*, *, *> }
        val action = { component: ComponentInstance, _: ProcessorBinding ->
            (component as Function2<ParamBuilder, Aweme, Any?>).invoke(builder, aweme)
        }
        // Walks the components in the order getComponents returns them, calling each match once.
        for (component in AIResourceHolder.getInstance().getComponents()) {
            val function = handlerOf(component)
            if (function != null) {
                val binding = ProcessorBinder.findProcessor(ClassWrapper.wrap(ProcessorMarker::class.java, AwemeProcessor), function)
                // A component with no binding for this marker is skipped before the scope check.
                if (binding != null && FunctionalDispatcher.matches(null, component, binding.scope)) {
                    action(component, binding)
                }
            }
        }
    }

    /**
     * Same flow with the audio marker, then the content source is added.
     */
    override fun fillAudioInfo(model: CreativeModel, params: ExtendedEventParams): EventParams3 {
        val handlerOf = { component: ComponentInstance -> component as? Function2<*, *, *> }
        FunctionalDispatcher.forEachMatch(
            model,
            { component: ComponentInstance ->
                handlerOf(component)?.let {
                    ProcessorBinder.findProcessor(ClassWrapper.wrap(ProcessorMarker::class.java, AudioInfoProcessor), it)
                }
            },
            { component: ComponentInstance, _: ProcessorBinding ->
                (component as Function2<CreativeModel, EventParams3, Any?>).invoke(model, params)
            }
        )
        addContentSource(model, params)
        return params
    }

    /**
     * Unlike text, video and cover, this method does not add ai_content_source.
     */
    override fun fillImageInfo(model: CreativeModel, params: EventParams3): EventParams3 {
        val handlerOf = { component: ComponentInstance -> component as? Function2<*, *, *> }
        FunctionalDispatcher.forEachMatch(
            model,
            { component: ComponentInstance ->
                handlerOf(component)?.let {
                    ProcessorBinder.findProcessor(ClassWrapper.wrap(ProcessorMarker::class.java, ImageInfoProcessor), it)
                }
            },
            { component: ComponentInstance, _: ProcessorBinding ->
                (component as Function2<CreativeModel, EventParams3, Any?>).invoke(model, params)
            }
        )
        return params
    }

    /**
     * Same flow with the sticker marker, with the content source added afterwards.
     */
    override fun fillStickerInfo(model: CreativeModel, params: EventParams3): EventParams3 {
        val handlerOf = { component: ComponentInstance -> component as? Function2<*, *, *> }
        FunctionalDispatcher.forEachMatch(
            model,
            { component: ComponentInstance ->
                handlerOf(component)?.let {
                    ProcessorBinder.findProcessor(ClassWrapper.wrap(ProcessorMarker::class.java, StickerInfoProcessor), it)
                }
            },
            { component: ComponentInstance, _: ProcessorBinding ->
                (component as Function2<CreativeModel, EventParams3, Any?>).invoke(model, params)
            }
        )
        addContentSource(model, params)
        return params
    }

    /**
     * Same flow with the filter marker, with the content source added afterwards.
     */
    override fun fillFilterInfo(model: CreativeModel, params: EventParams3): EventParams3 {
        val handlerOf = { component: ComponentInstance -> component as? Function2<*, *, *> }
        FunctionalDispatcher.forEachMatch(
            model,
            { component: ComponentInstance ->
                handlerOf(component)?.let {
                    ProcessorBinder.findProcessor(ClassWrapper.wrap(ProcessorMarker::class.java, FilterInfoProcessor), it)
                }
            },
            { component: ComponentInstance, _: ProcessorBinding ->
                (component as Function2<CreativeModel, EventParams3, Any?>).invoke(model, params)
            }
        )
        addContentSource(model, params)
        return params
    }

    /**
     * Adds the content source before the effect handlers run, the reverse of fillTextInfo, so
     * handlers receive params that already carry it.
     */
    override fun fillEffectInfo(model: CreativeModel, params: ExtendedEventParams): EventParams3 {
        addContentSource(model, params)
        val handlerOf = { component: ComponentInstance -> component as? Function2<*, *, *> }
        FunctionalDispatcher.forEachMatch(
            model,
            { component: ComponentInstance ->
                handlerOf(component)?.let {
                    ProcessorBinder.findProcessor(ClassWrapper.wrap(ProcessorMarker::class.java, EffectInfoProcessor), it)
                }
            },
            { component: ComponentInstance, _: ProcessorBinding ->
                (component as Function2<CreativeModel, EventParams3, Any?>).invoke(model, params)
            }
        )
        return params
    }

    /**
     * Like fillImageInfo, no content source is added here.
     */
    override fun fillMusicInfo(model: CreativeModel, params: EventParams3): EventParams3 {
        val handlerOf = { component: ComponentInstance -> component as? Function2<*, *, *> }
        FunctionalDispatcher.forEachMatch(
            model,
            { component: ComponentInstance ->
                handlerOf(component)?.let {
                    ProcessorBinder.findProcessor(ClassWrapper.wrap(ProcessorMarker::class.java, MusicInfoProcessor), it)
                }
            },
            { component: ComponentInstance, _: ProcessorBinding ->
                (component as Function2<CreativeModel, EventParams3, Any?>).invoke(model, params)
            }
        )
        return params
    }

    /**
     * Tag handlers run with no content source added.
     */
    override fun fillTagInfo(model: CreativeModel, params: EventParams3): EventParams3 {
        val handlerOf = { component: ComponentInstance -> component as? Function2<*, *, *> }
        FunctionalDispatcher.forEachMatch(
            model,
            { component: ComponentInstance ->
                handlerOf(component)?.let {
                    ProcessorBinder.findProcessor(ClassWrapper.wrap(ProcessorMarker::class.java, TagInfoProcessor), it)
                }
            },
            { component: ComponentInstance, _: ProcessorBinding ->
                (component as Function2<CreativeModel, EventParams3, Any?>).invoke(model, params)
            }
        )
        return params
    }

    /**
     * Location handlers run with no content source added.
     */
    override fun fillLocationInfo(model: CreativeModel, params: EventParams3): EventParams3 {
        val handlerOf = { component: ComponentInstance -> component as? Function2<*, *, *> }
        FunctionalDispatcher.forEachMatch(
            model,
            { component: ComponentInstance ->
                handlerOf(component)?.let {
                    ProcessorBinder.findProcessor(ClassWrapper.wrap(ProcessorMarker::class.java, LocationInfoProcessor), it)
                }
            },
            { component: ComponentInstance, _: ProcessorBinding ->
                (component as Function2<CreativeModel, EventParams3, Any?>).invoke(model, params)
            }
        )
        return params
    }

    /**
     * Same flow with the topic marker, with the content source added afterwards.
     */
    override fun fillTopicInfo(model: CreativeModel, params: EventParams3): EventParams3 {
        val handlerOf = { component: ComponentInstance -> component as? Function2<*, *, *> }
        FunctionalDispatcher.forEachMatch(
            model,
            { component: ComponentInstance ->
                handlerOf(component)?.let {
                    ProcessorBinder.findProcessor(ClassWrapper.wrap(ProcessorMarker::class.java, TopicInfoProcessor), it)
                }
            },
            { component: ComponentInstance, _: ProcessorBinding ->
                (component as Function2<CreativeModel, EventParams3, Any?>).invoke(model, params)
            }
        )
        addContentSource(model, params)
        return params
    }

    /**
     * Returns nothing, so callers read the outcome from the params they passed; as in
     * fillEffectInfo, the content source is added first.
     */
    override fun fillSummaryInfo(model: CreativeModel, params: EventParams3) {
        addContentSource(model, params)
        val handlerOf = { component: ComponentInstance -> component as? Function2<*, *, *> }
        FunctionalDispatcher.forEachMatch(
            model,
            { component: ComponentInstance ->
                handlerOf(component)?.let {
                    ProcessorBinder.findProcessor(ClassWrapper.wrap(ProcessorMarker::class.java, SummaryInfoProcessor), it)
                }
            },
            { component: ComponentInstance, _: ProcessorBinding ->
                (component as Function2<CreativeModel, EventParams3, Any?>).invoke(model, params)
            }
        )
    }

    /**
     * Joins the sources with commas, so sources ["a", "b"] become "a,b". Each call reruns
     * getAigcSources, so a fill method that uses it makes two passes over the components.
     */
    fun addContentSource(model: CreativeModel, params: EventParams3) {
        val source = getAigcSources(model).joinToString(",")
        // The key is fixed, so every fill method that calls this writes under the same name.
        params.appendParam("ai_content_source", source)
    }
}
