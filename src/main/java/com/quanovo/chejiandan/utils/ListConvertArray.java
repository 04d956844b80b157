/*
 * Flattens a list into form-style parameters. Each element becomes a Gson JSON tree, and each
 * top-level field is keyed as name[i][field]. Nested objects and arrays are not expanded and are
 * stored as their JSON text.
 */
package com.quanovo.chejiandan.utils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 列表转表单参数：name[i][字段] = 值
 */
public class ListConvertArray {

    /**
     * Example: name "goods" and one element {id: 5, qty: "2"} give goods[0][id]="5" and
     * goods[0][qty]="2". With Gson's default settings, null fields are left out and produce no
     * key.
     */
    public static Map<String, Object> toMap(String name, List<?> list) {
        Map<String, Object> map = new HashMap<>();
        Gson gson = new Gson();
        for (int i = 0; i < list.size(); i++) {
            JsonElement element = gson.toJsonTree(list.get(i));
            if (!element.isJsonObject()) {
                // Elements that are not objects, such as strings or numbers, are keyed as name[i]
                // alone.
                map.put(name + "[" + i + "]", element.isJsonPrimitive() ? element.getAsString() : element.toString());
                continue;
            }
            JsonObject object = element.getAsJsonObject();
            for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
                JsonElement value = entry.getValue();
                map.put(name + "[" + i + "][" + entry.getKey() + "]",
                        value.isJsonPrimitive() ? value.getAsString() : value.toString());
            }
        }
        return map;
    }
}
