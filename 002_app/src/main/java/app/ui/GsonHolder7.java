/*
 * Static slot for a shared Gson instance; it stays null until assigned.
 */
package app.ui;

import com.google.gson.Gson;

public final class GsonHolder7 {
    public static Gson gson;
}
