/*
 * Lists the question text of each doubt for one course and exam. The view model's doubts are
 * observed, and each update rebuilds the list's adapter; listenToDoubts then starts with the
 * intent's courseId and examName.
 */
package com.appx.core.activity;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.appx.core.R;
import com.appx.core.viewmodel.DoubtsViewModel;

import java.util.ArrayList;
import java.util.List;

/** A course's doubts of one exam ("examName" extra); opened from a type 13 push with courseId and isFolder. */
public class DoubtActivity extends CustomAppCompatActivity {
    public ListView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        list = new ListView(this);
        setContentView(list);
        DoubtsViewModel model = new ViewModelProvider(this).get(DoubtsViewModel.class);
        model.doubts.observe(this, doubts -> {
            List<String> questions = new ArrayList<>();
            // A null update is treated as a load failure: a toast is shown, and the empty list
            // below clears any old rows.
            if (doubts == null) {
                Toast.makeText(this, R.string.error_loading_data, Toast.LENGTH_SHORT).show();
            } else {
                doubts.forEach(doubt -> questions.add(doubt.getQuestion()));
            }
            list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, questions));
        });
        String exam = getIntent().getStringExtra("examName");
        // A missing examName becomes an empty string, while courseId is passed as it is, null
        // included.
        model.listenToDoubts(getIntent().getStringExtra("courseId"), exam == null ? "" : exam);
    }
}
