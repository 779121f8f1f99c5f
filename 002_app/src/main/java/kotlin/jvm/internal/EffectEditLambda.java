/*
 * Packs four three-argument callbacks into one class. The constructor stores two captured values
 * and an index, and invoke runs the matching static branch, which casts the stored pair and the
 * call arguments to the types it needs. Index 0 enables an add-video button against a stored
 * limit, index 1 handles an icon click, index 2 reacts to a background-video parse result, and
 * index 3 records a loaded voice-change category. Each of the four constructors supplies the pair
 * for exactly one branch, and a mismatched pair fails at the cast.
 */
package kotlin.jvm.internal;

import app.ui.AiMakeupIconController;
import app.ui.ActionButton2;
import app.ui.BackgroundVideoPanel;
import shared.DialogDismisser;
import app.ui.EditPage;
import app.ui.EffectImageLoader3;
import app.ui.EffectImageOptions;
import app.ui.EffectImageRequest;
import app.ui.EffectImageType;
import app.ui.EffectImgCallback;
import app.ui.EffectInfoMapper;
import app.ui.EffectParamsResolver;
import app.ui.EffectStage;
import app.ui.EffectStore2;
import shared.FragmentFinder;
import shared.HostActivity;
import shared.IconViewType;
import shared.IntBox;
import shared.LambdaBase;
import shared.LoadingDialog;
import app.ui.Logger11;
import app.ui.MixFeedAddVideoHost;
import app.ui.ToastBuilder3;
import shared.TriFunction;
import app.ui.UnknownStateException;
import app.ui.VoiceChangeCategoryView;

import lambdas.BackgroundVideoApplyRunnable;

import android.app.Activity;

import com.ss.android.ugc.aweme.EffectImgCreator$Input;
import com.ss.android.ugc.aweme.data.EffectImgPageConfig;
import com.ss.android.ugc.aweme.mix.mixdetail.MixFeedManagerFragment;
import com.ss.android.ugc.aweme.prop.mobileefffect.EffectEditIconAssem;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;

public class EffectEditLambda extends LambdaBase implements TriFunction {
    /**
     * Final index chosen at construction; it selects the branch in invoke.
     */
    public final int switchIndex;
    public Object firstArg;
    public Object secondArg;

    public EffectEditLambda(BackgroundVideoPanel backgroundVideoPanel, Effect effect, int i) {
        super(3);
        this.switchIndex = i;
        this.firstArg = backgroundVideoPanel;
        this.secondArg = effect;
    }

    public EffectEditLambda(VoiceChangeCategoryView voiceChangeCategoryView, List list, int i) {
        super(3);
        this.switchIndex = i;
        this.firstArg = voiceChangeCategoryView;
        this.secondArg = list;
    }

    public EffectEditLambda(MixFeedManagerFragment mixFeedManagerFragment, IntBox intBox, int i) {
        super(3);
        this.switchIndex = i;
        this.firstArg = mixFeedManagerFragment;
        this.secondArg = intBox;
    }

    public EffectEditLambda(EffectEditIconAssem effectEditIconAssem, HostActivity hostActivity, int i) {
        super(3);
        this.switchIndex = i;
        this.firstArg = effectEditIconAssem;
        this.secondArg = hostActivity;
    }

    /**
     * Index 0 branch: obj2 is the current list and obj and obj3 are ignored; a null list leaves
     * the button untouched.
     */
    public static final Object invokeEnableAddVideo(final EffectEditLambda effectEditLambda, Object obj, Object obj2, Object obj3) {
        List list = (List) obj2;
        if (list != null) {
            final MixFeedManagerFragment mixFeedManagerFragment = (MixFeedManagerFragment) effectEditLambda.firstArg;
            IntBox intBox = (IntBox) effectEditLambda.secondArg;
            MixFeedAddVideoHost mixFeedAddVideoHost = mixFeedManagerFragment.addVideoHost;
            if (mixFeedAddVideoHost == null) {
                mixFeedAddVideoHost = null;
            }
            ActionButton2 addVideoView = mixFeedAddVideoHost.getAddVideoView();
            // The button is enabled only while the list is below the stored limit. With a limit of
            // 5, four items enable it and five disable it. A missing button is skipped.
            if (addVideoView != null) {
                addVideoView.setEnabled(list.size() < intBox.element);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Index 1 branch: obj must be a Boolean. True opens an image flow chosen by the assem's icon
     * view type; false shows a toast with a string taken from the stored HostActivity.
     */
    public static final Object invokeIconClick(EffectEditLambda effectEditLambda, Object obj, Object obj2, Object obj3) {
        if (((Boolean) obj).booleanValue()) {
            IconViewType iconViewType = ((EffectEditIconAssem) effectEditLambda.firstArg).getEffectInitData().iconViewType;
            switch (iconViewType) {
                case EFFECT_IMG_CREATOR: {
                    EffectEditIconAssem effectEditIconAssem = (EffectEditIconAssem) effectEditLambda.firstArg;
                    // If no host is found for the assem, the creator path does nothing; a missing
                    // icon controller is skipped as well.
                    HostActivity find = FragmentFinder.find(effectEditIconAssem);
                    if (find != null) {
                        EffectImgPageConfig effectImgPageConfig = new EffectImgPageConfig(EditPage.ICON_EDIT, false, 0, false, null, 126);
                        // Parameters are resolved from the assem's init data at the publish stage
                        // and bundled with the page config into the creator input; the callback is
                        // built around the assem.
                        Map<String, String> params = EffectParamsResolver.resolve(effectEditIconAssem.getEffectInitData(), null, EffectStage.PUBLISH.getTag()).params;
                        EffectImgCreator$Input effectImgCreator$Input = new EffectImgCreator$Input(params, effectImgPageConfig);
                        EffectImgCallback effectImgCallback = new EffectImgCallback(effectEditIconAssem);
                        AiMakeupIconController iconController = effectEditIconAssem.getIconController();
                        if (iconController != null) {
                            iconController.createImage(find, effectImgCreator$Input, effectImgCallback);
                        }
                    }
                    break;
                }
                case DEFAULT: {
                    EffectEditIconAssem effectEditIconAssem2 = (EffectEditIconAssem) effectEditLambda.firstArg;
                    HostActivity find2 = FragmentFinder.find(effectEditIconAssem2);
                    EffectImageRequest effectImageRequest = new EffectImageRequest(find2);
                    // The loader requests image types only, and its options are set before load is
                    // called, so they apply to that load.
                    Set<EffectImageType> set = EffectImageType.ofImage();
                    EffectImageLoader3 effectImageLoader = new EffectImageLoader3(effectImageRequest, (Set<EffectImageType>)set);
                    EffectImageOptions effectImageOptions = effectImageLoader.options;
                    effectImageOptions.animated = true;
                    effectImageOptions.blur = false;
                    effectImageOptions.sizeLimit = -1;
                    effectImageOptions.styleRes = online.lihon.tiktok.R.style.k2;
                    effectImageOptions.scale = 0.85f;
                    effectImageLoader.load(10000);
                    break;
                }
                default:
                    // Any icon view type other than these two throws UnknownStateException.
                    throw new UnknownStateException();
            }
        } else {
            ToastBuilder3 toastBuilder3 = new ToastBuilder3((HostActivity) effectEditLambda.secondArg);
            toastBuilder3.setText(((HostActivity) effectEditLambda.secondArg).getString(2131840366));
            toastBuilder3.show();
        }
        return Unit.INSTANCE;
    }

    /**
     * Index 2 branch: obj is the parse success flag, and obj2 and obj3 are two strings passed on
     * to the apply task. Nothing happens when the panel's activity is null or finishing.
     */
    public static Object invokeParseResult(EffectEditLambda effectEditLambda, Object obj, Object obj2, Object obj3) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        String str = (String) obj2;
        String str2 = (String) obj3;
        Activity activity = ((BackgroundVideoPanel) effectEditLambda.firstArg).hostActivity;
        if (activity != null && !activity.isFinishing()) {
            // The panel's loading dialog is dismissed before the result is checked, so it closes
            // on both success and failure.
            final LoadingDialog createProgressDialog = ((BackgroundVideoPanel) effectEditLambda.firstArg).createProgressDialog();
            createProgressDialog.dismiss();
            DialogDismisser.dismiss(createProgressDialog);
            // On success, the stored Effect is first mapped into the panel's effect info, and then
            // the apply task is posted to the panel's handler rather than run inline.
            if (booleanValue) {
                ((BackgroundVideoPanel) effectEditLambda.firstArg).effectInfo = EffectInfoMapper.map((Effect) effectEditLambda.secondArg);
                ((BackgroundVideoPanel) effectEditLambda.firstArg).getHandler().post(new BackgroundVideoApplyRunnable((BackgroundVideoPanel) effectEditLambda.firstArg, str, str2, 0));
            } else {
                Logger11.warn("BackgroundVideo default video parse fail");
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Index 3 branch: obj is the loaded effect list, and obj2 and obj3 are ignored.
     */
    public static final Object invokeCategoryLoaded(final EffectEditLambda effectEditLambda, Object obj, Object obj2, Object obj3) {
        List<Effect> list = (List) obj;
        // A null list skips the work below, but the view is still marked as loaded.
        if (list != null) {
            final VoiceChangeCategoryView voiceChangeCategoryView = (VoiceChangeCategoryView) effectEditLambda.firstArg;
            // Each effect is passed to EffectStore2.show with the same string from the view's
            // context; afterwards, the whole list is added as a single element of the stored list.
            for (Effect effect : list) {
                EffectStore2.show(effect, voiceChangeCategoryView.getContext().getString(2131826636), null, null);
            }
            ((List) effectEditLambda.secondArg).add(list);
        }
        ((VoiceChangeCategoryView) effectEditLambda.firstArg).loaded = true;
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // A chain of ifs dispatches by index; any index outside 0 to 3 returns null.
        int i = this.switchIndex;
        if (i == 0) {
            return invokeEnableAddVideo(this, obj, obj2, obj3);
        }
        if (i == 1) {
            return invokeIconClick(this, obj, obj2, obj3);
        }
        if (i == 2) {
            return invokeParseResult(this, obj, obj2, obj3);
        }
        if (i != 3) {
            return null;
        }
        return invokeCategoryLoaded(this, obj, obj2, obj3);
    }
}
