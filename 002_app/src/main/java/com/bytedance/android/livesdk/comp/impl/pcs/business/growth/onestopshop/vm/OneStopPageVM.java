/*
 * View model for the one-stop page. It holds the entry parameters in pageState and turns user
 * actions into reducers passed to setState, such as opening a URI or entering a loading state.
 * Network calls go through an operator obtained from operatorLazy: the main-page fetch is disposed
 * when the view model clears, while the opt-in request is fire-and-forget. reportLoadResult sends
 * a success or failure event, keyed by the id of the request type, to an optional reporter.
 */
package com.bytedance.android.livesdk.comp.impl.pcs.business.growth.onestopshop.vm;

import app.ui.RandomSource;
import app.ui.FlagHolder;
import app.ui.ViewState;
import app.ui.OperatorHolder;
import app.ui.AlbumResponseLoader;
import app.ui.UnknownStateException;
import app.ui.ViewUtils4;
import app.ui.ResponseMapper;
import app.ui.CrashReporter2;
import app.ui.OpenUriReducer;
import app.ui.GoLiveClickReducer;
import app.ui.OneStopRequestType;
import app.ui.MainPageErrorConsumer;
import app.ui.LoadingReducer;
import app.ui.OneStopOperator;
import app.ui.OneStopOperatorFactory;
import app.ui.OneStopEntryParams;
import app.ui.OneStopPageState;
import app.ui.MainPageResultConsumer;
import app.ui.ErrorEvent8;
import app.ui.LoadSuccessEvent;
import app.ui.LoggerFactory3;

import android.net.Uri;

import com.bytedance.android.livesdk.comp.api.pcs.data.setting.onestopshop.OneStopShopGoLiveSchemaSetting;
import com.bytedance.assem.arch.viewModel.AssemViewModel;
import com.bytedance.mt.protector.impl.UriProtector;

public final class OneStopPageVM extends AssemViewModel implements IPcsOneStopShopVmAbility {
    public boolean loading;
    public final AlbumResponseLoader operatorLazy = new AlbumResponseLoader(this, new OneStopOperatorFactory());
    /**
     * Drawn randomly once per instance and reported as the id for OPT_IN results.
     */
    public final int optInId;
    /**
     * The id reported for MAIN_PAGE results. It starts at 0.
     */
    public int mainPageId;
    public OneStopEntryParams pageState;

    public OneStopPageVM() {
        this.optInId = RandomSource.Default.nextInt();
        // Until it is replaced, the parameters hold an empty string, a 0L value and false for
        // fromLiveTakePage.
        this.pageState = new OneStopEntryParams("", false, 0L, true, false, false, false);
    }

    public final void openSchema(String schema) {
        boolean fromLiveTakePage = this.pageState.fromLiveTakePage;
        // Keeps the schema's existing query and appends show_entrance=one_stop_shop and
        // is_from_live_take_page. The latter is 1 when fromLiveTakePage is true and 0 otherwise.
        Uri uri = UriProtector.parse(schema).buildUpon().appendQueryParameter("show_entrance", "one_stop_shop")
                .appendQueryParameter("is_from_live_take_page",
                String.valueOf(ViewUtils4.isTrue(Boolean.valueOf(fromLiveTakePage)) ? 1 : 0)).build();
        setState(new OpenUriReducer(uri));
    }

    @Override // com.bytedance.assem.arch.viewModel.AssemViewModel
    public ViewState defaultState() {
        return new OneStopPageState(0);
    }

    public final void loadMainPage(boolean refresh) {
        // The loading reducer is applied before the request starts. The flag is created fresh for
        // each call and shared only with this call's result consumer.
        setState(new LoadingReducer());
        FlagHolder flag = new FlagHolder();
        disposeOnClear(((OneStopOperator) ((OperatorHolder) this.operatorLazy.getValue()).getOperator()).fetchMainPage(refresh)
                .compose(new ResponseMapper<>())
                .subscribe(new MainPageResultConsumer<>(this, flag), new MainPageErrorConsumer<>(this)));
    }

    public final void onGoLiveClick() {
        // The reducer runs before the checks, so it is applied even when the method returns early.
        setState(new GoLiveClickReducer());
        OneStopEntryParams params = this.pageState;
        // Three cases. If eligible and finished, nothing more happens. If not from the live take
        // page, the go-live schema from settings is opened. Otherwise nothing more happens.
        if (params.eligible && params.finished) {
            return;
        }
        // Outside the live take page, jump to the configured go-live schema
        if (!params.fromLiveTakePage) {
            Uri uri = UriProtector.parse(OneStopShopGoLiveSchemaSetting.INSTANCE.getValue());
            setState(new OpenUriReducer(uri));
        }
    }

    public void reportLoadResult(OneStopRequestType type, Throwable th) {
        int i;
        // The type only selects which id is reported. Any enum constant other than MAIN_PAGE or
        // OPT_IN throws UnknownStateException, and a null type fails in the switch.
        switch (type) {
            case MAIN_PAGE:
                i = this.mainPageId;
                break;
            case OPT_IN:
                i = this.optInId;
                break;
            default:
                throw new UnknownStateException();
        }
        // A null throwable means success. If no reporter is available, the result is dropped in
        // both the success and failure paths.
        if (th == null) {
            CrashReporter2 reporter = LoggerFactory3.getReporter();
            if (reporter != null) {
                reporter.reportSuccess(new LoadSuccessEvent(i));
                return;
            }
            return;
        }
        CrashReporter2 failureReporter = LoggerFactory3.getReporter();
        if (failureReporter != null) {
            String message = th.getMessage();
            if (message == null) {
                // A throwable without a message is reported with an empty string rather than null.
                message = "";
            }
            failureReporter.reportFailure(new ErrorEvent8(i, message, th));
        }
    }

    /**
     * Unlike loadMainPage, this request is not registered with disposeOnClear, and no loading
     * state or result handling is attached.
     */
    public final void updateOptIn(int optInType, int optInStatus) {
        ((OneStopOperator) ((OperatorHolder) this.operatorLazy.getValue()).getOperator()).requestOptIn(optInType, optInStatus)
                .compose(new ResponseMapper<>()).fireAndForget();
    }
}
