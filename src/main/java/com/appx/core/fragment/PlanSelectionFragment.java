/*
 * Shows a dialog that asks which plan to buy a course with. The course and its plans are read from
 * the arguments' JSON, and each plan is labelled through ItemListAdapter.label. The chosen plan
 * goes to a CallbackDispatcher whose type and receiver depend on the hosting activity.
 */
package com.appx.core.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.appx.core.R;
import com.appx.core.activity.CategorizedCourseActivity;
import com.appx.core.activity.CourseActivity;
import com.appx.core.activity.ExampurStyleCourseActivity;
import com.appx.core.activity.MainActivity;
import com.appx.core.model.CourseModel;
import com.appx.core.model.CourseSubscriptionModel;
import com.google.gson.Gson;

import app.auth.ui.CallbackDispatcher;

/**
 * Asks which plan to buy a course with (arguments "course" and "plans", their JSON); the chosen
 * plan is saved and the course opened.
 */
public class PlanSelectionFragment extends CustomAppFragment {
    public Dialog dialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Gson gson = new Gson();
        // Arguments must be present and hold "course"; a missing bundle throws here.
        CourseModel course = gson.fromJson(getArguments().getString("course"), CourseModel.class);
        // With no "plans" argument the default "[]" gives zero plans, so the dialog opens with no
        // items to pick.
        CourseSubscriptionModel[] plans = gson.fromJson(getArguments().getString("plans", "[]"), CourseSubscriptionModel[].class);
        String[] labels = new String[plans.length];
        for (int index = 0; index < plans.length; index++) {
            // Gson turns a plan into its id and price fields, so a plan with id 7 and price 499 is
            // labelled "7 - ₹499". A plan with a null price gets no price part.
            labels[index] = ItemListAdapter.label(plans[index]);
        }
        // Course screens take the plan themselves (types 2, 3, 5, 9); elsewhere this fragment does (type 0).
        Object host = getActivity();
        int type = host instanceof CategorizedCourseActivity ? 2 : host instanceof CourseActivity ? 3 : host instanceof ExampurStyleCourseActivity ? 5 : host instanceof MainActivity ? 9 : 0;
        // With type 0 this fragment receives the choice, and proceedWithCourse can then be called
        // on it; otherwise the host activity does.
        CallbackDispatcher listener = new CallbackDispatcher(type, type == 0 ? this : host, course);
        dialog = new AlertDialog.Builder(context).setTitle(R.string.screens_choose_plan)
                .setItems(labels, (d, which) -> listener.selectedPlan(plans[which])).create();
        dialog.show();
    }

    /** Opens the course with the plan saved under COURSE_SELECTED_SUBSCRIPTION_MODEL. */
    public void proceedWithCourse(CourseModel course) {
        // Only the course id is passed, under the "courseid" extra.
        startActivity(new Intent(context, CourseActivity.class).putExtra("courseid", course.getId()));
    }
}
