/*
 * Lets the user choose a province, city and district for the agency address and returns them as
 * the activity result. The list shows Constant.proviences with the caller's province moved to the
 * top; tapping a row opens DistrictChooseActivity, and its result intent is passed back unchanged.
 * A header row shows the device location from the Tencent location SDK. After a fix, the province
 * name is matched against Constant.proviences, then two getchildren requests resolve the city and
 * the district in turn. Once all three are resolved, a tap on the header returns them under the
 * extra keys AgencyInfoActivity reads. The locating and located flags decide what a header tap
 * does.
 */
package cn.melvorio.agency.ui.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import runtime.permission.Permissions;
import b.a.f;
import b.a.i;

import cn.melvorio.agency.R;
import cn.melvorio.agency.adapter.BaseRecyclerAdapter;
import cn.melvorio.agency.databinding.AreaAllLayoutBinding;
import cn.melvorio.agency.databinding.AreaLayoutBinding;
import cn.melvorio.agency.databinding.DistrictItemContentBinding;
import cn.melvorio.agency.model.Constant;
import cn.melvorio.agency.model.db.DistrictInfo;
import cn.melvorio.agency.util.AgencyApi;

import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;

import java.util.ArrayList;
import java.util.List;

public class AreaActivity extends BaseActivity implements TencentLocationListener {
    private AreaAllLayoutBinding binding;
    private AreaLayoutBinding headerBinding;

    private TencentLocationManager locationManager;
    private BaseRecyclerAdapter<DistrictInfo> districtAdapter;
    /**
     * Copy of Constant.proviences, reordered so that the caller's province comes first.
     */
    private List<DistrictInfo> provinces;
    /**
     * These ids come from the caller: provinceId picks the highlighted row, and cityId and
     * districtId are forwarded to DistrictChooseActivity.
     */
    private String provinceId;
    private String cityId;
    private String districtId;
    /**
     * Filled in by the location lookups; the header shortcut needs all three to be non-null.
     */
    private DistrictInfo selectedProvince;
    private DistrictInfo selectedCity;
    private DistrictInfo selectedDistrict;

    /**
     * locating is true from startLocating until the first callback; located is true only after a
     * successful fix.
     */
    private boolean locating = false;
    private boolean located = false;

    @Override
    public int getLayoutId() {
        return R.layout.area_all_layout;
    }

    @Override
    public void initView(ViewDataBinding dataBinding) {
        binding = (AreaAllLayoutBinding) dataBinding;
        binding.titleBar.tvTitle.setText("地区");
        // The header is inflated without a parent; initData gives it layout params before adding
        // it to the list.
        headerBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_area_layout, null, false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setPullRefreshEnabled(false);
        binding.recyclerView.setLoadingMoreEnabled(false);
        if (provinces == null)
            provinces = new ArrayList<>();
        // Locating may start before the intent ids are read below; the location lookups do not use
        // those ids.
        fillOrLocate();
        provinceId = getIntent().getStringExtra("provience_id");
        cityId = getIntent().getStringExtra("city_id");
        districtId = getIntent().getStringExtra("district_id");
    }

    @Override
    public void initListener() {
        headerBinding.locationText.setOnClickListener(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        provinces.addAll(Constant.proviences);
        // Move the currently chosen province to the top of the list
        for (int i = 0; i < provinces.size(); i++) {
            DistrictInfo info = provinces.get(i);
            // Trace with [A,B,C] and a match on B at i=1: remove gives [A,C], add(0) gives
            // [B,A,C], and i=2 then reaches C, so each entry is visited once. A null provinceId
            // matches nothing.
            if (info.getDistrictId().equalsIgnoreCase(provinceId)) {
                provinces.remove(i);
                info.setIschoosed(true);
                provinces.add(0, info);
            } else
                info.setIschoosed(false);
        }
        districtAdapter = new BaseRecyclerAdapter<DistrictInfo>(provinces, R.layout.district_item_content) {
            @Override
            public void bindData(ViewDataBinding dataBinding, DistrictInfo districtInfo, int i) {
                DistrictItemContentBinding binding = (DistrictItemContentBinding) dataBinding;
                binding.tvContent.setText(districtInfo.getFullname());
                // A chosen row shows its top line and status and hides its divider; other rows do
                // the reverse.
                if (districtInfo.ischoosed()) {
                    binding.topLine.setVisibility(View.VISIBLE);
                    binding.tvStatus.setVisibility(View.VISIBLE);
                    binding.divider.setVisibility(View.GONE);
                } else {
                    binding.topLine.setVisibility(View.GONE);
                    binding.tvStatus.setVisibility(View.GONE);
                    binding.divider.setVisibility(View.VISIBLE);
                }
            }
        };
        districtAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<DistrictInfo>() {
            @Override
            public void onItemClick(DistrictInfo item, int position) {
                // The tapped province is passed with the caller's city and district ids; the
                // result comes back to onActivityResult under REQ_CITY.
                Intent in = new Intent(AreaActivity.this, DistrictChooseActivity.class);
                in.putExtra("city_id", cityId);
                in.putExtra("district_id", districtId);
                in.putExtra("intent_object", item);
                startActivityForResult(in, Constant.REQ_CITY);
            }
        });
        // The header row gets full-width params before it is added as a list header above the
        // provinces.
        headerBinding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        binding.recyclerView.addHeaderView(headerBinding.getRoot());
        binding.recyclerView.setAdapter(districtAdapter);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_location:
                // Taps are ignored while a request is running. After a fix, the result is returned
                // only once the city and district lookups have both filled their fields.
                // Otherwise, including after a failed fix, locating starts again.
                if (!locating) {
                    if (located) {
                        if (selectedCity != null && selectedProvince != null && selectedDistrict != null) {
                            Intent in = new Intent();
                            in.putExtra("intent_object", selectedProvince);
                            in.putExtra("intent_object1", selectedCity);
                            in.putExtra("intent_object2", selectedDistrict);
                            setResult(RESULT_OK, in);
                            finish();
                        }
                    } else {
                        startLocating();
                    }
                }
                break;
        }
    }

    @Override
    public void onLocationChanged(TencentLocation tencentLocation, int error, String reason) {
        // 0 means the location was obtained successfully
        if (error == 0) {
            located = true;
            headerBinding.locationText.setText(tencentLocation.getProvince() + " " + tencentLocation.getCity() + " " + tencentLocation.getDistrict());
            // The province is matched by full name, ignoring case, and the shared DistrictInfo
            // object itself is kept. If no entry matches, nothing more happens, and later header
            // taps do nothing.
            for (DistrictInfo info : Constant.proviences) {
                if (tencentLocation.getProvince().equalsIgnoreCase(info.getFullname())) {
                    selectedProvince = info;
                    break;
                }
            }
            if (selectedProvince != null) {
                loadCityDistrictId(tencentLocation, selectedProvince);
            }
        } else {
            located = false;
            headerBinding.locationText.setText("位置信息获取失败");
        }
        // Updates stop after the first callback, whether it succeeded or failed, so each
        // startLocating yields one result.
        locationManager.removeUpdates(this);
        locating = false;
    }

    @Override
    public void onStatusUpdate(String s, int i, String s1) {
        // Status 5: the location switch is off
        if (i == 5) {
            showSnackBbar("位置开关关闭，无法进行wifi扫描");
        }
    }

    private void fillOrLocate() {
        // In the else branch locating starts at once; in the first branch it starts only from the
        // callback when granted is true, and the second callback shows the permission dialog.
        if (!b.a.g.a(this, Permissions.ACCESS_COARSE_LOCATION, Permissions.READ_PHONE_STATE, Permissions.WRITE_EXTERNAL_STORAGE)) {
            f.a().a(true)
                    .a(Permissions.ACCESS_COARSE_LOCATION, Permissions.READ_PHONE_STATE, Permissions.WRITE_EXTERNAL_STORAGE)
                    .a(true)
                    .a(new i() {
                        @Override
                        public void a(boolean granted) {
                            if (granted)
                                startLocating();
                        }
                    })
                    .a(new b.a.a_2() {
                        @Override
                        public void a(b.a.a_2.a_3 result) {
                            showPermissionDialog(result, getString(R.string.phone_state_permisson));
                        }
                    }).a(this);
        } else {
            startLocating();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        f.a(this, requestCode, permissions, grantResults);
    }

    private void startLocating() {
        locating = true;
        headerBinding.locationText.setText("正在定位...");
        // A new request is built on each call, and the manager is kept so that onDestroy can stop
        // updates.
        TencentLocationRequest request = TencentLocationRequest.create();
        // Administrative-area level: province, city and district names
        request.setRequestLevel(3);
        locationManager = TencentLocationManager.getInstance(this);
        locationManager.requestLocationUpdates(request, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops updates if the activity closes while a fix is still pending.
        if (locationManager != null) {
            locationManager.removeUpdates(this);
            locationManager = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // DistrictChooseActivity's data is forwarded unchanged with RESULT_OK, so its extras must
        // use the keys AgencyInfoActivity reads; the child's result code is ignored.
        if (data != null && requestCode == Constant.REQ_CITY) {
            setResult(RESULT_OK, data);
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Looks up the province's children and keeps the one whose full name equals the located city.
     * A failed request or a non-zero status leaves selectedCity null, so the district lookup never
     * starts.
     */
    private void loadCityDistrictId(final TencentLocation tencentLocation, DistrictInfo info) {
        com.lzy.okgo.OkGo.<String>get(AgencyApi.getBaseUrl() + "ws/district/v1/getchildren")
                .params("id", info.getDistrictId()).
                params("key", "YOUR_TENCENT_MAP_KEY")
                .execute(new com.lzy.okgo.callback.StringCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> stringResponse) {
                        com.alibaba.fastjson.JSONObject jsonObject = com.alibaba.fastjson.JSON.parseObject(stringResponse.body());
                        // Only status 0 is processed; any other status is silently ignored.
                        if (jsonObject.getIntValue("status") == 0) {
                            // The result field is read as an array whose first element is itself
                            // the array of children, for example
                            // [[{"id":…,"fullname":…,"name":…},…]].
                            com.alibaba.fastjson.JSONArray jsonArray = com.alibaba.fastjson.JSON.parseArray(com.alibaba.fastjson.JSON.parseArray(jsonObject.getString("result")).getString(0));
                            for (int i = 0; i < jsonArray.size(); i++) {
                                com.alibaba.fastjson.JSONObject info = com.alibaba.fastjson.JSON.parseObject(jsonArray.getString(i));
                                if (tencentLocation.getCity().equalsIgnoreCase(info.getString("fullname"))) {
                                    DistrictInfo cityObject = new DistrictInfo();
                                    cityObject.setDistrictId(info.getString("id"));
                                    cityObject.setFullname(info.getString("fullname"));
                                    cityObject.setName(info.getString("name"));
                                    selectedCity = cityObject;
                                    break;
                                }
                            }
                            // The district lookup is chained here, because it needs the city id
                            // found above.
                            if (selectedCity != null) {
                                loadDistrictInfo(tencentLocation);
                            }
                        }
                    }
                });
    }

    /**
     * Same lookup as for the city, one level down: it lists the children of selectedCity and keeps
     * the district whose full name matches the located district.
     */
    private void loadDistrictInfo(final TencentLocation tencentLocation) {
        com.lzy.okgo.OkGo.<String>get(AgencyApi.getBaseUrl() + "ws/district/v1/getchildren")
                .params("id", selectedCity.getDistrictId()).
                params("key", "YOUR_TENCENT_MAP_KEY")
                .execute(new com.lzy.okgo.callback.StringCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> stringResponse) {
                        com.alibaba.fastjson.JSONObject jsonObject = com.alibaba.fastjson.JSON.parseObject(stringResponse.body());
                        if (jsonObject.getIntValue("status") == 0) {
                            com.alibaba.fastjson.JSONArray jsonArray = com.alibaba.fastjson.JSON.parseArray(com.alibaba.fastjson.JSON.parseArray(jsonObject.getString("result")).getString(0));
                            for (int i = 0; i < jsonArray.size(); i++) {
                                com.alibaba.fastjson.JSONObject info = com.alibaba.fastjson.JSON.parseObject(jsonArray.getString(i));
                                // If no name matches, selectedDistrict stays null, and a header
                                // tap then returns nothing.
                                if (tencentLocation.getDistrict().equalsIgnoreCase(info.getString("fullname"))) {
                                    DistrictInfo districtInfo = new DistrictInfo();
                                    districtInfo.setDistrictId(info.getString("id"));
                                    districtInfo.setFullname(info.getString("fullname"));
                                    districtInfo.setName(info.getString("name"));
                                    selectedDistrict = districtInfo;
                                    break;
                                }
                            }
                        }
                    }
                });
    }
}
