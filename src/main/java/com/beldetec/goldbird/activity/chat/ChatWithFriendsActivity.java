package com.beldetec.goldbird.activity.chat;

import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentTransaction;

import com.beldetec.goldbird.BaseActivity;
import com.beldetec.goldbird.R;
import com.beldetec.goldbird.http.OnHttpResultListener;
import com.beldetec.goldbird.http.RetrofitClient;
import com.beldetec.goldbird.http.bean.HttpResult;
import com.beldetec.goldbird.http.request_bean.HttpRequest;
import com.beldetec.goldbird.http.request_bean.relation.DeleteFriendRequestBean;
import com.beldetec.goldbird.intent.ChatIntent;

import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imlib.model.Conversation;

import retrofit2.Call;

/**
 * Private chat with a friend. The action text "删除好友" asks for confirmation, removes the friend and
 * closes the screen.
 */
public class ChatWithFriendsActivity extends BaseActivity {

    /**
     * Kept after initView because the delete request reads the friend's user id from it again.
     */
    private ChatIntent chatIntent = null;
    private String mTargetId;
    private Conversation.ConversationType mConversationType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setActionText("删除好友");
        // The "obj" extra must be a ChatIntent. initData reads mTargetId and mConversationType set
        // here, so this must run before it.
        chatIntent = (ChatIntent) getIntent().getSerializableExtra("obj");
        setTitle(chatIntent.getUserName());

        // The numeric user id becomes its decimal text for the URI query. For example, an id of 42
        // gives targetId=42.
        mTargetId = String.valueOf(chatIntent.getUserId());
        mConversationType = Conversation.ConversationType.PRIVATE;
    }

    @Override
    public void action(View view) {
        super.action(view);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("提示");
        builder.setMessage("确定要删除该好友吗？");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                DeleteFriendRequestBean deleteFriendRequestBean = new DeleteFriendRequestBean();
                // The id comes from the same ChatIntent that opened the conversation, so the
                // friend removed is the one on screen.
                deleteFriendRequestBean.setFriendUserId(chatIntent.getUserId());
                RetrofitClient.getInstance().DeleteFriend(context, new HttpRequest<>(deleteFriendRequestBean), new OnHttpResultListener<HttpResult<Object>>() {
                    @Override
                    public void onResponse(Call<HttpResult<Object>> call, HttpResult<Object> response) {
                        Toast.makeText(context, "删除好友成功", Toast.LENGTH_SHORT).show();
                        finish();
                    }

                    @Override
                    public boolean onFailure(Call<HttpResult<Object>> call, HttpResult<Object> response, Throwable t) {
                        return false;
                    }
                });
            }
        });
        // A null listener makes the cancel button just dismiss the dialog without sending
        // anything.
        builder.setNegativeButton("取消", null);
        builder.show();
    }

    @Override
    public void initData() {
        ConversationFragment fragment = new ConversationFragment();

        Uri uri = Uri.parse("rong://" + getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation").appendPath(mConversationType.getName().toLowerCase())
                .appendQueryParameter("targetId", mTargetId).build();

        fragment.setUri(uri);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.rong_content, fragment);
        // commit only schedules the transaction, so the fragment is attached after the current
        // main-thread work finishes.
        transaction.commit();
    }

    @Override
    public int getContentId() {
        return R.layout.activity_chat_with_friends;
    }

    @Override
    public boolean isBackRefresh() {
        return false;
    }
}
