/*
 * Wraps an event code, a folder string, a URL name and a callback into a one-argument function.
 * Each of kinds 0, 1 and 2 takes the incoming string, builds an event with EventBuilder8.build and
 * hands the result to the callback. The three kinds behave the same way, and any other kind
 * returns null without calling anything.
 */
package kotlin.jvm.internal;

import app.ui.EventBuilder8;
import app.LambdaBase;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class AwS2S2101000_18_I1 extends LambdaBase implements Function1 {
    public final int kind;
    public Object callback;
    public String artifactFolder;
    public String urlName;
    public int code;

    /**
     * The incoming string goes third in EventBuilder8.build, between artifactFolder and urlName.
     * obj must be a String, or the cast throws.
     */
    public static final Object invoke$0(AwS2S2101000_18_I1 eventArtifactsManager, Object obj) {
        String articleTitle = (String) obj;
        Function1 decodedReaderAccessLog = (Function1) eventArtifactsManager.callback;
        String artifactFolder = eventArtifactsManager.artifactFolder;
        String urlName = eventArtifactsManager.urlName;
        decodedReaderAccessLog.invoke(EventBuilder8.build(eventArtifactsManager.code, artifactFolder, articleTitle, urlName));
        return Unit.INSTANCE;
    }

    public static final Object invoke$1(AwS2S2101000_18_I1 impressionModel, Object obj) {
        String articleTitle = (String) obj;
        Function1 decodedReaderAccessLog = (Function1) impressionModel.callback;
        String artifactFolder = impressionModel.artifactFolder;
        String urlName = impressionModel.urlName;
        decodedReaderAccessLog.invoke(EventBuilder8.build(impressionModel.code, artifactFolder, articleTitle, urlName));
        return Unit.INSTANCE;
    }

    public static final Object invoke$2(AwS2S2101000_18_I1 openMyBillsInternal, Object obj) {
        String it = (String) obj;
        Function1 decodedReaderAccessLog = (Function1) openMyBillsInternal.callback;
        String artifactFolder = openMyBillsInternal.artifactFolder;
        String urlName = openMyBillsInternal.urlName;
        decodedReaderAccessLog.invoke(EventBuilder8.build(openMyBillsInternal.code, artifactFolder, it, urlName));
        return Unit.INSTANCE;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return invoke$0(this, obj);
            case 1:
                return invoke$1(this, obj);
            case 2:
                return invoke$2(this, obj);
            default:
                return null;
        }
    }

    /**
     * Arguments arrive as code, folder, URL name, callback and kind, and are stored in a different
     * order. callback is invoked later without a null check, so it must be non-null.
     */
    public AwS2S2101000_18_I1(int i, String str, String str2, Function1 function1, int i2) {
        super(1);
        this.kind = i2;
        this.callback = function1;
        this.artifactFolder = str;
        this.urlName = str2;
        this.code = i;
    }
}
