// Part of the backend stand-in: the endpoints of the app's health screens.
package com.obdeno.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

class HealthApi {

    static final String REPORTS = "/api/third/xuzhou/myhealth/reports";

    static void register(Backend backend) {
        backend.on(REPORTS, request -> {
            JSONObject page = new JSONObject();
            page.put("content", Backend.page(mine(backend, "healthReports", request),
                    request.getInt("currentPage", 1), request.getInt("pageSize", 20)));
            return Backend.ok(page);
        });
        // The report's order number ends the path; the answer maps each model to its pictures.
        backend.on(REPORTS + "/", request -> {
            JSONObject report = backend.find("healthReports", "orderNo", request.path.substring(REPORTS.length() + 1));
            return report == null ? Backend.error("1", "没有这份报告") : Backend.ok(report.getJSONObject("pictures"));
        });
        backend.on("/health/picture", request -> {
            String name = request.get("name");
            for (Object item : backend.list("healthReports")) {
                for (Object urls : ((JSONObject) item).getJSONObject("pictures").values()) {
                    for (String url : urls.toString().split(",")) {
                        if (url.endsWith("?name=" + name)) {
                            return png(name);
                        }
                    }
                }
            }
            return Backend.error("404", "no such picture");
        });
        backend.on("/api/user/mymsg", request -> Backend.ok(Backend.page(mine(backend, "messages", request),
                request.getInt("currpage", 1), request.getInt("pagesize", 10))));
    }

    /** The items of the named list that belong to the request's userId. */
    private static JSONArray mine(Backend backend, String name, Backend.Request request) {
        JSONArray items = new JSONArray();
        for (Object item : backend.list(name)) {
            if (((JSONObject) item).getLongValue("userId") == request.getLong("userId")) {
                items.add(item);
            }
        }
        return items;
    }


    /** A small picture in one colour drawn from its name, so that pictures tell apart. */
    static byte[] png(String name) {
        BufferedImage image = new BufferedImage(90, 120, BufferedImage.TYPE_INT_RGB);
        Color color = new Color(Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.5f, 0.9f));
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) {
                image.setRGB(x, y, color.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
