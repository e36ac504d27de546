/*
 * Shared helpers that add, remove and notify listeners in the callback lists kept by the receiver
 * classes.
 */
package cn.melvorio.agency.ui.netease.receiver;

import java.util.ArrayList;
import java.util.List;

public class ListenerUtils {
    // 调用列表中监听器的回调
    public static <T> void dispatchEvent(List<Callback<T>> list, T event) {
        if (list == null || list.isEmpty()) {
            return;
        }
        // Iterating over a copy lets a listener add or remove itself during dispatch without a
        // ConcurrentModificationException from the original list.
        List<Callback<T>> copy = new ArrayList<>(list.size());
        copy.addAll(list);

        for (Callback<T> listener : copy) {
            listener.onEvent(event);
        }
    }

    // 更新监听器列表中的监听器
    public static <T> void updateListeners(List<Callback<T>> list, Callback<T> callback, boolean add) {
        // A null callback is ignored; duplicates are allowed, so a callback added twice is
        // notified twice and one remove drops only one copy.
        if (list == null || callback == null) {
            return;
        }
        if (add) {
            list.add(callback);
        } else {
            list.remove(callback);
        }
    }
}
