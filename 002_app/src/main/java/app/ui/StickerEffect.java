/*
 * Presents a wrapped Effect model, inherited as effectModel, through the overridden live-effect
 * accessors. Most reads pass through to that model without failing on null, and return an empty
 * string, an empty list, null or 0 when the model or value is absent. Boolean state is packed into
 * one int bitmask: each setter and getter pair shares a power-of-two mask through setFlag and
 * hasFlag. Other state lives in plain public fields, and a weakly held LiveEffectInfo supplies a
 * name, an id and a resource id while it is still reachable. URL models are keyed by the resource
 * id plus a fixed suffix, and LJJIL makes a shallow copy that shares the model, lists and handler
 * with the original.
 */
package app.ui;

import com.bytedance.android.live.base.model.UrlModel;
import com.bytedance.android.livesdkapi.depend.model.LiveEffect;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import online.lihon.tiktok.R;

public final class StickerEffect extends DefaultLiveEffect {
    /**
     * Bitmask holding every boolean toggle of this class. Each method pair uses one power of two,
     * from 1 up to 134217728 (bit 27), and all reads and writes go through hasFlag and setFlag.
     */
    public int flags;
    public LiveEffect.StickerSDKExtra sdkExtra;
    public String iconKey;
    public String versionTag;
    public String category;
    public String localPath;
    public String prefixKey;
    public String hintKey;
    public Integer index;
    public String slug;
    public DownloadHandler handler;
    public String searchId;
    public String title;
    public int level;
    public boolean mirrored;
    public boolean expanded;
    public int weight;
    /**
     * Held weakly, so LJIILJJIL, LJIILL and LJJII start returning null once the referenced object
     * has been collected; LJJIII replaces it.
     */
    public WeakReference<LiveEffectInfo> effectRef;
    /**
     * Stored and returned as is by LJIL and LJIJJLI with no copy made, so holders of the list see
     * each other's changes.
     */
    public List<? extends LiveEffect> effectList;
    public Integer sortOrder;
    /**
     * Stays at -1 until lt assigns an id; getEffectId returns it unchanged.
     */
    public long effectId = -1L;
    /**
     * Starts as an immutable empty list; Es swaps in the caller's list rather than adding to this
     * one.
     */
    public List<LiveEffect.ComposerConfig> configs = Collections.emptyList();
    public String prefix = "";
    /**
     * Mutable list that rt appends to; copies made by LJJIL share this same instance.
     */
    public ArrayList<String> attachments = new ArrayList<>();
    /**
     * setSessionId keeps this non-null by turning null into an empty string.
     */
    public String sessionId = "";
    public LogParams2 logParams = new LogParams2();
    public EffectKind sourceType = EffectKind.NORMAL;
    /**
     * Remains -1 until assigned; Ar reports it directly.
     */
    public int sortIndex = -1;
    /**
     * Both timestamps start at -1 and change only through pt and zr respectively, or through
     * direct writes to the public fields.
     */
    public long downloadTime = -1L;
    public long updateTime = -1L;
    public String subtitle = "";
    public String sourceTag = "";
    /**
     * Final and created per instance, so LJJIL leaves the copy with its own empty list rather than
     * sharing this one.
     */
    public final List<Integer> productIds = new ArrayList<>();

    @Override
    public final int Ar() {
        return sortIndex;
    }

    @Override
    public final void As(String category) {
        this.category = category;
    }

    @Override
    public final String At() {
        return sourceTag;
    }

    /**
     * Reads bit 8, the same mask bt writes; the primitive result is boxed to match the Boolean
     * return type.
     */
    @Override
    public final Boolean Br() {
        return hasFlag(8);
    }

    @Override
    public final String Bs() {
        return subtitle;
    }

    /**
     * Bit 1 is written by gs.
     */
    @Override
    public final boolean Bt() {
        return hasFlag(1);
    }

    /**
     * Bit 33554432 (2^25) is written by Vr.
     */
    @Override
    public final boolean Cr() {
        return hasFlag(33554432);
    }

    @Override
    public final EffectKind Cs() {
        return sourceType;
    }

    /**
     * Only ever sets bit 1024 and has no clearing counterpart here; ur reads it.
     */
    @Override
    public final void Dr() {
        setFlag(1024, true);
    }

    /**
     * Bit 8192 is read back by LIZLLL.
     */
    @Override
    public final void Ds(boolean value) {
        setFlag(8192, value);
    }

    @Override
    public final void Dt(String key) {
        hintKey = key;
    }

    @Override
    public final void Er(LiveEffect.StickerSDKExtra extra) {
        sdkExtra = extra;
    }

    @Override
    public final void Es(List<LiveEffect.ComposerConfig> list) {
        configs = list;
    }

    /**
     * Builds the key from the model's raw resource id plus "_hint", so resource id "abc" gives the
     * key "abc_hint". Without a model, StringBuilder appends the text "null", giving "null_hint".
     * gt builds the same key for a present model but pairs it with the hint file instead of the
     * hint icon.
     */
    @Override
    public final UrlModel Et() {
        StringBuilder builder = StringBuilderUtils.acquire();
        Effect model = effectModel;
        String key = StringBuilderUtils.release(builder.append(model != null ? model.getResourceId() : null).append("_hint"));
        Effect current = effectModel;
        return UrlModelFactory.create(key, current != null ? current.getHintIcon() : null);
    }

    /**
     * Bit 262144 (see Ir) decides how readiness is judged. When it is set, the effect counts as
     * ready only if localPath is non-null and non-empty and a file exists at getFilePath(), which
     * is the model's unzip path rather than localPath itself. For example, localPath "x" with no
     * file at the unzip path yields false. When the bit is clear, the result is just bit 16384,
     * which ss writes.
     */
    @Override
    public final boolean Fr() {
        boolean ready;
        if (Ir()) {
            String path = localPath;
            ready = false;
            if (path == null) {
                return false;
            }
            if (path.length() > 0 && new LocalFile(getFilePath()).exists()) {
                return true;
            }
        } else {
            ready = hasFlag(16384);
        }
        return ready;
    }

    /**
     * Bit 8388608 (2^23) is read by Kt.
     */
    @Override
    public final void Fs(boolean value) {
        setFlag(8388608, value);
    }

    /**
     * Bit 134217728 (2^27) is read by ns and is applied again to copies in LJJIL.
     */
    @Override
    public final void Ft(boolean value) {
        setFlag(134217728, value);
    }

    /**
     * Bit 131072 is read by xr.
     */
    @Override
    public final void Gr(boolean value) {
        setFlag(131072, value);
    }

    @Override
    public final void Gs(EffectKind kind) {
        sourceType = kind;
    }

    @Override
    public final void Gt(String key) {
        iconKey = key;
    }

    @Override
    public final String Hr() {
        return localPath;
    }

    /**
     * Returns an empty string when there is no model or its tags timestamp is null, so callers
     * never receive null here.
     */
    @Override
    public final String Hs() {
        Effect model = effectModel;
        if (model != null) {
            String updatedAt = model.getTagsUpdatedAt();
            if (updatedAt != null) {
                return updatedAt;
            }
        }
        return "";
    }

    @Override
    public final String Ht() {
        return getResourceId();
    }

    /**
     * Bit 262144 (2^18) is written by ds and decides which branch Fr takes.
     */
    @Override
    public final boolean Ir() {
        return hasFlag(262144);
    }

    @Override
    public final String Is() {
        Effect model = effectModel;
        if (model != null) {
            return model.getModel_names_sec();
        }
        return null;
    }

    @Override
    public final String It() {
        return hintKey;
    }

    @Override
    public final void Jr(String title) {
        this.title = title;
    }

    /**
     * No method in this class sets bit 4194304. It is true only if the public flags field is
     * written directly or copied from an instance that had the bit.
     */
    @Override
    public final boolean Js() {
        return hasFlag(4194304);
    }

    @Override
    public final void Jt(String subtitle) {
        this.subtitle = subtitle;
    }

    @Override
    public final void Kr(String value) {}

    @Override
    public final LiveEffect.StickerSDKExtra Ks() {
        return sdkExtra;
    }

    @Override
    public final boolean Kt() {
        return hasFlag(8388608);
    }

    /**
     * Like most string getters here, this returns an empty string for an absent model or value,
     * whereas the list getters return null instead.
     */
    @Override
    public final String LIZ() {
        Effect model = effectModel;
        if (model != null) {
            String hint = model.getHint();
            if (hint != null) {
                return hint;
            }
        }
        return "";
    }

    @Override
    public final List<String> LIZIZ() {
        Effect model = effectModel;
        if (model != null) {
            return model.getChildren();
        }
        return null;
    }

    @Override
    public final List<String> LIZJ() {
        Effect model = effectModel;
        if (model != null) {
            return model.getTypes();
        }
        return null;
    }

    /**
     * Bit 8192 is written by Ds.
     */
    @Override
    public final boolean LIZLLL() {
        return hasFlag(8192);
    }

    /**
     * Bit 2097152 (2^21) likewise has no setter in this class.
     */
    @Override
    public final boolean LJ() {
        return hasFlag(2097152);
    }

    @Override
    public final void LJFF(String searchId) {
        this.searchId = searchId;
    }

    @Override
    public final String LJI() {
        return slug;
    }

    /**
     * Bit 128 is written by ws.
     */
    @Override
    public final boolean LJIIIIZZ() {
        return hasFlag(128);
    }

    @Override
    public final Integer LJIILIIL() {
        return sortOrder;
    }

    /**
     * Returns null both for a null reference and for a referent that has already been collected.
     */
    @Override
    public final String LJIILJJIL() {
        Reference<LiveEffectInfo> ref = effectRef;
        if (ref != null) {
            LiveEffectInfo info = ref.get();
            if (info != null) {
                return info.getName();
            }
        }
        return null;
    }

    /**
     * Formats the referenced object's numeric id in decimal, so an id of 42 becomes "42"; returns
     * null when the referent is gone.
     */
    @Override
    public final String LJIILL() {
        Reference<LiveEffectInfo> ref = effectRef;
        if (ref != null) {
            LiveEffectInfo info = ref.get();
            if (info != null) {
                return Long.valueOf(info.getEffectId()).toString();
            }
        }
        return null;
    }

    /**
     * A null argument clears bit 67108864 (2^26) the same way false does; LJIJJ reads the bit.
     */
    @Override
    public final void LJIILLIIL(Boolean value) {
        setFlag(67108864, value != null ? value.booleanValue() : false);
    }

    @Override
    public final void LJIIZILJ(Integer order) {
        sortOrder = order;
    }

    @Override
    public final boolean LJIJJ() {
        return hasFlag(67108864);
    }

    /**
     * Returns the stored list through an unchecked cast from the wildcard type, without copying;
     * the result is null until LJIL has been called.
     */
    @Override
    public final List<LiveEffect> LJIJJLI() {
        return (List<LiveEffect>) effectList;
    }

    @Override
    public final void LJIL(List<? extends LiveEffect> list) {
        effectList = list;
    }

    @Override
    public final void LJJ(String value) {}

    @Override
    public final void LJJI(long value) {}

    /**
     * Uses the same weak-reference lookup as the name getter, returning the referent's resource id
     * instead.
     */
    @Override
    public final String LJJII() {
        Reference<LiveEffectInfo> ref = effectRef;
        if (ref != null) {
            LiveEffectInfo info = ref.get();
            if (info != null) {
                return info.getResourceId();
            }
        }
        return null;
    }

    /**
     * Only a weak reference is kept, so holding this object does not keep the given effect alive.
     */
    @Override
    public final void LJJIII(LiveEffect effect) {
        effectRef = new WeakReference<>(effect);
    }

    @Override
    public final void LJJIIJ(long value) {}

    @Override
    public final String LJJIIZ() {
        return "";
    }

    @Override
    public final void LJJIJIIJIL(long value) {}

    /**
     * Builds a shallow copy. The Effect model, configs, attachments, logParams, handler,
     * effectList and weak reference are shared with this instance rather than duplicated, and
     * productIds is not carried over.
     */
    @Override
    public final LiveEffect LJJIL() {
        StickerEffect newEffect = new StickerEffect();
        newEffect.effectModel = effectModel;
        newEffect.effectId = effectId;
        newEffect.flags = flags;
        newEffect.configs = configs;
        newEffect.sdkExtra = sdkExtra;
        newEffect.prefix = prefix;
        newEffect.attachments = attachments;
        newEffect.iconKey = iconKey;
        newEffect.versionTag = versionTag;
        newEffect.category = category;
        newEffect.localPath = localPath;
        newEffect.prefixKey = prefixKey;
        newEffect.hintKey = hintKey;
        newEffect.sessionId = sessionId;
        newEffect.index = index;
        newEffect.slug = slug;
        newEffect.logParams = logParams;
        newEffect.sourceType = sourceType;
        newEffect.handler = handler;
        newEffect.searchId = searchId;
        newEffect.title = title;
        newEffect.sortIndex = sortIndex;
        newEffect.downloadTime = downloadTime;
        newEffect.updateTime = updateTime;
        newEffect.subtitle = subtitle;
        newEffect.sourceTag = sourceTag;
        newEffect.level = level;
        newEffect.effectRef = effectRef;
        newEffect.effectList = effectList;
        newEffect.sortOrder = sortOrder;
        newEffect.weight = weight;
        newEffect.mirrored = mirrored;
        // Flags were already copied whole above, so this writes bit 134217728 with the value it
        // already holds.
        newEffect.Ft(ns());
        newEffect.expanded = expanded;
        // getPanel logs and returns the model's panel, or "" when that panel is null. Because the
        // copy shares the model, ts then writes the value back onto the same model object, so a
        // null panel becomes "".
        newEffect.ts(getPanel());
        return newEffect;
    }

    // True when any bit of the given mask is set in the flags.
    public final boolean hasFlag(int flag) {
        // With flags 12, hasFlag(8) gives 8 & 12 = 8 and returns true, while hasFlag(1) gives 0
        // and returns false.
        return (flag & flags) > 0;
    }

    /**
     * Sets or clears exactly the bits in the mask and leaves all other bits untouched.
     */
    public final void setFlag(int flag, boolean value) {
        if (value) {
            // For example, flags 1 with mask 4 becomes 5.
            flags = flag | flags;
            return;
        }
        // Clearing ANDs with the inverted mask, so flags 5 with mask 4 becomes 1; clearing a bit
        // that is already clear changes nothing.
        flags = ~flag & flags;
    }

    @Override
    public final String Lr() {
        Effect model = effectModel;
        if (model != null) {
            return model.getSdkExtra();
        }
        return null;
    }

    @Override
    public final String Ls() {
        return versionTag;
    }

    @Override
    public final long Mr() {
        return downloadTime;
    }

    /**
     * Like Dr, this only turns a bit on, here bit 256, which xt reads.
     */
    @Override
    public final void Ms() {
        setFlag(256, true);
    }

    @Override
    public final void Nr(boolean expanded) {
        this.expanded = expanded;
    }

    @Override
    public final List<String> Ns() {
        Effect model = effectModel;
        if (model != null) {
            return model.getTypes_sec();
        }
        return null;
    }

    /**
     * Bit 64 is written by vs.
     */
    @Override
    public final boolean Or() {
        return hasFlag(64);
    }

    /**
     * Bit 1048576 (2^20) is written by st.
     */
    @Override
    public final boolean Os() {
        return hasFlag(1048576);
    }

    /**
     * Returns the live attachments list, not a copy, so callers can change what rt has added.
     */
    @Override
    public final List<String> Pr() {
        return attachments;
    }

    @Override
    public final List<String> Ps() {
        Effect model = effectModel;
        if (model != null) {
            return model.getRequirements_sec();
        }
        return null;
    }

    @Override
    public final String Qr() {
        return prefix;
    }

    /**
     * Returns 0 when there is no model.
     */
    @Override
    public final long Qs() {
        Effect model = effectModel;
        if (model != null) {
            return model.getPtime();
        }
        return 0L;
    }

    @Override
    public final String Rr() {
        return category;
    }

    @Override
    public final String Rs() {
        Effect model = effectModel;
        if (model != null) {
            String params = model.getComposerParams();
            if (params != null) {
                return params;
            }
        }
        return "";
    }

    /**
     * Bit 4 is read back by ls.
     */
    @Override
    public final void Sr(boolean value) {
        setFlag(4, value);
    }

    @Override
    public final void Ss(Integer index) {
        this.index = index;
    }

    @Override
    public final int Tr() {
        return R.drawable.ep2;
    }

    @Override
    public final DownloadHandler Ts() {
        return handler;
    }

    /**
     * Bit 16 is written by Ys.
     */
    @Override
    public final boolean Ur() {
        return hasFlag(16);
    }

    @Override
    public final void Us(String tag) {
        sourceTag = tag;
    }

    /**
     * Writes the same mask that Cr reads.
     */
    @Override
    public final void Vr(boolean value) {
        setFlag(33554432, value);
    }

    @Override
    public final void Vs(String key) {
        prefixKey = key;
    }

    @Override
    public final int Wr() {
        return weight;
    }

    /**
     * Bit 32768 is written by vt.
     */
    @Override
    public final boolean Ws() {
        return hasFlag(32768);
    }

    /**
     * Bit 524288 (2^19) is only ever set, and only by ks.
     */
    @Override
    public final boolean Xr() {
        return hasFlag(524288);
    }

    @Override
    public final String Xs() {
        Effect model = effectModel;
        if (model != null) {
            String encryptedId = model.getDesignerEncryptedId();
            if (encryptedId != null) {
                return encryptedId;
            }
        }
        return "";
    }

    /**
     * Hands out the instance's own final list, so callers fill it in place.
     */
    @Override
    public final List<Integer> Yr() {
        return productIds;
    }

    @Override
    public final void Ys(boolean value) {
        setFlag(16, value);
    }

    @Override
    public final void Zr(boolean mirrored) {
        this.mirrored = mirrored;
    }

    @Override
    public final String Zs() {
        Effect model = effectModel;
        if (model != null) {
            return model.getOriginal_effect_id();
        }
        return null;
    }

    @Override
    public final void as(String path) {
        localPath = path;
    }

    @Override
    public final boolean at() {
        return mirrored;
    }

    /**
     * Bit 2 is written by qs.
     */
    @Override
    public final boolean bs() {
        return hasFlag(2);
    }

    @Override
    public final void bt(boolean value) {
        setFlag(8, value);
    }

    /**
     * Returns true when ct has set bit 32. Otherwise the result depends on whether sdkExtra exists
     * and has a non-null pl, so a null sdkExtra with the bit clear gives false.
     */
    @Override
    public final boolean cs() {
        if (!hasFlag(32)) {
            LiveEffect.StickerSDKExtra extra = sdkExtra;
            if (extra == null || extra.pl == null) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void ct(boolean value) {
        setFlag(32, value);
    }

    /**
     * Setting this bit switches Fr to the file-existence check.
     */
    @Override
    public final void ds(boolean value) {
        setFlag(262144, value);
    }

    @Override
    public final void dt(String value) {}

    /**
     * Maps a null title to an empty string.
     */
    @Override
    public final String es() {
        String text = title;
        return text == null ? "" : text;
    }

    /**
     * Bit 4096 is read by zt.
     */
    @Override
    public final void et(boolean value) {
        setFlag(4096, value);
    }

    @Override
    public final List<String> fs() {
        Effect model = effectModel;
        if (model != null) {
            return model.getChallenge();
        }
        return null;
    }

    @Override
    public final void ft(int value) {}

    @Override
    public final String getDevicePlatform() {
        Effect model = effectModel;
        if (model != null) {
            String platform = model.getDevicePlatform();
            if (platform != null) {
                return platform;
            }
        }
        return "";
    }

    @Override
    public final long getEffectId() {
        return effectId;
    }

    @Override
    public final String getExtra() {
        Effect model = effectModel;
        if (model != null) {
            return model.getExtra();
        }
        return null;
    }

    /**
     * Fr uses this path for its existence check; an empty string is returned when the model or its
     * unzip path is absent.
     */
    @Override
    public final String getFilePath() {
        Effect model = effectModel;
        if (model != null) {
            String unzipPath = model.getUnzipPath();
            if (unzipPath != null) {
                return unzipPath;
            }
        }
        return "";
    }

    /**
     * Unlike getIcon, this key uses getResourceId(), so an absent model gives "_file" rather than
     * "null_file"; resource id "abc" gives "abc_file".
     */
    @Override
    public final UrlModel getFileUrl() {
        String key = StringBuilderUtils.release(StringBuilderUtils.acquire().append(getResourceId()).append("_file"));
        Effect model = effectModel;
        return UrlModelFactory.create(key, model != null ? model.getFileUrl() : null);
    }

    @Override
    public final long getGiftId() {
        return -1L;
    }

    /**
     * Uses the same key scheme as Et with the suffix "_icon", paired with the model's icon URL.
     */
    @Override
    public final UrlModel getIcon() {
        StringBuilder builder = StringBuilderUtils.acquire();
        Effect model = effectModel;
        String key = StringBuilderUtils.release(builder.append(model != null ? model.getResourceId() : null).append("_icon"));
        Effect current = effectModel;
        return UrlModelFactory.create(key, current != null ? current.getIcon_url() : null);
    }

    @Override
    public final LogParams2 getLogParams() {
        return logParams;
    }

    @Override
    public final long getMsgId() {
        return -1L;
    }

    @Override
    public final List<String> getMusic() {
        Effect model = effectModel;
        if (model != null) {
            return model.getMusic();
        }
        return null;
    }

    @Override
    public final String getName() {
        Effect model = effectModel;
        if (model != null) {
            String name = model.getName();
            if (name != null) {
                return name;
            }
        }
        return "";
    }

    /**
     * Each call first logs the model and its panel under the tag "EffectDebug", then returns the
     * panel or an empty string.
     */
    @Override
    public final String getPanel() {
        StringBuilder builder = StringBuilderUtils.acquire().append("getPanel: ").append(effectModel).append(", ");
        Effect model = effectModel;
        Logger13.log("EffectDebug", StringBuilderUtils.release(builder.append(model != null ? model.getPanel() : null)));
        Effect current = effectModel;
        if (current != null) {
            String panel = current.getPanel();
            if (panel != null) {
                return panel;
            }
        }
        return "";
    }

    @Override
    public final String getParent() {
        Effect model = effectModel;
        if (model != null) {
            return model.getParent();
        }
        return null;
    }

    /**
     * Returns the index field set by Ss, which may be null.
     */
    @Override
    public final Integer getPosition() {
        return index;
    }

    /**
     * Ht and several URL keys depend on this, and it never returns null.
     */
    @Override
    public final String getResourceId() {
        Effect model = effectModel;
        if (model != null) {
            String resourceId = model.getResourceId();
            if (resourceId != null) {
                return resourceId;
            }
        }
        return "";
    }

    @Override
    public final String getSchema() {
        Effect model = effectModel;
        if (model != null) {
            String schema = model.getSchema();
            if (schema != null) {
                return schema;
            }
        }
        return "";
    }

    @Override
    public final String getSearchId() {
        return searchId;
    }

    @Override
    public final String getSessionId() {
        return sessionId;
    }

    @Override
    public final int getSource() {
        Effect model = effectModel;
        if (model != null) {
            return model.getSource();
        }
        return 0;
    }

    @Override
    public final List<String> getTags() {
        Effect model = effectModel;
        if (model != null) {
            return model.getTags();
        }
        return null;
    }

    /**
     * Bit 1 is read by Bt.
     */
    @Override
    public final void gs(boolean value) {
        setFlag(1, value);
    }

    /**
     * Produces the same key as Et only when a model with a non-null resource id is present; this
     * one carries the hint file URL.
     */
    @Override
    public final UrlModel gt() {
        String key = StringBuilderUtils.release(StringBuilderUtils.acquire().append(getResourceId()).append("_hint"));
        Effect model = effectModel;
        return UrlModelFactory.create(key, model != null ? model.getHintFile() : null);
    }

    @Override
    public final void hs(DownloadHandler handler) {
        this.handler = handler;
    }

    @Override
    public final long ht() {
        return updateTime;
    }

    @Override
    public final List<LiveEffect.ComposerConfig> is() {
        return configs;
    }

    @Override
    public final int js() {
        Effect model = effectModel;
        if (model != null) {
            return model.getEffect_type();
        }
        return 0;
    }

    /**
     * Bit 65536 is written by ot.
     */
    @Override
    public final boolean jt() {
        return hasFlag(65536);
    }

    /**
     * Sets bit 524288 and never clears it; Xr reads it.
     */
    @Override
    public final void ks() {
        setFlag(524288, true);
    }

    @Override
    public final String kt() {
        Effect model = effectModel;
        if (model != null) {
            String zipPath = model.getZipPath();
            if (zipPath != null) {
                return zipPath;
            }
        }
        return "";
    }

    /**
     * Bit 4 is written by Sr.
     */
    @Override
    public final boolean ls() {
        return hasFlag(4);
    }

    @Override
    public final void lt(long id) {
        effectId = id;
    }

    /**
     * No method in this class sets bit 512.
     */
    @Override
    public final boolean ms() {
        return hasFlag(512);
    }

    /**
     * No method in this class reads bit 16777216 (2^24).
     */
    @Override
    public final void mt(boolean value) {
        setFlag(16777216, value);
    }

    /**
     * LJJIL reads this to pass the bit on to copies.
     */
    @Override
    public final boolean ns() {
        return hasFlag(134217728);
    }

    @Override
    public final String nt() {
        return iconKey;
    }

    @Override
    public final void os(int level) {
        this.level = level;
    }

    @Override
    public final void ot(boolean value) {
        setFlag(65536, value);
    }

    @Override
    public final String ps() {
        Effect model = effectModel;
        if (model != null) {
            return model.getDesignerId();
        }
        return null;
    }

    @Override
    public final void pt(long time) {
        downloadTime = time;
    }

    @Override
    public final void qs(boolean value) {
        setFlag(2, value);
    }

    @Override
    public final String qt() {
        Effect model = effectModel;
        if (model != null) {
            String adRawData = model.getAdRawData();
            if (adRawData != null) {
                return adRawData;
            }
        }
        return "";
    }

    @Override
    public final String rs() {
        return prefixKey;
    }

    /**
     * Appends duplicates and null without any check. Copies from LJJIL share the list, so the
     * attachment appears in both.
     */
    @Override
    public final void rt(String attachment) {
        attachments.add(attachment);
    }

    /**
     * Writes through to the wrapped model, which copies made by LJJIL also share; with no model
     * the value is dropped.
     */
    @Override
    public final void setExtra(String extra) {
        Effect model = effectModel;
        if (model != null) {
            model.setExtra(extra);
        }
    }

    @Override
    public final void setFilePath(String path) {}

    @Override
    public final void setName(String name) {}

    /**
     * Turns null into an empty string, so getSessionId never returns null for values set here.
     */
    @Override
    public final void setSessionId(String id) {
        sessionId = id == null ? "" : id;
    }

    /**
     * Bit 16384 decides Fr when bit 262144 is clear.
     */
    @Override
    public final void ss(boolean value) {
        setFlag(16384, value);
    }

    /**
     * Os reads this bit.
     */
    @Override
    public final void st(boolean value) {
        setFlag(1048576, value);
    }

    @Override
    public final String tr() {
        Effect model = effectModel;
        if (model != null) {
            String gradeKey = model.getGradeKey();
            if (gradeKey != null) {
                return gradeKey;
            }
        }
        return "";
    }

    /**
     * Does nothing for a null panel or an absent model. Otherwise it changes the shared model,
     * which also affects any copies made by LJJIL.
     */
    @Override
    public final void ts(String panel) {
        if (panel != null) {
            Effect model = effectModel;
            if (model != null) {
                model.setPanel(panel);
            }
        }
    }

    @Override
    public final String tt() {
        Effect model = effectModel;
        if (model != null) {
            String id = model.getId();
            if (id != null) {
                return id;
            }
        }
        return "";
    }

    /**
     * Bit 1024 is set by Dr.
     */
    @Override
    public final boolean ur() {
        return hasFlag(1024);
    }

    @Override
    public final void us(String slug) {
        this.slug = slug;
    }

    @Override
    public final void ut(int weight) {
        this.weight = weight;
    }

    @Override
    public final void vr(String version) {
        versionTag = version;
    }

    @Override
    public final void vs(boolean value) {
        setFlag(64, value);
    }

    /**
     * Ws reads this bit.
     */
    @Override
    public final void vt(boolean value) {
        setFlag(32768, value);
    }

    @Override
    public final void wr(String prefix) {
        this.prefix = prefix;
    }

    /**
     * LJIIIIZZ reads this bit.
     */
    @Override
    public final void ws(boolean value) {
        setFlag(128, value);
    }

    /**
     * The key is the resource id plus "_trans", so "abc" gives "abc_trans", paired with the
     * model's trans file URL.
     */
    @Override
    public final UrlModel wt() {
        String key = StringBuilderUtils.release(StringBuilderUtils.acquire().append(getResourceId()).append("_trans"));
        Effect model = effectModel;
        return UrlModelFactory.create(key, model != null ? model.getTrans_file_url() : null);
    }

    @Override
    public final boolean xr() {
        // Bit 131072 is written by Gr.
        return hasFlag(131072);
    }

    @Override
    public final int xs() {
        return level;
    }

    /**
     * Bit 256 is set only by Ms.
     */
    @Override
    public final boolean xt() {
        return hasFlag(256);
    }

    @Override
    public final boolean yr() {
        return expanded;
    }

    @Override
    public final List<String> ys() {
        Effect model = effectModel;
        if (model != null) {
            return model.getBindIds();
        }
        return null;
    }

    /**
     * Unlike the other list getters, this never returns null: an absent model or requirements list
     * gives an immutable empty list.
     */
    @Override
    public final List<String> yt() {
        Effect model = effectModel;
        List<String> requirements;
        if (model != null) {
            requirements = model.getRequirements();
            if (requirements != null) {
                return requirements;
            }
        }
        requirements = Collections.emptyList();
        return requirements;
    }

    @Override
    public final void zr(long time) {
        updateTime = time;
    }

    /**
     * Returns 0 when there is no model.
     */
    @Override
    public final int zs() {
        Effect model = effectModel;
        if (model != null) {
            return model.getHintFileFormat();
        }
        return 0;
    }

    /**
     * Bit 4096 is written by et.
     */
    @Override
    public final boolean zt() {
        return hasFlag(4096);
    }
}
