// Working replacement of the app's PHP API and config host, for runs and tests: user and transaction store, data files.
package ps.ethserverminer.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import static java.nio.charset.StandardCharsets.UTF_8;

public class ApiServer {

    public static final String OLD = "2000-01-01 00:00:00";
    private static final DateTimeFormatter FORMAT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final Gson GSON = new Gson();

    /** A user with Post's keys, plus the full account id (not sent to the app). */
    public static class User {
        public int ID;
        public int REF_CODE;
        public String ACCOUNT_ID;
        public String NAME;
        public long VALUE;
        public int REFERALS, TEN, REF_PAYED, POWER, BONUS;
        public String QUEST = "", ENTERED_CODE = "", EMAIL = "";
        public String DAILY = OLD, TIMER6 = OLD, TIMER24 = OLD, BOOST = OLD, BONUS_TIMER = OLD;
        public String ACC_CREATED = date(System.currentTimeMillis());
    }

    /** A payout request, owned by ACCOUNT_ID (not sent to the app). */
    public static class Transaction {
        public int TRANZACTION_ID;
        public String ACCOUNT_ID;
        public long VALUE;
        public String DATE = date(System.currentTimeMillis());
        public int STATUS;
        public String MESSAGE = "";
    }

    private static class Seed {
        List<User> users = new ArrayList<>();
        List<Transaction> transactions = new ArrayList<>();
    }

    /** Test switch: the endpoints named here (e.g. "update_ref_payed.php") answer 500, as a failing server would. */
    public final Set<String> refused = ConcurrentHashMap.newKeySet();
    /**
     * Users and transactions are held only in these in-memory maps, filled from the optional seed
     * file at start, so unlike a hosted backend every change made through the endpoints is lost
     * when the process stops.
     */
    private final Map<String, User> users = new HashMap<>();
    private final Map<Integer, Transaction> transactions = new TreeMap<>();
    private int lastUserId, lastTransactionId;
    private final Path dataDir;
    private HttpServer http;
    private ExecutorService executor;

    private ApiServer(Path dataDir) {
        this.dataDir = dataDir.toAbsolutePath().normalize();
    }

    public static ApiServer start(int port, Path dataDir, Path seedOrNull) throws IOException {
        ApiServer s = new ApiServer(dataDir);
        if (seedOrNull != null) {
            Seed seed = GSON.fromJson(Files.readString(seedOrNull), Seed.class);
            seed.users.forEach(s::put);
            seed.transactions.forEach(s::put);
        }
        // Binds only to the loopback address, so unlike the hosted API and config host it answers
        // only callers on the same machine.
        s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.executor = Executors.newFixedThreadPool(4);
        s.http.setExecutor(s.executor);
        s.http.createContext("/", s::handle);
        s.http.start();
        return s;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public static String date(long millis) {
        return LocalDateTime.ofInstant(Instant.ofEpochMilli(millis), ZoneId.systemDefault()).format(FORMAT);
    }

    public static User newUser(String accountId, String name) {
        User u = new User();
        u.ACCOUNT_ID = accountId;
        u.NAME = name;
        return u;
    }

    public synchronized User user(String refCode) {
        return users.get(key(refCode));
    }

    /** Adds or replaces a user; REF_CODE (from ACCOUNT_ID) and ID are filled in when 0. */
    public synchronized void put(User u) {
        if (u.REF_CODE == 0) u.REF_CODE = Integer.parseInt(u.ACCOUNT_ID.substring(0, 8));
        if (u.ID == 0) u.ID = lastUserId + 1;
        lastUserId = Math.max(lastUserId, u.ID);
        users.put(String.valueOf(u.REF_CODE), u);
    }

    public synchronized User remove(String refCode) {
        return users.remove(key(refCode));
    }

    public synchronized List<Transaction> transactions(String accountId) {
        List<Transaction> list = new ArrayList<>();
        for (Transaction t : transactions.values())
            if (t.ACCOUNT_ID.equals(accountId)) list.add(t);
        return list;
    }

    /** Adds or replaces a transaction; TRANZACTION_ID is filled in when 0. */
    public synchronized void put(Transaction t) {
        if (t.TRANZACTION_ID == 0) t.TRANZACTION_ID = lastTransactionId + 1;
        lastTransactionId = Math.max(lastTransactionId, t.TRANZACTION_ID);
        transactions.put(t.TRANZACTION_ID, t);
    }

    // REF_CODE comes as "01234567" or as the int 1234567: both name the same user
    private static String key(String refCode) {
        try {
            return String.valueOf(Integer.parseInt(refCode.trim()));
        } catch (RuntimeException e) {
            return refCode;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.equals("/ping.php") || path.startsWith("/eth_server_mining/") && path.endsWith(".php")) {
                Map<String, String> p = new HashMap<>();
                params(ex.getRequestURI().getRawQuery(), p);
                params(new String(ex.getRequestBody().readAllBytes(), UTF_8), p);
                String name = path.substring(path.lastIndexOf('/') + 1);
                if (refused.contains(name)) throw new IllegalStateException("refused");
                JsonObject reply = path.equals("/ping.php") ? post(1, "pong") : api(name, p);
                if (reply == null) reply = post(0, "unknown endpoint");
                boolean failed = reply.has("success") && reply.get("success").getAsInt() == 0;
                send(ex, failed ? 404 : 200, reply.toString().getBytes(UTF_8), "application/json; charset=utf-8");
            } else {
                file(ex, path);
            }
        } catch (RuntimeException e) {
            send(ex, 500, post(0, e.toString()).toString().getBytes(UTF_8), "application/json; charset=utf-8");
        } finally {
            ex.close();
        }
    }

    private synchronized JsonObject api(String name, Map<String, String> p) {
        String now = date(System.currentTimeMillis());
        switch (name) {
            case "add.php":
                if (user(p.get("REF_CODE")) == null) {
                    User u = newUser(p.get("ID"), p.get("NAME"));
                    u.VALUE = Long.parseLong(p.get("VALUE"));
                    put(u);
                }
                return post(1, "user added");
            case "get_user_updated_v2.php": {
                User u = user(p.get("REF_CODE"));
                if (u == null && p.get("ID") != null && p.get("NAME") != null) put(u = newUser(p.get("ID"), p.get("NAME")));
                if (u == null) return post(0, "user not found");
                JsonObject o = tree(u);
                o.addProperty("CURRENT_SERVER_DATE", now);
                JsonArray a = new JsonArray();
                a.add(o);
                JsonObject r = new JsonObject();
                r.add("bitcoinmininglite", a);
                return r;
            }
            case "get_transactions.php":
                return list(p.get("ID"));
            case "add_transaction.php": {
                Transaction t = new Transaction();
                t.ACCOUNT_ID = p.get("ID");
                t.VALUE = Long.parseLong(p.get("VALUE"));
                put(t);
                return list(t.ACCOUNT_ID);
            }
            case "update_value_tranzaction.php":
            case "update_value_tranzaction_appelation.php": {
                Transaction t = transactions.get(Integer.parseInt(p.get("TRANZACTION_ID")));
                if (t == null) return post(0, "transaction not found");
                if (p.containsKey("STATUS")) t.STATUS = Integer.parseInt(p.get("STATUS"));
                else t.MESSAGE = p.get("MESSAGE");
                return list(t.ACCOUNT_ID);
            }
        }
        User u = user(p.get("REF_CODE"));
        if (u == null) return post(0, "user not found");
        switch (name) {
            case "update.php": u.REFERALS++; break;
            case "update_value.php": u.VALUE = Long.parseLong(p.get("VALUE")); break;
            case "update_entered_code.php": u.ENTERED_CODE = p.get("ENTERED_CODE"); break;
            case "update_email.php": u.EMAIL = p.get("EMAIL"); break;
            case "update_quest.php": u.QUEST = p.get("QUEST"); break;
            case "update_boost_updated.php": u.BOOST = now; break;
            case "update_boost6_updated.php": u.TIMER6 = now; break;
            case "update_boost24_updated.php": u.TIMER24 = now; break;
            case "update_daily.php": u.DAILY = now; break;
            case "update_bonus.php": u.BONUS = 1; break;
            case "update_ten.php": u.TEN = Integer.parseInt(p.get("TEN")); break;
            case "update_value_ten.php": u.TEN = 1; break;
            case "update_ref_payed.php": u.REF_PAYED = Integer.parseInt(p.get("REF_PAYED")); break;
            case "update_boost_level.php":
                u.POWER = Integer.parseInt(p.get("POWER"));
                if ("1".equals(p.get("BONUS_TIMER"))) u.BONUS_TIMER = now;
                break;
            default: return null;
        }
        return post(1, name + " done");
    }

    private JsonObject list(String accountId) {
        JsonArray a = new JsonArray();
        for (Transaction t : transactions(accountId)) a.add(tree(t));
        JsonObject r = new JsonObject();
        r.add("TRANZACTIONS", a);
        return r;
    }

    private static JsonObject tree(Object o) {
        JsonObject j = GSON.toJsonTree(o).getAsJsonObject();
        j.remove("ACCOUNT_ID");
        return j;
    }

    private static JsonObject post(int success, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("success", success);
        o.addProperty("message", message);
        return o;
    }

    static void params(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            into.put(URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), UTF_8),
                    URLDecoder.decode(i < 0 ? "" : pair.substring(i + 1), UTF_8));
        }
    }

    // Data files; 404 when absent, so the app's language fall-backs run
    private void file(HttpExchange ex, String path) throws IOException {
        Path f = dataDir.resolve(path.substring(1)).normalize();
        if (!f.startsWith(dataDir) || !Files.isRegularFile(f)) {
            send(ex, 404, "not found".getBytes(UTF_8), "text/plain");
            return;
        }
        byte[] body = Files.readAllBytes(f);
        String type = "application/octet-stream";
        if (path.endsWith(".json")) {
            body = new String(body, UTF_8).replace("${SERVER}", url()).getBytes(UTF_8);
            type = "application/json; charset=utf-8";
        } else if (path.endsWith(".png")) {
            type = "image/png";
        }
        send(ex, 200, body, type);
    }

    static void send(HttpExchange ex, int code, byte[] body, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (java.io.OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** Args: port [dataDir, default stubs/data] [seed file]. */
    public static void main(String[] args) throws IOException {
        ApiServer s = start(Integer.parseInt(args[0]), Paths.get(args.length > 1 ? args[1] : "stubs/data"),
                args.length > 2 ? Paths.get(args[2]) : null);
        System.out.println(s.url());
    }
}
