/*
 * Groups the ways an order can be paid into one UserAcount under data. It holds member cards as
 * MemberOrder entries, the wallet amount, the red-envelope amount with a flag for whether one
 * exists, and the pay channels as plain maps. All parts are private with getters and setters.
 */
package com.obdeno.resp.vo;

import com.obdeno.resp.MemberOrder;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

/** What can pay an order (order/userAccount): member cards, wallet, red envelope, channels. */
public class BaseResultUserAcount extends BaseResult {
    private UserAcount data;

    public UserAcount getData() {
        return data;
    }

    public void setData(UserAcount data) {
        this.data = data;
    }

    public static class UserAcount {
        private List<MemberOrder> morders;
        /**
         * BigDecimal keeps both money amounts exact, and both stay null until set.
         */
        private BigDecimal walletAmount;
        private BigDecimal redEnvelope;
        /**
         * Kept apart from redEnvelope, so whether an envelope exists is read here, not from the
         * amount.
         */
        private boolean hasEnvelope;
        /**
         * Each map holds one channel's raw fields.
         */
        private List<Map<String, Object>> channels;

        public List<MemberOrder> getMorders() {
            return morders;
        }

        public void setMorders(List<MemberOrder> morders) {
            this.morders = morders;
        }

        public BigDecimal getWalletAmount() {
            return walletAmount;
        }

        public void setWalletAmount(BigDecimal walletAmount) {
            this.walletAmount = walletAmount;
        }

        public BigDecimal getRedEnvelope() {
            return redEnvelope;
        }

        public void setRedEnvelope(BigDecimal redEnvelope) {
            this.redEnvelope = redEnvelope;
        }

        public boolean getHasEnvelope() {
            return hasEnvelope;
        }

        public void setHasEnvelope(boolean hasEnvelope) {
            this.hasEnvelope = hasEnvelope;
        }

        public List<Map<String, Object>> getChannels() {
            return channels;
        }

        public void setChannels(List<Map<String, Object>> channels) {
            this.channels = channels;
        }
    }
}
