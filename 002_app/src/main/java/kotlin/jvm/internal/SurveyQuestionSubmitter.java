/*
 * A two-argument callback that calls SurveyQuestionPanel.submitAnswer again with every value
 * captured at construction, plus the _008Z received as the first argument. The second argument
 * must be a Number, but its value is not passed on. Both int flags go through
 * ChangedFlags.normalize, and flagsA has its lowest bit set first. All four case bodies make the
 * identical call, so caseIndex values 0 through 3 behave the same and any other value returns
 * null.
 */
package kotlin.jvm.internal;

import X._008Z;
import app.ui.ChangedFlags;
import app.ui.LambdaBase;
import app.ui.SurveyQuestionPanel;

import com.ss.android.ugc.aweme.feed.model.survey.Question;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public class SurveyQuestionSubmitter extends LambdaBase implements Function2 {
    public final int caseIndex;
    public Object question;
    public Object onDismiss;
    public Object onSelected;
    public Object surveyService;
    public Object onError;
    public Object onSubmitted;
    public String surveyId;
    public String answerText;
    public long timestamp;
    public int position;
    public int answerIndex;
    public boolean multiSelect;
    /**
     * Stored raw. The lowest-bit adjustment is recomputed at each call, so repeated invocations
     * always start from the same stored value.
     */
    public int flagsA;
    public int flagsB;

    /**
     * super(2) matches the Function2 arity. Arguments map in order: panel to surveyService, then
     * surveyId, position, question, answerIndex, timestamp, answerText and multiSelect. The three
     * Function1 callbacks become onSelected, onSubmitted and onError, the Function0 becomes
     * onDismiss, then come flagsA, flagsB and finally caseIndex.
     */
    public SurveyQuestionSubmitter(SurveyQuestionPanel surveyQuestionPanel, String string2, int n, Question question, int n2, long l, String string3, boolean bl, Function1 function1, Function1 function12, Function1 function13, Function0 function0, int n3, int n4, int n5) {
        super(2);
        this.caseIndex = n5;
        this.surveyService = surveyQuestionPanel;
        this.surveyId = string2;
        this.position = n;
        this.question = question;
        this.answerIndex = n2;
        this.timestamp = l;
        this.answerText = string3;
        this.multiSelect = bl;
        this.onSelected = function1;
        this.onSubmitted = function12;
        this.onError = function13;
        this.onDismiss = function0;
        this.flagsA = n3;
        this.flagsB = n4;
    }

    public static final Object invoke$0(SurveyQuestionSubmitter surveyQuestionSubmitter, Object object, Object object2) {
        // The first argument is cast to _008Z and passed as the last object argument before the
        // flags; any other type throws ClassCastException before submitAnswer runs. Worked flag
        // example: flagsA 6 becomes 6|1 = 7 before normalize, and flagsA 7 stays 7, so the low bit
        // is on in both cases.
        _008Z composer = (_008Z)object;
        ((Number)object2).intValue();
        ((SurveyQuestionPanel)surveyQuestionSubmitter.surveyService).submitAnswer(surveyQuestionSubmitter.surveyId, surveyQuestionSubmitter.position, (Question)surveyQuestionSubmitter.question, surveyQuestionSubmitter.answerIndex, surveyQuestionSubmitter.timestamp, surveyQuestionSubmitter.answerText, surveyQuestionSubmitter.multiSelect, (Function1)surveyQuestionSubmitter.onSelected, (Function1)surveyQuestionSubmitter.onSubmitted, (Function1)surveyQuestionSubmitter.onError, (Function0)surveyQuestionSubmitter.onDismiss, composer, ChangedFlags.normalize(surveyQuestionSubmitter.flagsA | 1), ChangedFlags.normalize(surveyQuestionSubmitter.flagsB));
        return Unit.INSTANCE;
    }

    /**
     * Identical to case 0; nothing in this body depends on caseIndex.
     */
    public static final Object invoke$1(SurveyQuestionSubmitter surveyQuestionSubmitter, Object object, Object object2) {
        _008Z composer = (_008Z)object;
        ((Number)object2).intValue();
        ((SurveyQuestionPanel)surveyQuestionSubmitter.surveyService).submitAnswer(surveyQuestionSubmitter.surveyId, surveyQuestionSubmitter.position, (Question)surveyQuestionSubmitter.question, surveyQuestionSubmitter.answerIndex, surveyQuestionSubmitter.timestamp, surveyQuestionSubmitter.answerText, surveyQuestionSubmitter.multiSelect, (Function1)surveyQuestionSubmitter.onSelected, (Function1)surveyQuestionSubmitter.onSubmitted, (Function1)surveyQuestionSubmitter.onError, (Function0)surveyQuestionSubmitter.onDismiss, composer, ChangedFlags.normalize(surveyQuestionSubmitter.flagsA | 1), ChangedFlags.normalize(surveyQuestionSubmitter.flagsB));
        return Unit.INSTANCE;
    }

    public static final Object invoke$2(SurveyQuestionSubmitter surveyQuestionSubmitter, Object object, Object object2) {
        _008Z composer = (_008Z)object;
        ((Number)object2).intValue();
        ((SurveyQuestionPanel)surveyQuestionSubmitter.surveyService).submitAnswer(surveyQuestionSubmitter.surveyId, surveyQuestionSubmitter.position, (Question)surveyQuestionSubmitter.question, surveyQuestionSubmitter.answerIndex, surveyQuestionSubmitter.timestamp, surveyQuestionSubmitter.answerText, surveyQuestionSubmitter.multiSelect, (Function1)surveyQuestionSubmitter.onSelected, (Function1)surveyQuestionSubmitter.onSubmitted, (Function1)surveyQuestionSubmitter.onError, (Function0)surveyQuestionSubmitter.onDismiss, composer, ChangedFlags.normalize(surveyQuestionSubmitter.flagsA | 1), ChangedFlags.normalize(surveyQuestionSubmitter.flagsB));
        return Unit.INSTANCE;
    }

    public static final Object invoke$3(SurveyQuestionSubmitter surveyQuestionSubmitter, Object object, Object object2) {
        _008Z composer = (_008Z)object;
        ((Number)object2).intValue();
        ((SurveyQuestionPanel)surveyQuestionSubmitter.surveyService).submitAnswer(surveyQuestionSubmitter.surveyId, surveyQuestionSubmitter.position, (Question)surveyQuestionSubmitter.question, surveyQuestionSubmitter.answerIndex, surveyQuestionSubmitter.timestamp, surveyQuestionSubmitter.answerText, surveyQuestionSubmitter.multiSelect, (Function1)surveyQuestionSubmitter.onSelected, (Function1)surveyQuestionSubmitter.onSubmitted, (Function1)surveyQuestionSubmitter.onError, (Function0)surveyQuestionSubmitter.onDismiss, composer, ChangedFlags.normalize(surveyQuestionSubmitter.flagsA | 1), ChangedFlags.normalize(surveyQuestionSubmitter.flagsB));
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Every case makes the same call, so editing one body without the others would make
        // behaviour depend on which caseIndex a creator passed.
        switch (this.caseIndex) {
            case 0: {
                return invoke$0(this, object, object2);
            }
            case 1: {
                return invoke$1(this, object, object2);
            }
            case 2: {
                return invoke$2(this, object, object2);
            }
            case 3: {
                return invoke$3(this, object, object2);
            }
        }
        return null;
    }
}
