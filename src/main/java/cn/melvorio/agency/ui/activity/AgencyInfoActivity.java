/*
 * Edits the agency's basic profile, which is held in the global Constant.baseAgencyInfo. fillViews
 * copies its logo, name, address, phone, intro state and type into the views, and user actions
 * write back into that same object. The area is chosen through AreaActivity, which returns three
 * DistrictInfo extras. The logo comes from the image picker, and the type is picked from a popup
 * list filled by an asynchronous request. Saving serialises the whole object through updateAgency;
 * when a new logo was picked, the save runs only from the upload's onSuccess callback, so logoPath
 * decides which path btn_save takes.
 */
package cn.melvorio.agency.ui.activity;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import cn.melvorio.agency.R;
import cn.melvorio.agency.adapter.BaseRecyclerAdapter;
import cn.melvorio.agency.callback.DownloadListener;
import cn.melvorio.agency.callback.ResultCallback;
import cn.melvorio.agency.databinding.AgencyInfoBinding;
import cn.melvorio.agency.databinding.PopuItemBinding;
import cn.melvorio.agency.model.Constant;
import cn.melvorio.agency.model.ImageIntroduce;
import cn.melvorio.agency.model.JsonResult;
import cn.melvorio.agency.model.agency.AgencyType;
import cn.melvorio.agency.model.db.DistrictInfo;
import cn.melvorio.agency.ui.web.JsWebActivity;
import cn.melvorio.agency.util.AgencyApi;
import cn.melvorio.agency.util.ImagePickerHelper;
import cn.melvorio.agency.util.ImageLoader2;
import cn.melvorio.agency.util.JsonUtils;
import cn.melvorio.agency.util.OssUploadHelper;
import cn.melvorio.agency.util.StringUtils;

import com.lzy.imagepicker.ui.ImageGridActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Implements DownloadListener so that logo upload progress, success and failure come back to this
 * activity.
 */
public class AgencyInfoActivity extends BaseActivity implements DownloadListener {
    private AgencyInfoBinding binding;

    /**
     * Built on the first type click and reused after that; until then typeAdapter is also null, so
     * the type request's callback skips notifying.
     */
    private com.i.a.c_2 typePopup;
    private BaseRecyclerAdapter<AgencyType> typeAdapter;
    private RecyclerView popupRecycler;

    /**
     * Local path of a newly picked logo; it stays null until the picker returns, and while it is
     * null btn_save skips the upload.
     */
    private String logoPath;
    private static final int INTRO_REQUEST_CODE = 1111;
    /**
     * Working copy of the intro entries; here only its size is read, to decide the summary label.
     */
    private List<ImageIntroduce> introList = new ArrayList<>();
    /**
     * Backing list shared with typeAdapter; the type request fills it in place, so the adapter
     * shows items that arrive after it was built.
     */
    private List<AgencyType> agencyTypes = new ArrayList<>();
    /**
     * Captured once in onResume; the keyboard listener collapses the header to a height of 1 and
     * later restores originalHeaderHeight.
     */
    private LinearLayout.LayoutParams headerLayoutParams;
    private int originalHeaderHeight;

    @Override
    public int getLayoutId() {
        return R.layout.activity_agency_info;
    }

    @Override
    public void initView(final ViewDataBinding dataBinding) {
        binding = (AgencyInfoBinding) dataBinding;
        binding.titleBar.tvTitle.setText(getString(R.string.base_info));
        binding.streetInput.setInputFilter(1);
        binding.phoneInput.setInputFilter(3);
        // Collapse the header while the soft keyboard is shown, restore it afterwards
        cn.dreamtobe.kpswitch.util.KeyboardUtil.attach(this, binding.panelRoot, new cn.dreamtobe.kpswitch.util.KeyboardUtil.OnKeyboardShowingListener() {
            @Override
            public void onKeyboardShowing(boolean isShowing) {
                if (isShowing) {
                    binding.headerLayout.setAlpha(0);
                    // The params are null until onResume has captured them; before that, only the
                    // alpha changes.
                    if (headerLayoutParams != null) {
                        headerLayoutParams.height = 1;
                        binding.headerLayout.setLayoutParams(headerLayoutParams);
                    }
                } else {
                    binding.headerLayout.setAlpha(1);
                    if (headerLayoutParams != null) {
                        headerLayoutParams.height = originalHeaderHeight;
                        binding.headerLayout.setLayoutParams(headerLayoutParams);
                    }
                }
            }
        });
    }

    @Override
    public void initListener() {
        binding.agencyArea.setOnClickListener(this);
        binding.agencySummary.setOnClickListener(this);
        binding.agencyType.setOnClickListener(this);
        binding.flLogo.setOnClickListener(this);
        binding.btnSave.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Captured only once, so a later resume while the header is collapsed does not record 1 as
        // the original height.
        if (headerLayoutParams == null) {
            headerLayoutParams = (LinearLayout.LayoutParams) binding.headerLayout.getLayoutParams();
            originalHeaderHeight = headerLayoutParams.height;
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Types are appended asynchronously to agencyTypes, the same list the type popup's adapter
        // is built from. The adapter is notified if it already exists.
        AgencyApi.getAgencyTypes(this, new ResultCallback() {
            @Override
            public void onSuccessResult(JsonResult result) {
                agencyTypes.addAll(JsonUtils.parseArray(result.result.toString(), AgencyType.class));
                if (typeAdapter != null)
                    typeAdapter.notifyDataSetChanged();
            }
        });
        // Fills the views from the cached profile right away, without waiting for the type list.
        fillViews();
    }

    public void fillViews() {
        ImageLoader2.displayAvatar(this, Constant.baseAgencyInfo.logo, binding.logoImage);
        ImageLoader2.displayAvatar(this, Constant.baseAgencyInfo.logo, binding.logoBackground);
        binding.tvAgencyName.setText(Constant.baseAgencyInfo.agencyName);
        if (Constant.baseAgencyInfo.certified)
            binding.certifiedIcon.setVisibility(View.VISIBLE);
        else
            binding.certifiedIcon.setVisibility(View.INVISIBLE);
        binding.agencyArea.setInfo(Constant.baseAgencyInfo.address.getCity() + "-" + Constant.baseAgencyInfo.address.getDistrict());
        binding.streetInput.setTextInfo(Constant.baseAgencyInfo.address.getStreet());
        // Moves the cursor to the end of the existing street text; TextUtils.isEmpty also covers
        // null, which the length call could not handle.
        if (!TextUtils.isEmpty(Constant.baseAgencyInfo.address.getStreet()))
            binding.streetInput.getEditText().setSelection(Constant.baseAgencyInfo.address.getStreet().length());
        binding.phoneInput.setTextInfo(Constant.baseAgencyInfo.telephone);
        // Appends rather than replaces, so each call of fillViews adds the cached entries again.
        if (Constant.baseAgencyInfo.intro != null)
            introList.addAll(Constant.baseAgencyInfo.intro);
        if (introList.size() > 0)
            binding.agencySummary.setInfo("已填写机构介绍");
        binding.agencyType.setText(Constant.baseAgencyInfo.type);
        // The header is hidden whenever baseInfo exists with a type other than 1; a null baseInfo
        // leaves it visible.
        if (Constant.baseInfo != null && Constant.baseInfo.getType() != 1) {
            binding.headerLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.agency_area:
                Intent areaIntent = new Intent(this, AreaActivity.class);
                // Passes the current ids so AreaActivity can highlight the current province; these
                // key spellings must match the ones AreaActivity reads.
                areaIntent.putExtra("provience_id", Constant.baseAgencyInfo.address.getProvinceId());
                areaIntent.putExtra("city_id", Constant.baseAgencyInfo.address.getCityId());
                areaIntent.putExtra("district_id", Constant.baseAgencyInfo.address.getDistrictId());
                startActivityForResult(areaIntent, Constant.REQ_CITY);
                break;
            case R.id.agency_type:
                if (typePopup == null) {
                    typePopup = new com.i.a.c_2(this).d(binding.agencyType)
                            .a(R.layout.popu_layout)
                            .b(binding.agencyType.getWidth())
                            .c(true)
                            .d();
                    popupRecycler = (RecyclerView) typePopup.j(R.id.recycler_popu);
                    popupRecycler.setLayoutManager(new LinearLayoutManager(this));
                    typeAdapter = new BaseRecyclerAdapter<AgencyType>(agencyTypes, R.layout.popu_item) {
                        @Override
                        public void bindData(ViewDataBinding dataBinding, final AgencyType type, int i) {
                            // This local shadows the activity's binding field, which is why the
                            // click handler below reaches the activity's views through
                            // AgencyInfoActivity.this.
                            PopuItemBinding binding = (PopuItemBinding) dataBinding;
                            // Gives each row full-width params so that it spans the list.
                            binding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                            binding.tvText.setText(type.getType());
                            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    AgencyInfoActivity.this.binding.agencyType.setText(type.getType());
                                    typePopup.j();
                                }
                            });
                        }
                    };
                    popupRecycler.setAdapter(typeAdapter);
                    // Any dismissal clears the selected flag, so the toggle below stays in step
                    // when the popup closes without a click on agencyType.
                    typePopup.a(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            binding.agencyType.setSelected(false);
                        }
                    });
                }
                // The selected state of agencyType works as an open/closed toggle: a click while
                // it is selected takes the first branch and clears the flag.
                if (binding.agencyType.isSelected()) {
                    binding.agencyType.setSelected(false);
                    typePopup.j();
                } else {
                    binding.agencyType.setSelected(true);
                    typePopup.e(binding.agencyType);
                }
                break;
            case R.id.agency_summary:
                Intent summaryIntent = new Intent(this, JsWebActivity.class);
                summaryIntent.putExtra("intent_string_url", AgencyApi.getAgencyShareUrl(Constant.baseAgencyInfo.id));
                startActivity(summaryIntent);
                break;
            case R.id.fl_logo:
                ImagePickerHelper.openAvatarCropPicker();
                Intent selectIntent = new Intent(this, ImageGridActivity.class);
                startActivityForResult(selectIntent, Constant.IMAGE_PICKER);
                break;
            case R.id.btn_save:
                // The inputs are copied into the shared object first, so both the upload path and
                // the direct save serialise the edited values.
                Constant.baseAgencyInfo.address.setStreet(binding.streetInput.getTextInfo());
                Constant.baseAgencyInfo.telephone = binding.phoneInput.getTextInfo();
                Constant.baseAgencyInfo.type = binding.agencyType.getText().toString();
                // A newly picked logo is uploaded first; saving continues in onSuccess
                if (!TextUtils.isEmpty(logoPath)) {
                    // The object name is a random UUID string, then the current millisecond count,
                    // then whatever getExtensionWithDot returns for logoPath.
                    String name = UUID.randomUUID().toString() + System.currentTimeMillis() + StringUtils.getExtensionWithDot(logoPath);
                    // The dialog is dismissed later, either by saveAgencyInfo's onFinish or by
                    // onFailure.
                    showMyDialog("", true);
                    OssUploadHelper.uploadFile(this, name, logoPath, this);
                } else
                    saveAgencyInfo(true);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data != null) {
            // Only the first picked item is used; the new logo is shown at once, but it is
            // uploaded only when the user saves.
            if (resultCode == 1004 && requestCode == Constant.IMAGE_PICKER) {
                ArrayList items = (ArrayList) data.getSerializableExtra("extra_result_items");
                logoPath = ((com.lzy.imagepicker.bean.ImageItem) items.get(0)).path;
                ImageLoader2.displayAvatar(this, logoPath, binding.logoBackground);
                ImageLoader2.displayAvatar(this, logoPath, binding.logoImage);
            }
            if (requestCode == Constant.REQ_CITY) {
                DistrictInfo provinceInfo = data.getParcelableExtra("intent_object");
                DistrictInfo cityInfo = data.getParcelableExtra("intent_object1");
                DistrictInfo districtInfo = data.getParcelableExtra("intent_object2");
                // When all three ids equal the current ones, nothing changes; this return also
                // skips the super call at the end of the method.
                if (provinceInfo.getDistrictId().equalsIgnoreCase(Constant.baseAgencyInfo.address.getProvinceId())
                        && cityInfo.getDistrictId().equalsIgnoreCase(Constant.baseAgencyInfo.address.getCityId())
                        && districtInfo.getDistrictId().equalsIgnoreCase(Constant.baseAgencyInfo.address.getDistrictId()))
                    return;
                // Ids and full names are overwritten together, so the label and the serialised
                // address stay consistent.
                Constant.baseAgencyInfo.address.setCityId(cityInfo.getDistrictId());
                Constant.baseAgencyInfo.address.setCity(cityInfo.getFullname());
                Constant.baseAgencyInfo.address.setProvinceId(provinceInfo.getDistrictId());
                Constant.baseAgencyInfo.address.setProvince(provinceInfo.getFullname());
                Constant.baseAgencyInfo.address.setDistrict(districtInfo.getFullname());
                Constant.baseAgencyInfo.address.setDistrictId(districtInfo.getDistrictId());
                binding.agencyArea.setInfo(Constant.baseAgencyInfo.address.getCity() + "-" + Constant.baseAgencyInfo.address.getDistrict());
            }
            if (requestCode == INTRO_REQUEST_CODE) {
                if (Constant.baseInfo != null && Constant.baseInfo.getType() != 1) {
                    return;
                }
                ArrayList<ImageIntroduce> intros = (ArrayList<ImageIntroduce>) data.getSerializableExtra("intent_object");
                if (intros != null) {
                    introList.clear();
                    introList.addAll(intros);
                }
                // A non-empty list is mirrored into baseAgencyInfo.intro, which is created if it
                // is null, and then saved right away.
                if (intros.size() > 0) {
                    binding.agencySummary.setInfo("已填写机构介绍");
                    if (Constant.baseAgencyInfo.intro == null) {
                        Constant.baseAgencyInfo.intro = new ArrayList<>();
                    }
                    Constant.baseAgencyInfo.intro.clear();
                    Constant.baseAgencyInfo.intro.addAll(intros);
                    // With false, the save shows no toast and does not finish, so the user stays
                    // on this screen.
                    saveAgencyInfo(false);
                } else
                    binding.agencySummary.setInfo("");
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onProgress(long progress, long total) {

    }

    @Override
    public void onSuccess(String url) {
        // The uploaded url replaces the logo before serialising, so the saved JSON carries the new
        // address.
        Constant.baseAgencyInfo.logo = url;
        saveAgencyInfo(true);
    }

    /**
     * flag true shows the server message and closes the screen on success; false saves silently.
     * Both paths set NEED_REFRESH.
     */
    private void saveAgencyInfo(final boolean flag) {
        AgencyApi.updateAgency(JsonUtils.toJsonString(Constant.baseAgencyInfo), this, new ResultCallback() {
            @Override
            public void onFinish() {
                super.onFinish();
                // Clears the progress dialog opened before an upload once the request finishes.
                dismissMyDialog();
            }

            @Override
            public void onSuccessResult(JsonResult result) {
                Constant.NEED_REFRESH = true;
                if (flag) {
                    showToast(result.msg);
                    finish();
                }
            }
        });
    }

    @Override
    public void onFailure() {
        dismissMyDialog();
        showToast(R.string.save_failed);
    }
}
