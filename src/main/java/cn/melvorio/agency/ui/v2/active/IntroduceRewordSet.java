/*
 * Lets the user edit the referral reward rules of an IntroduceInitAward received in the
 * "intent_object" extra, and returns the edited award as the activity result. initView builds a
 * two-section list on a VirtualLayoutManager: one row per Rules entry, laid out for the reward
 * type in rewordType, followed by a footer row that appends new rules. Text watchers write what
 * the user types straight into the bound Rules objects, so the shared rules list holds the editing
 * state. Picking another type in the popup stores a copy of the current list in typeRulesCache
 * under the old type and reloads the rules for the new type. Saving drops blank rules and returns
 * the type and the remaining rules.
 */
package cn.melvorio.agency.ui.v2.active;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import cn.dreamtobe.kpswitch.util.KeyboardUtil;
import cn.melvorio.agency.R;
import cn.melvorio.agency.adapter.BaseRecyclerAdapter;
import cn.melvorio.agency.adapter.ListBindingAdapter;
import cn.melvorio.agency.adapter.SingleItemAdapter;
import cn.melvorio.agency.databinding.IntroduceRewordFooterBinding;
import cn.melvorio.agency.databinding.IntroduceRewoedSetBinding;
import cn.melvorio.agency.databinding.IntroduceSetItemBinding;
import cn.melvorio.agency.databinding.PopuItemBinding;
import cn.melvorio.agency.model.activity.IntroduceInitAward;
import cn.melvorio.agency.model.activity.Rules;
import cn.melvorio.agency.ui.activity.BaseActivity;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.i.a.c_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class IntroduceRewordSet extends BaseActivity {
    /**
     * 奖励类型名
     */
    private List<String> typeNames;
    /**
     * 当前所选类型
     */
    private int rewordType;

    private IntroduceRewoedSetBinding binding;
    /**
     * Created on the first tap on tvType and reused on later taps, together with popupRecycler and
     * popupAdapter.
     */
    private c_2 popupWindow;
    private RecyclerView popupRecycler;
    private BaseRecyclerAdapter<String> popupAdapter;
    private DelegateAdapter delegateAdapter;
    /**
     * Shows the same list object as rules, so any change to rules that is followed by a notify
     * call is what the rows show.
     */
    private ListBindingAdapter<Rules> rulesAdapter;
    private List<Rules> rules;

    /**
     * Captured once in onResume and null until then, which is why the keyboard listener checks it
     * before resizing the save panel.
     */
    private LinearLayout.LayoutParams panelLayoutParams;
    /**
     * Height of flSave read from its layout params on that first onResume; it is restored when the
     * keyboard hides.
     */
    private int panelFullHeight;
    private IntroduceInitAward introduceAward;
    /**
     * Rule lists remembered per reward type while the user switches types on this screen. Keys are
     * type indexes; values are copies of the rules list taken at switch time.
     */
    private HashMap<Integer, List<Rules>> typeRulesCache = new HashMap<>();

    @Override
    public int getLayoutId() {
        return R.layout.introduce_rewoed_set;
    }

    @Override
    public void initView(ViewDataBinding v) {
        binding = (IntroduceRewoedSetBinding) v;
        binding.titleBar.tvTitle.setText("转介绍奖励");
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
        binding.recycler.setLayoutManager(layoutManager);
        delegateAdapter = new DelegateAdapter(layoutManager);
        binding.recycler.setAdapter(delegateAdapter);
        // The order of this array fixes the type indexes: rewordType is set from the popup row
        // position and used as an index into this list in initData.
        typeNames = Arrays.asList(getResources().getStringArray(R.array.reword_types));
        introduceAward = getIntent().getParcelableExtra("intent_object");
        // rewordType starts from the award passed in, and it must be a valid index into typeNames
        // because initData looks up the type name with it.
        rewordType = introduceAward.getType();

        //监听键盘显隐，处理底部按钮
        KeyboardUtil.attach(this, binding.panelRoot, new KeyboardUtil.OnKeyboardShowingListener() {
            @Override
            public void onKeyboardShowing(boolean isShowing) {
                if (isShowing) {
                    // While the keyboard is visible, the save panel is hidden by alpha 0 and
                    // shrunk to a height of 1 pixel.
                    binding.flSave.setAlpha(0.0f);
                    if (panelLayoutParams != null) {
                        panelLayoutParams.height = 1;
                        binding.flSave.setLayoutParams(panelLayoutParams);
                    }
                } else {
                    binding.flSave.setAlpha(1.0f);
                    if (panelLayoutParams != null) {
                        // Restores the height captured in onResume, so the panel comes back at its
                        // original size.
                        panelLayoutParams.height = panelFullHeight;
                        binding.flSave.setLayoutParams(panelLayoutParams);
                    }
                }
            }
        });
        if (rules == null) {
            rules = new ArrayList<>();
        }
        //当前的规则列表
        if (introduceAward != null && introduceAward.getRules() != null) {
            // The award's own list object is not changed here, but the Rules objects are shared,
            // so edits write into them directly. The award receives a new filtered list on save.
            rules.addAll(introduceAward.getRules());
        }
        //默认显示一条规则
        if(rules.size() == 0){
            rules.add(new Rules());
        }
        //规则
        rulesAdapter = new ListBindingAdapter<Rules>(rules, new com.alibaba.android.vlayout.b.k(), R.layout.introduce_set_item) {
            @Override
            public void bindData(ViewDataBinding binding,
                                 final Rules rule,
                                 final int position) {
                final IntroduceSetItemBinding itemBinding = (IntroduceSetItemBinding) binding;
                itemBinding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                // Type 0 uses a single free-text field per rule with a character counter against
                // 200. Other types show a condition field and a value field.
                if (rewordType == 0) {
                    itemBinding.flCustom.setVisibility(View.VISIBLE);
                    itemBinding.llSetInfo.setVisibility(View.GONE);
                    // Removes the watcher left by this view's previous binding before setText.
                    // Otherwise setText would fire it and overwrite the earlier rule with this
                    // rule's text.
                    if (itemBinding.etCustom.getTag() != null && itemBinding.etCustom.getTag() instanceof EditTextWatcher) {
                        itemBinding.etCustom.removeTextChangedListener((EditTextWatcher) itemBinding.etCustom.getTag());
                    }
                    if (!TextUtils.isEmpty(rule.getValue())) {
                        itemBinding.etCustom.setText(rule.getValue());
                        itemBinding.etCustom.setSelection(rule.getValue().length());
                        // The counter shows the stored value's length; for example, a 12-character
                        // value displays 12/200.
                        itemBinding.tvCount.setText(rule.getValue().length() + "/200");
                    } else {
                        itemBinding.etCustom.setText("");
                        itemBinding.tvCount.setText("0/200");
                    }
                    // Writes each edit back into this row's rule and updates the counter. An
                    // emptied field stores an empty string rather than null.
                    EditTextWatcher watcher = new EditTextWatcher() {
                        @Override
                        public void afterTextChanged(Editable s) {
                            if (!TextUtils.isEmpty(s.toString())) {
                                rule.setValue(s.toString());
                                itemBinding.tvCount.setText(s.length() + "/200");
                            } else {
                                rule.setValue("");
                                itemBinding.tvCount.setText("0/200");
                            }
                        }
                    };
                    // Added only after setText, so filling the field does not fire it. The tag
                    // keeps the watcher so that the next bind of this view can remove it.
                    itemBinding.etCustom.addTextChangedListener(watcher);
                    itemBinding.etCustom.setTag(watcher);
                } else {
                    itemBinding.flCustom.setVisibility(View.GONE);
                    itemBinding.llSetInfo.setVisibility(View.VISIBLE);
                    itemBinding.tvDanwei.setVisibility(View.VISIBLE);
                    // Type 1 labels the value as an amount in yuan and type 2 as a percentage;
                    // both types share the same two fields.
                    if (rewordType == 1) {
                        itemBinding.tvLab.setText("返佣金额");
                        itemBinding.tvDanwei.setText("元");
                    } else if (rewordType == 2) {
                        itemBinding.tvLab.setText("返佣比例");
                        itemBinding.tvDanwei.setText("%");
                    }
                    //防止重用
                    if (itemBinding.etCondition.getTag() != null && itemBinding.etCondition.getTag() instanceof EditTextWatcher) {
                        itemBinding.etCondition.removeTextChangedListener((EditTextWatcher) itemBinding.etCondition.getTag());
                    }
                    // Each of the two fields carries its own watcher in its tag. Both are removed
                    // before refilling, for the same reason as in the free-text case.
                    if (itemBinding.etMoney.getTag() != null && itemBinding.etMoney.getTag() instanceof EditTextWatcher) {
                        itemBinding.etMoney.removeTextChangedListener((EditTextWatcher) itemBinding.etMoney.getTag());
                    }
                    if (!TextUtils.isEmpty(rule.getCondition())) {
                        itemBinding.etCondition.setText(rule.getCondition());
                        itemBinding.etCondition.setSelection(rule.getCondition().length());
                    } else {
                        itemBinding.etCondition.setText("");
                    }
                    if (!TextUtils.isEmpty(rule.getValue())) {
                        itemBinding.etMoney.setText(rule.getValue());
                        itemBinding.etMoney.setSelection(rule.getValue().length());
                    } else {
                        itemBinding.etMoney.setText("");
                    }
                    // conditionWatcher and valueWatcher keep the rule's condition and value in
                    // step with the two fields. An emptied field stores an empty string.
                    EditTextWatcher conditionWatcher = new EditTextWatcher() {
                        @Override
                        public void afterTextChanged(Editable s) {
                            if (!TextUtils.isEmpty(s.toString())) {
                                rule.setCondition(s.toString());
                            } else {
                                rule.setCondition("");
                            }
                        }
                    };
                    EditTextWatcher valueWatcher = new EditTextWatcher() {
                        @Override
                        public void afterTextChanged(Editable s) {
                            if (!TextUtils.isEmpty(s.toString())) {
                                rule.setValue(s.toString());
                            } else {
                                rule.setValue("");
                            }
                        }
                    };
                    itemBinding.etCondition.addTextChangedListener(conditionWatcher);
                    itemBinding.etCondition.setTag(conditionWatcher);
                    itemBinding.etMoney.addTextChangedListener(valueWatcher);
                    itemBinding.etMoney.setTag(valueWatcher);
                }
                // Only rows after the first can be deleted. Row 0 hides its delete icon with
                // INVISIBLE, which keeps its space, and hides the divider above it.
                if (position > 0) {
                    itemBinding.ivDelete.setVisibility(View.VISIBLE);
                    itemBinding.lineHead.setVisibility(View.VISIBLE);
                } else {
                    itemBinding.ivDelete.setVisibility(View.INVISIBLE);
                    itemBinding.lineHead.setVisibility(View.GONE);
                }
                // Removes the rule object captured at bind time rather than an index, then redraws
                // all rows so later positions and delete icons are rebound.
                itemBinding.ivDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //取当前数据源list
                        List<Rules> list = getItems();
                        //删除当前条目
                        list.remove(rule);
                        //刷新列表
                        notifyDataSetChanged();
                    }
                });
            }
        };
        //增加规则
        SingleItemAdapter<String> footerAdapter = new SingleItemAdapter<String>("", new com.alibaba.android.vlayout.b.k(), R.layout.introduce_reword_footer) {
            @Override
            public void bindData(ViewDataBinding binding, final String v, int position) {
                IntroduceRewordFooterBinding itemBinding = (IntroduceRewordFooterBinding) binding;
                itemBinding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                itemBinding.tvAddNew.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Caps the list at 10 rules. With 9 rules, a tap appends the 10th at index
                        // 9 and notifies that insert; with 10 rules, it only shows a toast.
                        if (rules.size() >= 10) {
                            showToast("最多添加10条奖励信息");
                        } else {
                            Rules newRule = new Rules();
                            rules.add(newRule);
                            rulesAdapter.notifyItemInserted(rules.size() - 1);
                        }
                    }
                });
            }
        };
        // The order of addAdapter calls decides section order: rules first, footer last.
        delegateAdapter.addAdapter(rulesAdapter);
        delegateAdapter.addAdapter(footerAdapter);
    }

    @Override
    public void initListener() {
        // tvType's selected state tracks whether the last tap opened the popup, and this listener
        // toggles between the two states.
        binding.tvType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds the popup, its recycler and its adapter on the first tap only; later taps
                // reuse them.
                if (popupWindow == null) {
                    popupWindow = new c_2(IntroduceRewordSet.this)
                            .d(binding.tvType)
                            .a(R.layout.popu_layout)
                            .b(binding.tvType.getWidth())
                            .c(true)
                            .d();
                    popupRecycler = (RecyclerView) popupWindow.j(R.id.recycler_popu);
                    popupRecycler.setLayoutManager(new LinearLayoutManager(IntroduceRewordSet.this));
                    popupAdapter = new BaseRecyclerAdapter<String>(typeNames, R.layout.popu_item) {
                        @Override
                        public void bindData(ViewDataBinding viewBinding, final String typeName, final int position) {
                            PopuItemBinding popuItemBinding = (PopuItemBinding) viewBinding;
                            popuItemBinding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                            popuItemBinding.tvText.setText(typeName);
                            popuItemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Shows the picked name, then stores a copy of the current
                                    // rules under the old type before rewordType becomes this
                                    // row's index in typeNames. The copy is a new list, so
                                    // clearing rules in reloadRules leaves it intact, and
                                    // switching back restores it.
                                    binding.tvType.setText(typeName);
                                    popupWindow.j();
                                    //缓存之前的转介绍类型规则
                                    List<Rules> list = new ArrayList<>();
                                    list.addAll(rules);
                                    typeRulesCache.put(rewordType, list);
                                    //切换转介绍类型
                                    rewordType = position;
                                    //切换规则
                                    reloadRules();
                                }
                            });
                        }
                    };
                    popupRecycler.setAdapter(popupAdapter);
                    // Clears tvType's selected state whenever the popup is dismissed, keeping the
                    // toggle below in step.
                    popupWindow.a(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            binding.tvType.setSelected(false);
                        }
                    });

                }
                // A selected tvType means the previous tap opened the popup, so this branch
                // handles the closing tap and the other branch handles opening.
                if (binding.tvType.isSelected()) {
                    binding.tvType.setSelected(false);
                    popupWindow.j();
                } else {
                    binding.tvType.setSelected(true);
                    popupWindow.e(binding.tvType);
                }
            }
        });

        binding.flSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A rule is dropped only when both its condition and its value are empty or null.
                // For example, a rule with value 50 and no condition is kept.
                List<Rules> list = new ArrayList<>();
                for (Rules rule : rules) {
                    if (TextUtils.isEmpty(rule.getCondition()) && TextUtils.isEmpty(rule.getValue())) {
                        //两个都为空的属于无效规则
                        continue;
                    } else {
                        list.add(rule);
                    }
                }
                // Only the rules of the current type are returned; lists cached for other types go
                // away with the screen. The award goes back under the same "intent_object" key it
                // arrived with, with RESULT_OK.
                introduceAward.setRules(list);
                introduceAward.setType(rewordType);
                Intent intent = new Intent();
                intent.putExtra("intent_object", introduceAward);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Layout params are read only on the first resume, and their original height is kept for
        // restoring after the keyboard hides.
        if (panelLayoutParams == null) {
            panelLayoutParams = (LinearLayout.LayoutParams) binding.flSave.getLayoutParams();
            panelFullHeight = panelLayoutParams.height;
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Looks up the name of the starting type by index; for example, type 2 shows the third
        // entry of reword_types.
        binding.tvType.setText(typeNames.get(rewordType));
    }

    /**
     * Refills the shared rules list in place, so rulesAdapter, which holds the same list, sees the
     * change. A type with no cached list starts with one blank rule.
     */
    private void reloadRules() {
        rules.clear();
        if (typeRulesCache.get(rewordType) != null) {
            rules.addAll(typeRulesCache.get(rewordType));
        }
        //默认显示一条规则
        if(rules.size() == 0){
            rules.add(new Rules());
        }
        rulesAdapter.notifyDataSetChanged();
    }


    /**
     * Lets the row watchers override only afterTextChanged. The instanceof checks in bindData use
     * this type to recognise tags that hold a watcher.
     */
    private abstract class EditTextWatcher implements TextWatcher {
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    }

}
