package com.appx.core.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;

import app.viewer.ClickDispatcher;

/** A live class the user has not bought (argument "course", its JSON): its name and a buy button. */
public class FragmentLiveClassYoutubeUnpaid extends CustomAppFragment {
    public LiveCourse course;

    /** The course on sale. */
    public static final class LiveCourse {
        String id;
        String course_name;
        String price;

        public String getId() {
            return id;
        }

        public String getCourse_name() {
            return course_name;
        }

        public String getPrice() {
            return price;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        course = new Gson().fromJson(getArguments().getString("course"), LiveCourse.class);
        LinearLayout layout = new LinearLayout(inflater.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView name = new TextView(inflater.getContext());
        name.setText(course.getCourse_name() + " - ₹" + course.getPrice());
        Button buy = new Button(inflater.getContext());
        buy.setText(com.appx.core.R.string.screens_buy_now);
        buy.setOnClickListener(new ClickDispatcher(this, 7));
        layout.addView(name);
        layout.addView(buy);
        return layout;
    }
}
