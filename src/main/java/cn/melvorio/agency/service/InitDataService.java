/*
 * Fills the shared province list in Constant.proviences when an intent arrives, using locally
 * stored district data if there is any and otherwise a remote district-list request. A successful
 * remote response is parsed into DistrictInfo objects, copied into the shared list and saved
 * through DataStore, so later runs take the cached path. The network call is asynchronous, so
 * onHandleIntent returns before the remote list is in place.
 */
package cn.melvorio.agency.service;

import android.app.IntentService;
import android.content.Intent;
import android.support.annotation.Nullable;

import cn.melvorio.agency.model.Constant;
import cn.melvorio.agency.model.db.DistrictInfo;
import cn.melvorio.agency.util.AgencyApi;
import cn.melvorio.agency.util.DataStore;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class InitDataService extends IntentService {

   public InitDataService() {
      super("InitDataService");
   }

   @Override
   public void onCreate() {
      super.onCreate();
   }

   @Override
   public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
      // Adds nothing beyond the base call, which queues the intent for onHandleIntent on the
      // worker thread.
      return super.onStartCommand(intent, flags, startId);
   }

   @Override
   protected void onHandleIntent(@Nullable Intent intent) {
      // A null intent skips loading entirely.
      if (intent != null) {
         loadDistricts();
      }
   }

   // Uses cached districts if present, otherwise fetches the province list and caches it
   private void loadDistricts() {
      List<DistrictInfo> districts = DataStore.getDistrictInfos();
      // A null or empty cache falls through to the network request.
      if (districts != null && districts.size() > 0) {
         // Clearing first keeps repeated runs from appending duplicate entries.
         Constant.proviences.clear();
         Constant.proviences.addAll(districts);
      } else {
         OkGo.<String>get(AgencyApi.getBaseUrl() + "ws/district/v1/list")
               .params("key", "YOUR_MAP_API_KEY")
               .execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
               if (response.isSuccessful()) {
                  try {
                     JSONObject json = JSON.parseObject(response.body());
                     int status = json.getIntValue("status");
                     // Only status 0 is treated as success. Any other status leaves both the
                     // shared list and the cache untouched.
                     if (status == 0) {
                        List<DistrictInfo> districts = new ArrayList<DistrictInfo>();
                        // The result field holds a nested array, and only its first element is
                        // used as the province list. For example, [[{id,fullname,name},...],...]
                        // yields the inner array of objects.
                        JSONArray result = JSON.parseArray(JSON.parseArray(json.getString("result")).getString(0));
                        for (int i = 0; i < result.size(); i++) {
                           JSONObject item = JSON.parseObject(result.getString(i));
                           DistrictInfo district = new DistrictInfo();
                           district.setDistrictId(item.getString("id"));
                           district.setFullname(item.getString("fullname"));
                           district.setName(item.getString("name"));
                           districts.add(district);
                        }
                        // The shared list is replaced only after every item has parsed, so a
                        // failure partway through leaves it as it was.
                        Constant.proviences.clear();
                        Constant.proviences.addAll(districts);
                        DataStore.saveDistrictInfos(districts);
                     }
                  } catch (Exception e) {
                     // Parse failures are printed and swallowed, so the previous list and cache
                     // stay in place.
                     e.printStackTrace();
                  }
               }
            }
         });
      }
   }

}
