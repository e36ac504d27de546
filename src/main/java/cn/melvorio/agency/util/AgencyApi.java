/*
 * Builds and sends every HTTP request the agency app makes through the OkGo library, and builds
 * the URLs of its web pages. Most calls start from getBaseUrl() and are wrapped by get() or
 * post(), which attach the caller's tag and, through withToken(), the stored access token. The
 * caller's values then go in as query fields, form fields or a JSON body, and the request runs
 * with the caller's callback. Results are never returned; they arrive only through those
 * callbacks. The token endpoints and the plain file download skip the helpers and call OkGo
 * directly. Uploads chain further: uploadFiles() starts one uploadFile() per entry and merges
 * their results through a shared map and failure flag.
 */
package cn.melvorio.agency.util;

import android.content.Context;
import android.text.TextUtils;

import cn.melvorio.agency.callback.DownloadListener;
import cn.melvorio.agency.callback.ResultCallback;
import cn.melvorio.agency.callback.ValueMapCallback;
import cn.melvorio.agency.model.db.AccessToken;
import cn.melvorio.agency.model.db.OssToken;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 机构端接口: every request to the agency server. All paths are relative to getBaseUrl(), which
 * one setting (the system property agency.base.url) points at the server; the map, anti-spam and
 * file-storage services the app uses are reached through the same server. The tag argument is the
 * OkGo request tag (BaseActivity.onDestroy cancels by it; ResultCallback reads it back). Every
 * authenticated request carries the stored access token as a Bearer header.
 */
public class AgencyApi {

    /**
     * The setting that points the app at its server.
     */
    public static final String BASE_URL_KEY = "agency.base.url";

    /**
     * The property is read again on every call rather than cached, so a changed value affects the
     * next request built.
     */
    public static String getBaseUrl() {
        // With the property unset, requests go to the local default on port 8090.
        String url = System.getProperty(BASE_URL_KEY, "http://127.0.0.1:8090/");
        return url.endsWith("/") ? url : url + "/";
    }

    /**
     * This is the shared entry for every authenticated GET: an absolute URL from base plus path,
     * the tag for cancellation, then the token header. Callers add query parameters on the
     * returned request before execute().
     */
    private static GetRequest<String> get(String path, Object tag) {
        return withToken(OkGo.<String>get(getBaseUrl() + path).tag(tag));
    }

    /**
     * This is the POST counterpart of get(). Callers then use either params() for form fields or
     * upJson() for a JSON body on the returned request.
     */
    private static PostRequest<String> post(String path, Object tag) {
        return withToken(OkGo.<String>post(getBaseUrl() + path).tag(tag));
    }

    /**
     * The method is generic over the request's own type R, so the header is added without losing
     * the concrete GetRequest or PostRequest type that callers keep chaining on.
     */
    private static <R extends Request<String, R>> R withToken(R request) {
        // The token is read when the request is built, not when it runs, so a token stored after
        // this point is not picked up by this request.
        AccessToken token = DataStore.getAccessToken();
        // With no stored token, or one without an access token, the request is still returned and
        // sent, just with no Authorization header.
        if (token != null && token.getAccess_token() != null) {
            request.headers("Authorization", "Bearer " + token.getAccess_token());
        }
        return request;
    }

    // ---------------------------------------------------------------- 登录 / 用户

    /**
     * 登录: password grant; answers a raw AccessToken, or a TokenError with a non-2xx status.
     */
    public static void login(String phone, String password, Object tag, StringCallback callback) {
        // This is built with OkGo directly instead of post(), so no stored Bearer header is added.
        // The phone and password go as form fields next to the password grant type.
        OkGo.<String>post(getBaseUrl() + "oauth/token").tag(tag).params("grant_type", "password")
                .params("username", phone).params("password", password).execute(callback);
    }

    /**
     * 刷新 token with the stored refresh token; answers a raw AccessToken.
     */
    public static void refreshToken(Object tag, StringCallback callback) {
        // A missing token or refresh token sends an empty refresh_token field instead of failing
        // here. Any rejection then comes back through the callback.
        AccessToken token = DataStore.getAccessToken();
        OkGo.<String>post(getBaseUrl() + "oauth/token").tag(tag).params("grant_type", "refresh_token")
                .params("refresh_token", token == null || token.getRefresh_token() == null ? "" : token.getRefresh_token())
                .execute(callback);
    }

    /**
     * 获取登录用户信息 with the token just issued (it is stored only afterwards).
     */
    public static void fetchAgencyUserInfo(AccessToken access, Object tag, ResultCallback callback) {
        get("api/user/info", tag).headers("Authorization", "Bearer " + access.getAccess_token()).execute(callback);
    }

    /**
     * 发送短信验证码
     */
    public static void sendSmsCode(String phone, Object tag, ResultCallback callback) {
        // This is a form field, so the phone number goes in the request body, not the query.
        post("api/user/sendSmsCode", tag).params("phone", phone).execute(callback);
    }

    /**
     * 忘记密码: 以短信验证码重设登录密码
     */
    public static void modifyPassword(String phone, String smsCode, String newPassword, Object tag, ResultCallback callback) {
        // Each value is sent exactly as given, with no trimming or checks here, so callers
        // validate the phone, code and password before calling.
        post("api/user/modifyPassword", tag).params("phone", phone).params("smsCode", smsCode)
                .params("newPassword", newPassword).execute(callback);
    }

    /**
     * 以旧密码修改登录密码
     */
    public static void modifyPasswordByOldPassword(String oldPwd, String newPwd, Object tag, ResultCallback callback) {
        // Unlike modifyPassword, no phone is sent. The account is named only by the Authorization
        // header that post() attaches.
        post("api/user/modifyPasswordByOldPassword", tag).params("oldPwd", oldPwd).params("newPwd", newPwd)
                .execute(callback);
    }

    // ---------------------------------------------------------------- 机构

    /**
     * 当前用户的机构信息
     */
    public static void findAgencyByUserId(Object tag, ResultCallback callback) {
        get("api/agency/findAgencyByUserId", tag).execute(callback);
    }

    /**
     * 保存机构信息
     */
    public static void updateAgency(String agencyInfoJson, Object tag, ResultCallback callback) {
        // The caller passes ready JSON text. upJson sends it as the request body with a JSON
        // content type rather than as form fields.
        post("api/agency/updateAgency", tag).upJson(agencyInfoJson).execute(callback);
    }

    /**
     * 提交机构认证: name, nickName, type, bizLicence
     */
    public static void certifyAgency(HttpParams params, Object tag, ResultCallback callback) {
        // The caller-built HttpParams are added to the request as a whole, and this method adds no
        // fields of its own.
        post("api/agency/certifyAgency", tag).params(params).execute(callback);
    }

    /**
     * 意见反馈: content, imageUrl1..n
     */
    public static void addFeedBack(HttpParams params, Object tag, ResultCallback callback) {
        // Whatever fields the caller put in params are sent unchanged; nothing is added or checked
        // here.
        post("api/feedback/addFeedBack", tag).params(params).execute(callback);
    }

    /**
     * 机构类型列表
     */
    public static void getAgencyTypes(Object tag, ResultCallback callback) {
        get("api/agency/getAgencyTypes", tag).execute(callback);
    }

    /**
     * 子账号列表
     */
    public static void getAgencyUserList(Object tag, ResultCallback callback) {
        get("api/agency/getAgencyUserList", tag).execute(callback);
    }

    /**
     * 添加子账号
     */
    public static void addAgencyUser(String agencyUserJson, Object tag, ResultCallback callback) {
        // This uses the same JSON-body pattern as updateAgency, with the new account's data
        // serialised by the caller.
        post("api/agency/addAgencyUser", tag).upJson(agencyUserJson).execute(callback);
    }

    /**
     * 删除子账号
     */
    public static void deleteAgencyUser(String userId, Object tag, ResultCallback callback) {
        // The id goes as a form field named "id", the same name every delete call in this class
        // uses.
        post("api/agency/deleteAgencyUser", tag).params("id", userId).execute(callback);
    }

    // ---------------------------------------------------------------- 课程 / 标签

    /**
     * 课程详情
     */
    public static void findCourseById(String courseId, Object tag, ResultCallback callback) {
        get("api/course/findCourseById", tag).params("id", courseId).execute(callback);
    }

    /**
     * 新建课程; answers the course
     */
    public static void createCourse(String courseInfoJson, Object tag, ResultCallback callback) {
        // Create and update send the same kind of JSON text and differ only in their endpoint
        // path.
        post("api/course/createCourse", tag).upJson(courseInfoJson).execute(callback);
    }

    /**
     * 修改课程; answers the course
     */
    public static void updateCourse(String courseInfoJson, Object tag, ResultCallback callback) {
        post("api/course/updateCourse", tag).upJson(courseInfoJson).execute(callback);
    }

    /**
     * 删除课程
     */
    public static void deleteCourse(String courseId, Object tag, ResultCallback callback) {
        post("api/course/deleteCourse", tag).params("id", courseId).execute(callback);
    }

    /**
     * 课程列表 (分页)
     */
    public static void pageListCourse(int page, int pageSize, Object tag, ResultCallback callback) {
        get("api/course/pageListCourse", tag).params("page", String.valueOf(page))
                .params("pageSize", String.valueOf(pageSize)).execute(callback);
    }

    /**
     * 可参加活动的课程, without the comma-separated ids given
     */
    public static void getActivityCourseList(String excludeIds, Object tag, ResultCallback callback) {
        get("api/course/getActivityCourseList", tag).params("excludeIds", excludeIds == null ? "" : excludeIds).execute(callback);
    }

    /**
     * 系统与自定义标签, by group
     */
    public static void findAllUserAndSysLabelByType(String userType, String labType, Object tag, ResultCallback callback) {
        get("api/label/findAllUserAndSysLabelByType", tag).params("userType", userType)
                .params("labType", labType).execute(callback);
    }

    /**
     * 新建自定义标签
     */
    public static void createLabel(int courseType, String label, Object tag, ResultCallback callback) {
        // courseType is converted to text because form fields are strings; for example, type 2 is
        // sent as "2".
        post("api/label/createLabel", tag).params("courseType", String.valueOf(courseType))
                .params("label", label).execute(callback);
    }

    /**
     * 删除自定义标签
     */
    public static void deleteLabel(int courseType, String label, Object tag, ResultCallback callback) {
        // The label is identified by the same pair as in createLabel, courseType plus the label
        // text, not by an id.
        post("api/label/deleteLabel", tag).params("courseType", String.valueOf(courseType))
                .params("label", label).execute(callback);
    }

    // ---------------------------------------------------------------- 老师

    /**
     * 老师列表 (分页)
     */
    public static void pageListTeacherInfo(int pageNo, int pageSize, Object tag, ResultCallback callback) {
        get("api/teacher/pageListTeacherInfo", tag).params("page", String.valueOf(pageNo))
                .params("pageSize", String.valueOf(pageSize)).execute(callback);
    }

    /**
     * 新建老师; answers the teacher
     */
    public static void createTeacher(HttpParams params, Object tag, ResultCallback callback) {
        // Teacher data goes as caller-built form fields, unlike courses, which go as JSON.
        post("api/teacher/createTeacher", tag).params(params).execute(callback);
    }

    /**
     * 修改老师
     */
    public static void updateTeacher(HttpParams params, Object tag, ResultCallback callback) {
        // Like createTeacher, this adds no id field itself, so any id the server needs must
        // already be inside params.
        post("api/teacher/updateTeacher", tag).params(params).execute(callback);
    }

    /**
     * 删除老师
     */
    public static void deleteTeacher(String teacherId, Object tag, ResultCallback callback) {
        post("api/teacher/deleteTeacher", tag).params("id", teacherId).execute(callback);
    }

    // ---------------------------------------------------------------- 优惠券

    /**
     * 优惠券列表 (分页); couponType -11 is every type, invalid the expired ones
     */
    public static void pageListCoupon(int couponType, int page, int pageSize, boolean invalid, Object tag, ResultCallback callback) {
        get("api/coupon/pageListCoupon", tag).params("couponType", String.valueOf(couponType))
                .params("page", String.valueOf(page)).params("pageSize", String.valueOf(pageSize))
                .params("invalid", String.valueOf(invalid)).execute(callback);
    }

    /**
     * 新建优惠券; answers the coupon
     */
    public static void createCoupon(HttpParams params, Object tag, ResultCallback callback) {
        // Coupons, like teachers, travel as form fields from a caller-built HttpParams.
        post("api/coupon/createCoupon", tag).params(params).execute(callback);
    }

    /**
     * 修改优惠券; answers the coupon
     */
    public static void updateCoupon(HttpParams params, Object tag, ResultCallback callback) {
        // No coupon id is added here, so it has to be among the caller's params.
        post("api/coupon/updateCoupon", tag).params(params).execute(callback);
    }

    /**
     * 删除优惠券
     */
    public static void deleteCoupon(String couponId, Object tag, ResultCallback callback) {
        post("api/coupon/deleteCoupon", tag).params("id", couponId).execute(callback);
    }

    // ---------------------------------------------------------------- 活动: 通用

    /**
     * 活动列表 (分页): type 0 is every type, status 0/2/4/6/8
     */
    public static void listActivities(int type, int status, int page, int pageSize, Object tag, ResultCallback callback) {
        get("api/activity/listActivities", tag).params("type", String.valueOf(type))
                .params("status", String.valueOf(status)).params("page", String.valueOf(page))
                .params("pageSize", String.valueOf(pageSize)).execute(callback);
    }

    /**
     * 一个活动的列表行
     */
    public static void refreshActivityInList(String activityId, Object tag, ResultCallback callback) {
        get("api/activity/getActivity", tag).params("id", activityId).execute(callback);
    }

    /**
     * 删除活动
     */
    public static void deleteActivity(String activityId, Object tag, ResultCallback callback) {
        // Each activity state change in this section is a POST that carries only the activity id.
        // Refusals come back as result codes through the ResultCallback, not as exceptions here.
        post("api/activity/deleteActivity", tag).params("id", activityId).execute(callback);
    }

    /**
     * 发布活动
     */
    public static void publishActivity(String activityId, Object tag, ResultCallback callback) {
        // Publishing sends just the id, like delete, retract and drop-off. Any state checks happen
        // on the server side of the call.
        post("api/activity/publishActivity", tag).params("id", activityId).execute(callback);
    }

    /**
     * 撤回活动 to a draft; code 12001 when it can't be
     */
    public static void retractActivity(String activityId, Object tag, ResultCallback callback) {
        post("api/activity/retractActivity", tag).params("id", activityId).execute(callback);
    }

    /**
     * 下架活动; code 12001 when orders must be handled first
     */
    public static void dropOffActivity(String activityId, Object tag, ResultCallback callback) {
        post("api/activity/dropOffActivity", tag).params("id", activityId).execute(callback);
    }

    /**
     * 强制下架活动 with a reason and how its orders are handled
     */
    public static void forceDropOffActivity(HttpParams params, Object tag, ResultCallback callback) {
        // This method adds no field, not even the activity id, so everything the request needs
        // must be inside params.
        post("api/activity/forceDropOffActivity", tag).params(params).execute(callback);
    }

    /**
     * 随机分享文案
     */
    public static void getRandomShareText(int activityType, Object tag, ResultCallback callback) {
        get("api/activity/getRandomShareText", tag).params("type", String.valueOf(activityType))
                .execute(callback);
    }

    // ---------------------------------------------------------------- 拼课多 (1)

    /**
     * 新建拼课; answers the activity id
     */
    public static void createPinCourse(String courseFormJson, Object tag, ResultCallback callback) {
        // Each activity kind below follows the same shape. Create and update post a JSON form,
        // load fetches that form back for editing, and detail fetches the display view by id.
        post("api/pinCourse/createPinCourse", tag).upJson(courseFormJson).execute(callback);
    }

    /**
     * 修改拼课; answers the activity id
     */
    public static void updatePinCourse(String courseFormJson, Object tag, ResultCallback callback) {
        // Update posts the same form JSON as create, just to a different path. The activity being
        // changed must be identified inside the JSON, since no id field is added.
        post("api/pinCourse/updatePinCourse", tag).upJson(courseFormJson).execute(callback);
    }

    /**
     * 拼课编辑表单
     */
    public static void loadPinCourseForm(String activityId, Object tag, ResultCallback callback) {
        get("api/pinCourse/loadPinCourseForm", tag).params("id", activityId).execute(callback);
    }

    /**
     * 拼课详情
     */
    public static void getPinCourseDetail(String activityId, Object tag, ResultCallback callback) {
        get("api/pinCourse/getPinCourseDetail", tag).params("id", activityId).execute(callback);
    }

    /**
     * 拼团列表: status waiting/success/fail
     */
    public static void getPinOrderList(String activityId, String status, Object tag, ResultCallback callback) {
        get("api/pinCourse/getPinOrderList", tag).params("id", activityId).params("status", status)
                .execute(callback);
    }

    // ---------------------------------------------------------------- 团报优惠 (2)

    /**
     * 新建团报; answers the activity id
     */
    public static void createPinJoin(String courseFormJson, Object tag, ResultCallback callback) {
        // The group-join forms use the same create/update JSON pair as pin courses, sent to their
        // own path.
        post("api/pinJoin/createPinJoin", tag).upJson(courseFormJson).execute(callback);
    }

    /**
     * 修改团报; answers the activity id
     */
    public static void updatePinJoin(String courseFormJson, Object tag, ResultCallback callback) {
        // As with updatePinCourse, any activity id travels inside the JSON text.
        post("api/pinJoin/updatePinJoin", tag).upJson(courseFormJson).execute(callback);
    }

    /**
     * 团报编辑表单
     */
    public static void loadPinJoinForm(String activityId, Object tag, ResultCallback callback) {
        get("api/pinJoin/loadPinJoinForm", tag).params("id", activityId).execute(callback);
    }

    /**
     * 团报详情
     */
    public static void getPinJoinDetail(String activityId, Object tag, ResultCallback callback) {
        get("api/pinJoin/getPinJoinDetail", tag).params("id", activityId).execute(callback);
    }

    // ---------------------------------------------------------------- 买赠 (3)

    /**
     * 创建买赠; answers the activity id
     */
    public static void createBuyAndGift(String courseFormJson, Object tag, ResultCallback callback) {
        // The buy-and-gift forms follow the same JSON create/update pattern.
        post("api/buyAndGift/createBuyAndGift", tag).upJson(courseFormJson).execute(callback);
    }

    /**
     * 修改买赠; answers the activity id
     */
    public static void updateBuyAndGift(String courseFormJson, Object tag, ResultCallback callback) {
        post("api/buyAndGift/updateBuyAndGift", tag).upJson(courseFormJson).execute(callback);
    }

    /**
     * 买赠编辑表单
     */
    public static void loadBuyAndGiftForm(String activityId, Object tag, ResultCallback callback) {
        get("api/buyAndGift/loadBuyAndGiftForm", tag).params("id", activityId).execute(callback);
    }

    /**
     * 买赠详情
     */
    public static void getBuyAndGiftDetail(String activityId, Object tag, ResultCallback callback) {
        get("api/buyAndGift/getBuyAndGiftDetail", tag).params("id", activityId).execute(callback);
    }

    // ---------------------------------------------------------------- 优惠券活动 (4)

    /**
     * 新建优惠券活动; answers the activity id
     */
    public static void createCouponGrant(String discountFormJson, Object tag, ResultCallback callback) {
        // Coupon grant forms travel as JSON like the other activity kinds, even though plain
        // coupons go as form fields.
        post("api/couponGrant/createCouponGrant", tag).upJson(discountFormJson).execute(callback);
    }

    /**
     * 修改优惠券活动; answers the activity id
     */
    public static void updateCouponGrant(String discountFormJson, Object tag, ResultCallback callback) {
        post("api/couponGrant/updateCouponGrant", tag).upJson(discountFormJson).execute(callback);
    }

    /**
     * 优惠券活动编辑表单
     */
    public static void loadCouponGrantForm(String activityId, Object tag, ResultCallback callback) {
        get("api/couponGrant/loadCouponGrantForm", tag).params("id", activityId).execute(callback);
    }

    /**
     * 优惠券活动详情
     */
    public static void getCouponGrantDetail(String activityId, Object tag, ResultCallback callback) {
        get("api/couponGrant/getCouponGrantDetail", tag).params("id", activityId).execute(callback);
    }

    /**
     * 活动中已使用的优惠券数; an empty couponId counts every coupon
     */
    public static void countActivityUsedCouponNum(String activityId, String couponId, Object tag, ResultCallback callback) {
        get("api/couponGrant/countActivityUsedCouponNum", tag).params("id", activityId)
                .params("couponId", couponId).execute(callback);
    }

    /**
     * 领券用户 (分页)
     */
    public static void listActivityCouponUsers(String activityId, String couponId, int page, int pageSize, boolean used, Object tag, ResultCallback callback) {
        get("api/couponGrant/listActivityCouponUsers", tag).params("id", activityId)
                .params("couponId", couponId).params("page", String.valueOf(page))
                .params("pageSize", String.valueOf(pageSize)).params("used", String.valueOf(used))
                .execute(callback);
    }

    // ---------------------------------------------------------------- 转介绍 (5)

    /**
     * 新建转介绍; answers the activity id
     */
    public static void createIntroduce(String introduceFormJson, Object tag, ResultCallback callback) {
        // The introduce forms use the same JSON create/update pair as the other activity kinds.
        post("api/introduce/createIntroduce", tag).upJson(introduceFormJson).execute(callback);
    }

    /**
     * 修改转介绍; answers the activity id
     */
    public static void updateIntroduce(String introduceFormJson, Object tag, ResultCallback callback) {
        post("api/introduce/updateIntroduce", tag).upJson(introduceFormJson).execute(callback);
    }

    /**
     * 转介绍编辑表单
     */
    public static void loadIntroduceForm(String activityId, Object tag, ResultCallback callback) {
        get("api/introduce/loadIntroduceForm", tag).params("id", activityId).execute(callback);
    }

    /**
     * 转介绍详情
     */
    public static void getIntroduceDetail(String activityId, Object tag, ResultCallback callback) {
        get("api/introduce/getIntroduceDetail", tag).params("id", activityId).execute(callback);
    }

    /**
     * 邀请码与分享文案
     */
    public static void getInviteCode(String activityId, Object tag, ResultCallback callback) {
        get("api/introduce/getInviteCode", tag).params("id", activityId).execute(callback);
    }

    /**
     * 介绍人列表 (分页)
     */
    public static void listIntroducers(String activityId, int pageNo, int pageSize, Object tag, ResultCallback callback) {
        get("api/introduce/listIntroducers", tag).params("id", activityId)
                .params("page", String.valueOf(pageNo)).params("pageSize", String.valueOf(pageSize))
                .execute(callback);
    }

    /**
     * 转介绍记录 (分页): status "", ordered or scaned
     */
    public static void listIntroduceOrders(String activityId, String status, int page, int pageSize, Object tag, ResultCallback callback) {
        get("api/introduce/listIntroduceOrders", tag).params("id", activityId).params("status", status)
                .params("page", String.valueOf(page)).params("pageSize", String.valueOf(pageSize))
                .execute(callback);
    }

    // ---------------------------------------------------------------- 一元助学 (6)

    /**
     * 新建一元助学; answers the activity id
     */
    public static void createScholarship(String oneYuanHelpFormJson, Object tag, ResultCallback callback) {
        // This is the same create/update pair again, with the caller's form serialised to JSON.
        post("api/scholarship/createScholarship", tag).upJson(oneYuanHelpFormJson).execute(callback);
    }

    /**
     * 修改一元助学; answers the activity id
     */
    public static void updateScholarship(String oneYuanHelpFormJson, Object tag, ResultCallback callback) {
        post("api/scholarship/updateScholarship", tag).upJson(oneYuanHelpFormJson).execute(callback);
    }

    /**
     * 一元助学编辑表单
     */
    public static void loadScholarshipForm(String activityId, Object tag, ResultCallback callback) {
        get("api/scholarship/loadScholarshipForm", tag).params("id", activityId).execute(callback);
    }

    /**
     * 一元助学详情
     */
    public static void getScholarshipDetail(String activityId, Object tag, ResultCallback callback) {
        get("api/scholarship/getScholarshipDetail", tag).params("id", activityId).execute(callback);
    }

    /**
     * 助学订单 (分页)
     */
    public static void listScholarshipOrders(String activityId, int page, int pageSize, Object tag, ResultCallback callback) {
        get("api/scholarship/listScholarshipOrders", tag).params("id", activityId)
                .params("page", String.valueOf(page)).params("pageSize", String.valueOf(pageSize))
                .execute(callback);
    }

    /**
     * 分享记录 (分页)
     */
    public static void getShareRecords(String activityId, int page, int pageSize, Object tag, ResultCallback callback) {
        get("api/scholarship/getShareRecords", tag).params("id", activityId)
                .params("page", String.valueOf(page)).params("pageSize", String.valueOf(pageSize))
                .execute(callback);
    }

    // ---------------------------------------------------------------- 订单

    /**
     * 订单列表 (分页): activity type key and order status key, "" for all
     */
    public static void listOrders(String activityType, String status, int page, int pageSize, Object tag, ResultCallback callback) {
        get("api/order/listOrders", tag).params("activityType", activityType).params("status", status)
                .params("page", String.valueOf(page)).params("pageSize", String.valueOf(pageSize))
                .execute(callback);
    }

    /**
     * 订单详情
     */
    public static void getOrderDetail(String orderId, Object tag, ResultCallback callback) {
        get("api/order/getOrderDetail", tag).params("id", orderId).execute(callback);
    }

    // ---------------------------------------------------------------- 核销

    /**
     * 扫码: 用户优惠券
     */
    public static void getScanTicketDetail(String code, Object tag, ResultCallback callback) {
        get("api/scan/getScanTicketDetail", tag).params("code", code).execute(callback);
    }

    /**
     * 扫码: 订单
     */
    public static void getScanOrderDetail(String orderNo, Object tag, ResultCallback callback) {
        get("api/scan/getScanOrderDetail", tag).params("orderNo", orderNo).execute(callback);
    }

    /**
     * 核销优惠券
     */
    public static void consumeCoupon(String userCouponId, Object tag, ResultCallback callback) {
        // This takes the user coupon id, which is a different value from the code that
        // getScanTicketDetail accepts.
        post("api/scan/consumeCoupon", tag).params("userCouponId", userCouponId).execute(callback);
    }

    /**
     * 确认到店订单
     */
    public static void confirmScanOrder(String orderNo, Object tag, ResultCallback callback) {
        // Confirmation is keyed by orderNo, the same value getScanOrderDetail accepts, rather than
        // by an order id.
        post("api/scan/confirmScanOrder", tag).params("orderNo", orderNo).execute(callback);
    }

    // ---------------------------------------------------------------- 钱包

    /**
     * 余额与今日收入
     */
    public static void getAgencyBalance(Object tag, ResultCallback callback) {
        get("api/wallet/getAgencyBalance", tag).execute(callback);
    }

    /**
     * 收款账户与是否已设交易密码
     */
    public static void getPayAccountInfo(Object tag, ResultCallback callback) {
        get("api/wallet/getPayAccountInfo", tag).execute(callback);
    }

    /**
     * 提现规则
     */
    public static void getWithdrawRule(Object tag, ResultCallback callback) {
        get("api/wallet/getWithdrawRule", tag).execute(callback);
    }

    /**
     * 提现, checked against the trade password
     */
    public static void withdraw(String amount, String payPassword, Object tag, ResultCallback callback) {
        // amount is a string, so the caller controls its formatting. payPassword goes in the same
        // request as a form field.
        post("api/wallet/withdraw", tag).params("amount", amount).params("payPassword", payPassword)
                .execute(callback);
    }

    /**
     * 绑定支付宝; answers the bound account
     */
    public static void bindAliPay(String authCode, Object tag, ResultCallback callback) {
        // authCode comes from the caller's external authorization step and is forwarded unchanged.
        post("api/wallet/bindAliPay", tag).params("authCode", authCode).execute(callback);
    }

    /**
     * 支付宝授权签名
     */
    public static void getAliPayOauthSign(Object tag, ResultCallback callback) {
        get("api/wallet/getAliPayOauthSign", tag).execute(callback);
    }

    /**
     * 设置交易密码
     */
    public static void setPayPassword(String password, Object tag, ResultCallback callback) {
        // The field is named "password", the same field name that modifyPayPassword uses for the
        // new password.
        post("api/wallet/setPayPassword", tag).params("password", password).execute(callback);
    }

    /**
     * 以短信验证码重设交易密码
     */
    public static void modifyPayPassword(String newPassword, String smsCode, Object tag, ResultCallback callback) {
        // Mind the argument order: newPassword comes first and maps to "password", and smsCode
        // comes second and maps to "smsCode".
        post("api/wallet/modifyPayPassword", tag).params("password", newPassword).params("smsCode", smsCode)
                .execute(callback);
    }

    /**
     * 收支统计
     */
    public static void getIncomesStatistics(Object tag, ResultCallback callback) {
        get("api/bill/getIncomesStatistics", tag).execute(callback);
    }

    /**
     * 账单 (分页): type 1 收款, 2 提现
     */
    public static void pageListBail(int type, int page, int pageSize, Object tag, ResultCallback callback) {
        get("api/bill/pageListBail", tag).params("type", String.valueOf(type))
                .params("page", String.valueOf(page)).params("pageSize", String.valueOf(pageSize))
                .execute(callback);
    }

    /**
     * 收款详情
     */
    public static void getIncomeBailDetail(String billId, Object tag, ResultCallback callback) {
        get("api/bill/getIncomeBailDetail", tag).params("id", billId).execute(callback);
    }

    /**
     * 提现详情
     */
    public static void getWithdrawBailDetail(String billId, Object tag, ResultCallback callback) {
        get("api/bill/getWithdrawBailDetail", tag).params("id", billId).execute(callback);
    }

    // ---------------------------------------------------------------- 首页 / 系统

    /**
     * 首页轮播图
     */
    public static void getFirstPageBanners(Object tag, ResultCallback callback) {
        get("api/system/getFirstPageBanners", tag).execute(callback);
    }

    /**
     * 最新版本
     */
    public static void findNewVersion(String currentVersionName, Object tag, ResultCallback callback) {
        get("api/system/findNewVersion", tag).params("version", currentVersionName).execute(callback);
    }

    /**
     * 订单用户 (分页) of an activity, in the order statuses given.
     */
    public static void listOrderUsers(String activityId, List<String> statuses, int page, int pageSize, Object tag,
                                      ResultCallback callback) {
        get("api/order/listOrderUsers", tag).params("id", activityId).params("status", TextUtils.join(",", statuses))
                .params("page", String.valueOf(page)).params("pageSize", String.valueOf(pageSize)).execute(callback);
    }

    /**
     * 下载文件 (the new APK) from any URL.
     */
    public static void fetchUrl(String url, Object tag, FileCallback callback) {
        // This uses OkGo directly with the absolute URL, not getBaseUrl() or withToken(), so any
        // host can be fetched and the stored token is not attached. The FileCallback decides where
        // the downloaded file is saved.
        OkGo.<File>get(url).tag(tag).execute(callback);
    }

    // ---------------------------------------------------------------- 文件上传

    /**
     * 获取上传凭证; answers a raw OssToken.
     */
    public static void fetchOssToken(Object tag, StringCallback callback) {
        get("api/oss/fetchOssToken", tag).execute(callback);
    }

    /**
     * 上传文件 under the object key given; the listener gets the progress and then the file's URL.
     */
    public static void uploadFile(Context context, final OssToken token, final String objectKey, String localPath,
                                  final DownloadListener listener) {
        // The context doubles as the request tag. The File value makes OkGo send a multipart
        // upload. The token must be non-null, because its securityToken is read while the request
        // is built.
        post("api/oss/upload", context).params("key", objectKey).params("securityToken", token.securityToken)
                .params("file", new File(localPath)).execute(new StringCallback() {
            @Override
            public void uploadProgress(Progress progress) {
                // This forwards raw byte counts; uploadFiles turns them into a percentage.
                listener.onProgress(progress.currentSize, progress.totalSize);
            }

            @Override
            public void onSuccess(Response<String> response) {
                // onSuccess can still see a response whose isSuccessful() is false, so it is
                // checked again before a URL is reported.
                if (response.isSuccessful()) {
                    // The public URL is built by plain concatenation with no separator added. For
                    // example, domain "d/", folder "f/" and key "a.jpg" give "d/f/a.jpg", so the
                    // token's parts must carry their own slashes.
                    listener.onSuccess(token.domain + token.folder + objectKey);
                } else {
                    listener.onFailure();
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Network or server errors end in the same listener call as an unsuccessful reply,
                // so listeners cannot tell the two apart.
                listener.onFailure();
            }
        });
    }

    /**
     * 上传多个文件 (object key -> local path). When all are stored the callback gets key -> URL once;
     * progress goes per key in percent; a failure answers an empty map once.
     */
    public static void uploadFiles(Context context, OssToken token, final HashMap<String, String> files,
                                   final ValueMapCallback callback) {
        // This map collects key to URL from every upload and also serves as the lock shared by the
        // success and failure callbacks.
        final HashMap<String, String> urls = new HashMap<>();
        // A one-element array is used because the anonymous listeners can only capture effectively
        // final locals, yet they must be able to set this flag.
        final boolean[] failed = {false};
        // Every upload is started here without waiting, so they may finish in any order. With an
        // empty map the loop runs zero times and the callback is never called.
        for (final Map.Entry<String, String> entry : files.entrySet()) {
            // All uploads share the single token passed in, and each one's key doubles as its
            // object key in storage.
            uploadFile(context, token, entry.getKey(), entry.getValue(), new DownloadListener() {
                @Override
                public void onSuccess(String url) {
                    // The lock is needed because several uploads' callbacks touch urls and failed.
                    // Without it, two uploads finishing together could both see the full size or
                    // both miss it.
                    synchronized (urls) {
                        urls.put(entry.getKey(), url);
                        // Completion is detected by count. With three files, the third success
                        // brings the size to 3 and triggers the one report. Once failed is set,
                        // later successes are still stored but never reported.
                        if (!failed[0] && urls.size() == files.size()) {
                            // The same urls map is handed over, not a copy.
                            callback.onStringMapReceived(urls);
                        }
                    }
                }

                @Override
                public void onProgress(long currentSize, long totalSize) {
                    // A fresh single-key map is built for each event, so each progress report
                    // names only the file it belongs to.
                    HashMap<String, Long> progress = new HashMap<>();
                    // This computes an integer percent: 512 of 2048 bytes gives 51200 / 2048 = 25.
                    // A total of 0 or less yields 0 instead of dividing by zero.
                    progress.put(entry.getKey(), totalSize > 0 ? currentSize * 100 / totalSize : 0);
                    callback.onLongMap(progress);
                }

                @Override
                public void onFailure() {
                    // This takes the same lock as onSuccess, so a failure and the last success
                    // cannot both report.
                    synchronized (urls) {
                        // Only the first failure reports. The remaining uploads keep running, and
                        // their results do not reach the callback.
                        if (!failed[0]) {
                            failed[0] = true;
                            // A failure goes to onStringMapUpdated with an empty map, which is a
                            // different method from the success report, so callers must handle
                            // both.
                            callback.onStringMapUpdated(new HashMap<String, String>());
                        }
                    }
                }
            });
        }
    }

    // ---------------------------------------------------------------- 内容审核 / 地图

    /**
     * 内容审核 token; answers raw {access_token, expires_in (seconds)}.
     */
    public static void fetchBaiduAccessToken(Context context, StringCallback callback) {
        get("api/misc/baiduToken", context).execute(callback);
    }

    /**
     * 敏感词检测; answers raw {result: {spam: 0 when clean}}.
     */
    public static void checkSpam(String content, String token, Context context, StringCallback callback) {
        // access_token here is the token the caller passes, sent as a form field. post() still
        // adds the user's stored Bearer header separately.
        post("api/misc/checkSpam", context).params("content", content).params("access_token", token).execute(callback);
    }

    /**
     * 周边地点 of a point, one page at a time; answers the raw geocoder reply with its pois.
     */
    public static void searchNearbyPoi(int page, double lat, double lng, Object tag, StringCallback callback) {
        get("api/misc/searchNearbyPoi", tag).params("location", lat + "," + lng)
                .params("page_index", String.valueOf(page)).execute(callback);
    }

    // ---------------------------------------------------------------- 网页

    /**
     * 机构介绍编辑页
     */
    public static String getAgencyShareUrl(String agencyId) {
        // agencyId is appended as given, without URL encoding, so it must already be valid inside
        // a query string.
        return getBaseUrl() + "h5/agency/intro?id=" + agencyId;
    }

    /**
     * 团报优惠说明
     */
    public static String getTuanbaoUrl() {
        // The help pages share the API base URL, so changing agency.base.url moves them too.
        return getBaseUrl() + "h5/help/tuanbao";
    }

    /**
     * 转介绍说明
     */
    public static String getZjsUrl() {
        return getBaseUrl() + "h5/help/zjs";
    }

    /**
     * 一元助学说明
     */
    public static String getYyzxUrl() {
        return getBaseUrl() + "h5/help/yyzx";
    }

    /**
     * 拼课多说明
     */
    public static String getPinkeUrl() {
        // Like the other help pages, this needs no token or request; it only returns the URL text
        // to load.
        return getBaseUrl() + "h5/help/pinke";
    }
}
