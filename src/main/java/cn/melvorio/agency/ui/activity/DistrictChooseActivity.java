/*
 * A two-level region picker that reuses one activity for both levels. The first level is opened
 * with a selected region in "intent_object" and loads that region's children. Tapping one reopens
 * this activity with "intent_string_one" true and the tapped item as parent in "intent_object1".
 * The second level loads the parent's children and returns selected, parent and tapped item as
 * "intent_object", "intent_object1" and "intent_object2". When that result arrives, the first
 * level forwards the same Intent to its own caller and finishes, so the caller gets all three
 * regions in one result.
 */
package cn.melvorio.agency.ui.activity;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.melvorio.agency.R;
import cn.melvorio.agency.adapter.BaseRecyclerAdapter;
import cn.melvorio.agency.databinding.DistrictItemContentBinding;
import cn.melvorio.agency.databinding.DistrictLayoutBinding;
import cn.melvorio.agency.model.Constant;
import cn.melvorio.agency.model.db.DistrictInfo;
import cn.melvorio.agency.util.AgencyApi;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * 地区选择页
 */
public class DistrictChooseActivity extends BaseActivity {
    private DistrictLayoutBinding binding;
    private List<DistrictInfo> districts;
    private BaseRecyclerAdapter<DistrictInfo> adapter;

    /**
     * True on the second level. It decides which id's children are loaded and whether a tap
     * returns a result or opens the next level.
     */
    private boolean fromChild = false;

    /**
     * Ids of the current choice. cityId is matched on the first level and districtId on the
     * second, to mark that entry and move it to the top.
     */
    private String cityId;
    private String districtId;

    private DistrictInfo selectedDistrict;
    private DistrictInfo parentDistrict;

    @Override
    public int getLayoutId() {
        return R.layout.activity_district_layout;
    }

    @Override
    public void initView(ViewDataBinding view) {
        binding = (DistrictLayoutBinding) view;
        binding.titleBar.tvTitle.setText("地区");
        binding.districtRecycler.setLayoutManager(new LinearLayoutManager(this));

        fromChild = getIntent().getBooleanExtra("intent_string_one", false);
        selectedDistrict = getIntent().getParcelableExtra("intent_object");
        if (fromChild) {
            parentDistrict = getIntent().getParcelableExtra("intent_object1");
        }

        cityId = getIntent().getStringExtra("city_id");
        districtId = getIntent().getStringExtra("district_id");
        districts = new ArrayList<>();
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        adapter = new BaseRecyclerAdapter<DistrictInfo>(districts, R.layout.district_item_content) {
            @Override
            public void bindData(ViewDataBinding binding, final DistrictInfo item, final int position) {
                DistrictItemContentBinding itemBinding = (DistrictItemContentBinding) binding;
                itemBinding.tvContent.setText(item.getFullname());

                //设置是否选中
                if (item.ischoosed()) {
                    itemBinding.tvStatus.setVisibility(View.VISIBLE);
                    itemBinding.topLine.setVisibility(View.VISIBLE);
                    itemBinding.bottomLine.setVisibility(View.VISIBLE);
                } else {
                    itemBinding.tvStatus.setVisibility(View.GONE);
                    itemBinding.topLine.setVisibility(View.GONE);
                    itemBinding.bottomLine.setVisibility(View.GONE);
                }
                itemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (fromChild) {
                            Intent rIntent = new Intent();
                            rIntent.putExtra("intent_object", selectedDistrict);
                            rIntent.putExtra("intent_object1", parentDistrict);
                            rIntent.putExtra("intent_object2", item);
                            setResult(RESULT_OK, rIntent);
                            finish();
                        } else {
                            // Starts this same activity as the second level. Its reply comes back
                            // through onActivityResult with REQ_CITY.
                            Intent rIntent = new Intent(DistrictChooseActivity.this, DistrictChooseActivity.class);
                            rIntent.putExtra("district_id", districtId);
                            rIntent.putExtra("intent_object", selectedDistrict);
                            rIntent.putExtra("intent_object1", item);
                            rIntent.putExtra("intent_string_one", true);
                            startActivityForResult(rIntent, Constant.REQ_CITY);
                        }
                    }
                });
            }
        };
        binding.districtRecycler.setAdapter(adapter);

        //加载列表
        String districtId="";
        // The local districtId shadows the field and holds the id whose children are requested:
        // the selected region on the first level, the parent on the second. The matching extra
        // must have been passed, or getDistrictId is called on null.
        if(fromChild==false){
            districtId= selectedDistrict.getDistrictId();
        }else {
            districtId=parentDistrict.getDistrictId();
        }
        ((com.lzy.okgo.request.GetRequest) ((com.lzy.okgo.request.GetRequest) com.lzy.okgo.OkGo.get(AgencyApi.getBaseUrl() + "ws/district/v1/getchildren")
                .params("id", districtId, new boolean[0]))
                .params("key", "YOUR_QQ_MAP_KEY", new boolean[0])).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                com.alibaba.fastjson.JSONObject jsonObject = com.alibaba.fastjson.JSON.parseObject(response.body());
                // A status of 0 counts as success. Any other status adds nothing and does not
                // refresh the list.
                if (jsonObject.getIntValue("status") == 0) {
                    List<DistrictInfo>districtList=new ArrayList<>();
                    // The result field is an array whose first element is itself the array of
                    // child regions, so it is parsed twice and element 0 is read.
                    com.alibaba.fastjson.JSONArray array = com.alibaba.fastjson.JSON.parseArray(com.alibaba.fastjson.JSON.parseArray(jsonObject.getString("result")).getString(0));
                    for (int i = 0; i < array.size(); i++) {
                        com.alibaba.fastjson.JSONObject object = com.alibaba.fastjson.JSON.parseObject(array.getString(i));
                        DistrictInfo districtInfo = new DistrictInfo();
                        districtInfo.setDistrictId(object.getString("id"));
                        districtInfo.setFullname(object.getString("fullname"));
                        districtInfo.setName(object.getString("name"));
                        districtList.add(districtInfo);
                    }
                    // New rows are appended to districts, the list the adapter was built with, so
                    // notifyDataSetChanged shows them.
                    districts.addAll(districtList);
                    //插入选中
                    for (int i=0;i<districts.size();i++){
                        DistrictInfo districtInfo=districts.get(i);
                        String districtId="";
                        if(fromChild==false){
                           districtId= cityId;
                        }else {
                            districtId=DistrictChooseActivity.this.districtId;
                        }
                        // Ids are compared ignoring case, and getDistrictId must not be null. A
                        // match is removed and reinserted at index 0 with ischoosed set. Example:
                        // [A, B, C] with C matching at i = 2 becomes [C, A, B]; i then reaches 3
                        // and the loop stops.
                        if(districtInfo.getDistrictId().equalsIgnoreCase(districtId)){
                            districts.remove(i);
                            districtInfo.setIschoosed(true);
                            districts.add(0,districtInfo);

                        }else {
                            districtInfo.setIschoosed(false);
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the REQ_CITY reply from the second level is handled. Its Intent already carries all
        // three regions, so it is passed on unchanged and this level closes too.
        if (data != null && requestCode == Constant.REQ_CITY) {
            setResult(RESULT_OK, data);
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
