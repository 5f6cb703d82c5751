// Stand-in for the app's backend: the in-memory state (seeded from data.json) and the JSON endpoints.
package com.zw.yixi.backend;

import com.google.gson.*;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.stream.*;

class Store {
    static final String IMG = "http://www.shop.example/uploads/";
    static final Object NOT_FOUND = new Object();

    static class Err extends RuntimeException {
        final int code;
        Err(int code, String msg) { super(msg); this.code = code; }
    }

    final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    final JsonObject db;
    final Map<String, Integer> tokens = new HashMap<>();     // hash -> uid
    final Map<Integer, String> uploads = new HashMap<>();    // upload id -> url
    final Map<String, byte[]> files = new HashMap<>();       // uploaded file name -> bytes
    int nextId = 1000;

    Store() {
        db = JsonParser.parseReader(new InputStreamReader(
                Store.class.getResourceAsStream("data.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        long now = now();
        for (Map.Entry<String, JsonElement> t : db.entrySet())
            if (t.getValue().isJsonArray()) for (JsonElement e : t.getValue().getAsJsonArray()) {
                JsonObject o = e.getAsJsonObject();
                if (o.has("ago")) o.addProperty("createdTime", now - i(o, "ago") * 86400L);
                o.remove("ago");
            }
        all("users").forEach(u -> { if (!u.has("avatar")) u.addProperty("avatar", IMG + "avatar" + i(u, "id") + ".png"); });
        all("projects").forEach(p -> {
            if (!p.has("fileImg")) p.add("fileImg", arr(IMG + "p" + i(p, "id") + ".png"));
            if (!p.has("status")) p.addProperty("status", 0);   // 0 running, 1 ended, 2 closed
        });
        all("rewards").forEach(r -> { if (!r.has("goodsImg")) r.addProperty("goodsImg", IMG + "r" + i(r, "id") + ".png"); });
        all("orders").forEach(o -> {
            o.addProperty("orderId", String.format("YX%08d", i(o, "id")));
            JsonObject a = find("addresses", i(o, "receiptId"));
            if (a != null) snapshot(o, a);
        });
    }

    // ---- small helpers ----
    static long now() { return System.currentTimeMillis() / 1000; }
    static String fmt(long sec) { return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(sec * 1000)); }

    static boolean has(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e != null && !e.isJsonNull() && (!e.isJsonPrimitive() || !e.getAsString().isEmpty());
    }
    static String s(JsonObject o, String k) { return has(o, k) ? o.get(k).getAsString() : null; }
    static double d(JsonObject o, String k) {
        try { return has(o, k) ? Double.parseDouble(o.get(k).getAsString()) : 0; } catch (Exception e) { return 0; }
    }
    static int i(JsonObject o, String k) { return (int) d(o, k); }
    static String need(JsonObject q, String k) {
        if (!has(q, k)) throw new Err(10003, k + " is required");
        return s(q, k).trim();
    }
    static int needInt(JsonObject q, String k) {
        need(q, k);
        return i(q, k);
    }
    static JsonArray arr(String... v) { JsonArray a = new JsonArray(); for (String x : v) a.add(x); return a; }

    Stream<JsonObject> all(String t) {
        return StreamSupport.stream(db.getAsJsonArray(t).spliterator(), false).map(JsonElement::getAsJsonObject);
    }
    JsonObject find(String t, int id) { return all(t).filter(o -> i(o, "id") == id).findFirst().orElse(null); }
    JsonObject mine(String t, int id, int uid, String what) {
        JsonObject o = find(t, id);
        if (o == null || i(o, "uid") != uid) throw new Err(10004, "no such " + what);
        return o;
    }
    JsonObject add(String t, JsonObject o) {
        o.addProperty("id", nextId++);
        if (!o.has("createdTime")) o.addProperty("createdTime", now());
        db.getAsJsonArray(t).add(o);
        return o;
    }
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int n = 0; n < kv.length; n += 2) {
            Object v = kv[n + 1];
            if (v instanceof Number) o.addProperty((String) kv[n], (Number) v);
            else if (v instanceof JsonElement) o.add((String) kv[n], (JsonElement) v);
            else if (v != null) o.addProperty((String) kv[n], v.toString());
        }
        return o;
    }
    static JsonObject copy(JsonObject q, JsonObject to, String... keys) {
        for (String k : keys) if (q.has(k)) to.add(k, q.get(k));
        return to;
    }
    static JsonArray page(JsonObject q, Stream<JsonObject> s) {
        int size = i(q, "size") > 0 ? i(q, "size") : 20;
        JsonArray a = new JsonArray();
        s.skip(Math.max(0, i(q, "start"))).limit(size).forEach(a::add);
        if (a.isEmpty()) throw new Err(10012, "no more data");
        return a;
    }
    static Comparator<JsonObject> newest() {
        return Comparator.comparingDouble((JsonObject o) -> d(o, "createdTime")).thenComparingInt(o -> i(o, "id")).reversed();
    }

    /** fileImg as sent: upload ids or URLs, as a JSON array or a comma-separated string. */
    JsonArray images(JsonObject q, String k) {
        JsonArray a = new JsonArray();
        if (!q.has(k) || q.get(k).isJsonNull()) return a;
        String raw = q.get(k).isJsonArray() ? q.get(k).getAsJsonArray().toString() : q.get(k).getAsString();
        for (String x : raw.replaceAll("[\\[\\]\" ]", "").split(",")) {
            if (x.isEmpty()) continue;
            String url = x.matches("\\d+") ? uploads.get(Integer.parseInt(x)) : x;
            if (url == null) throw new Err(10004, "no uploaded image " + x);
            a.add(url);
        }
        return a;
    }

    // ---- views ----
    String nick(JsonObject u) { return u == null ? "" : has(u, "name") ? s(u, "name") : s(u, "username"); }
    JsonObject user(JsonObject u, String hash) {
        JsonObject o = copy(u, new JsonObject(), "id", "username", "name", "avatar", "gender", "isAuth");
        o.addProperty("hash", hash);
        return o;
    }
    Stream<JsonObject> paidOrders(int fundraisId) {
        return all("orders").filter(o -> i(o, "fundraisId") == fundraisId && i(o, "paid") == 1);
    }
    int daysLeft(JsonObject p) {
        long left = i(p, "goalDay") * 86400L - (now() - (long) d(p, "createdTime"));
        return i(p, "status") != 0 || left <= 0 ? 0 : (int) ((left + 86399) / 86400);
    }
    JsonObject project(JsonObject p, int uid) {
        JsonObject o = p.deepCopy(), u = find("users", i(p, "uid"));
        int id = i(p, "id");
        o.addProperty("username", nick(u));
        o.addProperty("avatar", s(u, "avatar"));
        o.addProperty("support", paidOrders(id).count());
        o.addProperty("beenCash", paidOrders(id).mapToDouble(x -> d(x, "price")).sum());
        o.addProperty("days_remaining", daysLeft(p));
        o.addProperty("isEnd", daysLeft(p) == 0 ? 1 : 0);
        o.addProperty("createdTime", fmt((long) d(p, "createdTime")));
        o.addProperty("sidName", s(find("categories", i(p, "sid")), "name"));
        o.addProperty("favNum", all("follows").filter(f -> i(f, "fundraisId") == id).count());
        o.addProperty("plNum", all("comments").filter(c -> i(c, "fundraisId") == id).count());
        o.addProperty("isFav", all("follows").anyMatch(f -> i(f, "fundraisId") == id && i(f, "uid") == uid) ? 1 : 0);
        o.add("tag", new JsonArray());
        return o;
    }
    JsonObject project(int id) {
        JsonObject p = find("projects", id);
        if (p == null) throw new Err(10004, "no such project");
        return p;
    }
    JsonObject ownProject(JsonObject q, int uid) {
        JsonObject p = project(needInt(q, "fundraisId"));
        if (i(p, "uid") != uid) throw new Err(10005, "this is not your project");
        return p;
    }
    JsonObject order(JsonObject o) {   // an order as its buyer and the launcher see it
        JsonObject r = find("rewards", i(o, "goodsId")), u = find("users", i(o, "uid"));
        return obj("id", i(o, "id"), "orderId", s(o, "orderId"), "uid", i(o, "uid"), "username", nick(u),
                "avatar", s(u, "avatar"), "type", i(o, "type"), "payNum", i(o, "payNum"), "orderPrice", d(o, "price"),
                "goodsPrice", d(r, "price"), "goodsImg", s(r, "goodsImg"), "goodsDescription", s(r, "description"),
                "orderDescription", s(o, "description"), "status", i(o, "paid"), "orderStatus", i(o, "dstatus"),
                "express", s(o, "express"), "trackingNumber", s(o, "trackingNumber"), "rname", s(o, "rname"),
                "phone", s(o, "phone"), "address", s(o, "address"), "createdTime", fmt((long) d(o, "createdTime")));
    }
    static void snapshot(JsonObject order, JsonObject a) {
        copy(a, order, "rname", "phone", "address");
    }
    void setDefault(int uid, int id) {
        all("addresses").filter(a -> i(a, "uid") == uid).forEach(a -> a.addProperty("isDefault", i(a, "id") == id ? 1 : 0));
    }

    // ---- entry points ----
    synchronized String handle(String path, JsonObject q) {
        JsonObject r;
        try {
            Object info = route(path, q);
            if (info == NOT_FOUND) return null;
            r = obj("code", 0, "msg", "ok", "success_info", info == null ? null : gson.toJsonTree(info));
        } catch (Err e) {
            r = obj("code", e.code, "msg", e.getMessage());
        }
        return gson.toJson(r);
    }

    synchronized String upload(String hash, String filename, byte[] data) {
        if (hash == null || !tokens.containsKey(hash)) return gson.toJson(obj("code", 10001, "msg", "please log in again"));
        if (data == null || data.length == 0) return gson.toJson(obj("code", 10003, "msg", "file is required"));
        String ext = filename != null && filename.matches(".*\\.[A-Za-z0-9]{1,5}")
                ? filename.substring(filename.lastIndexOf('.') + 1).toLowerCase() : "jpg";
        int id = nextId++;
        files.put(id + "." + ext, data);
        uploads.put(id, IMG + id + "." + ext);
        return gson.toJson(obj("code", 0, "msg", "ok", "success_info", obj("id", id, "fileUrl", uploads.get(id))));
    }

    synchronized String projectPage(int id) {
        JsonObject p = find("projects", id);
        if (p == null) return null;
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + html(s(p, "title")) + "</title></head><body><h1>"
                + html(s(p, "title")) + "</h1><p>" + html(s(p, "content")) + "</p></body></html>";
    }
    static String html(String t) { return t == null ? "" : t.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"); }

    Object route(String path, JsonObject q) {
        JsonObject me = path.startsWith("/user/") ? find("users", i(q, "uid")) : null;
        int u = i(me, "id");
        if (me != null ? !Integer.valueOf(u).equals(tokens.get(s(q, "hash"))) : path.startsWith("/user/"))
            throw new Err(10001, "please log in again");
        switch (path) {
            case "/login.json": {
                String name = need(q, "username"), pw = need(q, "password");
                JsonObject usr = all("users").filter(x -> name.equals(s(x, "username"))).findFirst().orElse(null);
                if (usr == null || !pw.equals(s(usr, "password"))) throw new Err(10002, "wrong account or password");
                String hash = UUID.randomUUID().toString().replace("-", "");
                tokens.put(hash, i(usr, "id"));
                return user(usr, hash);
            }
            case "/Login/register.json": {
                String name = need(q, "username"), pw = need(q, "password");
                need(q, "name");
                if (name.length() < 5) throw new Err(10005, "the account needs at least 5 characters");
                if (pw.length() < 6) throw new Err(10005, "the password needs at least 6 characters");
                if (!pw.equals(need(q, "truePassword"))) throw new Err(10005, "the two passwords differ");
                if (all("users").anyMatch(x -> name.equals(s(x, "username")))) throw new Err(10005, "this account is already registered");
                JsonObject usr = add("users", obj("username", name, "password", pw, "name", need(q, "name"), "gender", 0, "isAuth", 0, "cash", 0));
                usr.addProperty("avatar", IMG + "avatar" + i(usr, "id") + ".png");
                return null;
            }
            case "/user/password.json": {
                String pw = need(q, "password");
                if (!need(q, "oldPassword").equals(s(me, "password"))) throw new Err(10002, "the old password is wrong");
                if (pw.length() < 6) throw new Err(10005, "the password needs at least 6 characters");
                me.addProperty("password", pw);
                return null;
            }
            case "/user/index.json": {
                if (q.has("name")) me.addProperty("name", need(q, "name"));
                if (q.has("gender")) me.addProperty("gender", i(q, "gender") == 1 ? 1 : 0);
                if (q.has("avatar")) me.addProperty("avatar", need(q, "avatar"));
                return user(me, s(q, "hash"));
            }
            case "/user/id_auth.json": {
                JsonObject a = all("auths").filter(x -> i(x, "uid") == u).findFirst().orElse(null);
                if (a == null) throw new Err(10012, "no verification submitted");
                return a;
            }
            case "/user/add_id_auth.json":
            case "/user/edit_id_auth.json": {
                JsonObject a = new JsonObject();
                for (String k : new String[]{"name", "idCode", "phone", "positiveCard", "oppositeCard", "lifePhoto"}) a.addProperty(k, need(q, k));
                all("auths").filter(x -> i(x, "uid") == u).toList().forEach(db.getAsJsonArray("auths")::remove);
                a.addProperty("uid", u);
                a.addProperty("status", 0);
                a.addProperty("content", "waiting for review");
                add("auths", a);
                me.addProperty("isAuth", 0);
                return null;
            }
            case "/user/receipt_address.json":
                return page(q, all("addresses").filter(a -> i(a, "uid") == u).sorted(newest()));
            case "/user/info_receipt_address.json":
                return mine("addresses", needInt(q, "id"), u, "address");
            case "/user/add_receipt_address.json": {
                JsonObject a = obj("uid", u, "rname", need(q, "rname"), "phone", need(q, "phone"), "address", need(q, "address"),
                        "country", q.has("country") ? i(q, "country") : 1, "province", needInt(q, "province"),
                        "city", needInt(q, "city"), "area", i(q, "area"), "isDefault", 0);
                boolean first = all("addresses").noneMatch(x -> i(x, "uid") == u);
                add("addresses", a);
                if (first || i(q, "isDefault") == 1) setDefault(u, i(a, "id"));
                return null;
            }
            case "/user/edit_receipt_address.json": {
                JsonObject a = mine("addresses", needInt(q, "id"), u, "address");
                for (String k : new String[]{"rname", "phone", "address"}) if (q.has(k)) a.addProperty(k, need(q, k));
                for (String k : new String[]{"country", "province", "city", "area"}) if (q.has(k)) a.addProperty(k, i(q, k));
                if (i(q, "isDefault") == 1) setDefault(u, i(a, "id"));
                else if (q.has("isDefault")) a.addProperty("isDefault", 0);
                return null;
            }
            case "/user/del_receipt_address.json": {
                JsonObject a = mine("addresses", needInt(q, "id"), u, "address");
                db.getAsJsonArray("addresses").remove(a);
                if (i(a, "isDefault") == 1) all("addresses").filter(x -> i(x, "uid") == u).findFirst()
                        .ifPresent(x -> x.addProperty("isDefault", 1));
                return null;
            }
            case "/Tool/get_area.json": return db.get("area");
            case "/tool/bank.json": return db.get("banks");
            case "/fundrais/sort.json": return db.get("categories");
            case "/Tool/check_update.json": return db.get("version");
            case "/fundrais.json": {
                String kw = s(q, "keyword") == null ? null : s(q, "keyword").trim().toLowerCase();
                return page(q, all("projects").filter(p -> i(p, "status") != 2)
                        .filter(p -> i(q, "sid") <= 0 || i(p, "sid") == i(q, "sid"))
                        .filter(p -> kw == null || (s(p, "title") + " " + s(p, "content")).toLowerCase().contains(kw))
                        .sorted(newest()).map(p -> project(p, 0)));
            }
            case "/fundrais/detail.json": {
                JsonObject p = project(needInt(q, "id"));
                p.addProperty("readNum", i(p, "readNum") + 1);
                return project(p, i(q, "uid"));
            }
            case "/fundrais/goods_repay.json": {
                int id = needInt(q, "fundraisId");
                Stream<JsonObject> s = all("rewards").filter(r -> i(r, "fundraisId") == id);
                if (i(q, "noLimt") != 1) return page(q, s);
                JsonArray a = new JsonArray();
                s.forEach(a::add);
                if (a.isEmpty()) throw new Err(10012, "no rewards");
                return a;
            }
            case "/fundrais/support.json":
                return page(q, paidOrders(needInt(q, "fundraisId")).sorted(newest()).map(o -> {
                    JsonObject usr = find("users", i(o, "uid"));
                    return obj("id", i(o, "id"), "uid", i(o, "uid"), "username", nick(usr), "avatar", s(usr, "avatar"),
                            "price", d(o, "price"), "createdTime", fmt((long) d(o, "createdTime")), "description", s(o, "description"));
                }));
            case "/fundrais/track.json": {
                int id = needInt(q, "fundraisId");
                return page(q, all("dynamics").filter(x -> i(x, "fundraisId") == id).sorted(newest()).map(x -> {
                    JsonObject p = find("projects", i(x, "fundraisId")), usr = find("users", i(p, "uid")), o = x.deepCopy();
                    o.addProperty("title", s(p, "title"));
                    o.addProperty("username", nick(usr));
                    o.addProperty("avatar", s(usr, "avatar"));
                    o.addProperty("createdTime", fmt((long) d(x, "createdTime")));
                    if (!o.has("fileImg")) o.add("fileImg", new JsonArray());
                    return o;
                }));
            }
            case "/fundrais/comments.json": {
                int id = needInt(q, "fundraisId");
                return page(q, all("comments").filter(x -> i(x, "fundraisId") == id).sorted(newest()).map(x -> {
                    JsonObject usr = find("users", i(x, "uid")), o = x.deepCopy();
                    o.addProperty("username", nick(usr));
                    o.addProperty("avatar", s(usr, "avatar"));
                    o.addProperty("createdTime", fmt((long) d(x, "createdTime")));
                    if (!o.has("fileImg")) o.add("fileImg", new JsonArray());
                    return o;
                }));
            }
            case "/user/add_comments.json":
                add("comments", obj("uid", u, "fundraisId", i(project(needInt(q, "fundraisId")), "id"),
                        "content", need(q, "content"), "fileImg", images(q, "fileImg")));
                return null;
            case "/user/fundrais_fav.json": {
                int id = i(project(needInt(q, "fundraisId")), "id");
                all("follows").filter(f -> i(f, "uid") == u && i(f, "fundraisId") == id).toList()
                        .forEach(db.getAsJsonArray("follows")::remove);
                if (needInt(q, "type") == 1) add("follows", obj("uid", u, "fundraisId", id));
                return null;
            }
            case "/user/fundrais_report.json":
                add("reports", obj("uid", u, "fundraisId", i(project(needInt(q, "fundraisId")), "id"),
                        "sid", needInt(q, "sid"), "content", s(q, "content")));
                return null;
            case "/user/support_fundrais.json": {
                int id = i(project(needInt(q, "fundraisId")), "id");
                JsonArray goods = new JsonArray();
                all("rewards").filter(r -> i(r, "fundraisId") == id).forEach(goods::add);
                return obj("receiptInfo", all("addresses").filter(a -> i(a, "uid") == u && i(a, "isDefault") == 1)
                        .findFirst().orElse(null), "goodsList", goods);
            }
            case "/user/support_fundrais_submit.json": return submit(q, u);
            case "/user/my_fav.json":
                return page(q, all("follows").filter(f -> i(f, "uid") == u).sorted(newest()).map(f -> {
                    JsonObject o = project(find("projects", i(f, "fundraisId")), u);
                    o.addProperty("eventId", i(f, "fundraisId"));
                    return o;
                }));
            case "/user/my_second.json":
                return page(q, all("orders").filter(o -> i(o, "uid") == u && i(o, "paid") == 1).sorted(newest()).map(o -> {
                    JsonObject v = project(find("projects", i(o, "fundraisId")), u);
                    for (String k : new String[]{"id", "orderId", "type", "payNum", "dstatus", "express", "trackingNumber", "fundraisId"})
                        if (o.has(k)) v.add(k, o.get(k));
                    v.addProperty("price", d(o, "price"));
                    v.addProperty("goodsId", s(o, "goodsId"));
                    v.addProperty("createdTime", fmt((long) d(o, "createdTime")));
                    return v;
                }));
            case "/user/confirm_receipt.json": {
                String id = need(q, "orderId");
                JsonObject o = all("orders").filter(x -> id.equals(s(x, "orderId")) && i(x, "uid") == u)
                        .findFirst().orElseThrow(() -> new Err(10004, "no such order"));
                if (i(o, "dstatus") != 2) throw new Err(10005, "the order has not been shipped");
                o.addProperty("dstatus", 3);
                return null;
            }
            case "/user/fundrais_second_info.json": {
                JsonObject o = find("orders", needInt(q, "id"));
                if (o == null || (i(o, "uid") != u && i(find("projects", i(o, "fundraisId")), "uid") != u))
                    throw new Err(10004, "no such order");
                return order(o);
            }
            case "/user/dealt_order_goods.json": {
                String id = need(q, "orderId");
                JsonObject o = all("orders").filter(x -> id.equals(s(x, "orderId"))).findFirst().orElse(null);
                if (o == null || i(find("projects", i(o, "fundraisId")), "uid") != u) throw new Err(10004, "no such order");
                if (i(o, "paid") != 1 || i(o, "type") != 1) throw new Err(10005, "this order has nothing to ship");
                o.addProperty("express", need(q, "express"));
                o.addProperty("trackingNumber", need(q, "trackingNumber"));
                o.addProperty("dstatus", 2);
                return null;
            }
            case "/user/fundrais_refund.json":
                return page(q, all("refunds").filter(r -> i(r, "uid") == u).sorted(newest()).map(r -> {
                    JsonObject o = find("orders", i(r, "order")), p = find("projects", i(o, "fundraisId"));
                    return obj("id", i(r, "id"), "orderId", s(o, "orderId"), "orderPrice", d(o, "price"), "payNum", i(o, "payNum"),
                            "title", s(p, "title"), "fileImg", p.get("fileImg"), "content", s(r, "content"),
                            "createdTime", fmt((long) d(r, "createdTime")));
                }));
            case "/user/fundrais_refund_info.json": {   // the app's refund detail screen (mine/refund/detail)
                String id = need(q, "orderId");
                JsonObject o = all("orders").filter(x -> id.equals(s(x, "orderId")) && i(x, "uid") == u).findFirst().orElse(null);
                JsonObject r = o == null ? null : all("refunds").filter(x -> i(x, "order") == i(o, "id")).findFirst().orElse(null);
                if (r == null) throw new Err(10004, "no such refund");
                JsonObject p = find("projects", i(o, "fundraisId"));
                return obj("username", nick(find("users", i(p, "uid"))), "title", s(p, "title"), "content", s(r, "content"),
                        "createdTime", fmt((long) d(r, "createdTime")));
            }
            case "/user/fundrais.json":
                return page(q, all("projects").filter(p -> i(p, "uid") == u).sorted(newest()).map(p -> project(p, u)));
            case "/user/end_fundrais.json":
            case "/user/close_fundrais.json": {
                JsonObject p = ownProject(q, u);
                if (i(p, "status") != 0) throw new Err(10005, "the project has already ended");
                boolean close = path.contains("close");
                p.addProperty("status", close ? 2 : 1);
                paidOrders(i(p, "id")).toList().forEach(o -> {
                    if (close) {
                        o.addProperty("paid", 2);   // refunded
                        add("refunds", obj("uid", i(o, "uid"), "order", i(o, "id"), "content", "The project was closed by its launcher."));
                    } else me.addProperty("cash", d(me, "cash") + d(o, "price"));
                });
                return null;
            }
            case "/user/add_fundrais.json": {
                if (find("categories", needInt(q, "sid")) == null) throw new Err(10004, "no such category");
                if (d(q, "goalCosh") <= 0) throw new Err(10003, "goalCosh is required");
                if (i(q, "goalDay") <= 0) throw new Err(10003, "goalDay is required");
                JsonObject p = add("projects", obj("uid", u, "sid", i(q, "sid"), "title", need(q, "title"), "content", need(q, "content"),
                        "goalCosh", d(q, "goalCosh"), "goalDay", i(q, "goalDay"), "freight", s(q, "freight"),
                        "deliveryTime", s(q, "deliveryTime"), "fileImg", images(q, "fileImg"), "status", 0));
                return obj("fundrais", i(p, "id"));
            }
            case "/user/set_fundrais_repay.json": {
                JsonObject p = ownProject(q, u);
                int type = needInt(q, "type");
                if (type != 1 && type != 2) throw new Err(10005, "type must be 1 or 2");
                if (type == 1 && d(q, "price") <= 0) throw new Err(10003, "price is required");
                add("rewards", obj("fundraisId", i(p, "id"), "type", type, "description", need(q, "description"),
                        "goodsImg", s(q, "goodsImg"), "price", type == 1 ? d(q, "price") : 0, "num", type == 1 ? needInt(q, "num") : -1));
                return null;
            }
            case "/user/add_fundrais_dt.json":
                add("dynamics", obj("fundraisId", i(ownProject(q, u), "id"), "type", 1, "content", need(q, "content"),
                        "fileImg", images(q, "fileImg")));
                return null;
            case "/user/fundrais_second.json": {
                int type = needInt(q, "type"), id = i(ownProject(q, u), "id");
                return page(q, paidOrders(id).filter(o -> type == 3 ? i(o, "type") == 2
                        : i(o, "type") == 1 && (type == 1) == (i(o, "dstatus") < 2)).sorted(newest()).map(this::order));
            }
            case "/user/feedback.json":
                add("feedback", obj("uid", u, "content", need(q, "content")));
                return null;
            case "/user/withdrawals.json": {
                JsonArray list;
                try {
                    list = page(q, all("withdrawals").filter(w -> i(w, "uid") == u).sorted(newest()).map(w -> {
                        JsonObject c = find("cards", i(w, "bankId"));
                        return obj("id", i(w, "id"), "price", d(w, "price"), "status", i(w, "status"), "createdTime", i(w, "createdTime"),
                                "accountName", s(c, "name"), "bankName", s(c, "bankName"), "bank", s(find("banks", i(c, "sid")), "bank"));
                    }));
                } catch (Err e) {
                    list = new JsonArray();   // the balance is shown even when there are no records
                }
                return obj("cash", d(me, "cash"), "presentRatio", 0.006, "withdrawalsList", list);
            }
            case "/user/withdrawals_submit.json": {
                mine("cards", needInt(q, "bankId"), u, "bank card");
                double price = d(q, "price");
                if (price <= 0) throw new Err(10003, "price is required");
                if (price > d(me, "cash")) throw new Err(10005, "the balance is not enough");
                me.addProperty("cash", d(me, "cash") - price);
                add("withdrawals", obj("uid", u, "bankId", i(q, "bankId"), "price", price, "status", 0));
                return null;
            }
            case "/user/bind_bank.json":
                return page(q, all("cards").filter(c -> i(c, "uid") == u).sorted(newest()).map(c -> {
                    JsonObject o = c.deepCopy();
                    o.addProperty("sidName", s(find("banks", i(c, "sid")), "bank"));
                    return o;
                }));
            case "/user/del_bind_bank.json":
                db.getAsJsonArray("cards").remove(mine("cards", needInt(q, "id"), u, "bank card"));
                return null;
            case "/user/add_bind_bank.json": {
                if (find("banks", needInt(q, "sid")) == null) throw new Err(10004, "no such bank");
                add("cards", obj("uid", u, "name", need(q, "name"), "idNumber", need(q, "idNumber"), "sid", i(q, "sid"),
                        "bankName", need(q, "bankName"), "country", q.has("country") ? i(q, "country") : 1,
                        "province", needInt(q, "province"), "city", needInt(q, "city"), "area", i(q, "area"),
                        "isDefault", all("cards").anyMatch(c -> i(c, "uid") == u) ? 0 : 1));
                return null;
            }
            default:
                return NOT_FOUND;
        }
    }

    Object submit(JsonObject q, int uid) {
        JsonObject p = project(needInt(q, "fundraisId"));
        if (daysLeft(p) == 0) throw new Err(10005, "the project has ended");
        JsonObject r = find("rewards", needInt(q, "goodsId"));
        if (r == null || i(r, "fundraisId") != i(p, "id")) throw new Err(10004, "no such reward");
        int type = i(r, "type"), num = type == 1 ? needInt(q, "payNum") : 1;
        double price = type == 1 ? d(r, "price") * num : d(q, "price");
        if (num <= 0 || price <= 0) throw new Err(10005, type == 1 ? "payNum must be at least 1" : "price must be more than 0");
        if (type == 1 && i(r, "num") == 0) throw new Err(10005, "this reward is sold out");
        if (type == 1 && i(r, "num") > 0 && num > i(r, "num")) throw new Err(10005, "only " + i(r, "num") + " left");
        JsonObject o = obj("uid", uid, "fundraisId", i(p, "id"), "goodsId", i(r, "id"), "type", type, "payNum", num,
                "price", price, "description", s(q, "description"), "payment", i(q, "payment"), "paid", 0, "dstatus", 0);
        if (type == 1) {
            JsonObject a = find("addresses", needInt(q, "receiptId"));
            if (a == null || i(a, "uid") != uid) throw new Err(10004, "no such address");
            o.addProperty("receiptId", i(a, "id"));
            snapshot(o, a);
        }
        add("orders", o);
        String orderId = String.format("YX%08d", i(o, "id")), nonce = md5(orderId).substring(0, 16);
        o.addProperty("orderId", orderId);
        long ts = now();
        String prepay = "wx" + orderId;
        return obj("appid", "wxyixistandin", "partnerid", "1900000109", "prepayid", prepay, "package", "Sign=WXPay",
                "noncestr", nonce, "timestamp", ts, "sign", md5(prepay + nonce + ts).toUpperCase(), "orderId", orderId);
    }

    static String md5(String t) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(t.getBytes(StandardCharsets.UTF_8))) b.append(String.format("%02x", x));
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
