package com.obdeno.resp.vo;

/** One line of a ticket order's order_item: the kind, its price type and how many. */
public class TicketJson {
    private long ticket_code_id;
    private String ticket_price_type;
    private int number;

    public long getTicket_code_id() {
        return ticket_code_id;
    }

    public void setTicket_code_id(long ticket_code_id) {
        this.ticket_code_id = ticket_code_id;
    }

    public String getTicket_price_type() {
        return ticket_price_type;
    }

    public void setTicket_price_type(String ticket_price_type) {
        this.ticket_price_type = ticket_price_type;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }
}
