/*
 * Collects the settings for one video input item in a single mutable object: URLs, size, cover,
 * description, mention blocks, author display fields and callbacks. Fluent set* methods return
 * this for chaining, while the assign* methods and the two single-dimension setters return
 * nothing. setVideoUrl and setVideoUrls keep videoUrl and videoUrls in step, but the assign*
 * variants write only their own field. buildInput and build return this same instance, so changes
 * made after building show through in the built object.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.common.InputBlock;
import com.ss.android.ugc.aweme.creative.model.common.MentionDataItem;

import java.util.Collections;
import java.util.List;

import X._02qe;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class VideoInputBuilder implements Builder<VideoInputBuilder> {
    public String sourceId;
    public String videoUrl;
    /**
     * Sizes stay 0 until setVideoSize or a single-dimension setter runs. No range check is made,
     * so negative values are stored as given.
     */
    public int videoHeight;
    public int videoWidth;
    public List<String> videoUrls;
    public String videoUri;
    public FileResourceType fileResourceType;
    public String videoCoverUrl;
    public List<InputBlock> mentionBlocks;
    public String description;
    /**
     * Both visibility flags start true, so the avatar and author name count as visible unless
     * turned off; every other reference field starts null.
     */
    public boolean avatarVisible = true;
    public boolean authorNameVisible = true;
    public String authorUid;
    public String authorName;
    /**
     * The callbacks are stored with wildcard types, so lambdas taking broader argument types are
     * accepted; the getters below narrow them back with unchecked casts.
     */
    public Function1<? super MentionDataItem, Unit> onMentionClick;
    public Function2<? super Long, ? super String, Unit> onFirstFrame;
    public Function1<? super String, Unit> onAuthorNameClick;
    public _02qe<? super Integer, ? super String, ? super String, Unit> onPlayError;
    public String avatarUrl;

    public VideoInputBuilder() {
    }

    /**
     * Width comes first: setVideoSize(720, 1280) stores videoWidth 720 and videoHeight 1280.
     */
    public final VideoInputBuilder setVideoSize(int width, int height) {
        this.videoWidth = width;
        this.videoHeight = height;
        return this;
    }

    /**
     * Returns void, unlike setVideoSize, so it cannot be chained.
     */
    public final void setVideoHeight(int height) {
        this.videoHeight = height;
    }

    public final void setVideoWidth(int width) {
        this.videoWidth = width;
    }

    /**
     * Returns this; assignVideoUri below writes the same field without chaining.
     */
    public final VideoInputBuilder setVideoUri(String videoUri) {
        this.videoUri = videoUri;
        return this;
    }

    /**
     * Also replaces videoUrls with a one-element immutable list, so setVideoUrl("u") yields
     * videoUrl "u" and videoUrls ["u"]. Adding to that list later throws
     * UnsupportedOperationException, and a null url gives a list holding one null.
     */
    public final VideoInputBuilder setVideoUrl(String url) {
        this.videoUrl = url;
        this.videoUrls = Collections.singletonList(url);
        return this;
    }

    /**
     * The list is kept as given. videoUrl is set to whatever ListUtils3.firstOrNull returns for
     * it; when that result is null, videoUrl keeps its earlier value instead of being cleared.
     */
    public final VideoInputBuilder setVideoUrls(List<String> list) {
        this.videoUrls = list;
        String str = ListUtils3.firstOrNull(list);
        if (str != null) {
            this.videoUrl = str;
        }
        return this;
    }

    public final VideoInputBuilder setFileResourceType(FileResourceType fileResourceType) {
        this.fileResourceType = fileResourceType;
        return this;
    }

    public final VideoInputBuilder setVideoCoverUrl(String str) {
        this.videoCoverUrl = str;
        return this;
    }

    public final VideoInputBuilder setMentionBlocks(List<InputBlock> list) {
        this.mentionBlocks = list;
        return this;
    }

    public final VideoInputBuilder setDescription(String str) {
        this.description = str;
        return this;
    }

    public final VideoInputBuilder setAvatarVisible(boolean z) {
        this.avatarVisible = z;
        return this;
    }

    public final VideoInputBuilder setAuthorNameVisible(boolean z) {
        this.authorNameVisible = z;
        return this;
    }

    public final VideoInputBuilder setAuthorName(String str) {
        this.authorName = str;
        return this;
    }

    public final VideoInputBuilder setAuthorUid(String str) {
        this.authorUid = str;
        return this;
    }

    public final VideoInputBuilder setAvatarUrl(String str) {
        this.avatarUrl = str;
        return this;
    }

    public final VideoInputBuilder setOnMentionClick(Function1<? super MentionDataItem, Unit> function1) {
        this.onMentionClick = function1;
        return this;
    }

    public final VideoInputBuilder setOnFirstFrame(Function2<? super Long, ? super String, Unit> function2) {
        this.onFirstFrame = function2;
        return this;
    }

    public final VideoInputBuilder setOnPlayError(_02qe<? super Integer, ? super String, ? super String, Unit> function3) {
        this.onPlayError = function3;
        return this;
    }

    public final VideoInputBuilder setSourceId(String str) {
        this.sourceId = str;
        return this;
    }

    public final VideoInputBuilder setOnAuthorNameClick(Function1<? super String, Unit> function1) {
        this.onAuthorNameClick = function1;
        return this;
    }

    /**
     * Returns this instance rather than a copy, so later setter calls still change what was
     * returned.
     */
    public VideoInputBuilder buildInput() {
        return this;
    }

    /**
     * Delegates to buildInput, so the Builder returned is this same object.
     */
    @Override
    public Builder build() {
        return buildInput();
    }

    public final int getVideoWidth() {
        return this.videoWidth;
    }

    public final int getVideoHeight() {
        return this.videoHeight;
    }

    public final String getVideoUri() {
        return this.videoUri;
    }

    public final String getVideoUrl() {
        return this.videoUrl;
    }

    public final List<String> getVideoUrls() {
        return this.videoUrls;
    }

    public final FileResourceType getFileResourceType() {
        return this.fileResourceType;
    }

    public final String getVideoCoverUrl() {
        return this.videoCoverUrl;
    }

    public final List<InputBlock> getMentionBlocks() {
        return this.mentionBlocks;
    }

    public final String getDescription() {
        return this.description;
    }

    public final boolean getAvatarVisible() {
        return this.avatarVisible;
    }

    public final boolean getAuthorNameVisible() {
        return this.authorNameVisible;
    }

    public final String getAuthorName() {
        return this.authorName;
    }

    public final String getAuthorUid() {
        return this.authorUid;
    }

    public final String getAvatarUrl() {
        return this.avatarUrl;
    }

    /**
     * Narrows the stored wildcard type with an unchecked cast. The stored function accepts any
     * MentionDataItem, so calling it through the narrower type stays valid.
     */
    public final Function1<MentionDataItem, Unit> getOnMentionClick() {
        return (Function1<MentionDataItem, Unit>) this.onMentionClick;
    }

    public final Function2<Long, String, Unit> getOnFirstFrame() {
        return (Function2<Long, String, Unit>) this.onFirstFrame;
    }

    public final _02qe<Integer, String, String, Unit> getOnPlayError() {
        return (_02qe<Integer, String, String, Unit>) this.onPlayError;
    }

    public final String getSourceId() {
        return this.sourceId;
    }

    public final Function1<String, Unit> getOnAuthorNameClick() {
        return (Function1<String, Unit>) this.onAuthorNameClick;
    }

    /**
     * Writes only videoUri. Like the other assign* methods, it returns nothing and makes no side
     * updates.
     */
    public final void assignVideoUri(String str) {
        this.videoUri = str;
    }

    /**
     * Unlike setVideoUrl, leaves videoUrls untouched, so the two fields can disagree after this
     * call.
     */
    public final void assignVideoUrl(String str) {
        this.videoUrl = str;
    }

    /**
     * Unlike setVideoUrls, does not touch videoUrl.
     */
    public final void assignVideoUrls(List<String> list) {
        this.videoUrls = list;
    }

    public final void assignVideoCoverUrl(String str) {
        this.videoCoverUrl = str;
    }

    public final void assignMentionBlocks(List<InputBlock> list) {
        this.mentionBlocks = list;
    }

    public final void assignDescription(String str) {
        this.description = str;
    }

    public final void assignAvatarVisible(boolean z) {
        this.avatarVisible = z;
    }

    public final void assignAuthorNameVisible(boolean z) {
        this.authorNameVisible = z;
    }

    public final void assignAuthorName(String str) {
        this.authorName = str;
    }

    public final void assignAuthorUid(String str) {
        this.authorUid = str;
    }

    public final void assignAvatarUrl(String str) {
        this.avatarUrl = str;
    }

    public final void assignOnMentionClick(Function1<? super MentionDataItem, Unit> function1) {
        this.onMentionClick = function1;
    }

    public final void assignOnFirstFrame(Function2<? super Long, ? super String, Unit> function2) {
        this.onFirstFrame = function2;
    }

    public final void assignOnPlayError(_02qe<? super Integer, ? super String, ? super String, Unit> function3) {
        this.onPlayError = function3;
    }

    public final void assignSourceId(String str) {
        this.sourceId = str;
    }

    public final void assignOnAuthorNameClick(Function1<? super String, Unit> function1) {
        this.onAuthorNameClick = function1;
    }

    /**
     * Sets the same field as setFileResourceType without returning the builder.
     */
    public final void assignFileResourceType(FileResourceType fileResourceType) {
        this.fileResourceType = fileResourceType;
    }
}
