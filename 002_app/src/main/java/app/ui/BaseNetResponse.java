/*
 * Base shape for a network response: a public message and status code with accessors, an
 * overridable validity check and a readable toString.
 */
package app.ui;

public class BaseNetResponse {
    public String message;
    public int status_code;

    /**
     * Default check accepts every response; the method is not final, so subclasses can add their
     * own rule.
     */
    public boolean checkValue() {
        return true;
    }

    public final String getMessage() {
        return this.message;
    }

    public final int getStatus_code() {
        return this.status_code;
    }

    public final void setMessage(String str) {
        this.message = str;
    }

    public final void setStatus_code(int i) {
        this.status_code = i;
    }

    @Override
    public String toString() {
        // Pairs StringBuilderUtils.acquire with release, which returns the text; status 200 with
        // message ok gives BaseNetResponse{status_code=200, message='ok'}.
        StringBuilder builder = StringBuilderUtils.acquire();
        builder.append("BaseNetResponse{");
        builder.append("status_code=");
        builder.append(this.status_code);
        builder.append(", message='");
        builder.append(getMessage());
        builder.append('\'');
        builder.append('}');
        return StringBuilderUtils.release(builder);
    }
}
