package fake.util;

public final class BaseRequestHandler {
    private BaseRequestHandler() {
    }

    /** Whether the header name is the content type's, in any case. */
    public static boolean isValidName(String name) {
        return "Content-Type".equalsIgnoreCase(name);
    }
}
