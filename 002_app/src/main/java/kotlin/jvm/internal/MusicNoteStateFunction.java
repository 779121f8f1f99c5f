/*
 * Function1 whose constructor index picks the body that each invoke runs. Index 0 touches
 * EmptyExtras and returns Unit, while indices 1 and 2 turn the previous DataModel into a copy that
 * uses the music-note icon.
 */
package kotlin.jvm.internal;

import app.DataModel;
import app.ui.EmptyExtras;
import app.LambdaBase;
import app.ui.LandscapeCanvasAdjuster;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class MusicNoteStateFunction extends LambdaBase implements Function1 {

    /**
     * Fixed at construction; invoke switches on it, and any value other than 0, 1 or 2 makes
     * invoke return null.
     */
    public final int index;

    public MusicNoteStateFunction(int index) {
        super(1);
        this.index = index;
    }

    public MusicNoteStateFunction(LandscapeCanvasAdjuster adjuster, int index) {
        super(1);
        this.index = index;
    }

    public static final Object loadEmptyExtras(MusicNoteStateFunction _this, Object _prev) {
        // Reading the field forces EmptyExtras to initialize.
        Map<String, Object> map = EmptyExtras.extras;
        return Unit.INSTANCE;
    }

    public static final Object buildNoteModel(MusicNoteStateFunction _this, Object _prev) {
        DataModel prev = (DataModel) _prev;
        // All arguments to DataModel.copy except prev are constants. A prev that is not a
        // DataModel throws ClassCastException.
        return DataModel.copy(prev, true, null, true, online.lihon.tiktok.R.raw.icon_music_note_s_alt_slash, null, false, false, false, 210);
    }

    public static final Object buildNoteModelWithFlag(MusicNoteStateFunction _this, Object _prev) {
        // Same call as buildNoteModel, except that the sixth argument is true instead of false.
        return DataModel.copy((DataModel) _prev, true, null, true, online.lihon.tiktok.R.raw.icon_music_note_s_alt_slash, null, true, false, false, 210);
    }

    @Override
    public final Object invoke(Object _prev) {
        switch (index) {
            case 0:
                return loadEmptyExtras(this, _prev);
            case 1:
                return buildNoteModel(this, _prev);
            case 2:
                return buildNoteModelWithFlag(this, _prev);
            default:
                return null;
        }
    }
}
