/*
 * Answers the app's requests over HTTP on a loopback port from a JSON data file held in memory.
 * Each posted body is parsed; a reply is given only if its userID and sessionID match one row of
 * users, and the name field then picks a paged issue-order query, a paged application query, or a
 * cancel that moves the user's matching application from status 0 to 2. Issue queries count pageNO
 * from 1, while application queries count pageNo from 0. Replies go out with HTTP status 200, and
 * a failure shows as a negative retcode.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Stand-in for the trade and report server, which can't be had (a test source, never in the app):
 * an HTTP server on a loopback port answering the app's three requests from the users, issue
 * orders and pick-up applications of a JSON data file. Run: TradeServer DATA_FILE PORT
 */
public class TradeServer {
    private final JsonObject mData;
    private final HttpServer mServer;

    public TradeServer(Path dataFile, int port) throws IOException {
        mData = JsonParser.parseString(Files.readString(dataFile)).getAsJsonObject();
        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        mServer.createContext("/", this::handle);
        mServer.start();
    }

    public static void main(String[] args) throws IOException {
        System.out.println("Port " + new TradeServer(Paths.get(args[0]), Integer.parseInt(args[1])).getPort());
    }

    public int getPort() {
        return mServer.getAddress().getPort();
    }

    public void stop() {
        mServer.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        JsonObject reply;
        try {
            reply = answer(JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(),
                    StandardCharsets.UTF_8)).getAsJsonObject());
        } catch (RuntimeException e) {
            reply = result(-1, e.toString());
        }
        byte[] body = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    private JsonObject answer(JsonObject request) {
        String user = text(request, "userID");
        boolean signedIn = false;
        for (JsonElement row : mData.getAsJsonArray("users")) {
            signedIn |= user.equals(text(row, "userID")) && text(request, "sessionID").equals(text(row, "sessionID"));
        }
        if (!signedIn) {
            return result(-1, "会话已失效，请重新登录");
        }
        String name = text(request, "name");
        if (name.equals("issue_history_query")) {
            List<JsonObject> rows = rowsOf("issueOrders", user, "tradeDay", request, "startDate", "endDate");
            if ("TD".equals(text(request, "sortField"))) {
                Comparator<JsonObject> byDay = Comparator.comparing(row -> text(row, "tradeDay"));
                rows.sort("1".equals(text(request, "isDesc")) ? byDay.reversed() : byDay);
            }
            int size = request.get("pageSize").getAsInt();
            return page("resultList", "oderInfoList", rows, (request.get("pageNO").getAsInt() - 1) * size, size);
        }
        if (name.equals("sale_integral_apply_query")) {
            List<JsonObject> rows = rowsOf("applications", user, "time", request, "startTime", "endTime");
            rows.sort(Comparator.comparingLong((JsonObject row) -> row.get("applyID").getAsLong()).reversed());
            int size = request.get("pageCount").getAsInt();
            return page("RESULTLIST", "saleIntegralDetailResultList", rows, request.get("pageNo").getAsInt() * size, size);
        }
        if (name.equals("issue_integral_cancel")) {
            for (JsonElement row : mData.getAsJsonArray("applications")) {
                JsonObject apply = row.getAsJsonObject();
                if (user.equals(text(apply, "userID")) && text(request, "applyID").equals(text(apply, "applyID"))
                        && apply.get("status").getAsInt() == 0) {
                    apply.addProperty("status", 2);
                    return result(0, "");
                }
            }
            return result(-2, "无可撤销的申请 " + text(request, "applyID"));
        }
        return result(-3, "未知请求 " + name);
    }

    // the user's rows whose date, as yyyy-MM-dd, lies between the request's two dates
    private List<JsonObject> rowsOf(String table, String user, String dateField, JsonObject request, String from, String to) {
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonElement row : mData.getAsJsonArray(table)) {
            String day = text(row, dateField).substring(0, 10);
            if (user.equals(text(row, "userID")) && day.compareTo(text(request, from)) >= 0 && day.compareTo(text(request, to)) <= 0) {
                rows.add(row.getAsJsonObject());
            }
        }
        return rows;
    }

    private static JsonObject page(String listField, String rowsField, List<JsonObject> rows, int from, int size) {
        JsonArray page = new JsonArray();
        for (int i = Math.max(from, 0); i < rows.size() && i < from + size; i++) {
            page.add(rows.get(i));
        }
        JsonObject list = new JsonObject();
        list.add(rowsField, page);
        JsonObject reply = result(0, "");
        reply.add(listField, list);
        return reply;
    }

    private static JsonObject result(long retcode, String message) {
        JsonObject result = new JsonObject();
        result.addProperty("retcode", retcode);
        result.addProperty("retMessage", message);
        JsonObject reply = new JsonObject();
        reply.add("result", result);
        return reply;
    }

    private static String text(JsonElement object, String field) {
        JsonElement value = object.getAsJsonObject().get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }
}
