package com.beldetec.goldbird.activity.member;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.beldetec.goldbird.R;
import com.beldetec.goldbird.StubBackend;
import com.beldetec.goldbird.http.ApiService;
import com.beldetec.goldbird.http.RetrofitClient;
import com.beldetec.goldbird.http.request_bean.HttpRequest;
import com.beldetec.goldbird.http.request_bean.bloodglucose.AddBloodGlucoseRecordRequestBean;
import com.beldetec.goldbird.http.request_bean.member_service.BindAttacheRequestBean;
import com.beldetec.goldbird.http.request_bean.member_service.BindDoctorRequestBean;
import com.beldetec.goldbird.intent.ChatIntent;
import com.beldetec.goldbird.utils.SharedPreferencesUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import okhttp3.MultipartBody;

/** Members bound to an attaché or a doctor, and their list screen, for the patient-list tests. */
final class Patients {

    private Patients() {
    }

    /** A new member with that name, bound to attaché (else doctor) proId, with one fasting reading (none if null). */
    static int make(String mobile, String name, boolean attache, int proId, String glucose) throws Exception {
        StubBackend.logInNewMember(mobile);
        ApiService api = RetrofitClient.getInstance().getApiService();
        assertTrue(api.UpdateUserInfo(MultipartBody.Part.createFormData("remark", ""),
                Collections.singletonMap("name", name)).execute().body().isSucceed());
        if (attache) {
            BindAttacheRequestBean bind = new BindAttacheRequestBean();
            bind.setAttacheId(proId);
            assertTrue(api.BindAttache(new HttpRequest<>(bind).getRequestParameters()).execute().body().isSucceed());
        } else {
            BindDoctorRequestBean bind = new BindDoctorRequestBean();
            bind.setDoctorId(proId);
            assertTrue(api.BindDoctor(new HttpRequest<>(bind).getRequestParameters()).execute().body().isSucceed());
        }
        if (glucose != null) {
            AddBloodGlucoseRecordRequestBean reading = new AddBloodGlucoseRecordRequestBean();
            reading.setType(1);
            reading.setValue(glucose);
            assertTrue(api.AddBloodGlucoseRecord(new HttpRequest<>(reading).getRequestParameters()).execute().body().isSucceed());
        }
        return SharedPreferencesUtil.getUserId();
    }

    /** The ChatIntent that the chat screens hand on: the logged-in attaché or doctor (catalogue id proId). */
    static ChatIntent chatWithMe(int proId, String name) {
        ChatIntent chat = new ChatIntent();
        chat.setId(proId);
        chat.setUserId(SharedPreferencesUtil.getUserId());
        chat.setUserName(name);
        return chat;
    }

    /** Opens the list screen with that ChatIntent and searches it by name until it shows rows patients. */
    static <T extends Activity> ListView search(Class<T> screen, ChatIntent chat, String name, int rows) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("obj", chat);
        T list = Robolectric.buildActivity(screen, intent).setup().get();
        ListView listView = list.findViewById(R.id.listView);
        StubBackend.idleUntil(() -> listView.getAdapter() != null);
        EditText box = list.findViewById(R.id.editText_search);
        box.setText(name);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The footer with the count is the last row.
        StubBackend.idleUntil(() -> listView.getAdapter().getCount() == rows + 1);
        return listView;
    }

    /** Row k as the list draws it. */
    static View row(ListView list, int k) {
        return list.getAdapter().getView(k, null, list);
    }
}
