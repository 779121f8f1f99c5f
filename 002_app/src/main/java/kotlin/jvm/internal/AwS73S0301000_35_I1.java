/*
 * Bundles four zero-argument lambda bodies into one Function0 class; each captures up to three
 * objects and one int, and switchIndex chooses the body. Bodies 0 and 3 build a log line from a
 * StringBuilderUtils obtain/release pair and return the text. Body 1 creates a CoverageView,
 * registers the parent as a status listener and adds the view to it. Body 2 tells the motion
 * listener about a model change and then logs the applied effect.
 */
package kotlin.jvm.internal;

import app.ui.CoverageConfig;
import app.ui.CoverageParent;
import app.ui.CoverageView;
import app.ui.EcSimpleTabInitialTabResult;
import app.ui.EcSimpleTabLogger;
import app.ui.EffectItem8;
import app.ui.EffectPanelState3;
import app.ui.EventLogger30;
import app.ui.LambdaBase;
import app.ui.ListUtils3;
import app.ui.MotionViewListener;
import app.ui.SearchTabController;
import app.ui.StringBuilderUtils;
import app.ui.TabType2;
import app.ui.TextMotionPresenter;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;

import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextMotionModel;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class AwS73S0301000_35_I1 extends LambdaBase implements Function0 {
    // Selects which lambda body invoke() runs.
    public final int switchIndex;
    /**
     * A Rect in body 0, a Context in 1, a TextMotionPresenter in 2 and a TabType2 in 3; each body
     * casts it back to that type.
     */
    public Object primaryArg;
    /**
     * Captured int: the screen area in body 0, the view's int argument in 1, the effect position
     * in 2 and the tab index in 3.
     */
    public int index;
    public Object secondaryArg;
    public Object tertiaryArg;

    @Override
    public final Object invoke() {
        // Indexes outside 0 to 3 return null.
        switch (this.switchIndex) {
            case 0:
                return invoke$0(this);
            case 1:
                return invoke$1(this);
            case 2:
                return invoke$2(this);
            case 3:
                return invoke$3(this);
            default:
                return null;
        }
    }

    /**
     * Describes the start of a coverage check. The Rect is printed through its own toString,
     * followed by width x height; a Rect(0, 0, 1080, 1920) adds "screenSize=1080x1920".
     */
    public static final Object invoke$0(AwS73S0301000_35_I1 this$0) {
        StringBuilder appendLog = StringBuilderUtils.obtain()
                .append("checkCoverage start: screenRect=").append((Rect) this$0.primaryArg)
                .append(", screenSize=").append(((Rect) this$0.primaryArg).width()).append('x').append(((Rect) this$0.primaryArg).height())
                .append(", screenArea=").append(this$0.index)
                .append(", childrenCount=").append(((List) this$0.secondaryArg).size())
                .append(", threshold=").append(((CoverageConfig) this$0.tertiaryArg).settings.viewportCoverageThreshold);
        String msg = StringBuilderUtils.release(appendLog);
        return msg;
    }

    /**
     * Creates a child coverage view and returns it. The parent is registered as a listener on the
     * child's status before addView, so it is already listening when the child is attached.
     */
    public static final Object invoke$1(AwS73S0301000_35_I1 this$0) {
        CoverageView createChild = new CoverageView((Context) this$0.primaryArg, (AttributeSet) this$0.secondaryArg, this$0.index);
        CoverageParent coverageParent = (CoverageParent) this$0.tertiaryArg;
        if (coverageParent != null) {
            createChild.getStatusDelegate().listeners().add(coverageParent);
        }
        ((CoverageParent) this$0.tertiaryArg).addView(createChild);
        return createChild;
    }

    /**
     * The listener is notified first, and the log call comes after it.
     */
    public static final Object invoke$2(AwS73S0301000_35_I1 this$0) {
        MotionViewListener motionViewListener = ((TextMotionPresenter) this$0.primaryArg).viewListener;
        if (motionViewListener != null) {
            motionViewListener.onModelChanged((TextMotionModel) this$0.secondaryArg);
        }
        List<EffectItem8> list = ((EffectPanelState3) ((TextMotionPresenter) this$0.primaryArg).getPanelState()).effects;
        String str = null;
        // A null effect list or a missing entry leaves the key null, and the log call still goes
        // ahead with a null key.
        EffectItem8 effectItem8 = list != null ? (EffectItem8) ListUtils3.getOrNull(this$0.index, list) : null;
        if (effectItem8 != null) {
            str = effectItem8.key;
        }
        EventLogger30 textMobService4 = ((TextMotionPresenter) this$0.primaryArg).getTextMobService4();
        // When there is no logging service, nothing is logged.
        if (textMobService4 != null) {
            textMobService4.logEffectApplied(((TextMotionPresenter) this$0.primaryArg).stickerModel, str, ((Effect) this$0.tertiaryArg).getResourceId());
        }
        return Unit.INSTANCE;
    }

    /**
     * Describes a tab being applied. It lists the tab name, the captured index, the tab types and
     * the index the search view model currently holds, so the last two can be compared.
     */
    public static final Object invoke$3(AwS73S0301000_35_I1 this$0) {
        StringBuilder appendLog = StringBuilderUtils.obtain()
                .append("ui_apply_success current=").append(((TabType2) this$0.primaryArg).getTabName())
                .append(" index=").append(this$0.index)
                .append(" tabs=").append(EcSimpleTabLogger.typesToString(((EcSimpleTabInitialTabResult) this$0.secondaryArg).tabs))
                .append(" viewModelIndex=").append(((SearchTabController) this$0.tertiaryArg).searchVm.selectedIndex.getValue());
        String msg = StringBuilderUtils.release(appendLog);
        return msg;
    }

    public AwS73S0301000_35_I1(Rect rect, int i2, List list, CoverageConfig coverageConfig, int i3) {
        // Passes 0 to LambdaBase, the same number of arguments invoke takes.
        super(0);
        this.switchIndex = i3;
        this.primaryArg = rect;
        this.index = i2;
        this.secondaryArg = list;
        this.tertiaryArg = coverageConfig;
    }

    public AwS73S0301000_35_I1(Context context, AttributeSet attributeSet, int i2, CoverageParent coverageParent, int i3) {
        super(0);
        this.switchIndex = i3;
        this.primaryArg = context;
        this.secondaryArg = attributeSet;
        this.index = i2;
        this.tertiaryArg = coverageParent;
    }

    public AwS73S0301000_35_I1(TextMotionPresenter textMotionPresenter, TextMotionModel textMotionModel, int i2, Effect effect, int i3) {
        super(0);
        this.switchIndex = i3;
        this.primaryArg = textMotionPresenter;
        this.secondaryArg = textMotionModel;
        this.index = i2;
        this.tertiaryArg = effect;
    }

    public AwS73S0301000_35_I1(TabType2 tabType2, int i2, EcSimpleTabInitialTabResult ecSimpleTabInitialTabResult, SearchTabController searchTabController, int i3) {
        super(0);
        this.switchIndex = i3;
        this.primaryArg = tabType2;
        this.index = i2;
        this.secondaryArg = ecSimpleTabInitialTabResult;
        this.tertiaryArg = searchTabController;
    }
}
