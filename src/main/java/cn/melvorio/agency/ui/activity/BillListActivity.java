/*
 * Fetches income statistics, showing a progress indicator while the request runs, then fills a
 * two-tab pager with bill list fragments that each get those statistics. The parsed result is
 * stored in a field so the finish callback, which runs after success, can pass it on.
 */
package cn.melvorio.agency.ui.activity;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.SparseArray;
import android.view.View;

import com.lzy.okgo.request.base.Request;

import cn.melvorio.agency.R;
import cn.melvorio.agency.adapter.TabPagerAdapter;
import cn.melvorio.agency.callback.ResultCallback;
import cn.melvorio.agency.databinding.BillListBinding;
import cn.melvorio.agency.model.JsonResult;
import cn.melvorio.agency.model.cashout.BillStatistic;
import cn.melvorio.agency.ui.list.BillListFragment;
import cn.melvorio.agency.util.AgencyApi;
import cn.melvorio.agency.util.JsonUtils;

public class BillListActivity extends BaseActivity {
    private BillListBinding binding;

    /**
     * Written only by onSuccessResult; if that callback never runs, it stays null and the
     * fragments receive null.
     */
    private BillStatistic billStatistic;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bill_list;
    }

    @Override
    public void initView(ViewDataBinding binding) {
        // The cast relies on the layout from getLayoutId generating a BillListBinding.
        this.binding = (BillListBinding) binding;
        this.binding.titleBar.tvTitle.setText(getResources().getString(R.string.title_bill_list));
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        AgencyApi.getIncomesStatistics(this, new ResultCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                binding.progressIndicator.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccessResult(JsonResult result) {
                // Converts the payload back to a string before parsing it into a BillStatistic.
                billStatistic = JsonUtils.parseObject(result.result.toString(), BillStatistic.class);

            }

            // The pager is built once the statistics request ends, whatever its outcome
            @Override
            public void onFinish() {
                super.onFinish();
                binding.progressIndicator.setVisibility(View.GONE);

                // Keys 0 and 1 set page order and should line up with the entries of the
                // bill_titles array.
                SparseArray<Fragment> fragments = new SparseArray<>();
                fragments.put(0, BillListFragment.newInstance(billStatistic, 1));
                fragments.put(1, BillListFragment.newInstance(billStatistic, 2));
                TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(),
                        getResources().getStringArray(R.array.bill_titles), fragments);
                binding.viewPager.setAdapter(adapter);
                // Tabs are created from the pager's adapter, so this must come after setAdapter.
                binding.tabLayout.setupWithViewPager(binding.viewPager);
            }
        });
    }
}
