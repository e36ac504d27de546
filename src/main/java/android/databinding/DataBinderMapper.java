/*
 * Resolves layout resource ids and layout tag strings to generated binding objects, and names
 * binding resource ids by table index. A caller can chain the two main lookups: getLayoutId turns
 * a tag such as "layout/title_bar_0" into R.layout.title_bar, and the single-view getDataBinder
 * passes that id's view and component to the matching binding class's static bind method. A miss
 * at either step is reported by value, not thrown: a null or unlisted tag gives 0, and an id with
 * no case gives null, so a miss in the first step ends as null in the second. The view-array
 * overload returns null whatever it receives, and convertBrIdToString reads a one-entry table held
 * in a nested class. None of these methods writes any field, so they can be called in any order
 * and on any instance.
 */
package android.databinding;

import android.view.View;

import cn.melvorio.agency.R;

/**
 * Maps layout ids and layout tags to their generated bindings.
 */
class DataBinderMapper {
  /**
   * A static final int set from a literal is a compile-time constant, so Java copies its value
   * into each class that reads it. A change to this number reaches those readers only when they
   * are recompiled as well.
   */
  final static int TARGET_MIN_SDK = 19;

  
  // Binding resource names, indexed by id.
  private static class InnerBrLookup {
    /**
     * The id passed to convertBrIdToString(int) is the index into this array, so a name's position is its id. Index
     * 0 is the only entry, which makes 0 the only id with a name. A new name added in the middle
     * would shift the ids of every name after it. The array sits in a nested holder class, so it
     * is created the first time convertBrIdToString(int) reads it, not when this class loads.
     */
    static String[] sKeys = new String[]{
      "_all"};
  }

  /**
   * Holds no instance state. Every lookup reads only static tables and constants, so one instance
   * gives the same answers as any other.
   */
  public DataBinderMapper() {
  }
  /**
   * Returns the binding for a single root view inflated from layoutId, or null when layoutId has
   * no case below. No resource id is 0, so the 0 that the tag lookup returns for an unknown tag
   * also ends up as null here. Callers must check for null before using the result. Each binding
   * class's result is assigned to ViewDataBinding, so each class must be a subtype of it, and
   * callers cast to the concrete type they expect.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Stays null unless one of the cases below assigns it.
    ViewDataBinding tempBinding = null;
    // Case labels must be compile-time constants, so this switch compiles only while the R.layout
    // fields are static final ints. Each layout id may appear only once, since a duplicate label
    // is a compile error. The order of the cases has no effect on the result.
    switch(layoutId) {
          // acticity_guide_layout binds with ActivityGuideLayoutBinding, so the class spelling
          // already differs from the file name in the first case. Its tag,
          // "layout/acticity_guide_layout_0", keeps the file spelling and sits under the plain
          // layout folder.
          case R.layout.acticity_guide_layout: {
            // Each case passes the view and the component to the bind method of that layout's own
            // binding class and keeps the result. No case reads or changes the view directly, and
            // after the matching case runs nothing else in the switch does.
            tempBinding = cn.melvorio.agency.databinding.ActivityGuideLayoutBinding.bind(view, bindingComponent);
            // Without this break, Java would fall through into the next case, call
            // ActiveBottomDialogBinding.bind on the same view and overwrite tempBinding. Each case
            // below ends with its own break for the same reason, and a new case needs one too.
            break;
          }
          // getLayoutId lists this layout's tag under the layout-v2 folder, as
          // "layout-v2/active_bottom_dialog_0".
          case R.layout.active_bottom_dialog: {
            // The arguments go to bind as (view, bindingComponent), the reverse of this method's
            // own parameter order. Every case below follows the same order.
            tempBinding = cn.melvorio.agency.databinding.ActiveBottomDialogBinding.bind(view, bindingComponent);
            break;
          }
          // The tag for active_desc_item is listed under layout-v2.
          case R.layout.active_desc_item: {
            tempBinding = cn.melvorio.agency.databinding.ActiveDescItemBinding.bind(view, bindingComponent);
            break;
          }
          // active_detail, active_detail_head and active_detail_item each have their own binding
          // class and their own case, and all three tags are listed under layout-v2.
          case R.layout.active_detail: {
            tempBinding = cn.melvorio.agency.databinding.ActiveDetailBinding.bind(view, bindingComponent);
            break;
          }
          case R.layout.active_detail_head: {
            tempBinding = cn.melvorio.agency.databinding.ActiveDetailHeadBinding.bind(view, bindingComponent);
            break;
          }
          case R.layout.active_detail_item: {
            tempBinding = cn.melvorio.agency.databinding.ActiveDetailItemBinding.bind(view, bindingComponent);
            break;
          }
          // active_list_item keeps its full file name in the class, and its tag is listed under
          // layout-v2.
          case R.layout.active_list_item: {
            tempBinding = cn.melvorio.agency.databinding.ActiveListItemBinding.bind(view, bindingComponent);
            break;
          }
          // active_popu, order_popu and popu_item each bind with a class that keeps the "Popu"
          // spelling of the file name, and all three tags are listed under layout-v2.
          case R.layout.active_popu: {
            tempBinding = cn.melvorio.agency.databinding.ActivePopuBinding.bind(view, bindingComponent);
            break;
          }
          // activity_about keeps the Activity prefix, and its tag is listed under the plain layout
          // folder.
          case R.layout.activity_about: {
            tempBinding = cn.melvorio.agency.databinding.ActivityAboutBinding.bind(view, bindingComponent);
            break;
          }
          // activity_active is listed under layout-v2, while activity_about just above is listed
          // under layout. Neighbouring screens can sit in different folders, so the folder has to
          // be checked for each tag.
          case R.layout.activity_active: {
            tempBinding = cn.melvorio.agency.databinding.ActivityActiveBinding.bind(view, bindingComponent);
            break;
          }
          // activity_add_teacher keeps the Activity prefix and its tag is under layout, while
          // activity_add_user just below drops the prefix and its tag is under layout-v2. The two
          // neighbours differ in both naming and folder.
          case R.layout.activity_add_teacher: {
            tempBinding = cn.melvorio.agency.databinding.ActivityAddTeacherBinding.bind(view, bindingComponent);
            break;
          }
          case R.layout.activity_add_user: {
            // From here on, several binding class names do not follow the layout file name. For
            // example, activity_add_user binds with AddUserBinding. The class for a layout
            // therefore cannot be derived from its file name. Renaming a layout means editing both
            // this case and the tag case for the same layout.
            tempBinding = cn.melvorio.agency.databinding.AddUserBinding.bind(view, bindingComponent);
            break;
          }
          // activity_agency_info binds with AgencyInfoBinding, without the Activity prefix. Its
          // tag is "layout/activity_agency_info_0".
          case R.layout.activity_agency_info: {
            tempBinding = cn.melvorio.agency.databinding.AgencyInfoBinding.bind(view, bindingComponent);
            break;
          }
          // activity_area_layout binds with AreaLayoutBinding. This is a different class from
          // AreaAllLayoutBinding, which area_all_layout uses further down. Both tags are under the
          // plain layout folder.
          case R.layout.activity_area_layout: {
            tempBinding = cn.melvorio.agency.databinding.AreaLayoutBinding.bind(view, bindingComponent);
            break;
          }
          // activity_auth binds with AuthBinding. Its tag keeps the full file name,
          // "layout/activity_auth_0".
          case R.layout.activity_auth: {
            tempBinding = cn.melvorio.agency.databinding.AuthBinding.bind(view, bindingComponent);
            break;
          }
          // activity_bill_detail and activity_bill_list bind with BillDetailBinding and
          // BillListBinding. bill_head and bill_record_item further down have no prefix to drop
          // and keep their names.
          case R.layout.activity_bill_detail: {
            tempBinding = cn.melvorio.agency.databinding.BillDetailBinding.bind(view, bindingComponent);
            break;
          }
          case R.layout.activity_bill_list: {
            tempBinding = cn.melvorio.agency.databinding.BillListBinding.bind(view, bindingComponent);
            break;
          }
          // activity_chat_panel_two and activity_chat_send_bar, the next two cases, keep the
          // Activity prefix. All three chat tags are listed under layout.
          case R.layout.activity_chat_layout: {
            // activity_chat_layout binds with ActivityChatBinding, which leaves out the Layout
            // part of the file name.
            tempBinding = cn.melvorio.agency.databinding.ActivityChatBinding.bind(view, bindingComponent);
            break;
          }
          case R.layout.activity_chat_panel_two: {
            tempBinding = cn.melvorio.agency.databinding.ActivityChatPanelTwoBinding.bind(view, bindingComponent);
            break;
          }
          case R.layout.activity_chat_send_bar: {
            tempBinding = cn.melvorio.agency.databinding.ActivityChatSendBarBinding.bind(view, bindingComponent);
            break;
          }
          // activity_check_ticket keeps the Activity prefix and its tag is under layout-v2, while
          // activity_create_ticket further down drops the prefix.
          case R.layout.activity_check_ticket: {
            tempBinding = cn.melvorio.agency.databinding.ActivityCheckTicketBinding.bind(view, bindingComponent);
            break;
          }
          // activity_contact_manager is listed under layout-v2, but activity_course_manager a few
          // cases down is listed under layout.
          case R.layout.activity_contact_manager: {
            tempBinding = cn.melvorio.agency.databinding.ActivityContactManagerBinding.bind(view, bindingComponent);
            break;
          }
          // activity_course_detail's tag is under layout, and activity_course_edite's tag, in the
          // next case, is under layout-v2.
          case R.layout.activity_course_detail: {
            tempBinding = cn.melvorio.agency.databinding.ActivityCourseDetailBinding.bind(view, bindingComponent);
            break;
          }
          // ActivityCourseEditeBinding keeps the "Edite" spelling of the file name.
          // edite_course_add_item further down binds with EditCourseAddItemBinding instead, so the
          // same word maps differently in different layouts.
          case R.layout.activity_course_edite: {
            tempBinding = cn.melvorio.agency.databinding.ActivityCourseEditeBinding.bind(view, bindingComponent);
            break;
          }
          case R.layout.activity_course_manager: {
            tempBinding = cn.melvorio.agency.databinding.ActivityCourseManagerBinding.bind(view, bindingComponent);
            break;
          }
          // The four activity_create_ layouts from here through activity_create_seckill, and
          // activity_create_ticket after them, all have tags under layout-v2.
          case R.layout.activity_create_course: {
            tempBinding = cn.melvorio.agency.databinding.ActivityCreateCourseBinding.bind(view, bindingComponent);
            break;
          }
          case R.layout.activity_create_introduce: {
            tempBinding = cn.melvorio.agency.databinding.ActivityCreateIntroduceBinding.bind(view, bindingComponent);
            break;
          }
          case R.layout.activity_create_one_yuan: {
            tempBinding = cn.melvorio.agency.databinding.ActivityCreateOneYuanBinding.bind(view, bindingComponent);
            break;
          }
          case R.layout.activity_create_seckill: {
            tempBinding = cn.melvorio.agency.databinding.ActivityCreateSeckillBinding.bind(view, bindingComponent);
            break;
          }
          case R.layout.activity_create_ticket: {
            // activity_create_ticket binds with CreateTicketBinding, while the activity_create_
            // layouts just above keep the Activity prefix in their class names.
            tempBinding = cn.melvorio.agency.databinding.CreateTicketBinding.bind(view, bindingComponent);
            break;
          }
          // activity_deposit binds with DepositBinding, and its tag is under layout.
          case R.layout.activity_deposit: {
            tempBinding = cn.melvorio.agency.databinding.DepositBinding.bind(view, bindingComponent);
            break;
          }
          // activity_district_layout binds with DistrictLayoutBinding. district_item_content
          // further down is a separate layout with its own class, DistrictItemContentBinding.
          case R.layout.activity_district_layout: {
            tempBinding = cn.melvorio.agency.databinding.DistrictLayoutBinding.bind(view, bindingComponent);
            break;
          }
          // activity_feed_back binds with FeedBackBinding, keeping the split "Feed Back" as two
          // capitalised words. Its tag is under layout.
          case R.layout.activity_feed_back: {
            tempBinding = cn.melvorio.agency.databinding.FeedBackBinding.bind(view, bindingComponent);
            break;
          }
          case R.layout.activity_foget_password: {
            // The file name is activity_foget_password, but the class is ForgetPasswordBinding.
            // The tag lookup below uses the file spelling. Both spellings must stay as they are
            // for the two lookups to agree.
            tempBinding = cn.melvorio.agency.databinding.ForgetPasswordBinding.bind(view, bindingComponent);
            break;
          }
          // activity_jsweb_layout binds with JsWebBinding, which drops both the Activity prefix
          // and the Layout suffix and capitalises the W. Its tag is
          // "layout-v2/activity_jsweb_layout_0".
          case R.layout.activity_jsweb_layout: {
            tempBinding = cn.melvorio.agency.databinding.JsWebBinding.bind(view, bindingComponent);
            break;
          }
          case R.layout.activity_login: {
            // activity_login keeps the Activity prefix (ActivityLoginBinding), while neighbours
            // such as activity_jsweb_layout (JsWebBinding) do not. Which prefix a class carries
            // has to be read from each case.
            tempBinding = cn.melvorio.agency.databinding.ActivityLoginBinding.bind(view, bindingComponent);
            break;
          }
          // activity_main keeps the Activity prefix, and its tag is "layout/activity_main_0".
          case R.layout.activity_main: {
            tempBinding = cn.melvorio.agency.databinding.ActivityMainBinding.bind(view, bindingComponent);
            break;
          }
          // activity_money_account keeps the Activity prefix, and its tag is under layout-v2.
          case R.layout.activity_money_account: {
            tempBinding = cn.melvorio.agency.databinding.ActivityMoneyAccountBinding.bind(view, bindingComponent);
            break;
          }
          // activity_pick_video keeps the Activity prefix, while activity_upload_video further
          // down binds with UploadVideoBinding without it. Both tags are under layout.
          case R.layout.activity_pick_video: {
            tempBinding = cn.melvorio.agency.databinding.ActivityPickVideoBinding.bind(view, bindingComponent);
            break;
          }
          // ActivityRewordBinding keeps the "Reword" spelling of the file name, as do
          // BuyGiftRewordBinding and IntroduceRewordFooterBinding. Its tag is under layout-v2.
          case R.layout.activity_reword: {
            tempBinding = cn.melvorio.agency.databinding.ActivityRewordBinding.bind(view, bindingComponent);
            break;
          }
          // activity_setting and setting_item bind with two separate classes,
          // ActivitySettingBinding and SettingItemBinding. Both tags are under layout.
          case R.layout.activity_setting: {
            tempBinding = cn.melvorio.agency.databinding.ActivitySettingBinding.bind(view, bindingComponent);
            break;
          }
          // activity_stop_activity binds with StopActivityBinding, dropping only the leading
          // Activity. Its tag is under layout-v2.
          case R.layout.activity_stop_activity: {
            tempBinding = cn.melvorio.agency.databinding.StopActivityBinding.bind(view, bindingComponent);
            break;
          }
          // activity_system_message binds with SystemMessageBinding, and system_message_item binds
          // with SystemMessageItemBinding. Both tags are under layout.
          case R.layout.activity_system_message: {
            tempBinding = cn.melvorio.agency.databinding.SystemMessageBinding.bind(view, bindingComponent);
            break;
          }
          // Three classes share the TeacherManager stem: TeacherManagerBinding here,
          // TeacherManagerItemBinding and TeacherManagerItemBinding2. Each must be paired with its
          // own layout id.
          case R.layout.activity_teacher_manager: {
            tempBinding = cn.melvorio.agency.databinding.TeacherManagerBinding.bind(view, bindingComponent);
            break;
          }
          // activity_update_password binds with UpdatePasswordBinding, a different class from
          // ForgetPasswordBinding, which activity_foget_password uses. Both tags are under layout.
          case R.layout.activity_update_password: {
            tempBinding = cn.melvorio.agency.databinding.UpdatePasswordBinding.bind(view, bindingComponent);
            break;
          }
          case R.layout.activity_upload_video: {
            tempBinding = cn.melvorio.agency.databinding.UploadVideoBinding.bind(view, bindingComponent);
            break;
          }
          // activity_wallet binds with WalletBinding, and its tag is "layout/activity_wallet_0".
          case R.layout.activity_wallet: {
            tempBinding = cn.melvorio.agency.databinding.WalletBinding.bind(view, bindingComponent);
            break;
          }
          // activity_web keeps the Activity prefix in ActivityWebBinding, while
          // activity_jsweb_layout uses JsWebBinding. The two web screens follow different naming.
          case R.layout.activity_web: {
            tempBinding = cn.melvorio.agency.databinding.ActivityWebBinding.bind(view, bindingComponent);
            break;
          }
          // activity_welcome and activity_withdrawals keep the Activity prefix, and both tags are
          // under layout.
          case R.layout.activity_welcome: {
            tempBinding = cn.melvorio.agency.databinding.ActivityWelcomeBinding.bind(view, bindingComponent);
            break;
          }
          case R.layout.activity_withdrawals: {
            tempBinding = cn.melvorio.agency.databinding.ActivityWithdrawalsBinding.bind(view, bindingComponent);
            break;
          }
          // arc_view_item's tag is under layout-v2.
          case R.layout.arc_view_item: {
            tempBinding = cn.melvorio.agency.databinding.ArcViewItemBinding.bind(view, bindingComponent);
            break;
          }
          // area_all_layout keeps its Layout suffix in AreaAllLayoutBinding, and its tag is
          // "layout/area_all_layout_0".
          case R.layout.area_all_layout: {
            tempBinding = cn.melvorio.agency.databinding.AreaAllLayoutBinding.bind(view, bindingComponent);
            break;
          }
          // BeiIntroduceRewoedSetBinding and IntroduceRewoedSetBinding keep the "Rewoed" spelling
          // of their file names, while introduce_reword_footer uses "Reword". Both rewoed tags are
          // under layout-v2.
          case R.layout.bei_introduce_rewoed_set: {
            tempBinding = cn.melvorio.agency.databinding.BeiIntroduceRewoedSetBinding.bind(view, bindingComponent);
            break;
          }
          // bill_head's tag is under layout-v2, but bill_record_item's tag, in the next case, is
          // under layout.
          case R.layout.bill_head: {
            tempBinding = cn.melvorio.agency.databinding.BillHeadBinding.bind(view, bindingComponent);
            break;
          }
          case R.layout.bill_record_item: {
            tempBinding = cn.melvorio.agency.databinding.BillRecordItemBinding.bind(view, bindingComponent);
            break;
          }
          // bottom_recycler's tag is under layout-v2.
          case R.layout.bottom_recycler: {
            tempBinding = cn.melvorio.agency.databinding.BottomRecyclerBinding.bind(view, bindingComponent);
            break;
          }
          // The eight buy_gift_ layouts from here through buy_gift_status, plus create_buy_gift,
          // all have tags under layout-v2, and each binds with a class named after its own file.
          case R.layout.buy_gift_course_item: {
            tempBinding = cn.melvorio.agency.databinding.BuyGiftCourseItemBinding.bind(view, bindingComponent);
            break;
          }
          case R.layout.buy_gift_detail_head: {
            tempBinding = cn.melvorio.agency.databinding.BuyGiftDetailHeadBinding.bind(view, bindingComponent);
            break;
          }
          case R.layout.buy_gift_detail_status_item: {
            tempBinding = cn.melvorio.agency.databinding.BuyGiftDetailStatusItemBinding.bind(view, bindingComponent);
            break;
          }
          case R.layout.buy_gift_head: {
            tempBinding = cn.melvorio.agency.databinding.BuyGiftHeadBinding.bind(view, bindingComponent);
            break;
          }
          case R.layout.buy_gift_item: {
            tempBinding = cn.melvorio.agency.databinding.BuyGiftItemBinding.bind(view, bindingComponent);
            break;
          }
          case R.layout.buy_gift_reword: {
            tempBinding = cn.melvorio.agency.databinding.BuyGiftRewordBinding.bind(view, bindingComponent);
            break;
          }
          case R.layout.buy_gift_set: {
            tempBinding = cn.melvorio.agency.databinding.BuyGiftSetBinding.bind(view, bindingComponent);
            break;
          }
          case R.layout.buy_gift_status: {
            tempBinding = cn.melvorio.agency.databinding.BuyGiftStatusBinding.bind(view, bindingComponent);
            break;
          }
          // capture_layout and scan_sure_layout have tags under layout-v2, while
          // scanle_message_image_layout further down is under layout.
          case R.layout.capture_layout: {
            tempBinding = cn.melvorio.agency.databinding.CaptureLayoutBinding.bind(view, bindingComponent);
            break;
          }
          // change_color_title_bar, title_bar and title_bar_white are three separate layouts and
          // classes. All three tags are under layout.
          case R.layout.change_color_title_bar: {
            tempBinding = cn.melvorio.agency.databinding.ChangeColorTitleBarBinding.bind(view, bindingComponent);
            break;
          }
          // failure_ticket_list_item further down binds with the separate
          // FailureTicketListItemBinding. Each of the two failure layouts must keep its own class.
          case R.layout.chek_failure_ticket: {
            // The layout chek_failure_ticket binds with CheckFailureTicketBinding. Its tag case
            // further down keeps the file spelling "chek".
            tempBinding = cn.melvorio.agency.databinding.CheckFailureTicketBinding.bind(view, bindingComponent);
            break;
          }
          // choose_course_head, choose_course_item, choose_location, choose_ticket_head and
          // choose_ticket_item all have tags under layout-v2.
          case R.layout.choose_course_head: {
            tempBinding = cn.melvorio.agency.databinding.ChooseCourseHeadBinding.bind(view, bindingComponent);
            break;
          }
          case R.layout.choose_course_item: {
            tempBinding = cn.melvorio.agency.databinding.ChooseCourseItemBinding.bind(view, bindingComponent);
            break;
          }
          case R.layout.choose_location: {
            tempBinding = cn.melvorio.agency.databinding.ChooseLocationBinding.bind(view, bindingComponent);
            break;
          }
          case R.layout.choose_ticket_head: {
            tempBinding = cn.melvorio.agency.databinding.ChooseTicketHeadBinding.bind(view, bindingComponent);
            break;
          }
          case R.layout.choose_ticket_item: {
            tempBinding = cn.melvorio.agency.databinding.ChooseTicketItemBinding.bind(view, bindingComponent);
            break;
          }
          // color_panel and text_size_panel both have tags under layout, while sub_color_item and
          // sub_size_item have tags under layout-v2.
          case R.layout.color_panel: {
            tempBinding = cn.melvorio.agency.databinding.ColorPanelBinding.bind(view, bindingComponent);
            break;
          }
          // common_xlist binds with CommonXlistBinding, where only the first letter of each word
          // is capitalised. Its tag is under layout.
          case R.layout.common_xlist: {
            tempBinding = cn.melvorio.agency.databinding.CommonXlistBinding.bind(view, bindingComponent);
            break;
          }
          // contact_manager_item's tag is under layout-v2, the same folder as
          // activity_contact_manager.
          case R.layout.contact_manager_item: {
            tempBinding = cn.melvorio.agency.databinding.ContactManagerItemBinding.bind(view, bindingComponent);
            break;
          }
          // course_introduce_item's tag is under layout-v2, but course_item's tag, in the next
          // case, is under layout.
          case R.layout.course_introduce_item: {
            tempBinding = cn.melvorio.agency.databinding.CourseIntroduceItemBinding.bind(view, bindingComponent);
            break;
          }
          case R.layout.course_item: {
            tempBinding = cn.melvorio.agency.databinding.CourseItemBinding.bind(view, bindingComponent);
            break;
          }
          // create_buy_gift and create_team_discount both have tags under layout-v2.
          case R.layout.create_buy_gift: {
            tempBinding = cn.melvorio.agency.databinding.CreateBuyGiftBinding.bind(view, bindingComponent);
            break;
          }
          case R.layout.create_team_discount: {
            tempBinding = cn.melvorio.agency.databinding.CreateTeamDiscountBinding.bind(view, bindingComponent);
            break;
          }
          // detail_pincourse_head and detail_pincourse_item bind with classes spelled "Pincourse"
          // with a lower-case c, while pin_course_detail binds with PinCourseDetailBinding. Both
          // detail_pincourse tags are under layout-v2.
          case R.layout.detail_pincourse_head: {
            tempBinding = cn.melvorio.agency.databinding.DetailPincourseHeadBinding.bind(view, bindingComponent);
            break;
          }
          case R.layout.detail_pincourse_item: {
            tempBinding = cn.melvorio.agency.databinding.DetailPincourseItemBinding.bind(view, bindingComponent);
            break;
          }
          // DetailTeamDicountHeadBinding keeps the "Dicount" spelling of the file name, while the
          // team_discount_ layouts use "Discount". Its tag is
          // "layout-v2/detail_team_dicount_head_0".
          case R.layout.detail_team_dicount_head: {
            tempBinding = cn.melvorio.agency.databinding.DetailTeamDicountHeadBinding.bind(view, bindingComponent);
            break;
          }
          // discount_cash_coupon_list_item and discount_or_cash_coupon_manager both have tags
          // under layout-v2.
          case R.layout.discount_cash_coupon_list_item: {
            tempBinding = cn.melvorio.agency.databinding.DiscountCashCouponListItemBinding.bind(view, bindingComponent);
            break;
          }
          case R.layout.discount_or_cash_coupon_manager: {
            tempBinding = cn.melvorio.agency.databinding.DiscountOrCashCouponManagerBinding.bind(view, bindingComponent);
            break;
          }
          case R.layout.district_item_content: {
            tempBinding = cn.melvorio.agency.databinding.DistrictItemContentBinding.bind(view, bindingComponent);
            break;
          }
          // divider and divider8 are separate layouts, and the digit carries into Divider8Binding.
          // Both tags are under layout, as is home_divider.
          case R.layout.divider: {
            tempBinding = cn.melvorio.agency.databinding.DividerBinding.bind(view, bindingComponent);
            break;
          }
          case R.layout.divider8: {
            tempBinding = cn.melvorio.agency.databinding.Divider8Binding.bind(view, bindingComponent);
            break;
          }
          // edit_course_item binds with EditCourseItemBinding, and edite_course_add_item, in the
          // next case, binds with EditCourseAddItemBinding. Both tags are under layout-v2 and keep
          // their file spellings.
          case R.layout.edit_course_item: {
            tempBinding = cn.melvorio.agency.databinding.EditCourseItemBinding.bind(view, bindingComponent);
            break;
          }
          case R.layout.edite_course_add_item: {
            tempBinding = cn.melvorio.agency.databinding.EditCourseAddItemBinding.bind(view, bindingComponent);
            break;
          }
          // failure_ticket_list_item's tag is under layout-v2, the same folder as
          // chek_failure_ticket.
          case R.layout.failure_ticket_list_item: {
            tempBinding = cn.melvorio.agency.databinding.FailureTicketListItemBinding.bind(view, bindingComponent);
            break;
          }
          case R.layout.foget_tradepassword: {
            // foget_tradepassword binds with ForgetTradePasswordBinding. The tag
            // "layout/foget_tradepassword_0" keeps the file spelling.
            tempBinding = cn.melvorio.agency.databinding.ForgetTradePasswordBinding.bind(view, bindingComponent);
            break;
          }
          // fragment_course and fragment_course_base_info keep the Fragment prefix, and both tags
          // are under layout.
          case R.layout.fragment_course: {
            tempBinding = cn.melvorio.agency.databinding.FragmentCourseBinding.bind(view, bindingComponent);
            break;
          }
          case R.layout.fragment_course_base_info: {
            tempBinding = cn.melvorio.agency.databinding.FragmentCourseBaseInfoBinding.bind(view, bindingComponent);
            break;
          }
          case R.layout.fragment_course_detail_info: {
            // fragment_course_detail_info binds with CourseDetailInfoBinding. From here to
            // fragment_ticket_detail_list the classes drop the fragment_ prefix. fragment_course,
            // fragment_course_base_info and fragment_tools keep it.
            tempBinding = cn.melvorio.agency.databinding.CourseDetailInfoBinding.bind(view, bindingComponent);
            break;
          }
          // fragment_home binds with HomeBinding. The home_ layouts further down keep their full
          // names, for example home_menu_item with HomeMenuItemBinding, so HomeBinding belongs
          // only to fragment_home.
          case R.layout.fragment_home: {
            tempBinding = cn.melvorio.agency.databinding.HomeBinding.bind(view, bindingComponent);
            break;
          }
          // fragment_im_image and fragment_im_image_item bind with ImImageBinding and
          // ImImageItemBinding, and both tags are under layout.
          case R.layout.fragment_im_image: {
            tempBinding = cn.melvorio.agency.databinding.ImImageBinding.bind(view, bindingComponent);
            break;
          }
          case R.layout.fragment_im_image_item: {
            tempBinding = cn.melvorio.agency.databinding.ImImageItemBinding.bind(view, bindingComponent);
            break;
          }
          // fragment_me and fragment_me_head bind with MeBinding and MeHeadBinding, and both tags
          // are under layout. item_me_center is a separate layout with ItemMeCenterBinding.
          case R.layout.fragment_me: {
            tempBinding = cn.melvorio.agency.databinding.MeBinding.bind(view, bindingComponent);
            break;
          }
          case R.layout.fragment_me_head: {
            tempBinding = cn.melvorio.agency.databinding.MeHeadBinding.bind(view, bindingComponent);
            break;
          }
          // fragment_message binds with MessageBinding, which differs from the message_ layouts
          // such as message_dialog. Those keep the full file name in their classes.
          case R.layout.fragment_message: {
            tempBinding = cn.melvorio.agency.databinding.MessageBinding.bind(view, bindingComponent);
            break;
          }
          // fragment_message_item binds with MessageItemBinding, and its tag is
          // "layout/fragment_message_item_0".
          case R.layout.fragment_message_item: {
            tempBinding = cn.melvorio.agency.databinding.MessageItemBinding.bind(view, bindingComponent);
            break;
          }
          // fragment_ticket_detail_list's tag is under layout-v2, while the other fragment_ tags
          // are under layout. TicketDetailListBinding is separate from TicketDetailBinding and
          // TicketDetailItemBinding further down.
          case R.layout.fragment_ticket_detail_list: {
            tempBinding = cn.melvorio.agency.databinding.TicketDetailListBinding.bind(view, bindingComponent);
            break;
          }
          // fragment_tools keeps the Fragment prefix in FragmentToolsBinding, and its tag is under
          // layout.
          case R.layout.fragment_tools: {
            tempBinding = cn.melvorio.agency.databinding.FragmentToolsBinding.bind(view, bindingComponent);
            break;
          }
          // home_banner_layout, home_divider and home_menu_item all have tags under layout.
          case R.layout.home_banner_layout: {
            tempBinding = cn.melvorio.agency.databinding.HomeBannerLayoutBinding.bind(view, bindingComponent);
            break;
          }
          case R.layout.home_divider: {
            tempBinding = cn.melvorio.agency.databinding.HomeDividerBinding.bind(view, bindingComponent);
            break;
          }
          case R.layout.home_menu_item: {
            tempBinding = cn.melvorio.agency.databinding.HomeMenuItemBinding.bind(view, bindingComponent);
            break;
          }
          // The introduce_ layouts from here through introduce_teahcer_other_info all have tags
          // under layout-v2. message_introduce_dialog is under layout.
          case R.layout.introduce_active_info: {
            tempBinding = cn.melvorio.agency.databinding.IntroduceActiveInfoBinding.bind(view, bindingComponent);
            break;
          }
          // introduce_detail, introduce_detail_head and introduce_detail_status_item each have
          // their own class and case.
          case R.layout.introduce_detail: {
            tempBinding = cn.melvorio.agency.databinding.IntroduceDetailBinding.bind(view, bindingComponent);
            break;
          }
          case R.layout.introduce_detail_head: {
            tempBinding = cn.melvorio.agency.databinding.IntroduceDetailHeadBinding.bind(view, bindingComponent);
            break;
          }
          case R.layout.introduce_detail_status_item: {
            tempBinding = cn.melvorio.agency.databinding.IntroduceDetailStatusItemBinding.bind(view, bindingComponent);
            break;
          }
          case R.layout.introduce_rewoed_set: {
            tempBinding = cn.melvorio.agency.databinding.IntroduceRewoedSetBinding.bind(view, bindingComponent);
            break;
          }
          case R.layout.introduce_reword_footer: {
            tempBinding = cn.melvorio.agency.databinding.IntroduceRewordFooterBinding.bind(view, bindingComponent);
            break;
          }
          case R.layout.introduce_set_item: {
            tempBinding = cn.melvorio.agency.databinding.IntroduceSetItemBinding.bind(view, bindingComponent);
            break;
          }
          // introduce_status and introduce_status_list_item bind with separate classes, and both
          // tags are under layout-v2.
          case R.layout.introduce_status: {
            tempBinding = cn.melvorio.agency.databinding.IntroduceStatusBinding.bind(view, bindingComponent);
            break;
          }
          case R.layout.introduce_status_list_item: {
            tempBinding = cn.melvorio.agency.databinding.IntroduceStatusListItemBinding.bind(view, bindingComponent);
            break;
          }
          case R.layout.introduce_style_tag_item: {
            tempBinding = cn.melvorio.agency.databinding.IntroduceStyleTagItemBinding.bind(view, bindingComponent);
            break;
          }
          case R.layout.introduce_tag_item: {
            tempBinding = cn.melvorio.agency.databinding.IntroduceTagItemBinding.bind(view, bindingComponent);
            break;
          }
          case R.layout.introduce_teacher_info: {
            tempBinding = cn.melvorio.agency.databinding.IntroduceTeacherInfoBinding.bind(view, bindingComponent);
            break;
          }
          case R.layout.introduce_teahcer_other_info: {
            // introduce_teahcer_other_info binds with IntroduceTeacherOtherInfoBinding. The tag
            // "layout-v2/introduce_teahcer_other_info_0" keeps the file spelling.
            tempBinding = cn.melvorio.agency.databinding.IntroduceTeacherOtherInfoBinding.bind(view, bindingComponent);
            break;
          }
          // introducer_list_item has an extra r after the introduce_ stem and its own class,
          // IntroducerListItemBinding. Its tag is under layout-v2.
          case R.layout.introducer_list_item: {
            tempBinding = cn.melvorio.agency.databinding.IntroducerListItemBinding.bind(view, bindingComponent);
            break;
          }
          // item_me_center's tag is "layout/item_me_center_0".
          case R.layout.item_me_center: {
            tempBinding = cn.melvorio.agency.databinding.ItemMeCenterBinding.bind(view, bindingComponent);
            break;
          }
          // KeyworldChooseLayoutBinding and KeyworldSubjectItemBinding keep the "Keyworld"
          // spelling of their files, and both tags are under layout-v2.
          case R.layout.keyworld_choose_layout: {
            tempBinding = cn.melvorio.agency.databinding.KeyworldChooseLayoutBinding.bind(view, bindingComponent);
            break;
          }
          case R.layout.keyworld_subject_item: {
            tempBinding = cn.melvorio.agency.databinding.KeyworldSubjectItemBinding.bind(view, bindingComponent);
            break;
          }
          // location_item's tag is under layout-v2, the same folder as choose_location.
          case R.layout.location_item: {
            tempBinding = cn.melvorio.agency.databinding.LocationItemBinding.bind(view, bindingComponent);
            break;
          }
          // message_dialog and its _one, _two and _three variants each have their own class, and
          // all four tags are under layout. Here the three variants appear in the order one,
          // three, two.
          case R.layout.message_dialog: {
            tempBinding = cn.melvorio.agency.databinding.MessageDialogBinding.bind(view, bindingComponent);
            break;
          }
          case R.layout.message_dialog_one: {
            tempBinding = cn.melvorio.agency.databinding.MessageDialogOneBinding.bind(view, bindingComponent);
            break;
          }
          case R.layout.message_dialog_three: {
            tempBinding = cn.melvorio.agency.databinding.MessageDialogThreeBinding.bind(view, bindingComponent);
            break;
          }
          case R.layout.message_dialog_two: {
            tempBinding = cn.melvorio.agency.databinding.MessageDialogTwoBinding.bind(view, bindingComponent);
            break;
          }
          // message_introduce_dialog's tag is under layout, unlike the introduce_ tags.
          case R.layout.message_introduce_dialog: {
            tempBinding = cn.melvorio.agency.databinding.MessageIntroduceDialogBinding.bind(view, bindingComponent);
            break;
          }
          // message_load_more's tag is "layout/message_load_more_0".
          case R.layout.message_load_more: {
            tempBinding = cn.melvorio.agency.databinding.MessageLoadMoreBinding.bind(view, bindingComponent);
            break;
          }
          // nodata_view binds with NodataViewBinding, with a lower-case d, and its tag is under
          // layout.
          case R.layout.nodata_view: {
            tempBinding = cn.melvorio.agency.databinding.NodataViewBinding.bind(view, bindingComponent);
            break;
          }
          // number_input_item, number_input_layout and number_input_paw_layout all have tags under
          // layout. NumberInputPawLayoutBinding keeps the "Paw" of its file name.
          case R.layout.number_input_item: {
            tempBinding = cn.melvorio.agency.databinding.NumberInputItemBinding.bind(view, bindingComponent);
            break;
          }
          case R.layout.number_input_layout: {
            tempBinding = cn.melvorio.agency.databinding.NumberInputLayoutBinding.bind(view, bindingComponent);
            break;
          }
          case R.layout.number_input_paw_layout: {
            tempBinding = cn.melvorio.agency.databinding.NumberInputPawLayoutBinding.bind(view, bindingComponent);
            break;
          }
          // OneYuanHeipStatusItemBinding keeps the "Heip" spelling of the file name. It is a
          // different class from OneYuanHelpStatusListItemBinding, which
          // one_yuan_help_status_list_item uses further down.
          case R.layout.one_yuan_heip_status_item: {
            tempBinding = cn.melvorio.agency.databinding.OneYuanHeipStatusItemBinding.bind(view, bindingComponent);
            break;
          }
          // The one_yuan_help_ tags are under layout-v2 except one_yuan_help_info, which is
          // "layout/one_yuan_help_info_0".
          case R.layout.one_yuan_help_course: {
            tempBinding = cn.melvorio.agency.databinding.OneYuanHelpCourseBinding.bind(view, bindingComponent);
            break;
          }
          case R.layout.one_yuan_help_detail: {
            tempBinding = cn.melvorio.agency.databinding.OneYuanHelpDetailBinding.bind(view, bindingComponent);
            break;
          }
          case R.layout.one_yuan_help_detail_head: {
            tempBinding = cn.melvorio.agency.databinding.OneYuanHelpDetailHeadBinding.bind(view, bindingComponent);
            break;
          }
          case R.layout.one_yuan_help_info: {
            tempBinding = cn.melvorio.agency.databinding.OneYuanHelpInfoBinding.bind(view, bindingComponent);
            break;
          }
          case R.layout.one_yuan_help_status: {
            tempBinding = cn.melvorio.agency.databinding.OneYuanHelpStatusBinding.bind(view, bindingComponent);
            break;
          }
          case R.layout.one_yuan_help_status_list_item: {
            tempBinding = cn.melvorio.agency.databinding.OneYuanHelpStatusListItemBinding.bind(view, bindingComponent);
            break;
          }
          case R.layout.one_yuan_help_user: {
            tempBinding = cn.melvorio.agency.databinding.OneYuanHelpUserBinding.bind(view, bindingComponent);
            break;
          }
          case R.layout.one_yuan_help_user_info: {
            tempBinding = cn.melvorio.agency.databinding.OneYuanHelpUserInfoBinding.bind(view, bindingComponent);
            break;
          }
          // one_yuan_image_item, one_yuan_prove_image_item and one_yuan_prove_item all have tags
          // under layout-v2.
          case R.layout.one_yuan_image_item: {
            tempBinding = cn.melvorio.agency.databinding.OneYuanImageItemBinding.bind(view, bindingComponent);
            break;
          }
          case R.layout.one_yuan_prove_image_item: {
            tempBinding = cn.melvorio.agency.databinding.OneYuanProveImageItemBinding.bind(view, bindingComponent);
            break;
          }
          case R.layout.one_yuan_prove_item: {
            tempBinding = cn.melvorio.agency.databinding.OneYuanProveItemBinding.bind(view, bindingComponent);
            break;
          }
          // order_detail_footer, order_detail_headv3, order_detail_item, order_detail_v3 and
          // order_list_item_v3 all have tags under layout-v2.
          case R.layout.order_detail_footer: {
            tempBinding = cn.melvorio.agency.databinding.OrderDetailFooterBinding.bind(view, bindingComponent);
            break;
          }
          case R.layout.order_detail_headv3: {
            // order_detail_headv3 binds with OrderDetailHeadV3Binding. Only the letter case of the
            // suffix differs from the file name.
            tempBinding = cn.melvorio.agency.databinding.OrderDetailHeadV3Binding.bind(view, bindingComponent);
            break;
          }
          case R.layout.order_detail_item: {
            tempBinding = cn.melvorio.agency.databinding.OrderDetailItemBinding.bind(view, bindingComponent);
            break;
          }
          // order_detail_v3 binds with OrderDetailV3Binding, capitalising the suffix in the same
          // way as OrderDetailHeadV3Binding.
          case R.layout.order_detail_v3: {
            tempBinding = cn.melvorio.agency.databinding.OrderDetailV3Binding.bind(view, bindingComponent);
            break;
          }
          case R.layout.order_list_item_v3: {
            tempBinding = cn.melvorio.agency.databinding.OrderListItemV3Binding.bind(view, bindingComponent);
            break;
          }
          case R.layout.order_popu: {
            tempBinding = cn.melvorio.agency.databinding.OrderPopuBinding.bind(view, bindingComponent);
            break;
          }
          // pin_course_detail and pin_course_detail_v3 bind with two separate classes, and both
          // tags are under layout-v2.
          case R.layout.pin_course_detail: {
            tempBinding = cn.melvorio.agency.databinding.PinCourseDetailBinding.bind(view, bindingComponent);
            break;
          }
          case R.layout.pin_course_detail_v3: {
            tempBinding = cn.melvorio.agency.databinding.PinCourseDetailV3Binding.bind(view, bindingComponent);
            break;
          }
          // pin_detail_item's tag is under layout-v2.
          case R.layout.pin_detail_item: {
            tempBinding = cn.melvorio.agency.databinding.PinDetailItemBinding.bind(view, bindingComponent);
            break;
          }
          case R.layout.popu_item: {
            tempBinding = cn.melvorio.agency.databinding.PopuItemBinding.bind(view, bindingComponent);
            break;
          }
          // progress_dialog's tag is "layout/progress_dialog_0".
          case R.layout.progress_dialog: {
            tempBinding = cn.melvorio.agency.databinding.ProgressDialogBinding.bind(view, bindingComponent);
            break;
          }
          // publis_success_four binds with PublishSuccessFourBinding. Its tag,
          // "layout-v2/publis_success_four_0", keeps the file spelling.
          case R.layout.publis_success_four: {
            tempBinding = cn.melvorio.agency.databinding.PublishSuccessFourBinding.bind(view, bindingComponent);
            break;
          }
          // publish_pin_course and publish_pin_success_one bind with separate classes, and both
          // tags are under layout-v2.
          case R.layout.publish_pin_course: {
            tempBinding = cn.melvorio.agency.databinding.PublishPinCourseBinding.bind(view, bindingComponent);
            break;
          }
          case R.layout.publish_pin_success_one: {
            tempBinding = cn.melvorio.agency.databinding.PublishPinSuccessOneBinding.bind(view, bindingComponent);
            break;
          }
          // publish_success and its _one, _two and _three variants each have their own class, and
          // all four tags are under layout-v2.
          case R.layout.publish_success: {
            tempBinding = cn.melvorio.agency.databinding.PublishSuccessBinding.bind(view, bindingComponent);
            break;
          }
          case R.layout.publish_success_one: {
            tempBinding = cn.melvorio.agency.databinding.PublishSuccessOneBinding.bind(view, bindingComponent);
            break;
          }
          case R.layout.publish_success_three: {
            tempBinding = cn.melvorio.agency.databinding.PublishSuccessThreeBinding.bind(view, bindingComponent);
            break;
          }
          case R.layout.publish_success_two: {
            tempBinding = cn.melvorio.agency.databinding.PublishSuccessTwoBinding.bind(view, bindingComponent);
            break;
          }
          // recyclerview_fragment, smart_recycler_activity and smart_recycler_fragment all have
          // tags under layout-v2.
          case R.layout.recyclerview_fragment: {
            tempBinding = cn.melvorio.agency.databinding.RecyclerviewFragmentBinding.bind(view, bindingComponent);
            break;
          }
          case R.layout.scan_sure_layout: {
            tempBinding = cn.melvorio.agency.databinding.ScanSureLayoutBinding.bind(view, bindingComponent);
            break;
          }
          case R.layout.scanle_message_image_layout: {
            tempBinding = cn.melvorio.agency.databinding.ScanleMessageImageLayoutBinding.bind(view, bindingComponent);
            break;
          }
          // SetTradepasswordBinding has a lower-case p, while foget_tradepassword binds with
          // ForgetTradePasswordBinding and a capital P. Both tags are under layout.
          case R.layout.set_tradepassword: {
            tempBinding = cn.melvorio.agency.databinding.SetTradepasswordBinding.bind(view, bindingComponent);
            break;
          }
          // setting_item's tag is "layout/setting_item_0".
          case R.layout.setting_item: {
            tempBinding = cn.melvorio.agency.databinding.SettingItemBinding.bind(view, bindingComponent);
            break;
          }
          // share_layout and share_menu_item both have tags under layout-v2.
          case R.layout.share_layout: {
            tempBinding = cn.melvorio.agency.databinding.ShareLayoutBinding.bind(view, bindingComponent);
            break;
          }
          case R.layout.share_menu_item: {
            tempBinding = cn.melvorio.agency.databinding.ShareMenuItemBinding.bind(view, bindingComponent);
            break;
          }
          // show_my_dialog and status_dialog_layout both have tags under layout.
          case R.layout.show_my_dialog: {
            tempBinding = cn.melvorio.agency.databinding.ShowMyDialogBinding.bind(view, bindingComponent);
            break;
          }
          case R.layout.smart_recycler_activity: {
            tempBinding = cn.melvorio.agency.databinding.SmartRecyclerActivityBinding.bind(view, bindingComponent);
            break;
          }
          case R.layout.smart_recycler_fragment: {
            tempBinding = cn.melvorio.agency.databinding.SmartRecyclerFragmentBinding.bind(view, bindingComponent);
            break;
          }
          case R.layout.status_dialog_layout: {
            tempBinding = cn.melvorio.agency.databinding.StatusDialogLayoutBinding.bind(view, bindingComponent);
            break;
          }
          // sub_color_item and sub_size_item both have tags under layout-v2.
          case R.layout.sub_color_item: {
            tempBinding = cn.melvorio.agency.databinding.SubColorItemBinding.bind(view, bindingComponent);
            break;
          }
          case R.layout.sub_size_item: {
            tempBinding = cn.melvorio.agency.databinding.SubSizeItemBinding.bind(view, bindingComponent);
            break;
          }
          // subject_choose_layout's tag is under layout-v2, the same folder as
          // keyworld_choose_layout.
          case R.layout.subject_choose_layout: {
            tempBinding = cn.melvorio.agency.databinding.SubjectChooseLayoutBinding.bind(view, bindingComponent);
            break;
          }
          case R.layout.system_message_item: {
            tempBinding = cn.melvorio.agency.databinding.SystemMessageItemBinding.bind(view, bindingComponent);
            break;
          }
          // teacher_manager_item's tag is under layout, while teacher_manager_item_v2's tag is
          // under layout-v2.
          case R.layout.teacher_manager_item: {
            tempBinding = cn.melvorio.agency.databinding.TeacherManagerItemBinding.bind(view, bindingComponent);
            break;
          }
          case R.layout.teacher_manager_item_v2: {
            // teacher_manager_item_v2 binds with TeacherManagerItemBinding2, not a V2-suffixed
            // name. This class is distinct from TeacherManagerItemBinding, which is used for
            // teacher_manager_item above.
            tempBinding = cn.melvorio.agency.databinding.TeacherManagerItemBinding2.bind(view, bindingComponent);
            break;
          }
          case R.layout.teacher_resouce_item: {
            // teacher_resouce_item binds with TeacherResourceItemBinding. The tag
            // "layout-v2/teacher_resouce_item_0" keeps the file spelling.
            tempBinding = cn.melvorio.agency.databinding.TeacherResourceItemBinding.bind(view, bindingComponent);
            break;
          }
          // team_discount_detail_course_introduce_item binds with
          // TeamDiscountCourseIntroduceItemBinding, which drops "Detail" from the file name. Its
          // tag keeps the full file name.
          case R.layout.team_discount_detail_course_introduce_item: {
            tempBinding = cn.melvorio.agency.databinding.TeamDiscountCourseIntroduceItemBinding.bind(view, bindingComponent);
            break;
          }
          // team_discount_detail_head, team_discount_detail_status_item,
          // team_discount_status_detail and team_discount_status_item all have tags under
          // layout-v2.
          case R.layout.team_discount_detail_head: {
            tempBinding = cn.melvorio.agency.databinding.TeamDiscountDetailHeadBinding.bind(view, bindingComponent);
            break;
          }
          case R.layout.team_discount_detail_status_item: {
            tempBinding = cn.melvorio.agency.databinding.TeamDiscountDetailStatusItemBinding.bind(view, bindingComponent);
            break;
          }
          case R.layout.team_discount_status_detail: {
            tempBinding = cn.melvorio.agency.databinding.TeamDiscountStatusDetailBinding.bind(view, bindingComponent);
            break;
          }
          case R.layout.team_discount_status_item: {
            tempBinding = cn.melvorio.agency.databinding.TeamDiscountStatusItemBinding.bind(view, bindingComponent);
            break;
          }
          case R.layout.text_size_panel: {
            tempBinding = cn.melvorio.agency.databinding.TextSizePanelBinding.bind(view, bindingComponent);
            break;
          }
          // The ticket_ layouts from here through ticket_publish_item all have tags under
          // layout-v2.
          case R.layout.ticket_active_detail: {
            tempBinding = cn.melvorio.agency.databinding.TicketActiveDetailBinding.bind(view, bindingComponent);
            break;
          }
          case R.layout.ticket_detail: {
            tempBinding = cn.melvorio.agency.databinding.TicketDetailBinding.bind(view, bindingComponent);
            break;
          }
          case R.layout.ticket_detail_item: {
            tempBinding = cn.melvorio.agency.databinding.TicketDetailItemBinding.bind(view, bindingComponent);
            break;
          }
          // ticket_publish and its _footer, _head and _item variants each have their own class.
          case R.layout.ticket_publish: {
            tempBinding = cn.melvorio.agency.databinding.TicketPublishBinding.bind(view, bindingComponent);
            break;
          }
          case R.layout.ticket_publish_footer: {
            tempBinding = cn.melvorio.agency.databinding.TicketPublishFooterBinding.bind(view, bindingComponent);
            break;
          }
          case R.layout.ticket_publish_head: {
            tempBinding = cn.melvorio.agency.databinding.TicketPublishHeadBinding.bind(view, bindingComponent);
            break;
          }
          case R.layout.ticket_publish_item: {
            tempBinding = cn.melvorio.agency.databinding.TicketPublishItemBinding.bind(view, bindingComponent);
            break;
          }
          case R.layout.title_bar: {
            tempBinding = cn.melvorio.agency.databinding.TitleBarBinding.bind(view, bindingComponent);
            break;
          }
          case R.layout.title_bar_white: {
            tempBinding = cn.melvorio.agency.databinding.TitleBarWhiteBinding.bind(view, bindingComponent);
            break;
          }
          // title_item's tag is under layout, while title_item_v2's tag, in the next case, is
          // under layout-v2.
          case R.layout.title_item: {
            tempBinding = cn.melvorio.agency.databinding.TitleItemBinding.bind(view, bindingComponent);
            break;
          }
          case R.layout.title_item_v2: {
            tempBinding = cn.melvorio.agency.databinding.TitleItemV2Binding.bind(view, bindingComponent);
            break;
          }
          // trial_video_item's tag is under layout-v2, while video_item_layout's tag is under
          // layout.
          case R.layout.trial_video_item: {
            tempBinding = cn.melvorio.agency.databinding.TrialVideoItemBinding.bind(view, bindingComponent);
            break;
          }
          // upload_pic_item's tag is "layout/upload_pic_item_0".
          case R.layout.upload_pic_item: {
            tempBinding = cn.melvorio.agency.databinding.UploadPicItemBinding.bind(view, bindingComponent);
            break;
          }
          // version_dialog's tag is under layout.
          case R.layout.version_dialog: {
            tempBinding = cn.melvorio.agency.databinding.VersionDialogBinding.bind(view, bindingComponent);
            break;
          }
          // This is the last case. A layout id beyond it skips every case and leaves tempBinding
          // at null.
          case R.layout.video_item_layout: {
            tempBinding = cn.melvorio.agency.databinding.VideoItemLayoutBinding.bind(view, bindingComponent);
            break;
          }
    }
    // A null result here means layoutId matched no case, and the view is returned to the caller
    // without a binding.
    return tempBinding;
  }

  /**
   * Always returns null, for any array of views and any layout id, including ids the single-view
   * overload handles. A layout whose several root views are passed together gets no binding from
   * this method.
   */
  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view,
      int layoutId) {
    // bindingComponent, the array and layoutId are all left unread, so a null or empty array also
    // gives null without an exception.
    return null;
  }

  /**
   * Returns the layout id for a layout tag, or 0 when the tag is null or not listed. A result of 0
   * means "no match", and callers must test for it before using the value as a resource. The two
   * switches must stay in step. A layout added only here gives its tag an id that the bind switch
   * turns into null. A layout added only to the bind switch can be bound by id, but no tag leads
   * to it.
   */
  int getLayoutId(String tag) {
    // A switch on a null String throws NullPointerException, because the switch hashes the string
    // before comparing it. This check makes a missing tag give the same 0 as an unknown tag, so
    // callers have only one "no match" value to handle.
    if (tag == null) {
      // Returned before the switch, so a null tag never reaches the string comparison below.
      return 0;
    }
    // Matching uses the whole tag exactly and is case-sensitive: folder, layout name and index
    // suffix all have to agree. The order of the cases has no effect. Two equal labels would not
    // compile, so each tag can map to only one layout.
    switch (tag) {
      // Tags have the form folder/name_index. For example, "layout/color_panel_0" returns
      // R.layout.color_panel. "layout-v2/color_panel_0" and "layout/color_panel_1" both return 0,
      // because only the exact strings below are listed.
      case "layout/color_panel_0":
        // The result is a generated layout id. It can be passed straight to the single-view lookup
        // above, which has a case for this layout.
        return R.layout.color_panel;
      // Some layouts are listed only under the "layout-v2" folder and others only under "layout".
      // The folder in the tag must match the one listed for that layout. Here
      // "layout-v2/share_menu_item_0" returns R.layout.share_menu_item, but
      // "layout/share_menu_item_0" returns 0.
      case "layout-v2/share_menu_item_0":
        // The value returned here is the R.layout constant itself, the same value getDataBinder
        // switches on.
        return R.layout.share_menu_item;
      case "layout/number_input_item_0":
        return R.layout.number_input_item;
      case "layout-v2/introduce_detail_head_0":
        return R.layout.introduce_detail_head;
      case "layout/title_item_0":
        return R.layout.title_item;
      case "layout/message_dialog_one_0":
        return R.layout.message_dialog_one;
      case "layout/message_dialog_two_0":
        return R.layout.message_dialog_two;
      case "layout/activity_course_manager_0":
        return R.layout.activity_course_manager;
      case "layout-v2/publish_pin_course_0":
        return R.layout.publish_pin_course;
      case "layout-v2/activity_active_0":
        return R.layout.activity_active;
      case "layout-v2/introduce_teacher_info_0":
        return R.layout.introduce_teacher_info;
      case "layout-v2/introduce_style_tag_item_0":
        return R.layout.introduce_style_tag_item;
      case "layout-v2/detail_pincourse_head_0":
        return R.layout.detail_pincourse_head;
      case "layout/fragment_message_item_0":
        return R.layout.fragment_message_item;
      case "layout-v2/bottom_recycler_0":
        return R.layout.bottom_recycler;
      case "layout-v2/detail_pincourse_item_0":
        return R.layout.detail_pincourse_item;
      case "layout/home_divider_0":
        return R.layout.home_divider;
      case "layout/home_menu_item_0":
        return R.layout.home_menu_item;
      case "layout/fragment_im_image_0":
        return R.layout.fragment_im_image;
      case "layout-v2/detail_team_dicount_head_0":
        return R.layout.detail_team_dicount_head;
      case "layout/activity_about_0":
        return R.layout.activity_about;
      case "layout-v2/buy_gift_detail_status_item_0":
        return R.layout.buy_gift_detail_status_item;
      case "layout-v2/activity_course_edite_0":
        return R.layout.activity_course_edite;
      case "layout-v2/buy_gift_detail_head_0":
        return R.layout.buy_gift_detail_head;
      case "layout-v2/active_list_item_0":
        return R.layout.active_list_item;
      case "layout/status_dialog_layout_0":
        return R.layout.status_dialog_layout;
      case "layout/fragment_me_0":
        return R.layout.fragment_me;
      case "layout/activity_web_0":
        return R.layout.activity_web;
      case "layout-v2/smart_recycler_fragment_0":
        return R.layout.smart_recycler_fragment;
      case "layout-v2/one_yuan_help_detail_head_0":
        return R.layout.one_yuan_help_detail_head;
      case "layout-v2/publish_success_three_0":
        return R.layout.publish_success_three;
      case "layout-v2/active_popu_0":
        return R.layout.active_popu;
      case "layout-v2/one_yuan_help_user_0":
        return R.layout.one_yuan_help_user;
      case "layout-v2/team_discount_detail_head_0":
        return R.layout.team_discount_detail_head;
      case "layout-v2/pin_course_detail_v3_0":
        return R.layout.pin_course_detail_v3;
      case "layout-v2/one_yuan_image_item_0":
        return R.layout.one_yuan_image_item;
      case "layout-v2/ticket_publish_0":
        return R.layout.ticket_publish;
      case "layout/number_input_layout_0":
        return R.layout.number_input_layout;
      case "layout/fragment_course_base_info_0":
        return R.layout.fragment_course_base_info;
      case "layout/message_introduce_dialog_0":
        return R.layout.message_introduce_dialog;
      case "layout/setting_item_0":
        return R.layout.setting_item;
      case "layout-v2/introducer_list_item_0":
        return R.layout.introducer_list_item;
      case "layout/activity_setting_0":
        return R.layout.activity_setting;
      case "layout/area_all_layout_0":
        return R.layout.area_all_layout;
      case "layout/change_color_title_bar_0":
        return R.layout.change_color_title_bar;
      // teacher_manager_item_v2 is listed under layout-v2, while teacher_manager_item is listed
      // under layout further down as "layout/teacher_manager_item_0".
      case "layout-v2/teacher_manager_item_v2_0":
        return R.layout.teacher_manager_item_v2;
      case "layout-v2/publish_success_one_0":
        return R.layout.publish_success_one;
      case "layout-v2/publish_success_two_0":
        return R.layout.publish_success_two;
      // The tag keeps the "chek" spelling of the file, while the class it leads to is
      // CheckFailureTicketBinding.
      case "layout-v2/chek_failure_ticket_0":
        return R.layout.chek_failure_ticket;
      case "layout-v2/choose_course_head_0":
        return R.layout.choose_course_head;
      case "layout-v2/team_discount_detail_status_item_0":
        return R.layout.team_discount_detail_status_item;
      case "layout-v2/choose_course_item_0":
        return R.layout.choose_course_item;
      case "layout/foget_tradepassword_0":
        return R.layout.foget_tradepassword;
      case "layout-v2/buy_gift_course_item_0":
        return R.layout.buy_gift_course_item;
      case "layout-v2/activity_add_user_0":
        return R.layout.activity_add_user;
      case "layout/fragment_home_0":
        return R.layout.fragment_home;
      case "layout/activity_bill_detail_0":
        return R.layout.activity_bill_detail;
      case "layout-v2/ticket_publish_footer_0":
        return R.layout.ticket_publish_footer;
      case "layout-v2/one_yuan_help_detail_0":
        return R.layout.one_yuan_help_detail;
      case "layout-v2/activity_create_one_yuan_0":
        return R.layout.activity_create_one_yuan;
      case "layout-v2/keyworld_choose_layout_0":
        return R.layout.keyworld_choose_layout;
      case "layout-v2/order_popu_0":
        return R.layout.order_popu;
      case "layout-v2/activity_create_course_0":
        return R.layout.activity_create_course;
      case "layout/set_tradepassword_0":
        return R.layout.set_tradepassword;
      case "layout/activity_chat_panel_two_0":
        return R.layout.activity_chat_panel_two;
      case "layout-v2/ticket_detail_0":
        return R.layout.ticket_detail;
      case "layout/message_dialog_0":
        return R.layout.message_dialog;
      case "layout-v2/one_yuan_help_status_0":
        return R.layout.one_yuan_help_status;
      case "layout-v2/one_yuan_prove_item_0":
        return R.layout.one_yuan_prove_item;
      case "layout-v2/pin_course_detail_0":
        return R.layout.pin_course_detail;
      case "layout-v2/recyclerview_fragment_0":
        return R.layout.recyclerview_fragment;
      case "layout/activity_teacher_manager_0":
        return R.layout.activity_teacher_manager;
      case "layout-v2/contact_manager_item_0":
        return R.layout.contact_manager_item;
      case "layout/divider_0":
        return R.layout.divider;
      case "layout/show_my_dialog_0":
        return R.layout.show_my_dialog;
      case "layout-v2/order_detail_headv3_0":
        return R.layout.order_detail_headv3;
      case "layout/upload_pic_item_0":
        return R.layout.upload_pic_item;
      case "layout-v2/activity_stop_activity_0":
        return R.layout.activity_stop_activity;
      // title_item_v2 is listed under layout-v2, while title_item is listed under layout near the
      // top of this switch.
      case "layout-v2/title_item_v2_0":
        return R.layout.title_item_v2;
      case "layout-v2/activity_reword_0":
        return R.layout.activity_reword;
      case "layout-v2/activity_jsweb_layout_0":
        return R.layout.activity_jsweb_layout;
      case "layout/item_me_center_0":
        return R.layout.item_me_center;
      case "layout/activity_wallet_0":
        return R.layout.activity_wallet;
      case "layout-v2/discount_or_cash_coupon_manager_0":
        return R.layout.discount_or_cash_coupon_manager;
      case "layout/activity_withdrawals_0":
        return R.layout.activity_withdrawals;
      case "layout-v2/activity_create_introduce_0":
        return R.layout.activity_create_introduce;
      case "layout/activity_upload_video_0":
        return R.layout.activity_upload_video;
      case "layout-v2/sub_color_item_0":
        return R.layout.sub_color_item;
      // one_yuan_help_info is listed under the plain layout folder, unlike the other
      // one_yuan_help_ tags.
      case "layout/one_yuan_help_info_0":
        return R.layout.one_yuan_help_info;
      case "layout/fragment_im_image_item_0":
        return R.layout.fragment_im_image_item;
      case "layout/text_size_panel_0":
        return R.layout.text_size_panel;
      case "layout/activity_login_0":
        return R.layout.activity_login;
      case "layout-v2/activity_contact_manager_0":
        return R.layout.activity_contact_manager;
      case "layout-v2/team_discount_status_item_0":
        return R.layout.team_discount_status_item;
      case "layout-v2/order_detail_v3_0":
        return R.layout.order_detail_v3;
      case "layout-v2/activity_money_account_0":
        return R.layout.activity_money_account;
      case "layout/activity_area_layout_0":
        return R.layout.activity_area_layout;
      case "layout/activity_bill_list_0":
        return R.layout.activity_bill_list;
      case "layout/system_message_item_0":
        return R.layout.system_message_item;
      case "layout-v2/arc_view_item_0":
        return R.layout.arc_view_item;
      case "layout/title_bar_0":
        return R.layout.title_bar;
      case "layout-v2/introduce_active_info_0":
        return R.layout.introduce_active_info;
      case "layout-v2/keyworld_subject_item_0":
        return R.layout.keyworld_subject_item;
      case "layout-v2/introduce_status_list_item_0":
        return R.layout.introduce_status_list_item;
      // The tag keeps the file spelling "foget", while the bind case for this id uses
      // ForgetPasswordBinding.
      case "layout/activity_foget_password_0":
        return R.layout.activity_foget_password;
      case "layout/activity_update_password_0":
        return R.layout.activity_update_password;
      case "layout/fragment_course_detail_info_0":
        return R.layout.fragment_course_detail_info;
      case "layout/activity_auth_0":
        return R.layout.activity_auth;
      case "layout/progress_dialog_0":
        return R.layout.progress_dialog;
      case "layout-v2/trial_video_item_0":
        return R.layout.trial_video_item;
      case "layout/bill_record_item_0":
        return R.layout.bill_record_item;
      case "layout-v2/order_list_item_v3_0":
        return R.layout.order_list_item_v3;
      case "layout/district_item_content_0":
        return R.layout.district_item_content;
      case "layout-v2/subject_choose_layout_0":
        return R.layout.subject_choose_layout;
      case "layout/title_bar_white_0":
        return R.layout.title_bar_white;
      case "layout/activity_main_0":
        return R.layout.activity_main;
      case "layout-v2/buy_gift_reword_0":
        return R.layout.buy_gift_reword;
      case "layout-v2/activity_check_ticket_0":
        return R.layout.activity_check_ticket;
      case "layout-v2/introduce_detail_0":
        return R.layout.introduce_detail;
      case "layout-v2/buy_gift_head_0":
        return R.layout.buy_gift_head;
      case "layout-v2/introduce_detail_status_item_0":
        return R.layout.introduce_detail_status_item;
      case "layout-v2/ticket_active_detail_0":
        return R.layout.ticket_active_detail;
      case "layout/activity_feed_back_0":
        return R.layout.activity_feed_back;
      case "layout-v2/buy_gift_item_0":
        return R.layout.buy_gift_item;
      case "layout/activity_agency_info_0":
        return R.layout.activity_agency_info;
      case "layout-v2/sub_size_item_0":
        return R.layout.sub_size_item;
      case "layout/activity_deposit_0":
        return R.layout.activity_deposit;
      case "layout-v2/introduce_set_item_0":
        return R.layout.introduce_set_item;
      case "layout-v2/create_team_discount_0":
        return R.layout.create_team_discount;
      case "layout/fragment_me_head_0":
        return R.layout.fragment_me_head;
      case "layout-v2/capture_layout_0":
        return R.layout.capture_layout;
      case "layout-v2/publish_pin_success_one_0":
        return R.layout.publish_pin_success_one;
      case "layout-v2/one_yuan_help_user_info_0":
        return R.layout.one_yuan_help_user_info;
      case "layout/course_item_0":
        return R.layout.course_item;
      case "layout/teacher_manager_item_0":
        return R.layout.teacher_manager_item;
      case "layout-v2/introduce_status_0":
        return R.layout.introduce_status;
      case "layout-v2/one_yuan_help_status_list_item_0":
        return R.layout.one_yuan_help_status_list_item;
      case "layout-v2/active_detail_0":
        return R.layout.active_detail;
      case "layout-v2/course_introduce_item_0":
        return R.layout.course_introduce_item;
      case "layout-v2/pin_detail_item_0":
        return R.layout.pin_detail_item;
      case "layout-v2/choose_ticket_head_0":
        return R.layout.choose_ticket_head;
      case "layout-v2/scan_sure_layout_0":
        return R.layout.scan_sure_layout;
      case "layout-v2/order_detail_footer_0":
        return R.layout.order_detail_footer;
      case "layout-v2/choose_ticket_item_0":
        return R.layout.choose_ticket_item;
      case "layout-v2/failure_ticket_list_item_0":
        return R.layout.failure_ticket_list_item;
      case "layout-v2/edit_course_item_0":
        return R.layout.edit_course_item;
      case "layout/activity_district_layout_0":
        return R.layout.activity_district_layout;
      case "layout/activity_welcome_0":
        return R.layout.activity_welcome;
      case "layout-v2/location_item_0":
        return R.layout.location_item;
      case "layout-v2/active_desc_item_0":
        return R.layout.active_desc_item;
      case "layout/activity_add_teacher_0":
        return R.layout.activity_add_teacher;
      case "layout-v2/ticket_detail_item_0":
        return R.layout.ticket_detail_item;
      case "layout/divider8_0":
        return R.layout.divider8;
      case "layout/common_xlist_0":
        return R.layout.common_xlist;
      case "layout-v2/choose_location_0":
        return R.layout.choose_location;
      case "layout/activity_system_message_0":
        return R.layout.activity_system_message;
      case "layout-v2/popu_item_0":
        return R.layout.popu_item;
      case "layout-v2/one_yuan_heip_status_item_0":
        return R.layout.one_yuan_heip_status_item;
      case "layout-v2/buy_gift_set_0":
        return R.layout.buy_gift_set;
      case "layout/activity_course_detail_0":
        return R.layout.activity_course_detail;
      case "layout/message_load_more_0":
        return R.layout.message_load_more;
      case "layout-v2/activity_create_ticket_0":
        return R.layout.activity_create_ticket;
      case "layout-v2/one_yuan_prove_image_item_0":
        return R.layout.one_yuan_prove_image_item;
      case "layout/scanle_message_image_layout_0":
        return R.layout.scanle_message_image_layout;
      case "layout-v2/bei_introduce_rewoed_set_0":
        return R.layout.bei_introduce_rewoed_set;
      case "layout-v2/activity_create_seckill_0":
        return R.layout.activity_create_seckill;
      case "layout/fragment_course_0":
        return R.layout.fragment_course;
      case "layout/home_banner_layout_0":
        return R.layout.home_banner_layout;
      case "layout/activity_chat_layout_0":
        return R.layout.activity_chat_layout;
      case "layout/version_dialog_0":
        return R.layout.version_dialog;
      case "layout-v2/discount_cash_coupon_list_item_0":
        return R.layout.discount_cash_coupon_list_item;
      case "layout/nodata_view_0":
        return R.layout.nodata_view;
      case "layout-v2/smart_recycler_activity_0":
        return R.layout.smart_recycler_activity;
      case "layout/fragment_message_0":
        return R.layout.fragment_message;
      case "layout-v2/active_detail_head_0":
        return R.layout.active_detail_head;
      case "layout-v2/ticket_publish_head_0":
        return R.layout.ticket_publish_head;
      case "layout/message_dialog_three_0":
        return R.layout.message_dialog_three;
      case "layout/video_item_layout_0":
        return R.layout.video_item_layout;
      case "layout-v2/introduce_teahcer_other_info_0":
        return R.layout.introduce_teahcer_other_info;
      case "layout-v2/active_detail_item_0":
        return R.layout.active_detail_item;
      case "layout-v2/ticket_publish_item_0":
        return R.layout.ticket_publish_item;
      // This is the only fragment_ tag listed under layout-v2.
      case "layout-v2/fragment_ticket_detail_list_0":
        return R.layout.fragment_ticket_detail_list;
      case "layout/activity_pick_video_0":
        return R.layout.activity_pick_video;
      case "layout-v2/introduce_rewoed_set_0":
        return R.layout.introduce_rewoed_set;
      case "layout-v2/edite_course_add_item_0":
        return R.layout.edite_course_add_item;
      case "layout-v2/team_discount_status_detail_0":
        return R.layout.team_discount_status_detail;
      case "layout-v2/one_yuan_help_course_0":
        return R.layout.one_yuan_help_course;
      case "layout-v2/bill_head_0":
        return R.layout.bill_head;
      case "layout/fragment_tools_0":
        return R.layout.fragment_tools;
      case "layout-v2/introduce_reword_footer_0":
        return R.layout.introduce_reword_footer;
      case "layout/number_input_paw_layout_0":
        return R.layout.number_input_paw_layout;
      // The tag keeps the file spelling "publis", while the class bound for this id is
      // PublishSuccessFourBinding.
      case "layout-v2/publis_success_four_0":
        return R.layout.publis_success_four;
      // The tag keeps the file spelling "acticity", while the class bound for this id is
      // ActivityGuideLayoutBinding.
      case "layout/acticity_guide_layout_0":
        return R.layout.acticity_guide_layout;
      case "layout-v2/publish_success_0":
        return R.layout.publish_success;
      case "layout-v2/buy_gift_status_0":
        return R.layout.buy_gift_status;
      case "layout/activity_chat_send_bar_0":
        return R.layout.activity_chat_send_bar;
      case "layout-v2/teacher_resouce_item_0":
        return R.layout.teacher_resouce_item;
      case "layout-v2/active_bottom_dialog_0":
        return R.layout.active_bottom_dialog;
      case "layout-v2/team_discount_detail_course_introduce_item_0":
        return R.layout.team_discount_detail_course_introduce_item;
      case "layout-v2/order_detail_item_0":
        return R.layout.order_detail_item;
      case "layout-v2/introduce_tag_item_0":
        return R.layout.introduce_tag_item;
      case "layout-v2/share_layout_0":
        return R.layout.share_layout;
      case "layout-v2/create_buy_gift_0":
        return R.layout.create_buy_gift;
      // A String switch with no matching case runs nothing. The method would reach the final
      // return 0 even without this branch.
      default:
        break;
    }
    // Reached through the default branch. Every non-null tag not listed above ends here with 0.
    return 0;
  }

  /**
   * Returns the binding resource name stored at index id, or null when id falls outside the table.
   */
  String convertBrIdToString(int id) {
    // Both bounds are checked before indexing, so an out-of-range id returns null instead of
    // throwing ArrayIndexOutOfBoundsException. The table has one entry, so convertBrIdToString(0) returns "_all",
    // while convertBrIdToString(1), convertBrIdToString(-1) and convertBrIdToString(Integer.MAX_VALUE) all return null.
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
        // Callers get null both for negative ids and for ids at or past the table length, so a
        // null result doesn't say which bound was crossed.
        return null;
    }
    // No copy is made. The same String instance from the table comes back on each call for a given
    // id.
    return InnerBrLookup.sKeys[id];
  }

}
