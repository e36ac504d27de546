/*
 * Initialises LitePal and NimManager once when the process starts, and keeps the Application in a
 * static field so code without a Context can reach it.
 */
package cn.melvorio.agency.base;

import android.app.Application;

import cn.melvorio.agency.util.NimManager;

import org.litepal.LitePal;

public class AgencyApplication extends Application {

    private static AgencyApplication instance;

    /**
     * Returns null until onCreate has run.
     */
    public static AgencyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        LitePal.initialize(this);
        NimManager.getInstance().init(this);
    }
}
