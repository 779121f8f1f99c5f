package app.ui;

import android.app.Activity;
import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import online.lihon.tiktok.R;

import org.greenrobot.eventbus.EventBus;

/**
 * Lambda holder that opens the EDIT_AIGC_TERMS_SCENE scene.
 * <p>
 * Puts the video url and video cache path into a Bundle, assembles a SafSceneConfigBuilder
 * with a ResourceAnimationExecutor, hands the target to EventBus and launches the scene
 * via CreativeSceneLauncher.
 */
public final class AigcTermsOpenAction extends LambdaBase implements Function0 {

    public final AILiveServiceImpl target;

    public final Activity activity;

    public AigcTermsOpenAction(AILiveServiceImpl target, Activity activity) {
        super(0);
        this.target = target;
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        AILiveServiceImpl receiver = target;
        Activity activity = this.activity;

        // Collect video url and cache path
        Bundle bundle = new Bundle();
        // The flag and both video values go into a fresh Bundle on each invoke.
        bundle.putBoolean("is_new_activity", true);
        ViewUtils.putString("video_url", VideoUrlProvider.getVideoUrl(), bundle);
        ViewUtils.putString("video_cache_path", VideoCacheConfig.getCachePath(), bundle);

        SafSceneConfigBuilder builder = new SafSceneConfigBuilder();
        builder.animationExecutor = new ResourceAnimationExecutor(R.anim.fv, activity, R.anim.bj);

        // Called before the launch, so whatever LJIJJ does with the receiver is already done when
        // the scene opens.
        EventBus.getDefault().LJIJJ(receiver);

        // Launch the AIGC terms scene with the config
        CreativeSceneLauncher.launchCreativeScene(activity, bundle, "EDIT_AIGC_TERMS_SCENE", null, null, builder, false, 88);
        // Function0 has to return a value, and Unit.INSTANCE is always returned.
        return Unit.INSTANCE;
    }
}
