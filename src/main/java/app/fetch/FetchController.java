/*
 * Serves three roles through the same nine Object fields, the role being chosen by the
 * constructor: a download task controller, a notification manager with its own IO thread, and a
 * holder for views inflated from two layouts. In the task role, store is a TaskHandler, and
 * enqueue, retry, pause, resume and delete wrap the id in a one-element list and post
 * DownloadListAction, ListenerAction, EnqueueAction or ControllerAction tasks to it under lock. In
 * the notification role, store, fetchHandler, logger and listeners are plain collections that
 * addGroupListener, removeFetchListener and clearAll edit under lock. Each method casts the fields
 * to the types its role expects.
 */
package app.fetch;

import android.os.Handler;
import android.os.HandlerThread;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.appx.core.adapter.GroupQueryAction;
import com.appx.core.fragment.DownloadListenerFragment;
import com.appx.core.utils.EnqueueAction;

import config.NotificationConfig;
import database.DownloadDatabase;
import databinding.EmptyStateBinding;
import databinding.ToolbarBinding;
import downloads.DownloadListener;
import downloads.DownloadQuery;
import downloads.DownloadRequest;
import downloads.FetchConfig;
import fetchcore.FetchLogger;
import fetchcore.ResultCallback;
import fetchcore.TaskHandler;
import notifications.NotificationFactory;
import tasks.EnqueueCallback;
import views.ViewFinder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class FetchController {
    /**
     * What each field holds depends on the constructor; store, for example, is a TaskHandler in
     * the task role, a LinkedHashMap of group listeners in the notification role and a child view
     * in the view role.
     */
    public Object configuration;
    public Object uiHandler;
    public Object lock;
    public Object store;
    public Object fetchHandler;
    public Object logger;
    public Object ioHandler;
    public Object listeners;
    public Object runnable;

    /**
     * Notification-role constructor: store maps group ids to sets of weak listener references, the
     * other collections start empty, and runnable is a NotificationListener bound to this
     * instance.
     */
    public FetchController(NotificationConfig notificationConfig, NotificationFactory notificationFactory, Handler handler) {
        Intrinsics.checkNotNullParameter(handler, "uiHandler");
        this.configuration = notificationConfig;
        this.uiHandler = handler;
        this.lock = new Object();
        this.store = new LinkedHashMap<>();
        this.fetchHandler = new LinkedHashMap<>();
        this.logger = new ArrayList<>();
        // A started HandlerThread of its own supplies the looper for ioHandler, so work posted
        // there runs off the UI thread.
        HandlerThread handlerThread = new HandlerThread("FetchNotificationsIO");
        handlerThread.start();
        this.ioHandler = new Handler(handlerThread.getLooper());
        this.listeners = new LinkedHashMap<>();
        this.runnable = new NotificationListener(this);
    }

    /**
     * Wraps the single request in a list and posts one EnqueueAction; onSuccess and onError are
     * passed on to EnqueueCallback and EnqueueAction, and this is returned for chaining.
     */
    public FetchController enqueue(DownloadRequest request, ResultCallback onSuccess, ResultCallback onError) {
        List requests = CollectionsKt.listOf(request);
        EnqueueCallback enqueueCallback = new EnqueueCallback(this, onError, onSuccess, 5);
        // Every post in this class happens inside synchronized(lock), so concurrent callers hand
        // tasks to the TaskHandler one at a time and awaitIdle can wait for them.
        synchronized (this.lock) {
            ((TaskHandler) this.store).post(new EnqueueAction(requests, this, onError, enqueueCallback, 2));
        }
        return this;
    }

    public FetchController retry(int id) {
        List ids = CollectionsKt.listOf(id);
        // The download id is sent through DownloadListAction kind 1, the queue operation.
        StateDispatcher dispatcher = new StateDispatcher(0);
        synchronized (this.lock) {
            ((TaskHandler) this.store).post(new DownloadListAction(this, ids, dispatcher));
        }
        return this;
    }

    public void scheduleDelayed() {
        ((FetchConfig) this.configuration).getClass();
        TaskHandler queue = (TaskHandler) this.store;
        ActiveDownloadsChecker runnable = (ActiveDownloadsChecker) this.runnable;
        Intrinsics.checkNotNullParameter(runnable, "runnable");
        // Run the check again in five minutes unless the handler is closed
        synchronized (queue.lock) {
            if (!queue.closed) {
                queue.handler.postDelayed(runnable, 300000L);
            }
        }
    }

    /**
     * Leaves every field null, so instance methods throw NullPointerException as soon as they
     * reach a field.
     */
    public FetchController() {
    }

    /**
     * Task-role constructor: the four checked arguments must be non-null, and notificationManager
     * is kept in ioHandler, where DownloadListAction finds its NotificationListener.
     */
    public FetchController(FetchConfig fetchConfiguration, TaskHandler taskHandler, Handler handler, FetchHandler fetchHandler, FetchLogger fetchLogger, FetchController notificationManager, DownloadDatabase downloadDatabase) {
        Intrinsics.checkNotNullParameter(fetchConfiguration, "fetchConfiguration");
        Intrinsics.checkNotNullParameter(handler, "uiHandler");
        Intrinsics.checkNotNullParameter(fetchHandler, "fetchHandler");
        Intrinsics.checkNotNullParameter(fetchLogger, "logger");
        this.configuration = fetchConfiguration;
        this.store = taskHandler;
        this.uiHandler = handler;
        this.fetchHandler = fetchHandler;
        this.logger = fetchLogger;
        this.ioHandler = notificationManager;
        this.lock = new Object();
        this.listeners = new LinkedHashSet<>();
        ActiveDownloadsChecker checker = new ActiveDownloadsChecker(this);
        this.runnable = checker;
        // InitAction is posted to the task handler before the active-downloads checker is
        // scheduled.
        taskHandler.post(new InitAction(this, 1));
        // Same guarded scheduling as scheduleDelayed: the checker is scheduled for 300000 ms later
        // only while the task handler is not closed.
        synchronized (taskHandler.lock) {
            if (!taskHandler.closed) {
                taskHandler.handler.postDelayed(checker, 300000L);
            }
        }
    }

    /**
     * View-role constructor: root goes to configuration and the eight children fill the remaining
     * fields in argument order, so for inflateFetchView store holds the icon and runnable the
     * fifth text view.
     */
    public FetchController(ViewGroup root, Object first, Object second, Object third, View fourth, View fifth, View sixth, View seventh, View eighth) {
        this.configuration = root;
        this.store = first;
        this.uiHandler = second;
        this.fetchHandler = third;
        this.logger = fourth;
        this.ioHandler = fifth;
        this.lock = sixth;
        this.listeners = seventh;
        this.runnable = eighth;
    }

    /**
     * Inflates the layout without a parent and resolves the required child views in a fixed order,
     * returning a view-role controller only when all ten lookups succeed.
     */
    public static FetchController inflateFetchView(LayoutInflater inflater) {
        View view = inflater.inflate(2131558695, null, false);
        // missingId always holds the ID about to be looked up, so when a lookup returns null the
        // exception below names that view; a missing icon, for example, leaves missingId at
        // 2131362243.
        int missingId = 2131362242;
        // This text view and the FrameLayout checked last are required but not kept.
        if ((TextView) ViewFinder.findChildViewById(2131362242, view) != null) {
            missingId = 2131362243;
            ImageView icon = (ImageView) ViewFinder.findChildViewById(2131362243, view);
            if (icon != null) {
                missingId = 2131362244;
                TextView firstText = (TextView) ViewFinder.findChildViewById(2131362244, view);
                if (firstText != null) {
                    missingId = 2131362245;
                    TextView secondText = (TextView) ViewFinder.findChildViewById(2131362245, view);
                    if (secondText != null) {
                        missingId = 2131362246;
                        TextView thirdText = (TextView) ViewFinder.findChildViewById(2131362246, view);
                        if (thirdText != null) {
                            missingId = 2131362247;
                            TextView fourthText = (TextView) ViewFinder.findChildViewById(2131362247, view);
                            if (fourthText != null) {
                                missingId = 2131362248;
                                LinearLayout firstRow = (LinearLayout) ViewFinder.findChildViewById(2131362248, view);
                                if (firstRow != null) {
                                    missingId = 2131362249;
                                    LinearLayout secondRow = (LinearLayout) ViewFinder.findChildViewById(2131362249, view);
                                    if (secondRow != null) {
                                        missingId = 2131362250;
                                        TextView fifthText = (TextView) ViewFinder.findChildViewById(2131362250, view);
                                        if (fifthText != null) {
                                            missingId = 2131362872;
                                            if ((FrameLayout) ViewFinder.findChildViewById(2131362872, view) != null) {
                                                // The root must be a RelativeLayout, or this cast
                                                // throws ClassCastException.
                                                return new FetchController((RelativeLayout) view, icon, firstText, secondText, thirdText, fourthText,
                                                        firstRow, secondRow, fifthText);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from any failed lookup; getResourceName turns the numeric ID into its resource
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * Same pattern as inflateFetchView for a second layout: the toolbar and empty-state children
     * are wrapped in their bindings, the Button and the last RelativeLayout are only checked, and
     * the root must be a LinearLayout.
     */
    public static FetchController inflateListView(LayoutInflater inflater) {
        View view = inflater.inflate(2131559026, null, false);
        int missingId = 2131363431;
        View toolbarView = ViewFinder.findChildViewById(2131363431, view);
        if (toolbarView != null) {
            ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarView);
            missingId = 2131363445;
            View emptyView = ViewFinder.findChildViewById(2131363445, view);
            if (emptyView != null) {
                EmptyStateBinding emptyStateBinding = EmptyStateBinding.bind(emptyView);
                missingId = 2131363668;
                ImageView firstImage = (ImageView) ViewFinder.findChildViewById(2131363668, view);
                if (firstImage != null) {
                    missingId = 2131363674;
                    EditText editText = (EditText) ViewFinder.findChildViewById(2131363674, view);
                    if (editText != null) {
                        missingId = 2131363675;
                        ImageView secondImage = (ImageView) ViewFinder.findChildViewById(2131363675, view);
                        if (secondImage != null) {
                            missingId = 2131363981;
                            RelativeLayout relativeLayout = (RelativeLayout) ViewFinder.findChildViewById(2131363981, view);
                            if (relativeLayout != null) {
                                missingId = 2131363989;
                                if ((Button) ViewFinder.findChildViewById(2131363989, view) != null) {
                                    missingId = 2131364410;
                                    RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(2131364410, view);
                                    if (recyclerView != null) {
                                        missingId = 2131364412;
                                        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewFinder.findChildViewById(2131364412, view);
                                        if (refreshLayout != null) {
                                            missingId = 2131364461;
                                            if ((RelativeLayout) ViewFinder.findChildViewById(2131364461, view) != null) {
                                                return new FetchController((LinearLayout) view, toolbarBinding, emptyStateBinding, firstImage, editText, secondImage,
                                                        relativeLayout, recyclerView, refreshLayout);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * Registration is deferred: a ListenerAction with kind 1 is posted and adds the listener when
     * the task handler runs it.
     */
    public FetchController addListener(DownloadListenerFragment listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        synchronized (this.lock) {
            ((TaskHandler) this.store).post(new ListenerAction(this, listener, 1));
        }
        return this;
    }

    /**
     * Each call wraps the listener in a new WeakReference, and WeakReference compares by identity,
     * so adding the same listener twice leaves two entries; the map itself does not keep the
     * listener alive.
     */
    public void addGroupListener(int id, DownloadListenerFragment fetchListener) {
        Intrinsics.checkNotNullParameter(fetchListener, "fetchListener");
        synchronized (this.lock) {
            Set set = (Set) ((LinkedHashMap) this.store).get(id);
            // A missing set is created here and stored by the put below; for an existing set the
            // put just writes back the same object.
            if (set == null) {
                set = new LinkedHashSet<>();
            }
            set.add(new WeakReference<>(fetchListener));
            ((LinkedHashMap) this.store).put(id, set);
        }
    }

    /**
     * Empties the four notification-role collections together under lock; in the task or view role
     * these casts throw ClassCastException.
     */
    public void clearAll() {
        synchronized (this.lock) {
            ((LinkedHashMap) this.store).clear();
            ((LinkedHashMap) this.fetchHandler).clear();
            ((ArrayList) this.logger).clear();
            ((LinkedHashMap) this.listeners).clear();
        }
    }

    /**
     * Kind 3 sends the action to DownloadListAction's default branch, so the action must return
     * the list of removed downloads.
     */
    public void executeTask(Function0 action, com.google.firebase.database.collection.a_2 callback) {
        synchronized (this.lock) {
            ((TaskHandler) this.store).post(new DownloadListAction(action, this, callback, 3));
        }
    }

    public FetchController fetchGroupDownloads(int groupId, ResultCallback callback) {
        synchronized (this.lock) {
            ((TaskHandler) this.store).post(new GroupQueryAction(this, groupId, callback, 2));
        }
        return this;
    }

    /**
     * The empty block returns once no other thread is inside a synchronized(lock) section; it does
     * not wait for posted tasks to run.
     */
    public void awaitIdle() {
        synchronized (this.lock) {
        }
    }

    /**
     * For example pause(7) posts kind 2 with ids [7] and an a_2 built with 29, which receives the
     * paused downloads on the UI handler.
     */
    public FetchController pause(int id) {
        List ids = CollectionsKt.listOf(id);
        com.google.firebase.database.collection.a_2 callback = new com.google.firebase.database.collection.a_2(29);
        synchronized (this.lock) {
            ((TaskHandler) this.store).post(new DownloadListAction(ids, this, callback, 2));
        }
        return this;
    }

    /**
     * Unlike pause and resume, deletion goes through executeTask: ControllerAction with kind 1 and
     * the ids is the function whose returned list DownloadListAction announces with onRemoved.
     */
    public FetchController delete(int id) {
        List ids = CollectionsKt.listOf(id);
        com.google.firebase.database.collection.a_2 callback = new com.google.firebase.database.collection.a_2(27);
        executeTask(new ControllerAction(1, this, ids), callback);
        return this;
    }

    public FetchController removeListener(DownloadListenerFragment listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        synchronized (this.lock) {
            ((TaskHandler) this.store).post(new ListenerAction(this, listener, 0));
        }
        return this;
    }

    public void removeFetchListener(int id, DownloadListener fetchListener) {
        Intrinsics.checkNotNullParameter(fetchListener, "fetchListener");
        synchronized (this.lock) {
            // An id with no set leaves the iterator null, so the loop below is skipped.
            Set set = (Set) ((LinkedHashMap) this.store).get(id);
            Iterator it = null;
            if (set != null) {
                it = set.iterator();
            }
            // Remove only the first matching reference
            if (it != null) {
                // Cleared references return null from get() and never match the non-null listener,
                // so they stay in the set, and so does a set left empty.
                while (it.hasNext()) {
                    if (Intrinsics.areEqual(((WeakReference) it.next()).get(), fetchListener)) {
                        it.remove();
                        break;
                    }
                }
            }
        }
    }

    /**
     * Posts kind 0, which resumes the download and reports it as both queued and resumed; the a_2
     * built with 28 receives the result.
     */
    public FetchController resume(int id) {
        List ids = CollectionsKt.listOf(id);
        com.google.firebase.database.collection.a_2 callback = new com.google.firebase.database.collection.a_2(28);
        synchronized (this.lock) {
            ((TaskHandler) this.store).post(new DownloadListAction(ids, this, callback, 0));
        }
        return this;
    }

    /**
     * The ControllerAction is posted directly rather than through executeTask, so
     * DownloadListAction's onRemoved notifications and callback do not run for it.
     */
    public FetchController removeDownload(DownloadQuery query) {
        synchronized (this.lock) {
            ((TaskHandler) this.store).post(new ControllerAction(0, this, query));
        }
        return this;
    }
}
