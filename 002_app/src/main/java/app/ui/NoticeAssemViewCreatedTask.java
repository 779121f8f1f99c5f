/*
 * Runs the setup that follows view creation of a NoticeAssem, inside trace markers. When the assem
 * finds its activity, it builds a safe-info popup and a fission popup. It subscribes the fission
 * popup to three panel LiveData streams of an activity-scoped FeedPanelStateViewModel. It then
 * schedules a pre-main callback and, under a RecommendFragment, a recommend notice helper, with
 * AbTestRecorder marks in between. Whether or not an activity is found, it then registers a
 * red-dot listener and calls onResume on the lifecycle helper.
 */
package app.ui;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;

import com.bytedance.ies.uikit.base.AbsFragment;
import com.bytedance.tiktok.homepage.mainpagefragment.dialog.FissionPopupWindowHelp;
import com.bytedance.tiktok.homepage.mainpagefragment.dialog.SafeInfoNoticePopupWindowHelp;
import com.bytedance.tiktok.homepage.mainpagefragment.notification.NoticeAssem;
import com.ss.android.ugc.aweme.base.fragment.AmeBaseFragment;
import com.ss.android.ugc.aweme.homepage.api.interaction.ScrollSwitchStateManager;
import com.ss.android.ugc.aweme.notice.api.services.IProfileRedDotService;
import com.ss.android.ugc.aweme.share.viewmodel.FeedPanelStateViewModel;

public final class NoticeAssemViewCreatedTask implements Runnable {
    public final NoticeAssem assem;

    public NoticeAssemViewCreatedTask(NoticeAssem noticeAssem) {
        this.assem = noticeAssem;
    }

    public final void execute() {
        // Every popup and helper in this block needs a host activity; without one only the red-dot
        // and resume steps run.
        if (FragmentFinder.findActivity(assem) != null) {
            Fragment findFragment = FragmentFinder.findFragment(assem);
            if (findFragment instanceof AmeBaseFragment) {
                AmeBaseFragment ameFragment = (AmeBaseFragment) findFragment;
                View findContentView = ActivityContentFinder.findContentView(FragmentFinder.findActivity(assem));
                // The activity content view is preferred and anchorView is the fallback; with
                // neither, no safe-info popup is created.
                if (findContentView != null || (findContentView = assem.anchorView) != null) {
                    assem.safeInfoPopup = new SafeInfoNoticePopupWindowHelp(ameFragment, new SafeInfoCallback(assem), findContentView, assem.getPopupConfig());
                }
            }

            Fragment findFragment2 = FragmentFinder.findFragment(assem);
            // instanceof Fragment holds for any non-null result, so this only rules out null.
            if (findFragment2 instanceof Fragment) {
                View fragmentView = findFragment2.getView();
                if (fragmentView != null) {
                    ScrollSwitchStateManager scrollManager = assem.getScrollManager();
                    if (scrollManager != null) {
                        assem.fissionPopup = new FissionPopupWindowHelp(new FissionPopupCallback(assem), findFragment2, fragmentView, scrollManager);
                        ViewTreeObserverHelper.addListener(fragmentView.getViewTreeObserver(), new FissionLayoutListener(fragmentView, assem));
                        FissionPopupWindowHelp fissionPopupWindowHelp = assem.fissionPopup;
                        if (fissionPopupWindowHelp != null) {
                            // Scoped to the activity, so fragments in the same activity share this
                            // view model; requireActivity throws if the fragment is detached.
                            FeedPanelStateViewModel viewModel = ViewModelProviders.of(fissionPopupWindowHelp.fragment.requireActivity())
                                    .get(FeedPanelStateViewModel.class);
                            fissionPopupWindowHelp.feedPanelViewModel = viewModel;
                            if (viewModel != null) {
                                LiveData data = viewModel.panelStateLiveData;
                                if (data != null) {
                                    // Observers are bound to the fragment's lifecycle, so LiveData
                                    // stops delivering to them once that fragment is destroyed.
                                    data.observe(fissionPopupWindowHelp.fragment, new FissionPanelStateObserver<>(fissionPopupWindowHelp));
                                }
                            }
                            // Each stream re-reads feedPanelViewModel from the helper and is
                            // skipped when the model or its LiveData is null.
                            FeedPanelStateViewModel viewModel1 = fissionPopupWindowHelp.feedPanelViewModel;
                            if (viewModel1 != null) {
                                LiveData data = viewModel1.panelOpenLiveData;
                                if (data != null) {
                                    data.observe(fissionPopupWindowHelp.fragment, new FissionPanelOpenObserver<>(fissionPopupWindowHelp));
                                }
                            }
                            FeedPanelStateViewModel viewModel2 = fissionPopupWindowHelp.feedPanelViewModel;
                            if (viewModel2 != null) {
                                LiveData data = viewModel2.panelCloseLiveData;
                                if (data != null) {
                                    data.observe(fissionPopupWindowHelp.fragment, new FissionPanelCloseObserver<>(fissionPopupWindowHelp));
                                }
                            }
                        }
                    }
                }
            }
            AbTestRecorder.recordStart("notice_assem_part_1", false);
            AbTestRecorder.recordEnd("notice_assem_part_2", false);
            Activity activity = FragmentFinder.findActivity(assem);
            if (activity != null) {
                // The intent extra defaults to false when absent and is passed to the scheduler
                // with the nuj_premain tag.
                boolean firstEnter = activity.getIntent().getBooleanExtra("pre_mainactivity_first_enter", false);
                PreMainTaskRunner.schedule(new PreMainCallback(assem), "nuj_premain", firstEnter);

                AbTestRecorder.recordStart("notice_assem_part_2", false);
                AbTestRecorder.recordEnd("notice_assem_part_3", false);
                Fragment findFragment3 = FragmentFinder.findFragment(assem);
                // Only a RecommendFragment host gets a recommend notice, and the cast requires it
                // to be an AbsFragment.
                if (findFragment3 instanceof RecommendFragment) {
                    assem.recommendNotice = new RecommendNoticeHelper((AbsFragment) findFragment3, assem.getPopupConfig(), assem.getRedDotHolder());
                }

                AbTestRecorder.recordStart("notice_assem_part_3", false);
            }

        }
        NoticeAssem noticeAssem = assem;
        ProfileRedDotHolder profileRedDotHolder = noticeAssem.getRedDotHolder();
        // Runs even without an activity; the holder's redDotService must be non-null at this
        // point.
        if (profileRedDotHolder != null) {
            IProfileRedDotService redDotService = profileRedDotHolder.redDotService;
            new RedDotUpdateCallback(profileRedDotHolder);
            redDotService.addListener(new RedDotResultCallback(profileRedDotHolder));
        }
        // getLifecycleHelper() must return non-null; onResume is called on every run.
        noticeAssem.getLifecycleHelper().onResume();
    }

    @Override
    public final void run() {
        // A throwable that ExceptionFilter does not ignore propagates and skips the end marker;
        // ignored ones are swallowed. throw th compiles because execute declares no checked
        // exceptions.
        TraceMethodProxy.begin("NoticeAssem@c067.onViewCreated$1");
        try {
            execute();
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldIgnore(th)) {
                throw th;
            }
        }
        TraceMethodProxy.end("NoticeAssem@c067.onViewCreated$1");
    }
}
