/*
 * Pairs a bind flag with a list of GetAttachesBean entries, each reached only through plain
 * getters and setters.
 */
package com.beldetec.goldbird.http.bean.member_service;

import java.util.List;

/**
 * 随访员列表
 */
public class GetAttachesV2Bean {
    /**
     * True once the user has bound an attaché.
     */
    private boolean bind;
    /**
     * Stays null until setAttaches is called; no empty list is made here.
     */
    private List<GetAttachesBean> attaches;

    public boolean isBind() {
        return bind;
    }

    public void setBind(boolean bind) {
        this.bind = bind;
    }

    public List<GetAttachesBean> getAttaches() {
        return attaches;
    }

    public void setAttaches(List<GetAttachesBean> attaches) {
        this.attaches = attaches;
    }
}
