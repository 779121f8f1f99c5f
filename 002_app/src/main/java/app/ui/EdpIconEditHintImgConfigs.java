/*
 * Holds one shared, fixed EdpIconEditHintImgConfig built from three image locations; every reader
 * gets this same static instance.
 */
package app.ui;

import com.ss.android.ugc.aweme.effectcreator.experiments.EdpIconEditHintImgConfig;

public final class EdpIconEditHintImgConfigs {

    public static final EdpIconEditHintImgConfig CONFIG = new EdpIconEditHintImgConfig(
            "https://cdn.example/images/edp_icon_edit_hint_img/icon-difference-2.jpg",
            "https://cdn.example/images/edp_icon_edit_hint_img/icon-difference-1.jpg",
            "https://cdn.example/images/edp_icon_edit_hint_img/icon-same-1.jpg"
    );
}
