package cn.melvorio.agency.base;

import android.app.Application;

public class AgencyApplication extends Application {

    private static AgencyApplication instance;

    public static AgencyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
