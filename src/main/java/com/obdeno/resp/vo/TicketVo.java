/*
 * Holds the fields of one ticket with plain getters and setters: code, name, price, pay time,
 * price type, a validity flag and a check mark. TicketList extends it, and the cart lines use the
 * inherited price to carry the price of their chosen price type.
 */
package com.obdeno.resp.vo;

import java.math.BigDecimal;

/** One ticket of an order as the backend's ticket/gettickets gives it; isValid 0 is valid. */
public class TicketVo {
    private String code;
    private String ticketCodeName;
    private BigDecimal price;
    private String payTime;
    private String ticketPriceType;
    private int isValid;
    /**
     * Defaults to false until setCheckTicket is called, and its getter uses the isX form for
     * booleans.
     */
    private boolean checkTicket;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getTicketCodeName() {
        return ticketCodeName;
    }

    public void setTicketCodeName(String ticketCodeName) {
        this.ticketCodeName = ticketCodeName;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getTicketPriceType() {
        return ticketPriceType;
    }

    public void setTicketPriceType(String ticketPriceType) {
        this.ticketPriceType = ticketPriceType;
    }

    public int getIsValid() {
        return isValid;
    }

    public void setIsValid(int isValid) {
        this.isValid = isValid;
    }

    public boolean isCheckTicket() {
        return checkTicket;
    }

    public void setCheckTicket(boolean checkTicket) {
        this.checkTicket = checkTicket;
    }
}
