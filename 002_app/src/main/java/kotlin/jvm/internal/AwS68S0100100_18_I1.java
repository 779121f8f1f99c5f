/*
 * Packs six small no-argument actions into one Function0 class: the constructor stores a host
 * object, a long id and a typeId, and invoke() switches on typeId to run one static body with this
 * instance. Each body casts host to its own type, so the constructor used must fit the typeId:
 * ModeratorShowController for types 0 to 3, Function1 for 4 and MultiGuestManagePanel for 5. Types
 * 0 and 1 do no work themselves. They post a fresh instance of type 2 or 3 with the same host and
 * id, so the toast bodies run only when that posted action is invoked.
 */
package kotlin.jvm.internal;

import app.ui.CrashReporter;
import app.ui.LambdaBase;
import app.ui.LiveShowServiceHelper;
import app.ui.ModeratorShowController;
import app.ui.MultiGuestManagePanel;
import app.ui.MultiLiveShowService;
import app.ui.ToastUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import webcast.data.multi_guest_play.ShowContent;

public class AwS68S0100100_18_I1 extends LambdaBase implements Function0 {
    /**
     * Fixed at construction; picks which static body invoke() runs.
     */
    public final int typeId;
    public Object host;
    public long contentId;

    /**
     * Type 0 posts a type-2 copy instead of calling showFirstToast now; the same controller and id
     * travel in the copy.
     */
    public static final Object postFirstAction(AwS68S0100100_18_I1 i) {
        CrashReporter reporter = CrashReporter.INSTANCE;
        CrashReporter.post(new AwS68S0100100_18_I1((ModeratorShowController) i.host, i.contentId, 2));
        return Unit.INSTANCE;
    }

    /**
     * Type 1 does the same with a type-3 copy, deferring showSecondToast.
     */
    public static final Object postSecondAction(AwS68S0100100_18_I1 i) {
        CrashReporter reporter = CrashReporter.INSTANCE;
        CrashReporter.post(new AwS68S0100100_18_I1((ModeratorShowController) i.host, i.contentId, 3));
        return Unit.INSTANCE;
    }

    public static final Object showFirstToast(AwS68S0100100_18_I1 i) {
        ModeratorShowController host = (ModeratorShowController) i.host;
        MultiLiveShowService showService = LiveShowServiceHelper.getLiveShowService();
        // With no live show service the content is null, and that null is passed to the nickname
        // lookup unchanged.
        ShowContent content = showService != null ? showService.getContent() : null;
        long contentId = i.contentId;
        // Dereferences host so a null controller fails here with NullPointerException, even though
        // the nickname lookup itself is static.
        host.getClass();
        String message = ModeratorShowController.getUserNickname(content, contentId);
        // Nothing is shown when the lookup finds no nickname for the id.
        if (message != null) {
            ToastUtils.showToast(2131855918, message);
        }
        return Unit.INSTANCE;
    }

    /**
     * Same steps as showFirstToast; only the string resource passed to the toast differs.
     */
    public static final Object showSecondToast(AwS68S0100100_18_I1 i) {
        ModeratorShowController host = (ModeratorShowController) i.host;
        MultiLiveShowService showService = LiveShowServiceHelper.getLiveShowService();
        ShowContent content = showService != null ? showService.getContent() : null;
        long contentId = i.contentId;
        host.getClass();
        String message = ModeratorShowController.getUserNickname(content, contentId);
        if (message != null) {
            ToastUtils.showToast(2131855914, message);
        }
        return Unit.INSTANCE;
    }

    /**
     * Type 4 hands the stored id to the Function1 held in host and ignores what it returns.
     */
    public static final Object invokeCallback(AwS68S0100100_18_I1 i) {
        ((Function1) i.host).invoke(i.contentId);
        return Unit.INSTANCE;
    }

    /**
     * Type 5 drops the id from the panel's guest ids and clears both its selected and checked
     * marks in the gift adapter.
     */
    public static final Object removeGuest(AwS68S0100100_18_I1 i) {
        ((MultiGuestManagePanel) i.host).guestIds.remove(i.contentId);
        ((MultiGuestManagePanel) i.host).getGiftAdapter().updateSelected(i.contentId, false);
        ((MultiGuestManagePanel) i.host).getGiftAdapter().updateChecked(i.contentId, false);
        return Unit.INSTANCE;
    }

    public AwS68S0100100_18_I1(long contentId, Function1 host, int typeId) {
        super(0);
        this.typeId = typeId;
        this.host = host;
        this.contentId = contentId;
    }

    public AwS68S0100100_18_I1(MultiGuestManagePanel host, long contentId, int typeId) {
        super(0);
        this.typeId = typeId;
        this.host = host;
        this.contentId = contentId;
    }

    public AwS68S0100100_18_I1(ModeratorShowController host, long contentId, int typeId) {
        super(0);
        this.typeId = typeId;
        this.host = host;
        this.contentId = contentId;
    }

    // Runs the body selected by typeId.
    @Override
    public final Object invoke() {
        // A typeId outside 0 to 5 returns null instead of Unit and does nothing.
        switch (typeId) {
            case 0:
                return postFirstAction(this);
            case 1:
                return postSecondAction(this);
            case 2:
                return showFirstToast(this);
            case 3:
                return showSecondToast(this);
            case 4:
                return invokeCallback(this);
            case 5:
                return removeGuest(this);
            default:
                return null;
        }
    }
}
