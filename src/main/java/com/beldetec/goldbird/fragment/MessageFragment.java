/*
 * Shows the user's private chat conversations as a list. The list refreshes when the fragment is
 * shown again, when any message arrives and after a conversation is deleted. initData asks RongIM
 * for the conversation list and either creates the adapter or gives it the new list. Each row's
 * holder first fills name and avatar from the LitePal cache, then requests fresh user info over
 * Retrofit, which it writes back to the cache. Rows are swipeable, and the fragment receives every
 * row's swipe events, closing other open rows through a shared list of rows it knows are open.
 */
package com.beldetec.goldbird.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.beldetec.goldbird.BaseFragment;
import com.beldetec.goldbird.R;
import com.beldetec.goldbird.activity.chat.ChatWithFriendsActivity;
import com.beldetec.goldbird.http.ApiService;
import com.beldetec.goldbird.http.OnHttpResultListener;
import com.beldetec.goldbird.http.RetrofitClient;
import com.beldetec.goldbird.http.bean.HttpResult;
import com.beldetec.goldbird.http.bean.user.UserInfoBean;
import com.beldetec.goldbird.http.request_bean.HttpRequest;
import com.beldetec.goldbird.http.request_bean.user.GetUserInfoByIdRequestBean;
import com.beldetec.goldbird.intent.ChatIntent;
import com.beldetec.goldbird.utils.DateUtil;
import com.beldetec.goldbird.view.SwipeView;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

import retrofit2.Call;

public class MessageFragment extends BaseFragment implements AdapterView.OnItemClickListener,
        SwipeView.OnSwipeStatusChangeListener {
    @BindView(R.id.listView)
    ListView listView;

    private MyAdapter adapter = null;
    /**
     * Rows currently swiped open. onOpen and onClose keep it in step with the rows, and
     * closeAllSwipeView empties it.
     */
    private ArrayList<SwipeView> unClosedSwipeViews = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void initView() {
        setTitle("消息");
        // The receive listener is set on RongIM globally, so onDestroy clears it. Any incoming
        // message reloads the whole conversation list rather than updating a single row.
        RongIM.setOnReceiveMessageListener(new RongIMClient.OnReceiveMessageListener() {
            @Override
            public boolean onReceived(Message message, int i) {
                initData();
                return false;
            }
        });
        // Created here so it exists before any row can report a swipe event.
        unClosedSwipeViews = new ArrayList<>();
    }

    @Override
    public void initData() {
        RongIM.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                // The first result creates and attaches the adapter; later results only replace
                // its list and notify the ListView.
                if (MessageFragment.this.adapter == null) {
                    MessageFragment.this.adapter = new MyAdapter(conversations);
                    listView.setAdapter(MessageFragment.this.adapter);
                } else {
                    MessageFragment.this.adapter.setConversations(conversations);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        }, Conversation.ConversationType.PRIVATE);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Refetch when the fragment becomes visible again, since conversations may have changed
        // while it was hidden.
        if (!hidden) {
            initData();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public void onClose(SwipeView swipeView) {
        unClosedSwipeViews.remove(swipeView);
    }

    @Override
    public void onOpen(SwipeView swipeView) {
        // Opening an untracked row first closes every tracked row. For example, with row A open
        // and row B opened, A is closed, the list is cleared, and it then holds only B. A row that
        // is already tracked is left as it is.
        if (!unClosedSwipeViews.contains(swipeView)) {
            closeAllSwipeView();
            unClosedSwipeViews.add(swipeView);
        }
    }

    @Override
    public void onSwiping(SwipeView swipeView) {
        // A swipe starting on an untracked row closes the open rows at once, before that row
        // reaches onOpen.
        if (!unClosedSwipeViews.contains(swipeView)) {
            closeAllSwipeView();
        }
    }

    /**
     * Closes each tracked row, then empties the list so later onOpen and onSwiping checks start
     * from no open rows.
     */
    private void closeAllSwipeView() {
        for (SwipeView view : unClosedSwipeViews) {
            view.close();
        }
        unClosedSwipeViews.clear();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RongIM.setOnReceiveMessageListener(null);
    }

    @Override
    public int getContentId() {
        return R.layout.fragment_message;
    }

    @Override
    public boolean isBackRefresh() {
        return true;
    }

    public class MyAdapter extends BaseAdapter {
        private List<Conversation> conversations = null;

        public MyAdapter(List<Conversation> conversations) {
            this.conversations = conversations;
        }

        public List<Conversation> getConversations() {
            return conversations;
        }

        public void setConversations(List<Conversation> conversations) {
            this.conversations = conversations;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // A null list counts as empty, so getItem and getView are not reached before the first
            // result sets a list.
            return conversations == null ? 0 : conversations.size();
        }

        @Override
        public Conversation getItem(int i) {
            return conversations.get(i);
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // A new row is inflated only when no recycled view is offered. The holder is stored in
            // the view's tag so a recycled view can reuse its bound fields.
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.item_message_list, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Binding happens on every call because a recycled row may last have shown another
            // conversation.
            holder.setData(getItem(position));

            return convertView;
        }

        class ViewHolder implements OnHttpResultListener<HttpResult<UserInfoBean>> {
            @BindView(R.id.imageView_head)
            ImageView imageViewHead;
            @BindView(R.id.textView_name)
            TextView textViewName;
            @BindView(R.id.textView_time)
            TextView textViewTime;
            @BindView(R.id.textView_content)
            TextView textViewContent;
            @BindView(R.id.swipe_delete)
            TextView textDelete;
            @BindView(R.id.swipeView)
            SwipeView swipeView;
            @BindView(R.id.item_layout)
            View layout;
            // The conversation the row shows now; a reply for an earlier one is not shown.
            private String targetId;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }

            void setData(Conversation conversation) {
                // Set before any request is sent, so onResponse can compare each reply against the
                // conversation shown now.
                targetId = conversation.getTargetId();
                // Show the locally cached user first, then refresh it from the server
                List<UserInfoBean> userInfoBeans = LitePal.where("userId=?", conversation.getTargetId()).find(UserInfoBean.class);

                // With no cached entry, name and avatar are left as they were until the server
                // reply arrives.
                if (!userInfoBeans.isEmpty()) {
                    setUserInfo(userInfoBeans.get(0));
                }

                getUserInfo(conversation);

                textViewTime.setText(DateUtil.getDateStringForMessage(conversation.getReceivedTime()));

                // The preview depends on RongIM's object name. A text message shows its body, the
                // other listed types show a fixed label, and any other type shows a generic label.
                // The cast relies on the text object name always coming with a TextMessage.
                switch (conversation.getObjectName()) {
                    case "RC:TxtMsg":
                        TextMessage textMessage = (TextMessage) conversation.getLatestMessage();
                        textViewContent.setText(textMessage.getContent());
                        break;
                    case "RC:VcMsg":
                    case "RC:HQVCMsg":
                        textViewContent.setText("[语音消息]");
                        break;
                    case "RC:ImgMsg":
                    case "RC:ImgTextMsg":
                        textViewContent.setText("[图片消息]");
                        break;
                    case "RC:FileMsg":
                        textViewContent.setText("[文件消息]");
                        break;
                    case "RC:LBSMsg":
                        textViewContent.setText("[位置消息]");
                        break;
                    case "RC:SightMsg":
                        textViewContent.setText("[视频消息]");
                        break;
                    default:
                        textViewContent.setText("[其他消息]");
                        break;
                }

                // Listeners are rebuilt on each bind so they hold this position's conversation,
                // not the one the recycled row showed before.
                swipeView.setOnSwipeStatusChangeListener(MessageFragment.this);

                textDelete.setOnClickListener(new OnDeleteClickListener(conversation));
                layout.setOnClickListener(new OnLayoutClickListener(conversation));
                layout.setOnLongClickListener(new OnLayoutLongClickListener(swipeView));
            }

            private void setUserInfo(UserInfoBean data) {
                // Only beans not yet stored are written. saveOrUpdate keyed by userId updates an
                // existing cached user instead of adding a second one.
                if (!data.isSaved()) {
                    data.saveOrUpdate("userId=?", String.valueOf(data.getUserId()));
                }
                // The avatar URL is the image base address followed by the user's picture path.
                Picasso.with(context)
                        .load(ApiService.BASE_IMAGE_URL + data.getUserPic())
                        .into(imageViewHead);
                textViewName.setText(data.getName());
            }

            private void getUserInfo(Conversation conversation) {
                GetUserInfoByIdRequestBean requestBean = new GetUserInfoByIdRequestBean();
                // The target id must be numeric, because Integer.parseInt throws on anything else.
                requestBean.setUserId(Integer.parseInt(conversation.getTargetId()));
                // The holder itself is the listener, so the reply comes back to onResponse on this
                // same row.
                RetrofitClient.getInstance().GetUserInfoById(context,
                        new HttpRequest<>(requestBean),
                        this);
            }

            @Override
            public void onResponse(Call<HttpResult<UserInfoBean>> call, HttpResult<UserInfoBean> response) {
                // Server data goes through setUserInfo, which caches it and refreshes the row, if
                // the row still shows that user's conversation.
                if (String.valueOf(response.getData().getUserId()).equals(targetId))
                    setUserInfo(response.getData());
            }

            @Override
            public boolean onFailure(Call<HttpResult<UserInfoBean>> call, HttpResult<UserInfoBean> response, Throwable t) {
                return true;
            }
        }

        private class OnLayoutClickListener implements View.OnClickListener {
            private Conversation conversation = null;

            public OnLayoutClickListener(Conversation conversation) {
                this.conversation = conversation;
            }

            @Override
            public void onClick(View view) {
                ChatIntent intent = new ChatIntent();
                // The chat screen receives the conversation's target id as a numeric user id.
                intent.setUserId(Integer.parseInt(conversation.getTargetId()));
                goActivity(ChatWithFriendsActivity.class, intent);
            }
        }

        private class OnLayoutLongClickListener implements View.OnLongClickListener {
            private SwipeView swipeView = null;

            public OnLayoutLongClickListener(SwipeView swipeView) {
                this.swipeView = swipeView;
            }

            @Override
            public boolean onLongClick(View view) {
                // A long press opens the delete action. Returning true consumes the event, so the
                // plain click that opens the chat does not also fire.
                swipeView.open();
                return true;
            }
        }

        private class OnDeleteClickListener implements View.OnClickListener {
            private Conversation conversation = null;

            public OnDeleteClickListener(Conversation conversation) {
                this.conversation = conversation;
            }

            @Override
            public void onClick(View view) {
                // On success, every tracked open row is closed, including the deleted row, and the
                // list is reloaded without that conversation.
                RongIM.getInstance().removeConversation(Conversation.ConversationType.PRIVATE, conversation.getTargetId(), new RongIMClient.ResultCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        closeAllSwipeView();
                        initData();
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {

                    }
                });
            }
        }
    }
}
