package com.appx.core.activity;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.appx.core.R;
import com.appx.core.model.AUUIChatModel;
import com.appx.core.utils.AdminChatIncomingMessageViewHolder;
import com.appx.core.utils.AdminChatOutgoingMessageViewHolder;
import com.appx.core.utils.UserSession;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.List;

/** Chat with the app's admin ("admin_chat/<user id>" in the realtime database); opened from a type 15 push. */
public class AdminUserChatActivity extends CustomAppCompatActivity implements ValueEventListener {
    public RecyclerView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        setContentView(list);
        FirebaseDatabase.getInstance().getReference("admin_chat/" + UserSession.getInstance().getUserId()).addValueEventListener(this);
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        List<AUUIChatModel> messages = new ArrayList<>();
        for (DataSnapshot child : snapshot.getChildren()) {
            messages.add(child.getValue(AUUIChatModel.class));
        }
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public int getItemViewType(int position) {
                return messages.get(position).isAdmin() ? 0 : 1;
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                FrameLayout row = new FrameLayout(parent.getContext());
                PlayerView player = new PlayerView(parent.getContext());
                player.setId(R.id.exo_player_view);
                row.addView(player);
                return viewType == 0 ? new AdminChatIncomingMessageViewHolder(row) : new AdminChatOutgoingMessageViewHolder(row);
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                if (holder instanceof AdminChatIncomingMessageViewHolder) {
                    ((AdminChatIncomingMessageViewHolder) holder).bind(messages.get(position));
                } else {
                    ((AdminChatOutgoingMessageViewHolder) holder).bind(messages.get(position));
                }
            }

            @Override
            public int getItemCount() {
                return messages.size();
            }
        });
    }

    @Override
    public void onCancelled(DatabaseError error) {
        Toast.makeText(this, R.string.error_loading_data, Toast.LENGTH_SHORT).show();
    }
}
