/*
 * A no-argument action that adds a music track to an EditProMusicController in two stages. Case 0
 * posts a copy of itself, with caseIndex 1, through DelayedExecutor.post with a delay of 0, and
 * returns at once. Case 1 runs when that copy executes: it creates an NLETrackSlot with
 * addMusicSlot, calls prepareTrack, then calls insertTrack with a MusicInsertCallback that carries
 * the new slot and both callbacks. Both stages see the same values because case 0 copies every
 * field into the new instance.
 */
package kotlin.jvm.internal;

import X._02y2;
import X._06N9;
import app.ui.DelayedExecutor;
import app.ui.EditProMusicController;
import app.ui.LambdaBase;
import app.ui.MusicInsertCallback;

import com.bytedance.ies.nle.editor_jni.NLETrackSlot;
import com.ss.android.ugc.aweme.creative.model.music.AVMusic;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class MusicTrackInsertAction extends LambdaBase implements Function0 {
    public boolean muted;
    public Object offset;
    public String path;
    public Object music;
    public Object range;
    public boolean isLocal;
    public Object onDone;
    public String extra;
    public Object holder;
    public Object onInserted;
    public Object musicHost;
    /**
     * 0 schedules and 1 executes; any other value makes invoke return null and do nothing.
     */
    public final int caseIndex;

    /**
     * range and holder are stored as the reference objects themselves, not their contents, so
     * changes to them made before the posted action runs are still seen. offset is a boxed Integer
     * and may be null.
     */
    public MusicTrackInsertAction(EditProMusicController editProMusicController, boolean bl, AVMusic aVMusic, String string2, _06N9 longRef, String string3, boolean bl2, Integer n, Function0 function0, _02y2 objectRef, Function1 function1, int n2) {
        super(0);
        this.caseIndex = n2;
        this.musicHost = editProMusicController;
        this.isLocal = bl;
        this.music = aVMusic;
        this.path = string2;
        this.range = longRef;
        this.extra = string3;
        this.muted = bl2;
        this.offset = n;
        this.onDone = function0;
        this.holder = objectRef;
        this.onInserted = function1;
    }

    public static final Object invoke$0(MusicTrackInsertAction musicTrackInsertAction) {
        // A new instance is built instead of posting this one because caseIndex is final; the
        // trailing 1 routes the copy to invoke$1. Unit is returned before any insertion happens.
        DelayedExecutor.post(0L, new MusicTrackInsertAction((EditProMusicController)musicTrackInsertAction.musicHost, musicTrackInsertAction.isLocal, (AVMusic)musicTrackInsertAction.music, musicTrackInsertAction.path, (_06N9)musicTrackInsertAction.range, musicTrackInsertAction.extra, musicTrackInsertAction.muted, (Integer)musicTrackInsertAction.offset, (Function0)musicTrackInsertAction.onDone, (_02y2)musicTrackInsertAction.holder, (Function1)musicTrackInsertAction.onInserted, 1));
        return Unit.INSTANCE;
    }

    public static final Object invoke$1(MusicTrackInsertAction musicTrackInsertAction) {
        // range's element is read here, at execution time, so a value written after scheduling but
        // before the post runs is the one used.
        NLETrackSlot nLETrackSlot = ((EditProMusicController)musicTrackInsertAction.musicHost).addMusicSlot(musicTrackInsertAction.isLocal, (AVMusic)musicTrackInsertAction.music, musicTrackInsertAction.path, ((_06N9)musicTrackInsertAction.range).element, musicTrackInsertAction.extra, 0L, musicTrackInsertAction.muted, (Integer)musicTrackInsertAction.offset);
        ((EditProMusicController)musicTrackInsertAction.musicHost).prepareTrack();
        EditProMusicController editProMusicController = (EditProMusicController)musicTrackInsertAction.musicHost;
        AVMusic aVMusic = (AVMusic)musicTrackInsertAction.music;
        // insertTrack reads the controller's trackIndex at this moment. The slot returned by
        // addMusicSlot above goes to MusicInsertCallback, which also receives onDone, isLocal,
        // holder and onInserted.
        editProMusicController.insertTrack(aVMusic, editProMusicController.trackIndex, false, true, new MusicInsertCallback(editProMusicController, aVMusic, (Function0)musicTrackInsertAction.onDone, musicTrackInsertAction.isLocal, (_02y2)musicTrackInsertAction.holder, nLETrackSlot, (Function1)musicTrackInsertAction.onInserted));
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0: {
                return invoke$0(this);
            }
            case 1: {
                return invoke$1(this);
            }
        }
        return null;
    }
}
