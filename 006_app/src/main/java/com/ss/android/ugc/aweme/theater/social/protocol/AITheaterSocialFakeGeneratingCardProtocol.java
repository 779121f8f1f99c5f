/*
 * Describes a fake message card for the generating state with a fixed type code 4098 and display
 * type 4. Content goes to an AITheaterSocialFakeMsgHandler and layout to an
 * AITheaterSocialFakeLayoutProvider, both created once in the constructor. The avatar, placeholder
 * and action getters return null, so the framework is given no provider for those parts.
 */
package com.ss.android.ugc.aweme.theater.social.protocol;

import app.ui.AITheaterSocialFakeLayoutProvider;
import app.ui.AITheaterSocialFakeMsgHandler;
import app.ui.FakeMsgAvatarProvider;
import app.ui.FakeMsgBodyProvider;
import app.ui.FakeMsgHandler;
import app.ui.FakeMsgStatusProvider;
import app.ui.FakeMsgViewProvider;

import com.ss.android.ugc.aweme.im.messagelist.api.fake.message.protocol.FakeMsgProtocol;

public final class AITheaterSocialFakeGeneratingCardProtocol implements FakeMsgProtocol {
    public final int typeCode;
    public final int displayType;
    public final FakeMsgHandler contentProvider;
    public final AITheaterSocialFakeLayoutProvider layoutProvider;

    public AITheaterSocialFakeGeneratingCardProtocol() {
        super();
        // Both codes are constants, read back unchanged by getTypeCode and getDisplayType.
        this.typeCode = 4098;
        this.displayType = 4;
        // Each provider is created once per protocol instance and the same object is returned on
        // every getter call, so any state it keeps is shared by every message this instance
        // serves.
        this.contentProvider = new AITheaterSocialFakeMsgHandler();
        this.layoutProvider = new AITheaterSocialFakeLayoutProvider();
    }

    @Override  // com.ss.android.ugc.aweme.im.messagelist.api.fake.message.protocol.FakeMsgProtocol
    public final FakeMsgBodyProvider getAvatarProvider() {
        // Null is returned on purpose here and in the next two getters, meaning no provider for
        // that part of the card.
        return null;
    }

    @Override  // com.ss.android.ugc.aweme.im.messagelist.api.fake.message.protocol.FakeMsgProtocol
    public final FakeMsgAvatarProvider getPlaceholderProvider() {
        return null;
    }

    @Override  // com.ss.android.ugc.aweme.im.messagelist.api.fake.message.protocol.FakeMsgProtocol
    public final FakeMsgStatusProvider getActionProvider() {
        return null;
    }

    @Override  // com.ss.android.ugc.aweme.im.messagelist.api.fake.message.protocol.FakeMsgProtocol
    public final int getDisplayType() {
        return this.displayType;
    }

    @Override  // com.ss.android.ugc.aweme.im.messagelist.api.fake.message.protocol.FakeMsgProtocol
    public final FakeMsgHandler getContentProvider() {
        return this.contentProvider;
    }

    @Override  // com.ss.android.ugc.aweme.im.messagelist.api.fake.message.protocol.FakeMsgProtocol
    public final int getTypeCode() {
        return this.typeCode;
    }

    @Override  // com.ss.android.ugc.aweme.im.messagelist.api.fake.message.protocol.FakeMsgProtocol
    public final FakeMsgViewProvider getLayoutProvider() {
        return this.layoutProvider;
    }
}
