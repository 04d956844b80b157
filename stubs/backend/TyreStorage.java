// Part of the shop backend stand-in: the tyre-storage places the real server keeps. A goods area's
// location map is laid out from its size (rows of shelves, a shelf of colRows floors of colCols
// places); a place that tyres were entered into has a row in the "space" entity (by place id) with
// the deposit slips' tyres it holds; a slip is found by its code without the letters, as typed.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Map;

final class TyreStorage {

    private TyreStorage() {
    }

    /**
     * grid: the area with its map; areas: a warehouse's areas a shop may use (shops by name); enter:
     * keep what a place holds (its slips take the place and its warehouse and are entered, locationState 1; a slip that moves a locationChange row); clear: empty a place (its slips still there lose the place, locationState 2); place: a place's slips; deposit: a slip by code, not yet picked up (已领取).
     */
    static JsonElement answer(String action, JsonObject route, JsonObject fields, Map<String, JsonArray> store, java.util.function.Supplier<String> newId) {
        JsonElement sent = fields.get(route.get("key").getAsString());
        String key = sent == null || sent.isJsonNull() ? "" : sent.getAsString();
        JsonArray spaces = store.computeIfAbsent("space", k -> new JsonArray());
        JsonArray deposits = store.computeIfAbsent("tireDeposit", k -> new JsonArray());
        switch (action) {
            case "grid":
                return withSpaces(refuseIfNull(byId(store.computeIfAbsent(route.get("entity").getAsString(), k -> new JsonArray()), key), route), spaces);
            case "enter": {
                JsonObject place = byId(spaces, key);
                if (place == null) {
                    place = new JsonObject();
                    place.addProperty("id", key);
                    spaces.add(place);
                }
                for (String field : new String[]{"state", "describe", "plateNumberDesc", "detailList"}) {
                    if (fields.has(field)) place.add(field, fields.get(field));
                }
                for (JsonElement detail : array(place, "detailList")) {
                    JsonObject slip = byId(deposits, text(detail, "sheetId"));
                    if (slip == null) continue;
                    if (!text(slip, "location").equals(text(detail, "areaCodeDesc"))) moved(store, slip, text(detail, "areaCodeDesc"), fields, newId.get());
                    slip.addProperty("location", text(detail, "areaCodeDesc"));
                    slip.addProperty("locationState", 1);
                    JsonObject area = byId(store.computeIfAbsent("area", k -> new JsonArray()), text(detail, "areaId"));
                    JsonObject storage = area == null ? null : byId(store.computeIfAbsent("tireStorage", k -> new JsonArray()), text(area, "storageId"));
                    if (storage != null) slip.add("storageName", storage.get("storageName"));
                }
                return new JsonPrimitive("");
            }
            case "clear": {
                JsonObject place = byId(spaces, key);
                if (place == null) return new JsonPrimitive("");
                for (JsonElement detail : array(place, "detailList")) {
                    JsonObject slip = byId(deposits, text(detail, "sheetId"));
                    if (slip == null || !text(slip, "location").equals(text(detail, "areaCodeDesc"))) continue;
                    slip.remove("location");
                    slip.addProperty("locationState", 2);
                }
                spaces.remove(place);
                return new JsonPrimitive("");
            }
            case "place": {
                JsonObject place = refuseIfNull(byId(spaces, key), route);
                JsonObject info = new JsonObject();
                info.add("state", place.get("state"));
                info.addProperty("describe", text(place, "describe"));
                JsonArray sheets = new JsonArray();
                JsonArray tyres = new JsonArray();
                for (JsonElement detail : array(place, "detailList")) {
                    JsonObject slip = byId(deposits, text(detail, "sheetId"));
                    if (slip == null) continue;
                    JsonObject tyre = detail.getAsJsonObject().deepCopy();
                    tyre.add("id", detail.getAsJsonObject().get("sheetId"));
                    JsonObject item = byId(array(slip, "detailList"), text(detail, "sheetDetailId"));
                    if (item != null) {
                        tyre.add("brand", item.get("brand"));
                        tyre.add("size", item.get("size"));
                    }
                    tyres.add(tyre);
                    JsonObject sheet = byId(sheets, text(slip, "id"));
                    if (sheet == null) {
                        sheet = slip.deepCopy();
                        sheet.remove("detailList");
                        sheet.addProperty("spaceEnterCount", 0);
                        sheets.add(sheet);
                    }
                    sheet.addProperty("spaceEnterCount", sheet.get("spaceEnterCount").getAsInt() + 1);
                }
                JsonObject out = new JsonObject();
                out.add("spaceInfo", info);
                out.add("sheetList", sheets);
                out.add("tireDetailList", tyres);
                return out;
            }
            case "areas": {
                JsonArray out = new JsonArray();
                JsonElement shop = fields.get("shopId");
                for (JsonElement area : store.computeIfAbsent("area", k -> new JsonArray())) {
                    if (!key.equals(text(area, "storageId"))) continue;
                    JsonArray shops = new JsonArray();
                    boolean usable = shop == null;
                    for (JsonElement s : array(area.getAsJsonObject(), "areaShopList")) {
                        shops.add(text(s, "shopName"));
                        usable |= shop != null && shop.getAsString().equals(text(s, "shopId"));
                    }
                    if (!usable) continue;
                    JsonObject row = area.getAsJsonObject().deepCopy();
                    row.add("areaShopList", shops);
                    out.add(row);
                }
                return out;
            }
            case "deposit":
                for (JsonElement slip : deposits) {
                    if (!key.isEmpty() && text(slip, "sheetCode").replaceAll("[A-Z]+", "").equals(key) && !"1".equals(text(slip, "sheetState"))) return slip;
                }
                return refuseIfNull(null, route);
            default:
                throw new ShopBackend.Refusal(500, "路由动作未知: " + action);
        }
    }

    /** A locationChange row (numbered id) for the slip moved to the place after, by the user and shop of the session (fields not sent). */
    private static void moved(Map<String, JsonArray> store, JsonObject slip, String after, JsonObject fields, String id) {
        JsonObject change = new JsonObject(), shop = byId(store.computeIfAbsent("shop", k -> new JsonArray()), text(fields, "shopId"));
        change.addProperty("id", id);
        change.add("sheetID", slip.get("id"));
        change.addProperty("before", text(slip, "location"));
        change.addProperty("after", after);
        change.addProperty("createTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date()));
        change.addProperty("operator", text(fields, "userName"));
        change.addProperty("shopName", shop == null ? "" : text(shop, "shopName"));
        store.computeIfAbsent("locationChange", k -> new JsonArray()).add(change);
    }

    /** A copy of the area with its areaSpaceList: [row][shelf][floor by floor, place by place]. */
    static JsonObject withSpaces(JsonObject area, JsonArray spaces) {
        JsonObject out = area.deepCopy();
        String areaId = text(area, "id");
        JsonArray rows = new JsonArray();
        for (int row = 1; row <= size(area, "rows"); row++) {
            JsonArray shelves = new JsonArray();
            for (int col = 1; col <= size(area, "cols"); col++) {
                JsonArray places = new JsonArray();
                for (int floor = 1; floor <= size(area, "colRows"); floor++) {
                    for (int place = 1; place <= size(area, "colCols"); place++) {
                        JsonObject space = new JsonObject();
                        space.addProperty("id", areaId + "-" + row + "-" + col + "-" + floor + "-" + place);
                        space.addProperty("areaId", areaId);
                        space.add("areaCode", area.get("code"));
                        space.add("storageId", area.get("storageId"));
                        space.addProperty("row", row);
                        space.addProperty("col", col);
                        space.addProperty("colRow", floor);
                        space.addProperty("colCol", place);
                        space.addProperty("spaceCode", String.format("%02d%02d", floor, place));
                        space.addProperty("state", 0);
                        JsonObject kept = byId(spaces, space.get("id").getAsString());
                        if (kept != null) {
                            space.add("state", kept.get("state"));
                            space.add("describe", kept.get("describe"));
                            space.add("plateNumberDesc", kept.get("plateNumberDesc"));
                        }
                        places.add(space);
                    }
                }
                shelves.add(places);
            }
            rows.add(shelves);
        }
        out.add("areaSpaceList", rows);
        return out;
    }

    private static JsonObject refuseIfNull(JsonObject row, JsonObject route) {
        if (row == null) throw new ShopBackend.Refusal(500, route.has("fail") ? route.get("fail").getAsString() : "记录不存在");
        return row;
    }

    private static JsonObject byId(JsonArray rows, String id) {
        for (JsonElement row : rows) {
            if (!id.isEmpty() && id.equals(text(row, "id"))) return row.getAsJsonObject();
        }
        return null;
    }

    private static JsonArray array(JsonObject row, String key) {
        return row.has(key) && row.get(key).isJsonArray() ? row.getAsJsonArray(key) : new JsonArray();
    }

    private static String text(JsonElement row, String key) {
        JsonElement e = row.getAsJsonObject().get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static int size(JsonObject area, String key) {
        return area.has(key) ? area.get(key).getAsInt() : 0;
    }
}
