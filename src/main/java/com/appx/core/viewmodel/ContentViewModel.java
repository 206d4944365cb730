/*
 * Turns backend calls into lists of JSON objects for a ListListener. Each fetch method takes a
 * call from AppUtils.getApi() and passes it to deliver, which enqueues it and unpacks the
 * response's "data" array. postYoutubeQuota enqueues its call on its own and reports to no
 * listener.
 */
package com.appx.core.viewmodel;

import androidx.lifecycle.ViewModel;

import com.appx.core.utils.AppUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import x6.Q_2;
import x6.c_2;

/** Fetches the lists behind the course, combo, feed and free-video screens. */
public class ContentViewModel extends ViewModel {

    public void fetchCombos(ListListener listener) {
        deliver(AppUtils.getApi().getCombos(), listener);
    }

    public void fetchAllCoursesByTeacherId(String teacherId, ListListener listener) {
        deliver(AppUtils.getApi().getTeacherCourses(teacherId), listener);
    }

    /** The courses stacked in a folder under a parent course. */
    public void fetchStackedCourses(ListListener listener, String folder, String parentId) {
        deliver(AppUtils.getApi().getFolderCourses(folder, parentId), listener);
    }

    /** One page of current-affair videos, starting at the given offset. */
    public void currentAffairBytes(ListListener listener, int start) {
        deliver(AppUtils.getApi().getCurrentAffairBytes(start), listener);
    }

    public void fetchFeed(ListListener listener) {
        deliver(AppUtils.getApi().getFeed(), listener);
    }

    /** Reports the quota state of a YouTube key ("0" when it is used up). */
    public void postYoutubeQuota(String apiKey, String quota) {
        // Neither the response nor the error is inspected; each path only calls into D6.a_2.
        AppUtils.getApi().postYoutubeQuota(apiKey, quota).enqueue(new x6.f_2<JsonObject>() {
            @Override
            public void onResponse(c_2<JsonObject> call, Q_2<JsonObject> response) {
                D6.a_2.b();
            }

            @Override
            public void onFailure(c_2<JsonObject> call, Throwable error) {
                D6.a_2.c();
            }
        });
    }

    /**
     * Shared by every fetch method. A response whose response.a.c() is false, or whose body
     * response.b is null, goes to onFailed with response.a.d and response.c; any other response
     * goes to onItems.
     */
    static void deliver(c_2<JsonObject> call, ListListener listener) {
        call.enqueue(new x6.f_2<JsonObject>() {
            @Override
            public void onResponse(c_2<JsonObject> call, Q_2<JsonObject> response) {
                if (!response.a.c() || response.b == null) {
                    listener.onFailed(response.a.d, response.c);
                    return;
                }
                List<JsonObject> items = new ArrayList<>();
                JsonElement data = response.b.get("data");
                // A missing or non-array "data" still reaches onItems, as an empty list rather
                // than a failure.
                if (data != null && data.isJsonArray()) {
                    for (JsonElement element : data.getAsJsonArray()) {
                        // Elements that are not objects are skipped, so {"data":[{"id":1},5]}
                        // yields one item.
                        if (element.isJsonObject()) {
                            items.add(element.getAsJsonObject());
                        }
                    }
                }
                listener.onItems(items);
            }

            @Override
            public void onFailure(c_2<JsonObject> call, Throwable error) {
                // Transport failures carry code 0, and String.valueOf turns a null message into
                // the text "null".
                listener.onFailed(0, String.valueOf(error.getMessage()));
            }
        });
    }
}
