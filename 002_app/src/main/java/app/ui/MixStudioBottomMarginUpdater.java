/*
 * Coroutine body that sets the bottom margins of a home page's bottom container and of one content
 * view, with no suspension points. It picks the content view by the co-creation setting, then
 * chooses between three cases: enabled, text content without co-creation, or a default taken from
 * the page's own getters. When marginMode is negative the margins come from lazy holders;
 * otherwise they come from pixel values cached on the page, converted from dp on first use. create
 * binds the captured page, flag and data to a new completion, and invoke runs the new instance at
 * once.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.socialavatar.mixstudio.homepage.MixStudioHomePageAssem;

import coroutines.SuspendBlock;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.socialavatar.mixstudio.homepage.MixStudioHomePageAssem$onViewCreated$30$2$1$4", f = "MixStudioHomePageAssem.kt", l = {}, m = "invokeSuspend")
public final class MixStudioBottomMarginUpdater extends SuspendLambdaBase implements Function2 {
    public final MixStudioHomePageAssem assem;
    // When true this case is taken even for text content.
    public final boolean enabled;
    // May be null; then text mode is false and the text case cannot apply.
    public final PageData pageData;

    public MixStudioBottomMarginUpdater(MixStudioHomePageAssem assem, boolean enabled, PageData pageData, ContinuationHandle<? super MixStudioBottomMarginUpdater> continuation) {
        // The 2 matches the two parameters of invoke.
        super(2, (ContinuationHandle) continuation);
        this.assem = assem;
        this.enabled = enabled;
        this.pageData = pageData;
    }

    @Override
    public final ContinuationHandle<Unit> create(Object value, ContinuationHandle<?> completion) {
        // Each run gets its own instance bound to the given completion; the same page, flag and
        // data references are passed through.
        return (ContinuationHandle<Unit>) (ContinuationHandle) new MixStudioBottomMarginUpdater(this.assem, this.enabled, this.pageData, (ContinuationHandle) completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Builds a fresh instance and runs its body directly, with Unit as the incoming result.
        return ((SuspendBlock) (Object) create(p1, (ContinuationHandle) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("MixStudioHomePageAssem@94b0.onViewCreated$30$2$1$4");
        // Its return value is not used; this body never suspends.
        SuspendIntrinsics.coroutineSuspended();
        ResultUtils.throwOnFailure(result);

        MixStudioHomePageAssem assem = this.assem;
        boolean enabled = this.enabled;
        PageData pageData = this.pageData;
        // Example: text content with co-creation off gives true; with co-creation on, or with null
        // pageData, it gives false.
        boolean isTextMode = (pageData != null ? pageData.content : null) instanceof TextElement
                && !MixStudioSupportFlags.isCoCreationEnabled();

        // If the container is missing or its params are not margin params, no margin changes and
        // the method only closes the trace.
        View rootView = assem.bottomContainer;
        ViewGroup.LayoutParams layoutParams = null;
        if (rootView != null) {
            layoutParams = rootView.getLayoutParams();
        }
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams rootLayout = (ViewGroup.MarginLayoutParams) layoutParams;
            ViewGroup.MarginLayoutParams contentLayout;
            // Co-creation mode decides which bottom view gets its margin set; if that view or its
            // margin params are absent, the update is skipped, the root's margin included.
            if (MixStudioSupportFlags.isCoCreationEnabled()) {
                View contentView = assem.coCreationBottomView;
                ViewGroup.LayoutParams contentParams = null;
                if (contentView != null) {
                    contentParams = contentView.getLayoutParams();
                }
                if (!(contentParams instanceof ViewGroup.MarginLayoutParams)) {
                    return endTrace();
                }
                contentLayout = (ViewGroup.MarginLayoutParams) contentParams;
            } else {
                View contentView = assem.defaultBottomView;
                ViewGroup.LayoutParams contentParams = null;
                if (contentView != null) {
                    contentParams = contentView.getLayoutParams();
                }
                if (!(contentParams instanceof ViewGroup.MarginLayoutParams)) {
                    return endTrace();
                }
                contentLayout = (ViewGroup.MarginLayoutParams) contentParams;
            }
            // Margins come from the lazy values when marginMode is negative, otherwise from cached dp values
            if (enabled) {
                Integer value;
                // Example: with marginMode 0 and nothing cached, 27 dp is converted to pixels once
                // and stored, so later runs reuse the stored value.
                if (assem.marginMode < 0) {
                    value = (Integer) assem.expandedMarginLazy.getValue();
                } else {
                    value = assem.expandedMarginPx;
                    if (value == null) {
                        value = DensityUtils.toInteger(DimensionUtils.dpToPx(27));
                        assem.expandedMarginPx = value;
                    }
                }
                // Unboxing here would throw NullPointerException if the lazy holder yielded null.
                contentLayout.bottomMargin = value;
                // Only the content margin differs from the default case; the root still takes
                // getBottomMargin.
                rootLayout.bottomMargin = assem.getBottomMargin();
            } else if (isTextMode) {
                // Reached only when enabled is false; both margins use 12 dp, each with its own
                // cache field and lazy holder.
                Integer value;
                if (assem.marginMode < 0) {
                    value = (Integer) assem.compactContentMarginLazy.getValue();
                } else {
                    value = assem.compactContentMarginPx;
                    if (value == null) {
                        value = DensityUtils.toInteger(DimensionUtils.dpToPx(12));
                        assem.compactContentMarginPx = value;
                    }
                }
                contentLayout.bottomMargin = value;
                Integer rootValue;
                if (assem.marginMode < 0) {
                    rootValue = (Integer) assem.compactBottomMarginLazy.getValue();
                } else {
                    rootValue = assem.compactBottomMarginPx;
                    if (rootValue == null) {
                        rootValue = DensityUtils.toInteger(DimensionUtils.dpToPx(12));
                        assem.compactBottomMarginPx = rootValue;
                    }
                }
                rootLayout.bottomMargin = rootValue;
            } else {
                // Default case: both values come from the page's getters, evaluated on every run.
                contentLayout.bottomMargin = assem.getBottomInset();
                rootLayout.bottomMargin = assem.getBottomMargin();
            }
        }
        return endTrace();
    }

    // Shared exit that closes the trace section opened at the start of invokeSuspend and returns
    // Unit as the result; every return in the body goes through it.
    private static Object endTrace() {
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("MixStudioHomePageAssem@94b0.onViewCreated$30$2$1$4");
        return unit;
    }
}
