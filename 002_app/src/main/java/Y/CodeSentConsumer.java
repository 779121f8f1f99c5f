/*
 * Relays a finished code-send call to Failed3PServiceViewModel. accept routes each emitted value
 * by type to one of two handlers, and each posts TRUE to the model's email or mobile code-sent
 * event when updateCodeSentEvents is set. The emitted value itself is ignored, and each handler
 * sits between TraceLogger begin and end calls with matching labels.
 */
package Y;

import app.ui.Consumer2;
import app.ui.TraceLogger;

import com.ss.android.ugc.aweme.account.login.auth.Failed3PServiceViewModel;

/**
 * Consumer whose {@code type} selects the email code callback (0) or the mobile code callback (1).
 */
public class CodeSentConsumer implements Consumer2 {

    public final int type;
    /**
     * The two-argument constructor sets this to true, so only the three-argument form can suppress
     * the event post.
     */
    public boolean updateCodeSentEvents;
    public Object model;

    public CodeSentConsumer(final Failed3PServiceViewModel model, final int type) {
        this.type = type;
        this.updateCodeSentEvents = true;
        this.model = model;
    }

    public CodeSentConsumer(final boolean updatecodesentevents, final Failed3PServiceViewModel model, final int type) {
        this.type = type;
        this.updateCodeSentEvents = updatecodesentevents;
        this.model = model;
    }

    public static final void onEmailCodeSent(final CodeSentConsumer self, final Object it) {
        TraceLogger.begin("Failed3PServiceViewModel@8e10.sendEmailCode$2");
        // When the flag is false nothing is posted, but the trace begin and end pair still runs.
        if (self.updateCodeSentEvents) {
            ((Failed3PServiceViewModel) self.model).emailCodeSentEvent.postValue(Boolean.TRUE);
        }
        TraceLogger.end("Failed3PServiceViewModel@8e10.sendEmailCode$2");
    }

    public static final void onMobileCodeSent(final CodeSentConsumer self, final Object it) {
        TraceLogger.begin("Failed3PServiceViewModel@8e10.sendMobileCode$2");
        if (self.updateCodeSentEvents) {
            ((Failed3PServiceViewModel) self.model).mobileCodeSentEvent.postValue(Boolean.TRUE);
        }
        TraceLogger.end("Failed3PServiceViewModel@8e10.sendMobileCode$2");
    }

    @Override
    public final void accept(final Object t) {
        // A type other than 0 or 1 matches no case, so the value is dropped with no effect.
        switch (type) {
            case 0: onEmailCodeSent(this, t); return;
            case 1: onMobileCodeSent(this, t); return;
        }
    }
}
