// Part of the backend stand-in: the endpoints of the app's start screens.
package com.obdeno.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

class StartApi {

    static void register(Backend backend) {
        backend.on("/api/partner/detail", request -> Backend.ok(backend.data.get("partner")));
        backend.on("/api/club/clubdetail", request -> {
            JSONObject club = backend.find("clubs", "id", request.getLong("clubId"));
            if (club == null) {
                return Backend.error("1", "场馆不存在");
            }
            JSONObject detail = new JSONObject();
            detail.put("club", club);
            detail.put("picList", club.get("picList"));
            return Backend.ok(detail);
        });
        // A club's pictures, in any of the sizes the app asks for by a suffix such as -appxbig.
        backend.on("/club/picture", request -> {
            String name = request.get("name").replaceFirst("-appx\\w+$", "");
            for (Object club : backend.list("clubs")) {
                JSONArray pictures = ((JSONObject) club).getJSONArray("picList");
                for (Object picture : pictures == null ? new JSONArray() : pictures) {
                    if (((JSONObject) picture).getString("url").endsWith("?name=" + name)) {
                        return HealthApi.png(request.get("name"));
                    }
                }
            }
            return Backend.error("404", "no such picture");
        });
        backend.on("/api/user/dong8user", request -> {
            JSONObject user = backend.find("users", "id", request.getLong("userId"));
            if (user == null) {
                return Backend.error("1", "用户不存在");
            }
            JSONObject detail = new JSONObject();
            for (String field : new String[]{"id", "userName", "nick", "email"}) {
                detail.put(field, user.get(field));
            }
            detail.put("hasPassword", user.getString("password") != null);
            return Backend.ok(detail);
        });
    }
}
