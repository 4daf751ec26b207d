/*
 * Bottom-anchored dialog that lets the user rate a doctor from one to five stars, add text and
 * submit the evaluation to the server. onAttach keeps the context, and onCreateDialog inflates the
 * layout, caches the star and text views and routes every star click and the submit click to
 * onClick. Each star tap repaints all five stars, records the score in currentScore and shows a
 * matching label. Submit builds a request from the doctor bean, the typed text and that score. On
 * success it shows a toast, closes the dialog and calls the optional listener.
 */
package com.beldetec.goldbird.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.beldetec.goldbird.R;
import com.beldetec.goldbird.http.OnHttpResultListener;
import com.beldetec.goldbird.http.RetrofitClient;
import com.beldetec.goldbird.http.bean.HttpResult;
import com.beldetec.goldbird.http.bean.member_service.GetDoctorsBean;
import com.beldetec.goldbird.http.request_bean.HttpRequest;
import com.beldetec.goldbird.http.request_bean.doctor_evaluate.AddEvaluateRecordsRequestBean;

import retrofit2.Call;

public class AddEvaluateDialogFragment extends DialogFragment implements View.OnClickListener {

    /**
     * Set in onAttach and used for inflating, for the HTTP call and for the toast, so none of
     * those can run before the fragment is attached.
     */
    private Context context = null;
    private OnAddEvaluateClickListener onAddEvaluateClickListener = null;

    private TextView textView_result = null;
    private ImageView imageView_star_1 = null;
    private ImageView imageView_star_2 = null;
    private ImageView imageView_star_3 = null;
    private ImageView imageView_star_4 = null;
    private ImageView imageView_star_5 = null;
    private EditText editText_content = null;

    /**
     * Score sent on submit. It starts at 5, so submitting without touching any star sends 5; a
     * star tap overwrites it with that star's position.
     */
    private double currentScore = 5;

    public OnAddEvaluateClickListener getOnAddEvaluateClickListener() {
        return onAddEvaluateClickListener;
    }

    public void setOnAddEvaluateClickListener(OnAddEvaluateClickListener onAddEvaluateClickListener) {
        this.onAddEvaluateClickListener = onAddEvaluateClickListener;
    }

    /**
     * Doctor being rated. It must be set before submit is tapped, because onClick reads its user
     * id with no null check.
     */
    private GetDoctorsBean getDoctorsBean = null;

    public GetDoctorsBean getGetDoctorsBean() {
        return getDoctorsBean;
    }

    public void setGetDoctorsBean(GetDoctorsBean getDoctorsBean) {
        this.getDoctorsBean = getDoctorsBean;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Inflated with no parent; the Dialog built below takes it as its content view.
        View view = View.inflate(context, R.layout.dialog_add_evaluate, null);
        textView_result = view.findViewById(R.id.textView_result);
        imageView_star_1 = view.findViewById(R.id.imageView_star_1);
        imageView_star_2 = view.findViewById(R.id.imageView_star_2);
        imageView_star_3 = view.findViewById(R.id.imageView_star_3);
        imageView_star_4 = view.findViewById(R.id.imageView_star_4);
        imageView_star_5 = view.findViewById(R.id.imageView_star_5);
        editText_content = view.findViewById(R.id.editText_content);
        // Kept local because only its click matters; it shares onClick with the stars.
        TextView textView_submit = view.findViewById(R.id.textView_submit);

        imageView_star_1.setOnClickListener(this);
        imageView_star_2.setOnClickListener(this);
        imageView_star_3.setOnClickListener(this);
        imageView_star_4.setOnClickListener(this);
        imageView_star_5.setOnClickListener(this);
        textView_submit.setOnClickListener(this);

        // The window settings below turn the themed dialog into a full-width strip pinned to the
        // bottom of the screen.
        Dialog dialog = new Dialog(getActivity(), R.style.dialogStyle);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.dialogAnimationStyle);
            // Zeroing the decor padding together with the MATCH_PARENT width lets the content
            // reach both screen edges.
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        }
        return dialog;
    }

    @Override
    public void onClick(View v) {
        // Star N fills stars 1 to N and empties the rest, so the row always matches the chosen
        // score. For example, tapping star 3 fills stars 1 to 3, empties 4 and 5, sets
        // currentScore to 3 and shows the third label.
        switch (v.getId()) {
            case R.id.imageView_star_1:
                imageView_star_1.setImageResource(R.drawable.ic_star_big_full);
                imageView_star_2.setImageResource(R.drawable.ic_star_big_empty);
                imageView_star_3.setImageResource(R.drawable.ic_star_big_empty);
                imageView_star_4.setImageResource(R.drawable.ic_star_big_empty);
                imageView_star_5.setImageResource(R.drawable.ic_star_big_empty);
                currentScore = 1;
                // Each score has its own label text shown in textView_result, replaced on every
                // star tap.
                textView_result.setText("很差");
                break;
            case R.id.imageView_star_2:
                imageView_star_1.setImageResource(R.drawable.ic_star_big_full);
                imageView_star_2.setImageResource(R.drawable.ic_star_big_full);
                imageView_star_3.setImageResource(R.drawable.ic_star_big_empty);
                imageView_star_4.setImageResource(R.drawable.ic_star_big_empty);
                imageView_star_5.setImageResource(R.drawable.ic_star_big_empty);
                currentScore = 2;
                textView_result.setText("一般");
                break;
            case R.id.imageView_star_3:
                imageView_star_1.setImageResource(R.drawable.ic_star_big_full);
                imageView_star_2.setImageResource(R.drawable.ic_star_big_full);
                imageView_star_3.setImageResource(R.drawable.ic_star_big_full);
                imageView_star_4.setImageResource(R.drawable.ic_star_big_empty);
                imageView_star_5.setImageResource(R.drawable.ic_star_big_empty);
                currentScore = 3;
                textView_result.setText("满意");
                break;
            case R.id.imageView_star_4:
                imageView_star_1.setImageResource(R.drawable.ic_star_big_full);
                imageView_star_2.setImageResource(R.drawable.ic_star_big_full);
                imageView_star_3.setImageResource(R.drawable.ic_star_big_full);
                imageView_star_4.setImageResource(R.drawable.ic_star_big_full);
                imageView_star_5.setImageResource(R.drawable.ic_star_big_empty);
                currentScore = 4;
                textView_result.setText("非常满意");
                break;
            case R.id.imageView_star_5:
                imageView_star_1.setImageResource(R.drawable.ic_star_big_full);
                imageView_star_2.setImageResource(R.drawable.ic_star_big_full);
                imageView_star_3.setImageResource(R.drawable.ic_star_big_full);
                imageView_star_4.setImageResource(R.drawable.ic_star_big_full);
                imageView_star_5.setImageResource(R.drawable.ic_star_big_full);
                currentScore = 5;
                textView_result.setText("无可挑剔");
                break;
            case R.id.textView_submit:
                // The request carries the doctor's user id, the description exactly as typed (an
                // empty box is not rejected) and currentScore. It is wrapped in HttpRequest and
                // sent with a result listener.
                AddEvaluateRecordsRequestBean addEvaluateRecordsRequestBean = new AddEvaluateRecordsRequestBean();
                addEvaluateRecordsRequestBean.setDoctorUserId(getDoctorsBean.getUserId());
                addEvaluateRecordsRequestBean.setDescription(editText_content.getText().toString());
                addEvaluateRecordsRequestBean.setScore(currentScore);
                RetrofitClient.getInstance().AddEvaluateRecords(context,
                        new HttpRequest<>(addEvaluateRecordsRequestBean),
                        new OnHttpResultListener<HttpResult<Object>>() {
                            @Override
                            public void onResponse(Call<HttpResult<Object>> call, HttpResult<Object> response) {
                                // Success path: toast first, then dismiss, then the listener. The
                                // listener is optional and takes no arguments.
                                Toast.makeText(context, "评价成功", Toast.LENGTH_SHORT).show();
                                dismiss();
                                if (onAddEvaluateClickListener != null) {
                                    onAddEvaluateClickListener.onClick();
                                }
                            }

                            @Override
                            public boolean onFailure(Call<HttpResult<Object>> call, HttpResult<Object> response, Throwable t) {
                                return false;
                            }
                        });
                break;
            default:
                break;
        }
    }

}
