/*
 * A private chat screen with a drugstore. It reads a ChatIntent from the extra key obj, uses its
 * user name as the title, and embeds the io.rong.imkit ConversationFragment aimed at that user's
 * id. The same GetDrugstoresBean supplies the phone number dialled from the action icon and the
 * distance and address shown under the chat. initData reads mTargetId, mConversationType and the
 * drugstore bean, which initView sets, so initView has to run first.
 */
package com.beldetec.goldbird.activity.chat;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.beldetec.goldbird.BaseActivity;
import com.beldetec.goldbird.R;
import com.beldetec.goldbird.http.bean.member_service.GetDrugstoresBean;
import com.beldetec.goldbird.intent.ChatIntent;
import com.beldetec.goldbird.utils.TelUtil;

import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imlib.model.Conversation;

public class ChatWithDrugstoreActivity extends BaseActivity {
    @BindView(R.id.textView_distance)
    TextView textViewDistance;
    @BindView(R.id.textView_address)
    TextView textViewAddress;

    /**
     * Set in initView from the launching intent.
     */
    private ChatIntent chatIntent = null;
    private GetDrugstoresBean getDrugstoresBean = null;
    private String mTargetId;
    private Conversation.ConversationType mConversationType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setActionImage(R.drawable.ic_item_tel);
        // The launching intent must carry a ChatIntent under obj; the title, target id and
        // drugstore bean all come from it.
        chatIntent = (ChatIntent) getIntent().getSerializableExtra("obj");
        setTitle(chatIntent.getUserName());
        getDrugstoresBean = chatIntent.getGetDrugstoresBean();

        mTargetId = String.valueOf(chatIntent.getUserId());
        mConversationType = Conversation.ConversationType.PRIVATE;

    }

    @Override
    public void action(View view) {
        super.action(view);
        // Dials the store's telephone number, not a mobile number, through TelUtil.
        TelUtil.goTel(context, getDrugstoresBean.getTelephone());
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

        // Appends km to the distance as String.valueOf prints it; the value itself is not rounded
        // or converted.
        textViewDistance.setText(String.valueOf(getDrugstoresBean.getDistance()) + "km");
        textViewAddress.setText(getDrugstoresBean.getAddress());
    }
    
    @Override
    public int getContentId() {
        return R.layout.activity_chat_with_drugstore;
    }
    
    @Override
    public boolean isBackRefresh() {
        return false;
    }
    
    @OnClick(R.id.linearLayout_address)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linearLayout_address:
                break;
        }
    }
}
