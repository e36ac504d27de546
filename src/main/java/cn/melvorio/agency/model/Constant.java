/*
 * Holds app-wide state and keys as static members. A few mutable static fields act as process-wide
 * shared state (current user, agency, province list and several flags). Final Strings serve as
 * keys and action names, and final ints serve as numeric codes. Every class that reads or writes
 * the mutable fields sees the same single copy for the life of the process, with no locking around
 * it.
 */
package cn.melvorio.agency.model;

import cn.melvorio.agency.model.agency.AgencyInfo;
import cn.melvorio.agency.model.db.DistrictInfo;

import java.util.ArrayList;
import java.util.List;

public class Constant {
    public static String UUID = "";
    public static String currentVersion = "";
    /**
     * Both start null and stay null until other code assigns them, so every reader must handle
     * null before use.
     */
    public static UserInfo baseInfo = null;
    public static AgencyInfo baseAgencyInfo = null;
    /**
     * Flags are plain booleans; whoever sets one must also reset it, since nothing here ever
     * clears them.
     */
    public static boolean NEED_REFRESH = false;
    public static boolean GET_DATA_IS_OK = true;
    /**
     * One shared, mutable ArrayList created at class load; adding to it changes the list every
     * other reader sees, and reassigning the field replaces it for all of them.
     */
    public static List<DistrictInfo> proviences = new ArrayList<>();
    public static boolean DownLoadingApk = false;
    public static boolean refreshing_token = false;


    /**
     * The String constants from here on are fixed keys; two features exchange data only if both
     * use the same constant, so changing a value breaks any data already stored or sent under the
     * old key.
     */
    public static final String CITY_ID = "city_id";
    public static final String PROVIENCE_ID = "provience_id";
    public static final String DISTRICT_ID = "district_id";

    public static final String INTENT_OBJECT = "intent_object";
    public static final String INTENT_OBJECT1 = "intent_object1";
    public static final String INTENT_OBJECT2 = "intent_object2";
    public static final String INTENT_OBJECT_INDEX = "intent_object_index";
    public static final String INTENT_STRING_URL = "intent_string_url";
    public static final String INTENT_STRING_ONE = "intent_string_one";
    public static final String INTENT_STRING_TWO = "intent_string_two";
    public static final String INTENT_STRING_THREE = "intent_string_three";
    public static final String INTENT_STRING_TITLE = "intent_string_title";
    public static final String INPUT_TYPE = "input_type";

    public static final String WECHAT_PAY_CAST_ACTION = "wechat_pay_cast_action";
    public static final String WECHAT_PAY_CODE = "wechat_pay_code";

    public static final String CHAT_AVAR = "chat_avar";
    public static final String CHAT_USERID = "chat_userid";
    public static final String CHAT_USERNAME = "chat_username";

    public static final String AUDIO_MESSAGE_PLAY_OK = "audio_message_play_ok";
    public static final String ACTIVE_ACTION = "active_action";
    public static final String LOGINOUT_ACTION = "loginout_action";
    public static final String AGENCY_AUTH_ACTION = "agency_auth_action";

    public static final String REFRESH_COURSE_LIST = "refresh_course_list";
    public static final String ACTION_UPDATE_TICKET = "action_update_ticket";
    public static final String ACTION_UPDATE_COURSETEACHER = "action_update_courseteacher";
    public static final String ACTION_DELETE_VIDEO = "action_delete_video";
    public static final String ACTION_DELETE_TEACHER = "action_delete_teacher";
    public static final String ACTION_DELETE_INFO = "action_delete_info";
    public static final String ACTION_UPDATE_PIN_COURSE = "action_update_pin_course";
    public static final String ACTION_UPDATE_TEACHER = "action_update_teacher";

    public static final String BAIDU_ANTI_TOKEN = "baidu_anti_token";
    public static final String BAIDU_ANTI_EXPIRES_IN = "baidu_anti_expires_in";
    public static final String NEED_SHOW_SHARE = "need_show_share";
    public static final String SYSTEM_MESSAGE_ISREAD = "system_message_isread";
    public static final String ACTION_CLOSE_PAGE = "action_close_page";
    public static final String KEY_LAST_APP_VERSION = "key_last_app_version";
    public static final String KEY_NIM_IM_TOKEN = "key_nim_im_token";
    public static final String KEY_FIRST_IN_ACTIVITY_MANAGER = "key_first_in_activity_manager";//第一次进入报名管理页面

    public static final String KEY_USER_ID = "key_user_id";
    public static final String KEY_FIRST_INSTALL = "key_first_install";

    //ERROR
    public static final String ACCOUNT_CONFLICT = "account_conflict";//账号冲突


    /**
     * Int codes matter only by value, so each one's meaning lives in whatever code compares
     * against it; editing a number changes which comparisons it matches.
     */
    public static final int LOGIN_TO_REGISTER = 107;
    //忘记密码
    public static final int FOGET_PASSWORD = 108;
    public static final int IMAGE_PICKER = 109;
    //拍照
    public static final int TAKE_IMAGE = 110;
    //选择地址
    public static final int REQ_CITY = 111;
    //跟新地址
    public static final int REQ_UPDATE = 112;
    public static final int REQ_CREATE = 113;
    //强制下课
    public static final int REQ_FORCE_DROPOFF = 114;
    public static final int PROGRESS = 202;
    public static final int YASUO_FINISH = 201;
    //分享
    public static final int PUBLISH_SUCCESS_SHARE_ITEM = 100009;
    public static final int FILE_LOAD_FINISH = 100008;
    public static final int ALI_SDK_AUTH_FLAG = 100007;
    public static final int ALI_SDK_PAY_FLAG = 100001;
    /**
     * These seven-digit codes run from 1000010 upward, so numerically they sort after the
     * six-digit 1000xx codes above rather than between them.
     */
    public static final int CLICK_TOOLS_MENU = 1000010;
    public static final int PUBLISH_PIN_COURSE_AGAIN = 1000011;
    public static final int PUBLISH_PIN_COURSE_SET = 1000012;
    public static final int CLICK_UPDATE_TRAIL_VIDEO = 1000013;
    public static final int DELETE_TEACHER = 1000014;
    public static final int UPDATE_TEACHER = 1000015;
    public static final int SYSTEM_MESSAGE_ACTIVITY_DETAIL = 1000015;//系统消息--活动消息详情
    public static final int SYSTEM_MESSAGE_OHTERTYPE_DETAIL = 1000016;//系统消息--其他类型消息详情
    public static final int SYSTEM_MESSAGE_BILL_DETAIL = 1000017;//系统消息--发票消息详情
}
