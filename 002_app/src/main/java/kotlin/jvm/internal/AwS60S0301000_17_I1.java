/*
 * Bundles three no-argument callbacks into one Function0 class selected by $t. Cases 0 and 2 check
 * that the "interact" live resource is installed for an Activity and hand i3, l1 and l2 to an
 * install callback. Case 1 runs a Function0 when a settings value equals i3.
 */
package kotlin.jvm.internal;

import app.ui.BluetoothInstallCallback;
import app.ui.FeatureFlags80;
import app.ui.InstallCallbackB;
import app.ui.InteractSettings;
import common.LambdaBase;
import app.ui.LiveResourceInstaller;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class AwS60S0301000_17_I1 extends LambdaBase implements Function0 {
    public final int $t; // 模式标识
    public Object l0;
    public int i3;
    public Object l1;
    public Object l2;

    @Override
    public final Object invoke() {
        switch ($t) {
            case 0: return invoke$0(this);
            case 1: return invoke$1(this);
            case 2: return invoke$2(this);
        }
        // An unknown $t returns null.
        return null;
    }

    /** 先检查 interact 资源安装，再由回调继续处理 */
    public static final Object invoke$0(AwS60S0301000_17_I1 self) {
        Unit u = Unit.INSTANCE;
        Activity it = (Activity) self.l0;
        LiveResourceInstaller.LiveResource
                .checkInstall(it, "interact", new BluetoothInstallCallback(it, self.i3, (Function1) self.l1, (Function0) self.l2));
        return u;
    }

    /** 当前设置档位匹配时执行操作 */
    public static final Object invoke$1(AwS60S0301000_17_I1 self) {
        Unit u = Unit.INSTANCE;
        boolean inEdit = (Boolean) self.l0;
        InteractSettings settings = (InteractSettings) self.l1;
        // An exit edit compares i3 with editExitApi, and otherwise with editPreviewApi; for
        // example, l0 false with i3 = 2 and editPreviewApi = 2 runs l2.
        if ((inEdit ? settings.editExitApi : settings.editPreviewApi) == self.i3)
            ((Function0) self.l2).invoke();
        return u;
    }

    public AwS60S0301000_17_I1(Boolean isExit, InteractSettings itemView, int index, Function0 newValue, int caseIndex) {
        super(0);
        this.$t = caseIndex;
        this.l0 = isExit;
        this.l1 = itemView;
        this.i3 = index;
        this.l2 = newValue;
    }

    /** 读取 FeatureFlags 后检查 interact 资源安装，再由回调继续处理 */
    public static final Object invoke$2(AwS60S0301000_17_I1 self) {
        boolean v = FeatureFlags80.enabled;
        Unit u = Unit.INSTANCE;
        Activity activity = (Activity) self.l0;
        // The callback receives i3, then the Function0, then the Function1, and no activity.
        LiveResourceInstaller.LiveResource.checkInstall(activity, "interact", new InstallCallbackB(self.i3, (Function0) self.l2, (Function1) self.l1));
        return u;
    }

    /**
     * Field layout for cases 0 and 2.
     */
    public AwS60S0301000_17_I1(Activity activity, int index, Function1 onNegativeClick, Function0 onClickListener, int caseIndex) {
        super(0);
        this.$t = caseIndex;
        this.l0 = activity;
        this.i3 = index;
        this.l1 = onNegativeClick;
        this.l2 = onClickListener;
    }
}
