package chatbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.devlomi.record_view.RecordButton;
import com.stfalcon.chatkit.messages.MessageInput;
import pl.droidsonroids.gif.GifImageView;

import com.appx.core.R;

public final class FragmentChatBinding {
    public final LinearLayout root;
    public final MessageInput messageInput;
    public final GifImageView recordingGif;
    public final RecordButton recordButton;

    private FragmentChatBinding(View view) {
        root = (LinearLayout) view;
        messageInput = view.findViewById(R.id.message_input);
        recordingGif = view.findViewById(R.id.recording_gif);
        recordButton = view.findViewById(R.id.record_button);
    }

    public static FragmentChatBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_chat, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return new FragmentChatBinding(view);
    }
}
