package com.beldetec.goldbird.http.request_bean;

import static org.junit.Assert.assertEquals;

import com.beldetec.goldbird.http.request_bean.member.GetMembersRequestBean;
import com.beldetec.goldbird.utils.PageUtil;

import org.junit.Test;

import java.util.Map;

/** How a request bean becomes the parameters the server reads. */
public class HttpRequestTest {

    @Test
    public void pagedRequestSendsInheritedPagingAndLeavesNullsOut() {
        GetMembersRequestBean bean = new GetMembersRequestBean();
        bean.setAttacheId(3);
        bean.setMemberName("");

        Map<String, String> firstPage = new HttpRequest<>(bean).getRequestParameters();
        assertEquals(Map.of("attacheId", "3", "memberName", "", "pageNum", "1",
                "pageSize", String.valueOf(PageUtil.DEFAULT_PAGE_SIZE)), firstPage);

        // the member lists ask for everything: no paging, no doctorId
        bean.setPageNum(null);
        bean.setPageSize(null);
        assertEquals(Map.of("attacheId", "3", "memberName", ""), new HttpRequest<>(bean).getRequestParameters());
    }
}
