package com.obdeno.resp.vo;

import java.math.BigDecimal;

/** One price of a ticket kind: its price type (w, h, m, 6, 7, 8, or any other for no time limit) and price. */
public class TicketPriceType {
    private String price_type;
    private BigDecimal price;

    public String getPrice_type() {
        return price_type;
    }

    public void setPrice_type(String price_type) {
        this.price_type = price_type;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }
}
