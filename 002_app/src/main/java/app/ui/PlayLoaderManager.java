/*
 * Keeps one feature loader per feature name and one shared IM listener per message code.
 * Registering replaces any loader of the same name, releasing it first if loaded. Loaders
 * triggered by IM get listeners for their default codes, and a stored resume response lets loaders
 * triggered by RESUME restore during registration. resumeLoaders and pauseLoaders walk all loaders
 * to reinitialize or release them. releaseImListener drops a code's listener only when no loader
 * still needs it.
 */
package app.ui;

import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.ugc.live.sdk.message.interfaces.IMessageManager;
import com.ss.ugc.live.sdk.message.interfaces.OnIMMessageListener;

import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import webcast.data.multilive_biz.BizResumeResponse;

public final class PlayLoaderManager {
    public final DataChannel channel;
    public final ConcurrentHashMap<String, BaseLinkFeature> loaders;
    public final ConcurrentHashMap<Integer, OnIMMessageListener> imListeners;
    /**
     * Read by register; while it is null, registration does no RESUME restoration.
     */
    public BizResumeResponse.ResponseData resumeResponse;

    public PlayLoaderManager(DataChannel channelValue) {
        this.channel = channelValue;
        this.loaders = new ConcurrentHashMap<>();
        this.imListeners = new ConcurrentHashMap<>();
    }

    public final void register(BaseLinkFeature loader) {
        // An old loader under the same name is released before being replaced; an unloaded old
        // loader is simply overwritten.
        BaseLinkFeature existing = this.loaders.get(loader.featureName);
        if (existing != null) {
            if (existing.loaded) {
                existing.doRelease();
                existing.loaded = false;
            }
        }
        this.loaders.put(loader.featureName, loader);
        if (loader.triggers.contains(ChannelType.IM)) {
            IMessageManager messageManager = (IMessageManager) this.channel.Rk0(MessageManagerChannel.class);
            // Listeners are shared per code: a code already in imListeners keeps its listener, so
            // a second loader with that code adds none. The listener is recorded even when the
            // message manager is null, and in that case it is never attached.
            for (Number code : loader.getDefaultCodes()) {
                int key = code.intValue();
                if (!this.imListeners.containsKey(key)) {
                    LoaderImListener listener = new LoaderImListener(this, key);
                    this.imListeners.put(key, listener);
                    if (messageManager != null) {
                        messageManager.addMessageListener(key, listener);
                    }
                }
            }
        }
        BizResumeResponse.ResponseData data = this.resumeResponse;
        if (data != null && loader.triggers.contains(ChannelType.RESUME)) {
            // An unloaded loader is initialized before restore, so restore always runs on a loaded
            // feature; an already loaded one only restores.
            if (loader.shouldRestore(data)) {
               if (!loader.loaded) {
                    Logger7.info("PlayLoaderManager", StringBuilderUtils.release(StringBuilderUtils.obtain()
                            .append("pending RESUME triggered load: playName=")
                            .append(loader.featureName)));
                    loader.initializeOnce();
                }
                loader.restore(data);
            }
        }
        Logger7.info("PlayLoaderManager", StringBuilderUtils.release(StringBuilderUtils.obtain()
                .append("register: playName=")
                .append(loader.featureName)
                .append(" triggers=")
                .append(loader.triggers)));
    }

    /**
     * Calls doInitialize only on loaders whose isReady is true and whose loaded flag is set;
     * loaders with loaded false are left alone.
     */
    public final void resumeLoaders() {
        for (Map.Entry<String, BaseLinkFeature> entry : this.loaders.entrySet()) {
            BaseLinkFeature loader = entry.getValue();
            if (loader.isReady()) {
                if (loader.loaded) {
                    loader.doInitialize();
                }
            }
        }
    }

    /**
     * Releases each loaded loader and clears its flag, so a later register or pause does not
     * release it a second time.
     */
    public final void pauseLoaders() {
        for (Map.Entry<String, BaseLinkFeature> entry : this.loaders.entrySet()) {
            BaseLinkFeature loader = entry.getValue();
            if (loader.loaded) {
                loader.doRelease();
                loader.loaded = false;
            }
        }
    }

    /**
     * The listener is kept while any IM loader for this code is unloaded, or loaded and active.
     * For example, one unloaded loader for code 5 blocks removal of the code-5 listener. It is
     * removed only when every such loader is loaded and inactive, or none exists.
     */
    public final void releaseImListener(int messageType) {
        boolean shouldRelease = true;
        Collection<BaseLinkFeature> allLoaders = this.loaders.values();
        if (!allLoaders.isEmpty()) {
            for (BaseLinkFeature otherLoader : allLoaders) {
                if (otherLoader.triggers.contains(ChannelType.IM) && otherLoader.getDefaultCodes().contains(messageType)) {
                    if (otherLoader.loaded) {
                        if (otherLoader.isActive()) {
                            shouldRelease = false;
                            break;
                        }
                    } else {
                        shouldRelease = false;
                        break;
                    }
                }
            }
        }
        if (shouldRelease) {
            // The map entry is removed even if the manager is gone, so a later register can add a
            // fresh listener for the code.
            OnIMMessageListener listener = this.imListeners.remove(messageType);
            if (listener != null) {
                IMessageManager messageManager = (IMessageManager) this.channel.Rk0(MessageManagerChannel.class);
                if (messageManager != null) {
                    messageManager.removeMessageListener(listener);
                }
            }
        }
    }

    /**
     * Unknown names and loaders without the ACTION trigger are ignored.
     */
    public final void triggerAction(String playName) {
        BaseLinkFeature loader = this.loaders.get(playName);
        if (loader == null) {
            return;
        }
        if (loader.triggers.contains(ChannelType.ACTION)) {
            loader.initializeOnce();
        }
    }
}
