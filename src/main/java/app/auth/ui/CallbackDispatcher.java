/*
 * Lets one class serve as the listener for many unrelated callbacks: spinner selections, plan
 * choices, PDF errors, animator cancellation, swipe refresh, player analytics events and upload
 * critical sections. Each instance captures an integer type and two objects. Each interface method
 * casts those objects to what its variant expects and forwards them along with the callback
 * arguments. Only onItemSelected, invoke, j and selectedPlan switch on type; the other callbacks
 * ignore it. A type that does not match the pairing of objects fails with a ClassCastException
 * when the callback fires, not when the instance is built.
 */
package app.auth.ui;

import android.animation.Animator;
import android.net.Uri;
import android.util.Log;

import androidx.fragment.app.j0_2;

import cancellation.CancelCallback;
import com.appx.core.activity.CategorizedCourseActivity;
import com.appx.core.activity.CourseActivity;
import com.appx.core.activity.CustomExoPlayerActivity;
import com.appx.core.activity.ExampurStyleCourseActivity;
import com.appx.core.activity.Exo2Activity;
import com.appx.core.activity.ExoActivity;
import com.appx.core.activity.InstantDoubtsAnswerActivity;
import com.appx.core.activity.MainActivity;
import com.appx.core.activity.NewStreamingActivity;
import com.appx.core.activity.PdfViewerActivity;
import com.appx.core.activity.PlayerRecordYoutube2Activity;
import com.appx.core.activity.StreamingActivity;
import com.appx.core.activity.YoutubePlayer2Activity;
import com.appx.core.adapter.PlanSelectionListener;
import com.appx.core.fragment.CourseListFragment;
import com.appx.core.fragment.PlanSelectionFragment;
import com.appx.core.model.CourseModel;
import com.appx.core.model.CourseSubscriptionModel;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.util.FlagSet;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.video.VideoSize;
import com.google.gson.Gson;
import com.jaredrummler.materialspinner.MaterialSpinner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pdf.ErrorListener;
import spinner.SpinnerItemListener;

public final class CallbackDispatcher
        implements SpinnerItemListener,
                PlanSelectionListener,
                ErrorListener,
                CancelCallback,
                androidx.swiperefreshlayout.widget.i,
                SynchronizationGuard.CriticalSection,
                ListenerSet.IterationFinishedEvent,
                ListenerSet.Event {

    // Selects which callback variant this instance dispatches to.
    public final int type;
    /**
     * First captured object. Its role depends on type: for spinner type 4 it is the list of items,
     * while for types 7, 15 and 16 it is the activity and the list moves to second.
     */
    public final Object first;
    /**
     * Second captured object, the partner of first. It is cast only when a callback runs, and in a
     * few branches (types 12 and 25) it is passed on uncast.
     */
    public final Object second;

    /**
     * Stores the three values without checks, so a wrong pairing or a null surfaces only inside
     * the callback that uses it.
     */
    public CallbackDispatcher(int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onItemSelected(MaterialSpinner materialSpinner, int position, long id, Object item) {
        // Cases 9, 10, 13 and 14 share the default branch. Any unlisted value also takes that
        // branch, such as a plan-selection type like 2 or 3, and there it casts first to
        // ArrayList.
        switch (this.type) {
            case 4:
                CustomExoPlayerActivity.onSpinnerItemSelected((ArrayList) this.first, (CustomExoPlayerActivity) this.second, materialSpinner, position, id, (String) item);
                return;
            case 6:
                Exo2Activity.onSpinnerItemSelected((ArrayList) this.first, (Exo2Activity) this.second, materialSpinner, position, id, (String) item);
                return;
            case 7:
                // Activity-first argument order, unlike the list-first order of types 4, 6, 8 and
                // 11.
                ExoActivity.onSpinnerItemSelected((ExoActivity) this.first, (ArrayList) this.second, materialSpinner, position, id, (String) item);
                return;
            case 8:
                InstantDoubtsAnswerActivity.onSpinnerItemSelected((ArrayList) this.first, (InstantDoubtsAnswerActivity) this.second, materialSpinner, position, id, (String) item);
                return;
            case 9:
            case 10:
            case 13:
            case 14:
            default:
                YoutubePlayer2Activity.onSpinnerItemSelected((ArrayList) this.first, (YoutubePlayer2Activity) this.second, materialSpinner, position, id, (String) item);
                return;
            case 11:
                NewStreamingActivity.onSpinnerItemSelected((ArrayList) this.first, (NewStreamingActivity) this.second, materialSpinner, position, id, (String) item);
                return;
            case 12:
                // Unlike the other branches, this one treats first as a plain List and forwards
                // item without casting it to String.
                NewStreamingActivity.onListSpinnerItemSelected((List) this.first, (NewStreamingActivity) this.second, materialSpinner, position, id, item);
                return;
            case 15:
                PlayerRecordYoutube2Activity.onSpinnerItemSelected((PlayerRecordYoutube2Activity) this.first, (ArrayList) this.second, materialSpinner, position, id, (String) item);
                return;
            case 16:
                StreamingActivity.onSpinnerItemSelected((StreamingActivity) this.first, (ArrayList) this.second, materialSpinner, position, id, (String) item);
                return;
        }
    }

    @Override
    public final void d() {
        // Rebuilds the stacked course list using the fragment's own view model, listener and
        // current course id, with second as the String argument. It throws if currentCourse is
        // null.
        CourseListFragment courseListFragment = (CourseListFragment) this.first;
        courseListFragment.courseViewModel.fetchStackedCourses(courseListFragment.courseListener, (String) this.second, courseListFragment.currentCourse.getId());
    }

    /**
     * Ends the animator at once on cancel; the operation is only turned into a string when verbose
     * logging is enabled.
     */
    @Override
    public final void onCancel() {
        // The cast comes before end(), so a mismatched second throws before the animator is ended.
        j0_2 operation = (j0_2) this.second;
        ((Animator) this.first).end();
        if (androidx.fragment.app.P_2.J(Log.VERBOSE)) {
            operation.toString();
        }
    }

    @Override
    public final void g(Object rawListener, FlagSet flagSet) {
        AnalyticsListener analyticsListener = (AnalyticsListener) rawListener;
        // Wraps the iteration's FlagSet together with the collector's field e into one Events
        // object. It delivers that object with the Player held in second.
        analyticsListener.onEvents((Player) this.second, new AnalyticsListener.Events(flagSet, ((DefaultAnalyticsCollector) this.first).e));
    }

    @Override
    public final void invoke(Object rawListener) {
        AnalyticsListener analyticsListener = (AnalyticsListener) rawListener;
        // Types 23 to 28 are matched explicitly. Any other value, for example 29, reaches
        // onTracksChanged and needs second to be Tracks.
        switch (this.type) {
            case 23:
                analyticsListener.f((AnalyticsListener.EventTime) this.first, (Exception) this.second);
                return;
            case 24:
                AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) this.first;
                VideoSize videoSize = (VideoSize) this.second;
                analyticsListener.onVideoSizeChanged(eventTime, videoSize);
                int videoDimension = videoSize.a;
                return;
            case 25:
                // Type 25 is the variant built by the three-argument constructor, and second goes
                // through uncast.
                analyticsListener.y((AnalyticsListener.EventTime) this.first, this.second);
                return;
            case 26:
                analyticsListener.onPlaybackParametersChanged((AnalyticsListener.EventTime) this.first, (PlaybackParameters) this.second);
                return;
            case 27:
                analyticsListener.M((AnalyticsListener.EventTime) this.first, (DecoderCounters) this.second);
                return;
            case 28:
                analyticsListener.e((AnalyticsListener.EventTime) this.first, (PlaybackException) this.second);
                return;
            default:
                analyticsListener.onTracksChanged((AnalyticsListener.EventTime) this.first, (Tracks) this.second);
                return;
        }
    }

    @Override
    public final Object j() {
        // Type 20 forwards second as an Iterable. Any other type treats second as a map from key
        // to count.
        switch (this.type) {
            case 20:
                ((Uploader) this.first).c.n((Iterable) this.second);
                // CriticalSection needs a result; both branches have none to give, so they return
                // null.
                return null;
            default:
                Uploader uploader = (Uploader) this.first;
                // Reports one dropped-event record per entry with the INVALID_PAYLOD reason. For
                // example, {"k"=3} yields one call with 3 and "k". An empty map reports nothing,
                // and a null count would throw on unboxing.
                for (Map.Entry<String, Integer> entry : ((HashMap<String, Integer>) this.second).entrySet()) {
                    uploader.i.e(entry.getValue().intValue(), LogEventDropped.Reason.INVALID_PAYLOD, entry.getKey());
                }
                return null;
        }
    }

    @Override
    public final void onError(Throwable error) {
        // Ignores type and hands the activity, the document Uri and the error to the activity's
        // handler.
        PdfViewerActivity.onPdfError((PdfViewerActivity) this.first, (Uri) this.second, error);
    }

    @Override
    public final void selectedPlan(CourseSubscriptionModel courseSubscriptionModel) {
        // Only types 2, 3, 5 and 9 route to an activity. The listed spinner types, and anything
        // unlisted, fall through to the PlanSelectionFragment branch.
        switch (this.type) {
            case 2:
                CategorizedCourseActivity.onPlanSelected((CategorizedCourseActivity) this.first, (CourseModel) this.second, courseSubscriptionModel);
                return;
            case 3:
                CourseActivity.onPlanSelected((CourseActivity) this.first, (CourseModel) this.second, courseSubscriptionModel);
                return;
            case 4:
            case 6:
            case 7:
            case 8:
            case 11:
            case 12:
            case 15:
            case 16:
            default:
                PlanSelectionFragment planSelectionFragment = (PlanSelectionFragment) this.first;
                // The dialog is closed first. The chosen plan is then stored as Gson JSON with
                // apply, which updates the in-memory preferences at once, before the course flow
                // continues with the captured CourseModel.
                planSelectionFragment.dialog.dismiss();
                planSelectionFragment.sharedPreferences.edit().putString("COURSE_SELECTED_SUBSCRIPTION_MODEL", new Gson().toJson(courseSubscriptionModel)).apply();
                planSelectionFragment.proceedWithCourse((CourseModel) this.second);
                return;
            case 5:
                ExampurStyleCourseActivity.onPlanSelected((ExampurStyleCourseActivity) this.first, (CourseModel) this.second, courseSubscriptionModel);
                return;
            case 9:
                MainActivity.onPlanSelected((MainActivity) this.first, (CourseModel) this.second, courseSubscriptionModel);
                return;
        }
    }

    /**
     * Fixes type at 25, so invoke routes to the y call with output passed through as second.
     */
    public CallbackDispatcher(AnalyticsListener.EventTime eventTime, Object output, long timestamp) {
        this.type = 25;
        this.first = eventTime;
        this.second = output;
    }
}
