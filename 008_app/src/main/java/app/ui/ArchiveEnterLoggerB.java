/*
 * Adds archive entry context to a JSON log payload. Each call writes the view model's enterFrom
 * and the stored date into the object it is given, then returns Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.nows.archive.viewmodel.NowArchiveCalendarListViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.json.JSONObject;

public final class ArchiveEnterLoggerB extends Lambda implements Function1<JSONObject, Unit> {
    public final NowArchiveCalendarListViewModel viewModel;
    public final String nowDate;

    @Override
    public final Object invoke(Object arg) {
        try {
            JSONObject object = (JSONObject) arg;
            // The caller's object is changed in place, and enterFrom is read at each call, so a
            // later change on the view model shows in later payloads.
            object.put("enter_from", viewModel.enterFrom);
            object.put("now_date", nowDate);
            return Unit.INSTANCE;
        } catch (Throwable e) {
            // rethrow always throws, so this throw only tells the compiler the branch ends; a
            // checked exception from put reaches the caller as is.
            throw rethrow(e);
        }
    }

    public ArchiveEnterLoggerB(NowArchiveCalendarListViewModel nowArchiveCalendarListViewModel, String date) {
        super(1);
        viewModel = nowArchiveCalendarListViewModel;
        nowDate = date;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
