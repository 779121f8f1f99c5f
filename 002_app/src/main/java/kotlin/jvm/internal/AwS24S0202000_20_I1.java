/*
 * Adapts two one-argument callbacks into a single Function1, and the variant picks the body.
 * Variant 0 receives a FilterPanelState and returns a copy that carries a new EditOperation built
 * from the two stored EditItems. Variant 1 receives a Boolean, flags the stored edit model as a
 * quick publish, runs the stored callback, may launch a background save and always reports a save
 * type. Both bodies share index and count but use them differently.
 */
package kotlin.jvm.internal;

import app.CoroutineDispatchers;
import app.CoroutineLauncher;
import app.CoroutineScopeFactory;
import app.ui.EditItem;
import app.ui.EditOperation;
import app.ExperimentFlags;
import app.FilterPanelState;
import app.LambdaBase;
import app.ui.SaveCoroutine;
import app.SaveLocalHelper;
import app.ValueBox;

import com.ss.android.ugc.aweme.creative.model.edit.EditSaveLocalModel;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class AwS24S0202000_20_I1 extends LambdaBase implements Function1 {
    public final int variant;
    public Object source;
    public Object target;
    /**
     * Variant 0 only compares index with count; variant 1 passes both on to the save job and to
     * the report.
     */
    public int index;
    public int count;

    public AwS24S0202000_20_I1(EditItem first, EditItem second, int index, int count, int variant) {
        super(1);
        this.variant = variant;
        this.source = first;
        this.target = second;
        this.index = index;
        this.count = count;
    }

    public AwS24S0202000_20_I1(VideoPublishEditModel model, Function0 onSave, int index, int count, int variant) {
        super(1);
        this.variant = variant;
        this.source = model;
        this.target = onSave;
        this.index = index;
        this.count = count;
    }

    public static final Object invokeFilterPanel(kotlin.jvm.internal.AwS24S0202000_20_I1 self, Object obj) {
        // The operation's flag is index <= count: index 2 with count 5 gives true, and index 6
        // gives false.
        return FilterPanelState.copy((FilterPanelState)obj, false, null, null, new ValueBox<>(new EditOperation((EditItem)self.source, (EditItem)self.target, self.index <= self.count)), 7);
    }

    public static final Object invokeSaveLocal(kotlin.jvm.internal.AwS24S0202000_20_I1 self, Object obj) {
        String saveType;
        // Unboxing throws if the argument is null or not a Boolean.
        boolean b = (Boolean)obj;
        EditSaveLocalModel editSaveLocalModel = ((VideoPublishEditModel)self.source).creativeModel.editSaveLocalModel;
        // The model flags are set before the callback runs, so the callback already sees them.
        editSaveLocalModel.isFromQuickPublish = true;
        editSaveLocalModel.isQuickPostAsStory = b;
        ((Function0)self.target).invoke();
        // A save is launched when the experiment is off or when posting as a story; with the
        // experiment on and b false, no save starts, yet the report still says post_to_save.
        if (!ExperimentFlags.isEnabled() || b) {
            SaveCoroutine saveCoroutine = new SaveCoroutine((VideoPublishEditModel)self.source, "save", self.index, self.count, null);
            CoroutineLauncher.launch(CoroutineScopeFactory.create(CoroutineDispatchers.background), null, null, saveCoroutine, 3);
            if (b) {
                saveType = "story_to_save";
            } else {
                saveType = "post_to_save";
            }
        } else {
            saveType = "post_to_save";
        }
        SaveLocalHelper.report(self.index, self.count, (VideoPublishEditModel)self.source, "save", saveType);
        return Unit.INSTANCE;
    }

    // Runs the lambda body selected by variant.
    @Override
    public final Object invoke(Object o) {
        switch (variant) {
            case 0:
                return invokeFilterPanel(this, o);
            case 1:
                return invokeSaveLocal(this, o);
            default:
                return null;
        }
    }
}
