/*
 * Stand-in for the app's backend server (a replacement that does the real work in memory): the
 * endpoints the app's Retrofit interfaces (app.net.*Api, app.pay.OrderApi) call, over HTTP on the
 * JDK's com.sun.net.httpserver, answering the app's Bean JSON {code, msg, data}. The state lives in
 * StandInState, seeded from seed.json. Run on its own:
 *   java -cp "target/classes:<gson jar>" standin.server.StandInServer 8080
 */
package standin.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

import standin.server.StandInState.Refused;
import standin.server.StandInState.Reply;

/**
 * Each request is a form POST to "area/name"; the route of that path reads its form fields and
 * answers a Bean. A refused request answers its code (400, 401, 403, 404, 409) and message with
 * HTTP 200, as the app expects; an unknown path is HTTP 404. The client's session is the last
 * login (the app sends no token): calls that need a user act for it and answer 401 without one.
 * Orders stay unpaid and users non-VIP unless a test calls markPaid/setVip.
 */
public final class StandInServer {

    /** The form fields of one request. */
    static final class Form {
        private final Map<String, String> fields;

        Form(Map<String, String> fields) {
            this.fields = fields;
        }

        String str(String key) {
            return fields.get(key);
        }

        int num(String key) {
            String value = fields.get(key);
            try {
                return Integer.parseInt(value == null ? "" : value.trim());
            } catch (NumberFormatException e) {
                throw StandInState.refuse(400, "field " + key + " needs a number");
            }
        }

        boolean bool(String key) {
            String value = fields.get(key);
            if (!"true".equals(value) && !"false".equals(value)) {
                throw StandInState.refuse(400, "field " + key + " needs true or false");
            }
            return Boolean.parseBoolean(value);
        }
    }

    private final StandInState state = new StandInState();
    private final Map<String, Function<Form, Reply>> routes = new LinkedHashMap<>();
    private HttpServer http;

    public StandInServer() {
        // catalogue (ComicApi)
        routes.put("comic/getCategories", f -> state.categories());
        routes.put("comic/getCategoryComics", f -> state.categoryComics(f.num("category_id"), f.num("age"),
                f.num("status"), f.num("sort"), f.num("page"), f.num("size")));
        routes.put("comic/getComics", f -> state.likes());
        routes.put("comic/getComic", f -> state.comicDetails(f.str("comic_id")));
        routes.put("comic/getComicCover", f -> state.comicCover(f.str("cover_path")));
        routes.put("comic/getComicToken", f -> state.chapterDetails(f.str("comic_id"), f.str("chapter_id")));
        routes.put("comic/getComicCount", f -> state.chapterCount(f.str("token"), f.num("index")));
        routes.put("comic/getCollections", f -> state.collections());
        routes.put("comic/addCollection", f -> state.addCollection(f.str("comic_id")));
        routes.put("comic/removeCollection", f -> state.removeCollection(f.str("comic_id")));
        // video feed (SpecialApi)
        routes.put("special/getVideos", f -> state.videos(f.num("page"), f.num("size")));
        // comments (CommentApi)
        routes.put("comment/likeComment", f -> state.likeComment(f.str("comment_id"), f.bool("is_like")));
        routes.put("comment/sendComment", f -> state.sendComment(f.str("comment_id"), f.str("content")));
        routes.put("comment/getReplyList", f -> state.replyList(f.str("comment_id"), f.num("page_num"),
                f.num("page_size")));
        routes.put("comment/reportComment", f -> state.report(f.str("comic_id"), f.str("images"), f.str("comment")));
        routes.put("comment/getCommentDetails", f -> state.commentDetails(f.str("comment_id")));
        // config (ConfigApi)
        routes.put("config/getConfig", f -> state.config());
        // tasks, feedback, logout (TaskApi)
        routes.put("task/getTaskList", f -> state.taskList());
        routes.put("task/finishTask", f -> state.finishTask(f.str("story_id")));
        routes.put("task/completeTask", f -> state.completeTask(f.str("task_id"), f.str("is_double")));
        routes.put("task/submitFeedback", f -> state.feedback(f.str("content"), f.str("email")));
        routes.put("task/logout", f -> state.logout());
        // users (UserApi); pay_token is not read: the session names the user
        routes.put("user/sendVerifyCode", f -> state.sendCode(f.str("mobile"), f.num("type")));
        routes.put("user/loginByCode", f -> state.loginByCode(f.str("mobile"), f.str("code")));
        routes.put("user/getCurrentUser", f -> state.currentUser());
        routes.put("user/setPassword", f -> state.setPassword(f.str("password")));
        routes.put("user/resetPassword", f -> state.resetPassword(f.str("code"), f.str("password")));
        routes.put("user/changeMobile", f -> state.changeMobile(f.str("mobile"), f.str("password"), f.str("code")));
        routes.put("user/deleteAccount", f -> state.deleteAccount());
        routes.put("user/uploadAvatar", f -> state.uploadAvatar(f.str("url")));
        routes.put("user/updateProfile", f -> state.updateProfile(f.num("type"), f.str("value")));
        // orders (OrderApi)
        routes.put("pay/list", f -> state.payList(f.num("type")));
        routes.put("order/desk", f -> state.orderDesk(f.str("str")));
        routes.put("pay/getOrder", f -> state.h5Order(f.num("type"), f.str("id"), f.str("comic_id")));
        routes.put("order/pay", f -> state.createOrder(f.num("type"), f.str("comic_id"), f.num("pay_type"), f.str("id")));
        routes.put("pay/orderStatus", f -> state.orderStatus());
    }

    /** Starts serving on 127.0.0.1:{@code port} (0 = a free port); answers the bound port. */
    public synchronized int start(int port) throws IOException {
        if (http != null) {
            throw new IllegalStateException("already started");
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
        return http.getAddress().getPort();
    }

    public synchronized void stop() {
        if (http != null) {
            http.stop(0);
            http = null;
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
            Function<Form, Reply> route = routes.get(path);
            if (route == null) {
                send(exchange, 404, "text/plain", "no such endpoint: " + path);
                return;
            }
            if (!"POST".equals(exchange.getRequestMethod())) {
                send(exchange, 405, "text/plain", "POST only");
                return;
            }
            Map<String, String> fields = new HashMap<>();
            parse(exchange.getRequestURI().getRawQuery(), fields);
            parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), fields);
            Reply reply;
            synchronized (state) {
                try {
                    reply = route.apply(new Form(fields));
                } catch (Refused refused) {
                    reply = new Reply(refused.code, refused.getMessage(), null);
                }
            }
            System.out.println("[standin] " + path + " -> " + reply.code + " " + reply.msg);
            send(exchange, 200, "application/json; charset=utf-8", StandInState.GSON.toJson(reply));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e));
        } finally {
            exchange.close();
        }
    }

    private static void parse(String form, Map<String, String> fields) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            fields.put(key, value);
        }
    }

    private static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    // ---- for tests only: calls on the server object, never reachable over HTTP ----

    /** The last SMS code sent to this mobile (null if none). */
    public String lastCode(String mobile) {
        synchronized (state) {
            return state.lastCode(mobile);
        }
    }

    /** The id of the client's current order (the last one created), or null. */
    public String lastOrderId() {
        synchronized (state) {
            return state.lastOrderId();
        }
    }

    /** Marks the order paid and grants its pack (gold, or VIP: isvip 2); false if unknown. */
    public boolean markPaid(String orderId) {
        synchronized (state) {
            return state.markPaid(orderId);
        }
    }

    /** Sets the isvip of the user of this mobile (VIP when above 1 and not 9); false if unknown. */
    public boolean setVip(String mobile, int isvip) {
        synchronized (state) {
            return state.setVip(mobile, isvip);
        }
    }

    /** Runs the server on the port given as the first argument (default 8080) until killed. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        int bound = new StandInServer().start(port);
        System.out.println("[standin] serving on http://127.0.0.1:" + bound + "/");
    }
}
