/*
 * A private chat screen with a doctor. It reads a ChatIntent from the extra key obj, uses its user
 * name as the title, and embeds the io.rong.imkit ConversationFragment aimed at that user's id.
 * initData relies on mTargetId and mConversationType set in initView, so initView has to run
 * first. The text action in the toolbar opens an evaluation dialog for the doctor from the intent.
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
import com.beldetec.goldbird.activity.member.MemberListForDoctorActivity;
import com.beldetec.goldbird.dialog.AddEvaluateDialogFragment;
import com.beldetec.goldbird.http.bean.member_service.GetDoctorsBean;
import com.beldetec.goldbird.intent.ChatIntent;

import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imlib.model.Conversation;

public class ChatWithDoctorActivity extends BaseActivity {
    @BindView(R.id.linearLayout_member)
    LinearLayout linearLayout_member;

    /**
     * Set in initView from the launching intent; also forwarded to the member list.
     */
    private ChatIntent chatIntent = null;
    private GetDoctorsBean getDoctorsBean = null;
    private String mTargetId;
    private Conversation.ConversationType mConversationType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        // The action slot shows text rather than an icon; tapping it calls action below.
        setActionText("评价医生");
        // The launching intent must carry a ChatIntent under obj, or the title and target id
        // cannot be set.
        chatIntent = (ChatIntent) getIntent().getSerializableExtra("obj");
        setTitle(chatIntent.getUserName());
        // The doctor bean is kept so each evaluation dialog knows which doctor it is for.
        getDoctorsBean = chatIntent.getGetDoctorsBean();

        mTargetId = String.valueOf(chatIntent.getUserId());
        mConversationType = Conversation.ConversationType.PRIVATE;

        linearLayout_member.setVisibility(View.GONE);

    }

    @Override
    public void action(View view) {
        super.action(view);
        // Each tap builds a new dialog fragment, gives it the doctor bean and shows it under the
        // tag addEvaluate.
        AddEvaluateDialogFragment addEvaluateDialogFragment = new AddEvaluateDialogFragment();
        addEvaluateDialogFragment.setGetDoctorsBean(getDoctorsBean);
        addEvaluateDialogFragment.show(getSupportFragmentManager(), "addEvaluate");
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
        return R.layout.activity_chat_with_doctor;
    }
    
    @Override
    public boolean isBackRefresh() {
        return false;
    }
    
    @OnClick(R.id.textView_member)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.textView_member:
                // Opens the doctor's member list and passes the same ChatIntent on.
                goActivity(MemberListForDoctorActivity.class, chatIntent);
                break;
        }
    }
}
