/*
 * Screen listing the agency's activities across five status tabs, with a type-filter top sheet and
 * a create-activity bottom sheet. Tapping the title toggles the top sheet; picking a type there
 * sets selectedType and refreshes the fragment of the visible tab. The create button opens the
 * bottom sheet, whose entries start creation screens for a result. A returned string, or one
 * delivered through onNewIntent, is added to the top of the first tab's list. Sharing a type 5
 * item first fetches an invite code from the server.
 */
package cn.melvorio.agency.ui.v2;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;

import cn.melvorio.agency.R;
import cn.melvorio.agency.adapter.BaseRecyclerAdapter;
import cn.melvorio.agency.adapter.TabPagerAdapter;
import cn.melvorio.agency.callback.ResultCallback;
import cn.melvorio.agency.customview.FullHeightBottomSheetDialog;
import cn.melvorio.agency.databinding.ActiveBottomDialogBinding;
import cn.melvorio.agency.databinding.ActivityActiveBinding;
import cn.melvorio.agency.databinding.KeyworldSubjectItemBinding;
import cn.melvorio.agency.model.Constant;
import cn.melvorio.agency.model.JsonResult;
import cn.melvorio.agency.model.activity.ActivityDto;
import cn.melvorio.agency.ui.list.ActivityListFragment;
import cn.melvorio.agency.ui.v2.active.CreateIntroduceActivity;
import cn.melvorio.agency.ui.v2.active.CreateOneYuanHelpActivity;
import cn.melvorio.agency.util.AgencyApi;
import cn.melvorio.agency.util.ScreenUtils;
import cn.melvorio.agency.util.ShareHelper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Arrays;

/**
 * 活动.
 */
public class ActiveActivity extends BaseShareActivity {
    private ActivityActiveBinding binding;
    private FullHeightBottomSheetDialog sheetDialog;
    private ActiveBottomDialogBinding dialogBinding;
    private BaseRecyclerAdapter<String> typeAdapter;
    /**
     * Index into the active_types array; starts at 0 and is passed to the tab fragments in
     * initData.
     */
    private int selectedType;//活动类型
    private TabPagerAdapter pagerAdapter;
    /**
     * Tab fragments keyed by tab index 0 to 4.
     */
    private SparseArray<Fragment> fragments;

    @Override
    public int getLayoutId() {
        return R.layout.activity_active;
    }

    @Override
    public void initView(ViewDataBinding viewBinding) {
        binding = (ActivityActiveBinding) viewBinding;
        // Inflated without a parent so its root can be handed to the bottom sheet as content.
        dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.active_bottom_dialog, null, false);
        //顶部选择框
        binding.activePopu.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // An item's highlight comes from comparing its label with the title text, ignoring case,
        // so the highlight follows the last chosen label and not a stored index.
        typeAdapter = new BaseRecyclerAdapter<String>(Arrays.asList(getResources().getStringArray(R.array.active_types)), R.layout.keyworld_subject_item) {
            @Override
            public void bindData(ViewDataBinding itemBinding, final String item, final int position) {
                final KeyworldSubjectItemBinding binding = (KeyworldSubjectItemBinding) itemBinding;
                if (ActiveActivity.this.binding.tvTitle.getText().toString().equalsIgnoreCase(item)) {
                    binding.tvText.setSelected(true);
                } else {
                    binding.tvText.setSelected(false);
                }
                binding.tvText.setText(item);
                binding.tvText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ActiveActivity.this.binding.tvTitle.setText(item);
                        // Stores the position, then rebinds all items so the highlight moves. It
                        // closes the top sheet and calls onVisible only on the currently shown
                        // tab's fragment; other tabs are not told here.
                        selectedType = position;
                        notifyDataSetChanged();
                        setSheetVisible(false);
                        if (pagerAdapter !=null){
                            if (pagerAdapter.getItem(ActiveActivity.this.binding.viewpager.getCurrentItem()) !=null){
                                ((ActivityListFragment) pagerAdapter.getItem(ActiveActivity.this.binding.viewpager.getCurrentItem())).onVisible();
                            }

                        }

                    }
                });
            }
        };
        binding.activePopu.recyclerView.setAdapter(typeAdapter);
        // A limit of 5 keeps all five tab pages alive, since every page is within four of the
        // current one.
        binding.viewpager.setOffscreenPageLimit(5);
        //弹出框
        sheetDialog = new FullHeightBottomSheetDialog(this);
        dialogBinding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // Uses active_types_no_all, so position 0 here is the first real type and not the "all"
        // entry of the filter list.
        dialogBinding.recyclerView.setAdapter(new BaseRecyclerAdapter<String>(Arrays.asList(getResources().getStringArray(R.array.active_types_no_all)), R.layout.keyworld_subject_item) {
            @Override
            public void bindData(ViewDataBinding itemBinding, String item, final int position) {
                KeyworldSubjectItemBinding binding = (KeyworldSubjectItemBinding) itemBinding;
                binding.tvText.setText(item);
                binding.tvText.setSelected(true);
                binding.tvText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Positions 0 to 5 map to creation screens in the array's order, and all
                        // of them use REQ_CREATE so onActivityResult handles every one the same
                        // way.
                        switch (position) {
                            case 0:
                                goActivityForResult(CreatePinCourseActivity.class, Constant.REQ_CREATE);
                                break;
                            case 1:
                                goActivityForResult(CreateTeamDicountActivity.class, Constant.REQ_CREATE);
                                break;
                            case 2:
                                goActivityForResult(CreateBuyGiftsActivity.class, Constant.REQ_CREATE);
                                break;
                            case 3:
                                goActivityForResult(TicketPublishActivity.class, Constant.REQ_CREATE);
                                break;
                            case 4:
                                goActivityForResult(CreateIntroduceActivity.class, Constant.REQ_CREATE);
                                break;
                            case 5:
                                goActivityForResult(CreateOneYuanHelpActivity.class, Constant.REQ_CREATE);
                                break;
                            default:
                                break;
                        }
                        // Dismissed whatever the choice, including positions with no mapped
                        // screen.
                        sheetDialog.dismiss();
                    }
                });
            }
        });
        // The sheet's height is a third of ScreenUtils.screenHeight; for example 1920 gives 640.
        sheetDialog.setContentView(dialogBinding.getRoot(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.screenHeight / 3));
        sheetDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    @Override
    public void initListener() {
        binding.tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The title's selected state serves as the open/closed flag for the top sheet.
                if (binding.tvTitle.isSelected()) {
                    setSheetVisible(false);
                    binding.tvTitle.setSelected(false);
                } else {
                    setSheetVisible(true);
                    binding.tvTitle.setSelected(true);
                }
            }
        });
        binding.btnCreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For an expired agency, intertructDialog is shown instead of the create sheet.
                if (Constant.baseAgencyInfo.agencyExpired) {
                    intertructDialog();
                } else {
                    if (sheetDialog.isShowing()) {
                        sheetDialog.dismiss();
                    } else {
                        sheetDialog.show();
                    }
                }

            }
        });
        // Returning true swallows every touch on the mask, so nothing beneath it gets taps;
        // lifting the finger closes the sheet.
        binding.activePopu.viewMask.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    setSheetVisible(false);
                }
                return true;
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        fragments = new SparseArray<>();
        // The second argument for tabs 0 to 4 is 0, 2, 4, 6 and 8. selectedType still holds its
        // value at this moment, 0 unless changed earlier.
        fragments.put(0, ActivityListFragment.newInstance(selectedType, 0));
        fragments.put(1, ActivityListFragment.newInstance(selectedType, 2));
        fragments.put(2, ActivityListFragment.newInstance(selectedType, 4));
        fragments.put(3, ActivityListFragment.newInstance(selectedType, 6));
        fragments.put(4, ActivityListFragment.newInstance(selectedType, 8));
        // The tab titles come from active_status, which needs one entry for each of the five
        // fragments.
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), getResources().getStringArray(R.array.active_status), fragments);
        binding.viewpager.setAdapter(pagerAdapter);
        binding.tabLayout.setupWithViewPager(binding.viewpager);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // An extra delivered to an existing instance is handled like a creation result: a
        // non-empty string is added to the top of tab 0.
        if (intent.hasExtra("intent_string_one")) {
            String dto = intent.getStringExtra("intent_string_one");
            if (!TextUtils.isEmpty(dto)) {
                if (pagerAdapter.getItem(0) != null) {
                    ((ActivityListFragment) pagerAdapter.getItem(0)).prependItem(dto);
                }
            }
        }

    }

    /**
     * Shows or hides the mask and the content together, each with the same in or out animation,
     * and keeps the title's selected state in step.
     */
    private void setSheetVisible(boolean visible) {
        if (visible) {
            binding.activePopu.viewMask.setVisibility(View.VISIBLE);
            binding.activePopu.viewMask.setAnimation(AnimationUtils.loadAnimation(this, R.anim.top_sheet_in));
            binding.activePopu.layoutContent.setVisibility(View.VISIBLE);
            binding.activePopu.layoutContent.setAnimation(AnimationUtils.loadAnimation(this, R.anim.top_sheet_in));
            binding.tvTitle.setSelected(true);
        } else {
            binding.activePopu.viewMask.setVisibility(View.GONE);
            binding.activePopu.viewMask.setAnimation(AnimationUtils.loadAnimation(this, R.anim.top_sheet_out));
            binding.activePopu.layoutContent.setVisibility(View.GONE);
            binding.activePopu.layoutContent.setAnimation(AnimationUtils.loadAnimation(this, R.anim.top_sheet_out));
            binding.tvTitle.setSelected(false);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // While the top sheet is open, Back closes it and consumes the key; otherwise the
            // default handling runs.
            if (binding.activePopu.viewMask.getVisibility() == View.VISIBLE) {
                setSheetVisible(false);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void doShare(final SHARE_MEDIA shareMedia, Object extros) {
        if (extros instanceof ActivityDto) {
            final ActivityDto dto = (ActivityDto) extros;
            // Type 5 items need an invite code first. The share starts only after the server
            // responds, and uses the code and shareText parsed from the response with fastjson.
            if (dto.getType() == 5) {
                AgencyApi.getInviteCode(dto.getId(), this, new ResultCallback() {
                    @Override
                    public void onSuccessResult(JsonResult response) {
                        com.alibaba.fastjson.JSONObject json = com.alibaba.fastjson.JSON.parseObject(response.result.toString());
                        String code = json.getString("code");
                        String shareText = json.getString("shareText");
                        // shareText fills both text arguments, in the same spots where the other
                        // branch passes the title.
                        ShareHelper.shareProductToWeixin(ActiveActivity.this, shareMedia, dto.getType(), dto.getId(), code, dto.getCoverImage(), shareText, shareText, ActiveActivity.this);
                    }
                });
            } else {
                // Other types share right away, passing the title in both text arguments.
                ShareHelper.shareToWeixin(this, shareMedia, dto.getType(), dto.getId(), dto.getCoverImage(), dto.getTitle(), dto.getTitle(), this);
            }
        }

    }

    @Override
    protected void onActivityResult(int req, int res, Intent intent) {
        super.onActivityResult(req, res, intent);
        // A null intent is skipped. The result code is not examined, so any returned intent with a
        // non-empty extra is added to the top of tab 0.
        if (intent != null) {
            switch (req) {
                case Constant.REQ_CREATE: // 新建活动
                    String dto = intent.getStringExtra("intent_string_one");
                    if (!TextUtils.isEmpty(dto)) {
                        if (pagerAdapter.getItem(0) != null) {
                            ((ActivityListFragment) pagerAdapter.getItem(0)).prependItem(dto);
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Gives the index of the chosen type from the filter sheet.
     */
    public int getSelectedType() {
        return selectedType;
    }
}
