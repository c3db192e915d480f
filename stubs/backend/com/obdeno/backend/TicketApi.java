// Part of the backend stand-in: the endpoints of the app's ticket screens.
package com.obdeno.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

class TicketApi {

    static final int ORDER_TYPE = 1;

    static void register(Backend backend) {
        backend.on("/api/ticket_codes", request -> ticketCodes(backend, request));
        backend.on("/api/ticket/gettickets", request -> tickets(backend, request));
        // Ticket orders (order_type 1) share the order endpoints; other orders go on to OrderApi.
        Backend.Api initOrder = backend.api("/api/order/initorder");
        backend.on("/api/order/initorder", request -> request.getInt("order_type", 0) == ORDER_TYPE
                ? createOrder(backend, JSON.parseObject(request.get("data"))) : initOrder.handle(request));
        Backend.Api discount = backend.api("/api/order/discount");
        backend.on("/api/order/discount", request -> request.getInt("order_type", 0) == ORDER_TYPE
                ? memberAmount() : discount.handle(request));
    }

    /** A club project's ticket kinds; for a day, only those sold online with that day's price. */
    static Object ticketCodes(Backend backend, Backend.Request request) {
        String date = request.get("date");
        JSONArray answer = new JSONArray();
        for (Object item : backend.list("tickets")) {
            JSONObject code = (JSONObject) item;
            if (code.getLongValue("club_id") != request.getLong("club_id")
                    || !code.getString("project_code").equals(request.get("project_code"))) {
                continue;
            }
            if (date != null) {
                JSONObject price = dayPrice(code, date);
                if (price == null || code.getIntValue("sale_for_internet") != 1) {
                    continue;
                }
                code = (JSONObject) code.clone();
                code.put("ticket_price_types", Arrays.asList(price));
            }
            answer.add(code);
        }
        JSONObject data = new JSONObject();
        data.put("ticketCodeVos", answer);
        return Backend.ok(data);
    }

    /**
     * The price that holds on a day: Saturday's (6) or Sunday's (7), else the weekend's (m) on
     * those days; the weekday's (w or 8) on others; else one without a time limit (any other type).
     */
    static JSONObject dayPrice(JSONObject code, String date) {
        int day = LocalDate.parse(date).getDayOfWeek().getValue();
        List<String> types = day == 6 ? Arrays.asList("6", "m") : day == 7 ? Arrays.asList("7", "m") : Arrays.asList("w", "8");
        List<String> limited = Arrays.asList("w", "h", "m", "6", "7", "8");
        JSONObject unlimited = null;
        for (String type : types) {
            for (Object item : code.getJSONArray("ticket_price_types")) {
                JSONObject price = (JSONObject) item;
                if (price.getString("price_type").equals(type)) {
                    return price;
                }
                if (!limited.contains(price.getString("price_type"))) {
                    unlimited = price;
                }
            }
        }
        return unlimited;
    }

    /** Creates a ticket order in the order list; its amount is the sum of each line's price times its count. */
    static Object createOrder(Backend backend, JSONObject form) {
        JSONObject item = JSON.parseObject(form.getString("order_item"));
        JSONArray lines = item == null ? null : item.getJSONArray("ticket_list");
        if (lines == null || lines.isEmpty()) {
            return Backend.error("1", "订单不能为空");
        }
        JSONArray orders = backend.list("orders");
        long id = 1;
        for (Object order : orders) {
            id = Math.max(id, ((JSONObject) order).getLongValue("id") + 1);
        }
        String orderCode = "T" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + id;
        BigDecimal amount = BigDecimal.ZERO;
        JSONArray tickets = new JSONArray();
        for (Object object : lines) {
            JSONObject line = (JSONObject) object;
            JSONObject code = backend.find("tickets", "id", line.getLongValue("ticket_code_id"));
            JSONObject price = code == null ? null : priceOf(code, line.getString("ticket_price_type"));
            int number = line.getIntValue("number");
            if (price == null || number <= 0 || code.getIntValue("sale_for_internet") != 1
                    || code.getLongValue("club_id") != form.getLongValue("club_id")) {
                return Backend.error("1", "门票不可购买");
            }
            amount = amount.add(price.getBigDecimal("price").multiply(new BigDecimal(number)));
            JSONObject ticket = new JSONObject();
            ticket.put("code", orderCode + "-" + (tickets.size() + 1));
            ticket.put("ticket_code_id", code.get("id"));
            ticket.put("name", code.get("name"));
            ticket.put("ticketCodeName", code.get("name"));
            ticket.put("ticket_price_type", price.get("price_type"));
            ticket.put("ticketPriceType", price.get("price_type"));
            ticket.put("price", price.get("price"));
            ticket.put("number", number);
            ticket.put("res_date", item.getString("res_date"));
            tickets.add(ticket);
        }
        JSONObject order = new JSONObject(form);
        JSONObject club = backend.find("clubs", "id", form.getLongValue("club_id"));
        order.put("id", id);
        order.put("order_code", orderCode);
        order.put("amount", amount);
        order.put("orderType", ORDER_TYPE);
        order.put("status", "0");
        order.put("statusName", "待支付");
        order.put("canCancel", true);
        order.put("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        order.put("setting", club == null ? null : club.get("setting"));
        order.put("tickets", tickets);
        orders.add(order);
        return Backend.ok(Arrays.asList(order));
    }

    static JSONObject priceOf(JSONObject code, String type) {
        for (Object item : code.getJSONArray("ticket_price_types")) {
            if (((JSONObject) item).getString("price_type").equals(type)) {
                return (JSONObject) item;
            }
        }
        return null;
    }

    /** Member prices are for field bookings only (the club's "会员订场"): tickets have none, -1. */
    static Object memberAmount() {
        JSONObject data = new JSONObject();
        data.put("memberAmount", -1);
        return Backend.ok(data);
    }

    /** An order's tickets; they are valid once the order is paid (status "3"). */
    static Object tickets(Backend backend, Backend.Request request) {
        JSONObject order = backend.find("orders", "order_code", request.get("order_code"));
        if (order == null || order.getJSONArray("tickets") == null) {
            return Backend.error("1", "订单不存在");
        }
        JSONArray tickets = new JSONArray();
        for (Object item : order.getJSONArray("tickets")) {
            JSONObject ticket = (JSONObject) ((JSONObject) item).clone();
            ticket.put("isValid", "3".equals(order.getString("status")) ? 0 : 1);
            ticket.put("payTime", order.get("pay_time"));
            tickets.add(ticket);
        }
        JSONObject data = new JSONObject();
        data.put("tickets", tickets);
        return Backend.ok(data);
    }
}
