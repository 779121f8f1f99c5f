/*
 * Carries an inspiration session id and a tag id and, depending on caseId, writes both into a
 * parameter builder, a copy of a card state, or bot data. Cases 0 and 4 are identical; cases 1 and
 * 2 return a new CardState6 instead of Unit.
 */
package kotlin.jvm.internal;

import app.ui.LambdaBase;
import app.ui.ParamBuilder2;
import app.ui.CardState6;
import app.ui.ParamKeys;
import app.ui.InspirationTagInfo;
import app.ui.VolumeLevel;

import com.ss.android.ugc.aweme.tako.router.model.CsiBotData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class InspirationTagAction extends LambdaBase implements Function1 {
    public final int caseId;
    /**
     * Both ids are stored as given and never checked here.
     */
    public String inspirationSessionId;
    public String tagId;

    public InspirationTagAction(String inspirationSessionId, String tagId, int caseId) {
        super(1);
        this.caseId = caseId;
        this.inspirationSessionId = inspirationSessionId;
        this.tagId = tagId;
    }

    public static final Object buildParams(InspirationTagAction action, Object o) {
        ParamBuilder2 builder = (ParamBuilder2) o;
        ParamKeys.Companion.getClass();
        // The keys come from ParamKeys statics; cases 0 and 4 add the same two entries.
        builder.withParam(ParamKeys.INSPIRATION_SESSION_ID, action.inspirationSessionId);
        builder.withParam(ParamKeys.TAG_ID, action.tagId);
        return Unit.INSTANCE;
    }

    public static final Object updateCardLowVolume(InspirationTagAction action, Object o) {
        // Marks the tag info with true and sets LOW_VOLUME, using the given state object as the
        // base of the copy.
        return CardState6.copy((CardState6) o, false, false, new InspirationTagInfo(action.inspirationSessionId, true, action.tagId), null, null, VolumeLevel.LOW_VOLUME, null, 72);
    }

    public static final Object updateCard(InspirationTagAction action, Object o) {
        // Unlike case 1, the tag info flag is false, no volume level is passed, and the last copy
        // argument differs too.
        return CardState6.copy((CardState6) o, false, false, new InspirationTagInfo(action.inspirationSessionId, false, action.tagId), null, null, null, null, 123);
    }

    public static final Object applyToBotData(InspirationTagAction action, Object o) {
        CsiBotData data = (CsiBotData) o;
        // Mutates the bot data in place rather than returning a copy, then returns Unit.
        data.setInspirationSessionId(action.inspirationSessionId);
        data.setTagId(action.tagId);
        return Unit.INSTANCE;
    }

    public static final Object buildParamsAlt(InspirationTagAction action, Object o) {
        ParamBuilder2 builder = (ParamBuilder2) o;
        ParamKeys.Companion.getClass();
        builder.withParam(ParamKeys.INSPIRATION_SESSION_ID, action.inspirationSessionId);
        builder.withParam(ParamKeys.TAG_ID, action.tagId);
        return Unit.INSTANCE;
    }

    // Runs the lambda body selected by caseId.
    @Override
    public final Object invoke(Object o) {
        // Cases 1 and 2 return the copied state, so callers that use the result get the new
        // CardState6.
        switch (caseId) {
            case 0:
                return buildParams((InspirationTagAction) this, o);
            case 1:
                return updateCardLowVolume((InspirationTagAction) this, o);
            case 2:
                return updateCard((InspirationTagAction) this, o);
            case 3:
                return applyToBotData((InspirationTagAction) this, o);
            case 4:
                return buildParamsAlt((InspirationTagAction) this, o);
            default:
                return null;
        }
    }
}
