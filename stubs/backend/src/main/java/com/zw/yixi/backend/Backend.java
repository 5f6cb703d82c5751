// Stand-in for the app's backend: HTTP on port 80 and HTTPS on 443 for every host name the app uses,
// with a self-made certificate (keytool) and the routes for the JSON API, uploads, downloads and web pages.
package com.zw.yixi.backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.*;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.KeyStore;
import java.util.*;
import java.util.concurrent.*;
import java.util.regex.*;
import javax.imageio.ImageIO;
import javax.net.ssl.*;

public class Backend {
    public static final String PASSWORD = "changeit";
    static final List<String> HOSTS = List.of("api.crowdfund.example", "api.service.example", "api.crowdfunding.example",
            "backend.example", "api.example", "api.app.example", "api.shop.example", "www.crowdfund.example",
            "www.shop.example", "service.example", "crowdfunding.example", "api.search-service.example");
    static Store store;

    /** Starts the servers; with --keys only makes the key and trust stores (the Maven build does that). */
    public static void main(String[] args) throws Exception {
        if (args.length > 0 && args[0].equals("--keys")) {
            ensureKeys();
            return;
        }
        ensureStarted();
        System.out.println("backend stand-in on :80 and :443, trust store " + dir().resolve("truststore.jks"));
        new CountDownLatch(1).await();
    }

    /** Starts the stand-in once; if the ports are taken it takes it as already running (another class loader or process). */
    public static synchronized void ensureStarted() {
        if (store != null) return;
        HttpServer http = null;
        try {
            ensureKeys();
            KeyStore ks = KeyStore.getInstance("JKS");
            try (InputStream in = Files.newInputStream(dir().resolve("backend.jks"))) { ks.load(in, PASSWORD.toCharArray()); }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
            kmf.init(ks, PASSWORD.toCharArray());
            SSLContext ssl = SSLContext.getInstance("TLS", "SunJSSE");
            ssl.init(kmf.getKeyManagers(), null, null);
            http = HttpServer.create(new InetSocketAddress(80), 50);
            HttpsServer https = HttpsServer.create(new InetSocketAddress(443), 50);
            https.setHttpsConfigurator(new HttpsConfigurator(ssl));
            Store s = new Store();
            ExecutorService pool = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "backend-stand-in");
                t.setDaemon(true);
                return t;
            });
            for (HttpServer server : List.of(http, https)) {
                server.createContext("/", ex -> serve(s, ex));
                server.setExecutor(pool);
            }
            final HttpServer h = http;
            Thread starter = new Thread(() -> { h.start(); https.start(); });   // a daemon thread, so are the servers' own
            starter.setDaemon(true);
            starter.start();
            starter.join();
            store = s;
        } catch (BindException e) {
            if (http != null) http.stop(0);
        } catch (Exception e) {
            throw new IllegalStateException("backend stand-in failed to start", e);
        }
    }

    /** Folder for the generated stores: -Dyixi.backend.dir, else the module's target/ (found from data.json's place). */
    static Path dir() throws Exception {
        String p = System.getProperty("yixi.backend.dir");
        if (p != null) return Paths.get(p);
        String u = Backend.class.getResource("data.json").toString();
        if (u.startsWith("jar:")) return Paths.get(new URI(u.substring(4, u.indexOf("!/")))).getParent();
        Path f = Paths.get(new URI(u));   // target/classes/com/zw/yixi/backend/data.json
        for (int n = 0; n < 6; n++) f = f.getParent();
        return f;
    }

    /** Makes backend.jks (server key), backend.pem (its certificate) and truststore.jks unless they exist. */
    static synchronized void ensureKeys() throws Exception {
        Path d = dir(), ks = d.resolve("backend.jks"), ts = d.resolve("truststore.jks"), pem = d.resolve("backend.pem");
        if (Files.exists(ks) && Files.exists(ts)) return;
        Files.createDirectories(d);
        String tmp = "." + ProcessHandle.current().pid() + ".tmp";
        Path k = d.resolve("backend.jks" + tmp), t = d.resolve("truststore.jks" + tmp), c = d.resolve("backend.pem" + tmp);
        StringBuilder san = new StringBuilder("SAN=dns:localhost,ip:127.0.0.1");
        for (String h : HOSTS) san.append(",dns:").append(h);
        keytool("-genkeypair", "-alias", "backend", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                "-dname", "CN=" + HOSTS.get(0), "-ext", san.toString(), "-storetype", "JKS", "-keystore", k.toString(),
                "-storepass", PASSWORD, "-keypass", PASSWORD);
        keytool("-exportcert", "-rfc", "-alias", "backend", "-keystore", k.toString(), "-storepass", PASSWORD, "-file", c.toString());
        keytool("-importcert", "-noprompt", "-alias", "backend", "-file", c.toString(), "-storetype", "JKS",
                "-keystore", t.toString(), "-storepass", PASSWORD);
        Files.move(c, pem, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
        Files.move(k, ks, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
        Files.move(t, ts, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
    }

    static void keytool(String... args) throws Exception {
        List<String> cmd = new ArrayList<>(List.of(Paths.get(System.getProperty("java.home"), "bin", "keytool").toString()));
        cmd.addAll(List.of(args));
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) throw new IOException("keytool failed: " + out);
    }

    static void serve(Store s, HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath(), method = ex.getRequestMethod();
            String html = path.matches("/zhonchou/project/id/\\d+") ? s.projectPage(Integer.parseInt(path.substring(21))) : null;
            byte[] body = ex.getRequestBody().readAllBytes();
            if (method.equals("POST") && path.equals("/Tool/upload.json")) {
                Map<String, Object[]> parts = multipart(body, ex.getRequestHeaders().getFirst("Content-Type"));
                Object[] hash = parts.get("hash"), file = parts.get("file");
                send(ex, 200, "application/json; charset=utf-8", s.upload(hash == null ? null : new String((byte[]) hash[1],
                        StandardCharsets.UTF_8).trim(), file == null ? null : (String) file[0], file == null ? null : (byte[]) file[1]));
            } else if (method.equals("POST")) {
                String text = new String(body, StandardCharsets.UTF_8).trim();
                JsonObject q;
                try {
                    q = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
                } catch (RuntimeException e) {
                    send(ex, 400, "text/plain", "the body is not a JSON object");
                    return;
                }
                String reply = s.handle(path, q);
                if (reply == null) send(ex, 404, "text/plain", "not found");
                else send(ex, 200, "application/json; charset=utf-8", reply);
            } else if (path.startsWith("/uploads/")) {
                String name = path.substring(9);
                byte[] data;
                synchronized (s) { data = s.files.get(name); }
                send(ex, 200, name.endsWith(".png") ? "image/png" : "image/jpeg", data != null ? data : png(name));
            } else if (path.startsWith("/download/")) {
                // The download route never serves a real package: it answers 4096 pseudo-random
                // bytes seeded by the path's hash, so a given path always gets the same bytes, and
                // they are not a valid Android package even though the content type says so.
                byte[] apk = new byte[4096];
                new Random(path.hashCode()).nextBytes(apk);
                send(ex, 200, "application/vnd.android.package-archive", apk);
            } else if (html != null) {
                send(ex, 200, "text/html; charset=utf-8", html);
            } else if (path.equals("/zhonchou/help")) {
                page(ex, "Help", "Browse projects on the home page, support one with a reward, and follow its progress under Mine.");
            } else if (path.equals("/zhonchou/user_agreement")) {
                page(ex, "User agreement", "By registering you agree to give true information and to use the service lawfully.");
            } else if (path.equals("/Zhonchou/about")) {
                page(ex, "About", "Yixi is a crowdfunding app for small creative and charity projects.");
            } else {
                send(ex, 404, "text/plain", "not found");
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            ex.close();
        }
    }

    static void page(HttpExchange ex, String title, String text) throws IOException {
        send(ex, 200, "text/html; charset=utf-8", "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title
                + "</title></head><body><h1>" + title + "</h1><p>" + text + "</p></body></html>");
    }

    static void send(HttpExchange ex, int status, String type, Object body) throws IOException {
        byte[] b = body instanceof byte[] ? (byte[]) body : body.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, b.length);
        ex.getResponseBody().write(b);
    }

    /** A small solid-colour PNG, the colour taken from the name, for images nobody uploaded. */
    static byte[] png(String name) throws IOException {
        // No upload name gets a 404 here. A name that Store.files does not hold is answered 200
        // with this generated 64x64 single-colour image, whose hue comes from the low 8 bits of
        // the name's hash.
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.5f, 0.9f);
        for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** multipart/form-data parts by name: {filename or null, bytes}. */
    static Map<String, Object[]> multipart(byte[] body, String type) {
        Map<String, Object[]> parts = new HashMap<>();
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(type == null ? "" : type);
        if (!b.find()) return parts;
        byte[] all = new byte[body.length + 2];
        all[0] = '\r';
        all[1] = '\n';
        System.arraycopy(body, 0, all, 2, body.length);
        byte[] sep = ("\r\n--" + b.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        for (int at = find(all, sep, 0); at >= 0; ) {
            int head = at + sep.length + 2, end = find(all, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), head);
            int next = end < 0 ? -1 : find(all, sep, end + 4);
            if (next < 0) break;
            String headers = new String(all, head, end - head, StandardCharsets.UTF_8);
            Matcher name = Pattern.compile("[; ]name=\"([^\"]*)\"").matcher(headers), file = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            if (name.find()) parts.put(name.group(1), new Object[]{file.find() ? file.group(1) : null, Arrays.copyOfRange(all, end + 4, next)});
            at = next;
        }
        return parts;
    }

    static int find(byte[] in, byte[] what, int from) {
        outer:
        for (int n = from; n <= in.length - what.length; n++) {
            for (int m = 0; m < what.length; m++) if (in[n + m] != what[m]) continue outer;
            return n;
        }
        return -1;
    }
}
