/*
 * Lets the user pick labels for one of five course types and returns the picks to the caller. The
 * type, the preselected labels and a select limit come from the starting Intent. The type sets the
 * title, the query parameters for findAllUserAndSysLabelByType and the rules for how a new label
 * joins the selection. The loaded KeyWorld groups feed AdapterFactory. A label typed by the user
 * is uploaded with createLabel, then added to the last group and selected. The sure button returns
 * selectedLabels under "intent_object" with RESULT_OK.
 */
package cn.melvorio.agency.ui.v2;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import cn.melvorio.agency.R;
import cn.melvorio.agency.callback.ResultCallback;
import cn.melvorio.agency.databinding.KeyworldChooseLayoutBinding;
import cn.melvorio.agency.model.JsonResult;
import cn.melvorio.agency.model.KeyWorld;
import cn.melvorio.agency.ui.activity.BaseActivity;
import cn.melvorio.agency.util.AdapterFactory;
import cn.melvorio.agency.util.AgencyApi;
import cn.melvorio.agency.util.JsonUtils;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.lzy.okgo.request.base.Request;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Description:选择关键字
 */
public class KeyWorldActivity extends BaseActivity {

    /**
     * These values index the course_titles array and choose the query parameters and the selection
     * rules below; types 2 and 3 share the default query branch.
     */
    public static final int TYPE_0 = 0;
    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;
    public static final int TYPE_3 = 3;
    public static final int TYPE_4 = 4;

    private DelegateAdapter   delegateAdapter;
    private List<KeyWorld>               keyWorlds;
    /**
     * The same list object is given to AdapterFactory, changed when a label is added, and returned
     * as the result.
     */
    private List<String>                 selectedLabels = new ArrayList<>();
    private KeyworldChooseLayoutBinding binding;
    private int                          courseType;
    /**
     * Read from the Intent with a default of 0 and passed to AdapterFactory; for type 2, a
     * positive value makes a new label replace the current selection.
     */
    private int                          selectLimit;



    @Override
    public int getLayoutId() {
        return R.layout.keyworld_choose_layout;
    }

    @Override
    public void initView(ViewDataBinding viewDataBinding) {
        binding = (KeyworldChooseLayoutBinding) viewDataBinding;
        // The type read here must be a valid index into course_titles, or the title lookup throws.
        courseType = getIntent().getIntExtra("intent_string_one", TYPE_0);
        binding.titleBar.tvTitle.setText(getResources().getStringArray(R.array.course_titles)[courseType]);
        VirtualLayoutManager layoutManager=new VirtualLayoutManager(this);
        binding.recyclerView.setLayoutManager(layoutManager);
        delegateAdapter = new DelegateAdapter(layoutManager);
        binding.recyclerView.setAdapter(delegateAdapter);
        // Type 0 receives one label as a String and stores it as the only entry; other types
        // receive a serializable List that is copied in when present.
        if (courseType!=TYPE_0){
            List<String> slabels = (List<String>) getIntent().getSerializableExtra("intent_object");
            if (slabels!=null)selectedLabels.addAll(slabels);
        }else {
            String labels = getIntent().getStringExtra("intent_object");
            selectedLabels.add(labels);
        }
        selectLimit = getIntent().getIntExtra("intent_string_two",0);
        // Caps typed labels for type 4 at 4 characters.
        if (courseType == TYPE_4) binding.etKeyword.setFilters(new InputFilter[]{ new InputFilter.LengthFilter(4)}); //类型4的关键词限制4个字

    }

    @Override
    public void initListener() {
        binding.tvSure.setOnClickListener(this);
        binding.etKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // The add button is enabled only while there is text, so an empty label cannot be
                // uploaded from it.
                if (TextUtils.isEmpty(s.toString())) {
                    binding.tvAdd.setEnabled(false);
                } else {
                    binding.tvAdd.setEnabled(true);
                }

            }
        });
        binding.tvAdd.setOnClickListener(this);
    }


    @Override
    public void initData(Bundle savedInstanceState) {

        String userType="";
        String labType="";
        // Type 1 asks for user types "1,0,4" with label type "1", and type 4 asks for "5" and "4";
        // every other type sends its own number for both, for example "2" and "2".
        switch (courseType){
            case TYPE_0:
                userType=courseType+"";
                labType=courseType+"";
                break;
            case TYPE_1:
                userType="1,0,4";
                labType="1";
                break;
            case TYPE_4:
                userType="5";
                labType="4";
                break;
            default:
                userType=courseType+"";
                labType=courseType+"";
                break;
        }
        AgencyApi.findAllUserAndSysLabelByType(userType, labType, this, new ResultCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                binding.loadingView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                binding.loadingView.setVisibility(View.GONE);
            }

            @Override
            public void onSuccessResult(JsonResult jsonResult) {
                keyWorlds = JsonUtils.parseArray(jsonResult.result.toString(), KeyWorld.class);
                // Items are built only when at least one group came back, so an empty or
                // unparsable reply leaves the list empty.
                if (keyWorlds !=null && keyWorlds.size()>0){
                    delegateAdapter.b(AdapterFactory.createKeywordItems(KeyWorldActivity.this,courseType,selectedLabels,keyWorlds,selectLimit));
                }
            }
        });
    }

    @Override
    public void onClick(final View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_add:
                final String label = binding.etKeyword.getText().toString();
                // Adding works only after the groups have loaded; the new label always goes into
                // the last group, whose list is created here if missing.
                if ( keyWorlds !=null && keyWorlds.size()>0) {
                    if ( keyWorlds.get( keyWorlds.size() - 1).getLabelList() == null) {
                        List<String> labelList = new ArrayList<>();
                        keyWorlds.get( keyWorlds.size() - 1).setLabelList(labelList);
                    }
                    //上传关键字
                    AgencyApi.createLabel(courseType, label, this, new ResultCallback() {
                        @Override
                        public void onSuccessResult(JsonResult jsonResult) {
                            // The local list changes only after the server accepts the label, so a
                            // failed upload leaves both the list and the selection as they were.
                            keyWorlds.get( keyWorlds.size() - 1).getLabelList().add(label);
                            // Type 0 keeps a single choice, type 2 replaces the selection when a
                            // limit is set, and type 4 drops the last pick once 8 are held, so the
                            // count stays at 8. Types 1 and 3 just append.
                            if (courseType == TYPE_0) {
                                selectedLabels.clear();
                             }else if (courseType == TYPE_2){
                                if (selectLimit > 0) selectedLabels.clear();
                            }else if (courseType == TYPE_4){
                                if (selectedLabels.size() >= 8) selectedLabels.remove(selectedLabels.size() - 1);
                            }
                             selectedLabels.add(label);
                            // Clearing the field fires the text watcher, which disables the add
                            // button again.
                            binding.etKeyword.setText("");

                            //刷新新增关键词所在的子适配器
                            if (delegateAdapter.e(2*keyWorlds.size() - 1) != null){
                                delegateAdapter.e(2 * keyWorlds.size() - 1).notifyDataSetChanged();
                            }

                        }
                    });
                }


                break;
            case R.id.tv_sure:
                    Intent intent = new Intent();
                    // ArrayList is Serializable, so the cast holds for the list created in this
                    // class.
                    intent.putExtra("intent_object", (Serializable) selectedLabels);
                    setResult(RESULT_OK, intent);
                    finish();
                break;
        }
    }




}
