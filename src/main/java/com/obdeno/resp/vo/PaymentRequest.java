/*
 * Collects one online payment request in private properties with a getter and setter each.
 * getOrder_no and setOrder_no keep the underscore, so by JavaBeans naming the property is
 * order_no. The text fields describe the order, the chosen channel and the currency, while three
 * BigDecimal fields carry the money.
 */
package com.obdeno.resp.vo;

import java.math.BigDecimal;

/** An online payment asked of pay/charge, sent as JSON. */
public class PaymentRequest {
    private String order_no;
    private String subject;
    private String body;
    private String type;
    private String currency;
    private String channel;
    /**
     * amount, wallet and envelope are separate BigDecimal values, so each keeps an exact decimal
     * sum, and all three stay null until set.
     */
    private BigDecimal amount;
    private BigDecimal wallet;
    private BigDecimal envelope;

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public BigDecimal getWallet() {
        return wallet;
    }

    public void setWallet(BigDecimal wallet) {
        this.wallet = wallet;
    }

    public BigDecimal getEnvelope() {
        return envelope;
    }

    public void setEnvelope(BigDecimal envelope) {
        this.envelope = envelope;
    }
}
