package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinPostScriptCfg;

import java.util.List;

/**
 * BulletinPostScriptCfg 列表 JSON 的 TypeToken
 */
public final class PostScriptCfgListType extends TypeToken<List<? extends BulletinPostScriptCfg>> {
}
