/*
 * Holds twenty-eight one-argument lambda bodies that all capture a single String, and invoke
 * chooses one by caseIndex. The argument's type depends on the case. Some cases return an updated
 * copy of a state object, some write the string into a mutable state, map or ResultHolder and
 * return Unit, and many only log a message ending with the string. Callers must pass the type the
 * chosen case casts to, or the cast throws ClassCastException. An index outside 0 to 27 makes
 * invoke return null without touching the argument.
 */
package kotlin.jvm.internal;

import app.ApiComponent;
import app.ui.ComponentMarker2;
import app.ui.ConfigState2;
import app.ui.EditState3;
import app.EffectListUpdater;
import app.ui.EffectState6;
import app.ui.EffectState7;
import app.ui.FilterMode2;
import app.ui.FilterStatus;
import app.LambdaBase;
import app.ResourceInfo;
import app.ResultHolder;
import app.ui.SearchSource2;
import app.SourceHolder;
import app.StringBuilderUtils;
import app.TemplateRef;
import app.ui.ValueHolder5;

import com.ss.android.ugc.aweme.shortvideo.effectdiscover.EffectDiscoverPanelState;
import com.ss.android.ugc.effectmanager.effect.model.net.EffectListResponse;
import com.ss.android.ugc.gamora.recorder.sticker.templateeffect.MobileEffectBeanData;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class AwS44S1000000_20_I1 extends LambdaBase
        implements Function1 {
    /**
     * Fixed at construction and valid from 0 to 27.
     */
    public final int caseIndex;
    /**
     * The only captured value, read by every case. It is public and non-final, so assigning it
     * before invoke changes what that call uses.
     */
    public String value;


    // Runs the lambda body chosen by the case index given at construction.
    @Override
    public final Object invoke(final Object p1) {
        switch (this.caseIndex) {
            case 0:
                return invokeCase0(this, p1);
            case 1:
                return invokeCase1(this, p1);
            case 2:
                return invokeCase2(this, p1);
            case 3:
                return invokeCase3(this, p1);
            case 4:
                return invokeCase4(this, p1);
            case 5:
                return invokeCase5(this, p1);
            case 6:
                return invokeCase6(this, p1);
            case 7:
                return invokeCase7(this, p1);
            case 8:
                return invokeCase8(this, p1);
            case 9:
                return invokeCase9(this, p1);
            case 10:
                return invokeCase10(this, p1);
            case 11:
                return invokeCase11(this, p1);
            case 12:
                return invokeCase12(this, p1);
            case 13:
                return invokeCase13(this, p1);
            case 14:
                return invokeCase14(this, p1);
            case 15:
                return invokeCase15(this, p1);
            case 16:
                return invokeCase16(this, p1);
            case 17:
                return invokeCase17(this, p1);
            case 18:
                return invokeCase18(this, p1);
            case 19:
                return invokeCase19(this, p1);
            case 20:
                return invokeCase20(this, p1);
            case 21:
                return invokeCase21(this, p1);
            case 22:
                return invokeCase22(this, p1);
            case 23:
                return invokeCase23(this, p1);
            case 24:
                return invokeCase24(this, p1);
            case 25:
                return invokeCase25(this, p1);
            case 26:
                return invokeCase26(this, p1);
            case 27:
                return invokeCase27(this, p1);
            // Any other index yields null and leaves the argument untouched.
            default:
                return null;
        }
    }

    /**
     * One constructor serves every case, since each case needs only the string.
     */
    public AwS44S1000000_20_I1(final String value, final int caseIndex) {
        this.caseIndex = caseIndex;
        super(1);
        this.value = value;
    }

    /**
     * Expects an EffectState6 and returns the result of copyWith$default rather than Unit, with
     * the string in the first parameter position; case 5 makes the identical call.
     */
    public static final Object invokeCase0(final AwS44S1000000_20_I1 effectTemplateAction, final Object o) {
        return EffectState6.copyWith$default((EffectState6) o, effectTemplateAction.value, null, null, null, null, null, null, null, null, 0L, null, null, null, null, 4194301);
    }

    /**
     * Puts the string in the seventh position and the literal "manual" in the eighth, with a
     * different trailing integer from case 0.
     */
    public static final Object invokeCase1(final AwS44S1000000_20_I1 effectTemplateAction, final Object o) {
        return EffectState6.copyWith$default((EffectState6) o, null, null, null, null, null, null, effectTemplateAction.value, "manual", null, 0L, null, null, null, null, 4169727);
    }

    /**
     * Only logs the schema message with the string appended as its content; the argument is
     * ignored, as in every logging case below.
     */
    public static final Object invokeCase10(final AwS44S1000000_20_I1 effectTemplateAction, final Object o) {
        StringBuilderUtils.log(StringBuilderUtils.get().append("Invalid schema: missing required parameter 'biz' or 'url'. Schema content: ").append(effectTemplateAction.value));
        return Unit.INSTANCE;
    }

    /**
     * Logs that the element with this id is flattened and has no standalone View.
     */
    public static final Object invokeCase11(final AwS44S1000000_20_I1 effectTemplateAction, final Object o) {
        StringBuilderUtils.log(StringBuilderUtils.get().append("findViewByElementId: '").append(effectTemplateAction.value).append("' is flattened, no standalone View."));
        return Unit.INSTANCE;
    }

    /**
     * The argument must be a ResourceInfo; its id and the captured string go to Intrinsics.LJFF,
     * whose result is returned as it is.
     */
    public static final Object invokeCase12(final AwS44S1000000_20_I1 effectTemplateAction, final Object o) {
        return Intrinsics.LJFF(((ResourceInfo) o).id, effectTemplateAction.value);
    }

    /**
     * Builds a new TemplateRef from the string on each call and ignores the argument.
     */
    public static final Object invokeCase13(final AwS44S1000000_20_I1 effectTemplateAction, final Object o) {
        final String value = effectTemplateAction.value;
        return new TemplateRef(value);
    }

    /**
     * Expects a Map and stores the string under "placeholderPath"; as with any Map.put, an earlier
     * value under that key is replaced.
     */
    public static final Object invokeCase14(final AwS44S1000000_20_I1 effectTemplateAction, final Object o) {
        ((Map) o).put("placeholderPath", effectTemplateAction.value);
        return Unit.INSTANCE;
    }

    public static final Object invokeCase15(final AwS44S1000000_20_I1 effectTemplateAction, final Object o) {
        // The string here is the unrecognised key met while deserializing.
        StringBuilderUtils.log(StringBuilderUtils.get().append("deserialize template, unknown key=").append(effectTemplateAction.value));
        return Unit.INSTANCE;
    }

    /**
     * Logs success of template view creation, naming the string.
     */
    public static final Object invokeCase16(final AwS44S1000000_20_I1 effectTemplateAction, final Object o) {
        StringBuilderUtils.log(StringBuilderUtils.get().append("doCreateTemplateViews success:").append(effectTemplateAction.value));
        return Unit.INSTANCE;
    }

    /**
     * Logs the url for which no local file was found.
     */
    public static final Object invokeCase17(final AwS44S1000000_20_I1 effectTemplateAction, final Object o) {
        StringBuilderUtils.log(StringBuilderUtils.get().append("fetchResourceToLocalFile no local file: url=").append(effectTemplateAction.value));
        return Unit.INSTANCE;
    }

    /**
     * Expects an EffectState7 and replaces only its source; mode, status and revision stay as they
     * were, unlike case 19.
     */
    public static final Object invokeCase18(final AwS44S1000000_20_I1 effectTemplateAction, final Object o) {
        ((EffectState7) o).source = effectTemplateAction.value;
        return Unit.INSTANCE;
    }

    /**
     * Sets five fields together: keyword filter mode, the string as source, IDLE status, a raised
     * revision and a new search source.
     */
    public static final Object invokeCase19(final AwS44S1000000_20_I1 effectTemplateAction, final Object o) {
        final EffectState7 effectState8 = (EffectState7) o;
        effectState8.filterMode = FilterMode2.KEYWORD;
        effectState8.source = effectTemplateAction.value;
        effectState8.status = FilterStatus.IDLE;
        // Raised by one on every call, so two calls with the same string still leave the state at
        // different revisions.
        ++effectState8.revision;
        effectState8.searchSource = SearchSource2.INSTANCE;
        return Unit.INSTANCE;
    }

    /**
     * Expects a ResultHolder, overwrites its data with a MobileEffectBeanData built from the
     * string, and always sets the tag "effect_sdk_extra".
     */
    public static final Object invokeCase2(final AwS44S1000000_20_I1 effectTemplateAction, final Object o) {
        final ResultHolder resultHolder = (ResultHolder) o;
        resultHolder.data = new MobileEffectBeanData(effectTemplateAction.value);
        resultHolder.tag = "effect_sdk_extra";
        return Unit.INSTANCE;
    }

    /**
     * Resets status to IDLE and gives the state a new SourceHolder on each call; the source field
     * itself is left alone.
     */
    public static final Object invokeCase20(final AwS44S1000000_20_I1 effectTemplateAction, final Object o) {
        final EffectState7 effectState9 = (EffectState7) o;
        effectState9.status = FilterStatus.IDLE;
        effectState9.sourceHolder = new SourceHolder(effectTemplateAction.value);
        return Unit.INSTANCE;
    }

    /**
     * Same effect as case 18: only the source changes.
     */
    public static final Object invokeCase21(final AwS44S1000000_20_I1 effectTemplateAction, final Object o) {
        final EffectState7 effectState10 = (EffectState7) o;
        effectState10.source = effectTemplateAction.value;
        return Unit.INSTANCE;
    }

    public static final Object invokeCase22(final AwS44S1000000_20_I1 effectTemplateAction, final Object o) {
        // Logs a template view cache lookup, with the string appended after the message.
        StringBuilderUtils.log(StringBuilderUtils.get().append("getTemplateViewCache: in MynaPreloadUtil ").append(effectTemplateAction.value));
        return Unit.INSTANCE;
    }

    /**
     * Logs the handled action chain, named by the string.
     */
    public static final Object invokeCase23(final AwS44S1000000_20_I1 effectTemplateAction, final Object o) {
        StringBuilderUtils.log(StringBuilderUtils.get().append("Handled custom action chain: ").append(effectTemplateAction.value));
        return Unit.INSTANCE;
    }

    /**
     * Logs the source path that was missing on disk.
     */
    public static final Object invokeCase24(final AwS44S1000000_20_I1 effectTemplateAction, final Object o) {
        StringBuilderUtils.log(StringBuilderUtils.get().append("prepareSourceForAnimax failed: file not exist, src=").append(effectTemplateAction.value));
        return Unit.INSTANCE;
    }

    /**
     * Logs the original source used when resolving gave null.
     */
    public static final Object invokeCase25(final AwS44S1000000_20_I1 effectTemplateAction, final Object o) {
        StringBuilderUtils.log(StringBuilderUtils.get().append("resolveSource yielded null, fallback to original source=").append(effectTemplateAction.value));
        return Unit.INSTANCE;
    }

    /**
     * Logs the key of the removed variable.
     */
    public static final Object invokeCase26(final AwS44S1000000_20_I1 effectTemplateAction, final Object o) {
        StringBuilderUtils.log(StringBuilderUtils.get().append("variableManager removeVariable key: ").append(effectTemplateAction.value));
        return Unit.INSTANCE;
    }

    /**
     * Passes the string first and the EffectListResponse argument second to
     * EffectListUpdater.update.
     */
    public static final Object invokeCase27(final AwS44S1000000_20_I1 effectTemplateAction, final Object o) {
        EffectListUpdater.update(effectTemplateAction.value, (EffectListResponse) o);
        return Unit.INSTANCE;
    }

    /**
     * Wraps the string in a new ValueHolder5 and places it in the ninth position of
     * EditState3.copyWith$default, returning the new state.
     */
    public static final Object invokeCase3(final AwS44S1000000_20_I1 effectTemplateAction, final Object o) {
        final EditState3 editState3 = (EditState3) o;
        return EditState3.copyWith$default(editState3, null, null, null, null, null, null, null, null, new ValueHolder5<String>(effectTemplateAction.value), null, 25165823);
    }

    /**
     * Places the bare string in the first position of the same copy call, with a different
     * trailing integer from case 3.
     */
    public static final Object invokeCase4(final AwS44S1000000_20_I1 effectTemplateAction, final Object o) {
        final EditState3 editState4 = (EditState3) o;
        return EditState3.copyWith$default(editState4, effectTemplateAction.value, null, null, null, null, null, null, null, null, null, 33554429);
    }

    /**
     * Identical to case 0.
     */
    public static final Object invokeCase5(final AwS44S1000000_20_I1 effectTemplateAction, final Object o) {
        final EffectState6 effectState6 = (EffectState6) o;
        return EffectState6.copyWith$default(effectState6, effectTemplateAction.value, null, null, null, null, null, null, null, null, 0L, null, null, null, null, 4194301);
    }

    /**
     * Expects an EffectDiscoverPanelState and builds a copy that passes every field explicitly:
     * searchState, emptySearchString and ui are carried over, and the string becomes the third
     * argument.
     */
    public static final Object invokeCase6(final AwS44S1000000_20_I1 effectTemplateAction, final Object o) {
        final EffectDiscoverPanelState state = (EffectDiscoverPanelState) o;
        final String value = effectTemplateAction.value;
        return state.copy(state.searchState, state.emptySearchString, value, state.ui);
    }

    /**
     * The argument is cast to ComponentMarker2 and then to ApiComponent, so it must implement
     * both; the string goes to handle.
     */
    public static Object invokeCase7(final AwS44S1000000_20_I1 effectTemplateAction, final Object o) {
        ((ApiComponent) (ComponentMarker2) o).handle(effectTemplateAction.value);
        return Unit.INSTANCE;
    }

    /**
     * Returns a ConfigState2 copy with the string in the seventh position; the three boolean
     * positions receive false.
     */
    public static final Object invokeCase8(final AwS44S1000000_20_I1 effectTemplateAction, final Object o) {
        final ConfigState2 configState2 = (ConfigState2) o;
        return ConfigState2.copyWith$default(configState2, null, null, false, false, false, null, effectTemplateAction.value, null, 895);
    }

    /**
     * Logs the source for which no local path came back.
     */
    public static final Object invokeCase9(final AwS44S1000000_20_I1 effectTemplateAction, final Object o) {
        StringBuilderUtils.log(StringBuilderUtils.get().append("resolveSource: forest returned no local path, source=").append(effectTemplateAction.value));
        return Unit.INSTANCE;
    }
}
