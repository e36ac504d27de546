/*
 * Persists per-user records through LitePal DataSupport, each row keyed by a userid column equal
 * to Constant.UUID. Access token, OSS token, cache data and agency cache follow one pattern. Save
 * copies fields onto the first matching row, or, if none exists, stamps the passed object with the
 * UUID and inserts it. Get returns that first row or null. District info is stored and read
 * without any userid filter. Every query reads Constant.UUID at call time, so changing that value
 * switches all of these methods to another user's rows.
 */
package cn.melvorio.agency.util;

import cn.melvorio.agency.model.Constant;
import cn.melvorio.agency.model.db.AccessToken;
import cn.melvorio.agency.model.db.AgencyCache;
import cn.melvorio.agency.model.db.CacheData;
import cn.melvorio.agency.model.db.DistrictInfo;
import cn.melvorio.agency.model.db.OssToken;

import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * 数据库操作
 */
public class DataStore {

    /**
     * 保存 token
     */
    public static void saveAccessToken(AccessToken token) {
        // Only the first matching row is touched; when it exists, the passed token is not saved
        // itself, only its four fields are copied across.
        List<AccessToken> list = DataSupport.where("userid = ?", Constant.UUID).find(AccessToken.class);
        if (null != list && list.size() > 0) {
            AccessToken accessToken = list.get(0);
            accessToken.setAccess_token(token.getAccess_token());
            accessToken.setExpires_in(token.getExpires_in());
            accessToken.setRefresh_token(token.getRefresh_token());
            accessToken.setToken_type(token.getToken_type());
            accessToken.save();
        } else {
            token.setUserid(Constant.UUID);
            token.save();
        }
    }

    /**
     * 获取token
     */
    public static AccessToken getAccessToken() {
        List<AccessToken> list = DataSupport.where("userid = ?", Constant.UUID).find(AccessToken.class);
        if (null != list && list.size() > 0) {
            return list.get(0);
        }
        return null;
    }

    /**
     * 获取 OSS Token
     */
    public static OssToken getOssToken(){
        List<OssToken> list = DataSupport.where("userid = ?", Constant.UUID).find(OssToken.class);
        if (null != list && list.size() > 0) {
            return list.get(0);
        }
        return null;
    }

    /**
     * 保存 OSS Token
     */
    public static void saveOssToken(OssToken ossToken) {
        List<OssToken> list = DataSupport.where("userid = ?", Constant.UUID).find(OssToken.class);
        if (null != list && list.size() > 0) {
            OssToken token = list.get(0);
            // Copies all four credential fields; the stored row keeps its own userid.
            token.accessKeyId = ossToken.accessKeyId;
            token.accessKeySecret = ossToken.accessKeySecret;
            token.expiration = ossToken.expiration;
            token.securityToken = ossToken.securityToken;
            token.save();
        } else {
            ossToken.userid = Constant.UUID;
            ossToken.save();
        }
    }

    /**
     * 保存缓存数据
     */
    public static void saveCacheData(CacheData cacheData) {
        List<CacheData> list = DataSupport.where("userid = ?", Constant.UUID).find(CacheData.class);
        if (null != list && list.size() > 0) {
            CacheData data = list.get(0);
            // Only content is copied; any other field of the stored row keeps its value.
            data.setContent(cacheData.getContent());
            data.save();
        } else {
            cacheData.setUserid(Constant.UUID);
            cacheData.save();
        }
    }

    /**
     * Snapshots Constant.baseInfo as JSON into the user's CacheData row, replacing the previous
     * content.
     */
    public static void cacheBaseInfo() {
        CacheData cacheData = new CacheData();
        cacheData.setContent(JsonUtils.toJsonString(Constant.baseInfo));
        DataStore.saveCacheData(cacheData);
    }

    /**
     * 获取缓存数据
     */
    public static CacheData getCacheData() {
        List<CacheData> list = DataSupport.where("userid = ?", Constant.UUID).find(CacheData.class);
        if (null != list && list.size() > 0) {
            return list.get(0);
        }
        return null;
    }

    /**
     * 保存机构缓存数据
     */
    public static void saveAgencyCache(AgencyCache agencyCache) {
        List<AgencyCache> list = DataSupport.where("userid = ?", Constant.UUID).find(AgencyCache.class);
        if (null != list && list.size() > 0) {
            AgencyCache cache = list.get(0);
            cache.setContent(agencyCache.getContent());
            cache.save();
        } else {
            agencyCache.setUserid(Constant.UUID);
            agencyCache.save();
        }
    }

    /**
     * Same as cacheBaseInfo, but for Constant.baseAgencyInfo in AgencyCache.
     */
    public static void cacheBaseAgencyInfo() {
        AgencyCache agencyCache = new AgencyCache();
        agencyCache.setContent(JsonUtils.toJsonString(Constant.baseAgencyInfo));
        DataStore.saveAgencyCache(agencyCache);
    }

    /**
     * 获取机构缓存数据
     */
    public static AgencyCache getAgencyCache() {
        List<AgencyCache> list = DataSupport.where("userid = ?", Constant.UUID).find(AgencyCache.class);
        if (null != list && list.size() > 0) {
            return list.get(0);
        }
        return null;
    }

    /**
     * 获取地区信息
     */
    public static List<DistrictInfo> getDistrictInfos() {
        // Reads every DistrictInfo row, not filtered by user.
        return DataSupport.findAll(DistrictInfo.class);
    }

    public static void saveDistrictInfos(List<DistrictInfo> infos) {
        // Writes the given rows with no userid and without clearing existing rows first.
        DataSupport.saveAll(infos);
    }

    /**
     * 清除缓存
     */
    public static void clearCache() {
        // Deletes only the first AgencyCache and the first CacheData row of the current user; both
        // kinds of token and the district data are left in place.
        List<AgencyCache> list = DataSupport.where("userid = ?", Constant.UUID).find(AgencyCache.class);
        if (null != list && list.size() > 0) {
            AgencyCache cache = list.get(0);
            cache.delete();
        }
        List<CacheData> cacheData = DataSupport.where("userid = ?", Constant.UUID).find(CacheData.class);
        if (null != cacheData && cacheData.size() > 0) {
            CacheData cache = cacheData.get(0);
            cache.delete();
        }
    }
}
