package com.appx.core.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import R.CallbackDispatcher;
import chatbinding.FragmentChatBinding;

/** The chat input bar; holding the record button records a voice message, releasing it sends it. */
public class ChatFragment extends CustomAppFragment implements p1.h_2 {
    public FragmentChatBinding binding;
    public p1.f_2 recorderHelper;
    public File recordFile;
    /** The voice messages sent, oldest first. */
    public final List<File> voiceMessages = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentChatBinding.inflate(inflater, container, false);
        recorderHelper = new p1.f_2(this);
        binding.recordButton.setOnRecordListener(new CallbackDispatcher(this, 29));
        return binding.root;
    }

    /** Ends the recording: a cancelled or too-short one is discarded, a finished one is sent. */
    public static void updateInputState(ChatFragment fragment, boolean discard) {
        try {
            fragment.recorderHelper.stop();
        } catch (IOException e) {
            Toast.makeText(fragment.X0(), "Error while recording", Toast.LENGTH_SHORT).show();
            return;
        }
        if (fragment.recordFile == null) {
            return;
        }
        if (discard) {
            fragment.recordFile.delete();
        } else {
            fragment.voiceMessages.add(fragment.recordFile);
        }
        fragment.recordFile = null;
    }
}
