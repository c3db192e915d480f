/*
 * Nests the tickets one level down: data holds a Tickets object, and its list is read with
 * getData().getTickets().
 */
package com.obdeno.resp.vo;

import java.util.List;

/** The backend's answer to ticket/gettickets: an order's tickets. */
public class BaseResultTicket extends BaseResult {
    private Tickets data;

    public static class Tickets {
        /**
         * Holds TicketList entries and stays null until set.
         */
        private List<TicketList> tickets;

        public List<TicketList> getTickets() {
            return tickets;
        }

        public void setTickets(List<TicketList> tickets) {
            this.tickets = tickets;
        }
    }

    public Tickets getData() {
        return data;
    }

    public void setData(Tickets data) {
        this.data = data;
    }
}
