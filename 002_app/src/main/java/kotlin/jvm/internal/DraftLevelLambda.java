/*
 * Packs three deferred no-argument actions into one Function0. A constructor stores a receiver, an
 * int and a payload together with switch_id. Later, invoke() dispatches on switch_id to a static
 * handler that casts receiver and payload back to the types that constructor took. Id 0 pushes a
 * manual quality level to a video quality manager's gear center, while ids 1 and 2 pass an index
 * and a draft item to a draft box view holder's action handler. The id given at construction must
 * match the constructor used, because each handler casts without checking.
 */
package kotlin.jvm.internal;

import app.ui.DraftActionHandler;
import app.ui.DraftItem2;
import common.LambdaBase;
import app.ui.LevelSwitchReason;

import com.ss.android.ugc.aweme.tools.draft.draftbox.viewholders.DraftBoxNormalItemViewHolder;
import com.ss.android.ugc.aweme.tools.draft.draftbox.viewholders.DraftBoxTaskItemViewHolder;
import com.ss.solution.gear_center.LyraxGearCenterImpl;
import com.ss.solution.gear_center.LyraxManualLevelSource;
import com.ss.ttlivestreamer.livestreamv2.videoquality.controler.VideoQualityStrategyManagerV2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class DraftLevelLambda extends LambdaBase implements Function0 {
    public int value;
    public Object receiver;
    public Object payload;
    /**
     * Chooses the handler in invoke(); only 0, 1 and 2 have one, and any other value makes
     * invoke() return null.
     */
    public final int switch_id;

    /**
     * Used with id 0: i becomes the level passed to setManualLevel, and the reason in payload
     * picks its source.
     */
    public DraftLevelLambda(VideoQualityStrategyManagerV2 videoQualityStrategyManagerV2, int i, LevelSwitchReason levelSwitchReason, int id) {
        super(0);
        this.switch_id = id;
        this.receiver = videoQualityStrategyManagerV2;
        this.value = i;
        this.payload = levelSwitchReason;
    }

    public DraftLevelLambda(DraftBoxTaskItemViewHolder draftBoxTaskItemViewHolder, int i, DraftItem2 draftItem, int id) {
        super(0);
        this.switch_id = id;
        this.receiver = draftBoxTaskItemViewHolder;
        this.value = i;
        this.payload = draftItem;
    }

    public DraftLevelLambda(DraftBoxNormalItemViewHolder draftBoxNormalItemViewHolder, int i, DraftItem2 draftItem, int id) {
        super(0);
        this.switch_id = id;
        this.receiver = draftBoxNormalItemViewHolder;
        this.value = i;
        this.payload = draftItem;
    }

    /**
     * Does nothing when the manager has no gear center, and returns Unit either way. For example,
     * a USER_SELECT reason with value 3 calls setManualLevel(3, Selected), while any reason other
     * than USER_SELECT or MANUAL_PROBE_APPLY falls back to Default.
     */
    public static final Object applyManualLevel(DraftLevelLambda lambda) {
        VideoQualityStrategyManagerV2 manager = (VideoQualityStrategyManagerV2) lambda.receiver;
        LyraxGearCenterImpl lyraxGearCenterImpl = manager.gearCenter;
        if (lyraxGearCenterImpl != null) {
            // Map the switch reason to the gear center's manual level source
            LyraxManualLevelSource source;
            switch ((LevelSwitchReason) lambda.payload) {
                case USER_SELECT:
                    source = LyraxManualLevelSource.Selected;
                    break;
                case MANUAL_PROBE_APPLY:
                    source = LyraxManualLevelSource.ManualProbe;
                    break;
                default:
                    source = LyraxManualLevelSource.Default;
                    break;
            }
            lyraxGearCenterImpl.setManualLevel(lambda.value, source);
        }
        return Unit.INSTANCE;
    }

    /**
     * Skips the call when the task view holder has no action handler attached; value and the draft
     * item are passed through unchanged.
     */
    public static final Object handleTaskItem(DraftLevelLambda lambda) {
        DraftActionHandler draftActionHandler = ((DraftBoxTaskItemViewHolder) lambda.receiver).getTaskActionHandler();
        if (draftActionHandler != null) {
            draftActionHandler.handleItem(lambda.value, (DraftItem2) lambda.payload);
        }
        return Unit.INSTANCE;
    }

    /**
     * Follows the same steps as handleTaskItem, but reads the normal view holder's handler.
     */
    public static final Object handleNormalItem(DraftLevelLambda lambda) {
        DraftActionHandler draftActionHandler = ((DraftBoxNormalItemViewHolder) lambda.receiver).getNormalActionHandler();
        if (draftActionHandler != null) {
            draftActionHandler.handleItem(lambda.value, (DraftItem2) lambda.payload);
        }
        return Unit.INSTANCE;
    }

    /**
     * Returns the handler's Unit for ids 0 to 2, and null for any other id.
     */
    @Override
    public final Object invoke() {
        switch (this.switch_id) {
            case 0:
                return applyManualLevel(this);
            case 1:
                return handleTaskItem(this);
            case 2:
                return handleNormalItem(this);
            default:
                return null;
        }
    }
}
