package com.obdeno.resp.vo;

import java.util.List;

/** A ticket order's order_item: the chosen day (null without one) and the lines. */
public class TicketsObject {
    private String res_date;
    private List<TicketJson> ticket_list;

    public String getRes_date() {
        return res_date;
    }

    public void setRes_date(String res_date) {
        this.res_date = res_date;
    }

    public List<TicketJson> getTicket_list() {
        return ticket_list;
    }

    public void setTicket_list(List<TicketJson> ticket_list) {
        this.ticket_list = ticket_list;
    }
}
