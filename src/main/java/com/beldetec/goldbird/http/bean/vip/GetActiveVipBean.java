/*
 * Pairs an ActiveCardBean with a CardInfoBean. Because it is Serializable it can be put in an
 * Intent or Bundle, but that succeeds only if each non-null nested object is serializable too.
 */
package com.beldetec.goldbird.http.bean.vip;

import java.io.Serializable;

public class GetActiveVipBean implements Serializable{
    private ActiveCardBean activeMemberCard;
    private CardInfoBean cardInfo;

    public ActiveCardBean getActiveMemberCard() {
        return activeMemberCard;
    }

    public void setActiveMemberCard(ActiveCardBean activeMemberCard) {
        this.activeMemberCard = activeMemberCard;
    }

    public CardInfoBean getCardInfo() {
        return cardInfo;
    }

    public void setCardInfo(CardInfoBean cardInfo) {
        this.cardInfo = cardInfo;
    }


}
