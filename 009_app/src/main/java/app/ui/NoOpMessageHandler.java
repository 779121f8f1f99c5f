/*
 * Fake-message provider that handles nothing: it has no types, handleFakeTof returns false and
 * effect callbacks are ignored. Its title is just the wrapper's uuid.
 */
package app.ui;

import java.util.Set;

public final class NoOpMessageHandler implements FakeMsgViewProvider {
    @Override
    public Set<Integer> getFakeMsgTypes() {
        return null;
    }

    @Override
    public boolean handleFakeTof(MsgWrapper msgWrapper) {
        return false;
    }

    @Override
    public String getFakeMsgTitle(MsgWrapper msgWrapper) {
        return msgWrapper.uuid;
    }

    @Override
    public void onFakeMsgEffectShowed(MsgWrapper msgWrapper) {
    }
}
