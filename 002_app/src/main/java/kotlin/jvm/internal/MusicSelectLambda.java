/*
 * Selects a music track through the CutSpeedClassKey owner in two steps that share one set of
 * captured values. Kind 0 builds a kind 1 copy of itself and hands it, wrapped in a
 * GuideActionLambda, to MainThreadExecutor4.post. Kind 1 asks the owner's select presenter to
 * select the music at the stored index, with the constant 2 and the first flag. It also passes a
 * MusicSelectCallback that carries the callback, the music and all three flags.
 */
package kotlin.jvm.internal;

import app.ui.CutSpeedClassKey;
import app.LambdaBase;
import app.ui.MainThreadExecutor4;
import app.MusicSelectCallback;

import com.ss.android.ugc.aweme.creative.model.music.AVMusic;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class MusicSelectLambda extends LambdaBase implements Function0 {
    // Selects which of the merged lambda bodies invoke runs.
    public final int kind;
    public Object owner;
    public Object music;
    public int index;
    public boolean firstFlag;
    public boolean secondFlag;
    public Object callback;
    public boolean thirdFlag;

    public MusicSelectLambda(CutSpeedClassKey owner, AVMusic music, int index, boolean firstFlag, Function1 callback, boolean secondFlag, boolean thirdFlag, int kind) {
        super(0);
        this.kind = kind;
        this.owner = owner;
        this.music = music;
        this.index = index;
        this.firstFlag = firstFlag;
        this.callback = callback;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
    }

    @Override
    public final Object invoke() {
        switch(this.kind) {
            case 0:
                CutSpeedClassKey key = (CutSpeedClassKey)this.owner;
                MusicSelectLambda selectTask = new MusicSelectLambda(key, (AVMusic)this.music, this.index, this.firstFlag, (Function1)this.callback, this.secondFlag, this.thirdFlag, 1);
                // Invoking kind 0 does not select anything itself. The selection happens in the
                // kind 1 copy handed to post.
                MainThreadExecutor4.post(new GuideActionLambda(key, selectTask, 23));
                return Unit.INSTANCE;
            case 1:
                boolean flag = this.firstFlag;
                ((CutSpeedClassKey)this.owner).getSelectPresenter().select((AVMusic)this.music, this.index, 2, flag, new MusicSelectCallback((CutSpeedClassKey)this.owner, flag, (Function1)this.callback, (AVMusic)this.music, this.secondFlag, this.thirdFlag));
                return Unit.INSTANCE;
            default:
                return null;
        }
    }
}
