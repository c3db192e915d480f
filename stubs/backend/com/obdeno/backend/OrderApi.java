// Part of the backend stand-in: the endpoints of the app's booking and order screens. A club's
// bookable sport ("fields": spaces, priced half-hour periods) gives each day's grid; an order
// that is not cancelled holds its cells. Orders live in "orders"; a member card payment lowers
// the card's balance in "memberCards" and adds to "consumeRecords"; "wallets" hold each user's
// wallet and red envelope.
package com.obdeno.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

class OrderApi {

    static void register(Backend backend) {
        backend.on("/api/club/spacetimeprice", request -> {
            JSONObject field = field(backend, request.getLong("clubId"), request.get("movetype"));
            if (field == null) {
                return Backend.error("1", "该场馆没有此项目");
            }
            JSONArray noPeriods = new JSONArray();
            for (Object held : held(backend, field, request.get("date"))) {
                String cell = (String) held;
                JSONObject noPeriod = new JSONObject();
                noPeriod.put("periodId", Integer.parseInt(cell.substring(0, cell.indexOf('-'))));
                noPeriod.put("itemCode", cell.substring(cell.indexOf('-') + 1));
                noPeriods.add(noPeriod);
            }
            JSONObject data = new JSONObject();
            data.put("gymStatus", field.get("gymStatus"));
            data.put("spaces", field.get("spaces"));
            data.put("periods", field.get("periods"));
            data.put("noPeriods", noPeriods);
            return Backend.ok(data);
        });
        backend.on("/api/club/spacetime", request -> {
            JSONObject field = field(backend, request.getLong("clubId"), request.get("movetype"));
            if (field == null) {
                return Backend.error("1", "该场馆没有此项目");
            }
            JSONObject data = new JSONObject();
            data.put("sectionList", field.get("periods"));
            data.put("spaceList", field.get("spaces"));
            return Backend.ok(data);
        });
        backend.on("/api/club/spacestate", request -> {
            JSONObject field = field(backend, request.getLong("clubId"), request.get("movetype"));
            return field == null ? Backend.error("1", "该场馆没有此项目") : Backend.ok(held(backend, field, request.get("date")));
        });
        // Prices by start hour without a leading zero, as "9" for 09:00-09:30.
        backend.on("/api/club/timeprice", request -> {
            JSONObject field = field(backend, request.getLong("clubId"), request.get("movetype"));
            if (field == null) {
                return Backend.error("1", "该场馆没有此项目");
            }
            JSONObject prices = new JSONObject();
            for (Object item : field.getJSONArray("periods")) {
                String period = ((JSONObject) item).getString("period");
                prices.put(String.valueOf(Integer.parseInt(period.substring(0, 2))), ((JSONObject) item).getString("price"));
            }
            return Backend.ok(prices);
        });
        backend.on("/api/order/initorder", request -> createOrder(backend, JSON.parseObject(request.get("data"))));
        backend.on("/api/order/discount", request -> {
            JSONObject form = new JSONObject();
            form.put("club_id", request.getLong("clubId"));
            form.put("order_item", request.get("orderItem"));
            BigDecimal amount = amount(backend, form);
            JSONObject data = new JSONObject();
            data.put("memberAmount", amount == null || cards(backend, request.getLong("userId"), request.getLong("clubId")).isEmpty()
                    ? -1 : memberPrice(backend, form, amount));
            return Backend.ok(data);
        });
        backend.on("/api/order/queryorder", request -> {
            JSONArray mine = new JSONArray();
            for (Object item : backend.list("orders")) {
                JSONObject order = (JSONObject) item;
                if (order.getLongValue("user_id") == request.getLong("userId")
                        && (request.get("clubId") == null || order.getLongValue("club_id") == request.getLong("clubId"))) {
                    mine.add(0, order);
                }
            }
            JSONObject page = new JSONObject();
            page.put("data", Backend.page(mine, request.getInt("currentPage", 1), request.getInt("pageSize", 10)));
            return Backend.ok(page);
        });
        backend.on("/api/order/getorder", request -> {
            JSONObject order = backend.find("orders", "order_code", request.get("orderCode"));
            return order == null ? Backend.error("1", "订单不存在") : Backend.ok(order);
        });
        backend.on("/api/order/cancelorder", request -> {
            JSONObject order = backend.find("orders", "order_code", request.get("orderCode"));
            if (order == null || !order.getBooleanValue("canCancel")) {
                return Backend.error("1", "该订单不能取消");
            }
            order.put("status", "2");
            order.put("statusName", "已取消");
            order.put("canCancel", false);
            return Backend.ok(null);
        });
        backend.on("/api/order/userAccount", request -> {
            JSONObject order = backend.find("orders", "order_code", request.get("ordercode"));
            if (order == null) {
                return Backend.error("1", "订单不存在");
            }
            JSONArray morders = new JSONArray();
            for (JSONObject card : cards(backend, order.getLongValue("user_id"), order.getLongValue("club_id"))) {
                JSONObject morder = new JSONObject();
                morder.put("card", card.get("cardNo"));
                morder.put("name", card.get("memKindName"));
                morder.put("balance", card.get("balance"));
                morders.add(morder);
            }
            JSONObject wallet = wallet(backend, order.getLongValue("user_id"));
            JSONObject data = new JSONObject();
            data.put("morders", morders);
            data.put("walletAmount", wallet.get("wallet"));
            data.put("redEnvelope", wallet.get("redEnvelope"));
            data.put("hasEnvelope", wallet.getBigDecimal("redEnvelope").signum() > 0);
            data.put("channels", backend.list("payChannels"));
            return Backend.ok(data);
        });
        backend.on("/api/pay/channels", request -> Backend.ok(backend.list("payChannels")));
        // The transaction number the UnionPay control is started with.
        backend.on("/api/pay/charge", request -> {
            JSONObject charge = request.json();
            if (charge.getBigDecimal("amount") == null || charge.getBigDecimal("amount").signum() <= 0) {
                return Backend.error("1", "支付金额要大于0");
            }
            JSONObject data = new JSONObject();
            data.put("tn", "TN" + charge.getString("order_no") + System.currentTimeMillis());
            return Backend.ok(data);
        });
        backend.on("/api/order/orderprice", request -> {
            JSONObject card = backend.find("memberCards", "cardNo", request.get("card"));
            JSONObject order = null;
            for (Object item : backend.list("orders")) {
                JSONObject candidate = (JSONObject) item;
                if (candidate.getString("order_item").equals(request.get("orderItem")) && "0".equals(candidate.getString("status"))) {
                    order = candidate;
                }
            }
            if (card == null || card.getLongValue("clubId") != request.getLong("clubId")) {
                return Backend.error("1003", "该会员卡暂无法预订");
            }
            if (order == null) {
                return Backend.error("1", "订单不存在");
            }
            JSONObject data = new JSONObject();
            data.put("price", memberPrice(backend, order, order.getBigDecimal("amount")));
            data.put("discount", discount(backend, order));
            return Backend.ok(data);
        });
        backend.on("/api/order/payorder", request -> pay(backend, request));
    }

    /** The club's sport booked by field, by its type code (movetype). */
    private static JSONObject field(Backend backend, long clubId, String movetype) {
        for (Object item : backend.list("fields")) {
            JSONObject field = (JSONObject) item;
            if (field.getLongValue("clubId") == clubId && field.getString("movetype").equals(movetype)) {
                return field;
            }
        }
        return null;
    }

    /** A field order's order_item: ['date','clubId','movetype','sid-item_code-time-item_name',...]. */
    private static List<String> items(JSONObject order) {
        return JSON.parseArray(order.getString("order_item"), String.class);
    }

    /** The cells ("sid-item_code") that orders not cancelled hold on a day. */
    private static JSONArray held(Backend backend, JSONObject field, String date) {
        JSONArray cells = new JSONArray();
        for (Object item : backend.list("orders")) {
            JSONObject order = (JSONObject) item;
            if (order.getIntValue("orderType") != 0 || "2".equals(order.getString("status"))) {
                continue;
            }
            List<String> items = items(order);
            if (items.get(0).equals(date) && Long.parseLong(items.get(1)) == field.getLongValue("clubId")
                    && items.get(2).equals(field.getString("movetype"))) {
                for (String cell : items.subList(3, items.size())) {
                    String[] parts = cell.split("-");
                    cells.add(parts[0] + "-" + parts[1]);
                }
            }
        }
        return cells;
    }

    /** What a field order costs at the periods' prices, or null when a cell can't be booked. */
    private static BigDecimal amount(Backend backend, JSONObject form) {
        List<String> items = items(form);
        JSONObject field = field(backend, form.getLongValue("club_id"), items.get(2));
        BigDecimal amount = BigDecimal.ZERO;
        for (String cell : items.subList(3, items.size())) {
            String[] parts = cell.split("-");
            JSONObject period = field == null ? null : find(field.getJSONArray("periods"), "sid", parts[0]);
            if (period == null || find(field.getJSONArray("spaces"), "item_code", parts[1]) == null
                    || period.getString("price").equals("-1")) {
                return null;
            }
            amount = amount.add(period.getBigDecimal("price"));
        }
        return amount;
    }

    private static JSONObject find(JSONArray list, String key, String value) {
        for (Object item : list) {
            if (((JSONObject) item).getString(key).equals(value)) {
                return (JSONObject) item;
            }
        }
        return null;
    }

    /** Creates a field order that holds its cells; refuses cells that can't be booked or are held. */
    private static Object createOrder(Backend backend, JSONObject form) {
        List<String> items = items(form);
        JSONObject field = field(backend, form.getLongValue("club_id"), items.get(2));
        BigDecimal amount = amount(backend, form);
        if (field != null && field.getIntValue("gymStatus") == 0) {
            return Backend.error("1002", "场馆不在线");
        }
        if (amount == null || items.size() < 4) {
            return Backend.error("1", "场地不可预订");
        }
        JSONArray held = held(backend, field, items.get(0));
        for (String cell : items.subList(3, items.size())) {
            String[] parts = cell.split("-");
            if (held.contains(parts[0] + "-" + parts[1])) {
                for (Object item : backend.list("orders")) {
                    JSONObject order = (JSONObject) item;
                    if (order.getString("order_item").equals(form.getString("order_item"))
                            && order.getLongValue("user_id") == form.getLongValue("user_id") && "0".equals(order.getString("status"))) {
                        return Backend.error("1001", "请勿重复操作");
                    }
                }
                return Backend.error("1", "场地" + parts[3] + " " + parts[2].replace("~", "-") + "已被预订");
            }
        }
        long id = 1;
        for (Object order : backend.list("orders")) {
            id = Math.max(id, ((JSONObject) order).getLongValue("id") + 1);
        }
        JSONObject club = backend.find("clubs", "id", form.getLongValue("club_id"));
        JSONObject order = new JSONObject(form);
        order.put("id", id);
        order.put("order_code", "D" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + id);
        order.put("amount", amount);
        order.put("orderType", 0);
        // An order of amount 0 needs no payment: it is held as paid from the start.
        boolean free = amount.signum() == 0;
        order.put("status", free ? "3" : "0");
        order.put("statusName", free ? "已支付" : "待支付");
        order.put("canCancel", !free);
        order.put("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        if (free) {
            order.put("pay_time", order.get("create_time"));
        }
        order.put("setting", club == null ? null : club.get("setting"));
        backend.list("orders").add(order);
        return Backend.ok(Arrays.asList(order));
    }

    /** The user's cards at the club. */
    private static List<JSONObject> cards(Backend backend, long userId, long clubId) {
        List<JSONObject> cards = new ArrayList<JSONObject>();
        for (Object item : backend.list("memberCards")) {
            JSONObject card = (JSONObject) item;
            if (card.getLongValue("userId") == userId && card.getLongValue("clubId") == clubId) {
                cards.add(card);
            }
        }
        return cards;
    }

    /** The member discount in percent: the field's for field orders, none (100) for tickets. */
    private static BigDecimal discount(Backend backend, JSONObject order) {
        if (order.getIntValue("orderType") != 0) {
            return new BigDecimal("100.00");
        }
        JSONObject field = field(backend, order.getLongValue("club_id"), items(order).get(2));
        return field.getBigDecimal("memberDiscount").setScale(2);
    }

    private static BigDecimal memberPrice(Backend backend, JSONObject order, BigDecimal amount) {
        return amount.multiply(discount(backend, order)).divide(new BigDecimal(100)).setScale(2, BigDecimal.ROUND_HALF_UP);
    }

    private static JSONObject wallet(Backend backend, long userId) {
        JSONObject wallet = backend.find("wallets", "userId", userId);
        if (wallet == null) {
            wallet = JSON.parseObject("{\"wallet\":0,\"redEnvelope\":0}");
            wallet.put("userId", userId);
            backend.list("wallets").add(wallet);
        }
        return wallet;
    }

    private static BigDecimal decimal(String value) {
        return value == null || value.length() == 0 ? BigDecimal.ZERO : new BigDecimal(value);
    }

    /**
     * Pays an unpaid order: by member card (card and paypwd; the member price less the red
     * envelope comes off the card's balance), or online (result "success" for the price part)
     * with the wallet paying the amount sent as wallet; price, wallet and envelope must cover the
     * order. Online without success pays nothing.
     */
    private static Object pay(Backend backend, Backend.Request request) {
        JSONObject order = backend.find("orders", "order_code", request.get("orderCode"));
        if (order == null) {
            return Backend.error("1", "订单不存在");
        }
        if (!"0".equals(order.getString("status"))) {
            return Backend.error("1001", "请勿重复操作");
        }
        JSONObject wallet = wallet(backend, order.getLongValue("user_id"));
        BigDecimal envelope = decimal(request.get("envelope"));
        if (envelope.compareTo(wallet.getBigDecimal("redEnvelope")) > 0) {
            return Backend.error("4", "红包余额不足");
        }
        String cardNo = request.get("card");
        if (cardNo != null) {
            JSONObject card = backend.find("memberCards", "cardNo", cardNo);
            if (card == null || card.getLongValue("userId") != order.getLongValue("user_id")
                    || card.getLongValue("clubId") != order.getLongValue("club_id")) {
                return Backend.error("1003", "该会员卡暂无法预订");
            }
            if (!card.getString("payPwd").equals(request.get("paypwd"))) {
                return Backend.error("2", "支付密码错误");
            }
            BigDecimal charge = memberPrice(backend, order, order.getBigDecimal("amount")).subtract(envelope);
            if (card.getBigDecimal("balance").compareTo(charge) < 0) {
                return Backend.error("3", "会员卡余额不足");
            }
            card.put("balance", card.getBigDecimal("balance").subtract(charge));
            JSONObject record = new JSONObject();
            record.put("card", cardNo);
            record.put("title", order.getString("order_desc") + (order.getIntValue("orderType") == 0 ? "场地预订" : "门票"));
            record.put("time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
            record.put("price", charge);
            backend.list("consumeRecords").add(record);
        } else {
            BigDecimal online = decimal(request.get("price"));
            if (online.signum() > 0 && !"success".equals(request.get("result"))) {
                return Backend.ok(order);
            }
            BigDecimal fromWallet = decimal(request.get("wallet"));
            if (fromWallet.compareTo(wallet.getBigDecimal("wallet")) > 0) {
                return Backend.error("3", "钱包余额不足");
            }
            if (online.add(fromWallet).add(envelope).compareTo(order.getBigDecimal("amount")) < 0) {
                return Backend.error("5", "支付金额不足");
            }
            wallet.put("wallet", wallet.getBigDecimal("wallet").subtract(fromWallet));
        }
        wallet.put("redEnvelope", wallet.getBigDecimal("redEnvelope").subtract(envelope));
        order.put("status", "3");
        order.put("statusName", "已支付");
        order.put("canCancel", false);
        order.put("pay_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        return Backend.ok(order);
    }
}
