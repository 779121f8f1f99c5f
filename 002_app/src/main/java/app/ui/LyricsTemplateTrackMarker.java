/*
 * Tags every lyric track in the current editor model, and every slot on those tracks, with the
 * extra "is_from_template" set to "true". It reads the session from the applier's editor state. It
 * gathers the lyric tracks in one pass and tags them in a second. Nothing is changed when no
 * session, no tracks or no lyric tracks are found.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLENode;
import com.bytedance.ies.nle.editor_jni.NLETrack;

import java.util.AbstractList;
import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * {@link LyricsRuleTemplateApplier#apply} 中 {@code launchLyric} 的最内层协程：
 * 给当前模型里所有歌词轨道及其 slot 打上 {@code is_from_template=true} extra。
 */
@DebugMetadata(c = "com.ss.android.ugc.aweme.shortvideo.autocut.lyricsrule.LyricsRuleTemplateApplier$apply$launchLyric$1$1$2$1", f = "LyricsRuleTemplateApplier.kt", i = {}, l = {}, m = "invokeSuspend", n = {}, s = {})
public final class LyricsTemplateTrackMarker extends SuspendLambda implements Function2 {
    // Applier whose editorState supplies the session to inspect.
    public final LyricsRuleTemplateApplier holder;

    public LyricsTemplateTrackMarker(LyricsRuleTemplateApplier lyricsRuleTemplateApplier, Continuation continuation) {
        this.holder = lyricsRuleTemplateApplier;
        super(2, continuation);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> $completion) {
        return (Continuation) new LyricsTemplateTrackMarker(this.holder, $completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((LyricsTemplateTrackMarker) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.enter("LyricsRuleTemplateApplier@cea7.apply$launchLyric$1$1$2$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure($result);
        // The live value can be of another type or null; both leave the session null so the method
        // does nothing.
        Object value = this.holder.editorState.getLiveData().getValue();
        EditorSession editorSession = value instanceof EditorSession ? (EditorSession) value : null;
        if (editorSession != null) {
            AbstractList tracks = editorSession.getModel().getTracks();
            // A model with no track list is skipped entirely.
            if (tracks != null) {
                ArrayList lyricTracks = new ArrayList();
                for (Object element : tracks) {
                    NLETrack track = (NLETrack) element;
                    // Only tracks that SlotUtils identifies as lyric tracks are kept, so other
                    // tracks keep their extras unchanged.
                    if (SlotUtils.isLyricTrack(track)) {
                        lyricTracks.add(element);
                    }
                }
                // Tagging happens after filtering, so the track list is not modified while it is
                // being scanned.
                for (NLETrack lyricTrack : (ArrayList<NLETrack>) lyricTracks) {
                    lyricTrack.setExtra("is_from_template", "true");
                    AbstractList slots = lyricTrack.getSlots();
                    // A lyric track without a slot list gets only the track-level tag.
                    if (slots != null) {
                        for (NLENode slot : (AbstractList<NLENode>) slots) {
                            slot.setExtra("is_from_template", "true");
                        }
                    }
                }
            }
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.exit("LyricsRuleTemplateApplier@cea7.apply$launchLyric$1$1$2$1");
        return unit;
    }
}
