/*
 * Timeline access for an editor on top of its base API. It covers reading a snapshot, the track
 * list, the track group and the current clip, and editing tracks and clips by adding them, putting
 * them under a string, renaming, updating and removing them. Music tracks are handled both as
 * MusicTrackInfo and as MusicTrackModel. Dub tracks are looked up or cleared per DubType, and
 * findTrackId resolves one against a given NLEModel.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEModel;

import java.util.List;

public interface EditorTimelineApi extends EditorBaseApi {
    TimelineSnapshot getSnapshot();

    String findTrackId(NLEModel nLEModel, DubType dubType);

    List<TimelineTrack> getTracks();

    void addMusicTrack(MusicTrackInfo musicTrackInfo);

    MusicTrackInfo updateMusicTrack(MusicTrackInfo musicTrackInfo, boolean z);

    String putTrack(String str, TimelineTrack timelineTrack);

    void removeTrack(TimelineTrack timelineTrack);

    TimelineTrack getTrack(String str);

    void setTimelineListener(TimelineListener timelineListener);

    TimelineTrackGroup getTrackGroup();

    void removeMusicTrack(MusicTrackInfo musicTrackInfo);

    TimelineClip updateClip(TimelineClip timelineClip);

    MusicTrackModel selectMusicTrack(List<MusicTrackModel> list);

    void clearDub(DubType dubType);

    MusicTrackModel updateMusicTrackModel(MusicTrackModel musicTrackModel);

    void renameTrack(String str, String str2);

    TimelineTrackGroup updateTrackGroup(TimelineTrackGroup timelineTrackGroup);

    MusicTrackModel getMusicTrackModel();

    MusicTrackInfo getDubTrack(DubType dubType);

    TimelineClip getClip();

    List<MusicTrackModel> getMusicTrackModels();

    void appendTrack(TimelineTrack timelineTrack);

    void removeClip(TimelineClip timelineClip);

    MusicTrackInfo get(String str);
}
