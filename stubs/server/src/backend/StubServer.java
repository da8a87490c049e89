/*
 * Stand-in for the app's backend (the server behind RequestInterface.BASE_URL_WEB, .../api/apis/),
 * which cannot be had here. A small working replacement on the JDK's HttpServer and Gson: state in
 * memory seeded from seed.json, answers computed from that state, uploaded files kept on disk and
 * served back under /files/<name>.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Every API answer is HTTP 200 with {"response": int, "mesg": string, "data": ...}; response 200 is
 * OK, 401 an unknown or missing token, 204 an empty list, other codes a refusal with its message.
 */
public class StubServer {

    public static final String EXPIRED = "Your token has been expired. Please login again.";
    public static final String NO_TOKEN = "Token is missing. Please login again.";
    public static final String NO_RECORD = "No record found";
    public static final String NO_PLAN = "no active plan found";

    private static final String[] TABLES = {"cities", "users", "categories", "questions", "blogs", "plans", "comments",
            "feedback", "ratings", "likes", "reports", "notifications", "myplans"};
    private static final String[] USER_KEYS = {"activationKey", "category_id", "city_code", "country_code", "created",
            "device_token", "device_type", "email", "f_name", "forgot_key", "id", "image", "l_name", "login_as",
            "login_status", "modified", "phone", "specialist", "read_not"};
    private static final String[] COMMENT_KEYS = {"assign_to", "created", "file_type", "id", "query_type", "question_id",
            "sp_status", "status", "text_question", "user_id"};
    private static final String[] NOTIFICATION_KEYS = {"created", "f_id", "id", "message", "modified", "question_id",
            "read_not", "type", "user_id"};
    private static final String[] MYPLAN_KEYS = {"amount", "cat_id", "created", "customer_id", "id", "modified",
            "no_of_question", "no_of_redeem", "plan_desc", "plan_id", "plan_text", "status"};
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final HttpServer http;
    private final ExecutorService pool;
    private final Path uploads;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Map<String, List<Map<String, String>>> db = new LinkedHashMap<>();
    private final Map<String, Integer> nextId = new HashMap<>();
    /** login token -> user id; a user may hold several until logout. */
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, String> about = new LinkedHashMap<>();
    private String howItWork = "";
    private int uploadCount;

    /** Binds 127.0.0.1:port (0 picks a free port), loads the seed and starts serving. */
    public static StubServer start(int port) throws IOException {
        StubServer server = new StubServer(port);
        server.http.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("Backend stand-in on " + server.baseUrl());
    }

    private StubServer(int port) throws IOException {
        uploads = Paths.get(System.getProperty("stub.uploads", "target/uploads"));
        Files.createDirectories(uploads);
        loadSeed(Paths.get(System.getProperty("stub.seed", "stubs/server/seed.json")));
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/api/apis/", this::handleApi);
        http.createContext("/files/", this::handleFile);
        pool = Executors.newCachedThreadPool();
        http.setExecutor(pool);
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The port actually bound. */
    public int port() {
        return http.getAddress().getPort();
    }

    /** Base URL for Retrofit, e.g. http://127.0.0.1:8089/api/apis/ */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/api/apis/";
    }

    // ---------------------------------------------------------------- seed and tables

    private void loadSeed(Path file) throws IOException {
        JsonObject root;
        try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            root = JsonParser.parseReader(reader).getAsJsonObject();
        }
        for (String name : TABLES) {
            List<Map<String, String>> rows = new ArrayList<>();
            int max = 0;
            if (root.has(name)) {
                for (JsonElement e : root.getAsJsonArray(name)) {
                    Map<String, String> row = new LinkedHashMap<>();
                    for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) {
                        JsonElement v = f.getValue();
                        row.put(f.getKey(), v.isJsonNull() ? "" : v.isJsonPrimitive() ? v.getAsString() : v.toString());
                    }
                    rows.add(row);
                    max = Math.max(max, num(row.get("id")));
                }
            }
            db.put(name, rows);
            nextId.put(name, max + 1);
        }
        if (root.has("how_it_work")) howItWork = root.get("how_it_work").getAsString();
        if (root.has("about")) {
            for (Map.Entry<String, JsonElement> e : root.getAsJsonObject("about").entrySet()) {
                about.put(e.getKey(), e.getValue().getAsString());
            }
        }
        // Seeded answers name .wav files; a short tone is written for each one not yet on disk.
        for (Map<String, String> c : rows("comments")) {
            String f = c.getOrDefault("file_av", "");
            if (f.endsWith(".wav") && !f.startsWith("http") && !Files.exists(uploads.resolve(f))) {
                Files.write(uploads.resolve(f), tone());
            }
        }
    }

    private List<Map<String, String>> rows(String table) {
        return db.get(table);
    }

    private Map<String, String> find(String table, String id) {
        for (Map<String, String> row : rows(table)) if (row.get("id").equals(id)) return row;
        return null;
    }

    private List<Map<String, String>> where(String table, String key, String value) {
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> row : rows(table)) if (value != null && value.equals(row.get(key))) out.add(row);
        return out;
    }

    /** Adds a row from key/value pairs with a new id and created/modified set to now. */
    private Map<String, String> insert(String table, String... kv) {
        Map<String, String> row = new LinkedHashMap<>();
        int id = nextId.get(table);
        nextId.put(table, id + 1);
        row.put("id", String.valueOf(id));
        for (int i = 0; i < kv.length; i += 2) row.put(kv[i], kv[i + 1] == null ? "" : kv[i + 1]);
        row.put("created", now());
        row.put("modified", now());
        rows(table).add(row);
        return row;
    }

    private Map<String, String> userByEmail(String email) {
        for (Map<String, String> u : rows("users")) if (u.get("email").trim().equalsIgnoreCase(email.trim())) return u;
        return null;
    }

    private static String now() {
        return LocalDateTime.now().format(DATE);
    }

    private static int num(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static boolean isSpecialist(Map<String, String> u) {
        return !"2".equals(u.get("login_as"));
    }

    // ---------------------------------------------------------------- HTTP

    /** One request: parameters from the query and the body, uploaded files, token and host. */
    private static class Req {
        final Map<String, String> params = new HashMap<>();
        final Map<String, Upload> files = new HashMap<>();
        String token;
        String base;

        String get(String key) {
            return params.get(key);
        }
    }

    private static class Upload {
        final String filename;
        final byte[] bytes;

        Upload(String filename, byte[] bytes) {
            this.filename = filename;
            this.bytes = bytes;
        }
    }

    private void handleApi(HttpExchange ex) throws IOException {
        String json;
        try {
            String path = ex.getRequestURI().getPath();
            String endpoint = path.substring(path.lastIndexOf('/') + 1);
            Req r = new Req();
            r.token = ex.getRequestHeaders().getFirst("token");
            String host = ex.getRequestHeaders().getFirst("Host");
            r.base = "http://" + (host == null ? "127.0.0.1:" + port() : host);
            parseForm(ex.getRequestURI().getRawQuery(), r);
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.toLowerCase(Locale.ROOT).startsWith("multipart/")) {
                Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
                if (m.find()) parseMultipart(body, m.group(1), r);
            } else if (type != null && type.toLowerCase(Locale.ROOT).startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(body, StandardCharsets.UTF_8), r);
            }
            // Answers hold live rows, so they are also written out under the lock.
            synchronized (this) {
                json = gson.toJson(dispatch(endpoint, r));
            }
        } catch (Exception e) {
            json = gson.toJson(res(500, "Server error: " + e));
        }
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    /** GET /files/<name>: the bytes of an uploaded or seeded file. */
    private void handleFile(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/files/".length());
        Path file = uploads.resolve(name);
        if (name.isEmpty() || name.contains("/") || name.contains("\\") || name.contains("..") || !Files.isRegularFile(file)) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        byte[] bytes = Files.readAllBytes(file);
        ex.getResponseHeaders().set("Content-Type", contentType(name));
        boolean head = "HEAD".equalsIgnoreCase(ex.getRequestMethod());
        ex.sendResponseHeaders(200, head ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            if (!head) os.write(bytes);
        }
    }

    private static String contentType(String name) {
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        switch (ext) {
            case "mp3": return "audio/mpeg";
            case "wav": return "audio/wav";
            case "m4a": case "aac": return "audio/mp4";
            case "3gp": return "video/3gpp";
            case "mp4": return "video/mp4";
            case "jpg": case "jpeg": return "image/jpeg";
            case "png": return "image/png";
            default: return "application/octet-stream";
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) bos.write(buf, 0, n);
        return bos.toByteArray();
    }

    private static void parseForm(String raw, Req r) throws IOException {
        if (blank(raw)) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            r.params.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    /**
     * Splits a multipart body at its boundary. A part is named by name="..." in its
     * Content-Disposition; one with filename="..." is a file (the app's keys such as
     * file_av"; filename="<path>" give exactly that header), the others are UTF-8 text.
     */
    private static void parseMultipart(byte[] body, String boundary, Req r) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] next = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blankLine = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        Pattern namePattern = Pattern.compile("(?i)(?<![a-z])name=\"([^\"]*)\"");
        Pattern filePattern = Pattern.compile("(?i)filename=\"([^\"]*)\"");
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 >= body.length || (body[start] == '-' && body[start + 1] == '-')) break;
            start += 2;
            int headerEnd = indexOf(body, blankLine, start);
            if (headerEnd < 0) break;
            int end = indexOf(body, next, headerEnd + 4);
            if (end < 0) break;
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headerEnd + 4, end);
            Matcher name = namePattern.matcher(headers);
            Matcher file = filePattern.matcher(headers);
            if (name.find()) {
                if (file.find()) r.files.put(name.group(1), new Upload(file.group(1), content));
                else r.params.put(name.group(1), new String(content, StandardCharsets.UTF_8));
            }
            pos = end + 2;
        }
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** Keeps an uploaded file part and returns its stored name, or "" when the part is absent. */
    private String save(Req r, String part) throws IOException {
        Upload up = r.files.get(part);
        if (up == null) return "";
        String base = up.filename.trim();
        base = base.substring(Math.max(base.lastIndexOf('/'), base.lastIndexOf('\\')) + 1).replaceAll("[^A-Za-z0-9._-]", "_");
        String name = System.currentTimeMillis() + "_" + (++uploadCount) + "_" + (base.isEmpty() ? "file" : base);
        Files.write(uploads.resolve(name), up.bytes);
        return name;
    }

    /** A stored file name as the URL the app plays or loads. */
    private static String url(Req r, String stored) {
        if (blank(stored)) return "";
        return stored.startsWith("http") ? stored : r.base + "/files/" + stored;
    }

    /** One second of a 440 Hz tone as 8 kHz 16-bit mono WAV. */
    private static byte[] tone() {
        int rate = 8000, samples = rate;
        ByteBuffer b = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + samples * 2).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII));
        b.putInt(16).putShort((short) 1).putShort((short) 1).putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16);
        b.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(samples * 2);
        for (int i = 0; i < samples; i++) b.putShort((short) (Math.sin(2 * Math.PI * 440 * i / rate) * 8000));
        return b.array();
    }

    // ---------------------------------------------------------------- answers

    private static Map<String, Object> res(int code, String mesg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("response", code);
        m.put("mesg", mesg);
        return m;
    }

    private static Map<String, Object> res(int code, String mesg, String key, Object value) {
        Map<String, Object> m = res(code, mesg);
        m.put(key, value);
        return m;
    }

    /** A list answer: 200 with the list, or 204 "No record found" when it is empty. */
    private static Map<String, Object> list(List<?> data) {
        return data.isEmpty() ? res(204, NO_RECORD) : res(200, "Success", "data", data);
    }

    private static Map<String, Object> missing(Req r, String... keys) {
        for (String k : keys) if (blank(r.get(k))) return res(422, "Missing parameter: " + k);
        return null;
    }

    private Map<String, Object> dispatch(String endpoint, Req r) throws IOException {
        // Called without a token: register, login, forgetPassword, city, logout.
        switch (endpoint) {
            case "register": return register(r);
            case "login": return login(r);
            case "forgetPassword": return forgetPassword(r);
            case "city": return list(rows("cities"));
            case "logout": return logout(r);
            default:
        }
        if (blank(r.token)) return res(401, NO_TOKEN);
        Map<String, String> me = find("users", String.valueOf(tokens.get(r.token)));
        if (me == null) return res(401, EXPIRED);
        switch (endpoint) {
            case "editProfile": return editProfile(me, r);
            case "changePassword": return changePassword(me, r);
            case "getUser": return getUser(me, r);
            case "listCategory": return listCategory();
            case "listBlog": return listBlog();
            case "getSpecialist": return getSpecialist();
            case "getPlans": return getPlans();
            case "getComment": return getComment(me, r);
            case "mycomments": return myComments(me, r);
            case "allJob": return allJob(me, r);
            case "message": return message(me, r);
            case "addQuery": return addQuery(me, r);
            case "addQuestion": return addQuestion(me, r);
            case "addFeedback": return addFeedback(me, r);
            case "addReport": return addReport(me, r);
            case "addLike": return addLike(me, r);
            case "markComplete": return markComplete(me, r);
            case "removeNotification": return notifications(me, r, true);
            case "readNotification": return notifications(me, r, false);
            case "removeComment": return removeComment(me, r);
            case "generateToken": return res(200, "Client token generated", "token", "stub_client_token_" + UUID.randomUUID().toString().replace("-", ""));
            case "buyplan": return buyPlan(me, r);
            case "email": return tailoredPlan(me);
            case "how_it_work": return res(1, "Success", "data", howItWork);
            case "about": return about(r);
            default: return res(404, "Unknown endpoint: " + endpoint);
        }
    }

    // ---------------------------------------------------------------- shapes

    /** A user with every field the user shapes read; password and login_token are left empty. */
    private Map<String, Object> user(Map<String, String> u) {
        Map<String, Object> m = new LinkedHashMap<>();
        if (u == null) u = Collections.emptyMap();
        for (String k : USER_KEYS) m.put(k, u.getOrDefault(k, ""));
        m.put("full_name", (u.getOrDefault("f_name", "") + " " + u.getOrDefault("l_name", "")).trim());
        m.put("username", u.getOrDefault("email", ""));
        m.put("password", "");
        m.put("login_token", "");
        Map<String, String> city = find("cities", u.getOrDefault("city_code", ""));
        m.put("city_name", city == null ? "" : city.get("name"));
        m.put("City", city == null ? new LinkedHashMap<String, String>() : city);
        return m;
    }

    /** UserData.Data: the user with its login_token and MyPlan list. */
    private Map<String, Object> userFull(Map<String, String> u, String token, boolean plans) {
        Map<String, Object> m = user(u);
        m.put("login_token", token == null ? "" : token);
        List<Map<String, String>> myPlans = new ArrayList<>();
        if (plans) {
            for (Map<String, String> p : where("myplans", "customer_id", u.get("id"))) {
                Map<String, String> pm = new LinkedHashMap<>();
                for (String k : MYPLAN_KEYS) pm.put(k, p.getOrDefault(k, ""));
                myPlans.add(pm);
            }
        }
        m.put("MyPlan", myPlans);
        return m;
    }

    /**
     * One answer as CommentsData.Data / UserOwnCommentData.Data: Comment, User (its author),
     * Feedback (text comments, newest first, each with its User) and Liked. like_res is 1 when the
     * asking user likes it; already_rate counts the asking user's ratings (views), or every rating
     * when totalViews is set (own answers).
     */
    private Map<String, Object> answer(Map<String, String> c, Map<String, String> me, Req r, boolean totalViews) {
        Map<String, Object> cm = new LinkedHashMap<>();
        for (String k : COMMENT_KEYS) cm.put(k, c.getOrDefault(k, ""));
        cm.put("file_av", url(r, c.get("file_av")));
        cm.put("image_file", url(r, c.get("image_file")));
        List<Map<String, String>> ratings = where("ratings", "comment_id", c.get("id"));
        int sum = 0, mine = 0;
        for (Map<String, String> x : ratings) {
            sum += num(x.get("rating"));
            if (me.get("id").equals(x.get("user_id"))) mine++;
        }
        cm.put("avg_rate", ratings.isEmpty() ? "0" : String.format(Locale.US, "%.1f", (double) sum / ratings.size()));
        cm.put("already_rate", String.valueOf(totalViews ? ratings.size() : mine));
        List<Map<String, String>> likes = where("likes", "comment_id", c.get("id"));
        boolean liked = false;
        for (Map<String, String> l : likes) liked |= me.get("id").equals(l.get("liked_by"));
        cm.put("like_res", liked ? 1 : 0);
        cm.put("no_of_like", likes.size());
        List<Map<String, Object>> feedback = new ArrayList<>();
        for (Map<String, String> f : where("feedback", "comment_id", c.get("id"))) {
            Map<String, Object> fm = new LinkedHashMap<>(f);
            fm.put("User", user(find("users", f.get("comment_by"))));
            feedback.add(0, fm);
        }
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("Comment", cm);
        item.put("User", user(find("users", c.get("user_id"))));
        item.put("Feedback", feedback);
        item.put("Liked", likes);
        return item;
    }

    /**
     * Records a notification for its owner; skipped for unknown owners, for one's own acts and for a
     * repeated like (1) or rating (2) by the same user on the same answer.
     */
    private void addNotification(String to, String from, String type, String questionId, String fId, String message) {
        if (find("users", String.valueOf(to)) == null || (from != null && from.equals(to))) return;
        if (type.equals("1") || type.equals("2")) {
            for (Map<String, String> n : where("notifications", "user_id", to)) {
                if (type.equals(n.get("type")) && fId.equals(n.get("f_id")) && from.equals(n.get("from_id"))) return;
            }
        }
        insert("notifications", "user_id", to, "from_id", from, "type", type, "question_id", questionId,
                "f_id", fId, "message", message, "read_not", "0");
    }

    private static String name(Map<String, String> u) {
        return u.get("f_name") + " " + u.get("l_name");
    }

    private String questionName(String questionId) {
        Map<String, String> q = find("questions", String.valueOf(questionId));
        return q == null ? "" : q.get("name");
    }

    // ---------------------------------------------------------------- account endpoints

    private Map<String, Object> register(Req r) {
        Map<String, Object> miss = missing(r, "f_name", "l_name", "email", "password", "phone", "city_code");
        if (miss != null) return miss;
        if (userByEmail(r.get("email")) != null) return res(409, "Email already exists");
        if (find("cities", r.get("city_code")) == null) return res(404, "City not found");
        Map<String, String> u = insert("users", "f_name", r.get("f_name"), "l_name", r.get("l_name"), "email", r.get("email").trim(),
                "password", r.get("password"), "phone", r.get("phone"), "city_code", r.get("city_code"),
                "country_code", blank(r.get("country_code")) ? "1" : r.get("country_code"),
                "login_as", blank(r.get("login_as")) ? "2" : r.get("login_as"), "device_token", r.get("deviceToken"),
                "device_type", r.get("deviceType"), "hear_about", r.get("hear_about"), "image", "", "specialist", "",
                "category_id", "", "read_not", "1", "login_status", "1", "activationKey", "", "forgot_key", "");
        addNotification(u.get("id"), null, "10", "", "", "Welcome to Skill Prodigy, " + u.get("f_name") + "!");
        return res(200, "Registration successful. A confirmation email has been sent to " + u.get("email"));
    }

    private Map<String, Object> login(Req r) {
        Map<String, Object> miss = missing(r, "email", "pass");
        if (miss != null) return miss;
        Map<String, String> u = userByEmail(r.get("email"));
        if (u == null || !u.get("password").equals(r.get("pass"))) return res(400, "The username or password is incorrect");
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u.get("id"));
        if (r.get("deviceToken") != null) u.put("device_token", r.get("deviceToken"));
        if (r.get("deviceType") != null) u.put("device_type", r.get("deviceType"));
        return res(200, "Login successful", "data", userFull(u, token, true));
    }

    private Map<String, Object> forgetPassword(Req r) {
        Map<String, Object> miss = missing(r, "email");
        if (miss != null) return miss;
        Map<String, String> u = userByEmail(r.get("email"));
        if (u == null) return res(404, "This email is not registered");
        u.put("forgot_key", UUID.randomUUID().toString());
        return res(200, "A reset link has been sent to your registered email");
    }

    private Map<String, Object> logout(Req r) {
        Map<String, String> u = find("users", String.valueOf(r.get("user_id")));
        if (u == null) return res(404, "User not found");
        tokens.values().removeIf(id -> id.equals(u.get("id")));
        return res(200, "Logout successfully");
    }

    /** Updates the non-empty fields (login_as is never changed) and an optional "image" file part. */
    private Map<String, Object> editProfile(Map<String, String> me, Req r) throws IOException {
        String email = r.get("email");
        if (!blank(email)) {
            Map<String, String> other = userByEmail(email);
            if (other != null && other != me) return res(409, "Email already exists");
        }
        if (!blank(r.get("city_code")) && find("cities", r.get("city_code")) == null) return res(404, "City not found");
        String[][] fields = {{"f_name", "f_name"}, {"l_name", "l_name"}, {"email", "email"}, {"phone", "phone"},
                {"city_code", "city_code"}, {"country_code", "country_code"}, {"deviceToken", "device_token"},
                {"deviceType", "device_type"}, {"read_not", "read_not"}};
        for (String[] f : fields) if (!blank(r.get(f[0]))) me.put(f[1], r.get(f[0]).trim());
        String image = save(r, "image");
        if (!image.isEmpty()) me.put("image", "files/" + image);
        me.put("modified", now());
        return res(200, "Profile updated successfully", "data", userFull(me, r.token, true));
    }

    private Map<String, Object> changePassword(Map<String, String> me, Req r) {
        Map<String, Object> miss = missing(r, "oldPass", "newPass");
        if (miss != null) return miss;
        if (!me.get("password").equals(r.get("oldPass"))) return res(400, "Old password is incorrect");
        me.put("password", r.get("newPass"));
        return res(200, "Password changed successfully", "data", userFull(me, r.token, true));
    }

    /** The asking user in full, or another user (by user_id) without token and plans. */
    private Map<String, Object> getUser(Map<String, String> me, Req r) {
        String id = blank(r.get("user_id")) ? me.get("id") : r.get("user_id").trim();
        Map<String, String> u = find("users", id);
        if (u == null) return res(404, "User not found");
        return res(200, "Success", "data", u == me ? userFull(me, r.token, true) : userFull(u, "", false));
    }

    // ---------------------------------------------------------------- content endpoints

    private Map<String, Object> listCategory() {
        List<Object> out = new ArrayList<>();
        for (Map<String, String> c : rows("categories")) {
            List<Object> questions = new ArrayList<>();
            for (Map<String, String> q : where("questions", "category_id", c.get("id"))) {
                Map<String, Object> qm = new LinkedHashMap<>(q);
                qm.put("answer_count", String.valueOf(where("comments", "question_id", q.get("id")).size()));
                questions.add(qm);
            }
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("Category", c);
            item.put("Question", questions);
            out.add(item);
        }
        return list(out);
    }

    private Map<String, Object> listBlog() {
        List<Object> out = new ArrayList<>();
        for (Map<String, String> b : rows("blogs")) out.add(Collections.singletonMap("Blog", b));
        return list(out);
    }

    private Map<String, Object> getSpecialist() {
        List<Object> out = new ArrayList<>();
        for (Map<String, String> u : rows("users")) if (isSpecialist(u)) out.add(user(u));
        return list(out);
    }

    private Map<String, Object> getPlans() {
        return list(rows("plans"));
    }

    private Map<String, Object> about(Req r) {
        String text = about.get(String.valueOf(r.get("type")));
        if (text == null) return res(404, "No content for type " + r.get("type"));
        return res(200, "Success", "data", text);
    }

    // ---------------------------------------------------------------- answers and jobs

    /** Answers to a question, oldest first. */
    private Map<String, Object> getComment(Map<String, String> me, Req r) {
        Map<String, Object> miss = missing(r, "question_id");
        if (miss != null) return miss;
        if (find("questions", r.get("question_id")) == null) return res(404, "Question not found");
        List<Object> out = new ArrayList<>();
        for (Map<String, String> c : where("comments", "question_id", r.get("question_id"))) out.add(answer(c, me, r, false));
        return list(out);
    }

    /** The asking user's own answers, newest first. */
    private Map<String, Object> myComments(Map<String, String> me, Req r) {
        List<Object> out = new ArrayList<>();
        for (Map<String, String> c : where("comments", "user_id", me.get("id"))) out.add(0, answer(c, me, r, true));
        return list(out);
    }

    /** A specialist's review queue: answers sent with query_type 2, status 0 new / 1 completed. */
    private Map<String, Object> allJob(Map<String, String> me, Req r) {
        if (!isSpecialist(me)) return res(403, "Only a specialist has jobs");
        String status = blank(r.get("status")) ? "0" : r.get("status").trim();
        List<Object> out = new ArrayList<>();
        for (Map<String, String> c : rows("comments")) {
            String to = c.getOrDefault("assign_to", "");
            if ("2".equals(c.get("query_type")) && status.equals(c.get("status")) && (to.isEmpty() || to.equals(me.get("id")))) {
                out.add(answer(c, me, r, false));
            }
        }
        return list(out);
    }

    /**
     * Posts an answer. query_type 1 is free; 2 redeems one question of a bought plan with questions
     * left (else "no active plan found") and goes to the specialist with the fewest open jobs among
     * those given a review category (one registered without a category gets none).
     */
    private Map<String, Object> addQuery(Map<String, String> me, Req r) throws IOException {
        Map<String, Object> miss = missing(r, "question_id", "query_type");
        if (miss != null) return miss;
        Map<String, String> q = find("questions", r.get("question_id").trim());
        if (q == null) return res(404, "Question not found");
        String queryType = r.get("query_type").trim();
        if (!queryType.equals("1") && !queryType.equals("2")) return res(422, "Invalid query_type");
        Map<String, String> plan = null;
        String assignTo = "";
        if (queryType.equals("2")) {
            for (Map<String, String> p : where("myplans", "customer_id", me.get("id"))) {
                if (num(p.get("no_of_redeem")) < num(p.get("no_of_question"))) {
                    plan = p;
                    break;
                }
            }
            if (plan == null) return res(400, NO_PLAN);
            int fewest = Integer.MAX_VALUE;
            for (Map<String, String> u : rows("users")) {
                if (!isSpecialist(u) || blank(u.get("category_id"))) continue;
                int open = 0;
                for (Map<String, String> c : rows("comments")) {
                    if (u.get("id").equals(c.get("assign_to")) && "0".equals(c.get("status"))) open++;
                }
                if (open < fewest) {
                    fewest = open;
                    assignTo = u.get("id");
                }
            }
        }
        String fileAv = save(r, "file_av");
        String imageFile = save(r, "image_file");
        if (plan != null) plan.put("no_of_redeem", String.valueOf(num(plan.get("no_of_redeem")) + 1));
        Map<String, String> c = insert("comments", "question_id", q.get("id"), "user_id", me.get("id"),
                "text_question", blank(r.get("text_question")) ? q.get("name") : r.get("text_question"),
                "query_type", queryType, "file_type", blank(r.get("file_type")) ? "1" : r.get("file_type").trim(),
                "file_av", fileAv, "image_file", imageFile, "status", "0", "sp_status", "0", "assign_to", assignTo);
        addNotification(q.get("raised_by"), me.get("id"), "7", q.get("id"), c.get("id"),
                name(me) + " posted an answer to your question \"" + q.get("name") + "\"");
        if (plan != null) {
            addNotification(me.get("id"), null, "4", q.get("id"), c.get("id"), "Your answer to \"" + q.get("name")
                    + "\" has been sent to a specialist for review");
        }
        Map<String, Object> out = res(200, "Answer submitted successfully", "data", answer(c, me, r, false));
        out.put("file_av", url(r, fileAv));
        out.put("image_file", url(r, imageFile));
        return out;
    }

    private Map<String, Object> addQuestion(Map<String, String> me, Req r) {
        Map<String, Object> miss = missing(r, "name", "category_id");
        if (miss != null) return miss;
        Map<String, String> cat = find("categories", r.get("category_id").trim());
        if (cat == null) return res(404, "Category not found");
        String raisedBy = blank(r.get("raised_by")) ? me.get("id") : r.get("raised_by").trim();
        Map<String, String> q = insert("questions", "category_id", cat.get("id"), "name", r.get("name").trim(), "raised_by", raisedBy);
        addNotification(raisedBy, null, "8", q.get("id"), "", "Your question \"" + q.get("name") + "\" has been added to " + cat.get("name"));
        return res(200, "Question added successfully");
    }

    /** A text comment (feedback) or, without feedback, a rating; each rating call also counts a view. */
    private Map<String, Object> addFeedback(Map<String, String> me, Req r) {
        Map<String, Object> miss = missing(r, "comment_id");
        if (miss != null) return miss;
        Map<String, String> c = find("comments", r.get("comment_id").trim());
        if (c == null) return res(404, "Answer not found");
        String q = questionName(c.get("question_id"));
        if (!blank(r.get("feedback"))) {
            Set<String> earlier = new HashSet<>();
            for (Map<String, String> f : where("feedback", "comment_id", c.get("id"))) earlier.add(f.get("comment_by"));
            insert("feedback", "comment_id", c.get("id"), "comment_by", me.get("id"), "description", r.get("feedback").trim(), "rating", "");
            addNotification(c.get("user_id"), me.get("id"), "5", c.get("question_id"), c.get("id"), name(me) + " commented on your answer to \"" + q + "\"");
            earlier.remove(c.get("user_id"));
            for (String other : earlier) {
                addNotification(other, me.get("id"), "6", c.get("question_id"), c.get("id"), name(me) + " also commented on an answer to \"" + q + "\"");
            }
            return res(200, "Comment added successfully");
        }
        if (blank(r.get("rating"))) return res(422, "Missing parameter: rating or feedback");
        int rating = num(r.get("rating"));
        if (rating < 1 || rating > 5) return res(422, "Invalid rating");
        insert("ratings", "comment_id", c.get("id"), "user_id", me.get("id"), "rating", String.valueOf(rating));
        addNotification(c.get("user_id"), me.get("id"), "2", c.get("question_id"), c.get("id"), name(me) + " rated your answer to \"" + q + "\"");
        return res(200, "Rating saved successfully");
    }

    /** Reports an answer or a comment (the id may be either). */
    private Map<String, Object> addReport(Map<String, String> me, Req r) {
        Map<String, Object> miss = missing(r, "comment_id", "feedback");
        if (miss != null) return miss;
        String id = r.get("comment_id").trim();
        if (find("comments", id) == null && find("feedback", id) == null) return res(404, "Record not found");
        insert("reports", "comment_id", id, "user_id", me.get("id"), "feedback", r.get("feedback").trim());
        return res(200, "Report submitted successfully");
    }

    /** islike "1" likes; any other value takes the like back. */
    private Map<String, Object> addLike(Map<String, String> me, Req r) {
        Map<String, Object> miss = missing(r, "comment_id");
        if (miss != null) return miss;
        Map<String, String> c = find("comments", r.get("comment_id").trim());
        if (c == null) return res(404, "Answer not found");
        Map<String, String> mine = null;
        for (Map<String, String> l : where("likes", "comment_id", c.get("id"))) if (me.get("id").equals(l.get("liked_by"))) mine = l;
        if ("1".equals(String.valueOf(r.get("islike")).trim())) {
            if (mine == null) insert("likes", "comment_id", c.get("id"), "liked_by", me.get("id"), "islike", "1");
            addNotification(c.get("user_id"), me.get("id"), "1", c.get("question_id"), c.get("id"),
                    name(me) + " liked your answer to \"" + questionName(c.get("question_id")) + "\"");
            return res(200, "Liked successfully");
        }
        if (mine != null) rows("likes").remove(mine);
        return res(200, "Unliked successfully");
    }

    private Map<String, Object> markComplete(Map<String, String> me, Req r) {
        if (!isSpecialist(me)) return res(403, "Only a specialist can complete a job");
        Map<String, Object> miss = missing(r, "comment_id");
        if (miss != null) return miss;
        Map<String, String> c = find("comments", r.get("comment_id").trim());
        if (c == null) return res(404, "Answer not found");
        if (!"2".equals(c.get("query_type"))) return res(400, "This answer was not sent for review");
        if ("1".equals(c.get("status"))) return res(400, "Job already completed");
        c.put("status", "1");
        c.put("sp_status", "1");
        c.put("assign_to", me.get("id"));
        c.put("modified", now());
        addNotification(c.get("user_id"), me.get("id"), "3", c.get("question_id"), c.get("id"),
                name(me) + " has reviewed your answer to \"" + questionName(c.get("question_id")) + "\"");
        return res(200, "Job marked as completed");
    }

    private Map<String, Object> removeComment(Map<String, String> me, Req r) {
        Map<String, Object> miss = missing(r, "comment_id");
        if (miss != null) return miss;
        Map<String, String> c = find("comments", r.get("comment_id").trim());
        if (c == null) return res(404, "Answer not found");
        if (!me.get("id").equals(c.get("user_id"))) return res(403, "You can only remove your own answer");
        String id = c.get("id");
        rows("comments").remove(c);
        for (String table : new String[]{"feedback", "ratings", "likes"}) rows(table).removeIf(x -> id.equals(x.get("comment_id")));
        rows("notifications").removeIf(n -> id.equals(n.get("f_id")));
        return res(200, "Answer removed successfully");
    }

    // ---------------------------------------------------------------- notifications and messages

    /** The asking user's notifications of the comma-separated "type" values, newest first. */
    private Map<String, Object> message(Map<String, String> me, Req r) {
        Set<String> types = new HashSet<>();
        for (String s : String.valueOf(r.get("type")).split(",")) if (!blank(s) && !s.trim().equals("null")) types.add(s.trim());
        List<Object> out = new ArrayList<>();
        for (Map<String, String> n : where("notifications", "user_id", me.get("id"))) {
            if (!types.isEmpty() && !types.contains(n.get("type"))) continue;
            Map<String, String> nm = new LinkedHashMap<>();
            for (String k : NOTIFICATION_KEYS) nm.put(k, n.getOrDefault(k, ""));
            Map<String, String> from = find("users", n.getOrDefault("from_id", ""));
            Map<String, String> q = find("questions", n.getOrDefault("question_id", ""));
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("Notification", nm);
            item.put("User", user(from == null ? me : from));
            item.put("Question", q == null ? Collections.singletonMap("name", "") : q);
            out.add(0, item);
        }
        return list(out);
    }

    /** removeNotification / readNotification: comma-separated ids in "comment_id". */
    private Map<String, Object> notifications(Map<String, String> me, Req r, boolean remove) {
        Map<String, Object> miss = missing(r, "comment_id");
        if (miss != null) return miss;
        Set<String> ids = new HashSet<>();
        for (String s : r.get("comment_id").split(",")) ids.add(s.trim());
        int count = 0;
        for (Iterator<Map<String, String>> it = rows("notifications").iterator(); it.hasNext(); ) {
            Map<String, String> n = it.next();
            if (!ids.contains(n.get("id")) || !me.get("id").equals(n.get("user_id"))) continue;
            count++;
            if (remove) it.remove();
            else n.put("read_not", "1");
        }
        if (count == 0) return res(404, "Notification not found");
        return res(200, remove ? "Notification removed successfully" : "Notification marked as read");
    }

    // ---------------------------------------------------------------- plans

    /** Records a bought plan for the user; the app calls it only after a payment nonce. */
    private Map<String, Object> buyPlan(Map<String, String> me, Req r) {
        Map<String, Object> miss = missing(r, "plan_id");
        if (miss != null) return miss;
        Map<String, String> p = find("plans", r.get("plan_id").trim());
        if (p == null) return res(404, "Plan not found");
        if (blank(p.get("amount"))) return res(400, "The tailored plan is requested by email");
        if (blank(r.get("nonce"))) return res(400, "Payment failed: no payment nonce");
        insert("myplans", "customer_id", me.get("id"), "plan_id", p.get("id"), "plan_text", p.get("name"),
                "plan_desc", p.get("description"), "no_of_question", p.get("number_of_question"), "no_of_redeem", "0",
                "amount", p.get("amount"), "cat_id", "", "status", "1", "nonce", r.get("nonce"));
        addNotification(me.get("id"), null, "10", "", "", "Thanks for buying the " + p.get("name") + " plan: "
                + p.get("number_of_question") + " specialist review(s) are now available to you.");
        return res(200, "Plan purchased successfully");
    }

    private Map<String, Object> tailoredPlan(Map<String, String> me) {
        addNotification(me.get("id"), null, "10", "", "", "We have received your request for a tailored plan. Our team will contact you soon.");
        return res(200, "Your request has been sent. We will contact you soon.");
    }
}
