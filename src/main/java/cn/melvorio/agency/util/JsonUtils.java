/*
 * Turns JSON text into the app's model objects and back, using fastjson's static JSON class.
 * parseObject and parseArray catch any parse error, print it and return null. Each parse…Page
 * method reads one paged response into a PageModel of a fixed element type by passing an anonymous
 * TypeReference. None of the page methods catches errors, so malformed text throws to the caller.
 * toJsonString serializes any object with the library's defaults.
 */
package cn.melvorio.agency.util;

import cn.melvorio.agency.model.PageModel;
import cn.melvorio.agency.model.ShareInfo;
import cn.melvorio.agency.model.activity.ActivityDto;
import cn.melvorio.agency.model.activity.IntroduceRecordDto;
import cn.melvorio.agency.model.activity.IntroducerInfoDto;
import cn.melvorio.agency.model.cashout.Bill;
import cn.melvorio.agency.model.course.CourseInfo;
import cn.melvorio.agency.model.course.CourseListInfo;
import cn.melvorio.agency.model.course.CourseTeacher;
import cn.melvorio.agency.model.order.AgencyOrderListDto;
import cn.melvorio.agency.model.order.OneYuanHelpOrder;
import cn.melvorio.agency.model.order.OrderUserDetail;
import cn.melvorio.agency.model.ticket.StudentUserCouponDto;
import cn.melvorio.agency.model.ticket.Ticket;

import java.util.List;

/**
 * JSON 解析工具类
 * 封装 Alibaba JSON 库，提供统一的 JSON 解析方法
 */
public class JsonUtils {

    /**
     * 解析单个对象
     * @param jsonString JSON字符串
     * @param clazz 目标类型
     * @return 解析后的对象
     */
    public static <T> T parseObject(String jsonString, Class<T> clazz) {
        try {
            // A Class argument is enough for plain types. For a generic container the element type
            // is erased, so the page helpers below use a TypeReference instead.
            return com.alibaba.fastjson.JSON.parseObject(jsonString, clazz);
        } catch (Exception e) {
            e.printStackTrace();
            // Because null is returned on failure, callers cannot tell a parse error from input
            // that fastjson itself maps to null, and must null-check either way.
            return null;
        }
    }

    /**
     * 解析数组
     * @param jsonString JSON字符串
     * @param clazz 元素类型
     * @return 解析后的列表
     */
    public static <T> List<T> parseArray(String jsonString, Class<T> clazz) {
        try {
            // The list's elements are built as clazz directly, and on failure the exception is
            // printed and null returned, as in parseObject.
            return com.alibaba.fastjson.JSON.parseArray(jsonString, clazz);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 解析分页课程列表
     * @param jsonString JSON字符串
     * @return PageModel对象
     */
    public static PageModel<CourseListInfo> parseCourseListPage(String jsonString) {
        // The empty anonymous subclass of TypeReference keeps PageModel<CourseListInfo> as a
        // runtime Type. That way the page's items are built as CourseListInfo rather than the
        // generic JSON objects a plain Class argument would produce.
        return com.alibaba.fastjson.JSON.parseObject(jsonString,
                new com.alibaba.fastjson.TypeReference<PageModel<CourseListInfo>>() {}.getType());
    }

    /**
     * 解析分页课程信息
     * @param jsonString JSON字符串
     * @return PageModel对象
     */
    public static PageModel<CourseInfo> parseCoursePage(String jsonString) {
        // Same pattern with CourseInfo. Each call creates a new TypeReference instance.
        return com.alibaba.fastjson.JSON.parseObject(jsonString,
                new com.alibaba.fastjson.TypeReference<PageModel<CourseInfo>>() {}.getType());
    }

    /**
     * 解析分页活动信息
     * @param jsonString JSON字符串
     * @return PageModel对象
     */
    public static PageModel<ActivityDto> parseActivityPage(String jsonString) {
        return com.alibaba.fastjson.JSON.parseObject(jsonString,
                new com.alibaba.fastjson.TypeReference<PageModel<ActivityDto>>() {}.getType());
    }

    /**
     * 解析分页引荐记录
     * @param jsonString JSON字符串
     * @return PageModel对象
     */
    public static PageModel<IntroduceRecordDto> parseIntroduceRecordPage(String jsonString) {
        return com.alibaba.fastjson.JSON.parseObject(jsonString,
                new com.alibaba.fastjson.TypeReference<PageModel<IntroduceRecordDto>>() {}.getType());
    }

    /**
     * 解析分页引荐人信息
     * @param jsonString JSON字符串
     * @return PageModel对象
     */
    public static PageModel<IntroducerInfoDto> parseIntroducerInfoPage(String jsonString) {
        return com.alibaba.fastjson.JSON.parseObject(jsonString,
                new com.alibaba.fastjson.TypeReference<PageModel<IntroducerInfoDto>>() {}.getType());
    }

    /**
     * 解析分页分享信息
     * @param jsonString JSON字符串
     * @return PageModel对象
     */
    public static PageModel<ShareInfo> parseSharePage(String jsonString) {
        return com.alibaba.fastjson.JSON.parseObject(jsonString,
                new com.alibaba.fastjson.TypeReference<PageModel<ShareInfo>>() {}.getType());
    }

    /**
     * 解析分页一元助力订单
     * @param jsonString JSON字符串
     * @return PageModel对象
     */
    public static PageModel<OneYuanHelpOrder> parseOneYuanHelpOrderPage(String jsonString) {
        // The element type in the TypeReference decides what the page's items become. Reusing one
        // helper for a different response type would build the wrong objects.
        return com.alibaba.fastjson.JSON.parseObject(jsonString,
                new com.alibaba.fastjson.TypeReference<PageModel<OneYuanHelpOrder>>() {}.getType());
    }

    /**
     * 解析分页学生优惠券
     * @param jsonString JSON字符串
     * @return PageModel对象
     */
    public static PageModel<StudentUserCouponDto> parseStudentCouponPage(String jsonString) {
        return com.alibaba.fastjson.JSON.parseObject(jsonString,
                new com.alibaba.fastjson.TypeReference<PageModel<StudentUserCouponDto>>() {}.getType());
    }

    /**
     * 解析分页机构订单
     * @param jsonString JSON字符串
     * @return PageModel对象
     */
    public static PageModel<AgencyOrderListDto> parseAgencyOrderPage(String jsonString) {
        return com.alibaba.fastjson.JSON.parseObject(jsonString,
                new com.alibaba.fastjson.TypeReference<PageModel<AgencyOrderListDto>>() {}.getType());
    }

    /**
     * 解析分页课程老师
     * @param jsonString JSON字符串
     * @return PageModel对象
     */
    public static PageModel<CourseTeacher> parseCourseTeacherPage(String jsonString) {
        return com.alibaba.fastjson.JSON.parseObject(jsonString,
                new com.alibaba.fastjson.TypeReference<PageModel<CourseTeacher>>() {}.getType());
    }

    /**
     * 解析分页优惠券
     * @param jsonString JSON字符串
     * @return PageModel对象
     */
    public static PageModel<Ticket> parseTicketPage(String jsonString) {
        return com.alibaba.fastjson.JSON.parseObject(jsonString,
                new com.alibaba.fastjson.TypeReference<PageModel<Ticket>>() {}.getType());
    }

    /**
     * 解析分页订单用户详情
     * @param jsonString JSON字符串
     * @return PageModel对象
     */
    public static PageModel<OrderUserDetail> parseOrderUserDetailPage(String jsonString) {
        return com.alibaba.fastjson.JSON.parseObject(jsonString,
                new com.alibaba.fastjson.TypeReference<PageModel<OrderUserDetail>>() {}.getType());
    }

    /**
     * 解析分页账单
     * @param jsonString JSON字符串
     * @return PageModel对象
     */

    public static PageModel<Bill> parseBillPage(String jsonString) {
        // As with every page helper, a parse error here reaches the caller as an exception rather
        // than being turned into null.
        return com.alibaba.fastjson.JSON.parseObject(jsonString,
                new com.alibaba.fastjson.TypeReference<PageModel<Bill>>() {}.getType());
    }


    /**
     * 对象转 JSON 字符串
     * @param object 对象
     * @return JSON字符串
     */
    public static String toJsonString(Object object) {
        // Serializes with fastjson's default settings. No date format or serializer feature is set
        // here.
        return com.alibaba.fastjson.JSON.toJSONString(object);
    }
}
