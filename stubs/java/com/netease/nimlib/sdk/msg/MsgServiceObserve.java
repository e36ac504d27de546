// Stand-in for the NetEase NIM SDK com.netease.nimlib.sdk.msg.MsgServiceObserve: observers that MsgService tells,
// on the main thread, of received messages, changed sessions, notices and message states.
package com.netease.nimlib.sdk.msg;

import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.List;

/**
 * A concrete class that holds its observer lists and posts events to them itself, unlike the NIM
 * SDK, where MsgServiceObserve is an interface that the SDK implements and hands out through
 * NIMClient.getService.
 */
public class MsgServiceObserve {

    final List<Observer<List<IMMessage>>> receiveObservers = new ArrayList<>();
    final List<Observer<List<RecentContact>>> recentObservers = new ArrayList<>();
    final List<Observer<CustomNotification>> notificationObservers = new ArrayList<>();
    final List<Observer<IMMessage>> statusObservers = new ArrayList<>();
    /** Sessions changed since the recent-contact observers were last told; null when none wait. */
    private List<RecentContact> changedRecents;

    public void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) {
        update(receiveObservers, observer, register);
    }

    public void observeRecentContact(Observer<List<RecentContact>> observer, boolean register) {
        update(recentObservers, observer, register);
    }

    public void observeCustomNotification(Observer<CustomNotification> observer, boolean register) {
        update(notificationObservers, observer, register);
    }

    public void observeMsgStatus(Observer<IMMessage> observer, boolean register) {
        update(statusObservers, observer, register);
    }

    private static <T> void update(List<Observer<T>> observers, Observer<T> observer, boolean register) {
        if (register) {
            if (!observers.contains(observer)) {
                observers.add(observer);
            }
        } else {
            observers.remove(observer);
        }
    }

    /** Session changes made before the observers are told go out together, as one list, as the SDK batches them. */
    synchronized void tellRecentChanged(RecentContact contact) {
        if (changedRecents == null) {
            changedRecents = new ArrayList<>();
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    List<RecentContact> changed;
                    synchronized (MsgServiceObserve.this) {
                        changed = changedRecents;
                        changedRecents = null;
                    }
                    for (Observer<List<RecentContact>> observer : new ArrayList<>(recentObservers)) {
                        observer.onEvent(changed);
                    }
                }
            });
        }
        if (!changedRecents.contains(contact)) {
            changedRecents.add(contact);
        }
    }

    static <T> void tell(final List<Observer<T>> observers, final T event) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (Observer<T> observer : new ArrayList<>(observers)) {
                    observer.onEvent(event);
                }
            }
        });
    }
}
