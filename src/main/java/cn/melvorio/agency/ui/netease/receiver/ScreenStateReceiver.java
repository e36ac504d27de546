/*
 * Turns the system's screen-on, screen-off and user-unlock broadcasts into ScreenEvent callbacks.
 * The system receiver is registered with the context when a callback is added and none is
 * registered yet. It is unregistered when a removal leaves the list empty. The inner receiver maps
 * each action to an event and dispatches it through ListenerUtils to the shared callback list.
 */
package cn.melvorio.agency.ui.netease.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.ArrayList;
import java.util.List;

public class ScreenStateReceiver {
    public enum ScreenEvent {
        SCREEN_ON,
        SCREEN_OFF,
        USER_PRESENT
    }

    private List<Callback<ScreenEvent>> callbacks = new ArrayList<>(1);
    private ScreenActionReceiver screenReceiver;
    /**
     * Tracks whether screenReceiver is currently registered with the context, so register runs
     * only once per registration cycle.
     */
    private boolean registered = false;

    /**
     * The same context must be used for both register and unregister.
     */
    private Context context;

    public ScreenStateReceiver(Context context) {
        this.context = context;
        this.screenReceiver = new ScreenActionReceiver();
    }

    // 添加或移除回调
    public void updateListener(Callback<ScreenEvent> callback, boolean add) {
        // The list is updated first so that the isEmpty check below sees the removal.
        ListenerUtils.updateListeners(callbacks, callback, add);

        // 回调列表尺寸增加，注册系统广播
        if (add) {
            if (!registered) {
                register();
            }

        }
        // 回调列表尺寸减少，注销系统广播
        else if (callbacks.isEmpty() && registered) {
            // Removing the last callback drops the system registration.
            unregister();
        }
    }

    // 注销广播
    public void unregister() {
        // Context.unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered; updateListener checks registered before calling this.
        context.unregisterReceiver(screenReceiver);
        registered = false;
    }

    // 注册系统广播
    private void register() {
        // Screen on and off broadcasts reach only receivers registered in code, which is why this
        // is done through the context.
        IntentFilter intentFilter = new IntentFilter();
        // 设备唤醒
        intentFilter.addAction(Intent.ACTION_SCREEN_ON);
        // 设备休眠
        intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
        // 设备解锁
        intentFilter.addAction(Intent.ACTION_USER_PRESENT);

        context.registerReceiver(screenReceiver, intentFilter);
        registered = true;
    }

    private class ScreenActionReceiver extends BroadcastReceiver {
        private String lastAction = null;

        @Override
        public void onReceive(Context context, Intent intent) {
            lastAction = intent.getAction();

            // 设备唤醒
            if (Intent.ACTION_SCREEN_ON.equals(lastAction)) {
                // Each matching action is sent to the outer instance's current callback list; any
                // other action is ignored.
                ListenerUtils.dispatchEvent(callbacks, ScreenEvent.SCREEN_ON);
            }
            // 设备休眠
            else if (Intent.ACTION_SCREEN_OFF.equals(lastAction)) {
                ListenerUtils.dispatchEvent(callbacks, ScreenEvent.SCREEN_OFF);
            }
            // 设备解锁
            else if (Intent.ACTION_USER_PRESENT.equals(lastAction)) {
                ListenerUtils.dispatchEvent(callbacks, ScreenEvent.USER_PRESENT);
            }
        }
    }

}
