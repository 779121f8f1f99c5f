/*
 * Three-argument callback that reacts to a page event by restarting a coroutine job on the host's
 * lifecycle scope. Unchanged or null events are ignored; otherwise the job held on the page is
 * cancelled and replaced by a new one that receives the event, the page data, its content and the
 * four captured references. Only the latest job is kept in jobHandleA, so earlier jobs from this
 * handler are cancelled before each new one is launched.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwnerKt;

import com.ss.android.ugc.aweme.socialavatar.mixstudio.homepage.MixStudioHomePageAssem;

import kotlin.Unit;

import kotlinx.coroutines.JobSupport;

public final class MixStudioHomeStateHandler extends LambdaBase implements TernaryFunction {
    public final MixStudioHomePageAssem homePage;
    public final ValueRef firstRef;
    public final ValueRef secondRef;
    public final ValueRef thirdRef;
    public final ValueRef fourthRef;

    public MixStudioHomeStateHandler(MixStudioHomePageAssem assem,
                                     ValueRef firstRef,
                                     ValueRef secondRef,
                                     ValueRef thirdRef,
                                     ValueRef fourthRef) {
        // The 3 matches the three parameters of invoke.
        super(3);
        this.homePage = assem;
        this.firstRef = firstRef;
        this.secondRef = secondRef;
        this.thirdRef = thirdRef;
        this.fourthRef = fourthRef;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // Casts throw ClassCastException for other argument types; null data is allowed.
        AssemHost host = (AssemHost) p1;
        PageEvent4 event = (PageEvent4) p2;
        PageData data = (PageData) p3;

        // Returns before touching the job, so an ignored event leaves the running job alive.
        if (event instanceof UnchangedState || event == null) {
            return Unit.INSTANCE;
        }

        PageContent content = null;
        if (data != null) {
            // Null data gives null content, which is passed on to the job as is.
            content = data.content;
        }

        // Cancel the previous job before starting a new one
        JobSupport existingJob = homePage.jobHandleA;
        if (existingJob != null) {
            existingJob.cancel(null);
        }

        // Launched on the host's lifecycle scope, so the job is also cancelled when that lifecycle
        // is destroyed.
        homePage.jobHandleA = CoroutineLauncher.launch(
            LifecycleOwnerKt.getLifecycleScope(host),
            null,
            null,
            new MixStudioHomeStateJob(event, firstRef, homePage, data, content, secondRef, thirdRef, fourthRef, null),
            3
        );

        return Unit.INSTANCE;
    }
}
