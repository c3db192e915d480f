// Part of the backend stand-in: the endpoints of the app's club screens. Clubs are found by city,
// name, sport type (a code of the club's projects, as listed in "sportTypes") and sorted by
// popularity, by distance from the point given or by the time they joined; each user's clubs are
// kept in "myClubs"; the cities in "cities", with the letter they are listed under.
package com.obdeno.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.TreeMap;
import java.util.function.Predicate;

class ClubApi {

    static void register(Backend backend) {
        // The app encodes the keyword once more than the other fields.
        backend.on("/api/club/listbykey", request -> {
            String key = URLDecoder.decode(request.get("key"), StandardCharsets.UTF_8);
            List<Long> mine = myClubs(backend, request.getLong("userId"));
            List<JSONObject> clubs = clubs(backend, club -> club.getString("clubName").contains(key)
                    && (request.getInt("type", 0) == 0 || mine.contains(club.getLong("id"))));
            sort(clubs, 2, request);
            return Backend.ok(clubs);
        });
        backend.on("/api/club/listbycity", request -> {
            List<JSONObject> clubs = clubs(backend, club -> club.getString("citycode").equals(request.get("citycode")));
            sort(clubs, 1, request);
            return Backend.ok(clubs);
        });
        backend.on("/api/club/search", request -> {
            String city = request.get("citycode");
            String key = request.get("key");
            String type = request.get("projectId") == null ? null
                    : sportType(backend, "projectId", request.getLong("projectId"));
            List<JSONObject> clubs = clubs(backend, club -> (city == null || city.equals(club.getString("citycode")))
                    && (key == null || club.getString("clubName").contains(key))
                    && (request.get("projectId") == null || offers(club, type)));
            sort(clubs, request.getInt("sort", 1), request);
            return Backend.ok(Backend.page(clubs, request.getInt("currpage", 1), request.getInt("pagesize", 10)));
        });
        backend.on("/club/mtcount", request -> {
            JSONArray types = new JSONArray();
            for (Object item : backend.list("sportTypes")) {
                JSONObject type = (JSONObject) ((JSONObject) item).clone();
                type.put("count", clubs(backend, club -> offers(club, type.getString("id"))).size());
                types.add(type);
            }
            return rest(types);
        });
        backend.on("/club/slist", request -> {
            String type = request.get("movetype");
            if (backend.find("sportTypes", "id", type) == null) {
                JSONObject answer = rest(null);
                answer.put("code", "1");
                answer.put("mesg", "没有该运动类型");
                return answer;
            }
            return rest(clubs(backend, club -> offers(club, type)));
        });
        backend.on("/api/user/getmyclub", request -> {
            List<Long> mine = myClubs(backend, request.getLong("userId"));
            return Backend.ok(clubs(backend, club -> mine.contains(club.getLong("id"))));
        });
        backend.on("/api/user/addmyclub", request -> {
            if (backend.find("clubs", "id", request.getLong("clubId")) == null) {
                return Backend.error("1", "场馆不存在");
            }
            if (myClubs(backend, request.getLong("userId")).contains(request.getLong("clubId"))) {
                return Backend.error("1", "您已收藏过该场馆");
            }
            JSONObject entry = new JSONObject();
            entry.put("userId", request.getLong("userId"));
            entry.put("clubId", request.getLong("clubId"));
            backend.list("myClubs").add(entry);
            return Backend.ok("");
        });
        backend.on("/api/user/delmyclub", request -> {
            boolean removed = backend.list("myClubs").removeIf(item -> ((JSONObject) item).getLongValue("userId") == request.getLong("userId")
                    && ((JSONObject) item).getLongValue("clubId") == request.getLong("clubId"));
            return removed ? Backend.ok("") : Backend.error("1", "该场馆不在我的场馆中");
        });
        backend.on("/api/club/getCity", request -> {
            TreeMap<String, JSONArray> letters = new TreeMap<String, JSONArray>();
            for (Object item : backend.list("cities")) {
                JSONObject city = (JSONObject) item;
                letters.computeIfAbsent(city.getString("letter"), letter -> new JSONArray()).add(city);
            }
            JSONArray groups = new JSONArray();
            letters.forEach((letter, cities) -> {
                JSONObject group = new JSONObject();
                group.put("letter", letter);
                group.put("cities", cities);
                groups.add(group);
            });
            return Backend.ok(groups);
        });
        // The club description's pictures, under the address the app names.
        backend.on("/venue/", request -> HealthApi.png(request.path));
    }

    private static List<JSONObject> clubs(Backend backend, Predicate<JSONObject> filter) {
        List<JSONObject> clubs = new ArrayList<JSONObject>();
        for (Object club : backend.list("clubs")) {
            if (filter.test((JSONObject) club)) {
                clubs.add((JSONObject) club);
            }
        }
        return clubs;
    }

    /** 1 most popular first, 2 nearest to lat/lng first (most popular without them), 3 newest first. */
    private static void sort(List<JSONObject> clubs, int sort, Backend.Request request) {
        Comparator<JSONObject> popular = Comparator.comparing(club -> -club.getIntValue("popularity"));
        if (sort == 2 && request.get("lat") != null) {
            double lat = Double.parseDouble(request.get("lat"));
            double lng = Double.parseDouble(request.get("lng"));
            clubs.sort(Comparator.comparing(club -> distance(lat, lng, club.getDoubleValue("lat"), club.getDoubleValue("lng"))));
        } else if (sort == 3) {
            clubs.sort(Comparator.comparing((JSONObject club) -> club.getString("joinTime")).reversed());
        } else {
            clubs.sort(popular);
        }
    }

    /** Metres between two points (haversine). */
    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double a = Math.pow(Math.sin(Math.toRadians(lat2 - lat1) / 2), 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(Math.toRadians(lng2 - lng1) / 2), 2);
        return 2 * 6378137 * Math.asin(Math.sqrt(a));
    }

    private static boolean offers(JSONObject club, String type) {
        JSONArray projects = club.getJSONArray("projects");
        for (Object project : projects == null ? new JSONArray() : projects) {
            if (((JSONObject) project).getString("code").equals(type)) {
                return true;
            }
        }
        return false;
    }

    private static String sportType(Backend backend, String field, Object value) {
        JSONObject type = backend.find("sportTypes", field, value);
        return type == null ? null : type.getString("id");
    }

    private static List<Long> myClubs(Backend backend, long userId) {
        List<Long> ids = new ArrayList<Long>();
        for (Object item : backend.list("myClubs")) {
            if (((JSONObject) item).getLongValue("userId") == userId) {
                ids.add(((JSONObject) item).getLong("clubId"));
            }
        }
        return ids;
    }

    /** The answer shape of the endpoints MgqRestClient calls. */
    private static JSONObject rest(Object data) {
        JSONObject answer = new JSONObject();
        answer.put("code", "0");
        answer.put("mesg", "");
        answer.put("data", data);
        return answer;
    }
}
