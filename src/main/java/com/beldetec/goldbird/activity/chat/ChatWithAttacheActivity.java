/*
 * A private chat screen with an attache. It reads a ChatIntent from the extra key obj, uses its
 * user name as the title, and embeds the io.rong.imkit ConversationFragment aimed at that user's
 * id. initData builds the conversation URI from mTargetId and mConversationType, which initView
 * sets, so initView has to run first. The phone icon in the action slot dials the attache's mobile
 * number through TelUtil.
 */
package com.beldetec.goldbird.activity.chat;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.beldetec.goldbird.BaseActivity;
import com.beldetec.goldbird.R;
import com.beldetec.goldbird.activity.member.MemberListForAttacheActivity;
import com.beldetec.goldbird.http.bean.member_service.GetAttachesBean;
import com.beldetec.goldbird.intent.ChatIntent;
import com.beldetec.goldbird.utils.TelUtil;

import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imlib.model.Conversation;

public class ChatWithAttacheActivity extends BaseActivity {
    @BindView(R.id.linearLayout_member)
    LinearLayout linearLayout_member;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Set in initView from the launching intent; later read by action and by the member-list
     * click.
     */
    private ChatIntent chatIntent = null;
    private GetAttachesBean getAttachesBean = null;
    private String mTargetId;
    private Conversation.ConversationType mConversationType;

    @Override
    public void initView() {
        setActionImage(R.drawable.ic_item_tel);
        // The launching intent must carry a ChatIntent under obj; the title, target id and phone
        // number all come from it.
        chatIntent = (ChatIntent) getIntent().getSerializableExtra("obj");
        setTitle(chatIntent.getUserName());
        getAttachesBean = chatIntent.getGetAttachesBean();

        // The numeric user id becomes the conversation's target id as a string.
        mTargetId = String.valueOf(chatIntent.getUserId());
        mConversationType = Conversation.ConversationType.PRIVATE;

        linearLayout_member.setVisibility(View.GONE);

    }

    @Override
    public void action(View view) {
        super.action(view);
        TelUtil.goTel(context, getAttachesBean.getMobile());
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
        transaction.commit();
    }

    @Override
    public int getContentId() {
        return R.layout.activity_chat_with_attache;
    }

    @Override
    public boolean isBackRefresh() {
        return false;
    }

    @OnClick(R.id.textView_member)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.textView_member:
                // Opens the attache's member list and passes the same ChatIntent on.
                goActivity(MemberListForAttacheActivity.class, chatIntent);
                break;
        }
    }
}
