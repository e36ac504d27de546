package cn.melvorio.agency.model.db;

import org.litepal.crud.DataSupport;

/**
 * The user info of a user as JSON, stored through LitePal.
 */
public class CacheData extends DataSupport {
    private String userid;
    private String content;

    public CacheData() {
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
