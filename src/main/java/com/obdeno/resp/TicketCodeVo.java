/*
 * Holds one ticket kind of a club in private fields. The getters and setters keep the underscore
 * names, so by JavaBeans naming the properties are service_detail, sale_for_internet and
 * ticket_price_types, matching the field names.
 */
package com.obdeno.resp;

import com.obdeno.resp.vo.TicketPriceType;

import java.util.List;

/** A club's ticket kind as the backend's ticket_codes gives it, with its prices by price type. */
public class TicketCodeVo {
    private long id;
    private String name;
    private String service_detail;
    /**
     * An int, so it reads 0 until set.
     */
    private int sale_for_internet;
    /**
     * Null until setTicket_price_types is called, and the getter returns the held list itself.
     */
    private List<TicketPriceType> ticket_price_types;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getService_detail() {
        return service_detail;
    }

    public void setService_detail(String service_detail) {
        this.service_detail = service_detail;
    }

    public int getSale_for_internet() {
        return sale_for_internet;
    }

    public void setSale_for_internet(int sale_for_internet) {
        this.sale_for_internet = sale_for_internet;
    }

    public List<TicketPriceType> getTicket_price_types() {
        return ticket_price_types;
    }

    public void setTicket_price_types(List<TicketPriceType> ticket_price_types) {
        this.ticket_price_types = ticket_price_types;
    }
}
