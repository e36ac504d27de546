/*
 * Holds static lookup tables and list builders for the UI. SparseArrays map integer status codes
 * to a color resource, a label and a label color. Two parallel arrays pair ticket colors with
 * backgrounds by index. The menu methods zip a string-array resource with a drawable array,
 * position by position, into MenuItem objects. The share methods return a fresh list of
 * SHARE_MEDIA platforms on each call.
 */
package cn.melvorio.agency.util;

import android.content.Context;
import android.util.SparseArray;

import cn.melvorio.agency.R;
import cn.melvorio.agency.model.MenuItem;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

/**
 * 菜单辅助类
 */
public class MenuHelper {

    /**
     * Icon order must match the entry order of the me_center and me_center_class string arrays,
     * because meCenterMenu pairs them by index.
     */
    private static int[] meCenterIcons = {R.drawable.center_agency_account, R.drawable.center_base_info, R.drawable
            .center_teacher_manager, R.drawable.center_contancts, R.drawable.center_setting};

    private static int[] manageIcons = {R.drawable.icon_course_manager, R.drawable.icon_discount_manager, R
            .drawable.icon_promotions_manager};

    private static int[] promotionIcons = {R.drawable.icon_pin_course, R.drawable.icon_buy_handsel, R.drawable
            .icon_team_discount};

    private static int[] introIcons = {R.drawable.icon_zhuan_jieshao, R.drawable.icon_love_course};

    /**
     * 订单状态颜色
     */
    public static SparseArray<Integer> statusColors = new SparseArray<>();

    static {
        // Keys are status codes and values are color resource ids. Only 0, 2, 4, 6 and 8 are
        // filled, so get(3) returns null here.
        statusColors.put(2, R.color.origen);
        statusColors.put(0, R.color.material_blue);
        statusColors.put(4, R.color.material_red);
        statusColors.put(6, R.color.text_sub_color);
        statusColors.put(8, R.color.text_sub_color);
    }

    /**
     * 订单状态文字内容
     */
    public static SparseArray<String> statusTexts = new SparseArray<>();

    static {
        // Codes 2, 3 and 4 share one label, and 6 and 15 map to an empty string, so a lookup can
        // succeed yet show nothing. Codes not listed, such as 1, give null from get.
        statusTexts.put(0, "待支付");
        statusTexts.put(2, "已取消");
        statusTexts.put(3, "已取消");
        statusTexts.put(4, "已取消");
        statusTexts.put(6, "");
        statusTexts.put(9, "待成团");
        statusTexts.put(10, "已预定");
        statusTexts.put(12, "已完成");
        statusTexts.put(13, "已失效");
        statusTexts.put(15, "");

        statusTexts.put(16, "退款中");
        statusTexts.put(17, "退款失败");
        statusTexts.put(18, "已退款");
    }

    /**
     * 订单状态文字颜色
     */
    public static SparseArray<Integer> statusTextColors = new SparseArray<>();

    static {
        // Uses exactly the same thirteen keys as statusTexts, so every code that has a label also
        // has a label color.
        statusTextColors.put(0, R.color.material_red);
        statusTextColors.put(2, R.color.text_sub);
        statusTextColors.put(3, R.color.text_sub);
        statusTextColors.put(4, R.color.text_sub);
        statusTextColors.put(6, R.color.colorPrimary);
        statusTextColors.put(9, R.color.colorPrimaryDark_d);
        statusTextColors.put(10, R.color.material_blue);
        statusTextColors.put(12, R.color.text_black);
        statusTextColors.put(13, R.color.text_sub);
        statusTextColors.put(15, R.color.text_sub);

        statusTextColors.put(16, R.color.text_sub);
        statusTextColors.put(17, R.color.text_sub);
        statusTextColors.put(18, R.color.text_sub);
    }

    /**
     * ticketColors and ticketBackgrounds each hold four entries in the same order, so index i of
     * one matches index i of the other.
     */
    public static int[] ticketColors = new int[]{R.color.ticket_two, R.color.ticket_three, R.color.ticket_one,
            R.color.ticket_four};

    public static int[] ticketBackgrounds = new int[]{R.drawable.round_top_conner_two, R.drawable
            .round_top_conner_three, R.drawable.round_top_conner_one, R.drawable.round_top_conner_four};


    /**
     * 获取个人中心菜单
     *
     * @param context context
     * @return 个人中心菜单列表
     */
    public static List<MenuItem> meCenterMenu(Context context) {
        List<MenuItem> menuItems = new ArrayList<>();
        String[] menuTitles = context.getResources().getStringArray(R.array.me_center);
        String[] menuTargets = context.getResources().getStringArray(R.array.me_center_class);
        // The loop follows the title count and reads meCenterIcons and the target array at the
        // same index. Both must have at least as many entries as me_center, and there are five
        // icons.
        for (int i = 0; i < menuTitles.length; i++) {
            MenuItem item = new MenuItem();
            item.setIcon(meCenterIcons[i]);
            item.setTitle(menuTitles[i]);
            item.setClassName(menuTargets[i]);
            menuItems.add(item);
        }
        return menuItems;
    }

    /**
     * 获取推广商品菜单
     *
     * @param context context
     * @return 推广商品菜单列表
     */
    public static List<MenuItem> promotionMenu(Context context) {
        List<MenuItem> menuItems = new ArrayList<>();
        String[] menuTitles = context.getResources().getStringArray(R.array.menu_titles_one);

        // Here the loop runs over the three icons instead, so menu_titles_one needs at least three
        // entries, and any extra titles are ignored.
        for (int i = 0; i < promotionIcons.length; i++) {
            MenuItem item = new MenuItem();
            item.setTitle(menuTitles[i]);
            item.setIcon(promotionIcons[i]);
            menuItems.add(item);
        }
        return menuItems;
    }

    /**
     * 获取介绍菜单
     *
     * @param context context
     * @return 介绍菜单列表
     */
    public static List<MenuItem> introMenu(Context context) {
        List<MenuItem> menuItems = new ArrayList<>();
        String[] menuTitles = context.getResources().getStringArray(R.array.menu_titles_two);

        // The loop is driven by the two introIcons, so only the first two titles of
        // menu_titles_two are used.
        for (int i = 0; i < introIcons.length; i++) {
            MenuItem item = new MenuItem();
            item.setTitle(menuTitles[i]);
            item.setIcon(introIcons[i]);
            menuItems.add(item);
        }
        return menuItems;
    }

    /**
     * 获取管理菜单
     *
     * @param context context
     * @return 管理菜单列表
     */
    public static List<MenuItem> manageMenu(Context context) {
        List<MenuItem> menuItems = new ArrayList<>();

        String[] menuTitles = context.getResources().getStringArray(R.array.menu_titles);

        // The title count drives the loop again, so menu_titles may hold at most three entries to
        // stay within manageIcons.
        for (int i = 0; i < menuTitles.length; i++) {
            MenuItem item = new MenuItem();
            item.setTitle(menuTitles[i]);
            item.setIcon(manageIcons[i]);
            menuItems.add(item);
        }
        return menuItems;
    }

    /**
     * 分享平台：微信好友，微信朋友圈
     */
    public static List<SHARE_MEDIA> wechatShareTargets() {
        // A new list is built per call, so a caller can change it without affecting later calls.
        List<SHARE_MEDIA> list = new ArrayList<>();
        list.add(SHARE_MEDIA.WEIXIN);
        list.add(SHARE_MEDIA.WEIXIN_CIRCLE);
        return list;
    }

    /**
     * 分享平台：QQ，QQ空间，微信好友，微信朋友圈
     */
    public static List<SHARE_MEDIA> qqAndWechatShareTargets() {
        // Puts the two QQ platforms ahead of the same two WeChat targets that wechatShareTargets
        // returns.
        List<SHARE_MEDIA> list = new ArrayList<>();
        list.add(SHARE_MEDIA.QQ);
        list.add(SHARE_MEDIA.QZONE);
        list.add(SHARE_MEDIA.WEIXIN);
        list.add(SHARE_MEDIA.WEIXIN_CIRCLE);
        return list;
    }

}
