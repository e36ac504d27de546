/*
 * Process-wide registry of callbacks that carry no data: dispatch notifies every registered
 * callback with a null event. The holder class creates the instance on the first getInstance, and
 * class initialization makes that thread-safe.
 */
package cn.melvorio.agency.ui.netease.receiver;

import java.util.ArrayList;
import java.util.List;

public class VoidCallbackRegistry {
    private List<Callback<Void>> callbacks = new ArrayList<>(1);

    private static class SingletonHolder {
        public static final VoidCallbackRegistry INSTANCE = new VoidCallbackRegistry();
    }

    public static VoidCallbackRegistry getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public void dispatch() {
        // The event is null because the type parameter is Void.
        ListenerUtils.dispatchEvent(callbacks, null);
    }

    public void updateCallback(Callback<Void> callback, boolean add) {
        // Callbacks stay registered until removed here, since the singleton lives as long as the
        // process.
        ListenerUtils.updateListeners(callbacks, callback, add);
    }
}
