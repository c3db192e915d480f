/*
 * Nests the ticket kinds one level down: data is a TicketCodes holder whose list is read with
 * getData().getTicketCodeVos(), each entry a TicketCodeVo.
 */
package com.obdeno.resp.vo;

import com.obdeno.resp.TicketCodeVo;

import java.util.List;

/** The backend's answer to ticket_codes: a club project's ticket kinds. */
public class BaseResultTicketCode extends BaseResult {
    private TicketCodes data;

    public static class TicketCodes {
        /**
         * Null until setTicketCodeVos is called, and the getter returns the held list itself.
         */
        private List<TicketCodeVo> ticketCodeVos;

        public List<TicketCodeVo> getTicketCodeVos() {
            return ticketCodeVos;
        }

        public void setTicketCodeVos(List<TicketCodeVo> ticketCodeVos) {
            this.ticketCodeVos = ticketCodeVos;
        }
    }

    public TicketCodes getData() {
        return data;
    }

    public void setData(TicketCodes data) {
        this.data = data;
    }
}
