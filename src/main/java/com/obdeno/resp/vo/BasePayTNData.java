package com.obdeno.resp.vo;

/** The transaction number (tn) that pay/charge gives for the UnionPay control. */
public class BasePayTNData extends BaseResult {
    private TNData data;

    public TNData getData() {
        return data;
    }

    public void setData(TNData data) {
        this.data = data;
    }

    public static class TNData {
        private String tn;

        public String getTn() {
            return tn;
        }

        public void setTn(String tn) {
            this.tn = tn;
        }
    }
}
