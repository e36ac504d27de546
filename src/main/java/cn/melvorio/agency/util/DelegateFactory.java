/*
 * Builds the ordered lists of vlayout DelegateAdapter sections for two screens: the home screen
 * and the post-publish success screen. buildHomeDelegates combines a banner, three menu grids fed
 * by MenuHelper, a divider and two titles. Each grid cell's click starts an activity chosen only
 * by the cell's position. buildPublishDelegates stacks a success header, a divider, a title, a
 * share-target grid and a finish button; share clicks are not handled here but are posted as
 * Messages to the caller's SafeHandler. The Context is captured by click listeners, and several of
 * them cast it to BaseActivity, so callers must pass a BaseActivity.
 */
package cn.melvorio.agency.util;

import android.content.Context;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.alibaba.android.vlayout.b.i;
import com.alibaba.android.vlayout.b.k;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.d.b_2;
import com.umeng.socialize.shareboard.e;

import cn.melvorio.agency.R;
import cn.melvorio.agency.adapter.BannerAdapter;
import cn.melvorio.agency.adapter.FixedLayoutAdapter;
import cn.melvorio.agency.adapter.ListBindingAdapter;
import cn.melvorio.agency.adapter.SingleItemAdapter;
import cn.melvorio.agency.adapter.TitleAdapter;
import cn.melvorio.agency.databinding.HomeMenuItemBinding;
import cn.melvorio.agency.databinding.PublishSuccessOneBinding;
import cn.melvorio.agency.databinding.PublishSuccessThreeBinding;
import cn.melvorio.agency.databinding.PublishSuccessTwoBinding;
import cn.melvorio.agency.databinding.ShareMenuItemBinding;
import cn.melvorio.agency.model.Banner;
import cn.melvorio.agency.model.Constant;
import cn.melvorio.agency.model.MenuItem;
import cn.melvorio.agency.ui.activity.BaseActivity;
import cn.melvorio.agency.ui.activity.CourseManagerActivity;
import cn.melvorio.agency.ui.v2.ActiveActivity;
import cn.melvorio.agency.ui.v2.CreateBuyGiftsActivity;
import cn.melvorio.agency.ui.v2.CreatePinCourseActivity;
import cn.melvorio.agency.ui.v2.CreateTeamDicountActivity;
import cn.melvorio.agency.ui.v2.DiscountManagerActivity;
import cn.melvorio.agency.ui.v2.active.CreateIntroduceActivity;
import cn.melvorio.agency.ui.v2.active.CreateOneYuanHelpActivity;
import cn.melvorio.agency.ui.v2.active.CreateSecKillActivity;
import cn.melvorio.agency.ui.web.JsWebActivity;

import java.util.LinkedList;
import java.util.List;

public class DelegateFactory {

    /**
     * Six drawable resource ids, so valid indices are 0 to 5; the array is public and mutable, so
     * any caller can replace entries.
     */
    public static int[] buttonBackgrounds = new int[]{
            R.drawable.btn_round_corner_sel, R.drawable.btn_round_corner_green_sel,
            R.drawable.btn_round_corner_blue_sel, R.drawable.btn_round_corner_origen_sel,
            R.drawable.btn_round_corner_red_sel, R.drawable.btn_round_corner_yellow_sel};


    /**
     * Returns a new list on each call, and banners is handed to BannerAdapter as given. Clicks are
     * routed by position, so the order of the items MenuHelper returns decides which activity each
     * cell opens; reordering a menu there changes navigation here.
     */
    public static LinkedList<DelegateAdapter.Adapter> buildHomeDelegates(final Context context,List<Banner> banners){
        final LinkedList<DelegateAdapter.Adapter> delegates = new LinkedList<>();
        FixedLayoutAdapter divider=new FixedLayoutAdapter(R.layout.home_divider);
        BannerAdapter bannerAdapter=new BannerAdapter(context,banners);

        // Positions in this list map to activities in the click handler below: 0 opens the course
        // manager, 1 the discount manager, 2 ActiveActivity and 3 JsWebActivity. Any further cells
        // render but do nothing when tapped.
        List<MenuItem> mRecruitingItems=MenuHelper.manageMenu(context);
        // Density is multiplied before the cast, so at density 2.75 these margins are 8*2.75 =
        // 22 and 16*2.75 = 44 px.
        i homeMenuhelper= new i(3);
        homeMenuhelper.b((int) (ScreenUtils.density * 8), (int) (ScreenUtils.density * 16), (int) (ScreenUtils.density * 8), (int) (ScreenUtils.density * 16));
        ListBindingAdapter<MenuItem> recruitingAdapter=new ListBindingAdapter<MenuItem>(mRecruitingItems,homeMenuhelper,R.layout.home_menu_item) {
            @Override
            public void bindData(ViewDataBinding binder, final MenuItem o, final int position) {
                HomeMenuItemBinding binding= (HomeMenuItemBinding) binder;
                // Setting the root's layout params on every bind makes the cell fill the width and
                // wrap its height, whatever the inflated layout declared.
                binding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                binding.imageIcon.setImageResource(o.getIcon());
                binding.tvTitle.setText(o.getTitle());
                // Only ivClick gets the listener here, while the other two grids attach theirs to
                // the root. This grid also runs no agency-expiry check before navigating.
                binding.ivClick.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // intent stays null for unmapped positions, so the check below turns those
                        // taps into no-ops.
                        Intent intent=null;
                     if(position==0){
                         intent=new Intent(context, CourseManagerActivity.class);
                     }else if(position==1){
                         intent=new Intent(context, DiscountManagerActivity.class);
                     }else if (position==2) {
                         intent=new Intent(context, ActiveActivity.class);
                     }else if(position==3){
                         intent=new Intent(context, JsWebActivity.class);
                     }

                     if(intent!=null){
                         context.startActivity(intent);
                     }
                    }
                });
            }
        };

        TitleAdapter recruitingTitle=new TitleAdapter(context.getString(R.string.recruit_student_marketing),false);
        // These items come from promotionMenu but appear after the recruiting title. Positions 0
        // to 2 open the pin course, buy gifts and team discount creators, and any later position
        // does nothing.
        List<MenuItem> mCreateItems=MenuHelper.promotionMenu(context);
        i createhelper= new i(3);
        // All four arguments are 16*density truncated, for example (int)(16*1.5) = 24 at density
        // 1.5.
        createhelper.b((int) (ScreenUtils.density * 16), (int) (ScreenUtils.density * 16), (int) (ScreenUtils.density * 16), (int) (ScreenUtils.density * 16));
        ListBindingAdapter<MenuItem> createAdapter=new ListBindingAdapter<MenuItem>(mCreateItems,createhelper,R.layout.home_menu_item) {
            @Override
            public void bindData(ViewDataBinding binder, final MenuItem o, final int position) {
                HomeMenuItemBinding binding= (HomeMenuItemBinding) binder;
                binding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                binding.imageIcon.setImageResource(o.getIcon());
                binding.tvTitle.setText(o.getTitle());
                binding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Constant.baseAgencyInfo is read without a null check, so it must be set
                        // before any cell is tapped. When the agency is expired, the dialog is
                        // shown and no screen opens. The cast requires context to be a
                        // BaseActivity, or it throws ClassCastException on click.
                        if(Constant.baseAgencyInfo.agencyExpired){
                            ((BaseActivity)context).intertructDialog();
                            return;
                        }
                        Intent intent=null;
                        if(position==0){
                            intent=new Intent(context, CreatePinCourseActivity.class);
                        }else if(position==1){
                            intent=new Intent(context, CreateBuyGiftsActivity.class);
                        }else if(position==2) {
                            intent=new Intent(context, CreateTeamDicountActivity.class);
                        }

                        if(intent!=null){
                            context.startActivity(intent);

                        }
                    }
                });
            }
        };

        TitleAdapter promotionTitle=new TitleAdapter(context.getString(R.string.promotion_marketing),false);
        // introMenu supplies this grid. Because of the final else below, every position from 2
        // upward opens the seckill creator, so a fourth item would open it too.
        List<MenuItem> mpromotionItems=MenuHelper.introMenu(context);
        i promotionhelper= new i(3);
        promotionhelper.a(false);
        promotionhelper.b((int) (ScreenUtils.density * 16), (int) (ScreenUtils.density * 16), (int) (ScreenUtils.density * 16), (int) (ScreenUtils.density * 16));
        ListBindingAdapter<MenuItem> promotionAdapter=new ListBindingAdapter<MenuItem>(mpromotionItems,promotionhelper,R.layout.home_menu_item) {
            @Override
            public void bindData(ViewDataBinding binder, final MenuItem o, final int position) {
                HomeMenuItemBinding binding= (HomeMenuItemBinding) binder;
                binding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                binding.imageIcon.setImageResource(o.getIcon());
                binding.tvTitle.setText(o.getTitle());
                binding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(Constant.baseAgencyInfo.agencyExpired){
                            ((BaseActivity)context).intertructDialog();
                            return;
                        }
                        Intent intent=null;
                        if(position==0){
                            intent=new Intent(context, CreateIntroduceActivity.class);
                        }else if(position==1){
                            intent=new Intent(context, CreateOneYuanHelpActivity.class);
                        }else  {
                            intent=new Intent(context, CreateSecKillActivity.class);
                        }

                        // The final else means intent is never null at this point, so this check
                        // never skips the start.
                        if(intent!=null){
                            context.startActivity(intent);

                        }
                    }
                });
            }
        };




        // The sections go into the list in this order: banner, first grid, divider, title, second
        // grid, title, third grid. The first grid has no title of its own.
        delegates.add(bannerAdapter);

        delegates.add(recruitingAdapter);
        delegates.add(divider);
        delegates.add(recruitingTitle);
        delegates.add(createAdapter);
        delegates.add(promotionTitle);
        delegates.add(promotionAdapter);

        return delegates;

    }

    /**
     * success, subSuccess and publishTitle are captured and shown on every bind. safeHandler
     * receives share clicks, so it must be non-null by the time a share cell is tapped.
     */
    public static LinkedList<DelegateAdapter.Adapter> buildPublishDelegates(final Context context,final String success,final String subSuccess,final String publishTitle,final int rightId,final SafeHandler safeHandler){
        final LinkedList<DelegateAdapter.Adapter> delegates = new LinkedList<>();
        // The empty string passed as the item is never read; bindData ignores o and shows the
        // captured strings instead.
        SingleItemAdapter successAdapter=new SingleItemAdapter<String>("",new k(),R.layout.publish_success_one) {
            @Override
            public void bindData(ViewDataBinding binder, String o, int position) {
                PublishSuccessOneBinding binding= (PublishSuccessOneBinding) binder;
                // These are LinearLayout params, while the home grids use ViewGroup params; both
                // give full width and wrapped height.
                binding.getRoot().setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                binding.tvSuccess.setText(success);
                binding.tvSubSuccess.setText(subSuccess);
            }
        };
        FixedLayoutAdapter divider=new FixedLayoutAdapter(R.layout.home_divider);
        delegates.add(successAdapter);
        delegates.add(divider);

        SingleItemAdapter<String> titleBarAdapter=new SingleItemAdapter<String>("",new k(),R.layout.publish_success_two) {
            @Override
            public void bindData(ViewDataBinding binder, String o, int position) {
                PublishSuccessTwoBinding binding= (PublishSuccessTwoBinding) binder;
                binding.getRoot().setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                binding.tvTitle.setText(publishTitle);
            }
        } ;
        delegates.add(titleBarAdapter);

       i shareHelper=new i(4);
        shareHelper.a(true);
        // Only the last argument is nonzero: (int)(16*density), for example 48 at density 3.0.
        shareHelper.a(0,0,0, (int) (16* ScreenUtils.density));
        // Cell count and order follow MenuHelper.qqAndWechatShareTargets(). Each cell's
        // SHARE_MEDIA is the value its click later sends.
        ListBindingAdapter<SHARE_MEDIA> shareBindingAdapter=new ListBindingAdapter<SHARE_MEDIA>(MenuHelper.qqAndWechatShareTargets(),shareHelper ,R.layout.share_menu_item) {
            @Override
            public void bindData(ViewDataBinding binder, final SHARE_MEDIA media, int position) {
                ShareMenuItemBinding binding= (ShareMenuItemBinding) binder;
                e shareMedia=media.a();
                // Any exception during the icon or title lookup is printed and swallowed. The cell
                // may then show its layout defaults, but the click listener below is still
                // attached.
                try {
                    int resId = b_2.a(context, "drawable", shareMedia.c);
                    ImageLoader2.displayResourceImage(context, resId, binding.socializeImageView);
                    String title = b_2.a(context, shareMedia.b);
                    binding.socializeTextView.setText(title);
                }catch (Exception e){
                    e.printStackTrace();
                }
                binding.flContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Message.obtain takes a pooled instance, and the handler owns it once
                        // sent, so it must not be touched after sendMessage. obj carries the
                        // chosen SHARE_MEDIA to the SafeHandler's callback.
                        Message message = Message.obtain();
                        message.obj = media;
                        // share request message
                        message.what = Constant.PUBLISH_SUCCESS_SHARE_ITEM;
                        // The message goes to the Callback the SafeHandler was built with. A
                        // SafeHandler built without one drops it silently in
                        // CallbackHandler.handleMessage.
                        safeHandler.sendMessage(message);
                    }
                });
            }

        };
        delegates.add(shareBindingAdapter);

        SingleItemAdapter doneAdapter=new SingleItemAdapter<String>("",new k(),R.layout.publish_success_three) {
            @Override
            public void bindData(ViewDataBinding binder, String o, int position) {
                PublishSuccessThreeBinding binding= (PublishSuccessThreeBinding) binder;
                // This section matches parent in both directions, unlike the earlier sections,
                // which wrap their height.
                binding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                // Tapping finishes the hosting activity. context must be a BaseActivity, or the
                // cast throws ClassCastException on click.
                binding.btnAgain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ((BaseActivity)context).finish();
                    }
                });
            }
        };

        // The final order is success header, divider, title, share grid, finish button.
        delegates.add(doneAdapter);

        return delegates;
    }

}
