package com.appx.core.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.notification.marketing.LeaderboardBinding;

import com.appx.core.model.DoubtsModel;
import com.google.firebase.database.FirebaseDatabase;

import java.util.List;

/** A course's doubts of one exam still awaiting approval, newest first (null when the read is refused). */
public class DoubtsViewModel extends ViewModel {
    public final MutableLiveData<List<DoubtsModel>> doubts = new MutableLiveData<>();

    public void listenToDoubts(String courseId, String examName) {
        FirebaseDatabase.getInstance().getReference("doubts/" + courseId).addValueEventListener(new LeaderboardBinding(19, examName, doubts));
    }
}
