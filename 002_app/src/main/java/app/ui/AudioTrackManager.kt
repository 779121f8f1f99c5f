/*
 * Mirrors the audio side of an NLE editing model into in-memory maps and lists, and forwards each
 * edit request to a listener as a TrackEvent. fetchFromNLE, or fetchFromEditor with the editor's
 * model, rebuilds that state in three passes: dub and BGM segments from tagged tracks, audio
 * filters from every track's filter list, and an original volume from the main and voice tracks.
 * The other overrides either read that state or emit an event first and then update the matching
 * map or field. reorderTracks and findSegment may run their work in a coroutine when called on the
 * main thread, so the stored list and current item can change after they return.
 */
package app.ui

import android.os.Looper
import android.text.TextUtils
import X._03Sq
import com.bytedance.ies.nle.editor_jni.INLEMediaSession
import com.bytedance.ies.nle.editor_jni.NLEEditor
import com.bytedance.ies.nle.editor_jni.NLEEditorJniJNI
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLESegmentAudio
import com.bytedance.ies.nle.editor_jni.NLESegmentAudioLoudnessBalanceFilter
import com.bytedance.ies.nle.editor_jni.NLESegmentAudioSamiFilter
import com.bytedance.ies.nle.editor_jni.NLESegmentAudioVolumeFilter
import com.bytedance.ies.nle.editor_jni.NLESegmentFilter
import com.bytedance.ies.nle.editor_jni.NLETrackMV
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.bytedance.mt.protector.impl.collections.ListProtector
import java.util.LinkedList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Holds the audio state of an NLE model (music tracks, audio filters and the original volume)
 * and reports every change to [listener].
 */
class AudioTrackManager(
    val session: INLEMediaSession,
    val listener: (TrackEvent) -> Unit
) : EditorTimelineApi {

    /**
     * Music infos that are not TrackItem, keyed by segmentId. fetchFromNLE clears and refills this
     * map, addSegment adds to it, and updateClip and applyModel remove from it. mutableMapOf keeps
     * insertion order, which buildClip depends on.
     */
    var trackSegments: MutableMap<String, MusicTrackInfo> = mutableMapOf()
    /**
     * Audio filters keyed by filterId. fetchFromNLE only adds or overwrites entries here and never
     * clears the map, unlike trackSegments.
     */
    val filters = hashMapOf<String?, AudioFilterInfo>()
    /**
     * TrackGroup is built from this manager on the first getTrackGroup call and then reused.
     */
    val settingsLazy = lazy { TrackGroup(this) }

    /**
     * Normally the last entry of trackItems, with its position set to its index. updateCurrentItem
     * can set it directly.
     */
    var currentItem: TrackItem? = null
    var trackItems: MutableList<TrackItem>? = null
    /**
     * Volume found on the main and voice tracks, or the value last passed to adjustCanvas.
     */
    var originalVolume: TimelineCanvas? = null
    /**
     * Only cloneTimeline sets this, so it stays null until that is called.
     */
    var volumeConfig: TimelineSnapshot? = null

    override fun getTrackGroup(): TrackGroup = settingsLazy.value

    /**
     * Returns a fresh list built from the map's values, so changing the list does not change
     * filters.
     */
    override fun getTracks(): MutableList<AudioFilterInfo> = filters.values.toMutableList()

    override fun getTimeline(): TimelineSnapshot? = volumeConfig

    override fun getSelectedTrack(): TrackItem? = currentItem

    override fun getCanvas(): TimelineCanvas? = originalVolume

    override fun getAllTracks(): List<TrackItem>? = trackItems

    /**
     * Resets the music state, then rebuilds music items, filters and the original volume from the
     * model's tracks in that order. Nothing is sent to the listener.
     */
    override fun fetchFromNLE(origin: NLEModel) {
        trackSegments.clear()
        currentItem = null
        trackItems = null
        val musicGen = TrackFactory()
        val audioParams = LinkedList<MusicTrackInfo>()
        // Both branches sort segments the same way. With the gate on, a track whose
        // "biz_extra_type" extra equals "bgm" (case ignored) also counts as BGM, even when it has
        // no type tag.
        if (MusicFeatureGate.isEnabled()) {
            for (trackList in origin.tracks.filter { track ->
                !TextUtils.isEmpty(TrackTags.trackType(track)) || track.getExtra("biz_extra_type").equals("bgm", true)
            }) {
                // Tracks tagged with anything other than BGM or EDITOR_MUSIC become dub entries
                // whose kind is DubType.valueOf of the tag. Only slots whose main segment casts to
                // NLESegmentAudio are used.
                if (TrackTags.trackType(trackList) != "BGM" && !trackList.getExtra("biz_extra_type").equals("bgm", true)
                    && TrackTags.trackType(trackList) != "EDITOR_MUSIC"
                ) {
                    for (segment in trackList.slots) {
                        val audio = NLESegmentAudio.dynamicCast(segment.mainSegment)
                        if (audio != null) {
                            val tag = TrackTags.trackType(trackList)
                            if (tag != null) {
                                val audioParam = MusicTrackInfo(DubType.valueOf(tag))
                                TrackFactory.fillAudioParams(audioParam, audio, segment)
                                audioParams.add(audioParam)
                                musicGen.log("fetchFromNLE: audioParams $audioParam")
                            }
                        }
                    }
                } else {
                    // BGM and editor-music slots become items through TrackFactory.createBgmItem
                    // instead of taking a DubType.
                    for (segment in trackList.slots) {
                        val audio = NLESegmentAudio.dynamicCast(segment.mainSegment)
                        if (audio != null) {
                            val musicTrack = TrackFactory.createBgmItem(audio, segment)
                            audioParams.add(musicTrack)
                            musicGen.log("fetchFromNLE: bgm $musicTrack")
                        }
                    }
                }
            }
        } else {
            // Without the gate, only the type tag is checked, so an untagged track with a bgm
            // extra is skipped.
            for (trackList in origin.tracks.filter { !TextUtils.isEmpty(TrackTags.trackType(it)) }) {
                val tag = TrackTags.trackType(trackList)
                if (tag != "BGM" && tag != "EDITOR_MUSIC") {
                    for (segment in trackList.slots) {
                        val audio = NLESegmentAudio.dynamicCast(segment.mainSegment)
                        if (audio != null) {
                            val tag2 = TrackTags.trackType(trackList)
                            if (tag2 != null) {
                                val audioParam = MusicTrackInfo(DubType.valueOf(tag2))
                                TrackFactory.fillAudioParams(audioParam, audio, segment)
                                audioParams.add(audioParam)
                                musicGen.log("fetchFromNLE: audioParams $audioParam")
                            }
                        }
                    }
                } else {
                    for (segment in trackList.slots) {
                        val audio = NLESegmentAudio.dynamicCast(segment.mainSegment)
                        if (audio != null) {
                            val musicTrack = TrackFactory.createBgmItem(audio, segment)
                            audioParams.add(musicTrack)
                            musicGen.log("fetchFromNLE: bgm $musicTrack")
                        }
                    }
                }
            }
        }
        // Keeps only the entries that are TrackItem, in track and slot order. An empty result
        // gives an empty list here, and currentItem stays null.
        trackItems = audioParams.filterIsInstance<TrackItem>().toMutableList()

        // The last music item is the current one; its position is its index in the list
        currentItem = trackItems?.lastOrNull()?.also { last ->
            trackItems?.let {
                // For example, with three items the last one gets position 2.
                last.position = (it.size - 1)
            }
        }
        for (item in audioParams) {
            // The remaining entries go into the segment map. A later entry with the same segmentId
            // overwrites an earlier one.
            if (item !is TrackItem) trackSegments[item.segmentId] = item
        }
        val loudnessGen = LinkedListLogger()
        val musicFilters = LinkedList<AudioFilterInfo>()
        // Each filter is cast to each audio filter class and then also checked by its name
        // constant, so a cast alone is not enough to add it. A filter that passes a check becomes
        // an AudioFilterInfo that records its own uuid and its track's uuid.
        origin.tracks.forEach { trackList ->
            trackList.filters.forEach {
                it?.let {
                    val loudnessBalanceFilter =
                        NLESegmentAudioLoudnessBalanceFilter.dynamicCast(it.segment)
                    if (loudnessBalanceFilter != null && loudnessBalanceFilter.filterName == NLEEditorJniJNI.NLEFilterName_getAUDIO_LOUDNESS_BALANCE_FILTER()) {
                        loudnessGen.log(" 2.found filter AUDIO_LOUDNESS_BALANCE_FILTER ")
                        musicFilters.add(AudioFilterInfo(loudnessBalanceFilter.getFilterName()).apply {
                            filterId = it.uuid
                            trackId = trackList.uuid
                            avgLoudness = loudnessBalanceFilter.getAvgLoudness()
                            peakLoudness = loudnessBalanceFilter.getPeakLoudness()
                            targetLoudness = loudnessBalanceFilter.getTargetLoudness()
                        })
                    }
                    val audioSamiFilter =
                        NLESegmentAudioSamiFilter.dynamicCast(it.segment)
                    if (audioSamiFilter != null && audioSamiFilter.filterName == NLEEditorJniJNI.NLEFilterName_getAUDIO_SAMI_FILTER()) {
                        loudnessGen.log(" 2.found filter AUDIO_SAMI_FILTER ")
                        musicFilters.add(
                            AudioFilterInfo(audioSamiFilter.filterName).apply {
                                filterId = it.uuid
                                trackId = trackList.uuid
                                samiParam = audioSamiFilter.samiParam
                                samiType = audioSamiFilter.samiType
                                samiResource =
                                    audioSamiFilter.effectSDKFilter?.resourceFile
                            })
                    }
                    // DSP and common filters share the generic NLESegmentFilter cast and differ
                    // only in their name. Each keeps its effect resource file, or null when there
                    // is no effectSDKFilter.
                    val audioDspFilter = NLESegmentFilter.dynamicCast(it.segment)
                    if (audioDspFilter  != null) {
                        if (audioDspFilter.filterName == NLEEditorJniJNI.NLEFilterName_getAUDIO_DSP_FILTER()) {
                            loudnessGen.log(" 2.found filter AUDIO_DSP_FILTER ")
                            musicFilters.add(
                                AudioFilterInfo(audioDspFilter.filterName).apply {
                                    filterId = it.uuid
                                    trackId = trackList.uuid
                                    dspResource =
                                        audioDspFilter.effectSDKFilter?.resourceFile
                                })
                        }
                        if (audioDspFilter.filterName == NLEEditorJniJNI.NLEFilterName_getAUDIO_COMMON_FILTER()) {
                            loudnessGen.log(" 2.found filter AUDIO_DSP_FILTER ")
                            musicFilters.add(
                                AudioFilterInfo(audioDspFilter.filterName).apply {
                                    filterId = it.uuid
                                    trackId = trackList.uuid
                                    commonResource =
                                        audioDspFilter.effectSDKFilter?.resourceFile
                                })
                        }
                    }
                    val volumeFilter =
                        NLESegmentAudioVolumeFilter.dynamicCast(it.segment)
                    if (volumeFilter != null && volumeFilter.filterName == NLEEditorJniJNI.NLEFilterName_getAUDIO_VOLUME_FILTER()) {
                        loudnessGen.log(" 2.found filter AUDIO_VOLUME_FILTER ")
                        musicFilters.add(AudioFilterInfo(volumeFilter.getFilterName()).apply {
                            filterId = it.uuid
                            trackId = trackList.uuid
                            volume = volumeFilter.getVolume()
                        })
                    }
                }
            }
        }
        // If two filters share an id, the later one overwrites the earlier one.
        musicFilters.forEach {
            filters[it.filterId] = it
        }
        val gen = VolumeLogger()
        val firstOrNull = origin.tracks.firstOrNull { mainTrack -> NLETrackMV.dynamicCast(mainTrack) != null }
        firstOrNull?.sortedSlots
        val volumes = hashMapOf<Float, Int>()
        // Counts how often each volume occurs on the main, original, karaoke-voice and cut-same tracks
        val dynamicCasts = origin.tracks.filter {
            it.mainTrack || TrackTags.trackType(it) == "ORIGIN" || TrackTags.trackType(it) == "KTV_VOICE" || TrackTags.trackSource(it) == "cutsame"
        }
        // Puts the slots of all the selected tracks into one list, track by track.
        val allSlots = dynamicCasts.fold(mutableListOf<NLETrackSlot>()) { acc, nleTrack ->
            acc.addAll(nleTrack.slots)
            acc
        }
        allSlots.forEach {
            val cast = NLESegmentAudio.dynamicCast(it.mainSegment)
            cast?.let {
                val volume = cast.volume
                if (volumes.containsKey(volume)) {
                    // containsKey was checked just before, so the map holds a count for this
                    // volume.
                    volumes[volume] = volumes[volume]!! + 1
                } else {
                    volumes[volume] = 1
                }
            }
        }
        // With no audio slot, the result is null. With one distinct volume, for example three
        // slots all at 1.0 giving {1.0=3}, it is TimelineCanvas(1.0). With several distinct
        // volumes, all of them are logged and the first key of the hash map is used. The counts
        // are not used to choose.
        originalVolume = if (volumes.keys.isEmpty()) {
            gen.log("1.original volume nothing ")
            null
        } else if (volumes.keys.size == 1) {
            gen.log("1.find original volume ${volumes.keys.first()} ")
            TimelineCanvas(volumes.keys.first())
        } else {
            val listString = StringBuilder()
            volumes.keys.forEach {
                listString.append("/ $it ")
            }
            gen.log("1.find multi original volume $listString")
            TimelineCanvas(volumes.keys.first())
        }
    }

    /**
     * Only notifies the listener. The stored state does not change.
     */
    override fun addClip(event: MusicTrackInfo) {
        listener(AddClipEvent(event))
    }

    override fun removeTrack(event: AudioFilterInfo) {
        listener(RemoveTrackEvent(event))
    }

    override fun getFilter(filterId: String): AudioFilterInfo? = filters[filterId]

    override fun get(segmentId: String): MusicTrackInfo? = trackSegments[segmentId]

    override fun applyFilter(fx: FilterEffect2) {
        listener(ApplyFilterEvent(fx))
    }

    /**
     * Sends the update event, then drops the clip's segment from the map. A later get for that
     * segmentId returns null until addSegment adds it again.
     */
    override fun updateClip(clipId: MusicTrackInfo) {
        listener(UpdateClipEvent(clipId))
        trackSegments.remove(clipId.segmentId)
    }

    /**
     * The event is sent before the new volume is stored, so the listener still sees the previous
     * value through getCanvas.
     */
    override fun adjustCanvas(event: TimelineCanvas): TimelineCanvas {
        listener(AdjustCanvasEvent(event))
        originalVolume = event
        return event
    }

    /**
     * Returns the new current item in both paths. In the coroutine path, that item is computed
     * here from newOrder while trackItems and currentItem are still the old values.
     */
    override fun reorderTracks(newOrder: MutableList<TrackItem>?): TrackItem? {
        // When enabled for this track and called on the main thread, the update runs in a coroutine
        return if (AbTestFlags2.instance.backgroundUpdateCheck().invoke(newOrder?.lastOrNull()?.trackId)
            && Looper.myLooper() == Looper.getMainLooper()
        ) {
            // The coroutine scope is built from _03Sq.LIZJ. setCurrentItems then runs later and
            // sends its events from that context.
            CoroutineScope(_03Sq.LIZJ).launch {
                setCurrentItems(newOrder)
            }
            // Sets the position of the list's last entry to its index, the same way
            // setCurrentItems does. A null or empty list gives null.
            newOrder?.let { last ->
                last.lastOrNull()?.also {
                    it.position = (last.size - 1)
                }
            }
        } else {
            setCurrentItems(newOrder)
        }
    }

    /**
     * Decides between per-item updates and one replace event, then stores the last item as current
     * and keeps a copy of the list.
     */
    private fun setCurrentItems(value: MutableList<TrackItem>?): TrackItem? {
        val prev = trackItems
        // Same items in the same order only get update events, otherwise the whole list is replaced
        val unchanged = prev != null && value != null && prev.size == value.size &&
            prev.zip(value).all { (old, next) -> old.variant == next.variant && old.trackId == next.trackId }
        if (unchanged) {
            value?.forEachIndexed { index, item ->
                listener(UpdateItemEvent(item, index))
            }
        } else {
            listener(ReplaceItemEvent(value))
        }
        currentItem = value?.let { list ->
            list.lastOrNull()?.also { it.position = list.size - 1 }
        }
        // ArrayList copies the caller's list, so changes made to the passed list later do not
        // change trackItems.
        trackItems = value?.let { ArrayList(it) }
        return currentItem
    }

    /**
     * Sends the event, then drops every segment of that DubType from the map and rebuilds it as a
     * new map.
     */
    override fun applyModel(newItem: DubType) {
        listener(ApplyModelEvent(newItem))
        val result = trackSegments.filterValues { it.kind != newItem }
        trackSegments = result.toMutableMap()
    }

    /**
     * Works like reorderTracks. In the coroutine path it returns the passed item right away,
     * before currentItem is updated.
     */
    override fun findSegment(clipId: TrackItem?): TrackItem? {
        // When enabled for this track and called on the main thread, the update runs in a coroutine
        return if (AbTestFlags2.instance.backgroundUpdateCheck().invoke(clipId?.trackId)
            && Looper.myLooper() == Looper.getMainLooper()
        ) {
            CoroutineScope(_03Sq.LIZJ).launch {
                updateCurrentItem(clipId)
            }
            clipId
        } else {
            updateCurrentItem(clipId)
        }
    }

    /**
     * The item counts as unchanged only when trackId, variant, position and itemSubject all match
     * the current one. In that case an update event without an index is sent; otherwise a replace
     * event is sent.
     */
    private fun updateCurrentItem(value: TrackItem?): TrackItem? {
        val prev = currentItem
        if (prev != null && value != null && prev.trackId == value.trackId && prev.variant == value.variant
            && prev.position == value.position && prev.itemSubject == value.itemSubject
        ) {
            listener(UpdateItemEvent(value, null))
        } else {
            listener(ReplaceItemEvent(value))
        }
        currentItem = value
        // A null item clears the whole list. An item whose position differs from the previous one,
        // or one set with no previous item, leaves a one-item list.
        if (value == null) {
            trackItems = null
        } else if (prev != null && prev.position == value.position) {
            // Same position: the first entry is replaced in place when there are several items
            val items = trackItems
            // For example, a list of three items at the same position keeps its length and gets
            // the new item at index 0 through ListProtector.set. A list of one item, or a null
            // list, becomes [value].
            if (items != null && items.size > 1) {
                trackItems?.let { ListProtector.set(it, 0, value) }
            } else {
                trackItems = mutableListOf(value)
            }
        } else {
            trackItems = mutableListOf(value)
        }
        return currentItem
    }

    override fun fetchFromEditor(event: NLEEditor) {
        fetchFromNLE(event.getModel())
    }

    /**
     * Sends the event, then stores the snapshot and returns the same object.
     */
    override fun cloneTimeline(timeline: TimelineSnapshot): TimelineSnapshot {
        listener(CloneTimelineEvent(timeline))
        volumeConfig = timeline
        return timeline
    }

    /**
     * Returns the first segment, in insertion order, whose kind has the same name as type, or null
     * if none has.
     */
    override fun buildClip(type: DubType): MusicTrackInfo? =
        trackSegments.values.firstOrNull { item ->
            item.kind.name == type.name
        }

    /**
     * The event is sent even when filterId is null. In that case the map is left as it is.
     */
    override fun deleteTrack(filterInfo: AudioFilterInfo) {
        listener(DeleteTrackEvent(filterInfo))
        filterInfo.filterId?.let { filters.remove(it) }
    }

    override fun setCanvas(value: TimelineCanvas) {
        listener(SetCanvasEvent(value))
    }

    /**
     * Returns the uuid of the first track whose type tag equals the DubType's name, or null if no
     * track has it.
     */
    override fun serializeModel(origin: NLEModel, dub: DubType): String? =
        origin.tracks.find { item -> TrackTags.trackType(item) == dub.name }?.uuid

    override fun addSegment(
        info: MusicTrackInfo,
        isSegment: Boolean
    ): MusicTrackInfo {
        listener(
            AddSegmentEvent(
                info,
                isSegment
            )
        )
        // Stores the info under its segmentId, replacing any entry with the same id, and returns
        // the same object.
        return info.also {
            trackSegments[it.segmentId] = it
        }
    }

    override fun getClipId(
        segmentId: String,
        clipId: AudioFilterInfo
    ): String {
        // The event is always sent, but only a non-null, non-empty filterId is stored and
        // returned. Otherwise the method returns "" and the map does not change.
        listener(AddFilterEvent(segmentId, clipId))
        val filterId = clipId.filterId
        return if (
            !filterId.isNullOrEmpty()
        ) {
            filters[filterId] = clipId
            filterId
        } else ""
    }

    override fun renameTrack(trackId: String?, newName: String) {
        // Takes a copy of the values first, so removing entries from filters inside the loop does
        // not change the list being looped over.
        val subject = filters.values.toMutableList()
        val matched = subject.filter { it.trackId == trackId }
        matched.forEach {
            val oldId = it.filterId
            // Each matched filter is sent as an AddFilterEvent with newName as its segment id. Its
            // entry under the old filterId is then removed from filters.
            getClipId(newName, it)
            filters.remove(oldId)
        }
    }

}
