// Stand-in for the shop's backend (the main, ERP and data servers), which can't be had: a small
// HTTP server on 127.0.0.1. It keeps what the app saves in memory, seeded from seed/*.json, and
// answers each path through the route table in routes/*.json. See README, "Stand-ins".
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Routes: {"path": {"entity": e, "action": a, ...}} where path is the method name, prefixed with
 * "erp/" or "data/" for those servers, and the action is one of:
 * save (store the fields; "id" names the key field, "key" the field its value is sent under when
 * that differs, "as" {field sent: field kept} renames, "set" {field: value} the values the action gives,
 * "fail" the refusal when the id sent names no row (no new row is made);
 * "reply" is a template where "$id" and "$record" stand for the saved record), list and page (rows of the entity, "match" {field sent: field kept}
 * for equal values, "like" {field sent: [fields kept]} for contained text ("a.b" with a list a: in one of its rows); page uses "page" and
 * "limit" (or "sizeKey") and replies {"Items", "TotalSize"} or the names in "shape"), get (the first
 * row matching one of "match" (a map or a list of maps), or "fail" refused; "reply" names a field of
 * it), delete (the rows matching "match", or with "each": list sent, matching one of its lines; replies its "reply" as given, else ""), value (the entity's first row, or its field "reply"),
 * licence (the module licence answer: every module off, the mall flag from the entity's row),
 * grid, areas, enter, place and deposit (tyre-storage places, by the id sent under "key": see TyreStorage),
 * print (a print job for the sheet sent, on the print socket: see PrintSocket).
 * "pascal": true on a reading route also gives each row's fields in the main server's reading form
 * (money -> Money, shopId -> ShopID), beside the names they were saved under.
 * On save, "defaults" {field: value} fills a new record's fields the app does not send, and "derive"
 * {field: value} is written on every save; a value is text ("$id" and "$now" replaced) or
 * {"from": field sent ("a.b" reaching in), "map": {sent value: value kept}}; "lookup" {field: {"entity": e, "by": field
 * kept, "take": field of e ("a.b")}} copies that field of the row of e whose id (or "on" field) is the record's "by" field ("a.b" reaching in; and that
 * holds the "match" {field kept: field of e}; without "take", the row).
 * "choices" on a get with an object reply: flagged lists of another entity (see choices()); a "lookup" whose
 * "by" field holds a comma list (or a list of lines: their ids; "by": "list.f", their f) joins the names taken; on a get, "lookup" fills the reply's copy of the row.
 * "wrap": name on a get replies {name: row}. "oneOf" on list and page: see oneOf(); "where" {field kept: value}
 * on list and page keeps only the rows holding those values; "between" (see between()) keeps those within the dates sent.
 * "none" on a get: the answer when no row matches (an empty record where the server answers one), instead of refusing.
 * "owner" {"entity": e, "field": f, save options} on save: a record without field f also saves the fields sent
 * as a new row of e (a car saved with a new customer), and keeps that row's id in f.
 * A get whose "reply" is an object replies that template filled from the row ("$record.a.b" its field).
 * In a template, {"$rows": e, "match": {field of e: field of the record}, "row": template} is the list of the matching rows of e.
 * (Every match field must hold; a record field holding "a,b" matches a row holding one of them; "$id": the id the template is filled for;
 * "join": text, the filled rows as text joined by it, or "else" when there are none.)
 * stocktake: the goods lines of a stock-take sheet (see StockTake).
 * count: {"reply" name: the number of the entity's rows matching "match"}, as text (with "lines": list field, of their lines;
 * with "alone": true, that number alone).
 * split: the lines sent as "list"[i][field] joined with the entity's row whose id is their "by" field, in
 * two lists named by "into": the first for rows whose "field" is above 0, the second for the others.
 * saveEach: save for every id of the comma-separated list (or JSON list) sent under the key (one record each; under
 * "each" instead: a new record for every value, kept in that field).
 * mark: the rows whose ids the field "key" sends as an "a,b" list take the values "set"; replies those rows.
 * A saved text value may hold "$millis", the time now in milliseconds, and "$base", the stand-in's own address (a page of it).
 * A "derive" value {"lines": list field kept, "sum": line field, "times": line field} is the sum over the record's
 * lines (of sum × times; without "sum", their number; with "mean": true, that sum over their number). "eachLine" {list field: {line field: line field}} on save copies
 * a field of each line of that list into another.
 * On save, "id", "as" and "set" may name a field inside an object ("a.b"); "or" is the route taken instead
 * when the entity holds no row with the key sent (a sheet of another kind; on a get, when no row matches); a {"from"} value without "map"
 * copies the field sent, and "else" is the value for a sent value the map lacks; {"each": list sent, "text":
 * "$a $b"} joins the list's rows as text (without "each", the fields sent); "apply" (see apply()) adds the amounts sent to a row of another entity.
 * "sum" {name: {field out: field kept}} on page: the totals of the rows matched, under name ("where" {field kept: value} among them: of those rows holding it).
 * count: "counts" {name: {field kept: value}} also counts the matching rows holding those values ("$today": a time of today). sum: the total of
 * the matching rows' "field", as money text. In a template, {"$count": e, "match": ..., "where": ...} is the number of
 * matching rows of e. get also keeps "oneOf" and "where"; "as" {field kept: name} adds the field under that name to the
 * reply, "add" {field: template} adds filled templates; "keep" {"entity", "field", "as"} keeps that field of the row
 * found as the one row of entity, which "session": entity on any route hands on as fields not sent.
 * "as" and "add" on a list add to each
 * row its field kept under a name and templates filled from it, as on a get; "keep" "with" {name: field of the row} keeps more fields in the session.
 * "idsWith": e on save numbers a new record after the rows of e too, so that one id names one sheet of the two kinds.
 * "stock" on save: see stock().
 * "counted" on save: an audited stock-take sheet sets the stock it counted (see StockTake.counted()).
 * "also" {"entity", "when", "ref", save options} on save: when field "when" is sent, the fields sent are also saved
 * as a new row of entity, with this record's id under "ref" (a card sent with a new customer).
 * "or" on get: the route taken instead when no row matches (a sheet of another kind). "credit" on save: see credit().
 * "need" {field: message} on get: refused with the message when that list of the reply is empty. "order" on page: see order().
 * "join" {list field: {"entity": e, "id": field of e, "by": line field, "take": {field of e: name}}} on get: each line of
 * that list in the reply takes those fields of the row of e whose "id" field holds the line's "by" field (and, with "on" {field of e:
 * field of the reply's row}, holds those values too; none: the line takes "else" {field: value}); a list of such specs joins each in turn.
 * copy: a new row copying the one found ("match"), its "negate" fields ("list.field": of each line) turned round, then "derive" ("from" reads the
 * row copied); replies "reply". shortfall: the lines ("lines") of the row found whose "need" field exceeds the "qty" of
 * their "stock" row (a join spec), each with "count" (the difference), "goods" (that row) and "order" (the row found),
 * filled into "row", replied under "into". "onto" {"entity", "by", "set": {field of e: field of the record}} on save:
 * the row of e whose id is the record's "by" field takes those fields. A derive value {"pickOf": lines, "qty": f,
 * "picked": f} is the lines' pick state: 1 none, 2 none picked, 3 some, 4 all. "$serial" in a saved text is the date
 * (yyyyMMdd) and the id in four digits; "each" keeps only the rows holding its "where". A template {"$sum": [fields]}
 * is the money total of those fields of the record ("-a" takes a off). An "eachLine" value that is an object is a derive on the line.
 * A "lines" derive value with "when": line field counts only the lines holding that field; in a template, such a value
 * is filled in from the record (with "any": true, whether any line counts); "unless": line field leaves out the lines holding it; "positive": true, those whose amount is not above 0; a row (from "lookup") is one line.
 * A "where" value that is a list holds any of its values. "before" on save: credit specs run on the row as it was,
 * before the fields sent and "set" are written (a settlement given back). copy also takes "credit", on the copy. A credit
 * "lines" field holding "a,b" text is one line per id. In a "$rows"/"$count" template, "upTo" {field of e: field of the
 * record} keeps the rows whose amount is not above the record's, and "not": true keeps those the rest leaves out.
 * A template {"$time": field} is that date in the main server's date-and-time form (a bare date at 00:00:00; none: empty).
 * "anyOf" [{"match", "where"}] on list and page: the rows passing one of these filters (one whose match fields are not all sent passes none).
 * "flag" {field sent: field kept} on list and page: a sent 1/0 list ("1", "0,1" or "[0,1]"; empty: free) holds the row's value as 1/0 (true or above 0: 1).
 * "file": a path under stubs/backend on a route answers that file's bytes as they are, not in the envelope (the app update's package).
 */
public class ShopBackend {

    private static final Gson GSON = new Gson();
    /** The address the stand-in answers at, for "$base". */
    private static String base = "";

    private final Map<String, JsonArray> store = new HashMap<>();
    private final Map<String, JsonObject> routes = new HashMap<>();
    private final Map<String, Integer> lastIds = new HashMap<>();
    private HttpServer server;

    /**
     * Starts the stand-in on 127.0.0.1 (port 0 picks a free one) and gives its base URL.
     */
    public static String start(int port) throws IOException {
        ShopBackend backend = new ShopBackend();
        backend.load(folder());
        backend.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        backend.server.createContext("/", backend::handle);
        backend.server.start();
        base = "http://127.0.0.1:" + backend.server.getAddress().getPort() + "/";
        return base;
    }

    public static void main(String[] args) throws IOException {
        String url = start(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
        System.out.println("Shop backend stand-in at " + url);
    }

    /** stubs/backend of the project: property chejiandan.project, else the working folder or above. */
    static File folder() {
        File dir = new File(System.getProperty("chejiandan.project", ".")).getAbsoluteFile();
        for (; dir != null; dir = dir.getParentFile()) {
            File f = new File(dir, "stubs/backend");
            if (f.isDirectory()) return f;
        }
        throw new IllegalStateException("stubs/backend not found from the working folder");
    }

    void load(File folder) throws IOException {
        for (File f : jsonFiles(new File(folder, "seed"))) {
            for (Map.Entry<String, JsonElement> e : read(f).entrySet()) {
                JsonArray rows = store.computeIfAbsent(e.getKey(), k -> new JsonArray());
                for (JsonElement row : e.getValue().getAsJsonArray()) rows.add(row);
            }
        }
        for (File f : jsonFiles(new File(folder, "routes"))) {
            for (Map.Entry<String, JsonElement> e : read(f).entrySet()) {
                if (routes.put(e.getKey(), e.getValue().getAsJsonObject()) != null) {
                    throw new IllegalStateException("route " + e.getKey() + " given twice (" + f.getName() + ")");
                }
            }
        }
    }

    private static File[] jsonFiles(File dir) {
        File[] files = dir.listFiles((d, n) -> n.endsWith(".json"));
        return files == null ? new File[0] : files;
    }

    private static JsonObject read(File f) throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private void handle(HttpExchange ex) throws IOException {
        JsonObject reply = new JsonObject();
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            if (!routes.containsKey(path) && String.valueOf(ex.getRequestHeaders().getFirst("Accept")).contains("text/html")) {
                webPage(ex);
                return;
            }
            JsonObject route = routes.get(path);
            if (route != null && route.has("file")) {
                sendFile(ex, new File(folder(), str(route, "file")));
                return;
            }
            JsonObject fields = Fields.read(ex);
            JsonElement data;
            synchronized (this) {
                data = route == null ? refuse(404, "没有这个接口: " + path) : answer(route, fields);
            }
            reply.addProperty("code", 200);
            reply.addProperty("msg", "成功");
            reply.add("data", data);
        } catch (Refusal r) {
            reply.addProperty("code", r.code);
            reply.addProperty("msg", r.getMessage());
            reply.addProperty("data", "");
        } catch (RuntimeException e) {
            reply.addProperty("code", 500);
            reply.addProperty("msg", "服务器错误: " + e);
            reply.addProperty("data", "");
        }
        byte[] out = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** A "file" route's file, as it is (refused as any missing record when the build has not made it). */
    private static void sendFile(HttpExchange ex, File file) throws IOException {
        if (!file.isFile()) throw new Refusal(404, "文件不存在: " + file.getName());
        byte[] out = Files.readAllBytes(file.toPath());
        ex.getResponseHeaders().set("Content-Type", "application/octet-stream");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** A page a browser asks for (a path with no route): a plain HTML page naming the path and query asked. */
    private static void webPage(HttpExchange ex) throws IOException {
        String asked = ex.getRequestURI().getPath() + (ex.getRequestURI().getQuery() == null ? "" : "?" + ex.getRequestURI().getQuery());
        asked = asked.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
        byte[] out = ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + asked + "</title></head><body><p>"
                + asked + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private JsonElement answer(JsonObject route, JsonObject fields) {
        String action = str(route, "action");
        if (route.has("session")) {
            JsonArray kept = store.computeIfAbsent(str(route, "session"), k -> new JsonArray());
            if (kept.size() > 0) for (Map.Entry<String, JsonElement> e : kept.get(0).getAsJsonObject().entrySet()) if (!fields.has(e.getKey())) fields.add(e.getKey(), e.getValue());
        }
        JsonArray rows = store.computeIfAbsent(str(route, "entity"), k -> new JsonArray());
        switch (action) {
            case "save":
                if (route.has("or") && keyed(route, rows, fields) == null) return answer(route.getAsJsonObject("or"), fields);
                return save(route, rows, fields);
            case "saveEach": {
                String key = route.has("each") ? str(route, "each") : route.has("key") ? str(route, "key") : route.has("id") ? str(route, "id") : "id";
                JsonArray sent = fields.get(key) instanceof JsonArray ? fields.getAsJsonArray(key) : GSON.toJsonTree(text(fields.get(key)).split(",")).getAsJsonArray();
                for (JsonElement one : sent) {
                    JsonObject each = fields.deepCopy();
                    each.addProperty(key, text(one));
                    save(route, rows, each);
                }
                return fields.get(key);
            }
            case "list": {
                JsonArray listed = filter(route, joinRows(route, rows, fields), fields);
                if (route.has("as") || route.has("add")) for (int i = 0; i < listed.size(); i++) {
                    JsonObject copy = listed.get(i).getAsJsonObject().deepCopy();
                    asAndAdd(route, copy, copy);
                    listed.set(i, copy);
                }
                return pascal(route, listed);
            }
            case "page":
                return page(route, pascal(route, order(route, filter(route, joinRows(route, rows, fields), fields), fields)), fields);
            case "get": {
                JsonObject row = find(route, rows, fields);
                if (row == null && route.has("or")) return answer(route.getAsJsonObject("or"), fields);
                if (row == null && route.has("none")) return route.get("none");
                if (row == null) throw new Refusal(500, route.has("fail") ? str(route, "fail") : "记录不存在");
                if (route.has("keep")) {
                    JsonObject keep = route.getAsJsonObject("keep"), kept = new JsonObject();
                    kept.add(str(keep, "as"), at(row, str(keep, "field")));
                    if (keep.has("with")) for (Map.Entry<String, JsonElement> e : keep.getAsJsonObject("with").entrySet()) kept.add(e.getKey(), at(row, e.getValue().getAsString()));
                    JsonArray session = new JsonArray();
                    session.add(kept);
                    store.put(str(keep, "entity"), session);
                }
                if (route.has("lookup")) {
                    row = row.deepCopy();
                    lookup(route, row);
                }
                if (route.has("as") || route.has("add") || route.has("join")) {
                    JsonObject copy = row.deepCopy();
                    if (route.has("join")) for (Map.Entry<String, JsonElement> l : route.getAsJsonObject("join").entrySet()) for (JsonElement spec : l.getValue().isJsonArray() ? l.getValue().getAsJsonArray() : java.util.Collections.singletonList(l.getValue())) {
                        JsonObject j = spec.getAsJsonObject(), on = new JsonObject();
                        if (j.has("on")) for (Map.Entry<String, JsonElement> o : j.getAsJsonObject("on").entrySet()) on.add(o.getKey(), nonNull(copy.get(o.getValue().getAsString())));
                        for (JsonElement line : lines(copy, l.getKey())) {
                            JsonObject of = joined(j, line.getAsJsonObject(), on);
                            if (of != null) for (Map.Entry<String, JsonElement> t : j.getAsJsonObject("take").entrySet()) line.getAsJsonObject().add(t.getValue().getAsString(), of.get(t.getKey()));
                            else if (j.has("else")) for (Map.Entry<String, JsonElement> e : j.getAsJsonObject("else").entrySet()) line.getAsJsonObject().add(e.getKey(), e.getValue());
                        }
                    }
                    asAndAdd(route, row, copy);
                    row = copy;
                }
                if (route.has("need")) for (Map.Entry<String, JsonElement> n : route.getAsJsonObject("need").entrySet()) {
                    if (row.getAsJsonArray(n.getKey()).size() == 0) throw new Refusal(500, n.getValue().getAsString());
                }
                if (route.has("wrap")) {
                    JsonObject wrapped = new JsonObject();
                    wrapped.add(str(route, "wrap"), pascal(route, row));
                    return wrapped;
                }
                if (route.has("reply") && route.get("reply").isJsonObject()) return choices(route, fill(route.get("reply"), pascal(route, row), str(row, "id")).getAsJsonObject(), row);
                return route.has("reply") ? nonNull(at(row, str(route, "reply"))) : pascal(route, row);
            }
            case "delete": {
                JsonArray each = route.has("each") ? fields.getAsJsonArray(str(route, "each")) : new JsonArray();
                if (!route.has("each")) each.add(fields);
                for (int i = rows.size() - 1; i >= 0; i--) {
                    for (JsonElement sent : each) {
                        if (matches(route.get("match"), rows.get(i).getAsJsonObject(), sent.getAsJsonObject())) {
                            rows.remove(i);
                            break;
                        }
                    }
                }
                return route.has("reply") ? route.get("reply") : new JsonPrimitive("");
            }
            case "split":
                return split(route, rows, fields);
            case "count": {
                JsonObject out = new JsonObject();
                JsonArray counted = filter(route, rows, fields);
                int lines = 0;
                for (JsonElement row : route.has("lines") ? counted : new JsonArray()) lines += Integer.parseInt(sum(route, row.getAsJsonObject()));
                if (route.has("reply")) out.addProperty(str(route, "reply"), String.valueOf(route.has("lines") ? lines : counted.size()));
                if (route.has("counts")) for (Map.Entry<String, JsonElement> c : route.getAsJsonObject("counts").entrySet()) {
                    int n = 0;
                    for (JsonElement row : counted) if (holds(c.getValue().getAsJsonObject(), row.getAsJsonObject())) n++;
                    out.addProperty(c.getKey(), String.valueOf(n));
                }
                return route.has("alone") ? out.get(str(route, "reply")) : out;
            }
            case "sum": {
                java.math.BigDecimal total = java.math.BigDecimal.ZERO;
                for (JsonElement row : filter(route, rows, fields)) {
                    String v = text(at(row.getAsJsonObject(), str(route, "field")));
                    if (!v.isEmpty()) total = total.add(new java.math.BigDecimal(v));
                }
                return new JsonPrimitive(total.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString());
            }
            case "value": {
                JsonObject row = rows.size() > 0 ? rows.get(0).getAsJsonObject() : new JsonObject();
                return route.has("reply") ? nonNull(at(row, str(route, "reply"))) : row;
            }
            case "licence": {
                JsonObject row = rows.size() > 0 ? rows.get(0).getAsJsonObject() : new JsonObject();
                JsonObject licence = new JsonObject();
                for (String module : new String[]{"isDms", "dmsTime", "isMarketing", "marketingTime", "isBigDate", "bigDateTime"}) {
                    licence.addProperty(module, false);
                }
                licence.addProperty("mallDisabled", row.has("mallDisabled") && row.get("mallDisabled").getAsBoolean());
                return licence;
            }
            case "grid":
            case "areas":
            case "enter":
            case "clear":
            case "place":
            case "deposit":
                return TyreStorage.answer(action, route, fields, store, () -> nextId("locationChange", store.computeIfAbsent("locationChange", k -> new JsonArray()), "id"));
            case "print":
                try {
                    return PrintSocket.job(fields);
                } catch (IOException e) {
                    throw new Refusal(500, "打印服务未启动");
                }
            case "mark": {
                JsonArray marked = new JsonArray();
                List<String> ids = java.util.Arrays.asList(str(fields, str(route, "key")).split(","));
                for (JsonElement row : rows) {
                    if (!ids.contains(str(row.getAsJsonObject(), "id"))) continue;
                    for (Map.Entry<String, JsonElement> e : route.getAsJsonObject("set").entrySet()) row.getAsJsonObject().add(e.getKey(), e.getValue());
                    marked.add(row);
                }
                return pascal(route, marked);
            }
            case "copy": {
                JsonObject original = find(route, rows, fields);
                if (original == null) throw new Refusal(500, str(route, "fail"));
                JsonObject copy = original.deepCopy();
                String id = nextId(str(route, "entity"), rows, "id");
                copy.addProperty("id", id);
                for (JsonElement f : route.getAsJsonArray("negate")) {
                    String[] path = f.getAsString().split("\\.");
                    JsonArray owners = path.length > 1 ? lines(copy, path[0]) : new JsonArray();
                    if (path.length == 1) owners.add(copy);
                    for (JsonElement o : owners) {
                        String v = str(o.getAsJsonObject(), path[path.length - 1]);
                        if (!v.isEmpty()) o.getAsJsonObject().addProperty(path[path.length - 1], amount(v).negate().toPlainString());
                    }
                }
                fillIn(route.getAsJsonObject("derive"), copy, original, id);
                rows.add(copy);
                if (route.has("credit")) credit(route.getAsJsonArray("credit"), copy);
                return fill(route.get("reply"), copy, id);
            }
            case "shortfall": {
                JsonObject order = find(route, rows, fields);
                if (order == null) throw new Refusal(500, str(route, "fail"));
                JsonObject stock = route.getAsJsonObject("stock");
                JsonArray out = new JsonArray();
                for (JsonElement line : lines(order, str(route, "lines"))) {
                    JsonObject goods = joined(stock, line.getAsJsonObject(), new JsonObject());
                    java.math.BigDecimal count = amount(str(line.getAsJsonObject(), str(route, "need"))).subtract(amount(goods == null ? "" : str(goods, str(stock, "qty"))));
                    if (count.signum() <= 0) continue;
                    JsonObject item = line.getAsJsonObject().deepCopy();
                    item.add("goods", goods);
                    item.add("order", order);
                    item.addProperty("count", count.stripTrailingZeros().toPlainString());
                    out.add(fill(route.get("row"), item, str(order, "id")));
                }
                JsonObject reply = new JsonObject();
                reply.add(str(route, "into"), out);
                return reply;
            }
            case "stocktake":
                return StockTake.answer(route, rows, fields, find(route, rows, fields));
            default:
                throw new Refusal(500, "路由动作未知: " + action);
        }
    }

    private JsonElement save(JsonObject route, JsonArray rows, JsonObject fields) {
        String idKey = route.has("id") ? str(route, "id") : "id";
        String sentKey = route.has("key") ? str(route, "key") : idKey;
        String id = fields.has(sentKey) ? fields.get(sentKey).getAsString() : "";
        JsonObject record = keyed(route, rows, fields);
        if (record == null && route.has("fail")) throw new Refusal(500, str(route, "fail"));
        if (record != null && route.has("before")) credit(route.getAsJsonArray("before"), record);
        if (record == null) {
            record = new JsonObject();
            rows.add(record);
            JsonArray numbered = new JsonArray();
            numbered.addAll(rows);
            if (route.has("idsWith")) numbered.addAll(store.computeIfAbsent(str(route, "idsWith"), k -> new JsonArray()));
            if (id.isEmpty()) id = nextId(str(route, "entity"), numbered, idKey);
            fillIn(route.getAsJsonObject("defaults"), record, fields, id);
        }
        JsonObject as = route.has("as") ? route.getAsJsonObject("as") : new JsonObject();
        for (Map.Entry<String, JsonElement> e : fields.entrySet()) {
            if (as.has(e.getKey())) put(record, str(as, e.getKey()), e.getValue());
            else record.add(e.getKey(), e.getValue());
        }
        if (route.has("set")) for (Map.Entry<String, JsonElement> e : route.getAsJsonObject("set").entrySet()) put(record, e.getKey(), e.getValue());
        put(record, idKey, new JsonPrimitive(id));
        if (route.has("eachLine")) {
            for (Map.Entry<String, JsonElement> l : route.getAsJsonObject("eachLine").entrySet()) {
                JsonElement lines = record.get(l.getKey());
                for (JsonElement line : lines != null && lines.isJsonArray() ? lines.getAsJsonArray() : new JsonArray()) {
                    for (Map.Entry<String, JsonElement> c : l.getValue().getAsJsonObject().entrySet()) {
                        if (c.getValue().isJsonObject()) {
                            JsonObject one = new JsonObject();
                            one.add(c.getKey(), c.getValue());
                            fillIn(one, line.getAsJsonObject(), line.getAsJsonObject(), id);
                        } else line.getAsJsonObject().add(c.getKey(), line.getAsJsonObject().get(c.getValue().getAsString()));
                    }
                }
            }
        }
        fillIn(route.getAsJsonObject("derive"), record, fields, id);
        lookup(route, record);
        if (route.has("owner") && !record.has(str(route.getAsJsonObject("owner"), "field"))) {
            JsonObject owner = route.getAsJsonObject("owner");
            record.add(str(owner, "field"), save(owner, store.computeIfAbsent(str(owner, "entity"), k -> new JsonArray()), fields));
        }
        if (route.has("also") && !text(fields.get(str(route.getAsJsonObject("also"), "when"))).isEmpty()) {
            JsonObject also = route.getAsJsonObject("also"), sent = fields.deepCopy();
            sent.remove(also.has("id") ? str(also, "id") : "id");
            sent.addProperty(str(also, "ref"), id);
            save(also, store.computeIfAbsent(str(also, "entity"), k -> new JsonArray()), sent);
        }
        if (route.has("apply")) apply(route.getAsJsonObject("apply"), fields);
        if (route.has("stock")) stock(route.getAsJsonObject("stock"), record, fields);
        if (route.has("credit")) credit(route.getAsJsonArray("credit"), record);
        if (route.has("counted")) StockTake.counted(record, store, () -> nextId("goodsLocation", store.get("goodsLocation"), "id"));
        if (route.has("onto")) {
            JsonObject onto = route.getAsJsonObject("onto");
            for (JsonElement row : store.computeIfAbsent(str(onto, "entity"), k -> new JsonArray())) {
                if (!str(row.getAsJsonObject(), "id").equals(str(record, str(onto, "by")))) continue;
                for (Map.Entry<String, JsonElement> e : onto.getAsJsonObject("set").entrySet()) row.getAsJsonObject().add(e.getKey(), record.get(e.getValue().getAsString()));
            }
        }
        return route.has("reply") ? fill(route.get("reply"), record, id) : new JsonPrimitive(id);
    }

    /** "lookup" (see above) on the record: on save, and on a get (a copy of the row found). */
    private void lookup(JsonObject route, JsonObject record) {
        if (!route.has("lookup")) return;
        for (Map.Entry<String, JsonElement> e : route.getAsJsonObject("lookup").entrySet()) {
            JsonObject l = e.getValue().getAsJsonObject();
            String[] path = str(l, "by").split("\\.", 2);
            JsonElement byField = record.get(path[0]) instanceof JsonArray ? record.get(path[0]) : at(record, str(l, "by"));
            List<String> ids = new ArrayList<>();
            if (byField instanceof JsonArray) byField.getAsJsonArray().forEach(line -> ids.add(str(line.getAsJsonObject(), path.length > 1 ? path[1] : "id")));
            String by = byField instanceof JsonArray ? String.join(",", ids) : text(byField);
            StringBuilder joined = new StringBuilder();
            for (JsonElement row : store.computeIfAbsent(str(l, "entity"), k -> new JsonArray())) {
                if (text(row.getAsJsonObject().get(l.has("on") ? str(l, "on") : "id")).equals(by) && matches(l.get("match"), row.getAsJsonObject(), record)) {
                    record.add(e.getKey(), l.has("take") ? at(row.getAsJsonObject(), str(l, "take")) : row);
                } else if (by.contains(",") && java.util.Arrays.asList(by.split(",")).contains(text(row.getAsJsonObject().get("id")))) {
                    joined.append(joined.length() > 0 ? "," : "").append(text(row.getAsJsonObject().get(str(l, "take"))));
                }
            }
            if (joined.length() > 0) record.addProperty(e.getKey(), joined.toString());
        }
    }

    /** The row of a save's entity whose key field ("id", may be "a.b") holds the value sent under its "key". */
    private static JsonObject keyed(JsonObject route, JsonArray rows, JsonObject fields) {
        String idKey = route.has("id") ? str(route, "id") : "id";
        String id = str(fields, route.has("key") ? str(route, "key") : idKey);
        JsonObject record = null;
        for (JsonElement row : rows) {
            if (!id.isEmpty() && id.equals(text(at(row.getAsJsonObject(), idKey)))) record = row.getAsJsonObject();
        }
        return record;
    }

    /**
     * "apply" {"entity": e, "by": field sent, "add": {field of e: "a,-b"}, "derive": {...}} on save: the row of e
     * whose id is sent under "by" adds the amounts sent under a (takes off those under -b), all turned round when
     * the fields sent hold "negate" {field: value}, then takes "derive", whose "from" reads that row.
     */
    private void apply(JsonObject spec, JsonObject fields) {
        for (JsonElement e : store.computeIfAbsent(str(spec, "entity"), k -> new JsonArray())) {
            JsonObject row = e.getAsJsonObject();
            if (!str(row, "id").equals(str(fields, str(spec, "by")))) continue;
            int sign = 1;
            if (spec.has("negate")) for (Map.Entry<String, JsonElement> n : spec.getAsJsonObject("negate").entrySet()) if (str(fields, n.getKey()).equals(text(n.getValue()))) sign = -1;
            for (Map.Entry<String, JsonElement> a : spec.getAsJsonObject("add").entrySet()) {
                double v = str(row, a.getKey()).isEmpty() ? 0 : Double.parseDouble(str(row, a.getKey()));
                for (String f : a.getValue().getAsString().split(",")) {
                    String sent = str(fields, f.replace("-", ""));
                    if (!sent.isEmpty()) v += sign * (f.startsWith("-") ? -1 : 1) * Double.parseDouble(sent);
                }
                row.addProperty(a.getKey(), Math.round(v * 100) / 100.0);
            }
            fillIn(spec.getAsJsonObject("derive"), row, row, str(row, "id"));
        }
    }

    /**
     * "stock" {"lines": list field kept, "count": line field, "field": f, "rows": {entity: {line field: field of entity}},
     * "negate": {field sent: value}} on save: each line's count is added to field f of the rows of each entity whose
     * fields equal the line's (taken off when the fields sent hold "negate"): an audited stock sheet moves the stock.
     */
    private void stock(JsonObject spec, JsonObject record, JsonObject fields) {
        java.math.BigDecimal sign = java.math.BigDecimal.ONE;
        for (Map.Entry<String, JsonElement> n : spec.getAsJsonObject("negate").entrySet()) if (str(fields, n.getKey()).equals(text(n.getValue()))) sign = sign.negate();
        JsonElement lines = at(record, str(spec, "lines"));
        for (JsonElement line : lines != null && lines.isJsonArray() ? lines.getAsJsonArray() : new JsonArray()) {
            for (Map.Entry<String, JsonElement> r : spec.getAsJsonObject("rows").entrySet()) {
                for (JsonElement row : store.computeIfAbsent(r.getKey(), k -> new JsonArray())) {
                    boolean same = true;
                    for (Map.Entry<String, JsonElement> m : r.getValue().getAsJsonObject().entrySet()) same &= str(line.getAsJsonObject(), m.getKey()).equals(str(row.getAsJsonObject(), m.getValue().getAsString()));
                    String have = str(row.getAsJsonObject(), str(spec, "field")), count = str(line.getAsJsonObject(), str(spec, "count"));
                    if (same) row.getAsJsonObject().addProperty(str(spec, "field"), new java.math.BigDecimal(have.isEmpty() ? "0" : have)
                            .add(sign.multiply(new java.math.BigDecimal(count.isEmpty() ? "0" : count))).stripTrailingZeros().toPlainString());
                }
            }
        }
    }

    /**
     * "credit" [{"entity": e, "match": {field of e: field kept}, "add": {field of e: "a,-b"}, "lines": list field kept,
     * "make": {field of e: field kept}, "set": {field of e: value}}] on save: the rows of e matching the saved record (or each
     * of its lines, whose fields come first) add its amounts under a, take off those under -b and take "set" (templates: "$record.f"); with "make", a
     * row (the match and make fields, then "derive" as on save, reading the record and line, "$id" a new id; numbered as a save numbers one) is made when none
     * matches; "lookup" (as on save) then fills those rows ("drop": true then removes them). With "when":
     * line field, lines without that field are left out ("when" {f: g}: lines whose f is not the record's g). An "add" field may be "a.b".
     * With "in": list field of e, the rows matched are the lines of that list in the rows of e (a sold line of a history grouped by date).
     * "negate" {field kept: value}: a record holding those values takes off what "add" adds and adds what it takes off (a stock-out sheet).
     */
    private void credit(JsonArray specs, JsonObject record) {
        for (JsonElement s : specs) {
            JsonObject spec = s.getAsJsonObject();
            JsonArray rows = store.computeIfAbsent(str(spec, "entity"), k -> new JsonArray()), lines = new JsonArray();
            if (!spec.has("lines")) lines.add(new JsonObject());
            else if (record.get(str(spec, "lines")) instanceof JsonArray) lines = record.getAsJsonArray(str(spec, "lines"));
            else for (String one : str(record, str(spec, "lines")).split(",")) if (!one.isEmpty()) lines.add(GSON.toJsonTree(java.util.Collections.singletonMap(str(spec, "lines"), one)));
            for (JsonElement line : lines) {
                if (spec.has("when") && spec.get("when").isJsonPrimitive() && str(line.getAsJsonObject(), str(spec, "when")).isEmpty()) continue;
                JsonObject from = record.deepCopy(), key = new JsonObject();
                for (Map.Entry<String, JsonElement> f : line.getAsJsonObject().entrySet()) from.add(f.getKey(), f.getValue());
                if (spec.get("when") instanceof JsonObject && !spec.getAsJsonObject("when").entrySet().stream().allMatch(w -> str(from, w.getKey()).equals(str(from, w.getValue().getAsString())))) continue;
                for (Map.Entry<String, JsonElement> m : spec.getAsJsonObject("match").entrySet()) key.add(m.getKey(), nonNull(from.get(m.getValue().getAsString())));
                List<JsonObject> hit = new ArrayList<>();
                JsonArray among = new JsonArray();
                for (JsonElement row : rows) if (!spec.has("in")) among.add(row); else if (row.getAsJsonObject().get(str(spec, "in")) instanceof JsonArray) among.addAll(row.getAsJsonObject().getAsJsonArray(str(spec, "in")));
                for (JsonElement row : among) if (holds(key, row.getAsJsonObject())) hit.add(row.getAsJsonObject());
                if (hit.isEmpty() && spec.has("make")) {
                    for (Map.Entry<String, JsonElement> m : spec.getAsJsonObject("make").entrySet()) key.add(m.getKey(), nonNull(from.get(m.getValue().getAsString())));
                    String made = nextId(str(spec, "entity"), rows, "id");
                    if (spec.has("derive")) fillIn(spec.getAsJsonObject("derive"), key, from, made);
                    if (!key.has("id")) key.addProperty("id", made);
                    rows.add(key);
                    hit.add(key);
                }
                if (spec.has("set")) for (JsonObject row : hit) for (Map.Entry<String, JsonElement> v : spec.getAsJsonObject("set").entrySet()) row.add(v.getKey(), fill(v.getValue(), from, str(from, "id")));
                boolean turn = spec.has("negate") && holds(spec.getAsJsonObject("negate"), record);
                if (spec.has("add")) for (JsonObject row : hit) for (Map.Entry<String, JsonElement> a : spec.getAsJsonObject("add").entrySet()) {
                    java.math.BigDecimal v = amount(text(at(row, a.getKey())));
                    for (String f : a.getValue().getAsString().split(",")) {
                        java.math.BigDecimal sent = amount(str(from, f.replaceFirst("^-", "")));
                        v = f.startsWith("-") != turn ? v.subtract(sent) : v.add(sent);
                    }
                    put(row, a.getKey(), new JsonPrimitive(v.toPlainString()));
                }
                for (JsonObject row : hit) lookup(spec, row);
                if (spec.has("drop")) for (JsonObject row : hit) rows.remove(row);
            }
        }
    }

    /**
     * "joinRows" [{"entity": e, "id": field of e, "by": field of the row, "take": {field of e: name}, "sent": {field sent: field of e},
     * "else": {name: value}}] on list and page, before the rows are matched: each row (a copy) takes those fields of the row of e
     * whose "id" field holds its "by" field (and whose "sent" fields hold those sent; one of them not sent: no join), or "else".
     */
    private JsonArray joinRows(JsonObject route, JsonArray rows, JsonObject fields) {
        if (!route.has("joinRows")) return rows;
        JsonArray out = new JsonArray();
        for (JsonElement r : rows) {
            JsonObject row = r.getAsJsonObject().deepCopy();
            for (JsonElement s : route.getAsJsonArray("joinRows")) {
                JsonObject spec = s.getAsJsonObject(), sent = spec.has("sent") ? spec.getAsJsonObject("sent") : new JsonObject(), of = null;
                if (!allSent(sent, fields)) continue;
                for (JsonElement e : store.computeIfAbsent(str(spec, "entity"), k -> new JsonArray())) {
                    if (of == null && str(e.getAsJsonObject(), str(spec, "id")).equals(str(row, str(spec, "by"))) && matches(sent, e.getAsJsonObject(), fields)) of = e.getAsJsonObject();
                }
                if (of != null) for (Map.Entry<String, JsonElement> t : spec.getAsJsonObject("take").entrySet()) row.add(t.getValue().getAsString(), of.get(t.getKey()));
                else if (spec.has("else")) for (Map.Entry<String, JsonElement> e : spec.getAsJsonObject("else").entrySet()) row.add(e.getKey(), e.getValue());
            }
            out.add(row);
        }
        return out;
    }

    /** "order" {"by": field sent, "field": field kept, "up": value, "down": value} on page: the rows by that number, rising or falling. */
    private static JsonArray order(JsonObject route, JsonArray rows, JsonObject fields) {
        JsonObject spec = route.getAsJsonObject("order");
        String sent = spec == null ? "" : str(fields, str(spec, "by"));
        int sign = sent.isEmpty() ? 0 : sent.equals(str(spec, "up")) ? 1 : sent.equals(str(spec, "down")) ? -1 : 0;
        if (sign == 0) return rows;
        List<JsonElement> sorted = new ArrayList<>();
        rows.forEach(sorted::add);
        sorted.sort((a, b) -> sign * amount(str(a.getAsJsonObject(), str(spec, "field"))).compareTo(amount(str(b.getAsJsonObject(), str(spec, "field")))));
        JsonArray out = new JsonArray();
        sorted.forEach(out::add);
        return out;
    }

    /**
     * "choices" {name: {"entity": e, "ids": field kept, "flag": f, "fields": {name: field of e}}} on a get with an
     * object reply: every row of e under name, its flag "1" where its id is in the row's comma list "ids", else "0".
     */
    private JsonObject choices(JsonObject route, JsonObject reply, JsonObject row) {
        if (!route.has("choices")) return reply;
        for (Map.Entry<String, JsonElement> c : route.getAsJsonObject("choices").entrySet()) {
            JsonObject spec = c.getValue().getAsJsonObject();
            List<String> ids = java.util.Arrays.asList(text(at(row, str(spec, "ids"))).split(","));
            JsonArray out = new JsonArray();
            for (JsonElement e : store.computeIfAbsent(str(spec, "entity"), k -> new JsonArray())) {
                JsonObject choice = new JsonObject();
                for (Map.Entry<String, JsonElement> f : spec.getAsJsonObject("fields").entrySet()) {
                    choice.add(f.getKey(), e.getAsJsonObject().get(f.getValue().getAsString()));
                }
                choice.addProperty(str(spec, "flag"), ids.contains(str(e.getAsJsonObject(), "id")) ? "1" : "0");
                out.add(choice);
            }
            reply.add(c.getKey(), out);
        }
        return reply;
    }

    private static void fillIn(JsonObject values, JsonObject record, JsonObject fields, String id) {
        if (values == null) return;
        String now = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
        for (Map.Entry<String, JsonElement> e : values.entrySet()) {
            JsonElement v = e.getValue();
            if (v.isJsonObject() && v.getAsJsonObject().has("lines")) {
                record.addProperty(e.getKey(), sum(v.getAsJsonObject(), record));
            } else if (v.isJsonObject() && v.getAsJsonObject().has("pickOf")) {
                JsonObject n = new JsonObject();
                n.add("lines", v.getAsJsonObject().get("pickOf"));
                String count = sum(n, record);
                n.add("sum", v.getAsJsonObject().get("picked"));
                java.math.BigDecimal picked = new java.math.BigDecimal(sum(n, record));
                n.add("sum", v.getAsJsonObject().get("qty"));
                record.addProperty(e.getKey(), "0".equals(count) ? "1" : picked.signum() <= 0 ? "2" : picked.compareTo(new java.math.BigDecimal(sum(n, record))) < 0 ? "3" : "4");
            } else if (v.isJsonObject() && v.getAsJsonObject().has("text")) {
                StringBuilder joined = new StringBuilder();
                JsonArray sent = new JsonArray();
                sent.add(fields);
                for (JsonElement row : !v.getAsJsonObject().has("each") ? sent : fields.has(str(v.getAsJsonObject(), "each")) ? fields.getAsJsonArray(str(v.getAsJsonObject(), "each")) : new JsonArray()) {
                    if (v.getAsJsonObject().has("where") && !holds(v.getAsJsonObject().getAsJsonObject("where"), row.getAsJsonObject())) continue;
                    String one = str(v.getAsJsonObject(), "text");
                    for (Map.Entry<String, JsonElement> f : row.getAsJsonObject().entrySet()) one = one.replace("$" + f.getKey(), text(f.getValue()));
                    joined.append(joined.length() > 0 ? "，" : "").append(one);
                }
                record.addProperty(e.getKey(), joined.toString());
            } else if (v.isJsonObject()) {
                String sent = text(at(fields, str(v.getAsJsonObject(), "from")));
                JsonObject map = v.getAsJsonObject().getAsJsonObject("map");
                JsonElement mapped = map == null ? at(fields, str(v.getAsJsonObject(), "from")) : map.has(sent) ? map.get(sent) : v.getAsJsonObject().get("else");
                if (mapped != null) record.addProperty(e.getKey(), mapped.getAsString().replace("$id", id).replace("$now", now).replace("$base", base));
            } else if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isString()) {
                record.addProperty(e.getKey(), v.getAsString().replace("$serial", new java.text.SimpleDateFormat("yyyyMMdd").format(new java.util.Date())
                                + (id.matches("\\d+") ? String.format("%04d", Integer.parseInt(id)) : id)).replace("$id", id).replace("$now", now)
                        .replace("$millis", String.valueOf(System.currentTimeMillis())).replace("$base", base));
            } else {
                record.add(e.getKey(), v);
            }
        }
    }

    /** {"lines": list field kept, "sum": line field, "times": line field, "when": line field}: the lines' sum (of sum × times), or their number; with "mean": true, that sum over their number (two places). */
    private static String sum(JsonObject spec, JsonObject record) {
        JsonElement lines = at(record, str(spec, "lines"));
        if (lines != null && lines.isJsonObject()) lines = GSON.toJsonTree(java.util.Collections.singletonList(lines));
        java.math.BigDecimal total = java.math.BigDecimal.ZERO, count = java.math.BigDecimal.ZERO;
        for (JsonElement line : lines != null && lines.isJsonArray() ? lines.getAsJsonArray() : new JsonArray()) {
            if (spec.has("when") && text(at(line.getAsJsonObject(), str(spec, "when"))).isEmpty()) continue;
            if (spec.has("unless") && !text(at(line.getAsJsonObject(), str(spec, "unless"))).isEmpty()) continue;
            java.math.BigDecimal n = java.math.BigDecimal.ONE;
            for (String f : new String[]{"sum", "times"}) {
                String v = spec.has(f) ? text(at(line.getAsJsonObject(), str(spec, f))).trim() : "1";
                n = n.multiply(amount(v));
            }
            if (spec.has("positive") && n.signum() <= 0) continue;
            total = total.add(n);
            count = count.add(java.math.BigDecimal.ONE);
        }
        if (spec.has("mean")) total = count.signum() == 0 ? count : total.divide(count, 2, java.math.RoundingMode.HALF_UP);
        return total.stripTrailingZeros().toPlainString();
    }

    private String nextId(String entity, JsonArray rows, String idKey) {
        int last = lastIds.getOrDefault(entity, 0);
        for (JsonElement row : rows) {
            try {
                last = Math.max(last, Integer.parseInt(text(row.getAsJsonObject().get(idKey))));
            } catch (NumberFormatException ignored) {
                // a text key: numbering goes on from the others
            }
        }
        lastIds.put(entity, last + 1);
        return String.valueOf(last + 1);
    }

    private static JsonObject split(JsonObject route, JsonArray rows, JsonObject fields) {
        JsonArray into = route.getAsJsonArray("into");
        JsonObject out = new JsonObject();
        out.add(into.get(0).getAsString(), new JsonArray());
        out.add(into.get(1).getAsString(), new JsonArray());
        String list = str(route, "list");
        for (int i = 0; fields.has(list + "[" + i + "][" + str(route, "by") + "]"); i++) {
            JsonObject line = new JsonObject();
            for (JsonElement row : rows) {
                if (text(row.getAsJsonObject().get("id")).equals(text(fields.get(list + "[" + i + "][" + str(route, "by") + "]")))) {
                    for (Map.Entry<String, JsonElement> e : row.getAsJsonObject().entrySet()) line.add(e.getKey(), e.getValue());
                }
            }
            String prefix = list + "[" + i + "][";
            for (Map.Entry<String, JsonElement> e : fields.entrySet()) {
                if (e.getKey().startsWith(prefix)) line.add(e.getKey().substring(prefix.length(), e.getKey().length() - 1), e.getValue());
            }
            double have = line.has(str(route, "field")) ? Double.parseDouble(text(line.get(str(route, "field")))) : 0;
            out.getAsJsonArray(into.get(have > 0 ? 0 : 1).getAsString()).add(line);
        }
        return out;
    }

    /** A route's "as" and "add" (see above) on a get or a list: fields of the row, and templates filled from it, added to its copy. */
    private void asAndAdd(JsonObject route, JsonObject row, JsonObject copy) {
        if (route.has("as")) for (Map.Entry<String, JsonElement> e : route.getAsJsonObject("as").entrySet()) copy.add(e.getValue().getAsString(), row.get(e.getKey()));
        if (route.has("add")) for (Map.Entry<String, JsonElement> e : route.getAsJsonObject("add").entrySet()) copy.add(e.getKey(), fill(e.getValue(), row, str(row, "id")));
    }

    private JsonElement fill(JsonElement template, JsonObject record, String id) {
        if (template.isJsonObject() && (template.getAsJsonObject().has("$rows") || template.getAsJsonObject().has("$count"))) {
            JsonObject t = template.getAsJsonObject();
            JsonArray out = new JsonArray();
            for (JsonElement row : store.computeIfAbsent(str(t, t.has("$rows") ? "$rows" : "$count"), k -> new JsonArray())) {
                boolean kept = (!t.has("where") || holds(t.getAsJsonObject("where"), row.getAsJsonObject())) && upTo(t, row.getAsJsonObject(), record), hit = true;
                for (Map.Entry<String, JsonElement> m : t.getAsJsonObject("match").entrySet()) {
                    String want = "$id".equals(m.getValue().getAsString()) ? id : text(at(record, m.getValue().getAsString()));
                    hit &= java.util.Arrays.asList(want.split(",", -1)).contains(text(row.getAsJsonObject().get(m.getKey())));
                }
                if (hit && kept != t.has("not")) out.add(t.has("row") ? fill(t.get("row"), row.getAsJsonObject(), id) : row);
            }
            if (t.has("$count")) return new JsonPrimitive(String.valueOf(out.size()));
            if (!t.has("join")) return out;
            StringBuilder joined = new StringBuilder();
            for (JsonElement o : out) joined.append(joined.length() > 0 ? str(t, "join") : "").append(text(o));
            return new JsonPrimitive(out.size() > 0 ? joined.toString() : str(t, "else"));
        }
        if (template.isJsonObject() && template.getAsJsonObject().has("lines")) {
            String n = sum(template.getAsJsonObject(), record);
            return template.getAsJsonObject().has("any") ? new JsonPrimitive(!"0".equals(n)) : new JsonPrimitive(n);
        }
        if (template.isJsonObject() && template.getAsJsonObject().has("$sum")) {
            java.math.BigDecimal total = java.math.BigDecimal.ZERO;
            for (JsonElement f : template.getAsJsonObject().getAsJsonArray("$sum")) {
                java.math.BigDecimal a = amount(text(at(record, f.getAsString().replaceFirst("^-", ""))));
                total = f.getAsString().startsWith("-") ? total.subtract(a) : total.add(a);
            }
            return new JsonPrimitive(total.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString());
        }
        if (template.isJsonObject() && template.getAsJsonObject().has("$time")) {
            String v = text(at(record, template.getAsJsonObject().get("$time").getAsString()));
            return new JsonPrimitive(v.length() == 10 ? v + " 00:00:00" : v);
        }
        if (template.isJsonPrimitive() && "$id".equals(template.getAsString())) return new JsonPrimitive(id);
        if (template.isJsonPrimitive() && "$record".equals(template.getAsString())) return record;
        if (template.isJsonPrimitive() && template.getAsString().startsWith("$record.")) return nonNull(at(record, template.getAsString().substring(8)));
        if (template.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement e : template.getAsJsonArray()) out.add(fill(e, record, id));
            return out;
        }
        if (template.isJsonObject()) {
            JsonObject out = new JsonObject();
            for (Map.Entry<String, JsonElement> e : template.getAsJsonObject().entrySet()) out.add(e.getKey(), fill(e.getValue(), record, id));
            return out;
        }
        return template;
    }

    private JsonArray filter(JsonObject route, JsonArray rows, JsonObject fields) {
        JsonArray out = new JsonArray();
        for (JsonElement row : rows) {
            if (matches(route.get("match"), row.getAsJsonObject(), fields) && like(route, row.getAsJsonObject(), fields)
                    && oneOf(route, row.getAsJsonObject(), fields) && where(route, row.getAsJsonObject()) && between(route, row.getAsJsonObject(), fields)
                    && anyOf(route, row.getAsJsonObject(), fields) && flag(route, row.getAsJsonObject(), fields)) out.add(row);
        }
        return out;
    }

    private static <T extends JsonElement> T pascal(JsonObject route, T rows) {
        if (!route.has("pascal") || !route.get("pascal").getAsBoolean()) return rows;
        if (rows.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement row : rows.getAsJsonArray()) out.add(pascal(route, row));
            @SuppressWarnings("unchecked") T t = (T) out;
            return t;
        }
        JsonObject out = rows.getAsJsonObject().deepCopy();
        for (Map.Entry<String, JsonElement> e : rows.getAsJsonObject().entrySet()) {
            String k = e.getKey();
            String name = Character.toUpperCase(k.charAt(0)) + k.substring(1).replaceFirst("I[dD]$", "ID");
            if (k.equalsIgnoreCase("id")) name = "ID";
            if (!out.has(name)) out.add(name, e.getValue());
        }
        @SuppressWarnings("unchecked") T t = (T) out;
        return t;
    }

    private static JsonObject page(JsonObject route, JsonArray rows, JsonObject fields) {
        JsonObject shape = route.has("shape") ? route.getAsJsonObject("shape") : new JsonObject();
        int page = number(fields, "page", 1);
        int size = number(fields, route.has("sizeKey") ? str(route, "sizeKey") : "limit", 20);
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * size; i >= 0 && i < rows.size() && i < page * size; i++) items.add(rows.get(i));
        JsonObject out = new JsonObject();
        out.add(shape.has("items") ? str(shape, "items") : "Items", items);
        out.addProperty(shape.has("total") ? str(shape, "total") : "TotalSize", rows.size());
        if (route.has("sum")) {
            for (Map.Entry<String, JsonElement> s : route.getAsJsonObject("sum").entrySet()) {
                JsonObject sums = new JsonObject();
                JsonObject spec = s.getValue().getAsJsonObject();
                for (Map.Entry<String, JsonElement> f : spec.entrySet()) {
                    if (f.getKey().equals("where")) continue;
                    double total = 0;
                    for (JsonElement row : rows) {
                        if (spec.has("where") && !holds(spec.getAsJsonObject("where"), row.getAsJsonObject())) continue;
                        String v = text(at(row.getAsJsonObject(), f.getValue().getAsString()));
                        if (!v.isEmpty()) total += Double.parseDouble(v);
                    }
                    sums.addProperty(f.getKey(), Math.round(total * 100) / 100.0);
                }
                out.add(s.getKey(), sums);
            }
        }
        return out;
    }

    private static JsonObject find(JsonObject route, JsonArray rows, JsonObject fields) {
        JsonElement match = route.get("match");
        List<JsonElement> choices = new ArrayList<>();
        if (match != null && match.isJsonArray()) match.getAsJsonArray().forEach(choices::add);
        else choices.add(match);
        for (JsonElement choice : choices) {
            if (choice != null && !allSent(choice.getAsJsonObject(), fields)) continue;
            for (JsonElement row : rows) {
                if (matches(choice, row.getAsJsonObject(), fields) && oneOf(route, row.getAsJsonObject(), fields) && where(route, row.getAsJsonObject())) return row.getAsJsonObject();
            }
            return null;
        }
        return null;
    }

    private static boolean allSent(JsonObject match, JsonObject fields) {
        for (String sent : match.keySet()) if (text(fields.get(sent)).isEmpty()) return false;
        return true;
    }

    /** Each field sent that the match names must equal the row's field; fields not sent are free. */
    private static boolean matches(JsonElement match, JsonObject row, JsonObject fields) {
        if (match == null || !match.isJsonObject()) return true;
        for (Map.Entry<String, JsonElement> m : match.getAsJsonObject().entrySet()) {
            String sent = text(fields.get(m.getKey()));
            if (!sent.isEmpty() && !sent.equals(text(at(row, m.getValue().getAsString())))) return false;
        }
        return true;
    }

    private static boolean like(JsonObject route, JsonObject row, JsonObject fields) {
        if (!route.has("like")) return true;
        for (Map.Entry<String, JsonElement> m : route.getAsJsonObject("like").entrySet()) {
            String sent = text(fields.get(m.getKey())).toLowerCase();
            if (sent.isEmpty()) continue;
            boolean found = false;
            for (JsonElement kept : m.getValue().getAsJsonArray()) {
                String path = kept.getAsString();
                JsonElement list = path.contains(".") ? row.get(path.substring(0, path.indexOf('.'))) : null;
                if (list == null || !list.isJsonArray()) found |= text(at(row, path)).toLowerCase().contains(sent);
                else for (JsonElement one : list.getAsJsonArray()) found |= one.isJsonObject() && text(at(one.getAsJsonObject(), path.substring(path.indexOf('.') + 1))).toLowerCase().contains(sent);
            }
            if (!found) return false;
        }
        return true;
    }

    /** "where" {field kept: value}: fixed values the rows of a list or page must hold. */
    private static boolean where(JsonObject route, JsonObject row) {
        return !route.has("where") || holds(route.getAsJsonObject("where"), row);
    }

    /** "anyOf" (see above): the row passes one of the route's filters whose match fields are all sent. */
    private static boolean anyOf(JsonObject route, JsonObject row, JsonObject fields) {
        if (!route.has("anyOf")) return true;
        for (JsonElement f : route.getAsJsonArray("anyOf")) {
            if (allSent(f.getAsJsonObject().getAsJsonObject("match"), fields) && matches(f.getAsJsonObject().get("match"), row, fields) && where(f.getAsJsonObject(), row)) return true;
        }
        return false;
    }

    /** "flag" (see above): each 1/0 list sent holds the row's value as 1/0. */
    private static boolean flag(JsonObject route, JsonObject row, JsonObject fields) {
        if (route.has("flag")) for (Map.Entry<String, JsonElement> m : route.getAsJsonObject("flag").entrySet()) {
            String sent = text(fields.get(m.getKey())).replaceAll("[\\[\\]]", ""), have = text(at(row, m.getValue().getAsString()));
            if (!sent.isEmpty() && !java.util.Arrays.asList(sent.split(",")).contains(have.equals("true") || amount(have).signum() > 0 ? "1" : "0")) return false;
        }
        return true;
    }

    /** "between" {field kept: [start sent, end sent]} on list and page: the row's value (cut to the end's length) lies within those sent. */
    private static boolean between(JsonObject route, JsonObject row, JsonObject fields) {
        if (!route.has("between")) return true;
        for (Map.Entry<String, JsonElement> b : route.getAsJsonObject("between").entrySet()) {
            String v = text(at(row, b.getKey())), from = str(fields, b.getValue().getAsJsonArray().get(0).getAsString()), to = str(fields, b.getValue().getAsJsonArray().get(1).getAsString());
            if (v.compareTo(from) < 0 || (!to.isEmpty() && v.substring(0, Math.min(v.length(), to.length())).compareTo(to) > 0)) return false;
        }
        return true;
    }

    /** "upTo" {field of the row: field of the record} in a template: the row's amount is not above the record's. */
    private static boolean upTo(JsonObject t, JsonObject row, JsonObject record) {
        if (t.has("upTo")) for (Map.Entry<String, JsonElement> u : t.getAsJsonObject("upTo").entrySet()) {
            if (amount(str(row, u.getKey())).compareTo(amount(text(at(record, u.getValue().getAsString())))) > 0) return false;
        }
        return true;
    }

    /** The row holds each {field kept: value} given (a list of values: one of them; "$today": a time of today's date). */
    private static boolean holds(JsonObject values, JsonObject row) {
        for (Map.Entry<String, JsonElement> w : values.entrySet()) {
            boolean any = false;
            String have = text(at(row, w.getKey()));
            for (JsonElement v : w.getValue().isJsonArray() ? w.getValue().getAsJsonArray() : java.util.Collections.singletonList(w.getValue())) {
                any |= "$today".equals(text(v)) ? have.startsWith(new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date())) : text(v).equals(have);
            }
            if (!any) return false;
        }
        return true;
    }

    /** "oneOf" {field sent: field kept}: a sent "a,b" list holds the row's value (an empty one is free). */
    private static boolean oneOf(JsonObject route, JsonObject row, JsonObject fields) {
        if (!route.has("oneOf")) return true;
        for (Map.Entry<String, JsonElement> m : route.getAsJsonObject("oneOf").entrySet()) {
            String sent = text(fields.get(m.getKey()));
            if (!sent.isEmpty() && !java.util.Arrays.asList(sent.split(",")).contains(text(at(row, m.getValue().getAsString())))) return false;
        }
        return true;
    }

    /** The list field of the row (none: an empty list). */
    private static JsonArray lines(JsonObject row, String field) {
        JsonElement e = at(row, field);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    /** The row of the join spec's entity whose "id" field holds the line's "by" field, and holding the values "on". */
    private JsonObject joined(JsonObject spec, JsonObject line, JsonObject on) {
        for (JsonElement row : store.computeIfAbsent(str(spec, "entity"), k -> new JsonArray())) {
            if (str(row.getAsJsonObject(), str(spec, "id")).equals(str(line, str(spec, "by"))) && holds(on, row.getAsJsonObject())) return row.getAsJsonObject();
        }
        return null;
    }

    /** A number text as an amount (not a number: 0). */
    private static java.math.BigDecimal amount(String v) {
        return v.trim().matches("-?\\d+(\\.\\d+)?") ? new java.math.BigDecimal(v.trim()) : java.math.BigDecimal.ZERO;
    }

    /** A field of the row, "a.b" reaching into objects. */
    private static JsonElement at(JsonObject row, String path) {
        JsonElement e = row;
        for (String part : path.split("\\.")) {
            e = e != null && e.isJsonObject() ? e.getAsJsonObject().get(part) : null;
        }
        return e;
    }

    /** Writes a field of the row, "a.b" reaching into (or making) objects. */
    private static void put(JsonObject row, String path, JsonElement v) {
        int dot = path.indexOf('.');
        if (dot < 0) {
            row.add(path, v);
            return;
        }
        if (!(row.get(path.substring(0, dot)) instanceof JsonObject)) row.add(path.substring(0, dot), new JsonObject());
        put(row.getAsJsonObject(path.substring(0, dot)), path.substring(dot + 1), v);
    }

    private static JsonElement nonNull(JsonElement e) {
        return e == null || e instanceof JsonNull ? new JsonPrimitive("") : e;
    }

    private static String text(JsonElement e) {
        if (e == null || e.isJsonNull()) return "";
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static String str(JsonObject o, String key) {
        return text(o.get(key));
    }

    private static int number(JsonObject fields, String key, int otherwise) {
        try {
            return Integer.parseInt(text(fields.get(key)));
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    static class Refusal extends RuntimeException {
        final int code;

        Refusal(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private static JsonElement refuse(int code, String msg) {
        throw new Refusal(code, msg);
    }

    /** The request's fields: query, form, JSON object and multipart alike. */
    static class Fields {

        static JsonObject read(HttpExchange ex) throws IOException {
            JsonObject fields = new JsonObject();
            form(ex.getRequestURI().getRawQuery(), fields);
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            String text = new String(body, StandardCharsets.UTF_8);
            if (type.startsWith("application/json") && text.trim().startsWith("{")) {
                for (Map.Entry<String, JsonElement> e : JsonParser.parseString(text).getAsJsonObject().entrySet()) {
                    fields.add(e.getKey(), e.getValue());
                }
            } else if (type.startsWith("multipart/")) {
                multipart(text, type.replaceFirst(".*boundary=", ""), fields);
            } else {
                form(text, fields);
            }
            return fields;
        }

        private static void form(String raw, JsonObject fields) {
            if (raw == null || raw.isEmpty()) return;
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq <= 0) continue;
                put(fields, decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
            }
        }

        private static void multipart(String text, String boundary, JsonObject fields) {
            for (String part : text.split("--" + boundary)) {
                int split = part.indexOf("\r\n\r\n");
                if (split < 0) continue;
                String head = part.substring(0, split);
                String name = head.replaceFirst("(?s).*name=\"([^\"]*)\".*", "$1");
                String file = head.contains("filename=\"") ? head.replaceFirst("(?s).*filename=\"([^\"]*)\".*", "$1") : null;
                String value = part.substring(split + 4).replaceFirst("\r\n$", "");
                put(fields, name, file != null ? file : value);
            }
        }

        /** A value holding a JSON list or object (the app sends lists as JSON text) is kept as JSON. */
        private static void put(JsonObject fields, String key, String value) {
            String v = value.trim();
            if ((v.startsWith("[") && v.endsWith("]")) || (v.startsWith("{") && v.endsWith("}"))) {
                try {
                    fields.add(key, JsonParser.parseString(v));
                    return;
                } catch (RuntimeException notJson) {
                    // kept as text
                }
            }
            fields.addProperty(key, value);
        }

        private static String decode(String s) {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        }
    }
}
