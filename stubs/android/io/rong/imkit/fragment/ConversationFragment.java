// Stand-in for the Rong Cloud IM kit: the chat screen of one private conversation (its messages, a
// text box and a Send button), built in code; kept to the members this app calls.
package io.rong.imkit.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

/**
 * Shows the connected user's messages with the uri's targetId, each as "sender name: text", and
 * sends the typed text to that target. It redraws whenever the IM store or the user-info cache
 * changes.
 */
public class ConversationFragment extends Fragment {

    private static final String ARG_URI = "uri";

    private String targetId;
    private ScrollView scrollView;
    private LinearLayout messageList;
    private EditText editText;

    private final Runnable refresher = new Runnable() {
        @Override
        public void run() {
            refresh();
        }
    };

    /** uri: rong://<package>/conversation/private?targetId=<id> */
    public void setUri(Uri uri) {
        Bundle args = new Bundle();
        args.putString(ARG_URI, uri.toString());
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        String uri = getArguments() != null ? getArguments().getString(ARG_URI) : null;
        // Only the targetId query parameter is read, and the conversation type in the uri path is
        // ignored, whereas Rong Cloud's fragment takes the conversation type from that path; here
        // every uri shows the private conversation with that target.
        targetId = uri != null ? Uri.parse(uri).getQueryParameter("targetId") : null;

        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);

        scrollView = new ScrollView(context);
        messageList = new LinearLayout(context);
        messageList.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(messageList);
        root.addView(scrollView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        LinearLayout inputRow = new LinearLayout(context);
        inputRow.setOrientation(LinearLayout.HORIZONTAL);
        editText = new EditText(context);
        inputRow.addView(editText, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        Button send = new Button(context);
        send.setText("Send");
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                send();
            }
        });
        inputRow.addView(send);
        root.addView(inputRow, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        RongIM.getInstance().addChangeListener(refresher);
        refresh();
        return root;
    }

    @Override
    public void onDestroyView() {
        RongIM.getInstance().removeChangeListener(refresher);
        messageList = null;
        super.onDestroyView();
    }

    private void send() {
        String text = editText.getText().toString();
        if (targetId == null || text.trim().isEmpty()) {
            return;
        }
        // Nothing is sent while no user is connected; the text stays in the box.
        if (RongIM.getInstance().sendMessage(targetId, TextMessage.obtain(text)) != null) {
            editText.setText("");
            refresh();
        }
    }

    private void refresh() {
        if (messageList == null) {
            return;
        }
        messageList.removeAllViews();
        if (targetId == null) {
            return;
        }
        for (Message message : RongIM.getInstance().getMessages(targetId)) {
            TextView textView = new TextView(messageList.getContext());
            textView.setText(nameOf(message.getSenderUserId()) + ": "
                    + ((TextMessage) message.getContent()).getContent());
            messageList.addView(textView);
        }
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.fullScroll(View.FOCUS_DOWN);
            }
        });
    }

    private String nameOf(String userId) {
        UserInfo userInfo = RongIM.getInstance().getUserInfo(userId);
        return userInfo != null && userInfo.getName() != null ? userInfo.getName() : userId;
    }
}
