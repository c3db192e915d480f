package com.obdeno.resp.vo;

import com.obdeno.resp.TicketCodeVo;

/**
 * A line of tickets: one kind at one price type, with how many are chosen. The order screens keep
 * their cart as these; an order's tickets come back in the same shape.
 */
public class TicketList extends TicketVo {
    private long ticket_code_id;
    private String name;
    private String ticket_price_type;
    private String res_date;
    private String service_detail;
    private int number;

    /** The kind at the given price type, or null when it has no price of that type. */
    public static TicketList getTicketList(TicketCodeVo vo, String priceType) {
        for (TicketPriceType type : vo.getTicket_price_types()) {
            if (type.getPrice_type().equals(priceType)) {
                TicketList ticket = new TicketList();
                ticket.setTicket_code_id(vo.getId());
                ticket.setName(vo.getName());
                ticket.setService_detail(vo.getService_detail());
                ticket.setTicket_price_type(priceType);
                ticket.setPrice(type.getPrice());
                return ticket;
            }
        }
        return null;
    }

    /** The kind on the given day, asked of the backend for that day: its price type is that day's. */
    public static TicketList getTicketListDate(TicketCodeVo vo, String date) {
        TicketList ticket = getTicketList(vo, vo.getTicket_price_types().get(0).getPrice_type());
        ticket.setRes_date(date);
        return ticket;
    }

    public long getTicket_code_id() {
        return ticket_code_id;
    }

    public void setTicket_code_id(long ticket_code_id) {
        this.ticket_code_id = ticket_code_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTicket_price_type() {
        return ticket_price_type;
    }

    public void setTicket_price_type(String ticket_price_type) {
        this.ticket_price_type = ticket_price_type;
    }

    public String getRes_date() {
        return res_date;
    }

    public void setRes_date(String res_date) {
        this.res_date = res_date;
    }

    public String getService_detail() {
        return service_detail;
    }

    public void setService_detail(String service_detail) {
        this.service_detail = service_detail;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }
}
