/*
 * Answers HTTP requests on a loopback socket with an ephemeral port, and start() sets the JVM's
 * http.proxyHost and http.proxyPort so the app's plain HTTP requests reach it. handle() picks a
 * route by the Host header, with any port stripped, and by the path; each route builds a map that
 * Jackson writes as JSON, one route sends an HTML file from the data folder, and anything else
 * gets a 404. The ranking and check-in routes first compare a lowercase hex HMAC-SHA1 over the
 * query's other parameters, sorted by name and written as name=value with no separators, against
 * auth_signature. The key comes from KINGCLIENT_KEY, and when it is unset the comparison fails.
 * Check-ins are shared state: they are seeded from checkins.csv, appended by each new check-in,
 * and limited to one per user, person and day. Call start() before the app makes requests and
 * stop() afterwards, because the proxy properties stay set after stop().
 */
package com.galvarix.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.codehaus.jackson.map.ObjectMapper;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TreeMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * STAND-IN for the remote servers the app talks to (its config host, the check-in and ranking API,
 * the Weibo online list and the Instagram page), which can't be had here. One JDK HTTP server on
 * 127.0.0.1; the JVM's http.proxyHost/http.proxyPort settings point the app's unchanged URLs at it,
 * and it routes by host and path. It works from the files in stubs/data and keeps the check-ins
 * made through it while it runs.
 */
public class StandInServer {
    private static final String[] PERIODS = { "", "7day", "30day", "6month" };
    private static final int[] PERIOD_DAYS = { 1, 7, 30, 182 };

    /** The config server's settings, from config.properties. */
    public final Properties config = new Properties();
    /** The signing key, from the same setting as the libConstant stand-in. */
    public String key = System.getenv("KINGCLIENT_KEY");

    private final File data;
    private final HttpServer server;
    private final ObjectMapper mapper = new ObjectMapper();
    /** days ago, person id, count */
    private final List<String[]> checkins = new ArrayList<String[]>();
    /** user id + person id + date of each check-in made through /user/checkin */
    private final Set<String> checkedIn = new HashSet<String>();

    public StandInServer(File data) throws IOException {
        this.data = data;
        Reader reader = Files.newBufferedReader(new File(data, "config.properties").toPath(), StandardCharsets.UTF_8);
        config.load(reader);
        reader.close();
        checkins.addAll(rows("checkins.csv"));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
    }

    /** Starts a server on stubs/data and points the JVM's HTTP proxy at it. */
    public static StandInServer start() throws IOException {
        StandInServer server = new StandInServer(new File("stubs/data"));
        server.server.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.server.getAddress().getPort()));
        return server;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String host = exchange.getRequestHeaders().getFirst("Host").replaceFirst(":.*", "");
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        Map<String, ?> reply = null;
        if (host.equals("config-host.example") && path.equals("/xunyee/config.php")) {
            reply = config(query);
        } else if (host.equals("appapi.xunyee.cn") && path.equals("/person/checkinlist")) {
            reply = signed(query) ? checkinList(query) : row("msg", "auth_signature error");
        } else if (host.equals("appapi.xunyee.cn") && path.equals("/person/indexlist")) {
            reply = signed(query) ? indexList(query) : row("msg", "auth_signature error");
        } else if (host.equals("appapi.vlinkage.com") && path.equals("/user/checkin")) {
            reply = checkin(query);
        } else if (host.equals("static.mobile.idol001.com") && path.matches("/star_weibo_online_list/490/\\d{4}-\\d{2}-\\d{2}\\.json")) {
            reply = weibo(LocalDate.parse(path.substring(path.lastIndexOf('/') + 1, path.length() - 5)));
        } else if (host.equals("ins.idol001.com") && path.equals("/ins_list/starid_490.html")) {
            send(exchange, 200, "text/html", Files.readAllBytes(new File(data, "ins_list.html").toPath()));
            return;
        }
        if (reply == null) {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        } else {
            send(exchange, 200, "application/json", mapper.writeValueAsBytes(reply));
        }
    }

    private Map<String, Object> config(Map<String, String> query) {
        Map<String, Object> reply = new LinkedHashMap<String, Object>();
        if (isEmpty(query.get("p")) || isEmpty(query.get("v"))) {
            reply.put("errNo", 1);
            reply.put("errMsg", "p and v are required");
            return reply;
        }
        reply.put("errNo", Integer.parseInt(config.getProperty("errNo", "0")));
        for (String name : new String[] { "errMsg", "inst", "xuny", "adui", "open_new_item", "item_title", "item_url" }) {
            reply.put(name, config.getProperty(name, ""));
        }
        return reply;
    }

    /** Persons ranked by the check-ins of the period, most first. */
    private Map<String, Object> checkinList(Map<String, String> query) throws IOException {
        int days = periodDays(query.get("type"));
        if (days == 0) {
            return row("msg", "unknown type");
        }
        final Map<String, Integer> sums = new HashMap<String, Integer>();
        synchronized (checkins) {
            for (String[] row : checkins) {
                if (Integer.parseInt(row[0]) < days) {
                    sums.merge(row[1], Integer.parseInt(row[2]), Integer::sum);
                }
            }
        }
        List<String> persons = new ArrayList<String>(sums.keySet());
        persons.sort((a, b) -> sums.get(b) - sums.get(a));
        List<Map<String, String>> list = new ArrayList<Map<String, String>>();
        for (String person : page(persons, query)) {
            list.add(row("person_id", person, "check_sum", String.valueOf(sums.get(person))));
        }
        return success(list);
    }

    /** Persons ranked by their index for the period, highest first. */
    private Map<String, Object> indexList(Map<String, String> query) throws IOException {
        int days = periodDays(query.get("type"));
        if (days == 0) {
            return row("msg", "unknown type");
        }
        final int column = 2 + java.util.Arrays.binarySearch(PERIOD_DAYS, days);
        List<String[]> persons = rows("indexes.csv");
        persons.sort((a, b) -> Double.compare(Double.parseDouble(b[column]), Double.parseDouble(a[column])));
        List<Map<String, String>> list = new ArrayList<Map<String, String>>();
        for (String[] person : page(persons, query)) {
            list.add(row("person_id", person[0], "current_index", person[column], "title", person[1]));
        }
        return success(list);
    }

    private Map<String, Object> checkin(Map<String, String> query) {
        if (!signed(query)) {
            return row("status", "fail", "msg", "auth_signature error");
        }
        String user = query.get("user_id");
        if (isEmpty(user)) {
            return row("status", "fail", "msg", "user_id is empty");
        }
        String person = query.get("person_id");
        if (!checkedIn.add(user + "/" + person + "/" + LocalDate.now())) {
            return row("status", "exist");
        }
        synchronized (checkins) {
            checkins.add(new String[] { "0", person, "1" });
        }
        return row("status", "ok");
    }

    /** The date's sessions, newest first. */
    private Map<String, Object> weibo(LocalDate date) throws IOException {
        long daysAgo = ChronoUnit.DAYS.between(date, LocalDate.now());
        List<Map<String, Long>> list = new ArrayList<Map<String, Long>>();
        boolean online = false;
        for (String[] session : rows("weibo.csv")) {
            if (Long.parseLong(session[0]) == daysAgo) {
                Map<String, Long> item = new LinkedHashMap<String, Long>();
                item.put("begin_time", millis(date, session[1]));
                item.put("end_time", session[2].equals("-") ? 0 : millis(date, session[2]));
                online |= session[2].equals("-");
                list.add(item);
            }
        }
        list.sort((a, b) -> Long.compare(b.get("begin_time"), a.get("begin_time")));
        Map<String, Object> starinfo = row("name", "William", "online_str", online ? "在线" : "离线");
        starinfo.put("isonline", online ? 1 : 0);
        Map<String, Object> reply = new LinkedHashMap<String, Object>();
        reply.put("list", list);
        reply.put("starinfo", starinfo);
        reply.put("sys_time", System.currentTimeMillis() / 1000);
        return reply;
    }

    private Map<String, Object> success(List<?> list) {
        Map<String, Object> info = row("date", LocalDate.now().toString());
        Map<String, Object> body = new LinkedHashMap<String, Object>();
        body.put("info", info);
        body.put("list", list);
        Map<String, Object> reply = row("msg", "success");
        reply.put("data", body);
        return reply;
    }

    private boolean signed(Map<String, String> query) {
        TreeMap<String, String> sorted = new TreeMap<String, String>(query);
        String signature = sorted.remove("auth_signature");
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> entry : sorted.entrySet()) {
            text.append(entry.getKey()).append('=').append(entry.getValue());
        }
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(text.toString().getBytes(StandardCharsets.US_ASCII))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString().equals(signature);
        } catch (Exception e) {
            return false;
        }
    }

    private static int periodDays(String type) {
        for (int i = 0; i < PERIODS.length; i++) {
            if (PERIODS[i].equals(type)) {
                return PERIOD_DAYS[i];
            }
        }
        return 0;
    }

    /** The rows from rank start (1-based), offset of them at most. */
    private static <T> List<T> page(List<T> ranked, Map<String, String> query) {
        int from = Math.min(ranked.size(), Math.max(0, Integer.parseInt(query.get("start")) - 1));
        return ranked.subList(from, Math.min(ranked.size(), from + Integer.parseInt(query.get("offset"))));
    }

    private List<String[]> rows(String file) throws IOException {
        List<String[]> rows = new ArrayList<String[]>();
        for (String line : Files.readAllLines(new File(data, file).toPath(), StandardCharsets.UTF_8)) {
            if (!line.isEmpty() && !line.startsWith("#")) {
                rows.add(line.split(","));
            }
        }
        return rows;
    }

    private static long millis(LocalDate date, String time) {
        return date.atTime(LocalTime.parse(time)).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    private static <T> Map<String, T> row(T... pairs) {
        Map<String, T> row = new LinkedHashMap<String, T>();
        for (int i = 0; i < pairs.length; i += 2) {
            row.put((String) pairs[i], pairs[i + 1]);
        }
        return row;
    }

    private static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> query = new HashMap<String, String>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String name = eq < 0 ? pair : pair.substring(0, eq);
                query.put(URLDecoder.decode(name, "UTF-8"), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return query;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }
}
