// Stand-in for the Rong Cloud IM kit: private text conversations kept in this process on this
// device (no IM server); kept to the members this app calls plus what the ConversationFragment
// stand-in needs.
package io.rong.imkit;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

/**
 * Tokens have the form "rc-" + userId; connect with one makes that user the connected user. A message
 * sent by A to B lands in A's conversation with B and in B's conversation with A. B's receive
 * listener hears of it at once if B is connected, else when B next connects. Every callback and
 * listener runs on the main looper.
 */
public class RongIM {

    private static final String TOKEN_PREFIX = "rc-";
    private static final String TEXT_OBJECT_NAME = "RC:TxtMsg";

    private static final RongIM instance = new RongIM();
    private static final Object lock = new Object();

    private static Context context;
    private static String appKey;
    private static UserInfoProvider userInfoProvider;
    private static boolean cacheUserInfo;
    private static volatile RongIMClient.OnReceiveMessageListener receiveListener;
    private static final List<Runnable> changeListeners = new CopyOnWriteArrayList<>();

    private static String currentUserId;
    /** owner id -> target id -> messages; the conversation that changed last comes last. */
    private static final Map<String, LinkedHashMap<String, List<Message>>> conversations = new HashMap<>();
    /** owner id -> messages received while the owner was not connected. */
    private static final Map<String, List<Message>> undelivered = new HashMap<>();
    private static final Map<String, UserInfo> userInfoCache = new HashMap<>();
    /** User ids the provider has been asked about. */
    private static final Set<String> asked = new HashSet<>();

    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }

    private RongIM() {
    }

    /** Starts this process's IM session: nothing stored, nobody connected. */
    public static void init(Context context, String appKey) {
        synchronized (lock) {
            RongIM.context = context;
            RongIM.appKey = appKey;
            currentUserId = null;
            conversations.clear();
            undelivered.clear();
            userInfoCache.clear();
            asked.clear();
        }
    }

    public static RongIM getInstance() {
        return instance;
    }

    public static void setUserInfoProvider(UserInfoProvider provider, boolean isCacheUserInfo) {
        synchronized (lock) {
            userInfoProvider = provider;
            cacheUserInfo = isCacheUserInfo;
        }
    }

    public static void setOnReceiveMessageListener(RongIMClient.OnReceiveMessageListener listener) {
        receiveListener = listener;
    }

    /**
     * A token is accepted by its form alone, with no server involved, unlike Rong Cloud, whose
     * tokens are issued and checked by its server. For example, "rc-42" connects user 42, while
     * "rc-" or null gives onTokenIncorrect; in both cases any previously connected user is no
     * longer connected.
     */
    public static void connect(String token, final RongIMClient.ConnectCallback callback) {
        final String userId = token != null && token.startsWith(TOKEN_PREFIX)
                && token.length() > TOKEN_PREFIX.length() ? token.substring(TOKEN_PREFIX.length()) : null;
        final List<Message> waiting;
        synchronized (lock) {
            currentUserId = userId;
            waiting = userId != null ? undelivered.remove(userId) : null;
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (callback == null) {
                    return;
                }
                if (userId == null) {
                    callback.onTokenIncorrect();
                } else {
                    callback.onSuccess(userId);
                }
            }
        });
        if (waiting != null) {
            for (int i = 0; i < waiting.size(); i++) {
                deliver(waiting.get(i), waiting.size() - 1 - i);
            }
        }
        changed();
    }

    public void logout() {
        synchronized (lock) {
            currentUserId = null;
        }
        changed();
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
        if (userInfo == null || userInfo.getUserId() == null) {
            return;
        }
        synchronized (lock) {
            userInfoCache.put(userInfo.getUserId(), userInfo);
        }
        changed();
    }

    /** The connected user's conversations of those types (all if none given), newest first. */
    public void getConversationList(final RongIMClient.ResultCallback<List<Conversation>> callback,
                                    Conversation.ConversationType... types) {
        final List<Conversation> list = new ArrayList<>();
        synchronized (lock) {
            if (currentUserId == null) {
                postError(callback);
                return;
            }
            List<Conversation.ConversationType> wanted = types == null ? null : Arrays.asList(types);
            LinkedHashMap<String, List<Message>> mine = conversations.get(currentUserId);
            if (mine != null) {
                for (Map.Entry<String, List<Message>> entry : mine.entrySet()) {
                    Message latest = entry.getValue().get(entry.getValue().size() - 1);
                    if (wanted == null || wanted.isEmpty() || wanted.contains(latest.getConversationType())) {
                        list.add(0, new Conversation(entry.getKey(), latest.getContent(), latest.getObjectName(),
                                latest.getSentTime()));
                    }
                }
            }
        }
        postSuccess(callback, list);
    }

    public void removeConversation(Conversation.ConversationType type, String targetId,
                                   final RongIMClient.ResultCallback<Boolean> callback) {
        final boolean removed;
        synchronized (lock) {
            if (currentUserId == null) {
                postError(callback);
                return;
            }
            LinkedHashMap<String, List<Message>> mine = conversations.get(currentUserId);
            List<Message> messages = mine != null ? mine.get(targetId) : null;
            removed = messages != null && messages.get(0).getConversationType() == type;
            if (removed) {
                mine.remove(targetId);
            }
        }
        postSuccess(callback, removed);
        if (removed) {
            changed();
        }
    }

    /** For ConversationFragment: the connected user's messages with targetId, oldest first. */
    public List<Message> getMessages(String targetId) {
        synchronized (lock) {
            LinkedHashMap<String, List<Message>> mine = currentUserId != null ? conversations.get(currentUserId) : null;
            List<Message> messages = mine != null ? mine.get(targetId) : null;
            return messages != null ? new ArrayList<>(messages) : new ArrayList<Message>();
        }
    }

    /** For ConversationFragment: sends text from the connected user; null if nobody is connected. */
    public Message sendMessage(String targetId, TextMessage content) {
        Message sent;
        Message received;
        boolean receiverConnected;
        synchronized (lock) {
            if (currentUserId == null || targetId == null) {
                return null;
            }
            long now = System.currentTimeMillis();
            sent = new Message(Conversation.ConversationType.PRIVATE, targetId, currentUserId,
                    TEXT_OBJECT_NAME, content, now);
            add(currentUserId, sent);
            receiverConnected = targetId.equals(currentUserId);
            if (receiverConnected) {
                received = sent;
            } else {
                received = new Message(Conversation.ConversationType.PRIVATE, currentUserId, currentUserId,
                        TEXT_OBJECT_NAME, content, now);
                add(targetId, received);
                List<Message> waiting = undelivered.get(targetId);
                if (waiting == null) {
                    waiting = new ArrayList<>();
                    undelivered.put(targetId, waiting);
                }
                waiting.add(received);
            }
        }
        if (receiverConnected) {
            deliver(received, 0);
        }
        changed();
        return sent;
    }

    /** For ConversationFragment: the cached info of userId, else what the provider gives once. */
    public UserInfo getUserInfo(String userId) {
        UserInfoProvider provider;
        synchronized (lock) {
            UserInfo cached = userInfoCache.get(userId);
            if (cached != null || userInfoProvider == null || !asked.add(userId)) {
                return cached;
            }
            provider = userInfoProvider;
        }
        UserInfo userInfo = provider.getUserInfo(userId);
        if (userInfo != null && cacheUserInfo) {
            synchronized (lock) {
                userInfoCache.put(userId, userInfo);
            }
        }
        return userInfo;
    }

    /** For ConversationFragment: run (on the main looper) after any change of messages, users or login. */
    public void addChangeListener(Runnable listener) {
        changeListeners.add(listener);
    }

    public void removeChangeListener(Runnable listener) {
        changeListeners.remove(listener);
    }

    /** Adds the message to its owner's conversation with message.getTargetId(), moving it last. */
    private static void add(String ownerId, Message message) {
        LinkedHashMap<String, List<Message>> mine = conversations.get(ownerId);
        if (mine == null) {
            mine = new LinkedHashMap<>();
            conversations.put(ownerId, mine);
        }
        List<Message> messages = mine.remove(message.getTargetId());
        if (messages == null) {
            messages = new ArrayList<>();
        }
        messages.add(message);
        mine.put(message.getTargetId(), messages);
    }

    private static void deliver(final Message message, final int left) {
        post(new Runnable() {
            @Override
            public void run() {
                RongIMClient.OnReceiveMessageListener listener = receiveListener;
                if (listener != null) {
                    listener.onReceived(message, left);
                }
            }
        });
    }

    private static void changed() {
        post(new Runnable() {
            @Override
            public void run() {
                for (Runnable listener : changeListeners) {
                    listener.run();
                }
            }
        });
    }

    private static <T> void postSuccess(final RongIMClient.ResultCallback<T> callback, final T result) {
        post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onSuccess(result);
                }
            }
        });
    }

    private static void postError(final RongIMClient.ResultCallback<?> callback) {
        post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onError(RongIMClient.ErrorCode.NOT_CONNECTED);
                }
            }
        });
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
