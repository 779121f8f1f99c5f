/*
 * Carries a carousel video's URLs, size, length, player and disclaimer text. It converts them into
 * an Aweme whose Video is read by the player and the cover loader. id and source are fixed at
 * construction; the other fields are set afterwards.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.ecommerce.galleryviewer.ui.ECLocalVideoUrlModel;
import com.ss.android.ugc.aweme.ecommerce.richtext.dto.ECRichText;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.Video;

import java.util.ArrayList;

public final class VideoItemModel extends ItemModelBase {
    public final String id;
    public String awemeId;
    public String backupPlayUrl;
    public String coverUrl;
    public Double videoLength;
    public String playUrl;
    public Integer width;
    public Integer height;
    public PdpMuteHelper player;
    public ECRichText richText;
    public final ItemSource source;

    public VideoItemModel(ItemSource itemSource, String str) {
        this.source = itemSource;
        this.id = str;
    }

    @Override // app.ui.ItemModelBase
    public final String getId() {
        return this.id;
    }

    @Override // app.ui.ItemModelBase
    public final ItemSource getSource() {
        return this.source;
    }

    public final Aweme toAweme() {
        Video video = new Video();
        ECLocalVideoUrlModel eCLocalVideoUrlModel = new ECLocalVideoUrlModel();
        eCLocalVideoUrlModel.setSourceId(this.awemeId);
        String str2 = this.playUrl;
        // A null play URL becomes an empty URI, but the URL list below still receives the raw
        // values.
        if (str2 == null) {
            str2 = "";
        }
        eCLocalVideoUrlModel.setUri(str2);
        ArrayList<String> urlList = new ArrayList<>();
        // The list always has two entries, primary then backup, including any nulls.
        urlList.add(this.playUrl);
        urlList.add(this.backupPlayUrl);
        eCLocalVideoUrlModel.setUrlList(urlList);
        eCLocalVideoUrlModel.setUrlKey(this.awemeId);
        video.setPlayAddr(eCLocalVideoUrlModel);
        UrlModel urlModel = new UrlModel();
        urlModel.setUri(this.coverUrl);
        ArrayList<String> coverUrlList = new ArrayList<>();
        // The cover list holds only coverUrl.
        coverUrlList.add(this.coverUrl);
        urlModel.setUrlList(coverUrlList);
        video.setCover(urlModel);
        // Width, height and length are copied only when present; otherwise the Video keeps its
        // defaults.
        Integer num = this.width;
        if (num != null) {
            video.setWidth(num.intValue());
        }
        Integer num2 = this.height;
        if (num2 != null) {
            video.setHeight(num2.intValue());
        }
        Double d = this.videoLength;
        if (d != null) {
            // The length is truncated to an int, so 12.9 becomes 12.
            video.setVideoLength(d.intValue());
        }
        // The same URL model also serves as the bytevc1 play address.
        video.setPlayAddrBytevc1(video.getPlayAddr());
        Aweme aweme = new Aweme();
        aweme.setVideo(video);
        // The Aweme's aid is awemeId, which is also the URL model's source id and URL key.
        aweme.setAid(this.awemeId);
        return aweme;
    }
}
