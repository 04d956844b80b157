// Part of the shop backend stand-in: the location map of a tyre-storage goods area, which the
// real server lays out from the area's size. Rows hold shelves (cols), a shelf holds colRows floors
// of colCols places; a place that has a row in the "space" entity (by id) shows its state there.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class StorageGrid {

    private StorageGrid() {
    }

    /** A copy of the area with its areaSpaceList: [row][shelf][floor by floor, place by place]. */
    static JsonObject withSpaces(JsonObject area, JsonArray spaces) {
        JsonObject out = area.deepCopy();
        String areaId = area.get("id").getAsString();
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
                        for (JsonElement kept : spaces) {
                            JsonObject k = kept.getAsJsonObject();
                            if (k.has("id") && k.get("id").getAsString().equals(space.get("id").getAsString())) {
                                space.add("state", k.getAsJsonObject("spaceInfo").get("state"));
                                space.add("plateNumberDesc", k.get("plateNumberDesc"));
                            }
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

    private static int size(JsonObject area, String key) {
        return area.has(key) ? area.get(key).getAsInt() : 0;
    }
}
