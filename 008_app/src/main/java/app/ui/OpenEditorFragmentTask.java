/*
 * Startup task that prepares the editor and shows its main fragment. It registers effect, media
 * and player service implementations in the current service scope and initializes the creator
 * module and the draft repository for the current user. It then adds either an AI effect container
 * or a creator fragment under "ame_main_fragment_tag", chosen by the activity's pass-through
 * params, after handing any existing fragment under that tag to LJIJ. ServiceManagerInitTask
 * clears the same services map, so this task must run after it or these registrations are lost.
 */
package app.ui;

import android.app.Application;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bytedance.effectcreatormobile.creatortiktok.aieffect.ui.AIEffectContainerFragment;
import com.bytedance.effectcreatormobile.creatortiktok.preview.CKENewEffectEditorActivity;
import com.bytedance.effectcreatormobile.creatortiktok.preview.TTNewCreatorFragment;

import X._00GA;
import X._03X3;

import kotlin.text.b0;

public final class OpenEditorFragmentTask extends TaskBase2 {
    public final CKENewEffectEditorActivity editorActivity;

    public OpenEditorFragmentTask(CKENewEffectEditorActivity activity) {
        this.editorActivity = activity;
    }

    @Override
    public final String getTaskName() {
        return "ame_task_open_fragment";
    }

    @Override
    public final boolean isOptional() {
        return false;
    }

    @Override
    public final Object execute(Object data, _03X3 continuation) {
        ServiceScope scope = ServiceLocator33.getScope();
        Class<EffectServiceApi> effectServiceApiClass = EffectServiceApi.class;
        EffectServiceImpl effectServiceImpl = new EffectServiceImpl();
        // put replaces any earlier implementation under the same key, so a rerun registers fresh
        // instances.
        scope.services.put(effectServiceApiClass, effectServiceImpl);
        scope = ServiceLocator33.getScope();
        Class<MediaServiceApi> mediaServiceApiClass = MediaServiceApi.class;
        MediaServiceImpl mediaServiceImpl = new MediaServiceImpl();
        scope.services.put(mediaServiceApiClass, mediaServiceImpl);
        scope = ServiceLocator33.getScope();
        Class<PlayerServiceApi> playerServiceApiClass = PlayerServiceApi.class;
        PlayerServiceImpl playerServiceImpl = new PlayerServiceImpl();
        scope.services.put(playerServiceApiClass, playerServiceImpl);

        ConfigData configData = ConfigHolder23.getInstance().getConfig();
        Application app = this.editorActivity.getApplication();
        CreatorUserInfo creatorUserInfo = new CreatorUserInfoImpl(configData);
        Logger41.debug("CreatorModule", "init creator module start");
        // application is overwritten on every run, but userInfo only on the first. compareAndSet
        // flips initialized from false to true once, and later runs log a warning and keep the
        // first user info.
        CreatorModule.application = app;
        if (CreatorModule.initialized.compareAndSet(false, true)) {
            CreatorModule.userInfo = creatorUserInfo;
        } else {
            Logger41.warn("CreatorModule", "creator module already init");
        }

        // Reads CreatorModule.userInfo, which after the first run may differ from the
        // creatorUserInfo built above.
        String userId = CreatorModule.userInfo.getUserId();
        // Uses the "draft" id when b0.LJJJJIZL(userId) holds or the id is null.
        if (b0.LJJJJIZL(userId) || userId == null) {
            userId = "draft";
        }

        Logger41.info("CreatorModule", "init draft userId: " + userId);
        DraftRepository3 draftRepository = DraftManager2.getInstance();
        // A missing draft repository skips draft init without failing the task.
        if (draftRepository != null) {
            draftRepository.init(app, userId);
        }
        EnterFromProvider.getInstance().metrics.timeStamp = System.currentTimeMillis();
        FragmentManager fragmentManager = this.editorActivity.getSupportFragmentManager();
        // A fragment already held under the tag is passed to LJIJ on a _00GA from LJIIJ before the
        // new one is added. The log line reports this step as removing the existing instance.
        Fragment newCreatorFragment = fragmentManager.LJJJJZI("ame_main_fragment_tag");
        if (newCreatorFragment != null) {
            _00GA ftm1 = fragmentManager.LJIIJ();
            ftm1.LJIJ(newCreatorFragment);
            Logger41.debug("CKENewEffectEditorActivity", "openFragment, remove exist instance");
            ftm1.LJIIJJI();
        }

        // Both branches add under the same container id and tag, so on the next run the lookup
        // above finds whichever fragment was added.
        if (PassThroughParamsReader.isAigc(this.editorActivity)) {
            _00GA fragmentTransaction2 = fragmentManager.LJIIJ();
            AIEffectContainerFragment aiEffectContainerFragment = new AIEffectContainerFragment();
            fragmentTransaction2.LIZJ(2131368776, aiEffectContainerFragment, "ame_main_fragment_tag");
            Logger41.debug("CKENewEffectEditorActivity", "commit AIEffectContainerFragment");
            fragmentTransaction2.LJIIJJI();
        } else {
            _00GA fragmentTransaction1 = fragmentManager.LJIIJ();
            TTNewCreatorFragment newCreatorFragment1 = new TTNewCreatorFragment();
            fragmentTransaction1.LIZJ(2131368776, (Fragment) newCreatorFragment1, "ame_main_fragment_tag");
            Logger41.debug("CKENewEffectEditorActivity", "commit TTNewCreatorFragment (aige=" + PassThroughParamsReader.getAigcFlag(editorActivity) + ')');
            fragmentTransaction1.LJIIJJI();
        }

        // Every path reports SUCCESS; no step here produces FAILED.
        return new ExtraConfigHolder(FetchStatus2.SUCCESS);
    }
}
