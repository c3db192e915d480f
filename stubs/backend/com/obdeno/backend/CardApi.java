// Part of the backend stand-in: the endpoints of the app's card screens. A card's balance and
// passwords live in "memberCards"; the card payments of the order screens lower the balance and
// add to "consumeRecords" ({card, title, time, price}).
package com.obdeno.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

class CardApi {

    static void register(Backend backend) {
        backend.on("/api/user/memberdetail", request -> {
            JSONArray cards = new JSONArray();
            for (Object item : backend.list("memberCards")) {
                JSONObject card = (JSONObject) item;
                if (card.getLongValue("userId") == request.getLong("userId")
                        && (request.get("clubId") == null || card.getLongValue("clubId") == request.getLong("clubId"))) {
                    cards.add(shown(card));
                }
            }
            return Backend.ok(cards);
        });
        backend.on("/api/user/memberinfo", request -> {
            JSONObject card = backend.find("memberCards", "memberId", request.getLong("memberId"));
            return card == null ? Backend.error("1", "会员卡不存在") : Backend.ok(shown(card));
        });
        backend.on("/api/user/bindermember", request -> {
            JSONObject card = backend.find("memberCards", "cardNo", request.get("card"));
            if (card == null || !card.getString("loginPwd").equals(request.get("pwd"))) {
                return Backend.error("1", "会员卡号或密码错误");
            }
            if (card.getLongValue("userId") != 0 && card.getLongValue("userId") != request.getLong("userId")) {
                return Backend.error("2", "该会员卡已被绑定");
            }
            card.put("userId", request.getLong("userId"));
            return Backend.ok(null);
        });
        backend.on("/api/user/memberloginpwd", request -> changePassword(backend, request, "loginPwd"));
        backend.on("/api/user/memberpaypwd", request -> changePassword(backend, request, "payPwd"));
        backend.on("/api/order/queryconsume", request -> {
            JSONObject card = backend.find("memberCards", "cardNo", request.get("card"));
            if (card == null || card.getLongValue("userId") != request.getLong("userId")) {
                return Backend.error("1", "会员卡不存在");
            }
            JSONArray records = new JSONArray();
            for (Object record : backend.list("consumeRecords")) {
                if (request.get("card").equals(((JSONObject) record).getString("card"))) {
                    records.add(money((JSONObject) record, "price"));
                }
            }
            records.sort((a, b) -> ((JSONObject) b).getString("time").compareTo(((JSONObject) a).getString("time")));
            return Backend.ok(Backend.page(records, request.getInt("currentPage", 1), request.getInt("pageSize", 10)));
        });
        backend.on("/api/memberApplications", request -> {
            if (request.body.length() == 0) {
                JSONArray applications = new JSONArray();
                for (Object item : backend.list("memberApplications")) {
                    if (((JSONObject) item).getLongValue("userId") == request.getLong("userId")) {
                        applications.add(item);
                    }
                }
                return Backend.ok(applications);
            }
            JSONObject application = request.json();
            JSONObject kind = backend.find("memberKinds", "id", application.getLongValue("memKindId"));
            String name = application.getString("userName");
            if (name == null || name.trim().length() == 0) {
                return Backend.error("1", "请填写姓名");
            }
            if (kind == null || kind.getLongValue("clubId") != application.getLongValue("clubId")) {
                return Backend.error("2", "没有该会员卡类型");
            }
            application.put("id", backend.list("memberApplications").size() + 1);
            application.put("memKindName", kind.getString("name"));
            application.put("statusDesc", "审核中");
            application.put("createTime", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
            backend.list("memberApplications").add(application);
            return Backend.ok(application);
        });
        // The app puts the club in the path: one path per club that has card kinds.
        for (Object item : backend.list("memberKinds")) {
            long clubId = ((JSONObject) item).getLongValue("clubId");
            backend.on("/api/clubs/" + clubId + "/memKinds/", request -> {
                JSONArray kinds = new JSONArray();
                for (Object kind : backend.list("memberKinds")) {
                    if (((JSONObject) kind).getLongValue("clubId") == clubId) {
                        kinds.add(kind);
                    }
                }
                return Backend.ok(kinds);
            });
        }
        backend.on("/api/memberRechargeDiscounts", request -> {
            JSONObject page = new JSONObject();
            page.put("content", discounts(backend, request.getLong("club.id")));
            return Backend.ok(page);
        });
        backend.on("/api/members/recharges", request -> {
            JSONObject recharge = request.json();
            JSONObject card = backend.find("memberCards", "memberId", recharge.getJSONObject("member").getLongValue("id"));
            BigDecimal amount = recharge.getBigDecimal("amount");
            if (card == null) {
                return Backend.error("1", "会员卡不存在");
            }
            if (amount == null || amount.signum() <= 0) {
                return Backend.error("2", "充值金额要大于0");
            }
            long id = backend.list("recharges").size() + 1;
            recharge.put("id", id);
            recharge.put("orderCode", "CZ" + (1000000 + id));
            recharge.put("club", JSON.parseObject("{\"id\":" + card.getLongValue("clubId") + "}"));
            recharge.put("paid", false);
            backend.list("recharges").add(recharge);
            backend.on("/api/members/recharges/" + id + "/pay", pay -> payRecharge(backend, id));
            return Backend.ok(recharge);
        });
        // The club's own member service (the address of a club's "service" setting).
        backend.on("/api/member/getMember", request -> {
            JSONObject card = backend.find("memberCards", "cardNo", request.get("card"));
            JSONObject answer = new JSONObject();
            answer.put("code", card == null ? 1 : 0);
            if (card != null) {
                JSONObject member = new JSONObject();
                member.put("namec", card.get("fullName"));
                member.put("m_id", card.get("cardNo"));
                member.put("cardbalance", money(card, "balance").get("balance"));
                member.put("name", card.get("memKindName"));
                member.put("name_c", card.get("identity"));
                member.put("mobilphone", card.get("phone"));
                member.put("joindate", millis(card.getString("attendDate")));
                member.put("closedate", millis(card.getString("endDate")));
                answer.put("member", member);
            }
            return answer;
        });
    }

    /** A card as the app may see it: without its passwords. */
    private static JSONObject shown(JSONObject card) {
        JSONObject shown = money(card, "balance");
        shown.remove("loginPwd");
        shown.remove("payPwd");
        return shown;
    }

    /** A copy whose sum of money is text with two decimals, as the app shows it. */
    private static JSONObject money(JSONObject item, String field) {
        JSONObject copy = (JSONObject) item.clone();
        copy.put(field, item.getBigDecimal(field).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
        return copy;
    }

    private static Object changePassword(Backend backend, Backend.Request request, String field) {
        JSONObject card = backend.find("memberCards", "memberId", request.getLong("memberId"));
        if (card == null || !card.getString(field).equals(request.get("oldpwd"))) {
            return Backend.error("1", "原密码错误");
        }
        card.put(field, request.get("newpwd"));
        return Backend.ok(null);
    }

    /** The club's bonus groups in force today. */
    private static JSONArray discounts(Backend backend, long clubId) {
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        JSONArray groups = new JSONArray();
        for (Object item : backend.list("rechargeDiscounts")) {
            JSONObject group = (JSONObject) item;
            if (group.getLongValue("clubId") == clubId && group.getString("effectiveDate").compareTo(today) <= 0
                    && group.getString("invalidDate").compareTo(today) > 0) {
                groups.add(group);
            }
        }
        return groups;
    }

    /**
     * A paid recharge adds its amount and the bonus of the club's first group in force: the one of
     * the highest minimum the amount reaches, a percentage of it for type 1, else a sum.
     */
    private static Object payRecharge(Backend backend, long id) {
        JSONObject recharge = backend.find("recharges", "id", id);
        if (recharge == null) {
            return Backend.error("1", "充值单不存在");
        }
        if (!recharge.getBooleanValue("paid")) {
            JSONObject card = backend.find("memberCards", "memberId", recharge.getJSONObject("member").getLongValue("id"));
            BigDecimal amount = recharge.getBigDecimal("amount");
            BigDecimal bonus = BigDecimal.ZERO;
            JSONArray groups = discounts(backend, card.getLongValue("clubId"));
            if (!groups.isEmpty()) {
                JSONObject group = groups.getJSONObject(0);
                BigDecimal min = null;
                for (Object item : group.getJSONArray("details")) {
                    JSONObject detail = (JSONObject) item;
                    if (amount.compareTo(detail.getBigDecimal("minAmount")) >= 0
                            && (min == null || detail.getBigDecimal("minAmount").compareTo(min) > 0)) {
                        min = detail.getBigDecimal("minAmount");
                        bonus = detail.getBigDecimal("discount");
                        if (group.getJSONObject("type").getIntValue("value") == 1) {
                            bonus = amount.multiply(bonus).divide(new BigDecimal(100));
                        }
                    }
                }
            }
            card.put("balance", card.getBigDecimal("balance").add(amount).add(bonus).setScale(2, BigDecimal.ROUND_HALF_UP));
            recharge.put("paid", true);
        }
        return Backend.ok(JSON.parseObject("{\"status\":{\"value\":1}}"));
    }

    private static long millis(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime();
        } catch (ParseException e) {
            throw new IllegalStateException(e);
        }
    }
}
