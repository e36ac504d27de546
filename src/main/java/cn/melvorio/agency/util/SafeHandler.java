/*
 * Wraps an Android Handler so that the message queue holds posted Runnables and the message
 * Callback only through weak references. Each posted Runnable gets a CallbackNode inserted right
 * after the sentinel head of a doubly linked list. The node holds the Runnable strongly, while the
 * queue holds only a ScheduledRunnable with weak references, so the list is what keeps a pending
 * task reachable. A task leaves the list when it runs or when removeCallbacks finds it by
 * identity, and one ReentrantLock shared by every node guards all list edits. Messages bypass the
 * list and go straight to CallbackHandler, which forwards them to the Callback if it is still
 * alive.
 */
package cn.melvorio.agency.util;

import android.os.Handler;
import android.os.Handler.Callback;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;

import java.lang.ref.WeakReference;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class SafeHandler {

    private final CallbackHandler handler;
    /**
     * This strong reference keeps the Callback alive as long as this SafeHandler lives, since
     * CallbackHandler holds it only weakly.
     */
    private final Callback callback;
    /**
     * Every node receives this same lock instance. It is declared before head, so it is already
     * assigned when head's initializer passes it on; moving it below head would give the sentinel
     * a null lock.
     */
    private Lock lock = new ReentrantLock();

    // Head of a linked list of @link{CallbackNode}
    @VisibleForTesting
    final CallbackNode head = new CallbackNode(lock,null);

    /**
     * The no-arg Handler binds to the calling thread's Looper. With no callback, sent messages
     * reach handleMessage and are dropped, while posted Runnables still run.
     */
    public SafeHandler() {
        callback = null;
        handler = new CallbackHandler();
    }

    /**
     * callback may be null; CallbackHandler then finds a null referent and ignores messages.
     */
    public SafeHandler(@Nullable Callback callback) {
        this.callback = callback;
        handler = new CallbackHandler(new WeakReference<>(callback));
    }

    public SafeHandler(@NonNull Looper looper) {
        callback = null;
        handler = new CallbackHandler(looper);
    }

    public SafeHandler(@NonNull Looper looper, @NonNull Callback callback) {
        this.callback = callback;
        handler = new CallbackHandler(looper, new WeakReference<>(callback));
    }

    /**
     * The queue receives the wrapper rather than r, so removal must go through removeCallbacks
     * here, which searches the node list for r.
     */
    public final boolean post(@NonNull Runnable r) {
        return handler.post(wrapRunnable(r));
    }

    public final boolean postAtTime(@NonNull Runnable r, long uptimeMillis) {
        return handler.postAtTime(wrapRunnable(r), uptimeMillis);
    }

    final public boolean postAtTimeWithToken(Runnable r, Object token, long uptimeMillis) {
        return handler.postAtTime(wrapRunnable(r), token, uptimeMillis);
    }

    public final boolean postDelayed(Runnable r, long delayMillis) {
        return handler.postDelayed(wrapRunnable(r), delayMillis);
    }

    public final boolean postAtFrontOfQueue(Runnable r) {
        return handler.postAtFrontOfQueue(wrapRunnable(r));
    }

    /**
     * The search starts at head and compares by identity, so only the most recently posted pending
     * copy of r is detached and removed; earlier posts of the same Runnable stay queued. A null
     * result means r already ran or was removed.
     */
    public final void removeCallbacks(Runnable r) {
        ScheduledRunnable task = head.findTask(r);
        if (task != null) {
            handler.removeCallbacks(task);
        }
    }

    public final void removeCallbacksWithToken(Runnable r, Object token) {
        ScheduledRunnable task = head.findTask(r);
        if (task != null) {
            handler.removeCallbacks(task, token);
        }
    }

    /**
     * Messages are not wrapped and never touch the node list. They are delivered to
     * CallbackHandler.handleMessage, or to the message's own callback if it has one.
     */
    public final boolean sendMessage(Message msg) {
        return handler.sendMessage(msg);
    }

    public final boolean sendEmptyMessage(int what) {
        return handler.sendEmptyMessage(what);
    }

    public final boolean sendEmptyMessageDelayed(int what, long delayMillis) {
        return handler.sendEmptyMessageDelayed(what, delayMillis);
    }

    public final boolean sendEmptyMessageAtTime(int what, long uptimeMillis) {
        return handler.sendEmptyMessageAtTime(what, uptimeMillis);
    }

    public final boolean sendMessageDelayed(Message msg, long delayMillis) {
        return handler.sendMessageDelayed(msg, delayMillis);
    }

    public boolean sendMessageAtTime(Message msg, long uptimeMillis) {
        return handler.sendMessageAtTime(msg, uptimeMillis);
    }

    public final boolean sendMessageAtFrontOfQueue(Message msg) {
        return handler.sendMessageAtFrontOfQueue(msg);
    }

    public final void removeMessages(int what) {
        handler.removeMessages(what);
    }

    public final void removeMessagesWithToken(int what, Object object) {
        handler.removeMessages(what, object);
    }

    public final void removeCallbacksAndMessages(Object token) {
        handler.removeCallbacksAndMessages(token);
    }

    public final boolean hasMessages(int what) {
        return handler.hasMessages(what);
    }

    public final boolean hasMessagesWithToken(int what, Object object) {
        return handler.hasMessages(what, object);
    }

    public final Looper getLooper() {
        return handler.getLooper();
    }

    /**
     * Runs on the posting thread: it builds the node, links it in under the lock and returns the
     * wrapper for the queue. Inserting right after head keeps the list newest-first.
     */
    private ScheduledRunnable wrapRunnable(@NonNull Runnable r) {
        if (r == null) {
            throw new NullPointerException("Runnable can't be null");
        }
        CallbackNode node = new CallbackNode(lock,r);
        head.insertAfter(node);
        return node.task;
    }

    /**
     * The sentinel head has a null runnable despite the annotation. Traversal starts at head.next,
     * so that runnable is never compared.
     */
    static class CallbackNode {
        @NonNull
        final Runnable runnable;
        @Nullable
        CallbackNode next;
        @Nullable
        CallbackNode prev;
        @NonNull
        final ScheduledRunnable task;
        @NonNull Lock lock;

        public CallbackNode(@NonNull Lock lock,@NonNull Runnable runnable) {
            this.runnable = runnable;
            this.lock = lock;
            // The wrapper refers back weakly to both this node and the runnable. The only strong
            // path from a queued wrapper to the runnable therefore runs through the list.
            task = new ScheduledRunnable(new WeakReference<>(runnable), new WeakReference<>(this));
        }

        // Detach this node preserving neighbors.
        public ScheduledRunnable detach() {
            // This can be called while findTask already holds the lock, because a ReentrantLock
            // lets the same thread lock it again. Detaching a node that is already detached just
            // clears null links.
            lock.lock();
            try {
                if (this.prev != null) {
                    this.prev.next = this.next;
                }
                if (this.next != null) {
                    this.next.prev = this.prev;
                }
                this.prev = null;
                this.next = null;
            } finally {
                lock.unlock();
            }
            return task;
        }

        // Insert node after this.
        public void insertAfter(@NonNull CallbackNode node) {
            lock.lock();
            try {
                // The old successor's back link is fixed first, so head<->A becomes
                // head<->node<->A with both directions consistent.
                if (this.next != null) {
                    this.next.prev = node;
                }
                node.next = this.next;
                this.next = node;
                node.prev = this;
            } finally {
                lock.unlock();
            }
        }

        @Nullable
        public ScheduledRunnable findTask(Runnable r) {
            lock.lock();
            try {
                CallbackNode it = this.next;
                while (it != null) {
                    // This is a reference comparison, not equals, so only the same Runnable object
                    // matches.
                    if (it.runnable == r) {
                        return it.detach();
                    }
                    it = it.next;
                }
            } finally {
                lock.unlock();
            }
            return null;
        }
    }

    /**
     * Wrap actual @link{Runnable}
     * <p>
     * Removes itself from @code{head} before execution.
     */
    static class ScheduledRunnable implements Runnable {
        private final WeakReference<Runnable> runnableRef;
        private final WeakReference<CallbackNode> nodeRef;

        ScheduledRunnable(WeakReference<Runnable> runnableRef, WeakReference<CallbackNode> nodeRef) {
            this.runnableRef = runnableRef;
            this.nodeRef = nodeRef;
        }

        @Override
        public void run() {
            // Either reference may already be cleared. The node is detached before the task runs,
            // so it is out of the list even if run throws or posts itself again.
            Runnable runnable = runnableRef.get();
            CallbackNode node = nodeRef.get();

            if (node != null) { // Remove mention to @link{ScheduledRunnable}
                node.detach();
            }

            // If the runnable has been collected, running the wrapper does nothing.
            if (runnable != null) { // run actual task
                runnable.run();
            }
        }
    }

    private static class CallbackHandler extends Handler {
        private final WeakReference<Callback> callbackRef;

        @Override
        public void handleMessage(@NonNull Message msg) {
            // callbackRef is null for the no-callback constructors, and its referent may be gone;
            // in both cases the message is ignored. The boolean that Callback.handleMessage
            // returns is not used.
            if (callbackRef != null) {
                Callback callback = callbackRef.get();
                if (callback != null) {
                    callback.handleMessage(msg);
                }
            }
        }

        CallbackHandler() {
            callbackRef = null;
        }

        CallbackHandler(Looper mainLooper, WeakReference<Callback> callbackRef) {
            super(mainLooper);
            this.callbackRef = callbackRef;
        }

        CallbackHandler(Looper looper) {
            super(looper);
            this.callbackRef = null;
        }

        CallbackHandler(WeakReference<Callback> callbackRef) {
            this.callbackRef = callbackRef;
        }
    }

}
