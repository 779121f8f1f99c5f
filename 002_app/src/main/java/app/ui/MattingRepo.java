/*
 * Opens one named key-value repository once, when the class loads, and shares it through a static
 * field.
 */
package app.ui;

import com.bytedance.keva.Keva;

public final class MattingRepo {
    public static final Keva repo;

    static {
        repo = Keva.getRepo("repo_template_matting");
    }

}
