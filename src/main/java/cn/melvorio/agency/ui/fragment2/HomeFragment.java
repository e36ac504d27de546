/*
 * Shows the home screen: a pull-to-refresh list, laid out by a VirtualLayoutManager and a
 * DelegateAdapter, filled with banners fetched through AgencyApi, plus a QR-code button that opens
 * CaptureActivity once camera permission is granted. Banner loading starts on first visibility, on
 * each refresh gesture and after each location callback. The inherited loadMoreEnabled flag is
 * cleared when a request starts and set again when it finishes, so a refresh gesture during a
 * request is dropped. The first finished load builds the home delegates from the shared banners
 * list; later loads refill that same list in place.
 */
package cn.melvorio.agency.ui.fragment2;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import runtime.permission.Permissions;

import cn.melvorio.agency.R;
import cn.melvorio.agency.callback.ResultCallback;
import cn.melvorio.agency.databinding.HomeBinding;
import cn.melvorio.agency.model.Banner;
import cn.melvorio.agency.model.Constant;
import cn.melvorio.agency.model.JsonResult;
import cn.melvorio.agency.ui.activity.BaseActivity;
import cn.melvorio.agency.ui.fragment.LazyFragment;
import cn.melvorio.agency.ui.v2.CaptureActivity;
import cn.melvorio.agency.util.AgencyApi;
import cn.melvorio.agency.util.DelegateFactory;
import cn.melvorio.agency.util.JsonUtils;
import cn.melvorio.agency.util.LogUtils;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.lzy.okgo.request.base.Request;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends LazyFragment
{
    /**
     * Cast from the binding handed to initView; every view access in this fragment goes through
     * it, so initView must run before the listeners or loads.
     */
    private HomeBinding homeBinding;

    /**
     * Created once in initView; it receives its delegates only when the first banner request
     * finishes.
     */
    private DelegateAdapter adapter;

    /**
     * Written only when the location callback reports error 0; otherwise they keep their previous
     * values, which are 0.0 until the first successful fix.
     */
    private double latitude;
    private double longitude;
    private boolean initialized = false;

    /**
     * Passed to DelegateFactory.buildHomeDelegates on the first load; later loads clear and refill
     * this same instance, and the field is never reassigned.
     */
    private List<Banner> banners = new ArrayList<>();

    /**
     * True until the first banner request finishes; it decides whether onFinish builds the
     * delegates or takes the later-load branch.
     */
    private boolean firstLoad = true;

    @Override
    public int getLayoutId()
    {
        return R.layout.fragment_home;
    }

    @Override
    public void initView(ViewDataBinding binding)
    {
        this.homeBinding = (HomeBinding) binding;

        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getActivity());
        homeBinding.homeRecycler.setLayoutManager(layoutManager);
        // Dedicated pool with a cap per view type: types 0 to 3 keep up to 5 recycled views each,
        // and types 4 to 6 keep up to 10.
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        homeBinding.homeRecycler.setRecycledViewPool(viewPool);
        viewPool.setMaxRecycledViews(0, 5);
        viewPool.setMaxRecycledViews(1, 5);
        viewPool.setMaxRecycledViews(2, 5);
        viewPool.setMaxRecycledViews(3, 5);
        viewPool.setMaxRecycledViews(4, 10);
        viewPool.setMaxRecycledViews(5, 10);
        viewPool.setMaxRecycledViews(6, 10);

        adapter = new DelegateAdapter(layoutManager, false);
        homeBinding.homeRecycler.setAdapter(adapter);
    }

    @Override
    public void initListener()
    {
        homeBinding.swipRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
        {
            @Override
            public void onRefresh()
            {
                // loadMoreEnabled is false between a request's onStart and onFinish, so a second
                // overlapping banner request is never started from here.
                if (loadMoreEnabled)
                {
                    loadBanners();
                }
            }
        });

        homeBinding.tvQrcode.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Expired agencies get the BaseActivity dialog instead of the scanner; otherwise
                // the scanner opens only from the permission callback for the camera permission.
                if (Constant.baseAgencyInfo.agencyExpired)
                {
                    ((BaseActivity) getActivity()).intertructDialog();
                } else
                {
                    ((BaseActivity) getActivity()).chekPermission(getString(R.string.camera_permisson), new BaseActivity
                            .PermissionCallback()
                    {
                        @Override
                        public void havePermission()
                        {
                            LogUtils.logWarn("havePermission","havePermission");
                            Intent intent = new Intent(getActivity(), CaptureActivity.class);
                            startActivity(intent);
                        }
                    },  Permissions.CAMERA);
                }
            }
        });
    }

    @Override
    public void onFirstVisible()
    {
        // The spinner is started by hand because this load does not come from a swipe; onFinish of
        // the request hides it again.
        homeBinding.swipRefresh.setRefreshing(true);
        loadBanners();
    }

    /**
     * Lets a caller register this listener with a location manager; the listener unregisters
     * itself from the activity's locationManager on its first callback.
     */
    public TencentLocationListener getLocationListener()
    {
        return locationListener;
    }

    private TencentLocationListener locationListener = new TencentLocationListener()
    {
        @Override
        public void onLocationChanged(TencentLocation tencentLocation, int error, String reason)
        {
            LogUtils.logInfo("onLocationChanged", "lat=" + tencentLocation.getLatitude() + "\nlong=" + tencentLocation
                    .getLongitude());
            ((BaseActivity) getActivity()).locationManager.removeUpdates(locationListener);
            // Error 0 is the success code; on any other code the stored coordinates are left as
            // they were, but the banners are still reloaded.
            if (error == 0)
            {
                latitude = tencentLocation.getLatitude();
                longitude = tencentLocation.getLongitude();
            }
            loadBanners();
        }

        @Override
        public void onStatusUpdate(String s, int error, String reason)
        {
            // status 5: location service switched off
            if (error == 5)
            {
                ((BaseActivity) getActivity()).showSnackBbar(R.string.location_off);
            }
        }
    };

    /**
     * Results are stored in onSuccessResult and applied in onFinish, so the adapter is touched
     * only after the list has been updated for this request.
     */
    private void loadBanners()
    {
        AgencyApi.getFirstPageBanners(getActivity(), new ResultCallback()
        {
            @Override
            public void onFinish()
            {
                super.onFinish();
                loadMoreEnabled = true;
                homeBinding.swipRefresh.setRefreshing(false);
                // On the first finish the delegates are built whether or not banners were parsed;
                // if nothing was parsed they are built over an empty list.
                if (firstLoad)
                {
                    adapter.c(DelegateFactory.buildHomeDelegates(getActivity(), banners));
                    firstLoad = false;
                } else
                {
                    if (adapter.c(0) != null)
                    {
                        adapter.e(0).notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onStart(Request<String, ? extends Request> request)
            {
                super.onStart(request);
                loadMoreEnabled = false;
            }

            @Override
            public void onSuccessResult(JsonResult result)
            {
                List<Banner> newBanners = JsonUtils.parseArray(result.result.toString(), Banner.class);
                // A null parse result keeps the previous banners; a non-null list, even an empty
                // one, replaces them.
                if (newBanners != null)
                {
                    banners.clear();
                    banners.addAll(newBanners);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
