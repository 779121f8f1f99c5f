// Stand-in for the servers that the app calls (payment, verification, checkout, OCR feedback): each path is answered in this
// process by the handler registered for it; an unknown path gets 404.
package standin;

import com.bytedance.retrofit2.client.Request;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import X._06KP;

public final class Servers {
    private static final Map<String, Handler> HANDLERS = new ConcurrentHashMap<>();

    static {
        VerificationServer.register();
        BnplServer.register();
        CheckoutServer.register();
        OcrFeedbackServer.register();
    }

    private Servers() {
    }

    public static void register(String path, Handler handler) {
        HANDLERS.put(path, handler);
    }

    public static Reply serve(Request request, List<_06KP> parts) {
        Handler handler = HANDLERS.get(request.getPath());
        return handler == null ? new Reply(404, "Not Found", null) : handler.handle(request, parts);
    }

    public interface Handler {
        Reply handle(Request request, List<_06KP> parts);
    }

    /** An HTTP status, its message and a JSON body. */
    public static final class Reply {
        public final int status;
        public final String message;
        public final String body;

        public Reply(int status, String message, String body) {
            this.status = status;
            this.message = message;
            this.body = body;
        }
    }
}
