// Part of the shop backend stand-in (see ShopBackend): the goods lines of a stock-take sheet, kept in the
// sheet's "lines" and answered page by page with the sheet's counts, as the stock-take screens read them.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.util.Map;

/**
 * Route "action": "stocktake" with "op": save (adds the goods sent in "detailList" to the sheet named by
 * "match", or to a new sheet with the route's "defaults", counting a goods already on it anew; replies
 * the sheet id), page (a page of
 * the lines with RowSum; a line's Location is "" until one is given), update (the counted number and location of one goods), delete (one line by its
 * id), clear (a new warehouse: its id and name kept, the lines dropped). Each change sums the sheet's
 * gains and shortages anew; counted() moves the stock of an audited sheet.
 */
final class StockTake {

    private static final String[] COPIED = {"GoodsName", "BrandName", "GoodsCode", "Spec", "FactoryCode", "Unit", "CostPrice", "UnionID"};

    private StockTake() {
    }

    static JsonElement answer(JsonObject route, JsonArray sheets, JsonObject fields, JsonObject sheet) {
        String op = text(route.get("op"));
        if (sheet == null && !op.equals("save")) throw new ShopBackend.Refusal(500, "盘点单不存在");
        switch (op) {
            case "save": {
                if (sheet == null) {
                    sheet = new JsonObject();
                    int last = 0;
                    for (JsonElement s : sheets) last = Math.max(last, Integer.parseInt(text(s.getAsJsonObject().get("id"))));
                    String id = String.valueOf(last + 1);
                    if (route.has("defaults")) {
                        for (Map.Entry<String, JsonElement> e : route.getAsJsonObject("defaults").entrySet()) {
                            sheet.addProperty(e.getKey(), e.getValue().getAsString().replace("$id", id));
                        }
                    }
                    sheet.addProperty("id", id);
                    sheets.add(sheet);
                }
                for (String key : new String[]{"stockTakeTime", "storageID"}) {
                    if (!text(fields.get(key)).isEmpty()) sheet.add(key, fields.get(key));
                }
                JsonElement sent = fields.get("detailList");
                if (sent != null && sent.isJsonPrimitive()) sent = JsonParser.parseString(sent.getAsString());
                if (sent != null && sent.isJsonArray()) {
                    for (JsonElement goods : sent.getAsJsonArray()) add(sheet, goods.getAsJsonObject());
                }
                totals(sheet);
                return new JsonPrimitive(text(sheet.get("id")));
            }
            case "page":
                return page(sheet, number(fields, "page", 1), number(fields, "limit", 20));
            case "update": {
                JsonObject goods = new JsonObject();
                goods.add("GoodsID", fields.get("ID"));
                for (String key : new String[]{"count", "Location", "Qty"}) {
                    if (fields.has(key)) goods.add(key, fields.get(key));
                }
                add(sheet, goods);
                totals(sheet);
                return new JsonPrimitive("");
            }
            case "delete": {
                JsonArray lines = lines(sheet);
                for (int i = lines.size() - 1; i >= 0; i--) {
                    if (text(lines.get(i).getAsJsonObject().get("ID")).equals(text(fields.get("id")))) lines.remove(i);
                }
                totals(sheet);
                return new JsonPrimitive("");
            }
            case "clear":
                sheet.add("storageID", fields.get("storageID"));
                sheet.add("storageName", fields.get("storageName"));
                sheet.add("lines", new JsonArray());
                totals(sheet);
                return new JsonPrimitive("");
            default:
                throw new ShopBackend.Refusal(500, "盘点操作未知: " + op);
        }
    }

    /** A goods on the sheet: its line gets the new count (and location), else a new line is made. */
    private static void add(JsonObject sheet, JsonObject goods) {
        String goodsId = first(goods, "GoodsID", "ID");
        JsonArray lines = lines(sheet);
        JsonObject line = null;
        for (JsonElement l : lines) {
            if (goodsId.equals(text(l.getAsJsonObject().get("GoodsID")))) line = l.getAsJsonObject();
        }
        if (line == null) {
            line = new JsonObject();
            int seq = sheet.has("lineSeq") ? sheet.get("lineSeq").getAsInt() + 1 : 1;
            sheet.addProperty("lineSeq", seq);
            line.addProperty("ID", text(sheet.get("id")) + "-" + seq);
            line.addProperty("SheetID", text(sheet.get("id")));
            line.addProperty("GoodsID", goodsId);
            for (String key : COPIED) line.addProperty(key, text(goods.get(key)));
            line.addProperty("Qty", first(goods, "Qty", "qty"));
            line.addProperty("ShowTitle", text(goods.get("BrandName")) + " " + text(goods.get("GoodsCode")) + " " + text(goods.get("GoodsName")));
            line.addProperty("ShowCode", text(goods.get("Spec")) + " " + text(goods.get("FactoryCode")));
            lines.add(line);
        }
        if (goods.has("Qty")) line.addProperty("Qty", text(goods.get("Qty")));
        String location = first(goods, "Location", "locationName");
        if (!location.isEmpty() || !line.has("Location")) line.addProperty("Location", location);
        String count = text(goods.get("count"));
        line.addProperty("count", count);
        line.addProperty("InventoryState", count.isEmpty() ? "0" : "1");
        BigDecimal differ = count.isEmpty() ? BigDecimal.ZERO : decimal(count).subtract(decimal(text(line.get("Qty"))));
        line.addProperty("BookQty", text(line.get("Qty")));
        line.addProperty("ActuralQty", count);
        line.addProperty("ShortQty", differ.toPlainString());
        line.addProperty("originalPrice", differ.toPlainString());
        line.addProperty("pcCount", differ.multiply(decimal(text(line.get("CostPrice")))).toPlainString());
    }

    /**
     * An audited sheet: each counted line's stock in the sheet's warehouse (its goodsLocation row, made with newId when
     * there is none, at the goods' sale price) becomes the count, and the goods' total stock moves by as much.
     */
    static void counted(JsonObject sheet, Map<String, JsonArray> store, java.util.function.Supplier<String> newId) {
        JsonArray at = store.computeIfAbsent("goodsLocation", k -> new JsonArray());
        for (JsonElement l : lines(sheet)) {
            JsonObject line = l.getAsJsonObject(), place = null;
            String goodsId = text(line.get("GoodsID")), storage = text(sheet.get("storageID")), count = text(line.get("count"));
            if (count.isEmpty()) continue;
            for (JsonElement r : at) {
                JsonObject row = r.getAsJsonObject();
                if (goodsId.equals(text(row.get("goodsId"))) && storage.equals(text(row.get("storageId")))) place = row;
            }
            if (place == null) {
                place = new JsonObject();
                String id = newId.get();
                for (String key : new String[]{"id", "ids"}) place.addProperty(key, id);
                place.addProperty("goodsId", goodsId);
                for (String key : COPIED) place.add(Character.toLowerCase(key.charAt(0)) + key.substring(1), line.get(key));
                place.addProperty("storageId", storage);
                place.add("storageName", sheet.get("storageName"));
                for (JsonElement g : store.computeIfAbsent("goods", k -> new JsonArray())) if (goodsId.equals(text(g.getAsJsonObject().get("id")))) place.add("salePrice", g.getAsJsonObject().get("salePrice1"));
                at.add(place);
            }
            BigDecimal moved = decimal(count).subtract(decimal(text(place.get("qty"))));
            place.addProperty("qty", count);
            for (JsonElement g : store.computeIfAbsent("goods", k -> new JsonArray())) {
                JsonObject goods = g.getAsJsonObject();
                if (goodsId.equals(text(goods.get("id")))) goods.addProperty("qty", decimal(text(goods.get("qty"))).add(moved).stripTrailingZeros().toPlainString());
            }
        }
    }

    /** The sheet's gains (counted above the books) and shortages, in quantity and money. */
    private static void totals(JsonObject sheet) {
        BigDecimal profitQty = BigDecimal.ZERO, profitMoney = BigDecimal.ZERO, shortQty = BigDecimal.ZERO, shortMoney = BigDecimal.ZERO;
        for (JsonElement l : lines(sheet)) {
            BigDecimal qty = decimal(text(l.getAsJsonObject().get("originalPrice")));
            BigDecimal money = decimal(text(l.getAsJsonObject().get("pcCount")));
            if (qty.signum() > 0) {
                profitQty = profitQty.add(qty);
                profitMoney = profitMoney.add(money);
            } else {
                shortQty = shortQty.subtract(qty);
                shortMoney = shortMoney.subtract(money);
            }
        }
        sheet.addProperty("profitQty", profitQty.toPlainString());
        sheet.addProperty("profitMoney", profitMoney.toPlainString());
        sheet.addProperty("shortQty", shortQty.toPlainString());
        sheet.addProperty("shortMoney", shortMoney.toPlainString());
    }

    private static JsonObject page(JsonObject sheet, int page, int limit) {
        JsonArray lines = lines(sheet);
        JsonArray items = new JsonArray();
        int counted = 0, pageCounted = 0;
        BigDecimal differQty = BigDecimal.ZERO, differMoney = BigDecimal.ZERO;
        for (int i = 0; i < lines.size(); i++) {
            JsonObject line = lines.get(i).getAsJsonObject();
            boolean done = "1".equals(text(line.get("InventoryState")));
            if (done) counted++;
            differQty = differQty.add(decimal(text(line.get("originalPrice"))));
            differMoney = differMoney.add(decimal(text(line.get("pcCount"))));
            if (i >= (page - 1) * limit && i < page * limit) {
                items.add(line);
                if (done) pageCounted++;
            }
        }
        JsonObject sum = new JsonObject();
        sum.addProperty("SheetID", text(sheet.get("id")));
        sum.addProperty("InventoryCount", String.valueOf(counted));
        sum.addProperty("TotalCount", String.valueOf(lines.size()));
        sum.addProperty("PageCount", String.valueOf(pageCounted));
        sum.addProperty("PageTotal", String.valueOf(items.size()));
        sum.addProperty("Page", String.valueOf(Math.max(1, (lines.size() + limit - 1) / limit)));
        sum.addProperty("DifferQty", differQty.toPlainString());
        sum.addProperty("DifferMoney", differMoney.toPlainString());
        JsonObject out = new JsonObject();
        out.add("Items", items);
        out.addProperty("TotalSize", lines.size());
        out.add("RowSum", sum);
        return out;
    }

    private static JsonArray lines(JsonObject sheet) {
        if (!sheet.has("lines")) sheet.add("lines", new JsonArray());
        return sheet.getAsJsonArray("lines");
    }

    private static String first(JsonObject o, String a, String b) {
        String v = text(o.get(a));
        return v.isEmpty() ? text(o.get(b)) : v;
    }

    private static BigDecimal decimal(String s) {
        try {
            return new BigDecimal(s.trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    private static int number(JsonObject fields, String key, int otherwise) {
        try {
            return Integer.parseInt(text(fields.get(key)));
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    private static String text(JsonElement e) {
        if (e == null || e.isJsonNull()) return "";
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }
}
