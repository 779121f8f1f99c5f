/*
 * Abstract description of an async task input: a typed value together with its origin id, origin
 * source, Source and local file path.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.Source;

public abstract class AsyncTaskSourceInfo<T> {

    public abstract T getValue();

    public abstract String getOriginId();

    public abstract String getOriginSource();

    public abstract Source getSource();

    public abstract String getLocalPath();

}
