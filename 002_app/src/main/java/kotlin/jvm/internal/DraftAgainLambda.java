/*
 * A single Function0 class stands in for five different no-argument callbacks, chosen by the final
 * kind field that each constructor stores. invoke dispatches on kind to one static invokeCaseN
 * method. That method casts the untyped mainActivity and argument fields back to the types its
 * constructor took, and uses draftAgain either to pick a branch or as a value to pass on. Kinds 2
 * and 4 hand a MusicModel to an edit panel's bindMusic, kind 3 builds and launches a recording
 * Intent from draft data, and kinds 0 and 1 choose between two actions. Every case returns
 * Unit.INSTANCE, and an unknown kind returns null.
 */
package kotlin.jvm.internal;

import X.ActivityLauncherChecker;
import X.AiLiveExitGuard;
import X.CreativeInfoIntents;
import X.CutsameContextFactory;
import X.DraftData3;
import X.DraftTimeStats;
import X.EditPanelHelper;
import X.EditTextUtils;
import X.EffectTagChecker;
import X.EncodedText;
import X.ExperimentHelper4;
import X.HippoManager;
import X.HostActivity;
import X.IntentLauncher;
import X.LambdaBase;
import X.LogConfig4;
import X.LogTag4;
import X.Logging2;
import X.MusicEditScene2;
import X.MusicHolder2;
import X.StorySocialEventLauncher;
import X.StringBuilderUtils;
import X.StringUtils4;

import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import com.bytedance.router.monitor.RouterPageMonitor;
import com.ss.android.ugc.aweme.creative.model.CreativeInfo;
import com.ss.android.ugc.aweme.creative.model.music.AVMusic;
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;
import com.ss.android.ugc.aweme.shortvideo.ui.VideoRecordPermissionActivity;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class DraftAgainLambda extends LambdaBase implements Function0 {

    /**
     * Second constructor object: a Context, a callback, a MusicModel or a DraftData3, depending on
     * kind. It is typed Object so one class can serve every kind, so each case must cast it back
     * to the exact type its constructor took.
     */
    public Object argument;
    /**
     * Kinds 0, 1 and 3 branch on this flag; kinds 2 and 4 pass it straight to bindMusic without
     * branching on it.
     */
    public boolean draftAgain;
    /**
     * Receiver for the case, whatever the field name says: a launcher, guard, music scene, music
     * holder or host activity.
     */
    public Object mainActivity;
    /**
     * Final, so a lambda never changes behaviour after construction; values outside 0 to 4 make
     * invoke return null instead of Unit.
     */
    public final int kind;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return invokeCase0(this);
            case 1:
                return invokeCase1(this);
            case 2:
                return invokeCase2(this);
            case 3:
                return invokeCase3(this);
            case 4:
                return invokeCase4(this);
            default:
                return null;
        }
    }

    public static final Object invokeCase0(DraftAgainLambda lambda) {
        // With draftAgain set, launch gets only nulls and the Context in argument is unused;
        // otherwise prepare receives that Context.
        if (lambda.draftAgain) {
            ((StorySocialEventLauncher) lambda.mainActivity).launch(null, null);
        } else {
            ((StorySocialEventLauncher) lambda.mainActivity).prepare((Context) lambda.argument, null);
        }
        return Unit.INSTANCE;
    }

    public static final Object invokeCase1(DraftAgainLambda lambda) {
        AiLiveExitGuard guard = (AiLiveExitGuard) lambda.mainActivity;
        // The AI live text is overwritten before the branch, so it changes whether the callback is
        // deferred or run at once.
        guard.getEditModel().getAILivePhotoModel().setAiLiveText(LambdaSwitchFunction.get$arr$(95));
        // With draftAgain set, the callback does not run here; it is wrapped in a CallbackLambda
        // and passed to the draft API's runAfterSave.
        if (lambda.draftAgain) {
            AiLiveExitGuard guard2 = (AiLiveExitGuard) lambda.mainActivity;
            Function0 callback = (Function0) lambda.argument;
            guard2.getDraftApi().runAfterSave(new CallbackLambda(callback, 172));
        } else {
            Function0 callback = (Function0) lambda.argument;
            // Without draftAgain the callback runs at once, before invoke returns.
            callback.invoke();
        }
        return Unit.INSTANCE;
    }

    public static final Object invokeCase2(DraftAgainLambda lambda) {
        MusicEditScene2 scene = (MusicEditScene2) lambda.mainActivity;
        EditPanelHelper editPanel = scene.getEditPanel();
        // A null edit panel makes this case a no-op: the music is not bound and no error is
        // raised.
        if (editPanel != null) {
            // The scene itself is the LifecycleOwner here, so the scope passed to bindMusic is
            // cancelled when the scene's lifecycle is destroyed.
            LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope((MusicEditScene2) lambda.mainActivity);
            editPanel.bindMusic((MusicModel) lambda.argument, scope, lambda.draftAgain);
        }
        return Unit.INSTANCE;
    }

    public static final Object invokeCase3(DraftAgainLambda lambda) {
        HostActivity hostActivity = (HostActivity) lambda.mainActivity;
        // Every launch parameter comes from this DraftData3 except draftAgain, which comes from
        // the lambda and decides shoot_way and the experiment flag below.
        DraftData3 data = (DraftData3) lambda.argument;
        String musicId = data.musicId;
        String path = data.path;
        int musicStart = data.musicStart;
        String effectId = data.effectId;
        String propResourceId = data.propResourceId;
        boolean musicLegal = data.musicLegal;
        AVMusic music = data.music;
        String musicOrigin = data.musicOrigin;
        String statsSource = data.statsSource;
        boolean draftAgain = lambda.draftAgain;
        String statsExtra = data.statsExtra;

        String reportMusicId = musicId;
        String reportStatsSource = statsSource;
        String reportPropResourceId = propResourceId;
        String reportStatsExtra = statsExtra;

        // A new CreativeInfo is made for each launch; its creation id keys the stats report, and
        // the same object is written into the Intent later.
        CreativeInfo creativeInfo = new CreativeInfo(null, 0, null, 7, null);
        ArrayList<String> effectTagList = EffectTagChecker.getTagList(effectId);

        // The type depends on which ids are non-empty: both gives music_and_effect, only the
        // effect gives effect, only the music gives music, and neither leaves null. For example,
        // effectId "e1" with an empty musicId gives "effect". A null type is still reported and
        // still put into the intent.
        String drafgAgainType = null;
        boolean hasEffect = StringUtils4.isNotEmpty(effectId);
        boolean hasMusic = StringUtils4.isNotEmpty(musicId);
        if (hasEffect && hasMusic) {
            drafgAgainType = "music_and_effect";
        } else if (hasEffect) {
            drafgAgainType = "effect";
        } else if (hasMusic) {
            drafgAgainType = "music";
        }

        // Stats are reported before the log line and the launch, so a launch that later fails has
        // still been counted.
        DraftTimeStats.report(creativeInfo.getCreationId(), reportMusicId, reportStatsSource, drafgAgainType, reportPropResourceId, reportStatsExtra, effectTagList);

        LogConfig4 logConfig = LogConfig4.DRAFT;
        // The context slot in the message is printed as blank; only the path and the music start
        // are filled in.
        StringBuilder sb = StringBuilderUtils.obtain();
        sb.append("toVideoActivity() called with: context = [ ], path = [");
        sb.append(path);
        sb.append("], musicStart = [");
        sb.append(musicStart);
        sb.append(']');
        String msg = StringBuilderUtils.log(sb);
        Logging2.log(LogTag4.DRAFT, logConfig, msg);

        Intent intent = new Intent();
        intent.putExtra("path", path);
        intent.putExtra("music_start", musicStart);
        intent.putExtra("draft_music_legal", musicLegal);
        intent.putExtra("record_from", 1);
        intent.putExtra("translation_type", 3);
        intent.putExtra("extra_draft_again_type", drafgAgainType);

        // Sticker extras are added only for a non-empty effect id, so an intent without one
        // carries no sticker_id or reuse list.
        if (StringUtils4.isNotEmpty(effectId)) {
            intent.putExtra("extra_draft_again_prop_selected_from", "draft_again");
            intent.putStringArrayListExtra("reuse_sticker_ids", EffectTagChecker.getTagList(effectId));
            intent.putExtra("sticker_id", effectId);
        }

        if (StringUtils4.isNotEmpty(propResourceId)) {
            intent.putExtra("extra_draft_again_prop_resource_id", propResourceId);
            intent.putExtra("prop_resource_id", propResourceId);
        }

        // True marks the sub-only video page. False marks a draft-again shoot entered from the
        // draft page, and only that path may set the attribution flag below.
        if (draftAgain) {
            intent.putExtra("shoot_way", "sub_only_video_page");
        } else {
            intent.putExtra("shoot_way", "draft_again");
            intent.putExtra("enter_from", "draft_page");
        }

        CreativeInfoIntents.writeCreativeInfoToIntent(intent, creativeInfo);

        intent.putExtra("extra_sticker_from", "draft");
        // A null music or origin is left out rather than put as a null extra.
        if (music != null) {
            intent.putExtra("aweme_music", music);
        }
        if (musicOrigin != null) {
            intent.putExtra("music_origin", musicOrigin);
        }

        if (!draftAgain) {
            boolean enabled = ExperimentHelper4.isEnabled("draft_again");
            if (enabled) {
                intent.putExtra("extra_hippo_attribution_start_handled", true);
            }
        }

        // The manager is reset before either launch path runs.
        HippoManager.getInstance().reset();

        // When canLaunch returns false, the intent goes to openActivity with no target class set.
        // Otherwise it is pointed at VideoRecordPermissionActivity, reported to the router
        // monitor, given extras from the host and then started.
        boolean canLaunch = ActivityLauncherChecker.canLaunch(intent, false, false);
        if (!canLaunch) {
            CutsameContextFactory.openActivity(hostActivity, intent);
        } else {
            intent.setClass(hostActivity, VideoRecordPermissionActivity.class);
            RouterPageMonitor.INSTANCE.getDispatcher().dispatchActivityOpReached(hostActivity, intent, "Context_startActivity_1");
            IntentLauncher.applyExtras(intent, hostActivity);
            EditTextUtils.startActivityEncoded(hostActivity, intent, new EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP6nbJPdkjb1xjMDJbX5xzzpMu08JWK/lZYZ6URxjhUlddWtqUi5+ZxwoPeqB1GYhs36fk42dHysg5c6e+pQ66vIlnyqzJ2Rg4pN8juN0UsVkESKQ1DPqJp3Ew9bt+E0aev0/nKZuB/+mZ7sAidqVbeBHrYEq/vgfr/2ppFN0L3hTJn9F7Qi3jOzIKx4c9H8QCD02SFQSnhrBfW/LJDkONYfG4ZXSM8zN5jJAYnd1mEvKirVrGCWL7HlfQ3mARHxUn07jgTKiehud/ImS7U157QNEo0yH24L9FDsI92a+2qKY+EAZcUH+rLHp9K3Nc0Pf4w=", null));
        }

        return Unit.INSTANCE;
    }

    public static final Object invokeCase4(DraftAgainLambda lambda) {
        // Same as kind 2, except the lifecycle scope comes from the holder's lifecycleOwner field
        // rather than from the holder itself.
        EditPanelHelper editPanel = ((MusicHolder2) lambda.mainActivity).getEditPanel();
        if (editPanel != null) {
            LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(((MusicHolder2) lambda.mainActivity).lifecycleOwner);
            editPanel.bindMusic((MusicModel) lambda.argument, scope, lambda.draftAgain);
        }
        return Unit.INSTANCE;
    }

    // kind 0: launcher and context
    public DraftAgainLambda(boolean b, StorySocialEventLauncher launcher, Context context, int kind) {
        // Arity 0 matches Function0. No constructor checks kind, so callers must pass the kind
        // that matches the overload; invoke trusts it for every cast.
        super(0);
        this.kind = kind;
        this.draftAgain = b;
        this.mainActivity = launcher;
        this.argument = context;
    }

    // kind 2: music edit scene and music
    public DraftAgainLambda(MusicEditScene2 scene, boolean b, MusicModel music, int kind) {
        // Passing 4 here would make invoke cast the scene to MusicHolder2 and throw
        // ClassCastException.
        super(0);
        this.kind = kind;
        this.mainActivity = scene;
        this.draftAgain = b;
        this.argument = music;
    }

    // kind 4: music holder and music
    public DraftAgainLambda(MusicHolder2 holder, boolean b, MusicModel music, int kind) {
        super(0);
        this.kind = kind;
        this.mainActivity = holder;
        this.draftAgain = b;
        this.argument = music;
    }

    // kind 1: AI live guard and the callback to run
    public DraftAgainLambda(AiLiveExitGuard guard, boolean b, Function0 callback, int kind) {
        super(0);
        this.kind = kind;
        this.mainActivity = guard;
        this.draftAgain = b;
        this.argument = callback;
    }

    // kind 3: host activity and draft data
    public DraftAgainLambda(HostActivity activity, DraftData3 data, boolean b, int kind) {
        // Here the flag comes third, after the data, unlike in the other overloads.
        super(0);
        this.kind = kind;
        this.mainActivity = activity;
        this.argument = data;
        this.draftAgain = b;
    }
}
