/*
 * Hosts the order screen: five tabs of AgencyOrderFragment, one per status string, in a view
 * pager, with a drop-down panel of order types opened from the title view. Picking a type stores a
 * type code in selectedType, writes the type's text into the title, redraws the panel so the
 * chosen item is highlighted, closes it and calls onVisible on the current tab's fragment. The tab
 * fragments are built in onFirstVisible with the selectedType value at that moment, so
 * pagerAdapter stays null until then. initView sets toolsBinding, so it must run before
 * initListener and before any panel toggle.
 */
package cn.melvorio.agency.ui.fragment2;

import android.databinding.ViewDataBinding;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;

import cn.melvorio.agency.R;
import cn.melvorio.agency.adapter.BaseRecyclerAdapter;
import cn.melvorio.agency.adapter.TabPagerAdapter;
import cn.melvorio.agency.databinding.FragmentToolsBinding;
import cn.melvorio.agency.databinding.KeyworldSubjectItemBinding;
import cn.melvorio.agency.ui.fragment.LazyFragment;
import cn.melvorio.agency.ui.list.AgencyOrderFragment;

import java.util.Arrays;

public class OrderFragment extends LazyFragment {

    private FragmentToolsBinding toolsBinding;
    private String selectedType = "";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tools;
    }

    @Override
    public void initView(ViewDataBinding binding) {
        toolsBinding = (FragmentToolsBinding) binding;

        // The type panel is a three-column grid filled from the order_popu_types string array.
        toolsBinding.orderPopup.typeRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        categoryAdapter = new BaseRecyclerAdapter<String>(Arrays.asList(getResources().getStringArray(R.array.order_popu_types)), R.layout.keyworld_subject_item) {
            @Override
            public void bindData(ViewDataBinding binding, final String text, final int position) {
                KeyworldSubjectItemBinding itemBinding = (KeyworldSubjectItemBinding)binding;
                // Highlighting comes from matching the title text against each item, ignoring
                // case, so after a pick sets the title, notifyDataSetChanged marks only that item
                // selected.
                if (toolsBinding.titleView.getText().toString().equalsIgnoreCase(text)) {
                    itemBinding.tvText.setSelected(true);
                } else {
                    itemBinding.tvText.setSelected(false);
                }
                itemBinding.tvText.setText(text);
                itemBinding.tvText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        toolsBinding.titleView.setText(text);
                        // The adapter position picks the type code: position 2 gives buyandgift
                        // and position 0 gives an empty string. Positions above 4 leave
                        // selectedType unchanged.
                        switch (position) {
                            case 0:
                                selectedType = "";
                                break;
                            case 1:
                                selectedType = "pincourse";
                                break;
                            case 2:
                                selectedType = "buyandgift";
                                break;
                            case 3:
                                selectedType = "pinjoin";
                                break;
                            case 4:
                                selectedType = "introduce";
                                break;
                        }
                        notifyDataSetChanged();
                        toggleFilterPanel(false);
                        // Guarded because pagerAdapter is only created in onFirstVisible; the
                        // current page's fragment is asked to reload through onVisible after the
                        // type changes.
                        if (pagerAdapter != null && pagerAdapter.getItem(toolsBinding.viewPager.getCurrentItem()) != null)
                            ((AgencyOrderFragment) pagerAdapter.getItem(toolsBinding.viewPager.getCurrentItem())).onVisible();
                    }
                });
            }
        };

        toolsBinding.orderPopup.typeRecycler.setAdapter(categoryAdapter);
        // A limit of 5 keeps up to five pages on each side of the current one, so all five tabs
        // stay alive while switching.
        toolsBinding.viewPager.setOffscreenPageLimit(5);
    }

    public String getSelectedType() {
        return selectedType;
    }

    private BaseRecyclerAdapter<String> categoryAdapter;

    /**
     * Shows or hides the dim layer and the panel together with the in or out animation, and keeps
     * the title's selected state matching the panel.
     */
    private void toggleFilterPanel(boolean show) {
        if (show) {
            toolsBinding.orderPopup.dimView.setVisibility(View.VISIBLE);
            toolsBinding.orderPopup.dimView.setAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.top_sheet_in));
            toolsBinding.orderPopup.panelView.setVisibility(View.VISIBLE);
            toolsBinding.orderPopup.panelView.setAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.top_sheet_in));
            toolsBinding.titleView.setSelected(true);
        } else {
            toolsBinding.orderPopup.dimView.setVisibility(View.GONE);
            toolsBinding.orderPopup.dimView.setAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.top_sheet_out));
            toolsBinding.orderPopup.panelView.setVisibility(View.GONE);
            toolsBinding.orderPopup.panelView.setAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.top_sheet_out));
            toolsBinding.titleView.setSelected(false);
        }
    }


    @Override
    public void initListener() {
        toolsBinding.titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title's selected state doubles as the panel-open flag, so each tap flips
                // between open and closed.
                if (toolsBinding.titleView.isSelected()) {
                    toggleFilterPanel(false);
                    toolsBinding.titleView.setSelected(false);
                } else {
                    toggleFilterPanel(true);
                    toolsBinding.titleView.setSelected(true);
                }
            }
        });
        // Tapping outside the panel closes it
        toolsBinding.orderPopup.dimView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View arg0, MotionEvent arg1) {
                // Only the finger lift closes the panel. Returning true consumes every touch on
                // the dim layer, so nothing beneath it receives the events.
                if (arg1.getAction() == MotionEvent.ACTION_UP) {
                    toggleFilterPanel(false);
                }
                return true;
            }
        });

    }

    @Override
    public void onFirstVisible() {
        // Keys 0 to 4 are the pager positions, each tab getting the current selectedType and a
        // status string, with titles from the order_titles array.
        SparseArray<Fragment> fragments = new SparseArray<>();
        fragments.put(0, AgencyOrderFragment.newInstance(selectedType, ""));
        fragments.put(1, AgencyOrderFragment.newInstance(selectedType, "waitingPay"));
        fragments.put(2, AgencyOrderFragment.newInstance(selectedType, "orderOk"));
        fragments.put(3, AgencyOrderFragment.newInstance(selectedType, "orderOver"));
        fragments.put(4, AgencyOrderFragment.newInstance(selectedType, "orderError"));
        pagerAdapter = new TabPagerAdapter(getChildFragmentManager(),
                getResources().getStringArray(R.array.order_titles), fragments);
        toolsBinding.viewPager.setAdapter(pagerAdapter);
        // Binding the tab layout after the adapter is set lets it take its tab labels from the
        // adapter.
        toolsBinding.tabLayout.setupWithViewPager(toolsBinding.viewPager);
    }

    private void hideFilterPanel() {
        // Closes the panel only when the dim layer is showing, so a closed panel is not animated
        // out again.
        if (toolsBinding.orderPopup.dimView.getVisibility() == View.VISIBLE) {
            toggleFilterPanel(false);
        }
    }


    private TabPagerAdapter pagerAdapter;
}
