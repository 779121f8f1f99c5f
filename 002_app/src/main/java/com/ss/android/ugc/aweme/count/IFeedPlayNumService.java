/*
 * Declares a feed play-count service with start, stop, flush and clear, and several count getters.
 */
package com.ss.android.ugc.aweme.count;

public interface IFeedPlayNumService {
    void clear();

    void flush();

    int getPlayNum();

    int getPlayNumCached();

    int getPlayNumLocal();

    int getPlayNumPending();

    int getPlayNumRemote();

    void start();

    void stop();
}
