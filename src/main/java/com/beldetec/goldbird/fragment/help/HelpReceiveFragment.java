package com.beldetec.goldbird.fragment.help;

import com.beldetec.goldbird.http.OnHttpResultListener;
import com.beldetec.goldbird.http.RetrofitClient;
import com.beldetec.goldbird.http.bean.HttpResult;
import com.beldetec.goldbird.http.bean.help.HelpItemBean;
import com.beldetec.goldbird.http.request_bean.HttpRequest;
import com.beldetec.goldbird.http.request_bean.help.HelpItemRequestBean;

import java.util.List;

/**
 * "我接受的" tab of the help screen: the posts I accepted, in the plaza's list (paged, pull to refresh, a tapped row opens
 * the post's detail screen).
 */
public class HelpReceiveFragment extends HelpPlazaFragment {

    @Override
    protected void getHelpList(HttpRequest<HelpItemRequestBean> httpRequest,
                               OnHttpResultListener<HttpResult<List<HelpItemBean>>> onHttpResultListener) {
        RetrofitClient.getInstance().HelpGetAccepted(context, httpRequest, onHttpResultListener);
    }
}
