/*
 * Lets the user pick an address on a Tencent map and returns it to the caller as an Intent result.
 * A one-shot location fix or a drag of the map sets a search point through updateLocation.
 * updateLocation resets paging and bumps searchId, then loadAddresses fetches nearby places page
 * by page into the shared addresses list. The first page starts with a row for the search point
 * itself, which becomes the default selection. Tapping a row changes the selection and recentres
 * the map, and the map view receives the activity's lifecycle calls.
 */
package cn.melvorio.agency.ui.v2;

import android.app.Activity;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import runtime.permission.Permissions;

import cn.melvorio.agency.R;
import cn.melvorio.agency.adapter.BaseRecyclerAdapter;
import cn.melvorio.agency.databinding.ChooseLocationBinding;
import cn.melvorio.agency.databinding.LocationItemBinding;
import cn.melvorio.agency.util.AgencyApi;
import cn.melvorio.agency.model.AdInfo;
import cn.melvorio.agency.model.Location;
import cn.melvorio.agency.model.LocationAddress;
import cn.melvorio.agency.ui.activity.BaseActivity;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.model.Response;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.mapsdk.raster.model.BitmapDescriptorFactory;
import com.tencent.mapsdk.raster.model.CameraPosition;
import com.tencent.mapsdk.raster.model.LatLng;
import com.tencent.mapsdk.raster.model.Marker;
import com.tencent.mapsdk.raster.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.map.TencentMap;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:选择地址界面<br>
 */
public class ChooseLocationActivity extends BaseActivity {
    /**
     * 分页码
     */
    private int page = 1;
    /**
     * Counts fresh searches so replies to an earlier search can be told apart
     */
    private int searchId;
    /**
     * 纬度 当前位置
     */
    private double latitude;
    /**
     * 经度 当前位置
     */
    private double longitude;
    /**
     * 是否是用户拖动
     */
    private boolean userTouching = false;
    /**
     * 是否正在定位
     */
    private boolean locating = false;
    /**
     * 是否是首次定位
     */
    private boolean firstLocation = true;

    /**
     * Passed to the adapter in initView and then changed in place by loadAddresses, which clears
     * it on page 1 and appends each page's places.
     */
    private List<LocationAddress> addresses;
    private BaseRecyclerAdapter<LocationAddress> adapter;
    /**
     * The address the confirm button returns. It is null after each new search until page 1
     * arrives or a row is tapped, and confirm stays disabled while it is null.
     */
    private LocationAddress selectedAddress;

    @Override
    public int getLayoutId() {
        return R.layout.choose_location;
    }

    private ChooseLocationBinding binding;
    private TencentMap map;
    private Marker locationMarker;

    @Override
    public void initView(ViewDataBinding dataBinding) {
        binding = (ChooseLocationBinding) dataBinding;
        binding.titleBar.tvTitle.setText(getString(R.string.choose_address));
        binding.titleBar.tvRight.setText(getString(R.string.confirm));
        binding.titleBar.tvRight.setVisibility(View.VISIBLE);
        // Confirm starts disabled because nothing is selected until the first page of results
        // arrives or a row is tapped.
        binding.titleBar.tvRight.setEnabled(false);

        binding.recycler.setPullRefreshEnabled(false);
        binding.recycler.setLayoutManager(new LinearLayoutManager(this));
        if (addresses == null) {
            addresses = new ArrayList<>();
        }
        adapter = new BaseRecyclerAdapter<LocationAddress>(addresses, R.layout.location_item) {
            @Override
            public void bindData(ViewDataBinding dataBinding, LocationAddress lis, int position) {
                LocationItemBinding itemBinding = (LocationItemBinding) dataBinding;
                itemBinding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                itemBinding.tvTitle.setText(lis.getTitle());
                itemBinding.tvAddress.setText(lis.getAddress());
                // Rows match the selection by id, ignoring case, so the search-point row with id
                // "current_id" shows the tick while it is the default choice.
                if (selectedAddress != null && selectedAddress.getId().equalsIgnoreCase(lis.getId())) {
                    itemBinding.ivSelected.setVisibility(View.VISIBLE);
                } else {
                    itemBinding.ivSelected.setVisibility(View.INVISIBLE);
                }
            }
        };
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<LocationAddress>() {
            @Override
            public void onItemClick(LocationAddress obj, int position) {
                // Clearing userTouching keeps the camera move started below from counting as a
                // drag. Otherwise onCameraChangeFinish would start a new search, and
                // updateLocation would wipe this selection.
                userTouching = false;
                binding.titleBar.tvRight.setEnabled(true);
                selectedAddress = obj;
                // The whole list is rebound so the tick moves from the old row to the new one.
                adapter.notifyDataSetChanged();
                map.animateTo(new LatLng(obj.getLocation().getLat(), obj.getLocation().getLng()));
            }
        });
        binding.recycler.setAdapter(adapter);
    }


    @Override
    public void initListener() {
        binding.recycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // Pages forward only when no request is running. If the page fails, onError steps
                // page back, e.g. page 2 becomes 3 on scroll and returns to 2 on error.
                if (isFinish) {
                    page++;
                    loadAddresses();
                }
            }
        });
        binding.mapView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Marks a drag on finger down and returns false, so the map view still receives
                // and handles the gesture. The flag stays set until a row tap or the locate button
                // clears it.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    userTouching = true;
                }
                return false;
            }
        });
        binding.ivLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cleared so that the recentring done after the next location fix is not treated
                // as a drag.
                userTouching = false;
                chekPermission(getString(R.string.location_permisson), new PermissionCallback() {
                    @Override
                    public void havePermission() {
                        // locating stops a second tap from starting another request while one is
                        // pending; the listener clears it after its callback.
                        if (!locating) {
                            locating = true;
                            startLocation(locationListener);
                        }
                    }
                }, Permissions.ACCESS_COARSE_LOCATION, Permissions.READ_PHONE_STATE, Permissions.WRITE_EXTERNAL_STORAGE);
            }
        });

        binding.titleBar.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns the chosen LocationAddress under the "intent_object" extra with
                // RESULT_OK; with nothing selected the tap does nothing.
                if (selectedAddress != null) {
                    Intent intent = new Intent();
                    intent.putExtra("intent_object", selectedAddress);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The map view gets the saved state first; then the map is fetched and set to zoom 18
        // before any location fix can animate it.
        binding.mapView.onCreate(savedInstanceState);
        map = binding.mapView.getMap();
        map.setZoom(18);
        // Once the permissions are granted, starts the first location fix, which recentres the map
        // and loads the first search because firstLocation is still true.
        chekPermission(getString(R.string.location_permisson), new PermissionCallback() {
            @Override
            public void havePermission() {
                if (!locating) {
                    locating = true;
                    startLocation(locationListener);
                }
            }
        }, Permissions.ACCESS_COARSE_LOCATION, Permissions.READ_PHONE_STATE, Permissions.WRITE_EXTERNAL_STORAGE);

        map.setOnMapCameraChangeListener(new TencentMap.OnMapCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // Only a camera move that follows a touch, with no request running, becomes a new
                // search at the camera centre. Moves made by animateTo after a fix or a row tap
                // find userTouching false and are ignored.
                if (isFinish && userTouching) {
                    updateLocation(cameraPosition.getTarget().getLatitude(), cameraPosition.getTarget().getLongitude());
                }
            }
        });
    }

    @Override
    protected void onPause() {
        // Each lifecycle callback is forwarded to the map view.
        binding.mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        binding.mapView.onResume();
        super.onResume();
    }

    @Override
    protected void onStop() {
        binding.mapView.onStop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        binding.mapView.onDestroy();
        // Removes location updates so the listener is not called after the activity is destroyed.
        if (locationListener != null) {
            locationManager.removeUpdates(locationListener);
        }
        super.onDestroy();
    }

    /**
     * 定位的响应
     */
    private TencentLocationListener locationListener = new TencentLocationListener() {
        @Override
        public void onLocationChanged(TencentLocation location, int error, String reason) {
            // A failed fix moves nothing and starts no search, but updates are still removed and
            // locating is cleared below, so the locate button can try again.
            if (TencentLocation.ERROR_OK == error) {
                LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                // The position marker is added once, on the first successful fix, and only moved
                // afterwards.
                if (locationMarker == null) {
                    locationMarker = map.addMarker(new MarkerOptions().
                            position(latLng)
                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.my_location))
                            .anchor(0.5f, 0.5f));
                }
                if (firstLocation) {
                    //首次定位
                    map.animateTo(latLng); //移动到指定点位置
                    updateLocation(latLng.getLatitude(), latLng.getLongitude());
                    firstLocation = false;
                } else {
                    // A later fix moves the marker when it differs from the marker's position,
                    // and reloads the list when it differs from the current search point. The
                    // camera recentres either way.
                    if (locationMarker.getPosition().getLatitude() != latLng.getLatitude() || locationMarker.getPosition().getLongitude() != latLng.getLongitude()) {
                        locationMarker.setPosition(latLng);
                    }
                    // Compared with the last search point rather than the marker. For example,
                    // after a drag moved the search elsewhere, a fix at the same spot as before
                    // still reloads, because latitude and longitude now hold the dragged centre.
                    if (latitude != latLng.getLatitude() || longitude != latLng.getLongitude()) {
                        updateLocation(latLng.getLatitude(), latLng.getLongitude());
                    }
                    map.animateTo(latLng); //移动到指定点位置
                }
            }
            // Updates are removed after one callback whether or not the fix succeeded, so every
            // locate is a one-shot request.
            locationManager.removeUpdates(locationListener);
            locating = false;
        }

        @Override
        public void onStatusUpdate(String name, int status, String desc) {
            String err = getString(R.string.location_off);
            // Only status 5 is reported, as a snackbar with the location_off text; all other
            // statuses are ignored.
            switch (status) {
                case 5:
                    showSnackBbar(err);
                    break;
                default:
            }
        }
    };

    /**
     * Starts a new search at the given point. page goes back to 1, and searchId is bumped so
     * replies from the previous search are dropped. The selection is cleared and confirm disabled
     * until page 1 of the new search supplies a default.
     */
    private void updateLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
        page = 1;
        searchId++;
        selectedAddress = null;
        binding.titleBar.tvRight.setEnabled(false);
        loadAddresses();
    }

    private void loadAddresses() {
        // Captures the search this request belongs to. Callbacks compare it with searchId, e.g. a
        // request that captured 3 while searchId is now 4 is stale.
        final int requestSearchId = searchId;
        AgencyApi.searchNearbyPoi(page, latitude, longitude, this, new com.lzy.okgo.callback.StringCallback() {
            @Override
            public void onStart(com.lzy.okgo.request.base.Request<String, ? extends com.lzy.okgo.request.base.Request> request) {
                super.onStart(request);
                // While isFinish is false, onLoadMore and drag searches do nothing.
                isFinish = false;
                // The progress bar is shown only for a first page.
                if (page == 1) {
                    binding.progressBar.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Undoes the page++ from onLoadMore so the same page is asked for next time. A
                // failed page 1 or a stale request leaves page alone.
                if (page > 1 && requestSearchId == searchId) {
                    page--;
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // There is no searchId check here, so a stale reply also sets isFinish back to
                // true.
                isFinish = true;
                binding.recycler.a();
                if (page == 1) {
                    binding.progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onSuccess(Response<String> response) {
                // Replies to an earlier search are dropped so they cannot mix old places into the
                // new list.
                if (requestSearchId != searchId) {
                    return;
                }
                boolean success = response.isSuccessful();
                try {
                    if (success) {
                        com.alibaba.fastjson.JSONObject po = com.alibaba.fastjson.JSON.parseObject(response.body());
                        int status = po.getIntValue("status");
                        if (status == 0) {
                            com.alibaba.fastjson.JSONObject result = com.alibaba.fastjson.JSON.parseObject(po.getString("result"));
                            // These describe the search point itself and are used only for the
                            // first row built on page 1.
                            com.alibaba.fastjson.JSONObject formatted_addresses = com.alibaba.fastjson.JSON.parseObject(result.getString("formatted_addresses"));
                            com.alibaba.fastjson.JSONObject ad_info = com.alibaba.fastjson.JSON.parseObject(result.getString("ad_info"));
                            AdInfo ad1 = new AdInfo();
                            ad1.setAdcode(ad_info.getString("adcode"));
                            ad1.setDistrict(ad_info.getString("district"));
                            ad1.setCity(ad_info.getString("city"));
                            ad1.setProvince(ad_info.getString("province"));

                            List<LocationAddress> ads = new ArrayList<>();
                            // Each poi becomes a LocationAddress with its own id, title, address,
                            // coordinates and region fields.
                            com.alibaba.fastjson.JSONArray pois = com.alibaba.fastjson.JSON.parseArray(result.getString("pois"));
                            for (int i = 0; i < pois.size(); i++) {
                                com.alibaba.fastjson.JSONObject o = pois.getJSONObject(i);
                                com.alibaba.fastjson.JSONObject o_location = com.alibaba.fastjson.JSON.parseObject(o.getString("location"));
                                com.alibaba.fastjson.JSONObject o_ad_info = com.alibaba.fastjson.JSON.parseObject(o.getString("ad_info"));
                                Location location = new Location();
                                location.setLat(o_location.getDoubleValue("lat"));
                                location.setLng(o_location.getDoubleValue("lng"));
                                AdInfo adInfo = new AdInfo();
                                adInfo.setProvince(o_ad_info.getString("province"));
                                adInfo.setCity(o_ad_info.getString("city"));
                                adInfo.setDistrict(o_ad_info.getString("district"));
                                adInfo.setAdcode(o_ad_info.getString("adcode"));

                                LocationAddress address = new LocationAddress();
                                address.setId(o.getString("id"));
                                address.setTitle(o.getString("title"));
                                address.setAddress(o.getString("address"));
                                address.setLocation(location);
                                address.setAd_info(adInfo);
                                ads.add(address);
                            }
                            // An empty page leaves the list as it is and turns off loading more.
                            // On page 1 the previous places stay shown, while selectedAddress
                            // stays null from updateLocation and confirm stays disabled.
                            if (ads != null && ads.size() > 0) {
                                // Page 1 replaces the list and puts a row for the search point
                                // first, titled with the recommended formatted address and placed
                                // at the exact latitude and longitude searched. That row becomes
                                // the default selection.
                                if (page == 1) {
                                    addresses.clear();
                                    LocationAddress current = new LocationAddress();
                                    current.setId("current_id");
                                    current.setAddress(result.getString("address"));
                                    current.setTitle(formatted_addresses.getString("recommend"));
                                    Location searchPoint = new Location();
                                    searchPoint.setLat(latitude);
                                    searchPoint.setLng(longitude);
                                    current.setLocation(searchPoint);
                                    current.setAd_info(ad1);
                                    addresses.add(current);
                                    selectedAddress=current;
                                    binding.titleBar.tvRight.setEnabled(true);
                                }
                                addresses.addAll(ads);
                                adapter.notifyDataSetChanged();
                                // A page shorter than 20 is taken as the last one, e.g. 20 places
                                // keep loading more on while 13 turn it off.
                                if (ads.size() < 20) {
                                    binding.recycler.setLoadingMoreEnabled(false);
                                } else {
                                    binding.recycler.setLoadingMoreEnabled(true);
                                }
                            } else {
                                binding.recycler.setLoadingMoreEnabled(false);
                            }
                        } else if (page > 1) {
                            page--;
                        }
                    }
                } catch (Exception e) {
                }
            }
        });
    }

}
