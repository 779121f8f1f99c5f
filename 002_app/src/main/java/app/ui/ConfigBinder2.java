/*
 * ConfigBinder that only keeps a final reference to the given FileCacheHelper.
 */
package app.ui;

public final class ConfigBinder2 implements ConfigBinder {

    public ConfigBinder2(FileCacheHelper helper) {
        this.helper = helper;
    }

    public final FileCacheHelper helper;

}
